/*
 * Declares the data-binding class for the fragment_gullak layout: it holds one final reference for
 * each view in that layout with an id, and it keeps the bound GullakViewModel. The static inflate
 * and bind factories pass R.layout.fragment_gullak to the ViewDataBinding runtime, which builds
 * the concrete subclass. That subclass resolves the views and hands them all to the constructor in
 * one call. setViewModel is abstract, so the subclass owns the step that stores the model, marks
 * the binding dirty and schedules a rebind, while getViewModel only reads the stored field.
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
import com.ixravex.viewModel.GullakViewModel;

public abstract class FragmentGullakBinding extends ViewDataBinding {

  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final CustomEditText etCrAccountHead;

  @NonNull
  public final CustomEditText etDate;

  @NonNull
  public final CustomEditText etDop;

  @NonNull
  public final CustomEditText etDrAccountHead;

  @NonNull
  public final CustomEditText etMainBranch;

  @NonNull
  public final CustomEditText etMakerRemark;

  @NonNull
  public final CustomEditText etPaymentMode;

  @NonNull
  public final CustomEditText etReasonForReceipt;

  @NonNull
  public final CustomEditText etRefundRemark;

  @NonNull
  public final CustomEditText etRemarkChecker;

  @NonNull
  public final CustomEditText etSubBranch;

  @NonNull
  public final ImageView ivAddDop;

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
  public final ImageView ivDop;

  @NonNull
  public final ImageView ivDrAccountHead;

  @NonNull
  public final ImageView ivPaymentMode;

  @NonNull
  public final ImageView ivReasonForReceipt;

  @NonNull
  public final ImageView ivRefundRemark;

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
  public final LinearLayout llDop;

  @NonNull
  public final LinearLayout llMainBranch;

  @NonNull
  public final LinearLayout llMakerRemark;

  @NonNull
  public final LinearLayout llMakerRemarkChecker;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llReasonForReceipt;

  @NonNull
  public final LinearLayout llRefundRemark;

  @NonNull
  public final LinearLayout llSubBranch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reasonForReceipt;

  @NonNull
  public final RelativeLayout rvDop;

  @NonNull
  public final RecyclerView rvTransactionStatus;

  @NonNull
  public final ScrollView scrollGullak;

  @NonNull
  public final CustomTextView tvAddMoreAmount;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvCrAccountHead;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final TextView tvDiv2;

  @NonNull
  public final TextView tvDiv3;

  @NonNull
  public final TextView tvDiv5;

  @NonNull
  public final TextView tvDiv5Checker;

  @NonNull
  public final TextView tvDivRefund;

  @NonNull
  public final CustomTextView tvDocumentPdf;

  @NonNull
  public final CustomTextView tvDocumentRef;

  @NonNull
  public final CustomTextView tvDop;

  @NonNull
  public final CustomTextView tvDrAccountHead;

  @NonNull
  public final CustomTextView tvMakerRemarkRemark;

  @NonNull
  public final CustomTextView tvMakerRemarkRemarkChecker;

  @NonNull
  public final CustomTextView tvPaymentMode;

  @NonNull
  public final CustomTextView tvReason;

  @NonNull
  public final CustomTextView tvRefundRemark;

  @NonNull
  public final CustomTextView tvTransactionStatus;

  @Bindable
  protected GullakViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the base class may track by index; the
   * subclass passes 2, one for the loading flag and one for the live record. The view parameters
   * must arrive in exactly this order, because the subclass fills them positionally from its
   * bindings array.
   */
  protected FragmentGullakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etAmount, CustomEditText etCrAccountHead, CustomEditText etDate,
      CustomEditText etDop, CustomEditText etDrAccountHead, CustomEditText etMainBranch,
      CustomEditText etMakerRemark, CustomEditText etPaymentMode, CustomEditText etReasonForReceipt,
      CustomEditText etRefundRemark, CustomEditText etRemarkChecker, CustomEditText etSubBranch,
      ImageView ivAddDop, ImageView ivAddMainBranch, ImageView ivAddSubBranch, ImageView ivAmount,
      ImageView ivCrAccountHead, ImageView ivDate, ImageView ivDocumentRef, ImageView ivDop,
      ImageView ivDrAccountHead, ImageView ivPaymentMode, ImageView ivReasonForReceipt,
      ImageView ivRefundRemark, ImageView ivRemark, ImageView ivRemarkChecker, ImageView ivRemove,
      ImageView ivUpload, ImageView ivViewRemark, ImageView ivViewRemarkMaker, LinearLayout llDop,
      LinearLayout llMainBranch, LinearLayout llMakerRemark, LinearLayout llMakerRemarkChecker,
      LinearLayout llPaymentMode, LinearLayout llReasonForReceipt, LinearLayout llRefundRemark,
      LinearLayout llSubBranch, ProgressBar progressBar, LinearLayout reasonForReceipt,
      RelativeLayout rvDop, RecyclerView rvTransactionStatus, ScrollView scrollGullak,
      CustomTextView tvAddMoreAmount, CustomTextView tvAmount, CustomTextView tvCrAccountHead,
      CustomTextView tvDate, TextView tvDiv2, TextView tvDiv3, TextView tvDiv5, TextView tvDiv5Checker,
      TextView tvDivRefund, CustomTextView tvDocumentPdf, CustomTextView tvDocumentRef,
      CustomTextView tvDop, CustomTextView tvDrAccountHead, CustomTextView tvMakerRemarkRemark,
      CustomTextView tvMakerRemarkRemarkChecker, CustomTextView tvPaymentMode, CustomTextView tvReason,
      CustomTextView tvRefundRemark, CustomTextView tvTransactionStatus) {
    // The base class is set up with the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etCrAccountHead = etCrAccountHead;
    this.etDate = etDate;
    this.etDop = etDop;
    this.etDrAccountHead = etDrAccountHead;
    this.etMainBranch = etMainBranch;
    this.etMakerRemark = etMakerRemark;
    this.etPaymentMode = etPaymentMode;
    this.etReasonForReceipt = etReasonForReceipt;
    this.etRefundRemark = etRefundRemark;
    this.etRemarkChecker = etRemarkChecker;
    this.etSubBranch = etSubBranch;
    this.ivAddDop = ivAddDop;
    this.ivAddMainBranch = ivAddMainBranch;
    this.ivAddSubBranch = ivAddSubBranch;
    this.ivAmount = ivAmount;
    this.ivCrAccountHead = ivCrAccountHead;
    this.ivDate = ivDate;
    this.ivDocumentRef = ivDocumentRef;
    this.ivDop = ivDop;
    this.ivDrAccountHead = ivDrAccountHead;
    this.ivPaymentMode = ivPaymentMode;
    this.ivReasonForReceipt = ivReasonForReceipt;
    this.ivRefundRemark = ivRefundRemark;
    this.ivRemark = ivRemark;
    this.ivRemarkChecker = ivRemarkChecker;
    this.ivRemove = ivRemove;
    this.ivUpload = ivUpload;
    this.ivViewRemark = ivViewRemark;
    this.ivViewRemarkMaker = ivViewRemarkMaker;
    this.llDop = llDop;
    this.llMainBranch = llMainBranch;
    this.llMakerRemark = llMakerRemark;
    this.llMakerRemarkChecker = llMakerRemarkChecker;
    this.llPaymentMode = llPaymentMode;
    this.llReasonForReceipt = llReasonForReceipt;
    this.llRefundRemark = llRefundRemark;
    this.llSubBranch = llSubBranch;
    this.progressBar = progressBar;
    this.reasonForReceipt = reasonForReceipt;
    this.rvDop = rvDop;
    this.rvTransactionStatus = rvTransactionStatus;
    this.scrollGullak = scrollGullak;
    this.tvAddMoreAmount = tvAddMoreAmount;
    this.tvAmount = tvAmount;
    this.tvCrAccountHead = tvCrAccountHead;
    this.tvDate = tvDate;
    this.tvDiv2 = tvDiv2;
    this.tvDiv3 = tvDiv3;
    this.tvDiv5 = tvDiv5;
    this.tvDiv5Checker = tvDiv5Checker;
    this.tvDivRefund = tvDivRefund;
    this.tvDocumentPdf = tvDocumentPdf;
    this.tvDocumentRef = tvDocumentRef;
    this.tvDop = tvDop;
    this.tvDrAccountHead = tvDrAccountHead;
    this.tvMakerRemarkRemark = tvMakerRemarkRemark;
    this.tvMakerRemarkRemarkChecker = tvMakerRemarkRemarkChecker;
    this.tvPaymentMode = tvPaymentMode;
    this.tvReason = tvReason;
    this.tvRefundRemark = tvRefundRemark;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  /**
   * A null argument is allowed. After the next rebind the subclass then writes null text to the
   * bound fields and sets the progress bar to GONE, because with no model the loading flag reads
   * as false.
   */
  public abstract void setViewModel(@Nullable GullakViewModel viewModel);

  @Nullable
  public GullakViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null if nothing has been set; it
    // triggers no rebind.
    return mViewModel;
  }

  /**
   * Supplies the default component from DataBindingUtil and delegates to the four-argument
   * overload. If attachToRoot is true the inflated view is added to root; if it is false, root
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentGullakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGullakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_gullak and returns the binding for it already typed, so
    // callers need no cast.
    return ViewDataBinding.<FragmentGullakBinding>inflateInternal(inflater, R.layout.fragment_gullak, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view: this passes the default component on, and the next overload
   * inflates with a null root and no attachment.
   */
  @NonNull
  public static FragmentGullakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGullakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<FragmentGullakBinding>inflateInternal(inflater, R.layout.fragment_gullak, null, false, component);
  }

  /**
   * For a view already inflated from fragment_gullak, for example a fragment's root view, this
   * builds or returns its binding using the default component.
   */
  public static FragmentGullakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGullakBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_gullak; the base bind resolves the binding
    // class from the layout id that is passed in.
    return (FragmentGullakBinding)bind(component, view, R.layout.fragment_gullak);
  }
}
