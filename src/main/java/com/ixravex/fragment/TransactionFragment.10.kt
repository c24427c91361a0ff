package com.ixravex.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixravex.R
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.model.PermissionRole
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import javax.inject.Inject

class TransactionFragment : BaseFragment<FragmentMytxBinding>(), TransactionAllView, OnFormListItemClick,
    OnFilterClick, OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnRefreshData,
    OnImageItemClick {

    companion object {

        /**
         * The bundle keys "transaction_code", "TRANSACTION_STATUS_NAME" and "FROM_HOME" must match
         * the keys used when these arguments are read back.
         */
        fun getInstance(transactionId: Int, transactionName: String, fromHome: Boolean): TransactionFragment {
            val transactionDetailFragment = TransactionFragment()
            val bundle = Bundle()
            bundle.putInt("transaction_code", transactionId)
            bundle.putString("TRANSACTION_STATUS_NAME", transactionName)
            bundle.putBoolean("FROM_HOME", fromHome)
            transactionDetailFragment.arguments = bundle
            return transactionDetailFragment
        }

    }

    private var fromHome: Boolean = false
    private lateinit var layoutView: View

    @Inject
    lateinit var sessionManager: SessionManager
    private val arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mytx
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNextPageLoad() {
    }

    // PDFs open in a viewer; anything else is shown as an image in a dialog
    override fun onImageItemClick(position: Int, name: String) {
        // The match is case-sensitive and anywhere in the name, so "a.pdf.jpg" opens as a PDF
        // while "A.PDF" is shown as an image.
        if (name.contains(".pdf")) {
            Utils.openPDF(activity!!, name)
        } else {
            showInvoiceImageFileView(name)
        }
    }

    /**
     * Any exception here, including a null activity, is printed and swallowed, so no dialog
     * appears.
     */
    private fun showInvoiceImageFileView(invoiceFileName: String) {

        try {
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            // Window features must be requested before setContentView, so this call has to stay
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)
            val imgProfile = dialog.findViewById<ImageView>(R.id.imgProfileDialog)
            val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

            val imageUri = Utils.getPrivateUrlFromAWS(sessionManager,invoiceFileName)
            // The spinner lives in the fragment's own layout, not in the dialog, and stays visible
            // until one of the Glide callbacks below runs.
            layoutView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE

            GlideApp.with(activity!!)
                    .load(imageUri)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still put the drawable into imgProfile; true
                        // would leave the view empty.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            layoutView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            return false
                        }

                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            layoutView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            return false
                        }

                    })
                    .into(imgProfile)

            dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)
            // Skips showing a window for an activity that is already finishing; the dialog is then
            // built but never shown.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
            // The isShowing check makes the close tap a no-op when the dialog was never shown.
            imgClose.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the counts are zeroed; the entries stay in the list, and an empty list is left as is.
     */
    fun clearArrViewTransactionStatusCount() {
        for (index in 0 until arrViewTransactionStatus.size) {
            arrViewTransactionStatus[index].count = 0
        }
    }

    override fun onGetImageFile(file: File) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onItemClickAccountHead(accountHeadCode: Int, headType: Int, name: String) {
    }

    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
    }

    override fun onItemClick(position: Int) {
    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    override fun onQuickCheck(cashBook: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {
    }

    override fun onRegisterTypeClick(position: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {
    }

    override fun onCashBookItemClick(cashBook: CashBook, gullak: Gullak, permissionRole: PermissionRole) {
    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String, clarificationDate: String, userName: String) {
    }

    override fun onDeleteData() {
    }

    override fun onSaveData() {

    }
}
