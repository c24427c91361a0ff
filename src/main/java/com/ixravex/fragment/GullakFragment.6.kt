package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.io.File
import javax.inject.Inject
import kotlin.text.contains
import kotlin.text.split

class GullakFragment : BaseFragment<FragmentGullakBinding>(), OnItemClick,GullakView,TransactionStatusClickListener,OnInteractionWithFragment {

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var gullakViewModel: GullakViewModel
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var isBackPresssPopupCalled=false
    private var isTextChanged=false
    private var isDataValis=true
    private var slug=""
    private var arrPaymentMode = ArrayList<PaymentMode>()

    override fun onDeleteData() {
        object : CustomAlertDialog(activity!!,
            Utils.getMsg("msg_ask_to_delete"), getString(R.string.yes), getString(R.string.no)) {

            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // The current user is stamped on the entry before it is deleted.
                    gullak.user_id = sessionManager.userId
                    gullakViewModel.deleteGullak(slug, gullak, sessionManager.selectedBranch, gullak.amount,sessionManager.userId,gullak.receipt_date)
                }
            }
        }.show()
    }

    /**
     * Called after a save or delete. The three flags are reset first, so a later back press does
     * not ask to save again.
     */
    override fun onGullakSuccess(merchantId: Int, cashBalance: String, gullak: Gullak, date: String, fromAddEdit: Boolean, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        isTextChanged=false
        isBackPresssPopupCalled=false
        isDataValis=true
        if(activity!=null) {
            if (merchantId > 0) {
                // Drafts never change the stored cash balance. Only a saved entry for a real
                // merchant does.
                if (gullak.status_slug != "draft")
                    gullakViewModel.updateCashBalance(sessionManager.userId,merchantId, cashBalance)
                // The entry is copied to the local store only in cashbook mode 1 and only while
                // online.
                if(sessionManager.getCBMode()==1&&isInternetAvailable()){
                    gullakViewModel.insertDataInGullak(gullak,date,fromAddEdit,currentTime,subMenuId,branch,paymentModeSlug,userId,oldDate,oldTransactionSlug,oldAmount,isDelete)
                }
            }
            // This callback can arrive off the main thread, so the view work and the back press
            // are posted to the UI thread.
            activity!!.runOnUiThread(Runnable {
                Constants.FROM_DAY_CASHBOOK = true
                // In cashbook mode 0 the balance is worked out again from the stored entries for
                // this merchant and date.
                if (sessionManager.getCBMode()==0) {
                    gullakViewModel.getGullakDataToUpdateBalance(sessionManager.userId, gullak.filter_merchant_id, gullak.currentDate, gullak.autoSwipe1)
                }
                    // When offline the screen refreshes its host and closes here. When online this
                    // callback does neither.
                    if(!isInternetAvailable()) {
                        refreshAfterSave()
                        activity!!.onBackPressed()
                    }
            })
        }
    }

    fun isBackPresssPopupCalled(): Boolean {
        return isBackPresssPopupCalled
    }

    fun setBackPresssPopupCalled(isBackPresssPopupCalled: Boolean) {
        this.isBackPresssPopupCalled = isBackPresssPopupCalled
    }

    fun isDataValis(): Boolean {
        return isDataValis
    }

    fun setDataValis(isDataValis: Boolean) {
        this.isDataValis = isDataValis
    }
    /**
     * Returns true only while unsaved changes are pending and the dialog is shown, so the caller
     * keeps the screen open.
     */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled=true
        if(isTextChanged&&activity!!.findViewById<CustomTextView>(R.id.ivSave).visibility==View.VISIBLE){
            object :CustomAlertDialog(activity!!,getString(R.string.do_you_want_to_save),getString(R.string.yes),getString(R.string.no)){

                override fun onBtnClick(id: Int) {
                    // Back is pressed again only after the user declines to save. Choosing to save
                    // leaves closing to the save callbacks.
                    var isCanclicked=false
                    if(id==findViewById<CustomTextView>(R.id.btnPos).id) {
                        onSaveData()
                    }else{
                        setTextChanged(false)
                        isCanclicked=true
                    }
                    if(!isTextChanged()&&isCanclicked)
                        activity!!.onBackPressed()

                }

            }.show()
            return isTextChanged
        }
        return false
    }
    /**
     * Invalid data only counts during the back-press flow. Keeping isTextChanged true makes the
     * save prompt appear on the next back press.
     */
    override fun onNoValidData() {
        if(isBackPresssPopupCalled) {
            isDataValis = false
            isTextChanged=true
        }
    }
    /**
     * Only DayCloseActivity gets the entry date to refresh. Any host other than the first three is
     * cast to TransactionAllActivity.
     */
    private fun refreshAfterSave() {
        if(activity is FormListActivity)
        (activity as FormListActivity).onRefreshData.onRefreshData("")
        else if(activity is CashbookListActivity)
            (activity as CashbookListActivity).onRefreshData.onRefreshData("")
        else if(activity is DayCloseActivity)
            (activity as DayCloseActivity).onRefreshData.onRefreshData(gullak.currentDate)
        else
            (activity as TransactionAllActivity).onRefreshData.onRefreshData("")
    }

    override fun onSuccessUpdate() {
        activity!!.runOnUiThread {
            refreshAfterSave()
            activity!!.onBackPressed()
        }
    }
    private lateinit var layoutView: View
    override fun onGetImageFile(file: File) {
        docFile=file
        invoiceFile=file.absolutePath
        layoutView.findViewById<ImageView>(R.id.ivRemove).visibility=View.VISIBLE
        // contains with ignoreCase false is case-sensitive: a path containing "jpeg" gets the
        // paper icon, and every other path gets the PDF icon.
        when {
            docFile!!.absolutePath.contains("jpeg", false) ->
                GlideApp.with(activity!!).load(R.drawable.ic_paper).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            else -> GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        }
        if(docFile!!.absolutePath.contains(".pdf",false)){
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility=View.GONE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility=View.VISIBLE
            // Show only the file name, the last segment of the path
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                file.absolutePath.split("/")[file.absolutePath.split("/").size-1]
            layoutView.findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)
        }else{
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility=View.GONE
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility=View.VISIBLE
        }

    }
    private var isNetBalance=0
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        this.isNetBalance=isNetBalance
        Log.i("onIsSubscribeForMenu",""+this.isNetBalance)
    }
    private var isPaymentModeSingle=false
    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        // With exactly one payment mode it is picked automatically and the picker icon is hidden.
        // This path does not store the list.
        if(arrPaymentMode.size==1){
            paymentModeId =arrPaymentMode[0].payment_mode_id
            paymentModeName =arrPaymentMode[0].name
            paymentModeSlug =arrPaymentMode[0].payment_modes_slug
            isPaymentModeSingle=true
            activity!!.runOnUiThread {
                (view!!.findViewById<CustomEditText>(R.id.etPaymentMode)).setText(if(!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility=View.GONE
            }
        }else{
            activity!!.runOnUiThread {view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility=View.VISIBLE}
        }
    }
    private var paymentModeId=0
    private var paymentModeName=""
    private var paymentModeSlug=""
    private var gullak = Gullak()
    private var invoiceFile=""

    private var docFile: File?= null
    private fun setPaymentMode(paymentMode: ArrayList<PaymentMode>){
        if(paymentMode.size==1){
            paymentModeId =paymentMode[0].payment_mode_id
            paymentModeName =paymentMode[0].payment_modes_name
            paymentModeSlug =paymentMode[0].payment_modes_slug
            isPaymentModeSingle=true
            activity!!.runOnUiThread {
                (view!!.findViewById<CustomEditText>(R.id.etPaymentMode)).setText(if(!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility=View.GONE
                // The adapter may not be created yet when the modes arrive.
                if(::transactionStatusAdapter.isInitialized)
                    transactionStatusAdapter.notifyDataSetChanged()
            }
        }else{
            // With zero or several modes the list is replaced on the UI thread and any earlier
            // choice is cleared.
            activity!!.runOnUiThread {
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentMode);
                clearPaymentMode()
            }
        }
    }

}
