/*
 * Binds the activity_profile layout to an EditProfileViewModel. Each inflate and bind overload
 * resolves to a ViewDataBinding call with R.layout.activity_profile; the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass supplies progressBar to the
 * constructor and implements setViewModel, while getViewModel returns whatever model is stored in
 * mViewModel.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.EditProfileViewModel;

/**
 * Binding for the activity_profile layout: its progress bar and the EditProfileViewModel variable.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Final and assigned in the constructor, so it always points to the layout's progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel runs in the subclass; getViewModel returns it as it stands, including
   * null.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; ActivityProfileBindingImpl
   * passes 1 for isLoading.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Implementations must both store the model and trigger a rebind, or the views keep showing the
   * old state.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that already is the root of an inflated activity_profile layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
