/*
 * Gives typed, non-null access to the views of the fragment_opening_balance_edit layout: check
 * boxes, edit fields, icons, containers, a progress bar, a radio group, two radio buttons, a
 * RecyclerView, a switch and text views. It also holds a nullable OpeningBalanceViewModel slot.
 * Instances come from the static inflate methods, which build the tree from that layout, or from
 * bind, which wraps a tree already inflated from it. Each route hands the layout id to
 * ViewDataBinding and casts the result. The constructor stores each view once in a final field,
 * setViewModel is left abstract for a subclass, and getViewModel returns the mViewModel field as
 * it stands.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.OpeningBalanceViewModel;

public abstract class FragmentOpeningBalanceEditBinding extends ViewDataBinding {
  /**
   * The three check boxes are held as separate views; nothing in this class ties their checked
   * states together.
   */
  @NonNull
  public final CheckBox chkApproveChecker;

  @NonNull
  public final CheckBox chkApproveCheckerNo;

  @NonNull
  public final CheckBox chkApproveCheckerYes;

  /**
   * Edit fields are typed as CustomEditText, so callers use that class's API without casting; no
   * field here is bound to the view model.
   */
  @NonNull
  public final CustomEditText etCashExpenseLimit;

  @NonNull
  public final CustomEditText etCrAccountHead;

  @NonNull
  public final CustomEditText etDopOpening;

  @NonNull
  public final CustomEditText etDrAccountHead;

  @NonNull
  public final CustomEditText etEffectiveDate;

  @NonNull
  public final CustomEditText etFiscalyear;

  @NonNull
  public final CustomEditText etOpeningbalance;

  @NonNull
  public final CustomEditText etPaymentMode;

  /**
   * Each icon reference is final and fixed at construction, so changing what an icon shows means
   * changing the view's content, not the field.
   */
  @NonNull
  public final ImageView ivAddDop;

  @NonNull
  public final ImageView ivCashExpenseLimit;

  @NonNull
  public final ImageView ivCheckerApprove;

  @NonNull
  public final ImageView ivCrAccountHead;

  @NonNull
  public final ImageView ivDocumentRef;

  @NonNull
  public final ImageView ivDop;

  @NonNull
  public final ImageView ivDrAccountHead;

  @NonNull
  public final ImageView ivEffectiveDate;

  @NonNull
  public final ImageView ivFiscalyear;

  @NonNull
  public final ImageView ivOpeningbalance;

  @NonNull
  public final ImageView ivPaymentMode;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSupplier;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout linearApprove;

  @NonNull
  public final LinearLayout linearChekerApprove;

  @NonNull
  public final LinearLayout llDop;

  @NonNull
  public final LinearLayout llPaymentMode;

  /**
   * No method here shows or hides the progress bar; its visibility is whatever the layout and the
   * callers set.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbDeactive;

  /**
   * rvDop is typed as a RelativeLayout, so it offers only container methods; the only RecyclerView
   * field here is rvTransactionStatus.
   */
  @NonNull
  public final RelativeLayout rvDop;

  /**
   * This class sets no adapter, so the list shows no rows until a caller supplies one.
   */
  @NonNull
  public final RecyclerView rvTransactionStatus;

  /**
   * The switch's checked state is neither read nor written in this class.
   */
  @NonNull
  public final SwitchCompat switchNetBalance;

  /**
   * The text views use CustomTextView, and their text is never set here, so it comes from the
   * layout or from callers.
   */
  @NonNull
  public final CustomTextView tvCashExpenseLimit;

  @NonNull
  public final CustomTextView tvCashbookApprove;

  @NonNull
  public final CustomTextView tvCashbookCheckerApprove;

  @NonNull
  public final CustomTextView tvCashbookingactive;

  @NonNull
  public final CustomTextView tvCrAccountHead;

  @NonNull
  public final CustomTextView tvDocumentPdf;

  @NonNull
  public final CustomTextView tvDocumentRef;

  @NonNull
  public final CustomTextView tvDop;

  @NonNull
  public final CustomTextView tvDrAccountHead;

  @NonNull
  public final CustomTextView tvEffectiveDate;

  @NonNull
  public final CustomTextView tvFiscalYear;

  @NonNull
  public final CustomTextView tvOpeningbalance;

  @NonNull
  public final CustomTextView tvPaymentMode;

  @NonNull
  public final CustomTextView tvTransactionStatus;

  /**
   * Written only through the subclass's setViewModel and null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected OpeningBalanceViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the field declarations, and each is stored in its
   * matching field; a subclass that passes two views of the same type in swapped order would fill
   * the wrong fields without any compile error.
   */
  protected FragmentOpeningBalanceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chkApproveChecker, CheckBox chkApproveCheckerNo,
      CheckBox chkApproveCheckerYes, CustomEditText etCashExpenseLimit,
      CustomEditText etCrAccountHead, CustomEditText etDopOpening, CustomEditText etDrAccountHead,
      CustomEditText etEffectiveDate, CustomEditText etFiscalyear, CustomEditText etOpeningbalance,
      CustomEditText etPaymentMode, ImageView ivAddDop, ImageView ivCashExpenseLimit,
      ImageView ivCheckerApprove, ImageView ivCrAccountHead, ImageView ivDocumentRef,
      ImageView ivDop, ImageView ivDrAccountHead, ImageView ivEffectiveDate,
      ImageView ivFiscalyear, ImageView ivOpeningbalance, ImageView ivPaymentMode,
      ImageView ivRemove, ImageView ivSupplier, ImageView ivUpload, LinearLayout linearApprove,
      LinearLayout linearChekerApprove, LinearLayout llDop, LinearLayout llPaymentMode,
      ProgressBar progressBar, RadioGroup radioGroup, RadioButton rbActive, RadioButton rbDeactive,
      RelativeLayout rvDop, RecyclerView rvTransactionStatus, SwitchCompat switchNetBalance,
      CustomTextView tvCashExpenseLimit, CustomTextView tvCashbookApprove,
      CustomTextView tvCashbookCheckerApprove, CustomTextView tvCashbookingactive,
      CustomTextView tvCrAccountHead, CustomTextView tvDocumentPdf, CustomTextView tvDocumentRef,
      CustomTextView tvDop, CustomTextView tvDrAccountHead, CustomTextView tvEffectiveDate,
      CustomTextView tvFiscalYear, CustomTextView tvOpeningbalance, CustomTextView tvPaymentMode,
      CustomTextView tvTransactionStatus) {
    // The parent constructor must run first, as Java requires, and receives the component, the
    // root view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkApproveChecker = chkApproveChecker;
    this.chkApproveCheckerNo = chkApproveCheckerNo;
    this.chkApproveCheckerYes = chkApproveCheckerYes;
    this.etCashExpenseLimit = etCashExpenseLimit;
    this.etCrAccountHead = etCrAccountHead;
    this.etDopOpening = etDopOpening;
    this.etDrAccountHead = etDrAccountHead;
    this.etEffectiveDate = etEffectiveDate;
    this.etFiscalyear = etFiscalyear;
    this.etOpeningbalance = etOpeningbalance;
    this.etPaymentMode = etPaymentMode;
    this.ivAddDop = ivAddDop;
    this.ivCashExpenseLimit = ivCashExpenseLimit;
    this.ivCheckerApprove = ivCheckerApprove;
    this.ivCrAccountHead = ivCrAccountHead;
    this.ivDocumentRef = ivDocumentRef;
    this.ivDop = ivDop;
    this.ivDrAccountHead = ivDrAccountHead;
    this.ivEffectiveDate = ivEffectiveDate;
    this.ivFiscalyear = ivFiscalyear;
    this.ivOpeningbalance = ivOpeningbalance;
    this.ivPaymentMode = ivPaymentMode;
    this.ivRemove = ivRemove;
    this.ivSupplier = ivSupplier;
    this.ivUpload = ivUpload;
    this.linearApprove = linearApprove;
    this.linearChekerApprove = linearChekerApprove;
    this.llDop = llDop;
    this.llPaymentMode = llPaymentMode;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.rbActive = rbActive;
    this.rbDeactive = rbDeactive;
    this.rvDop = rvDop;
    this.rvTransactionStatus = rvTransactionStatus;
    this.switchNetBalance = switchNetBalance;
    this.tvCashExpenseLimit = tvCashExpenseLimit;
    this.tvCashbookApprove = tvCashbookApprove;
    this.tvCashbookCheckerApprove = tvCashbookCheckerApprove;
    this.tvCashbookingactive = tvCashbookingactive;
    this.tvCrAccountHead = tvCrAccountHead;
    this.tvDocumentPdf = tvDocumentPdf;
    this.tvDocumentRef = tvDocumentRef;
    this.tvDop = tvDop;
    this.tvDrAccountHead = tvDrAccountHead;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvFiscalYear = tvFiscalYear;
    this.tvOpeningbalance = tvOpeningbalance;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  public abstract void setViewModel(@Nullable OpeningBalanceViewModel viewModel);

  @Nullable
  public OpeningBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOpeningBalanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the component-taking overload, so both share
    // one inflation call; when attachToRoot is true, LayoutInflater adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpeningBalanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the generic result of inflateInternal to this binding type, using the
    // fragment_opening_balance_edit layout id.
    return ViewDataBinding.<FragmentOpeningBalanceEditBinding>inflateInternal(inflater, R.layout.fragment_opening_balance_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpeningBalanceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against a container and
    // the root is not attached, so the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpeningBalanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpeningBalanceEditBinding>inflateInternal(inflater, R.layout.fragment_opening_balance_edit, null, false, component);
  }

  public static FragmentOpeningBalanceEditBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one; the view should come
    // from the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpeningBalanceEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returned a binding created for this layout id.
    return (FragmentOpeningBalanceEditBinding)bind(component, view, R.layout.fragment_opening_balance_edit);
  }
}
