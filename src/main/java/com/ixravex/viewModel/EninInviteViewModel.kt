/*
 * Runs the invite screen: it checks the email, mobile and trust-code inputs, then calls the
 * network service on the main dispatcher and passes the result back to EninView. Both network
 * methods run only when the view reports internet. They set the BaseViewModel loading flag before
 * the request and clear it before reporting. A response with status true goes to a success
 * callback, any other response goes to onFailed, and a thrown error goes to onHandleException. The
 * methods share the single job field, which onDestroy cancels if it has been set.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.ixravex.R
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.EninView
import com.ixravex.utils.Utils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EninInviteViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView:BaseView) : BaseViewModel(networkService, dbHelper, baseView){


    /**
     * The cast fails with ClassCastException at construction if baseView does not implement
     * EninView.
     */
    private var eninView: EninView =baseView as EninView

    private lateinit var job: Job


    /**
     * This overload only hands control to the view, with no validation or request.
     */
    fun onInvite(){
        eninView.onInvite()
    }

    fun onInvite(email:String,mobile:String,panCardTrustCode:String,firebaseToken:String,imei:String,context: Context){

        // isValid shows its own message when it fails, so an invalid input ends here with nothing
        // launched.
        if(isValid(email,mobile,panCardTrustCode,context)){
            if(eninView.isInternetAvailable()) {
                setIsLoading(true)

                // Each request cancels and replaces job, so onDestroy cancels only the most
                // recently launched call.
                if (this::job.isInitialized) {
                    job.cancel()
                }
                job = GlobalScope.launch(Dispatchers.Main) {

                    try {
                        val response=networkService.requestToAddEnin(email, mobile, panCardTrustCode, imei, firebaseToken)

                        // Loading is cleared before either callback runs, and both run on the main
                        // thread because of Dispatchers.Main.
                        setIsLoading(false)
                        if (response.status) {
                            eninView.onInviteSuccess(response.message)
                        } else {
                            eninView.onFailed(response.message)
                        }
                    }catch (e:Throwable){
                        // Cancellation is rethrown so that a cancelled request neither clears
                        // loading nor reports an error to the view.
                        if (e is CancellationException) throw e
                        setIsLoading(false)
                        eninView.onHandleException(e,true)
                    }
                }
            }


        }
    }


    fun activeBranchOrAccount(){

        if(eninView.isInternetAvailable()) {
            setIsLoading(true)

            // Same flow as onInvite, but against requestToActiveAccount, and with no input to
            // validate.
            job = GlobalScope.launch(Dispatchers.Main) {

                try {
                    val response=networkService.requestToActiveAccount()

                    setIsLoading(false)
                    if (response.status) {
                        eninView.onActiveSuccess(response.message)
                    } else {
                        eninView.onFailed(response.message)
                    }
                }catch (e:Throwable){
                    if (e is CancellationException) throw e

                    setIsLoading(false)
                    eninView.onHandleException(e,true)
                }
            }
        }
    }

    fun isValid(email:String,mobile:String,panCardTrustCode:String,context:Context):Boolean{

        var msg=""
        if(TextUtils.isEmpty(email)){

            msg=if(!TextUtils.isEmpty(Utils.getMsg("msg_empty_email"))) Utils.getMsg("msg_empty_email") else context.resources.getString(R.string.msg_empty_email)

        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){

            msg=if(!TextUtils.isEmpty(Utils.getMsg("msg_invalid_email"))) Utils.getMsg("msg_invalid_email") else context.resources.getString(R.string.msg_invalid_email)
        }
        else if(TextUtils.isEmpty(mobile)){
            msg=if(!TextUtils.isEmpty(Utils.getMsg("msg_empty_mobile"))) Utils.getMsg("msg_empty_mobile") else context.resources.getString(R.string.msg_empty_mobile)

        }
        else if(mobile.length<10){

            msg=if(!TextUtils.isEmpty(Utils.getMsg("msg_invalid_phone"))) Utils.getMsg("msg_invalid_phone") else context.resources.getString(R.string.msg_invalid_phone)
        }
        else if(TextUtils.isEmpty(panCardTrustCode)){


            msg=if(!TextUtils.isEmpty(Utils.getMsg("msg_empty_trust_code_pan"))) Utils.getMsg("msg_empty_trust_code_pan") else context.resources.getString(R.string.msg_empty_trust_code_pan)

        }

        if(!TextUtils.isEmpty(msg)){

            eninView.showMsg(msg)
        }

        // Returns true only when no check set a message.
        return TextUtils.isEmpty(msg)
    }


    fun onDestroy(){

        // The guard avoids UninitializedPropertyAccessException when no request was ever launched.
        if (this::job.isInitialized) {
            job.cancel()
        }
    }
}
