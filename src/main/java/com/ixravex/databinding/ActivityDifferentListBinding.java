/*
 * Gives typed access to the views of the activity_different_list layout and holds the
 * DifferentListViewModel bound to them. Callers get an instance from a static inflate method, or
 * attach one to an existing view tree with bind. Each path hands the layout id to ViewDataBinding,
 * using the default binding component unless one is passed in. A concrete subclass supplies
 * setViewModel, which stores the model that getViewModel returns.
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

public abstract class ActivityDifferentListBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvNoDataList;

  @NonNull
  public final TextView view1;

  /**
   * This field is written only by a subclass's setViewModel. Until that runs it stays null, so
   * getViewModel can return null.
   */
  @Bindable
  protected DifferentListViewModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated tree. _localFieldCount tells the
   * base class how many observable slots the subclass watches.
   */
  protected ActivityDifferentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etSearch, ProgressBar progressBar, RecyclerView rvCommon, View toolbar,
      TextView tvNoDataList, TextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.rvCommon = rvCommon;
    this.toolbar = toolbar;
    this.tvNoDataList = tvNoDataList;
    this.view1 = view1;
  }

  public abstract void setViewModel(@Nullable DifferentListViewModel viewModel);

  @Nullable
  public DifferentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ActivityDifferentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDifferentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDifferentListBinding>inflateInternal(inflater, R.layout.activity_different_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDifferentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDifferentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityDifferentListBinding>inflateInternal(inflater, R.layout.activity_different_list, null, false, component);
  }

  public static ActivityDifferentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDifferentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so view must be the root of an
    // activity_different_list tree.
    return (ActivityDifferentListBinding)bind(component, view, R.layout.activity_different_list);
  }
}
