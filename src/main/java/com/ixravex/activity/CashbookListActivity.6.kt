package com.ixravex.activity

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.CashbookDraftListFragment
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cashbook_list.*
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Hosts the cashbook screen and routes toolbar clicks either to the current fragment or to the
 * document folder view.
 */
class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView,
    OnInteractionWithDoc, TransactionFormsAdapter.Callback, OnSbookClick {

    private var lastClickTime: Long = 0
    private var nt = 0

    private var isClickedAWS: Boolean = true

    private var fromDate: String = ""
    private var scanImagePath: String = ""
    private var selectedMonth: String = ""
    private var subMenuId = 0

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * ParseException can escape from building the month folder when fromDate's second part is not
     * a two-digit month.
     */
    @Throws(ParseException::class)
    fun onClickOfFragmentViews(view: View) {

        if (view == tvBranch) {

            val bundle = Bundle()
            bundle.putInt("type", 16)
            bundle.putString("tag", "FormListActivity")
            DifferentListActivity.startActivity(this@CashbookListActivity, bundle)
        } else if (view == ivCashBook) {


            removeAllFragment()

            setTabTitle()
            frCashBalance.visibility=View.VISIBLE
            cardViewTab.visibility = View.VISIBLE
            frCashBalance.visibility = View.VISIBLE
            frFragmentContainerAws.visibility = View.GONE
            // Checkers (isChecker != 0) never get the folder, sync or limit icons.
            if (sessionManager.isChecker == 0) {
                ivFolder.visibility = View.VISIBLE
            } else {
                ivFolder.visibility = View.GONE
            }
            ivCashBook.visibility = View.GONE
            setVisibilityOfSummary(true)
            if (sessionManager.isChecker == 0) {

                setVisibilityOfSync(true)
                setVisibilityOfLimit(true)
            }
            setVisibilityOfFilter(true)
            setVisibilityOfSyncForApi(false)
            setVisibilityOfSort(false)
            setVisibilityOfAttachement(false)

        } else if (view == ivFolder) {
            tvToolBarTitle.text = getString(R.string.document)
            frCashBalance.visibility=View.GONE
            cardViewTab.visibility = View.GONE
            frCashBalance.visibility = View.GONE
            frFragmentContainerAws.visibility = View.VISIBLE
            ivFolder.visibility = View.GONE
            ivCashBook.visibility = View.VISIBLE
            ivOnlineAWS.setImageResource(R.drawable.draft_icon)
            setVisibilityOfLimit(false)
            setVisibilityOfSummary(false)
            setVisibilityOfFilter(false)
            setVisibilityOfSync(false)
            // selectedMonth must hold two dash-separated parts, which are swapped: "X-Y" becomes
            // "Y-X".
            val late = if (!TextUtils.isEmpty(selectedMonth)) {
                selectedMonth.split("-")[1] + "-" + selectedMonth.split("-")[0]
            } else {

                // Otherwise fromDate needs at least three dash-separated parts. For example,
                // "05-03-2024" gives "2024-Mar" in an English locale. The month name follows the
                // device locale, so the folder name differs across locales.
                val month =
                    SimpleDateFormat("MMM", Locale.getDefault()).format(
                        SimpleDateFormat(
                            "MM",
                            Locale.getDefault()
                        ).parse(
                            fromDate.split("-")[1]
                        )
                    )
                fromDate.split("-")[2] + "-" + month
            }


            // A configured sub folder replaces the whole derived path, so the branch and month are
            // ignored.
            val folder = if (!TextUtils.isEmpty(sessionManager.s3BucketSubFolder)) {
                sessionManager.s3BucketSubFolder + "/"
            } else {
                // Example: slug "s", short code "ab", ashram_id 7, late "2024-Mar" gives
                // "s/ab-7/cash-book/2024-Mar".
                sessionManager.s3Slug + "/" + sessionManager.shortCode + "-" + sessionManager.selectedBranch.ashram_id + "/cash-book" + "/" + late
            }
            removeAllFragment()
            val sbookTrxFragment = SbookTrxFragment()
            val arguments = Bundle()
            arguments.putString("folderPath", folder)
            sbookTrxFragment.arguments = arguments
            // The tag "SbookTrxFragment" is what onOnlineAWS, sortDialog and the ivSyncForApi
            // branch look up; they cast without a null check.
            supportFragmentManager.beginTransaction()
                .replace(com.bre.R.id.frFragmentContainerAws, sbookTrxFragment, "SbookTrxFragment")
                .addToBackStack("SbookTrxFragment")
                .commit()
        } else if (view == ivSort) {
            sortDialog()
        } else {
            // Clicks not handled here are dropped when no fragment listener is set.
            if (onInteractionWithFragment != null)
                onInteractionWithFragment!!.onClickOfFragmentView(view)
        }
    }

    fun onOnlineAWS(view: View) {
        // Only valid after the folder view has been opened; without the tagged fragment the cast
        // throws.
        val sbookTrxFragment =
            supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        // isClickedAWS starts true, so the first tap switches to the offline_draft icon and calls
        // setDraftOrLive(true); each later tap alternates.
        if (isClickedAWS) {
            isClickedAWS = false
            ivOnlineAWS.setImageResource(R.drawable.offline_draft)
            sbookTrxFragment.setDraftOrLive(true)
        } else {
            isClickedAWS = true
            ivOnlineAWS.setImageResource(R.drawable.draft_icon)
            sbookTrxFragment.setDraftOrLive(false)
        }
    }

    fun sortDialog() {
        val sbookTrxFragment =
            supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        // Declared before the listeners so each option can dismiss the popup before acting on the
        // fragment.
        var popupWindow: PopupWindow? = null
            val activity: Context = this@CashbookListActivity
            val inflate =
                LayoutInflater.from(activity).inflate(R.layout.item_sort, null, false)
            popupWindow = PopupWindow(inflate)
            popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    activity,
                    android.R.color.transparent
                )
            )
            // With the transparent background and focusable set, a tap outside or the back key
            // dismisses the popup.
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true
            popupWindow.elevation = 5.0F
            popupWindow.showAsDropDown(toolbar, 0, 0, Gravity.END)
            inflate.findViewById<LinearLayout>(R.id.llName)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortByName()
                }
            inflate.findViewById<LinearLayout>(R.id.llFileType)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortByFileType()
                }
            inflate.findViewById<LinearLayout>(R.id.llSize)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortBySize()
                }
            inflate.findViewById<LinearLayout>(R.id.llTile)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.showTileView()
                }
            inflate.findViewById<LinearLayout>(com.bre.R.id.llList)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.showListView()
                }
    }

    // Opens the form of the current sub menu, prefilled with the scanned image
    private fun openFormsToUploadImageFromScan() {
        // The form gets a save action instead of filter and add while it is open.
        setVisibilityOfSave(true)
        setVisibilityOfFilter(false)
        setVisibilityOfAdd(false)
        nt = 21

        // Each sub menu id picks a form and its code. 75 and 78 share the inter-branch transfer
        // form, and any other id adds no fragment.
        when (subMenuId) {

            64 ->
                addFragment(
                    PettyCashFragment.getInstance(
                        subMenuId, Gullak(),
                        "CexpPV", scanImagePath
                    ),
                    "PettyCashExpenseFragment"
                )

            65 ->
                addFragment(
                    GullakFragment.getInstance(
                        subMenuId, Gullak(),
                        "CrcptG", scanImagePath
                    ),
                    "GullakFragment"
                )
            74 ->
                addFragment(
                    GullakFragment.getInstance(
                        subMenuId, Gullak(),
                        "CrcptO", scanImagePath
                    ),
                    "GullakFragment"
                )
            76 ->
                addFragment(
                    CashDepositBankFragment.getInstance(
                        subMenuId, Gullak(),
                        "CDB", scanImagePath
                    ),
                    "CashDepositBankFragment"
                )
            75, 78 -> addFragment(
                CashTransferInterBranchFragment.getInstance(
                    subMenuId,
                    Gullak(),
                    "Ctfr-MM",
                    scanImagePath
                ),
                "CashTransferInterBranchFragment"
            )
        }

    }
    fun onClick(view: View) {
        if (view == ivSave) {
            if (onInteractionWithFragment != null) onInteractionWithFragment!!.onSaveData()



        } else if (view == ivDelete) {
            if (onInteractionWithFragment != null)

                onInteractionWithFragment!!.onDeleteData()
        } else {
            if (onInteractionWithFragment != null)

                onInteractionWithFragment!!.onClickOfFragmentView(view)
        }
    }
    fun changeView(view: View) {
        if (view == ivAddForms) {
            openTransactionForms()

        } else if (view == ivSyncCB) {
            // Sync goes to whichever list fragment is current, saved or draft; other fragments
            // ignore the tap.
            if (currentFragment is CashbookListFragment)
                (currentFragment as CashbookListFragment).syncApi()
            if (currentFragment is CashbookDraftListFragment)
                (currentFragment as CashbookDraftListFragment).syncApi()
        } else if (view == ivSummary) {
            if (currentFragment is CashbookListFragment)
                (currentFragment as CashbookListFragment).openTransactionSummary()
        } else if (view == ivlimit) {
            // Debounce: the first tap always opens the limit dialog, and later taps open it only
            // if more than 1000 ms have passed since the previous tap. lastClickTime is updated
            // even for ignored taps, so taps at 0, 800 and 1600 ms open the dialog only once.
            if (lastClickTime > 0) {
                // Assumes the current fragment is CashbookListFragment; any other fragment makes
                // the cast throw.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000)
                    (currentFragment as CashbookListFragment).showLimitDialog()
            } else {
                (currentFragment as CashbookListFragment).showLimitDialog()
            }
            lastClickTime = SystemClock.elapsedRealtime()

        } else if (view == ivCalender) {
            monthSelectionDialog()
        } else if (view == ivSyncForApi) {
            val sbookTrxFragment =
                supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
            sbookTrxFragment.syncApi()
        }
    }
}
