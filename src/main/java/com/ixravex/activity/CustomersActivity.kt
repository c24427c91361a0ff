/*
 * Shows the customer list. The activity loads entries of type "customer" through
 * SuppliersViewModel and receives them in the SuppliersView callbacks, which fill a displayed list
 * and a full copy used for filtering. The PermissionRole from the launch intent decides whether
 * the add button shows, whether rows allow edit and delete, and whether the RecyclerView gets its
 * adapter. Add, row and edit taps open AddSuppliersFragment under the tag "AddSupplierFragment",
 * and activity and permission results are passed on to fragments found by tag. onCreate must
 * inject before setupViewModel, and setupViewModel must run before initUI.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.SuppliersAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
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

import java.util.Locale

import javax.inject.Inject

class CustomersActivity : BaseActivity<ActivitySuppliersBinding>(), SuppliersView, OnSupplierClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: ActivitySuppliersBinding
    private lateinit var suppliersViewModel: SuppliersViewModel
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and add
     * and is never reassigned.
     */
    private val  customerList: ArrayList<AgentSupplier> = ArrayList()
    /**
     * Holds every entry from the last load; searchCustomer filters from here into customerList.
     */
    private val  customerSearchList: ArrayList<AgentSupplier> = ArrayList()
    private lateinit var suppliersAdapter: SuppliersAdapter
    @Inject lateinit var sessionManager: SessionManager
    /**
     * Keeps its default PermissionRole unless the intent carries a "menu" extra.
     */
    var permissionRole = PermissionRole();

    override fun getViewModel(): BaseViewModel {
        return suppliersViewModel
    }
    companion object{
        fun startActivity(activity: Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, CustomersActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Stored as Parcelable and read back in initUI with getParcelableExtra plus a cast to
            // PermissionRole.
            intent.putExtra("menu",permissionRole as Parcelable)

            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)

        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suppliers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because setupViewModel reads the lateinit viewModelFactory.
        activityComponent.inject(this)

        setupViewModel()
        initUI()
    }

    override fun onResume() {
        super.onResume()
        var toolbar_title: String= resources.getString(R.string.customers)
        toolbarTitle(toolbar_title)
    }
    private fun setupViewModel() {
        this.suppliersViewModel = ViewModelProviders.of(this, viewModelFactory).get(SuppliersViewModel::class.java)
        binding = bindViewData();
        binding.viewModel = suppliersViewModel
    }
    private fun initUI() {
        var etFilter = findViewById<CustomEditText>(R.id.etFilterSupplier)
        // The layout is the supplier one, so the hint is replaced with the customer text.
        etFilter.hint = resources.getString(R.string.search_customer)

        if(intent != null &&  intent.hasExtra("menu")){
            permissionRole = intent.getParcelableExtra<Parcelable>("menu") as PermissionRole
        }

        if(permissionRole.add==1){
            setVisibilityOfAdd(true)
        }

        // The flags become true only when edit or delete equals 1, so a value of 0 or 2 disables
        // them.
        suppliersAdapter = SuppliersAdapter(this, customerList, (permissionRole.edit==1),(permissionRole.delete==1), this)

        // When list is not 1, no adapter is attached, but the load below still runs and fills the
        // lists.
        if(permissionRole.list==1) findViewById<RecyclerView>(R.id.rvSuppliers).adapter = suppliersAdapter
        suppliersViewModel.getSuppliersList("customer")

        findViewById<CustomEditText>(R.id.etFilterSupplier).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchCustomer(s.toString())
            }
        })

        findViewById<CustomTextView>(R.id.ivAdd).setOnClickListener {
            addFragment(AddSuppliersFragment.getInstance("customer", true), "AddSupplierFragment")
        }
    }


    fun onClickFragmentViews(view: View) {
        val fragment = getOnInteractionWithFragment()

        fragment?.onClickOfFragmentView(view)
    }
    /**
     * Rebuilds the shown list from the full copy. Each lowercased, trimmed name is kept if it
     * contains the trimmed query, ignoring case. For example, query " jo " matches "John Smith".
     * An empty query keeps every entry, because any string contains "". If the full copy is empty,
     * the shown list stays cleared and the adapter is not notified.
     */
    private fun searchCustomer(data: String) {
        customerList.clear()
        if (customerSearchList.size > 0) {

            var name: String
            for (customer in customerSearchList) {
                name = customer.name.lowercase(Locale.getDefault())
                if (name.trim().contains(data.trim(), true)) {
                    customerList.add(customer)
                    findViewById<RecyclerView>(R.id.rvSuppliers).setVisibility(View.VISIBLE)
                }
            }
            if (this::suppliersAdapter.isInitialized) suppliersAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Both lists get the same items, so a later search starts from the full result.
     */
    override fun onSupplierListSuccess(custSupList: ArrayList<AgentSupplier>) {

        customerList.clear()
        customerList.addAll(custSupList)

        customerSearchList.clear()
        customerSearchList.addAll(custSupList)
        // Posts the adapter refresh to the main thread, whatever thread delivered this callback.
        runOnUiThread {

            // The guard skips the refresh if the callback arrives before initUI has created the
            // adapter.
            if (this::suppliersAdapter .isInitialized )
                suppliersAdapter.notifyDataSetChanged()
        }



    }

    override fun onDeleteSuccess(message: String) {

        // Reloads customers through getSuppliersFromDB so the deleted entry leaves the list.
        updateCustomers()
        showMsg(message)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The target fragment is chosen by the "tag" extra in the result data.
        var tag = data?.getStringExtra("tag")

        if ((supportFragmentManager.findFragmentByTag(tag) != null)) {
            supportFragmentManager.findFragmentByTag(tag)!!.onActivityResult(requestCode, resultCode, data);
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the fragment added under "AddSupplierFragment" receives permission results.
        if ((supportFragmentManager.findFragmentByTag("AddSupplierFragment") != null)) {
            supportFragmentManager.findFragmentByTag("AddSupplierFragment")!!.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


    fun toolbarTitle(title : String ) {

        findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(title);
    }


    fun updateCustomers() {

        suppliersViewModel.getSuppliersFromDB("customer")

    }

    override fun onItemClickListener(customer : AgentSupplier) {
        // Opens the fragment with false, unlike the edit path. The argument order differs from the
        // add call in initUI.
        addFragment(AddSuppliersFragment.getInstance(customer, false,"customer"), "AddSupplierFragment")
    }

    override fun onItemEditClickListener(customer : AgentSupplier, isEdit: Boolean) {
        // isEdit comes from the adapter. When it is false, a no-permission message is shown
        // instead of the fragment.
        if(isEdit) addFragment(AddSuppliersFragment.getInstance(customer, true,"customer"), "AddSupplierFragment")
        else{
            var message= resources.getString(R.string.no_permission_edit_supplier)
            showMsg(message)
        }
    }

    override fun onItemDeleteClickListener(customer : AgentSupplier, position:Int)  {

        // When the delete succeeds, onDeleteSuccess reloads the list.
        suppliersViewModel.deleteSupplier(customer, "customer")
    }

    /**
     * The view model flag is set true when nothing matches and false when results exist.
     */
    override fun onSearchResultNoFound() {
        suppliersViewModel.setIsVisible(true)
    }

    override fun onSearchResultFound() {
        suppliersViewModel.setIsVisible(false)
    }



}
