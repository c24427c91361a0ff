package com.ixravex.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.model.CommonData
import com.ixravex.module.ViewModelFactory
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.RegisterViewModel
import kotlinx.android.synthetic.main.activity_register.*
import java.io.File
import javax.inject.Inject

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {

    private var type = 0
    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var binding: ActivityRegisterBinding
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager

    private var titleId = 0
    private var stateId = 0
    private var countryId = 0
    private var cityId = 0
    private var documentTypeId = 0
    private var merchantTypeId = 0
    private var agentTypesId = 0
    private var merchantId = 0
    private var rahebarId = 0
    private var institutionTypeId = 0
    private var showPassword = 0
    private var userId = 0
    internal var currentLocationAddress = ""
    private var isFromMyAccount = false
    private var isValidEmail = false
    private var isValidPhone = false
    private var isUniqueTrust = false
    private var logoFile: File? = null
    private var docFile: File? = null
    private var panCard = ""
    private var merchantName = ""
    private var rahebarMobile = ""
    private var provider = ""
    private var existingUserId = 0
    private var validTrustCode = ""
    private var fileUri: Uri? = null
    private var isLogin = false
    override fun getViewModel(): RegisterViewModel {
        return registerViewModel
    }

    companion object {
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivity(intent)
            // Passing zero for both animations turns off the transition animation.
            activity.overridePendingTransition(0, 0)
        }

        fun startActivity(activity: Activity, isFromMyAccount: Boolean, isLogin: Boolean) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("isFromMyAccount", isFromMyAccount)
            intent.putExtra("isLogin", isLogin)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViewModel must run before initUI, because initUI calls registerViewModel, which is
        // only assigned there.
        setupViewModel()
        initUI()
    }

    private fun setupViewModel() {
        // Injection must come first, because viewModelFactory is lateinit and is read on the next
        // line.
        getActivityComponent().inject(this)
        registerViewModel = ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = registerViewModel
    }

    private fun initUI() {
        setVersion()
        // getColor(int, Theme) exists only from API 23, so older devices parse the same opaque
        // white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvPoweredBy.setTextColor(resources.getColor(android.R.color.white, null))
            tvAppVersion.setTextColor(resources.getColor(android.R.color.white, null))
        } else {
            tvPoweredBy.setTextColor(Color.parseColor("#ffffffff"))
            tvAppVersion.setTextColor(Color.parseColor("#ffffffff"))
        }
        tvPoweredByIcon.visibility = View.GONE
        // This must run before the isFromMyAccount check below, which reads the flag it sets.
        getIntentData()

        if (isFromMyAccount) {
            // The "later" option is shown only when a non-empty access token is stored.
            if (!TextUtils.isEmpty(sessionManager.accessToken)) {
                tvLater.visibility = View.VISIBLE
            }

            registerViewModel.getUserFromDB()
        }

        setSpannableData()

        registerViewModel.getCountry()
        registerViewModel.getMessages()
    }

    private fun getIntentData() {
        // The hasExtra guards keep the field's current value (false) when an extra is absent.
        if (intent.hasExtra("isFromMyAccount")) {
            isFromMyAccount = intent.getBooleanExtra("isFromMyAccount", isFromMyAccount)
        }
        if (intent.hasExtra("isLogin")) {
            isLogin = intent.getBooleanExtra("isLogin", isLogin)
        }

        if (intent != null) {
            if (intent.getBundleExtra("BUNDLE") != null) {
                val bundle = intent.getBundleExtra("BUNDLE")
                // Each of fname, lname, email and provider must be in the bundle as a non-null
                // string, because the !! here throws NullPointerException when one is missing.
                val firstName = bundle!!.getString("fname")!!
                val lastName = bundle.getString("lname")!!
                val email = bundle.getString("email")!!
                userId = bundle.getInt("user_id")
                provider = bundle.getString("provider")!!

                if (!TextUtils.isEmpty(firstName)) {
                    etFirstName.setText(firstName)
                }
                if (!TextUtils.isEmpty(lastName)) {
                    etLastName.setText(lastName)
                }
                if (!TextUtils.isEmpty(email)) {
                    etEmail.setText(email)
                    registerViewModel.checkEmail(etEmail.text.toString(), userId, true)
                }
                // A bundle means the account details came from a provider, so the password fields
                // are hidden.
                llPassword.visibility = View.GONE
                relativePwdDivider.visibility = View.GONE
            }
        }
    }

    private val locationServiceConnection = object : ServiceConnection {

        // Only isBound is cleared here; locationService keeps its last reference.
        override fun onServiceDisconnected(component: ComponentName) {
            isBound = false
        }

        // The binder is cast to LocationService.ServiceBinder, so this connection only works with
        // LocationService.
        override fun onServiceConnected(component: ComponentName, iBinder: IBinder) {

            val service = iBinder as LocationService.ServiceBinder
            locationService = service.service
            isBound = true
            // The GPS state is checked before the callback is registered.
            checkGPSState()

            // Register callback for the location update.
            locationService.registerCallback(this@RegisterActivity)
        }
    }
    private var isBound = false
    /**
     * This stays uninitialized until onServiceConnected runs, so reading it earlier throws.
     */
    internal lateinit var locationService: LocationService
    internal var isMpinRequired = 0
    internal var contactHelpNumber = ""
    private var merchantTitle = ArrayList<CommonData>()
}
