/*
 * Wraps the activity_mybook layout, which binds no variables or expressions, and offers the static
 * inflate and bind entry points that pass R.layout.activity_mybook to ViewDataBinding.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

/**
 * Binding for the activity_mybook layout, which has no variables and binds no expression.
 */
public abstract class ActivityMybookBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count to ViewDataBinding; the concrete binding passes 0 because
   * nothing is observed.
   */
  protected ActivityMybookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one; with
    // attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMybookBinding>inflateInternal(inflater, R.layout.activity_mybook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMybookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMybookBinding>inflateInternal(inflater, R.layout.activity_mybook, null, false, component);
  }

  public static ActivityMybookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMybookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_mybook tree.
    return (ActivityMybookBinding)bind(component, view, R.layout.activity_mybook);
  }
}
