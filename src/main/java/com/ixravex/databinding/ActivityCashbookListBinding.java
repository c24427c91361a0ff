/*
 * Holds typed references to the views of the activity_cashbook_list layout, along with a bindable
 * FormListViewModel. Static factories either inflate that layout or attach to a copy that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, so the concrete subclass for that layout builds the object and fills these fields
 * through the protected constructor. The view model slot stays null until a subclass's
 * setViewModel stores it and schedules a rebind.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.FormListViewModel;

public abstract class ActivityCashbookListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewTab;

  @NonNull
  public final FrameLayout frBalDate;

  @NonNull
  public final LinearLayout frCashBalance;

  @NonNull
  public final FrameLayout frFragmentContainer;

  @NonNull
  public final FrameLayout frFragmentContainerAws;

  @NonNull
  public final LinearLayout linearCashBook;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAws;

  @NonNull
  public final RadioButton radioCashBook;

  @NonNull
  public final RadioButton radioCashBookDraft;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomTextView tvBranch;

  @NonNull
  public final CustomTextView tvDraftBalDate;

  @NonNull
  public final CustomTextView tvDraftBalance;

  @NonNull
  public final CustomTextView tvLiveBalDate;

  @NonNull
  public final CustomTextView tvLiveBalance;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected FormListViewModel mViewModel;

  /**
   * The subclass calls this once it has located every view. _localFieldCount tells the base class
   * how many observable fields the subclass will register listeners for. Each view argument is
   * kept as the matching public final field.
   */
  protected ActivityCashbookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewTab, FrameLayout frBalDate, LinearLayout frCashBalance,
      FrameLayout frFragmentContainer, FrameLayout frFragmentContainerAws,
      LinearLayout linearCashBook, LinearLayout llBranch, ProgressBar progressBar,
      ProgressBar progressBarAws, RadioButton radioCashBook, RadioButton radioCashBookDraft,
      TabLayout tabLayout, View toolbar, CustomTextView tvBranch, CustomTextView tvDraftBalDate,
      CustomTextView tvDraftBalance, CustomTextView tvLiveBalDate, CustomTextView tvLiveBalance,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewTab = cardViewTab;
    this.frBalDate = frBalDate;
    this.frCashBalance = frCashBalance;
    this.frFragmentContainer = frFragmentContainer;
    this.frFragmentContainerAws = frFragmentContainerAws;
    this.linearCashBook = linearCashBook;
    this.llBranch = llBranch;
    this.progressBar = progressBar;
    this.progressBarAws = progressBarAws;
    this.radioCashBook = radioCashBook;
    this.radioCashBookDraft = radioCashBookDraft;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBranch = tvBranch;
    this.tvDraftBalDate = tvDraftBalDate;
    this.tvDraftBalance = tvDraftBalance;
    this.tvLiveBalDate = tvLiveBalDate;
    this.tvLiveBalance = tvLiveBalance;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and queue a rebind rather than updating the views straight
   * away.
   */
  public abstract void setViewModel(@Nullable FormListViewModel viewModel);

  @Nullable
  public FormListViewModel getViewModel() {
    // Returns the stored model without triggering any binding work.
    return mViewModel;
  }

  @NonNull
  public static ActivityCashbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
    // tree is added to root. Root may be null, in which case no parent parameters apply.
    return ViewDataBinding.<ActivityCashbookListBinding>inflateInternal(inflater, R.layout.activity_cashbook_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters that depend on a parent are
    // not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashbookListBinding>inflateInternal(inflater, R.layout.activity_cashbook_list, null, false, component);
  }

  public static ActivityCashbookListBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one. The cast in the
    // next overload assumes the view really is the root of activity_cashbook_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashbookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCashbookListBinding)bind(component, view, R.layout.activity_cashbook_list);
  }
}
