/*
 * Hosts a tab bar tied to a view pager and binds a FragmentFormListViewModel to its layout.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.databinding.FragmentCashbookMonthBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import javax.inject.Inject

/**
 * The month strip of the cash book (fragment_cashbook_month): a tab bar over a pager, bound to a
 * FragmentFormListViewModel. Nothing in the app opens it.
 */
class CashbookMonthFragment : BaseFragment<FragmentCashbookMonthBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var fragmentFormListViewModel: FragmentFormListViewModel

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cashbook_month
    }

    override fun getViewModel(): FragmentFormListViewModel {
        return fragmentFormListViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection here supplies viewModelFactory before onViewCreated builds the view model.
        activityComponent!!.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model is kept for as long as the fragment is.
        fragmentFormListViewModel = ViewModelProviders.of(this, viewModelFactory).get(FragmentFormListViewModel::class.java)
        viewBinding.viewModel = fragmentFormListViewModel
        // The tabs take their count and titles from whatever adapter the pager holds.
        viewBinding.tabLayoutCashBook.setupWithViewPager(viewBinding.viewPagerCashBook)
    }
}
