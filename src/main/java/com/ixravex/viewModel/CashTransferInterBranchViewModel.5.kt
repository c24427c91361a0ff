package com.ixravex.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CashTransferInterBranchViewModel (val app: Application) : BaseViewModel(app) {
    private val mutableGullak = MutableLiveData<Gullak>()
    lateinit var dbHelper: DBHelper
    lateinit var gullakView: GullakView


    private lateinit var sdf : DateFormat
    var job: Job? =  null

    /**
     * postValue can be called off the main thread; if several values are posted before the main
     * thread runs, observers see only the last.
     */
    fun updateCashTransfer(gullak: Gullak) = mutableGullak.postValue(gullak)

    fun getTransactionStatus(transactionStatusId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(false)
            getTransactionStatusFromDB(transactionStatusId)
        }
    }

    private fun getTransactionStatusFromDB(transactionStatusId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast fails unless the DB layer returns an ArrayList; that exception lands in
                // the catch below and is reported through onHandleException.
                val list = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>
                for (status in list) {
                    // A status id of 0 marks only the first "draft" status as selected and stops
                    // there; with no draft status, nothing is selected.
                    if(status.status_slug == "draft" && transactionStatusId == 0){
                        status.selected = true
                        break
                    }
                    // A positive id clears selected on every status, and a negative id leaves all
                    // flags untouched.
                    if (transactionStatusId > 0)
                        status.selected = false
                }

                setIsLoading(false)
                gullakView.onGetTransactionStatus(list)
            }catch (t: Throwable){
                setIsLoading(false)
                gullakView.onHandleException(t, false)
            }
        }
    }

    private fun saveTransactionStatusInDB(transactionStatusId: Int, transactionStatusList: ArrayList<TransactionStatus>){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clearing first makes the given list replace the stored statuses entirely rather
                // than merge with them.
                dbHelper.deleteTransactionStatus()
                val size = transactionStatusList.size
                var i =0

                // i counts only inserts that return a non-empty result, so one failed insert means
                // no reload. An empty list never enters the loop and also never reloads.
                transactionStatusList.forEach { ts ->
                    if(dbHelper.insertTransactionStatus(ts).isNotEmpty())
                        i++

                    // Reload from the database once every status has been inserted
                    if(size==i)
                        getTransactionStatusFromDB(transactionStatusId)
                }
            }catch (t: Throwable){
                setIsLoading(false)
                gullakView.onHandleException(t, false)
            }
        }
    }

    fun addOrEditInterBranchIB(id: Int, userId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, subBranchName: String, receiverMerchantName: String, transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String, remark: String, total_amount: String, currentDate: Date, date_of_transfer: String, branch: Branch, docFile: File?, oldAmount: String, oldStatusId: Int, autoSwipe1: Int, autoSwipe2: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, currentTime: String, subMenuId: Int, oldCrHeadId : Int, oldCrHeadName : String, oldDrHeadId : Int, oldDrHeadName : String) {
        // When validation fails nothing happens: loading is not shown and nothing is written.
        if(isValid(id, rahebarId, total_amount, date_of_transfer, senderMerchantId, receiverMerchantId, docFile, remark, transactionStatusId, paymentModeId, drAccountHead, crAccountHead)){
            setIsLoading(true)
            addOrEditInterBranchIBInDB(id, userId, slug, senderMerchantId, receiverMerchantId, subBranchName, receiverMerchantName, transactionStatusId, transactionStatusName, rahebarId, rahebarName, remark, total_amount, currentDate, date_of_transfer, branch, docFile, oldAmount, oldStatusId, autoSwipe1, autoSwipe2, oldGullak, draftDb, isSubscribe, fiscalYear, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType, currentTime, subMenuId, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName)
        }
    }

    private fun addOrEditInterBranchIBInDB(id: Int, userId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, subBranchName: String, receiverMerchantName: String, transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String, remark: String, total_amount: String, currentDate: Date, date_of_transfer: String, branch: Branch, docFile: File?, oldAmount: String, oldStatusId: Int, autoSwipe1: Int, autoSwipe2: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, currentTime: String, subMenuId: Int, oldCrHeadId : Int, oldCrHeadName : String, oldDrHeadId : Int, oldDrHeadName : String) {

        // An id of 0 builds a new record; any other id edits one. An edit keeps state, city,
        // fiscal year, menu id and created_at from oldGullak. It also keeps the old invoice file
        // when no new file is given.
        if(id == 0)
            // docFile!! throws on a null file, so a new record needs a file. Status 10 sets both
            // flags after the date to 1, else 0. The offline flag is set when no connection is
            // available at build time.
            addInterBranchIBInDB(
                Gullak(0, userId, slug,  branch.id, "", subBranchName, 0, "", subBranchName, 0,total_amount, docFile!!.absolutePath,0, 0,"","", branch.state_id, branch.state, branch.city_id, branch.city, transactionStatusName, transactionStatusId, sdf.format(currentDate), currentDate,if(transactionStatusId==10)1 else 0,if (transactionStatusId==10) 1 else 0,"",receiverMerchantId, receiverMerchantName, "", senderMerchantId, subBranchName,"",0,"",rahebarId, rahebarName,0,"",date_of_transfer,"", remark,"",0,"","",0,"","", fiscalYear, "", arrayListOf(), !gullakView.isInternetAvailable(), autoSwipe1, autoSwipe2, paymentModeName, 0, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName, accountHeadId, 0, null, 0, null, null, null, null, false, 0, null, 0.0f, 0, null, null, null, null, 0, null, null, 0, null, null, null, null, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, null, null, null, null, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName),docFile, oldStatusId, draftDb, isSubscribe, branch.id, hoSubscribe, netBalance, currentTime, subMenuId)
        else
            editInterBranchIBInDB(
                Gullak(id, userId, slug,  branch.id, "", subBranchName, 0, "", subBranchName, 0,total_amount, if (docFile != null) docFile.absolutePath else oldGullak.invoice_file,0, 0,"","", oldGullak.state_id, oldGullak.state, oldGullak.city_id, oldGullak.city, transactionStatusName, transactionStatusId, sdf.format(currentDate), currentDate,if(transactionStatusId==10)1 else 0,if (transactionStatusId==10) 1 else 0,"",receiverMerchantId, receiverMerchantName, "", senderMerchantId, subBranchName,"",0,"",rahebarId, rahebarName,0,"",date_of_transfer,"", remark,"",0,"","",0,"","", oldGullak.fiscal_year, "", arrayListOf(), !gullakView.isInternetAvailable(), autoSwipe1, autoSwipe2, paymentModeName, oldGullak.menu_id, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName, accountHeadId),docFile, oldAmount, oldStatusId, draftDb, isSubscribe, branch.id, hoSubscribe, netBalance, oldGullak.created_at, oldGullak.menu_id)
    }

    private fun addOrEditInterBranchIBInLive(id: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, transactionStatusId: Int, rahebarId: Int, remark: String, total_amount: String, date_of_transfer: String, docFile: File?, isSubscribe: Int, draftDb: Boolean, gullak: Gullak, merchantId: Int, hoSubscribe: Int, netBalance: Int) {
        // The launched job runs on the main dispatcher and is held in job, replacing any earlier
        // reference.
        job = GlobalScope.launch(Dispatchers.Main, block = addOrEditInterBranchIBInLiveBlock(this, id, slug, senderMerchantId, transactionStatusId, receiverMerchantId, rahebarId, remark, total_amount, date_of_transfer, gullak, docFile, merchantId, isSubscribe, hoSubscribe, netBalance, draftDb))
    }

}
