package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FragmentFormListViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    private lateinit var binding: FragmentFormListBinding
    var subMenuId = 0
    private var slug = ""
    private var name = ""
    private var fromHome = false
    private var permissionRole = PermissionRole()
    private lateinit var layoutView: View
    private val arrCashBook = ArrayList<CashBook>()
    private val arrOpeningRemoveDuplicate = ArrayList<OpeningBalance>()
    private val arrGullak = ArrayList<Gullak>()
    private val newBranchListNew = ArrayList<BranchNew>()
    private val hashSetGullak = LinkedHashSet<Gullak>()
    private val arrGullakRemoveDuplicate = ArrayList<Gullak>()
    private val arrGullakSearch = ArrayList<Gullak>()

    private var openingBalanceListAdapter: OpeningBalanceListAdapter? = null
    private var cashBookListAdapter: CashBookListAdapter? = null
    private var transactionListAdapter: TransactionListAdapter? = null

    private var openDayYear = ""
    private var openDayYearFiltered = ""
    private var sdf: DateFormat? = null

    // Keeps the gullak entries of the selected branch whose date matches the open-day (or filtered) period
    private fun filterGullakByBranch() {

        val selectedBranch: Branch = sessionManager.selectedBranch
        // With no branch selected, arrGullak is not cleared, so its previous contents are
        // deduplicated and pushed to the view model again.
        if (selectedBranch.id > 0) {
            arrGullak.clear()
            for (i in arrGullakSearch.indices) {
                // Entries with these two slugs are never listed here, whatever their branch or
                // date.
                if (arrGullakSearch[i].slug != "Ctfr-MM" && arrGullakSearch[i].slug != "Ctfr-IB") {
                    if (selectedBranch.id == arrGullakSearch[i].filter_merchant_id) {
                        if (!TextUtils.isEmpty(arrGullakSearch[i].open_day_date)) {
                            openDayYear = arrGullakSearch[i].open_day_date
                            val arrOpenDay = openDayYear.split("-")

                            // The date to compare depends on the slug; it must split on "-" into
                            // at least three parts, or the index below throws.
                            val arrCD: List<String> = when {
                                arrGullakSearch[i].slug == "CDB" -> {
                                    arrGullakSearch[i].deposit_date.split("-")
                                }
                                arrGullakSearch[i].slug == "CrcptO" || arrGullakSearch[i].slug == "CrcptG" -> {
                                    arrGullakSearch[i].receipt_date.split("-")
                                }
                                arrGullakSearch[i].slug == "CexpPV" || arrGullakSearch[i].slug == "CexpWB" -> {
                                    arrGullakSearch[i].expense_date.split("-")
                                }
                                else -> {
                                    arrGullakSearch[i].currentDate.split("-")
                                }
                            }
                            // The field is rewritten in place as second part plus first part, e.g.
                            // "04-2020" becomes "202004"; the result has no "-", so later
                            // iterations don't swap it again.
                            if (openDayYearFiltered.contains("-")) {
                                openDayYearFiltered =
                                    openDayYearFiltered.split("-")[1] + openDayYearFiltered.split("-")[0]
                            }
                            // Entry dates are keyed by month and year only, e.g. "15-04-2020"
                            // gives "042020". An active filter replaces the open-day comparison.
                            val isYearFilter = if (!TextUtils.isEmpty(openDayYearFiltered))
                                openDayYearFiltered == arrCD[1] + arrCD[2]
                            else arrOpenDay[1] + arrOpenDay[0] == arrCD[1] + arrCD[2]

                            if (isYearFilter) {
                                arrGullak.add(arrGullakSearch[i])
                            }
                        }
                    }
                }
            }
        }

        // LinkedHashSet drops entries that are equal by equals/hashCode and keeps the first
        // occurrence's order.
        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullak)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)

        // The transaction adapter holds arrGullakRemoveDuplicate itself, so refilling it in place
        // and notifying through the view model redraws the list.
        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)
    }

    lateinit var fragmentFormListViewModel: FragmentFormListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager
    private fun setupViewModel() {
        fragmentFormListViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FragmentFormListViewModel::class.java)
        fragmentFormListViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = fragmentFormListViewModel
        subMenuId = requireArguments().getInt("id")
        // These arguments are required; a missing one throws here.
        slug = requireArguments().getString("slug")!!
        fromHome = requireArguments().getBoolean("FROM_HOME")
        permissionRole = requireArguments().getParcelable("permission_role")!!
        name = requireArguments().getString("name")!!
    }

    private fun initUI() {
        Log.i("getFiscalYearFrom", "" + Utils.getFiscalYearFrom("15-04-2020"))

        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        setListenersNViewsFromOnActivity()

        val layoutManager = LinearLayoutManager(activity)
        layoutView.findViewById<RecyclerView>(R.id.rvForms).layoutManager = layoutManager
        // The menu id comes from the activity's current fragment, which must be a FormListFragment
        // or the cast throws.
        searchData(((activity as FormListActivity).currentFragment!! as FormListFragment).subMenuId)
        when (((activity as FormListActivity).currentFragment!! as FormListFragment).subMenuId) {

            // 81 shows the cash book list with its default filter and label.
            81 -> {
                filterSwitch()

                setDefaultFilterOnCashBook()
                cashBookListAdapter = CashBookListAdapter(
                    arrCashBook,
                    this,
                    this,
                    sessionManager,
                    ArrayList(),
                    permissionRole
                )
                layoutView.findViewById<RecyclerView>(R.id.rvForms).adapter = cashBookListAdapter
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    View.VISIBLE
            }

            // 80 shows opening balances; the filter is hidden whether or not a branch is selected,
            // and sync is shown.
            80 -> {
                if (sessionManager.selectedBranch.id > 0) {
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                } else {
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                }
                (activity as FormListActivity).setVisibilityOfSyncForApi(true)

                openingBalanceListAdapter = OpeningBalanceListAdapter(
                    arrOpeningRemoveDuplicate,
                    newBranchListNew,
                    this,
                    sessionManager
                )
                layoutView.findViewById<RecyclerView>(R.id.rvForms).adapter =
                    openingBalanceListAdapter
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    View.GONE
            }

            else -> {
                Log.i(
                    "DataData",
                    "Yes FragmentName " + ((activity as FormListActivity).currentFragment!! as FormListFragment).subMenuId
                )
                Log.i("DataData", "Yes FragmentName SS $subMenuId")

                // Every other menu id shows gullak transactions from the deduplicated list.
                transactionListAdapter = TransactionListAdapter(
                    arrGullakRemoveDuplicate,
                    this,
                    this,
                    false,
                    false,
                    false
                )
                layoutView.findViewById<RecyclerView>(R.id.rvForms).adapter = transactionListAdapter
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    View.GONE
            }
        }

        // Observers are bound to the activity's lifecycle, not the fragment's. The null checks
        // skip the lists this menu id did not build.
        fragmentFormListViewModel.getLiveDataArrCashBook().observe(activity!! as LifecycleOwner, Observer {
            if (cashBookListAdapter != null) {
                cashBookListAdapter!!.notifyDataSetChanged()
            }
        })

        fragmentFormListViewModel.getLiveDataArrOpeningBalance().observe(activity!! as LifecycleOwner, Observer {
            if (openingBalanceListAdapter != null) {
                openingBalanceListAdapter!!.notifyDataSetChanged()
            }
        })
        fragmentFormListViewModel.getLiveDataArrGullak().observe(activity!! as LifecycleOwner, Observer {

            if (transactionListAdapter != null) {
                transactionListAdapter!!.notifyDataSetChanged()
            }
        })

        // Data loads only with list permission 1, from the network when online, otherwise from the
        // local database.
        if (permissionRole.list == 1) {
            if (isInternetAvailable()) {
                getData()
            } else {
                getDataFromDB()
            }
        } else {
            showMsg(Utils.getMsg("view_permission"))
        }
    }

}
