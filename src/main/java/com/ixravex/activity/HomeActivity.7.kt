package com.ixravex.activity

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.adapter.HomeMenuAdapter
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.utils.WrapContentLinearLayoutManager
import com.ixravex.viewModel.HomeViewModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,
    OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {

    lateinit var binding: ActivityHomeBinding
    var fromLogin: Boolean = false

    private var fromWhere: Int = 0
    lateinit var homeMenuAdapter: HomeMenuAdapter
    lateinit var homeViewModel: HomeViewModel
    var isDiffUser: Boolean = false
    private var isUserChange: Boolean = false

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewTransactionListAdapter: ViewTransactionStatusAdapter

    private var menuDataList: ArrayList<MenuData> = ArrayList()
    private var arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line, because viewModelFactory and sessionManager are
        // lateinit and would throw if read before this point.
        getActivityComponent().inject(this)
        homeViewModel =
            ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]
        binding = bindViewData()
        // The view model is created before the binding so that it can be handed to the layout
        // right away.
        binding.viewModel = homeViewModel
        checkFirebaseToken()
        initUI()


    }

    private fun initUI() {

        findViewById<CustomTextView>(R.id.tvAppVersion).visibility = View.VISIBLE

        setVersion()

        savetostoareg()

        homeViewModel.getMessages()

        // Utils keeps static state across screens, so the balance list and counter are reset each
        // time this screen starts.
        Utils.insertOpClBalArr.clear()
        Utils.count = 0
        // Each extra overrides its field only when present. A missing extra leaves the default:
        // false, or 0 for fromWhere.
        if (intent != null && intent.hasExtra("day-book-close")) {
            fromLogin = intent.getBooleanExtra("day-book-close", false)
        }

        if (intent != null && intent.hasExtra("diff_user")) {
            isDiffUser = intent.getBooleanExtra("diff_user", false)
        }

        if (intent != null && intent.hasExtra("fromWhere")) {
            fromWhere = intent.getIntExtra("fromWhere", 0)
        }

        Log.i("fromLogin", "" + fromLogin)

        // initUI is called from onCreate on the main thread, so this block runs at once rather
        // than being queued, and it finishes before initUI returns.
        runOnUiThread {
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewTransactionListAdapter =
                ViewTransactionStatusAdapter(this.arrViewTransactionStatus, this)

            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).adapter =
                viewTransactionListAdapter

            findViewById<RecyclerView>(R.id.rvMasterMenuDrawer).layoutManager =
                WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            homeMenuAdapter = HomeMenuAdapter(
                this,
                this.menuDataList,
                sessionManager.isUseAliases,
                this
            )
            findViewById<RecyclerView>(R.id.rvMasterMenuDrawer).adapter = homeMenuAdapter
            setData()

            // This runs after the adapters are attached, so the welcome header reflects the
            // session values read here.
            showHideWelcomeMsg(sessionManager.isShowWelcome)


            val poweredBy = sessionManager.isPoweredBy
            Utils.showHidePoweredBy(poweredBy, findViewById<CustomTextView>(R.id.tvPoweredBy))

            homeViewModel.setIsLoading(true)

            NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this@HomeActivity)

            // isUserChange is set only after loading has started and the listener is registered.
            if (intent != null && intent.hasExtra("isUserChange")) {
                this.isUserChange = intent.getBooleanExtra("isUserChange", false)
            }

        }

    }

    /**
     * The short code is updated only when the welcome message is shown. When hidden, it keeps its
     * previous text.
     */
    private fun showHideWelcomeMsg(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.ivHOIcon).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvWelcome).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvWelcome).text =
                String.format(getString(R.string.welcome_msg), sessionManager.userName)
            findViewById<CustomTextView>(R.id.tvShortCode).text =
                sessionManager.shortCode
        } else {
            findViewById<CustomTextView>(R.id.tvWelcome).visibility = View.GONE
            findViewById<ImageView>(R.id.ivHOIcon).visibility = View.GONE
        }
    }


    internal fun showHOLogo() {

        // With no stored logo, the icon keeps its current image and visibility.
        if (!TextUtils.isEmpty(sessionManager.hOLogo)) {
            val privateUrlFromAWS =
                Utils.getPrivateUrlFromAWS(sessionManager, sessionManager.hOLogo)
            GlideApp.with(this)
                .load(privateUrlFromAWS)
                .apply(
                    RequestOptions.errorOf(R.drawable.rahebar)
                )
                .into(findViewById<ImageView>(R.id.ivHOIcon))

            // This follows the same isShowWelcome flag as showHideWelcomeMsg, so the icon and the
            // welcome text appear together.
            findViewById<ImageView>(R.id.ivHOIcon).visibility =
                if (sessionManager.isShowWelcome) View.VISIBLE else View.GONE
        }

    }

    internal fun showCount() {
        // Only the value 1 shows the transaction status list. Any other value hides it, while the
        // branch row stays visible in both cases.
        if (sessionManager.dashBoardHideShow == 1) {
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
        }
    }


    private fun getLastActivity() {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Up to 10 tasks are returned, with the most recent at index 0. This only logs.
        val tasksInfo = activityManager.getRunningTasks(10)
        if (tasksInfo[0].numActivities == 1 && tasksInfo[0].topActivity?.className == this.javaClass.name) {

            Log.i("TAG", "This is last activity in the stack" + tasksInfo[0].topActivity?.shortClassName)
            Log.i("TAG", "This is last activity in the stack" + tasksInfo[0].baseActivity?.className)
        }

    }


    // Writes the bundled logo as a JPEG to test.jpg on external storage.
    fun savetostoareg() {
        try {
            val bMap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.g_white)
            val bmpStream = ByteArrayOutputStream()
            // JPEG quality is 40 on the 0–100 scale.
            bMap.compress(Bitmap.CompressFormat.JPEG, 40, bmpStream)
            var file = File(
                Environment.getExternalStorageDirectory().path + File.separator + "test.jpg"
            )
            if (!file.exists()) {
                File(Environment.getExternalStorageDirectory().path + File.separator)
                    .mkdirs()
                Log.i("CREATEFile", "" + file.absolutePath)
            } else {
                file = File(
                    Environment.getExternalStorageDirectory().path + File.separator + "/test.jpg"
                )
                Log.i("GETFile", "" + file.absolutePath)
            }
            // FileOutputStream replaces any existing test.jpg. Only IOException is caught, and it
            // is logged so that startup continues.
            val fos = FileOutputStream(file)
            fos.write(bmpStream.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


}
