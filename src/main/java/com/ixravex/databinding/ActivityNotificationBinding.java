/*
 * Exposes the progress bar of activity_notification and holds the NotificationViewModel variable.
 * Its static inflate and bind methods pass R.layout.activity_notification to ViewDataBinding,
 * which returns the concrete binding; that binding implements setViewModel and shows or hides the
 * bar from the model's loading flag.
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
import com.ixravex.viewModel.NotificationViewModel;

/**
 * Binding for the activity_notification layout: its progress bar and the NotificationViewModel variable.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and shown or hidden from the model's loading flag.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel runs; read by getViewModel and by each binding pass.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * The concrete binding gives 1 as _localFieldCount, the slot holding the observed loading flag.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_notification tree, matching the layout id
    // given here.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
