/*
 * Shows the registration types in a RecyclerView, loading them through RegisterTypeViewModel and
 * getting the results back through the RegisterTypeView callbacks. The launching screen passes a
 * PermissionRole under the "menu" extra, which decides whether rows allow edit and delete. Adding
 * a type, and clicking a row, open AddRegisterTypeFragment. Deleting asks for confirmation first,
 * then calls the view model, and the success dialog reloads the list.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.TypeViewListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityRegisterTypeBinding
import com.ixravex.fragment.AddRegisterTypeFragment
import com.ixravex.listerners.OnViewTypeItemClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.uiView.RegisterTypeView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.RegisterTypeViewModel

import javax.inject.Inject

class RegisterTypeActivity : BaseActivity<ActivityRegisterTypeBinding>(), RegisterTypeView,
    OnViewTypeItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; adapter click positions index into it.
     */
    private var registerTypeList = ArrayList<RegistrationType>()
    private lateinit var activityRegisterTypeBinding: ActivityRegisterTypeBinding
    private lateinit var registerTypeViewModel: RegisterTypeViewModel
    /**
     * Stays a default PermissionRole when the intent has no "menu" extra; only edit == 1 and
     * delete == 1 turn those actions on in the adapter.
     */
    var permissionRole: PermissionRole = PermissionRole()


    lateinit var typeViewListAdapter: TypeViewListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    fun initUI() {
        // Injection must come first because viewModelFactory is lateinit and is used on the next
        // statement.
        activityComponent.inject(this)
        registerTypeViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RegisterTypeViewModel::class.java)
        activityRegisterTypeBinding = bindViewData()
        activityRegisterTypeBinding.viewModel = registerTypeViewModel

        var intent = intent
        if (intent != null && intent.hasExtra("menu")) {
            permissionRole = intent.getParcelableExtra("menu")
        }
        // Built after the extra is read, so the edit and delete flags follow the passed role; it
        // shares registerTypeList, so later in-place changes show up after a notify.
        typeViewListAdapter = TypeViewListAdapter(
            this,
            1,
            null,
            registerTypeList,
            null,
            null,
            this,
            permissionRole.edit == 1,
            permissionRole.delete == 1
        )
        val recyclerView = findViewById<RecyclerView>(R.id.rvRegisterType)
        recyclerView.adapter = typeViewListAdapter
        // Starts the initial load; the list comes back through onGetRegisterTypeList.
        updateData()
    }

    fun updateData() {
        registerTypeViewModel.getRegisterTypes()
    }

    override fun getLayoutId(): Int = R.layout.activity_register_type

    override fun getViewModel(): RegisterTypeViewModel = registerTypeViewModel

    override fun onAddEditSuccess(message: String) {

    }

    /**
     * An empty result shows tvNoData and leaves the adapter with no rows. The notify is guarded by
     * isInitialized in case a result arrives before initUI has created the adapter.
     */
    override fun onGetRegisterTypeList(registerTypeList: ArrayList<RegistrationType>) {
        findViewById<TextView>(R.id.tvNoData).visibility =
            if (registerTypeList.isEmpty()) View.VISIBLE else View.GONE
        this.registerTypeList.clear()
        this.registerTypeList.addAll(registerTypeList)
        runOnUiThread {
            if (::typeViewListAdapter.isInitialized) typeViewListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The list is reloaded only when the user presses the dialog button.
     */
    override fun onDeleteSuccess(msg: String) {
        object : CustomAlertDialog(this, msg, getString(R.string.ok), "") {
            override fun onBtnClick(i: Int) {
                updateData()
            }
        }.show()
    }

    fun onClickFragmentViews(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    /**
     * Only the ivAdd view opens the fragment, in add mode; any other view passed in is ignored.
     */
    fun toAddFragment(view: View) {
        when (view) {
            findViewById<CustomTextView>(R.id.ivAdd) -> {
                addFragment(
                    AddRegisterTypeFragment.getInstance(true),
                    "AddRegisterTypeFragment"
                )
            }
        }
    }

    /**
     * Only request code 111 with a "tag" extra naming an existing fragment is forwarded to that
     * fragment; every other result is dropped here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (data != null && supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
                val fragmentType = supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))
                fragmentType!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun onClickOfFragmentViews(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    /**
     * The add button and title are restored only when fragmentManager reports no back stack
     * entries, meaning no fragment is open.
     */
    override fun onResume() {
        super.onResume()
        if (fragmentManager.backStackEntryCount <= 0) {
            setVisibilityOfAdd(true)
            setToolbarTitle(resources.getString(R.string.registarion_types))
        }
    }


    override fun onDestroy() {
        setVisibilityOfAdd(false)
        super.onDestroy()
    }

    /**
     * The position indexes registerTypeList, so it must match the adapter's current rows.
     */
    override fun onItemClickListener(position: Int, isEdit: Boolean) {
        addFragment(
            AddRegisterTypeFragment.getInstance(registerTypeList[position], isEdit),
            "AddRegisterTypeFragment"
        )
    }

    /**
     * Deletion runs only if the clicked button id equals btnPos; any other button just closes the
     * dialog. Success is reported through onDeleteSuccess.
     */
    override fun onItemDeleteClickListener(position: Int) {
        object : CustomAlertDialog(
            this, getString(R.string.are_you_sure),
            getString(R.string.ok),
            getString(R.string.cancel)
        ) {
            override fun onBtnClick(i: Int) {
                if (i == findViewById<CustomTextView>(R.id.btnPos).id) {
                    registerTypeViewModel.deleteRegisterType(registerTypeList[position].id)
                }
            }
        }.show()
    }

    companion object {
        /**
         * Stores the role under "menu", the key initUI reads, and turns off the transition
         * animation with zero resource ids.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, RegisterTypeActivity::class.java)
            intent.putExtra("menu", permissionRole)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

    }


}
