/*
 * Base binding type for the sbook progress include. It exposes the layout's ProgressBar as a
 * public final field, keeps the current SbookViewModel in a @Bindable field, and provides static
 * inflate and bind factories that all use the same layout resource. Because setViewModel is
 * abstract, the returned instances are always of a concrete subclass, which applies the view model
 * to the views.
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
import com.ixravex.viewModel.SbookViewModel;

public abstract class IncludeProgressbarPercentageSbookBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Null until a view model is set. The subclass setter writes this field and getViewModel returns
   * it as is.
   */
  @Bindable
  protected SbookViewModel mViewModel;

  protected IncludeProgressbarPercentageSbookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
  }

  public abstract void setViewModel(@Nullable SbookViewModel viewModel);

  @Nullable
  public SbookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeProgressbarPercentageSbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, matching the deprecated overload for callers that
    // have no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageSbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeProgressbarPercentageSbookBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_sbook, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageSbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageSbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and attachToRoot is false. The caller must add the
    // returned root view to a hierarchy.
    return ViewDataBinding.<IncludeProgressbarPercentageSbookBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_sbook, null, false, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageSbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageSbookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (IncludeProgressbarPercentageSbookBinding)bind(component, view, R.layout.include_progressbar_percentage_sbook);
  }
}
