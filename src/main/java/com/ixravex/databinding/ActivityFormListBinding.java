/*
 * Provides a typed handle for the activity_form_list layout, exposing no views and holding only
 * the FormListViewModel variable. The inflate overloads create the tree from that layout, and bind
 * wraps one that already exists. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. The concrete
 * subclass implements setViewModel.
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
import com.ixravex.viewModel.FormListViewModel;

/**
 * Binding for the activity_form_list layout, which binds no expression; it holds the FormListViewModel
 * variable.
 */
public abstract class ActivityFormListBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected FormListViewModel mViewModel;

  /**
   * Only the component, root and observable count are passed on, since this layout exposes no
   * views as fields.
   */
  protected ActivityFormListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FormListViewModel viewModel);

  @Nullable
  public FormListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFormListBinding>inflateInternal(inflater, R.layout.activity_form_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFormListBinding>inflateInternal(inflater, R.layout.activity_form_list, null, false, component);
  }

  public static ActivityFormListBinding bind(@NonNull View view) {
    // The view must be the root of an activity_form_list tree; the returned binding is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFormListBinding)bind(component, view, R.layout.activity_form_list);
  }
}
