/*
 * Gives typed access to the views of the activity_suppliers layout, along with a bindable
 * SuppliersViewModel. The views are a supplier filter field with a clear icon, a suppliers
 * RecyclerView, a progress bar, a no-data label and a fragment container. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal and the bind overloads wrap an
 * existing view; each returns a subclass instance whose constructor fills the public fields.
 * Subclasses implement setViewModel and store the model in mViewModel, where getViewModel reads
 * it.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.SuppliersViewModel;

public abstract class ActivitySuppliersBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText etFilterSupplier;

    @NonNull
    public final FrameLayout frFragmentContainer;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvSuppliers;

    @NonNull
    public final CustomTextView tvNoData;

    /**
     * Stays null until a subclass's setViewModel stores a model here.
     */
    @Bindable
    protected SuppliersViewModel mViewModel;

    /**
     * Each view is stored in the field of the same name, and a subclass must pass them in this
     * order. _localFieldCount tells the base class how many observable fields that subclass
     * tracks.
     */
    protected ActivitySuppliersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etFilterSupplier, FrameLayout frFragmentContainer, ImageView imgClear,
      ProgressBar progressBar, RecyclerView rvSuppliers, CustomTextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFilterSupplier = etFilterSupplier;
        this.frFragmentContainer = frFragmentContainer;
        this.imgClear = imgClear;
        this.progressBar = progressBar;
        this.rvSuppliers = rvSuppliers;
        this.tvNoData = tvNoData;
    }

    public abstract void setViewModel(@Nullable SuppliersViewModel viewModel);

    @Nullable
    public SuppliersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, then delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySuppliersBinding>inflateInternal(inflater, R.layout.activity_suppliers, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ActivitySuppliersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<ActivitySuppliersBinding>inflateInternal(inflater, R.layout.activity_suppliers, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_suppliers instead of creating a new one.
     */
    public static ActivitySuppliersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from activity_suppliers.
     */
    @Deprecated
    public static ActivitySuppliersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySuppliersBinding)bind(component, view, R.layout.activity_suppliers);
    }
}
