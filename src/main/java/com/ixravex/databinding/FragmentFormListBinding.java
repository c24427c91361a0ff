/*
 * Declares the view fields and the view-model slot for the fragment_form_list layout. It also
 * provides static factories that inflate or bind that layout through the data-binding library,
 * which creates the concrete subclass. Callers get the views as final fields and pass a
 * FragmentFormListViewModel to setViewModel. The subclass's setViewModel stores it in mViewModel
 * and schedules the view updates.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.FragmentFormListViewModel;

public abstract class FragmentFormListBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etFilter;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvForms;

  @NonNull
  public final CustomTextView tvDefaultCashbookFilter;

  @NonNull
  public final CustomTextView tvMonthClosingBalance;

  @NonNull
  public final CustomTextView tvMonthOpeningBalance;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected FragmentFormListViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers. The view arguments come
   * in a fixed order that the subclass's constructor must follow.
   */
  protected FragmentFormListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etFilter, ImageView imgClear, ProgressBar progressBar, RecyclerView rvForms,
      CustomTextView tvDefaultCashbookFilter, CustomTextView tvMonthClosingBalance,
      CustomTextView tvMonthOpeningBalance, CustomTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilter = etFilter;
    this.imgClear = imgClear;
    this.progressBar = progressBar;
    this.rvForms = rvForms;
    this.tvDefaultCashbookFilter = tvDefaultCashbookFilter;
    this.tvMonthClosingBalance = tvMonthClosingBalance;
    this.tvMonthOpeningBalance = tvMonthOpeningBalance;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable FragmentFormListViewModel viewModel);

  @Nullable
  public FragmentFormListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters. Uses the default binding component.
   */
  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentFormListBinding>inflateInternal(inflater, R.layout.fragment_form_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to the hierarchy itself.
   */
  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFormListBinding>inflateInternal(inflater, R.layout.fragment_form_list, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_form_list layout; binding uses the
   * default component.
   */
  public static FragmentFormListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFormListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFormListBinding)bind(component, view, R.layout.fragment_form_list);
  }
}
