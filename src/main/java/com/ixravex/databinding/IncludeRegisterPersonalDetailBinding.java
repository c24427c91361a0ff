/*
 * Holds typed references to every view in the personal detail registration layout, plus the nested
 * binding of the company address layout and a bindable RegisterViewModel. A subclass passes the
 * views to the constructor, which stores each in a final field, and implements setViewModel.
 * getViewModel returns the protected mViewModel that setViewModel keeps. The static inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal and the bind overloads pass it
 * to ViewDataBinding.bind. Both fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given. Callers read the form's input through the CustomEditText fields and reach
 * the company address views through llCompanyAddress.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.RegisterViewModel;

public abstract class IncludeRegisterPersonalDetailBinding extends ViewDataBinding {
  /**
   * This is the first of eighteen CustomEditText fields, ending at etTrustCodeOrPAN. Like every
   * field here, each is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final CustomEditText etAshramId;

  @NonNull
  public final CustomEditText etCompanyName;

  @NonNull
  public final CustomEditText etDocumentType;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etGovmentIdNumber;

  @NonNull
  public final CustomEditText etInstitutionType;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomEditText etMerchantType;

  @NonNull
  public final CustomEditText etPANCard;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etPhoneNumber;

  @NonNull
  public final CustomEditText etPhoneNumberOtp;

  @NonNull
  public final CustomEditText etRahebarMobileNoReg;

  @NonNull
  public final CustomEditText etRahebarNameRegister;

  @NonNull
  public final CustomEditText etShortCode;

  @NonNull
  public final CustomEditText etTitle;

  @NonNull
  public final CustomEditText etTrustCodeOrPAN;

  /**
   * The image fields from here to ivUploadLogo are mostly ImageView. The exceptions are
   * ivTrustCodeNext and ivTrustHelp, which are AppCompatImageView, and ivTrustLogo, which is
   * RoundedImageView. Code written against ImageView accepts any of them, since both of those
   * classes extend ImageView.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClearGovId;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivGreenBg;

  @NonNull
  public final ImageView ivRahebarRegister;

  /**
   * The narrower AppCompatImageView type lets callers use its added methods on these two views
   * without a cast.
   */
  @NonNull
  public final AppCompatImageView ivTrustCodeNext;

  @NonNull
  public final AppCompatImageView ivTrustHelp;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview library, so this field depends
   * on that library being on the classpath.
   */
  @NonNull
  public final RoundedImageView ivTrustLogo;

  @NonNull
  public final ImageView ivUploadDoc;

  @NonNull
  public final ImageView ivUploadLogo;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final LinearLayout llAshramId;

  /**
   * Unlike its neighbours this field is a binding, not a view. The company address fields are
   * reached through it, for example llCompanyAddress.etCompanyCity, and its layout's root through
   * llCompanyAddress.getRoot().
   */
  @NonNull
  public final IncludeRegisterCompanyAddressBinding llCompanyAddress;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llIdDocument;

  @NonNull
  public final LinearLayout llInstitutionType;

  @NonNull
  public final LinearLayout llMerchantType;

  @NonNull
  public final LinearLayout llPanCard;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRahebar;

  @NonNull
  public final LinearLayout llRahebarMobileNo;

  @NonNull
  public final LinearLayout llRahebarMobileNoOTP;

  @NonNull
  public final LinearLayout llRahebarPhone;

  @NonNull
  public final LinearLayout llRegisterEmail;

  @NonNull
  public final LinearLayout llRegisterFname;

  @NonNull
  public final LinearLayout llRegisterLname;

  @NonNull
  public final LinearLayout llShortCode;

  @NonNull
  public final LinearLayout llUploadLogo;

  /**
   * radioGroup, rbFemale and rbMale are separate fields, so each button can be read or set
   * directly without going through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rahebarDivider;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout relativePwdDivider;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is the first of twenty-four CustomTextView fields, ending at tvUploadLogo. They are the
   * last constructor parameters and follow the same name order as the rest.
   */
  @NonNull
  public final CustomTextView tvAshramId;

  @NonNull
  public final CustomTextView tvCompanyName;

  @NonNull
  public final CustomTextView tvDocumentPdf;

  @NonNull
  public final CustomTextView tvDocumentPdfLogo;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvFirstName;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvInstitutionType;

  @NonNull
  public final CustomTextView tvLastName;

  @NonNull
  public final CustomTextView tvLater;

  @NonNull
  public final CustomTextView tvLoginNow;

  @NonNull
  public final CustomTextView tvMerchantType;

  @NonNull
  public final CustomTextView tvNext;

  @NonNull
  public final CustomTextView tvPanCard;

  @NonNull
  public final CustomTextView tvPassword;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvPhoneNumberOtp;

  @NonNull
  public final CustomTextView tvRahebarPhoneReg;

  @NonNull
  public final CustomTextView tvRahebarReg;

  @NonNull
  public final CustomTextView tvShortCode;

  @NonNull
  public final CustomTextView tvShowHide;

  @NonNull
  public final CustomTextView tvTitleReg;

  @NonNull
  public final CustomTextView tvTrustCode;

  @NonNull
  public final CustomTextView tvUploadLogo;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Parameters follow the field names in character order, with capitals first. For example,
   * etPANCard precedes etPassword because 'A' sorts before 'a', and llCompanyAddress sits among
   * the LinearLayout fields because only the name decides its place. Many parameters share a type,
   * so a subclass that swaps two of them still compiles but fills the wrong fields. The nested
   * llCompanyAddress binding must already exist when this constructor runs.
   */
  protected IncludeRegisterPersonalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etAshramId, CustomEditText etCompanyName,
      CustomEditText etDocumentType, CustomEditText etEmail, CustomEditText etFirstName,
      CustomEditText etGovmentIdNumber, CustomEditText etInstitutionType,
      CustomEditText etLastName, CustomEditText etMerchantType, CustomEditText etPANCard,
      CustomEditText etPassword, CustomEditText etPhoneNumber, CustomEditText etPhoneNumberOtp,
      CustomEditText etRahebarMobileNoReg, CustomEditText etRahebarNameRegister,
      CustomEditText etShortCode, CustomEditText etTitle, CustomEditText etTrustCodeOrPAN,
      ImageView ivCancel, ImageView ivClearGovId, ImageView ivGender, ImageView ivGreenBg,
      ImageView ivRahebarRegister, AppCompatImageView ivTrustCodeNext,
      AppCompatImageView ivTrustHelp, RoundedImageView ivTrustLogo, ImageView ivUploadDoc,
      ImageView ivUploadLogo, LinearLayout linearTitle, LinearLayout llAshramId,
      IncludeRegisterCompanyAddressBinding llCompanyAddress, LinearLayout llCompanyName,
      LinearLayout llGender, LinearLayout llIdDocument, LinearLayout llInstitutionType,
      LinearLayout llMerchantType, LinearLayout llPanCard, LinearLayout llPassword,
      LinearLayout llRahebar, LinearLayout llRahebarMobileNo, LinearLayout llRahebarMobileNoOTP,
      LinearLayout llRahebarPhone, LinearLayout llRegisterEmail, LinearLayout llRegisterFname,
      LinearLayout llRegisterLname, LinearLayout llShortCode, LinearLayout llUploadLogo,
      RadioGroup radioGroup, RelativeLayout rahebarDivider, RadioButton rbFemale,
      RadioButton rbMale, RelativeLayout relativePwdDivider, ScrollView scrollView,
      CustomTextView tvAshramId, CustomTextView tvCompanyName, CustomTextView tvDocumentPdf,
      CustomTextView tvDocumentPdfLogo, CustomTextView tvEmail, CustomTextView tvFirstName,
      CustomTextView tvGender, CustomTextView tvInstitutionType, CustomTextView tvLastName,
      CustomTextView tvLater, CustomTextView tvLoginNow, CustomTextView tvMerchantType,
      CustomTextView tvNext, CustomTextView tvPanCard, CustomTextView tvPassword,
      CustomTextView tvPhoneNumber, CustomTextView tvPhoneNumberOtp,
      CustomTextView tvRahebarPhoneReg, CustomTextView tvRahebarReg, CustomTextView tvShortCode,
      CustomTextView tvShowHide, CustomTextView tvTitleReg, CustomTextView tvTrustCode,
      CustomTextView tvUploadLogo) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAshramId = etAshramId;
    this.etCompanyName = etCompanyName;
    this.etDocumentType = etDocumentType;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGovmentIdNumber = etGovmentIdNumber;
    this.etInstitutionType = etInstitutionType;
    this.etLastName = etLastName;
    this.etMerchantType = etMerchantType;
    this.etPANCard = etPANCard;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberOtp = etPhoneNumberOtp;
    this.etRahebarMobileNoReg = etRahebarMobileNoReg;
    this.etRahebarNameRegister = etRahebarNameRegister;
    this.etShortCode = etShortCode;
    this.etTitle = etTitle;
    this.etTrustCodeOrPAN = etTrustCodeOrPAN;
    this.ivCancel = ivCancel;
    this.ivClearGovId = ivClearGovId;
    this.ivGender = ivGender;
    this.ivGreenBg = ivGreenBg;
    this.ivRahebarRegister = ivRahebarRegister;
    this.ivTrustCodeNext = ivTrustCodeNext;
    this.ivTrustHelp = ivTrustHelp;
    this.ivTrustLogo = ivTrustLogo;
    this.ivUploadDoc = ivUploadDoc;
    this.ivUploadLogo = ivUploadLogo;
    this.linearTitle = linearTitle;
    this.llAshramId = llAshramId;
    // Storing the nested binding, not just its root view, keeps all sixteen company address fields
    // reachable from this object.
    this.llCompanyAddress = llCompanyAddress;
    this.llCompanyName = llCompanyName;
    this.llGender = llGender;
    this.llIdDocument = llIdDocument;
    this.llInstitutionType = llInstitutionType;
    this.llMerchantType = llMerchantType;
    this.llPanCard = llPanCard;
    this.llPassword = llPassword;
    this.llRahebar = llRahebar;
    this.llRahebarMobileNo = llRahebarMobileNo;
    this.llRahebarMobileNoOTP = llRahebarMobileNoOTP;
    this.llRahebarPhone = llRahebarPhone;
    this.llRegisterEmail = llRegisterEmail;
    this.llRegisterFname = llRegisterFname;
    this.llRegisterLname = llRegisterLname;
    this.llShortCode = llShortCode;
    this.llUploadLogo = llUploadLogo;
    this.radioGroup = radioGroup;
    this.rahebarDivider = rahebarDivider;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.relativePwdDivider = relativePwdDivider;
    this.scrollView = scrollView;
    this.tvAshramId = tvAshramId;
    this.tvCompanyName = tvCompanyName;
    this.tvDocumentPdf = tvDocumentPdf;
    this.tvDocumentPdfLogo = tvDocumentPdfLogo;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvGender = tvGender;
    this.tvInstitutionType = tvInstitutionType;
    this.tvLastName = tvLastName;
    this.tvLater = tvLater;
    this.tvLoginNow = tvLoginNow;
    this.tvMerchantType = tvMerchantType;
    this.tvNext = tvNext;
    this.tvPanCard = tvPanCard;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberOtp = tvPhoneNumberOtp;
    this.tvRahebarPhoneReg = tvRahebarPhoneReg;
    this.tvRahebarReg = tvRahebarReg;
    this.tvShortCode = tvShortCode;
    this.tvShowHide = tvShowHide;
    this.tvTitleReg = tvTitleReg;
    this.tvTrustCode = tvTrustCode;
    this.tvUploadLogo = tvUploadLogo;
  }

  /**
   * Subclasses implement this to store the argument in mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  /**
   * Returns whatever reference a subclass last stored, without copying, so callers must handle
   * null.
   */
  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeRegisterPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, the parent the inflated
    // layout is added to.
    return ViewDataBinding.<IncludeRegisterPersonalDetailBinding>inflateInternal(inflater, R.layout.include_register_personal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRegisterPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the views start detached and get no parent layout parameters, so
    // the caller must add getRoot() to a container.
    return ViewDataBinding.<IncludeRegisterPersonalDetailBinding>inflateInternal(inflater, R.layout.include_register_personal_detail, null, false, component);
  }

  public static IncludeRegisterPersonalDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRegisterPersonalDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id include_register_personal_detail tells ViewDataBinding.bind which binding
    // class to build for the view, and the result is cast to this type.
    return (IncludeRegisterPersonalDetailBinding)bind(component, view, R.layout.include_register_personal_detail);
  }
}
