/*
 * Abstract data-binding base for the agent type layout, exposing its views as non-null fields plus
 * a bindable view model, with static inflate and bind factories. Each factory routes through
 * ViewDataBinding with the activity_agent_type resource and the runtime supplies the concrete
 * subclass, which implements setViewModel and the rebinding.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.viewModel.AgentTypeViewModel;

public abstract class ActivityAgentTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout frFragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAgentType;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only the subclass's setViewModel writes this, and it schedules a rebind at the same time.
   */
  @Bindable
  protected AgentTypeViewModel mViewModel;

  /**
   * The view arguments are already resolved from the inflated hierarchy; _localFieldCount sizes
   * the tracked observables.
   */
  protected ActivityAgentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, FrameLayout frFragmentContainer, ProgressBar progressBar,
      RecyclerView rvAgentType, View toolbar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.frFragmentContainer = frFragmentContainer;
    this.progressBar = progressBar;
    this.rvAgentType = rvAgentType;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable AgentTypeViewModel viewModel);

  @Nullable
  public AgentTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; attachToRoot true adds the inflated layout to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentTypeBinding>inflateInternal(inflater, R.layout.activity_agent_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityAgentTypeBinding>inflateInternal(inflater, R.layout.activity_agent_type, null, false, component);
  }

  public static ActivityAgentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id; the result is cast to this type.
    return (ActivityAgentTypeBinding)bind(component, view, R.layout.activity_agent_type);
  }
}
