/*
 * Holds one branch record as a flat set of public fields and moves it between Android components
 * as a Parcelable. Values come in through the no-argument constructor followed by field writes or
 * setters, through the all-argument constructor, or through the Parcel constructor that CREATOR
 * calls when a parcel is unpacked. writeToParcel and the Parcel constructor work as a pair. They
 * walk the fields in the same fixed order, so that byte layout is shared by both sides, and any
 * field that is added, removed or moved must change in both at the same place. Child branches in
 * sub_branch are Branch objects too, so one parcel carries a whole tree, with each child written
 * in full inside its parent. Nothing here validates, converts or parses a value: balances, dates
 * and many ids stay as the text they were given.
 */
package com.ixravex.roomDB.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.ixravex.model.PaymentStatus;
import java.util.ArrayList;

/**
 * A branch of the head office with its balances, open and close days and cash book state.
 */
public final class Branch implements Parcelable {
  /**
   * Field defaults apply only to objects made by the no-argument constructor. The other two
   * constructors overwrite every field, so a Branch built from a parcel or from the long
   * constructor holds exactly what was passed in, nulls included.
   */
  public int id = 0;
  public int userId = 0;
  /**
   * The text fields start as empty strings rather than null. That holds only until a constructor
   * or setter stores something else, and null can be stored that way.
   */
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
   * Amounts such as this one are kept as String and are never converted in this class. Callers
   * decide how to parse them and what to do when the text is not a number.
   */
  public String cash_balance = "";
  public int parent_merchant_id = 0;
  public String parent_merchant_ashram_id = "";
  public String parent_merchant_name = "";
  public int parent_branch = 0;
  /**
   * Unlike parent_merchant_id and the other numeric ids, this id is held as text, so it is written
   * with writeString and read with readString.
   */
  public String rahebar_id = "";
  public String enterprise_accounting = "";
  public int enterprise_accounting_id = 0;
  public String rahebar_name = "";
  public String rahebar_phone = "";
  public String logo = "";
  /**
   * Switches such as this one are int rather than boolean. They travel through writeInt and
   * readInt and can carry any int value, not only 0 and 1.
   */
  public int cash_book_active = 0;
  public int allow_past_day_limit = 0;
  /**
   * Children are stored as a list of the same type, which makes the record a tree. The empty
   * default exists only for the no-argument constructor. Both the long constructor and
   * setSub_branch keep the caller's list object rather than a copy, so later changes to that list
   * show up here.
   */
  public ArrayList<Branch> sub_branch = new ArrayList<>();
  public int auto_sweep = 0;
  public int status = 0;
  public int parent_merchant_is_cash_book_active = 0;
  public int parent_merchant_state_id = 0;
  public String parent_merchant_state = "";
  public int parent_merchant_city_id = 0;
  public String parent_merchant_city = "";
  /**
   * Each element is written by its own writeToParcel and rebuilt by PaymentStatus.CREATOR. That
   * class must keep its own read order and write order in step as well, because its bytes sit in
   * the middle of this layout.
   */
  public ArrayList<PaymentStatus> payment_status = new ArrayList<>();
  /**
   * These two flags are the only boolean fields. Each is written as one byte, 1 for true and 0 for
   * false, and is read back as true for any non-zero byte.
   */
  public boolean offlineBranch = false;
  public boolean offlineBranchEdit = false;
  public String draft_balance = "";
  /**
   * Unlike the other text fields, which start empty, opening_balance starts as "0" when the
   * no-argument constructor is used.
   */
  public String opening_balance = "0";
  public int display_net_balance = 0;
  /**
   * Dates such as this one are held as plain strings. Nothing here checks their format or compares
   * them, so ordering and parsing are left to callers.
   */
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
  /**
   * Kept as text, while parent_branch above is an int, so the two are written and read through
   * different Parcel calls.
   */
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
  public int parent_is_selected = 0;
  public String office_branch_incharge = "";
  public String incharge_branch_no = "";

  /**
   * Leaves every field at its declared default: zero for each int, false for the two flags, empty
   * text for most strings, "0" for opening_balance, and a new empty list each for sub_branch and
   * payment_status.
   */
  public Branch() {
  }

  /**
   * Copies each argument into the field of the same name, in declaration order, with no checks.
   * Null strings or lists are stored as given, and the two list arguments are kept by reference.
   * Many neighbouring parameters share a type, so swapping two adjacent String or int arguments
   * still compiles. Callers must therefore match the declaration order exactly.
   */
  public Branch(int id, int userId, String name, String ashram_id, String pancard, String trust_code, String receipt_number_prefix, int country_id, String country, int state_id, String state, int city_id, String city, String pincode, String landline, String full_address, String cash_balance, int parent_merchant_id, String parent_merchant_ashram_id, String parent_merchant_name, int parent_branch, String rahebar_id, String enterprise_accounting, int enterprise_accounting_id, String rahebar_name, String rahebar_phone, String logo, int cash_book_active, int allow_past_day_limit, ArrayList<Branch> sub_branch, int auto_sweep, int status, int parent_merchant_is_cash_book_active, int parent_merchant_state_id, String parent_merchant_state, int parent_merchant_city_id, String parent_merchant_city, ArrayList<PaymentStatus> payment_status, boolean offlineBranch, boolean offlineBranchEdit, String draft_balance, String opening_balance, int display_net_balance, String effective_date, int assign_value, String opening_net_balance, String closing_net_balance, String last_close_date, String open_date, String cheaker_checked_date, String transactionMaxDate, int approveOpeningBalance, String dayCloseBalance, String dayCloseDate, String dayopenBalance, String dayopenDayTotal, String dayopenDate, String userParentbranchid, String user_name, String created_at, String fiscal_year, String check_daily_expense_limit, int day_book_api_call, String e_name, String invoice_file, String CB_Start_FY, int set_mpin, String checker_id, String checker_username, String cheakerDayClose, int allow_past_day_after_open_day, String startMonthDate, String parentOpenDate, String contact_name, String CB_Start_month, String contact_phone, int reason_list_id, String dop_name, String dop_slug, int cr_account_head, String cr_account_head_name, int dr_account_head, String dr_account_head_name, int payment_mode, String payment_mode_name, String payment_modes_slug, int transaction_id, String transaction_status, String status_slug, int parent_is_selected, String office_branch_incharge, String incharge_branch_no) {
    this.id = id;
    this.userId = userId;
    this.name = name;
    this.ashram_id = ashram_id;
    this.pancard = pancard;
    this.trust_code = trust_code;
    this.receipt_number_prefix = receipt_number_prefix;
    this.country_id = country_id;
    this.country = country;
    this.state_id = state_id;
    this.state = state;
    this.city_id = city_id;
    this.city = city;
    this.pincode = pincode;
    this.landline = landline;
    this.full_address = full_address;
    this.cash_balance = cash_balance;
    this.parent_merchant_id = parent_merchant_id;
    this.parent_merchant_ashram_id = parent_merchant_ashram_id;
    this.parent_merchant_name = parent_merchant_name;
    this.parent_branch = parent_branch;
    this.rahebar_id = rahebar_id;
    this.enterprise_accounting = enterprise_accounting;
    this.enterprise_accounting_id = enterprise_accounting_id;
    this.rahebar_name = rahebar_name;
    this.rahebar_phone = rahebar_phone;
    this.logo = logo;
    this.cash_book_active = cash_book_active;
    this.allow_past_day_limit = allow_past_day_limit;
    // Stores the caller's list, not a copy. If the caller passes null, writeToParcel later writes
    // a null list, and the Parcel constructor puts null back here rather than an empty list.
    this.sub_branch = sub_branch;
    this.auto_sweep = auto_sweep;
    this.status = status;
    this.parent_merchant_is_cash_book_active = parent_merchant_is_cash_book_active;
    this.parent_merchant_state_id = parent_merchant_state_id;
    this.parent_merchant_state = parent_merchant_state;
    this.parent_merchant_city_id = parent_merchant_city_id;
    this.parent_merchant_city = parent_merchant_city;
    // Also kept by reference, so the caller and this object share one list.
    this.payment_status = payment_status;
    this.offlineBranch = offlineBranch;
    this.offlineBranchEdit = offlineBranchEdit;
    this.draft_balance = draft_balance;
    this.opening_balance = opening_balance;
    this.display_net_balance = display_net_balance;
    this.effective_date = effective_date;
    this.assign_value = assign_value;
    this.opening_net_balance = opening_net_balance;
    this.closing_net_balance = closing_net_balance;
    this.last_close_date = last_close_date;
    this.open_date = open_date;
    this.cheaker_checked_date = cheaker_checked_date;
    this.transactionMaxDate = transactionMaxDate;
    this.approveOpeningBalance = approveOpeningBalance;
    this.dayCloseBalance = dayCloseBalance;
    this.dayCloseDate = dayCloseDate;
    this.dayopenBalance = dayopenBalance;
    this.dayopenDayTotal = dayopenDayTotal;
    this.dayopenDate = dayopenDate;
    this.userParentbranchid = userParentbranchid;
    this.user_name = user_name;
    this.created_at = created_at;
    this.fiscal_year = fiscal_year;
    this.check_daily_expense_limit = check_daily_expense_limit;
    this.day_book_api_call = day_book_api_call;
    this.e_name = e_name;
    this.invoice_file = invoice_file;
    this.CB_Start_FY = CB_Start_FY;
    this.set_mpin = set_mpin;
    this.checker_id = checker_id;
    this.checker_username = checker_username;
    this.cheakerDayClose = cheakerDayClose;
    this.allow_past_day_after_open_day = allow_past_day_after_open_day;
    this.startMonthDate = startMonthDate;
    this.parentOpenDate = parentOpenDate;
    this.contact_name = contact_name;
    this.CB_Start_month = CB_Start_month;
    this.contact_phone = contact_phone;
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
    this.parent_is_selected = parent_is_selected;
    this.office_branch_incharge = office_branch_incharge;
    this.incharge_branch_no = incharge_branch_no;
  }

  /**
   * Rebuilds a Branch by reading values in exactly the order writeToParcel wrote them. A Parcel
   * keeps no field names, so one read of the wrong type or in the wrong place shifts every later
   * field. For example, suppose writeToParcel gained a writeInt right after id and this
   * constructor did not. userId would then get the new value, and name would be read from the
   * bytes meant for userId. Code outside this package reaches it through CREATOR.
   */
  protected Branch(Parcel in) {
    id = in.readInt();
    userId = in.readInt();
    // readString gives back null when null was written, so a null name on the sending side arrives
    // as null, not as the empty default.
    name = in.readString();
    ashram_id = in.readString();
    pancard = in.readString();
    trust_code = in.readString();
    receipt_number_prefix = in.readString();
    country_id = in.readInt();
    country = in.readString();
    state_id = in.readInt();
    state = in.readString();
    city_id = in.readInt();
    city = in.readString();
    pincode = in.readString();
    landline = in.readString();
    full_address = in.readString();
    cash_balance = in.readString();
    parent_merchant_id = in.readInt();
    parent_merchant_ashram_id = in.readString();
    parent_merchant_name = in.readString();
    parent_branch = in.readInt();
    rahebar_id = in.readString();
    enterprise_accounting = in.readString();
    enterprise_accounting_id = in.readInt();
    rahebar_name = in.readString();
    rahebar_phone = in.readString();
    logo = in.readString();
    cash_book_active = in.readInt();
    allow_past_day_limit = in.readInt();
    // Recursion point: createTypedArrayList calls Branch.CREATOR for each child, and that runs
    // this same constructor. The whole subtree is read depth-first before auto_sweep is read for
    // this parent.
    sub_branch = in.createTypedArrayList(Branch.CREATOR);
    auto_sweep = in.readInt();
    status = in.readInt();
    parent_merchant_is_cash_book_active = in.readInt();
    parent_merchant_state_id = in.readInt();
    parent_merchant_state = in.readString();
    parent_merchant_city_id = in.readInt();
    parent_merchant_city = in.readString();
    // Relies on PaymentStatus.CREATOR to read each element back in the layout its writeToParcel
    // used. A mismatch inside that class also shifts every field read after this list, starting
    // with offlineBranch.
    payment_status = in.createTypedArrayList(PaymentStatus.CREATOR);
    // Mirrors the single byte written for offlineBranch; any non-zero byte counts as true.
    offlineBranch = in.readByte() != 0;
    offlineBranchEdit = in.readByte() != 0;
    draft_balance = in.readString();
    // Takes whatever was written, so the "0" default is replaced here, even by null or empty text.
    opening_balance = in.readString();
    display_net_balance = in.readInt();
    effective_date = in.readString();
    assign_value = in.readInt();
    opening_net_balance = in.readString();
    closing_net_balance = in.readString();
    last_close_date = in.readString();
    open_date = in.readString();
    cheaker_checked_date = in.readString();
    transactionMaxDate = in.readString();
    approveOpeningBalance = in.readInt();
    dayCloseBalance = in.readString();
    dayCloseDate = in.readString();
    dayopenBalance = in.readString();
    dayopenDayTotal = in.readString();
    dayopenDate = in.readString();
    userParentbranchid = in.readString();
    user_name = in.readString();
    created_at = in.readString();
    fiscal_year = in.readString();
    check_daily_expense_limit = in.readString();
    day_book_api_call = in.readInt();
    e_name = in.readString();
    invoice_file = in.readString();
    CB_Start_FY = in.readString();
    set_mpin = in.readInt();
    checker_id = in.readString();
    checker_username = in.readString();
    cheakerDayClose = in.readString();
    allow_past_day_after_open_day = in.readInt();
    startMonthDate = in.readString();
    parentOpenDate = in.readString();
    contact_name = in.readString();
    CB_Start_month = in.readString();
    contact_phone = in.readString();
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
    parent_is_selected = in.readInt();
    office_branch_incharge = in.readString();
    // Last value in the layout. It must stay the last read as long as incharge_branch_no is the
    // last write.
    incharge_branch_no = in.readString();
  }

  /**
   * Writes every field to the parcel in declaration order: ints through writeInt, text through
   * writeString, lists through writeTypedList and the two flags as single bytes. This order is the
   * contract the Parcel constructor reads back, so the two sequences of calls must change
   * together.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The first int in the layout; the Parcel constructor's first readInt must stay paired with
    // it.
    dest.writeInt(id);
    dest.writeInt(userId);
    dest.writeString(name);
    dest.writeString(ashram_id);
    dest.writeString(pancard);
    dest.writeString(trust_code);
    dest.writeString(receipt_number_prefix);
    dest.writeInt(country_id);
    dest.writeString(country);
    dest.writeInt(state_id);
    dest.writeString(state);
    dest.writeInt(city_id);
    dest.writeString(city);
    dest.writeString(pincode);
    dest.writeString(landline);
    dest.writeString(full_address);
    dest.writeString(cash_balance);
    dest.writeInt(parent_merchant_id);
    dest.writeString(parent_merchant_ashram_id);
    dest.writeString(parent_merchant_name);
    dest.writeInt(parent_branch);
    dest.writeString(rahebar_id);
    dest.writeString(enterprise_accounting);
    dest.writeInt(enterprise_accounting_id);
    dest.writeString(rahebar_name);
    dest.writeString(rahebar_phone);
    dest.writeString(logo);
    dest.writeInt(cash_book_active);
    dest.writeInt(allow_past_day_limit);
    // writeTypedList calls writeToParcel on each child, so the whole subtree goes into this one
    // parcel. The list must not hold this branch or one of its ancestors, or the writing never
    // ends. A null list is written as a marker that the reading side turns back into null.
    dest.writeTypedList(sub_branch);
    // Written only after every byte of the child branches, which is why the reading side calls
    // readInt for auto_sweep only after createTypedArrayList returns.
    dest.writeInt(auto_sweep);
    dest.writeInt(status);
    dest.writeInt(parent_merchant_is_cash_book_active);
    dest.writeInt(parent_merchant_state_id);
    dest.writeString(parent_merchant_state);
    dest.writeInt(parent_merchant_city_id);
    dest.writeString(parent_merchant_city);
    // Each PaymentStatus writes its own fields here, between parent_merchant_city and
    // offlineBranch.
    dest.writeTypedList(payment_status);
    // Writes 1 for true and 0 for false, matching the readByte() != 0 test in the Parcel
    // constructor.
    dest.writeByte((byte) (offlineBranch ? 1 : 0));
    dest.writeByte((byte) (offlineBranchEdit ? 1 : 0));
    dest.writeString(draft_balance);
    dest.writeString(opening_balance);
    dest.writeInt(display_net_balance);
    dest.writeString(effective_date);
    dest.writeInt(assign_value);
    dest.writeString(opening_net_balance);
    dest.writeString(closing_net_balance);
    dest.writeString(last_close_date);
    dest.writeString(open_date);
    dest.writeString(cheaker_checked_date);
    dest.writeString(transactionMaxDate);
    dest.writeInt(approveOpeningBalance);
    dest.writeString(dayCloseBalance);
    dest.writeString(dayCloseDate);
    dest.writeString(dayopenBalance);
    dest.writeString(dayopenDayTotal);
    dest.writeString(dayopenDate);
    dest.writeString(userParentbranchid);
    dest.writeString(user_name);
    dest.writeString(created_at);
    dest.writeString(fiscal_year);
    dest.writeString(check_daily_expense_limit);
    dest.writeInt(day_book_api_call);
    dest.writeString(e_name);
    dest.writeString(invoice_file);
    dest.writeString(CB_Start_FY);
    dest.writeInt(set_mpin);
    dest.writeString(checker_id);
    dest.writeString(checker_username);
    dest.writeString(cheakerDayClose);
    dest.writeInt(allow_past_day_after_open_day);
    dest.writeString(startMonthDate);
    dest.writeString(parentOpenDate);
    dest.writeString(contact_name);
    dest.writeString(CB_Start_month);
    dest.writeString(contact_phone);
    dest.writeInt(reason_list_id);
    dest.writeString(dop_name);
    dest.writeString(dop_slug);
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
    dest.writeInt(parent_is_selected);
    dest.writeString(office_branch_incharge);
    // Final write. A new field belongs either here or at a matching spot in both methods, never in
    // only one.
    dest.writeString(incharge_branch_no);
  }

  /**
   * Returns 0, which declares no file descriptors among the parcel's contents. A field that held
   * one would need the descriptor bit set here.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Entry point the framework uses to unpack a Branch. createFromParcel hands the parcel to the
   * Parcel constructor, and newArray gives Parcel an array of the right type. The Parcel
   * constructor also uses this same CREATOR for sub_branch, which is how nested children are
   * rebuilt.
   */
  public static final Creator<Branch> CREATOR = new Creator<Branch>() {
    @Override
    public Branch createFromParcel(Parcel in) {
      // Each call makes a fresh Branch, so children read from one parcel are separate objects from
      // any Branch on the sending side.
      return new Branch(in);
    }

    @Override
    public Branch[] newArray(int size) {
      // Returns an array of the requested length with every slot null; the caller fills the slots.
      return new Branch[size];
    }
  };

  /**
   * Plain accessors, one pair per field, with no checks or copies. A value set here is the value
   * writeToParcel sends, and reading or writing the public field directly has the same effect.
   */
  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public int getUserId() { return userId; }
  public void setUserId(int userId) { this.userId = userId; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getAshram_id() { return ashram_id; }
  public void setAshram_id(String ashram_id) { this.ashram_id = ashram_id; }
  public String getPancard() { return pancard; }
  public void setPancard(String pancard) { this.pancard = pancard; }
  public String getTrust_code() { return trust_code; }
  public void setTrust_code(String trust_code) { this.trust_code = trust_code; }
  public String getReceipt_number_prefix() { return receipt_number_prefix; }
  public void setReceipt_number_prefix(String receipt_number_prefix) { this.receipt_number_prefix = receipt_number_prefix; }
  public int getCountry_id() { return country_id; }
  public void setCountry_id(int country_id) { this.country_id = country_id; }
  public String getCountry() { return country; }
  public void setCountry(String country) { this.country = country; }
  public int getState_id() { return state_id; }
  public void setState_id(int state_id) { this.state_id = state_id; }
  public String getState() { return state; }
  public void setState(String state) { this.state = state; }
  public int getCity_id() { return city_id; }
  public void setCity_id(int city_id) { this.city_id = city_id; }
  public String getCity() { return city; }
  public void setCity(String city) { this.city = city; }
  public String getPincode() { return pincode; }
  public void setPincode(String pincode) { this.pincode = pincode; }
  public String getLandline() { return landline; }
  public void setLandline(String landline) { this.landline = landline; }
  public String getFull_address() { return full_address; }
  public void setFull_address(String full_address) { this.full_address = full_address; }
  /**
   * Returns the stored text as is, which is the empty string on a branch made with the no-argument
   * constructor and never set.
   */
  public String getCash_balance() { return cash_balance; }
  public void setCash_balance(String cash_balance) { this.cash_balance = cash_balance; }
  public int getParent_merchant_id() { return parent_merchant_id; }
  public void setParent_merchant_id(int parent_merchant_id) { this.parent_merchant_id = parent_merchant_id; }
  public String getParent_merchant_ashram_id() { return parent_merchant_ashram_id; }
  public void setParent_merchant_ashram_id(String parent_merchant_ashram_id) { this.parent_merchant_ashram_id = parent_merchant_ashram_id; }
  public String getParent_merchant_name() { return parent_merchant_name; }
  public void setParent_merchant_name(String parent_merchant_name) { this.parent_merchant_name = parent_merchant_name; }
  public int getParent_branch() { return parent_branch; }
  public void setParent_branch(int parent_branch) { this.parent_branch = parent_branch; }
  public String getRahebar_id() { return rahebar_id; }
  public void setRahebar_id(String rahebar_id) { this.rahebar_id = rahebar_id; }
  public String getEnterprise_accounting() { return enterprise_accounting; }
  public void setEnterprise_accounting(String enterprise_accounting) { this.enterprise_accounting = enterprise_accounting; }
  public int getEnterprise_accounting_id() { return enterprise_accounting_id; }
  public void setEnterprise_accounting_id(int enterprise_accounting_id) { this.enterprise_accounting_id = enterprise_accounting_id; }
  public String getRahebar_name() { return rahebar_name; }
  public void setRahebar_name(String rahebar_name) { this.rahebar_name = rahebar_name; }
  public String getRahebar_phone() { return rahebar_phone; }
  public void setRahebar_phone(String rahebar_phone) { this.rahebar_phone = rahebar_phone; }
  public String getLogo() { return logo; }
  public void setLogo(String logo) { this.logo = logo; }
  public int getCash_book_active() { return cash_book_active; }
  public void setCash_book_active(int cash_book_active) { this.cash_book_active = cash_book_active; }
  public int getAllow_past_day_limit() { return allow_past_day_limit; }
  public void setAllow_past_day_limit(int allow_past_day_limit) { this.allow_past_day_limit = allow_past_day_limit; }
  /**
   * Returns the live list, so adding or removing children through it changes this branch and what
   * the next writeToParcel sends.
   */
  public ArrayList<Branch> getSub_branch() { return sub_branch; }
  /**
   * Keeps the given list object; passing null makes the next parcel carry a null list.
   */
  public void setSub_branch(ArrayList<Branch> sub_branch) { this.sub_branch = sub_branch; }
  public int getAuto_sweep() { return auto_sweep; }
  public void setAuto_sweep(int auto_sweep) { this.auto_sweep = auto_sweep; }
  public int getStatus() { return status; }
  public void setStatus(int status) { this.status = status; }
  public int getParent_merchant_is_cash_book_active() { return parent_merchant_is_cash_book_active; }
  public void setParent_merchant_is_cash_book_active(int parent_merchant_is_cash_book_active) { this.parent_merchant_is_cash_book_active = parent_merchant_is_cash_book_active; }
  public int getParent_merchant_state_id() { return parent_merchant_state_id; }
  public void setParent_merchant_state_id(int parent_merchant_state_id) { this.parent_merchant_state_id = parent_merchant_state_id; }
  public String getParent_merchant_state() { return parent_merchant_state; }
  public void setParent_merchant_state(String parent_merchant_state) { this.parent_merchant_state = parent_merchant_state; }
  public int getParent_merchant_city_id() { return parent_merchant_city_id; }
  public void setParent_merchant_city_id(int parent_merchant_city_id) { this.parent_merchant_city_id = parent_merchant_city_id; }
  public String getParent_merchant_city() { return parent_merchant_city; }
  public void setParent_merchant_city(String parent_merchant_city) { this.parent_merchant_city = parent_merchant_city; }
  /**
   * Returns the live list, with the same sharing as the child branch list.
   */
  public ArrayList<PaymentStatus> getPayment_status() { return payment_status; }
  public void setPayment_status(ArrayList<PaymentStatus> payment_status) { this.payment_status = payment_status; }
  /**
   * The boolean accessors use the get prefix rather than is.
   */
  public boolean getOfflineBranch() { return offlineBranch; }
  public void setOfflineBranch(boolean offlineBranch) { this.offlineBranch = offlineBranch; }
  public boolean getOfflineBranchEdit() { return offlineBranchEdit; }
  public void setOfflineBranchEdit(boolean offlineBranchEdit) { this.offlineBranchEdit = offlineBranchEdit; }
  public String getDraft_balance() { return draft_balance; }
  public void setDraft_balance(String draft_balance) { this.draft_balance = draft_balance; }
  /**
   * Returns "0" rather than empty text on a Branch made with the no-argument constructor and not
   * yet set.
   */
  public String getOpening_balance() { return opening_balance; }
  public void setOpening_balance(String opening_balance) { this.opening_balance = opening_balance; }
  public int getDisplay_net_balance() { return display_net_balance; }
  public void setDisplay_net_balance(int display_net_balance) { this.display_net_balance = display_net_balance; }
  public String getEffective_date() { return effective_date; }
  public void setEffective_date(String effective_date) { this.effective_date = effective_date; }
  public int getAssign_value() { return assign_value; }
  public void setAssign_value(int assign_value) { this.assign_value = assign_value; }
  public String getOpening_net_balance() { return opening_net_balance; }
  public void setOpening_net_balance(String opening_net_balance) { this.opening_net_balance = opening_net_balance; }
  public String getClosing_net_balance() { return closing_net_balance; }
  public void setClosing_net_balance(String closing_net_balance) { this.closing_net_balance = closing_net_balance; }
  public String getLast_close_date() { return last_close_date; }
  public void setLast_close_date(String last_close_date) { this.last_close_date = last_close_date; }
  public String getOpen_date() { return open_date; }
  public void setOpen_date(String open_date) { this.open_date = open_date; }
  public String getCheaker_checked_date() { return cheaker_checked_date; }
  public void setCheaker_checked_date(String cheaker_checked_date) { this.cheaker_checked_date = cheaker_checked_date; }
  public String getTransactionMaxDate() { return transactionMaxDate; }
  public void setTransactionMaxDate(String transactionMaxDate) { this.transactionMaxDate = transactionMaxDate; }
  public int getApproveOpeningBalance() { return approveOpeningBalance; }
  public void setApproveOpeningBalance(int approveOpeningBalance) { this.approveOpeningBalance = approveOpeningBalance; }
  public String getDayCloseBalance() { return dayCloseBalance; }
  public void setDayCloseBalance(String dayCloseBalance) { this.dayCloseBalance = dayCloseBalance; }
  public String getDayCloseDate() { return dayCloseDate; }
  public void setDayCloseDate(String dayCloseDate) { this.dayCloseDate = dayCloseDate; }
  public String getDayopenBalance() { return dayopenBalance; }
  public void setDayopenBalance(String dayopenBalance) { this.dayopenBalance = dayopenBalance; }
  public String getDayopenDayTotal() { return dayopenDayTotal; }
  public void setDayopenDayTotal(String dayopenDayTotal) { this.dayopenDayTotal = dayopenDayTotal; }
  public String getDayopenDate() { return dayopenDate; }
  public void setDayopenDate(String dayopenDate) { this.dayopenDate = dayopenDate; }
  public String getUserParentbranchid() { return userParentbranchid; }
  public void setUserParentbranchid(String userParentbranchid) { this.userParentbranchid = userParentbranchid; }
  public String getUser_name() { return user_name; }
  public void setUser_name(String user_name) { this.user_name = user_name; }
  public String getCreated_at() { return created_at; }
  public void setCreated_at(String created_at) { this.created_at = created_at; }
  public String getFiscal_year() { return fiscal_year; }
  public void setFiscal_year(String fiscal_year) { this.fiscal_year = fiscal_year; }
  public String getCheck_daily_expense_limit() { return check_daily_expense_limit; }
  public void setCheck_daily_expense_limit(String check_daily_expense_limit) { this.check_daily_expense_limit = check_daily_expense_limit; }
  public int getDay_book_api_call() { return day_book_api_call; }
  public void setDay_book_api_call(int day_book_api_call) { this.day_book_api_call = day_book_api_call; }
  public String getE_name() { return e_name; }
  public void setE_name(String e_name) { this.e_name = e_name; }
  public String getInvoice_file() { return invoice_file; }
  public void setInvoice_file(String invoice_file) { this.invoice_file = invoice_file; }
  public String getCB_Start_FY() { return CB_Start_FY; }
  public void setCB_Start_FY(String CB_Start_FY) { this.CB_Start_FY = CB_Start_FY; }
  public int getSet_mpin() { return set_mpin; }
  public void setSet_mpin(int set_mpin) { this.set_mpin = set_mpin; }
  public String getChecker_id() { return checker_id; }
  public void setChecker_id(String checker_id) { this.checker_id = checker_id; }
  public String getChecker_username() { return checker_username; }
  public void setChecker_username(String checker_username) { this.checker_username = checker_username; }
  public String getCheakerDayClose() { return cheakerDayClose; }
  public void setCheakerDayClose(String cheakerDayClose) { this.cheakerDayClose = cheakerDayClose; }
  public int getAllow_past_day_after_open_day() { return allow_past_day_after_open_day; }
  public void setAllow_past_day_after_open_day(int allow_past_day_after_open_day) { this.allow_past_day_after_open_day = allow_past_day_after_open_day; }
  public String getStartMonthDate() { return startMonthDate; }
  public void setStartMonthDate(String startMonthDate) { this.startMonthDate = startMonthDate; }
  public String getParentOpenDate() { return parentOpenDate; }
  public void setParentOpenDate(String parentOpenDate) { this.parentOpenDate = parentOpenDate; }
  public String getContact_name() { return contact_name; }
  public void setContact_name(String contact_name) { this.contact_name = contact_name; }
  public String getCB_Start_month() { return CB_Start_month; }
  public void setCB_Start_month(String CB_Start_month) { this.CB_Start_month = CB_Start_month; }
  public String getContact_phone() { return contact_phone; }
  public void setContact_phone(String contact_phone) { this.contact_phone = contact_phone; }
  public int getReason_list_id() { return reason_list_id; }
  public void setReason_list_id(int reason_list_id) { this.reason_list_id = reason_list_id; }
  public String getDop_name() { return dop_name; }
  public void setDop_name(String dop_name) { this.dop_name = dop_name; }
  public String getDop_slug() { return dop_slug; }
  public void setDop_slug(String dop_slug) { this.dop_slug = dop_slug; }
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
  public int getTransaction_id() { return transaction_id; }
  public void setTransaction_id(int transaction_id) { this.transaction_id = transaction_id; }
  public String getTransaction_status() { return transaction_status; }
  public void setTransaction_status(String transaction_status) { this.transaction_status = transaction_status; }
  public String getStatus_slug() { return status_slug; }
  public void setStatus_slug(String status_slug) { this.status_slug = status_slug; }
  public int getParent_is_selected() { return parent_is_selected; }
  public void setParent_is_selected(int parent_is_selected) { this.parent_is_selected = parent_is_selected; }
  public String getOffice_branch_incharge() { return office_branch_incharge; }
  public void setOffice_branch_incharge(String office_branch_incharge) { this.office_branch_incharge = office_branch_incharge; }
  public String getIncharge_branch_no() { return incharge_branch_no; }
  public void setIncharge_branch_no(String incharge_branch_no) { this.incharge_branch_no = incharge_branch_no; }
}
