/*
 * Declares the typed view references and the inflate and bind factories for the activity_login
 * layout, while a generated subclass passes in the views and implements setViewModel. The inflate
 * overloads without a component use DataBindingUtil's default one and, like the overloads that
 * take one, end in ViewDataBinding.inflateInternal with the activity_login id. bind instead wraps
 * a view that was already inflated from that layout. The constructor only copies its arguments
 * into final fields, so each reference stays fixed for the binding's life, and the LoginViewModel
 * lives in mViewModel for the subclass to set and for getViewModel to return.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.LoginViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setViewModel has no body here.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etUser;

  @NonNull
  public final ImageView ivBgWhite;

  /**
   * Held as a Button, so callers get Button methods rather than ImageView ones.
   */
  @NonNull
  public final Button ivGoogle;

  @NonNull
  public final ImageView ivGreenBg;

  /**
   * CircleImageView comes from the de.hdodenhof library; it is an ImageView subclass drawn as a
   * circle.
   */
  @NonNull
  public final CircleImageView ivMerchantLogo;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final AppCompatImageView ivTrustHelp;

  @NonNull
  public final LinearLayout llPowerBy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvBranchOfc;

  @NonNull
  public final CustomTextView tvBranchOffice;

  @NonNull
  public final CustomTextView tvContact;

  @NonNull
  public final CustomTextView tvForgotPassword;

  @NonNull
  public final CustomTextView tvLaterLogin;

  @NonNull
  public final CustomTextView tvLogin;

  @NonNull
  public final CustomTextView tvLoginShowHide;

  @NonNull
  public final CustomTextView tvLoginTitle;

  @NonNull
  public final CustomTextView tvOr;

  @NonNull
  public final CustomTextView tvOr2;

  @NonNull
  public final CustomTextView tvPassword;

  @NonNull
  public final ImageView tvPoweredByEnin;

  @NonNull
  public final CustomTextView tvPrivacyPolicy;

  @NonNull
  public final CustomTextView tvRegisterNow;

  @NonNull
  public final CustomTextView tvSkip;

  @NonNull
  public final CustomTextView tvSkipNew;

  @NonNull
  public final CustomTextView tvUser;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * A subclass must supply the views in exactly this parameter order, since each argument is
   * stored in the field of the same name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etPassword, CustomEditText etUser, ImageView ivBgWhite, Button ivGoogle,
      ImageView ivGreenBg, CircleImageView ivMerchantLogo, ImageView ivPassword,
      CircleImageView ivProfileImage, ImageView ivSeller, AppCompatImageView ivTrustHelp,
      LinearLayout llPowerBy, ProgressBar progressBar, CustomTextView tvBranchOfc,
      CustomTextView tvBranchOffice, CustomTextView tvContact, CustomTextView tvForgotPassword,
      CustomTextView tvLaterLogin, CustomTextView tvLogin, CustomTextView tvLoginShowHide,
      CustomTextView tvLoginTitle, CustomTextView tvOr, CustomTextView tvOr2,
      CustomTextView tvPassword, ImageView tvPoweredByEnin, CustomTextView tvPrivacyPolicy,
      CustomTextView tvRegisterNow, CustomTextView tvSkip, CustomTextView tvSkipNew,
      CustomTextView tvUser, TextView view1, TextView view2) {
    // _localFieldCount, the number of observable slots the subclass may register, goes straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.ivBgWhite = ivBgWhite;
    this.ivGoogle = ivGoogle;
    this.ivGreenBg = ivGreenBg;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivPassword = ivPassword;
    this.ivProfileImage = ivProfileImage;
    this.ivSeller = ivSeller;
    this.ivTrustHelp = ivTrustHelp;
    this.llPowerBy = llPowerBy;
    this.progressBar = progressBar;
    this.tvBranchOfc = tvBranchOfc;
    this.tvBranchOffice = tvBranchOffice;
    this.tvContact = tvContact;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLaterLogin = tvLaterLogin;
    this.tvLogin = tvLogin;
    this.tvLoginShowHide = tvLoginShowHide;
    this.tvLoginTitle = tvLoginTitle;
    this.tvOr = tvOr;
    this.tvOr2 = tvOr2;
    this.tvPassword = tvPassword;
    this.tvPoweredByEnin = tvPoweredByEnin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterNow = tvRegisterNow;
    this.tvSkip = tvSkip;
    this.tvSkipNew = tvSkipNew;
    this.tvUser = tvUser;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Each subclass decides whether a new view model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null before any setViewModel call.
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login, using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind built a binding for the activity_login layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
