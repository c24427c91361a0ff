/*
 * Binds the activity_sync_all layout to a SyncAllViewModel, exposing an included percentage loader
 * as its own binding (idCustomeLoading) and a progress bar. Both fields are final and set once by
 * the constructor. All inflate and bind overloads end in ViewDataBinding calls with
 * R.layout.activity_sync_all, filling in DataBindingUtil.getDefaultComponent() when no component
 * is passed. A subclass implements setViewModel, and getViewModel returns the stored model.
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
import com.ixravex.viewModel.SyncAllViewModel;

/**
 * Binding for the activity_sync_all layout: the included percentage loader (idCustomeLoading), the
 * progress bar and the SyncAllViewModel variable.
 */
public abstract class ActivitySyncAllBinding extends ViewDataBinding {
  /**
   * A nested binding for the included loader; its views and variables are reached through this
   * object.
   */
  @NonNull
  public final IncludeProgressbarPercentageBinding idCustomeLoading;

  /**
   * The screen's own progress bar, separate from the one in the included loader.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected SyncAllViewModel mViewModel;

  /**
   * _localFieldCount counts observed objects; ActivitySyncAllBindingImpl passes 2, for the
   * included binding and isLoading.
   */
  protected ActivitySyncAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeProgressbarPercentageBinding idCustomeLoading, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCustomeLoading = idCustomeLoading;
    this.progressBar = progressBar;
  }

  /**
   * Implementations also hand the model to idCustomeLoading.
   */
  public abstract void setViewModel(@Nullable SyncAllViewModel viewModel);

  @Nullable
  public SyncAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySyncAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A false attachToRoot keeps the inflated layout detached from root.
    return ViewDataBinding.<ActivitySyncAllBinding>inflateInternal(inflater, R.layout.activity_sync_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyncAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent view is used; the caller attaches the root itself.
    return ViewDataBinding.<ActivitySyncAllBinding>inflateInternal(inflater, R.layout.activity_sync_all, null, false, component);
  }

  public static ActivitySyncAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyncAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_sync_all layout.
    return (ActivitySyncAllBinding)bind(component, view, R.layout.activity_sync_all);
  }
}
