/*
 * Provides a typed handle for the activity_forgot_password layout. It exposes the next image
 * button and the progress bar as final fields and holds the ForgotPasswordViewModel that the
 * concrete subclass pushes into them. The static inflate overloads build a new view tree from that
 * layout, and bind wraps a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one. Callers then
 * supply the view model through setViewModel, which the subclass implements.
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
import com.ixravex.viewModel.ForgotPasswordViewModel;

/**
 * Binding for the activity_forgot_password layout: the next button, the progress bar and the ForgotPasswordViewModel variable.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns null until then.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated tree, plus the number of observable
   * fields it tracks; that count, the component and the root go to ViewDataBinding.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNext, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned tree to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree stays unattached until the caller places
    // binding.getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_forgot_password, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
