/*
 * Gives typed handles to the views of item_login and holds a LoginViewModel reference. The
 * constructor takes 25 views and copies each into a public final field, so callers reach the views
 * through these fields instead of looking them up by id. The static inflate and bind methods pass
 * the layout id to ViewDataBinding. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.LoginViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLoginBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etUser;

  @NonNull
  public final ImageView ivBgWhite;

  @NonNull
  public final ImageView ivFaceBook;

  /**
   * Declared as a Button, not an image view, so the view under this id in the layout has to be a
   * Button for the cast to hold.
   */
  @NonNull
  public final Button ivGoogle;

  @NonNull
  public final ImageView ivGreenBg;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final CircleImageView ivMerchantLogoUser;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final CustomTextView tvBranchOfc;

  @NonNull
  public final CustomTextView tvBranchOffice;

  @NonNull
  public final CustomTextView tvForgotPasswordUser;

  @NonNull
  public final CustomTextView tvLater;

  @NonNull
  public final CustomTextView tvLogin;

  @NonNull
  public final CustomTextView tvLoginShowHideUser;

  @NonNull
  public final CustomTextView tvLoginTitle;

  @NonNull
  public final CustomTextView tvOr;

  @NonNull
  public final CustomTextView tvPassword;

  @NonNull
  public final CustomTextView tvRegisterNow;

  @NonNull
  public final CustomTextView tvSkip;

  @NonNull
  public final CustomTextView tvUser;

  /**
   * A plain TextView, unlike the CustomTextView fields above, so it has only the standard TextView
   * methods.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  /**
   * Written through the subclass's setViewModel and returned by getViewModel; it stays null until
   * set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass passes the views by position, so swapping two arguments of the same type, such as
   * etPassword and etUser, would still compile but would point each field at the wrong view.
   */
  protected ItemLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etPassword, CustomEditText etUser, ImageView ivBgWhite, ImageView ivFaceBook,
      Button ivGoogle, ImageView ivGreenBg, ImageView ivLinkedIn,
      CircleImageView ivMerchantLogoUser, ImageView ivPassword, CircleImageView ivProfileImage,
      ImageView ivSeller, CustomTextView tvBranchOfc, CustomTextView tvBranchOffice,
      CustomTextView tvForgotPasswordUser, CustomTextView tvLater, CustomTextView tvLogin,
      CustomTextView tvLoginShowHideUser, CustomTextView tvLoginTitle, CustomTextView tvOr,
      CustomTextView tvPassword, CustomTextView tvRegisterNow, CustomTextView tvSkip,
      CustomTextView tvUser, TextView view1, TextView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.ivBgWhite = ivBgWhite;
    this.ivFaceBook = ivFaceBook;
    this.ivGoogle = ivGoogle;
    this.ivGreenBg = ivGreenBg;
    this.ivLinkedIn = ivLinkedIn;
    this.ivMerchantLogoUser = ivMerchantLogoUser;
    this.ivPassword = ivPassword;
    this.ivProfileImage = ivProfileImage;
    this.ivSeller = ivSeller;
    this.tvBranchOfc = tvBranchOfc;
    this.tvBranchOffice = tvBranchOffice;
    this.tvForgotPasswordUser = tvForgotPasswordUser;
    this.tvLater = tvLater;
    this.tvLogin = tvLogin;
    this.tvLoginShowHideUser = tvLoginShowHideUser;
    this.tvLoginTitle = tvLoginTitle;
    this.tvOr = tvOr;
    this.tvPassword = tvPassword;
    this.tvRegisterNow = tvRegisterNow;
    this.tvSkip = tvSkip;
    this.tvUser = tvUser;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * The subclass decides whether setting the model also marks bindings dirty; this class only
   * holds the field.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree joins root; otherwise root is only used as the
    // parent for layout parameters.
    return ViewDataBinding.<ItemLoginBinding>inflateInternal(inflater, R.layout.item_login, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until a caller adds it to a
    // container.
    return ViewDataBinding.<ItemLoginBinding>inflateInternal(inflater, R.layout.item_login, null, false, component);
  }

  public static ItemLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id maps the view to a binding of this type.
    return (ItemLoginBinding)bind(component, view, R.layout.item_login);
  }
}
