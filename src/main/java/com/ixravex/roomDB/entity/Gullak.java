/*
 * Holds one cash book row as a set of public, mutable fields, each starting at 0, empty text,
 * false or a fresh object. A row is built through the constructor chain, where every shorter
 * constructor forwards to the longest one with literal defaults for the columns it lacks. A row
 * can also be restored from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * share one field order, and that order is the only contract between them, so both must change
 * together. The getters and setters reach the same storage as direct field access and check
 * nothing.
 */
package com.ixravex.roomDB.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.ixravex.model.PettyCashItem;
import java.util.ArrayList;
import java.util.Date;

/**
 * One cash entry of a branch: receipt, bank deposit, transfer between branches or expense. The
 * constructor takes the columns in the order of the cash book queries; u_id is set apart. The
 * shorter constructors leave the trailing columns empty.
 */
public final class Gullak implements Parcelable {
  /**
   * Every field is public and starts at a non-null default. A row from the no-argument constructor
   * can therefore be read field by field without null checks, until some caller, setter or parcel
   * assigns null.
   */
  public int id = 0;
  public int user_id = 0;
  public String slug = "";
  public int merchant_id = 0;
  /**
   * Ids such as merchant_id are ints, but merchant_branch_id, sub_branch_id and filter_branch_id
   * hold text, so those compare with equals rather than ==.
   */
  public String merchant_branch_id = "";
  public String merchant_name = "";
  public int sub_merchant_id = 0;
  public String sub_branch_id = "";
  public String sub_branch = "";
  public int sub_branch_auto_sweep = 0;
  /**
   * The amount is kept as text while netBalance further down is a float, so any arithmetic across
   * them needs an explicit conversion; this class does none.
   */
  public String amount = "";
  public String invoice_file = "";
  /**
   * transaction_type and payment_mode are stored as numbers. The texts transaction_type_name and
   * payment_mode_name further down are separate fields that nothing here keeps in step with these
   * numbers.
   */
  public int transaction_type = 0;
  public int payment_mode = 0;
  public String payment_status = "";
  /**
   * receipt_date, deposit_date, expense_date and the other dates below are plain text; only date
   * holds a Date object, and no format is enforced on any of them here.
   */
  public String receipt_date = "";
  public int state_id = 0;
  public String state = "";
  public int city_id = 0;
  public String city = "";
  public String transaction_status = "";
  public int transaction_id = 0;
  /**
   * currentDate is text and date, next, is a Date object; nothing here ties one to the other, so
   * either can change alone.
   */
  public String currentDate = "";
  /**
   * Evaluated once per object when it is created, so a row from the no-argument constructor
   * carries its creation time here. The value constructors and the Parcel constructor then
   * overwrite it.
   */
  public Date date = new Date();
  /**
   * delete and edit are ints rather than booleans and are parcelled with writeInt, so any int
   * value survives a round trip, not only 0 and 1.
   */
  public int delete = 0;
  public int edit = 0;
  public String bill_book_balance = "";
  public int receiver_merchant_id = 0;
  public String receiver_merchant_name = "";
  public String receiver_merchant_slug = "";
  public int sender_merchant_id = 0;
  public String sender_merchant_name = "";
  public String sender_merchant_slug = "";
  public int receiver_rahebar_id = 0;
  public String receiver_rahebar_name = "";
  public int rahebar_id = 0;
  public String rahebar_name = "";
  public int reason_receipt_id = 0;
  public String reason_receipt_name = "";
  public String date_of_transfer = "";
  public String deposit_date = "";
  public String remark = "";
  public String expense_date = "";
  public int reason_list_id = 0;
  public String reason_name = "";
  public String user_type = "";
  public int payer_id = 0;
  public String payer_name = "";
  public String payer_pancard = "";
  public String fiscal_year = "";
  public String tvRemark = "";
  /**
   * Each object starts with its own empty list. The constructors and the setter store the
   * reference they are given, though, so the list can end up shared with the caller, or null.
   */
  public ArrayList<PettyCashItem> petty_cash_items = new ArrayList<>();
  /**
   * Booleans such as this one and show travel through a Parcel as a single byte, 1 for true and 0
   * for false.
   */
  public boolean draftDB = false;
  public int autoSwipe1 = 0;
  public int autoSwipe2 = 0;
  public String payment_mode_name = "";
  public int menu_id = 0;
  /**
   * These head ids and their names in dr_account_head_name and cr_account_head_name are set
   * independently; this class never derives a name from an id.
   */
  public int dr_account_head = 0;
  public int cr_account_head = 0;
  public String remark_maker = "";
  public String dr_account_head_name = "";
  public String cr_account_head_name = "";
  public int account_head_id = 0;
  public int bank_id = 0;
  public String bank_name = "";
  /**
   * Capitalised unlike its neighbours; its accessors are getCashExpenseLimit and
   * setCashExpenseLimit. The constructors take a parameter spelled the same way, which their
   * bodies tell apart from the field with this.
   */
  public int CashExpenseLimit = 0;
  public String cashinout = "";
  public String dr_type = "";
  public String cr_type = "";
  public String closing = "";
  public boolean show = false;
  public int display_net_balance = 0;
  public String month = "";
  /**
   * The only float field; it is parcelled with writeFloat and readFloat, so it keeps float
   * precision and nothing wider.
   */
  public float netBalance = 0f;
  public int filter_merchant_id = 0;
  public String Dr = "";
  public String Cr = "";
  public String filter_branch_id = "";
  public String created_at = "";
  public int dop_id = 0;
  public String open_day_date = "";
  public String openDayYear = "";
  public int mm_received = 0;
  public String transfer_status = "";
  public String user_name = "";
  public String clarification_date = "";
  public String remarks_date = "";
  public String transaction_type_name = "";
  public int main_menu_id = 0;
  /**
   * Held as text, so comparing two values as strings orders them character by character. That
   * matches date order only when the text has a fixed-width, year-first form.
   */
  public String date_order = "";
  public String payment_modes_slug = "";
  public int dop_amt_id = 0;
  public int amt_type_id = 0;
  public String dr_cr_amt_flag = "";
  /**
   * Kept as a raw string; this class neither parses nor checks it, so it travels through a Parcel
   * exactly as it was set.
   */
  public String dop_amt_json_data = "";
  public String status_slug = "";
  /**
   * The full constructor turns null into empty text for only six fields: item_title, bill_no,
   * bill_date, voucher_type, bills_no and bills_date. The setters below store whatever they
   * receive.
   */
  public String item_title = "";
  public String bill_no = "";
  public String bill_date = "";
  public int voucher_type_id = 0;
  public String voucher_type = "";
  public String bills_no = "";
  public String bills_date = "";
  /**
   * The full constructor stores refund_remark and the four old head fields after it exactly as
   * passed, so a null argument stays null in them.
   */
  public String refund_remark = "";
  public int old_cr_head_id = 0;
  public String old_cr_head_name = "";
  public int old_dr_head_id = 0;
  public String old_dr_head_name = "";
  /**
   * No constructor has a parameter for u_id. It keeps 0 unless setU_id assigns it or a Parcel
   * restores it; writeToParcel sends it as the last value.
   */
  public int u_id = 0;

  /**
   * Leaves every field at its initializer value: for example, id is 0, slug is empty, date is the
   * moment of creation and petty_cash_items is an empty list of its own.
   */
  public Gullak() {
  }

  /**
   * Every other value constructor ends up here. Java runs the field initializers before this body,
   * so each assignment below replaces a default, and a null argument for a reference field
   * replaces that default with null. The parameters follow the field order, and many neighbours
   * share the type int or String. Two arguments swapped at a call site therefore still compile and
   * land in each other's fields.
   */
  public Gullak(int id, int user_id, String slug, int merchant_id, String merchant_branch_id, String merchant_name, int sub_merchant_id, String sub_branch_id, String sub_branch, int sub_branch_auto_sweep, String amount, String invoice_file, int transaction_type, int payment_mode, String payment_status, String receipt_date, int state_id, String state, int city_id, String city, String transaction_status, int transaction_id, String currentDate, Date date, int delete, int edit, String bill_book_balance, int receiver_merchant_id, String receiver_merchant_name, String receiver_merchant_slug, int sender_merchant_id, String sender_merchant_name, String sender_merchant_slug, int receiver_rahebar_id, String receiver_rahebar_name, int rahebar_id, String rahebar_name, int reason_receipt_id, String reason_receipt_name, String date_of_transfer, String deposit_date, String remark, String expense_date, int reason_list_id, String reason_name, String user_type, int payer_id, String payer_name, String payer_pancard, String fiscal_year, String tvRemark, ArrayList<PettyCashItem> petty_cash_items, boolean draftDB, int autoSwipe1, int autoSwipe2, String payment_mode_name, int menu_id, int dr_account_head, int cr_account_head, String remark_maker, String dr_account_head_name, String cr_account_head_name, int account_head_id, int bank_id, String bank_name, int CashExpenseLimit, String cashinout, String dr_type, String cr_type, String closing, boolean show, int display_net_balance, String month, float netBalance, int filter_merchant_id, String Dr, String Cr, String filter_branch_id, String created_at, int dop_id, String open_day_date, String openDayYear, int mm_received, String transfer_status, String user_name, String clarification_date, String remarks_date, String transaction_type_name, int main_menu_id, String date_order, String payment_modes_slug, int dop_amt_id, int amt_type_id, String dr_cr_amt_flag, String dop_amt_json_data, String status_slug, String item_title, String bill_no, String bill_date, int voucher_type_id, String voucher_type, String bills_no, String bills_date, String refund_remark, int old_cr_head_id, String old_cr_head_name, int old_dr_head_id, String old_dr_head_name) {
    this.id = id;
    this.user_id = user_id;
    this.slug = slug;
    this.merchant_id = merchant_id;
    this.merchant_branch_id = merchant_branch_id;
    this.merchant_name = merchant_name;
    this.sub_merchant_id = sub_merchant_id;
    this.sub_branch_id = sub_branch_id;
    this.sub_branch = sub_branch;
    this.sub_branch_auto_sweep = sub_branch_auto_sweep;
    this.amount = amount;
    this.invoice_file = invoice_file;
    this.transaction_type = transaction_type;
    this.payment_mode = payment_mode;
    this.payment_status = payment_status;
    this.receipt_date = receipt_date;
    this.state_id = state_id;
    this.state = state;
    this.city_id = city_id;
    this.city = city;
    this.transaction_status = transaction_status;
    this.transaction_id = transaction_id;
    this.currentDate = currentDate;
    // A null date here replaces the creation-time default, and it would later be parcelled as a
    // null Serializable.
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.bill_book_balance = bill_book_balance;
    this.receiver_merchant_id = receiver_merchant_id;
    this.receiver_merchant_name = receiver_merchant_name;
    this.receiver_merchant_slug = receiver_merchant_slug;
    this.sender_merchant_id = sender_merchant_id;
    this.sender_merchant_name = sender_merchant_name;
    this.sender_merchant_slug = sender_merchant_slug;
    this.receiver_rahebar_id = receiver_rahebar_id;
    this.receiver_rahebar_name = receiver_rahebar_name;
    this.rahebar_id = rahebar_id;
    this.rahebar_name = rahebar_name;
    this.reason_receipt_id = reason_receipt_id;
    this.reason_receipt_name = reason_receipt_name;
    this.date_of_transfer = date_of_transfer;
    this.deposit_date = deposit_date;
    this.remark = remark;
    this.expense_date = expense_date;
    this.reason_list_id = reason_list_id;
    this.reason_name = reason_name;
    this.user_type = user_type;
    this.payer_id = payer_id;
    this.payer_name = payer_name;
    this.payer_pancard = payer_pancard;
    this.fiscal_year = fiscal_year;
    this.tvRemark = tvRemark;
    // Stores the caller's list itself, not a copy, so later edits through either reference show up
    // in both. The empty list made by the initializer is dropped.
    this.petty_cash_items = petty_cash_items;
    this.draftDB = draftDB;
    this.autoSwipe1 = autoSwipe1;
    this.autoSwipe2 = autoSwipe2;
    this.payment_mode_name = payment_mode_name;
    this.menu_id = menu_id;
    this.dr_account_head = dr_account_head;
    this.cr_account_head = cr_account_head;
    this.remark_maker = remark_maker;
    this.dr_account_head_name = dr_account_head_name;
    this.cr_account_head_name = cr_account_head_name;
    this.account_head_id = account_head_id;
    this.bank_id = bank_id;
    this.bank_name = bank_name;
    this.CashExpenseLimit = CashExpenseLimit;
    this.cashinout = cashinout;
    this.dr_type = dr_type;
    this.cr_type = cr_type;
    this.closing = closing;
    this.show = show;
    this.display_net_balance = display_net_balance;
    this.month = month;
    this.netBalance = netBalance;
    this.filter_merchant_id = filter_merchant_id;
    this.Dr = Dr;
    this.Cr = Cr;
    this.filter_branch_id = filter_branch_id;
    this.created_at = created_at;
    this.dop_id = dop_id;
    this.open_day_date = open_day_date;
    this.openDayYear = openDayYear;
    this.mm_received = mm_received;
    this.transfer_status = transfer_status;
    this.user_name = user_name;
    this.clarification_date = clarification_date;
    this.remarks_date = remarks_date;
    this.transaction_type_name = transaction_type_name;
    this.main_menu_id = main_menu_id;
    this.date_order = date_order;
    this.payment_modes_slug = payment_modes_slug;
    this.dop_amt_id = dop_amt_id;
    this.amt_type_id = amt_type_id;
    this.dr_cr_amt_flag = dr_cr_amt_flag;
    this.dop_amt_json_data = dop_amt_json_data;
    this.status_slug = status_slug;
    // The forms hand null for the voucher fields they don't fill; the table keeps them NOT NULL, as "".
    this.item_title = item_title == null ? "" : item_title;
    this.bill_no = bill_no == null ? "" : bill_no;
    this.bill_date = bill_date == null ? "" : bill_date;
    // voucher_type_id is an int and cannot be null, which is why it sits unguarded between the
    // guarded text fields.
    this.voucher_type_id = voucher_type_id;
    this.voucher_type = voucher_type == null ? "" : voucher_type;
    this.bills_no = bills_no == null ? "" : bills_no;
    this.bills_date = bills_date == null ? "" : bills_date;
    this.refund_remark = refund_remark;
    this.old_cr_head_id = old_cr_head_id;
    this.old_cr_head_name = old_cr_head_name;
    this.old_dr_head_id = old_dr_head_id;
    this.old_dr_head_name = old_dr_head_name;
  }

  /**
   * Takes the columns up to account_head_id and forwards to the full constructor with 0, empty
   * text, false or 0f for every later field, from bank_id through old_dr_head_name. For example, a
   * call ending with account_head_id 7 yields bank_id 0, bank_name empty, show false, netBalance
   * 0f and every voucher field empty.
   */
  public Gullak(int id, int user_id, String slug, int merchant_id, String merchant_branch_id, String merchant_name, int sub_merchant_id, String sub_branch_id, String sub_branch, int sub_branch_auto_sweep, String amount, String invoice_file, int transaction_type, int payment_mode, String payment_status, String receipt_date, int state_id, String state, int city_id, String city, String transaction_status, int transaction_id, String currentDate, Date date, int delete, int edit, String bill_book_balance, int receiver_merchant_id, String receiver_merchant_name, String receiver_merchant_slug, int sender_merchant_id, String sender_merchant_name, String sender_merchant_slug, int receiver_rahebar_id, String receiver_rahebar_name, int rahebar_id, String rahebar_name, int reason_receipt_id, String reason_receipt_name, String date_of_transfer, String deposit_date, String remark, String expense_date, int reason_list_id, String reason_name, String user_type, int payer_id, String payer_name, String payer_pancard, String fiscal_year, String tvRemark, ArrayList<PettyCashItem> petty_cash_items, boolean draftDB, int autoSwipe1, int autoSwipe2, String payment_mode_name, int menu_id, int dr_account_head, int cr_account_head, String remark_maker, String dr_account_head_name, String cr_account_head_name, int account_head_id) {
    // The trailing literals match the full constructor's later parameters by position only: 0 for
    // bank_id, empty for bank_name, 0 for CashExpenseLimit, and so on in field order. A literal
    // placed in the wrong slot still compiles whenever its type matches, and then puts the default
    // into the wrong field.
    this(id, user_id, slug, merchant_id, merchant_branch_id, merchant_name, sub_merchant_id, sub_branch_id, sub_branch, sub_branch_auto_sweep, amount, invoice_file, transaction_type, payment_mode, payment_status, receipt_date, state_id, state, city_id, city, transaction_status, transaction_id, currentDate, date, delete, edit, bill_book_balance, receiver_merchant_id, receiver_merchant_name, receiver_merchant_slug, sender_merchant_id, sender_merchant_name, sender_merchant_slug, receiver_rahebar_id, receiver_rahebar_name, rahebar_id, rahebar_name, reason_receipt_id, reason_receipt_name, date_of_transfer, deposit_date, remark, expense_date, reason_list_id, reason_name, user_type, payer_id, payer_name, payer_pancard, fiscal_year, tvRemark, petty_cash_items, draftDB, autoSwipe1, autoSwipe2, payment_mode_name, menu_id, dr_account_head, cr_account_head, remark_maker, dr_account_head_name, cr_account_head_name, account_head_id, 0, "", 0, "", "", "", "", false, 0, "", 0f, 0, "", "", "", "", 0, "", "", 0, "", "", "", "", "", 0, "", "", 0, 0, "", "", "", "", "", "", 0, "", "", "", "", 0, "", 0, "");
  }

  /**
   * Takes the columns through status_slug and leaves the voucher, refund and old head fields at
   * their defaults. The constructors below narrow this same tail step by step.
   */
  public Gullak(int id, int user_id, String slug, int merchant_id, String merchant_branch_id, String merchant_name, int sub_merchant_id, String sub_branch_id, String sub_branch, int sub_branch_auto_sweep, String amount, String invoice_file, int transaction_type, int payment_mode, String payment_status, String receipt_date, int state_id, String state, int city_id, String city, String transaction_status, int transaction_id, String currentDate, Date date, int delete, int edit, String bill_book_balance, int receiver_merchant_id, String receiver_merchant_name, String receiver_merchant_slug, int sender_merchant_id, String sender_merchant_name, String sender_merchant_slug, int receiver_rahebar_id, String receiver_rahebar_name, int rahebar_id, String rahebar_name, int reason_receipt_id, String reason_receipt_name, String date_of_transfer, String deposit_date, String remark, String expense_date, int reason_list_id, String reason_name, String user_type, int payer_id, String payer_name, String payer_pancard, String fiscal_year, String tvRemark, ArrayList<PettyCashItem> petty_cash_items, boolean draftDB, int autoSwipe1, int autoSwipe2, String payment_mode_name, int menu_id, int dr_account_head, int cr_account_head, String remark_maker, String dr_account_head_name, String cr_account_head_name, int account_head_id, int bank_id, String bank_name, int CashExpenseLimit, String cashinout, String dr_type, String cr_type, String closing, boolean show, int display_net_balance, String month, float netBalance, int filter_merchant_id, String Dr, String Cr, String filter_branch_id, String created_at, int dop_id, String open_day_date, String openDayYear, int mm_received, String transfer_status, String user_name, String clarification_date, String remarks_date, String transaction_type_name, int main_menu_id, String date_order, String payment_modes_slug, int dop_amt_id, int amt_type_id, String dr_cr_amt_flag, String dop_amt_json_data, String status_slug) {
    // After status_slug the literals stand for: item_title, bill_no and bill_date (empty);
    // voucher_type_id (0); voucher_type, bills_no, bills_date and refund_remark (empty); then
    // old_cr_head_id 0 with an empty name and old_dr_head_id 0 with an empty name.
    this(id, user_id, slug, merchant_id, merchant_branch_id, merchant_name, sub_merchant_id, sub_branch_id, sub_branch, sub_branch_auto_sweep, amount, invoice_file, transaction_type, payment_mode, payment_status, receipt_date, state_id, state, city_id, city, transaction_status, transaction_id, currentDate, date, delete, edit, bill_book_balance, receiver_merchant_id, receiver_merchant_name, receiver_merchant_slug, sender_merchant_id, sender_merchant_name, sender_merchant_slug, receiver_rahebar_id, receiver_rahebar_name, rahebar_id, rahebar_name, reason_receipt_id, reason_receipt_name, date_of_transfer, deposit_date, remark, expense_date, reason_list_id, reason_name, user_type, payer_id, payer_name, payer_pancard, fiscal_year, tvRemark, petty_cash_items, draftDB, autoSwipe1, autoSwipe2, payment_mode_name, menu_id, dr_account_head, cr_account_head, remark_maker, dr_account_head_name, cr_account_head_name, account_head_id, bank_id, bank_name, CashExpenseLimit, cashinout, dr_type, cr_type, closing, show, display_net_balance, month, netBalance, filter_merchant_id, Dr, Cr, filter_branch_id, created_at, dop_id, open_day_date, openDayYear, mm_received, transfer_status, user_name, clarification_date, remarks_date, transaction_type_name, main_menu_id, date_order, payment_modes_slug, dop_amt_id, amt_type_id, dr_cr_amt_flag, dop_amt_json_data, status_slug, "", "", "", 0, "", "", "", "", 0, "", 0, "");
  }

  /**
   * Adds item_title, bill_no, bill_date and voucher_type_id to what the previous constructor
   * takes; voucher_type, bills_no, bills_date, refund_remark and both old heads keep their
   * defaults.
   */
  public Gullak(int id, int user_id, String slug, int merchant_id, String merchant_branch_id, String merchant_name, int sub_merchant_id, String sub_branch_id, String sub_branch, int sub_branch_auto_sweep, String amount, String invoice_file, int transaction_type, int payment_mode, String payment_status, String receipt_date, int state_id, String state, int city_id, String city, String transaction_status, int transaction_id, String currentDate, Date date, int delete, int edit, String bill_book_balance, int receiver_merchant_id, String receiver_merchant_name, String receiver_merchant_slug, int sender_merchant_id, String sender_merchant_name, String sender_merchant_slug, int receiver_rahebar_id, String receiver_rahebar_name, int rahebar_id, String rahebar_name, int reason_receipt_id, String reason_receipt_name, String date_of_transfer, String deposit_date, String remark, String expense_date, int reason_list_id, String reason_name, String user_type, int payer_id, String payer_name, String payer_pancard, String fiscal_year, String tvRemark, ArrayList<PettyCashItem> petty_cash_items, boolean draftDB, int autoSwipe1, int autoSwipe2, String payment_mode_name, int menu_id, int dr_account_head, int cr_account_head, String remark_maker, String dr_account_head_name, String cr_account_head_name, int account_head_id, int bank_id, String bank_name, int CashExpenseLimit, String cashinout, String dr_type, String cr_type, String closing, boolean show, int display_net_balance, String month, float netBalance, int filter_merchant_id, String Dr, String Cr, String filter_branch_id, String created_at, int dop_id, String open_day_date, String openDayYear, int mm_received, String transfer_status, String user_name, String clarification_date, String remarks_date, String transaction_type_name, int main_menu_id, String date_order, String payment_modes_slug, int dop_amt_id, int amt_type_id, String dr_cr_amt_flag, String dop_amt_json_data, String status_slug, String item_title, String bill_no, String bill_date, int voucher_type_id) {
    // These literals are empty strings, never null, so the null guards in the full constructor can
    // only change what the caller passed for item_title, bill_no and bill_date.
    this(id, user_id, slug, merchant_id, merchant_branch_id, merchant_name, sub_merchant_id, sub_branch_id, sub_branch, sub_branch_auto_sweep, amount, invoice_file, transaction_type, payment_mode, payment_status, receipt_date, state_id, state, city_id, city, transaction_status, transaction_id, currentDate, date, delete, edit, bill_book_balance, receiver_merchant_id, receiver_merchant_name, receiver_merchant_slug, sender_merchant_id, sender_merchant_name, sender_merchant_slug, receiver_rahebar_id, receiver_rahebar_name, rahebar_id, rahebar_name, reason_receipt_id, reason_receipt_name, date_of_transfer, deposit_date, remark, expense_date, reason_list_id, reason_name, user_type, payer_id, payer_name, payer_pancard, fiscal_year, tvRemark, petty_cash_items, draftDB, autoSwipe1, autoSwipe2, payment_mode_name, menu_id, dr_account_head, cr_account_head, remark_maker, dr_account_head_name, cr_account_head_name, account_head_id, bank_id, bank_name, CashExpenseLimit, cashinout, dr_type, cr_type, closing, show, display_net_balance, month, netBalance, filter_merchant_id, Dr, Cr, filter_branch_id, created_at, dop_id, open_day_date, openDayYear, mm_received, transfer_status, user_name, clarification_date, remarks_date, transaction_type_name, main_menu_id, date_order, payment_modes_slug, dop_amt_id, amt_type_id, dr_cr_amt_flag, dop_amt_json_data, status_slug, item_title, bill_no, bill_date, voucher_type_id, "", "", "", "", 0, "", 0, "");
  }

  /**
   * Adds voucher_type, bills_no, bills_date and refund_remark; only the two old head id and name
   * pairs are left at 0 and empty text.
   */
  public Gullak(int id, int user_id, String slug, int merchant_id, String merchant_branch_id, String merchant_name, int sub_merchant_id, String sub_branch_id, String sub_branch, int sub_branch_auto_sweep, String amount, String invoice_file, int transaction_type, int payment_mode, String payment_status, String receipt_date, int state_id, String state, int city_id, String city, String transaction_status, int transaction_id, String currentDate, Date date, int delete, int edit, String bill_book_balance, int receiver_merchant_id, String receiver_merchant_name, String receiver_merchant_slug, int sender_merchant_id, String sender_merchant_name, String sender_merchant_slug, int receiver_rahebar_id, String receiver_rahebar_name, int rahebar_id, String rahebar_name, int reason_receipt_id, String reason_receipt_name, String date_of_transfer, String deposit_date, String remark, String expense_date, int reason_list_id, String reason_name, String user_type, int payer_id, String payer_name, String payer_pancard, String fiscal_year, String tvRemark, ArrayList<PettyCashItem> petty_cash_items, boolean draftDB, int autoSwipe1, int autoSwipe2, String payment_mode_name, int menu_id, int dr_account_head, int cr_account_head, String remark_maker, String dr_account_head_name, String cr_account_head_name, int account_head_id, int bank_id, String bank_name, int CashExpenseLimit, String cashinout, String dr_type, String cr_type, String closing, boolean show, int display_net_balance, String month, float netBalance, int filter_merchant_id, String Dr, String Cr, String filter_branch_id, String created_at, int dop_id, String open_day_date, String openDayYear, int mm_received, String transfer_status, String user_name, String clarification_date, String remarks_date, String transaction_type_name, int main_menu_id, String date_order, String payment_modes_slug, int dop_amt_id, int amt_type_id, String dr_cr_amt_flag, String dop_amt_json_data, String status_slug, String item_title, String bill_no, String bill_date, int voucher_type_id, String voucher_type, String bills_no, String bills_date, String refund_remark) {
    this(id, user_id, slug, merchant_id, merchant_branch_id, merchant_name, sub_merchant_id, sub_branch_id, sub_branch, sub_branch_auto_sweep, amount, invoice_file, transaction_type, payment_mode, payment_status, receipt_date, state_id, state, city_id, city, transaction_status, transaction_id, currentDate, date, delete, edit, bill_book_balance, receiver_merchant_id, receiver_merchant_name, receiver_merchant_slug, sender_merchant_id, sender_merchant_name, sender_merchant_slug, receiver_rahebar_id, receiver_rahebar_name, rahebar_id, rahebar_name, reason_receipt_id, reason_receipt_name, date_of_transfer, deposit_date, remark, expense_date, reason_list_id, reason_name, user_type, payer_id, payer_name, payer_pancard, fiscal_year, tvRemark, petty_cash_items, draftDB, autoSwipe1, autoSwipe2, payment_mode_name, menu_id, dr_account_head, cr_account_head, remark_maker, dr_account_head_name, cr_account_head_name, account_head_id, bank_id, bank_name, CashExpenseLimit, cashinout, dr_type, cr_type, closing, show, display_net_balance, month, netBalance, filter_merchant_id, Dr, Cr, filter_branch_id, created_at, dop_id, open_day_date, openDayYear, mm_received, transfer_status, user_name, clarification_date, remarks_date, transaction_type_name, main_menu_id, date_order, payment_modes_slug, dop_amt_id, amt_type_id, dr_cr_amt_flag, dop_amt_json_data, status_slug, item_title, bill_no, bill_date, voucher_type_id, voucher_type, bills_no, bills_date, refund_remark, 0, "", 0, "");
  }

  /**
   * Rebuilds a row by reading values in exactly the sequence writeToParcel wrote them, because a
   * Parcel has no field names, only positions. The initializers run first, so every default is
   * overwritten, including u_id, which no other constructor sets. The constructor is protected and
   * is reached through CREATOR.
   */
  protected Gullak(Parcel in) {
    id = in.readInt();
    user_id = in.readInt();
    // readString hands back null when null was written, so a field set to null before parcelling
    // comes back null, not as an empty default.
    slug = in.readString();
    merchant_id = in.readInt();
    merchant_branch_id = in.readString();
    merchant_name = in.readString();
    sub_merchant_id = in.readInt();
    sub_branch_id = in.readString();
    sub_branch = in.readString();
    sub_branch_auto_sweep = in.readInt();
    amount = in.readString();
    invoice_file = in.readString();
    transaction_type = in.readInt();
    payment_mode = in.readInt();
    payment_status = in.readString();
    receipt_date = in.readString();
    state_id = in.readInt();
    state = in.readString();
    city_id = in.readInt();
    city = in.readString();
    transaction_status = in.readString();
    transaction_id = in.readInt();
    currentDate = in.readString();
    // Pairs with writeSerializable in writeToParcel. The cast recovers the Date, and a null date
    // written there reads back as null.
    date = (Date) in.readSerializable();
    delete = in.readInt();
    edit = in.readInt();
    bill_book_balance = in.readString();
    receiver_merchant_id = in.readInt();
    receiver_merchant_name = in.readString();
    receiver_merchant_slug = in.readString();
    sender_merchant_id = in.readInt();
    sender_merchant_name = in.readString();
    sender_merchant_slug = in.readString();
    receiver_rahebar_id = in.readInt();
    receiver_rahebar_name = in.readString();
    rahebar_id = in.readInt();
    rahebar_name = in.readString();
    reason_receipt_id = in.readInt();
    reason_receipt_name = in.readString();
    date_of_transfer = in.readString();
    deposit_date = in.readString();
    remark = in.readString();
    expense_date = in.readString();
    reason_list_id = in.readInt();
    reason_name = in.readString();
    user_type = in.readString();
    payer_id = in.readInt();
    payer_name = in.readString();
    payer_pancard = in.readString();
    fiscal_year = in.readString();
    tvRemark = in.readString();
    // Builds a new ArrayList through PettyCashItem.CREATOR from what writeTypedList wrote; a null
    // list comes back null, and an empty one comes back as an empty list.
    petty_cash_items = in.createTypedArrayList(PettyCashItem.CREATOR);
    // Any non-zero byte reads as true. writeToParcel only writes 1 or 0, so true becomes 1 and
    // then true again.
    draftDB = in.readByte() != 0;
    autoSwipe1 = in.readInt();
    autoSwipe2 = in.readInt();
    payment_mode_name = in.readString();
    menu_id = in.readInt();
    dr_account_head = in.readInt();
    cr_account_head = in.readInt();
    remark_maker = in.readString();
    dr_account_head_name = in.readString();
    cr_account_head_name = in.readString();
    account_head_id = in.readInt();
    // From bank_id on, the reads cover the fields that the shortest value constructor fills with
    // defaults. A parcel restores them exactly, so a row keeps its values across a round trip
    // whichever constructor built it.
    bank_id = in.readInt();
    bank_name = in.readString();
    CashExpenseLimit = in.readInt();
    cashinout = in.readString();
    dr_type = in.readString();
    cr_type = in.readString();
    closing = in.readString();
    show = in.readByte() != 0;
    display_net_balance = in.readInt();
    month = in.readString();
    // Must stay readFloat to match writeFloat. Reading the slot as an int would take the same four
    // bytes as a different number; the later fields would stay aligned but this value would be
    // wrong.
    netBalance = in.readFloat();
    filter_merchant_id = in.readInt();
    Dr = in.readString();
    Cr = in.readString();
    filter_branch_id = in.readString();
    created_at = in.readString();
    dop_id = in.readInt();
    open_day_date = in.readString();
    openDayYear = in.readString();
    mm_received = in.readInt();
    transfer_status = in.readString();
    user_name = in.readString();
    clarification_date = in.readString();
    remarks_date = in.readString();
    transaction_type_name = in.readString();
    main_menu_id = in.readInt();
    date_order = in.readString();
    payment_modes_slug = in.readString();
    dop_amt_id = in.readInt();
    amt_type_id = in.readInt();
    dr_cr_amt_flag = in.readString();
    dop_amt_json_data = in.readString();
    status_slug = in.readString();
    // The voucher fields are read without the null guard the full constructor applies, so nulls in
    // a parcel survive into these fields.
    item_title = in.readString();
    bill_no = in.readString();
    bill_date = in.readString();
    voucher_type_id = in.readInt();
    voucher_type = in.readString();
    bills_no = in.readString();
    bills_date = in.readString();
    refund_remark = in.readString();
    old_cr_head_id = in.readInt();
    old_cr_head_name = in.readString();
    old_dr_head_id = in.readInt();
    old_dr_head_name = in.readString();
    // Read last because writeToParcel writes it last. Any new field must be added to both methods
    // at the same position.
    u_id = in.readInt();
  }

  /**
   * Flattens every field, u_id included, in the one order the Parcel constructor reads. Swapping
   * two writes of the same type, such as id and user_id, throws nothing and silently swaps those
   * values on the other side. Adding a write without the matching read shifts every later field.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(user_id);
    // writeString accepts null, so a string field a caller set to null is sent as null rather than
    // failing here.
    dest.writeString(slug);
    dest.writeInt(merchant_id);
    dest.writeString(merchant_branch_id);
    dest.writeString(merchant_name);
    dest.writeInt(sub_merchant_id);
    dest.writeString(sub_branch_id);
    dest.writeString(sub_branch);
    dest.writeInt(sub_branch_auto_sweep);
    // amount travels as text, so its exact written form arrives unchanged, including any leading
    // zeros or decimals.
    dest.writeString(amount);
    dest.writeString(invoice_file);
    dest.writeInt(transaction_type);
    dest.writeInt(payment_mode);
    dest.writeString(payment_status);
    dest.writeString(receipt_date);
    dest.writeInt(state_id);
    dest.writeString(state);
    dest.writeInt(city_id);
    dest.writeString(city);
    dest.writeString(transaction_status);
    dest.writeInt(transaction_id);
    dest.writeString(currentDate);
    // Writes the Date through Java serialization, which records the class name as well as the
    // time; readSerializable in the Parcel constructor reverses it.
    dest.writeSerializable(date);
    dest.writeInt(delete);
    dest.writeInt(edit);
    dest.writeString(bill_book_balance);
    dest.writeInt(receiver_merchant_id);
    dest.writeString(receiver_merchant_name);
    dest.writeString(receiver_merchant_slug);
    dest.writeInt(sender_merchant_id);
    dest.writeString(sender_merchant_name);
    dest.writeString(sender_merchant_slug);
    dest.writeInt(receiver_rahebar_id);
    dest.writeString(receiver_rahebar_name);
    dest.writeInt(rahebar_id);
    dest.writeString(rahebar_name);
    dest.writeInt(reason_receipt_id);
    dest.writeString(reason_receipt_name);
    dest.writeString(date_of_transfer);
    dest.writeString(deposit_date);
    dest.writeString(remark);
    dest.writeString(expense_date);
    dest.writeInt(reason_list_id);
    dest.writeString(reason_name);
    dest.writeString(user_type);
    dest.writeInt(payer_id);
    dest.writeString(payer_name);
    dest.writeString(payer_pancard);
    dest.writeString(fiscal_year);
    dest.writeString(tvRemark);
    // Writes the list's size and then each PettyCashItem through its own writeToParcel, or -1 for
    // a null list; createTypedArrayList reads either form back.
    dest.writeTypedList(petty_cash_items);
    dest.writeByte((byte) (draftDB ? 1 : 0));
    dest.writeInt(autoSwipe1);
    dest.writeInt(autoSwipe2);
    dest.writeString(payment_mode_name);
    dest.writeInt(menu_id);
    dest.writeInt(dr_account_head);
    dest.writeInt(cr_account_head);
    dest.writeString(remark_maker);
    dest.writeString(dr_account_head_name);
    dest.writeString(cr_account_head_name);
    dest.writeInt(account_head_id);
    dest.writeInt(bank_id);
    dest.writeString(bank_name);
    dest.writeInt(CashExpenseLimit);
    dest.writeString(cashinout);
    dest.writeString(dr_type);
    dest.writeString(cr_type);
    dest.writeString(closing);
    dest.writeByte((byte) (show ? 1 : 0));
    dest.writeInt(display_net_balance);
    dest.writeString(month);
    dest.writeFloat(netBalance);
    dest.writeInt(filter_merchant_id);
    dest.writeString(Dr);
    dest.writeString(Cr);
    dest.writeString(filter_branch_id);
    dest.writeString(created_at);
    dest.writeInt(dop_id);
    dest.writeString(open_day_date);
    dest.writeString(openDayYear);
    dest.writeInt(mm_received);
    dest.writeString(transfer_status);
    dest.writeString(user_name);
    dest.writeString(clarification_date);
    dest.writeString(remarks_date);
    dest.writeString(transaction_type_name);
    dest.writeInt(main_menu_id);
    dest.writeString(date_order);
    dest.writeString(payment_modes_slug);
    dest.writeInt(dop_amt_id);
    dest.writeInt(amt_type_id);
    dest.writeString(dr_cr_amt_flag);
    dest.writeString(dop_amt_json_data);
    dest.writeString(status_slug);
    // The voucher, refund and old head fields are written exactly as they stand, including any
    // nulls set through the setters.
    dest.writeString(item_title);
    dest.writeString(bill_no);
    dest.writeString(bill_date);
    dest.writeInt(voucher_type_id);
    dest.writeString(voucher_type);
    dest.writeString(bills_no);
    dest.writeString(bills_date);
    dest.writeString(refund_remark);
    dest.writeInt(old_cr_head_id);
    dest.writeString(old_cr_head_name);
    dest.writeInt(old_dr_head_id);
    dest.writeString(old_dr_head_name);
    // Written last to match the final read in the Parcel constructor.
    dest.writeInt(u_id);
  }

  /**
   * Zero tells the framework that the parcel holds no file descriptors; none of the fields written
   * above is one.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this public static field by the name CREATOR when it unparcels a Gullak, so the
   * name and modifiers must stay. createFromParcel delegates to the protected Parcel constructor,
   * and newArray returns an array whose slots are all null.
   */
  public static final Creator<Gullak> CREATOR = new Creator<Gullak>() {
    @Override
    public Gullak createFromParcel(Parcel in) {
      return new Gullak(in);
    }

    @Override
    public Gullak[] newArray(int size) {
      return new Gullak[size];
    }
  };

  /**
   * The accessors below are plain pass-throughs: each getter returns the field itself and each
   * setter assigns without checks or copies. Using them and using the public fields directly reach
   * the same storage.
   */
  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public int getUser_id() { return user_id; }
  public void setUser_id(int user_id) { this.user_id = user_id; }
  public String getSlug() { return slug; }
  /**
   * Setters accept null like any other value. Once a field is set to null, nothing in this class
   * puts an empty string back.
   */
  public void setSlug(String slug) { this.slug = slug; }
  public int getMerchant_id() { return merchant_id; }
  public void setMerchant_id(int merchant_id) { this.merchant_id = merchant_id; }
  public String getMerchant_branch_id() { return merchant_branch_id; }
  public void setMerchant_branch_id(String merchant_branch_id) { this.merchant_branch_id = merchant_branch_id; }
  public String getMerchant_name() { return merchant_name; }
  public void setMerchant_name(String merchant_name) { this.merchant_name = merchant_name; }
  public int getSub_merchant_id() { return sub_merchant_id; }
  public void setSub_merchant_id(int sub_merchant_id) { this.sub_merchant_id = sub_merchant_id; }
  public String getSub_branch_id() { return sub_branch_id; }
  public void setSub_branch_id(String sub_branch_id) { this.sub_branch_id = sub_branch_id; }
  public String getSub_branch() { return sub_branch; }
  public void setSub_branch(String sub_branch) { this.sub_branch = sub_branch; }
  public int getSub_branch_auto_sweep() { return sub_branch_auto_sweep; }
  public void setSub_branch_auto_sweep(int sub_branch_auto_sweep) { this.sub_branch_auto_sweep = sub_branch_auto_sweep; }
  /**
   * Returns the text as stored; callers that need a number must parse it themselves.
   */
  public String getAmount() { return amount; }
  public void setAmount(String amount) { this.amount = amount; }
  public String getInvoice_file() { return invoice_file; }
  public void setInvoice_file(String invoice_file) { this.invoice_file = invoice_file; }
  public int getTransaction_type() { return transaction_type; }
  public void setTransaction_type(int transaction_type) { this.transaction_type = transaction_type; }
  public int getPayment_mode() { return payment_mode; }
  public void setPayment_mode(int payment_mode) { this.payment_mode = payment_mode; }
  public String getPayment_status() { return payment_status; }
  public void setPayment_status(String payment_status) { this.payment_status = payment_status; }
  public String getReceipt_date() { return receipt_date; }
  public void setReceipt_date(String receipt_date) { this.receipt_date = receipt_date; }
  public int getState_id() { return state_id; }
  public void setState_id(int state_id) { this.state_id = state_id; }
  public String getState() { return state; }
  public void setState(String state) { this.state = state; }
  public int getCity_id() { return city_id; }
  public void setCity_id(int city_id) { this.city_id = city_id; }
  public String getCity() { return city; }
  public void setCity(String city) { this.city = city; }
  public String getTransaction_status() { return transaction_status; }
  public void setTransaction_status(String transaction_status) { this.transaction_status = transaction_status; }
  public int getTransaction_id() { return transaction_id; }
  public void setTransaction_id(int transaction_id) { this.transaction_id = transaction_id; }
  public String getCurrentDate() { return currentDate; }
  public void setCurrentDate(String currentDate) { this.currentDate = currentDate; }
  /**
   * Returns the stored Date object, which is mutable, so a caller that changes it changes this row
   * too. setDate keeps the reference it receives.
   */
  public Date getDate() { return date; }
  public void setDate(Date date) { this.date = date; }
  public int getDelete() { return delete; }
  public void setDelete(int delete) { this.delete = delete; }
  public int getEdit() { return edit; }
  public void setEdit(int edit) { this.edit = edit; }
  public String getBill_book_balance() { return bill_book_balance; }
  public void setBill_book_balance(String bill_book_balance) { this.bill_book_balance = bill_book_balance; }
  public int getReceiver_merchant_id() { return receiver_merchant_id; }
  public void setReceiver_merchant_id(int receiver_merchant_id) { this.receiver_merchant_id = receiver_merchant_id; }
  public String getReceiver_merchant_name() { return receiver_merchant_name; }
  public void setReceiver_merchant_name(String receiver_merchant_name) { this.receiver_merchant_name = receiver_merchant_name; }
  public String getReceiver_merchant_slug() { return receiver_merchant_slug; }
  public void setReceiver_merchant_slug(String receiver_merchant_slug) { this.receiver_merchant_slug = receiver_merchant_slug; }
  public int getSender_merchant_id() { return sender_merchant_id; }
  public void setSender_merchant_id(int sender_merchant_id) { this.sender_merchant_id = sender_merchant_id; }
  public String getSender_merchant_name() { return sender_merchant_name; }
  public void setSender_merchant_name(String sender_merchant_name) { this.sender_merchant_name = sender_merchant_name; }
  public String getSender_merchant_slug() { return sender_merchant_slug; }
  public void setSender_merchant_slug(String sender_merchant_slug) { this.sender_merchant_slug = sender_merchant_slug; }
  public int getReceiver_rahebar_id() { return receiver_rahebar_id; }
  public void setReceiver_rahebar_id(int receiver_rahebar_id) { this.receiver_rahebar_id = receiver_rahebar_id; }
  public String getReceiver_rahebar_name() { return receiver_rahebar_name; }
  public void setReceiver_rahebar_name(String receiver_rahebar_name) { this.receiver_rahebar_name = receiver_rahebar_name; }
  public int getRahebar_id() { return rahebar_id; }
  public void setRahebar_id(int rahebar_id) { this.rahebar_id = rahebar_id; }
  public String getRahebar_name() { return rahebar_name; }
  public void setRahebar_name(String rahebar_name) { this.rahebar_name = rahebar_name; }
  public int getReason_receipt_id() { return reason_receipt_id; }
  public void setReason_receipt_id(int reason_receipt_id) { this.reason_receipt_id = reason_receipt_id; }
  public String getReason_receipt_name() { return reason_receipt_name; }
  public void setReason_receipt_name(String reason_receipt_name) { this.reason_receipt_name = reason_receipt_name; }
  public String getDate_of_transfer() { return date_of_transfer; }
  public void setDate_of_transfer(String date_of_transfer) { this.date_of_transfer = date_of_transfer; }
  public String getDeposit_date() { return deposit_date; }
  public void setDeposit_date(String deposit_date) { this.deposit_date = deposit_date; }
  public String getRemark() { return remark; }
  public void setRemark(String remark) { this.remark = remark; }
  public String getExpense_date() { return expense_date; }
  public void setExpense_date(String expense_date) { this.expense_date = expense_date; }
  public int getReason_list_id() { return reason_list_id; }
  public void setReason_list_id(int reason_list_id) { this.reason_list_id = reason_list_id; }
  public String getReason_name() { return reason_name; }
  public void setReason_name(String reason_name) { this.reason_name = reason_name; }
  public String getUser_type() { return user_type; }
  public void setUser_type(String user_type) { this.user_type = user_type; }
  public int getPayer_id() { return payer_id; }
  public void setPayer_id(int payer_id) { this.payer_id = payer_id; }
  public String getPayer_name() { return payer_name; }
  public void setPayer_name(String payer_name) { this.payer_name = payer_name; }
  public String getPayer_pancard() { return payer_pancard; }
  public void setPayer_pancard(String payer_pancard) { this.payer_pancard = payer_pancard; }
  public String getFiscal_year() { return fiscal_year; }
  public void setFiscal_year(String fiscal_year) { this.fiscal_year = fiscal_year; }
  public String getTvRemark() { return tvRemark; }
  public void setTvRemark(String tvRemark) { this.tvRemark = tvRemark; }
  /**
   * Hands out the live list, so adding or removing items through it changes this row and what
   * writeToParcel will send.
   */
  public ArrayList<PettyCashItem> getPetty_cash_items() { return petty_cash_items; }
  /**
   * Replaces the reference, not the contents. Passing null leaves the row without a list, which
   * writeTypedList then writes as a null list.
   */
  public void setPetty_cash_items(ArrayList<PettyCashItem> petty_cash_items) { this.petty_cash_items = petty_cash_items; }
  public boolean getDraftDB() { return draftDB; }
  public void setDraftDB(boolean draftDB) { this.draftDB = draftDB; }
  public int getAutoSwipe1() { return autoSwipe1; }
  public void setAutoSwipe1(int autoSwipe1) { this.autoSwipe1 = autoSwipe1; }
  public int getAutoSwipe2() { return autoSwipe2; }
  public void setAutoSwipe2(int autoSwipe2) { this.autoSwipe2 = autoSwipe2; }
  public String getPayment_mode_name() { return payment_mode_name; }
  public void setPayment_mode_name(String payment_mode_name) { this.payment_mode_name = payment_mode_name; }
  public int getMenu_id() { return menu_id; }
  public void setMenu_id(int menu_id) { this.menu_id = menu_id; }
  public int getDr_account_head() { return dr_account_head; }
  public void setDr_account_head(int dr_account_head) { this.dr_account_head = dr_account_head; }
  public int getCr_account_head() { return cr_account_head; }
  public void setCr_account_head(int cr_account_head) { this.cr_account_head = cr_account_head; }
  public String getRemark_maker() { return remark_maker; }
  public void setRemark_maker(String remark_maker) { this.remark_maker = remark_maker; }
  public String getDr_account_head_name() { return dr_account_head_name; }
  public void setDr_account_head_name(String dr_account_head_name) { this.dr_account_head_name = dr_account_head_name; }
  public String getCr_account_head_name() { return cr_account_head_name; }
  public void setCr_account_head_name(String cr_account_head_name) { this.cr_account_head_name = cr_account_head_name; }
  public int getAccount_head_id() { return account_head_id; }
  public void setAccount_head_id(int account_head_id) { this.account_head_id = account_head_id; }
  public int getBank_id() { return bank_id; }
  public void setBank_id(int bank_id) { this.bank_id = bank_id; }
  public String getBank_name() { return bank_name; }
  public void setBank_name(String bank_name) { this.bank_name = bank_name; }
  public int getCashExpenseLimit() { return CashExpenseLimit; }
  public void setCashExpenseLimit(int CashExpenseLimit) { this.CashExpenseLimit = CashExpenseLimit; }
  public String getCashinout() { return cashinout; }
  public void setCashinout(String cashinout) { this.cashinout = cashinout; }
  public String getDr_type() { return dr_type; }
  public void setDr_type(String dr_type) { this.dr_type = dr_type; }
  public String getCr_type() { return cr_type; }
  public void setCr_type(String cr_type) { this.cr_type = cr_type; }
  public String getClosing() { return closing; }
  public void setClosing(String closing) { this.closing = closing; }
  public boolean getShow() { return show; }
  public void setShow(boolean show) { this.show = show; }
  public int getDisplay_net_balance() { return display_net_balance; }
  public void setDisplay_net_balance(int display_net_balance) { this.display_net_balance = display_net_balance; }
  public String getMonth() { return month; }
  public void setMonth(String month) { this.month = month; }
  /**
   * Returns the float as stored; nothing in the class derives it from amount or any other field.
   */
  public float getNetBalance() { return netBalance; }
  public void setNetBalance(float netBalance) { this.netBalance = netBalance; }
  public int getFilter_merchant_id() { return filter_merchant_id; }
  public void setFilter_merchant_id(int filter_merchant_id) { this.filter_merchant_id = filter_merchant_id; }
  public String getDr() { return Dr; }
  public void setDr(String Dr) { this.Dr = Dr; }
  public String getCr() { return Cr; }
  public void setCr(String Cr) { this.Cr = Cr; }
  public String getFilter_branch_id() { return filter_branch_id; }
  public void setFilter_branch_id(String filter_branch_id) { this.filter_branch_id = filter_branch_id; }
  public String getCreated_at() { return created_at; }
  public void setCreated_at(String created_at) { this.created_at = created_at; }
  public int getDop_id() { return dop_id; }
  public void setDop_id(int dop_id) { this.dop_id = dop_id; }
  public String getOpen_day_date() { return open_day_date; }
  public void setOpen_day_date(String open_day_date) { this.open_day_date = open_day_date; }
  public String getOpenDayYear() { return openDayYear; }
  public void setOpenDayYear(String openDayYear) { this.openDayYear = openDayYear; }
  public int getMm_received() { return mm_received; }
  public void setMm_received(int mm_received) { this.mm_received = mm_received; }
  public String getTransfer_status() { return transfer_status; }
  public void setTransfer_status(String transfer_status) { this.transfer_status = transfer_status; }
  public String getUser_name() { return user_name; }
  public void setUser_name(String user_name) { this.user_name = user_name; }
  public String getClarification_date() { return clarification_date; }
  public void setClarification_date(String clarification_date) { this.clarification_date = clarification_date; }
  public String getRemarks_date() { return remarks_date; }
  public void setRemarks_date(String remarks_date) { this.remarks_date = remarks_date; }
  public String getTransaction_type_name() { return transaction_type_name; }
  public void setTransaction_type_name(String transaction_type_name) { this.transaction_type_name = transaction_type_name; }
  public int getMain_menu_id() { return main_menu_id; }
  public void setMain_menu_id(int main_menu_id) { this.main_menu_id = main_menu_id; }
  public String getDate_order() { return date_order; }
  public void setDate_order(String date_order) { this.date_order = date_order; }
  public String getPayment_modes_slug() { return payment_modes_slug; }
  public void setPayment_modes_slug(String payment_modes_slug) { this.payment_modes_slug = payment_modes_slug; }
  public int getDop_amt_id() { return dop_amt_id; }
  public void setDop_amt_id(int dop_amt_id) { this.dop_amt_id = dop_amt_id; }
  public int getAmt_type_id() { return amt_type_id; }
  public void setAmt_type_id(int amt_type_id) { this.amt_type_id = amt_type_id; }
  public String getDr_cr_amt_flag() { return dr_cr_amt_flag; }
  public void setDr_cr_amt_flag(String dr_cr_amt_flag) { this.dr_cr_amt_flag = dr_cr_amt_flag; }
  public String getDop_amt_json_data() { return dop_amt_json_data; }
  public void setDop_amt_json_data(String dop_amt_json_data) { this.dop_amt_json_data = dop_amt_json_data; }
  public String getStatus_slug() { return status_slug; }
  public void setStatus_slug(String status_slug) { this.status_slug = status_slug; }
  /**
   * These setters store null as given. A voucher field that the full constructor would have made
   * empty can still become null this way, and is then parcelled as null.
   */
  public String getItem_title() { return item_title; }
  public void setItem_title(String item_title) { this.item_title = item_title; }
  public String getBill_no() { return bill_no; }
  public void setBill_no(String bill_no) { this.bill_no = bill_no; }
  public String getBill_date() { return bill_date; }
  public void setBill_date(String bill_date) { this.bill_date = bill_date; }
  public int getVoucher_type_id() { return voucher_type_id; }
  public void setVoucher_type_id(int voucher_type_id) { this.voucher_type_id = voucher_type_id; }
  public String getVoucher_type() { return voucher_type; }
  public void setVoucher_type(String voucher_type) { this.voucher_type = voucher_type; }
  public String getBills_no() { return bills_no; }
  public void setBills_no(String bills_no) { this.bills_no = bills_no; }
  public String getBills_date() { return bills_date; }
  public void setBills_date(String bills_date) { this.bills_date = bills_date; }
  public String getRefund_remark() { return refund_remark; }
  public void setRefund_remark(String refund_remark) { this.refund_remark = refund_remark; }
  /**
   * Each old head id and its name has its own setter; changing one leaves the other as it was.
   */
  public int getOld_cr_head_id() { return old_cr_head_id; }
  public void setOld_cr_head_id(int old_cr_head_id) { this.old_cr_head_id = old_cr_head_id; }
  public String getOld_cr_head_name() { return old_cr_head_name; }
  public void setOld_cr_head_name(String old_cr_head_name) { this.old_cr_head_name = old_cr_head_name; }
  public int getOld_dr_head_id() { return old_dr_head_id; }
  public void setOld_dr_head_id(int old_dr_head_id) { this.old_dr_head_id = old_dr_head_id; }
  public String getOld_dr_head_name() { return old_dr_head_name; }
  public void setOld_dr_head_name(String old_dr_head_name) { this.old_dr_head_name = old_dr_head_name; }
  /**
   * Apart from the Parcel constructor, this accessor pair is the only way to change u_id, since no
   * value constructor takes it.
   */
  public int getU_id() { return u_id; }
  public void setU_id(int u_id) { this.u_id = u_id; }
}
