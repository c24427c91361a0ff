/*
 * Persists and reads HOBranch rows and Branch rows in a Room database on behalf of the HOBranchDao
 * interface. The constructor builds two insertion adapters and three shared update or delete
 * statements once, and the write methods reuse them. Each write binds its parameters, runs inside
 * a transaction, and hands the statement back for the next call. Each read binds a pooled query,
 * walks a cursor, and rebuilds entities column by column. List-valued fields such as
 * parent_branch, contact_help_number, sub_branch and payment_status cross the database boundary as
 * strings produced and parsed by the converter fields. Every public method blocks the calling
 * thread and first asserts that it is not running inside a suspending transaction.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.model.PaymentStatus;
import com.ixravex.roomDB.entity.Branch;
import com.ixravex.roomDB.entity.ContactHelp;
import com.ixravex.roomDB.entity.HOBranch;
import com.ixravex.utils.TypeConvertersBranch;
import com.ixravex.utils.TypeConvertersContactHelp;
import com.ixravex.utils.TypeConvertersContactHelpForList;
import com.ixravex.utils.TypeConvertersParentBranch;
import com.ixravex.utils.TypeConvertersParentBranchForList;
import com.ixravex.utils.TypeConvertersPaymentStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HOBranchDao against the single RoomDatabase handle given to the constructor. All
 * adapters, statements and converters below belong to that one instance, so two instances on the
 * same database each keep their own compiled statements. The annotation only silences unchecked
 * and deprecation warnings raised by the Room helper calls below; it does not change behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HOBranchDao_Impl implements HOBranchDao {
    // Serializes the parent_branch list of an HOBranch into one text column when an HOBranch is
    // inserted. It also turns that text back into an ArrayList<Branch> in all four HOBranch read
    // methods, so writes and reads of whole entities share this one instance.
    private final TypeConvertersParentBranch __typeConvertersParentBranch = new TypeConvertersParentBranch();

    // Converts the contact_help_number list of an HOBranch to a string in the insertion adapter.
    // It parses the stored string back into an ArrayList<ContactHelp> in every HOBranch read path.
    private final TypeConvertersContactHelp __typeConvertersContactHelp = new TypeConvertersContactHelp();

    // Handles the sub_branch list of a Branch: it is written by the Branch insertion adapter and
    // parsed back by getRecentlySearchedBranches.
    private final TypeConvertersBranch __typeConvertersBranch = new TypeConvertersBranch();

    // Converts the payment_status list of a Branch to a string and back; it is used only by the
    // Branch insertion adapter and by getRecentlySearchedBranches.
    private final TypeConvertersPaymentStatus __typeConvertersPaymentStatus = new TypeConvertersPaymentStatus();

    // Used only by updateMerchant and insertOfflineBranchInHO, which receive a bare List<Branch>
    // parameter rather than an entity field. Reads of parent_branch go through
    // __typeConvertersParentBranch instead.
    private final TypeConvertersParentBranchForList __typeConvertersParentBranchForList = new TypeConvertersParentBranchForList();

    // Used only by updateMerchant to turn its List<ContactHelp> parameter into the text stored in
    // contact_help_number.
    private final TypeConvertersContactHelpForList __typeConvertersContactHelpForList = new TypeConvertersContactHelpForList();

    // The database every statement is compiled against and every transaction runs on; it is
    // assigned once in the constructor and never replaced.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement for HOBranch and the code that binds one entity's 58
    // fields to it. Room compiles its SQL lazily on first use and then reuses it for later
    // inserts.
    private final EntityInsertionAdapter<HOBranch> __insertionAdapterOfHOBranch;

    // Insert adapter for the Branch table, with 92 bound columns. Only
    // insertRecentlySearchedBrances uses it.
    private final EntityInsertionAdapter<Branch> __insertionAdapterOfBranch;

    // Reusable DELETE-by-userId statement. deleteHoBranch acquires it and releases it on every
    // call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteHoBranch;

    // Reusable UPDATE statement that rewrites 47 HOBranch columns of the row chosen by u_id. It is
    // used only by updateMerchant.
    private final SharedSQLiteStatement __preparedStmtOfUpdateMerchant;

    // Reusable UPDATE that replaces only the parent_branch text of rows matching a userId and id
    // pair. It is used only by insertOfflineBranchInHO.
    private final SharedSQLiteStatement __preparedStmtOfInsertOfflineBranchInHO;

    // Wires every adapter and statement to the given database. Nothing is compiled here, because
    // each createQuery runs only when its statement is first acquired. A schema mismatch in one of
    // these SQL strings therefore surfaces at the first call of the matching method, not at
    // construction.
    public HOBranchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Each insert calls createQuery once to get the SQL, then calls bind once per entity to
        // fill the 58 placeholders in the same order as the column list.
        this.__insertionAdapterOfHOBranch = new EntityInsertionAdapter<HOBranch>(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholder list both have 58 entries. Position N in the
                // list is filled by bindXxx(N, ...) below. OR REPLACE means a row that collides on
                // a primary or unique key is deleted and the new row is inserted in its place. The
                // first placeholder is wrapped in nullif(?, 0), so a bound u_id of 0 is written as
                // NULL.
                return "INSERT OR REPLACE INTO `HOBranch` (`u_id`,`id`,`userId`,`name`,`ashram_id`,`country_id`,`country`,`state_id`,`state`,`city_id`,`city`,`pincode`,`full_address`,`cash_balance`,`parent_merchant_id`,`parent_branch_avail`,`rahebar_id`,`enterprise_accounting`,`enterprise_accounting_id`,`rahebar_name`,`rahebar_phone`,`logo`,`auto_sweep`,`website_url`,`agent_types_id`,`agent_types_name`,`rahebar_assign`,`currency`,`branch_id_range_from`,`branch_id_range_to`,`cash_in_hand_limit_enable`,`cash_in_hand_limit`,`ho_is_subscribe`,`parent_branch`,`trust_code`,`receipt_number_prefix`,`assign_value`,`set_mpin`,`contact_help_number`,`show_msg`,`cih_live_balance_color`,`cih_draft_balance_color`,`cheakerDayClose`,`branch_authorise`,`allow_past_day_after_open_day`,`allow_past_day_limit`,`cb_mode`,`parentOpenDate`,`message_title`,`message_icon`,`folder_name`,`sub_folder_name`,`s3_slug`,`s3_key`,`s3_secret`,`is_apo`,`enterprise_id`,`show_previous_month`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HOBranch value) {
                // Goes through nullif in the SQL. An entity with u_id 0 is stored with u_id NULL,
                // which in an INTEGER PRIMARY KEY column lets SQLite pick the next row id. An
                // entity with u_id 7 keeps 7, and because of OR REPLACE it overwrites any existing
                // row keyed 7.
                stmt.bindLong(1, value.getU_id());
                // id and userId are bound exactly as held, with no nullif. A 0 here is stored as
                // 0, and getMerchant(userId) and deleteHoBranch later match on userId.
                stmt.bindLong(2, value.getId());
                stmt.bindLong(3, value.getUserId());
                // String columns follow a two-way pattern. A null field binds SQL NULL, and
                // anything else is bound as text. The check is needed because the platform's
                // bindString rejects a null argument with an IllegalArgumentException, which would
                // abort the whole insert transaction.
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getAshram_id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAshram_id());
                }
                // Int getters need no null branch. They are widened to long by bindLong, so a
                // field never set on the entity is stored as 0 rather than NULL.
                stmt.bindLong(6, value.getCountry_id());
                if (value.getCountry() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCountry());
                }
                stmt.bindLong(8, value.getState_id());
                if (value.getState() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getState());
                }
                stmt.bindLong(10, value.getCity_id());
                if (value.getCity() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCity());
                }
                if (value.getPincode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPincode());
                }
                if (value.getFull_address() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFull_address());
                }
                // cash_balance is stored as text, so whatever string the entity carries, including
                // formatting such as "1,200.50", is kept byte for byte. No numeric check or
                // conversion happens on this path.
                if (value.getCash_balance() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCash_balance());
                }
                // Columns 15 to 17 are plain ints. rahebar_id is an integer column in HOBranch,
                // while the Branch table stores a column of the same name as text at its own index
                // 22.
                stmt.bindLong(15, value.getParent_merchant_id());
                stmt.bindLong(16, value.getParent_branch_avail());
                stmt.bindLong(17, value.getRahebar_id());
                // enterprise_accounting is text at 18, and the numeric enterprise_accounting_id
                // follows at 19. updateMerchant sets neither of them, so only this insert writes
                // them.
                if (value.getEnterprise_accounting() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getEnterprise_accounting());
                }
                stmt.bindLong(19, value.getEnterprise_accounting_id());
                if (value.getRahebar_name() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getRahebar_name());
                }
                if (value.getRahebar_phone() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRahebar_phone());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLogo());
                }
                // auto_sweep is bound as a number. Any int the entity holds is stored unchanged;
                // no 0/1 normalisation happens here.
                stmt.bindLong(23, value.getAuto_sweep());
                if (value.getWebsite_url() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getWebsite_url());
                }
                stmt.bindLong(25, value.getAgent_types_id());
                if (value.getAgent_types_name() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getAgent_types_name());
                }
                stmt.bindLong(27, value.getRahebar_assign());
                // currency is kept as free text; a null currency becomes SQL NULL rather than an
                // empty string.
                if (value.getCurrency() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getCurrency());
                }
                // Columns 29 and 30 hold the branch id range. getRangeFrom and getRangeTo read
                // them back singly, and an unset range is stored as 0 for both.
                stmt.bindLong(29, value.getBranch_id_range_from());
                stmt.bindLong(30, value.getBranch_id_range_to());
                // The enable flag at 31 is an int, but the limit it controls at 32 is text.
                // Comparing the limit with a balance therefore needs parsing somewhere outside
                // this code.
                stmt.bindLong(31, value.getCash_in_hand_limit_enable());
                if (value.getCash_in_hand_limit() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getCash_in_hand_limit());
                }
                stmt.bindLong(33, value.getHo_is_subscribe());
                // The list field is first turned into a string by the parent-branch converter.
                // Only if that converter returns null is column 34 set to NULL; otherwise its text
                // is stored, and readers parse it back with the same converter.
                final String _tmp;
                _tmp = __typeConvertersParentBranch.menuListToString(value.getParent_branch());
                if (_tmp == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp);
                }
                if (value.getTrust_code() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getTrust_code());
                }
                if (value.getReceipt_number_prefix() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getReceipt_number_prefix());
                }
                // assign_value and set_mpin at 37 and 38 are ints stored unchanged.
                stmt.bindLong(37, value.getAssign_value());
                stmt.bindLong(38, value.getSet_mpin());
                // Same converter-then-null-check sequence as parent_branch, here for the
                // ContactHelp list at index 39. The converter's null result, not the list field
                // itself, decides between NULL and text.
                final String _tmp_1;
                _tmp_1 = __typeConvertersContactHelp.menuListToString(value.getContact_help_number());
                if (_tmp_1 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_1);
                }
                if (value.getShow_msg() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getShow_msg());
                }
                if (value.getCih_live_balance_color() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getCih_live_balance_color());
                }
                if (value.getCih_draft_balance_color() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getCih_draft_balance_color());
                }
                // cheakerDayClose is spelled as in the entity and the column name. updateMerchant
                // fills this column from its closeDate parameter.
                if (value.getCheakerDayClose() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getCheakerDayClose());
                }
                // Indexes 44 to 47 are four int settings bound in a row. Their order here must
                // match the column list, because swapping two of them stores each value under the
                // other's name with no error.
                stmt.bindLong(44, value.getBranch_authorise());
                stmt.bindLong(45, value.getAllow_past_day_after_open_day());
                stmt.bindLong(46, value.getAllow_past_day_limit());
                stmt.bindLong(47, value.getCb_mode());
                // parentOpenDate is text. updateMerchant writes it from a parameter named
                // effectiveDate.
                if (value.getParentOpenDate() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getParentOpenDate());
                }
                if (value.getMessage_title() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getMessage_title());
                }
                if (value.getMessage_icon() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getMessage_icon());
                }
                // Columns 51 to 58 (folder_name, sub_folder_name, s3_slug, s3_key, s3_secret,
                // is_apo, enterprise_id, show_previous_month) are written only by this insert.
                // updateMerchant leaves them as they are.
                if (value.getFolder_name() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getFolder_name());
                }
                if (value.getSub_folder_name() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSub_folder_name());
                }
                if (value.getS3_slug() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getS3_slug());
                }
                // s3_key and s3_secret are ordinary text columns here, each bound as-is or as NULL
                // like the other strings.
                if (value.getS3_key() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getS3_key());
                }
                if (value.getS3_secret() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getS3_secret());
                }
                // The is_apo getter lacks a get prefix but is bound like the other ints, at index
                // 56.
                stmt.bindLong(56, value.is_apo());
                stmt.bindLong(57, value.getEnterprise_id());
                // Index 58 is the last placeholder. Every index in bind must line up with the
                // column at that position in createQuery; moving one of them silently writes
                // values into neighbouring columns instead of failing.
                stmt.bindLong(58, value.getShow_previous_month());
            }
        };
        // Branch counterpart of the HOBranch adapter. The SQL is fixed at 92 columns, and bind
        // fills them in column-list order for each Branch inserted.
        this.__insertionAdapterOfBranch = new EntityInsertionAdapter<Branch>(__db) {
            @Override
            public String createQuery() {
                // 92 columns and 92 placeholders. Only the first, id, passes through nullif(?, 0).
                // INSERT OR REPLACE means a Branch with an existing key replaces that row rather
                // than failing.
                return "INSERT OR REPLACE INTO `Branch` (`id`,`userId`,`name`,`ashram_id`,`pancard`,`trust_code`,`receipt_number_prefix`,`country_id`,`country`,`state_id`,`state`,`city_id`,`city`,`pincode`,`landline`,`full_address`,`cash_balance`,`parent_merchant_id`,`parent_merchant_ashram_id`,`parent_merchant_name`,`parent_branch`,`rahebar_id`,`enterprise_accounting`,`enterprise_accounting_id`,`rahebar_name`,`rahebar_phone`,`logo`,`cash_book_active`,`allow_past_day_limit`,`sub_branch`,`auto_sweep`,`status`,`parent_merchant_is_cash_book_active`,`parent_merchant_state_id`,`parent_merchant_state`,`parent_merchant_city_id`,`parent_merchant_city`,`payment_status`,`offlineBranch`,`offlineBranchEdit`,`draft_balance`,`opening_balance`,`display_net_balance`,`effective_date`,`assign_value`,`opening_net_balance`,`closing_net_balance`,`last_close_date`,`open_date`,`cheaker_checked_date`,`transactionMaxDate`,`approveOpeningBalance`,`dayCloseBalance`,`dayCloseDate`,`dayopenBalance`,`dayopenDayTotal`,`dayopenDate`,`userParentbranchid`,`user_name`,`created_at`,`fiscal_year`,`check_daily_expense_limit`,`day_book_api_call`,`e_name`,`invoice_file`,`CB_Start_FY`,`set_mpin`,`checker_id`,`checker_username`,`cheakerDayClose`,`allow_past_day_after_open_day`,`startMonthDate`,`parentOpenDate`,`contact_name`,`CB_Start_month`,`contact_phone`,`reason_list_id`,`dop_name`,`dop_slug`,`cr_account_head`,`cr_account_head_name`,`dr_account_head`,`dr_account_head_name`,`payment_mode`,`payment_mode_name`,`payment_modes_slug`,`transaction_id`,`transaction_status`,`status_slug`,`parent_is_selected`,`office_branch_incharge`,`incharge_branch_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Branch value) {
                // Branch.id has no separate u_id, so the nullif rule applies to id itself. An id
                // of 0 is inserted as NULL, while an id of 15 replaces any existing Branch row
                // with key 15.
                stmt.bindLong(1, value.getId());
                // userId is bound as-is; getRecentlySearchedBranches never filters on it, so rows
                // of every user share the same table.
                stmt.bindLong(2, value.getUserId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getAshram_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAshram_id());
                }
                // pancard follows the string null-or-text rule at index 5; trust_code and
                // receipt_number_prefix come next at 6 and 7.
                if (value.getPancard() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPancard());
                }
                if (value.getTrust_code() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTrust_code());
                }
                if (value.getReceipt_number_prefix() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getReceipt_number_prefix());
                }
                stmt.bindLong(8, value.getCountry_id());
                if (value.getCountry() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCountry());
                }
                stmt.bindLong(10, value.getState_id());
                if (value.getState() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getState());
                }
                stmt.bindLong(12, value.getCity_id());
                if (value.getCity() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCity());
                }
                if (value.getPincode() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPincode());
                }
                // landline exists only in Branch; HOBranch has no such column.
                if (value.getLandline() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLandline());
                }
                if (value.getFull_address() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFull_address());
                }
                if (value.getCash_balance() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCash_balance());
                }
                // parent_merchant_id is an int at 18, and the parent merchant's ashram id and name
                // that follow are text.
                stmt.bindLong(18, value.getParent_merchant_id());
                if (value.getParent_merchant_ashram_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getParent_merchant_ashram_id());
                }
                if (value.getParent_merchant_name() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getParent_merchant_name());
                }
                // In Branch, parent_branch is a plain int bound directly. In HOBranch the column
                // of the same name holds a converter-made string of a Branch list, so the two must
                // not be mixed up when copying data between the tables.
                stmt.bindLong(21, value.getParent_branch());
                // rahebar_id is a nullable String in Branch, so it gets the null check, whereas
                // HOBranch binds its int rahebar_id with bindLong.
                if (value.getRahebar_id() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRahebar_id());
                }
                if (value.getEnterprise_accounting() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getEnterprise_accounting());
                }
                stmt.bindLong(24, value.getEnterprise_accounting_id());
                if (value.getRahebar_name() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRahebar_name());
                }
                if (value.getRahebar_phone() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getRahebar_phone());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getLogo());
                }
                // cash_book_active and allow_past_day_limit are ints at 28 and 29, stored
                // unchanged.
                stmt.bindLong(28, value.getCash_book_active());
                stmt.bindLong(29, value.getAllow_past_day_limit());
                // The nested sub_branch list goes through __typeConvertersBranch. A null result
                // from the converter becomes NULL at index 30, and any other result is stored as
                // text.
                final String _tmp;
                _tmp = __typeConvertersBranch.menuListToString(value.getSub_branch());
                if (_tmp == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp);
                }
                // Columns 31 to 34 are ints: auto_sweep, status, the parent merchant's cash-book
                // flag and the parent merchant's state id.
                stmt.bindLong(31, value.getAuto_sweep());
                stmt.bindLong(32, value.getStatus());
                stmt.bindLong(33, value.getParent_merchant_is_cash_book_active());
                stmt.bindLong(34, value.getParent_merchant_state_id());
                if (value.getParent_merchant_state() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getParent_merchant_state());
                }
                stmt.bindLong(36, value.getParent_merchant_city_id());
                if (value.getParent_merchant_city() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getParent_merchant_city());
                }
                final String _tmp_1;
                // The PaymentStatus list is turned into text by its own converter. As elsewhere,
                // only a null converter result leads to NULL in column 38.
                _tmp_1 = __typeConvertersPaymentStatus.paymentStatusListToString(value.getPayment_status());
                if (_tmp_1 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, _tmp_1);
                }
                // Java booleans have no SQLite type, so true is stored as 1 and false as 0. On the
                // way back a stored 1 becomes true, and so would any nonzero value written by
                // other code.
                final int _tmp_2;
                _tmp_2 = value.getOfflineBranch() ? 1 : 0;
                stmt.bindLong(39, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.getOfflineBranchEdit() ? 1 : 0;
                stmt.bindLong(40, _tmp_3);
                // Balance fields such as draft_balance and opening_balance are text, so no
                // arithmetic or rounding happens between the entity and the table.
                if (value.getDraft_balance() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getDraft_balance());
                }
                if (value.getOpening_balance() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getOpening_balance());
                }
                // display_net_balance is an int, unlike the text balances around it.
                stmt.bindLong(43, value.getDisplay_net_balance());
                if (value.getEffective_date() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getEffective_date());
                }
                stmt.bindLong(45, value.getAssign_value());
                if (value.getOpening_net_balance() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getOpening_net_balance());
                }
                if (value.getClosing_net_balance() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getClosing_net_balance());
                }
                // The date fields from 48 onward are stored as whatever strings the entity holds.
                // No date parsing or format check takes place, so the formats must agree with the
                // code that later compares them.
                if (value.getLast_close_date() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getLast_close_date());
                }
                if (value.getOpen_date() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getOpen_date());
                }
                if (value.getCheaker_checked_date() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getCheaker_checked_date());
                }
                if (value.getTransactionMaxDate() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getTransactionMaxDate());
                }
                // approveOpeningBalance is an int among the text dates and balances, bound at 52.
                stmt.bindLong(52, value.getApproveOpeningBalance());
                if (value.getDayCloseBalance() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getDayCloseBalance());
                }
                if (value.getDayCloseDate() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getDayCloseDate());
                }
                if (value.getDayopenBalance() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getDayopenBalance());
                }
                if (value.getDayopenDayTotal() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getDayopenDayTotal());
                }
                if (value.getDayopenDate() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getDayopenDate());
                }
                if (value.getUserParentbranchid() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getUserParentbranchid());
                }
                if (value.getUser_name() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getUser_name());
                }
                if (value.getCreated_at() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getCreated_at());
                }
                if (value.getFiscal_year() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getFiscal_year());
                }
                if (value.getCheck_daily_expense_limit() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getCheck_daily_expense_limit());
                }
                // day_book_api_call at 63 is an int; e_name, invoice_file and CB_Start_FY after it
                // are text.
                stmt.bindLong(63, value.getDay_book_api_call());
                if (value.getE_name() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getE_name());
                }
                if (value.getInvoice_file() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getInvoice_file());
                }
                if (value.getCB_Start_FY() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getCB_Start_FY());
                }
                // set_mpin is an int in both Branch and HOBranch, at index 67 here and 38 in the
                // HOBranch adapter.
                stmt.bindLong(67, value.getSet_mpin());
                if (value.getChecker_id() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getChecker_id());
                }
                if (value.getChecker_username() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getChecker_username());
                }
                if (value.getCheakerDayClose() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getCheakerDayClose());
                }
                // allow_past_day_after_open_day is an int at 71 and startMonthDate is text at 72.
                stmt.bindLong(71, value.getAllow_past_day_after_open_day());
                if (value.getStartMonthDate() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getStartMonthDate());
                }
                if (value.getParentOpenDate() == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.getParentOpenDate());
                }
                if (value.getContact_name() == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.getContact_name());
                }
                if (value.getCB_Start_month() == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.getCB_Start_month());
                }
                if (value.getContact_phone() == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.getContact_phone());
                }
                // reason_list_id at 77 is an int; dop_name and dop_slug at 78 and 79 are text.
                stmt.bindLong(77, value.getReason_list_id());
                if (value.getDop_name() == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.getDop_name());
                }
                if (value.getDop_slug() == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.getDop_slug());
                }
                // Each account head is stored twice, as an int id and as a text name: credit at 80
                // and 81, debit at 82 and 83.
                stmt.bindLong(80, value.getCr_account_head());
                if (value.getCr_account_head_name() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getCr_account_head_name());
                }
                stmt.bindLong(82, value.getDr_account_head());
                if (value.getDr_account_head_name() == null) {
                    stmt.bindNull(83);
                } else {
                    stmt.bindString(83, value.getDr_account_head_name());
                }
                // payment_mode is an int id at 84, followed by two text columns, payment_mode_name
                // and payment_modes_slug.
                stmt.bindLong(84, value.getPayment_mode());
                if (value.getPayment_mode_name() == null) {
                    stmt.bindNull(85);
                } else {
                    stmt.bindString(85, value.getPayment_mode_name());
                }
                if (value.getPayment_modes_slug() == null) {
                    stmt.bindNull(86);
                } else {
                    stmt.bindString(86, value.getPayment_modes_slug());
                }
                // transaction_id is an int, while transaction_status and status_slug are text.
                stmt.bindLong(87, value.getTransaction_id());
                if (value.getTransaction_status() == null) {
                    stmt.bindNull(88);
                } else {
                    stmt.bindString(88, value.getTransaction_status());
                }
                if (value.getStatus_slug() == null) {
                    stmt.bindNull(89);
                } else {
                    stmt.bindString(89, value.getStatus_slug());
                }
                // parent_is_selected at 90 is an int; the two in-charge fields after it are text.
                stmt.bindLong(90, value.getParent_is_selected());
                if (value.getOffice_branch_incharge() == null) {
                    stmt.bindNull(91);
                } else {
                    stmt.bindString(91, value.getOffice_branch_incharge());
                }
                // Index 92 closes the list. Adding a Branch column means extending the SQL, this
                // bind method and the read in getRecentlySearchedBranches together.
                if (value.getIncharge_branch_no() == null) {
                    stmt.bindNull(92);
                } else {
                    stmt.bindString(92, value.getIncharge_branch_no());
                }
            }
        };
        // Shared statement for deleteHoBranch. Room hands out the same compiled statement on each
        // acquire while it is free, and makes a new one only if another call still holds it.
        this.__preparedStmtOfDeleteHoBranch = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The lower-case hobranch names the same table as `HOBranch` in the insert,
                // because SQLite compares table names without regard to case. Every row with the
                // given userId is removed, not just one.
                final String _query = "DELETE from hobranch WHERE userId=?";
                return _query;
            }
        };
        // Shared statement for updateMerchant; the same acquire and release rules apply as for the
        // delete statement.
        this.__preparedStmtOfUpdateMerchant = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There are 47 SET placeholders followed by u_id in the WHERE clause, 48 in all.
                // u_id, enterprise_accounting, enterprise_accounting_id, folder_name,
                // sub_folder_name, s3_slug, s3_key, s3_secret, is_apo, enterprise_id and
                // show_previous_month are never set. Those columns keep their stored values after
                // an update.
                final String _query = "UPDATE hobranch SET id=?,userId=?,name=?,ashram_id=?,country_id=?,country=?,state_id=?,state=?,city_id=?,city=?,pincode=?,full_address=?,cash_balance=?,parent_merchant_id=?,parent_branch_avail=?,rahebar_id=?,rahebar_name=?,rahebar_phone=?,logo=?,auto_sweep=?,website_url=?,agent_types_id=?,agent_types_name=?,rahebar_assign=?,currency=?,branch_id_range_from=?,branch_id_range_to=?,cash_in_hand_limit_enable=?,cash_in_hand_limit=?,ho_is_subscribe=?,parent_branch=?,trust_code=?,receipt_number_prefix=?,assign_value=?,set_mpin=?,contact_help_number=?,show_msg=?,cih_live_balance_color=?,cih_draft_balance_color=?,cheakerDayClose=?,branch_authorise=?,allow_past_day_after_open_day=?,allow_past_day_limit=?,cb_mode=?,parentOpenDate=?,message_title=?,message_icon=? WHERE u_id=?";
                return _query;
            }
        };
        // Shared statement used by insertOfflineBranchInHO.
        this.__preparedStmtOfInsertOfflineBranchInHO = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only parent_branch changes, and a row is hit only when both userId and id match.
                // The whole stored list text is replaced; nothing is appended to the previous
                // value.
                final String _query = "UPDATE hobranch SET parent_branch=? WHERE userId=? AND id=?";
                return _query;
            }
        };
    }

    // Inserts any number of HOBranch rows in one transaction and returns their row ids in argument
    // order. An empty array still opens and commits a transaction and yields an empty list. An
    // exception from any one row rolls back every row of the call.
    @Override
    public List<Long> insertMerchant(HOBranch... merchants) {
        // Room's guard against running this blocking write from inside a suspending transaction;
        // it throws rather than risk a deadlock.
        this.__db.assertNotSuspendingTransaction();
        // The transaction wraps all rows of the call. If the third of five inserts throws, the
        // first two are undone too.
        this.__db.beginTransaction();
        try {
            // The adapter acquires its statement, binds and executes each entity in turn, and
            // collects the new row ids. With OR REPLACE, a replaced row reports the id of the new
            // row that took its place.
            List<Long> _result = __insertionAdapterOfHOBranch.insertAndReturnIdsList(merchants);
            // This must run before endTransaction. Without it, endTransaction treats the
            // transaction as failed and rolls back inserts that did succeed.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and exception, so the transaction never stays open on this
            // thread. If setTransactionSuccessful was skipped because of a throw, this call rolls
            // everything back.
            this.__db.endTransaction();
        }
    }

    // Inserts or replaces one Branch in its own transaction and returns the row id the database
    // assigned or kept. An entity with id 0 gets a fresh id, thanks to nullif in the SQL.
    @Override
    public long insertRecentlySearchedBrances(Branch branch) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The Branch adapter binds all 92 columns and executes once.
            long _result = __insertionAdapterOfBranch.insertAndReturnId(branch);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Removes all HOBranch rows whose userId equals the argument. A userId with no rows is a no-op
    // that still commits an empty transaction.
    @Override
    public void deleteHoBranch(int userId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the shared slot before binding. The release in the finally
        // block below hands it back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHoBranch.acquire();
        int _argIndex = 1;
        // userId is widened to long for binding. The statement has a single placeholder, so the
        // index never moves past 1.
        _stmt.bindLong(_argIndex, userId);
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows, but the method discards it. Callers cannot tell
            // whether anything was removed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release comes after endTransaction in the same finally block, so the statement
            // is freed even if the delete or the commit throws. If it were skipped, every later
            // call would compile a new statement.
            __preparedStmtOfDeleteHoBranch.release(_stmt);
        }
    }

    // Overwrites 47 columns of the single HOBranch row whose u_id matches and leaves the remaining
    // columns untouched. Parameters are bound in SET order, not in parameter order. u_id comes
    // first in the signature but is bound last, in the WHERE clause. A u_id that matches no row
    // changes nothing and raises no error.
    @Override
    public void updateMerchant(int u_id, int id, int userId, String name, String ashram_id,
            int country_id, String country, int state_id, String state, int city_id, String city,
            String pincode, String full_address, String cash_balance, int parent_merchant_id,
            int parent_branch_avail, int rahebar_id, String rahebar_name, String rahebar_phone,
            String logo, int auto_sweep, String website_url, int agent_types_id,
            String agent_types_name, int rahebar_assign, String currency, int branch_id_range_from,
            int branch_id_range_to, int cash_in_hand_limit_enable, String cash_in_hand_limit,
            int ho_is_subscribe, List<Branch> parent_branch, String trustCode,
            String receipt_number_prefix, int assignValue, int set_mpin,
            List<ContactHelp> contact_help_number, String show_msg, String cih_live_balance_color,
            String cih_draft_balance_color, String closeDate, int branch_authorise,
            int allowPastDay, int allowPastDayLimit, int cb_mode, String effectiveDate,
            String message_title, String message_icon) {
        this.__db.assertNotSuspendingTransaction();
        // Binding starts before the transaction opens. Only the execute step below runs inside it,
        // so the transaction stays as short as possible.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMerchant.acquire();
        int _argIndex = 1;
        // _argIndex advances through 1 to 48 in the order of the SET list in the SQL. Each value
        // must land at the index of its column there, whatever its place in the parameter list.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        // Nullable String parameters bind NULL when null, which clears the stored value; an empty
        // string would be stored as an empty string instead.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 4;
        if (ashram_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ashram_id);
        }
        _argIndex = 5;
        // Int parameters are widened to long with no null case, so passing 0 writes 0 rather than
        // leaving the column as it was.
        _stmt.bindLong(_argIndex, country_id);
        _argIndex = 6;
        if (country == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, country);
        }
        _argIndex = 7;
        _stmt.bindLong(_argIndex, state_id);
        _argIndex = 8;
        if (state == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, state);
        }
        _argIndex = 9;
        _stmt.bindLong(_argIndex, city_id);
        _argIndex = 10;
        if (city == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, city);
        }
        _argIndex = 11;
        if (pincode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pincode);
        }
        _argIndex = 12;
        if (full_address == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, full_address);
        }
        _argIndex = 13;
        if (cash_balance == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cash_balance);
        }
        // Indexes 14 to 16 are parent_merchant_id, parent_branch_avail and rahebar_id.
        // enterprise_accounting and enterprise_accounting_id are skipped entirely by this update,
        // so index 17 is rahebar_name.
        _argIndex = 14;
        _stmt.bindLong(_argIndex, parent_merchant_id);
        _argIndex = 15;
        _stmt.bindLong(_argIndex, parent_branch_avail);
        _argIndex = 16;
        _stmt.bindLong(_argIndex, rahebar_id);
        _argIndex = 17;
        if (rahebar_name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, rahebar_name);
        }
        _argIndex = 18;
        if (rahebar_phone == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, rahebar_phone);
        }
        _argIndex = 19;
        if (logo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, logo);
        }
        _argIndex = 20;
        _stmt.bindLong(_argIndex, auto_sweep);
        _argIndex = 21;
        if (website_url == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, website_url);
        }
        _argIndex = 22;
        _stmt.bindLong(_argIndex, agent_types_id);
        _argIndex = 23;
        if (agent_types_name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, agent_types_name);
        }
        _argIndex = 24;
        _stmt.bindLong(_argIndex, rahebar_assign);
        _argIndex = 25;
        if (currency == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, currency);
        }
        // branch_id_range_from and branch_id_range_to go to 26 and 27. They are the same values
        // getRangeFrom and getRangeTo return afterwards.
        _argIndex = 26;
        _stmt.bindLong(_argIndex, branch_id_range_from);
        _argIndex = 27;
        _stmt.bindLong(_argIndex, branch_id_range_to);
        _argIndex = 28;
        _stmt.bindLong(_argIndex, cash_in_hand_limit_enable);
        _argIndex = 29;
        if (cash_in_hand_limit == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cash_in_hand_limit);
        }
        _argIndex = 30;
        _stmt.bindLong(_argIndex, ho_is_subscribe);
        _argIndex = 31;
        final String _tmp;
        // The List<Branch> parameter is serialized with the ForList converter, not with
        // __typeConvertersParentBranch, which the insert and all reads use. The text it produces
        // is what the read methods will later parse.
        _tmp = __typeConvertersParentBranchForList.menuListToString(parent_branch);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 32;
        // trustCode goes to the trust_code column at index 32, and receipt_number_prefix follows
        // at 33.
        if (trustCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, trustCode);
        }
        _argIndex = 33;
        if (receipt_number_prefix == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, receipt_number_prefix);
        }
        _argIndex = 34;
        // assignValue fills assign_value at 34 and set_mpin fills 35.
        _stmt.bindLong(_argIndex, assignValue);
        _argIndex = 35;
        _stmt.bindLong(_argIndex, set_mpin);
        _argIndex = 36;
        final String _tmp_1;
        // The contact list is serialized with the ForList contact converter. A null result from it
        // sets contact_help_number to NULL.
        _tmp_1 = __typeConvertersContactHelpForList.menuListToString(contact_help_number);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 37;
        if (show_msg == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, show_msg);
        }
        _argIndex = 38;
        if (cih_live_balance_color == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cih_live_balance_color);
        }
        _argIndex = 39;
        if (cih_draft_balance_color == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cih_draft_balance_color);
        }
        _argIndex = 40;
        // closeDate is written to the cheakerDayClose column at index 40, whatever its parameter
        // name suggests.
        if (closeDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, closeDate);
        }
        _argIndex = 41;
        _stmt.bindLong(_argIndex, branch_authorise);
        _argIndex = 42;
        // allowPastDay fills allow_past_day_after_open_day at 42, and allowPastDayLimit fills
        // allow_past_day_limit at 43.
        _stmt.bindLong(_argIndex, allowPastDay);
        _argIndex = 43;
        _stmt.bindLong(_argIndex, allowPastDayLimit);
        _argIndex = 44;
        _stmt.bindLong(_argIndex, cb_mode);
        _argIndex = 45;
        // effectiveDate is stored in the parentOpenDate column at 45.
        if (effectiveDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, effectiveDate);
        }
        _argIndex = 46;
        if (message_title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, message_title);
        }
        _argIndex = 47;
        // message_icon at 47 is the last SET column. Columns after it in the table, such as
        // folder_name and show_previous_month, are not part of this update.
        if (message_icon == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, message_icon);
        }
        _argIndex = 48;
        // u_id at 48 picks the row. With u_id 3, only the row keyed 3 is rewritten; with a u_id
        // absent from the table, zero rows change.
        _stmt.bindLong(_argIndex, u_id);
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so a missed u_id looks the same to the caller
            // as a successful update.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even on failure, so the shared update statement
            // can be reused by the next call.
            __preparedStmtOfUpdateMerchant.release(_stmt);
        }
    }

    // Replaces the parent_branch text of the HOBranch rows matching both userId and id with the
    // serialized subBranch list. The old list is overwritten rather than merged, so callers must
    // pass the complete list they want stored.
    @Override
    public void insertOfflineBranchInHO(int userId, int id, List<Branch> subBranch) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOfflineBranchInHO.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The list is serialized with the ForList converter before the transaction opens. If the
        // converter returns null, parent_branch is set to NULL.
        _tmp = __typeConvertersParentBranchForList.menuListToString(subBranch);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // userId goes to placeholder 2 and id to placeholder 3, matching "userId=? AND id=?" in
        // the SQL. Swapping them would match different rows or none.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE; zero matching rows is not an error and leaves the table unchanged.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            __preparedStmtOfInsertOfflineBranchInHO.release(_stmt);
        }
    }

    // Returns one HOBranch for the given userId, or null when no row has that userId. With several
    // matching rows only the first the cursor yields is returned, and without ORDER BY that order
    // is whatever SQLite produces.
    @Override
    public HOBranch getMerchant(int userId) {
        final String _sql = "SELECT * from hobranch WHERE userId=?";
        // Takes a pooled query object sized for one argument. The release in the finally block
        // returns it to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.__db.assertNotSuspendingTransaction();
        // The false flag asks for the cursor as-is rather than a copied cursor, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the loop
            // does no string lookups. A column missing from the table schema makes this throw
            // before any row is read.
            final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
            final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
            final int _cursorIndexOfParentBranchAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch_avail");
            final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
            final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
            final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
            final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
            final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
            final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
            final int _cursorIndexOfRahebarAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_assign");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfBranchIdRangeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_from");
            final int _cursorIndexOfBranchIdRangeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_to");
            final int _cursorIndexOfCashInHandLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit_enable");
            final int _cursorIndexOfCashInHandLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit");
            final int _cursorIndexOfHoIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_is_subscribe");
            final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
            final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
            final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
            final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
            final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
            final int _cursorIndexOfContactHelpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_help_number");
            final int _cursorIndexOfShowMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "show_msg");
            final int _cursorIndexOfCihLiveBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_live_balance_color");
            final int _cursorIndexOfCihDraftBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_draft_balance_color");
            final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
            final int _cursorIndexOfBranchAuthorise = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_authorise");
            final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
            final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
            final int _cursorIndexOfCbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cb_mode");
            final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
            final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
            final int _cursorIndexOfMessageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "message_icon");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfSubFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folder_name");
            final int _cursorIndexOfS3Slug = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_slug");
            final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_key");
            final int _cursorIndexOfS3Secret = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_secret");
            final int _cursorIndexOfIsApo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_apo");
            final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
            final int _cursorIndexOfShowPreviousMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "show_previous_month");
            final HOBranch _result;
            // moveToFirst returns false on an empty result, which leads to the null branch. Only
            // the first row is decoded, even when more match.
            if(_cursor.moveToFirst()) {
                final int _tmpU_id;
                // On the platform cursor, getInt of a NULL column returns 0. A u_id or any other
                // int column stored as NULL therefore comes back as 0 rather than failing.
                _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                // getString returns null for a NULL column, so nullable text fields come back as
                // Java null rather than an empty string.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpAshram_id;
                _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
                final int _tmpCountry_id;
                _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final int _tmpState_id;
                _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                final String _tmpFull_address;
                _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
                final String _tmpCash_balance;
                _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
                final int _tmpParent_merchant_id;
                _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
                final int _tmpParent_branch_avail;
                _tmpParent_branch_avail = _cursor.getInt(_cursorIndexOfParentBranchAvail);
                final int _tmpRahebar_id;
                _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
                final String _tmpEnterprise_accounting;
                _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
                final int _tmpEnterprise_accounting_id;
                _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
                final String _tmpRahebar_name;
                _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
                final String _tmpRahebar_phone;
                _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final int _tmpAuto_sweep;
                _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
                final String _tmpWebsite_url;
                _tmpWebsite_url = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final int _tmpAgent_types_id;
                _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
                final String _tmpAgent_types_name;
                _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
                final int _tmpRahebar_assign;
                _tmpRahebar_assign = _cursor.getInt(_cursorIndexOfRahebarAssign);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpBranch_id_range_from;
                _tmpBranch_id_range_from = _cursor.getInt(_cursorIndexOfBranchIdRangeFrom);
                final int _tmpBranch_id_range_to;
                _tmpBranch_id_range_to = _cursor.getInt(_cursorIndexOfBranchIdRangeTo);
                final int _tmpCash_in_hand_limit_enable;
                _tmpCash_in_hand_limit_enable = _cursor.getInt(_cursorIndexOfCashInHandLimitEnable);
                final String _tmpCash_in_hand_limit;
                _tmpCash_in_hand_limit = _cursor.getString(_cursorIndexOfCashInHandLimit);
                final int _tmpHo_is_subscribe;
                _tmpHo_is_subscribe = _cursor.getInt(_cursorIndexOfHoIsSubscribe);
                final ArrayList<Branch> _tmpParent_branch;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfParentBranch);
                // The stored parent_branch text is handed straight to the converter, including
                // when it is null. The converter's handling of null and malformed text decides
                // what the entity receives.
                _tmpParent_branch = __typeConvertersParentBranch.stringToMenuList(_tmp);
                final String _tmpTrust_code;
                _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
                final String _tmpReceipt_number_prefix;
                _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
                final int _tmpAssign_value;
                _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
                final int _tmpSet_mpin;
                _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
                final ArrayList<ContactHelp> _tmpContact_help_number;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfContactHelpNumber);
                // contact_help_number is parsed by the same converter instance the insert adapter
                // used to write it.
                _tmpContact_help_number = __typeConvertersContactHelp.stringToMenuList(_tmp_1);
                final String _tmpShow_msg;
                _tmpShow_msg = _cursor.getString(_cursorIndexOfShowMsg);
                final String _tmpCih_live_balance_color;
                _tmpCih_live_balance_color = _cursor.getString(_cursorIndexOfCihLiveBalanceColor);
                final String _tmpCih_draft_balance_color;
                _tmpCih_draft_balance_color = _cursor.getString(_cursorIndexOfCihDraftBalanceColor);
                final String _tmpCheakerDayClose;
                _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
                final int _tmpBranch_authorise;
                _tmpBranch_authorise = _cursor.getInt(_cursorIndexOfBranchAuthorise);
                final int _tmpAllow_past_day_after_open_day;
                _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
                final int _tmpAllow_past_day_limit;
                _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
                final int _tmpCb_mode;
                _tmpCb_mode = _cursor.getInt(_cursorIndexOfCbMode);
                final String _tmpParentOpenDate;
                _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
                final String _tmpMessage_title;
                _tmpMessage_title = _cursor.getString(_cursorIndexOfMessageTitle);
                final String _tmpMessage_icon;
                _tmpMessage_icon = _cursor.getString(_cursorIndexOfMessageIcon);
                final String _tmpFolder_name;
                _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
                final String _tmpSub_folder_name;
                _tmpSub_folder_name = _cursor.getString(_cursorIndexOfSubFolderName);
                final String _tmpS3_slug;
                _tmpS3_slug = _cursor.getString(_cursorIndexOfS3Slug);
                final String _tmpS3_key;
                _tmpS3_key = _cursor.getString(_cursorIndexOfS3Key);
                final String _tmpS3_secret;
                _tmpS3_secret = _cursor.getString(_cursorIndexOfS3Secret);
                final int _tmpIs_apo;
                // is_apo is read as an int like the other flags. Any integer stored there, not
                // just 0 or 1, reaches the entity unchanged.
                _tmpIs_apo = _cursor.getInt(_cursorIndexOfIsApo);
                final int _tmpEnterprise_id;
                _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
                final int _tmpShow_previous_month;
                _tmpShow_previous_month = _cursor.getInt(_cursorIndexOfShowPreviousMonth);
                // The 58 arguments are positional and must follow the HOBranch constructor's
                // parameter order exactly. A swap between two same-typed arguments compiles and
                // silently mixes up the two fields.
                _result = new HOBranch(_tmpU_id,_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_branch_avail,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpAuto_sweep,_tmpWebsite_url,_tmpAgent_types_id,_tmpAgent_types_name,_tmpRahebar_assign,_tmpCurrency,_tmpBranch_id_range_from,_tmpBranch_id_range_to,_tmpCash_in_hand_limit_enable,_tmpCash_in_hand_limit,_tmpHo_is_subscribe,_tmpParent_branch,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpAssign_value,_tmpSet_mpin,_tmpContact_help_number,_tmpShow_msg,_tmpCih_live_balance_color,_tmpCih_draft_balance_color,_tmpCheakerDayClose,_tmpBranch_authorise,_tmpAllow_past_day_after_open_day,_tmpAllow_past_day_limit,_tmpCb_mode,_tmpParentOpenDate,_tmpMessage_title,_tmpMessage_icon,_tmpFolder_name,_tmpSub_folder_name,_tmpS3_slug,_tmpS3_key,_tmpS3_secret,_tmpIs_apo,_tmpEnterprise_id,_tmpShow_previous_month);
            } else {
                // No matching row yields null, so callers must null-check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including
            // exceptions raised by the converters during decoding.
            _cursor.close();
            _statement.release();
        }
    }

    // Same query as getMerchant(userId), but returns every matching row as an HOBranch, in cursor
    // order. No match gives an empty list, never null.
    @Override
    public List<HOBranch> getMerchantList(int userId) {
        final String _sql = "SELECT * from hobranch WHERE userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
            final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
            final int _cursorIndexOfParentBranchAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch_avail");
            final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
            final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
            final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
            final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
            final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
            final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
            final int _cursorIndexOfRahebarAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_assign");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfBranchIdRangeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_from");
            final int _cursorIndexOfBranchIdRangeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_to");
            final int _cursorIndexOfCashInHandLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit_enable");
            final int _cursorIndexOfCashInHandLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit");
            final int _cursorIndexOfHoIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_is_subscribe");
            final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
            final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
            final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
            final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
            final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
            final int _cursorIndexOfContactHelpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_help_number");
            final int _cursorIndexOfShowMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "show_msg");
            final int _cursorIndexOfCihLiveBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_live_balance_color");
            final int _cursorIndexOfCihDraftBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_draft_balance_color");
            final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
            final int _cursorIndexOfBranchAuthorise = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_authorise");
            final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
            final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
            final int _cursorIndexOfCbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cb_mode");
            final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
            final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
            final int _cursorIndexOfMessageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "message_icon");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfSubFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folder_name");
            final int _cursorIndexOfS3Slug = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_slug");
            final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_key");
            final int _cursorIndexOfS3Secret = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_secret");
            final int _cursorIndexOfIsApo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_apo");
            final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
            final int _cursorIndexOfShowPreviousMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "show_previous_month");
            // The list is presized to the cursor's row count, so adding the items never triggers a
            // resize.
            final List<HOBranch> _result = new ArrayList<HOBranch>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends when the rows run out, and an empty result leaves the list empty.
            while(_cursor.moveToNext()) {
                final HOBranch _item;
                final int _tmpU_id;
                _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpAshram_id;
                _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
                final int _tmpCountry_id;
                _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final int _tmpState_id;
                _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                final String _tmpFull_address;
                _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
                final String _tmpCash_balance;
                _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
                final int _tmpParent_merchant_id;
                _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
                final int _tmpParent_branch_avail;
                _tmpParent_branch_avail = _cursor.getInt(_cursorIndexOfParentBranchAvail);
                final int _tmpRahebar_id;
                _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
                final String _tmpEnterprise_accounting;
                _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
                final int _tmpEnterprise_accounting_id;
                _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
                final String _tmpRahebar_name;
                _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
                final String _tmpRahebar_phone;
                _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final int _tmpAuto_sweep;
                _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
                final String _tmpWebsite_url;
                _tmpWebsite_url = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final int _tmpAgent_types_id;
                _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
                final String _tmpAgent_types_name;
                _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
                final int _tmpRahebar_assign;
                _tmpRahebar_assign = _cursor.getInt(_cursorIndexOfRahebarAssign);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpBranch_id_range_from;
                _tmpBranch_id_range_from = _cursor.getInt(_cursorIndexOfBranchIdRangeFrom);
                final int _tmpBranch_id_range_to;
                _tmpBranch_id_range_to = _cursor.getInt(_cursorIndexOfBranchIdRangeTo);
                final int _tmpCash_in_hand_limit_enable;
                _tmpCash_in_hand_limit_enable = _cursor.getInt(_cursorIndexOfCashInHandLimitEnable);
                final String _tmpCash_in_hand_limit;
                _tmpCash_in_hand_limit = _cursor.getString(_cursorIndexOfCashInHandLimit);
                final int _tmpHo_is_subscribe;
                _tmpHo_is_subscribe = _cursor.getInt(_cursorIndexOfHoIsSubscribe);
                final ArrayList<Branch> _tmpParent_branch;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfParentBranch);
                // Each row's parent_branch text is parsed separately, so every item gets its own
                // list object.
                _tmpParent_branch = __typeConvertersParentBranch.stringToMenuList(_tmp);
                final String _tmpTrust_code;
                _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
                final String _tmpReceipt_number_prefix;
                _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
                final int _tmpAssign_value;
                _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
                final int _tmpSet_mpin;
                _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
                final ArrayList<ContactHelp> _tmpContact_help_number;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfContactHelpNumber);
                _tmpContact_help_number = __typeConvertersContactHelp.stringToMenuList(_tmp_1);
                final String _tmpShow_msg;
                _tmpShow_msg = _cursor.getString(_cursorIndexOfShowMsg);
                final String _tmpCih_live_balance_color;
                _tmpCih_live_balance_color = _cursor.getString(_cursorIndexOfCihLiveBalanceColor);
                final String _tmpCih_draft_balance_color;
                _tmpCih_draft_balance_color = _cursor.getString(_cursorIndexOfCihDraftBalanceColor);
                final String _tmpCheakerDayClose;
                _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
                final int _tmpBranch_authorise;
                _tmpBranch_authorise = _cursor.getInt(_cursorIndexOfBranchAuthorise);
                final int _tmpAllow_past_day_after_open_day;
                _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
                final int _tmpAllow_past_day_limit;
                _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
                final int _tmpCb_mode;
                _tmpCb_mode = _cursor.getInt(_cursorIndexOfCbMode);
                final String _tmpParentOpenDate;
                _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
                final String _tmpMessage_title;
                _tmpMessage_title = _cursor.getString(_cursorIndexOfMessageTitle);
                final String _tmpMessage_icon;
                _tmpMessage_icon = _cursor.getString(_cursorIndexOfMessageIcon);
                final String _tmpFolder_name;
                _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
                final String _tmpSub_folder_name;
                _tmpSub_folder_name = _cursor.getString(_cursorIndexOfSubFolderName);
                final String _tmpS3_slug;
                _tmpS3_slug = _cursor.getString(_cursorIndexOfS3Slug);
                final String _tmpS3_key;
                _tmpS3_key = _cursor.getString(_cursorIndexOfS3Key);
                final String _tmpS3_secret;
                _tmpS3_secret = _cursor.getString(_cursorIndexOfS3Secret);
                final int _tmpIs_apo;
                _tmpIs_apo = _cursor.getInt(_cursorIndexOfIsApo);
                final int _tmpEnterprise_id;
                _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
                final int _tmpShow_previous_month;
                _tmpShow_previous_month = _cursor.getInt(_cursorIndexOfShowPreviousMonth);
                // Same 58-argument positional construction as getMerchant(userId); a change to the
                // HOBranch constructor has to be reflected in all four HOBranch read methods.
                _item = new HOBranch(_tmpU_id,_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_branch_avail,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpAuto_sweep,_tmpWebsite_url,_tmpAgent_types_id,_tmpAgent_types_name,_tmpRahebar_assign,_tmpCurrency,_tmpBranch_id_range_from,_tmpBranch_id_range_to,_tmpCash_in_hand_limit_enable,_tmpCash_in_hand_limit,_tmpHo_is_subscribe,_tmpParent_branch,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpAssign_value,_tmpSet_mpin,_tmpContact_help_number,_tmpShow_msg,_tmpCih_live_balance_color,_tmpCih_draft_balance_color,_tmpCheakerDayClose,_tmpBranch_authorise,_tmpAllow_past_day_after_open_day,_tmpAllow_past_day_limit,_tmpCb_mode,_tmpParentOpenDate,_tmpMessage_title,_tmpMessage_icon,_tmpFolder_name,_tmpSub_folder_name,_tmpS3_slug,_tmpS3_key,_tmpS3_secret,_tmpIs_apo,_tmpEnterprise_id,_tmpShow_previous_month);
                _result.add(_item);
            }
            // Returns the filled list, which is empty rather than null when no rows matched.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns branch_id_range_from for the first row with the given userId. The result is 0 both
    // when no row exists and when the stored value is 0 or NULL, so callers cannot tell those
    // cases apart.
    @Override
    public int getRangeFrom(int userId) {
        final String _sql = "SELECT branch_id_range_from from hobranch WHERE userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder is userId; with no ORDER BY, several matching rows give the first
        // one SQLite returns.
        _statement.bindLong(_argIndex, userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // The query selects a single column, so position 0 is safe to use without a name
                // lookup.
                _result = _cursor.getInt(0);
            } else {
                // An empty result falls back to 0 instead of null, because the return type is a
                // primitive int.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Mirror of getRangeFrom for branch_id_range_to. It has the same 0 fallback for a missing row,
    // so a range of 0 to 0 can mean either an unset range or no row.
    @Override
    public int getRangeTo(int userId) {
        final String _sql = "SELECT branch_id_range_to from hobranch WHERE userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds userId to the one placeholder, as in getRangeFrom.
        _statement.bindLong(_argIndex, userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Reads the only selected column by position 0.
                _result = _cursor.getInt(0);
            } else {
                // An empty cursor yields 0, the same value a stored 0 or NULL would give.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the newest five rows of the whole branch table by id, with no filter. It returns the
    // first of them as a single Branch, or null when the table is empty.
    @Override
    public Branch getRecentlySearchedBranches() {
        final String _sql = "SELECT * FROM branch ORDER BY id DESC LIMIT 5";
        // The query has no placeholders, so the pooled object is acquired with zero arguments and
        // nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 92 Branch column indexes are resolved once before reading. A table lacking any
            // of these names makes the call throw before any row is decoded.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
            final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
            final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
            final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
            final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
            final int _cursorIndexOfParentMerchantAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_ashram_id");
            final int _cursorIndexOfParentMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_name");
            final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
            final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
            final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
            final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
            final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
            final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCashBookActive = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_book_active");
            final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
            final int _cursorIndexOfSubBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch");
            final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfParentMerchantIsCashBookActive = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_is_cash_book_active");
            final int _cursorIndexOfParentMerchantStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_state_id");
            final int _cursorIndexOfParentMerchantState = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_state");
            final int _cursorIndexOfParentMerchantCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_city_id");
            final int _cursorIndexOfParentMerchantCity = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_city");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
            final int _cursorIndexOfOfflineBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineBranch");
            final int _cursorIndexOfOfflineBranchEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineBranchEdit");
            final int _cursorIndexOfDraftBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_balance");
            final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
            final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
            final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_date");
            final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
            final int _cursorIndexOfOpeningNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_net_balance");
            final int _cursorIndexOfClosingNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "closing_net_balance");
            final int _cursorIndexOfLastCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_close_date");
            final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "open_date");
            final int _cursorIndexOfCheakerCheckedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cheaker_checked_date");
            final int _cursorIndexOfTransactionMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionMaxDate");
            final int _cursorIndexOfApproveOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "approveOpeningBalance");
            final int _cursorIndexOfDayCloseBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dayCloseBalance");
            final int _cursorIndexOfDayCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayCloseDate");
            final int _cursorIndexOfDayopenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dayopenBalance");
            final int _cursorIndexOfDayopenDayTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dayopenDayTotal");
            final int _cursorIndexOfDayopenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayopenDate");
            final int _cursorIndexOfUserParentbranchid = CursorUtil.getColumnIndexOrThrow(_cursor, "userParentbranchid");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
            final int _cursorIndexOfCheckDailyExpenseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_daily_expense_limit");
            final int _cursorIndexOfDayBookApiCall = CursorUtil.getColumnIndexOrThrow(_cursor, "day_book_api_call");
            final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_name");
            final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
            final int _cursorIndexOfCBStartFY = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_FY");
            final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
            final int _cursorIndexOfCheckerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checker_id");
            final int _cursorIndexOfCheckerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "checker_username");
            final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
            final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
            final int _cursorIndexOfStartMonthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startMonthDate");
            final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfCBStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_month");
            final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
            final int _cursorIndexOfReasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_list_id");
            final int _cursorIndexOfDopName = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_name");
            final int _cursorIndexOfDopSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_slug");
            final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
            final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
            final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
            final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
            final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
            final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
            final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
            final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
            final int _cursorIndexOfParentIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_is_selected");
            final int _cursorIndexOfOfficeBranchIncharge = CursorUtil.getColumnIndexOrThrow(_cursor, "office_branch_incharge");
            final int _cursorIndexOfInchargeBranchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "incharge_branch_no");
            final Branch _result;
            // Only the first of the up to five ordered rows is turned into a Branch; the rest are
            // never read from the cursor.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpAshram_id;
                _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
                final String _tmpPancard;
                _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
                final String _tmpTrust_code;
                _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
                final String _tmpReceipt_number_prefix;
                _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
                final int _tmpCountry_id;
                _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final int _tmpState_id;
                _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                final String _tmpLandline;
                _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
                final String _tmpFull_address;
                _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
                final String _tmpCash_balance;
                _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
                final int _tmpParent_merchant_id;
                _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
                final String _tmpParent_merchant_ashram_id;
                _tmpParent_merchant_ashram_id = _cursor.getString(_cursorIndexOfParentMerchantAshramId);
                final String _tmpParent_merchant_name;
                _tmpParent_merchant_name = _cursor.getString(_cursorIndexOfParentMerchantName);
                final int _tmpParent_branch;
                // In Branch, parent_branch is read as an int. A NULL there comes back as 0.
                _tmpParent_branch = _cursor.getInt(_cursorIndexOfParentBranch);
                final String _tmpRahebar_id;
                // rahebar_id is read as text in Branch, matching the bindString used in the Branch
                // adapter.
                _tmpRahebar_id = _cursor.getString(_cursorIndexOfRahebarId);
                final String _tmpEnterprise_accounting;
                _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
                final int _tmpEnterprise_accounting_id;
                _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
                final String _tmpRahebar_name;
                _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
                final String _tmpRahebar_phone;
                _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final int _tmpCash_book_active;
                _tmpCash_book_active = _cursor.getInt(_cursorIndexOfCashBookActive);
                final int _tmpAllow_past_day_limit;
                _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
                final ArrayList<Branch> _tmpSub_branch;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSubBranch);
                // The sub_branch text is parsed back into an ArrayList<Branch> by
                // __typeConvertersBranch, the same instance that serialized it.
                _tmpSub_branch = __typeConvertersBranch.stringToMenuList(_tmp);
                final int _tmpAuto_sweep;
                _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpParent_merchant_is_cash_book_active;
                _tmpParent_merchant_is_cash_book_active = _cursor.getInt(_cursorIndexOfParentMerchantIsCashBookActive);
                final int _tmpParent_merchant_state_id;
                _tmpParent_merchant_state_id = _cursor.getInt(_cursorIndexOfParentMerchantStateId);
                final String _tmpParent_merchant_state;
                _tmpParent_merchant_state = _cursor.getString(_cursorIndexOfParentMerchantState);
                final int _tmpParent_merchant_city_id;
                _tmpParent_merchant_city_id = _cursor.getInt(_cursorIndexOfParentMerchantCityId);
                final String _tmpParent_merchant_city;
                _tmpParent_merchant_city = _cursor.getString(_cursorIndexOfParentMerchantCity);
                final ArrayList<PaymentStatus> _tmpPayment_status;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPaymentStatus);
                // Payment status text is parsed back into a list by the PaymentStatus converter.
                _tmpPayment_status = __typeConvertersPaymentStatus.stringToPaymentStatusList(_tmp_1);
                final boolean _tmpOfflineBranch;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineBranch);
                // Any nonzero stored value reads as true, and 0 or NULL reads as false. A stored
                // 2, for example, becomes true, and is written back as 1 on the next insert.
                _tmpOfflineBranch = _tmp_2 != 0;
                final boolean _tmpOfflineBranchEdit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfOfflineBranchEdit);
                // offlineBranchEdit uses the same rule as offlineBranch: nonzero means true.
                _tmpOfflineBranchEdit = _tmp_3 != 0;
                final String _tmpDraft_balance;
                _tmpDraft_balance = _cursor.getString(_cursorIndexOfDraftBalance);
                final String _tmpOpening_balance;
                _tmpOpening_balance = _cursor.getString(_cursorIndexOfOpeningBalance);
                final int _tmpDisplay_net_balance;
                _tmpDisplay_net_balance = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
                final String _tmpEffective_date;
                _tmpEffective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
                final int _tmpAssign_value;
                _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
                final String _tmpOpening_net_balance;
                _tmpOpening_net_balance = _cursor.getString(_cursorIndexOfOpeningNetBalance);
                final String _tmpClosing_net_balance;
                _tmpClosing_net_balance = _cursor.getString(_cursorIndexOfClosingNetBalance);
                final String _tmpLast_close_date;
                _tmpLast_close_date = _cursor.getString(_cursorIndexOfLastCloseDate);
                final String _tmpOpen_date;
                _tmpOpen_date = _cursor.getString(_cursorIndexOfOpenDate);
                final String _tmpCheaker_checked_date;
                _tmpCheaker_checked_date = _cursor.getString(_cursorIndexOfCheakerCheckedDate);
                final String _tmpTransactionMaxDate;
                _tmpTransactionMaxDate = _cursor.getString(_cursorIndexOfTransactionMaxDate);
                final int _tmpApproveOpeningBalance;
                _tmpApproveOpeningBalance = _cursor.getInt(_cursorIndexOfApproveOpeningBalance);
                final String _tmpDayCloseBalance;
                _tmpDayCloseBalance = _cursor.getString(_cursorIndexOfDayCloseBalance);
                final String _tmpDayCloseDate;
                _tmpDayCloseDate = _cursor.getString(_cursorIndexOfDayCloseDate);
                final String _tmpDayopenBalance;
                _tmpDayopenBalance = _cursor.getString(_cursorIndexOfDayopenBalance);
                final String _tmpDayopenDayTotal;
                _tmpDayopenDayTotal = _cursor.getString(_cursorIndexOfDayopenDayTotal);
                final String _tmpDayopenDate;
                _tmpDayopenDate = _cursor.getString(_cursorIndexOfDayopenDate);
                final String _tmpUserParentbranchid;
                _tmpUserParentbranchid = _cursor.getString(_cursorIndexOfUserParentbranchid);
                final String _tmpUser_name;
                _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpFiscal_year;
                _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
                final String _tmpCheck_daily_expense_limit;
                _tmpCheck_daily_expense_limit = _cursor.getString(_cursorIndexOfCheckDailyExpenseLimit);
                final int _tmpDay_book_api_call;
                _tmpDay_book_api_call = _cursor.getInt(_cursorIndexOfDayBookApiCall);
                final String _tmpE_name;
                _tmpE_name = _cursor.getString(_cursorIndexOfEName);
                final String _tmpInvoice_file;
                _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
                final String _tmpCB_Start_FY;
                _tmpCB_Start_FY = _cursor.getString(_cursorIndexOfCBStartFY);
                final int _tmpSet_mpin;
                _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
                final String _tmpChecker_id;
                _tmpChecker_id = _cursor.getString(_cursorIndexOfCheckerId);
                final String _tmpChecker_username;
                _tmpChecker_username = _cursor.getString(_cursorIndexOfCheckerUsername);
                final String _tmpCheakerDayClose;
                _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
                final int _tmpAllow_past_day_after_open_day;
                _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
                final String _tmpStartMonthDate;
                _tmpStartMonthDate = _cursor.getString(_cursorIndexOfStartMonthDate);
                final String _tmpParentOpenDate;
                _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
                final String _tmpContact_name;
                _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpCB_Start_month;
                _tmpCB_Start_month = _cursor.getString(_cursorIndexOfCBStartMonth);
                final String _tmpContact_phone;
                _tmpContact_phone = _cursor.getString(_cursorIndexOfContactPhone);
                final int _tmpReason_list_id;
                _tmpReason_list_id = _cursor.getInt(_cursorIndexOfReasonListId);
                final String _tmpDop_name;
                _tmpDop_name = _cursor.getString(_cursorIndexOfDopName);
                final String _tmpDop_slug;
                _tmpDop_slug = _cursor.getString(_cursorIndexOfDopSlug);
                final int _tmpCr_account_head;
                _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
                final String _tmpCr_account_head_name;
                _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
                final int _tmpDr_account_head;
                _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
                final String _tmpDr_account_head_name;
                _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
                final int _tmpPayment_mode;
                _tmpPayment_mode = _cursor.getInt(_cursorIndexOfPaymentMode);
                final String _tmpPayment_mode_name;
                _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
                final String _tmpPayment_modes_slug;
                _tmpPayment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
                final int _tmpTransaction_id;
                _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
                final String _tmpTransaction_status;
                _tmpTransaction_status = _cursor.getString(_cursorIndexOfTransactionStatus);
                final String _tmpStatus_slug;
                _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
                final int _tmpParent_is_selected;
                _tmpParent_is_selected = _cursor.getInt(_cursorIndexOfParentIsSelected);
                final String _tmpOffice_branch_incharge;
                _tmpOffice_branch_incharge = _cursor.getString(_cursorIndexOfOfficeBranchIncharge);
                final String _tmpIncharge_branch_no;
                _tmpIncharge_branch_no = _cursor.getString(_cursorIndexOfInchargeBranchNo);
                // The 92 positional arguments must follow the Branch constructor's order. Adding a
                // column means touching the SQL, the bind, the index lookups and this call
                // together.
                _result = new Branch(_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpPancard,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpLandline,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_merchant_ashram_id,_tmpParent_merchant_name,_tmpParent_branch,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpCash_book_active,_tmpAllow_past_day_limit,_tmpSub_branch,_tmpAuto_sweep,_tmpStatus,_tmpParent_merchant_is_cash_book_active,_tmpParent_merchant_state_id,_tmpParent_merchant_state,_tmpParent_merchant_city_id,_tmpParent_merchant_city,_tmpPayment_status,_tmpOfflineBranch,_tmpOfflineBranchEdit,_tmpDraft_balance,_tmpOpening_balance,_tmpDisplay_net_balance,_tmpEffective_date,_tmpAssign_value,_tmpOpening_net_balance,_tmpClosing_net_balance,_tmpLast_close_date,_tmpOpen_date,_tmpCheaker_checked_date,_tmpTransactionMaxDate,_tmpApproveOpeningBalance,_tmpDayCloseBalance,_tmpDayCloseDate,_tmpDayopenBalance,_tmpDayopenDayTotal,_tmpDayopenDate,_tmpUserParentbranchid,_tmpUser_name,_tmpCreated_at,_tmpFiscal_year,_tmpCheck_daily_expense_limit,_tmpDay_book_api_call,_tmpE_name,_tmpInvoice_file,_tmpCB_Start_FY,_tmpSet_mpin,_tmpChecker_id,_tmpChecker_username,_tmpCheakerDayClose,_tmpAllow_past_day_after_open_day,_tmpStartMonthDate,_tmpParentOpenDate,_tmpContact_name,_tmpCB_Start_month,_tmpContact_phone,_tmpReason_list_id,_tmpDop_name,_tmpDop_slug,_tmpCr_account_head,_tmpCr_account_head_name,_tmpDr_account_head,_tmpDr_account_head_name,_tmpPayment_mode,_tmpPayment_mode_name,_tmpPayment_modes_slug,_tmpTransaction_id,_tmpTransaction_status,_tmpStatus_slug,_tmpParent_is_selected,_tmpOffice_branch_incharge,_tmpIncharge_branch_no);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first HOBranch row of the whole table, whatever its userId, or null if the table
    // is empty. With more than one row, which one comes first is not fixed, because the query has
    // no ORDER BY.
    @Override
    public HOBranch getMerchant() {
        final String _sql = "SELECT * from hobranch";
        // No arguments are bound, so the pooled query is taken with a capacity of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
            final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
            final int _cursorIndexOfParentBranchAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch_avail");
            final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
            final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
            final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
            final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
            final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
            final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
            final int _cursorIndexOfRahebarAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_assign");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfBranchIdRangeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_from");
            final int _cursorIndexOfBranchIdRangeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_to");
            final int _cursorIndexOfCashInHandLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit_enable");
            final int _cursorIndexOfCashInHandLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit");
            final int _cursorIndexOfHoIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_is_subscribe");
            final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
            final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
            final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
            final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
            final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
            final int _cursorIndexOfContactHelpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_help_number");
            final int _cursorIndexOfShowMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "show_msg");
            final int _cursorIndexOfCihLiveBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_live_balance_color");
            final int _cursorIndexOfCihDraftBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_draft_balance_color");
            final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
            final int _cursorIndexOfBranchAuthorise = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_authorise");
            final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
            final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
            final int _cursorIndexOfCbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cb_mode");
            final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
            final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
            final int _cursorIndexOfMessageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "message_icon");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfSubFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folder_name");
            final int _cursorIndexOfS3Slug = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_slug");
            final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_key");
            final int _cursorIndexOfS3Secret = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_secret");
            final int _cursorIndexOfIsApo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_apo");
            final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
            final int _cursorIndexOfShowPreviousMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "show_previous_month");
            final HOBranch _result;
            // Only the first row is decoded; an empty table gives null.
            if(_cursor.moveToFirst()) {
                final int _tmpU_id;
                _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpAshram_id;
                _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
                final int _tmpCountry_id;
                _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final int _tmpState_id;
                _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                final String _tmpFull_address;
                _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
                final String _tmpCash_balance;
                _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
                final int _tmpParent_merchant_id;
                _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
                final int _tmpParent_branch_avail;
                _tmpParent_branch_avail = _cursor.getInt(_cursorIndexOfParentBranchAvail);
                final int _tmpRahebar_id;
                _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
                final String _tmpEnterprise_accounting;
                _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
                final int _tmpEnterprise_accounting_id;
                _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
                final String _tmpRahebar_name;
                _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
                final String _tmpRahebar_phone;
                _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final int _tmpAuto_sweep;
                _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
                final String _tmpWebsite_url;
                _tmpWebsite_url = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final int _tmpAgent_types_id;
                _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
                final String _tmpAgent_types_name;
                _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
                final int _tmpRahebar_assign;
                _tmpRahebar_assign = _cursor.getInt(_cursorIndexOfRahebarAssign);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpBranch_id_range_from;
                _tmpBranch_id_range_from = _cursor.getInt(_cursorIndexOfBranchIdRangeFrom);
                final int _tmpBranch_id_range_to;
                _tmpBranch_id_range_to = _cursor.getInt(_cursorIndexOfBranchIdRangeTo);
                final int _tmpCash_in_hand_limit_enable;
                _tmpCash_in_hand_limit_enable = _cursor.getInt(_cursorIndexOfCashInHandLimitEnable);
                final String _tmpCash_in_hand_limit;
                _tmpCash_in_hand_limit = _cursor.getString(_cursorIndexOfCashInHandLimit);
                final int _tmpHo_is_subscribe;
                _tmpHo_is_subscribe = _cursor.getInt(_cursorIndexOfHoIsSubscribe);
                final ArrayList<Branch> _tmpParent_branch;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfParentBranch);
                _tmpParent_branch = __typeConvertersParentBranch.stringToMenuList(_tmp);
                final String _tmpTrust_code;
                _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
                final String _tmpReceipt_number_prefix;
                _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
                final int _tmpAssign_value;
                _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
                final int _tmpSet_mpin;
                _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
                final ArrayList<ContactHelp> _tmpContact_help_number;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfContactHelpNumber);
                _tmpContact_help_number = __typeConvertersContactHelp.stringToMenuList(_tmp_1);
                final String _tmpShow_msg;
                _tmpShow_msg = _cursor.getString(_cursorIndexOfShowMsg);
                final String _tmpCih_live_balance_color;
                _tmpCih_live_balance_color = _cursor.getString(_cursorIndexOfCihLiveBalanceColor);
                final String _tmpCih_draft_balance_color;
                _tmpCih_draft_balance_color = _cursor.getString(_cursorIndexOfCihDraftBalanceColor);
                final String _tmpCheakerDayClose;
                _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
                final int _tmpBranch_authorise;
                _tmpBranch_authorise = _cursor.getInt(_cursorIndexOfBranchAuthorise);
                final int _tmpAllow_past_day_after_open_day;
                _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
                final int _tmpAllow_past_day_limit;
                _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
                final int _tmpCb_mode;
                _tmpCb_mode = _cursor.getInt(_cursorIndexOfCbMode);
                final String _tmpParentOpenDate;
                _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
                final String _tmpMessage_title;
                _tmpMessage_title = _cursor.getString(_cursorIndexOfMessageTitle);
                final String _tmpMessage_icon;
                _tmpMessage_icon = _cursor.getString(_cursorIndexOfMessageIcon);
                final String _tmpFolder_name;
                _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
                final String _tmpSub_folder_name;
                _tmpSub_folder_name = _cursor.getString(_cursorIndexOfSubFolderName);
                final String _tmpS3_slug;
                _tmpS3_slug = _cursor.getString(_cursorIndexOfS3Slug);
                final String _tmpS3_key;
                _tmpS3_key = _cursor.getString(_cursorIndexOfS3Key);
                final String _tmpS3_secret;
                _tmpS3_secret = _cursor.getString(_cursorIndexOfS3Secret);
                final int _tmpIs_apo;
                _tmpIs_apo = _cursor.getInt(_cursorIndexOfIsApo);
                final int _tmpEnterprise_id;
                _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
                final int _tmpShow_previous_month;
                _tmpShow_previous_month = _cursor.getInt(_cursorIndexOfShowPreviousMonth);
                // Same positional HOBranch construction as the other read methods.
                _result = new HOBranch(_tmpU_id,_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_branch_avail,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpAuto_sweep,_tmpWebsite_url,_tmpAgent_types_id,_tmpAgent_types_name,_tmpRahebar_assign,_tmpCurrency,_tmpBranch_id_range_from,_tmpBranch_id_range_to,_tmpCash_in_hand_limit_enable,_tmpCash_in_hand_limit,_tmpHo_is_subscribe,_tmpParent_branch,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpAssign_value,_tmpSet_mpin,_tmpContact_help_number,_tmpShow_msg,_tmpCih_live_balance_color,_tmpCih_draft_balance_color,_tmpCheakerDayClose,_tmpBranch_authorise,_tmpAllow_past_day_after_open_day,_tmpAllow_past_day_limit,_tmpCb_mode,_tmpParentOpenDate,_tmpMessage_title,_tmpMessage_icon,_tmpFolder_name,_tmpSub_folder_name,_tmpS3_slug,_tmpS3_key,_tmpS3_secret,_tmpIs_apo,_tmpEnterprise_id,_tmpShow_previous_month);
            } else {
                // An empty table gives null, so callers must check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every HOBranch row of every userId as a list. An empty table yields an empty list,
    // not null.
    @Override
    public List<HOBranch> getAllHO() {
        final String _sql = "SELECT * from hobranch";
        // Zero-argument pooled query, released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
            final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
            final int _cursorIndexOfParentBranchAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch_avail");
            final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
            final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
            final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
            final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
            final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
            final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
            final int _cursorIndexOfRahebarAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_assign");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfBranchIdRangeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_from");
            final int _cursorIndexOfBranchIdRangeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_to");
            final int _cursorIndexOfCashInHandLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit_enable");
            final int _cursorIndexOfCashInHandLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit");
            final int _cursorIndexOfHoIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_is_subscribe");
            final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
            final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
            final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
            final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
            final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
            final int _cursorIndexOfContactHelpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_help_number");
            final int _cursorIndexOfShowMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "show_msg");
            final int _cursorIndexOfCihLiveBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_live_balance_color");
            final int _cursorIndexOfCihDraftBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_draft_balance_color");
            final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
            final int _cursorIndexOfBranchAuthorise = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_authorise");
            final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
            final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
            final int _cursorIndexOfCbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cb_mode");
            final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
            final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
            final int _cursorIndexOfMessageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "message_icon");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfSubFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folder_name");
            final int _cursorIndexOfS3Slug = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_slug");
            final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_key");
            final int _cursorIndexOfS3Secret = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_secret");
            final int _cursorIndexOfIsApo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_apo");
            final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
            final int _cursorIndexOfShowPreviousMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "show_previous_month");
            // The list is presized from the cursor's row count before the loop starts.
            final List<HOBranch> _result = new ArrayList<HOBranch>(_cursor.getCount());
            // Visits each row once, from the first to the last the cursor returns.
            while(_cursor.moveToNext()) {
                final HOBranch _item;
                final int _tmpU_id;
                _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpAshram_id;
                _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
                final int _tmpCountry_id;
                _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final int _tmpState_id;
                _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                final String _tmpFull_address;
                _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
                final String _tmpCash_balance;
                _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
                final int _tmpParent_merchant_id;
                _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
                final int _tmpParent_branch_avail;
                _tmpParent_branch_avail = _cursor.getInt(_cursorIndexOfParentBranchAvail);
                final int _tmpRahebar_id;
                _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
                final String _tmpEnterprise_accounting;
                _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
                final int _tmpEnterprise_accounting_id;
                _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
                final String _tmpRahebar_name;
                _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
                final String _tmpRahebar_phone;
                _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final int _tmpAuto_sweep;
                _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
                final String _tmpWebsite_url;
                _tmpWebsite_url = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final int _tmpAgent_types_id;
                _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
                final String _tmpAgent_types_name;
                _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
                final int _tmpRahebar_assign;
                _tmpRahebar_assign = _cursor.getInt(_cursorIndexOfRahebarAssign);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpBranch_id_range_from;
                _tmpBranch_id_range_from = _cursor.getInt(_cursorIndexOfBranchIdRangeFrom);
                final int _tmpBranch_id_range_to;
                _tmpBranch_id_range_to = _cursor.getInt(_cursorIndexOfBranchIdRangeTo);
                final int _tmpCash_in_hand_limit_enable;
                _tmpCash_in_hand_limit_enable = _cursor.getInt(_cursorIndexOfCashInHandLimitEnable);
                final String _tmpCash_in_hand_limit;
                _tmpCash_in_hand_limit = _cursor.getString(_cursorIndexOfCashInHandLimit);
                final int _tmpHo_is_subscribe;
                _tmpHo_is_subscribe = _cursor.getInt(_cursorIndexOfHoIsSubscribe);
                final ArrayList<Branch> _tmpParent_branch;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfParentBranch);
                // Each row's parent_branch text is parsed into a fresh list by the shared
                // converter.
                _tmpParent_branch = __typeConvertersParentBranch.stringToMenuList(_tmp);
                final String _tmpTrust_code;
                _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
                final String _tmpReceipt_number_prefix;
                _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
                final int _tmpAssign_value;
                _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
                final int _tmpSet_mpin;
                _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
                final ArrayList<ContactHelp> _tmpContact_help_number;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfContactHelpNumber);
                _tmpContact_help_number = __typeConvertersContactHelp.stringToMenuList(_tmp_1);
                final String _tmpShow_msg;
                _tmpShow_msg = _cursor.getString(_cursorIndexOfShowMsg);
                final String _tmpCih_live_balance_color;
                _tmpCih_live_balance_color = _cursor.getString(_cursorIndexOfCihLiveBalanceColor);
                final String _tmpCih_draft_balance_color;
                _tmpCih_draft_balance_color = _cursor.getString(_cursorIndexOfCihDraftBalanceColor);
                final String _tmpCheakerDayClose;
                _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
                final int _tmpBranch_authorise;
                _tmpBranch_authorise = _cursor.getInt(_cursorIndexOfBranchAuthorise);
                final int _tmpAllow_past_day_after_open_day;
                _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
                final int _tmpAllow_past_day_limit;
                _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
                final int _tmpCb_mode;
                _tmpCb_mode = _cursor.getInt(_cursorIndexOfCbMode);
                final String _tmpParentOpenDate;
                _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
                final String _tmpMessage_title;
                _tmpMessage_title = _cursor.getString(_cursorIndexOfMessageTitle);
                final String _tmpMessage_icon;
                _tmpMessage_icon = _cursor.getString(_cursorIndexOfMessageIcon);
                final String _tmpFolder_name;
                _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
                final String _tmpSub_folder_name;
                _tmpSub_folder_name = _cursor.getString(_cursorIndexOfSubFolderName);
                final String _tmpS3_slug;
                _tmpS3_slug = _cursor.getString(_cursorIndexOfS3Slug);
                final String _tmpS3_key;
                _tmpS3_key = _cursor.getString(_cursorIndexOfS3Key);
                final String _tmpS3_secret;
                _tmpS3_secret = _cursor.getString(_cursorIndexOfS3Secret);
                final int _tmpIs_apo;
                _tmpIs_apo = _cursor.getInt(_cursorIndexOfIsApo);
                final int _tmpEnterprise_id;
                _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
                final int _tmpShow_previous_month;
                _tmpShow_previous_month = _cursor.getInt(_cursorIndexOfShowPreviousMonth);
                _item = new HOBranch(_tmpU_id,_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_branch_avail,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpAuto_sweep,_tmpWebsite_url,_tmpAgent_types_id,_tmpAgent_types_name,_tmpRahebar_assign,_tmpCurrency,_tmpBranch_id_range_from,_tmpBranch_id_range_to,_tmpCash_in_hand_limit_enable,_tmpCash_in_hand_limit,_tmpHo_is_subscribe,_tmpParent_branch,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpAssign_value,_tmpSet_mpin,_tmpContact_help_number,_tmpShow_msg,_tmpCih_live_balance_color,_tmpCih_draft_balance_color,_tmpCheakerDayClose,_tmpBranch_authorise,_tmpAllow_past_day_after_open_day,_tmpAllow_past_day_limit,_tmpCb_mode,_tmpParentOpenDate,_tmpMessage_title,_tmpMessage_icon,_tmpFolder_name,_tmpSub_folder_name,_tmpS3_slug,_tmpS3_key,_tmpS3_secret,_tmpIs_apo,_tmpEnterprise_id,_tmpShow_previous_month);
                // Rows are added in cursor order, which is not guaranteed without an ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool, even if decoding a row
            // throws part-way through the loop.
            _cursor.close();
            _statement.release();
        }
    }
}
