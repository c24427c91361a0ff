/*
 * Holds typed references to the views of the add-user screen and one bindable AddUserViewModel,
 * and offers static factories that inflate the fragment_add_user layout or bind a view already
 * built from it. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * hands off to ViewDataBinding.inflateInternal or ViewDataBinding.bind. FragmentAddUserBindingImpl
 * supplies setViewModel and stores the value in mViewModel, which getViewModel reads back. The
 * view fields are fixed once the constructor returns; only the view model can change afterwards.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomButton;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.AddUserViewModel;

/**
 * Abstract: setViewModel and the change tracking come from FragmentAddUserBindingImpl, while this
 * class keeps the view fields and the layout lookup shared by every caller.
 */
public abstract class FragmentAddUserBinding extends ViewDataBinding {
  /**
   * The view fields are in alphabetical order, and the constructor takes its parameters in exactly
   * that order, so a new view must be added at the same position in both or the wrong view lands
   * in a field.
   */
  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CheckBox chkShowYourTrx;

  @NonNull
  public final CustomEditText etDefualtMenuAppSide;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etHelp;

  @NonNull
  public final CustomEditText etInstruction;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomEditText etParentBranch;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etPhoneNumber;

  @NonNull
  public final CustomEditText etSubBranches;

  @NonNull
  public final CustomEditText etTrxStatus;

  @NonNull
  public final CustomEditText etTrxType;

  @NonNull
  public final ImageView ivDefualtMenuAppSide;

  @NonNull
  public final ImageView ivParentBranch;

  @NonNull
  public final ImageView ivSubBranches;

  @NonNull
  public final ImageView ivTrxStatus;

  @NonNull
  public final ImageView ivTrxType;

  @NonNull
  public final LinearLayout llDefualtMenuAppSide;

  @NonNull
  public final LinearLayout llParentBranch;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRahebarMobileNo;

  @NonNull
  public final LinearLayout llSaveCancel;

  @NonNull
  public final LinearLayout llSubBranches;

  @NonNull
  public final LinearLayout llTrxStatus;

  @NonNull
  public final LinearLayout llTrxType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollCDB;

  @NonNull
  public final SwitchCompat switchOTP;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final CustomTextView tvDefualtMenuAppSide;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvFirstName;

  @NonNull
  public final CustomTextView tvLastName;

  @NonNull
  public final CustomTextView tvParentBranch;

  @NonNull
  public final CustomTextView tvPassword;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvShowHide;

  @NonNull
  public final CustomTextView tvSubBranches;

  @NonNull
  public final CustomTextView tvTrxStatus;

  @NonNull
  public final CustomTextView tvTrxType;

  @Bindable
  protected AddUserViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register;
   * FragmentAddUserBindingImpl passes 1, for the view model's isLoading flag. The views arrive
   * already cast by the caller, and this constructor only stores them.
   */
  protected FragmentAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnCancel, CustomButton btnSave, CheckBox chkShowYourTrx,
      CustomEditText etDefualtMenuAppSide, CustomEditText etEmail, CustomEditText etFirstName,
      CustomEditText etHelp, CustomEditText etInstruction, CustomEditText etLastName,
      CustomEditText etParentBranch, CustomEditText etPassword, CustomEditText etPhoneNumber,
      CustomEditText etSubBranches, CustomEditText etTrxStatus, CustomEditText etTrxType,
      ImageView ivDefualtMenuAppSide, ImageView ivParentBranch, ImageView ivSubBranches,
      ImageView ivTrxStatus, ImageView ivTrxType, LinearLayout llDefualtMenuAppSide,
      LinearLayout llParentBranch, LinearLayout llPassword, LinearLayout llRahebarMobileNo,
      LinearLayout llSaveCancel, LinearLayout llSubBranches, LinearLayout llTrxStatus,
      LinearLayout llTrxType, ProgressBar progressBar, ScrollView scrollCDB, SwitchCompat switchOTP,
      SwitchCompat switchStatus, CustomTextView tvDefualtMenuAppSide, CustomTextView tvEmail,
      CustomTextView tvFirstName, CustomTextView tvLastName, CustomTextView tvParentBranch,
      CustomTextView tvPassword, CustomTextView tvPhoneNumber, CustomTextView tvShowHide,
      CustomTextView tvSubBranches, CustomTextView tvTrxStatus, CustomTextView tvTrxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chkShowYourTrx = chkShowYourTrx;
    this.etDefualtMenuAppSide = etDefualtMenuAppSide;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHelp = etHelp;
    this.etInstruction = etInstruction;
    this.etLastName = etLastName;
    this.etParentBranch = etParentBranch;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etSubBranches = etSubBranches;
    this.etTrxStatus = etTrxStatus;
    this.etTrxType = etTrxType;
    this.ivDefualtMenuAppSide = ivDefualtMenuAppSide;
    this.ivParentBranch = ivParentBranch;
    this.ivSubBranches = ivSubBranches;
    this.ivTrxStatus = ivTrxStatus;
    this.ivTrxType = ivTrxType;
    this.llDefualtMenuAppSide = llDefualtMenuAppSide;
    this.llParentBranch = llParentBranch;
    this.llPassword = llPassword;
    this.llRahebarMobileNo = llRahebarMobileNo;
    this.llSaveCancel = llSaveCancel;
    this.llSubBranches = llSubBranches;
    this.llTrxStatus = llTrxStatus;
    this.llTrxType = llTrxType;
    this.progressBar = progressBar;
    this.scrollCDB = scrollCDB;
    this.switchOTP = switchOTP;
    this.switchStatus = switchStatus;
    this.tvDefualtMenuAppSide = tvDefualtMenuAppSide;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvParentBranch = tvParentBranch;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShowHide = tvShowHide;
    this.tvSubBranches = tvSubBranches;
    this.tvTrxStatus = tvTrxStatus;
    this.tvTrxType = tvTrxType;
  }

  /**
   * Abstract so that the implementation can mark its own dirty bit and request a rebind;
   * FragmentAddUserBindingImpl sets bit 0x2.
   */
  public abstract void setViewModel(@Nullable AddUserViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public AddUserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default component, then goes through the four-argument overload; when
   * attachToRoot is true, the inflated layout is also added to root.
   */
  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility This method is deprecated and is not intended to be called.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *             DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing component through lets a caller-supplied DataBindingComponent reach the binding; a
    // null component is accepted here.
    return ViewDataBinding.<FragmentAddUserBinding>inflateInternal(inflater, R.layout.fragment_add_user, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree: the two-argument overload passes null as the parent and false for
   * attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility This method is deprecated and is not intended to be called.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the attaching overload, with no parent and no attachment.
    return ViewDataBinding.<FragmentAddUserBinding>inflateInternal(inflater, R.layout.fragment_add_user, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component, instead
   * of inflating a new one.
   */
  public static FragmentAddUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility This method is deprecated and is not intended to be called.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentAddUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast; the layout id tells it which
    // binding to build for view.
    return (FragmentAddUserBinding)bind(component, view, R.layout.fragment_add_user);
  }
}
