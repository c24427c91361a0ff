/*
 * Declares the typed view fields and the view-model slot for the fragment_sbook_list layout, and
 * provides static factories that inflate or bind that layout. Each inflate or bind overload
 * without a component argument passes the default component to a deprecated overload that takes
 * one; those in turn call the ViewDataBinding helpers with R.layout.fragment_sbook_list.
 * Subclasses supply the view references through the constructor and decide, through setViewModel,
 * what a new view model does.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.SbookViewModel;

public abstract class FragmentSbookListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameUser;

    @NonNull
    public final View path;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAWSData;

    @NonNull
    public final RecyclerView rvAWSMonthData;

    @NonNull
    public final CustomTextView tvNoData;

    /**
     * Holds the last view model given to setViewModel; getViewModel returns it unchanged, so it
     * can be null.
     */
    @Bindable
    protected SbookViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will track. The view
     * arguments are stored once and never reassigned.
     */
    protected FragmentSbookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameUser, View path, ProgressBar progressBar, RecyclerView rvAWSData,
        RecyclerView rvAWSMonthData, CustomTextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameUser = frameUser;
        this.path = path;
        this.progressBar = progressBar;
        this.rvAWSData = rvAWSData;
        this.rvAWSMonthData = rvAWSMonthData;
        this.tvNoData = tvNoData;
    }

    public abstract void setViewModel(@Nullable SbookViewModel viewModel);

    @Nullable
    public SbookViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSbookListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSbookListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sbook_list and returns its binding. attachToRoot decides whether the
        // new view is added to root.
        return ViewDataBinding.<FragmentSbookListBinding>inflateInternal(inflater, R.layout.fragment_sbook_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSbookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSbookListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentSbookListBinding>inflateInternal(inflater, R.layout.fragment_sbook_list, null, false, component);
    }

    public static FragmentSbookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSbookListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that already exists. The cast assumes the view was inflated from
        // fragment_sbook_list.
        return (FragmentSbookListBinding)bind(component, view, R.layout.fragment_sbook_list);
    }
}
