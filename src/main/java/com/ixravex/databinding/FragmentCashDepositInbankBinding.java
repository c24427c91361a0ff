/*
 * Declares the typed view handle for the fragment_cash_deposit_inbank layout: one final field per
 * view that carries an id, a bindable view-model slot, and static entry points that inflate or
 * attach the layout. A concrete subclass supplies the view instances through the protected
 * constructor and implements setViewModel. The static methods never construct that subclass
 * directly; they pass the layout id to ViewDataBinding, which resolves the matching
 * implementation. A typical sequence is inflate or bind, then setViewModel, after which the
 * subclass pushes view-model state into these views on its next rebind.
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
import com.ixravex.viewModel.CashDepositBankViewModel;

/**
 * Abstract so that setViewModel and the binding logic live in the subclass; code holding this type
 * reaches views through fields rather than by looking them up by id.
 */
public abstract class FragmentCashDepositInbankBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is final and assigned once in the constructor, so a
   * reference stays tied to the view tree it was created from; inflating again yields a new
   * binding object rather than updating these fields.
   */
  @NonNull
  public final CustomEditText etAmountCDB;

  @NonNull
  public final CustomEditText etBankAccount;

  @NonNull
  public final CustomEditText etCrAccountHead;

  @NonNull
  public final CustomEditText etDateBank;

  @NonNull
  public final CustomEditText etDopCDB;

  @NonNull
  public final CustomEditText etDrAccountHead;

  @NonNull
  public final CustomEditText etMainBranch;

  @NonNull
  public final CustomEditText etMakerRemark;

  @NonNull
  public final CustomEditText etPaymentMode;

  @NonNull
  public final CustomEditText etRemarkChecker;

  @NonNull
  public final CustomEditText etSubBranch;

  @NonNull
  public final ImageView ivAddBankAccount;

  @NonNull
  public final ImageView ivAddDopCDB;

  @NonNull
  public final ImageView ivAddMainBranch;

  @NonNull
  public final ImageView ivAddSubBranch;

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
  public final ImageView ivPaymentMode;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivRemarkChecker;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivViewRemark;

  @NonNull
  public final ImageView ivViewRemarkMaker;

  @NonNull
  public final LinearLayout llBankAccount;

  @NonNull
  public final LinearLayout llDopCDB;

  @NonNull
  public final LinearLayout llMainBranch;

  @NonNull
  public final LinearLayout llMakerRemark;

  @NonNull
  public final LinearLayout llMakerRemarkChecker;

  @NonNull
  public final LinearLayout llPaymentModeDop;

  @NonNull
  public final LinearLayout llSubBranch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvDOPCDB;

  @NonNull
  public final RecyclerView rvTransactionStatus;

  @NonNull
  public final ScrollView scrollCDB;

  @NonNull
  public final CustomTextView tvAddMoreAmount;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvCDBAccount;

  @NonNull
  public final CustomTextView tvCrAccountHead;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final TextView tvDiv2;

  @NonNull
  public final TextView tvDiv5;

  @NonNull
  public final TextView tvDiv5Checker;

  @NonNull
  public final CustomTextView tvDocumentPdf;

  @NonNull
  public final CustomTextView tvDocumentRefCDB;

  @NonNull
  public final CustomTextView tvDrAccountHead;

  @NonNull
  public final CustomTextView tvMakerRemarkRemark;

  @NonNull
  public final CustomTextView tvMakerRemarkRemarkChecker;

  @NonNull
  public final CustomTextView tvPaymentMode;

  @NonNull
  public final CustomTextView tvTransactionStatus;

  /**
   * Protected and marked bindable so the subclass setter can store it and announce the change; it
   * stays null until setViewModel is first called.
   */
  @Bindable
  protected CashDepositBankViewModel mViewModel;

  /**
   * Parameter order is a contract with the subclass, which passes views by position; swapping two
   * arguments of the same type, such as two CustomEditText values, would compile but wire the
   * wrong views. _localFieldCount sizes the parent's table of observed objects.
   */
  protected FragmentCashDepositInbankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etAmountCDB, CustomEditText etBankAccount,
      CustomEditText etCrAccountHead, CustomEditText etDateBank, CustomEditText etDopCDB,
      CustomEditText etDrAccountHead, CustomEditText etMainBranch, CustomEditText etMakerRemark,
      CustomEditText etPaymentMode, CustomEditText etRemarkChecker, CustomEditText etSubBranch,
      ImageView ivAddBankAccount, ImageView ivAddDopCDB, ImageView ivAddMainBranch,
      ImageView ivAddSubBranch, ImageView ivAmount, ImageView ivCrAccountHead, ImageView ivDate,
      ImageView ivDocumentRef, ImageView ivDrAccountHead, ImageView ivPaymentMode,
      ImageView ivRemark, ImageView ivRemarkChecker, ImageView ivRemove, ImageView ivUpload,
      ImageView ivViewRemark, ImageView ivViewRemarkMaker, LinearLayout llBankAccount,
      LinearLayout llDopCDB, LinearLayout llMainBranch, LinearLayout llMakerRemark,
      LinearLayout llMakerRemarkChecker, LinearLayout llPaymentModeDop, LinearLayout llSubBranch,
      ProgressBar progressBar, RelativeLayout rvDOPCDB, RecyclerView rvTransactionStatus,
      ScrollView scrollCDB, CustomTextView tvAddMoreAmount, CustomTextView tvAmount,
      CustomTextView tvCDBAccount, CustomTextView tvCrAccountHead, CustomTextView tvDate,
      TextView tvDiv2, TextView tvDiv5, TextView tvDiv5Checker, CustomTextView tvDocumentPdf,
      CustomTextView tvDocumentRefCDB, CustomTextView tvDrAccountHead,
      CustomTextView tvMakerRemarkRemark, CustomTextView tvMakerRemarkRemarkChecker,
      CustomTextView tvPaymentMode, CustomTextView tvTransactionStatus) {
    // Records the component, the root and the count of observer slots that later registrations in
    // the subclass rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmountCDB = etAmountCDB;
    this.etBankAccount = etBankAccount;
    this.etCrAccountHead = etCrAccountHead;
    this.etDateBank = etDateBank;
    this.etDopCDB = etDopCDB;
    this.etDrAccountHead = etDrAccountHead;
    this.etMainBranch = etMainBranch;
    this.etMakerRemark = etMakerRemark;
    this.etPaymentMode = etPaymentMode;
    this.etRemarkChecker = etRemarkChecker;
    this.etSubBranch = etSubBranch;
    this.ivAddBankAccount = ivAddBankAccount;
    this.ivAddDopCDB = ivAddDopCDB;
    this.ivAddMainBranch = ivAddMainBranch;
    this.ivAddSubBranch = ivAddSubBranch;
    this.ivAmount = ivAmount;
    this.ivCrAccountHead = ivCrAccountHead;
    this.ivDate = ivDate;
    this.ivDocumentRef = ivDocumentRef;
    this.ivDrAccountHead = ivDrAccountHead;
    this.ivPaymentMode = ivPaymentMode;
    this.ivRemark = ivRemark;
    this.ivRemarkChecker = ivRemarkChecker;
    this.ivRemove = ivRemove;
    this.ivUpload = ivUpload;
    this.ivViewRemark = ivViewRemark;
    this.ivViewRemarkMaker = ivViewRemarkMaker;
    this.llBankAccount = llBankAccount;
    this.llDopCDB = llDopCDB;
    this.llMainBranch = llMainBranch;
    this.llMakerRemark = llMakerRemark;
    this.llMakerRemarkChecker = llMakerRemarkChecker;
    this.llPaymentModeDop = llPaymentModeDop;
    this.llSubBranch = llSubBranch;
    this.progressBar = progressBar;
    this.rvDOPCDB = rvDOPCDB;
    this.rvTransactionStatus = rvTransactionStatus;
    this.scrollCDB = scrollCDB;
    this.tvAddMoreAmount = tvAddMoreAmount;
    this.tvAmount = tvAmount;
    this.tvCDBAccount = tvCDBAccount;
    this.tvCrAccountHead = tvCrAccountHead;
    this.tvDate = tvDate;
    this.tvDiv2 = tvDiv2;
    this.tvDiv5 = tvDiv5;
    this.tvDiv5Checker = tvDiv5Checker;
    this.tvDocumentPdf = tvDocumentPdf;
    this.tvDocumentRefCDB = tvDocumentRefCDB;
    this.tvDrAccountHead = tvDrAccountHead;
    this.tvMakerRemarkRemark = tvMakerRemarkRemark;
    this.tvMakerRemarkRemarkChecker = tvMakerRemarkRemarkChecker;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  /**
   * In the implementation shown alongside, this stores the model, marks the binding dirty and
   * queues a rebind; null is accepted, and that pass then empties the bound text fields and hides
   * the progress bar.
   */
  public abstract void setViewModel(@Nullable CashDepositBankViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null before the first setViewModel call.
   */
  @Nullable
  public CashDepositBankViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default component; when attachToRoot is true the inflated view is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCashDepositInbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the returned object always corresponds to
   * fragment_cash_deposit_inbank; the component argument lets a caller supply its own binding
   * component for this one call.
   */
  @NonNull
  @Deprecated
  public static FragmentCashDepositInbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashDepositInbankBinding>inflateInternal(inflater, R.layout.fragment_cash_deposit_inbank, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is created without parent layout parameters and is not
   * attached anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCashDepositInbankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashDepositInbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashDepositInbankBinding>inflateInternal(inflater, R.layout.fragment_cash_deposit_inbank, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's root view; it delegates
   * with the default component.
   */
  @NonNull
  public static FragmentCashDepositInbankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's bind returns the base ViewDataBinding type, so the cast narrows it; this relies
   * on the view really coming from fragment_cash_deposit_inbank.
   */
  @Deprecated
  @NonNull
  public static FragmentCashDepositInbankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCashDepositInbankBinding)bind(component, view, R.layout.fragment_cash_deposit_inbank);
  }
}
