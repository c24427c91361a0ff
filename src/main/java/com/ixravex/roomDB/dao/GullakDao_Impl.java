/*
 * Implements the GullakDao contract on a RoomDatabase. It reads and writes the Gullak,
 * DayOpenClose, CashBookOfflineOpenClose, MerchantDayCashIO, CashBook, VoucherType, HelpData,
 * OpeningClosingBranchYearMonth and Messages tables. The constructor builds each insertion, update
 * and deletion adapter and each fixed-text write statement once, and the public methods reuse
 * them. Most writes acquire a shared statement, bind arguments, run it in a transaction that is
 * marked successful only after the statement returns, and release the statement in a finally
 * block. Most reads take a pooled RoomSQLiteQuery, run it through DBUtil.query and turn each row
 * into an entity with the private converter methods at the end. The converter instances in the
 * fields serve both the bind and the read paths, so the text one writes is the text the matching
 * reader parses.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.model.DayOfMonth;
import com.ixravex.model.HelpData;
import com.ixravex.model.PettyCashItem;
import com.ixravex.roomDB.entity.CashBook;
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose;
import com.ixravex.roomDB.entity.DOP;
import com.ixravex.roomDB.entity.DayOpenClose;
import com.ixravex.roomDB.entity.Gullak;
import com.ixravex.roomDB.entity.MerchantDayCashIO;
import com.ixravex.roomDB.entity.Messages;
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth;
import com.ixravex.roomDB.entity.VoucherType;
import com.ixravex.utils.DateConverter;
import com.ixravex.utils.TypeConvertersDAyOfMonth;
import com.ixravex.utils.TypeConvertersDateClose;
import com.ixravex.utils.TypeConvertersDayOpenClose;
import com.ixravex.utils.TypeConvertersDop;
import com.ixravex.utils.TypeConvertersPettyCashItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for the cash entries (Gullak) of the branches and for the tables the cash book is
 * built from: day and month open/close rows, day cash in/out rows, voucher types, help texts and
 * messages.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GullakDao_Impl implements GullakDao {
  // The database that every adapter and statement below compiles against. Each write method wraps
  // its work in beginTransaction, setTransactionSuccessful and endTransaction on this object, so a
  // statement that throws part way leaves nothing committed.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter for whole Gullak rows, used by insertGullakData. A row whose id
  // matches an existing row replaces that row instead of failing.
  private final EntityInsertionAdapter<Gullak> __insertionAdapterOfGullak;

  // Fixed UPDATE that writes bill_book_balance to the Gullak row with a given id, with no other
  // filter. Used by updateGullakRunningBal.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGullakRunningBal;

  // INSERT OR REPLACE adapter for DayOpenClose rows, used by insertDayOpenClose.
  private final EntityInsertionAdapter<DayOpenClose> __insertionAdapterOfDayOpenClose;

  // UPDATE OR REPLACE adapter that rewrites every Gullak column of the row whose id equals the
  // object's id. Used by updateGullakData.
  private final EntityDeletionOrUpdateAdapter<Gullak> __updateAdapterOfGullak;

  // INSERT OR ABORT adapter for CashBookOfflineOpenClose, used by insertCashBookOpenClose. A key
  // conflict makes the call throw instead of overwriting; compare the REPLACE twin in the _1 field
  // further down.
  private final EntityInsertionAdapter<CashBookOfflineOpenClose> __insertionAdapterOfCashBookOfflineOpenClose;

  // Deletes Gullak rows by id alone. No other field of the object passed in is read, so a partly
  // filled Gullak that carries the right id is enough. Used by deleteGullakData.
  private final EntityDeletionOrUpdateAdapter<Gullak> __deletionAdapterOfGullak;

  // Thirty-column UPDATE of one Gullak row, matched by user_id and id. Used by updateGullak.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGullak;

  // Writes remark on the Gullak row matched by user_id and id. Used by updateRemark.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemark;

  // Writes bill_book_balance on the Gullak row matched by user_id and id. Used by
  // updateTransactionOrderBy.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransactionOrderBy;

  // Writes tvRemark and remark on the Gullak row matched by id and transaction_id. Used by
  // updateTransactionOrderByPush.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransactionOrderByPush;

  // DELETE with no WHERE clause, used by deleteAllGullakData. It empties the whole Gullak table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGullakData;

  // Writes Closing_cash_balance_sys on the CashBookOfflineOpenClose rows of one year_month and
  // userId. Used by updateCashBookOpenClose.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCashBookOpenClose;

  // Deletes Gullak rows matched by user_id, status_slug and currentDate. Used by deleteDraftData.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftData;

  // Deletes Gullak rows matched by merchant_id, sub_merchant_id, status_slug and open_day_date.
  // Used by deleteDraftDataParent.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftDataParent;

  // Holds the same SQL as the field above in a separate statement, so deleteDraftDataSub has its
  // own statement to reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftDataSub;

  // INSERT OR ABORT adapter for MerchantDayCashIO. Both insertMerchantCashDayIO and
  // insertDateCloseBalances use it, so a duplicate id makes either of them throw.
  private final EntityInsertionAdapter<MerchantDayCashIO> __insertionAdapterOfMerchantDayCashIO;

  // Deletes DayOpenClose rows by id. Used by the varargs overload of deleteDayOpen.
  private final EntityDeletionOrUpdateAdapter<DayOpenClose> __deletionAdapterOfDayOpenClose;

  // Replaces the serialised date_close_cashbook list on every DayOpenClose row of one user and
  // merchant. Used by updateDayOpenClose.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDayOpenClose;

  // Replaces date_close_cashbook on the CashBookOfflineOpenClose rows of one year_month, user and
  // merchant. Used by updateDayCloseDayBookOffline.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDayCloseDayBookOffline;

  // Writes closing_draft_net_balance on the MerchantDayCashIO rows of one merchant, user and
  // year_month. Used by updateClosingBalDraftDelete.
  private final SharedSQLiteStatement __preparedStmtOfUpdateClosingBalDraftDelete;

  // Holds the same SQL as the field above in a separate statement, used by
  // updateClosingBalDraftDeleteExpense.
  private final SharedSQLiteStatement __preparedStmtOfUpdateClosingBalDraftDeleteExpense;

  // Deletes every VoucherType row of one user_id. Used by deleteVoucherType.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVoucherType;

  // Empties the Messages table. Used by deleteMessages.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  // INSERT OR ABORT adapter for VoucherType. Its dop list is stored as text through the Dop
  // converter.
  private final EntityInsertionAdapter<VoucherType> __insertionAdapterOfVoucherType;

  // INSERT OR ABORT adapter for HelpData, used by insertHelp.
  private final EntityInsertionAdapter<HelpData> __insertionAdapterOfHelpData;

  // UPDATE with no WHERE clause, so updateHelp writes the help column of every HelpData row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHelp;

  // UPDATE with no WHERE clause, so updateHelpRole writes the role_help column of every HelpData
  // row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHelpRole;

  // INSERT OR REPLACE adapter for OpeningClosingBranchYearMonth. Unlike the other insertion
  // adapters, it binds id exactly as given.
  private final EntityInsertionAdapter<OpeningClosingBranchYearMonth> __insertionAdapterOfOpeningClosingBranchYearMonth;

  // INSERT OR REPLACE adapter for Messages, used by insertMessages.
  private final EntityInsertionAdapter<Messages> __insertionAdapterOfMessages;

  // Writes date_order and invoice_file on the Gullak row matched by id, user_id and merchant_id.
  // Used by updateIBDateOrder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIBDateOrder;

  // Writes amount on the Gullak row matched by id, user_id and merchant_id. Used by
  // updateIBAmount.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIBAmount;

  // Writes the Dr column on the Gullak row matched by id, user_id and merchant_id. Used by
  // updateIBDr.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIBDr;

  // Writes the Cr column on the Gullak row matched by id, user_id and merchant_id. Used by
  // updateIBCr.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIBCr;

  // Deletes by userId from CashBookOfflineOpenClose, not from MerchantDayCashIO. Used by
  // deleteMerchantCashIO.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMerchantCashIO;

  // Deletes every MerchantDayCashIO row of one userId. Used by deleteMerchantDayCashIO.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMerchantDayCashIO;

  // Deletes the MerchantDayCashIO rows of one user, merchant and day_book_date. Used by
  // deleteMerchantDayCashIOOfDay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMerchantDayCashIOOfDay;

  // Second CashBookOfflineOpenClose adapter. It binds the same columns as the first but uses
  // INSERT OR REPLACE, so insertCashBookOpenCloseList overwrites a row whose id already exists
  // instead of throwing.
  private final EntityInsertionAdapter<CashBookOfflineOpenClose> __insertionAdapterOfCashBookOfflineOpenClose_1;

  // Deletes every DayOpenClose row of one userId. Used by deleteDayOpen(int).
  private final SharedSQLiteStatement __preparedStmtOfDeleteDayOpen;

  // Converts the Gullak date field to the text stored in the date column, and back again in the
  // Gullak cursor converter.
  private final DateConverter __dateConverter = new DateConverter();

  // Serialises DayOfMonth lists for the two date_close_cashbook UPDATE statements. The text it
  // writes is later parsed by the DayOpenClose or DateClose converter, so the formats must agree.
  private final TypeConvertersDAyOfMonth __typeConvertersDAyOfMonth = new TypeConvertersDAyOfMonth();

  // Writes and reads the date_close_cashbook column of CashBookOfflineOpenClose, in the insertion
  // adapters and in its cursor converter.
  private final TypeConvertersDateClose __typeConvertersDateClose = new TypeConvertersDateClose();

  // Writes and reads the date_close_cashbook column of DayOpenClose, in its insertion adapter and
  // in its cursor converter.
  private final TypeConvertersDayOpenClose __typeConvertersDayOpenClose = new TypeConvertersDayOpenClose();

  // Writes and reads the dop column of VoucherType, in the insertion adapter and in
  // getVoucherType.
  private final TypeConvertersDop __typeConvertersDop = new TypeConvertersDop();

  // Writes and reads petty_cash_items for Gullak rows, and also parses that column when CashBook
  // rows are read.
  private final TypeConvertersPettyCashItem __typeConvertersPettyCashItem = new TypeConvertersPettyCashItem();

  // Builds each adapter and shared statement against the given database. Each one compiles its SQL
  // from createQuery the first time it is acquired, so nothing runs against the database while
  // this constructor executes.
  public GullakDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGullak = new EntityInsertionAdapter<Gullak>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 109 placeholders must stay in the same order as the bind indices
        // below. The id slot is wrapped in nullif, so an id of 0 becomes NULL and the database
        // assigns a key, while any other id replaces the row holding it. For example, a Gullak
        // built with id 0 lands as a new row, and one carrying id 42 overwrites row 42.
        return "INSERT OR REPLACE INTO `Gullak` (`u_id`,`id`,`user_id`,`slug`,`merchant_id`,`merchant_branch_id`,`merchant_name`,`sub_merchant_id`,`sub_branch_id`,`sub_branch`,`sub_branch_auto_sweep`,`amount`,`invoice_file`,`transaction_type`,`payment_mode`,`payment_status`,`receipt_date`,`state_id`,`state`,`city_id`,`city`,`transaction_status`,`transaction_id`,`currentDate`,`date`,`delete`,`edit`,`bill_book_balance`,`receiver_merchant_id`,`receiver_merchant_name`,`receiver_merchant_slug`,`sender_merchant_id`,`sender_merchant_name`,`sender_merchant_slug`,`receiver_rahebar_id`,`receiver_rahebar_name`,`rahebar_id`,`rahebar_name`,`reason_receipt_id`,`reason_receipt_name`,`date_of_transfer`,`deposit_date`,`remark`,`expense_date`,`reason_list_id`,`reason_name`,`user_type`,`payer_id`,`payer_name`,`payer_pancard`,`fiscal_year`,`tvRemark`,`petty_cash_items`,`draftDB`,`autoSwipe1`,`autoSwipe2`,`payment_mode_name`,`menu_id`,`dr_account_head`,`cr_account_head`,`remark_maker`,`dr_account_head_name`,`cr_account_head_name`,`account_head_id`,`bank_id`,`bank_name`,`CashExpenseLimit`,`cashinout`,`dr_type`,`cr_type`,`closing`,`show`,`display_net_balance`,`month`,`netBalance`,`filter_merchant_id`,`Dr`,`Cr`,`filter_branch_id`,`created_at`,`dop_id`,`open_day_date`,`openDayYear`,`mm_received`,`transfer_status`,`user_name`,`clarification_date`,`remarks_date`,`transaction_type_name`,`main_menu_id`,`date_order`,`payment_modes_slug`,`dop_amt_id`,`amt_type_id`,`dr_cr_amt_flag`,`dop_amt_json_data`,`status_slug`,`item_title`,`bill_no`,`bill_date`,`voucher_type_id`,`voucher_type`,`bills_no`,`bills_date`,`refund_remark`,`old_cr_head_id`,`old_cr_head_name`,`old_dr_head_id`,`old_dr_head_name`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gullak value) {
        // u_id is bound first and directly, not through nullif, so whatever u_id the object
        // carries is stored as it is.
        stmt.bindLong(1, value.getU_id());
        // Index 2 feeds the nullif(?, 0) slot. It is the only place where an id of 0 turns into
        // NULL.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUser_id());
        // Each nullable String is bound with bindNull when absent, because the statement API does
        // not accept a null value in bindString.
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        // Int fields go through bindLong and cannot be absent, so a merchant that was never set is
        // stored as 0, not NULL.
        stmt.bindLong(5, value.getMerchant_id());
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMerchant_branch_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchant_name());
        }
        stmt.bindLong(8, value.getSub_merchant_id());
        if (value.getSub_branch_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_branch_id());
        }
        if (value.getSub_branch() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_branch());
        }
        stmt.bindLong(11, value.getSub_branch_auto_sweep());
        if (value.getAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAmount());
        }
        if (value.getInvoice_file() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInvoice_file());
        }
        stmt.bindLong(14, value.getTransaction_type());
        stmt.bindLong(15, value.getPayment_mode());
        if (value.getPayment_status() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayment_status());
        }
        if (value.getReceipt_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReceipt_date());
        }
        stmt.bindLong(18, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getState());
        }
        stmt.bindLong(20, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCity());
        }
        if (value.getTransaction_status() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTransaction_status());
        }
        stmt.bindLong(23, value.getTransaction_id());
        if (value.getCurrentDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrentDate());
        }
        // The Date passes through DateConverter, which yields the text for column 25. When the
        // converter returns null, NULL is stored.
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        stmt.bindLong(26, value.getDelete());
        stmt.bindLong(27, value.getEdit());
        if (value.getBill_book_balance() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBill_book_balance());
        }
        stmt.bindLong(29, value.getReceiver_merchant_id());
        if (value.getReceiver_merchant_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getReceiver_merchant_name());
        }
        if (value.getReceiver_merchant_slug() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getReceiver_merchant_slug());
        }
        stmt.bindLong(32, value.getSender_merchant_id());
        if (value.getSender_merchant_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSender_merchant_name());
        }
        if (value.getSender_merchant_slug() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSender_merchant_slug());
        }
        stmt.bindLong(35, value.getReceiver_rahebar_id());
        if (value.getReceiver_rahebar_name() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getReceiver_rahebar_name());
        }
        stmt.bindLong(37, value.getRahebar_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRahebar_name());
        }
        stmt.bindLong(39, value.getReason_receipt_id());
        if (value.getReason_receipt_name() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReason_receipt_name());
        }
        if (value.getDate_of_transfer() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDate_of_transfer());
        }
        if (value.getDeposit_date() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDeposit_date());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRemark());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getExpense_date());
        }
        stmt.bindLong(45, value.getReason_list_id());
        if (value.getReason_name() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getReason_name());
        }
        if (value.getUser_type() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUser_type());
        }
        stmt.bindLong(48, value.getPayer_id());
        if (value.getPayer_name() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getPayer_name());
        }
        if (value.getPayer_pancard() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPayer_pancard());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getFiscal_year());
        }
        if (value.getTvRemark() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTvRemark());
        }
        // The petty cash list is flattened to one string by its converter and stored in column 53.
        // The Gullak and CashBook readers parse it back with stringToPettyCashList of the same
        // converter instance.
        final String _tmp_1;
        _tmp_1 = __typeConvertersPettyCashItem.pettyCashListToString(value.getPetty_cash_items());
        if (_tmp_1 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0, matching the != 0 test the cursor converter uses to read
        // draftDB back.
        _tmp_2 = value.getDraftDB() ? 1 : 0;
        stmt.bindLong(54, _tmp_2);
        stmt.bindLong(55, value.getAutoSwipe1());
        stmt.bindLong(56, value.getAutoSwipe2());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPayment_mode_name());
        }
        stmt.bindLong(58, value.getMenu_id());
        stmt.bindLong(59, value.getDr_account_head());
        stmt.bindLong(60, value.getCr_account_head());
        if (value.getRemark_maker() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getRemark_maker());
        }
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDr_account_head_name());
        }
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCr_account_head_name());
        }
        stmt.bindLong(64, value.getAccount_head_id());
        stmt.bindLong(65, value.getBank_id());
        if (value.getBank_name() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getBank_name());
        }
        stmt.bindLong(67, value.getCashExpenseLimit());
        if (value.getCashinout() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getCashinout());
        }
        if (value.getDr_type() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getDr_type());
        }
        if (value.getCr_type() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getCr_type());
        }
        if (value.getClosing() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getClosing());
        }
        final int _tmp_3;
        // show is stored as 1 or 0, like draftDB, and read back with != 0.
        _tmp_3 = value.getShow() ? 1 : 0;
        stmt.bindLong(72, _tmp_3);
        stmt.bindLong(73, value.getDisplay_net_balance());
        if (value.getMonth() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getMonth());
        }
        // netBalance is a float bound with bindDouble, so it is widened exactly. For example, 0.1f
        // is stored as 0.10000000149011612.
        stmt.bindDouble(75, value.getNetBalance());
        stmt.bindLong(76, value.getFilter_merchant_id());
        if (value.getDr() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getDr());
        }
        if (value.getCr() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getCr());
        }
        if (value.getFilter_branch_id() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getFilter_branch_id());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getCreated_at());
        }
        stmt.bindLong(81, value.getDop_id());
        if (value.getOpen_day_date() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getOpen_day_date());
        }
        if (value.getOpenDayYear() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getOpenDayYear());
        }
        stmt.bindLong(84, value.getMm_received());
        if (value.getTransfer_status() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getTransfer_status());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getUser_name());
        }
        if (value.getClarification_date() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, value.getClarification_date());
        }
        if (value.getRemarks_date() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getRemarks_date());
        }
        if (value.getTransaction_type_name() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getTransaction_type_name());
        }
        stmt.bindLong(90, value.getMain_menu_id());
        if (value.getDate_order() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getDate_order());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getPayment_modes_slug());
        }
        stmt.bindLong(93, value.getDop_amt_id());
        stmt.bindLong(94, value.getAmt_type_id());
        if (value.getDr_cr_amt_flag() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.getDr_cr_amt_flag());
        }
        if (value.getDop_amt_json_data() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getDop_amt_json_data());
        }
        if (value.getStatus_slug() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.getStatus_slug());
        }
        if (value.getItem_title() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, value.getItem_title());
        }
        if (value.getBill_no() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.getBill_no());
        }
        if (value.getBill_date() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.getBill_date());
        }
        stmt.bindLong(101, value.getVoucher_type_id());
        if (value.getVoucher_type() == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindString(102, value.getVoucher_type());
        }
        if (value.getBills_no() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.getBills_no());
        }
        if (value.getBills_date() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, value.getBills_date());
        }
        if (value.getRefund_remark() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getRefund_remark());
        }
        stmt.bindLong(106, value.getOld_cr_head_id());
        if (value.getOld_cr_head_name() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getOld_cr_head_name());
        }
        // The last two head fields close the list at index 109, which must equal the number of
        // placeholders in the SQL above.
        stmt.bindLong(108, value.getOld_dr_head_id());
        if (value.getOld_dr_head_name() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, value.getOld_dr_head_name());
        }
      }
    };
    this.__preparedStmtOfUpdateGullakRunningBal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched by id alone, so no user or merchant check guards this write.
        final String _query = "UPDATE Gullak SET bill_book_balance=? WHERE id=?";
        return _query;
      }
    };
    this.__insertionAdapterOfDayOpenClose = new EntityInsertionAdapter<DayOpenClose>(__db) {
      @Override
      public String createQuery() {
        // Eight columns. id goes through nullif, so 0 asks for a new key and a nonzero id replaces
        // the existing row.
        return "INSERT OR REPLACE INTO `DayOpenClose` (`id`,`merchant_id`,`userId`,`autoSweep`,`parent`,`branchName`,`month`,`date_close_cashbook`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayOpenClose value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getAutoSweep());
        stmt.bindLong(5, value.getParent());
        if (value.getBranchName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBranchName());
        }
        stmt.bindLong(7, value.getMonth());
        final String _tmp;
        // The day list is serialised with the DayOpenClose converter, the same instance its cursor
        // converter uses to parse the column back.
        _tmp = __typeConvertersDayOpenClose.pettyCashListToString(value.getDate_close_cashbook());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.__updateAdapterOfGullak = new EntityDeletionOrUpdateAdapter<Gullak>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE sets all 109 columns, id included, and finds the target through the
        // trailing WHERE id. If the new values collide with a unique key held by a different row,
        // that other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `Gullak` SET `u_id` = ?,`id` = ?,`user_id` = ?,`slug` = ?,`merchant_id` = ?,`merchant_branch_id` = ?,`merchant_name` = ?,`sub_merchant_id` = ?,`sub_branch_id` = ?,`sub_branch` = ?,`sub_branch_auto_sweep` = ?,`amount` = ?,`invoice_file` = ?,`transaction_type` = ?,`payment_mode` = ?,`payment_status` = ?,`receipt_date` = ?,`state_id` = ?,`state` = ?,`city_id` = ?,`city` = ?,`transaction_status` = ?,`transaction_id` = ?,`currentDate` = ?,`date` = ?,`delete` = ?,`edit` = ?,`bill_book_balance` = ?,`receiver_merchant_id` = ?,`receiver_merchant_name` = ?,`receiver_merchant_slug` = ?,`sender_merchant_id` = ?,`sender_merchant_name` = ?,`sender_merchant_slug` = ?,`receiver_rahebar_id` = ?,`receiver_rahebar_name` = ?,`rahebar_id` = ?,`rahebar_name` = ?,`reason_receipt_id` = ?,`reason_receipt_name` = ?,`date_of_transfer` = ?,`deposit_date` = ?,`remark` = ?,`expense_date` = ?,`reason_list_id` = ?,`reason_name` = ?,`user_type` = ?,`payer_id` = ?,`payer_name` = ?,`payer_pancard` = ?,`fiscal_year` = ?,`tvRemark` = ?,`petty_cash_items` = ?,`draftDB` = ?,`autoSwipe1` = ?,`autoSwipe2` = ?,`payment_mode_name` = ?,`menu_id` = ?,`dr_account_head` = ?,`cr_account_head` = ?,`remark_maker` = ?,`dr_account_head_name` = ?,`cr_account_head_name` = ?,`account_head_id` = ?,`bank_id` = ?,`bank_name` = ?,`CashExpenseLimit` = ?,`cashinout` = ?,`dr_type` = ?,`cr_type` = ?,`closing` = ?,`show` = ?,`display_net_balance` = ?,`month` = ?,`netBalance` = ?,`filter_merchant_id` = ?,`Dr` = ?,`Cr` = ?,`filter_branch_id` = ?,`created_at` = ?,`dop_id` = ?,`open_day_date` = ?,`openDayYear` = ?,`mm_received` = ?,`transfer_status` = ?,`user_name` = ?,`clarification_date` = ?,`remarks_date` = ?,`transaction_type_name` = ?,`main_menu_id` = ?,`date_order` = ?,`payment_modes_slug` = ?,`dop_amt_id` = ?,`amt_type_id` = ?,`dr_cr_amt_flag` = ?,`dop_amt_json_data` = ?,`status_slug` = ?,`item_title` = ?,`bill_no` = ?,`bill_date` = ?,`voucher_type_id` = ?,`voucher_type` = ?,`bills_no` = ?,`bills_date` = ?,`refund_remark` = ?,`old_cr_head_id` = ?,`old_cr_head_name` = ?,`old_dr_head_id` = ?,`old_dr_head_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gullak value) {
        // Indices 1 to 109 mirror the insertion adapter's bind order exactly. Only index 110, the
        // WHERE key, is extra.
        stmt.bindLong(1, value.getU_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUser_id());
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        stmt.bindLong(5, value.getMerchant_id());
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMerchant_branch_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchant_name());
        }
        stmt.bindLong(8, value.getSub_merchant_id());
        if (value.getSub_branch_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_branch_id());
        }
        if (value.getSub_branch() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_branch());
        }
        stmt.bindLong(11, value.getSub_branch_auto_sweep());
        if (value.getAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAmount());
        }
        if (value.getInvoice_file() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInvoice_file());
        }
        stmt.bindLong(14, value.getTransaction_type());
        stmt.bindLong(15, value.getPayment_mode());
        if (value.getPayment_status() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayment_status());
        }
        if (value.getReceipt_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReceipt_date());
        }
        stmt.bindLong(18, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getState());
        }
        stmt.bindLong(20, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCity());
        }
        if (value.getTransaction_status() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTransaction_status());
        }
        stmt.bindLong(23, value.getTransaction_id());
        if (value.getCurrentDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrentDate());
        }
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        stmt.bindLong(26, value.getDelete());
        stmt.bindLong(27, value.getEdit());
        if (value.getBill_book_balance() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBill_book_balance());
        }
        stmt.bindLong(29, value.getReceiver_merchant_id());
        if (value.getReceiver_merchant_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getReceiver_merchant_name());
        }
        if (value.getReceiver_merchant_slug() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getReceiver_merchant_slug());
        }
        stmt.bindLong(32, value.getSender_merchant_id());
        if (value.getSender_merchant_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSender_merchant_name());
        }
        if (value.getSender_merchant_slug() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSender_merchant_slug());
        }
        stmt.bindLong(35, value.getReceiver_rahebar_id());
        if (value.getReceiver_rahebar_name() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getReceiver_rahebar_name());
        }
        stmt.bindLong(37, value.getRahebar_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRahebar_name());
        }
        stmt.bindLong(39, value.getReason_receipt_id());
        if (value.getReason_receipt_name() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReason_receipt_name());
        }
        if (value.getDate_of_transfer() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDate_of_transfer());
        }
        if (value.getDeposit_date() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDeposit_date());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRemark());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getExpense_date());
        }
        stmt.bindLong(45, value.getReason_list_id());
        if (value.getReason_name() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getReason_name());
        }
        if (value.getUser_type() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUser_type());
        }
        stmt.bindLong(48, value.getPayer_id());
        if (value.getPayer_name() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getPayer_name());
        }
        if (value.getPayer_pancard() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPayer_pancard());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getFiscal_year());
        }
        if (value.getTvRemark() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTvRemark());
        }
        final String _tmp_1;
        _tmp_1 = __typeConvertersPettyCashItem.pettyCashListToString(value.getPetty_cash_items());
        if (_tmp_1 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getDraftDB() ? 1 : 0;
        stmt.bindLong(54, _tmp_2);
        stmt.bindLong(55, value.getAutoSwipe1());
        stmt.bindLong(56, value.getAutoSwipe2());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPayment_mode_name());
        }
        stmt.bindLong(58, value.getMenu_id());
        stmt.bindLong(59, value.getDr_account_head());
        stmt.bindLong(60, value.getCr_account_head());
        if (value.getRemark_maker() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getRemark_maker());
        }
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDr_account_head_name());
        }
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCr_account_head_name());
        }
        stmt.bindLong(64, value.getAccount_head_id());
        stmt.bindLong(65, value.getBank_id());
        if (value.getBank_name() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getBank_name());
        }
        stmt.bindLong(67, value.getCashExpenseLimit());
        if (value.getCashinout() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getCashinout());
        }
        if (value.getDr_type() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getDr_type());
        }
        if (value.getCr_type() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getCr_type());
        }
        if (value.getClosing() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getClosing());
        }
        final int _tmp_3;
        _tmp_3 = value.getShow() ? 1 : 0;
        stmt.bindLong(72, _tmp_3);
        stmt.bindLong(73, value.getDisplay_net_balance());
        if (value.getMonth() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getMonth());
        }
        stmt.bindDouble(75, value.getNetBalance());
        stmt.bindLong(76, value.getFilter_merchant_id());
        if (value.getDr() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getDr());
        }
        if (value.getCr() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getCr());
        }
        if (value.getFilter_branch_id() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getFilter_branch_id());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getCreated_at());
        }
        stmt.bindLong(81, value.getDop_id());
        if (value.getOpen_day_date() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getOpen_day_date());
        }
        if (value.getOpenDayYear() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getOpenDayYear());
        }
        stmt.bindLong(84, value.getMm_received());
        if (value.getTransfer_status() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getTransfer_status());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getUser_name());
        }
        if (value.getClarification_date() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, value.getClarification_date());
        }
        if (value.getRemarks_date() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getRemarks_date());
        }
        if (value.getTransaction_type_name() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getTransaction_type_name());
        }
        stmt.bindLong(90, value.getMain_menu_id());
        if (value.getDate_order() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getDate_order());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getPayment_modes_slug());
        }
        stmt.bindLong(93, value.getDop_amt_id());
        stmt.bindLong(94, value.getAmt_type_id());
        if (value.getDr_cr_amt_flag() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.getDr_cr_amt_flag());
        }
        if (value.getDop_amt_json_data() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getDop_amt_json_data());
        }
        if (value.getStatus_slug() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.getStatus_slug());
        }
        if (value.getItem_title() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, value.getItem_title());
        }
        if (value.getBill_no() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.getBill_no());
        }
        if (value.getBill_date() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.getBill_date());
        }
        stmt.bindLong(101, value.getVoucher_type_id());
        if (value.getVoucher_type() == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindString(102, value.getVoucher_type());
        }
        if (value.getBills_no() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.getBills_no());
        }
        if (value.getBills_date() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, value.getBills_date());
        }
        if (value.getRefund_remark() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getRefund_remark());
        }
        stmt.bindLong(106, value.getOld_cr_head_id());
        if (value.getOld_cr_head_name() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getOld_cr_head_name());
        }
        stmt.bindLong(108, value.getOld_dr_head_id());
        if (value.getOld_dr_head_name() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, value.getOld_dr_head_name());
        }
        // Index 110 is the WHERE id and uses the same getter as index 2, so the row is rewritten
        // in place. A Gullak whose id is not in the table changes nothing and raises no error.
        stmt.bindLong(110, value.getId());
      }
    };
    this.__insertionAdapterOfCashBookOfflineOpenClose = new EntityInsertionAdapter<CashBookOfflineOpenClose>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: if the id already exists the insert throws. Because the calling
        // transaction is then never marked successful, the whole batch is rolled back, not just
        // the failing row.
        return "INSERT OR ABORT INTO `CashBookOfflineOpenClose` (`id`,`merchant_id`,`userId`,`FY_month`,`year_month`,`fiscal_year`,`Draft_opening_cash_balance_Sys`,`Draft_closing_cash_balance_sys`,`Opening_cash_balance_Sys`,`Closing_cash_balance_sys`,`date_close_cashbook`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBookOfflineOpenClose value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getUserId());
        if (value.getFY_month() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFY_month());
        }
        if (value.getYear_month() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYear_month());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFiscal_year());
        }
        // The four balance fields are floats widened to double by bindDouble. The cursor converter
        // reads them back with getFloat.
        stmt.bindDouble(7, value.getDraft_opening_cash_balance_Sys());
        stmt.bindDouble(8, value.getDraft_closing_cash_balance_sys());
        stmt.bindDouble(9, value.getOpening_cash_balance_Sys());
        stmt.bindDouble(10, value.getClosing_cash_balance_sys());
        final String _tmp;
        // The list is stored with the DateClose converter. Its stringToDayOfMonthList reads the
        // text back in the CashBookOfflineOpenClose cursor converter.
        _tmp = __typeConvertersDateClose.DayOfMonthListToString(value.getDate_close_cashbook());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
      }
    };
    this.__deletionAdapterOfGullak = new EntityDeletionOrUpdateAdapter<Gullak>(__db) {
      @Override
      public String createQuery() {
        // Deletion is by id alone. A Gullak whose id is absent deletes nothing.
        return "DELETE FROM `Gullak` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gullak value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateGullak = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Thirty SET columns plus user_id and id in the WHERE give 32 placeholders, which
        // updateGullak binds in exactly this order.
        final String _query = "UPDATE Gullak SET remark=?,tvRemark=?,amount=?,invoice_file=?,transaction_id=?,transaction_status=?,status_slug=?,bill_book_balance=?,receiver_rahebar_id=?,receiver_rahebar_name=?,rahebar_id=?,rahebar_name=?,reason_list_id=?,reason_name=?,payer_id=?,payer_name=?,petty_cash_items=?,payment_modes_slug=?,dr_account_head=?,cr_account_head=?,dr_account_head_name=?,cr_account_head_name=?,account_head_id=?,dr_type=?,cr_type=?,closing=?,clarification_date=?,remarks_date=?,payment_mode_name=?,payment_mode=? WHERE user_id=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both user_id and id must match, so a remark cannot land on another user's row even when
        // the id is known.
        final String _query = "UPDATE Gullak SET remark=? WHERE user_id=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransactionOrderBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Gullak SET bill_book_balance=? WHERE user_id=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransactionOrderByPush = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Note the SET order: tvRemark takes the first placeholder and remark the second.
        // updateTransactionOrderByPush binds its clarification argument to that first slot.
        final String _query = "UPDATE Gullak SET tvRemark=?,remark=? WHERE id=? AND transaction_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGullakData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of Gullak is removed.
        final String _query = "DELETE FROM Gullak";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCashBookOpenClose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The year_month string must equal the stored value exactly, since the comparison is plain
        // equality on text.
        final String _query = "UPDATE CashBookOfflineOpenClose SET Closing_cash_balance_sys=? WHERE year_month=? AND userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // currentDate is compared as stored text, so the caller must pass the same date format the
        // rows were saved with.
        final String _query = "DELETE FROM Gullak WHERE user_id=? AND status_slug=? AND currentDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftDataParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Gullak WHERE merchant_id=? AND sub_merchant_id=? AND status_slug=? AND open_day_date=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftDataSub = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Gullak WHERE merchant_id=? AND sub_merchant_id=? AND status_slug=? AND open_day_date=?";
        return _query;
      }
    };
    this.__insertionAdapterOfMerchantDayCashIO = new EntityInsertionAdapter<MerchantDayCashIO>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns. day_total is bound as text even though getMerchantCashDayIODayTotal
        // sums it, so it should hold a numeric string.
        return "INSERT OR ABORT INTO `MerchantDayCashIO` (`id`,`userId`,`merchant_id`,`day_book_date`,`opening_net_balance`,`closing_net_balance`,`opening_draft_net_balance`,`closing_draft_net_balance`,`year_month`,`fiscal_year`,`FY_month`,`day_close`,`day_total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MerchantDayCashIO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getMerchant_id());
        if (value.getDay_book_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay_book_date());
        }
        stmt.bindDouble(5, value.getOpening_net_balance());
        stmt.bindDouble(6, value.getClosing_net_balance());
        stmt.bindDouble(7, value.getOpening_draft_net_balance());
        stmt.bindDouble(8, value.getClosing_draft_net_balance());
        if (value.getYear_month() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYear_month());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFiscal_year());
        }
        if (value.getFY_month() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFY_month());
        }
        // day_close is an int column bound directly.
        stmt.bindLong(12, value.getDay_close());
        if (value.getDay_total() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDay_total());
        }
      }
    };
    this.__deletionAdapterOfDayOpenClose = new EntityDeletionOrUpdateAdapter<DayOpenClose>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DayOpenClose` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayOpenClose value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDayOpenClose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match has no month filter, so every DayOpenClose row of that user and merchant gets
        // the same list.
        final String _query = "UPDATE DayOpenClose SET date_close_cashbook=? WHERE userId=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDayCloseDayBookOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: the list, then year_month, userId and merchant_id.
        final String _query = "UPDATE CashBookOfflineOpenClose SET date_close_cashbook=? WHERE year_month=? AND userId=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClosingBalDraftDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the draft closing balance; the non-draft closing_net_balance is left
        // untouched.
        final String _query = "UPDATE MerchantDayCashIO SET closing_draft_net_balance=? WHERE merchant_id=? AND userId=? AND year_month=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClosingBalDraftDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MerchantDayCashIO SET closing_draft_net_balance=? WHERE merchant_id=? AND userId=? AND year_month=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVoucherType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched by user_id alone, removing all voucher types of that user.
        final String _query = "DELETE FROM VoucherType WHERE user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Messages";
        return _query;
      }
    };
    this.__insertionAdapterOfVoucherType = new EntityInsertionAdapter<VoucherType>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif like the other auto-keyed adapters, and ABORT makes a
        // duplicate id fail the whole insertVoucher batch.
        return "INSERT OR ABORT INTO `VoucherType` (`id`,`user_id`,`voucher_type_id`,`voucher_type`,`status`,`isClickVoucher`,`main_menu_id`,`dop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherType value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getVoucher_type_id());
        if (value.getVoucher_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVoucher_type());
        }
        stmt.bindLong(5, value.getStatus());
        final int _tmp;
        // isClickVoucher is stored as 1 or 0; getVoucherType turns it back into a boolean with !=
        // 0.
        _tmp = value.isClickVoucher() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getMain_menu_id());
        final String _tmp_1;
        // The DOP list goes through the Dop converter, whose stringToPettyCashList in
        // getVoucherType parses it back.
        _tmp_1 = __typeConvertersDop.pettyCashListToString(value.getDop());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfHelpData = new EntityInsertionAdapter<HelpData>(__db) {
      @Override
      public String createQuery() {
        // Four columns. The help strings may each be NULL.
        return "INSERT OR ABORT INTO `HelpData` (`id`,`role_help`,`help`,`contact_help`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelpData value) {
        stmt.bindLong(1, value.getId());
        if (value.getRole_help() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRole_help());
        }
        if (value.getHelp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHelp());
        }
        if (value.getContact_help() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContact_help());
        }
      }
    };
    this.__preparedStmtOfUpdateHelp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HelpData SET help=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHelpRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HelpData SET role_help=?";
        return _query;
      }
    };
    this.__insertionAdapterOfOpeningClosingBranchYearMonth = new EntityInsertionAdapter<OpeningClosingBranchYearMonth>(__db) {
      @Override
      public String createQuery() {
        // id is not wrapped in nullif, so the caller's id is stored as is. An id already present
        // replaces that row, and two objects with the same id leave only the last one.
        return "INSERT OR REPLACE INTO `OpeningClosingBranchYearMonth` (`id`,`user_id`,`merchantId`,`yearMonth`,`openingBal`,`closingBal`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpeningClosingBranchYearMonth value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getMerchantId());
        if (value.getYearMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYearMonth());
        }
        if (value.getOpeningBal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOpeningBal());
        }
        if (value.getClosingBal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClosingBal());
        }
      }
    };
    this.__insertionAdapterOfMessages = new EntityInsertionAdapter<Messages>(__db) {
      @Override
      public String createQuery() {
        // REPLACE with nullif on id: id 0 yields a new message row, and any other id overwrites
        // that message.
        return "INSERT OR REPLACE INTO `Messages` (`id`,`language_id`,`unique_number`,`message_type`,`message_type_name`,`message_type_icon`,`keyword`,`value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Messages value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLanguage_id());
        stmt.bindLong(3, value.getUnique_number());
        stmt.bindLong(4, value.getMessage_type());
        if (value.getMessage_type_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage_type_name());
        }
        if (value.getMessage_type_icon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage_type_icon());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyword());
        }
        if (value.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue());
        }
      }
    };
    this.__preparedStmtOfUpdateIBDateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // date_order and invoice_file change together. All three of id, user_id and merchant_id
        // must match.
        final String _query = "UPDATE Gullak SET date_order=?,invoice_file=? WHERE id=? AND user_id=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIBAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Gullak SET amount=? WHERE id=? AND user_id=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIBDr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Gullak SET Dr=? WHERE id=? AND user_id=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIBCr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Gullak SET Cr=? WHERE id=? AND user_id=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMerchantCashIO = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This clears the offline cash book rows of a user, by userId.
        final String _query = "DELETE FROM CashBookOfflineOpenClose WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMerchantDayCashIO = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MerchantDayCashIO WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMerchantDayCashIOOfDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three-way match, so only one day of one merchant is cleared for the user.
        final String _query = "DELETE FROM MerchantDayCashIO WHERE userId=? AND merchant_id=? AND day_book_date=?";
        return _query;
      }
    };
    this.__insertionAdapterOfCashBookOfflineOpenClose_1 = new EntityInsertionAdapter<CashBookOfflineOpenClose>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the ABORT adapter above; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `CashBookOfflineOpenClose` (`id`,`merchant_id`,`userId`,`FY_month`,`year_month`,`fiscal_year`,`Draft_opening_cash_balance_Sys`,`Draft_closing_cash_balance_sys`,`Opening_cash_balance_Sys`,`Closing_cash_balance_sys`,`date_close_cashbook`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBookOfflineOpenClose value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getUserId());
        if (value.getFY_month() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFY_month());
        }
        if (value.getYear_month() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYear_month());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFiscal_year());
        }
        stmt.bindDouble(7, value.getDraft_opening_cash_balance_Sys());
        stmt.bindDouble(8, value.getDraft_closing_cash_balance_sys());
        stmt.bindDouble(9, value.getOpening_cash_balance_Sys());
        stmt.bindDouble(10, value.getClosing_cash_balance_sys());
        final String _tmp;
        _tmp = __typeConvertersDateClose.DayOfMonthListToString(value.getDate_close_cashbook());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteDayOpen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All DayOpenClose rows of the user go, whatever merchant or month they belong to.
        final String _query = "DELETE FROM DayOpenClose WHERE userId=?";
        return _query;
      }
    };
  }

  // Inserts or replaces each Gullak inside one transaction and returns their row ids in argument
  // order. If any insert throws, the finally block ends the transaction without it being marked
  // successful, so none of the rows are kept. An empty call returns an empty list.
  @Override
  public List<Long> insertGullakData(final Gullak... gullak) {
    // Room's guard against a blocking call from a coroutine that carries a suspending
    // transaction's context while this thread is outside it. It throws rather than touch the
    // database then.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGullak.insertAndReturnIdsList(gullak);
      // Marked successful only after every row went in. endTransaction in finally then commits, or
      // rolls back when this line was never reached.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes billBookBalance to the Gullak row whose id is orderId; a null balance stores NULL. The
  // match is on id alone.
  @Override
  public void updateGullakRunningBal(final int userId, final int merchantId, final String billBookBalance, final int orderId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when no other caller holds it. The release
    // in finally returns it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGullakRunningBal.acquire();
    int _argIndex = 1;
    if (billBookBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billBookBalance);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement is returned even when
      // the update throws.
      __preparedStmtOfUpdateGullakRunningBal.release(_stmt);
    }
  }

  // Inserts or replaces the DayOpenClose rows in one transaction and returns their row ids in
  // order. A throw from any row rolls the whole batch back.
  @Override
  public List<Long> insertDayOpenClose(final DayOpenClose... arrDayOpenClose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDayOpenClose.insertAndReturnIdsList(arrDayOpenClose);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All Gullak rows of one user_id. There is no ORDER BY, so the list order is whatever SQLite
  // returns.
  @Override
  public List<Gullak> getGullak(final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=?";
    // acquire takes the SQL and its placeholder count, here 1, which must match the question
    // marks. The query object comes from a pool and goes back through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal. The cursor stays open until finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, so it never grows while rows are added.
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        // Each row is built by the shared Gullak converter, which maps columns by name rather than
        // by position.
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every Gullak row of every user, in no set order.
  @Override
  public List<Gullak> getGullakList() {
    final String _sql = "SELECT * FROM Gullak";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches merchant_id only, so rows of every user for that merchant come back, in no set order.
  @Override
  public List<DayOpenClose> getDayOpenCloseByMerchant(final int userId, final int merchantId) {
    final String _sql = "SELECT * FROM DayOpenClose WHERE merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DayOpenClose> _result = new ArrayList<DayOpenClose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DayOpenClose _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityDayOpenClose(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // month is an int column compared with the int argument; passing 3, for example, matches the
  // rows stored with month 3. Only merchant_id and month narrow the result.
  @Override
  public List<DayOpenClose> getDayOpenCloseByMerchant(final int userId, final int merchantId, final int month) {
    final String _sql = "SELECT * FROM DayOpenClose WHERE merchant_id=? AND month=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DayOpenClose> _result = new ArrayList<DayOpenClose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DayOpenClose _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityDayOpenClose(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user and merchant across all months. The serialised day list of each row is parsed
  // by the DayOpenClose converter.
  @Override
  public List<DayOpenClose> getOpenCloseDayBookDate(final int userId, final int merchantId) {
    final String _sql = "SELECT * FROM DayOpenClose WHERE userId=? AND merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DayOpenClose> _result = new ArrayList<DayOpenClose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DayOpenClose _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityDayOpenClose(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites each passed Gullak by id in one transaction. Objects whose id is absent are skipped
  // without error, and the changed-row count that handleMultiple returns is dropped.
  @Override
  public void updateGullakData(final Gullak... gullak) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGullak.handleMultiple(gullak);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // At most one row can come back, since id is the key the update and deletion adapters also match
  // on. The list is empty when no row has that id or the row belongs to another user_id.
  @Override
  public List<Gullak> getGullakById(final int id, final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE id=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user with the given status_slug. A null slug is bound as NULL, and status_slug =
  // NULL is never true, so null yields an empty list.
  @Override
  public List<Gullak> getOpenDateGullakData(final int userId, final String transactionSlug) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND status_slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same status filter as above, scoped to a merchant and sub-merchant pair instead of a user.
  @Override
  public List<Gullak> getOpenDateGullakDataParent(final int merchantId, final int subMerchantId, final String transactionSlug) {
    final String _sql = "SELECT * FROM Gullak WHERE merchant_id=? AND sub_merchant_id=? AND status_slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Scoped to sub_merchant_id only, so rows of every parent merchant and every user under that
  // sub-merchant are included.
  @Override
  public List<Gullak> getOpenDateGullakDataSub(final int subMerchantId, final String transactionSlug) {
    final String _sql = "SELECT * FROM Gullak WHERE sub_merchant_id=? AND status_slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 2;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user and merchant on one open_day_date whose status_slug equals any of the three
  // given values, lowest id first. A null in one slot matches nothing for that slot; ('draft',
  // null, 'rejected'), for example, still returns draft and rejected rows.
  @Override
  public List<Gullak> getGullakByDateOrder(final int userId, final int merchantId, final String formEntryDate, final String draftId, final String pending, final String rejected, final int draftOfflineId, final int autoSweepe) {
    // Six placeholders, bound in SQL order: user, merchant, date, then the three status values.
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND open_day_date=? AND (status_slug=? OR status_slug=? OR status_slug=?) ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    if (formEntryDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formEntryDate);
    }
    _argIndex = 4;
    if (draftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, draftId);
    }
    _argIndex = 5;
    if (pending == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pending);
    }
    _argIndex = 6;
    if (rejected == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rejected);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the offline cash book rows with ABORT semantics in one transaction. A row whose id
  // already exists throws, and the whole batch is rolled back; use insertCashBookOpenCloseList to
  // overwrite instead.
  @Override
  public List<Long> insertCashBookOpenClose(final CashBookOfflineOpenClose... cashBookOflineOpenClose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCashBookOfflineOpenClose.insertAndReturnIdsList(cashBookOflineOpenClose);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All offline cash book rows of one merchant and user. The date_close_cashbook text of each is
  // parsed by the DateClose converter.
  @Override
  public List<CashBookOfflineOpenClose> getDayOpenCloseByMerchantOffline(final int merchantId, final int userId) {
    final String _sql = "SELECT * FROM CashBookOfflineOpenClose WHERE merchant_id=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBookOfflineOpenClose> _result = new ArrayList<CashBookOfflineOpenClose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBookOfflineOpenClose _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBookOfflineOpenClose(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user whose status_slug is any of three values and whose draftDB was stored as 0,
  // that is false. They are ordered by date_order compared as stored text, so the format of that
  // column decides the sequence.
  @Override
  public List<Gullak> getGullakById(final String draftId, final int draftOfflineId, final String rejected, final String pending, final int userId) {
    // The placeholders run draftId, rejected, pending, user, which differs from the parameter
    // order of the method.
    final String _sql = "SELECT * FROM Gullak WHERE (status_slug=? OR status_slug=? OR status_slug=?) AND draftDB=0 AND user_id=? ORDER BY date_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (draftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, draftId);
    }
    _argIndex = 2;
    if (rejected == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rejected);
    }
    _argIndex = 3;
    if (pending == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pending);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // slug!='opening_balance' also drops rows whose slug is NULL, because the comparison is then
  // NULL rather than true. The result is ordered by date_order text ascending.
  @Override
  public List<Gullak> getGullakByTransactionId(final int transactionId, final int userId, final String fiscalYear) {
    final String _sql = "SELECT * FROM Gullak WHERE transaction_id=? AND user_id=? AND fiscal_year=? AND slug!='opening_balance' ORDER BY date_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes each passed Gullak by id in one transaction. Ids that are not present are skipped
  // silently.
  @Override
  public void deleteGullakData(final Gullak... gullak) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGullak.handleMultiple(gullak);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row with this id, whatever its user. The list is empty or has one element.
  @Override
  public List<Gullak> getGullakByOrderId(final int orderId) {
    final String _sql = "SELECT * FROM Gullak WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as getGullakByOrderId.
  @Override
  public List<Gullak> getGullakByOrderIdChecker(final int orderId) {
    final String _sql = "SELECT * FROM Gullak WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Each argument fills the SET column of the same position, so the mapping is positional, not by
  // name: clarification goes to tvRemark, transactionName to transaction_status and
  // transactionSlug to status_slug. The row must match both userId and orderId. The return value
  // is the changed-row count, 0 when nothing matched.
  @Override
  public int updateGullak(final int userId, final int orderId, final String remark, final String clarification, final String amount, final String invoiceFile, final int transactionId, final String transactionName, final String transactionSlug, final String billBookBal, final int recieverRahebarId, final String recieverRahebarName, final int rahebarId, final String rahebarName, final int reasonListId, final String reasonName, final int payerId, final String payerName, final ArrayList<PettyCashItem> pettyCashItem, final String paymentModeSlug, final int drAccountHead, final int crAccountHead, final String drAccountHeadName, final String crAccountHeadName, final int accountHeadId, final String drType, final String crType, final String closing, final String clarificationDate, final String remarkDate, final String paymentModeName, final int paymentModeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGullak.acquire();
    int _argIndex = 1;
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    if (clarification == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clarification);
    }
    _argIndex = 3;
    if (amount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, amount);
    }
    _argIndex = 4;
    if (invoiceFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invoiceFile);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, transactionId);
    _argIndex = 6;
    if (transactionName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionName);
    }
    _argIndex = 7;
    if (transactionSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 8;
    if (billBookBal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billBookBal);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, recieverRahebarId);
    _argIndex = 10;
    if (recieverRahebarName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recieverRahebarName);
    }
    _argIndex = 11;
    _stmt.bindLong(_argIndex, rahebarId);
    _argIndex = 12;
    if (rahebarName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rahebarName);
    }
    _argIndex = 13;
    _stmt.bindLong(_argIndex, reasonListId);
    _argIndex = 14;
    if (reasonName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reasonName);
    }
    _argIndex = 15;
    _stmt.bindLong(_argIndex, payerId);
    _argIndex = 16;
    if (payerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, payerName);
    }
    _argIndex = 17;
    final String _tmp_pettyCashItem;
    // The petty cash list becomes one string through the same converter the Gullak adapters use,
    // so getters read it back in the same shape. A null result binds NULL.
    _tmp_pettyCashItem = __typeConvertersPettyCashItem.pettyCashListToString(pettyCashItem);
    if (_tmp_pettyCashItem == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_pettyCashItem);
    }
    _argIndex = 18;
    if (paymentModeSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentModeSlug);
    }
    _argIndex = 19;
    _stmt.bindLong(_argIndex, drAccountHead);
    _argIndex = 20;
    _stmt.bindLong(_argIndex, crAccountHead);
    _argIndex = 21;
    if (drAccountHeadName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, drAccountHeadName);
    }
    _argIndex = 22;
    if (crAccountHeadName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, crAccountHeadName);
    }
    _argIndex = 23;
    _stmt.bindLong(_argIndex, accountHeadId);
    _argIndex = 24;
    if (drType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, drType);
    }
    _argIndex = 25;
    if (crType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, crType);
    }
    _argIndex = 26;
    if (closing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, closing);
    }
    _argIndex = 27;
    if (clarificationDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clarificationDate);
    }
    _argIndex = 28;
    if (remarkDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remarkDate);
    }
    _argIndex = 29;
    if (paymentModeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentModeName);
    }
    _argIndex = 30;
    // paymentModeId fills payment_mode, the thirtieth SET column; indices 31 and 32 are the WHERE
    // values.
    _stmt.bindLong(_argIndex, paymentModeId);
    _argIndex = 31;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 32;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, and that count becomes the
      // method's result after the commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGullak.release(_stmt);
    }
  }

  // Sets remark on the row matched by userId and orderId and returns the number of rows changed: 1
  // on a match, 0 otherwise.
  @Override
  public int updateRemark(final int userId, final String remark, final int orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemark.acquire();
    int _argIndex = 1;
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemark.release(_stmt);
    }
  }

  // Writes billBookBalance on the row matched by userId and orderId and returns the changed-row
  // count. merchantId does not take part in the match.
  @Override
  public int updateTransactionOrderBy(final int userId, final int merchantId, final int orderId, final String billBookBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransactionOrderBy.acquire();
    int _argIndex = 1;
    if (billBookBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billBookBalance);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransactionOrderBy.release(_stmt);
    }
  }

  // Writes clarification to tvRemark and remark to remark on the row whose id is orderId and whose
  // transaction_id is transactionId. It returns the changed-row count. userId and merchantId are
  // not part of the match.
  @Override
  public int updateTransactionOrderByPush(final int userId, final int merchantId, final int orderId, final String remark, final String clarification, final int transactionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransactionOrderByPush.acquire();
    int _argIndex = 1;
    if (clarification == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clarification);
    }
    _argIndex = 2;
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, transactionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransactionOrderByPush.release(_stmt);
    }
  }

  // Removes every Gullak row. The statement has no parameter, so the userId argument does not
  // narrow it.
  @Override
  public void deleteAllGullakData(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGullakData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGullakData.release(_stmt);
    }
  }

  // Stores a float closing balance widened to double. 1250.75f, for example, is exact in binary
  // and is stored as 1250.75, while 0.1f is stored as 0.10000000149011612. Rows of every merchant
  // of that user in that year_month are updated.
  @Override
  public void updateCashBookOpenClose(final float closingBalance, final String monthYear, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashBookOpenClose.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, closingBalance);
    _argIndex = 2;
    if (monthYear == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, monthYear);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashBookOpenClose.release(_stmt);
    }
  }

  // Rows of one user, one slug, one parent merchant and one sub-merchant, lowest id first. A null
  // slug matches nothing.
  @Override
  public List<Gullak> getGullakByTransactionNBranchId(final int userId, final String slug, final int parentBranchId, final int subBranchId, final boolean draftDB, final int draftId, final int draftOfflineId) {
    // Four placeholders. The boolean and draft arguments of the method are not bound into this
    // query.
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND slug=? AND merchant_id=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, subBranchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // (slug=? OR slug=?) matches either value. Passing the same string twice behaves like the
  // single-slug overload, and a null in one slot leaves only the other slot active.
  @Override
  public List<Gullak> getGullakByTransactionNBranchId(final int userId, final String slugGullak, final String slugReceipts, final int parentBranchId, final int subBranchId, final boolean draftDB, final int draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND (slug=? OR slug=?) AND merchant_id=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 3;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, subBranchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // branchId is compared with sub_merchant_id. Rows of the user with that slug under any parent
  // merchant are returned, lowest id first.
  @Override
  public List<Gullak> getIBByTransactionNBranchId(final int userId, final String slug, final int branchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND slug=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, branchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user and parent merchant with the given slug, across all sub-merchants, lowest id
  // first.
  @Override
  public List<Gullak> getGullakByTransactionNParentBranchId(final String slug, final int userId, final int merchantId, final boolean draftDB) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND user_id=? AND merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, merchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getIBByTransactionNBranchId but without any user filter, so rows of every user under that
  // sub-merchant are included.
  @Override
  public List<Gullak> getIBByTransactionNBranchIdNonMaker(final String slug, final int branchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Slug, parent and sub-merchant filter with no user restriction, lowest id first.
  @Override
  public List<Gullak> getGullakByTransactionNBranchIdNonMaker(final String slug, final int parentBranchId, final int subBranchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND merchant_id=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subBranchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two-slug version of the query above, with no user restriction.
  @Override
  public List<Gullak> getGullakByTransactionNBranchIdNonMaker(final String slugGullak, final String slugReceipts, final int parentBranchId, final int subBranchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE (slug=? OR slug=?) AND merchant_id=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 2;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, subBranchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the CashBook table, not Gullak, filtering on transaction_type_slug, the two merchant
  // ids, the date column and userId. Each row is built by the CashBook converter.
  @Override
  public List<CashBook> getGullakByTransactionNBranchIdNonMakerDayBookCashbook(final String date, final String slug, final int parentBranchId, final int subBranchId, final int userId) {
    // date is compared by text equality, so it must match the stored format exactly. A null date
    // returns nothing.
    final String _sql = "SELECT * FROM CashBook WHERE transaction_type_slug=? AND merchant_id=? AND sub_merchant_id=? AND date=? AND userId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subBranchId);
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two-slug version of the CashBook day query; six placeholders with the two slugs first and
  // userId last.
  @Override
  public List<CashBook> getGullakByTransactionNBranchIdNonMakerDayBookCashbook(final String date, final String slugGullak, final String slugReceipts, final int parentBranchId, final int subBranchId, final int userId) {
    final String _sql = "SELECT * FROM CashBook WHERE (transaction_type_slug=? OR transaction_type_slug=?) AND merchant_id=? AND sub_merchant_id=? AND date=? AND userId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 2;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, subBranchId);
    _argIndex = 5;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gullak rows of one slug, merchant pair and open_day_date, lowest id first, with no user
  // filter.
  @Override
  public List<Gullak> getGullakByTransactionNBranchIdNonMakerDayBook(final String date, final String slug, final int parentBranchId, final int subBranchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND merchant_id=? AND sub_merchant_id=? AND open_day_date=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subBranchId);
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Either of two slugs on one open_day_date for a merchant pair. A null slug disables its slot
  // only.
  @Override
  public List<Gullak> getGullakByTransactionNBranchIdNonMakerDayBook(final String date, final String slugGullak, final String slugReceipts, final int parentBranchId, final int subBranchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE (slug=? OR slug=?) AND merchant_id=? AND sub_merchant_id=? AND open_day_date=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 2;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, subBranchId);
    _argIndex = 5;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user and merchant for a transaction_id and fiscal_year, excluding opening balance
  // entries and the two rejected statuses. NOT LIKE ignores ASCII case and treats '_' as any
  // single character, so slugs such as 'Opening_Balance' or 'opening balance' are excluded too. A
  // NULL slug or status_slug also drops the row, since each test then yields NULL.
  @Override
  public List<Gullak> getGullakByTransactionNParentBranchIdBoth(final int transactionId, final int userId, final int merchantId, final boolean draftDB, final String fiscalYear) {
    // Four placeholders; the draftDB argument is not bound into the query.
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND transaction_id=? AND slug NOT LIKE 'opening_balance' AND fiscal_year=? AND status_slug!='rejected' AND status_slug!='checker_rejected' ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 4;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as getGullakByTransactionNParentBranchIdBoth, but ordered by date_order text
  // ascending instead of by id.
  @Override
  public List<Gullak> getGullakByTransactionNParentBranchIdBothHome(final int transactionId, final int userId, final int merchantId, final boolean draftDB, final String fiscalYear) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND transaction_id=? AND slug NOT LIKE 'opening_balance' AND fiscal_year=? AND status_slug!='rejected' AND status_slug!='checker_rejected' ORDER BY date_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 4;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The sub-merchant version with no user filter, ordered by date_order. A null fiscalYear matches
  // nothing, since fiscal_year = NULL is never true.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdBoth(final int transactionId, final int subMerchantId, final boolean draftDB, final String fiscalYear) {
    final String _sql = "SELECT * FROM Gullak WHERE sub_merchant_id=? AND transaction_id=? AND slug NOT LIKE 'opening_balance' AND fiscal_year=? AND status_slug!='rejected' AND status_slug!='checker_rejected' ORDER BY date_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 3;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The sub-merchant version restricted to one user, ordered by date_order text ascending.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdBothHome(final int transactionId, final int userId, final int subMerchantId, final boolean draftDB, final String fiscalYear) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND sub_merchant_id=? AND transaction_id=? AND slug NOT LIKE 'opening_balance' AND fiscal_year=? AND status_slug!='rejected' AND status_slug!='checker_rejected' ORDER BY date_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 4;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the openDayYear column using the openDayDate argument, not on open_day_date. The
  // caller must therefore pass a value in the form openDayYear is stored in. The results are
  // ordered by id.
  @Override
  public List<Gullak> getGullakByTransactionNParentBranchIdBothNonMaker(final int transactionId, final int merchantId, final boolean draftDB, final String openDayDate) {
    final String _sql = "SELECT * FROM Gullak WHERE transaction_id=? AND merchant_id=? AND openDayYear=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    if (openDayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openDayDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of a transaction and merchant whose open_day_date lies in the current month of SQLite's
  // clock, which is UTC. For a 30-day month the bounds are the first and the thirtieth of that
  // month.
  @Override
  public List<Gullak> getGullakByTransactionNParentBranchIdBothNonMakerForMonth(final int transactionId, final int merchantId, final boolean draftDB) {
    // BETWEEN compares text. open_day_date must be stored as YYYY-MM-DD for the range to hold, and
    // a value with a time appended on the last day sorts above the upper bound and is left out.
    final String _sql = "SELECT * FROM Gullak WHERE transaction_id=? AND merchant_id=? AND open_day_date BETWEEN date('now','start of month') AND date('now','start of month','+1 month','-1 day') ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The sub-merchant version of the openDayYear filter, ordered by id.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdBothNonMaker(final int transactionId, final int subMerchantId, final boolean draftDB, final String openDayDate) {
    final String _sql = "SELECT * FROM Gullak WHERE transaction_id=? AND sub_merchant_id=? AND openDayYear=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    if (openDayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openDayDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The sub-merchant version of the current-UTC-month window, with the same YYYY-MM-DD requirement
  // on open_day_date.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdBothNonMakerForMonth(final int transactionId, final int subMerchantId, final boolean draftDB) {
    final String _sql = "SELECT * FROM Gullak WHERE transaction_id=? AND sub_merchant_id=? AND open_day_date BETWEEN date('now','start of month') AND date('now','start of month','+1 month','-1 day') ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user and slug under a sub-merchant, lowest id first; the same SQL as
  // getIBByTransactionNBranchId.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchId(final int userId, final String slug, final int branchId, final boolean draftDB, final int draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND slug=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, branchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two-slug version for one user and sub-merchant.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchId(final int userId, final String slugGullak, final String slugReceipts, final int branchId, final boolean draftDB, final int draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND (slug=? OR slug=?) AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 3;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, branchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Slug and sub-merchant filter with no user restriction.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdNonMaker(final String slug, final int branchId, final boolean draftDB, final int draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two-slug, sub-merchant filter with no user restriction, lowest id first.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdNonMaker(final String slugGullak, final String slugReceipts, final int branchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE (slug=? OR slug=?) AND sub_merchant_id=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 2;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, branchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One slug, one sub-merchant, one open_day_date, with no user restriction.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdNonMakerDayBook(final String date, final String slug, final int branchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND sub_merchant_id=? AND open_day_date=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Either of two slugs for one sub-merchant on one open_day_date.
  @Override
  public List<Gullak> getGullakByTransactionNSubBranchIdNonMakerDayBook(final String date, final String slugGullak, final String slugReceipts, final int branchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE (slug=? OR slug=?) AND sub_merchant_id=? AND open_day_date=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 2;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and binding as getGullakByTransactionNSubBranchIdNonMakerDayBook.
  @Override
  public List<Gullak> getIBByTransactionNBranchIdNonMakerDayBook(final String date, final String slug, final int branchId, final boolean draftDB, final String draftId, final int draftOfflineId) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND sub_merchant_id=? AND open_day_date=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // CashBook rows of one transaction_type_slug, sub-merchant, date and user, lowest id first.
  @Override
  public List<CashBook> getIBByTransactionNBranchIdNonMakerDayBookCashbook(final String date, final String slug, final int branchId, final int userId) {
    final String _sql = "SELECT * FROM CashBook WHERE transaction_type_slug=? AND sub_merchant_id=? AND date=? AND userId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and binding as getIBByTransactionNBranchIdNonMakerDayBookCashbook.
  @Override
  public List<CashBook> getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(final String date, final String slug, final int branchId, final int userId) {
    final String _sql = "SELECT * FROM CashBook WHERE transaction_type_slug=? AND sub_merchant_id=? AND date=? AND userId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // CashBook rows for either of two slugs, one sub-merchant, date and user. Five placeholders,
  // with the slugs first.
  @Override
  public List<CashBook> getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(final String date, final String slugGullak, final String slugReceipts, final int branchId, final int userId) {
    final String _sql = "SELECT * FROM CashBook WHERE (transaction_type_slug=? OR transaction_type_slug=?) AND sub_merchant_id=? AND date=? AND userId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (slugGullak == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugGullak);
    }
    _argIndex = 2;
    if (slugReceipts == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slugReceipts);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gullak rows of one user, sub-merchant, transaction, cashinout value, auto-sweep flag and
  // open_day_date. cashInOut is bound as a string, as the adapters store that column, and
  // autoSweep is compared with sub_branch_auto_sweep.
  @Override
  public List<Gullak> getTransactionByDateSub(final int userId, final String date, final int transactionId, final String cashInOut, final int autoSweep, final int subMerchantId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND sub_merchant_id=? AND transaction_id=? AND cashinout=? AND sub_branch_auto_sweep=? AND open_day_date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 4;
    if (cashInOut == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashInOut);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, autoSweep);
    _argIndex = 6;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All Gullak rows of a merchant in one fiscal_year, in no set order. The fyMonth argument is not
  // part of the query.
  @Override
  public List<Gullak> getGullakByLedgerData(final int merchantId, final String fiscalYear, final String fyMonth) {
    final String _sql = "SELECT * FROM Gullak WHERE merchant_id=? AND fiscal_year=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // GROUP BY sub_merchant_id with SELECT * returns one row per sub-merchant. SQLite fills the
  // other columns from one row of each group, chosen by SQLite, so only the grouping column is
  // fixed.
  @Override
  public List<Gullak> getGullakByLedgerDataFromContra(final int merchantId, final String fiscalYear, final String fyMonth, final String slug) {
    final String _sql = "SELECT * FROM Gullak WHERE merchant_id=? AND fiscal_year=? AND slug=? GROUP BY sub_merchant_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    if (fiscalYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiscalYear);
    }
    _argIndex = 3;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the Gullak rows of a user with the given status_slug and currentDate and returns how
  // many went. The SQL binds userId, transactionSlug, then date, not the parameter order of the
  // method.
  @Override
  public int deleteDraftData(final int userId, final String date, final String transactionSlug) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (transactionSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 3;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftData.release(_stmt);
    }
  }

  // Deletes by merchant, sub-merchant, status_slug and open_day_date and returns the deleted-row
  // count. A null slug or date deletes nothing.
  @Override
  public int deleteDraftDataParent(final int merchantId, final int subMerchantId, final String date, final String transactionSlug) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftDataParent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    if (transactionSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 4;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftDataParent.release(_stmt);
    }
  }

  // Same delete as deleteDraftDataParent through its own statement, but the count is dropped.
  @Override
  public void deleteDraftDataSub(final int parentMerchantId, final int subMerchantId, final String date, final String transactionSlug) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftDataSub.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, parentMerchantId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    if (transactionSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 4;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftDataSub.release(_stmt);
    }
  }

  // Sets opening_draft_net_balance on the MerchantDayCashIO rows of one merchant and user whose id
  // is in ids. The SQL is built per call because the IN list has one placeholder per id. For ids
  // [11, 12, 13] it ends in "id IN(?,?,?)", with the balance at index 1, merchant 2, user 3 and
  // the ids at 4, 5 and 6.
  @Override
  public void updateOpeningBalance(final int userId, final int merchantId, final float openingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET opening_draft_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    // ids must not be null, or size() throws before anything runs. An empty list yields "IN()",
    // which SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, so there is nothing
    // to release afterwards.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, openingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      // A null element is bound as NULL, and id IN (NULL) never matches, so that entry has no
      // effect.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same IN-list build as updateOpeningBalance but writing closing_draft_net_balance. The same
  // rules on empty lists and null elements apply.
  @Override
  public void updateClosingBalance(final int userId, final int merchantId, final float closingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET closing_draft_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, closingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts MerchantDayCashIO rows with ABORT semantics in one transaction and returns their row
  // ids in order. A duplicate id throws and rolls back the batch.
  @Override
  public List<Long> insertMerchantCashDayIO(final MerchantDayCashIO... merchantDayCashIO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMerchantDayCashIO.insertAndReturnIdsList(merchantDayCashIO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same adapter as insertMerchantCashDayIO.
  @Override
  public List<Long> insertDateCloseBalances(final MerchantDayCashIO... merchantDayCashIO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMerchantDayCashIO.insertAndReturnIdsList(merchantDayCashIO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Offline cash book rows of one year_month, merchant and user. Every row shares the bound
  // year_month, so the ORDER BY leaves their relative order open.
  @Override
  public List<CashBookOfflineOpenClose> getMonthFRomCashBookOpenClose(final int userId, final int merchantId, final String yearMonth) {
    final String _sql = "SELECT * FROM CashBookOfflineOpenClose WHERE year_month=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBookOfflineOpenClose> _result = new ArrayList<CashBookOfflineOpenClose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBookOfflineOpenClose _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBookOfflineOpenClose(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ids of the MerchantDayCashIO rows of one month, merchant and user. Its output has the shape
  // the ids parameter of the IN-list balance updates takes.
  @Override
  public List<Integer> getOpeningRow(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT id FROM MerchantDayCashIO WHERE year_month=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // isNull keeps a NULL id as a null Integer rather than turning it into 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and result as getOpeningRow.
  @Override
  public List<Integer> getClosingRow(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT id FROM MerchantDayCashIO WHERE year_month=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // year_month!= returns the ids of every other month of the merchant and user. Rows whose
  // year_month is NULL are excluded, and a null monthYear returns nothing.
  @Override
  public List<Integer> getOpeningRowOld(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT id FROM MerchantDayCashIO WHERE year_month!=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and result as getOpeningRowOld.
  @Override
  public List<Integer> getClosingRowOld(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT id FROM MerchantDayCashIO WHERE year_month!=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads opening_draft_net_balance of the first matching row, or 0f when no row matches. ORDER BY
  // year_month cannot separate rows that all share the bound year_month, so with several rows the
  // query leaves it open which one comes first.
  @Override
  public float getOpeningRowClosing(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT opening_draft_net_balance FROM MerchantDayCashIO WHERE year_month=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // moveToFirst false means an empty result, and 0f is then returned; the caller cannot tell
      // an empty result from a stored zero.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getOpeningRowClosing, but reads closing_draft_net_balance, with the same 0f result when
  // no row matches.
  @Override
  public float getClosingRowClosing(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT closing_draft_net_balance FROM MerchantDayCashIO WHERE year_month=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes each passed DayOpenClose by id in one transaction; absent ids are skipped.
  @Override
  public void deleteDayOpen(final DayOpenClose... dayOpenClose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDayOpenClose.handleMultiple(dayOpenClose);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one serialised day list to every DayOpenClose row of the user and merchant. The text
  // comes from the DAyOfMonth converter but is read back by the DayOpenClose converter's
  // stringToPettyCashList, so the two must share a format.
  @Override
  public void updateDayOpenClose(final int userId, final int merchantId, final ArrayList<DayOfMonth> dayMonth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDayOpenClose.acquire();
    int _argIndex = 1;
    final String _tmp_dayMonth;
    _tmp_dayMonth = __typeConvertersDAyOfMonth.cityListToString(dayMonth);
    if (_tmp_dayMonth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_dayMonth);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDayOpenClose.release(_stmt);
    }
  }

  // Writes the serialised day list to the offline cash book rows of one month, user and merchant.
  // The DateClose converter's stringToDayOfMonthList later parses that text.
  @Override
  public void updateDayCloseDayBookOffline(final String monthYear, final int userId, final int merchantId, final ArrayList<DayOfMonth> dayMonth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDayCloseDayBookOffline.acquire();
    int _argIndex = 1;
    final String _tmp_dayMonth;
    _tmp_dayMonth = __typeConvertersDAyOfMonth.cityListToString(dayMonth);
    if (_tmp_dayMonth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_dayMonth);
    }
    _argIndex = 2;
    if (monthYear == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, monthYear);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDayCloseDayBookOffline.release(_stmt);
    }
  }

  // Ids of the MerchantDayCashIO rows of one day_book_date, merchant and user. The monthYear
  // argument is not bound into the query.
  @Override
  public List<Integer> getOpeningRowDayBook(final int userId, final int merchantId, final String monthYear, final String dayBookDate) {
    final String _sql = "SELECT id FROM MerchantDayCashIO WHERE day_book_date=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (dayBookDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayBookDate);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and result as getOpeningRowDayBook.
  @Override
  public List<Integer> getClosingRowDayBook(final int userId, final int merchantId, final String monthYear, final String dayBookDate) {
    final String _sql = "SELECT id FROM MerchantDayCashIO WHERE day_book_date=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (dayBookDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayBookDate);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Day cash rows of one user, merchant, day_book_date and year_month. Both date strings must
  // equal the stored text, and fiscalYear is not used.
  @Override
  public List<MerchantDayCashIO> getDayBookRecords(final int userId, final int merchantId, final String date, final String yearMonth, final String fiscalYear) {
    final String _sql = "SELECT * FROM MerchantDayCashIO WHERE userId=? AND merchant_id=? AND day_book_date=? AND year_month=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MerchantDayCashIO> _result = new ArrayList<MerchantDayCashIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantDayCashIO _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityMerchantDayCashIO(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // opening_net_balance of the first row of one month, merchant and user, or 0f when none.
  @Override
  public float getOpeningLive(final int userId, final int merchantId, final String monthYear) {
    final String _sql = "SELECT opening_net_balance FROM MerchantDayCashIO WHERE year_month=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (monthYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthYear);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // closing_net_balance of the first row for one day_book_date, merchant and user, or 0f when
  // none.
  @Override
  public float getMerchantCashDayIODayClosing(final int userId, final int merchantId, final String dayBookDate) {
    final String _sql = "SELECT closing_net_balance FROM MerchantDayCashIO WHERE day_book_date=? AND merchant_id=? AND userId=? ORDER BY year_month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (dayBookDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayBookDate);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first OpeningClosingBranchYearMonth row for a month, merchant and user, or null. Unlike
  // the private converters, it looks columns up with getColumnIndexOrThrow, so a result without
  // one of the six columns throws instead of defaulting.
  @Override
  public OpeningClosingBranchYearMonth getOpeningClosingBal(final int merchantId, final String yearMonth, final int userId) {
    final String _sql = "SELECT * FROM OpeningClosingBranchYearMonth WHERE yearMonth=? AND merchantId=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
      final int _cursorIndexOfOpeningBal = CursorUtil.getColumnIndexOrThrow(_cursor, "openingBal");
      final int _cursorIndexOfClosingBal = CursorUtil.getColumnIndexOrThrow(_cursor, "closingBal");
      final OpeningClosingBranchYearMonth _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpMerchantId;
        _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpYearMonth;
        _tmpYearMonth = _cursor.getString(_cursorIndexOfYearMonth);
        final String _tmpOpeningBal;
        _tmpOpeningBal = _cursor.getString(_cursorIndexOfOpeningBal);
        final String _tmpClosingBal;
        _tmpClosingBal = _cursor.getString(_cursorIndexOfClosingBal);
        // openingBal and closingBal stay strings here, as the insertion adapter stored them.
        _result = new OpeningClosingBranchYearMonth(_tmpId,_tmpUser_id,_tmpMerchantId,_tmpYearMonth,_tmpOpeningBal,_tmpClosingBal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one row: the user's Gullak with the greatest date_order text, with ties going
  // to the smallest id. NULL date_order sorts lowest, so such a row is picked only when every row
  // of the user has NULL there.
  @Override
  public List<Gullak> getGullakMaxMonth(final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? ORDER BY date_order DESC, id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first Gullak row with slug 'branch_cash_transfer', of any user. Without ORDER BY, SQLite
  // chooses which one when several exist.
  @Override
  public List<Gullak> getGullakMaxMonth() {
    final String _sql = "SELECT * FROM Gullak WHERE slug='branch_cash_transfer' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets closing_draft_net_balance for the rows of one merchant, user and year_month. A float such
  // as 99.5f is stored exactly as 99.5.
  @Override
  public void updateClosingBalDraftDelete(final int userId, final int merchantId, final float balance, final String yearMonth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClosingBalDraftDelete.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, balance);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    if (yearMonth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, yearMonth);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClosingBalDraftDelete.release(_stmt);
    }
  }

  // Same update as updateClosingBalDraftDelete through its own shared statement.
  @Override
  public void updateClosingBalDraftDeleteExpense(final int userId, final int merchantId, final float balance, final String yearMonth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClosingBalDraftDeleteExpense.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, balance);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    if (yearMonth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, yearMonth);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClosingBalDraftDeleteExpense.release(_stmt);
    }
  }

  // Rows of one user and merchant whose open_day_date falls in the calendar year of formDate, with
  // any of three status values, lowest id first. For a formDate in month 7 of some year, the
  // window runs from 01-01 to 12-31 of that year.
  @Override
  public List<Gullak> getGullakDataToUpdateBalances(final int userId, final int merchantId, final int isParent, final String formDate, final String draftId, final String pending, final String rejected) {
    // formDate fills both date() calls, which is why it is bound twice. If formDate is not a date
    // SQLite can parse, date() returns NULL and no row matches.
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND open_day_date BETWEEN date(?,'start of year') AND date(?,'start of year','+1 year','-1 day') AND (status_slug=? OR status_slug=? OR status_slug=?) ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    if (formDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formDate);
    }
    _argIndex = 4;
    if (formDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formDate);
    }
    _argIndex = 5;
    if (draftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, draftId);
    }
    _argIndex = 6;
    if (pending == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pending);
    }
    _argIndex = 7;
    if (rejected == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rejected);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For each open_day_date other than the given one, the subquery keeps the largest id of that
  // merchant, sub-merchant and transaction. The outer query returns those rows, latest day first.
  // For ids 5 and 8 on day A and 6 on day B, the result is 8 and 6. A null date returns nothing,
  // since != NULL is never true.
  @Override
  public List<Gullak> getOpenDateNeedClarityData(final int merchantId, final int subMerchantId, final int transactionId, final String date) {
    final String _sql = "SELECT * FROM Gullak WHERE id IN(SELECT max(id) FROM Gullak WHERE merchant_id=? AND sub_merchant_id=? AND transaction_id=? AND open_day_date!=? GROUP BY open_day_date) ORDER BY open_day_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same latest-row-per-day selection, scoped to a sub-merchant only.
  @Override
  public List<Gullak> getOpenDateNeedClarityDataSub(final int subMerchantId, final int transactionId, final String date) {
    final String _sql = "SELECT * FROM Gullak WHERE id IN(SELECT max(id) FROM Gullak WHERE sub_merchant_id=? AND transaction_id=? AND open_day_date!=? GROUP BY open_day_date) ORDER BY open_day_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // CashBook rows of a sub-merchant and transaction dated between startDate and date, both ends
  // included, excluding the two rejected statuses, earliest first. The comparison is textual, so
  // startDate later than date yields nothing.
  @Override
  public List<CashBook> getOpenDateGullakDataSub2(final int subMerchantId, final String startDate, final String date, final int transactionId) {
    final String _sql = "SELECT * FROM CashBook WHERE sub_merchant_id=? AND transaction_id=? AND date BETWEEN ? AND ? AND status_slug!='rejected' AND status_slug!='checker_rejected' ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gullak rows of a merchant, transaction and slug, ordered by date_order text ascending, with no
  // date or user limit.
  @Override
  public List<Gullak> getUpToOpenDateGullakSubmittedDataParent(final int merchantId, final int transactionId, final String slug_Id) {
    final String _sql = "SELECT * FROM Gullak WHERE merchant_id=? AND transaction_id=? AND slug=? ORDER BY date_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 3;
    if (slug_Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug_Id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // status_slug must equal transactionSlug and also be 'draft' or 'checker_rejected'. Any other
  // slug therefore returns an empty list, for example 'pending'. payment_modes_slug narrows
  // further.
  @Override
  public List<Gullak> getDraftGullak(final String transactionSlug, final int userId, final String paymentModeSlug) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND status_slug=? AND (status_slug='draft' OR status_slug='checker_rejected') AND payment_modes_slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 3;
    if (paymentModeSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentModeSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same status rule as getDraftGullak, without the payment mode filter.
  @Override
  public List<Gullak> getDraftCashBook(final String transactionSlug, final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND status_slug=? AND (status_slug='draft' OR status_slug='checker_rejected')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Either of two slugs, cashinout of 0 or 1 and a nonzero bank_id, with no user or merchant
  // scope. Rows whose cashinout or bank_id is NULL fail these tests and are left out.
  @Override
  public List<Gullak> getGullakBySlugChecker(final String slug1, final String slug2) {
    final String _sql = "SELECT * FROM Gullak WHERE (slug=? OR slug=?) AND (cashinout=0 OR cashinout=1) AND bank_id!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug1);
    }
    _argIndex = 2;
    if (slug2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-slug version of the checker query, limited to one sub_merchant_id passed as id.
  @Override
  public List<Gullak> getGullakBySlugCheckerWithBranch(final String slug, final int id) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND (cashinout=0 OR cashinout=1) AND bank_id!=0 AND sub_merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two-slug version of the checker query, limited to one sub_merchant_id.
  @Override
  public List<Gullak> getGullakBySlugCheckerWithBranch(final String slug1, final String slug2, final int id) {
    final String _sql = "SELECT * FROM Gullak WHERE (slug=? OR slug=?) AND (cashinout=0 OR cashinout=1) AND bank_id!=0 AND sub_merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (slug1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug1);
    }
    _argIndex = 2;
    if (slug2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug2);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one user and slug whose cashinout is neither 2 nor 0. A NULL cashinout fails both
  // inequalities and is excluded.
  @Override
  public List<Gullak> getGullakBySlug(final String slug, final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND slug=? AND (cashinout!=2 AND cashinout!=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two-slug version of getGullakBySlug with the same cashinout exclusions.
  @Override
  public List<Gullak> getGullakBySlug(final String slug1, final String slug2, final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND (slug=? OR slug=?) AND (cashinout!=2 AND cashinout!=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (slug1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug1);
    }
    _argIndex = 3;
    if (slug2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-slug checker query with no branch or user scope.
  @Override
  public List<Gullak> getGullakBySlugChecker(final String slug) {
    final String _sql = "SELECT * FROM Gullak WHERE slug=? AND (cashinout=0 OR cashinout=1) AND bank_id!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All Gullak rows of one user with an exact status_slug; null matches nothing.
  @Override
  public List<Gullak> getGullakByStatusSlug(final String statusSlug, final int userId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND status_slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (statusSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first HelpData row, or null when the table is empty. Columns come from
  // getColumnIndexOrThrow, so a missing column throws.
  @Override
  public HelpData getHelpData() {
    final String _sql = "SELECT * FROM HelpData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "role_help");
      final int _cursorIndexOfHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "help");
      final int _cursorIndexOfContactHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_help");
      final HelpData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRole_help;
        _tmpRole_help = _cursor.getString(_cursorIndexOfRoleHelp);
        final String _tmpHelp;
        _tmpHelp = _cursor.getString(_cursorIndexOfHelp);
        final String _tmpContact_help;
        _tmpContact_help = _cursor.getString(_cursorIndexOfContactHelp);
        _result = new HelpData(_tmpId,_tmpRole_help,_tmpHelp,_tmpContact_help);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // VoucherType rows of a user. Each is built here from columns resolved with
  // getColumnIndexOrThrow rather than through a shared converter.
  @Override
  public List<VoucherType> getVoucherType(final int userId) {
    final String _sql = "SELECT * FROM VoucherType WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVoucherTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_type_id");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsClickVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickVoucher");
      final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
      final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
      final List<VoucherType> _result = new ArrayList<VoucherType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoucherType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpVoucher_type_id;
        _tmpVoucher_type_id = _cursor.getInt(_cursorIndexOfVoucherTypeId);
        final String _tmpVoucher_type;
        _tmpVoucher_type = _cursor.getString(_cursorIndexOfVoucherType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsClickVoucher;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClickVoucher);
        // A stored 1 becomes true; any nonzero value does.
        _tmpIsClickVoucher = _tmp != 0;
        final int _tmpMain_menu_id;
        _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
        final ArrayList<DOP> _tmpDop;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDop);
        // The dop text is parsed by the same Dop converter that wrote it in the insertion adapter.
        _tmpDop = __typeConvertersDop.stringToPettyCashList(_tmp_1);
        _item = new VoucherType(_tmpId,_tmpUser_id,_tmpVoucher_type_id,_tmpVoucher_type,_tmpStatus,_tmpIsClickVoucher,_tmpMain_menu_id,_tmpDop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes all voucher types of the user in one transaction.
  @Override
  public void deleteVoucherType(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoucherType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVoucherType.release(_stmt);
    }
  }

  // Inserts voucher types with ABORT semantics and returns their row ids. A conflicting id rolls
  // back every row of the call.
  @Override
  public List<Long> insertVoucher(final VoucherType... voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfVoucherType.insertAndReturnIdsList(voucher);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts HelpData rows with ABORT semantics and returns their row ids in order.
  @Override
  public List<Long> insertHelp(final HelpData... msgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfHelpData.insertAndReturnIdsList(msgs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties Messages; often paired with insertMessages, which replaces rows by id.
  @Override
  public void deleteMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessages.release(_stmt);
    }
  }

  // Every message row, built inline from columns resolved with getColumnIndexOrThrow.
  @Override
  public List<Messages> getMessages() {
    final String _sql = "SELECT * FROM Messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_number");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfMessageTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type_name");
      final int _cursorIndexOfMessageTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type_icon");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<Messages> _result = new ArrayList<Messages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Messages _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLanguage_id;
        _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
        final int _tmpUnique_number;
        _tmpUnique_number = _cursor.getInt(_cursorIndexOfUniqueNumber);
        final int _tmpMessage_type;
        _tmpMessage_type = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpMessage_type_name;
        _tmpMessage_type_name = _cursor.getString(_cursorIndexOfMessageTypeName);
        final String _tmpMessage_type_icon;
        _tmpMessage_type_icon = _cursor.getString(_cursorIndexOfMessageTypeIcon);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new Messages(_tmpId,_tmpLanguage_id,_tmpUnique_number,_tmpMessage_type,_tmpMessage_type_name,_tmpMessage_type_icon,_tmpKeyword,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes help to every HelpData row and returns how many changed; 0 when the table is empty.
  @Override
  public int updateHelp(final String help) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHelp.acquire();
    int _argIndex = 1;
    if (help == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, help);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHelp.release(_stmt);
    }
  }

  // Writes role_help to every HelpData row and returns the changed count.
  @Override
  public int updateHelpRole(final String helpRole) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHelpRole.acquire();
    int _argIndex = 1;
    if (helpRole == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, helpRole);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHelpRole.release(_stmt);
    }
  }

  // Inserts or replaces OpeningClosingBranchYearMonth rows using the caller's ids and returns
  // their row ids.
  @Override
  public List<Long> insertOpeningClosing(final OpeningClosingBranchYearMonth... openingClosing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfOpeningClosingBranchYearMonth.insertAndReturnIdsList(openingClosing);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces messages in one transaction; id 0 gets a fresh key.
  @Override
  public List<Long> insertMessages(final Messages... msgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessages.insertAndReturnIdsList(msgs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // count(*) always yields exactly one row, so the else branch is not reached and a user with no
  // rows gets 0 from the count itself.
  @Override
  public int getDayOpenCloseCount(final int userId) {
    final String _sql = "SELECT count(*) FROM DayOpenClose WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getTransactionByDateSub with an extra merchant_id match; seven placeholders in SQL order.
  @Override
  public List<Gullak> getTransactionByDate(final int userId, final int merchantId, final String date, final int transactionId, final String cashInOut, final int autoSweep, final int subMerchantId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND sub_merchant_id=? AND transaction_id=? AND cashinout=? AND sub_branch_auto_sweep=? AND open_day_date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 5;
    if (cashInOut == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashInOut);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, autoSweep);
    _argIndex = 7;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes date_order and invoice_file to the row matched by id, userId and merchantId. It returns
  // the changed count, 0 when any of the three differs.
  @Override
  public int updateIBDateOrder(final int userId, final int merchantId, final String dateOrder, final int id, final String invoiceFile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIBDateOrder.acquire();
    int _argIndex = 1;
    if (dateOrder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateOrder);
    }
    _argIndex = 2;
    if (invoiceFile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invoiceFile);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIBDateOrder.release(_stmt);
    }
  }

  // Writes amount, stored as text, to one row matched by id, user and merchant, and returns the
  // changed count.
  @Override
  public int updateIBAmount(final int userId, final int merchantId, final String amount, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIBAmount.acquire();
    int _argIndex = 1;
    if (amount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, amount);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIBAmount.release(_stmt);
    }
  }

  // Writes the Dr text of one row matched by id, user and merchant.
  @Override
  public int updateIBDr(final int userId, final int merchantId, final String dr, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIBDr.acquire();
    int _argIndex = 1;
    if (dr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dr);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIBDr.release(_stmt);
    }
  }

  // Writes the Cr text of one row matched by id, user and merchant.
  @Override
  public int updateIBCr(final int userId, final int merchantId, final String cr, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIBCr.acquire();
    int _argIndex = 1;
    if (cr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cr);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIBCr.release(_stmt);
    }
  }

  // Same IN-list build as updateOpeningBalance, but writing the non-draft opening_net_balance. For
  // ids [7] the tail is "IN(?)" with the id at index 4.
  @Override
  public void updateOpeningBalanceLive(final int userId, final int merchantId, final float openingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET opening_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, openingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // IN-list update of closing_net_balance. An empty ids list changes nothing, and null ids throws.
  @Override
  public void updateClosingBalanceLive(final int userId, final int merchantId, final float closingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET closing_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, closingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same SQL as updateOpeningBalanceLive, compiled anew on each call.
  @Override
  public void updateOpeningBalanceExpenseLive(final int userId, final int merchantId, final float openingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET opening_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, openingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same SQL as updateClosingBalanceLive.
  @Override
  public void updateClosingBalanceExpenseLive(final int userId, final int merchantId, final float closingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET closing_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, closingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same SQL as updateOpeningBalance, writing opening_draft_net_balance.
  @Override
  public void updateOpeningBalanceExpense(final int userId, final int merchantId, final float openingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET opening_draft_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, openingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same SQL as updateClosingBalance, writing closing_draft_net_balance.
  @Override
  public void updateClosingBalanceExpense(final int userId, final int merchantId, final float closingBalance, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MerchantDayCashIO SET closing_draft_net_balance=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE merchant_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, closingBalance);
    _argIndex ++;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, userId);
    _argIndex ++;
    _argIndex = _argIndex;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // opening_net_balance of the first row for one merchant, user and day_book_date, or 0f when none
  // match.
  @Override
  public float getMerchantCashDayIODayOpening(final int userId, final int merchantId, final String dayBookDate) {
    final String _sql = "SELECT opening_net_balance FROM MerchantDayCashIO WHERE merchant_id=? AND userId=? AND day_book_date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (dayBookDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayBookDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All day cash rows of a merchant and user, in no set order.
  @Override
  public List<MerchantDayCashIO> getMerchantCashDayIODay(final int userId, final int merchantId) {
    final String _sql = "SELECT * FROM MerchantDayCashIO WHERE merchant_id=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MerchantDayCashIO> _result = new ArrayList<MerchantDayCashIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantDayCashIO _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityMerchantDayCashIO(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Day cash rows of one day_book_date for a merchant and user.
  @Override
  public List<MerchantDayCashIO> getMerchantCashDayIO(final int userId, final int merchantId, final String dayBookDate) {
    final String _sql = "SELECT * FROM MerchantDayCashIO WHERE merchant_id=? AND userId=? AND day_book_date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (dayBookDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayBookDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MerchantDayCashIO> _result = new ArrayList<MerchantDayCashIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantDayCashIO _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityMerchantDayCashIO(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every day cash row of the user across all merchants.
  @Override
  public List<MerchantDayCashIO> getMerchantCashDayIOAll(final int userId) {
    final String _sql = "SELECT * FROM MerchantDayCashIO WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MerchantDayCashIO> _result = new ArrayList<MerchantDayCashIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantDayCashIO _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityMerchantDayCashIO(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The row with the greatest day_book_date text for the user and merchant, or null when none. The
  // comparison is textual, so YYYY-MM-DD values order correctly.
  @Override
  public MerchantDayCashIO getLastMerchantDayCashIO(final int user_id, final int merchantId) {
    final String _sql = "SELECT * FROM MerchantDayCashIO WHERE userId=? AND merchant_id=? ORDER BY day_book_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MerchantDayCashIO _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comIxravexRoomDBEntityMerchantDayCashIO(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gullak rows whose draftDB equals the flag, bound as 1 for true and 0 for false. No user scope
  // applies.
  @Override
  public List<Gullak> getOnlineGullak(final boolean draftDB) {
    final String _sql = "SELECT * FROM Gullak WHERE draftDB=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_draftDB;
    _tmp_draftDB = draftDB ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_draftDB);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows with an exact status_slug and draftDB flag, of any user.
  @Override
  public List<Gullak> getOnlineGullakBySlug(final String slug, final boolean draftDB) {
    final String _sql = "SELECT * FROM Gullak WHERE status_slug=? AND draftDB=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    final int _tmp_draftDB;
    _tmp_draftDB = draftDB ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_draftDB);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // sum(day_total) always yields one row. The stored text is read as a number when summed, so
  // '150.5' and '49.5' give 200.0. With no matching rows, the sum is NULL.
  @Override
  public float getMerchantCashDayIODayTotal(final int userId, final int merchantId, final String dayBookDate) {
    final String _sql = "SELECT sum(day_total) FROM MerchantDayCashIO WHERE merchant_id=? AND userId=? AND day_book_date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (dayBookDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayBookDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // ifnull turns an empty sum into 0, so a row always comes back. getString returns the number in
  // text form, for example "0" for no rows or "1250.5".
  @Override
  public String getBranchOpeningBalance(final int userId, final int parentMerchantId) {
    final String _sql = "SELECT ifnull(sum(opening_net_balance), 0) FROM MerchantDayCashIO WHERE userId=? AND merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentMerchantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the user's CashBookOfflineOpenClose rows, not the MerchantDayCashIO ones.
  @Override
  public void deleteMerchantCashIO(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMerchantCashIO.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMerchantCashIO.release(_stmt);
    }
  }

  // Deletes all MerchantDayCashIO rows of the user.
  @Override
  public void deleteMerchantDayCashIO(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMerchantDayCashIO.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMerchantDayCashIO.release(_stmt);
    }
  }

  // Deletes the day cash rows of one user, merchant and day_book_date; a null date deletes
  // nothing.
  @Override
  public void deleteMerchantDayCashIOOfDay(final int userId, final int merchantId, final String dayBookDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMerchantDayCashIOOfDay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    if (dayBookDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dayBookDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMerchantDayCashIOOfDay.release(_stmt);
    }
  }

  // Inserts or replaces offline cash book rows, so a row with an existing id overwrites it rather
  // than aborting. It returns row ids in argument order.
  @Override
  public List<Long> insertCashBookOpenCloseList(final CashBookOfflineOpenClose... cashBookOflineOpenClose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCashBookOfflineOpenClose_1.insertAndReturnIdsList(cashBookOflineOpenClose);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all DayOpenClose rows of the user.
  @Override
  public void deleteDayOpen(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDayOpen.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDayOpen.release(_stmt);
    }
  }

  // Rows of one user and merchant with transaction_id 7 or 8 and the given payment mode, excluding
  // the two rejected statuses, newest date_order first.
  @Override
  public List<Gullak> getAllGullakDataBranchWise(final int userId, final int merchantId, final String paymentModeSlug) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND (transaction_id=7 OR transaction_id=8) AND payment_modes_slug=? AND status_slug!='rejected' AND status_slug!='checker_rejected' ORDER BY date_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchantId);
    _argIndex = 3;
    if (paymentModeSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentModeSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The transactionId argument is compared with status_slug. Rows whose status equals it,
  // excluding 'checker_rejected', come back newest first, so passing 'checker_rejected' returns an
  // empty list.
  @Override
  public List<Gullak> getGullakByTransactionIdDraft(final String transactionId, final int userId, final boolean draftDB) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND status_slug=? AND status_slug!='checker_rejected' ORDER BY date_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (transactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // strftime('%m') extracts the month of open_day_date as two digits, and the cast makes an
  // integer of it. Passing 3, for example, matches March rows of any year. Only 'checker_rejected'
  // rows of the user, sub-merchant and slug are returned, and a date SQLite cannot parse gives
  // NULL and no match.
  @Override
  public List<Gullak> getGullakByTransactionIdDraftPreviousMonthSub(final String transactionSlug, final int userId, final int priviousMonth, final int subMerchantId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND sub_merchant_id=? AND slug=? AND cast(strftime('%m', open_day_date) as integer)=? AND status_slug='checker_rejected' ORDER BY date_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subMerchantId);
    _argIndex = 3;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, priviousMonth);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same month-number match as the Sub version, scoped to the parent merchant_id.
  @Override
  public List<Gullak> getGullakByTransactionIdDraftPreviousMonthParent(final String transactionSlug, final int userId, final int priviousMonth, final int parentMerchantId) {
    final String _sql = "SELECT * FROM Gullak WHERE user_id=? AND merchant_id=? AND slug=? AND cast(strftime('%m', open_day_date) as integer)=? AND status_slug='checker_rejected' ORDER BY date_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentMerchantId);
    _argIndex = 3;
    if (transactionSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionSlug);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, priviousMonth);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gullak _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityGullak(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All offline cash book rows of one user, across merchants and months.
  @Override
  public List<CashBookOfflineOpenClose> getCashBookOpenClose(final int userId) {
    final String _sql = "SELECT * FROM CashBookOfflineOpenClose WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashBookOfflineOpenClose> _result = new ArrayList<CashBookOfflineOpenClose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBookOfflineOpenClose _item;
        _item = __entityCursorConverter_comIxravexRoomDBEntityCashBookOfflineOpenClose(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a Gullak from the current cursor row. Each column is looked up by name with
  // getColumnIndex, which gives -1 when the result lacks it. Every field then falls back to 0,
  // null or false instead of throwing, and the values are passed to the constructor in its own
  // order, which differs from the column order.
  private Gullak __entityCursorConverter_comIxravexRoomDBEntityGullak(Cursor cursor) {
    final Gullak _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfSlug = cursor.getColumnIndex("slug");
    final int _cursorIndexOfMerchantId = cursor.getColumnIndex("merchant_id");
    final int _cursorIndexOfMerchantBranchId = cursor.getColumnIndex("merchant_branch_id");
    final int _cursorIndexOfMerchantName = cursor.getColumnIndex("merchant_name");
    final int _cursorIndexOfSubMerchantId = cursor.getColumnIndex("sub_merchant_id");
    final int _cursorIndexOfSubBranchId = cursor.getColumnIndex("sub_branch_id");
    final int _cursorIndexOfSubBranch = cursor.getColumnIndex("sub_branch");
    final int _cursorIndexOfSubBranchAutoSweep = cursor.getColumnIndex("sub_branch_auto_sweep");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfInvoiceFile = cursor.getColumnIndex("invoice_file");
    final int _cursorIndexOfTransactionType = cursor.getColumnIndex("transaction_type");
    final int _cursorIndexOfPaymentMode = cursor.getColumnIndex("payment_mode");
    final int _cursorIndexOfPaymentStatus = cursor.getColumnIndex("payment_status");
    final int _cursorIndexOfReceiptDate = cursor.getColumnIndex("receipt_date");
    final int _cursorIndexOfStateId = cursor.getColumnIndex("state_id");
    final int _cursorIndexOfState = cursor.getColumnIndex("state");
    final int _cursorIndexOfCityId = cursor.getColumnIndex("city_id");
    final int _cursorIndexOfCity = cursor.getColumnIndex("city");
    final int _cursorIndexOfTransactionStatus = cursor.getColumnIndex("transaction_status");
    final int _cursorIndexOfTransactionId = cursor.getColumnIndex("transaction_id");
    final int _cursorIndexOfCurrentDate = cursor.getColumnIndex("currentDate");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfDelete = cursor.getColumnIndex("delete");
    final int _cursorIndexOfEdit = cursor.getColumnIndex("edit");
    final int _cursorIndexOfBillBookBalance = cursor.getColumnIndex("bill_book_balance");
    final int _cursorIndexOfReceiverMerchantId = cursor.getColumnIndex("receiver_merchant_id");
    final int _cursorIndexOfReceiverMerchantName = cursor.getColumnIndex("receiver_merchant_name");
    final int _cursorIndexOfReceiverMerchantSlug = cursor.getColumnIndex("receiver_merchant_slug");
    final int _cursorIndexOfSenderMerchantId = cursor.getColumnIndex("sender_merchant_id");
    final int _cursorIndexOfSenderMerchantName = cursor.getColumnIndex("sender_merchant_name");
    final int _cursorIndexOfSenderMerchantSlug = cursor.getColumnIndex("sender_merchant_slug");
    final int _cursorIndexOfReceiverRahebarId = cursor.getColumnIndex("receiver_rahebar_id");
    final int _cursorIndexOfReceiverRahebarName = cursor.getColumnIndex("receiver_rahebar_name");
    final int _cursorIndexOfRahebarId = cursor.getColumnIndex("rahebar_id");
    final int _cursorIndexOfRahebarName = cursor.getColumnIndex("rahebar_name");
    final int _cursorIndexOfReasonReceiptId = cursor.getColumnIndex("reason_receipt_id");
    final int _cursorIndexOfReasonReceiptName = cursor.getColumnIndex("reason_receipt_name");
    final int _cursorIndexOfDateOfTransfer = cursor.getColumnIndex("date_of_transfer");
    final int _cursorIndexOfDepositDate = cursor.getColumnIndex("deposit_date");
    final int _cursorIndexOfRemark = cursor.getColumnIndex("remark");
    final int _cursorIndexOfExpenseDate = cursor.getColumnIndex("expense_date");
    final int _cursorIndexOfReasonListId = cursor.getColumnIndex("reason_list_id");
    final int _cursorIndexOfReasonName = cursor.getColumnIndex("reason_name");
    final int _cursorIndexOfUserType = cursor.getColumnIndex("user_type");
    final int _cursorIndexOfPayerId = cursor.getColumnIndex("payer_id");
    final int _cursorIndexOfPayerName = cursor.getColumnIndex("payer_name");
    final int _cursorIndexOfPayerPancard = cursor.getColumnIndex("payer_pancard");
    final int _cursorIndexOfFiscalYear = cursor.getColumnIndex("fiscal_year");
    final int _cursorIndexOfTvRemark = cursor.getColumnIndex("tvRemark");
    final int _cursorIndexOfPettyCashItems = cursor.getColumnIndex("petty_cash_items");
    final int _cursorIndexOfDraftDB = cursor.getColumnIndex("draftDB");
    final int _cursorIndexOfAutoSwipe1 = cursor.getColumnIndex("autoSwipe1");
    final int _cursorIndexOfAutoSwipe2 = cursor.getColumnIndex("autoSwipe2");
    final int _cursorIndexOfPaymentModeName = cursor.getColumnIndex("payment_mode_name");
    final int _cursorIndexOfMenuId = cursor.getColumnIndex("menu_id");
    final int _cursorIndexOfDrAccountHead = cursor.getColumnIndex("dr_account_head");
    final int _cursorIndexOfCrAccountHead = cursor.getColumnIndex("cr_account_head");
    final int _cursorIndexOfRemarkMaker = cursor.getColumnIndex("remark_maker");
    final int _cursorIndexOfDrAccountHeadName = cursor.getColumnIndex("dr_account_head_name");
    final int _cursorIndexOfCrAccountHeadName = cursor.getColumnIndex("cr_account_head_name");
    final int _cursorIndexOfAccountHeadId = cursor.getColumnIndex("account_head_id");
    final int _cursorIndexOfBankId = cursor.getColumnIndex("bank_id");
    final int _cursorIndexOfBankName = cursor.getColumnIndex("bank_name");
    final int _cursorIndexOfCashExpenseLimit = cursor.getColumnIndex("CashExpenseLimit");
    final int _cursorIndexOfCashinout = cursor.getColumnIndex("cashinout");
    final int _cursorIndexOfDrType = cursor.getColumnIndex("dr_type");
    final int _cursorIndexOfCrType = cursor.getColumnIndex("cr_type");
    final int _cursorIndexOfClosing = cursor.getColumnIndex("closing");
    final int _cursorIndexOfShow = cursor.getColumnIndex("show");
    final int _cursorIndexOfDisplayNetBalance = cursor.getColumnIndex("display_net_balance");
    final int _cursorIndexOfMonth = cursor.getColumnIndex("month");
    final int _cursorIndexOfNetBalance = cursor.getColumnIndex("netBalance");
    final int _cursorIndexOfFilterMerchantId = cursor.getColumnIndex("filter_merchant_id");
    final int _cursorIndexOfDr = cursor.getColumnIndex("Dr");
    final int _cursorIndexOfCr = cursor.getColumnIndex("Cr");
    final int _cursorIndexOfFilterBranchId = cursor.getColumnIndex("filter_branch_id");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
    final int _cursorIndexOfDopId = cursor.getColumnIndex("dop_id");
    final int _cursorIndexOfOpenDayDate = cursor.getColumnIndex("open_day_date");
    final int _cursorIndexOfOpenDayYear = cursor.getColumnIndex("openDayYear");
    final int _cursorIndexOfMmReceived = cursor.getColumnIndex("mm_received");
    final int _cursorIndexOfTransferStatus = cursor.getColumnIndex("transfer_status");
    final int _cursorIndexOfUserName = cursor.getColumnIndex("user_name");
    final int _cursorIndexOfClarificationDate = cursor.getColumnIndex("clarification_date");
    final int _cursorIndexOfRemarksDate = cursor.getColumnIndex("remarks_date");
    final int _cursorIndexOfTransactionTypeName = cursor.getColumnIndex("transaction_type_name");
    final int _cursorIndexOfMainMenuId = cursor.getColumnIndex("main_menu_id");
    final int _cursorIndexOfDateOrder = cursor.getColumnIndex("date_order");
    final int _cursorIndexOfPaymentModesSlug = cursor.getColumnIndex("payment_modes_slug");
    final int _cursorIndexOfDopAmtId = cursor.getColumnIndex("dop_amt_id");
    final int _cursorIndexOfAmtTypeId = cursor.getColumnIndex("amt_type_id");
    final int _cursorIndexOfDrCrAmtFlag = cursor.getColumnIndex("dr_cr_amt_flag");
    final int _cursorIndexOfDopAmtJsonData = cursor.getColumnIndex("dop_amt_json_data");
    final int _cursorIndexOfStatusSlug = cursor.getColumnIndex("status_slug");
    final int _cursorIndexOfItemTitle = cursor.getColumnIndex("item_title");
    final int _cursorIndexOfBillNo = cursor.getColumnIndex("bill_no");
    final int _cursorIndexOfBillDate = cursor.getColumnIndex("bill_date");
    final int _cursorIndexOfVoucherTypeId = cursor.getColumnIndex("voucher_type_id");
    final int _cursorIndexOfVoucherType = cursor.getColumnIndex("voucher_type");
    final int _cursorIndexOfBillsNo = cursor.getColumnIndex("bills_no");
    final int _cursorIndexOfBillsDate = cursor.getColumnIndex("bills_date");
    final int _cursorIndexOfRefundRemark = cursor.getColumnIndex("refund_remark");
    final int _cursorIndexOfOldCrHeadId = cursor.getColumnIndex("old_cr_head_id");
    final int _cursorIndexOfOldCrHeadName = cursor.getColumnIndex("old_cr_head_name");
    final int _cursorIndexOfOldDrHeadId = cursor.getColumnIndex("old_dr_head_id");
    final int _cursorIndexOfOldDrHeadName = cursor.getColumnIndex("old_dr_head_name");
    final int _cursorIndexOfUId = cursor.getColumnIndex("u_id");
    final int _tmpId;
    // -1 means the column is absent from this result, so the default 0 is used rather than reading
    // a nonexistent index.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpUser_id;
    if (_cursorIndexOfUserId == -1) {
      _tmpUser_id = 0;
    } else {
      _tmpUser_id = cursor.getInt(_cursorIndexOfUserId);
    }
    final String _tmpSlug;
    if (_cursorIndexOfSlug == -1) {
      _tmpSlug = null;
    } else {
      _tmpSlug = cursor.getString(_cursorIndexOfSlug);
    }
    final int _tmpMerchant_id;
    if (_cursorIndexOfMerchantId == -1) {
      _tmpMerchant_id = 0;
    } else {
      _tmpMerchant_id = cursor.getInt(_cursorIndexOfMerchantId);
    }
    final String _tmpMerchant_branch_id;
    if (_cursorIndexOfMerchantBranchId == -1) {
      _tmpMerchant_branch_id = null;
    } else {
      _tmpMerchant_branch_id = cursor.getString(_cursorIndexOfMerchantBranchId);
    }
    final String _tmpMerchant_name;
    if (_cursorIndexOfMerchantName == -1) {
      _tmpMerchant_name = null;
    } else {
      _tmpMerchant_name = cursor.getString(_cursorIndexOfMerchantName);
    }
    final int _tmpSub_merchant_id;
    if (_cursorIndexOfSubMerchantId == -1) {
      _tmpSub_merchant_id = 0;
    } else {
      _tmpSub_merchant_id = cursor.getInt(_cursorIndexOfSubMerchantId);
    }
    final String _tmpSub_branch_id;
    if (_cursorIndexOfSubBranchId == -1) {
      _tmpSub_branch_id = null;
    } else {
      _tmpSub_branch_id = cursor.getString(_cursorIndexOfSubBranchId);
    }
    final String _tmpSub_branch;
    if (_cursorIndexOfSubBranch == -1) {
      _tmpSub_branch = null;
    } else {
      _tmpSub_branch = cursor.getString(_cursorIndexOfSubBranch);
    }
    final int _tmpSub_branch_auto_sweep;
    if (_cursorIndexOfSubBranchAutoSweep == -1) {
      _tmpSub_branch_auto_sweep = 0;
    } else {
      _tmpSub_branch_auto_sweep = cursor.getInt(_cursorIndexOfSubBranchAutoSweep);
    }
    final String _tmpAmount;
    if (_cursorIndexOfAmount == -1) {
      _tmpAmount = null;
    } else {
      _tmpAmount = cursor.getString(_cursorIndexOfAmount);
    }
    final String _tmpInvoice_file;
    if (_cursorIndexOfInvoiceFile == -1) {
      _tmpInvoice_file = null;
    } else {
      _tmpInvoice_file = cursor.getString(_cursorIndexOfInvoiceFile);
    }
    final int _tmpTransaction_type;
    if (_cursorIndexOfTransactionType == -1) {
      _tmpTransaction_type = 0;
    } else {
      _tmpTransaction_type = cursor.getInt(_cursorIndexOfTransactionType);
    }
    final int _tmpPayment_mode;
    if (_cursorIndexOfPaymentMode == -1) {
      _tmpPayment_mode = 0;
    } else {
      _tmpPayment_mode = cursor.getInt(_cursorIndexOfPaymentMode);
    }
    final String _tmpPayment_status;
    if (_cursorIndexOfPaymentStatus == -1) {
      _tmpPayment_status = null;
    } else {
      _tmpPayment_status = cursor.getString(_cursorIndexOfPaymentStatus);
    }
    final String _tmpReceipt_date;
    if (_cursorIndexOfReceiptDate == -1) {
      _tmpReceipt_date = null;
    } else {
      _tmpReceipt_date = cursor.getString(_cursorIndexOfReceiptDate);
    }
    final int _tmpState_id;
    if (_cursorIndexOfStateId == -1) {
      _tmpState_id = 0;
    } else {
      _tmpState_id = cursor.getInt(_cursorIndexOfStateId);
    }
    final String _tmpState;
    if (_cursorIndexOfState == -1) {
      _tmpState = null;
    } else {
      _tmpState = cursor.getString(_cursorIndexOfState);
    }
    final int _tmpCity_id;
    if (_cursorIndexOfCityId == -1) {
      _tmpCity_id = 0;
    } else {
      _tmpCity_id = cursor.getInt(_cursorIndexOfCityId);
    }
    final String _tmpCity;
    if (_cursorIndexOfCity == -1) {
      _tmpCity = null;
    } else {
      _tmpCity = cursor.getString(_cursorIndexOfCity);
    }
    final String _tmpTransaction_status;
    if (_cursorIndexOfTransactionStatus == -1) {
      _tmpTransaction_status = null;
    } else {
      _tmpTransaction_status = cursor.getString(_cursorIndexOfTransactionStatus);
    }
    final int _tmpTransaction_id;
    if (_cursorIndexOfTransactionId == -1) {
      _tmpTransaction_id = 0;
    } else {
      _tmpTransaction_id = cursor.getInt(_cursorIndexOfTransactionId);
    }
    final String _tmpCurrentDate;
    if (_cursorIndexOfCurrentDate == -1) {
      _tmpCurrentDate = null;
    } else {
      _tmpCurrentDate = cursor.getString(_cursorIndexOfCurrentDate);
    }
    // The date text is turned back into a Date by the same DateConverter the adapters used to
    // write it.
    final Date _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfDate);
      _tmpDate = __dateConverter.fromTimestamp(_tmp);
    }
    final int _tmpDelete;
    if (_cursorIndexOfDelete == -1) {
      _tmpDelete = 0;
    } else {
      _tmpDelete = cursor.getInt(_cursorIndexOfDelete);
    }
    final int _tmpEdit;
    if (_cursorIndexOfEdit == -1) {
      _tmpEdit = 0;
    } else {
      _tmpEdit = cursor.getInt(_cursorIndexOfEdit);
    }
    final String _tmpBill_book_balance;
    if (_cursorIndexOfBillBookBalance == -1) {
      _tmpBill_book_balance = null;
    } else {
      _tmpBill_book_balance = cursor.getString(_cursorIndexOfBillBookBalance);
    }
    final int _tmpReceiver_merchant_id;
    if (_cursorIndexOfReceiverMerchantId == -1) {
      _tmpReceiver_merchant_id = 0;
    } else {
      _tmpReceiver_merchant_id = cursor.getInt(_cursorIndexOfReceiverMerchantId);
    }
    final String _tmpReceiver_merchant_name;
    if (_cursorIndexOfReceiverMerchantName == -1) {
      _tmpReceiver_merchant_name = null;
    } else {
      _tmpReceiver_merchant_name = cursor.getString(_cursorIndexOfReceiverMerchantName);
    }
    final String _tmpReceiver_merchant_slug;
    if (_cursorIndexOfReceiverMerchantSlug == -1) {
      _tmpReceiver_merchant_slug = null;
    } else {
      _tmpReceiver_merchant_slug = cursor.getString(_cursorIndexOfReceiverMerchantSlug);
    }
    final int _tmpSender_merchant_id;
    if (_cursorIndexOfSenderMerchantId == -1) {
      _tmpSender_merchant_id = 0;
    } else {
      _tmpSender_merchant_id = cursor.getInt(_cursorIndexOfSenderMerchantId);
    }
    final String _tmpSender_merchant_name;
    if (_cursorIndexOfSenderMerchantName == -1) {
      _tmpSender_merchant_name = null;
    } else {
      _tmpSender_merchant_name = cursor.getString(_cursorIndexOfSenderMerchantName);
    }
    final String _tmpSender_merchant_slug;
    if (_cursorIndexOfSenderMerchantSlug == -1) {
      _tmpSender_merchant_slug = null;
    } else {
      _tmpSender_merchant_slug = cursor.getString(_cursorIndexOfSenderMerchantSlug);
    }
    final int _tmpReceiver_rahebar_id;
    if (_cursorIndexOfReceiverRahebarId == -1) {
      _tmpReceiver_rahebar_id = 0;
    } else {
      _tmpReceiver_rahebar_id = cursor.getInt(_cursorIndexOfReceiverRahebarId);
    }
    final String _tmpReceiver_rahebar_name;
    if (_cursorIndexOfReceiverRahebarName == -1) {
      _tmpReceiver_rahebar_name = null;
    } else {
      _tmpReceiver_rahebar_name = cursor.getString(_cursorIndexOfReceiverRahebarName);
    }
    final int _tmpRahebar_id;
    if (_cursorIndexOfRahebarId == -1) {
      _tmpRahebar_id = 0;
    } else {
      _tmpRahebar_id = cursor.getInt(_cursorIndexOfRahebarId);
    }
    final String _tmpRahebar_name;
    if (_cursorIndexOfRahebarName == -1) {
      _tmpRahebar_name = null;
    } else {
      _tmpRahebar_name = cursor.getString(_cursorIndexOfRahebarName);
    }
    final int _tmpReason_receipt_id;
    if (_cursorIndexOfReasonReceiptId == -1) {
      _tmpReason_receipt_id = 0;
    } else {
      _tmpReason_receipt_id = cursor.getInt(_cursorIndexOfReasonReceiptId);
    }
    final String _tmpReason_receipt_name;
    if (_cursorIndexOfReasonReceiptName == -1) {
      _tmpReason_receipt_name = null;
    } else {
      _tmpReason_receipt_name = cursor.getString(_cursorIndexOfReasonReceiptName);
    }
    final String _tmpDate_of_transfer;
    if (_cursorIndexOfDateOfTransfer == -1) {
      _tmpDate_of_transfer = null;
    } else {
      _tmpDate_of_transfer = cursor.getString(_cursorIndexOfDateOfTransfer);
    }
    final String _tmpDeposit_date;
    if (_cursorIndexOfDepositDate == -1) {
      _tmpDeposit_date = null;
    } else {
      _tmpDeposit_date = cursor.getString(_cursorIndexOfDepositDate);
    }
    final String _tmpRemark;
    if (_cursorIndexOfRemark == -1) {
      _tmpRemark = null;
    } else {
      _tmpRemark = cursor.getString(_cursorIndexOfRemark);
    }
    final String _tmpExpense_date;
    if (_cursorIndexOfExpenseDate == -1) {
      _tmpExpense_date = null;
    } else {
      _tmpExpense_date = cursor.getString(_cursorIndexOfExpenseDate);
    }
    final int _tmpReason_list_id;
    if (_cursorIndexOfReasonListId == -1) {
      _tmpReason_list_id = 0;
    } else {
      _tmpReason_list_id = cursor.getInt(_cursorIndexOfReasonListId);
    }
    final String _tmpReason_name;
    if (_cursorIndexOfReasonName == -1) {
      _tmpReason_name = null;
    } else {
      _tmpReason_name = cursor.getString(_cursorIndexOfReasonName);
    }
    final String _tmpUser_type;
    if (_cursorIndexOfUserType == -1) {
      _tmpUser_type = null;
    } else {
      _tmpUser_type = cursor.getString(_cursorIndexOfUserType);
    }
    final int _tmpPayer_id;
    if (_cursorIndexOfPayerId == -1) {
      _tmpPayer_id = 0;
    } else {
      _tmpPayer_id = cursor.getInt(_cursorIndexOfPayerId);
    }
    final String _tmpPayer_name;
    if (_cursorIndexOfPayerName == -1) {
      _tmpPayer_name = null;
    } else {
      _tmpPayer_name = cursor.getString(_cursorIndexOfPayerName);
    }
    final String _tmpPayer_pancard;
    if (_cursorIndexOfPayerPancard == -1) {
      _tmpPayer_pancard = null;
    } else {
      _tmpPayer_pancard = cursor.getString(_cursorIndexOfPayerPancard);
    }
    final String _tmpFiscal_year;
    if (_cursorIndexOfFiscalYear == -1) {
      _tmpFiscal_year = null;
    } else {
      _tmpFiscal_year = cursor.getString(_cursorIndexOfFiscalYear);
    }
    final String _tmpTvRemark;
    if (_cursorIndexOfTvRemark == -1) {
      _tmpTvRemark = null;
    } else {
      _tmpTvRemark = cursor.getString(_cursorIndexOfTvRemark);
    }
    // The petty cash text is parsed by the same converter that wrote it.
    final ArrayList<PettyCashItem> _tmpPetty_cash_items;
    if (_cursorIndexOfPettyCashItems == -1) {
      _tmpPetty_cash_items = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfPettyCashItems);
      _tmpPetty_cash_items = __typeConvertersPettyCashItem.stringToPettyCashList(_tmp_1);
    }
    // draftDB is read back as a boolean: any nonzero stored value counts as true.
    final boolean _tmpDraftDB;
    if (_cursorIndexOfDraftDB == -1) {
      _tmpDraftDB = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfDraftDB);
      _tmpDraftDB = _tmp_2 != 0;
    }
    final int _tmpAutoSwipe1;
    if (_cursorIndexOfAutoSwipe1 == -1) {
      _tmpAutoSwipe1 = 0;
    } else {
      _tmpAutoSwipe1 = cursor.getInt(_cursorIndexOfAutoSwipe1);
    }
    final int _tmpAutoSwipe2;
    if (_cursorIndexOfAutoSwipe2 == -1) {
      _tmpAutoSwipe2 = 0;
    } else {
      _tmpAutoSwipe2 = cursor.getInt(_cursorIndexOfAutoSwipe2);
    }
    final String _tmpPayment_mode_name;
    if (_cursorIndexOfPaymentModeName == -1) {
      _tmpPayment_mode_name = null;
    } else {
      _tmpPayment_mode_name = cursor.getString(_cursorIndexOfPaymentModeName);
    }
    final int _tmpMenu_id;
    if (_cursorIndexOfMenuId == -1) {
      _tmpMenu_id = 0;
    } else {
      _tmpMenu_id = cursor.getInt(_cursorIndexOfMenuId);
    }
    final int _tmpDr_account_head;
    if (_cursorIndexOfDrAccountHead == -1) {
      _tmpDr_account_head = 0;
    } else {
      _tmpDr_account_head = cursor.getInt(_cursorIndexOfDrAccountHead);
    }
    final int _tmpCr_account_head;
    if (_cursorIndexOfCrAccountHead == -1) {
      _tmpCr_account_head = 0;
    } else {
      _tmpCr_account_head = cursor.getInt(_cursorIndexOfCrAccountHead);
    }
    final String _tmpRemark_maker;
    if (_cursorIndexOfRemarkMaker == -1) {
      _tmpRemark_maker = null;
    } else {
      _tmpRemark_maker = cursor.getString(_cursorIndexOfRemarkMaker);
    }
    final String _tmpDr_account_head_name;
    if (_cursorIndexOfDrAccountHeadName == -1) {
      _tmpDr_account_head_name = null;
    } else {
      _tmpDr_account_head_name = cursor.getString(_cursorIndexOfDrAccountHeadName);
    }
    final String _tmpCr_account_head_name;
    if (_cursorIndexOfCrAccountHeadName == -1) {
      _tmpCr_account_head_name = null;
    } else {
      _tmpCr_account_head_name = cursor.getString(_cursorIndexOfCrAccountHeadName);
    }
    final int _tmpAccount_head_id;
    if (_cursorIndexOfAccountHeadId == -1) {
      _tmpAccount_head_id = 0;
    } else {
      _tmpAccount_head_id = cursor.getInt(_cursorIndexOfAccountHeadId);
    }
    final int _tmpBank_id;
    if (_cursorIndexOfBankId == -1) {
      _tmpBank_id = 0;
    } else {
      _tmpBank_id = cursor.getInt(_cursorIndexOfBankId);
    }
    final String _tmpBank_name;
    if (_cursorIndexOfBankName == -1) {
      _tmpBank_name = null;
    } else {
      _tmpBank_name = cursor.getString(_cursorIndexOfBankName);
    }
    final int _tmpCashExpenseLimit;
    if (_cursorIndexOfCashExpenseLimit == -1) {
      _tmpCashExpenseLimit = 0;
    } else {
      _tmpCashExpenseLimit = cursor.getInt(_cursorIndexOfCashExpenseLimit);
    }
    final String _tmpCashinout;
    if (_cursorIndexOfCashinout == -1) {
      _tmpCashinout = null;
    } else {
      _tmpCashinout = cursor.getString(_cursorIndexOfCashinout);
    }
    final String _tmpDr_type;
    if (_cursorIndexOfDrType == -1) {
      _tmpDr_type = null;
    } else {
      _tmpDr_type = cursor.getString(_cursorIndexOfDrType);
    }
    final String _tmpCr_type;
    if (_cursorIndexOfCrType == -1) {
      _tmpCr_type = null;
    } else {
      _tmpCr_type = cursor.getString(_cursorIndexOfCrType);
    }
    final String _tmpClosing;
    if (_cursorIndexOfClosing == -1) {
      _tmpClosing = null;
    } else {
      _tmpClosing = cursor.getString(_cursorIndexOfClosing);
    }
    final boolean _tmpShow;
    if (_cursorIndexOfShow == -1) {
      _tmpShow = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfShow);
      _tmpShow = _tmp_3 != 0;
    }
    final int _tmpDisplay_net_balance;
    if (_cursorIndexOfDisplayNetBalance == -1) {
      _tmpDisplay_net_balance = 0;
    } else {
      _tmpDisplay_net_balance = cursor.getInt(_cursorIndexOfDisplayNetBalance);
    }
    final String _tmpMonth;
    if (_cursorIndexOfMonth == -1) {
      _tmpMonth = null;
    } else {
      _tmpMonth = cursor.getString(_cursorIndexOfMonth);
    }
    // netBalance is read with getFloat, narrowing the double that the adapters stored.
    final float _tmpNetBalance;
    if (_cursorIndexOfNetBalance == -1) {
      _tmpNetBalance = 0f;
    } else {
      _tmpNetBalance = cursor.getFloat(_cursorIndexOfNetBalance);
    }
    final int _tmpFilter_merchant_id;
    if (_cursorIndexOfFilterMerchantId == -1) {
      _tmpFilter_merchant_id = 0;
    } else {
      _tmpFilter_merchant_id = cursor.getInt(_cursorIndexOfFilterMerchantId);
    }
    final String _tmpDr;
    if (_cursorIndexOfDr == -1) {
      _tmpDr = null;
    } else {
      _tmpDr = cursor.getString(_cursorIndexOfDr);
    }
    final String _tmpCr;
    if (_cursorIndexOfCr == -1) {
      _tmpCr = null;
    } else {
      _tmpCr = cursor.getString(_cursorIndexOfCr);
    }
    final String _tmpFilter_branch_id;
    if (_cursorIndexOfFilterBranchId == -1) {
      _tmpFilter_branch_id = null;
    } else {
      _tmpFilter_branch_id = cursor.getString(_cursorIndexOfFilterBranchId);
    }
    final String _tmpCreated_at;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreated_at = null;
    } else {
      _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
    }
    final int _tmpDop_id;
    if (_cursorIndexOfDopId == -1) {
      _tmpDop_id = 0;
    } else {
      _tmpDop_id = cursor.getInt(_cursorIndexOfDopId);
    }
    final String _tmpOpen_day_date;
    if (_cursorIndexOfOpenDayDate == -1) {
      _tmpOpen_day_date = null;
    } else {
      _tmpOpen_day_date = cursor.getString(_cursorIndexOfOpenDayDate);
    }
    final String _tmpOpenDayYear;
    if (_cursorIndexOfOpenDayYear == -1) {
      _tmpOpenDayYear = null;
    } else {
      _tmpOpenDayYear = cursor.getString(_cursorIndexOfOpenDayYear);
    }
    final int _tmpMm_received;
    if (_cursorIndexOfMmReceived == -1) {
      _tmpMm_received = 0;
    } else {
      _tmpMm_received = cursor.getInt(_cursorIndexOfMmReceived);
    }
    final String _tmpTransfer_status;
    if (_cursorIndexOfTransferStatus == -1) {
      _tmpTransfer_status = null;
    } else {
      _tmpTransfer_status = cursor.getString(_cursorIndexOfTransferStatus);
    }
    final String _tmpUser_name;
    if (_cursorIndexOfUserName == -1) {
      _tmpUser_name = null;
    } else {
      _tmpUser_name = cursor.getString(_cursorIndexOfUserName);
    }
    final String _tmpClarification_date;
    if (_cursorIndexOfClarificationDate == -1) {
      _tmpClarification_date = null;
    } else {
      _tmpClarification_date = cursor.getString(_cursorIndexOfClarificationDate);
    }
    final String _tmpRemarks_date;
    if (_cursorIndexOfRemarksDate == -1) {
      _tmpRemarks_date = null;
    } else {
      _tmpRemarks_date = cursor.getString(_cursorIndexOfRemarksDate);
    }
    final String _tmpTransaction_type_name;
    if (_cursorIndexOfTransactionTypeName == -1) {
      _tmpTransaction_type_name = null;
    } else {
      _tmpTransaction_type_name = cursor.getString(_cursorIndexOfTransactionTypeName);
    }
    final int _tmpMain_menu_id;
    if (_cursorIndexOfMainMenuId == -1) {
      _tmpMain_menu_id = 0;
    } else {
      _tmpMain_menu_id = cursor.getInt(_cursorIndexOfMainMenuId);
    }
    final String _tmpDate_order;
    if (_cursorIndexOfDateOrder == -1) {
      _tmpDate_order = null;
    } else {
      _tmpDate_order = cursor.getString(_cursorIndexOfDateOrder);
    }
    final String _tmpPayment_modes_slug;
    if (_cursorIndexOfPaymentModesSlug == -1) {
      _tmpPayment_modes_slug = null;
    } else {
      _tmpPayment_modes_slug = cursor.getString(_cursorIndexOfPaymentModesSlug);
    }
    final int _tmpDop_amt_id;
    if (_cursorIndexOfDopAmtId == -1) {
      _tmpDop_amt_id = 0;
    } else {
      _tmpDop_amt_id = cursor.getInt(_cursorIndexOfDopAmtId);
    }
    final int _tmpAmt_type_id;
    if (_cursorIndexOfAmtTypeId == -1) {
      _tmpAmt_type_id = 0;
    } else {
      _tmpAmt_type_id = cursor.getInt(_cursorIndexOfAmtTypeId);
    }
    final String _tmpDr_cr_amt_flag;
    if (_cursorIndexOfDrCrAmtFlag == -1) {
      _tmpDr_cr_amt_flag = null;
    } else {
      _tmpDr_cr_amt_flag = cursor.getString(_cursorIndexOfDrCrAmtFlag);
    }
    final String _tmpDop_amt_json_data;
    if (_cursorIndexOfDopAmtJsonData == -1) {
      _tmpDop_amt_json_data = null;
    } else {
      _tmpDop_amt_json_data = cursor.getString(_cursorIndexOfDopAmtJsonData);
    }
    final String _tmpStatus_slug;
    if (_cursorIndexOfStatusSlug == -1) {
      _tmpStatus_slug = null;
    } else {
      _tmpStatus_slug = cursor.getString(_cursorIndexOfStatusSlug);
    }
    final String _tmpItem_title;
    if (_cursorIndexOfItemTitle == -1) {
      _tmpItem_title = null;
    } else {
      _tmpItem_title = cursor.getString(_cursorIndexOfItemTitle);
    }
    final String _tmpBill_no;
    if (_cursorIndexOfBillNo == -1) {
      _tmpBill_no = null;
    } else {
      _tmpBill_no = cursor.getString(_cursorIndexOfBillNo);
    }
    final String _tmpBill_date;
    if (_cursorIndexOfBillDate == -1) {
      _tmpBill_date = null;
    } else {
      _tmpBill_date = cursor.getString(_cursorIndexOfBillDate);
    }
    final int _tmpVoucher_type_id;
    if (_cursorIndexOfVoucherTypeId == -1) {
      _tmpVoucher_type_id = 0;
    } else {
      _tmpVoucher_type_id = cursor.getInt(_cursorIndexOfVoucherTypeId);
    }
    final String _tmpVoucher_type;
    if (_cursorIndexOfVoucherType == -1) {
      _tmpVoucher_type = null;
    } else {
      _tmpVoucher_type = cursor.getString(_cursorIndexOfVoucherType);
    }
    final String _tmpBills_no;
    if (_cursorIndexOfBillsNo == -1) {
      _tmpBills_no = null;
    } else {
      _tmpBills_no = cursor.getString(_cursorIndexOfBillsNo);
    }
    final String _tmpBills_date;
    if (_cursorIndexOfBillsDate == -1) {
      _tmpBills_date = null;
    } else {
      _tmpBills_date = cursor.getString(_cursorIndexOfBillsDate);
    }
    final String _tmpRefund_remark;
    if (_cursorIndexOfRefundRemark == -1) {
      _tmpRefund_remark = null;
    } else {
      _tmpRefund_remark = cursor.getString(_cursorIndexOfRefundRemark);
    }
    final int _tmpOld_cr_head_id;
    if (_cursorIndexOfOldCrHeadId == -1) {
      _tmpOld_cr_head_id = 0;
    } else {
      _tmpOld_cr_head_id = cursor.getInt(_cursorIndexOfOldCrHeadId);
    }
    final String _tmpOld_cr_head_name;
    if (_cursorIndexOfOldCrHeadName == -1) {
      _tmpOld_cr_head_name = null;
    } else {
      _tmpOld_cr_head_name = cursor.getString(_cursorIndexOfOldCrHeadName);
    }
    final int _tmpOld_dr_head_id;
    if (_cursorIndexOfOldDrHeadId == -1) {
      _tmpOld_dr_head_id = 0;
    } else {
      _tmpOld_dr_head_id = cursor.getInt(_cursorIndexOfOldDrHeadId);
    }
    final String _tmpOld_dr_head_name;
    if (_cursorIndexOfOldDrHeadName == -1) {
      _tmpOld_dr_head_name = null;
    } else {
      _tmpOld_dr_head_name = cursor.getString(_cursorIndexOfOldDrHeadName);
    }
    // The constructor has no u_id parameter, so u_id is applied separately below.
    _entity = new Gullak(_tmpId,_tmpUser_id,_tmpSlug,_tmpMerchant_id,_tmpMerchant_branch_id,_tmpMerchant_name,_tmpSub_merchant_id,_tmpSub_branch_id,_tmpSub_branch,_tmpSub_branch_auto_sweep,_tmpAmount,_tmpInvoice_file,_tmpTransaction_type,_tmpPayment_mode,_tmpPayment_status,_tmpReceipt_date,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpTransaction_status,_tmpTransaction_id,_tmpCurrentDate,_tmpDate,_tmpDelete,_tmpEdit,_tmpBill_book_balance,_tmpReceiver_merchant_id,_tmpReceiver_merchant_name,_tmpReceiver_merchant_slug,_tmpSender_merchant_id,_tmpSender_merchant_name,_tmpSender_merchant_slug,_tmpReceiver_rahebar_id,_tmpReceiver_rahebar_name,_tmpRahebar_id,_tmpRahebar_name,_tmpReason_receipt_id,_tmpReason_receipt_name,_tmpDate_of_transfer,_tmpDeposit_date,_tmpRemark,_tmpExpense_date,_tmpReason_list_id,_tmpReason_name,_tmpUser_type,_tmpPayer_id,_tmpPayer_name,_tmpPayer_pancard,_tmpFiscal_year,_tmpTvRemark,_tmpPetty_cash_items,_tmpDraftDB,_tmpAutoSwipe1,_tmpAutoSwipe2,_tmpPayment_mode_name,_tmpMenu_id,_tmpDr_account_head,_tmpCr_account_head,_tmpRemark_maker,_tmpDr_account_head_name,_tmpCr_account_head_name,_tmpAccount_head_id,_tmpBank_id,_tmpBank_name,_tmpCashExpenseLimit,_tmpCashinout,_tmpDr_type,_tmpCr_type,_tmpClosing,_tmpShow,_tmpDisplay_net_balance,_tmpMonth,_tmpNetBalance,_tmpFilter_merchant_id,_tmpDr,_tmpCr,_tmpFilter_branch_id,_tmpCreated_at,_tmpDop_id,_tmpOpen_day_date,_tmpOpenDayYear,_tmpMm_received,_tmpTransfer_status,_tmpUser_name,_tmpClarification_date,_tmpRemarks_date,_tmpTransaction_type_name,_tmpMain_menu_id,_tmpDate_order,_tmpPayment_modes_slug,_tmpDop_amt_id,_tmpAmt_type_id,_tmpDr_cr_amt_flag,_tmpDop_amt_json_data,_tmpStatus_slug,_tmpItem_title,_tmpBill_no,_tmpBill_date,_tmpVoucher_type_id,_tmpVoucher_type,_tmpBills_no,_tmpBills_date,_tmpRefund_remark,_tmpOld_cr_head_id,_tmpOld_cr_head_name,_tmpOld_dr_head_id,_tmpOld_dr_head_name);
    // u_id is set only when the column exists; otherwise the constructor's own default stays.
    if (_cursorIndexOfUId != -1) _entity.setU_id(cursor.getInt(_cursorIndexOfUId));
    return _entity;
  }

  // Builds a DayOpenClose from the current row with the same by-name lookup and defaults as the
  // Gullak converter.
  private DayOpenClose __entityCursorConverter_comIxravexRoomDBEntityDayOpenClose(Cursor cursor) {
    final DayOpenClose _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfMerchantId = cursor.getColumnIndex("merchant_id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfAutoSweep = cursor.getColumnIndex("autoSweep");
    final int _cursorIndexOfParent = cursor.getColumnIndex("parent");
    final int _cursorIndexOfBranchName = cursor.getColumnIndex("branchName");
    final int _cursorIndexOfMonth = cursor.getColumnIndex("month");
    final int _cursorIndexOfDateCloseCashbook = cursor.getColumnIndex("date_close_cashbook");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpMerchant_id;
    if (_cursorIndexOfMerchantId == -1) {
      _tmpMerchant_id = 0;
    } else {
      _tmpMerchant_id = cursor.getInt(_cursorIndexOfMerchantId);
    }
    final int _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    final int _tmpAutoSweep;
    if (_cursorIndexOfAutoSweep == -1) {
      _tmpAutoSweep = 0;
    } else {
      _tmpAutoSweep = cursor.getInt(_cursorIndexOfAutoSweep);
    }
    final int _tmpParent;
    if (_cursorIndexOfParent == -1) {
      _tmpParent = 0;
    } else {
      _tmpParent = cursor.getInt(_cursorIndexOfParent);
    }
    final String _tmpBranchName;
    if (_cursorIndexOfBranchName == -1) {
      _tmpBranchName = null;
    } else {
      _tmpBranchName = cursor.getString(_cursorIndexOfBranchName);
    }
    final int _tmpMonth;
    if (_cursorIndexOfMonth == -1) {
      _tmpMonth = 0;
    } else {
      _tmpMonth = cursor.getInt(_cursorIndexOfMonth);
    }
    final ArrayList<DayOfMonth> _tmpDate_close_cashbook;
    if (_cursorIndexOfDateCloseCashbook == -1) {
      _tmpDate_close_cashbook = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfDateCloseCashbook);
      // The date_close_cashbook text is parsed with the DayOpenClose converter. That text may have
      // been written by this converter on insert or by the DAyOfMonth converter in
      // updateDayOpenClose.
      _tmpDate_close_cashbook = __typeConvertersDayOpenClose.stringToPettyCashList(_tmp);
    }
    _entity = new DayOpenClose(_tmpId,_tmpMerchant_id,_tmpUserId,_tmpAutoSweep,_tmpParent,_tmpBranchName,_tmpMonth,_tmpDate_close_cashbook);
    return _entity;
  }

  // Builds a CashBookOfflineOpenClose from the current row. Absent columns default to 0, 0f or
  // null.
  private CashBookOfflineOpenClose __entityCursorConverter_comIxravexRoomDBEntityCashBookOfflineOpenClose(Cursor cursor) {
    final CashBookOfflineOpenClose _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfMerchantId = cursor.getColumnIndex("merchant_id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfFYMonth = cursor.getColumnIndex("FY_month");
    final int _cursorIndexOfYearMonth = cursor.getColumnIndex("year_month");
    final int _cursorIndexOfFiscalYear = cursor.getColumnIndex("fiscal_year");
    final int _cursorIndexOfDraftOpeningCashBalanceSys = cursor.getColumnIndex("Draft_opening_cash_balance_Sys");
    final int _cursorIndexOfDraftClosingCashBalanceSys = cursor.getColumnIndex("Draft_closing_cash_balance_sys");
    final int _cursorIndexOfOpeningCashBalanceSys = cursor.getColumnIndex("Opening_cash_balance_Sys");
    final int _cursorIndexOfClosingCashBalanceSys = cursor.getColumnIndex("Closing_cash_balance_sys");
    final int _cursorIndexOfDateCloseCashbook = cursor.getColumnIndex("date_close_cashbook");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpMerchant_id;
    if (_cursorIndexOfMerchantId == -1) {
      _tmpMerchant_id = 0;
    } else {
      _tmpMerchant_id = cursor.getInt(_cursorIndexOfMerchantId);
    }
    final int _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    final String _tmpFY_month;
    if (_cursorIndexOfFYMonth == -1) {
      _tmpFY_month = null;
    } else {
      _tmpFY_month = cursor.getString(_cursorIndexOfFYMonth);
    }
    final String _tmpYear_month;
    if (_cursorIndexOfYearMonth == -1) {
      _tmpYear_month = null;
    } else {
      _tmpYear_month = cursor.getString(_cursorIndexOfYearMonth);
    }
    final String _tmpFiscal_year;
    if (_cursorIndexOfFiscalYear == -1) {
      _tmpFiscal_year = null;
    } else {
      _tmpFiscal_year = cursor.getString(_cursorIndexOfFiscalYear);
    }
    final float _tmpDraft_opening_cash_balance_Sys;
    if (_cursorIndexOfDraftOpeningCashBalanceSys == -1) {
      _tmpDraft_opening_cash_balance_Sys = 0f;
    } else {
      _tmpDraft_opening_cash_balance_Sys = cursor.getFloat(_cursorIndexOfDraftOpeningCashBalanceSys);
    }
    final float _tmpDraft_closing_cash_balance_sys;
    if (_cursorIndexOfDraftClosingCashBalanceSys == -1) {
      _tmpDraft_closing_cash_balance_sys = 0f;
    } else {
      _tmpDraft_closing_cash_balance_sys = cursor.getFloat(_cursorIndexOfDraftClosingCashBalanceSys);
    }
    final float _tmpOpening_cash_balance_Sys;
    if (_cursorIndexOfOpeningCashBalanceSys == -1) {
      _tmpOpening_cash_balance_Sys = 0f;
    } else {
      _tmpOpening_cash_balance_Sys = cursor.getFloat(_cursorIndexOfOpeningCashBalanceSys);
    }
    final float _tmpClosing_cash_balance_sys;
    if (_cursorIndexOfClosingCashBalanceSys == -1) {
      _tmpClosing_cash_balance_sys = 0f;
    } else {
      _tmpClosing_cash_balance_sys = cursor.getFloat(_cursorIndexOfClosingCashBalanceSys);
    }
    final ArrayList<DayOfMonth> _tmpDate_close_cashbook;
    if (_cursorIndexOfDateCloseCashbook == -1) {
      _tmpDate_close_cashbook = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfDateCloseCashbook);
      // Parsed with the DateClose converter. The text may come from the insertion adapters or from
      // updateDayCloseDayBookOffline, which writes through the DAyOfMonth converter.
      _tmpDate_close_cashbook = __typeConvertersDateClose.stringToDayOfMonthList(_tmp);
    }
    _entity = new CashBookOfflineOpenClose(_tmpId,_tmpMerchant_id,_tmpUserId,_tmpFY_month,_tmpYear_month,_tmpFiscal_year,_tmpDraft_opening_cash_balance_Sys,_tmpDraft_closing_cash_balance_sys,_tmpOpening_cash_balance_Sys,_tmpClosing_cash_balance_sys,_tmpDate_close_cashbook);
    return _entity;
  }

  // Builds a CashBook from the current row for the CashBook queries in this class. Columns are
  // looked up by name with the same -1 defaults, and the constructor arguments follow the CashBook
  // constructor order.
  private CashBook __entityCursorConverter_comIxravexRoomDBEntityCashBook(Cursor cursor) {
    final CashBook _entity;
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfPayerEmail = cursor.getColumnIndex("payer_email");
    final int _cursorIndexOfPayerName = cursor.getColumnIndex("payer_name");
    final int _cursorIndexOfInvoiceFile = cursor.getColumnIndex("invoice_file");
    final int _cursorIndexOfTransactionType = cursor.getColumnIndex("transaction_type");
    final int _cursorIndexOfBillBookBalance = cursor.getColumnIndex("bill_book_balance");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfTransactionTypeSlug = cursor.getColumnIndex("transaction_type_slug");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfOpening = cursor.getColumnIndex("opening");
    final int _cursorIndexOfDr = cursor.getColumnIndex("Dr");
    final int _cursorIndexOfCr = cursor.getColumnIndex("Cr");
    final int _cursorIndexOfClosing = cursor.getColumnIndex("closing");
    final int _cursorIndexOfTransactionStatus = cursor.getColumnIndex("transaction_status");
    final int _cursorIndexOfContactName = cursor.getColumnIndex("contact_name");
    final int _cursorIndexOfContactPhone = cursor.getColumnIndex("contact_phone");
    final int _cursorIndexOfCBStartFY = cursor.getColumnIndex("CB_Start_FY");
    final int _cursorIndexOfCBStartMonth = cursor.getColumnIndex("CB_Start_month");
    final int _cursorIndexOfCBAtStartFYMm = cursor.getColumnIndex("CB_at_start_FY_mm");
    final int _cursorIndexOfEName = cursor.getColumnIndex("e_name");
    final int _cursorIndexOfMerchantName = cursor.getColumnIndex("merchant_name");
    final int _cursorIndexOfSubBranch = cursor.getColumnIndex("sub_branch");
    final int _cursorIndexOfMerchantId = cursor.getColumnIndex("merchant_id");
    final int _cursorIndexOfSubBranchId = cursor.getColumnIndex("sub_branch_id");
    final int _cursorIndexOfMerchantBranchId = cursor.getColumnIndex("merchant_branch_id");
    final int _cursorIndexOfSubMerchantId = cursor.getColumnIndex("sub_merchant_id");
    final int _cursorIndexOfTransactionId = cursor.getColumnIndex("transaction_id");
    final int _cursorIndexOfShow = cursor.getColumnIndex("show");
    final int _cursorIndexOfRemark = cursor.getColumnIndex("remark");
    final int _cursorIndexOfAutoSweep = cursor.getColumnIndex("autoSweep");
    final int _cursorIndexOfMenuId = cursor.getColumnIndex("menu_id");
    final int _cursorIndexOfDrAccountHead = cursor.getColumnIndex("dr_account_head");
    final int _cursorIndexOfCrAccountHead = cursor.getColumnIndex("cr_account_head");
    final int _cursorIndexOfRemarkMaker = cursor.getColumnIndex("remark_maker");
    final int _cursorIndexOfDrAccountHeadName = cursor.getColumnIndex("dr_account_head_name");
    final int _cursorIndexOfCrAccountHeadName = cursor.getColumnIndex("cr_account_head_name");
    final int _cursorIndexOfDisplayNetBalance = cursor.getColumnIndex("display_net_balance");
    final int _cursorIndexOfPettyCashItems = cursor.getColumnIndex("petty_cash_items");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfFilterMerchantId = cursor.getColumnIndex("filter_merchant_id");
    final int _cursorIndexOfFilterBranchId = cursor.getColumnIndex("filter_branch_id");
    final int _cursorIndexOfDateOrder = cursor.getColumnIndex("date_order");
    final int _cursorIndexOfCashinout = cursor.getColumnIndex("cashinout");
    final int _cursorIndexOfGetOpeningBalance = cursor.getColumnIndex("get_opening_balance");
    final int _cursorIndexOfNetBalance = cursor.getColumnIndex("netBalance");
    final int _cursorIndexOfPaymentMode = cursor.getColumnIndex("payment_mode");
    final int _cursorIndexOfFiscalYear = cursor.getColumnIndex("fiscal_year");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
    final int _cursorIndexOfPayerId = cursor.getColumnIndex("payer_id");
    final int _cursorIndexOfDopId = cursor.getColumnIndex("dop_id");
    final int _cursorIndexOfUserName = cursor.getColumnIndex("user_name");
    final int _cursorIndexOfClarificationDate = cursor.getColumnIndex("clarification_date");
    final int _cursorIndexOfRemarksDate = cursor.getColumnIndex("remarks_date");
    final int _cursorIndexOfMainMenuId = cursor.getColumnIndex("main_menu_id");
    final int _cursorIndexOfOpenDayDate = cursor.getColumnIndex("open_day_date");
    final int _cursorIndexOfMmReceived = cursor.getColumnIndex("mm_received");
    final int _cursorIndexOfReceiverMerchantId = cursor.getColumnIndex("receiver_merchant_id");
    final int _cursorIndexOfReceiverMerchantName = cursor.getColumnIndex("receiver_merchant_name");
    final int _cursorIndexOfSenderMerchantId = cursor.getColumnIndex("sender_merchant_id");
    final int _cursorIndexOfSenderMerchantName = cursor.getColumnIndex("sender_merchant_name");
    final int _cursorIndexOfReceiverRahebarId = cursor.getColumnIndex("receiver_rahebar_id");
    final int _cursorIndexOfReceiverRahebarName = cursor.getColumnIndex("receiver_rahebar_name");
    final int _cursorIndexOfReasonReceiptId = cursor.getColumnIndex("reason_receipt_id");
    final int _cursorIndexOfReasonReceiptName = cursor.getColumnIndex("reason_receipt_name");
    final int _cursorIndexOfPaymentModeName = cursor.getColumnIndex("payment_mode_name");
    final int _cursorIndexOfBankId = cursor.getColumnIndex("bank_id");
    final int _cursorIndexOfBankName = cursor.getColumnIndex("bank_name");
    final int _cursorIndexOfTransferStatus = cursor.getColumnIndex("transfer_status");
    final int _cursorIndexOfAccountHeadId = cursor.getColumnIndex("account_head_id");
    final int _cursorIndexOfReceiptDate = cursor.getColumnIndex("receipt_date");
    final int _cursorIndexOfStateId = cursor.getColumnIndex("state_id");
    final int _cursorIndexOfState = cursor.getColumnIndex("state");
    final int _cursorIndexOfCityId = cursor.getColumnIndex("city_id");
    final int _cursorIndexOfCity = cursor.getColumnIndex("city");
    final int _cursorIndexOfDelete = cursor.getColumnIndex("delete");
    final int _cursorIndexOfEdit = cursor.getColumnIndex("edit");
    final int _cursorIndexOfRahebarId = cursor.getColumnIndex("rahebar_id");
    final int _cursorIndexOfRahebarName = cursor.getColumnIndex("rahebar_name");
    final int _cursorIndexOfDateOfTransfer = cursor.getColumnIndex("date_of_transfer");
    final int _cursorIndexOfDepositDate = cursor.getColumnIndex("deposit_date");
    final int _cursorIndexOfExpenseDate = cursor.getColumnIndex("expense_date");
    final int _cursorIndexOfReasonListId = cursor.getColumnIndex("reason_list_id");
    final int _cursorIndexOfReasonName = cursor.getColumnIndex("reason_name");
    final int _cursorIndexOfTransactionTypeName = cursor.getColumnIndex("transaction_type_name");
    final int _cursorIndexOfPaymentModesSlug = cursor.getColumnIndex("payment_modes_slug");
    final int _cursorIndexOfDopAmtId = cursor.getColumnIndex("dop_amt_id");
    final int _cursorIndexOfAmtTypeId = cursor.getColumnIndex("amt_type_id");
    final int _cursorIndexOfDrCrAmtFlag = cursor.getColumnIndex("dr_cr_amt_flag");
    final int _cursorIndexOfDopAmtJsonData = cursor.getColumnIndex("dop_amt_json_data");
    final int _cursorIndexOfStatusSlug = cursor.getColumnIndex("status_slug");
    final int _cursorIndexOfDopSlug = cursor.getColumnIndex("dop_slug");
    final int _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    final String _tmpPayer_email;
    if (_cursorIndexOfPayerEmail == -1) {
      _tmpPayer_email = null;
    } else {
      _tmpPayer_email = cursor.getString(_cursorIndexOfPayerEmail);
    }
    final String _tmpPayer_name;
    if (_cursorIndexOfPayerName == -1) {
      _tmpPayer_name = null;
    } else {
      _tmpPayer_name = cursor.getString(_cursorIndexOfPayerName);
    }
    final String _tmpInvoice_file;
    if (_cursorIndexOfInvoiceFile == -1) {
      _tmpInvoice_file = null;
    } else {
      _tmpInvoice_file = cursor.getString(_cursorIndexOfInvoiceFile);
    }
    final String _tmpTransaction_type;
    if (_cursorIndexOfTransactionType == -1) {
      _tmpTransaction_type = null;
    } else {
      _tmpTransaction_type = cursor.getString(_cursorIndexOfTransactionType);
    }
    final String _tmpBill_book_balance;
    if (_cursorIndexOfBillBookBalance == -1) {
      _tmpBill_book_balance = null;
    } else {
      _tmpBill_book_balance = cursor.getString(_cursorIndexOfBillBookBalance);
    }
    final String _tmpAmount;
    if (_cursorIndexOfAmount == -1) {
      _tmpAmount = null;
    } else {
      _tmpAmount = cursor.getString(_cursorIndexOfAmount);
    }
    final String _tmpTransaction_type_slug;
    if (_cursorIndexOfTransactionTypeSlug == -1) {
      _tmpTransaction_type_slug = null;
    } else {
      _tmpTransaction_type_slug = cursor.getString(_cursorIndexOfTransactionTypeSlug);
    }
    final String _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      _tmpDate = cursor.getString(_cursorIndexOfDate);
    }
    final int _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    }
    final String _tmpOpening;
    if (_cursorIndexOfOpening == -1) {
      _tmpOpening = null;
    } else {
      _tmpOpening = cursor.getString(_cursorIndexOfOpening);
    }
    final String _tmpDr;
    if (_cursorIndexOfDr == -1) {
      _tmpDr = null;
    } else {
      _tmpDr = cursor.getString(_cursorIndexOfDr);
    }
    final String _tmpCr;
    if (_cursorIndexOfCr == -1) {
      _tmpCr = null;
    } else {
      _tmpCr = cursor.getString(_cursorIndexOfCr);
    }
    final String _tmpClosing;
    if (_cursorIndexOfClosing == -1) {
      _tmpClosing = null;
    } else {
      _tmpClosing = cursor.getString(_cursorIndexOfClosing);
    }
    final String _tmpTransaction_status;
    if (_cursorIndexOfTransactionStatus == -1) {
      _tmpTransaction_status = null;
    } else {
      _tmpTransaction_status = cursor.getString(_cursorIndexOfTransactionStatus);
    }
    final String _tmpContact_name;
    if (_cursorIndexOfContactName == -1) {
      _tmpContact_name = null;
    } else {
      _tmpContact_name = cursor.getString(_cursorIndexOfContactName);
    }
    final String _tmpContact_phone;
    if (_cursorIndexOfContactPhone == -1) {
      _tmpContact_phone = null;
    } else {
      _tmpContact_phone = cursor.getString(_cursorIndexOfContactPhone);
    }
    final String _tmpCB_Start_FY;
    if (_cursorIndexOfCBStartFY == -1) {
      _tmpCB_Start_FY = null;
    } else {
      _tmpCB_Start_FY = cursor.getString(_cursorIndexOfCBStartFY);
    }
    final int _tmpCB_Start_month;
    if (_cursorIndexOfCBStartMonth == -1) {
      _tmpCB_Start_month = 0;
    } else {
      _tmpCB_Start_month = cursor.getInt(_cursorIndexOfCBStartMonth);
    }
    final int _tmpCB_at_start_FY_mm;
    if (_cursorIndexOfCBAtStartFYMm == -1) {
      _tmpCB_at_start_FY_mm = 0;
    } else {
      _tmpCB_at_start_FY_mm = cursor.getInt(_cursorIndexOfCBAtStartFYMm);
    }
    final String _tmpE_name;
    if (_cursorIndexOfEName == -1) {
      _tmpE_name = null;
    } else {
      _tmpE_name = cursor.getString(_cursorIndexOfEName);
    }
    final String _tmpMerchant_name;
    if (_cursorIndexOfMerchantName == -1) {
      _tmpMerchant_name = null;
    } else {
      _tmpMerchant_name = cursor.getString(_cursorIndexOfMerchantName);
    }
    final String _tmpSub_branch;
    if (_cursorIndexOfSubBranch == -1) {
      _tmpSub_branch = null;
    } else {
      _tmpSub_branch = cursor.getString(_cursorIndexOfSubBranch);
    }
    final int _tmpMerchant_id;
    if (_cursorIndexOfMerchantId == -1) {
      _tmpMerchant_id = 0;
    } else {
      _tmpMerchant_id = cursor.getInt(_cursorIndexOfMerchantId);
    }
    final int _tmpSub_branch_id;
    if (_cursorIndexOfSubBranchId == -1) {
      _tmpSub_branch_id = 0;
    } else {
      _tmpSub_branch_id = cursor.getInt(_cursorIndexOfSubBranchId);
    }
    final String _tmpMerchant_branch_id;
    if (_cursorIndexOfMerchantBranchId == -1) {
      _tmpMerchant_branch_id = null;
    } else {
      _tmpMerchant_branch_id = cursor.getString(_cursorIndexOfMerchantBranchId);
    }
    final int _tmpSub_merchant_id;
    if (_cursorIndexOfSubMerchantId == -1) {
      _tmpSub_merchant_id = 0;
    } else {
      _tmpSub_merchant_id = cursor.getInt(_cursorIndexOfSubMerchantId);
    }
    final int _tmpTransaction_id;
    if (_cursorIndexOfTransactionId == -1) {
      _tmpTransaction_id = 0;
    } else {
      _tmpTransaction_id = cursor.getInt(_cursorIndexOfTransactionId);
    }
    final boolean _tmpShow;
    if (_cursorIndexOfShow == -1) {
      _tmpShow = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfShow);
      _tmpShow = _tmp != 0;
    }
    final String _tmpRemark;
    if (_cursorIndexOfRemark == -1) {
      _tmpRemark = null;
    } else {
      _tmpRemark = cursor.getString(_cursorIndexOfRemark);
    }
    final int _tmpAutoSweep;
    if (_cursorIndexOfAutoSweep == -1) {
      _tmpAutoSweep = 0;
    } else {
      _tmpAutoSweep = cursor.getInt(_cursorIndexOfAutoSweep);
    }
    final int _tmpMenu_id;
    if (_cursorIndexOfMenuId == -1) {
      _tmpMenu_id = 0;
    } else {
      _tmpMenu_id = cursor.getInt(_cursorIndexOfMenuId);
    }
    final int _tmpDr_account_head;
    if (_cursorIndexOfDrAccountHead == -1) {
      _tmpDr_account_head = 0;
    } else {
      _tmpDr_account_head = cursor.getInt(_cursorIndexOfDrAccountHead);
    }
    final int _tmpCr_account_head;
    if (_cursorIndexOfCrAccountHead == -1) {
      _tmpCr_account_head = 0;
    } else {
      _tmpCr_account_head = cursor.getInt(_cursorIndexOfCrAccountHead);
    }
    final String _tmpRemark_maker;
    if (_cursorIndexOfRemarkMaker == -1) {
      _tmpRemark_maker = null;
    } else {
      _tmpRemark_maker = cursor.getString(_cursorIndexOfRemarkMaker);
    }
    final String _tmpDr_account_head_name;
    if (_cursorIndexOfDrAccountHeadName == -1) {
      _tmpDr_account_head_name = null;
    } else {
      _tmpDr_account_head_name = cursor.getString(_cursorIndexOfDrAccountHeadName);
    }
    final String _tmpCr_account_head_name;
    if (_cursorIndexOfCrAccountHeadName == -1) {
      _tmpCr_account_head_name = null;
    } else {
      _tmpCr_account_head_name = cursor.getString(_cursorIndexOfCrAccountHeadName);
    }
    final int _tmpDisplay_net_balance;
    if (_cursorIndexOfDisplayNetBalance == -1) {
      _tmpDisplay_net_balance = 0;
    } else {
      _tmpDisplay_net_balance = cursor.getInt(_cursorIndexOfDisplayNetBalance);
    }
    final ArrayList<PettyCashItem> _tmpPetty_cash_items;
    if (_cursorIndexOfPettyCashItems == -1) {
      _tmpPetty_cash_items = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfPettyCashItems);
      // The petty cash text uses the same converter as the Gullak rows.
      _tmpPetty_cash_items = __typeConvertersPettyCashItem.stringToPettyCashList(_tmp_1);
    }
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpFilter_merchant_id;
    if (_cursorIndexOfFilterMerchantId == -1) {
      _tmpFilter_merchant_id = 0;
    } else {
      _tmpFilter_merchant_id = cursor.getInt(_cursorIndexOfFilterMerchantId);
    }
    final String _tmpFilter_branch_id;
    if (_cursorIndexOfFilterBranchId == -1) {
      _tmpFilter_branch_id = null;
    } else {
      _tmpFilter_branch_id = cursor.getString(_cursorIndexOfFilterBranchId);
    }
    final String _tmpDate_order;
    if (_cursorIndexOfDateOrder == -1) {
      _tmpDate_order = null;
    } else {
      _tmpDate_order = cursor.getString(_cursorIndexOfDateOrder);
    }
    final String _tmpCashinout;
    if (_cursorIndexOfCashinout == -1) {
      _tmpCashinout = null;
    } else {
      _tmpCashinout = cursor.getString(_cursorIndexOfCashinout);
    }
    final int _tmpGet_opening_balance;
    if (_cursorIndexOfGetOpeningBalance == -1) {
      _tmpGet_opening_balance = 0;
    } else {
      _tmpGet_opening_balance = cursor.getInt(_cursorIndexOfGetOpeningBalance);
    }
    final int _tmpNetBalance;
    if (_cursorIndexOfNetBalance == -1) {
      _tmpNetBalance = 0;
    } else {
      _tmpNetBalance = cursor.getInt(_cursorIndexOfNetBalance);
    }
    final int _tmpPayment_mode;
    if (_cursorIndexOfPaymentMode == -1) {
      _tmpPayment_mode = 0;
    } else {
      _tmpPayment_mode = cursor.getInt(_cursorIndexOfPaymentMode);
    }
    final String _tmpFiscal_year;
    if (_cursorIndexOfFiscalYear == -1) {
      _tmpFiscal_year = null;
    } else {
      _tmpFiscal_year = cursor.getString(_cursorIndexOfFiscalYear);
    }
    final String _tmpCreated_at;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreated_at = null;
    } else {
      _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
    }
    final int _tmpPayer_id;
    if (_cursorIndexOfPayerId == -1) {
      _tmpPayer_id = 0;
    } else {
      _tmpPayer_id = cursor.getInt(_cursorIndexOfPayerId);
    }
    final int _tmpDop_id;
    if (_cursorIndexOfDopId == -1) {
      _tmpDop_id = 0;
    } else {
      _tmpDop_id = cursor.getInt(_cursorIndexOfDopId);
    }
    final String _tmpUser_name;
    if (_cursorIndexOfUserName == -1) {
      _tmpUser_name = null;
    } else {
      _tmpUser_name = cursor.getString(_cursorIndexOfUserName);
    }
    final String _tmpClarification_date;
    if (_cursorIndexOfClarificationDate == -1) {
      _tmpClarification_date = null;
    } else {
      _tmpClarification_date = cursor.getString(_cursorIndexOfClarificationDate);
    }
    final String _tmpRemarks_date;
    if (_cursorIndexOfRemarksDate == -1) {
      _tmpRemarks_date = null;
    } else {
      _tmpRemarks_date = cursor.getString(_cursorIndexOfRemarksDate);
    }
    final int _tmpMain_menu_id;
    if (_cursorIndexOfMainMenuId == -1) {
      _tmpMain_menu_id = 0;
    } else {
      _tmpMain_menu_id = cursor.getInt(_cursorIndexOfMainMenuId);
    }
    final String _tmpOpen_day_date;
    if (_cursorIndexOfOpenDayDate == -1) {
      _tmpOpen_day_date = null;
    } else {
      _tmpOpen_day_date = cursor.getString(_cursorIndexOfOpenDayDate);
    }
    final int _tmpMm_received;
    if (_cursorIndexOfMmReceived == -1) {
      _tmpMm_received = 0;
    } else {
      _tmpMm_received = cursor.getInt(_cursorIndexOfMmReceived);
    }
    final int _tmpReceiver_merchant_id;
    if (_cursorIndexOfReceiverMerchantId == -1) {
      _tmpReceiver_merchant_id = 0;
    } else {
      _tmpReceiver_merchant_id = cursor.getInt(_cursorIndexOfReceiverMerchantId);
    }
    final String _tmpReceiver_merchant_name;
    if (_cursorIndexOfReceiverMerchantName == -1) {
      _tmpReceiver_merchant_name = null;
    } else {
      _tmpReceiver_merchant_name = cursor.getString(_cursorIndexOfReceiverMerchantName);
    }
    final int _tmpSender_merchant_id;
    if (_cursorIndexOfSenderMerchantId == -1) {
      _tmpSender_merchant_id = 0;
    } else {
      _tmpSender_merchant_id = cursor.getInt(_cursorIndexOfSenderMerchantId);
    }
    final String _tmpSender_merchant_name;
    if (_cursorIndexOfSenderMerchantName == -1) {
      _tmpSender_merchant_name = null;
    } else {
      _tmpSender_merchant_name = cursor.getString(_cursorIndexOfSenderMerchantName);
    }
    final int _tmpReceiver_rahebar_id;
    if (_cursorIndexOfReceiverRahebarId == -1) {
      _tmpReceiver_rahebar_id = 0;
    } else {
      _tmpReceiver_rahebar_id = cursor.getInt(_cursorIndexOfReceiverRahebarId);
    }
    final String _tmpReceiver_rahebar_name;
    if (_cursorIndexOfReceiverRahebarName == -1) {
      _tmpReceiver_rahebar_name = null;
    } else {
      _tmpReceiver_rahebar_name = cursor.getString(_cursorIndexOfReceiverRahebarName);
    }
    final int _tmpReason_receipt_id;
    if (_cursorIndexOfReasonReceiptId == -1) {
      _tmpReason_receipt_id = 0;
    } else {
      _tmpReason_receipt_id = cursor.getInt(_cursorIndexOfReasonReceiptId);
    }
    final String _tmpReason_receipt_name;
    if (_cursorIndexOfReasonReceiptName == -1) {
      _tmpReason_receipt_name = null;
    } else {
      _tmpReason_receipt_name = cursor.getString(_cursorIndexOfReasonReceiptName);
    }
    final String _tmpPayment_mode_name;
    if (_cursorIndexOfPaymentModeName == -1) {
      _tmpPayment_mode_name = null;
    } else {
      _tmpPayment_mode_name = cursor.getString(_cursorIndexOfPaymentModeName);
    }
    final int _tmpBank_id;
    if (_cursorIndexOfBankId == -1) {
      _tmpBank_id = 0;
    } else {
      _tmpBank_id = cursor.getInt(_cursorIndexOfBankId);
    }
    final String _tmpBank_name;
    if (_cursorIndexOfBankName == -1) {
      _tmpBank_name = null;
    } else {
      _tmpBank_name = cursor.getString(_cursorIndexOfBankName);
    }
    final String _tmpTransfer_status;
    if (_cursorIndexOfTransferStatus == -1) {
      _tmpTransfer_status = null;
    } else {
      _tmpTransfer_status = cursor.getString(_cursorIndexOfTransferStatus);
    }
    final int _tmpAccount_head_id;
    if (_cursorIndexOfAccountHeadId == -1) {
      _tmpAccount_head_id = 0;
    } else {
      _tmpAccount_head_id = cursor.getInt(_cursorIndexOfAccountHeadId);
    }
    final String _tmpReceipt_date;
    if (_cursorIndexOfReceiptDate == -1) {
      _tmpReceipt_date = null;
    } else {
      _tmpReceipt_date = cursor.getString(_cursorIndexOfReceiptDate);
    }
    final int _tmpState_id;
    if (_cursorIndexOfStateId == -1) {
      _tmpState_id = 0;
    } else {
      _tmpState_id = cursor.getInt(_cursorIndexOfStateId);
    }
    final String _tmpState;
    if (_cursorIndexOfState == -1) {
      _tmpState = null;
    } else {
      _tmpState = cursor.getString(_cursorIndexOfState);
    }
    final int _tmpCity_id;
    if (_cursorIndexOfCityId == -1) {
      _tmpCity_id = 0;
    } else {
      _tmpCity_id = cursor.getInt(_cursorIndexOfCityId);
    }
    final String _tmpCity;
    if (_cursorIndexOfCity == -1) {
      _tmpCity = null;
    } else {
      _tmpCity = cursor.getString(_cursorIndexOfCity);
    }
    final int _tmpDelete;
    if (_cursorIndexOfDelete == -1) {
      _tmpDelete = 0;
    } else {
      _tmpDelete = cursor.getInt(_cursorIndexOfDelete);
    }
    final int _tmpEdit;
    if (_cursorIndexOfEdit == -1) {
      _tmpEdit = 0;
    } else {
      _tmpEdit = cursor.getInt(_cursorIndexOfEdit);
    }
    final int _tmpRahebar_id;
    if (_cursorIndexOfRahebarId == -1) {
      _tmpRahebar_id = 0;
    } else {
      _tmpRahebar_id = cursor.getInt(_cursorIndexOfRahebarId);
    }
    final String _tmpRahebar_name;
    if (_cursorIndexOfRahebarName == -1) {
      _tmpRahebar_name = null;
    } else {
      _tmpRahebar_name = cursor.getString(_cursorIndexOfRahebarName);
    }
    final String _tmpDate_of_transfer;
    if (_cursorIndexOfDateOfTransfer == -1) {
      _tmpDate_of_transfer = null;
    } else {
      _tmpDate_of_transfer = cursor.getString(_cursorIndexOfDateOfTransfer);
    }
    final String _tmpDeposit_date;
    if (_cursorIndexOfDepositDate == -1) {
      _tmpDeposit_date = null;
    } else {
      _tmpDeposit_date = cursor.getString(_cursorIndexOfDepositDate);
    }
    final String _tmpExpense_date;
    if (_cursorIndexOfExpenseDate == -1) {
      _tmpExpense_date = null;
    } else {
      _tmpExpense_date = cursor.getString(_cursorIndexOfExpenseDate);
    }
    final int _tmpReason_list_id;
    if (_cursorIndexOfReasonListId == -1) {
      _tmpReason_list_id = 0;
    } else {
      _tmpReason_list_id = cursor.getInt(_cursorIndexOfReasonListId);
    }
    final String _tmpReason_name;
    if (_cursorIndexOfReasonName == -1) {
      _tmpReason_name = null;
    } else {
      _tmpReason_name = cursor.getString(_cursorIndexOfReasonName);
    }
    final String _tmpTransaction_type_name;
    if (_cursorIndexOfTransactionTypeName == -1) {
      _tmpTransaction_type_name = null;
    } else {
      _tmpTransaction_type_name = cursor.getString(_cursorIndexOfTransactionTypeName);
    }
    final String _tmpPayment_modes_slug;
    if (_cursorIndexOfPaymentModesSlug == -1) {
      _tmpPayment_modes_slug = null;
    } else {
      _tmpPayment_modes_slug = cursor.getString(_cursorIndexOfPaymentModesSlug);
    }
    final int _tmpDop_amt_id;
    if (_cursorIndexOfDopAmtId == -1) {
      _tmpDop_amt_id = 0;
    } else {
      _tmpDop_amt_id = cursor.getInt(_cursorIndexOfDopAmtId);
    }
    final int _tmpAmt_type_id;
    if (_cursorIndexOfAmtTypeId == -1) {
      _tmpAmt_type_id = 0;
    } else {
      _tmpAmt_type_id = cursor.getInt(_cursorIndexOfAmtTypeId);
    }
    final String _tmpDr_cr_amt_flag;
    if (_cursorIndexOfDrCrAmtFlag == -1) {
      _tmpDr_cr_amt_flag = null;
    } else {
      _tmpDr_cr_amt_flag = cursor.getString(_cursorIndexOfDrCrAmtFlag);
    }
    final String _tmpDop_amt_json_data;
    if (_cursorIndexOfDopAmtJsonData == -1) {
      _tmpDop_amt_json_data = null;
    } else {
      _tmpDop_amt_json_data = cursor.getString(_cursorIndexOfDopAmtJsonData);
    }
    final String _tmpStatus_slug;
    if (_cursorIndexOfStatusSlug == -1) {
      _tmpStatus_slug = null;
    } else {
      _tmpStatus_slug = cursor.getString(_cursorIndexOfStatusSlug);
    }
    final String _tmpDop_slug;
    if (_cursorIndexOfDopSlug == -1) {
      _tmpDop_slug = null;
    } else {
      _tmpDop_slug = cursor.getString(_cursorIndexOfDopSlug);
    }
    // The argument order here must follow the CashBook constructor exactly, since every value is
    // passed positionally.
    _entity = new CashBook(_tmpUserId,_tmpPayer_email,_tmpPayer_name,_tmpInvoice_file,_tmpTransaction_type,_tmpBill_book_balance,_tmpAmount,_tmpTransaction_type_slug,_tmpDate,_tmpStatus,_tmpOpening,_tmpDr,_tmpCr,_tmpClosing,_tmpTransaction_status,_tmpContact_name,_tmpContact_phone,_tmpCB_Start_FY,_tmpCB_Start_month,_tmpCB_at_start_FY_mm,_tmpE_name,_tmpMerchant_name,_tmpSub_branch,_tmpMerchant_id,_tmpSub_branch_id,_tmpMerchant_branch_id,_tmpSub_merchant_id,_tmpTransaction_id,_tmpShow,_tmpRemark,_tmpAutoSweep,_tmpMenu_id,_tmpDr_account_head,_tmpCr_account_head,_tmpRemark_maker,_tmpDr_account_head_name,_tmpCr_account_head_name,_tmpDisplay_net_balance,_tmpPetty_cash_items,_tmpId,_tmpFilter_merchant_id,_tmpFilter_branch_id,_tmpDate_order,_tmpCashinout,_tmpGet_opening_balance,_tmpNetBalance,_tmpPayment_mode,_tmpFiscal_year,_tmpCreated_at,_tmpPayer_id,_tmpDop_id,_tmpUser_name,_tmpClarification_date,_tmpRemarks_date,_tmpMain_menu_id,_tmpOpen_day_date,_tmpMm_received,_tmpReceiver_merchant_id,_tmpReceiver_merchant_name,_tmpSender_merchant_id,_tmpSender_merchant_name,_tmpReceiver_rahebar_id,_tmpReceiver_rahebar_name,_tmpReason_receipt_id,_tmpReason_receipt_name,_tmpPayment_mode_name,_tmpBank_id,_tmpBank_name,_tmpTransfer_status,_tmpAccount_head_id,_tmpReceipt_date,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpDelete,_tmpEdit,_tmpRahebar_id,_tmpRahebar_name,_tmpDate_of_transfer,_tmpDeposit_date,_tmpExpense_date,_tmpReason_list_id,_tmpReason_name,_tmpTransaction_type_name,_tmpPayment_modes_slug,_tmpDop_amt_id,_tmpAmt_type_id,_tmpDr_cr_amt_flag,_tmpDop_amt_json_data,_tmpStatus_slug,_tmpDop_slug);
    return _entity;
  }

  // Builds a MerchantDayCashIO from the current row. Balances are read as floats and day_total as
  // text, as the insertion adapter stored them.
  private MerchantDayCashIO __entityCursorConverter_comIxravexRoomDBEntityMerchantDayCashIO(Cursor cursor) {
    final MerchantDayCashIO _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfMerchantId = cursor.getColumnIndex("merchant_id");
    final int _cursorIndexOfDayBookDate = cursor.getColumnIndex("day_book_date");
    final int _cursorIndexOfOpeningNetBalance = cursor.getColumnIndex("opening_net_balance");
    final int _cursorIndexOfClosingNetBalance = cursor.getColumnIndex("closing_net_balance");
    final int _cursorIndexOfOpeningDraftNetBalance = cursor.getColumnIndex("opening_draft_net_balance");
    final int _cursorIndexOfClosingDraftNetBalance = cursor.getColumnIndex("closing_draft_net_balance");
    final int _cursorIndexOfYearMonth = cursor.getColumnIndex("year_month");
    final int _cursorIndexOfFiscalYear = cursor.getColumnIndex("fiscal_year");
    final int _cursorIndexOfFYMonth = cursor.getColumnIndex("FY_month");
    final int _cursorIndexOfDayClose = cursor.getColumnIndex("day_close");
    final int _cursorIndexOfDayTotal = cursor.getColumnIndex("day_total");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    final int _tmpMerchant_id;
    if (_cursorIndexOfMerchantId == -1) {
      _tmpMerchant_id = 0;
    } else {
      _tmpMerchant_id = cursor.getInt(_cursorIndexOfMerchantId);
    }
    final String _tmpDay_book_date;
    if (_cursorIndexOfDayBookDate == -1) {
      _tmpDay_book_date = null;
    } else {
      _tmpDay_book_date = cursor.getString(_cursorIndexOfDayBookDate);
    }
    final float _tmpOpening_net_balance;
    if (_cursorIndexOfOpeningNetBalance == -1) {
      _tmpOpening_net_balance = 0f;
    } else {
      _tmpOpening_net_balance = cursor.getFloat(_cursorIndexOfOpeningNetBalance);
    }
    final float _tmpClosing_net_balance;
    if (_cursorIndexOfClosingNetBalance == -1) {
      _tmpClosing_net_balance = 0f;
    } else {
      _tmpClosing_net_balance = cursor.getFloat(_cursorIndexOfClosingNetBalance);
    }
    final float _tmpOpening_draft_net_balance;
    if (_cursorIndexOfOpeningDraftNetBalance == -1) {
      _tmpOpening_draft_net_balance = 0f;
    } else {
      _tmpOpening_draft_net_balance = cursor.getFloat(_cursorIndexOfOpeningDraftNetBalance);
    }
    final float _tmpClosing_draft_net_balance;
    if (_cursorIndexOfClosingDraftNetBalance == -1) {
      _tmpClosing_draft_net_balance = 0f;
    } else {
      _tmpClosing_draft_net_balance = cursor.getFloat(_cursorIndexOfClosingDraftNetBalance);
    }
    final String _tmpYear_month;
    if (_cursorIndexOfYearMonth == -1) {
      _tmpYear_month = null;
    } else {
      _tmpYear_month = cursor.getString(_cursorIndexOfYearMonth);
    }
    final String _tmpFiscal_year;
    if (_cursorIndexOfFiscalYear == -1) {
      _tmpFiscal_year = null;
    } else {
      _tmpFiscal_year = cursor.getString(_cursorIndexOfFiscalYear);
    }
    final String _tmpFY_month;
    if (_cursorIndexOfFYMonth == -1) {
      _tmpFY_month = null;
    } else {
      _tmpFY_month = cursor.getString(_cursorIndexOfFYMonth);
    }
    final int _tmpDay_close;
    if (_cursorIndexOfDayClose == -1) {
      _tmpDay_close = 0;
    } else {
      _tmpDay_close = cursor.getInt(_cursorIndexOfDayClose);
    }
    final String _tmpDay_total;
    if (_cursorIndexOfDayTotal == -1) {
      _tmpDay_total = null;
    } else {
      // day_total stays a string here, although getMerchantCashDayIODayTotal sums it numerically
      // in SQL.
      _tmpDay_total = cursor.getString(_cursorIndexOfDayTotal);
    }
    // The arguments are in the MerchantDayCashIO constructor order, which matches the column order
    // of its insertion adapter.
    _entity = new MerchantDayCashIO(_tmpId,_tmpUserId,_tmpMerchant_id,_tmpDay_book_date,_tmpOpening_net_balance,_tmpClosing_net_balance,_tmpOpening_draft_net_balance,_tmpClosing_draft_net_balance,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpDay_close,_tmpDay_total);
    return _entity;
  }
}
