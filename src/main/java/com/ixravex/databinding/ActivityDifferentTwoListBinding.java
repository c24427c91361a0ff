/*
 * Holds typed references to the views of the activity_different_two_list layout, along with the
 * bound DifferentListViewModel. It has the same search field, list, toolbar and progress bar as
 * the single-list screen but no empty-list text view. Each static inflate or bind method resolves
 * the layout id through ViewDataBinding, falling back to the default component when none is given.
 * Subclasses must implement setViewModel; getViewModel simply returns what was stored.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.viewModel.DifferentListViewModel;

public abstract class ActivityDifferentTwoListBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView view1;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected DifferentListViewModel mViewModel;

  /**
   * The views come from the inflated tree already cast. _localFieldCount sizes the base class's
   * table of watched observables.
   */
  protected ActivityDifferentTwoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etSearch, ProgressBar progressBar,
      RecyclerView rvCommon, View toolbar, TextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.rvCommon = rvCommon;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  public abstract void setViewModel(@Nullable DifferentListViewModel viewModel);

  @Nullable
  public DifferentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters and does not receive the view.
   */
  @NonNull
  public static ActivityDifferentTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDifferentTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDifferentTwoListBinding>inflateInternal(inflater, R.layout.activity_different_two_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDifferentTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDifferentTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view has no parent layout parameters until it is added.
    return ViewDataBinding.<ActivityDifferentTwoListBinding>inflateInternal(inflater, R.layout.activity_different_two_list, null, false, component);
  }

  public static ActivityDifferentTwoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDifferentTwoListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_different_two_list tree, because lookup is keyed by
    // this layout id.
    return (ActivityDifferentTwoListBinding)bind(component, view, R.layout.activity_different_two_list);
  }
}
