/*
 * Shows the supplier list, with its actions gated by a PermissionRole passed in the launching
 * intent, and lets the user filter, add, view, edit and delete suppliers. onCreate injects
 * dependencies, then builds the view model and binding, then runs initUI, which reads the
 * permissions, attaches the adapter and asks the view model for the list. Results come back
 * through the SuppliersView overrides. Two lists are kept: supplierList backs the adapter and
 * holds what is shown, while supplierListSearch keeps the full last-loaded list that filtering
 * copies from. Adding, viewing and editing all open AddSuppliersFragment under the tag
 * "AddSupplierFragment".
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.ixravex.R
import com.ixravex.adapter.SuppliersAdapter
import com.ixravex.databinding.ActivitySuppliersBinding
import com.ixravex.fragment.AddSuppliersFragment
import com.ixravex.listerners.OnSupplierClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.uiView.SuppliersView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SuppliersViewModel

import kotlinx.android.synthetic.main.activity_suppliers.*

import java.util.Locale

import javax.inject.Inject

class SuppliersActivity : BaseActivity<ActivitySuppliersBinding>(), SuppliersView,
        OnSupplierClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_suppliers
    }

    override fun getViewModel(): BaseViewModel {
        return suppliersViewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    private lateinit var binding: ActivitySuppliersBinding

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var suppliersViewModel: SuppliersViewModel

    /**
     * Backs the adapter, so it is changed in place and never replaced; filtering rewrites it from
     * supplierListSearch.
     */
    private val supplierList = ArrayList<AgentSupplier>()
    /**
     * Full copy of the last loaded list, filled only in onSupplierListSuccess and used as the
     * source for every search.
     */
    private val supplierListSearch = ArrayList<AgentSupplier>()
    private lateinit var suppliersAdapter: SuppliersAdapter
    /**
     * Kept as the default instance when the intent carries no "menu" extra.
     */
    var permissionRole = PermissionRole()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewModel, because viewModelFactory is an injected lateinit and
        // reading it earlier would throw.
        activityComponent.inject(this)
        setupViewModel()
        initUI()
    }


    override fun onResume() {
        super.onResume()
        toolbarTitle(resources.getString(R.string.suppliers))
    }

    private fun setupViewModel() {
        suppliersViewModel = ViewModelProviders.of(this, viewModelFactory).get(SuppliersViewModel::class.java)
        binding = bindViewData()
        // The view model is created first so the binding can take it here.
        binding.viewModel = suppliersViewModel
    }

    private fun initUI() {
        setVersion()

        if (intent != null && intent.hasExtra("menu"))
            permissionRole = intent.getParcelableExtra("menu")!!

        if (permissionRole.add == 1) {
            setVisibilityOfAdd(true)
        }

        // Edit and delete rights reach the adapter as booleans, true only when the field equals 1.
        // The adapter is always built, but it is attached only with list permission, so without it
        // nothing is shown even though the list still loads.
        suppliersAdapter = SuppliersAdapter(this@SuppliersActivity, supplierList, permissionRole.edit == 1, permissionRole.delete == 1, this@SuppliersActivity)
        if (permissionRole.list == 1) {
            rvSuppliers.adapter = suppliersAdapter
        }

        suppliersViewModel.getSuppliersList("suppliers")

        // Filtering runs after every edit with the whole current text, not just the changed part.
        etFilterSupplier.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                searchSupplier(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

        })

        ivAdd.setOnClickListener {
            addFragment(AddSuppliersFragment.getInstance("suppliers", true), "AddSupplierFragment")
        }
    }

    fun onClickFragmentViews(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    // Refills the shown list with the suppliers whose name contains the keyword
    private fun searchSupplier(keyword: String) {

        // Cleared first, so a search with no loaded suppliers leaves the shown list empty.
        supplierList.clear()

        if (supplierListSearch.size > 0) {
            for (supplier in supplierListSearch) {

                // Both sides are trimmed and matched ignoring case, so "Acme Ltd" matches the
                // keyword " acme ". An empty keyword matches every supplier, which restores the
                // full list.
                if (supplier.name!!.toLowerCase(Locale.getDefault()).trim().contains(keyword.trim(), true)) {

                    supplierList.add(supplier)
                    // Shows the list again once at least one supplier matches.
                    rvSuppliers.visibility = View.VISIBLE
                }
            }
            if (this::suppliersAdapter.isInitialized) {
                suppliersAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onSupplierListSuccess(agentSupplierList: ArrayList<AgentSupplier>) {
        // Both lists get the same contents, so a filter typed earlier is not reapplied until the
        // next keystroke.
        supplierList.clear()
        supplierList.addAll(agentSupplierList)
        supplierListSearch.clear()
        supplierListSearch.addAll(agentSupplierList)
        // Adapter notification is done on the UI thread, since views may only be touched there.
        runOnUiThread {
            if (this::suppliersAdapter.isInitialized) {
                suppliersAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDeleteSuccess(message: String) {
        // Reloads through getSuppliersFromDB so the deleted supplier disappears from the list.
        updateSuppliers()
        showMsg(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the fragment whose tag the returned intent carries under "tag".
        if (supportFragmentManager.findFragmentByTag(data?.getStringExtra("tag")) != null) {
            val fragment = supportFragmentManager.findFragmentByTag(data?.getStringExtra("tag"))
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go only to the add-supplier fragment, found by the same tag
        // addFragment uses.
        if (supportFragmentManager.findFragmentByTag("AddSupplierFragment") != null) {
            val fragment = supportFragmentManager.findFragmentByTag("AddSupplierFragment")
            fragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun toolbarTitle(title: String) {
        tvToolBarTitle.text = title
    }

    fun updateSuppliers() {
        suppliersViewModel.getSuppliersFromDB("suppliers")
    }

    override fun onItemClickListener(supplier: AgentSupplier) {
        // A plain click passes false as the second argument; the edit path below passes true.
        addFragment(AddSuppliersFragment.getInstance(supplier, false, flag = "suppliers"), "AddSupplierFragment")
    }

    override fun onItemEditClickListener(supplier: AgentSupplier, isEdit: Boolean) {
        if (isEdit) {
            addFragment(AddSuppliersFragment.getInstance(supplier, true, flag = "suppliers"), "AddSupplierFragment")
        } else
            showMsg(resources.getString(R.string.no_permission_edit_supplier))
    }

    override fun onItemDeleteClickListener(supplier: AgentSupplier, position: Int) {
        suppliersViewModel.deleteSupplier(supplier, "suppliers")
    }

    /**
     * setIsVisible gets true when nothing matches and false when something does.
     */
    override fun onSearchResultNoFound() {
        suppliersViewModel.setIsVisible(true)
    }

    override fun onSearchResultFound() {
        suppliersViewModel.setIsVisible(false)
    }

    companion object {
        fun startActivity(activity: Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, SuppliersActivity::class.java)
            // With CLEAR_TOP, any activities above an existing instance in the task are finished.
            // The transition is set to 0, 0 below so the screen opens without animation.
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("menu", permissionRole)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

}
