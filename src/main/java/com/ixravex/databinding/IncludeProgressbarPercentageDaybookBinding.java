/*
 * Base binding type for the daybook progress include. It exposes the layout's ProgressBar as a
 * public final field and keeps the current DayCloseViewModel in a @Bindable field. Its static
 * inflate and bind factories all resolve to the same layout resource. Because setViewModel is
 * abstract, every instance these factories return is a concrete subclass, and that subclass turns
 * the view model into view updates.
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
import com.ixravex.viewModel.DayCloseViewModel;

public abstract class IncludeProgressbarPercentageDaybookBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Null until a view model is set. The subclass setter writes this field and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected DayCloseViewModel mViewModel;

  protected IncludeProgressbarPercentageDaybookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
  }

  public abstract void setViewModel(@Nullable DayCloseViewModel viewModel);

  @Nullable
  public DayCloseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeProgressbarPercentageDaybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers that have no custom component get the
    // same result as the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageDaybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeProgressbarPercentageDaybookBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_daybook, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageDaybookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageDaybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root view is therefore
    // detached, and the caller must add it to a view hierarchy itself.
    return ViewDataBinding.<IncludeProgressbarPercentageDaybookBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_daybook, null, false, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageDaybookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageDaybookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout and reuses its existing child views
    // instead of inflating new ones.
    return (IncludeProgressbarPercentageDaybookBinding)bind(component, view, R.layout.include_progressbar_percentage_daybook);
  }
}
