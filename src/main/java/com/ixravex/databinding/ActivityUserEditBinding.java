/*
 * Holds direct references to every view of the user edit screen and the BranchDetailViewModel
 * bound to it, leaving setViewModel to a concrete subclass. The static inflate and bind methods
 * build instances: the overloads without a component fill in DataBindingUtil's default and pass
 * through to those that take one, which load R.layout.activity_user_edit and cast the result to
 * this type. After creation, callers read and write the screen's fields, buttons and switches
 * through these references and pass a view model to setViewModel.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.ixravex.viewModel.BranchDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserEditBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once by the constructor, which stores exactly what it
     * is given without checks.
     */
    public final CustomButton btnCancel;

    public final CustomButton btnEditUser;

    public final CheckBox chkShowYourTrx;

    public final CustomEditText etDefualtMenuAppSide;

    public final CustomEditText etFirstName;

    public final CustomEditText etHelp;

    public final CustomEditText etInstruction;

    public final CustomEditText etLastName;

    public final CustomEditText etParentBranch;

    public final CustomEditText etPassword;

    public final CustomEditText etTrxType;

    public final CustomEditText etUserEmail;

    public final CustomEditText etUserName;

    public final CustomEditText etUserPhone;

    public final ImageView ivDefualtMenuAppSide;

    public final ImageView ivParentBranch;

    public final ImageView ivTrxType;

    public final CircleImageView ivUserIcon;

    public final LinearLayout linearUserEdit;

    public final LinearLayout llDefualtMenuAppSide;

    public final LinearLayout llParentBranch;

    public final LinearLayout llPassword;

    public final LinearLayout llSaveCancel;

    public final LinearLayout llTrxType;

    public final ProgressBar progressBar;

    public final ScrollView scrollCDB;

    public final SwitchCompat switchOTP;

    public final SwitchCompat switchUser;

    public final View toolbar;

    public final CustomTextView tvDefualtMenuAppSide;

    public final CustomTextView tvFirstName;

    public final CustomTextView tvLastName;

    public final CustomTextView tvParentBranch;

    public final CustomTextView tvPassword;

    public final CustomTextView tvShowHide;

    public final TextView tvSwitch;

    public final CustomTextView tvTrxType;

    public final CustomTextView tvUserName;

    /**
     * Typed as BranchDetailViewModel; null until setViewModel runs, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected BranchDetailViewModel mViewModel;

    /**
     * Arguments after _localFieldCount are matched to fields by position, so any subclass must
     * pass the views in this exact order; _localFieldCount sets how many observable fields the
     * subclass may register.
     */
    protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CustomButton btnCancel, CustomButton btnEditUser, CheckBox chkShowYourTrx,
                                      CustomEditText etDefualtMenuAppSide, CustomEditText etFirstName, CustomEditText etHelp,
                                      CustomEditText etInstruction, CustomEditText etLastName, CustomEditText etParentBranch,
                                      CustomEditText etPassword, CustomEditText etTrxType, CustomEditText etUserEmail,
                                      CustomEditText etUserName, CustomEditText etUserPhone, ImageView ivDefualtMenuAppSide,
                                      ImageView ivParentBranch, ImageView ivTrxType, CircleImageView ivUserIcon,
                                      LinearLayout linearUserEdit, LinearLayout llDefualtMenuAppSide, LinearLayout llParentBranch,
                                      LinearLayout llPassword, LinearLayout llSaveCancel, LinearLayout llTrxType,
                                      ProgressBar progressBar, ScrollView scrollCDB, SwitchCompat switchOTP, SwitchCompat switchUser,
                                      View toolbar, CustomTextView tvDefualtMenuAppSide, CustomTextView tvFirstName,
                                      CustomTextView tvLastName, CustomTextView tvParentBranch, CustomTextView tvPassword,
                                      CustomTextView tvShowHide, TextView tvSwitch, CustomTextView tvTrxType, CustomTextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnEditUser = btnEditUser;
        this.chkShowYourTrx = chkShowYourTrx;
        this.etDefualtMenuAppSide = etDefualtMenuAppSide;
        this.etFirstName = etFirstName;
        this.etHelp = etHelp;
        this.etInstruction = etInstruction;
        this.etLastName = etLastName;
        this.etParentBranch = etParentBranch;
        this.etPassword = etPassword;
        this.etTrxType = etTrxType;
        this.etUserEmail = etUserEmail;
        this.etUserName = etUserName;
        this.etUserPhone = etUserPhone;
        this.ivDefualtMenuAppSide = ivDefualtMenuAppSide;
        this.ivParentBranch = ivParentBranch;
        this.ivTrxType = ivTrxType;
        this.ivUserIcon = ivUserIcon;
        this.linearUserEdit = linearUserEdit;
        this.llDefualtMenuAppSide = llDefualtMenuAppSide;
        this.llParentBranch = llParentBranch;
        this.llPassword = llPassword;
        this.llSaveCancel = llSaveCancel;
        this.llTrxType = llTrxType;
        this.progressBar = progressBar;
        this.scrollCDB = scrollCDB;
        this.switchOTP = switchOTP;
        this.switchUser = switchUser;
        this.toolbar = toolbar;
        this.tvDefualtMenuAppSide = tvDefualtMenuAppSide;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvParentBranch = tvParentBranch;
        this.tvPassword = tvPassword;
        this.tvShowHide = tvShowHide;
        this.tvSwitch = tvSwitch;
        this.tvTrxType = tvTrxType;
        this.tvUserName = tvUserName;
    }

    /**
     * Concrete subclasses store the model and schedule a rebind so views tied to it update.
     */
    public abstract void setViewModel(@Nullable BranchDetailViewModel viewModel);

    @Nullable
    public BranchDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityUserEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // hierarchy itself.
        return (ActivityUserEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
    }

    public static ActivityUserEditBinding bind(@NonNull View view) {
        // For views already inflated from activity_user_edit, such as those set through
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (ActivityUserEditBinding) bind(component, view, R.layout.activity_user_edit);
    }
}
