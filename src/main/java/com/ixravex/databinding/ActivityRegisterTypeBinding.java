/*
 * Declares the views and view model of the register-type screen's binding, along with the static
 * entry points that inflate the activity_register_type layout or attach to an already inflated
 * view. The inflate and bind overloads without a component argument forward to the deprecated ones
 * with DataBindingUtil's default component. Those in turn call ViewDataBinding to build the
 * concrete binding. Subclasses must implement setViewModel and keep mViewModel current.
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
import com.ixravex.viewModel.RegisterTypeViewModel;

public abstract class ActivityRegisterTypeBinding extends ViewDataBinding {
    @Bindable
    protected RegisterTypeViewModel mViewModel;

    public final FrameLayout flMain;
    public final FrameLayout frFragmentContainer;
    public final ProgressBar progressBar;
    public final RecyclerView rvRegisterType;
    /**
     * Held as a plain View, so only View methods are available through this field.
     */
    public final View toolbar;
    public final TextView tvNoData;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and is passed
     * straight to ViewDataBinding; the views are stored unchanged.
     */
    protected ActivityRegisterTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flMain
            , FrameLayout frFragmentContainer
            , ProgressBar progressBar
            , RecyclerView rvRegisterType
            , View toolbar
            , TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
        this.frFragmentContainer = frFragmentContainer;
        this.progressBar = progressBar;
        this.rvRegisterType = rvRegisterType;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    public abstract void setViewModel(@Nullable RegisterTypeViewModel viewModel);

    /**
     * Returns null until a model is set, and again after null is set.
     */
    @Nullable
    public RegisterTypeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // The cast relies on activity_register_type producing a binding of this type.
        return (ActivityRegisterTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_type,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        return (ActivityRegisterTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_type,
                null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_register_type instead of inflating a new one;
     * the result is cast to this type.
     */
    public static ActivityRegisterTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterTypeBinding bind(@NonNull View view,
                                                   @Nullable Object bindingComponent) {
        return (ActivityRegisterTypeBinding) bind(bindingComponent, view, R.layout.activity_register_type);
    }

}
