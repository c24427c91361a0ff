/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views of those
 * layouts, for the seventy layouts in this package. A static table first turns a resource id into
 * a dense internal id from 1 to 70. getDataBinder uses that internal id to pick one of two switch
 * helpers, and each helper checks the root view's tag string before it constructs the matching
 * binding. getLayoutId runs the reverse path, from tag string back to resource id, and
 * convertBrIdToString names the two bindable property ids. All lookup tables are static, filled
 * once at class initialization and only read afterwards.
 */
package com.ixravex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravex.databinding.ActivityAccountHeadListBindingImpl;
import com.ixravex.databinding.ActivityAgentTypeBindingImpl;
import com.ixravex.databinding.ActivityBranchDetailBindingImpl;
import com.ixravex.databinding.ActivityCashbookListBindingImpl;
import com.ixravex.databinding.ActivityDayCloseBindingImpl;
import com.ixravex.databinding.ActivityDifferentListBindingImpl;
import com.ixravex.databinding.ActivityDifferentTwoListBindingImpl;
import com.ixravex.databinding.ActivityEninBindingImpl;
import com.ixravex.databinding.ActivityForgotPasswordBindingImpl;
import com.ixravex.databinding.ActivityForgotPasswordOtpBindingImpl;
import com.ixravex.databinding.ActivityFormListBindingImpl;
import com.ixravex.databinding.ActivityHelpBindingImpl;
import com.ixravex.databinding.ActivityHomeBindingImpl;
import com.ixravex.databinding.ActivityImageTagsBindingImpl;
import com.ixravex.databinding.ActivityLoginBindingImpl;
import com.ixravex.databinding.ActivityMpinBindingImpl;
import com.ixravex.databinding.ActivityMyAliasesBindingImpl;
import com.ixravex.databinding.ActivityMyaccountsBindingImpl;
import com.ixravex.databinding.ActivityMybookBindingImpl;
import com.ixravex.databinding.ActivityNewAliasesBindingImpl;
import com.ixravex.databinding.ActivityNotificationBindingImpl;
import com.ixravex.databinding.ActivityOtpBindingImpl;
import com.ixravex.databinding.ActivityProfileBindingImpl;
import com.ixravex.databinding.ActivityRegisterBindingImpl;
import com.ixravex.databinding.ActivityRegisterTypeBindingImpl;
import com.ixravex.databinding.ActivityResetPasswordBindingImpl;
import com.ixravex.databinding.ActivitySbookBindingImpl;
import com.ixravex.databinding.ActivitySubBranchListBindingImpl;
import com.ixravex.databinding.ActivitySuppliersBindingImpl;
import com.ixravex.databinding.ActivitySyncAllBindingImpl;
import com.ixravex.databinding.ActivityTransactionAllBindingImpl;
import com.ixravex.databinding.ActivityTrialBalanceBindingImpl;
import com.ixravex.databinding.ActivityUserEditBindingImpl;
import com.ixravex.databinding.ActivityUserListBindingImpl;
import com.ixravex.databinding.ActivityVoucherBooksBindingImpl;
import com.ixravex.databinding.ActivityVoucherTypeBindingImpl;
import com.ixravex.databinding.FragmentAddAccountGroupBindingImpl;
import com.ixravex.databinding.FragmentAddAccountHeadBindingImpl;
import com.ixravex.databinding.FragmentAddAgentTypeBindingImpl;
import com.ixravex.databinding.FragmentAddRegisterTypeBindingImpl;
import com.ixravex.databinding.FragmentAddSuppliersBindingImpl;
import com.ixravex.databinding.FragmentAddUserBindingImpl;
import com.ixravex.databinding.FragmentAddVoucherBookBindingImpl;
import com.ixravex.databinding.FragmentAddVoucherTypeBindingImpl;
import com.ixravex.databinding.FragmentCashDepositInbankBindingImpl;
import com.ixravex.databinding.FragmentCashTransferInterbranchBindingImpl;
import com.ixravex.databinding.FragmentCashbookListBindingImpl;
import com.ixravex.databinding.FragmentCashbookMonthBindingImpl;
import com.ixravex.databinding.FragmentFilterBindingImpl;
import com.ixravex.databinding.FragmentFormListBindingImpl;
import com.ixravex.databinding.FragmentGullakBindingImpl;
import com.ixravex.databinding.FragmentMybookBindingImpl;
import com.ixravex.databinding.FragmentMylocalBindingImpl;
import com.ixravex.databinding.FragmentMytxBindingImpl;
import com.ixravex.databinding.FragmentMytxSummaryBindingImpl;
import com.ixravex.databinding.FragmentOpeningBalanceEditBindingImpl;
import com.ixravex.databinding.FragmentPettycashExpensesBindingImpl;
import com.ixravex.databinding.FragmentSbookListBindingImpl;
import com.ixravex.databinding.FragmentSbookTrxBindingImpl;
import com.ixravex.databinding.FragmentSupplierBillBindingImpl;
import com.ixravex.databinding.IncludeProgressbarPercentageBindingImpl;
import com.ixravex.databinding.IncludeProgressbarPercentageCashbookBindingImpl;
import com.ixravex.databinding.IncludeProgressbarPercentageDaybookBindingImpl;
import com.ixravex.databinding.IncludeProgressbarPercentageHomeBindingImpl;
import com.ixravex.databinding.IncludeProgressbarPercentageSbookBindingImpl;
import com.ixravex.databinding.IncludeRegisterAddressBindingImpl;
import com.ixravex.databinding.IncludeRegisterCompanyAddressBindingImpl;
import com.ixravex.databinding.IncludeRegisterPersonalDetailBindingImpl;
import com.ixravex.databinding.IncludeUploadPhotoBindingImpl;
import com.ixravex.databinding.ItemLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data-binding library's DataBinderMapper that keeps no instance state, so every
 * instance answers from the same static tables. Adding a layout means adding a constant, an entry
 * in both lookup tables, a switch case in the helper that covers its id range, and an import of
 * its binding class. Without the lookup entry or the case, getDataBinder returns null for that
 * layout. Without the tag entry, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as a layout not handled here. Ids must stay dense and unique,
   * because (id - 1) / 50 chooses the helper method that holds the case for each id.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTHEADLIST = 1;

  private static final int LAYOUT_ACTIVITYAGENTTYPE = 2;

  private static final int LAYOUT_ACTIVITYBRANCHDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCASHBOOKLIST = 4;

  private static final int LAYOUT_ACTIVITYDAYCLOSE = 5;

  private static final int LAYOUT_ACTIVITYDIFFERENTLIST = 6;

  private static final int LAYOUT_ACTIVITYDIFFERENTTWOLIST = 7;

  private static final int LAYOUT_ACTIVITYENIN = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDOTP = 10;

  private static final int LAYOUT_ACTIVITYFORMLIST = 11;

  private static final int LAYOUT_ACTIVITYHELP = 12;

  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYIMAGETAGS = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMPIN = 16;

  private static final int LAYOUT_ACTIVITYMYALIASES = 17;

  private static final int LAYOUT_ACTIVITYMYACCOUNTS = 18;

  private static final int LAYOUT_ACTIVITYMYBOOK = 19;

  private static final int LAYOUT_ACTIVITYNEWALIASES = 20;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 21;

  private static final int LAYOUT_ACTIVITYOTP = 22;

  private static final int LAYOUT_ACTIVITYPROFILE = 23;

  private static final int LAYOUT_ACTIVITYREGISTER = 24;

  private static final int LAYOUT_ACTIVITYREGISTERTYPE = 25;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYSBOOK = 27;

  private static final int LAYOUT_ACTIVITYSUBBRANCHLIST = 28;

  private static final int LAYOUT_ACTIVITYSUPPLIERS = 29;

  private static final int LAYOUT_ACTIVITYSYNCALL = 30;

  private static final int LAYOUT_ACTIVITYTRANSACTIONALL = 31;

  private static final int LAYOUT_ACTIVITYTRIALBALANCE = 32;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 33;

  private static final int LAYOUT_ACTIVITYUSERLIST = 34;

  private static final int LAYOUT_ACTIVITYVOUCHERBOOKS = 35;

  private static final int LAYOUT_ACTIVITYVOUCHERTYPE = 36;

  /**
   * Ids 37 to 60 belong to fragment layouts. Their numbering simply continues after the activity
   * ids, so the fifty-id helper blocks do not follow layout kinds.
   */
  private static final int LAYOUT_FRAGMENTADDACCOUNTGROUP = 37;

  private static final int LAYOUT_FRAGMENTADDACCOUNTHEAD = 38;

  private static final int LAYOUT_FRAGMENTADDAGENTTYPE = 39;

  private static final int LAYOUT_FRAGMENTADDREGISTERTYPE = 40;

  private static final int LAYOUT_FRAGMENTADDSUPPLIERS = 41;

  private static final int LAYOUT_FRAGMENTADDUSER = 42;

  private static final int LAYOUT_FRAGMENTADDVOUCHERBOOK = 43;

  private static final int LAYOUT_FRAGMENTADDVOUCHERTYPE = 44;

  private static final int LAYOUT_FRAGMENTCASHDEPOSITINBANK = 45;

  private static final int LAYOUT_FRAGMENTCASHTRANSFERINTERBRANCH = 46;

  private static final int LAYOUT_FRAGMENTCASHBOOKLIST = 47;

  private static final int LAYOUT_FRAGMENTCASHBOOKMONTH = 48;

  private static final int LAYOUT_FRAGMENTFILTER = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 by integer
   * division.
   */
  private static final int LAYOUT_FRAGMENTFORMLIST = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Any new id
   * must get its case in the helper that matches its block.
   */
  private static final int LAYOUT_FRAGMENTGULLAK = 51;

  private static final int LAYOUT_FRAGMENTMYBOOK = 52;

  private static final int LAYOUT_FRAGMENTMYLOCAL = 53;

  private static final int LAYOUT_FRAGMENTMYTX = 54;

  private static final int LAYOUT_FRAGMENTMYTXSUMMARY = 55;

  private static final int LAYOUT_FRAGMENTOPENINGBALANCEEDIT = 56;

  private static final int LAYOUT_FRAGMENTPETTYCASHEXPENSES = 57;

  private static final int LAYOUT_FRAGMENTSBOOKLIST = 58;

  private static final int LAYOUT_FRAGMENTSBOOKTRX = 59;

  private static final int LAYOUT_FRAGMENTSUPPLIERBILL = 60;

  /**
   * Ids 61 to 69 are layouts whose names start with include. They are looked up, tag-checked and
   * bound exactly like the screen layouts.
   */
  private static final int LAYOUT_INCLUDEPROGRESSBARPERCENTAGE = 61;

  private static final int LAYOUT_INCLUDEPROGRESSBARPERCENTAGECASHBOOK = 62;

  private static final int LAYOUT_INCLUDEPROGRESSBARPERCENTAGEDAYBOOK = 63;

  private static final int LAYOUT_INCLUDEPROGRESSBARPERCENTAGEHOME = 64;

  private static final int LAYOUT_INCLUDEPROGRESSBARPERCENTAGESBOOK = 65;

  private static final int LAYOUT_INCLUDEREGISTERADDRESS = 66;

  private static final int LAYOUT_INCLUDEREGISTERCOMPANYADDRESS = 67;

  private static final int LAYOUT_INCLUDEREGISTERPERSONALDETAIL = 68;

  private static final int LAYOUT_INCLUDEUPLOADPHOTO = 69;

  /**
   * 70 is the highest internal id and equals the starting capacity of both lookup tables. An id of
   * 101 or more would give block 2, which getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_ITEMLOGIN = 70;

  /**
   * Keyed by R.layout resource id, with the internal id above as the value. The capacity of 70 is
   * only a starting size; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id is put once; putting the same resource id twice would keep only the later
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_head_list, LAYOUT_ACTIVITYACCOUNTHEADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_type, LAYOUT_ACTIVITYAGENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_detail, LAYOUT_ACTIVITYBRANCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashbook_list, LAYOUT_ACTIVITYCASHBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_close, LAYOUT_ACTIVITYDAYCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_different_list, LAYOUT_ACTIVITYDIFFERENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_different_two_list, LAYOUT_ACTIVITYDIFFERENTTWOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enin, LAYOUT_ACTIVITYENIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_otp, LAYOUT_ACTIVITYFORGOTPASSWORDOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_list, LAYOUT_ACTIVITYFORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_tags, LAYOUT_ACTIVITYIMAGETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mpin, LAYOUT_ACTIVITYMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_aliases, LAYOUT_ACTIVITYMYALIASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myaccounts, LAYOUT_ACTIVITYMYACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mybook, LAYOUT_ACTIVITYMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_aliases, LAYOUT_ACTIVITYNEWALIASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_type, LAYOUT_ACTIVITYREGISTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sbook, LAYOUT_ACTIVITYSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_branch_list, LAYOUT_ACTIVITYSUBBRANCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suppliers, LAYOUT_ACTIVITYSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sync_all, LAYOUT_ACTIVITYSYNCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_all, LAYOUT_ACTIVITYTRANSACTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trial_balance, LAYOUT_ACTIVITYTRIALBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_books, LAYOUT_ACTIVITYVOUCHERBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_type, LAYOUT_ACTIVITYVOUCHERTYPE);
    // Fragment layouts continue at internal id 37. The order of these puts has no effect on
    // lookups; only the stored id values matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_account_group, LAYOUT_FRAGMENTADDACCOUNTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_account_head, LAYOUT_FRAGMENTADDACCOUNTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_agent_type, LAYOUT_FRAGMENTADDAGENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_register_type, LAYOUT_FRAGMENTADDREGISTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_suppliers, LAYOUT_FRAGMENTADDSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_user, LAYOUT_FRAGMENTADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_voucher_book, LAYOUT_FRAGMENTADDVOUCHERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_voucher_type, LAYOUT_FRAGMENTADDVOUCHERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_deposit_inbank, LAYOUT_FRAGMENTCASHDEPOSITINBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_transfer_interbranch, LAYOUT_FRAGMENTCASHTRANSFERINTERBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashbook_list, LAYOUT_FRAGMENTCASHBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashbook_month, LAYOUT_FRAGMENTCASHBOOKMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_list, LAYOUT_FRAGMENTFORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gullak, LAYOUT_FRAGMENTGULLAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mybook, LAYOUT_FRAGMENTMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mylocal, LAYOUT_FRAGMENTMYLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mytx, LAYOUT_FRAGMENTMYTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mytx_summary, LAYOUT_FRAGMENTMYTXSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opening_balance_edit, LAYOUT_FRAGMENTOPENINGBALANCEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pettycash_expenses, LAYOUT_FRAGMENTPETTYCASHEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sbook_list, LAYOUT_FRAGMENTSBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sbook_trx, LAYOUT_FRAGMENTSBOOKTRX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supplier_bill, LAYOUT_FRAGMENTSUPPLIERBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progressbar_percentage, LAYOUT_INCLUDEPROGRESSBARPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progressbar_percentage_cashbook, LAYOUT_INCLUDEPROGRESSBARPERCENTAGECASHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progressbar_percentage_daybook, LAYOUT_INCLUDEPROGRESSBARPERCENTAGEDAYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progressbar_percentage_home, LAYOUT_INCLUDEPROGRESSBARPERCENTAGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progressbar_percentage_sbook, LAYOUT_INCLUDEPROGRESSBARPERCENTAGESBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_register_address, LAYOUT_INCLUDEREGISTERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_register_company_address, LAYOUT_INCLUDEREGISTERCOMPANYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_register_personal_detail, LAYOUT_INCLUDEREGISTERPERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_upload_photo, LAYOUT_INCLUDEUPLOADPHOTO);
    // Last entry: item_login maps to 70, the highest id, which getDataBinder routes to the second
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login, LAYOUT_ITEMLOGIN);
  }

  /**
   * Handles internal ids 1 to 50. It receives the already translated internal id, not the resource
   * id, plus the non-null tag that getDataBinder read from the view. It builds a new binding
   * object on every call rather than returning a cached one.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case checks that the view's tag is exactly the expected layout string and throws
    // otherwise. A view inflated from a different layout therefore cannot be wrapped by the wrong
    // binding class, even when the caller passes this layout's id.
    switch(internalId) {
      // Case labels are the internal id constants, the same values the static block stored in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_ACTIVITYACCOUNTHEADLIST: {
        // The string literal is the receiver of equals, so the comparison is well defined for any
        // tag object. A tag that is not a String, or any other string, fails the check.
        if ("layout/activity_account_head_list_0".equals(tag)) {
          // Hands the caller's component and the already inflated view to the binding constructor.
          return new ActivityAccountHeadListBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch between a view and the layout id
        // passed in can be traced. The exception propagates through getDataBinder to its caller.
        throw new IllegalArgumentException("The tag for activity_account_head_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGENTTYPE: {
        if ("layout/activity_agent_type_0".equals(tag)) {
          return new ActivityAgentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agent_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANCHDETAIL: {
        if ("layout/activity_branch_detail_0".equals(tag)) {
          return new ActivityBranchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_branch_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHBOOKLIST: {
        if ("layout/activity_cashbook_list_0".equals(tag)) {
          return new ActivityCashbookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cashbook_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAYCLOSE: {
        if ("layout/activity_day_close_0".equals(tag)) {
          return new ActivityDayCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_day_close is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIFFERENTLIST: {
        if ("layout/activity_different_list_0".equals(tag)) {
          return new ActivityDifferentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_different_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIFFERENTTWOLIST: {
        if ("layout/activity_different_two_list_0".equals(tag)) {
          return new ActivityDifferentTwoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_different_two_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENIN: {
        if ("layout/activity_enin_0".equals(tag)) {
          return new ActivityEninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORDOTP: {
        if ("layout/activity_forgot_password_otp_0".equals(tag)) {
          return new ActivityForgotPasswordOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORMLIST: {
        if ("layout/activity_form_list_0".equals(tag)) {
          return new ActivityFormListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_form_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      // Traced example: R.layout.activity_home gives internal id 13 from the lookup, and block (13
      // - 1) / 50 = 0, so this case runs. A root tag of "layout/activity_home_0" yields a new
      // ActivityHomeBindingImpl; any other tag throws.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGETAGS: {
        if ("layout/activity_image_tags_0".equals(tag)) {
          return new ActivityImageTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMPIN: {
        if ("layout/activity_mpin_0".equals(tag)) {
          return new ActivityMpinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mpin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYALIASES: {
        if ("layout/activity_my_aliases_0".equals(tag)) {
          return new ActivityMyAliasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_aliases is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNTS: {
        if ("layout/activity_myaccounts_0".equals(tag)) {
          return new ActivityMyaccountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myaccounts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBOOK: {
        if ("layout/activity_mybook_0".equals(tag)) {
          return new ActivityMybookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mybook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWALIASES: {
        if ("layout/activity_new_aliases_0".equals(tag)) {
          return new ActivityNewAliasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_aliases is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTP: {
        if ("layout/activity_otp_0".equals(tag)) {
          return new ActivityOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERTYPE: {
        if ("layout/activity_register_type_0".equals(tag)) {
          return new ActivityRegisterTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSBOOK: {
        if ("layout/activity_sbook_0".equals(tag)) {
          return new ActivitySbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sbook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBBRANCHLIST: {
        if ("layout/activity_sub_branch_list_0".equals(tag)) {
          return new ActivitySubBranchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_branch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERS: {
        if ("layout/activity_suppliers_0".equals(tag)) {
          return new ActivitySuppliersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suppliers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNCALL: {
        if ("layout/activity_sync_all_0".equals(tag)) {
          return new ActivitySyncAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONALL: {
        if ("layout/activity_transaction_all_0".equals(tag)) {
          return new ActivityTransactionAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIALBALANCE: {
        if ("layout/activity_trial_balance_0".equals(tag)) {
          return new ActivityTrialBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trial_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEREDIT: {
        if ("layout/activity_user_edit_0".equals(tag)) {
          return new ActivityUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLIST: {
        if ("layout/activity_user_list_0".equals(tag)) {
          return new ActivityUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERBOOKS: {
        if ("layout/activity_voucher_books_0".equals(tag)) {
          return new ActivityVoucherBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_books is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERTYPE: {
        if ("layout/activity_voucher_type_0".equals(tag)) {
          return new ActivityVoucherTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_type is invalid. Received: " + tag);
      }
      // First fragment case. The switch matches by value, so the order of cases does not affect
      // results.
      case  LAYOUT_FRAGMENTADDACCOUNTGROUP: {
        if ("layout/fragment_add_account_group_0".equals(tag)) {
          return new FragmentAddAccountGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_account_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDACCOUNTHEAD: {
        if ("layout/fragment_add_account_head_0".equals(tag)) {
          return new FragmentAddAccountHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_account_head is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAGENTTYPE: {
        if ("layout/fragment_add_agent_type_0".equals(tag)) {
          return new FragmentAddAgentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_agent_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDREGISTERTYPE: {
        if ("layout/fragment_add_register_type_0".equals(tag)) {
          return new FragmentAddRegisterTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_register_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSUPPLIERS: {
        if ("layout/fragment_add_suppliers_0".equals(tag)) {
          return new FragmentAddSuppliersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_suppliers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDUSER: {
        if ("layout/fragment_add_user_0".equals(tag)) {
          return new FragmentAddUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDVOUCHERBOOK: {
        if ("layout/fragment_add_voucher_book_0".equals(tag)) {
          return new FragmentAddVoucherBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_voucher_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDVOUCHERTYPE: {
        if ("layout/fragment_add_voucher_type_0".equals(tag)) {
          return new FragmentAddVoucherTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_voucher_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHDEPOSITINBANK: {
        if ("layout/fragment_cash_deposit_inbank_0".equals(tag)) {
          return new FragmentCashDepositInbankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_deposit_inbank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHTRANSFERINTERBRANCH: {
        if ("layout/fragment_cash_transfer_interbranch_0".equals(tag)) {
          return new FragmentCashTransferInterbranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_transfer_interbranch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHBOOKLIST: {
        if ("layout/fragment_cashbook_list_0".equals(tag)) {
          return new FragmentCashbookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashbook_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHBOOKMONTH: {
        if ("layout/fragment_cashbook_month_0".equals(tag)) {
          return new FragmentCashbookMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashbook_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORMLIST: {
        if ("layout/fragment_form_list_0".equals(tag)) {
          return new FragmentFormListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case here. getDataBinder sends only ids 1 to 50 to
    // this helper, and every one of them has a case, so calls from there either return a binding
    // or throw.
    return null;
  }

  /**
   * Handles internal ids 51 to 70 with the same tag check and construction pattern as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers twenty ids, 51 to 70. Ids up to 100 still fall into this block before a third helper
    // and a third case in getDataBinder would be needed.
    switch(internalId) {
      // (51 - 1) / 50 = 1 sends this id here. The first helper has no case for it and would return
      // null.
      case  LAYOUT_FRAGMENTGULLAK: {
        if ("layout/fragment_gullak_0".equals(tag)) {
          return new FragmentGullakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gullak is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOK: {
        if ("layout/fragment_mybook_0".equals(tag)) {
          return new FragmentMybookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYLOCAL: {
        if ("layout/fragment_mylocal_0".equals(tag)) {
          return new FragmentMylocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mylocal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTX: {
        if ("layout/fragment_mytx_0".equals(tag)) {
          return new FragmentMytxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mytx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTXSUMMARY: {
        if ("layout/fragment_mytx_summary_0".equals(tag)) {
          return new FragmentMytxSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mytx_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENINGBALANCEEDIT: {
        if ("layout/fragment_opening_balance_edit_0".equals(tag)) {
          return new FragmentOpeningBalanceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_opening_balance_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPETTYCASHEXPENSES: {
        if ("layout/fragment_pettycash_expenses_0".equals(tag)) {
          return new FragmentPettycashExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pettycash_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSBOOKLIST: {
        if ("layout/fragment_sbook_list_0".equals(tag)) {
          return new FragmentSbookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sbook_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSBOOKTRX: {
        if ("layout/fragment_sbook_trx_0".equals(tag)) {
          return new FragmentSbookTrxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sbook_trx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERBILL: {
        if ("layout/fragment_supplier_bill_0".equals(tag)) {
          return new FragmentSupplierBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supplier_bill is invalid. Received: " + tag);
      }
      // The five progress-bar layouts each have their own tag and binding class, so a view from
      // one of them is rejected by the case of another.
      case  LAYOUT_INCLUDEPROGRESSBARPERCENTAGE: {
        if ("layout/include_progressbar_percentage_0".equals(tag)) {
          return new IncludeProgressbarPercentageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progressbar_percentage is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROGRESSBARPERCENTAGECASHBOOK: {
        if ("layout/include_progressbar_percentage_cashbook_0".equals(tag)) {
          return new IncludeProgressbarPercentageCashbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progressbar_percentage_cashbook is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROGRESSBARPERCENTAGEDAYBOOK: {
        if ("layout/include_progressbar_percentage_daybook_0".equals(tag)) {
          return new IncludeProgressbarPercentageDaybookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progressbar_percentage_daybook is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROGRESSBARPERCENTAGEHOME: {
        if ("layout/include_progressbar_percentage_home_0".equals(tag)) {
          return new IncludeProgressbarPercentageHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progressbar_percentage_home is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROGRESSBARPERCENTAGESBOOK: {
        if ("layout/include_progressbar_percentage_sbook_0".equals(tag)) {
          return new IncludeProgressbarPercentageSbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progressbar_percentage_sbook is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREGISTERADDRESS: {
        if ("layout/include_register_address_0".equals(tag)) {
          return new IncludeRegisterAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_register_address is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREGISTERCOMPANYADDRESS: {
        if ("layout/include_register_company_address_0".equals(tag)) {
          return new IncludeRegisterCompanyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_register_company_address is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREGISTERPERSONALDETAIL: {
        if ("layout/include_register_personal_detail_0".equals(tag)) {
          return new IncludeRegisterPersonalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_register_personal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEUPLOADPHOTO: {
        if ("layout/include_upload_photo_0".equals(tag)) {
          return new IncludeUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_upload_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGIN: {
        if ("layout/item_login_0".equals(tag)) {
          return new ItemLoginBindingImpl(component, view);
        }
        // As in every case, the message names the layout and echoes the tag actually found.
        throw new IllegalArgumentException("The tag for item_login is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id in block 1 that has no case. The lookup table holds no id
    // above 70, so this line is not reached from getDataBinder with the current ids.
    return null;
  }

  /**
   * Entry point for binding a single root view. It translates layoutId, checks the view's tag,
   * then routes to the helper for the id's block of fifty. It returns null when layoutId is not
   * one of the seventy layouts in the table. It throws when the layout is known but the view has
   * no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, which the next check treats as not handled. For
    // example, R.layout.item_login yields 70.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the id is known to be in the table, so this method does not
    // require views of other layouts to carry a tag.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the helper compares the same object that was null-checked
      // here.
      final Object tag = view.getTag();
      // A null tag is rejected before any block is chosen, so the helpers can rely on a non-null
      // tag. The RuntimeException propagates to the caller instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 takes internal ids 1 to 50. For R.layout.fragment_form_list the lookup gives 50,
        // and (50 - 1) / 50 = 0. Subtracting 1 first keeps 50 in this block; without it, 50 / 50
        // would be 1, and the second helper, which has no case for 50, would return null.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 takes ids 51 to 100. fragment_gullak gives 51 and (51 - 1) / 50 = 1; item_login
        // gives 70 and (70 - 1) / 50 = 1 by integer division.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP. It would also be reached
    // for a block number other than 0 or 1, which ids up to 70 cannot produce.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. Null or empty input gives null; otherwise
   * only the first view's tag is checked for a known layout. The method returns null in every case
   * that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown resource id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same null-tag failure as the single-view overload, raised only for layouts in the table.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here builds a binding from several views, so after the checks above the result is
    // null for every layout.
    return null;
  }

  /**
   * Reverse lookup from a view tag such as "layout/activity_home_0" to the matching R.layout id,
   * through InnerLayoutIdLookup. It returns 0, never null, for a null or unknown tag, so callers
   * always get a plain int.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before InnerLayoutIdLookup is touched, also means a null tag does not
    // trigger that holder's class initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map, which is turned into 0 here instead of being unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name through InnerBrLookup. For example, 1 gives
   * "viewModel", 0 gives "_all", and any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, no fallback is applied; the null from a missing key goes straight back
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers this one relies on: a single mapper from the data-binding library's
   * baseAdapters package, created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class, it is
   * initialized on first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds two entries, ids 0 and 1, and the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Apart from "_all", "viewModel" is the only name convertBrIdToString can return.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. It mirrors INTERNAL_LAYOUT_ID_LOOKUP
   * from the other side, keyed by the tag string each helper expects instead of by resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A starting size for seventy entries; lookups do not depend on it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key must match, character for character, the string the corresponding switch case
      // tests against the view tag. If the two drifted apart, getLayoutId would return 0 for a tag
      // that getDataBinder still accepts.
      sKeys.put("layout/activity_account_head_list_0", R.layout.activity_account_head_list);
      sKeys.put("layout/activity_agent_type_0", R.layout.activity_agent_type);
      sKeys.put("layout/activity_branch_detail_0", R.layout.activity_branch_detail);
      sKeys.put("layout/activity_cashbook_list_0", R.layout.activity_cashbook_list);
      sKeys.put("layout/activity_day_close_0", R.layout.activity_day_close);
      sKeys.put("layout/activity_different_list_0", R.layout.activity_different_list);
      sKeys.put("layout/activity_different_two_list_0", R.layout.activity_different_two_list);
      sKeys.put("layout/activity_enin_0", R.layout.activity_enin);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_otp_0", R.layout.activity_forgot_password_otp);
      sKeys.put("layout/activity_form_list_0", R.layout.activity_form_list);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_tags_0", R.layout.activity_image_tags);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mpin_0", R.layout.activity_mpin);
      sKeys.put("layout/activity_my_aliases_0", R.layout.activity_my_aliases);
      sKeys.put("layout/activity_myaccounts_0", R.layout.activity_myaccounts);
      sKeys.put("layout/activity_mybook_0", R.layout.activity_mybook);
      sKeys.put("layout/activity_new_aliases_0", R.layout.activity_new_aliases);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_type_0", R.layout.activity_register_type);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_sbook_0", R.layout.activity_sbook);
      sKeys.put("layout/activity_sub_branch_list_0", R.layout.activity_sub_branch_list);
      sKeys.put("layout/activity_suppliers_0", R.layout.activity_suppliers);
      sKeys.put("layout/activity_sync_all_0", R.layout.activity_sync_all);
      sKeys.put("layout/activity_transaction_all_0", R.layout.activity_transaction_all);
      sKeys.put("layout/activity_trial_balance_0", R.layout.activity_trial_balance);
      sKeys.put("layout/activity_user_edit_0", R.layout.activity_user_edit);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/activity_voucher_books_0", R.layout.activity_voucher_books);
      sKeys.put("layout/activity_voucher_type_0", R.layout.activity_voucher_type);
      sKeys.put("layout/fragment_add_account_group_0", R.layout.fragment_add_account_group);
      sKeys.put("layout/fragment_add_account_head_0", R.layout.fragment_add_account_head);
      sKeys.put("layout/fragment_add_agent_type_0", R.layout.fragment_add_agent_type);
      sKeys.put("layout/fragment_add_register_type_0", R.layout.fragment_add_register_type);
      sKeys.put("layout/fragment_add_suppliers_0", R.layout.fragment_add_suppliers);
      sKeys.put("layout/fragment_add_user_0", R.layout.fragment_add_user);
      sKeys.put("layout/fragment_add_voucher_book_0", R.layout.fragment_add_voucher_book);
      sKeys.put("layout/fragment_add_voucher_type_0", R.layout.fragment_add_voucher_type);
      sKeys.put("layout/fragment_cash_deposit_inbank_0", R.layout.fragment_cash_deposit_inbank);
      sKeys.put("layout/fragment_cash_transfer_interbranch_0", R.layout.fragment_cash_transfer_interbranch);
      sKeys.put("layout/fragment_cashbook_list_0", R.layout.fragment_cashbook_list);
      sKeys.put("layout/fragment_cashbook_month_0", R.layout.fragment_cashbook_month);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_form_list_0", R.layout.fragment_form_list);
      sKeys.put("layout/fragment_gullak_0", R.layout.fragment_gullak);
      sKeys.put("layout/fragment_mybook_0", R.layout.fragment_mybook);
      sKeys.put("layout/fragment_mylocal_0", R.layout.fragment_mylocal);
      sKeys.put("layout/fragment_mytx_0", R.layout.fragment_mytx);
      sKeys.put("layout/fragment_mytx_summary_0", R.layout.fragment_mytx_summary);
      sKeys.put("layout/fragment_opening_balance_edit_0", R.layout.fragment_opening_balance_edit);
      sKeys.put("layout/fragment_pettycash_expenses_0", R.layout.fragment_pettycash_expenses);
      sKeys.put("layout/fragment_sbook_list_0", R.layout.fragment_sbook_list);
      sKeys.put("layout/fragment_sbook_trx_0", R.layout.fragment_sbook_trx);
      sKeys.put("layout/fragment_supplier_bill_0", R.layout.fragment_supplier_bill);
      sKeys.put("layout/include_progressbar_percentage_0", R.layout.include_progressbar_percentage);
      sKeys.put("layout/include_progressbar_percentage_cashbook_0", R.layout.include_progressbar_percentage_cashbook);
      sKeys.put("layout/include_progressbar_percentage_daybook_0", R.layout.include_progressbar_percentage_daybook);
      sKeys.put("layout/include_progressbar_percentage_home_0", R.layout.include_progressbar_percentage_home);
      sKeys.put("layout/include_progressbar_percentage_sbook_0", R.layout.include_progressbar_percentage_sbook);
      sKeys.put("layout/include_register_address_0", R.layout.include_register_address);
      sKeys.put("layout/include_register_company_address_0", R.layout.include_register_company_address);
      sKeys.put("layout/include_register_personal_detail_0", R.layout.include_register_personal_detail);
      sKeys.put("layout/include_upload_photo_0", R.layout.include_upload_photo);
      // Last of the seventy entries, matching internal id 70 in the other table.
      sKeys.put("layout/item_login_0", R.layout.item_login);
    }
  }
}
