/*
 * Exposes typed references to every view in the activity_enin layout and holds the
 * EninInviteViewModel bound to it. The views include three input fields (email, mobile and PAN or
 * trust code), a country code picker, several share icons, a toolbar and a progress bar. Instances
 * come from the static inflate methods, or from bind on an existing tree. Each passes the
 * activity_enin layout id to ViewDataBinding, with the default component unless one is supplied. A
 * concrete subclass must implement setViewModel, and getViewModel returns whatever that stored.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.EninInviteViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEninBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etMobile;

  @NonNull
  public final CustomEditText etPANOrTrustCode;

  @NonNull
  public final ImageView ivBgWhite;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivInviteShare;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPan;

  /**
   * This is a CircleImageView from the circleimageview library, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivSATLogo;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so toolbar methods need a cast or a lookup inside it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomTextView tvCancel;

  /**
   * A CountryCodePicker from the hbb20 library, despite the tv prefix in its name.
   */
  @NonNull
  public final CountryCodePicker tvCode;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvEnin;

  /**
   * Typed as a LinearLayout, so text methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvInvite;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvTrustCode;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected EninInviteViewModel mViewModel;

  /**
   * All 25 view arguments are stored exactly as passed. Several share a type, so swapping two of
   * them in a subclass's super call would still compile but wire the wrong view.
   */
  protected ActivityEninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etEmail, CustomEditText etMobile, CustomEditText etPANOrTrustCode,
      ImageView ivBgWhite, ImageView ivContact, ImageView ivEmail, ImageView ivInviteShare,
      ImageView ivMail, ImageView ivNext, ImageView ivPan, CircleImageView ivSATLogo,
      ImageView ivSms, ImageView ivWhatsApp, ProgressBar progressBar, View toolbar,
      CustomTextView tvCancel, CountryCodePicker tvCode, CustomTextView tvEmail,
      CustomTextView tvEnin, LinearLayout tvInvite, CustomTextView tvMobile,
      CustomTextView tvTrustCode, TextView view1, TextView view2, TextView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPANOrTrustCode = etPANOrTrustCode;
    this.ivBgWhite = ivBgWhite;
    this.ivContact = ivContact;
    this.ivEmail = ivEmail;
    this.ivInviteShare = ivInviteShare;
    this.ivMail = ivMail;
    this.ivNext = ivNext;
    this.ivPan = ivPan;
    this.ivSATLogo = ivSATLogo;
    this.ivSms = ivSms;
    this.ivWhatsApp = ivWhatsApp;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvEnin = tvEnin;
    this.tvInvite = tvInvite;
    this.tvMobile = tvMobile;
    this.tvTrustCode = tvTrustCode;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setViewModel(@Nullable EninInviteViewModel viewModel);

  @Nullable
  public EninInviteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEninBinding>inflateInternal(inflater, R.layout.activity_enin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root carries no parent layout parameters.
    return ViewDataBinding.<ActivityEninBinding>inflateInternal(inflater, R.layout.activity_enin, null, false, component);
  }

  public static ActivityEninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEninBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_enin tree, since the binding is found by this layout
    // id.
    return (ActivityEninBinding)bind(component, view, R.layout.activity_enin);
  }
}
