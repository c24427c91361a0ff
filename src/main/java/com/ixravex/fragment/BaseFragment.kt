/*
 * Provides a common base for data-binding fragments hosted by the app's list, book and transaction
 * activities. onCreateView inflates the layout from getLayoutId into a binding of type T, and the
 * viewBinding getter returns that binding afterwards. Most BaseView callbacks are handled by
 * testing the host activity's concrete class and calling the same method on it. A host not matched
 * in a given chain gets no effect, or gets false or 0 where a value is expected. Alongside this
 * sit fiscal-year label helpers, date-window helpers for form dates, a screenshot guard applied on
 * create and on resume, and alert dialogs.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.AccountGroupListActivity
import com.ixravex.activity.AccountHeadListActivity
import com.ixravex.activity.AgentTypeActivity
import com.ixravex.activity.BranchListActivity
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.CustomersActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.MybookActivity
import com.ixravex.activity.PartnersActivity
import com.ixravex.activity.RegisterTypeActivity
import com.ixravex.activity.SuppliersActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.activity.UserListActivity
import com.ixravex.activity.VoucherBookActivity
import com.ixravex.activity.VoucherTypeActivity
import com.ixravex.application.PiggycoinApplication
import com.ixravex.component.ActivityComponent
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModule
import com.ixravex.uiView.BaseView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.Utils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * T is the generated binding class for the subclass's layout. getLayoutId(), called from
 * onCreateView, must name a data-binding layout, because DataBindingUtil.inflate builds T from it.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), BaseView {

    /**
     * Assigned only in onCreateView. Since it is lateinit, reading it through viewBinding before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: T
    val formEditDays = 2
    /**
     * Reused by showCustomAlert, which clears and refills it with one entry before each dialog.
     * That same list instance is the one handed to the activity it starts.
     */
    private var subMenuList = ArrayList<SubMenu>()

    /**
     * This is a getter, not a stored value, so every read builds a new ActivityComponent with a
     * fresh ViewModule wrapping this fragment. Callers that need one instance across several
     * injections should keep the result.
     */
    protected val activityComponent: ActivityComponent
        get() = PiggycoinApplication.appComponent().activityComponent(ViewModule(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment is attached by the time onCreate runs, so activity!! can reach the window
        // here.
        isCaptureSs()
    }

    override fun onResume() {
        super.onResume()
        // Applying the flag again on resume means a session setting changed elsewhere takes effect
        // the next time this fragment comes to the front.
        isCaptureSs()
    }

    /**
     * Months up to March belong to the previous fiscal year, so for current year Y it returns
     * "(Y-1)-Y" from January to March and "Y-(Y+1)" otherwise. Only the first of the three built
     * labels is returned.
     */
    protected val fiscalYear : String
        get(){
                val calendar = Calendar.getInstance()
                var currentYear = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so MARCH is 2 and this test covers January,
                // February and March.
                if (calendar.get(Calendar.MONTH) <= Calendar.MARCH) --currentYear
                val yearList: ArrayList<CommonData> = ArrayList()
                // Builds three descending labels. From a start year S they are "S-(S+1)",
                // "(S-1)-S" and "(S-2)-(S-1)". The loop decrements currentYear after each one.
                for (i in 0..2) {
                    val nextYear: String = (currentYear + 1).toString()
                    val data = CommonData()
                    data.name = (currentYear.toString() + "-" + nextYear)
                    yearList.add(data)
                    --currentYear
                }
               return  yearList[0].name
        }




    // Screenshots are blocked unless the session allows capturing them
    private fun isCaptureSs() {
        if (PiggycoinApplication.appComponent().sessionManager().isCaptureSS()) {
            // Removing FLAG_SECURE lets the system capture this window in screenshots and screen
            // recordings again.
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // Passing FLAG_SECURE as both value and mask sets only that bit. The flag belongs to
            // the host activity's window, so it covers every fragment shown in that activity, not
            // just this one.
            activity!!.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
    /**
     * Disables the field and stops clicks on it and its icon. setClickTrue restores exactly these
     * three properties.
     */
    fun setClickFalse(editText: EditText, imageView: ImageView) {
        editText.isClickable = false
        // isEnabled false also blocks focus and typing, which isClickable alone would not.
        editText.isEnabled = false
        // Only the icon's clickability changes; it stays enabled, so its own appearance does not
        // switch to a disabled state.
        imageView.isClickable = false
    }

    fun setClickTrue(editText: EditText, imageView: ImageView) {
        editText.isClickable = true
        editText.isEnabled = true
        imageView.isClickable = true
    }

    /**
     * Clickability of the RecyclerView itself changes, but its item views keep whatever click
     * listeners their adapter gave them.
     */
    fun setClickFalseTextView(textView: TextView, recyclerView: RecyclerView) {
        textView.isClickable = false
        recyclerView.isClickable = false
    }

    fun setClickFalseLinearLayout(linear: LinearLayout) {
        linear.isClickable = false
    }

    fun setClickTrueLinearLayout(linear: LinearLayout) {
        linear.isClickable = true
    }

    fun setClickFalseRelativeLayout(relative: RelativeLayout) {
        relative.isClickable = false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Attaching here would add it twice.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // With a lifecycle owner set, LiveData bound in the layout updates the views automatically
        // while this fragment is active.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    /**
     * Valid only once onCreateView has run. See the lateinit field above.
     */
    val viewBinding: T
        get() {
            return viewDataBinding
        }

    /**
     * Shows a string resource through the host's own showMsg when the host is one of the listed
     * activities. MybookActivity is checked in the String overload but not in this one, so
     * resource-id messages on that host are not shown.
     */
    override fun showMsg(msgId: Int) {
        // When the fragment is detached, activity is null, every is-check fails, and nothing
        // happens. The same holds for each forwarding chain below.
        val context = activity
        if (context is FormListActivity) {
            context.showMsg(msgId)
        } else if (context is TransactionAllActivity) {
            context.showMsg(msgId)
        } else if (context is CashbookListActivity) {
            context.showMsg(msgId)
        } else if (context is BranchListActivity) {
            context.showMsg(msgId)
        } else if (context is DayCloseActivity) {
            context.showMsg(msgId)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.showMsg(msgId)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.showMsg(msgId)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.showMsg(msgId)
        } else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            activity.showMsg(msgId)
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            activity.showMsg(msgId)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            activity.showMsg(msgId)
        } else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            activity.showMsg(msgId)
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            activity.showMsg(msgId)
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            activity.showMsg(msgId)
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            activity.showMsg(msgId)
        }
    }

    /**
     * The chain covers the same hosts as the resource-id overload plus MybookActivity. The first
     * matching branch wins.
     */
    override fun showMsg(msg: String) {
        val context = activity
        if (context is FormListActivity) {
            context.showMsg(msg)
        } else if (context is TransactionAllActivity) {
            context.showMsg(msg)
        } else if (context is CashbookListActivity) {
            context.showMsg(msg)
        } else if (context is BranchListActivity) {
            context.showMsg(msg)
        } else if (context is DayCloseActivity) {
            context.showMsg(msg)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.showMsg(msg)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.showMsg(msg)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.showMsg(msg)
        } else if (activity is MybookActivity) {
            val activity: MybookActivity = activity as MybookActivity
            activity.showMsg(msg)
        }  else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            activity.showMsg(msg)
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            activity.showMsg(msg)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            activity.showMsg(msg)
        } else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            activity.showMsg(msg)
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            activity.showMsg(msg)
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            activity.showMsg(msg)
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            activity.showMsg(msg)
        }
    }

    /**
     * Appends "*" and colours from the first "*" to the end. If label already contains an asterisk,
     * the red span starts there instead of at the appended one. Requires an attached activity.
     */
    protected fun getSpannableString(label: String): SpannableString {
        val starredLabel = label + "*"
        val span = SpannableString(starredLabel)
        val color = ContextCompat.getColor(activity!!, R.color.colorRed)
        span.setSpan(
            ForegroundColorSpan(color),
            starredLabel.indexOf("*"),
            starredLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span


    }


    /**
     * Shows a one-button dialog whose OK action depends on the host. FormListActivity and
     * TransactionAllActivity each start their own activity type with the single opening-balance
     * submenu, request code 67 and the title "Accounts Master Data". Suppliers, Partners and
     * Customers hosts go back instead. On any other host, onBtnClick does nothing.
     */
    fun showCustomAlert(msg: String) {
        // Clearing first keeps the list at exactly one entry, however many times the alert is
        // shown.
        subMenuList.clear()
        val subMenu = SubMenu()
        subMenu.name = "Opening Balance"
        // The submenu id, name and permission slug are fixed literals that the started screen
        // receives as its only menu entry.
        subMenu.sub_menu_id = 80
        subMenu.permission_slug = "CashBookFymm"
        subMenuList.add(subMenu)
        // activity!! throws if the alert is requested while the fragment is detached.
        object : CustomAlertDialog(activity!!, msg, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                // activity is read again when the button is pressed, so the fragment must still be
                // attached at click time or activity!! throws.
                if (activity!! is FormListActivity) {
                    FormListActivity.startActivityForResult(
                        activity!!,
                        subMenuList,
                        67,
                        "Accounts Master Data",
                        false
                    )
                }else if (activity!! is TransactionAllActivity){
                    // Same arguments as the FormListActivity branch, sent through
                    // TransactionAllActivity's own starter.
                    TransactionAllActivity.startActivityForResult(
                        activity!!,
                        subMenuList,
                        67,
                        "Accounts Master Data",
                        false
                    )
                }
                else if (activity!! is SuppliersActivity || activity!! is PartnersActivity || activity!! is CustomersActivity) {
                    // These hosts leave the current screen rather than opening the master-data
                    // list.
                    activity!!.onBackPressed()

                }

            }
        }.show()
    }

    /**
     * Posts the alert to the UI thread, so it can be called from a background callback. If the
     * fragment is detached, activity is null and nothing is posted. The runnable receives this
     * fragment together with the merchant name, the activation flag and the message.
     */
    fun cashBookActivatedAlert(msg: String, merchantName: String, isCashBookActive: Int) {
        activity?.runOnUiThread(
            CashBookActivatedAlertRunnable(
                this, merchantName,
                isCashBookActive, msg
            )
        )
    }


    /**
     * Not forwarded for BranchListActivity, SuppliersActivity, CustomersActivity or
     * MybookActivity; on those hosts this call has no effect.
     */
    override fun hideKeyboard() {
        val context = activity
        if (context is FormListActivity) {
            context.hideKeyboard()
        } else if (context is TransactionAllActivity) {
            context.hideKeyboard()
        } else if (context is CashbookListActivity) {
            context.hideKeyboard()
        }
        else if (context is DayCloseActivity) {
            context.hideKeyboard()
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.hideKeyboard()
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.hideKeyboard()
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.hideKeyboard()
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            activity.hideKeyboard()
        }
        else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            activity.hideKeyboard()
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            activity.hideKeyboard()
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            activity.hideKeyboard()
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            activity.hideKeyboard()
        }
    }

    /**
     * Reports the exception through the host with the alert flag unchanged. BranchListActivity and
     * MybookActivity are not in this chain, so on those hosts the exception is not reported
     * through this path.
     */
    override fun onHandleException(e: Throwable, isDisplayAlert: Boolean) {
        val context = activity
        if (context is FormListActivity) {
            context.onHandleException(e, isDisplayAlert)
        } else if (context is TransactionAllActivity) {
            context.onHandleException(e, isDisplayAlert)
        } else if (context is CashbookListActivity) {
            context.onHandleException(e, isDisplayAlert)
        } else if (context is DayCloseActivity) {
            context.onHandleException(e, isDisplayAlert)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            activity.onHandleException(e, isDisplayAlert)
        }  else if (activity is TrialBalanceActivity) {
            val activity: TrialBalanceActivity = activity as TrialBalanceActivity
            activity.onHandleException(e, isDisplayAlert)
        }
        else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            activity.onHandleException(e, isDisplayAlert)
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            activity.onHandleException(e, isDisplayAlert)
        }
    }

    /**
     * Returns whatever the host's handler returns. Callers cannot tell an unmatched or detached
     * host, which falls through to 0, from a host whose handler itself returns 0.
     */
    override fun onHandleException(e: Throwable): Int {
        val context = activity
        if (context is FormListActivity) {
            return context.onHandleException(e)
        } else if (context is TransactionAllActivity) {
            return context.onHandleException(e)
        } else if (context is CashbookListActivity) {
            return context.onHandleException(e)
        } else if (context is DayCloseActivity) {
            return context.onHandleException(e)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            return activity.onHandleException(e)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            return activity.onHandleException(e)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            return activity.onHandleException(e)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            return activity.onHandleException(e)
        } else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            return activity.onHandleException(e)
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            return activity.onHandleException(e)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            return activity.onHandleException(e)
        } else if (activity is TrialBalanceActivity) {
            val activity: TrialBalanceActivity = activity as TrialBalanceActivity
            return activity.onHandleException(e)
        }
        else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            return activity.onHandleException(e)
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            return activity.onHandleException(e)
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            return activity.onHandleException(e)
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            return activity.onHandleException(e)
        }
        return 0
    }

    override fun onSuccess(msg: String) {
        // Success messages go through the String showMsg chain, so they appear only on the hosts
        // that chain covers.
        showMsg(msg)
    }

    override fun isInternetAvailable(): Boolean {
        // Starts at false, so a host outside the chain, or a detached fragment, reads as having no
        // connection.
        var value = false
        val context = activity
        if (context is FormListActivity) {
            value = context.isInternetAvailable()
        } else if (context is TransactionAllActivity) {
            value = context.isInternetAvailable()
        } else if (context is CashbookListActivity) {
            value = context.isInternetAvailable()
        } else if (context is BranchListActivity) {
            value = context.isInternetAvailable()
        } else if (context is DayCloseActivity) {
            value = context.isInternetAvailable()
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            value = activity.isInternetAvailable()
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            value = activity.isInternetAvailable()
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            value = activity.isInternetAvailable()
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            value = activity.isInternetAvailable()
        } else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            value = activity.isInternetAvailable()
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            value = activity.isInternetAvailable()
        } else if (activity is TrialBalanceActivity) {
            val activity: TrialBalanceActivity = activity as TrialBalanceActivity
            value = activity.isInternetAvailable()
        } else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            value = activity.isInternetAvailable()
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            value = activity.isInternetAvailable()
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            value = activity.isInternetAvailable()
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            value = activity.isInternetAvailable()
        }else if (activity is MybookActivity) {
            val activity: MybookActivity = activity as MybookActivity
            value = activity.isInternetAvailable()
        }

        return value
    }

    /**
     * Only seven hosts are consulted: FormList, TransactionAll, Cashbook, DayClose, BranchList,
     * AccountGroupList and AccountHeadList. Every other host, and a detached fragment, yields
     * false.
     */
    override fun isSubscribe(): Boolean {
        var value = false
        val context = activity
        if (context is FormListActivity) {
            value = context.isSubscribe()
        } else if (context is TransactionAllActivity) {
            value = context.isSubscribe()
        } else if (context is CashbookListActivity) {
            value = context.isSubscribe()
        } else if (context is DayCloseActivity) {
            value = context.isSubscribe()
        } else if (activity is BranchListActivity) {
            val activity: BranchListActivity = activity as BranchListActivity
            value = activity.isSubscribe()
        } else if (context is AccountGroupListActivity) {
            value = context.isSubscribe()
        } else if (context is AccountHeadListActivity) {
            value = context.isSubscribe()
        }
        return value
    }

    /**
     * Partners, Suppliers and Customers hosts are called through their one-argument onFailed, so
     * the error code never reaches them. MybookActivity is not in this chain.
     */
    override fun onFailed(msg: String, error: Int) {
        val context = activity
        if (context is FormListActivity) {
            context.onFailed(msg, error)
        } else if (context is TransactionAllActivity) {
            context.onFailed(msg, error)
        } else if (context is CashbookListActivity) {
            context.onFailed(msg, error)
        } else if (context is BranchListActivity) {
            context.onFailed(msg, error)
        } else if (context is DayCloseActivity) {
            context.onFailed(msg, error)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.onFailed(msg, error)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.onFailed(msg, error)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.onFailed(msg, error)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            // Only the message is passed; error is not given to this host.
            activity.onFailed(msg)
        }  else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            activity.onFailed(msg)
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            activity.onFailed(msg)
        } else if (activity is TrialBalanceActivity) {
            val activity: TrialBalanceActivity = activity as TrialBalanceActivity
            activity.onFailed(msg, error)
        } else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            activity.onFailed(msg, error)
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            activity.onFailed(msg, error)
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            activity.onFailed(msg, error)
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            activity.onFailed(msg, error)
        }

    }

    /**
     * Covers the same hosts as the two-argument overload, again without MybookActivity.
     */
    override fun onFailed(msg: String) {
        val context = activity
        if (context is FormListActivity) {
            context.onFailed(msg)
        } else if (context is TransactionAllActivity) {
            context.onFailed(msg)
        } else if (context is CashbookListActivity) {
            context.onFailed(msg)
        } else if (context is BranchListActivity) {
            context.onFailed(msg)
        } else if (context is DayCloseActivity) {
            context.onFailed(msg)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.onFailed(msg)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.onFailed(msg)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.onFailed(msg)
        } else if (activity is PartnersActivity) {
            val activity: PartnersActivity = activity as PartnersActivity
            activity.onFailed(msg)
        } else if (activity is SuppliersActivity) {
            val activity: SuppliersActivity = activity as SuppliersActivity
            activity.onFailed(msg)
        } else if (activity is CustomersActivity) {
            val activity: CustomersActivity = activity as CustomersActivity
            activity.onFailed(msg)
        } else if (activity is TrialBalanceActivity) {
            val activity: TrialBalanceActivity = activity as TrialBalanceActivity
            activity.onFailed(msg)
        } else if (activity is AgentTypeActivity) {
            val activity: AgentTypeActivity = activity as AgentTypeActivity
            activity.onFailed(msg)
        } else if (activity is RegisterTypeActivity) {
            val activity: RegisterTypeActivity = activity as RegisterTypeActivity
            activity.onFailed(msg)
        } else if (activity is VoucherTypeActivity) {
            val activity: VoucherTypeActivity = activity as VoucherTypeActivity
            activity.onFailed(msg)
        } else if (activity is VoucherBookActivity) {
            val activity: VoucherBookActivity = activity as VoucherBookActivity
            activity.onFailed(msg)
        }
    }

    /**
     * Only nine hosts are reached: FormList, TransactionAll, Cashbook, BranchList, DayClose,
     * UserList, AccountGroupList, AccountHeadList and Mybook. On any other host the interaction
     * state is left as it was, whatever isDisable says.
     */
    override fun onEnableDisableUIInteraction(isDisable: Boolean) {
        val context = activity
        if (context is FormListActivity) {
            context.onEnableDisableUIInteraction(isDisable)
        } else if (context is TransactionAllActivity) {
            context.onEnableDisableUIInteraction(isDisable)
        } else if (context is CashbookListActivity) {
            context.onEnableDisableUIInteraction(isDisable)
        } else if (context is BranchListActivity) {
            context.onEnableDisableUIInteraction(isDisable)
        } else if (context is DayCloseActivity) {
            context.onEnableDisableUIInteraction(isDisable)
        } else if (activity is UserListActivity) {
            val activity: UserListActivity = activity as UserListActivity
            activity.onEnableDisableUIInteraction(isDisable)
        } else if (activity is AccountGroupListActivity) {
            val activity: AccountGroupListActivity = activity as AccountGroupListActivity
            activity.onEnableDisableUIInteraction(isDisable)
        } else if (activity is AccountHeadListActivity) {
            val activity: AccountHeadListActivity = activity as AccountHeadListActivity
            activity.onEnableDisableUIInteraction(isDisable)
        } else if (activity is MybookActivity) {
            val activity: MybookActivity = activity as MybookActivity
            activity.onEnableDisableUIInteraction(isDisable)
        }
    }

    // Expects a dd-MM-yyyy date; months up to March belong to the previous fiscal year
    protected fun getFiscalYearFromDate(date: String): String {
        // split[1] is the month and split[2] the year. A string with fewer than two dashes throws
        // ArrayIndexOutOfBoundsException, and a non-numeric year throws NumberFormatException.
        val split = date.split("-").toTypedArray()
        val month = split[1]
        val year = split[2].toInt()
        val calendar = Calendar.getInstance()
        // Setting the calendar's year and reading it back gives the parsed year; nothing else from
        // the calendar is used.
        calendar[Calendar.YEAR] = year
        var currentYear = calendar[Calendar.YEAR]
        val yearList: ArrayList<CommonData> = ArrayList()
        // Produces "Y-(Y+1)" at index 0 and "(Y-1)-Y" at index 1 for parsed year Y. Index 2 is
        // built but never chosen.
        for (i in 0..2) {
            val nextYear = (currentYear + 1).toString()
            val data = CommonData()
            data.name = (currentYear.toString() + "-" + nextYear)
            yearList.add(data)
            --currentYear
        }
        // The month is compared as text, so it must be zero-padded. "01" to "03" pick index 1 and
        // "04" to "12" pick index 0. For example, 15-02-Y gives "(Y-1)-Y" and 15-07-Y gives
        // "Y-(Y+1)".
        return if (month <= "03") {
            yearList[1].name
        } else {
            yearList[0].name
        }
    }

    /**
     * Returns the later of effectiveDate and minDate moved back by allowDayLimitHO days; both
     * strings are parsed as yyyy-MM-dd. For example, with minDate on the 10th, a limit of 3 and
     * the effective date on the 5th, the bound is the 7th and the 7th is returned. With the
     * effective date on the 9th, the 9th is returned.
     */
    fun getMinDate(minDate: String,effectiveDate: String,allowDayPastLimitHO: Int,allowDayLimitHO: Int) :Date{
        Log.d("MinDate","minimum date "+minDate+", effecttive date : "+effectiveDate+", allowDayPastLimitHO "+allowDayPastLimitHO+", allowDayLimitHO : "+allowDayLimitHO )
        val minDateValue = Utils.getStringToData(minDate, "yyyy-MM-dd")
        val effectiveDateValue = Utils.getStringToData(effectiveDate,"yyyy-MM-dd")
        val calEffectiveDate =  Calendar.getInstance()
        val calMinDate =  Calendar.getInstance()
        // If Utils returns null for either string, these !! operators throw before any comparison
        // is made.
        calEffectiveDate.time = effectiveDateValue!!
        calMinDate.time  = minDateValue!!
        // Calendar.add with a negative day count rolls back across month and year boundaries, so a
        // limit larger than the day of month still gives a valid date.
        calMinDate.add(Calendar.DAY_OF_MONTH, -allowDayLimitHO)
        // after is strict. When both dates are equal, the adjusted minimum is returned, which is
        // the same instant.
        return if(calEffectiveDate.after(calMinDate)){
            calEffectiveDate.time
        }else{
            calMinDate.time
        }
    }

    /**
     * With a selected date, the result is either today or minDate plus allowDayPastLimitHO days.
     * Today wins when the selected date plus that limit lies after today. For example, with today
     * the 10th, minDate the 3rd and a limit of 5: selecting the 1st gives the 6th, which is not
     * after the 10th, so the result is the 8th. Selecting the 8th gives the 13th, so the result is
     * the 10th.
     */
    fun getMaxDate(minDate: String,effectiveDate: String,allowDayPastLimitHO: Int,allowDayLimitHO: Int,selectedDate:Date?) :Date?{
        Log.d("MaxDate","minimum date "+minDate+", effecttive date : "+effectiveDate+", allowDayPastLimitHO "+allowDayPastLimitHO+", allowDayLimitHO : "+allowDayLimitHO )
        // Today is formatted with Utils.convertLongToTime and parsed back as yyyy-MM-dd, so it can
        // be compared with minDate, which is parsed the same way.
        val currentDate =  Utils.getStringToData(Utils.convertLongToTime(System.currentTimeMillis()),"yyyy-MM-dd")
        val minDateParsed = Utils.getStringToData(minDate,"yyyy-MM-dd")
        val calForAllowDay =  Calendar.getInstance()
        val calForCurrentDate =  Calendar.getInstance()
        // With no selected date, the parsed minDate is returned unchanged, or null if it did not
        // parse.
        selectedDate?.let {
            calForAllowDay.time = it
            // This sum is the latest day the selection may reach; it is compared with today below.
            calForAllowDay.add(Calendar.DAY_OF_MONTH,allowDayPastLimitHO)
            calForCurrentDate.time = currentDate!!
            // Date equality is exact to the millisecond, so this matches only when both strings
            // parse to the same instant.
            if(currentDate == minDateParsed) {
                minDateParsed!!.time = currentDate.time
            }else if(calForAllowDay.time.after(calForCurrentDate.time)){
                // Copies today's full date, so the result is today.
                minDateParsed?.time = currentDate.time
            }else{
                // Date.date is the day of the month, and setting it past the month's length rolls
                // into the next month. For example, day 30 plus 5 in a 31-day month becomes the
                // 4th of the next month.
                minDateParsed?.date = minDateParsed!!.date+allowDayPastLimitHO
            }
        }
        // The returned object is the same Date that was parsed from minDate and then adjusted in
        // place above.
        return minDateParsed
    }
    /**
     * The two arguments use different formats: openDate is yyyy-MM-dd and closeDate is dd-MM-yyyy.
     * The result is true when the two parse to the same instant; otherwise it is whether open
     * minus close, in whole days, is at most dayLimit.
     */
    fun isFormEditable(openDate: String,closeDate: String,dayLimit: Int) :Boolean{
        Log.d("DAY_DIFF","open date : "+openDate+" , Close date : "+closeDate)
        val openDateValue = Utils.getStringToData(openDate, "yyyy-MM-dd")
        val closeDateValue = Utils.getStringToData(closeDate,"dd-MM-yyyy")
        // If closeDate parses to null, this comparison is false and closeDateValue!! below throws.
        // If openDate parses to null, the !! here throws first.
        return if(openDateValue!! == closeDateValue) { true
        }else {
            // 1000*60*60*24 is 86,400,000 ms per day and fits in an Int. The Long difference
            // divided by it truncates partial days toward zero. For example, an open date 3 days
            // after the close date with dayLimit 2 gives false, while 2 days gives true.
            val day = ((openDateValue.time - closeDateValue!!.time) / (1000 * 60 * 60 * 24)).toString()
            Log.d("DAY_DIFF","Day different is "+day+", open date : "+openDateValue.date+" , Close date : "+closeDateValue.date)
            // A close date later than the open date makes the difference negative, so the check
            // passes for any non-negative dayLimit.
            return day.toInt() <= dayLimit
        }
    }
}
