/*
 * Exposes typed references to the views of the activity_sbook layout (a tab card with my-books and
 * my-folders rows, a toolbar and a fragment container) together with a bindable SbookViewModel
 * slot. The static inflate overloads create that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that is already inflated. Because the class is abstract,
 * both return an instance of a subclass. A subclass supplies the view references through the
 * protected constructor and implements setViewModel, while getViewModel reads the shared
 * mViewModel field.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.SbookViewModel;

public abstract class ActivitySbookBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardViewTab;

    @NonNull
    public final FrameLayout frFragmentContainer;

    @NonNull
    public final LinearLayout llMyBooks;

    @NonNull
    public final LinearLayout llMyFolders;

    @NonNull
    public final View toolbar;

    @NonNull
    public final CustomTextView tvMyBooks;

    @NonNull
    public final CustomTextView tvMyFolders;

    @NonNull
    public final View vMyBooks;

    @NonNull
    public final View vMyFolders;

    /**
     * A subclass's setViewModel writes this field, and until it does, getViewModel returns null.
     */
    @Bindable
    protected SbookViewModel mViewModel;

    /**
     * Each view argument is stored in the final field of the same name, so callers get exactly the
     * views the subclass looked up. _localFieldCount tells the base class how many observable
     * fields that subclass registers.
     */
    protected ActivitySbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewTab, FrameLayout frFragmentContainer, LinearLayout llMyBooks,
      LinearLayout llMyFolders, View toolbar, CustomTextView tvMyBooks, CustomTextView tvMyFolders,
      View vMyBooks, View vMyFolders) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewTab = cardViewTab;
        this.frFragmentContainer = frFragmentContainer;
        this.llMyBooks = llMyBooks;
        this.llMyFolders = llMyFolders;
        this.toolbar = toolbar;
        this.tvMyBooks = tvMyBooks;
        this.tvMyFolders = tvMyFolders;
        this.vMyBooks = vMyBooks;
        this.vMyFolders = vMyFolders;
    }

    public abstract void setViewModel(@Nullable SbookViewModel viewModel);

    @Nullable
    public SbookViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil and delegates to the
     * four-argument overload. With attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static ActivitySbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySbookBinding>inflateInternal(inflater, R.layout.activity_sbook, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment by way of the two-argument overload, so the caller
     * must add the returned root view to a hierarchy itself.
     */
    @NonNull
    public static ActivitySbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<ActivitySbookBinding>inflateInternal(inflater, R.layout.activity_sbook, null, false, component);
    }

    /**
     * Binds to a view that already holds the activity_sbook layout instead of inflating a new one.
     */
    public static ActivitySbookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base bind result to this type, so the view must have come from activity_sbook.
     */
    @Deprecated
    public static ActivitySbookBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySbookBinding)bind(component, view, R.layout.activity_sbook);
    }
}
