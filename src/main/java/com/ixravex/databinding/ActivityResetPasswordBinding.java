/*
 * Declares the fifteen view references and the ResetPasswordViewModel property of the
 * reset-password screen's binding. It also provides static helpers that inflate
 * activity_reset_password or bind an existing view to it. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component. Those hand the layout
 * resource to ViewDataBinding, which builds the concrete subclass that fills these fields.
 * Subclasses must implement setViewModel so that mViewModel and the bound views stay in step.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.ResetPasswordViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    @Bindable
    protected ResetPasswordViewModel mViewModel;

    public final CustomEditText etConfirmPassword;
    public final CustomEditText etPassword;
    public final ImageView ivBgWhite;
    public final ImageView ivConfirmPassword;
    public final ImageView ivNext;
    public final ImageView ivPassword;
    public final ProgressBar progressBar;
    public final CustomTextView tvConfirmPassword;
    public final CustomTextView tvConfirmPasswordShowHide;
    public final CustomTextView tvLoginTitle;
    public final CustomTextView tvNext;
    public final CustomTextView tvPassword;
    public final CustomTextView tvPasswordShowHideCn;
    public final TextView view1;
    public final TextView view2;

    /**
     * Parameters arrive in field order and are stored unchanged; _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass uses.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomEditText etConfirmPassword
            , CustomEditText etPassword
            , ImageView ivBgWhite
            , ImageView ivConfirmPassword
            , ImageView ivNext
            , ImageView ivPassword
            , ProgressBar progressBar
            , CustomTextView tvConfirmPassword
            , CustomTextView tvConfirmPasswordShowHide
            , CustomTextView tvLoginTitle
            , CustomTextView tvNext
            , CustomTextView tvPassword
            , CustomTextView tvPasswordShowHideCn
            , TextView view1
            , TextView view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.ivBgWhite = ivBgWhite;
        this.ivConfirmPassword = ivConfirmPassword;
        this.ivNext = ivNext;
        this.ivPassword = ivPassword;
        this.progressBar = progressBar;
        this.tvConfirmPassword = tvConfirmPassword;
        this.tvConfirmPasswordShowHide = tvConfirmPasswordShowHide;
        this.tvLoginTitle = tvLoginTitle;
        this.tvNext = tvNext;
        this.tvPassword = tvPassword;
        this.tvPasswordShowHideCn = tvPasswordShowHideCn;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

    /**
     * Null until a model is set, and null again if null is set.
     */
    @Nullable
    public ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Resolves the component here, so callers that pass nothing use DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // The cast relies on activity_reset_password inflating to a binding of this type.
        return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root view where it is
        // needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password,
                null, false, bindingComponent);
    }

    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        // Binds views already inflated from activity_reset_password instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPasswordBinding bind(@NonNull View view,
                                                    @Nullable Object bindingComponent) {
        // Takes an explicit binding component in place of the default one; the result is cast to
        // this type.
        return (ActivityResetPasswordBinding) bind(bindingComponent, view, R.layout.activity_reset_password);
    }

}
