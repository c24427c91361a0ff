/*
 * Shows the voucher books in a RecyclerView, opens AddVoucherBookFragment to add or edit one, and
 * asks for confirmation before deleting one. onCreate runs initUI, which injects dependencies,
 * builds the view model, binds the layout, reads the PermissionRole extra and attaches the adapter
 * before updateData requests the list. The view model answers through the VoucherBookView
 * callbacks: onGetVoucherBook refills voucherBookList, which the adapter reads, and
 * onDeleteAgentTypeSuccess requests the list again. Positions reported by the adapter index into
 * that same list.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.TypeViewListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityVoucherBooksBinding
import com.ixravex.fragment.AddVoucherBookFragment
import com.ixravex.listerners.OnViewTypeItemClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.model.VoucherTypeHO
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.VoucherBookView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.VoucherBookViewModel

import javax.inject.Inject

class VoucherBookActivity : BaseActivity<ActivityVoucherBooksBinding>(), VoucherBookView, OnViewTypeItemClickListener {

    private lateinit var activityVoucherBooksBinding: ActivityVoucherBooksBinding

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var voucherBookViewModel: VoucherBookViewModel


    companion object {
        fun startActivity(activity: Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, VoucherBookActivity::class.java)
            // The "menu" key must match the one initUI checks and reads.
            intent.putExtra("menu", permissionRole)
            activity.startActivity(intent)
            // Passing 0 for both animations starts the screen with no transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun getViewModel(): VoucherBookViewModel {
        return voucherBookViewModel
    }


    lateinit var typeViewListAdapter: TypeViewListAdapter
    /**
     * This default is kept when the intent carries no "menu" extra.
     */
    var permissionRole: PermissionRole = PermissionRole()
    /**
     * The adapter holds this same instance, so the list is only cleared and refilled, never
     * reassigned.
     */
    private val voucherBookList: ArrayList<VoucherTypeHO> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUI()
    }

    fun initUI() {
        // Injection must run first, because the next line reads the lateinit viewModelFactory.
        activityComponent.inject(this)
        voucherBookViewModel = ViewModelProviders.of(this, viewModelFactory).get(VoucherBookViewModel::class.java)

        activityVoucherBooksBinding = bindViewData()
        activityVoucherBooksBinding.viewModel = voucherBookViewModel
        setVersion()
        if (intent != null && intent.hasExtra("menu")) {
            // If the extra exists but cannot be read as a PermissionRole, the !! throws.
            permissionRole = intent.getParcelableExtra("menu")!!
        }
        // Edit and delete are enabled only when the matching flag equals 1. For example, edit=1
        // and delete=0 gives true and false.
        typeViewListAdapter = TypeViewListAdapter(this, 3, null, null, null, voucherBookList, this, permissionRole.edit == 1, permissionRole.delete == 1)
        findViewById<RecyclerView>(R.id.rvVoucherBook).adapter = typeViewListAdapter
        updateData()
    }

    fun updateData() {
        getViewModel().getVoucherBookByHO()
    }

    fun toAddFragment(view: View) {
        when (view) {
            // The when branch matches only when the clicked view is the ivAdd view itself. Any
            // other view does nothing.
            findViewById<CustomTextView>(R.id.ivAdd) -> {
                addFragment(AddVoucherBookFragment.getInstance(true), "AddVoucherBookFragment")
            }

        }
    }

    override fun onGetVoucherBook(voucherBookList: ArrayList<VoucherTypeHO>) {
        runOnUiThread {
            // An empty result shows tvNoData, and any other result hides it.
            findViewById<TextView>(R.id.tvNoData).visibility = if (voucherBookList.isEmpty()) View.VISIBLE else View.GONE
            this.voucherBookList.clear()
            this.voucherBookList.addAll(voucherBookList)
            // The update is posted to the UI thread because this callback may arrive on another
            // thread. The guard covers a callback that lands before initUI has assigned the adapter.
            if (::typeViewListAdapter.isInitialized) {
                typeViewListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voucher_books
    }

    //For manage Clicks on Fragment View
    fun onClickOfFragmentViews(view: View) {
        // When no fragment has registered for interaction, the click is dropped.
        if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs only when the back stack is empty, meaning the list is showing again. It
        // restores the add control and the title.
        if (supportFragmentManager.backStackEntryCount <= 0) {
            setVisibilityOfAdd(true)
            setToolbarTitle(resources.getString(R.string.voucher_books))
        }
    }

    override fun onDestroy() {
        // The add control is hidden before the base class tears down.
        setVisibilityOfAdd(false)
        super.onDestroy()
    }


    //For Add & Edit of Voucher Book.
    override fun onAddEditSuccess(message: String) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the fragment named by the "tag" extra
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 111 && data != null &&
                supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {

            val currentFragment: Fragment? = supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))
            // The !! holds because the condition above just found a fragment under the same tag.
            currentFragment!!.onActivityResult(requestCode, resultCode, data)

        }
    }

    override fun onItemClickListener(position: Int, isEdit: Boolean) {
        // The position must be valid for voucherBookList as it stands when the item is clicked.
        addFragment(AddVoucherBookFragment.getInstance(voucherBookList[position], true), "AddVoucherBookFragment")
    }

    override fun onItemDeleteClickListener(position: Int) {
        object : CustomAlertDialog(this, getString(R.string.are_you_sure), getString(R.string.ok), getString(R.string.cancel)) {
            override fun onBtnClick(id: Int) {

                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // The position is captured when the dialog is built, so the list must not
                    // change before the user confirms.
                    getViewModel().deleteVoucherBook(voucherBookList[position].id)
                }
            }
        }.show()
    }

    override fun onDeleteAgentTypeSuccess(message: String) {
        // The full list is fetched again and arrives through onGetVoucherBook.
        updateData()
    }

}
