/*
 * Declares the typed view references and the inflate and bind factories for the
 * activity_image_tags layout, while a generated subclass supplies the views and the binding logic.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each
 * bind overload casts what the base bind returns for a view that is already inflated. The forms
 * without a component argument use DataBindingUtil's default component. The constructor only
 * stores the views it receives, so each field is set once, and the view model sits in mViewModel
 * for the subclass's setViewModel to fill and for getViewModel to return.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravex.R;
import com.ixravex.customViews.CustomButton;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.viewModel.TagViewModel;

/**
 * Abstract: a concrete subclass must implement setViewModel.
 */
public abstract class ActivityImageTagsBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnCreateTag;

  @NonNull
  public final CustomButton btnImageTag;

  @NonNull
  public final CustomButton btnTagUpdate;

  @NonNull
  public final CustomEditText edtTagName;

  @NonNull
  public final CustomEditText edtTagTextEdit;

  @NonNull
  public final CustomEditText edtTagValueEdit;

  @NonNull
  public final FloatingActionButton floatAddTag;

  @NonNull
  public final ImageView ivDocumentRef;

  @NonNull
  public final AppCompatImageView ivRestore;

  @NonNull
  public final ImageView ivUploadTag;

  @NonNull
  public final LinearLayout linearCreateTag;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final RecyclerView rvCreatedTagList;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final RecyclerView rvUnTagList;

  @NonNull
  public final LinearLayout tabCreateTag;

  @NonNull
  public final LinearLayout tabImageTag;

  /**
   * Typed as a plain View, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final View viCreateTag;

  @NonNull
  public final View viImageTag;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected TagViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, and it is handed
   * straight to ViewDataBinding.
   */
  protected ActivityImageTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnCreateTag, CustomButton btnImageTag, CustomButton btnTagUpdate,
      CustomEditText edtTagName, CustomEditText edtTagTextEdit, CustomEditText edtTagValueEdit,
      FloatingActionButton floatAddTag, ImageView ivDocumentRef, AppCompatImageView ivRestore,
      ImageView ivUploadTag, LinearLayout linearCreateTag, LinearLayout lltab,
      RecyclerView rvCreatedTagList, RecyclerView rvImageList, RecyclerView rvTagList,
      RecyclerView rvUnTagList, LinearLayout tabCreateTag, LinearLayout tabImageTag, View toolbar,
      View viCreateTag, View viImageTag, TextView view1, TextView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateTag = btnCreateTag;
    this.btnImageTag = btnImageTag;
    this.btnTagUpdate = btnTagUpdate;
    this.edtTagName = edtTagName;
    this.edtTagTextEdit = edtTagTextEdit;
    this.edtTagValueEdit = edtTagValueEdit;
    this.floatAddTag = floatAddTag;
    this.ivDocumentRef = ivDocumentRef;
    this.ivRestore = ivRestore;
    this.ivUploadTag = ivUploadTag;
    this.linearCreateTag = linearCreateTag;
    this.lltab = lltab;
    this.rvCreatedTagList = rvCreatedTagList;
    this.rvImageList = rvImageList;
    this.rvTagList = rvTagList;
    this.rvUnTagList = rvUnTagList;
    this.tabCreateTag = tabCreateTag;
    this.tabImageTag = tabImageTag;
    this.toolbar = toolbar;
    this.viCreateTag = viCreateTag;
    this.viImageTag = viImageTag;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * The subclass decides whether a new view model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable TagViewModel viewModel);

  @Nullable
  public TagViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityImageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageTagsBinding>inflateInternal(inflater, R.layout.activity_image_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageTagsBinding>inflateInternal(inflater, R.layout.activity_image_tags, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_image_tags.
   */
  public static ActivityImageTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind built a binding for this layout id.
    return (ActivityImageTagsBinding)bind(component, view, R.layout.activity_image_tags);
  }
}
