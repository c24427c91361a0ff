/*
 * Shows a list of account groups and opens a fragment to add or edit one. onCreate injects
 * dependencies, builds the view model and binds the layout, then initUI asks the view model for
 * the groups and attaches an adapter over accountHeadList. The groups arrive through
 * getAccountGroupList, which appends them to that same list, so the adapter shows them once
 * notified. Row clicks and the add view hide the add view, change the toolbar title and push
 * AddAccountGroupFragment; onBackPressed puts both back. Activity results with request code 111
 * are passed on to the fragment named by the "tag" extra.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.AccountGroupListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityAccountHeadListBinding
import com.ixravex.fragment.AddAccountGroupFragment
import com.ixravex.listerners.OnAccountHeadGroupClick
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AccountSubGroupList
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.AccountHeadView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.AccountHeadListViewModel
import com.ixravex.viewModel.BaseViewModel

import javax.inject.Inject

class AccountGroupListActivity : BaseActivity<ActivityAccountHeadListBinding>(), AccountHeadView, OnAccountHeadGroupClick {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var accountHeadListViewModel: AccountHeadListViewModel
    private lateinit var binding: ActivityAccountHeadListBinding

    /**
     * The adapter and every AddAccountGroupFragment get this same list instance, so anything
     * appended here is what the rows show.
     */
    private var accountHeadList = ArrayList<AccountGroupList>()
    /**
     * Holds each received group's name, in the same order as the groups appended to
     * accountHeadList.
     */
    private var parentGroupName = ArrayList<String>()

    private var layoutView: View? = null
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var accountGroupListAdapter: AccountGroupListAdapter
    /**
     * Appends rather than replaces, so a second callback adds its groups after the first set. An
     * empty result only shows tvNoData; a non-empty one never hides it again.
     */
    override fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>) {
        if (accountGroupList.size > 0) {
            accountHeadList.addAll(accountGroupList)
            accountGroupListAdapter.notifyDataSetChanged()
            for (i in accountGroupList) {
                parentGroupName.add(i.name)
            }
        } else {
            findViewById<CustomTextView>(R.id.tvNoData).visibility = View.VISIBLE
        }
    }

    override fun getAccountHeadList(accountHeadList: ArrayList<AccountHeadList>) {


    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
    }

    override fun onGetData(hoBranch: HOBranch) {
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_head_list
    }

    override fun getViewModel(): BaseViewModel {
        return accountHeadListViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        // Runs after inject, because viewModelFactory is a lateinit that inject fills; reading it
        // earlier would throw.
        accountHeadListViewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountHeadListViewModel::class.java)
        binding = bindViewData()
        // The view model is set on the binding created just before, so the layout can refer to it.
        binding.viewModel = accountHeadListViewModel
        initUI()
    }

    private fun initUI() {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.VISIBLE
        accountHeadListViewModel.getaccountGroupList()
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.account_group_list)
        setUserList()
        setEninIcon()
        openEninMenu()

    }

    private fun setUserList() {
        // The adapter wraps accountHeadList itself and gets this activity as the receiver of its
        // row clicks.
        accountGroupListAdapter = AccountGroupListAdapter(accountHeadList, this)
        findViewById<RecyclerView>(R.id.rvAccountHeadList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAccountHeadList).adapter = accountGroupListAdapter
    }

    override fun onSuccesoFAddorEditAccountGroup(msg: String) {

    }


    override fun onViewHeadClick(accountGroupList: AccountHeadList, position: Int) {
    }

    /**
     * The whole group list goes with the chosen group, and isSub is passed through unchanged.
     */
    override fun onViewClick(accountGroupList: AccountGroupList, isSub: Boolean) {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.GONE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.account_group_edit)
        addFragment(AddAccountGroupFragment.getInstance(accountGroupList, isSub, accountHeadList), "AddAccountGroupFragment")
    }

    /**
     * Same as onViewClick, but also passes the sub-group that was clicked.
     */
    override fun onViewSubClick(accountGroupList: AccountGroupList, isSub: Boolean, accountSubGroupList: AccountSubGroupList) {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.GONE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.account_group_edit)
        addFragment(AddAccountGroupFragment.getInstance(accountGroupList, isSub, accountSubGroupList, accountHeadList), "AddAccountGroupFragment")
    }

    override fun onItemClick(user: UserList) {
        TODO("Not yet implemented")
    }

    /**
     * The add view is hidden and the title set to the add screen before the check, so this happens
     * for any view passed in. Only the ivAdd view opens the fragment in add mode; any other view
     * goes to the current fragment's listener, if one is set.
     */
    fun toAddFragment(view: View) {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.GONE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.account_group_add)
        if (view == findViewById<CustomTextView>(R.id.ivAdd)) {
            addFragment(AddAccountGroupFragment.getInstance(true, accountHeadList), "AddAccountGroupFragment")
        } else {
            getOnInteractionWithFragment()?.onClickOfFragmentView(view)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with request code 111 are handled. The fragment is looked up by
        // the "tag" extra, and if no fragment has that tag the result is dropped.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> {
                    if (data != null) {
                        if (supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
                            supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))!!
                                    .onActivityResult(requestCode, resultCode, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts back the add view and list title before the usual back handling, then tells the
     * registered fragment listener, if any.
     */
    override fun onBackPressed() {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.account_group_list)
        super.onBackPressed()
        getOnFragmentBackPressed()?.onFragmentBackPressed()
    }

    companion object {
        /**
         * Passes the sub-menu list under the key "menu" and turns off the transition animation.
         */
        fun startActivity(activity: Activity, subMenuList: ArrayList<SubMenu>) {
            val intent = Intent(activity, AccountGroupListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * CLEAR_TOP means that if this activity is already in the task, the activities above it
         * are closed and that instance comes to the top.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, AccountGroupListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
