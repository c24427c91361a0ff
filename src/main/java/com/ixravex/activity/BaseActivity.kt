/*
 * Provides a shared base for data-binding screens: it binds the layout, links the view model,
 * shows alerts, checks connectivity, handles request errors and computes date limits for pickers.
 * A subclass calls bindViewData during its own onCreate, after super.onCreate, which has already
 * applied the screenshot rule; onResume applies that rule again. Fragments register listeners
 * through the setListenerOf… methods and read them back through the matching getters, so the
 * activity acts as the meeting point between them. Most toolbar helpers look up a fixed view id on
 * each call and flip its visibility, so they only work while the current layout holds those ids.
 * Errors pass through onHandleException, which also marks the session offline on network failures.
 */
package com.ixravex.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.component.ActivityComponent
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnFragmentBackPressedSBook
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnRefreshData
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModule
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.BaseView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Generic over the binding class produced for the layout returned by getLayoutId; the binding is
 * created in bindViewData and is not reachable before that call.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), BaseView {
    /**
     * Assigned only in bindViewData; any read before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var viewDataBinding: T
    /**
     * Set only through setListenerOfInteractionWithFilter; getOnFilterClick throws if called
     * before that setter.
     */
    private lateinit var onFilterClick: OnFilterClick
    /**
     * Public and lateinit, so reading it directly or through getOnRefreshData before
     * setListenerOfOnRefreshData throws.
     */
    lateinit var onRefreshData: OnRefreshData
    lateinit var runnable: Runnable
    /**
     * These nullable listeners stay null until a fragment registers one, so their getters can
     * return null and callers must check.
     */
    private var onFragmentBackPressed: OnFragmentBackPressed? = null
    private var onFragmentBackPressedSbook: OnFragmentBackPressedSBook? = null
    private var onInteractionWithFragment: OnInteractionWithFragment? = null
    private var onPettyCashFragmentBackPressed: OnPettyCashFragmentBackPressed? = null
    /**
     * activateCashBook appends to this list on every call and never clears it, so a second call
     * sends two identical opening-balance entries.
     */
    private var subMenuList: ArrayList<SubMenu> = ArrayList()
    private var isPostDelayRunning: Boolean = false
    private val mWaitHandler: Handler = Handler()
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, computed as an Int and then widened; the product is far
     * below Int overflow.
     */
    val timeGap: Long = (5 * 60 * 1000).toLong() // 5 minutes
    private var isLoginCalled : Boolean = false
    private var isTime : Boolean = false

    /**
     * Each read builds a new component from the application graph, with a ViewModule bound to this
     * activity, so two reads do not return the same instance.
     */
    protected val activityComponent: ActivityComponent
        get() = PiggycoinApplication.appComponent().activityComponent(ViewModule(this))
    /**
     * The property above already compiles to a JVM method named getActivityComponent, so this
     * function is renamed on the JVM to avoid a signature clash.
     */
    @JvmName("activityComponentOf")
    fun getActivityComponent(): ActivityComponent = activityComponent

    /**
     * Applies the screenshot rule before any subclass sets its content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCaptureSS()
    }

    /**
     * Applied again on every resume, so a change to the session's screenshot setting made
     * elsewhere takes effect when the user returns.
     */
    override fun onResume() {
        super.onResume()
        isCaptureSS()
    }

    fun setVersion() {
        // The declared non-null type makes Kotlin check the lookup, so a layout without
        // tvAppVersion throws a NullPointerException here; the other helpers that assign
        // findViewById results directly behave the same way.
        val tvVersion : CustomTextView = findViewById(R.id.tvAppVersion)
        tvVersion.text = "V -T 1.3.1"
    }

    fun setEninIcon() {
        // Runs only when the session holds a logo key; with an empty key the ImageView keeps
        // whatever image it already shows.
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().getEninLogo())) {
            val profilePhoto = Utils.getPrivateUrlFromAWS(PiggycoinApplication.appComponent().sessionManager(), PiggycoinApplication.appComponent().sessionManager()
                    .getEninLogo())
            // If loading the resolved URL fails, Glide shows the bundled fallback drawable
            // instead.
            val requestOptions = RequestOptions()
                    .error(R.drawable.powred_by_enin)
            GlideApp.with(this)
                    .load(profilePhoto)
                    .apply(requestOptions)
                    .into(findViewById<ImageView>(R.id.tvPoweredByIcon))
        }
    }

    fun openEninMenu() {
        // Only installs the click listener; nothing opens until llEnin is tapped, and the menu
        // lookup below runs again on each tap.
        findViewById<LinearLayout>(R.id.llEnin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var s : String = ""
                // Takes master_menu from the first menu whose id is 508; if no menu matches, s
                // stays empty and the empty string is passed on.
                for (data in Utils.getAllMenu()) {
                    if (data.id == 508) {
                        s = data.master_menu
                        break
                    }
                }
                // The Enin menu list is passed in two argument positions, along with an empty
                // list, a new Branch, the value 1 and two zero floats.
                MybookActivity.startActivity(
                        this@BaseActivity,
                        Utils.getSubMenu(),
                        s,
                        Utils.getEninMenu(),
                        false,
                        PiggycoinApplication.appComponent().sessionManager().isSubscribe(),
                        PiggycoinApplication.appComponent().sessionManager().getMerchantId(),
                        Utils.getEninMenu(),
                        PiggycoinApplication.appComponent().sessionManager().getRootFolder(),
                        arrayListOf(),
                        Branch(),
                        1,
                        0.0f,
                        0.0f
                )
            }

        })

    }

    fun setMerchantLogo() {
        // Same flow as setEninIcon but for the message icon, with a different fallback drawable
        // and the image scaled down to 150 by 150 pixels.
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().getMessageIcon())) {
            val profilePhoto = Utils.getPrivateUrlFromAWS(PiggycoinApplication.appComponent().sessionManager(), PiggycoinApplication.appComponent().sessionManager()
                    .getMessageIcon())
            val requestOptions = RequestOptions()
                    .error(R.drawable.rahebar)
            // Glide is given the application context, so this request follows the application's
            // lifetime rather than this activity's.
            GlideApp.with(applicationContext)
                    .load(profilePhoto)
                    .override(150, 150)
                    .apply(requestOptions)
                    .into(findViewById<CircleImageView>(R.id.ivMerchantLogo))
        }
    }

    // allow screenshots only when the session permits it
    private fun isCaptureSS() {
        // Clearing the flag when capture is allowed removes a FLAG_SECURE that was set on an
        // earlier call, so the window tracks the current session value.
        if (PiggycoinApplication.appComponent().sessionManager().isCaptureSS())
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    // replace fragment for open bottom navigation
    fun addFragment(fragment: Fragment, tag: String) {
        // Replaces whatever sits in the container and records the step under the given tag, so
        // Back pops to the previous fragment. commitAllowingStateLoss lets this run after
        // onSaveInstanceState, but such a commit can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
                .addToBackStack(tag)
                .replace(com.bre.R.id.frFragmentContainer, fragment, tag).commitAllowingStateLoss()
    }

    // set click false of amount and date icon
    fun setClickFalse(editText: EditText, imageView: ImageView) {
        // Disabling the EditText also blocks focus and typing. The image only loses clickable, and
        // a later setOnClickListener call on it makes it clickable again.
        editText.isClickable = false
        editText.isEnabled = false
        imageView.isClickable = false
    }

    // set click true of amount and date icon
    fun setClickTrue(editText: EditText, imageView: ImageView) {
        editText.isClickable = true
        editText.isEnabled = true
        imageView.isClickable = true
    }

    // get currently selected fragment
    fun getCurrentFragment(): Fragment? {
        // Builds the tag that FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<item id>". This finds the visible page only when item ids equal positions and the
        // page has already been created; otherwise the result is null.
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        return supportFragmentManager.findFragmentByTag(("android:switcher:" + R.id.viewPager + ":" + viewPager.currentItem))
    }

    /*setVisibility  on Tick And Add Icon*/
    fun setVisibilityOfSave(isDisplayTick: Boolean) {
        // Save and add are mutually exclusive: true shows ivSave and hides ivAdd, and false does
        // the reverse.
        var ivTick: CustomTextView = findViewById(R.id.ivSave)
        ivTick.visibility = if (isDisplayTick) View.VISIBLE else View.GONE
        ivTick = findViewById(R.id.ivAdd)
        ivTick.visibility = if (isDisplayTick) View.GONE else View.VISIBLE
    }

    /*setVisibility  on Tick*/
    fun setVisibilityOfSaveOnly(isDisplayTick: Boolean) {
        val ivTick: CustomTextView = findViewById(R.id.ivSave)
        ivTick.visibility = if (isDisplayTick) View.VISIBLE else View.GONE
    }

    /*hide day book menu*/
    fun hideDayBook() {
        //hide main frame
        var frame: FrameLayout = findViewById(R.id.frameDayBook)
        frame.visibility = View.GONE

        //visible visibility of day book frame
        frame = findViewById(R.id.frFragmentContainerDay)
        frame.visibility = View.VISIBLE

        // visibility of ivOnline icon of main xml
        findViewById<ImageView>(R.id.ivOnline).visibility = View.GONE
    }

    /**
     * When getIsChecker is 0, calendar, summary, folder, sort and online icons all follow
     * isDisplayTick, while ivlimit and ivAddForms are left untouched. For any other value, only
     * the calendar follows the flag; summary, limit, folder, sort, online and add-forms are always
     * hidden.
     */
    fun hideVisibilityDayBook(isDisplayTick: Boolean) {
        findViewById<ImageView>(R.id.ivCalender).visibility = if (isDisplayTick) View.VISIBLE else View.GONE
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 0) {
            findViewById<ImageView>(R.id.ivSummary).visibility = if (isDisplayTick) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivFolder).visibility = if (isDisplayTick) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivSort).visibility = if (isDisplayTick) View.VISIBLE else View.GONE
        } else {
            findViewById<ImageView>(R.id.ivSummary).visibility = View.GONE
            findViewById<ImageView>(R.id.ivlimit).visibility = View.GONE
            findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
            findViewById<ImageView>(R.id.ivSort).visibility = View.GONE
        }
        //Online Sync Visible or not
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 0) {
            findViewById<ImageView>(R.id.ivOnline).visibility = if (!isDisplayTick) View.GONE else View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivOnline).visibility = View.GONE
            //Visibility Add Entry
            findViewById<ImageView>(R.id.ivAddForms).visibility = View.GONE
        }
    }

    /*setVisibility  on Sync*/
    fun setVisibilityOfSync(isDisplayTick: Boolean) {
        // Sync, summary and online icons move together: all are shown for true and all are hidden
        // for false.
        var ivTick: ImageView = findViewById(R.id.ivSyncForApi)
        ivTick.visibility = if (isDisplayTick) View.VISIBLE else View.GONE

        // Summary
        ivTick = findViewById(R.id.ivSummary)
        ivTick.visibility = if (isDisplayTick) View.VISIBLE else View.GONE

        // visibility of ivOnline icon of main xml
        findViewById<ImageView>(R.id.ivOnline).visibility = if (!isDisplayTick) View.GONE else View.VISIBLE

    }

    fun setVisibilityOfMerchantLogo(isDisplay : Boolean) {
        findViewById<CircleImageView>(R.id.ivMerchantLogo).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun clearFilterColor() {
        findViewById<ImageView>(R.id.ivFilter).colorFilter = null
    }

    fun onFilterColor(context: Context) {
        findViewById<ImageView>(R.id.ivFilter)
                .setColorFilter(ContextCompat.getColor(context, R.color.colorGreenShade))
    }

    fun setVisibilityOfAddBranch(isDisplay: Boolean) {
        // The null-safe lookup makes this a no-op on layouts without ivAddBranch, unlike the
        // helpers that throw when their view is absent.
        findViewById<ImageView>(R.id.ivAddBranch)?.let {
            findViewById<ImageView>(R.id.ivAddBranch).visibility = if (isDisplay) View.VISIBLE else View.GONE
        }
    }

    fun setVisibilityOfDelete(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivDelete).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfSwitch(isDisplay: Boolean) {
        findViewById<SwitchCompat>(R.id.switchBranchUser).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfAdd(isDisplay: Boolean) {
        findViewById<CustomTextView>(R.id.ivAdd).visibility = if (isDisplay) View.VISIBLE else View.GONE
        // ivAdd is required, but tvAddNew is optional and skipped when the layout lacks it.
        findViewById<CustomTextView>(R.id.tvAddNew)?.let {
            findViewById<CustomTextView>(R.id.tvAddNew).visibility = if (isDisplay) View.VISIBLE else View.GONE
        }
    }

    fun setVisibilityOfAddNew(isDisplay: Boolean) {
        findViewById<CustomTextView>(R.id.ivAdd)?.let {
            findViewById<CustomTextView>(R.id.ivAdd).visibility = if (isDisplay) View.VISIBLE else View.GONE
        }
    }

    fun setVisibilityOfFilter(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivFilter).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfMonthSelector(isDisplay: Boolean) {
        findViewById<ConstraintLayout>(R.id.clMonth).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfSummary(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivSummary).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfSort(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivSort).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfOnlineAWS(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivOnlineAWS).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfFolder(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivFolder).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfFilterSwitch(isDisplay: Boolean) {
        findViewById<SwitchCompat>(R.id.switchFilter).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfScan(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivScan).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    /**
     * The logout icon is only ever made visible here, and only when an access token is stored;
     * passing false leaves it as it was.
     */
    fun setVisibilityOfMyBookMenu(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivEnin).visibility = if (isDisplay) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivScan).visibility = if (isDisplay) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivMyBooks).visibility = if (isDisplay) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivMenuLine).visibility = if (isDisplay) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().getAccessToken()))
            findViewById<ImageView>(R.id.ivLogout).visibility = View.VISIBLE
    }

    fun setVisibilityOfMenuLine(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivMenuLine).visibility = if (isDisplay) View.VISIBLE else View.GONE

    }

    /**
     * Toggles the sort, AWS and calendar icons together; no view tied to attachments is touched.
     */
    fun setVisibilityOfAttachement(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivSort).visibility = if (isDisplay) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivOnlineAWS).visibility = if (isDisplay) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivCalender).visibility = if (!isDisplay) View.GONE else View.VISIBLE
    }

    fun setVisibilityOfEtFilter(isDisplay: Boolean) {
        findViewById<CustomEditText>(R.id.etFilter).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfLimit(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivlimit).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfSyncForApi(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivSyncForApi).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfDiffStatus(isDisplay: Boolean) {
        findViewById<ImageView>(R.id.ivDifference).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfFrCashBalance(isDisplay: Boolean) {
        findViewById<LinearLayout>(R.id.frCashBalance)?.let {
            findViewById<LinearLayout>(R.id.frCashBalance).visibility = if (isDisplay) View.VISIBLE else View.GONE
        }
    }

    fun setVisibilityOfRadio(isDisplay: Boolean) {
        findViewById<LinearLayout>(R.id.linearCashBook).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun setVisibilityOfTab(isDisplay: Boolean) {
        // The tab strip and the card around it are always set to the same visibility.
        findViewById<TabLayout>(R.id.tabLayout).visibility = if (isDisplay) View.VISIBLE else View.GONE
        findViewById<CardView>(R.id.cardViewTab).visibility = if (!isDisplay) View.GONE else View.VISIBLE
    }

    fun setToolbarTitle(title: String) {
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
    }

    fun setVisibilityOfBranch(isDisplay: Boolean) {
        findViewById<LinearLayout>(R.id.llBranch).visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    /**
     * Each setter replaces the previously stored listener, so only the most recently registered
     * fragment is held, and it stays referenced until it is replaced.
     */
    fun setListenerOfInteractionWithFragment(onInteractionWithFragment: OnInteractionWithFragment) {
        this.onInteractionWithFragment = onInteractionWithFragment
    }

    fun setListenerOfInteractionWithFilter(onInteractionWithFilter: OnFilterClick) {
        this.onFilterClick = onInteractionWithFilter
    }

    fun setListenerOfOnRefreshData(onRefreshData: OnRefreshData) {
        this.onRefreshData = onRefreshData
    }

    fun setListenerOfOnFragmentBackPressed(onFragmentBackPressed: OnFragmentBackPressed) {
        this.onFragmentBackPressed = onFragmentBackPressed
    }
    fun setListenerOfOnFragmentBackPressedSbook(onFragmentBackPressed: OnFragmentBackPressedSBook) {
        this.onFragmentBackPressedSbook = onFragmentBackPressed
    }

    fun setListenerOfOnPettyCashFragmentBackPressed(onPettyCashFragmentBackPressed: OnPettyCashFragmentBackPressed) {
        this.onPettyCashFragmentBackPressed = onPettyCashFragmentBackPressed
    }


    /**
     * The public lateinit property already produces a JVM getter with this name, so this one is
     * renamed; it throws if no listener has been set yet.
     */
    @JvmName("onRefreshDataOf")
    fun getOnRefreshData(): OnRefreshData {
        return onRefreshData
    }

    fun getOnFilterClick(): OnFilterClick {
        return onFilterClick
    }

    fun getOnInteractionWithFragment(): OnInteractionWithFragment? {
        return onInteractionWithFragment
    }

    fun getOnFragmentBackPressed(): OnFragmentBackPressed? {
        return onFragmentBackPressed
    }
    fun getOnFragmentBackPressedSbook(): OnFragmentBackPressedSBook? {
        return onFragmentBackPressedSbook
    }

    fun getOnPettyCashFragmentBackPressed(): OnPettyCashFragmentBackPressed? {
        return onPettyCashFragmentBackPressed
    }

    /**
     * Picks a check by API level. Below 23 it uses NetworkInfo limited to Wi-Fi or mobile. API 28
     * uses isNetworkConnected. Other levels need a Wi-Fi or cellular transport, so other
     * transports such as Ethernet count as offline. With no active network the result is false.
     * The session's internet flag is set to the result.
     */
    override fun isInternetAvailable(): Boolean {
        var result = false
        val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < 23) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                result = (networkInfo.isConnected && (networkInfo.type == ConnectivityManager.TYPE_WIFI
                        || networkInfo.type == ConnectivityManager.TYPE_MOBILE))
            }
        } else {
            connectivityManager.activeNetwork?.let { network ->
                if (Build.VERSION.SDK_INT == 28) {
                    result = isNetworkConnected()
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    result = if (capabilities != null) capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) else false
                }
            }
        }
        // Stores every result in the session, so code that reads the stored flag sees the latest
        // check; onHandleException can later overwrite it with false.
        PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(result)
        return result
    }

    /**
     * Any connected network counts here, whatever its transport, unlike the transport test used on
     * other API levels.
     */
    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo.isConnected
    }


    override fun isSubscribe(): Boolean {
        // Only the stored value 1 means subscribed; 0 or any other value gives false.
        return PiggycoinApplication.appComponent().sessionManager().isSubscribe() == 1
    }

    // appends a red "*" to mark a required field
    protected fun getSpannableString(text: String): SpannableString {
        // Example: "Amount" becomes "Amount*" with red on range 6..7. If text already holds a "*",
        // colouring starts at that earlier one.
        val newText = text + "*"
        val s = SpannableString(newText)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the span
        // uncoloured.
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorRed)),
                newText.indexOf("*"), newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    protected fun bindViewData(): T {
        // The content view has to be created first, because the lifecycle owner and the view model
        // wiring that follow both use it.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        viewDataBinding.setLifecycleOwner(this)
        // Gives the view model this activity as its view, so view model callbacks reach the alert,
        // error and connectivity methods of this class.
        getViewModel().setViewInterface(this)
        setUpMutableData()
        return viewDataBinding
    }

    /**
     * Looks up the string resource, hides the keyboard, then shows the text in the same OK dialog
     * as showMsg(String).
     */
    override fun showMsg(msgId: Int) {
        hideKeyboard()
        val msg = getString(msgId)
        showAlert(msg)
    }

    override fun showMsg(msg: String) {
        hideKeyboard()
        showAlert(msg)
    }

    /**
     * Shows msg in a single-button OK dialog, and does nothing when the activity is finishing.
     */
    private fun showSendEmailAlert(msg: String, file: File) {
        if (!isFinishing)
            runOnUiThread {
                val positiveBtn = getString(R.string.ok)
                object : CustomAlertDialog(this, msg, positiveBtn, "") {
                    override fun onBtnClick(id: Int) {
                    }
                }.show()
            }
    }

    private fun showAlert(msg: String) {
        // Skipping the dialog while finishing avoids attaching it to a window that is going away;
        // runOnUiThread lets background callers use this method.
        if (!isFinishing)
            runOnUiThread {
                val positiveBtn = getString(R.string.ok)
                object : CustomAlertDialog(this, msg, positiveBtn, "") {
                    // The handler is empty, so the OK button adds no action of its own.
                    override fun onBtnClick(id: Int) {
                    }
                }.show()
            }
    }


    fun activateCashBook(msg: String) {
        // Adds the opening-balance entry with sub-menu id 80 before the dialog opens, so it is
        // present when the button is pressed.
        subMenuList.add(SubMenu().apply {
            name = "Opening Balance"
            sub_menu_id = 80 //Opening Balance id
            permission_slug = "CashBookFymm"
        })


        val positiveBtn = getString(R.string.ok)
        object : CustomAlertDialog(this, msg, positiveBtn, "") {
            override fun onBtnClick(id: Int) {
                // Starts the form list for a result with request code 67; the result arrives in
                // the subclass's onActivityResult.
                FormListActivity.startActivityForResult(this@BaseActivity, subMenuList, 67, "Accounts Master Data", false)
            }
        }.show()
    }

    override fun hideKeyboard() {
        runOnUiThread {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            val view = currentFocus
            // With no focused view there is no window token to pass, so nothing is hidden.
            if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Turns an exception into a user message. Unknown host and timeout or connect failures mark
     * the session offline; an HTTP 500 is written to an error report file. Any other HTTP code
     * leaves the message empty, so no alert appears. Other throwables use their message, and a
     * null message becomes the text "null" through the string concatenation.
     */
    override fun onHandleException(e: Throwable, isDisplayAlert: Boolean) {
        var errMsg = ""
        var errorFile: File? = null
        if (e is UnknownHostException) {
            PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(false)
            errMsg = getString(R.string.no_internet)
        } else if (e is SocketTimeoutException || e is ConnectException) {
            PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(false)
            errMsg = getString(R.string.slow_internet)
        } else if (e is HttpException) {
            if (e.code() == 500) {
                // The parts are listed for a request sent as multipart; any other body (a form,
                // JSON, or none as for a GET) lists no params.
                val multipartRequest = e.response()!!.raw().request.body as? MultipartBody
                val multiParts: List<MultipartBody.Part> = multipartRequest?.parts ?: emptyList()
                var params = getParamsFromBody(multiParts)

                var s = "\n"
                s += "Code : ${e.code()} \n"
                s += "Url : ${e.response()!!.raw().request.url} \n"
                s += "Params :  ${params} \n"
                // errorBody().string() reads and closes the body, so it can be read only once per
                // response.
                s += "Source  : ${e.response()!!.errorBody()!!.string()} \n"
                errorFile = Utils.writeErrorFile(s)
                errMsg = getString(R.string.server_error)
            }
        } else {
            errMsg = "" + e.message
        }
        // The alert needs both a non-empty message and isDisplayAlert; the stack trace is printed
        // in every case.
        if (!TextUtils.isEmpty(errMsg) && isDisplayAlert) {
            val finalErrMsg: String = errMsg
            val finalErrorFile = errorFile
            runOnUiThread {
                // A 500 error that produced a report file goes to showSendEmailAlert; every other
                // message goes through showMsg, which also hides the keyboard.
                if (finalErrorFile != null) showSendEmailAlert(finalErrMsg, finalErrorFile)
                else showMsg(finalErrMsg)
            }
        }
        e.printStackTrace()
    }

    private fun sendFileViaEmail(errorFile: File) {
        val i = Intent(Intent.ACTION_SEND, Uri.fromParts("mailto", "abc@example.com", null))
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("developer@example.com", "support@example.com"))
        i.putExtra(Intent.EXTRA_SUBJECT, "Application Server Error Report")
        i.putExtra(Intent.EXTRA_TEXT, "")
        i.setPackage("com.google.android.gm")

        if (errorFile.exists() && errorFile.canRead()) {
            val uri: Uri = FileProvider.getUriForFile(this, "com.ixravex.provider", errorFile)
            i.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(i, "Send mail"))
        }
    }

    // collects the first header value of every multipart part, one per line
    private fun getParamsFromBody(multipartBody: List<MultipartBody.Part>): String? {
        var params = ""
        for (part in multipartBody) {
            params += part.headers!!.value(0).toString() + "\n"
        }
        return params
    }

    /**
     * Returns an error code without showing anything: 1 for unknown host, 2 for timeout or connect
     * failure, 3 for any HTTP status, and 0 for everything else. Codes 1 and 2 also mark the
     * session offline.
     */
    override fun onHandleException(e: Throwable): Int {
        var errType = 0
        if (e is UnknownHostException) {
            PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(false)
            errType = 1
        } else if (e is SocketTimeoutException || e is ConnectException) {
            PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(false)
            errType = 2
        } else if (e is HttpException) {
            Log.e("BaseActivity", "Server code ->" + e.code())
            Log.e("BaseActivity", "Server response ->" + e.response()?.errorBody())
            errType = 3
        }
        return errType
    }

    override fun onSuccess(msg: String) {
        showMsg(msg)
    }

    override fun onFailed(msg: String, error: Int) {
        // Code 201 clears the stored access token and opens the login screen unless a login
        // activity is already registered; msg is not shown in that case. Every other code shows
        // msg.
        when (error) {
            201 -> {
                PiggycoinApplication.appComponent().sessionManager().setAccessToken("")
                if (PiggycoinApplication.getInstance().loginActivity == null)
                    LoginActivity.startActivity(this, false)
            }
            else -> {
                onFailed(msg)
            }
        }
    }

    override fun onFailed(msg: String) {
        showMsg(msg)
    }

    @SuppressLint("WrongConstant")
    override fun onEnableDisableUIInteraction(isDisable: Boolean) {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches. Every true call needs a later false
        // call, or the screen stays untouchable; when Constants.FROM_HELP is set, touches stay
        // enabled even for true.
        runOnUiThread {
            if (!isDisable)
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            else {
                if (Constants.FROM_HELP)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                else
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    private fun setUpMutableData() {
        // A message is shown only when it is non-null and some view has focus to anchor the
        // snackbar. afterSnackBarShow is called only after a snackbar has actually been shown.
        getViewModel().getSnackBar().observe(this, Observer { s ->
            if (s != null && currentFocus != null) {
                Snackbar.make(currentFocus!!, s, Snackbar.LENGTH_LONG).show()
                getViewModel().afterSnackBarShow()
            }
        })
    }


    fun onBack(view: View) {
        // Meant for layout onClick attributes; a click from any view other than ivBack is ignored.
        if (view == findViewById<View>(R.id.ivBack)) {
            onBackPressed()
        }
    }

    fun ImageView.setImageColor(color: Int) {
        // color is a colour resource id, resolved here, and SRC_ATOP tints the visible pixels of
        // the image.
        setColorFilter(resources.getColor(color), PorterDuff.Mode.SRC_ATOP)
    }


    /**
     * Both strings must parse as yyyy-MM-dd, or the !! below throws. The open date is moved back
     * by allowDayLimitHO days, and the later of that date and the effective date is returned. For
     * example, with a limit of 3, an effective date one day before the open date wins over open
     * date minus 3.
     */
    fun getMinDate(openDate: String, effectiveDate: String, allowDayLimitHO: Int): Date? {
        Log.d("MIN_DATE", "open date : $openDate, effectiveDate : $effectiveDate, allow past Data : $allowDayLimitHO")
        val date1 = Utils.getStringToData(openDate, "yyyy-MM-dd")
        val date2 = Utils.getStringToData(effectiveDate, "yyyy-MM-dd")

        val calEffectiveDate = Calendar.getInstance()
        val calOpenDate = Calendar.getInstance()
        calEffectiveDate.time = date2!!
        calOpenDate.time = date1!!
        calOpenDate.add(Calendar.DATE, -allowDayLimitHO)

        return if (calEffectiveDate.after(calOpenDate)) calEffectiveDate.time
        else calOpenDate.time
    }

    /**
     * Returns the parsed minDate, adjusted only when selectedDate is given. If today equals
     * minDate, the date is kept. If selectedDate plus allowDayPastLimitHO is not after today,
     * minDate moves forward allowDayPastLimitHO days. Otherwise it becomes today. For example,
     * with a past limit of 2 and a selection 5 days ago, selection plus 2 is 3 days ago, so
     * minDate gains 2 days. allowDayLimitHO is only logged.
     */
    fun getMaxDate(minDate: String, effectiveDate: String, allowDayPastLimitHO: Int, allowDayLimitHO: Int, selectedDate: Date?): Date? {
        Log.d("MaxDate", "minimum date $minDate, effective date : $effectiveDate, allowDayPastLimitHO $allowDayPastLimitHO, allowDayLimitHO : $allowDayLimitHO")
        val currentDate = Utils.getStringToData(Utils.convertLongToTime(System.currentTimeMillis()), "yyyy-MM-dd")
        val dateMax = Utils.getStringToData(minDate, "yyyy-MM-dd")

        val selectedCal = Calendar.getInstance()
        val currentCal = Calendar.getInstance()
        if (selectedDate != null) {
            selectedCal.time = selectedDate
            selectedCal.add(Calendar.DATE, allowDayPastLimitHO)
            currentCal.time = currentDate!!
            if (currentDate == dateMax) {
                dateMax!!.time = currentDate.time
            } else if (!selectedCal.time.after(currentCal.time)) {
                // Date's day setter is lenient, so adding days past the end of a month rolls into
                // the next month.
                if (dateMax != null) dateMax.date = dateMax.date + allowDayPastLimitHO
            } else {
                // Otherwise the window ends after today, so today's full date is copied.
                if (dateMax != null) dateMax.time = currentDate.time
            }
        }

        return dateMax
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    /**
     * Deletes the contents of the given context's cache directory; any exception is logged instead
     * of being thrown to the caller.
     */
    fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
            Log.d("CACHE_CLEAN", "All cache are cleared ${deleteDir(dir)}")
        } catch (e: java.lang.Exception) {
            Log.e("CACHE_CLEAN", "ERROR !! " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first, so children go before their parent directory. The first failure returns
     * false and leaves the remaining entries in place. A null path or one that is neither file nor
     * directory gives false.
     */
    private fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory()) {
            val children = dir.list()
            for (i in children.indices) {
                val success: Boolean = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            dir.delete()
        } else if (dir != null && dir.isFile()) {
            dir.delete()
        } else {
            false
        }
    }

    /**
     * Runs the package manager's clear command for this app's own package, which wipes its stored
     * data; a failure to start the command is only printed.
     */
    fun cleanData() {
        try {
            val packageName = applicationContext.packageName
            Runtime.getRuntime().exec("pm clear $packageName")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun triggerRebirth(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(applicationContext, 2, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val mgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
        System.exit(2)
    }

    /**
     * Every subclass reports the same binding variable id, 1.
     */
    override fun getBindingVariable(): Int = 1

}
