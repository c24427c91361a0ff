/*
 * Declares the typed handle for the add-account-group layout: one final field per named view, plus
 * a nullable AddAccountGroupViewModel slot. The static inflate and bind methods give the layout
 * resource to ViewDataBinding, which builds the concrete binding; that binding then fills these
 * fields through the protected constructor. Callers read the view fields directly and hand a model
 * to setViewModel, whose concrete override stores it and schedules a rebind; getViewModel reads
 * the same field back.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixravex.viewModel.AddAccountGroupViewModel;

public abstract class FragmentAddAccountGroupBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomEditText etAccountGroup;

  @NonNull
  public final CustomEditText etParentAccountGroup;

  @NonNull
  public final CustomEditText etTrxType;

  @NonNull
  public final ImageView ivDrAccountHead;

  @NonNull
  public final ImageView ivTrxType;

  @NonNull
  public final LinearLayout llAccountGroup;

  @NonNull
  public final LinearLayout llSaveCancel;

  @NonNull
  public final LinearLayout llTrxType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollCDB;

  @NonNull
  public final SwitchCompat switchLedgerRestriction;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final CustomTextView tvAccountGroup;

  @NonNull
  public final CustomTextView tvParentAccountGroup;

  @NonNull
  public final CustomTextView tvTrxType;

  /**
   * Stays null until setViewModel assigns it, so getViewModel can return null before then.
   */
  @Bindable
  protected AddAccountGroupViewModel mViewModel;

  /**
   * Only the concrete subclass calls this, after it has looked the views up. _localFieldCount
   * tells ViewDataBinding how many observables the subclass will track; the subclass in this
   * document passes 1, for the loading flag.
   */
  protected FragmentAddAccountGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnCancel, CustomButton btnSave, CustomEditText etAccountGroup,
      CustomEditText etParentAccountGroup, CustomEditText etTrxType, ImageView ivDrAccountHead,
      ImageView ivTrxType, LinearLayout llAccountGroup, LinearLayout llSaveCancel,
      LinearLayout llTrxType, ProgressBar progressBar, ScrollView scrollCDB,
      SwitchCompat switchLedgerRestriction, SwitchCompat switchStatus,
      CustomTextView tvAccountGroup, CustomTextView tvParentAccountGroup,
      CustomTextView tvTrxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAccountGroup = etAccountGroup;
    this.etParentAccountGroup = etParentAccountGroup;
    this.etTrxType = etTrxType;
    this.ivDrAccountHead = ivDrAccountHead;
    this.ivTrxType = ivTrxType;
    this.llAccountGroup = llAccountGroup;
    this.llSaveCancel = llSaveCancel;
    this.llTrxType = llTrxType;
    this.progressBar = progressBar;
    this.scrollCDB = scrollCDB;
    this.switchLedgerRestriction = switchLedgerRestriction;
    this.switchStatus = switchStatus;
    this.tvAccountGroup = tvAccountGroup;
    this.tvParentAccountGroup = tvParentAccountGroup;
    this.tvTrxType = tvTrxType;
  }

  /**
   * Abstract so the concrete binding can pair storing the model with its own dirty-flag and rebind
   * handling.
   */
  public abstract void setViewModel(@Nullable AddAccountGroupViewModel viewModel);

  @Nullable
  public AddAccountGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app installs
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root and returns its binding; with
    // attachToRoot false the new view is not added to root.
    return ViewDataBinding.<FragmentAddAccountGroupBinding>inflateInternal(inflater, R.layout.fragment_add_account_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAccountGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view gets no layout params from a container until
    // someone adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddAccountGroupBinding>inflateInternal(inflater, R.layout.fragment_add_account_group, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAddAccountGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAccountGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by layout id and returns a plain ViewDataBinding, so the cast narrows
    // it to this type.
    return (FragmentAddAccountGroupBinding)bind(component, view, R.layout.fragment_add_account_group);
  }
}
