/*
 * Binds the activity_register layout to a RegisterViewModel and exposes its views: three included
 * form sections as their own bindings, a progress bar and four CustomTextView headings. All view
 * fields are final and filled once by the constructor. The inflate and bind overloads all resolve
 * to ViewDataBinding calls with R.layout.activity_register, using
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass implements
 * setViewModel; getViewModel returns the stored model.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.RegisterViewModel;

/**
 * Binding for the activity_register layout: the three included form parts, the progress bar, the
 * headings and the RegisterViewModel variable.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its own root and views are reached through it.
   */
  @NonNull
  public final IncludeRegisterAddressBinding llAddress;

  /**
   * Nested binding for the personal-details section, with its own views and variables.
   */
  @NonNull
  public final IncludeRegisterPersonalDetailBinding llPersonal;

  /**
   * Nested binding for the photo upload section.
   */
  @NonNull
  public final IncludeUploadPhotoBinding llUploadPhoto;

  /**
   * Final and never null after construction.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Heading views are exposed for code to set text or visibility directly.
   */
  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvPersonalDetail;

  @NonNull
  public final CustomTextView tvSubTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Set only through the subclass's setViewModel; null until then.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order, which must match the order it found
   * them in.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeRegisterAddressBinding llAddress, IncludeRegisterPersonalDetailBinding llPersonal,
      IncludeUploadPhotoBinding llUploadPhoto, ProgressBar progressBar, CustomTextView tvAddress,
      CustomTextView tvPersonalDetail, CustomTextView tvSubTitle, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddress = llAddress;
    this.llPersonal = llPersonal;
    this.llUploadPhoto = llUploadPhoto;
    this.progressBar = progressBar;
    this.tvAddress = tvAddress;
    this.tvPersonalDetail = tvPersonalDetail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model; whether they also rebind depends on what the layout reads
   * from it.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout is built using root's layout parameters but not added to
    // it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an already inflated activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
