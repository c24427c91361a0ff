/*
 * Lists agent types in a RecyclerView and opens AddAgentTypeFragment to add, edit or view one. The
 * PermissionRole passed in the "menu" extra decides, through the adapter, whether edit and delete
 * are offered. initUI injects dependencies, builds the view model and adapter, and asks for the
 * first load. The view model answers through AgentTypeView callbacks: onGetAgentType refills the
 * one list the adapter shares, and a confirmed delete reloads the list.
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
import com.ixravex.databinding.ActivityAgentTypeBinding
import com.ixravex.fragment.AddAgentTypeFragment
import com.ixravex.listerners.OnViewTypeItemClickListener
import com.ixravex.model.AgentType
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.AgentTypeView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.AgentTypeViewModel

import javax.inject.Inject

class AgentTypeActivity : BaseActivity<ActivityAgentTypeBinding>(), AgentTypeView, OnViewTypeItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var agentTypeViewModel: AgentTypeViewModel
    private lateinit var activityAgentTypeBinding: ActivityAgentTypeBinding
    private var agentTypeList = ArrayList<AgentType>()
    lateinit var typeViewListAdapter: TypeViewListAdapter
    var permissionRole = PermissionRole()

    companion object {

        // Puts the role under the "menu" key that initUI reads back, and passes 0, 0 to
        // overridePendingTransition to suppress the transition animation.
        fun startActivity(activity:Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, AgentTypeActivity::class.java);
            intent.putExtra("menu",permissionRole);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }


    override fun getViewModel(): AgentTypeViewModel {
       return agentTypeViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    fun initUI(){
        activityComponent.inject(this)
        // Injection must come first, because viewModelFactory is lateinit and reading it before
        // inject would throw.
        agentTypeViewModel = ViewModelProviders.of(this,viewModelFactory).get(AgentTypeViewModel::class.java)
        activityAgentTypeBinding = bindViewData()
        activityAgentTypeBinding.viewModel = agentTypeViewModel
        if(intent!=null && intent.hasExtra("menu")){
            // Without the extra, the default PermissionRole built at field initialisation stays in
            // place.
            permissionRole = intent.getParcelableExtra("menu") as PermissionRole;
        }
        // The adapter keeps this same agentTypeList instance, so later loads must change it in
        // place. Edit and delete are enabled only when the flag equals 1; for example, edit=1 and
        // delete=0 allows editing only.
        typeViewListAdapter = TypeViewListAdapter(this, 0, agentTypeList, null,null,null,this,permissionRole.edit==1,permissionRole.delete==1);
        findViewById<RecyclerView>(R.id.rvAgentType).adapter =typeViewListAdapter;
        agentTypeViewModel.getAgentTypesByHO();
    }

    /**
     * update data
     */
    fun updateData(){
        // Repeats the same load as initUI, and results arrive again through onGetAgentType.
        agentTypeViewModel.getAgentTypesByHO();
    }

    /**
     * method to navigate of fragment
     */
    fun toAddFragment(view: View) {
        when(view){
            findViewById<CustomTextView>(R.id.ivAdd) ->{
                // Only the ivAdd view opens the fragment, created with getInstance(true); other
                // views passed here do nothing.
                addFragment(AddAgentTypeFragment.getInstance(true), "AddAgentTypeFragment");
            }
        }
    }

    fun onClickFragmentViews(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    /**
     * Shows the loaded agent types in the list
     */
    override fun onGetAgentType(agentTypeList: java.util.ArrayList<AgentType>) {
        // The "no data" text shows only for an empty result.
        findViewById<TextView>(R.id.tvNoData).visibility = if(agentTypeList.isEmpty()) View.VISIBLE else View.GONE
        // Clear then addAll keeps the adapter's list reference valid; assigning a new list would
        // leave the adapter showing stale data.
        this.agentTypeList.clear()
        this.agentTypeList.addAll(agentTypeList)

        // The notify is posted to the UI thread, and the isInitialized check skips it if the
        // adapter has not been created yet.
        runOnUiThread {
            if (::typeViewListAdapter.isInitialized) {
                typeViewListAdapter.notifyDataSetChanged();
            }
        }
    }

    override fun onAddEditSuccess(msg: String) {
    }

    override fun onDeleteAgentTypeSuccess(msg: String) {
        updateData();
    }

    override fun onItemClickListener(position: Int, isEdit: Boolean) {
        // The position indexes agentTypeList, the list the adapter displays, so both stay in the
        // same order.
        val agentType = this.agentTypeList.get(position);
        addFragment(AddAgentTypeFragment.getInstance(agentType, isEdit),"AddAgentTypeFragment");
    }

    override fun onItemDeleteClickListener(position: Int) {
        object : CustomAlertDialog(this@AgentTypeActivity,getString(R.string.are_you_sure),getString(R.string.ok),getString(R.string.cancel)){
            override fun onBtnClick(id: Int) {
                // Only the positive button deletes. Success comes back through
                // onDeleteAgentTypeSuccess, which reloads the list.
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    agentTypeViewModel.deleteAgentType(agentTypeList.get(position).id)
                }
            }
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // The add control and title are restored only when no back stack entry is present.
        if (fragmentManager.backStackEntryCount <= 0) {
            setVisibilityOfAdd(true)
            setToolbarTitle(resources.getString(R.string.agent_types))
        }
    }

    override fun onDestroy() {
        setVisibilityOfAdd(false)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 with a "tag" extra matching an existing fragment is forwarded to
        // that fragment.
        if (resultCode == RESULT_OK && requestCode == 111 && data != null && supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }
}
