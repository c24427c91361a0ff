/*
 * Declares the typed binding for the fragment_cashbook_month layout: three view references, a
 * bindable view model field, and static factories that inflate the layout or wrap an already
 * inflated view. Each factory routes through ViewDataBinding with that layout id and returns the
 * subclass instance for it, while setViewModel is left to that subclass.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixravex.R;
import com.ixravex.utils.CustomViewPager;
import com.ixravex.viewModel.FragmentFormListViewModel;

public abstract class FragmentCashbookMonthBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewTab;
    @NonNull
    public final TabLayout tabLayoutCashBook;
    @NonNull
    public final CustomViewPager viewPagerCashBook;
    @Bindable
    protected FragmentFormListViewModel mViewModel;
    /**
     * The subclass passes the views it found in the inflated tree; _localFieldCount is the number
     * of observable slots it will use.
     */
    protected FragmentCashbookMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardViewTab, TabLayout tabLayoutCashBook, CustomViewPager viewPagerCashBook) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewTab = cardViewTab;
        this.tabLayoutCashBook = tabLayoutCashBook;
        this.viewPagerCashBook = viewPagerCashBook;
    }
    public abstract void setViewModel(@Nullable FragmentFormListViewModel viewModel);
    @Nullable
    public FragmentFormListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentCashbookMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the process-wide default component, which is null unless one was set for the app.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCashbookMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root supplies layout parameters for the new tree; with attachToParent true the tree is
        // also added to root.
        return ViewDataBinding.<FragmentCashbookMonthBinding>inflateInternal(inflater, R.layout.fragment_cashbook_month, root, attachToParent, component);
    }
    @NonNull
    public static FragmentCashbookMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets its layout parameters only once it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCashbookMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashbookMonthBinding>inflateInternal(inflater, R.layout.fragment_cashbook_month, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_cashbook_month layout; the result is cast
     * to this type.
     */
    public static FragmentCashbookMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCashbookMonthBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCashbookMonthBinding)bind(component, view, R.layout.fragment_cashbook_month);
    }
}
