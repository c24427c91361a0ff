/*
 * Declares the app's Room database: the @Database annotation registers 37 entity classes as
 * tables, and the abstract class exposes one accessor per DAO, which Room's generated subclass
 * implements. An instance comes from Room's builder. Callers then pick an accessor such as
 * cashBookDao() and run its queries. Every DAO works on this one schema, so a query in one DAO may
 * read a table that another DAO writes.
 */
package com.ixravex.roomDB

import androidx.room.Database
import androidx.room.RoomDatabase

import com.ixravex.roomDB.dao.AccountGroupDataDao
import com.ixravex.roomDB.dao.AccountHeadAssignmentDao
import com.ixravex.roomDB.dao.AccountHeadDao
import com.ixravex.roomDB.dao.AccountHeadListDataDao
import com.ixravex.roomDB.dao.AgentSupplierDao
import com.ixravex.roomDB.dao.BankDao
import com.ixravex.roomDB.dao.BookByFormDao
import com.ixravex.roomDB.dao.BranchDao
import com.ixravex.roomDB.dao.CashBalanceDao
import com.ixravex.roomDB.dao.CashBookDao
import com.ixravex.roomDB.dao.CityDao
import com.ixravex.roomDB.dao.CountryDao
import com.ixravex.roomDB.dao.DOPDao
import com.ixravex.roomDB.dao.EnterpriseDao
import com.ixravex.roomDB.dao.GullakDao
import com.ixravex.roomDB.dao.HOBranchDao
import com.ixravex.roomDB.dao.HOParentBranchDao
import com.ixravex.roomDB.dao.LedgerIODao
import com.ixravex.roomDB.dao.MerchantRepTypeDao
import com.ixravex.roomDB.dao.MpinDao
import com.ixravex.roomDB.dao.MyAccountDao
import com.ixravex.roomDB.dao.MyBookDao
import com.ixravex.roomDB.dao.OpeningBalanceDao
import com.ixravex.roomDB.dao.PaymentModeDao
import com.ixravex.roomDB.dao.PaymentModeLedgerDao
import com.ixravex.roomDB.dao.RahebarDao
import com.ixravex.roomDB.dao.ReasonReceiptDao
import com.ixravex.roomDB.dao.RegistrationTypeDao
import com.ixravex.roomDB.dao.SbookDataDao
import com.ixravex.roomDB.dao.SbookMonthDataDao
import com.ixravex.roomDB.dao.StateDao
import com.ixravex.roomDB.dao.SubBranchBalanceDao
import com.ixravex.roomDB.dao.SupplierDao
import com.ixravex.roomDB.dao.TransactionStatusDao
import com.ixravex.roomDB.dao.UserDao
import com.ixravex.roomDB.dao.ViewTransactionStatusDao
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.model.MpinData
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.SubBranchBalance
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.ViewTransactionStatus

/**
 * Room checks each DAO query against these tables when it compiles, so removing a listed class
 * breaks every query that names its table. For example, Gullak is read by CashBookDao and
 * AccountHeadCrDrDOP is read by DOPDao. With version 1 and no exported schema, changing any
 * entity's columns needs a version bump plus a migration or destructive fallback. Otherwise Room
 * refuses to open an existing database whose stored schema no longer matches.
 */
@Database(
    entities = arrayOf(
        User::class,
        PaymentMode::class,
        Gullak::class,
        CashBook::class,
        SbookData::class,
        LedgerIO::class,
        PaymentModeCashLedger::class,
        BookByForm::class,
        CashBalance::class,
        Bank::class,
        MpinData::class,
        Rahebar::class,
        State::class,
        Country::class,
        City::class,
        Branch::class,
        SbookMonthData::class,
        Supplier::class,
        MyAccount::class,
        Enterprise::class,
        OpeningBalance::class,
        RegistrationType::class,
        MerchantRepType::class,
        AgentSupplier::class,
        TransactionStatus::class,
        ReasonReceipt::class,
        AccountGroupList::class,
        AccountHeadList::class,
        AccountHead::class,
        AccountHeadCrDr::class,
        DOP::class,
        AccountHeadCrDrDOP::class,
        ViewTransactionStatus::class,
        MyBook::class,
        SubBranchBalance::class,
        HOParentBranch::class,
        HOBranch::class
    ), version = 1, exportSchema = false
)

/**
 * Kept abstract because Room generates the concrete class. Each abstract accessor returns the DAO
 * implementation bound to this database instance.
 */
abstract class AppDB: RoomDatabase() {

    /**
     * This function used to create object of UserDao class, and it use to perform database operations.
     */
    abstract fun userDao(): UserDao
    abstract fun paymentModeDao(): PaymentModeDao
    abstract fun gullakDao(): GullakDao
    /**
     * Its date-wise query sums creditAmount and debitamount for approvalId 2 up to a close date.
     * Its getTransactionData reads the Gullak table rather than CashBook.
     */
    abstract fun cashBookDao(): CashBookDao
    abstract fun sbookDataDao(): SbookDataDao
    abstract fun ledgerIODao(): LedgerIODao
    abstract fun paymentModeLedgerDao(): PaymentModeLedgerDao
    abstract fun bookByFormDao(): BookByFormDao
    /**
     * The getCashBalance queries return the row with the highest id for a merchant, optionally
     * within one branch. Inserting a new row therefore changes what later reads see. The update
     * queries match the same rows by id plus merchantId.
     */
    abstract fun cashBalanceDao(): CashBalanceDao
    abstract fun bankDao(): BankDao
    /**
     * MpinData is the only registered entity taken from the model package rather than the entity
     * package.
     */
    abstract fun mpinDao(): MpinDao
    abstract fun rahebarDao(): RahebarDao
    abstract fun stateDao(): StateDao
    abstract fun countryDao(): CountryDao
    abstract fun cityDao(): CityDao
    abstract fun branchDao(): BranchDao
    abstract fun sbookMonthDataDao(): SbookMonthDataDao
    abstract fun supplierDao(): SupplierDao
    abstract fun myaccountDao(): MyAccountDao
    abstract fun enterpriseDao(): EnterpriseDao
    abstract fun openingBalanceDao(): OpeningBalanceDao
    abstract fun registrationTypeDao(): RegistrationTypeDao
    abstract fun merchantRepTypeDao(): MerchantRepTypeDao
    abstract fun agentSupplierDao(): AgentSupplierDao
    abstract fun transactionStatusDao(): TransactionStatusDao
    abstract fun reasonReceiptDao(): ReasonReceiptDao
    /**
     * The returned DAO inserts with REPLACE, reads all rows, or clears the AccountGroupList table
     * outright.
     */
    abstract fun accountGroupData(): AccountGroupDataDao
    /**
     * Besides listing every AccountHeadList row, its DAO can filter rows by account_group_id.
     */
    abstract fun accountHeadListData(): AccountHeadListDataDao
    abstract fun accountHeadDao(): AccountHeadDao
    /**
     * One DAO serves two tables. AccountHeadCrDr reads and deletes are global, while
     * AccountHeadCrDrDOP reads and deletes are scoped by userId. Its single-row lookups by slug or
     * transaction id return one entity rather than a list.
     */
    abstract fun accountHeadAssignmentDao(): AccountHeadAssignmentDao
    /**
     * Besides the DOP table, this DAO's getDOPBySlugDrCr also reads AccountHeadCrDrDOP. Both
     * queries filter by slug and userId.
     */
    abstract fun dopDao(): DOPDao
    abstract fun viewTransactionStatusDao(): ViewTransactionStatusDao
    abstract fun myBookDao(): MyBookDao
    abstract fun subBranchBalanceDao(): SubBranchBalanceDao
    abstract fun hoParentBranchDao(): HOParentBranchDao
    /**
     * HOParentBranch and HOBranch each get their own DAO, matching the two separate tables
     * registered above.
     */
    abstract fun hoBranchDao(): HOBranchDao
}
