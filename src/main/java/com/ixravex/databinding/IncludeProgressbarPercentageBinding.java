/*
 * Base type for a binding over the include_progressbar_percentage layout, holding the progress
 * bar, the percentage text view and a SyncAllViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default component when
 * none is given. The concrete subclass supplies setViewModel.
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
import com.ixravex.viewModel.SyncAllViewModel;

public abstract class IncludeProgressbarPercentageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final CustomTextView tvPercentage;

  /**
   * Protected so that the subclass's setViewModel can assign it; getViewModel returns whatever was
   * last stored, which is null before any assignment.
   */
  @Bindable
  protected SyncAllViewModel mViewModel;

  /**
   * Receives views already located by the subclass; the local field count tells the superclass how
   * many observables it may watch.
   */
  protected IncludeProgressbarPercentageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar2, CustomTextView tvPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
    this.tvPercentage = tvPercentage;
  }

  public abstract void setViewModel(@Nullable SyncAllViewModel viewModel);

  @Nullable
  public SyncAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeProgressbarPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeProgressbarPercentageBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<IncludeProgressbarPercentageBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage, null, false, component);
  }

  public static IncludeProgressbarPercentageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProgressbarPercentageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (IncludeProgressbarPercentageBinding)bind(component, view, R.layout.include_progressbar_percentage);
  }
}
