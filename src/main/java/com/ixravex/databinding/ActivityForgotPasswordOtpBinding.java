/*
 * Provides a typed handle for the activity_forgot_password_otp layout. It exposes the next image
 * button and the progress bar and holds the ForgotPasswordOtpViewModel that the concrete subclass
 * binds to them. The inflate overloads create a new view tree from that layout, while bind wraps a
 * tree that is already inflated. The forms without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. setViewModel is left abstract for
 * the subclass, which decides how a new model reaches the views.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.ForgotPasswordOtpViewModel;

/**
 * Binding for the activity_forgot_password_otp layout: the next button, the progress bar and the ForgotPasswordOtpViewModel variable.
 */
public abstract class ActivityForgotPasswordOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected ForgotPasswordOtpViewModel mViewModel;

  /**
   * The subclass supplies the views it located, and its count of tracked observable fields goes on
   * to ViewDataBinding.
   */
  protected ActivityForgotPasswordOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNext, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordOtpViewModel viewModel);

  @Nullable
  public ForgotPasswordOtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordOtpBinding>inflateInternal(inflater, R.layout.activity_forgot_password_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordOtpBinding>inflateInternal(inflater, R.layout.activity_forgot_password_otp, null, false, component);
  }

  public static ActivityForgotPasswordOtpBinding bind(@NonNull View view) {
    // The view has to be the root of an activity_forgot_password_otp tree, since the binding found
    // for it is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordOtpBinding)bind(component, view, R.layout.activity_forgot_password_otp);
  }
}
