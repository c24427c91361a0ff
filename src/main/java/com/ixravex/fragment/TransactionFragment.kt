package com.ixravex.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.model.CommonData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.TransactionAllViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class TransactionFragment : BaseFragment<FragmentMytxBinding>(), TransactionAllView, OnFormListItemClick,
    OnFilterClick , OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed,
    OnRefreshData, OnImageItemClick {

    private lateinit var layoutView : View
    private var isCashBookActive=0
    private var fromHome=false
    private var transactionTypeId=0
    private var dopId=0
    private var subMerchantId=0
    private var supplierId=0
    private var parentMerchantId=0
    private var transactionStatusId=0
    private var newTransactionStatusId = 0
    private var paymentModeId=0
    private lateinit var transactionListAdapter : TransactionListAdapter
    private var arrGullak =  ArrayList<Gullak>()
    private lateinit var viewTransactionListAdapter : ViewTransactionStatusAdapter
    private var arrGullakSearch =  ArrayList<Gullak>()
    private var sparseArrayGullak: SparseArray<List<Gullak>>? = null
    private var sdf: DateFormat? = null
    private var merchantName = ""
    private var parentMerchantName = ""
    private var parentAshramId = ""
    private var subMerchantName = ""
    private var subAshramId = ""
    private var fiscalYearName = ""
    private var fDate: Date?=null
    private var tDate: Date?=null
    private var fromDate=""
    private var toDate=""
    private var transactionStatusName=""
    private var transactionTypeName=""
    private var paymentModeName=""
    private var openingBalance=""
    private var dopName=""
    private var supplierName=""
    private var selectedBranch : Branch? = null
    private var arrViewTransactionStatus  = ArrayList<ViewTransactionStatus>()
    lateinit var binding: FragmentMytxBinding
    private var isClicked = true
    private var isFirstTime = true
    private var effectiveDate = ""


    private var fromFilter=false

    private lateinit var transactionAllViewModel: TransactionAllViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated, because setupViewModel and initUI read
        // viewModelFactory and sessionManager and would throw if they were uninitialized.
        activityComponent.inject(this)
    }

    override fun getViewModel(): TransactionAllViewModel {
        return transactionAllViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // The view model has to exist before initUI, which registers observers on it and asks it
        // for data.
        setupViewModel()
        initUI()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // This hint can arrive before onViewCreated has created the view model, so the check
            // prevents an uninitialized-property exception.
            if (this::transactionAllViewModel.isInitialized) {
                transactionAllViewModel.getViewTransactionStatus()
            }
            // When the fragment is not attached, activity is null. The cast assumes the host is
            // TransactionAllActivity.
            if (activity != null) {
                if ((activity as TransactionAllActivity).getCurrentFragment() != null) {
                    // Only the fragment currently shown by the activity takes over its listeners
                    if ((activity as TransactionAllActivity).getCurrentFragment()!!.userVisibleHint) {
                        (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
                        (activity as TransactionAllActivity).setListenerOfOnFragmentBackPressed(this)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(true)
                    }
                }
            }
        }
    }

    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch, openDAyYear: String, openDayYearFormated: String) {
        // Only request code 111 with a positive branch id changes the branch filter. Any other
        // result is ignored.
        if (branchReqCode == 111 && branch.id > 0) {
            selectedBranch = branch
            filterByBranch(branch)
        }
    }

    companion object {
        /**
         * Code reading these arguments must use the same keys: "transaction_code",
         * "TRANSACTION_STATUS_NAME" and "FROM_HOME".
         */
        fun getInstance(transactionId: Int, transactionName: String , fromHome : Boolean): TransactionFragment {
            val bundle = Bundle()
            val fragment = TransactionFragment()
            bundle.putInt("transaction_code", transactionId)
            bundle.putString("TRANSACTION_STATUS_NAME",transactionName)
            bundle.putBoolean("FROM_HOME",fromHome)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same view model is returned while the fragment's scope
        // lives.
        transactionAllViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            TransactionAllViewModel::class.java
        )
        binding = viewBinding
        binding.viewModel = transactionAllViewModel
    }

    private fun initUI() {
        selectedBranch = sessionManager.getSelectedBranch()
        // The pattern is day-month-year, zero-padded and dash-separated, with the device's default
        // locale.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        layoutView.findViewById<RecyclerView>(R.id.rvSync).layoutManager = LinearLayoutManager(activity)
        // The adapter receives this same arrGullak list instance. Replacing the field with a new
        // list would leave the adapter showing the old one.
        transactionListAdapter = TransactionListAdapter(arrGullak,this,this,true,false,true)

        layoutView.findViewById<RecyclerView>(R.id.rvSync).adapter = transactionListAdapter

        layoutView.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).layoutManager = LinearLayoutManager(activity)

        viewTransactionListAdapter = ViewTransactionStatusAdapter(arrViewTransactionStatus,this)
        layoutView.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).adapter = viewTransactionListAdapter

        // The emitted list is not used. The adapter redraws from the list it was built with.
        transactionAllViewModel.getLiveDataArrGullak().observe(this, Observer { arrGullak ->
            transactionListAdapter.notifyDataSetChanged()
        })

        transactionAllViewModel.getLiveDataArrTransactionStatus().observe(this, Observer { arrViewTransactionStatus ->
            viewTransactionListAdapter.notifyDataSetChanged()
        })

        setListenersNViews()
        getData()
        // Requested after the observers are registered, so the result reaches
        // viewTransactionListAdapter.
        transactionAllViewModel.getViewTransactionStatus()

    }


    private fun setFiscalYear() {
        transactionAllViewModel.getFiscalYearFromDB()
    }


    override fun onGetFiscalYear(fiscal: java.util.ArrayList<CommonData>) {
        // On an empty list, fiscalYearName keeps its previous value, and the start and end months
        // are still set.
        if (fiscal.size>0){
            fiscalYearName = fiscal[0].name
        }
        setStartEndMonth()
    }

}
