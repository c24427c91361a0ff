/*
 * Abstract data-binding base for the account head list layout, holding non-null references to the
 * layout's views plus the bindable view model, with static inflate and bind factories. Every
 * factory goes through ViewDataBinding with the same layout resource, so the data-binding runtime
 * picks the concrete subclass. That subclass implements setViewModel and the rebinding logic.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ixravex.viewModel.AccountHeadListViewModel;

public abstract class ActivityAccountHeadListBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etFilterUser;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout frFragmentContainer;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAccountHeadList;

  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel, which also
   * schedules the rebind that pushes its state onto the views.
   */
  @Bindable
  protected AccountHeadListViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks; the view arguments arrive
   * already resolved from the inflated hierarchy.
   */
  protected ActivityAccountHeadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etFilterUser, FrameLayout flSearch, FrameLayout frFragmentContainer,
      FrameLayout frameUser, ImageView imgClear, ProgressBar progressBar,
      RecyclerView rvAccountHeadList, View toolbar, CustomTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilterUser = etFilterUser;
    this.flSearch = flSearch;
    this.frFragmentContainer = frFragmentContainer;
    this.frameUser = frameUser;
    this.imgClear = imgClear;
    this.progressBar = progressBar;
    this.rvAccountHeadList = rvAccountHeadList;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable AccountHeadListViewModel viewModel);

  @Nullable
  public AccountHeadListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountHeadListBinding>inflateInternal(inflater, R.layout.activity_account_head_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached and no parent
    // layout params are generated for it.
    return ViewDataBinding.<ActivityAccountHeadListBinding>inflateInternal(inflater, R.layout.activity_account_head_list, null, false, component);
  }

  public static ActivityAccountHeadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountHeadListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (ActivityAccountHeadListBinding)bind(component, view, R.layout.activity_account_head_list);
  }
}
