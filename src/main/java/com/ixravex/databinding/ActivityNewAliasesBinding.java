/*
 * Exposes the progress bar of activity_new_aliases and holds the MyAliasesViewModel variable. The
 * static inflate and bind methods pass R.layout.activity_new_aliases to ViewDataBinding and get
 * back the concrete binding, which implements setViewModel and shows or hides the bar from the
 * model.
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
import com.ixravex.viewModel.MyAliasesViewModel;

/**
 * Binding for the activity_new_aliases layout: its progress bar and the MyAliasesViewModel variable.
 */
public abstract class ActivityNewAliasesBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; its visibility is driven by the model's isLoading.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Returned by getViewModel and read by the concrete binding on each pass; stays null until a
   * model is set.
   */
  @Bindable
  protected MyAliasesViewModel mViewModel;

  /**
   * The concrete binding passes 1 as _localFieldCount, one slot for the observed loading flag.
   */
  protected ActivityNewAliasesBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable MyAliasesViewModel viewModel);

  @Nullable
  public MyAliasesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAliasesBinding>inflateInternal(inflater, R.layout.activity_new_aliases, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAliasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAliasesBinding>inflateInternal(inflater, R.layout.activity_new_aliases, null, false, component);
  }

  public static ActivityNewAliasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAliasesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated activity_new_aliases tree, whose layout id
    // matches the one passed here.
    return (ActivityNewAliasesBinding)bind(component, view, R.layout.activity_new_aliases);
  }
}
