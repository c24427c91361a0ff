/*
 * Gives a typed binding for fragment_mylocal holding an SbookViewModel. The inflate overloads
 * create the views and binding together through inflateInternal, and bind attaches a binding to a
 * view inflated from this layout earlier. The no-component overloads fetch DataBindingUtil's
 * default component and forward, so the layout id appears only in the component-taking ones. The
 * subclass assigns the model in setViewModel, and getViewModel reads it.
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
 * Binding for the fragment_mylocal layout, which binds no expression; it holds the SbookViewModel
 * variable.
 */
public abstract class FragmentMylocalBinding extends ViewDataBinding {
  @Bindable
  protected SbookViewModel mViewModel;

  /**
   * The count sets how many observable fields the binding can track; the implementation shown
   * passes 0.
   */
  protected FragmentMylocalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SbookViewModel viewModel);

  @Nullable
  public SbookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMylocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMylocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMylocalBinding>inflateInternal(inflater, R.layout.fragment_mylocal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMylocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null root and attachToRoot false, so the result is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMylocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMylocalBinding>inflateInternal(inflater, R.layout.fragment_mylocal, null, false, component);
  }

  public static FragmentMylocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMylocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The id ties the lookup to fragment_mylocal; a binding for another layout would not fit the
    // cast.
    return (FragmentMylocalBinding)bind(component, view, R.layout.fragment_mylocal);
  }
}
