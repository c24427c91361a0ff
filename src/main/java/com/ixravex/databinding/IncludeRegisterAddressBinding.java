/*
 * Base binding type for the registration address include. It exposes thirteen views of that layout
 * as public final fields: five CustomEditText inputs, two ImageViews and six CustomTextViews. It
 * also holds the current RegisterViewModel in a @Bindable field. Its static inflate and bind
 * factories all resolve to the same layout resource. Because setViewModel is abstract, every
 * instance these factories return is a concrete subclass that sets the view model and applies it
 * to the views.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.RegisterViewModel;

public abstract class IncludeRegisterAddressBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etCity;

  @NonNull
  public final CustomEditText etCountry;

  @NonNull
  public final CustomEditText etState;

  @NonNull
  public final CustomEditText etZipCode;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivGreenBgAddress;

  @NonNull
  public final CustomTextView tvCity;

  @NonNull
  public final CustomTextView tvCountry;

  @NonNull
  public final CustomTextView tvPinCode;

  @NonNull
  public final CustomTextView tvRegAddress;

  @NonNull
  public final CustomTextView tvRegisterNow;

  @NonNull
  public final CustomTextView tvState;

  /**
   * Null until a view model is set. Only the subclass setter writes this field, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  protected IncludeRegisterAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etAddress, CustomEditText etCity, CustomEditText etCountry,
      CustomEditText etState, CustomEditText etZipCode, ImageView ivCurrentLocation,
      ImageView ivGreenBgAddress, CustomTextView tvCity, CustomTextView tvCountry,
      CustomTextView tvPinCode, CustomTextView tvRegAddress, CustomTextView tvRegisterNow,
      CustomTextView tvState) {
    // The view parameters arrive in alphabetical order of field name and are matched by position
    // only. Several parameters share a type, five CustomEditText and six CustomTextView, so a
    // swapped argument still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etState = etState;
    this.etZipCode = etZipCode;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivGreenBgAddress = ivGreenBgAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvPinCode = tvPinCode;
    this.tvRegAddress = tvRegAddress;
    this.tvRegisterNow = tvRegisterNow;
    this.tvState = tvState;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this behaves like the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRegisterAddressBinding>inflateInternal(inflater, R.layout.include_register_address, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRegisterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view returned here is detached, so the caller must add it to a hierarchy before the
    // form shows.
    return ViewDataBinding.<IncludeRegisterAddressBinding>inflateInternal(inflater, R.layout.include_register_address, null, false, component);
  }

  @NonNull
  public static IncludeRegisterAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRegisterAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and reuses its existing fields instead of
    // inflating new ones.
    return (IncludeRegisterAddressBinding)bind(component, view, R.layout.include_register_address);
  }
}
