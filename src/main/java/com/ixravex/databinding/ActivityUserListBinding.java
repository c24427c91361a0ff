/*
 * Exposes the activity_user_list layout as a typed binding holding a BranchDetailViewModel.
 * Inflating builds the tree and binding in one step through inflateInternal, while bind wraps a
 * view already inflated from this layout. In both cases the no-component overloads fetch
 * DataBindingUtil's default component and hand it to the component-taking overload. The subclass
 * stores the model through setViewModel, and getViewModel returns the stored reference.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.BranchDetailViewModel;

/**
 * Binding for the activity_user_list layout, which binds no expression; it holds the BranchDetailViewModel
 * variable.
 */
public abstract class ActivityUserListBinding extends ViewDataBinding {
  @Bindable
  protected BranchDetailViewModel mViewModel;

  /**
   * _localFieldCount sizes the set of observable fields the binding can watch; the implementation
   * in this document passes 0.
   */
  protected ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BranchDetailViewModel viewModel);

  @Nullable
  public BranchDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, null, false, component);
  }

  public static ActivityUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.activity_user_list being an
    // ActivityUserListBinding.
    return (ActivityUserListBinding)bind(component, view, R.layout.activity_user_list);
  }
}
