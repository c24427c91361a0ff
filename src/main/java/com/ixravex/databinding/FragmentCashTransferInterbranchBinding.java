/*
 * Holds typed references to every view of the fragment_cash_transfer_interbranch layout plus a
 * bindable CashTransferInterBranchViewModel, on top of ViewDataBinding. Instances come from the
 * static inflate and bind factories, which all pass the layout's resource id to ViewDataBinding's
 * inflateInternal or bind. Those factories supply DataBindingUtil's default component whenever the
 * caller gives none. The constructor receives each view already located and keeps it in a public
 * final field, so fragment code reads views directly instead of looking them up by id. The view
 * model is not assigned in this class's constructor; it is left to a concrete subclass through
 * setViewModel and read back with getViewModel.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.CashTransferInterBranchViewModel;

/**
 * Abstract because the subclass does the actual view lookup in its constructor and implements
 * setViewModel. This type only fixes the fields and the factory methods callers use.
 */
public abstract class FragmentCashTransferInterbranchBinding extends ViewDataBinding {
  /**
   * Each view field is marked NonNull, but the constructor stores what it is given without
   * checking. The promise depends on the layout actually containing a view for every field.
   */
  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final CustomEditText etCrAccountHead;

  @NonNull
  public final CustomEditText etDatePayment;

  @NonNull
  public final CustomEditText etDopMM;

  @NonNull
  public final CustomEditText etDrAccountHead;

  @NonNull
  public final CustomEditText etMakerRemarkIB;

  @NonNull
  public final CustomEditText etPaymentMode;

  @NonNull
  public final CustomEditText etRahebar;

  @NonNull
  public final CustomEditText etReceiverBranch;

  @NonNull
  public final CustomEditText etReceiverMerchant;

  @NonNull
  public final CustomEditText etReceiverRahebar;

  @NonNull
  public final CustomEditText etRemark;

  @NonNull
  public final CustomEditText etSelectMerchant;

  @NonNull
  public final CustomEditText etSenderBranch;

  @NonNull
  public final ImageView ivAddDopMM;

  @NonNull
  public final ImageView ivAddRahebar;

  @NonNull
  public final ImageView ivAddReceiverMerchant;

  @NonNull
  public final ImageView ivAddReceiverSubBranch;

  @NonNull
  public final ImageView ivAddSenderSubBranch;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivCrAccountHead;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDocumentRef;

  @NonNull
  public final ImageView ivDrAccountHead;

  @NonNull
  public final ImageView ivMakerRemark;

  @NonNull
  public final ImageView ivMerchant;

  @NonNull
  public final ImageView ivPaymentMode;

  @NonNull
  public final ImageView ivRahebar;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSenderMerchant;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivViewRemark;

  @NonNull
  public final ImageView ivViewRemarkMaker;

  @NonNull
  public final LinearLayout llCheckerRemark;

  @NonNull
  public final LinearLayout llDopMM;

  @NonNull
  public final LinearLayout llMakerRemark;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llReceiverBranch;

  @NonNull
  public final LinearLayout llReceiverMerchant;

  @NonNull
  public final LinearLayout llReceiverRahebar;

  @NonNull
  public final LinearLayout llSenderBranch;

  @NonNull
  public final LinearLayout llSenderMerchant;

  /**
   * Exposed like the input fields, so callers can show or hide loading state directly on the view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvDOPMM;

  @NonNull
  public final RecyclerView rvTransactionStatus;

  @NonNull
  public final ScrollView scrollCTIB;

  @NonNull
  public final CustomTextView tvAddMoreAmount;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvCrAccountHead;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final TextView tvDiv1;

  @NonNull
  public final TextView tvDiv2;

  @NonNull
  public final TextView tvDiv4;

  @NonNull
  public final TextView tvDiv5;

  @NonNull
  public final CustomTextView tvDocumentPdf;

  @NonNull
  public final CustomTextView tvDocumentRef;

  @NonNull
  public final CustomTextView tvDrAccountHead;

  @NonNull
  public final CustomTextView tvMakerRemarkRemark;

  @NonNull
  public final CustomTextView tvPaymentMode;

  @NonNull
  public final CustomTextView tvRahebar;

  @NonNull
  public final CustomTextView tvReceiverBranch;

  @NonNull
  public final CustomTextView tvReceiverMerchant;

  @NonNull
  public final CustomTextView tvReceiverRahebar;

  @NonNull
  public final CustomTextView tvRemark;

  @NonNull
  public final CustomTextView tvSenderBranch;

  @NonNull
  public final CustomTextView tvSenderMerchant;

  @NonNull
  public final CustomTextView tvTransactionStatus;

  /**
   * Bindable gives the viewModel property an identifier in data binding's BR registry. Layout
   * expressions and change notifications can then refer to it. It stays null until something
   * assigns it.
   */
  @Bindable
  protected CashTransferInterBranchViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the field declarations, so a new view in the layout
   * needs a matching parameter, field and assignment. _localFieldCount is handed to
   * ViewDataBinding, which uses it to size its table of observed local fields.
   */
  protected FragmentCashTransferInterbranchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etAmount, CustomEditText etCrAccountHead,
      CustomEditText etDatePayment, CustomEditText etDopMM, CustomEditText etDrAccountHead,
      CustomEditText etMakerRemarkIB, CustomEditText etPaymentMode, CustomEditText etRahebar,
      CustomEditText etReceiverBranch, CustomEditText etReceiverMerchant,
      CustomEditText etReceiverRahebar, CustomEditText etRemark, CustomEditText etSelectMerchant,
      CustomEditText etSenderBranch, ImageView ivAddDopMM, ImageView ivAddRahebar,
      ImageView ivAddReceiverMerchant, ImageView ivAddReceiverSubBranch,
      ImageView ivAddSenderSubBranch, ImageView ivAmount, ImageView ivCrAccountHead,
      ImageView ivDate, ImageView ivDocumentRef, ImageView ivDrAccountHead, ImageView ivMakerRemark,
      ImageView ivMerchant, ImageView ivPaymentMode, ImageView ivRahebar, ImageView ivRemark,
      ImageView ivRemove, ImageView ivSenderMerchant, ImageView ivUpload, ImageView ivViewRemark,
      ImageView ivViewRemarkMaker, LinearLayout llCheckerRemark, LinearLayout llDopMM,
      LinearLayout llMakerRemark, LinearLayout llPaymentMode, LinearLayout llReceiverBranch,
      LinearLayout llReceiverMerchant, LinearLayout llReceiverRahebar, LinearLayout llSenderBranch,
      LinearLayout llSenderMerchant, ProgressBar progressBar, RelativeLayout rvDOPMM,
      RecyclerView rvTransactionStatus, ScrollView scrollCTIB, CustomTextView tvAddMoreAmount,
      CustomTextView tvAmount, CustomTextView tvCrAccountHead, CustomTextView tvDate, TextView tvDiv1,
      TextView tvDiv2, TextView tvDiv4, TextView tvDiv5, CustomTextView tvDocumentPdf,
      CustomTextView tvDocumentRef, CustomTextView tvDrAccountHead,
      CustomTextView tvMakerRemarkRemark, CustomTextView tvPaymentMode, CustomTextView tvRahebar,
      CustomTextView tvReceiverBranch, CustomTextView tvReceiverMerchant,
      CustomTextView tvReceiverRahebar, CustomTextView tvRemark, CustomTextView tvSenderBranch,
      CustomTextView tvSenderMerchant, CustomTextView tvTransactionStatus) {
    // Java requires the superclass call first. It records the root view and binding component
    // before any field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etCrAccountHead = etCrAccountHead;
    this.etDatePayment = etDatePayment;
    this.etDopMM = etDopMM;
    this.etDrAccountHead = etDrAccountHead;
    this.etMakerRemarkIB = etMakerRemarkIB;
    this.etPaymentMode = etPaymentMode;
    this.etRahebar = etRahebar;
    this.etReceiverBranch = etReceiverBranch;
    this.etReceiverMerchant = etReceiverMerchant;
    this.etReceiverRahebar = etReceiverRahebar;
    this.etRemark = etRemark;
    this.etSelectMerchant = etSelectMerchant;
    this.etSenderBranch = etSenderBranch;
    this.ivAddDopMM = ivAddDopMM;
    this.ivAddRahebar = ivAddRahebar;
    this.ivAddReceiverMerchant = ivAddReceiverMerchant;
    this.ivAddReceiverSubBranch = ivAddReceiverSubBranch;
    this.ivAddSenderSubBranch = ivAddSenderSubBranch;
    this.ivAmount = ivAmount;
    this.ivCrAccountHead = ivCrAccountHead;
    this.ivDate = ivDate;
    this.ivDocumentRef = ivDocumentRef;
    this.ivDrAccountHead = ivDrAccountHead;
    this.ivMakerRemark = ivMakerRemark;
    this.ivMerchant = ivMerchant;
    this.ivPaymentMode = ivPaymentMode;
    this.ivRahebar = ivRahebar;
    this.ivRemark = ivRemark;
    this.ivRemove = ivRemove;
    this.ivSenderMerchant = ivSenderMerchant;
    this.ivUpload = ivUpload;
    this.ivViewRemark = ivViewRemark;
    this.ivViewRemarkMaker = ivViewRemarkMaker;
    this.llCheckerRemark = llCheckerRemark;
    this.llDopMM = llDopMM;
    this.llMakerRemark = llMakerRemark;
    this.llPaymentMode = llPaymentMode;
    this.llReceiverBranch = llReceiverBranch;
    this.llReceiverMerchant = llReceiverMerchant;
    this.llReceiverRahebar = llReceiverRahebar;
    this.llSenderBranch = llSenderBranch;
    this.llSenderMerchant = llSenderMerchant;
    this.progressBar = progressBar;
    this.rvDOPMM = rvDOPMM;
    this.rvTransactionStatus = rvTransactionStatus;
    this.scrollCTIB = scrollCTIB;
    this.tvAddMoreAmount = tvAddMoreAmount;
    this.tvAmount = tvAmount;
    this.tvCrAccountHead = tvCrAccountHead;
    this.tvDate = tvDate;
    this.tvDiv1 = tvDiv1;
    this.tvDiv2 = tvDiv2;
    this.tvDiv4 = tvDiv4;
    this.tvDiv5 = tvDiv5;
    this.tvDocumentPdf = tvDocumentPdf;
    this.tvDocumentRef = tvDocumentRef;
    this.tvDrAccountHead = tvDrAccountHead;
    this.tvMakerRemarkRemark = tvMakerRemarkRemark;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRahebar = tvRahebar;
    this.tvReceiverBranch = tvReceiverBranch;
    this.tvReceiverMerchant = tvReceiverMerchant;
    this.tvReceiverRahebar = tvReceiverRahebar;
    this.tvRemark = tvRemark;
    this.tvSenderBranch = tvSenderBranch;
    this.tvSenderMerchant = tvSenderMerchant;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  /**
   * The concrete subclass stores the value in mViewModel and decides how bound expressions are
   * refreshed. A null argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable CashTransferInterBranchViewModel viewModel);

  @Nullable
  public CashTransferInterBranchViewModel getViewModel() {
    // Returns whatever was last stored. That is null if setViewModel has not been called with a
    // value.
    return mViewModel;
  }

  /**
   * Same as the four-argument form with DataBindingUtil's default component. As with
   * LayoutInflater, root supplies layout parameters, and attachToRoot decides whether the new view
   * is added to it.
   */
  @NonNull
  public static FragmentCashTransferInterbranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCashTransferInterbranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id through ViewDataBinding and types the result as this
    // binding. Every inflate overload in this class ends here. This overload is deprecated because
    // the component is accepted as a plain Object.
    return ViewDataBinding.<FragmentCashTransferInterbranchBinding>inflateInternal(inflater, R.layout.fragment_cash_transfer_interbranch, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent. It is meant for cases where the caller attaches the
   * returned root view itself.
   */
  @NonNull
  public static FragmentCashTransferInterbranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates rather than calling inflateInternal directly, so both no-parent paths share the
    // null-root, not-attached choice made below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCashTransferInterbranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root element gets no parent-derived
    // layout parameters. The view is also not added anywhere until the caller does so.
    return ViewDataBinding.<FragmentCashTransferInterbranchBinding>inflateInternal(inflater, R.layout.fragment_cash_transfer_interbranch, null, false, component);
  }

  /**
   * For a view that already came from this layout, for example one inflated by a framework, so no
   * second inflation happens. Uses the default component.
   */
  @NonNull
  public static FragmentCashTransferInterbranchBinding bind(@NonNull View view) {
    // Delegates to the two-argument form so the default component is resolved in one place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCashTransferInterbranchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind matches the existing view to this layout id and returns a
    // general binding. The cast narrows it to this type, so the view must have been inflated from
    // fragment_cash_transfer_interbranch.
    return (FragmentCashTransferInterbranchBinding)bind(component, view, R.layout.fragment_cash_transfer_interbranch);
  }
}
