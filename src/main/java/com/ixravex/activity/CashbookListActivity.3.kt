package com.ixravex.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FormListViewModel
import java.util.ArrayList
import java.util.LinkedHashSet
import javax.inject.Inject
import vi.pdfscanner.activity.FilterActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class CashbookListActivity: BaseActivity<ActivityCashbookListBinding>() , FormListView, OnInteractionWithDoc,
    TransactionFormsAdapter.Callback, OnSbookClick {
    lateinit var binding: ActivityCashbookListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var formListViewModel: FormListViewModel

    @Inject
    lateinit var sessionManager: SessionManager
    var isClickedAWS = true
    var selectedBranch: Branch? = null
    var popupWindow: PopupWindow? = null
    var width = 0
    var paymentModeName: String = ""
    var dopName: String = ""
    var dopNameForLimit: String = ""
    var supplierName: String = ""
    var isCashBookActive = 0
    var parentSubId: Int = 0
    var selectedSlug: String = ""
    var menuName: String = ""
    var menuDataList: ArrayList<MenuData> = ArrayList()
    var subMenuList: ArrayList<SubMenu> = ArrayList()
    var subMenuListMonth: ArrayList<SubMenu> = ArrayList()
    var subMenuListMonthNew: ArrayList<SubMenu> = ArrayList()
    private val subMenuDocs: ArrayList<SubMenuDoc> = ArrayList()
    var nt: Int = 0
    var supplierId: Int = 0
    var dopId: Int = 0
    var selectedMonth: String = ""
    var merchantName: String = ""
    var isClicked: Boolean = true
    /**
     * A LinkedHashSet keeps items in insertion order and drops duplicates.
     */
    var CrDrItem : LinkedHashSet<CrDrItem> = linkedSetOf()
    var liveBalance: Float = 0f
    var maxMonth: Int = 0
    var netBalance: Float = 0f
    var effectiveDate: String = ""
    var transactionMaxDate: String = ""



    private fun initUI() {

        setVersion()
        // Every selectedBranch!! below depends on this value, so a null branch from the session
        // fails at the first id check.
        selectedBranch = sessionManager.getSelectedBranch()
        getData()
        val isPoweredBy = sessionManager.isPoweredBy
        val tvPoweredBy = findViewById<CustomTextView>(R.id.tvPoweredBy)
        Utils.showHidePoweredBy(isPoweredBy, tvPoweredBy)
        val tvToolBarTitle = findViewById<CustomTextView>(R.id.tvToolBarTitle)
        // subMenuList[0] needs getData() above to have filled subMenuList; an empty list throws
        // IndexOutOfBoundsException here. The alias name wins whenever it is non-empty.
        tvToolBarTitle.text = if (!TextUtils.isEmpty(subMenuList[0].alias_name))  subMenuList[0].alias_name else subMenuList[0].name
        val ivAdd = findViewById<CustomTextView>(R.id.ivAdd)
        ivAdd.visibility = View.VISIBLE
        setEninIcon()
        openEninMenu()

        // Both static setters point at this activity, so interactions in FilterActivity and
        // NoteGroupActivity are delivered back here.
        val doc: OnInteractionWithDoc = this
        FilterActivity.setListenerOfInteractionWithFragmentDoc(doc)
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(doc)

        getBalance()

        getDeviceWidth()

        // The same "CexpPV" slug is used for both the account head assignments and the DOP lookup.
        formListViewModel.getAccountHeadAssignments("CexpPV",sessionManager.getHOId(),sessionManager.getSelectedBranch().id)
        formListViewModel.getDOP("CexpPV")

        if (intent != null && intent.hasExtra("master_menu")) {
            subMenuDocs.clear()
            // The existing docs are replaced, not merged. If the extra is present but holds no
            // parcelable list, the !! throws.
            subMenuDocs.addAll(intent.getParcelableArrayListExtra("master_menu")!!)
        }
        // Visible controls depend on the branch's cash book state and opening balance approval
        if (selectedBranch!!.id > 0) {
            // A branch with an inactive cash book asks for activation and hides adding, the tabs
            // and both radios.
            if (selectedBranch!!.cash_book_active == 0) {
                val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                ivOnline.visibility = View.GONE
                if (selectedBranch!!.cash_book_active == 0) {
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
                } else if (selectedBranch!!.approveOpeningBalance == 0) {
                    showMsg(Utils.getMsg("branch_approve"))
                }
                ivAdd.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.GONE
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            } else if (selectedBranch!!.cash_book_active == 1 && selectedBranch!!.approveOpeningBalance == 0) {
                val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                ivOnline.visibility = View.GONE
                showMsg(Utils.getMsg("branch_approve"))
                ivAdd.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.GONE
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            } else if (selectedBranch!!.cash_book_active == 1) {
                if (sessionManager.getIsChecker() == 0) {
                    val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                    ivOnline.visibility = View.VISIBLE
                }
                addMonthMenu()

                if (sessionManager.getIsChecker() == 0) {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
                }
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.VISIBLE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            } else {
                if (sessionManager.getIsChecker() == 0) {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
                }
                val ivAddForms = findViewById<ImageView>(R.id.ivAddForms)
                ivAddForms.visibility = View.GONE
                val ivFilter = findViewById<ImageView>(R.id.ivFilter)
                ivFilter.visibility = View.GONE
                val switchFilter = findViewById<SwitchCompat>(R.id.switchFilter)
                switchFilter.visibility = View.GONE
                val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                ivOnline.visibility = View.GONE
                ivAdd.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.GONE
                showMsg(Utils.getMsg("msg_selected_branch_deActive"))
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
            ivAdd.visibility = View.GONE
            val ivOnline = findViewById<ImageView>(R.id.ivOnline)
            ivOnline.visibility = View.GONE
            val ivAddForms = findViewById<ImageView>(R.id.ivAddForms)
            ivAddForms.visibility = View.GONE
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.visibility = View.GONE
            showMsg(Utils.getMsg("msg_branch_not_found"))
        }

        // Month tabs are built only when the branch has an effective date.
        if (!TextUtils.isEmpty(selectedBranch!!.effective_date)) {
            setTabMonth()
        }
        // The cash book radio is checked on every path, including the ones above that hide it.
        findViewById<RadioButton>(R.id.radioCashBook).isChecked = true
    }
}
