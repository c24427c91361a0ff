/*
 * Exposes every view of the activity_day_close layout that has an id as a public final field,
 * along with a bindable DayCloseViewModel. These include the day-book pager, the transaction
 * RecyclerView, the balance text views and the loader. Callers get an instance through the inflate
 * overloads, which build a fresh view tree, or the bind overloads, which wrap a tree already
 * inflated from that layout. Both pass the layout id, so the matching concrete subclass is
 * constructed. The model is read through getViewModel and written only by the subclass's
 * setViewModel.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.utils.DayBookCustomViewPager;
import com.ixravex.viewModel.DayCloseViewModel;

/**
 * Kept abstract so that the view lookup and the model-to-view updates live in the subclass, while
 * callers depend only on these fields and the static factories.
 */
public abstract class ActivityDayCloseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frFragmentContainerDay;

  @NonNull
  public final FrameLayout frameDayBook;

  @NonNull
  public final ImageView ivSyncForApiDaybook;

  @NonNull
  public final ImageView ivSyncForApiDaybookNew;

  @NonNull
  public final ImageView ivTransactionSummary;

  @NonNull
  public final LinearLayout linearBalances;

  @NonNull
  public final LinearLayout linearCl;

  @NonNull
  public final LinearLayout linearDay;

  @NonNull
  public final LinearLayout linearOp;

  @NonNull
  public final LinearLayout linearTransactionSummary;

  @NonNull
  public final LinearLayout llBranchDayBook;

  @NonNull
  public final LinearLayout llDayClose;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llTransactionOfDay;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final DayBookCustomViewPager rvDaysOfMonth;

  @NonNull
  public final RecyclerView rvTransactionOfDay;

  @NonNull
  public final View toolbarDB;

  @NonNull
  public final CustomTextView tvBranchDayBook;

  @NonNull
  public final CustomTextView tvClose;

  @NonNull
  public final CustomTextView tvDayClosingBalance;

  @NonNull
  public final CustomTextView tvDayNetBalance;

  @NonNull
  public final CustomTextView tvDayOfMonth;

  @NonNull
  public final CustomTextView tvDayOpeningBalance;

  @NonNull
  public final CustomTextView tvDayTotalBal;

  @NonNull
  public final CustomTextView tvExpandCollapse;

  @NonNull
  public final CustomTextView tvMonth;

  @NonNull
  public final CustomTextView tvTransactionOfDay;

  @NonNull
  public final TextView tvTransactionOfDayPlus;

  /**
   * Null until setViewModel runs. The subclass also passes this object on to the binding of its
   * included progress layout.
   */
  @Bindable
  protected DayCloseViewModel mViewModel;

  /**
   * The subclass supplies each view, taken from its bindings array, along with the number of
   * observable fields it listens to. This constructor only stores them and does no lookup of its
   * own.
   */
  protected ActivityDayCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frFragmentContainerDay, FrameLayout frameDayBook, ImageView ivSyncForApiDaybook,
      ImageView ivSyncForApiDaybookNew, ImageView ivTransactionSummary,
      LinearLayout linearBalances, LinearLayout linearCl, LinearLayout linearDay,
      LinearLayout linearOp, LinearLayout linearTransactionSummary, LinearLayout llBranchDayBook,
      LinearLayout llDayClose, LinearLayout llMonth, LinearLayout llTransactionOfDay,
      ProgressBar pbLoader, DayBookCustomViewPager rvDaysOfMonth, RecyclerView rvTransactionOfDay,
      View toolbarDB, CustomTextView tvBranchDayBook, CustomTextView tvClose,
      CustomTextView tvDayClosingBalance, CustomTextView tvDayNetBalance,
      CustomTextView tvDayOfMonth, CustomTextView tvDayOpeningBalance,
      CustomTextView tvDayTotalBal, CustomTextView tvExpandCollapse, CustomTextView tvMonth,
      CustomTextView tvTransactionOfDay, TextView tvTransactionOfDayPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFragmentContainerDay = frFragmentContainerDay;
    this.frameDayBook = frameDayBook;
    this.ivSyncForApiDaybook = ivSyncForApiDaybook;
    this.ivSyncForApiDaybookNew = ivSyncForApiDaybookNew;
    this.ivTransactionSummary = ivTransactionSummary;
    this.linearBalances = linearBalances;
    this.linearCl = linearCl;
    this.linearDay = linearDay;
    this.linearOp = linearOp;
    this.linearTransactionSummary = linearTransactionSummary;
    this.llBranchDayBook = llBranchDayBook;
    this.llDayClose = llDayClose;
    this.llMonth = llMonth;
    this.llTransactionOfDay = llTransactionOfDay;
    this.pbLoader = pbLoader;
    this.rvDaysOfMonth = rvDaysOfMonth;
    this.rvTransactionOfDay = rvTransactionOfDay;
    this.toolbarDB = toolbarDB;
    this.tvBranchDayBook = tvBranchDayBook;
    this.tvClose = tvClose;
    this.tvDayClosingBalance = tvDayClosingBalance;
    this.tvDayNetBalance = tvDayNetBalance;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDayOpeningBalance = tvDayOpeningBalance;
    this.tvDayTotalBal = tvDayTotalBal;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvMonth = tvMonth;
    this.tvTransactionOfDay = tvTransactionOfDay;
    this.tvTransactionOfDayPlus = tvTransactionOfDayPlus;
  }

  /**
   * Implementations mark the model as changed and queue a rebind, so the views update on the next
   * binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable DayCloseViewModel viewModel);

  @Nullable
  public DayCloseViewModel getViewModel() {
    // Returns the stored model as it is, without starting any binding work.
    return mViewModel;
  }

  @NonNull
  public static ActivityDayCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_day_close. With attachToRoot true, the new tree is added to root;
    // otherwise root only contributes layout parameters, and it may be null.
    return ViewDataBinding.<ActivityDayCloseBinding>inflateInternal(inflater, R.layout.activity_day_close, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters that depend on one are not resolved for the root view.
    return ViewDataBinding.<ActivityDayCloseBinding>inflateInternal(inflater, R.layout.activity_day_close, null, false, component);
  }

  public static ActivityDayCloseBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one. The view must be
    // the root of an activity_day_close layout for the cast in the next overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayCloseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDayCloseBinding)bind(component, view, R.layout.activity_day_close);
  }
}
