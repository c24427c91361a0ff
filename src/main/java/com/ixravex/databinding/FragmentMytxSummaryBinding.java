/*
 * Exposes the views of the fragment_mytx_summary layout as typed, non-null fields, and holds a
 * nullable TransactionSummaryViewModel slot, so callers reach views without looking them up by id.
 * Callers get an instance through inflate, which builds a new view tree from that layout, or
 * through bind, which wraps a view tree that already exists. Both routes hand the layout id to
 * ViewDataBinding and cast the result to this type. Each field is filled once in the constructor
 * and never reassigned, and setViewModel is left for a subclass to implement.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.TransactionSummaryViewModel;

public abstract class FragmentMytxSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearNet;

  @NonNull
  public final LinearLayout linearOpeningBal;

  @NonNull
  public final LinearLayout linearSummary;

  @NonNull
  public final CustomTextView tvBankDeposit;

  @NonNull
  public final CustomTextView tvExpenses;

  @NonNull
  public final CustomTextView tvFilteredText;

  @NonNull
  public final CustomTextView tvIBTransfer;

  @NonNull
  public final CustomTextView tvMMPayment;

  @NonNull
  public final CustomTextView tvNetBalance;

  @NonNull
  public final CustomTextView tvOpeningBalance;

  @NonNull
  public final CustomTextView tvReceiptsAmount;

  @Bindable
  protected TransactionSummaryViewModel mViewModel;

  /**
   * Takes the views in the order the subclass passes them and stores each in its final field;
   * super must run first, as Java requires.
   */
  protected FragmentMytxSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearNet, LinearLayout linearOpeningBal, LinearLayout linearSummary,
      CustomTextView tvBankDeposit, CustomTextView tvExpenses, CustomTextView tvFilteredText,
      CustomTextView tvIBTransfer, CustomTextView tvMMPayment, CustomTextView tvNetBalance,
      CustomTextView tvOpeningBalance, CustomTextView tvReceiptsAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearNet = linearNet;
    this.linearOpeningBal = linearOpeningBal;
    this.linearSummary = linearSummary;
    this.tvBankDeposit = tvBankDeposit;
    this.tvExpenses = tvExpenses;
    this.tvFilteredText = tvFilteredText;
    this.tvIBTransfer = tvIBTransfer;
    this.tvMMPayment = tvMMPayment;
    this.tvNetBalance = tvNetBalance;
    this.tvOpeningBalance = tvOpeningBalance;
    this.tvReceiptsAmount = tvReceiptsAmount;
  }

  public abstract void setViewModel(@Nullable TransactionSummaryViewModel viewModel);

  @Nullable
  public TransactionSummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMytxSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the component-taking overload, so
    // both share one inflation call; when attachToRoot is true, LayoutInflater adds the new tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMytxSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMytxSummaryBinding>inflateInternal(inflater, R.layout.fragment_mytx_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMytxSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // resolved against any container; the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMytxSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMytxSummaryBinding>inflateInternal(inflater, R.layout.fragment_mytx_summary, null, false, component);
  }

  public static FragmentMytxSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMytxSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returned a binding for this layout id, so the view
    // passed should be the root of a tree inflated from fragment_mytx_summary.
    return (FragmentMytxSummaryBinding)bind(component, view, R.layout.fragment_mytx_summary);
  }
}
