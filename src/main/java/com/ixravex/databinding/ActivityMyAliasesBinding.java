/*
 * Declares typed handles to the progress bar, recycler view and switch of the activity_my_aliases
 * layout, plus a slot for a MyAliasesViewModel. It also offers static inflate and bind entry
 * points that pass that layout id to ViewDataBinding's helpers. ActivityMyAliasesBindingImpl fills
 * the handles from its bindings array and implements setViewModel.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public abstract class ActivityMyAliasesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMenu;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSubOnOff;
    /**
     * Set only through the subclass's setViewModel and read by getViewModel. It is null until a
     * model is given.
     */
    @Bindable
    protected com.ixravex.viewModel.MyAliasesViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass tracks; the
     * implementation passes 1. The view arguments are stored unchanged.
     */
    protected ActivityMyAliasesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvMenu
        , androidx.appcompat.widget.SwitchCompat switchSubOnOff
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rvMenu = rvMenu;
        this.switchSubOnOff = switchSubOnOff;
    }
    public abstract void setViewModel(@Nullable com.ixravex.viewModel.MyAliasesViewModel viewModel);
    @Nullable
    public com.ixravex.viewModel.MyAliasesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the inflated layout to root; the default binding component is used.
     */
    @NonNull
    public static ActivityMyAliasesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyAliasesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMyAliasesBinding>inflateInternal(inflater, R.layout.activity_my_aliases, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, leaving the caller to attach the returned root.
     */
    @NonNull
    public static ActivityMyAliasesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyAliasesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMyAliasesBinding>inflateInternal(inflater, R.layout.activity_my_aliases, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from activity_my_aliases instead of inflating a new one.
     */
    public static ActivityMyAliasesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyAliasesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMyAliasesBinding)bind(component, view, R.layout.activity_my_aliases);
    }
}
