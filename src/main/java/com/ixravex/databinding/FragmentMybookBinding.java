/*
 * Offers the typed binding for the fragment_mybook layout with an SbookViewModel variable. Callers
 * inflate the layout, which creates views and binding at once through inflateInternal, or call
 * bind on a view already inflated from it. Each no-component overload supplies DataBindingUtil's
 * default component and forwards. getViewModel reads the protected field that the subclass's
 * setViewModel writes.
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
import com.ixravex.viewModel.SbookViewModel;

/**
 * Binding for the fragment_mybook layout, which binds no expression; it holds the SbookViewModel
 * variable.
 */
public abstract class FragmentMybookBinding extends ViewDataBinding {
  /**
   * Null until a model is set, and getViewModel returns null in that state.
   */
  @Bindable
  protected SbookViewModel mViewModel;

  protected FragmentMybookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SbookViewModel viewModel);

  @Nullable
  public SbookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentMybookBinding>inflateInternal(inflater, R.layout.fragment_mybook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMybookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMybookBinding>inflateInternal(inflater, R.layout.fragment_mybook, null, false, component);
  }

  public static FragmentMybookBinding bind(@NonNull View view) {
    // Works only on a view whose tree came from fragment_mybook, since the result is cast to this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMybookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMybookBinding)bind(component, view, R.layout.fragment_mybook);
  }
}
