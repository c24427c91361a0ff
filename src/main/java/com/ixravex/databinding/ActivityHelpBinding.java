/*
 * Provides a typed handle for the activity_help layout. It exposes the progress bar as a final
 * field and holds the HelpViewModel whose loading state the concrete subclass reflects on it. The
 * inflate overloads create a tree from that layout, and bind wraps an existing one. The forms
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated forms.
 * setViewModel is abstract and left to the subclass.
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
import com.ixravex.viewModel.HelpViewModel;

/**
 * Binding for the activity_help layout: its progress bar and the HelpViewModel variable.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the subclass's setViewModel assigns it; until then getViewModel returns null.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * The subclass passes the progress bar it found and its count of observed fields, which goes on
   * to ViewDataBinding.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned unattached; the caller adds binding.getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    // Expects the root of an activity_help tree, because the binding found for the view is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
