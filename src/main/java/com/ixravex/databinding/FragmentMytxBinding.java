/*
 * Exposes the fragment_mytx layout as a typed binding holding a TransactionAllViewModel. Inflating
 * goes through inflateInternal, which builds the views and binding together, while bind wraps a
 * root view inflated from the layout earlier. Each overload without a component fetches
 * DataBindingUtil's default one and forwards to its component-taking twin. The model lives in a
 * protected field written by a subclass's setViewModel and returned by getViewModel.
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
import com.ixravex.viewModel.TransactionAllViewModel;

/**
 * Binding for the fragment_mytx layout, which binds no expression; it holds the TransactionAllViewModel
 * variable.
 */
public abstract class FragmentMytxBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected TransactionAllViewModel mViewModel;

  protected FragmentMytxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TransactionAllViewModel viewModel);

  @Nullable
  public TransactionAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMytxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; LayoutInflater then ignores attachToRoot and returns the tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMytxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMytxBinding>inflateInternal(inflater, R.layout.fragment_mytx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMytxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMytxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMytxBinding>inflateInternal(inflater, R.layout.fragment_mytx, null, false, component);
  }

  public static FragmentMytxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMytxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects bind to return the binding made for R.layout.fragment_mytx.
    return (FragmentMytxBinding)bind(component, view, R.layout.fragment_mytx);
  }
}
