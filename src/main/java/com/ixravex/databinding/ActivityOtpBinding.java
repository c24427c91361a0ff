/*
 * Binds the activity_otp layout to an OtpViewModel. Every inflate and bind factory ends in a
 * ViewDataBinding call with R.layout.activity_otp, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills progressBar through the constructor and
 * implements setViewModel, which stores the model in mViewModel for getViewModel to return.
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
import com.ixravex.viewModel.OtpViewModel;

/**
 * Binding for the activity_otp layout: its progress bar and the OtpViewModel variable.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found in the layout, so it is never
   * null after construction.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written only by the subclass's setViewModel; stays null until a model is set, so callers of
   * getViewModel must allow for null.
   */
  @Bindable
  protected OtpViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can track; ActivityOtpBindingImpl passes
   * 1, for isLoading.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable OtpViewModel viewModel);

  @Nullable
  public OtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A false attachToRoot returns the inflated layout without adding it to root.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places the root view itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an already inflated activity_otp layout.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
