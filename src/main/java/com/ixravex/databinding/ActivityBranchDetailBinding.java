/*
 * Holds typed references to the views of the branch detail layout and the BranchDetailViewModel
 * they display, and provides static factories that either inflate that layout or attach to a view
 * already built from it. Every view reference is a public final field set once in the constructor,
 * so it stays fixed for the life of the binding. The subclass supplies setViewModel and the work
 * of pushing model values into the views. The inflate and bind factories hand
 * R.layout.activity_branch_detail to ViewDataBinding, and the library uses that id to create the
 * matching subclass instance.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.ixravex.R;
import com.ixravex.customViews.CustomButton;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.BranchDetailViewModel;

/**
 * The class is abstract because it declares setViewModel without a body, so callers reach an
 * instance only through the static inflate and bind methods below.
 */
public abstract class ActivityBranchDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnAddBranch;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnCancelTop;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomButton btnSaveTop;

  @NonNull
  public final CheckBox cbAddBranchMaster;

  @NonNull
  public final LinearLayout chkParent;

  @NonNull
  public final CustomEditText etBranchAddress;

  @NonNull
  public final CustomEditText etBranchAssign;

  @NonNull
  public final CustomEditText etBranchCity;

  @NonNull
  public final CustomEditText etBranchContact;

  @NonNull
  public final CustomEditText etBranchCountry;

  @NonNull
  public final CustomEditText etBranchId1;

  @NonNull
  public final CustomEditText etBranchId2;

  @NonNull
  public final CustomEditText etBranchId3;

  @NonNull
  public final CustomEditText etBranchId4;

  @NonNull
  public final CustomEditText etBranchIncharge;

  @NonNull
  public final CustomEditText etBranchName;

  @NonNull
  public final CustomEditText etBranchPinCode;

  @NonNull
  public final CustomEditText etBranchState;

  @NonNull
  public final CustomEditText etLandLineNumber;

  @NonNull
  public final CustomEditText etRahebarMobileNo;

  @NonNull
  public final CustomEditText etRahebarName;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final ImageView ivBranchContact;

  @NonNull
  public final ImageView ivContactBranch;

  @NonNull
  public final ImageView ivRahebar;

  @NonNull
  public final LinearLayout linearAssignBranch;

  @NonNull
  public final LinearLayout llBranchContact;

  @NonNull
  public final LinearLayout llBranchIncharge;

  @NonNull
  public final LinearLayout llRahebar;

  @NonNull
  public final LinearLayout llRahebarPhone;

  @NonNull
  public final LinearLayout llSaveCancel;

  @NonNull
  public final LinearLayout llSaveCancelTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat switchBranch;

  @NonNull
  public final CustomTextView tvAddBranchMaster;

  @NonNull
  public final TextView tvAssignBranch;

  @NonNull
  public final CustomTextView tvBranchAddress;

  @NonNull
  public final CustomTextView tvBranchAssign;

  /**
   * Despite the tv prefix, this field is a CountryCodePicker and not a text label, so code that
   * reads or sets it must use the picker's own API.
   */
  @NonNull
  public final CountryCodePicker tvBranchCode;

  @NonNull
  public final CustomTextView tvBranchContact;

  @NonNull
  public final CustomTextView tvBranchId;

  @NonNull
  public final CustomTextView tvBranchIncharge;

  @NonNull
  public final CustomTextView tvBranchList;

  @NonNull
  public final CustomTextView tvBranchName;

  @NonNull
  public final CustomTextView tvCity;

  /**
   * This is also a CountryCodePicker, like tvBranchCode, even though its name starts with tv.
   */
  @NonNull
  public final CountryCodePicker tvCodeBranch;

  @NonNull
  public final CustomTextView tvCountry;

  @NonNull
  public final CustomTextView tvLandLineNumber;

  @NonNull
  public final CustomTextView tvPinCode;

  @NonNull
  public final CustomTextView tvRahebar;

  @NonNull
  public final CustomTextView tvRahebarPhone;

  @NonNull
  public final CustomTextView tvShortCode;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It is protected so the
   * subclass can set it, and it stays null until a view model is supplied.
   */
  @Bindable
  protected BranchDetailViewModel mViewModel;

  /**
   * The view arguments are positional and must arrive in exactly this order, because the subclass
   * passes them from its mapped bindings array. If two arguments of the same type were swapped,
   * the wrong views would be wired with no error. _localFieldCount tells ViewDataBinding how many
   * observable slots the subclass will register.
   */
  protected ActivityBranchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnAddBranch, CustomButton btnCancel, CustomButton btnCancelTop,
      CustomButton btnSave, CustomButton btnSaveTop, CheckBox cbAddBranchMaster,
      LinearLayout chkParent, CustomEditText etBranchAddress, CustomEditText etBranchAssign,
      CustomEditText etBranchCity, CustomEditText etBranchContact, CustomEditText etBranchCountry,
      CustomEditText etBranchId1, CustomEditText etBranchId2, CustomEditText etBranchId3,
      CustomEditText etBranchId4, CustomEditText etBranchIncharge, CustomEditText etBranchName,
      CustomEditText etBranchPinCode, CustomEditText etBranchState, CustomEditText etLandLineNumber,
      CustomEditText etRahebarMobileNo, CustomEditText etRahebarName, FrameLayout frameUser,
      ImageView ivBranchContact, ImageView ivContactBranch, ImageView ivRahebar,
      LinearLayout linearAssignBranch, LinearLayout llBranchContact, LinearLayout llBranchIncharge,
      LinearLayout llRahebar, LinearLayout llRahebarPhone, LinearLayout llSaveCancel,
      LinearLayout llSaveCancelTop, ProgressBar progressBar, SwitchCompat switchBranch,
      CustomTextView tvAddBranchMaster, TextView tvAssignBranch, CustomTextView tvBranchAddress,
      CustomTextView tvBranchAssign, CountryCodePicker tvBranchCode, CustomTextView tvBranchContact,
      CustomTextView tvBranchId, CustomTextView tvBranchIncharge, CustomTextView tvBranchList,
      CustomTextView tvBranchName, CustomTextView tvCity, CountryCodePicker tvCodeBranch,
      CustomTextView tvCountry, CustomTextView tvLandLineNumber, CustomTextView tvPinCode,
      CustomTextView tvRahebar, CustomTextView tvRahebarPhone, CustomTextView tvShortCode,
      CustomTextView tvState, TextView tvSwitch) {
    // Java requires the superclass constructor to run first, and it is the step that records the
    // root view, the binding component and the observable slot count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBranch = btnAddBranch;
    this.btnCancel = btnCancel;
    this.btnCancelTop = btnCancelTop;
    this.btnSave = btnSave;
    this.btnSaveTop = btnSaveTop;
    this.cbAddBranchMaster = cbAddBranchMaster;
    this.chkParent = chkParent;
    this.etBranchAddress = etBranchAddress;
    this.etBranchAssign = etBranchAssign;
    this.etBranchCity = etBranchCity;
    this.etBranchContact = etBranchContact;
    this.etBranchCountry = etBranchCountry;
    this.etBranchId1 = etBranchId1;
    this.etBranchId2 = etBranchId2;
    this.etBranchId3 = etBranchId3;
    this.etBranchId4 = etBranchId4;
    this.etBranchIncharge = etBranchIncharge;
    this.etBranchName = etBranchName;
    this.etBranchPinCode = etBranchPinCode;
    this.etBranchState = etBranchState;
    this.etLandLineNumber = etLandLineNumber;
    this.etRahebarMobileNo = etRahebarMobileNo;
    this.etRahebarName = etRahebarName;
    this.frameUser = frameUser;
    this.ivBranchContact = ivBranchContact;
    this.ivContactBranch = ivContactBranch;
    this.ivRahebar = ivRahebar;
    this.linearAssignBranch = linearAssignBranch;
    this.llBranchContact = llBranchContact;
    this.llBranchIncharge = llBranchIncharge;
    this.llRahebar = llRahebar;
    this.llRahebarPhone = llRahebarPhone;
    this.llSaveCancel = llSaveCancel;
    this.llSaveCancelTop = llSaveCancelTop;
    this.progressBar = progressBar;
    this.switchBranch = switchBranch;
    this.tvAddBranchMaster = tvAddBranchMaster;
    this.tvAssignBranch = tvAssignBranch;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchAssign = tvBranchAssign;
    this.tvBranchCode = tvBranchCode;
    this.tvBranchContact = tvBranchContact;
    this.tvBranchId = tvBranchId;
    this.tvBranchIncharge = tvBranchIncharge;
    this.tvBranchList = tvBranchList;
    this.tvBranchName = tvBranchName;
    this.tvCity = tvCity;
    this.tvCodeBranch = tvCodeBranch;
    this.tvCountry = tvCountry;
    this.tvLandLineNumber = tvLandLineNumber;
    this.tvPinCode = tvPinCode;
    this.tvRahebar = tvRahebar;
    this.tvRahebarPhone = tvRahebarPhone;
    this.tvShortCode = tvShortCode;
    this.tvState = tvState;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so the views refresh only
   * after that pending binding runs.
   */
  public abstract void setViewModel(@Nullable BranchDetailViewModel viewModel);

  /**
   * Returns null before any view model has been set, or after null has been set, so callers must
   * check the result.
   */
  @Nullable
  public BranchDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true, the inflated
   * layout is added to root, following the usual LayoutInflater contract.
   */
  @NonNull
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. The layout id passed here is what lets the
   * library construct the right concrete binding.
   */
  @NonNull
  @Deprecated
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchDetailBinding>inflateInternal(inflater, R.layout.activity_branch_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view group. The result is not attached to anything and is not measured
   * against a parent.
   */
  @NonNull
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot means the caller must add
    // binding.getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityBranchDetailBinding>inflateInternal(inflater, R.layout.activity_branch_detail, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_branch_detail without data binding. It uses
   * the default component.
   */
  public static ActivityBranchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, and the cast narrows it to this
    // class. The layout id is what selects the binding class that is built for the view.
    return (ActivityBranchDetailBinding)bind(component, view, R.layout.activity_branch_detail);
  }
}
