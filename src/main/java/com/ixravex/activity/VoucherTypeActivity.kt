/*
 * Screen that lists voucher types and lets the user add, edit or delete them, as allowed by the
 * permission role passed in the launch intent. On creation it injects dependencies, builds the
 * view model and binding, wraps a shared mutable list in the adapter and asks the view model to
 * load data. The VoucherTypeView callbacks here refill that list and refresh the adapter. Item
 * clicks open the add/edit fragment for the chosen entry. Deletes pass through a confirmation
 * dialog first, and the delete-success callback reloads the list.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.TypeViewListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityVoucherTypeBinding
import com.ixravex.fragment.AddVoucherTypeFragment
import com.ixravex.listerners.OnViewTypeItemClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.model.VoucherTypeHO
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.VoucherTypeView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.VoucherTypeViewModel

import javax.inject.Inject

class VoucherTypeActivity : BaseActivity<ActivityVoucherTypeBinding>(), VoucherTypeView, OnViewTypeItemClickListener {

    private lateinit var voucherTypeViewModel: VoucherTypeViewModel
    private lateinit var activityVoucherTypeBinding: ActivityVoucherTypeBinding
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getLayoutId(): Int = R.layout.activity_voucher_type

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private var voucherTypeHOList : ArrayList<VoucherTypeHO> = ArrayList()
    lateinit var typeViewListAdapter: TypeViewListAdapter
    /**
     * Stays an empty role when no "menu" extra is given; its edit and delete flags decide which
     * actions the adapter offers.
     */
    var permissionRole = PermissionRole()

    override fun getViewModel(): VoucherTypeViewModel {
        return voucherTypeViewModel
    }

    override fun onAddEditSuccess(message: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    fun initUI() {
        // Injection has to run before the next line reads the lateinit viewModelFactory.
        activityComponent.inject(this)
        voucherTypeViewModel = ViewModelProviders.of(this, viewModelFactory).get(VoucherTypeViewModel::class.java)
        activityVoucherTypeBinding = bindViewData()
        activityVoucherTypeBinding.viewModel = voucherTypeViewModel
        if (intent != null && intent.hasExtra("menu")) {
            // startActivity stores the role as a Parcelable, so the cast back to PermissionRole
            // holds for intents built there.
            permissionRole = intent.getParcelableExtra<Parcelable>("menu") as PermissionRole
        }
        // A flag value of 1 means allowed, so edit 1 and delete 0 give an adapter that offers
        // editing but not deleting.
        typeViewListAdapter = TypeViewListAdapter(this, 2, null, null, voucherTypeHOList, null, this, (permissionRole.edit == 1), (permissionRole.delete == 1))
        findViewById<RecyclerView>(R.id.rvVoucherType).adapter = typeViewListAdapter
        updateData()
    }

    fun updateData() {
        voucherTypeViewModel.getVoucherTypeByHO()
    }

    fun toAddFragment(view: View) {
        // Only the add view opens the fragment; any other view passed here is ignored.
        if (view == findViewById<CustomTextView>(R.id.ivAdd)){
            addFragment(AddVoucherTypeFragment.getInstance(true), "AddVoucherTypeFragment")
        }
    }

    fun onClickFragmentViews(view: View) {
        // Nothing happens if no fragment interaction listener is registered.
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    override fun onGetVoucherType(data: ArrayList<VoucherTypeHO>) {
        // An empty result shows the no-data label; any data hides it.
        findViewById<TextView>(R.id.tvNoData).visibility =  if(data.isEmpty()) View.VISIBLE else View.GONE
        voucherTypeHOList.clear()
        voucherTypeHOList.addAll(data)
        runOnUiThread {
            // Guards against a result arriving before initUI has built the adapter.
            if(this::typeViewListAdapter.isInitialized){
                typeViewListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDeleteAgentTypeSuccess(message: String) {
        updateData()
    }

    override fun onResume() {
        super.onResume()
        // The add button and title are restored only when no fragment is on the back stack.
        if(fragmentManager.backStackEntryCount <= 0){
            setVisibilityOfAdd(true)
            setToolbarTitle(resources.getString(R.string.voucher_types))
        }
    }

    override fun onDestroy() {
        setVisibilityOfAdd(false)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // Forward the result to the fragment named by the "tag" extra
            if( resultCode == RESULT_OK && requestCode == 111  && data != null){
                val speech = supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))
                speech?.onActivityResult(requestCode,resultCode,data)
            }

    }


    override fun onItemClickListener(position: Int, isEdit: Boolean) {
        // The position indexes voucherTypeHOList directly, so it relies on the adapter showing
        // that same list.
        addFragment(AddVoucherTypeFragment.getInstance(voucherTypeHOList[position],isEdit), "AddVoucherTypeFragment")
    }

    override fun onItemDeleteClickListener(position: Int) {
        val alertDialog = object : CustomAlertDialog(this, getString(R.string.are_you_sure), getString(R.string.ok), getString(R.string.cancel)) {
            override fun onBtnClick(id: Int) {
                when {
                    // Only the positive button triggers the delete; the cancel button does nothing
                    // here.
                    id == findViewById<CustomTextView>(R.id.btnPos).id -> {
                        voucherTypeViewModel.deleteVoucherType(voucherTypeHOList[position].id)
                    }
                }
            }
        }
        alertDialog.show()
    }

    companion object {
        fun startActivity(activity: Activity, permissionRole: PermissionRole){
            val intent = Intent(activity, VoucherTypeActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, and
            // overridePendingTransition(0, 0) turns off the transition animation.
            intent.putExtra("menu", permissionRole as Parcelable)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

}
