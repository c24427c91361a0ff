package com.ixravex.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives the home screen's merchant load and reports every outcome through homeView, which must be
 * assigned before either load is called.
 */
class HomeViewModel(private val networkService: NetworkService) : BaseViewModel() {
    private val mutableData = MutableLiveData<Int>()

    lateinit var homeView: HomeView

    /**
     * Holds only the most recent launch; each call overwrites it.
     */
    var job: Job? = null
    /**
     * Offset passed to getNInsertTransaction; a fresh load always restarts it at 0.
     */
    private var start:Int = 0

    // Loads merchant data from the server; on an exception the view decides whether to fall back to the local database.
    fun getMerchantNew(
        selectedBranchSession:Branch,userId: Int,parentMerchantId:Int,enterpriseId: Int,
        isSubscribe:Int, is_hide_show_dashboard:Int, fiscalYear:String,
        isChecker:Int, user_status:Int, branchAuthorize:Int, default_enin_icon:String
    ) {
        // Runs on Main so homeView callbacks happen on the UI thread. GlobalScope is not tied to
        // this ViewModel, so the work keeps running unless job is cancelled.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    if (response.menu.size > 0) {
                        updateMenu(userId,response.menu)
                    }
                    if (response.data.size > 0) {
                        start=0
                        getNInsertTransaction(parentMerchantId,userId,start)
                    }
                    else{
                        setIsLoading(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe(),
                            response.is_hide_show_dashboard(),
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode(), response.is_show_voucher_type(),
                            response.tag_limit,response.data.getOrNull(0)?.s3_slug ?: "",response.data.getOrNull(0)?.s3_key ?: "",response.data.getOrNull(0)?.s3_secret ?: "",response.data.getOrNull(0)?.trust_code ?: ""
                        )
                    }
                }
                else {
                    // Error 201 goes to onFailed instead of onMerchantFailed, and the loading flag
                    // is not cleared here.
                    if(response.error==201){
                        homeView.onFailed(response.message, response.error)
                    }
                    else{
                        setIsLoading(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe(),
                            response.is_hide_show_dashboard(),
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode(), response.is_show_voucher_type(),
                            response.tag_limit,response.data[0].s3_slug,response.data[0].s3_key,response.data[0].s3_secret,response.data[0].trust_code
                        )
                    }
                }
            } catch (e: Throwable) {

                // A positive result from the view means fall back to the local database; anything
                // else just stops loading.
                val msg = homeView.onHandleException(e)
                if(msg>0)
                    // This variant has no range or stored settings to pass on, so zeros and empty
                    // strings fill those arguments.
                    getMerchantFromDB(
                        selectedBranchSession,
                        userId,
                        parentMerchantId,
                        isSubscribe,
                        is_hide_show_dashboard,
                        fiscalYear,
                        isChecker,
                        user_status,
                        branchAuthorize,
                        default_enin_icon,0,0,0,0,0,"","","",""
                    )
                else
                    setIsLoading(false)
            }
        }
    }

    // Loads merchant data from the server and stores the head-office branch; on an exception the view decides whether to fall back to the local database.
    fun getMerchant(
        selectedBranchSession:Branch,userId: Int,parentMerchantId:Int,enterpriseId:Int,
        isSubscribe:Int,is_hide_show_dashboard:Int,fiscalYear:String,
        isChecker:Int,user_status:Int,branchAuthorize:Int,
        default_enin_icon:String, is_update_push_noti_recode:Int, isShowVoucher:Int, tagLimit:Int,
        s3Slug:String, s3Key:String, s3Secret:String, trustCode:String
    ) {
        // Progress starts at 10 and moves up as the load goes on. A non-201 failure jumps it to
        // 100.
        setIsLoading(true)
        // postValue is used, so several values posted before the main thread runs may reach
        // observers as only the last one.
        mutableData.postValue(10)
        // Set only once a successful response arrives. If the request throws first, the database
        // fallback gets 0 for both.
        var fromRange:Int=0
        var toRange:Int=0
        setIsLoadingProgressbar(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    if (response.menu.size > 0) {
                        updateMenu(userId,response.menu)
                        insertMenu(userId,response.menu)
                    }
                    fromRange=response.branch_id_range_from
                    toRange=response.branch_id_range_to
                    // Stored on every successful response, even when data is empty.
                    PiggycoinApplication.appComponent().sessionManager().setIsHoOwner(response.is_ho_owner())
                    if (response.data.size > 0) {
                        // The admin role id is saved on every path except the success path without
                        // data and error 201.
                        PiggycoinApplication.appComponent().sessionManager().setAdminRoleId(response.admin_role_id)
                        PiggycoinApplication.appComponent().sessionManager().setIsApo(response.data[0].is_apo())

                        // Extra progress steps are posted only for a checker.
                        if (isChecker == 1) {
                            // These three posts come back to back, so observers may see only 40,
                            // not each step.
                            getMutableData().postValue(20)
                            getMutableData().postValue(30)
                            getMutableData().postValue(40)
                        }
                        // The head-office branch is built from the first data entry only.
                        addBranchMerchantInDB(Utils.setHOData(response.data[0],userId)
                            ,selectedBranchSession,response.enterprise_id
                            ,response.is_subscribe(),response.is_hide_show_dashboard(),response.checker,
                            response.user_status,response.branch_authorise,response.default_enin_icon,userId, response.is_update_push_noti_recode(), response.is_show_voucher_type(), response.tag_limit)
                        start=0
                    }
                    else{
                        PiggycoinApplication.appComponent().sessionManager().setAdminRoleId(response.admin_role_id)
                        setIsLoading(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe(),
                            response.is_hide_show_dashboard(),
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode(), response.is_show_voucher_type(),
                            response.tag_limit,response.data.getOrNull(0)?.s3_slug ?: "",response.data.getOrNull(0)?.s3_key ?: "",response.data.getOrNull(0)?.s3_secret ?: "",response.data.getOrNull(0)?.trust_code ?: ""
                        )
                    }
                }
                else {
                    if(response.error==201){
                        // Only the progress bar is cleared here; the loading flag stays set.
                        setIsLoadingProgressbar(false)
                        homeView.onFailed(response.message, response.error)
                    }
                    else{
                        // On a non-201 failure the menu is still updated from the response,
                        // without inserting it.
                        updateMenu(userId,response.menu)
                        PiggycoinApplication.appComponent().sessionManager().setAdminRoleId(response.admin_role_id)
                        getMutableData().postValue(100)
                        setIsLoading(false)
                        setIsLoadingProgressbar(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe(),
                            response.is_hide_show_dashboard(),
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode(), response.is_show_voucher_type(),
                            response.tag_limit,response.data[0].s3_slug,response.data[0].s3_key,response.data[0].s3_secret,response.data[0].trust_code
                        )
                    }
                }
            } catch (e: Throwable) {

                // The progress bar is cleared before the view handles the exception, whichever way
                // it decides.
                setIsLoadingProgressbar(false)
                val msg = homeView.onHandleException(e)
                if(msg>0)
                    getMerchantFromDB(
                        selectedBranchSession,
                        userId,
                        parentMerchantId,
                        isSubscribe,
                        is_hide_show_dashboard,
                        fiscalYear,
                        isChecker,
                        user_status,
                        branchAuthorize,
                        default_enin_icon, fromRange,toRange, is_update_push_noti_recode, isShowVoucher, tagLimit, s3Slug, s3Key, s3Secret, trustCode
                    )
                else
                    setIsLoading(false)
            }
        }
    }
}
