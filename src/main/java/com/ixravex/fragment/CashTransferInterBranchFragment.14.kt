package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import javax.inject.Inject

/**
 * Inter-branch cash transfer form; shows a scanned or stored document and can lock its fields for
 * review.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment,TransactionStatusClickListener {

    private lateinit var layoutView: View

    @Inject
    lateinit var sessionManager: SessionManager
    private var gullak = Gullak()
    /**
     * Set only when the arguments carry a non-empty SCAN_PATH; otherwise stays null.
     */
    private var docFile : File? = null

    // Locks the form fields; the remark stays editable for checkers.
    private fun makeFieldDisable() {
        setClickFalse(requireView().findViewById(R.id.etRahebar), requireView().findViewById(R.id.ivAddRahebar))
        setClickFalse(requireView().findViewById(R.id.etAmount), requireView().findViewById(R.id.ivAddRahebar))
        setClickFalse(requireView().findViewById(R.id.etDatePayment), requireView().findViewById(R.id.ivAddRahebar))
        setClickFalse(requireView().findViewById(R.id.etDrAccountHead), requireView().findViewById(R.id.ivDrAccountHead))
        setClickFalse(requireView().findViewById(R.id.etCrAccountHead), requireView().findViewById(R.id.ivCrAccountHead))
        setClickFalse(requireView().findViewById(R.id.etSenderBranch), requireView().findViewById(R.id.ivAddSenderSubBranch))
        setClickFalse(requireView().findViewById(R.id.etReceiverBranch), requireView().findViewById(R.id.ivAddReceiverSubBranch))
        setClickFalse(requireView().findViewById(R.id.etReceiverBranch), requireView().findViewById(R.id.ivUpload))

        // Any non-zero isChecker leaves the remark editable.
        if(sessionManager.isChecker == 0)
        {
            setClickFalse(requireView().findViewById(R.id.etRemark), requireView().findViewById(R.id.ivUpload))
        }

        setClickFalse(requireView().findViewById(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))
        setClickFalse(requireView().findViewById(R.id.etMakerRemarkIB), requireView().findViewById(R.id.ivUpload))
        setClickFalse(requireView().findViewById(R.id.etReceiverRahebar), requireView().findViewById(R.id.ivUpload))
        setClickFalse(requireView().findViewById(R.id.etReceiverRahebar), requireView().findViewById(R.id.ivUpload))
        setClickFalse(requireView().findViewById(R.id.etReceiverMerchant), requireView().findViewById(R.id.ivAddReceiverMerchant))
        setClickFalse(requireView().findViewById(R.id.etSelectMerchant), requireView().findViewById(R.id.ivSenderMerchant))
        setClickFalse(requireView().findViewById(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))

        requireView().findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAddRahebar).visibility = View.GONE
        // Reads ivUpload after the calls above; the remove icon shows only while the upload image
        // is still clickable.
        if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable) {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
        }
    }

    // Shows the scanned document passed in the arguments, or a placeholder when there is no invoice file.
    private fun getScanData() {
        // A missing or empty SCAN_PATH falls through to the stored invoice branch; null arguments
        // throw here.
        if (arguments!!.containsKey(Constants.SCAN_PATH) && !TextUtils.isEmpty(arguments!!.getString(Constants.SCAN_PATH))) {

            val docUrl = arguments!!.getString(Constants.SCAN_PATH)!!
            docFile = File(arguments!!.getString(Constants.SCAN_PATH))

            (activity as FormListActivity).setVisibilityOfAdd(false)
            (activity as FormListActivity).setVisibilityOfSave(true)
            (activity as FormListActivity).setVisibilityOfFilter(false)

            // Only a path containing "jpeg" gets the paper icon; every other path gets the PDF
            // icon.
            if (docUrl.contains("jpeg")) {
                GlideApp.with(activity!!)
                    .load(R.drawable.ic_paper)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            }
            else{
                GlideApp.with(activity!!)
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            }


            // Anything whose path contains "pdf" anywhere is treated as a PDF and shown by name
            // instead of a preview.
            if (!TextUtils.isEmpty(docUrl) && !docUrl.contains("pdf")) {

                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE

                // The path is turned into a private URL before loading; the image is decoded at
                // 700 x 500 px.
                val url = Utils.getPrivateUrlFromAWS(sessionManager, docUrl)
                GlideApp.with(activity!!)
                    .load(url)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))

            }else  {
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
                // The label is the sixth "/"-separated piece, so docUrl needs at least five
                // slashes.
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text = docUrl.split("/")[5]
                requireView().findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)

            }


        } else {
            // A non-empty stored invoice leaves ivUpload as it is; an empty one loads "" so Glide
            // falls back to the upload drawable.
            if (TextUtils.isEmpty(gullak.invoice_file)) {
                GlideApp.with(activity!!).load("")
                    .apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
            }
        }
    }

}
