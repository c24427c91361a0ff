/*
 * Gives typed access to the views of the activity_sub_branch_list layout, together with a bindable
 * BranchDetailViewModel. The views are a parent-branch card with name, location and status text, a
 * filter field with a clear icon, a merchant RecyclerView, a progress bar, a no-data label and a
 * fragment container. inflate creates the layout through ViewDataBinding.inflateInternal and bind
 * wraps one already inflated; each produces a subclass instance whose constructor fills the public
 * view fields. The subclass implements setViewModel, and getViewModel returns whatever it last
 * stored.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.BranchDetailViewModel;

public abstract class ActivitySubBranchListBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardViewParentBranch;

    @NonNull
    public final CustomEditText etFilterBranch;

    @NonNull
    public final FrameLayout frFragmentContainer;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ConstraintLayout linearBranch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvMerchant;

    @NonNull
    public final View toolbar;

    @NonNull
    public final CustomTextView tvBranchName;

    @NonNull
    public final CustomTextView tvLocation;

    @NonNull
    public final CustomTextView tvNoData;

    @NonNull
    public final CustomTextView tvStatus;

    /**
     * Read by getViewModel and written by the subclass's setViewModel. In
     * ActivitySubBranchListBindingImpl, that setter also schedules a rebind, so the progress bar
     * and no-data label follow the new model.
     */
    @Bindable
    protected BranchDetailViewModel mViewModel;

    /**
     * Parameters come in alphabetical order of field name, and a subclass must pass each view in
     * exactly this position. _localFieldCount tells the base class how many observable fields the
     * subclass registers.
     */
    protected ActivitySubBranchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewParentBranch, CustomEditText etFilterBranch, FrameLayout frFragmentContainer,
      ImageView imgClear, ImageView ivLocation, ConstraintLayout linearBranch, ProgressBar progressBar,
      RecyclerView rvMerchant, View toolbar, CustomTextView tvBranchName, CustomTextView tvLocation,
      CustomTextView tvNoData, CustomTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewParentBranch = cardViewParentBranch;
        this.etFilterBranch = etFilterBranch;
        this.frFragmentContainer = frFragmentContainer;
        this.imgClear = imgClear;
        this.ivLocation = ivLocation;
        this.linearBranch = linearBranch;
        this.progressBar = progressBar;
        this.rvMerchant = rvMerchant;
        this.toolbar = toolbar;
        this.tvBranchName = tvBranchName;
        this.tvLocation = tvLocation;
        this.tvNoData = tvNoData;
        this.tvStatus = tvStatus;
    }

    /**
     * A subclass must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable BranchDetailViewModel viewModel);

    @Nullable
    public BranchDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. Passing a non-null root with attachToRoot
     * false lets the layout take root's layout parameters without being added to it.
     */
    @NonNull
    public static ActivitySubBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubBranchListBinding>inflateInternal(inflater, R.layout.activity_sub_branch_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller places the returned root view
     * itself, for example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivitySubBranchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<ActivitySubBranchListBinding>inflateInternal(inflater, R.layout.activity_sub_branch_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_sub_branch_list rather than creating a new one.
     */
    public static ActivitySubBranchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base bind returning this layout's binding for the given view.
     */
    @Deprecated
    public static ActivitySubBranchListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySubBranchListBinding)bind(component, view, R.layout.activity_sub_branch_list);
    }
}
