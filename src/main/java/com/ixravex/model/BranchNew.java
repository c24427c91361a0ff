/*
 * Plain holder of branch data in public fields, with a non-null default for each field and a
 * single getter.
 */
package com.ixravex.model;

import java.util.ArrayList;

/**
 * A flat copy of a Branch (see Utils.setBranchData / setBranchDataNew) used for the opening-balance
 * and branch lists; each field has the type of the Branch field of the same name.
 */
public class BranchNew {
  /**
   * Every field starts at 0, false, an empty string or an empty list, so an unset field reads as
   * blank, not null.
   */
  public int id = 0;
  public int userId = 0;
  public String name = "";
  public String ashram_id = "";
  public String pancard = "";
  public String trust_code = "";
  public String receipt_number_prefix = "";
  public int country_id = 0;
  public String country = "";
  public int state_id = 0;
  public String state = "";
  public int city_id = 0;
  public String city = "";
  public String pincode = "";
  public String landline = "";
  public String full_address = "";
  /**
   * Amounts such as cash_balance, draft_balance and opening_balance are held as text, not as
   * numbers.
   */
  public String cash_balance = "";
  public int parent_merchant_id = 0;
  public String parent_merchant_ashram_id = "";
  public String parent_merchant_name = "";
  public int parent_branch = 0;
  public String rahebar_id = "";
  public String enterprise_accounting = "";
  public String rahebar_name = "";
  public String rahebar_phone = "";
  public String logo = "";
  public int cash_book_active = 0;
  public int allow_past_day_limit = 0;
  public int auto_sweep = 0;
  public int status = 0;
  public int parent_merchant_is_cash_book_active = 0;
  public int parent_merchant_state_id = 0;
  public String parent_merchant_state = "";
  public int parent_merchant_city_id = 0;
  public String parent_merchant_city = "";
  /**
   * Starts as an empty list, not null, so it can be iterated at once.
   */
  public ArrayList<PaymentStatus> payment_status = new ArrayList<>();
  public boolean offlineBranch = false;
  public boolean offlineBranchEdit = false;
  public String draft_balance = "";
  public String opening_balance = "";
  public int display_net_balance = 0;
  public String effective_date = "";
  public int assign_value = 0;
  public String opening_net_balance = "";
  public String closing_net_balance = "";
  public String last_close_date = "";
  public String open_date = "";
  public String cheaker_checked_date = "";
  public String transactionMaxDate = "";
  public int approveOpeningBalance = 0;
  public String dayCloseBalance = "";
  public String dayCloseDate = "";
  public String dayopenBalance = "";
  public String dayopenDayTotal = "";
  public String dayopenDate = "";
  public String userParentbranchid = "";
  public String user_name = "";
  public String created_at = "";
  public String fiscal_year = "";
  public String check_daily_expense_limit = "";
  public int day_book_api_call = 0;
  public String e_name = "";
  public String invoice_file = "";
  public String CB_Start_FY = "";
  public int set_mpin = 0;
  public String checker_id = "";
  public String checker_username = "";
  public String cheakerDayClose = "";
  public int allow_past_day_after_open_day = 0;
  public String startMonthDate = "";
  public String parentOpenDate = "";
  public String contact_name = "";
  public String CB_Start_month = "";
  public String contact_phone = "";
  public int reason_list_id = 0;
  public String dop_name = "";
  public String dop_slug = "";
  public int cr_account_head = 0;
  public String cr_account_head_name = "";
  public int dr_account_head = 0;
  public String dr_account_head_name = "";
  public int payment_mode = 0;
  public String payment_mode_name = "";
  public String payment_modes_slug = "";
  public int transaction_id = 0;
  public String transaction_status = "";
  public String status_slug = "";
  public String office_branch_incharge = "";
  public String incharge_branch_no = "";

  /**
   * The only accessor; every other field is read and written directly.
   */
  public String getCB_Start_FY() {
    return CB_Start_FY;
  }
}
