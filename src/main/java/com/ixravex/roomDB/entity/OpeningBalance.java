/*
 * Gathers 47 public fields, 18 ints and 29 strings, into one record that can move between Android
 * components as a Parcelable. An instance is built empty, from a full argument list, or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor walk the fields in one shared
 * order, so a written object reads back field for field. Getters and setters give bean-style
 * access to the same public fields, with no checks or conversions in between.
 */
package com.ixravex.roomDB.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The opening balance of a branch for the start of its cash book.
 */
public final class OpeningBalance implements Parcelable {
  /**
   * Every int field starts at 0 and every String field at an empty string. An object made with the
   * no-arg constructor therefore has no null fields until a setter, the full constructor or a
   * Parcel puts one there.
   */
  public int id = 0;
  public String contact_name = "";
  public String contact_phone = "";
  public String CB_Start_FY = "";
  public String CB_Start_month = "";
  public String CB_at_start_FY_mm = "";
  /**
   * Money amounts such as this one and daily_cash_expense_limit are kept as text, and nothing in
   * this class parses them or checks that they hold a number.
   */
  public String cash_balance = "";
  public int cash_book_active = 0;
  public String e_name = "";
  public String merchant_name = "";
  public int merchant_id = 0;
  public String daily_cash_expense_limit = "";
  public String effective_date = "";
  public String contact_email = "";
  public int rahebar_id = 0;
  public String rahebar_name = "";
  public int sub_merchant_id = 0;
  public String sub_merchant_name = "";
  public int userId = 0;
  public int balanceAdded = 0;
  public String check_daily_expense_limit = "";
  public int parent_branch = 0;
  public int display_net_balance = 0;
  public int auto_sweep = 0;
  public String invoice_file = "";
  public int assign_value = 0;
  public String ho_name = "";
  public String ho_ashram_id = "";
  public String trust_code = "";
  public int approve_opening_balance = 0;
  public int day_book_api_call = 0;
  public String ashram_id = "";
  public String parent_branch_open_date = "";
  public int reason_list_id = 0;
  public String dop_name = "";
  public String dop_slug = "";
  /**
   * Each account head and payment mode is stored as an int id beside its display name, and the
   * class does not check that the two agree.
   */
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
  public String enterprise_accounting = "";

  /**
   * Leaves every field at its declared default, 0 or an empty string.
   */
  public OpeningBalance() {
  }

  /**
   * Assigns each of the 47 arguments to the field of the same name, in declaration order, with no
   * trimming or null checks, so a null String argument is stored as null. Many adjacent parameters
   * share a type, so swapping two of them, for example contact_name and contact_phone, still
   * compiles and quietly stores each value in the other's field.
   */
  public OpeningBalance(int id, String contact_name, String contact_phone, String CB_Start_FY, String CB_Start_month, String CB_at_start_FY_mm, String cash_balance, int cash_book_active, String e_name, String merchant_name, int merchant_id, String daily_cash_expense_limit, String effective_date, String contact_email, int rahebar_id, String rahebar_name, int sub_merchant_id, String sub_merchant_name, int userId, int balanceAdded, String check_daily_expense_limit, int parent_branch, int display_net_balance, int auto_sweep, String invoice_file, int assign_value, String ho_name, String ho_ashram_id, String trust_code, int approve_opening_balance, int day_book_api_call, String ashram_id, String parent_branch_open_date, int reason_list_id, String dop_name, String dop_slug, int cr_account_head, String cr_account_head_name, int dr_account_head, String dr_account_head_name, int payment_mode, String payment_mode_name, String payment_modes_slug, int transaction_id, String transaction_status, String status_slug, String enterprise_accounting) {
    this.id = id;
    this.contact_name = contact_name;
    this.contact_phone = contact_phone;
    this.CB_Start_FY = CB_Start_FY;
    this.CB_Start_month = CB_Start_month;
    this.CB_at_start_FY_mm = CB_at_start_FY_mm;
    this.cash_balance = cash_balance;
    this.cash_book_active = cash_book_active;
    this.e_name = e_name;
    this.merchant_name = merchant_name;
    this.merchant_id = merchant_id;
    this.daily_cash_expense_limit = daily_cash_expense_limit;
    this.effective_date = effective_date;
    this.contact_email = contact_email;
    this.rahebar_id = rahebar_id;
    this.rahebar_name = rahebar_name;
    this.sub_merchant_id = sub_merchant_id;
    this.sub_merchant_name = sub_merchant_name;
    this.userId = userId;
    this.balanceAdded = balanceAdded;
    this.check_daily_expense_limit = check_daily_expense_limit;
    this.parent_branch = parent_branch;
    this.display_net_balance = display_net_balance;
    this.auto_sweep = auto_sweep;
    this.invoice_file = invoice_file;
    this.assign_value = assign_value;
    this.ho_name = ho_name;
    this.ho_ashram_id = ho_ashram_id;
    this.trust_code = trust_code;
    this.approve_opening_balance = approve_opening_balance;
    this.day_book_api_call = day_book_api_call;
    this.ashram_id = ashram_id;
    this.parent_branch_open_date = parent_branch_open_date;
    this.reason_list_id = reason_list_id;
    this.dop_name = dop_name;
    this.dop_slug = dop_slug;
    this.cr_account_head = cr_account_head;
    this.cr_account_head_name = cr_account_head_name;
    this.dr_account_head = dr_account_head;
    this.dr_account_head_name = dr_account_head_name;
    this.payment_mode = payment_mode;
    this.payment_mode_name = payment_mode_name;
    this.payment_modes_slug = payment_modes_slug;
    this.transaction_id = transaction_id;
    this.transaction_status = transaction_status;
    this.status_slug = status_slug;
    this.enterprise_accounting = enterprise_accounting;
  }

  /**
   * Rebuilds an object by reading the fields in exactly the order writeToParcel writes them, each
   * with the matching int or String reader. Parcel values carry no names, so a reorder or
   * insertion on one side only shifts every later value. If a new int were written after id but
   * not read here, this constructor would take that int's slot as contact_name, and each later
   * field would read from the wrong position.
   */
  protected OpeningBalance(Parcel in) {
    id = in.readInt();
    // readString returns null where null was written, so a null string field stays null after a
    // round trip instead of falling back to the empty default.
    contact_name = in.readString();
    contact_phone = in.readString();
    CB_Start_FY = in.readString();
    CB_Start_month = in.readString();
    CB_at_start_FY_mm = in.readString();
    cash_balance = in.readString();
    cash_book_active = in.readInt();
    e_name = in.readString();
    merchant_name = in.readString();
    merchant_id = in.readInt();
    daily_cash_expense_limit = in.readString();
    effective_date = in.readString();
    contact_email = in.readString();
    rahebar_id = in.readInt();
    rahebar_name = in.readString();
    sub_merchant_id = in.readInt();
    sub_merchant_name = in.readString();
    userId = in.readInt();
    balanceAdded = in.readInt();
    check_daily_expense_limit = in.readString();
    parent_branch = in.readInt();
    display_net_balance = in.readInt();
    auto_sweep = in.readInt();
    invoice_file = in.readString();
    assign_value = in.readInt();
    ho_name = in.readString();
    ho_ashram_id = in.readString();
    trust_code = in.readString();
    approve_opening_balance = in.readInt();
    day_book_api_call = in.readInt();
    ashram_id = in.readString();
    parent_branch_open_date = in.readString();
    reason_list_id = in.readInt();
    dop_name = in.readString();
    dop_slug = in.readString();
    cr_account_head = in.readInt();
    cr_account_head_name = in.readString();
    dr_account_head = in.readInt();
    dr_account_head_name = in.readString();
    payment_mode = in.readInt();
    payment_mode_name = in.readString();
    payment_modes_slug = in.readString();
    transaction_id = in.readInt();
    transaction_status = in.readString();
    status_slug = in.readString();
    enterprise_accounting = in.readString();
  }

  /**
   * Writes the 18 ints with writeInt and the 29 strings with writeString, interleaved in field
   * declaration order. The flags argument is not used, so the output is the same for every flags
   * value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id goes first as a plain int: a record with id 7 writes 7 here, and the Parcel constructor's
    // first readInt returns that same 7 into id.
    dest.writeInt(id);
    dest.writeString(contact_name);
    dest.writeString(contact_phone);
    dest.writeString(CB_Start_FY);
    dest.writeString(CB_Start_month);
    dest.writeString(CB_at_start_FY_mm);
    dest.writeString(cash_balance);
    dest.writeInt(cash_book_active);
    dest.writeString(e_name);
    dest.writeString(merchant_name);
    dest.writeInt(merchant_id);
    dest.writeString(daily_cash_expense_limit);
    dest.writeString(effective_date);
    dest.writeString(contact_email);
    dest.writeInt(rahebar_id);
    dest.writeString(rahebar_name);
    dest.writeInt(sub_merchant_id);
    dest.writeString(sub_merchant_name);
    dest.writeInt(userId);
    dest.writeInt(balanceAdded);
    // check_daily_expense_limit is written as a String, although its neighbours balanceAdded and
    // parent_branch are ints, so the reader must call readString at this same position.
    dest.writeString(check_daily_expense_limit);
    dest.writeInt(parent_branch);
    dest.writeInt(display_net_balance);
    dest.writeInt(auto_sweep);
    dest.writeString(invoice_file);
    dest.writeInt(assign_value);
    dest.writeString(ho_name);
    dest.writeString(ho_ashram_id);
    dest.writeString(trust_code);
    dest.writeInt(approve_opening_balance);
    dest.writeInt(day_book_api_call);
    dest.writeString(ashram_id);
    dest.writeString(parent_branch_open_date);
    dest.writeInt(reason_list_id);
    dest.writeString(dop_name);
    dest.writeString(dop_slug);
    // Each account head id is written just before its name, int then String, and the reader
    // expects that same pairing.
    dest.writeInt(cr_account_head);
    dest.writeString(cr_account_head_name);
    dest.writeInt(dr_account_head);
    dest.writeString(dr_account_head_name);
    dest.writeInt(payment_mode);
    dest.writeString(payment_mode_name);
    dest.writeString(payment_modes_slug);
    dest.writeInt(transaction_id);
    dest.writeString(transaction_status);
    dest.writeString(status_slug);
    // enterprise_accounting is the last value written, and anything appended after it must also be
    // appended at the end of the Parcel constructor.
    dest.writeString(enterprise_accounting);
  }

  /**
   * Returns 0 because no field is a file descriptor; all 47 are ints or Strings.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android looks up this public static final field named CREATOR to unparcel an OpeningBalance.
   * Renaming it or making it non-static breaks reading one from a Bundle or Intent.
   */
  public static final Creator<OpeningBalance> CREATOR = new Creator<OpeningBalance>() {
    @Override
    public OpeningBalance createFromParcel(Parcel in) {
      return new OpeningBalance(in);
    }

    // Returns a new array of the given size with every slot null, for callers that unparcel
    // several OpeningBalance objects at once.
    @Override
    public OpeningBalance[] newArray(int size) {
      return new OpeningBalance[size];
    }
  };

  /**
   * Each getter returns its public field directly, and each setter overwrites it with no
   * validation. Code that writes a field without its setter leaves exactly the same state.
   */
  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public String getContact_name() { return contact_name; }
  public void setContact_name(String contact_name) { this.contact_name = contact_name; }
  public String getContact_phone() { return contact_phone; }
  public void setContact_phone(String contact_phone) { this.contact_phone = contact_phone; }
  public String getCB_Start_FY() { return CB_Start_FY; }
  public void setCB_Start_FY(String CB_Start_FY) { this.CB_Start_FY = CB_Start_FY; }
  public String getCB_Start_month() { return CB_Start_month; }
  public void setCB_Start_month(String CB_Start_month) { this.CB_Start_month = CB_Start_month; }
  public String getCB_at_start_FY_mm() { return CB_at_start_FY_mm; }
  public void setCB_at_start_FY_mm(String CB_at_start_FY_mm) { this.CB_at_start_FY_mm = CB_at_start_FY_mm; }
  /**
   * Returns the stored text unchanged, with an empty string as the default, so callers that need a
   * number must parse it themselves.
   */
  public String getCash_balance() { return cash_balance; }
  public void setCash_balance(String cash_balance) { this.cash_balance = cash_balance; }
  public int getCash_book_active() { return cash_book_active; }
  public void setCash_book_active(int cash_book_active) { this.cash_book_active = cash_book_active; }
  public String getE_name() { return e_name; }
  public void setE_name(String e_name) { this.e_name = e_name; }
  public String getMerchant_name() { return merchant_name; }
  public void setMerchant_name(String merchant_name) { this.merchant_name = merchant_name; }
  public int getMerchant_id() { return merchant_id; }
  public void setMerchant_id(int merchant_id) { this.merchant_id = merchant_id; }
  /**
   * The limit and its check value are both strings, and neither accessor converts or compares
   * them.
   */
  public String getDaily_cash_expense_limit() { return daily_cash_expense_limit; }
  public void setDaily_cash_expense_limit(String daily_cash_expense_limit) { this.daily_cash_expense_limit = daily_cash_expense_limit; }
  public String getEffective_date() { return effective_date; }
  public void setEffective_date(String effective_date) { this.effective_date = effective_date; }
  public String getContact_email() { return contact_email; }
  public void setContact_email(String contact_email) { this.contact_email = contact_email; }
  public int getRahebar_id() { return rahebar_id; }
  public void setRahebar_id(int rahebar_id) { this.rahebar_id = rahebar_id; }
  public String getRahebar_name() { return rahebar_name; }
  public void setRahebar_name(String rahebar_name) { this.rahebar_name = rahebar_name; }
  public int getSub_merchant_id() { return sub_merchant_id; }
  public void setSub_merchant_id(int sub_merchant_id) { this.sub_merchant_id = sub_merchant_id; }
  public String getSub_merchant_name() { return sub_merchant_name; }
  public void setSub_merchant_name(String sub_merchant_name) { this.sub_merchant_name = sub_merchant_name; }
  public int getUserId() { return userId; }
  public void setUserId(int userId) { this.userId = userId; }
  /**
   * Like cash_book_active and auto_sweep, balanceAdded is an int with no range check, so its
   * setter accepts any value, not just 0 or 1.
   */
  public int getBalanceAdded() { return balanceAdded; }
  public void setBalanceAdded(int balanceAdded) { this.balanceAdded = balanceAdded; }
  public String getCheck_daily_expense_limit() { return check_daily_expense_limit; }
  public void setCheck_daily_expense_limit(String check_daily_expense_limit) { this.check_daily_expense_limit = check_daily_expense_limit; }
  public int getParent_branch() { return parent_branch; }
  public void setParent_branch(int parent_branch) { this.parent_branch = parent_branch; }
  public int getDisplay_net_balance() { return display_net_balance; }
  public void setDisplay_net_balance(int display_net_balance) { this.display_net_balance = display_net_balance; }
  public int getAuto_sweep() { return auto_sweep; }
  public void setAuto_sweep(int auto_sweep) { this.auto_sweep = auto_sweep; }
  public String getInvoice_file() { return invoice_file; }
  public void setInvoice_file(String invoice_file) { this.invoice_file = invoice_file; }
  public int getAssign_value() { return assign_value; }
  public void setAssign_value(int assign_value) { this.assign_value = assign_value; }
  public String getHo_name() { return ho_name; }
  public void setHo_name(String ho_name) { this.ho_name = ho_name; }
  public String getHo_ashram_id() { return ho_ashram_id; }
  public void setHo_ashram_id(String ho_ashram_id) { this.ho_ashram_id = ho_ashram_id; }
  public String getTrust_code() { return trust_code; }
  public void setTrust_code(String trust_code) { this.trust_code = trust_code; }
  public int getApprove_opening_balance() { return approve_opening_balance; }
  public void setApprove_opening_balance(int approve_opening_balance) { this.approve_opening_balance = approve_opening_balance; }
  public int getDay_book_api_call() { return day_book_api_call; }
  public void setDay_book_api_call(int day_book_api_call) { this.day_book_api_call = day_book_api_call; }
  public String getAshram_id() { return ashram_id; }
  public void setAshram_id(String ashram_id) { this.ashram_id = ashram_id; }
  public String getParent_branch_open_date() { return parent_branch_open_date; }
  public void setParent_branch_open_date(String parent_branch_open_date) { this.parent_branch_open_date = parent_branch_open_date; }
  public int getReason_list_id() { return reason_list_id; }
  public void setReason_list_id(int reason_list_id) { this.reason_list_id = reason_list_id; }
  public String getDop_name() { return dop_name; }
  public void setDop_name(String dop_name) { this.dop_name = dop_name; }
  public String getDop_slug() { return dop_slug; }
  public void setDop_slug(String dop_slug) { this.dop_slug = dop_slug; }
  /**
   * The account-head ids and names have separate setters, so updating one without the other leaves
   * them out of step.
   */
  public int getCr_account_head() { return cr_account_head; }
  public void setCr_account_head(int cr_account_head) { this.cr_account_head = cr_account_head; }
  public String getCr_account_head_name() { return cr_account_head_name; }
  public void setCr_account_head_name(String cr_account_head_name) { this.cr_account_head_name = cr_account_head_name; }
  public int getDr_account_head() { return dr_account_head; }
  public void setDr_account_head(int dr_account_head) { this.dr_account_head = dr_account_head; }
  public String getDr_account_head_name() { return dr_account_head_name; }
  public void setDr_account_head_name(String dr_account_head_name) { this.dr_account_head_name = dr_account_head_name; }
  public int getPayment_mode() { return payment_mode; }
  public void setPayment_mode(int payment_mode) { this.payment_mode = payment_mode; }
  public String getPayment_mode_name() { return payment_mode_name; }
  public void setPayment_mode_name(String payment_mode_name) { this.payment_mode_name = payment_mode_name; }
  public String getPayment_modes_slug() { return payment_modes_slug; }
  public void setPayment_modes_slug(String payment_modes_slug) { this.payment_modes_slug = payment_modes_slug; }
  /**
   * setTransaction_id and setTransaction_status are independent, and setting one leaves the other
   * as it was.
   */
  public int getTransaction_id() { return transaction_id; }
  public void setTransaction_id(int transaction_id) { this.transaction_id = transaction_id; }
  public String getTransaction_status() { return transaction_status; }
  public void setTransaction_status(String transaction_status) { this.transaction_status = transaction_status; }
  public String getStatus_slug() { return status_slug; }
  public void setStatus_slug(String status_slug) { this.status_slug = status_slug; }
  /**
   * enterprise_accounting is the last pair. A field added after it needs a getter and setter here,
   * plus matching steps in both constructors and in writeToParcel.
   */
  public String getEnterprise_accounting() { return enterprise_accounting; }
  public void setEnterprise_accounting(String enterprise_accounting) { this.enterprise_accounting = enterprise_accounting; }
}
