package com.ixravex.activity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.HomeViewModel
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,OnInteractionWithDoc,OnInteractionWithForms,
    OnMyAccountsClick,OnUserActiveInactive {
    var fromLogin:Boolean=false
    lateinit var homeViewModel: HomeViewModel
    var isDiffUser:Boolean=false
    private var isUserChange:Boolean=false
    @Inject
    lateinit var sessionManager: SessionManager
    private var fiscalYearName:String=""
    private var menuDataListForMyBook = ArrayList<MenuData>()


    override fun onResume() {
        super.onResume()
        Constants.ADD_FORMS=true
        getLastActivity()

        sessionManager.syncOpen=false
        // Re-set on every resume so these callbacks reach the instance currently in the
        // foreground.
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this);
        MybookActivity.setListenerOfInteractionWithFragmentDoc(this);
        UpdatedDataService.setListenerOfActiveInactive(this)
        registerUpdateBroadcastReceiver()
        registerUpdateBroadcastReceiverTransactionRole()
        // A null or empty path falls back to the plain color; a path that cannot be decoded gives
        // a null drawable and so no background.
        if (!TextUtils.isEmpty(sessionManager.backGroundImage)) {
            constraintHomeBg.background =
                Drawable.createFromPath(sessionManager.backGroundImage)
        } else {
            constraintHomeBg.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorLightestBlue
                )
            )
        }

        showCount()
        tvPoweredBy.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccentBlue
            )
        )

        Utils.showHidePoweredBy(sessionManager.isPoweredBy,tvPoweredBy)
        showHideWelcomeMsg(sessionManager.isShowWelcome)
        tvName.text=getString(R.string.welcome)+ " " + sessionManager.userName
        tvEmail.text= sessionManager.userEmail

        // Only a fresh login by a different user records the login time and, when online, fetches
        // the merchant and settings from the server; every other resume, and an offline login,
        // loads from the local database.
        if (fromLogin && isDiffUser) {

            val calendar = Calendar.getInstance()
            val time = calendar.time
            sessionManager.loginTime=time


            if (isInternetAvailable()) {
            homeViewModel.getMerchant(
            sessionManager.selectedBranch, sessionManager.userId,  sessionManager.selectedBranch.id,
            sessionManager.enterpriseId, sessionManager.isSubscribe,
                sessionManager.dashBoardHideShow, fiscalYearName,sessionManager.getIsChecker(),sessionManager.userStatus,
            sessionManager.branchAutorize,sessionManager.eninLogo,sessionManager.updatePush,sessionManager.voucherShowType,
            sessionManager.tagLimit,sessionManager.s3Slug,sessionManager.s3Key,sessionManager.s3Secret, sessionManager.trustCode)
            homeViewModel.getSettings()
            }else{
                // The database variant takes rangeFrom and rangeTo and no separate branch id,
                // unlike getMerchant.
                homeViewModel.getMerchantFromDB(
                    sessionManager.selectedBranch, sessionManager.userId,
                    sessionManager.enterpriseId, sessionManager.isSubscribe,
                    sessionManager.dashBoardHideShow, fiscalYearName,sessionManager.getIsChecker(),sessionManager.userStatus,
                    sessionManager.branchAutorize,sessionManager.eninLogo,sessionManager.rangeFrom,sessionManager.rangeTo,
                    sessionManager.updatePush,sessionManager.voucherShowType,sessionManager.tagLimit,sessionManager.s3Slug,sessionManager.s3Key,sessionManager.s3Secret, sessionManager.trustCode)

            }
        } else {
            homeViewModel.getMerchantFromDB(
                sessionManager.selectedBranch, sessionManager.userId,
                sessionManager.enterpriseId, sessionManager.isSubscribe,
                sessionManager.dashBoardHideShow, fiscalYearName,sessionManager.getIsChecker(),sessionManager.userStatus,
                sessionManager.branchAutorize,sessionManager.eninLogo,sessionManager.rangeFrom,sessionManager.rangeTo,
                sessionManager.updatePush,sessionManager.voucherShowType,sessionManager.tagLimit,sessionManager.s3Slug,sessionManager.s3Key,sessionManager.s3Secret, sessionManager.trustCode)

        }

        // Cleared before launching so the accounts screen opens once per change instead of on
        // every later resume, including the return from that screen.
        if(isUserChange) {
            isUserChange = false
            // Title of the accounts screen: name of menu entry 507, or the default label
            var isMyBook = ""
            // The first entry with id 507 wins; later duplicates are ignored.
            for (data in menuDataListForMyBook) {
                if (data.id == 507) {
                    isMyBook = data.master_menu
                    break
                }
            }
            // Covers an empty list, no entry 507, and an entry with a blank name alike.
            if(TextUtils.isEmpty(isMyBook))
                isMyBook=getString(R.string.my_account)
            MyAccountsActivity.startActivity(this,isMyBook,true)
            // Zero resources turn off the transition animation for this switch.
            overridePendingTransition(0,0)

        }
    }
}
