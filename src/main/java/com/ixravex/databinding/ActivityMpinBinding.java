/*
 * Declares typed, public handles to the views of the activity_mpin layout plus a slot for an
 * MpinViewModel. It also offers static inflate and bind entry points that hand that layout id to
 * ViewDataBinding's helpers. ActivityMpinBindingImpl fills the handles from its bindings array and
 * supplies setViewModel, which stores the model and triggers a rebind.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public abstract class ActivityMpinBinding extends ViewDataBinding {

    @NonNull
    public final com.ixravex.customViews.CustomEditText etMpin1;
    @NonNull
    public final com.ixravex.customViews.CustomEditText etMpin2;
    @NonNull
    public final com.ixravex.customViews.CustomEditText etMpin3;
    @NonNull
    public final com.ixravex.customViews.CustomEditText etMpin4;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivOtp;
    @NonNull
    public final android.widget.LinearLayout linOTP;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.ixravex.customViews.CustomTextView tvNext;
    @NonNull
    public final com.ixravex.customViews.CustomTextView tvOtpTitle;
    /**
     * Written only by the subclass's setViewModel and read back by getViewModel. It stays null
     * until a model is set.
     */
    @Bindable
    protected com.ixravex.viewModel.MpinViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register;
     * ActivityMpinBindingImpl passes 1. The views are stored as given, so the non-null markings
     * hold only if the caller's array slots are filled.
     */
    protected ActivityMpinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixravex.customViews.CustomEditText etMpin1, com.ixravex.customViews.CustomEditText etMpin2
        , com.ixravex.customViews.CustomEditText etMpin3, com.ixravex.customViews.CustomEditText etMpin4
        , android.widget.ImageView ivNext, android.widget.ImageView ivOtp, android.widget.LinearLayout linOTP
        , android.widget.ProgressBar progressBar, com.ixravex.customViews.CustomTextView tvNext
        , com.ixravex.customViews.CustomTextView tvOtpTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMpin1 = etMpin1;
        this.etMpin2 = etMpin2;
        this.etMpin3 = etMpin3;
        this.etMpin4 = etMpin4;
        this.ivNext = ivNext;
        this.ivOtp = ivOtp;
        this.linOTP = linOTP;
        this.progressBar = progressBar;
        this.tvNext = tvNext;
        this.tvOtpTitle = tvOtpTitle;
    }
    /**
     * The implementation stores the model, marks it dirty and requests a rebind rather than
     * updating views immediately.
     */
    public abstract void setViewModel(@Nullable com.ixravex.viewModel.MpinViewModel viewModel);
    @Nullable
    public com.ixravex.viewModel.MpinViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. Otherwise root is used only for
     * layout parameters. The default binding component is supplied.
     */
    @NonNull
    public static ActivityMpinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMpinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_mpin and returns the binding created for it, typed
        // here as ActivityMpinBinding.
        return androidx.databinding.ViewDataBinding.<ActivityMpinBinding>inflateInternal(inflater, R.layout.activity_mpin, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityMpinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMpinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMpinBinding>inflateInternal(inflater, R.layout.activity_mpin, null, false, component);
    }
    /**
     * For a view tree already inflated from activity_mpin; it wraps that tree instead of inflating
     * a new one.
     */
    public static ActivityMpinBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMpinBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMpinBinding)bind(component, view, R.layout.activity_mpin);
    }
}
