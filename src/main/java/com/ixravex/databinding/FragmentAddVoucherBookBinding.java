/*
 * Holds typed references to the views of the add-voucher-book screen and a bindable
 * VoucherBookViewModel, with static factories that inflate the fragment_add_voucher_book layout or
 * bind an existing view. Factories without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind. setViewModel is left abstract for
 * a subclass, while getViewModel reads back mViewModel.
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
import com.ixravex.viewModel.VoucherBookViewModel;

/**
 * Abstract: a subclass supplies setViewModel, while this class keeps the view fields and the
 * layout lookup.
 */
public abstract class FragmentAddVoucherBookBinding extends ViewDataBinding {
  /**
   * The view fields are in alphabetical order, and the constructor takes its parameters in exactly
   * that order, so a new view must be added at the same position in both.
   */
  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomEditText etBookName;

  @NonNull
  public final CustomEditText etBookType;

  @NonNull
  public final CustomEditText etTrxType;

  @NonNull
  public final ImageView ivBookType;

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
  public final SwitchCompat switchIsLedgerUpdate;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final CustomTextView tvBookName;

  @NonNull
  public final CustomTextView tvBookType;

  @NonNull
  public final CustomTextView tvTrxType;

  @Bindable
  protected VoucherBookViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observables a subclass may
   * register; the views are only stored here.
   */
  protected FragmentAddVoucherBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnCancel, CustomButton btnSave,
      CustomEditText etBookName, CustomEditText etBookType, CustomEditText etTrxType,
      ImageView ivBookType, ImageView ivTrxType, LinearLayout llAccountGroup,
      LinearLayout llSaveCancel, LinearLayout llTrxType, ProgressBar progressBar,
      ScrollView scrollCDB, SwitchCompat switchIsLedgerUpdate, SwitchCompat switchStatus,
      CustomTextView tvBookName, CustomTextView tvBookType, CustomTextView tvTrxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etBookName = etBookName;
    this.etBookType = etBookType;
    this.etTrxType = etTrxType;
    this.ivBookType = ivBookType;
    this.ivTrxType = ivTrxType;
    this.llAccountGroup = llAccountGroup;
    this.llSaveCancel = llSaveCancel;
    this.llTrxType = llTrxType;
    this.progressBar = progressBar;
    this.scrollCDB = scrollCDB;
    this.switchIsLedgerUpdate = switchIsLedgerUpdate;
    this.switchStatus = switchStatus;
    this.tvBookName = tvBookName;
    this.tvBookType = tvBookType;
    this.tvTrxType = tvTrxType;
  }

  /**
   * Abstract so that the subclass can mark its own pending-update state when the model changes.
   */
  public abstract void setViewModel(@Nullable VoucherBookViewModel viewModel);

  /**
   * Returns the model that setViewModel last stored, or null before any call.
   */
  @Nullable
  public VoucherBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and forwards; when attachToRoot is true, the inflated layout is
   * also added to root.
   */
  @NonNull
  public static FragmentAddVoucherBookBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAddVoucherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component through; a null component is accepted here.
    return ViewDataBinding.<FragmentAddVoucherBookBinding>inflateInternal(inflater, R.layout.fragment_add_voucher_book, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAddVoucherBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility This method is deprecated and is not intended to be called.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddVoucherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and no attachment.
    return ViewDataBinding.<FragmentAddVoucherBookBinding>inflateInternal(inflater, R.layout.fragment_add_voucher_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentAddVoucherBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility This method is deprecated and is not intended to be called.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentAddVoucherBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast; the layout id tells it which
    // binding to build for view.
    return (FragmentAddVoucherBookBinding)bind(component, view, R.layout.fragment_add_voucher_book);
  }
}
