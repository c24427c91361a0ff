/*
 * Shows a list of partner records (AgentSupplier items loaded under the "partners" key) and
 * filters them locally as the user types. onCreate injects dependencies, builds the view model and
 * binding, then initUI reads the PermissionRole passed in the intent and uses it to gate the add
 * button, the adapter's edit and delete actions, and whether the list is attached at all. The view
 * model reports back through the SuppliersView callbacks, which fill two shared lists: one full
 * copy and one filtered copy that the adapter shows. Add, view and edit all open
 * AddSuppliersFragment under the tag "AddSupplierFragment", and activity and permission results
 * are forwarded to it.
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

class PartnersActivity : BaseActivity<ActivitySuppliersBinding>(), SuppliersView,OnSupplierClickListener {

    companion object {
        /**
         * The role travels under the "menu" extra, which initUI reads back. CLEAR_TOP reuses an
         * instance already in the task, and overridePendingTransition(0, 0) together with
         * NO_ANIMATION suppresses the transition.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, PartnersActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("menu",permissionRole);
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var suppliersViewModel: SuppliersViewModel

    private lateinit var binding: ActivitySuppliersBinding
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * The adapter holds this exact list, so filtering mutates it in place rather than replacing
     * it.
     */
    private var customerList = ArrayList<AgentSupplier>()
    /**
     * Unfiltered copy of the last load; searchCustomer always rebuilds customerList from this
     * list.
     */
    private var customerSearchList = ArrayList<AgentSupplier>()
    private lateinit var suppliersAdapter: SuppliersAdapter
    /**
     * Role flags are plain ints, and a feature is enabled only when its flag equals 1.
     */
    var permissionRole: PermissionRole = PermissionRole()

    override fun getViewModel(): BaseViewModel {
        return suppliersViewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suppliers
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewModel, because viewModelFactory is lateinit and is only set by
        // injection.
        activityComponent.inject(this)
        setupViewModel()
        initUI()
    }

    override fun onResume() {
        super.onResume()
        toolbarTitle(resources.getString(R.string.partner))
    }

    private fun setupViewModel() {
        suppliersViewModel =
            ViewModelProviders.of(this, viewModelFactory)[SuppliersViewModel::class.java]
        binding = bindViewData()
        binding.viewModel = suppliersViewModel
    }
    private fun initUI() {
      etFilterSupplier.hint= resources.getString(R.string.search_partner)
       // Without the "menu" extra the default role stays in place, so add, edit, delete and list
       // all stay off.
       if(intent!=null && intent.hasExtra("menu"))
           permissionRole =  intent.getParcelableExtra("menu")
        if (permissionRole.add == 1) {
            setVisibilityOfAdd(true)
        }
        suppliersAdapter = SuppliersAdapter(this, customerList,permissionRole.edit==1,permissionRole.delete==1,this)
        // When the list flag is not 1 the adapter is never attached, yet the fetch below still
        // runs and fills the lists.
        if (permissionRole.list == 1)
            rvSuppliers.adapter = suppliersAdapter
        suppliersViewModel.getSuppliersList("partners")
        etFilterSupplier.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so each keystroke filters the full list again.
                searchCustomer(s.toString())
            }
        })
        ivAdd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                addFragment(AddSuppliersFragment.getInstance("partners",true),"AddSupplierFragment")
            }
        })



    }

    /*forwards clicks on fragment views to the attached fragment*/
    fun onClickFragmentViews(view:View){
        if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }


    /*local search by name, without using the API..
      reads from "customerSearchList" and fills "customerList"*/
    private fun searchCustomer(keyword: String) {
        // If no data has loaded yet, the shown list is emptied and the adapter is not notified.
        customerList.clear()
        if (customerSearchList.size > 0) {
            for (suppliers in customerSearchList) {
                // Both sides are trimmed and compared case-insensitively. For example, the keyword
                // " ann " becomes "ann", and the name "Joanna " becomes "joanna", which contains
                // it.
                if (suppliers.name.lowercase(Locale.getDefault())
                        .trim().contains(keyword.trim(), true)
                ) {
                    customerList.add(suppliers)
                    // Visibility is only ever set to visible here; it is not hidden when nothing
                    // matches.
                    rvSuppliers.visibility = View.VISIBLE
                }
            }
            if (::suppliersAdapter.isInitialized){
                suppliersAdapter.notifyDataSetChanged()}
        }
    }
    /*on receiving Customer list in success response*/
    override fun onSupplierListSuccess(custSupList: ArrayList<AgentSupplier>) {
        // Both lists get the same result, so the next search starts from fresh data. The notify
        // call is posted to the UI thread whatever thread delivers this callback.
        customerList.clear()
        customerList.addAll(custSupList)
        customerSearchList.clear()
        customerSearchList.addAll(custSupList)
        runOnUiThread {
            if (::suppliersAdapter.isInitialized){
                suppliersAdapter.notifyDataSetChanged()}
        }
    }

    override fun onDeleteSuccess(message: String) {
        // Reloads through getSuppliersFromDB rather than the getSuppliersList call used on first
        // load.
        updatePartners()
        showMsg(message)
    }
    /*forwards the result to the fragment named by the "tag" extra*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes on only when a fragment carrying the tag named in the result's "tag"
        // extra is found.
        if (supportFragmentManager.findFragmentByTag(data?.getStringExtra("tag")) != null) {
            val fragment = supportFragmentManager.findFragmentByTag(data?.getStringExtra("tag") ?: null)
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }
    /*forwards permission results to AddSupplierFragment*/
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the fragment registered as "AddSupplierFragment" receives permission results.
        if (supportFragmentManager.findFragmentByTag("AddSupplierFragment") != null) {
            val fragment = supportFragmentManager.findFragmentByTag("AddSupplierFragment")
            fragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    fun toolbarTitle(title:String){
        tvToolBarTitle.text=title
    }
     fun updatePartners(){
        suppliersViewModel.getSuppliersFromDB("partners")

    }
    override fun onItemClickListener(customer: AgentSupplier) {
        // Uses the same tag as add and edit, so the forwarding above reaches the opened fragment.
        addFragment(AddSuppliersFragment.getInstance(customer, false,"partners"), "AddSupplierFragment")

    }

    override fun onItemEditClickListener(customer: AgentSupplier,isEdit:Boolean) {
        // When isEdit is false, no fragment opens and a no-permission message is shown instead.
        if(isEdit)
            addFragment(AddSuppliersFragment.getInstance(customer, true,"partners"), "AddSupplierFragment")
        else
            showMsg(resources.getString(R.string.no_permission_edit_supplier))
    }

    override fun onItemDeleteClickListener(customer: AgentSupplier,position: Int) {
            // The list is refreshed later, when the view model calls onDeleteSuccess.
            suppliersViewModel.deleteSupplier(customer,"partners")

    }

    override fun onSearchResultNoFound() {
       // An empty search result sends true to setIsVisible, and a non-empty result sends false.
       suppliersViewModel.setIsVisible(true)
    }

    override fun onSearchResultFound() {
      suppliersViewModel.setIsVisible(false)
    }

}
