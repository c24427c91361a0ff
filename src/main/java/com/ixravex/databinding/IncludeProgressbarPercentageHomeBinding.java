/*
 * Base binding type for the home progress include. It exposes the layout's ProgressBar and the
 * CustomTextView tvPercentage as public final fields and holds the current HomeViewModel in a
 * @Bindable field. Its static inflate and bind factories all target the same layout resource.
 * Because setViewModel is abstract, instances always come from a concrete subclass, which applies
 * the view model to these views.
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
import com.ixravex.viewModel.HomeViewModel;

public abstract class IncludeProgressbarPercentageHomeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final CustomTextView tvPercentage;

  /**
   * Null until a view model is set. The subclass setter writes this field and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected IncludeProgressbarPercentageHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar2, CustomTextView tvPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
    // A direct setText on tvPercentage lasts only until the next binding pass that refreshes the
    // text from the view model.
    this.tvPercentage = tvPercentage;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeProgressbarPercentageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this behaves like the deprecated overload for
    // callers that have no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeProgressbarPercentageHomeBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_home, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The caller receives a detached root view and
    // must attach it to a hierarchy itself.
    return ViewDataBinding.<IncludeProgressbarPercentageHomeBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_home, null, false, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (IncludeProgressbarPercentageHomeBinding)bind(component, view, R.layout.include_progressbar_percentage_home);
  }
}
