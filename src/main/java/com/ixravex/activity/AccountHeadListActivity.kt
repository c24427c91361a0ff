/*
 * Shows the account heads in a RecyclerView and lays an add or edit fragment over it, keeping the
 * toolbar title and add button in step with which screen is showing. onCreate injects dependencies
 * and builds the view model and binding, then initUI attaches the adapter before asking the view
 * model for data. The view model answers through getAccountHeadList, which fills the list the
 * adapter holds. A row tap or the add button opens AddAccountHeadFragment, and back press restores
 * the list toolbar.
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
import com.ixravex.adapter.AccountHeadListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityAccountHeadListBinding
import com.ixravex.fragment.AddAccountHeadFragment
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

class AccountHeadListActivity : BaseActivity<ActivityAccountHeadListBinding>(), AccountHeadView
    , OnAccountHeadGroupClick {
    override fun onSuccesoFAddorEditAccountGroup(msg: String) {

    }

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    // The adapter is built on this same list instance, so new entries must be added to it in
    // place; assigning a new list would leave the adapter showing the old one.
    private val accountHeadList = ArrayList<AccountHeadList>()

    private lateinit var accountHeadListViewModel: AccountHeadListViewModel
    private lateinit var binding: ActivityAccountHeadListBinding
    private lateinit var accountHeadListAdapter: AccountHeadListAdapter
    override fun getViewModel(): BaseViewModel {
        return accountHeadListViewModel
    }

    override fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>) {

    }

    override fun onViewSubClick(
        accountGroupList: AccountGroupList,
        isSub: Boolean,
        accountSubGroupList: AccountSubGroupList
    ) {
    }

    override fun onViewClick(accountGroupList: AccountGroupList, isSub: Boolean) {

    }

    // Hides the add button and switches to the edit title before stacking the fragment for the
    // tapped head; onBackPressed puts both back.
    override fun onViewHeadClick(accountGroupList: AccountHeadList, position: Int) {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.GONE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(getString(R.string.account_head_edit))

        addFragment(
                AddAccountHeadFragment.getInstance(accountGroupList),
                "AddAccountHeadFragment"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        accountHeadListViewModel = ViewModelProviders.of(this,
                viewModelFactory).get(AccountHeadListViewModel::class.java)
        binding = bindViewData()

        binding.viewModel = accountHeadListViewModel
        initUI()


    }

    // setUserList must run before getaccountHeadList, because getAccountHeadList uses the lateinit
    // accountHeadListAdapter and would throw if the data arrived before it was set.
    private fun initUI() {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(getString(R.string.account_head_list))

        setUserList()
        setEninIcon()
        openEninMenu()
        accountHeadListViewModel.getaccountHeadList()


    }


    override fun onItemClick(user: UserList) {

    }

    override fun onGetData(hoBranch: HOBranch) {

    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_head_list
    }

    override fun getBindingVariable(): Int {
        return 1
    }


    // Appends instead of replacing, so a second delivery adds to what is shown: 3 heads followed
    // by 2 more gives 5 rows. runOnUiThread lets this callback be made from any thread while the
    // adapter is refreshed on the UI thread.
    override fun getAccountHeadList(accountHeadList: ArrayList<AccountHeadList>) {
        this.accountHeadList.addAll(accountHeadList)
        runOnUiThread {
            accountHeadListAdapter.notifyDataSetChanged()
        }
    }

    private fun setUserList() {
        accountHeadListAdapter = AccountHeadListAdapter(accountHeadList, this)

        findViewById<RecyclerView>(R.id.rvAccountHeadList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAccountHeadList).adapter = accountHeadListAdapter
    }

    // Used as a click handler. Only the add button opens a new fragment in add mode; any other
    // view is passed to the fragment registered through getOnInteractionWithFragment, if one is
    // set, though the toolbar changes happen in both cases.
    fun toAddFragment(view: View) {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.GONE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(getString(R.string.account_head_add))
        if (view == findViewById<CustomTextView>(R.id.ivAdd)) {
            addFragment(
                    AddAccountHeadFragment.getInstance(true),
                    "AddAccountHeadFragment"
            )
        } else {
            if (getOnInteractionWithFragment() != null) {
                getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the fragment named by the "tag" extra
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111)
                // Nothing is forwarded when the intent is null or no fragment carries the tag from
                // the "tag" extra, so results for other request codes or unknown tags are dropped
                // here.
                if (data != null && supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null)
                    supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))!!.onActivityResult(
                            requestCode, resultCode, data
                    )
        }

    }

    companion object {
        /**
         * Passes the sub-menu list under the "menu" extra and suppresses the transition animation.
         */
        fun startActivity(activity: Activity, subMenuList: ArrayList<SubMenu>) {
            val intent = Intent(activity, AccountHeadListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, AccountHeadListActivity::class.java)

            // CLEAR_TOP reuses an instance already in the task and closes the activities above it
            // instead of stacking a second list screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    // The list toolbar is restored before super pops the fragment or finishes the activity; the
    // fragment back listener, when one is set, is called only afterwards.
    override fun onBackPressed() {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(getString(R.string.account_head_list))


        super.onBackPressed()


        if (getOnFragmentBackPressed() != null) {
            getOnFragmentBackPressed()!!.onFragmentBackPressed()
        }
    }

}
