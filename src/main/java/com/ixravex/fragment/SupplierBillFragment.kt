/*
 * Shows the supplier bill layout and wires it to a SupplierBillViewModel. onCreate injects
 * viewModelFactory through activityComponent; onViewCreated then keeps the root view, builds the
 * view model from that factory, hands it this fragment as its SupplierBillView and assigns it to
 * the data binding, before running initUI.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.ixravex.R
import com.ixravex.databinding.FragmentSupplierBillBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.SupplierBillView
import com.ixravex.viewModel.SupplierBillViewModel

import javax.inject.Inject

class SupplierBillFragment :BaseFragment<FragmentSupplierBillBinding>(), SupplierBillView {
    private lateinit var layoutView: View
    override fun getLayoutId(): Int {
        return R.layout.fragment_supplier_bill
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: FragmentSupplierBillBinding
    lateinit var supplierBillViewModel: SupplierBillViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because setupViewModel reads viewModelFactory.
        activityComponent.inject(this)
    }
    /**
     * Throws if called before onViewCreated has set the lateinit view model.
     */
    override fun getViewModel(): SupplierBillViewModel {
        return supplierBillViewModel
    }

    private fun setupViewModel() {
        // creating the supplier bill viewModel
        supplierBillViewModel = ViewModelProviders.of(this, viewModelFactory).get(SupplierBillViewModel::class.java)
        supplierBillViewModel.setViewInterface(this)

        binding = viewBinding
        binding.viewModel = supplierBillViewModel

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // setupViewModel goes first so initUI can rely on the view model and binding being set.
        setupViewModel()
        initUI()
    }

    private fun initUI() {

    }
}
