/*
 * Gives typed access to three views of include_upload_photo and holds a RegisterViewModel
 * reference. The constructor stores the views that a subclass has found. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete binding. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.ixravex.viewModel.RegisterViewModel;

public abstract class IncludeUploadPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etDocumentType;

  @NonNull
  public final ImageView ivGreenBgAddress;

  @NonNull
  public final ImageView ivUploadDoc;

  /**
   * Written through the subclass's setViewModel and read by getViewModel; it stays null until set.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass passes the views it found by id; _localFieldCount fixes how many observable
   * fields the base class tracks.
   */
  protected IncludeUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etDocumentType, ImageView ivGreenBgAddress, ImageView ivUploadDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDocumentType = etDocumentType;
    this.ivGreenBgAddress = ivGreenBgAddress;
    this.ivUploadDoc = ivUploadDoc;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeUploadPhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUploadPhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<IncludeUploadPhotoBinding>inflateInternal(inflater, R.layout.include_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeUploadPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUploadPhotoBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the tree is inflated with no parent and is not attached.
    return ViewDataBinding.<IncludeUploadPhotoBinding>inflateInternal(inflater, R.layout.include_upload_photo, null, false, component);
  }

  public static IncludeUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the view is bound with, and the cast assumes that
    // class is this type.
    return (IncludeUploadPhotoBinding)bind(component, view, R.layout.include_upload_photo);
  }
}
