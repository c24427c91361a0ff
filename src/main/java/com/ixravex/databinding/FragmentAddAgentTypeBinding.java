/*
 * Exposes the views of the fragment_add_register_type layout as typed final fields, together with
 * the RegisterTypeViewModel they display. The static inflate and bind factories create an instance
 * either by inflating that layout or by attaching to a root that is already inflated. Each factory
 * hands the work to ViewDataBinding with the default binding component unless the caller passes
 * one. setViewModel is left to a concrete subclass, so callers first obtain a binding from a
 * factory and then set the view model. getViewModel returns null until that happens.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomButton;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.AgentTypeViewModel;

/**
 * The view fields are final and assigned once from the subclass's constructor arguments, so each
 * refers to the same view object for as long as the binding exists.
 */
public abstract class FragmentAddAgentTypeBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton btnCancel;

    @NonNull
    public final CustomButton btnSave;

    @NonNull
    public final CustomEditText etName;

    @NonNull
    public final CustomEditText etTrxType;

    @NonNull
    public final ImageView ivTrxType;

    @NonNull
    public final LinearLayout llAccountGroup;

    @NonNull
    public final LinearLayout llSaveCancel;

    @NonNull
    public final LinearLayout llTrxType;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollCDB;

    @NonNull
    public final SwitchCompat switchStatus;

    @NonNull
    public final CustomTextView tvName;

    @NonNull
    public final CustomTextView tvTrxType;

    /**
     * Null until setViewModel stores a model. It is marked bindable so the subclass can announce a
     * new value through notifyPropertyChanged with variable id 1.
     */
    @Bindable
    protected AgentTypeViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass will watch.
     * Every other argument is copied one to one into the view field of the same name.
     */
    protected FragmentAddAgentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomButton btnCancel, CustomButton btnSave, CustomEditText etName, CustomEditText etTrxType,
        ImageView ivTrxType, LinearLayout llAccountGroup, LinearLayout llSaveCancel, LinearLayout llTrxType,
        ProgressBar progressBar, ScrollView scrollCDB, SwitchCompat switchStatus, CustomTextView tvName,
        CustomTextView tvTrxType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etName = etName;
        this.etTrxType = etTrxType;
        this.ivTrxType = ivTrxType;
        this.llAccountGroup = llAccountGroup;
        this.llSaveCancel = llSaveCancel;
        this.llTrxType = llTrxType;
        this.progressBar = progressBar;
        this.scrollCDB = scrollCDB;
        this.switchStatus = switchStatus;
        this.tvName = tvName;
        this.tvTrxType = tvTrxType;
    }

    /**
     * The subclass stores the model, marks the bindings dirty and asks for a rebind. Null is
     * accepted and clears the model.
     */
    public abstract void setViewModel(@Nullable AgentTypeViewModel viewModel);

    @Nullable
    public AgentTypeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the default component from DataBindingUtil. When attachToRoot is true, the inflated
     * layout is added to root as a child.
     */
    @NonNull
    public static FragmentAddAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddAgentTypeBinding>inflateInternal(inflater, R.layout.fragment_add_agent_type, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller has to add the returned root view
     * to a container itself.
     */
    @NonNull
    public static FragmentAddAgentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAddAgentTypeBinding>inflateInternal(inflater, R.layout.fragment_add_agent_type, null, false, component);
    }
    /**
     * The view must be the root of a fragment_add_agent_type layout, because the base bind result
     * is cast to this type.
     */
    @NonNull
    public static FragmentAddAgentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddAgentTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddAgentTypeBinding)bind(component, view, R.layout.fragment_add_agent_type);
    }
}
