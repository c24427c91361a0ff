/*
 * Shows a list of BranchBalanceExceed alerts handed to it by another screen. The companion
 * startActivity wraps a caller's bundle under "BUNDLE". onCreate injects dependencies, builds the
 * view model, binds the layout and then calls initUI. initUI reads the list under "tag" from that
 * bundle and shows it in a RecyclerView.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixravex.R
import com.ixravex.adapter.NotificationAdapter
import com.ixravex.databinding.ActivityNotificationBinding
import com.ixravex.model.BranchBalanceExceed
import com.ixravex.module.ViewModelFactory
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.NotificationViewModel

import kotlinx.android.synthetic.main.activity_notification.*

import javax.inject.Inject

class NotificationActivity : BaseActivity<ActivityNotificationBinding>() {

    /**
     * Returns the lateinit field, so it is usable only after onCreate has assigned it.
     */
    override fun getViewModel(): NotificationViewModel = notificationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var activityNotificationBinding: ActivityNotificationBinding


    private var arrBranchBalanceExceed : ArrayList<BranchBalanceExceed> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the view model lookup just below reads the injected
        // viewModelFactory.
        activityComponent.inject(this)

        notificationViewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel::class.java)
        activityNotificationBinding = bindViewData()
        activityNotificationBinding.viewModel = notificationViewModel
        initUI()
    }

    private fun initUI() {
        val intent = intent.getBundleExtra("BUNDLE")
        // The caller's bundle must hold a parcelable list under "tag"; that list replaces the
        // empty starting list.
        arrBranchBalanceExceed = intent!!.getParcelableArrayList<BranchBalanceExceed>("tag")!!

        rvNotification.layoutManager = LinearLayoutManager(this)
        notificationAdapter = NotificationAdapter(arrBranchBalanceExceed)
        rvNotification.adapter = notificationAdapter

        tvToolBarTitle.text = getString(R.string.alters_notification)

        notificationAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The view model's cleanup runs before the superclass teardown.
        notificationViewModel.onDestroy()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification
    }

    companion object {
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, NotificationActivity::class.java)
            intent.putExtra("BUNDLE",bundle)
            activity.startActivity(intent)
            // Passing 0 for both animations starts the screen with no transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
