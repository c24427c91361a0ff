/*
 * Builds the app's database through AppDBModule before each test, drives DBHelper and some DAOs
 * directly, and closes the database afterwards. Every call goes through onWorker, which runs it on
 * a single worker thread and blocks until it returns. The tests pin down store-and-read round
 * trips, including a branch's nested sub-branches. They also check replace versus skip on a
 * repeated key, updates limited to one user, newest-wins reads and ordering by name.
 */
package com.ixravex.roomDB

import android.app.Application
import com.ixravex.application.PiggycoinApplication
import com.ixravex.module.AppDBModule
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.SubBranchBalance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * Opens the app's database as AppDBModule builds it and stores and reads a branch and a cash entry
 * through DBHelper. Room refuses the main thread, so the calls run on a worker as the app's do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DBHelperTest {
    private lateinit var appDB: AppDB
    private lateinit var dbHelper: DBHelper
    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Blocks on get, so a failure on the worker surfaces in the test, wrapped in an
     * ExecutionException.
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @Before
    fun openDatabase() {
        appDB = AppDBModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        dbHelper = DBHelper(appDB)
    }

    @After
    fun closeDatabase() {
        // The database is closed before the worker stops; each test instance gets its own
        // database, helper and worker.
        appDB.close()
        worker.shutdown()
    }

    @Test
    fun storesAndReadsABranch() {
        val branch = Branch()
        branch.id = 12
        branch.userId = 7
        branch.name = "Main road"
        branch.city = "Pune"
        branch.auto_sweep = 1
        branch.offlineBranch = true
        // A nested sub-branch checks that the list survives the round trip through storage.
        branch.sub_branch.add(Branch().apply { id = 13; name = "Station" })

        // With nothing stored, the read gives null.
        assertNull(onWorker { dbHelper.getRecentlySearchedBranches() })
        // The insert returns the row id, which equals the branch's id.
        assertEquals(12L, onWorker { dbHelper.insertRecentlySearchedBranches(branch) })

        val read = onWorker { dbHelper.getRecentlySearchedBranches() }!!
        assertEquals(12, read.id)
        assertEquals(7, read.userId)
        assertEquals("Main road", read.name)
        assertEquals("Pune", read.city)
        assertEquals(1, read.auto_sweep)
        assertEquals(true, read.offlineBranch)
        assertEquals("Station", read.sub_branch[0].name)
    }

    @Test
    fun storesAndReadsACashEntry() {
        val receipt = Gullak()
        receipt.user_id = 7
        receipt.slug = "CrcptG"
        receipt.merchant_id = 12
        receipt.amount = "250"
        receipt.status_slug = "draft"
        receipt.open_day_date = "2024-04-02"
        receipt.fiscal_year = "2024-2025"

        // The insert returns a list of row ids; the first one is this entry's.
        val id = onWorker { dbHelper.insertGullakData(receipt) }[0].toInt()
        val read = onWorker { dbHelper.getGullakByOrderId(id, 7) }
        assertEquals(1, read.size)
        assertEquals("CrcptG", read[0].slug)
        assertEquals("250", read[0].amount)
        assertEquals(12, read[0].merchant_id)
        assertEquals(receipt.date.toString(), read[0].date.toString())

        onWorker { dbHelper.updateRemark(7, "checked", id) }
        assertEquals("checked", onWorker { dbHelper.getGullakByOrderId(id, 7) }[0].remark)

        assertEquals(12L, onWorker { dbHelper.insertBalance(12, 7, "250.0", "0.0", 1) })
        onWorker { dbHelper.addLiveBalance(12, 7, "50") }
        // The live balance is added to the stored cash balance: 250.0 + 50 gives 300.0.
        assertEquals("300.0", onWorker { dbHelper.getBalance(12, 7) }.cashBalance)
    }

    // Each DAO does what its interface declares.

    /** Messages stored again replace the old ones and leave the session user's day book rows. */
    @Test
    @Config(application = PiggycoinApplication::class)
    fun storingMessagesKeepsTheDayBook() {
        // The session's user id, read from the app's component, so that the day book row belongs
        // to the current user.
        val user = PiggycoinApplication.appComponent().sessionManager().userId
        onWorker { dbHelper.insertMerchantCashDayIONew(MerchantDayCashIO(userId = user, merchant_id = 12, day_book_date = "2024-04-02")) }
        val messages = arrayListOf(Messages(language_id = 1, keyword = "saved", value = "Saved"))
        onWorker { dbHelper.insertMessages(messages) }
        onWorker { dbHelper.insertMessages(messages) }
        // After the messages are stored twice, one row remains, and the session user's day book
        // row is still there.
        assertEquals(1, onWorker { dbHelper.getMessages() }.size)
        assertEquals(1, onWorker { dbHelper.getMerchantCashDayIO(user, 12, "2024-04-02") }.size)
    }

    @Test
    fun theDefaultMenuHoldsTheDefaultBookOnly() {
        onWorker { dbHelper.insertDefaultMenu(BookByForm(1, 7, 1, "cash-book", "Cash book")) }
        onWorker { dbHelper.insertDefaultMenu(BookByForm(2, 7, 1, "bank-book", "Bank book")) }
        // Of the two default menus stored, only the row with book_id 1 is read back.
        assertEquals(listOf(1), onWorker { dbHelper.getDefaultMenu() }.map { it.book_id })
    }

    @Test
    fun theRecentlySearchedBranchIsTheNewest() {
        onWorker { dbHelper.insertRecentlySearchedBranches(Branch().apply { id = 12; name = "Main road" }) }
        onWorker { dbHelper.insertRecentlySearchedBranches(Branch().apply { id = 13; name = "Station" }) }
        // The later of the two inserts is the one read back.
        assertEquals("Station", onWorker { dbHelper.getRecentlySearchedBranches() }!!.name)
    }

    @Test
    fun aBookStoredAgainIsSkipped() {
        onWorker { dbHelper.insertMyBookData(MyBook(id = 3, user_id = 7, book_name = "Cash book")) }
        // The second insert with the same id returns -1 and leaves the first name in place.
        assertEquals(listOf(-1L), onWorker { dbHelper.insertMyBookData(MyBook(id = 3, user_id = 7, book_name = "Renamed")) })
        assertEquals(listOf("Cash book"), onWorker { appDB.myBookDao().getMyBookData(7) }.map { it.book_name })
    }

    @Test
    fun aRahebarsNumberChangesForItsOwnUserOnly() {
        onWorker { dbHelper.insertRahebar(Rahebar(3, 7, "Ravi", "900")) }
        onWorker { dbHelper.insertRahebar(Rahebar(5, 8, "Asha", "800")) }
        onWorker { appDB.rahebarDao().updateRahebar(3, "901", 7) }
        // Id 5 belongs to user 8, so this update for user 7 changes nothing.
        onWorker { appDB.rahebarDao().updateRahebar(5, "999", 7) }
        assertEquals(listOf("901"), onWorker { appDB.rahebarDao().getRahebar(7) }.map { it.mobile })
        assertEquals(listOf("800"), onWorker { appDB.rahebarDao().getRahebar(8) }.map { it.mobile })
    }

    @Test
    fun aBranchsMonthsComeByName() {
        for (month in listOf("Jun", "Apr", "May")) {
            onWorker { dbHelper.insertSbookMonthData(SbookMonthData().apply { user_id = 7; branchName = "SC-12"; monthName = month }) }
        }
        // Months come back in alphabetical order of their names, not calendar order: Apr, Jun,
        // May.
        assertEquals(listOf("Apr", "Jun", "May"), onWorker { appDB.sbookMonthDataDao().getSbookAllMonthData("SC-12", 7) }.map { it.monthName })
        assertEquals(listOf("Apr", "Jun", "May"), onWorker { appDB.sbookMonthDataDao().getSbookAllMonthData(7) }.map { it.monthName })
    }

    @Test
    fun aSubBranchBalanceChangesForItsOwnUserOnly() {
        assertEquals(5L, onWorker { dbHelper.insertSubBranchBalance(5, 8, "100.0", "0.0", 1) })
        // The update names user 7, so user 8's row for id 5 keeps its 100.0.
        onWorker { dbHelper.updateSubBranchBalance(SubBranchBalance(5, 7, "1.0", "2.0")) }
        assertEquals("100.0", onWorker { dbHelper.getSubBranchBalance(5, 8) }.cashBalance)
    }

    @Test
    fun aBranchsLastOpenDateIsTheNewest() {
        val dates = listOf("2024-04-01", "2024-04-05").map { LastOpenDateBranch().apply { userId = 7; merchant_id = 12; openDate = it } }
        onWorker { dbHelper.insertOpenDate(ArrayList(dates)) }
        // Both dates go in one list, and the later date is the one read back.
        assertEquals("2024-04-05", onWorker { dbHelper.getLastOpenDate(7, 12) })
    }
}
