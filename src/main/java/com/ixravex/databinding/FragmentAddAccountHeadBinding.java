/*
 * Declares the typed handle for the add-account-head layout: 28 final view fields, from buttons
 * and text inputs to five switches, plus a nullable AddAccountHeadViewModel slot. The static
 * inflate and bind methods give R.layout.fragment_add_account_head to ViewDataBinding, which
 * creates the concrete binding. That binding looks the views up and fills these fields through the
 * protected constructor. The code that owns the screen reads the fields directly and passes a
 * model to setViewModel, which getViewModel reads back.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixravex.viewModel.AddAccountHeadViewModel;

public abstract class FragmentAddAccountHeadBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomEditText etAccountHead;

  @NonNull
  public final CustomEditText etAgentType;

  @NonNull
  public final CustomEditText etCashLimit;

  @NonNull
  public final CustomEditText etDrAccountHead;

  @NonNull
  public final CustomEditText etMainBranch;

  @NonNull
  public final CustomEditText etTrxType;

  @NonNull
  public final ImageView ivAgentType;

  @NonNull
  public final ImageView ivDrAccountHead;

  @NonNull
  public final ImageView ivMainBranch;

  @NonNull
  public final ImageView ivTrxType;

  @NonNull
  public final LinearLayout llAccountHead;

  @NonNull
  public final LinearLayout llMainBranch;

  @NonNull
  public final LinearLayout llSaveCancel;

  @NonNull
  public final LinearLayout llTrxType;

  /**
   * Typed as a CustomTextView, so only text-view methods are reachable through this field.
   */
  @NonNull
  public final CustomTextView rvMainBranch;

  @NonNull
  public final ScrollView scrollCDB;

  @NonNull
  public final SwitchCompat switchIsDefault;

  @NonNull
  public final SwitchCompat switchLedgerRestriction;

  @NonNull
  public final SwitchCompat switchLimitCheck;

  @NonNull
  public final SwitchCompat switchPartLedgerAct;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final CustomTextView tvAccountHead;

  @NonNull
  public final CustomTextView tvAgentType;

  @NonNull
  public final CustomTextView tvDrAccountHead;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvTrxType;

  /**
   * Null until setViewModel assigns it.
   */
  @Bindable
  protected AddAccountHeadViewModel mViewModel;

  /**
   * Only the concrete subclass calls this, after it has found each view. Arguments must arrive in
   * exactly this order: many share a type, such as the six CustomEditText and the five
   * SwitchCompat, so a swap would still compile but would put views in the wrong fields.
   */
  protected FragmentAddAccountHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnCancel, CustomButton btnSave,
      CustomEditText etAccountHead, CustomEditText etAgentType, CustomEditText etCashLimit,
      CustomEditText etDrAccountHead, CustomEditText etMainBranch, CustomEditText etTrxType,
      ImageView ivAgentType, ImageView ivDrAccountHead, ImageView ivMainBranch,
      ImageView ivTrxType, LinearLayout llAccountHead, LinearLayout llMainBranch,
      LinearLayout llSaveCancel, LinearLayout llTrxType, CustomTextView rvMainBranch,
      ScrollView scrollCDB, SwitchCompat switchIsDefault, SwitchCompat switchLedgerRestriction,
      SwitchCompat switchLimitCheck, SwitchCompat switchPartLedgerAct, SwitchCompat switchStatus,
      CustomTextView tvAccountHead, CustomTextView tvAgentType, CustomTextView tvDrAccountHead,
      CustomTextView tvEmail, CustomTextView tvTrxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAccountHead = etAccountHead;
    this.etAgentType = etAgentType;
    this.etCashLimit = etCashLimit;
    this.etDrAccountHead = etDrAccountHead;
    this.etMainBranch = etMainBranch;
    this.etTrxType = etTrxType;
    this.ivAgentType = ivAgentType;
    this.ivDrAccountHead = ivDrAccountHead;
    this.ivMainBranch = ivMainBranch;
    this.ivTrxType = ivTrxType;
    this.llAccountHead = llAccountHead;
    this.llMainBranch = llMainBranch;
    this.llSaveCancel = llSaveCancel;
    this.llTrxType = llTrxType;
    this.rvMainBranch = rvMainBranch;
    this.scrollCDB = scrollCDB;
    this.switchIsDefault = switchIsDefault;
    this.switchLedgerRestriction = switchLedgerRestriction;
    this.switchLimitCheck = switchLimitCheck;
    this.switchPartLedgerAct = switchPartLedgerAct;
    this.switchStatus = switchStatus;
    this.tvAccountHead = tvAccountHead;
    this.tvAgentType = tvAgentType;
    this.tvDrAccountHead = tvDrAccountHead;
    this.tvEmail = tvEmail;
    this.tvTrxType = tvTrxType;
  }

  /**
   * Implemented by the concrete binding, which here only stores the reference.
   */
  public abstract void setViewModel(@Nullable AddAccountHeadViewModel viewModel);

  @Nullable
  public AddAccountHeadViewModel getViewModel() {
    // Returns whatever was last set, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddAccountHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccountHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and builds its binding; attachToRoot false
    // leaves the new view unattached, for the caller to add later.
    return ViewDataBinding.<FragmentAddAccountHeadBinding>inflateInternal(inflater, R.layout.fragment_add_account_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAccountHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccountHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddAccountHeadBinding>inflateInternal(inflater, R.layout.fragment_add_account_head, null, false, component);
  }

  public static FragmentAddAccountHeadBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAccountHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result and relies on the view having come from this layout.
    return (FragmentAddAccountHeadBinding)bind(component, view, R.layout.fragment_add_account_head);
  }
}
