/*
 * Gives typed access to the views of the activity_home layout and to its HomeViewModel variable.
 * Callers get an instance only through the static inflate and bind methods, which pass
 * R.layout.activity_home to ViewDataBinding. The class is abstract, so the object those methods
 * return is a concrete subclass that fills every view field through the constructor and implements
 * setViewModel. The view fields are final and set once, so they point at the views of one inflated
 * tree for the binding's whole life, while mViewModel changes only through setViewModel.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.HomeViewModel;

/**
 * Binding for the activity_home layout: the drawer, the home screen views the activity reads, the
 * navigation view and the HomeViewModel variable.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout although the name reads otherwise; like every view field here it is
   * assigned once in the constructor from the inflated tree.
   */
  @NonNull
  public final LinearLayout constraintHomeBg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivCashBook;

  @NonNull
  public final ImageView ivDaybook;

  @NonNull
  public final ImageView ivHOIcon;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLogout;

  /**
   * Held as a CustomTextView despite its prefix, so callers must use the type declared here.
   */
  @NonNull
  public final CustomTextView ivMenu;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llFiscalYear;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final RecyclerView rvViewTransactionStatus;

  @NonNull
  public final ImageView scanQr;

  @NonNull
  public final CustomTextView tvBranch;

  @NonNull
  public final TextView tvContactHelpLine;

  @NonNull
  public final CustomTextView tvFabLogout;

  @NonNull
  public final CustomTextView tvFiscalYear;

  @NonNull
  public final CustomTextView tvFiscalYearTitle;

  @NonNull
  public final CustomTextView tvHoTrust;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvShortCode;

  @NonNull
  public final CustomTextView tvUserActiveMsg;

  @NonNull
  public final CustomTextView tvUserInActiveMsg;

  @NonNull
  public final CustomTextView tvWelcome;

  /**
   * The current view model, read back by getViewModel; it is null until a model is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Hands the binding component, root view and count of observed fields to ViewDataBinding, then
   * stores each view. Callers must pass the views in this parameter order, because several share a
   * type and a swapped pair would still compile.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintHomeBg, DrawerLayout drawerLayout, ImageView ivCashBook,
      ImageView ivDaybook, ImageView ivHOIcon, ImageView ivHelp, ImageView ivLogout,
      CustomTextView ivMenu, ImageView ivNotification, ImageView ivProfile, ImageView ivUser,
      LinearLayout llBranch, LinearLayout llFiscalYear, NavigationView navView,
      ProgressBar progressBar, RelativeLayout rlRefresh, RecyclerView rvAccounts,
      RecyclerView rvViewTransactionStatus, ImageView scanQr, CustomTextView tvBranch,
      TextView tvContactHelpLine, CustomTextView tvFabLogout, CustomTextView tvFiscalYear,
      CustomTextView tvFiscalYearTitle, CustomTextView tvHoTrust, CustomTextView tvName,
      CustomTextView tvShortCode, CustomTextView tvUserActiveMsg, CustomTextView tvUserInActiveMsg,
      CustomTextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintHomeBg = constraintHomeBg;
    this.drawerLayout = drawerLayout;
    this.ivCashBook = ivCashBook;
    this.ivDaybook = ivDaybook;
    this.ivHOIcon = ivHOIcon;
    this.ivHelp = ivHelp;
    this.ivLogout = ivLogout;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.ivUser = ivUser;
    this.llBranch = llBranch;
    this.llFiscalYear = llFiscalYear;
    this.navView = navView;
    this.progressBar = progressBar;
    this.rlRefresh = rlRefresh;
    this.rvAccounts = rvAccounts;
    this.rvViewTransactionStatus = rvViewTransactionStatus;
    this.scanQr = scanQr;
    this.tvBranch = tvBranch;
    this.tvContactHelpLine = tvContactHelpLine;
    this.tvFabLogout = tvFabLogout;
    this.tvFiscalYear = tvFiscalYear;
    this.tvFiscalYearTitle = tvFiscalYearTitle;
    this.tvHoTrust = tvHoTrust;
    this.tvName = tvName;
    this.tvShortCode = tvShortCode;
    this.tvUserActiveMsg = tvUserActiveMsg;
    this.tvUserInActiveMsg = tvUserInActiveMsg;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Returns the last model stored in mViewModel, or null if none was set or it was cleared.
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one; with
   * attachToRoot true the new tree is added to root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, so the id
    // here must be the layout this class describes.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is never attached and the caller must place getRoot()
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent applies the root element's layout parameters, as
    // LayoutInflater does without a root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result; the view should
    // be the root of an inflated activity_home tree.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
