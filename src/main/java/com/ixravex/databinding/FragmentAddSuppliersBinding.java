/*
 * Holds typed references to the views of the fragment_add_suppliers layout, plus the bindable
 * AddSuppliersViewModel slot shared with the subclass that implements setViewModel. The static
 * inflate and bind methods are the entry points. Each of them ends in a ViewDataBinding call that
 * is given R.layout.fragment_add_suppliers and either a caller-supplied component or
 * DataBindingUtil's default one, and each returns a binding with its views already assigned.
 * Callers then pass a view model through setViewModel and can read it back with getViewModel,
 * which returns null until one is set.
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
import com.ixravex.viewModel.AddSuppliersViewModel;

/**
 * Abstract because setViewModel and the work of pushing view-model state onto the views are left
 * to a subclass; this class only stores the view references and the view-model field.
 */
public abstract class FragmentAddSuppliersBinding extends ViewDataBinding {
  /**
   * Every view field is final, annotated non-null, and assigned once in the constructor from a
   * parameter in the same order as declared here. Adding a view therefore needs a field, a
   * constructor parameter and an assignment kept in step.
   */
  @NonNull
  public final CustomButton btnSave;

  /**
   * The et fields are CustomEditText inputs. The subclass locks some of them through setEnabled
   * and others through focusability whenever the view model's editable flag is re-read.
   */
  @NonNull
  public final CustomEditText etCity;

  @NonNull
  public final CustomEditText etContactEmail;

  @NonNull
  public final CustomEditText etContactName;

  @NonNull
  public final CustomEditText etContactPhone;

  @NonNull
  public final CustomEditText etCountry;

  @NonNull
  public final CustomEditText etFullAddress;

  @NonNull
  public final CustomEditText etGSTNumber;

  @NonNull
  public final CustomEditText etMainBranch;

  @NonNull
  public final CustomEditText etPANCard;

  @NonNull
  public final CustomEditText etPincode;

  @NonNull
  public final CustomEditText etRepAgentType;

  @NonNull
  public final CustomEditText etRepType;

  @NonNull
  public final CustomEditText etState;

  @NonNull
  public final CustomEditText etTANNumber;

  @NonNull
  public final CustomEditText etWebsite;

  /**
   * Of the image views, ivGSTNumber, ivLogoUploader, ivTANNumber and ivUploadPanCard have their
   * clickability tied to the editable flag by the subclass; the others are only held as
   * references.
   */
  @NonNull
  public final ImageView ivDocumentRef;

  @NonNull
  public final ImageView ivGSTNum;

  @NonNull
  public final ImageView ivGSTNumber;

  @NonNull
  public final ImageView ivLogoImg;

  @NonNull
  public final ImageView ivLogoUploader;

  @NonNull
  public final ImageView ivTANNum;

  @NonNull
  public final ImageView ivTANNumber;

  @NonNull
  public final ImageView ivUploadPanCard;

  /**
   * These LinearLayout containers receive no bound state from the subclass, so any show/hide of
   * them has to be done by the caller.
   */
  @NonNull
  public final LinearLayout llCheckName;

  @NonNull
  public final LinearLayout llOfficeBranch;

  @NonNull
  public final LinearLayout llRepAgent;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSubscribed;

  /**
   * The subclass makes this VISIBLE while the view model's loading flag is true and GONE
   * otherwise, including when no view model is set.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollAddSupplier;

  /**
   * swCheckName and swSubScribed become unclickable when the editable flag is false; swStatus is
   * not driven by the view model.
   */
  @NonNull
  public final SwitchCompat swCheckName;

  @NonNull
  public final SwitchCompat swStatus;

  @NonNull
  public final SwitchCompat swSubScribed;

  /**
   * The tv label fields are referenced only; nothing in the subclass changes their text or state.
   */
  @NonNull
  public final CustomTextView tvCheckName;

  @NonNull
  public final CustomTextView tvCity;

  @NonNull
  public final CustomTextView tvContactEmail;

  @NonNull
  public final CustomTextView tvContactName;

  @NonNull
  public final CustomTextView tvContactPhone;

  @NonNull
  public final CustomTextView tvCountry;

  @NonNull
  public final CustomTextView tvFullAddress;

  @NonNull
  public final CustomTextView tvGSTNumber;

  @NonNull
  public final CustomTextView tvLogoImage;

  @NonNull
  public final CustomTextView tvMainBranch;

  @NonNull
  public final CustomTextView tvPanCard;

  @NonNull
  public final CustomTextView tvPinCode;

  @NonNull
  public final CustomTextView tvRegAgentType;

  @NonNull
  public final CustomTextView tvRegTypeText;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvSubScribed;

  @NonNull
  public final CustomTextView tvTANNumber;

  @NonNull
  public final CustomTextView tvWebsite;

  @Bindable
  protected AddSuppliersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for
   * updateRegistration; the subclass passes 2.
   */
  protected FragmentAddSuppliersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnSave, CustomEditText etCity, CustomEditText etContactEmail,
      CustomEditText etContactName, CustomEditText etContactPhone, CustomEditText etCountry,
      CustomEditText etFullAddress, CustomEditText etGSTNumber, CustomEditText etMainBranch,
      CustomEditText etPANCard, CustomEditText etPincode, CustomEditText etRepAgentType,
      CustomEditText etRepType, CustomEditText etState, CustomEditText etTANNumber,
      CustomEditText etWebsite, ImageView ivDocumentRef, ImageView ivGSTNum, ImageView ivGSTNumber,
      ImageView ivLogoImg, ImageView ivLogoUploader, ImageView ivTANNum, ImageView ivTANNumber,
      ImageView ivUploadPanCard, LinearLayout llCheckName, LinearLayout llOfficeBranch,
      LinearLayout llRepAgent, LinearLayout llStatus, LinearLayout llSubscribed,
      ProgressBar progressBar, ScrollView scrollAddSupplier, SwitchCompat swCheckName,
      SwitchCompat swStatus, SwitchCompat swSubScribed, CustomTextView tvCheckName,
      CustomTextView tvCity, CustomTextView tvContactEmail, CustomTextView tvContactName,
      CustomTextView tvContactPhone, CustomTextView tvCountry, CustomTextView tvFullAddress,
      CustomTextView tvGSTNumber, CustomTextView tvLogoImage, CustomTextView tvMainBranch,
      CustomTextView tvPanCard, CustomTextView tvPinCode, CustomTextView tvRegAgentType,
      CustomTextView tvRegTypeText, CustomTextView tvState, CustomTextView tvStatus,
      CustomTextView tvSubScribed, CustomTextView tvTANNumber, CustomTextView tvWebsite) {
    // Must come first in the constructor, so the root and binding component are registered before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etCity = etCity;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etCountry = etCountry;
    this.etFullAddress = etFullAddress;
    this.etGSTNumber = etGSTNumber;
    this.etMainBranch = etMainBranch;
    this.etPANCard = etPANCard;
    this.etPincode = etPincode;
    this.etRepAgentType = etRepAgentType;
    this.etRepType = etRepType;
    this.etState = etState;
    this.etTANNumber = etTANNumber;
    this.etWebsite = etWebsite;
    this.ivDocumentRef = ivDocumentRef;
    this.ivGSTNum = ivGSTNum;
    this.ivGSTNumber = ivGSTNumber;
    this.ivLogoImg = ivLogoImg;
    this.ivLogoUploader = ivLogoUploader;
    this.ivTANNum = ivTANNum;
    this.ivTANNumber = ivTANNumber;
    this.ivUploadPanCard = ivUploadPanCard;
    this.llCheckName = llCheckName;
    this.llOfficeBranch = llOfficeBranch;
    this.llRepAgent = llRepAgent;
    this.llStatus = llStatus;
    this.llSubscribed = llSubscribed;
    this.progressBar = progressBar;
    this.scrollAddSupplier = scrollAddSupplier;
    this.swCheckName = swCheckName;
    this.swStatus = swStatus;
    this.swSubScribed = swSubScribed;
    this.tvCheckName = tvCheckName;
    this.tvCity = tvCity;
    this.tvContactEmail = tvContactEmail;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCountry = tvCountry;
    this.tvFullAddress = tvFullAddress;
    this.tvGSTNumber = tvGSTNumber;
    this.tvLogoImage = tvLogoImage;
    this.tvMainBranch = tvMainBranch;
    this.tvPanCard = tvPanCard;
    this.tvPinCode = tvPinCode;
    this.tvRegAgentType = tvRegAgentType;
    this.tvRegTypeText = tvRegTypeText;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
    this.tvSubScribed = tvSubScribed;
    this.tvTANNumber = tvTANNumber;
    this.tvWebsite = tvWebsite;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable AddSuppliersViewModel viewModel);

  @Nullable
  public AddSuppliersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
   * layout parameters for the inflated root view.
   */
  @NonNull
  public static FragmentAddSuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_add_suppliers and maps its views into a new binding in a single call, with
   * no separate findViewById step needed.
   */
  @NonNull
  @Deprecated
  public static FragmentAddSuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSuppliersBinding>inflateInternal(inflater, R.layout.fragment_add_suppliers, root, attachToRoot, component);
  }

  /**
   * With no parent available, the layout's root view gets no layout parameters generated from a
   * container.
   */
  @NonNull
  public static FragmentAddSuppliersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentAddSuppliersBinding>inflateInternal(inflater, R.layout.fragment_add_suppliers, null, false, component);
  }

  /**
   * Takes a view that was already inflated from fragment_add_suppliers and builds the binding over
   * it using the default component.
   */
  public static FragmentAddSuppliersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSuppliersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, so the view must come from this same layout.
    return (FragmentAddSuppliersBinding)bind(component, view, R.layout.fragment_add_suppliers);
  }
}
