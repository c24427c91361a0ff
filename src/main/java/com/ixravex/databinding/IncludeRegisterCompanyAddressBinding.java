/*
 * Holds typed references to the views of the company address layout and offers static factories
 * that inflate or attach that layout. Each field is final and is set once in the constructor,
 * which a subclass calls with the views it located. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. When no
 * component is given, they use DataBindingUtil.getDefaultComponent(). The class declares no
 * bindable variable, so callers read and fill the form only through these view fields.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;

public abstract class IncludeRegisterCompanyAddressBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etComPanyWebsite;

  @NonNull
  public final CustomEditText etCompanyAddress;

  @NonNull
  public final CustomEditText etCompanyCity;

  @NonNull
  public final CustomEditText etCompanyCountry;

  @NonNull
  public final CustomEditText etCompanyGST;

  @NonNull
  public final CustomEditText etCompanyState;

  @NonNull
  public final CustomEditText etCompanyZipCode;

  @NonNull
  public final CustomEditText etLandLineNumber;

  @NonNull
  public final CustomTextView tvComPanyWebsite;

  @NonNull
  public final CustomTextView tvCompanyCity;

  @NonNull
  public final CustomTextView tvCompanyCountry;

  @NonNull
  public final CustomTextView tvCompanyGST;

  @NonNull
  public final CustomTextView tvCompanyPinCode;

  @NonNull
  public final CustomTextView tvCompanyRegAddress;

  @NonNull
  public final CustomTextView tvCompanyState;

  @NonNull
  public final CustomTextView tvLandLineNumber;

  /**
   * Parameters follow the field names in character order, with capitals before lower case. For
   * example, etComPanyWebsite comes before etCompanyAddress because 'P' sorts before 'p'. Eight
   * parameters share the type CustomEditText and eight share CustomTextView, so a caller that
   * swaps two of them still compiles but fills the wrong fields.
   */
  protected IncludeRegisterCompanyAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etComPanyWebsite, CustomEditText etCompanyAddress,
      CustomEditText etCompanyCity, CustomEditText etCompanyCountry, CustomEditText etCompanyGST,
      CustomEditText etCompanyState, CustomEditText etCompanyZipCode,
      CustomEditText etLandLineNumber, CustomTextView tvComPanyWebsite,
      CustomTextView tvCompanyCity, CustomTextView tvCompanyCountry, CustomTextView tvCompanyGST,
      CustomTextView tvCompanyPinCode, CustomTextView tvCompanyRegAddress,
      CustomTextView tvCompanyState, CustomTextView tvLandLineNumber) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // IncludeRegisterCompanyAddressBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etComPanyWebsite = etComPanyWebsite;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyCity = etCompanyCity;
    this.etCompanyCountry = etCompanyCountry;
    this.etCompanyGST = etCompanyGST;
    this.etCompanyState = etCompanyState;
    this.etCompanyZipCode = etCompanyZipCode;
    this.etLandLineNumber = etLandLineNumber;
    this.tvComPanyWebsite = tvComPanyWebsite;
    this.tvCompanyCity = tvCompanyCity;
    this.tvCompanyCountry = tvCompanyCountry;
    this.tvCompanyGST = tvCompanyGST;
    this.tvCompanyPinCode = tvCompanyPinCode;
    this.tvCompanyRegAddress = tvCompanyRegAddress;
    this.tvCompanyState = tvCompanyState;
    this.tvLandLineNumber = tvLandLineNumber;
  }

  @NonNull
  public static IncludeRegisterCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated views and, when attachToRoot is true,
    // becomes the parent they are added to.
    return ViewDataBinding.<IncludeRegisterCompanyAddressBinding>inflateInternal(inflater, R.layout.include_register_company_address, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRegisterCompanyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new views without a parent or parent layout parameters, so
    // the caller must add getRoot() to a container itself.
    return ViewDataBinding.<IncludeRegisterCompanyAddressBinding>inflateInternal(inflater, R.layout.include_register_company_address, null, false, component);
  }

  public static IncludeRegisterCompanyAddressBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree rather than creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRegisterCompanyAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the view, and the
    // result is cast to this type.
    return (IncludeRegisterCompanyAddressBinding)bind(component, view, R.layout.include_register_company_address);
  }
}
