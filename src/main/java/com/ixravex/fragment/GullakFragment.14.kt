package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.io.File
import javax.inject.Inject

/**
 * Screen for one Gullak entry; its fields are locked or unlocked from permissionRole and the
 * entry's status_slug.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {
    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var gullakViewModel: GullakViewModel

    private var docFile: File? = null
    private var permissionRole: PermissionRole = PermissionRole()
    private lateinit var layoutView: View
    /**
     * Set when the credit head already holds a value, so enableDrCr leaves that head alone.
     */
    private var isCrSet:Boolean = false
    private var isDrSet:Boolean = false

    private var gullak: Gullak = Gullak()


    /**
     * Reopens only the account heads not yet set, and only with edit permission 1 on an entry
     * whose status_slug is not "approved".
     */
    private fun enableDrCr() {
        if(permissionRole.edit == 1 && "approved" != gullak.status_slug) {

            if (!isDrSet) {
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                    .visibility = View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                )
            }

            if (!isCrSet) {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                    .visibility = View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                )
            }

        }
    }




    private fun makeFieldDisable() {
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etAmount),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etReasonForReceipt),
            requireView().findViewById<ImageView>(R.id.ivReasonForReceipt)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDop),
            requireView().findViewById<ImageView>(R.id.ivAddDop)
        )

        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDate),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
        )


        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDate),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalseLinearLayout(
            requireView().findViewById<LinearLayout>(R.id.llReasonForReceipt)
        )
        setClickFalseRelativeLayout(
            requireView().findViewById<RelativeLayout>(R.id.rvDop)
        )
        // The remove icon follows ivUpload: it is shown only while ivUpload is still clickable
        // after the calls above.
        if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable)
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        else
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
    }



    /**
     * Runs only in a FormListActivity host, since the casts below fail in any other activity.
     */
    private fun getScanData() {
        if (requireArguments().containsKey(Constants.SCAN_PATH) &&
            !TextUtils.isEmpty(requireArguments().getString(Constants.SCAN_PATH))) {
            val pathOfImage: String ?= requireArguments().getString(Constants.SCAN_PATH)
            // The path is known non-empty here, so the non-null assertion holds.
            docFile = File(requireArguments().getString(Constants.SCAN_PATH)!!)
            (requireActivity() as FormListActivity).setVisibilityOfAdd(false)
            (requireActivity() as FormListActivity).setVisibilityOfSave(true)
            (requireActivity() as FormListActivity).setVisibilityOfFilter(false)


            // A "jpeg" substring anywhere in the path picks the paper icon; every other path gets
            // the PDF icon.
            if (pathOfImage!!.contains("jpeg")) {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_paper)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            } else {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            }

            // Any path containing "pdf" takes the file-name branch; other paths load a preview
            // through Utils.getPrivateUrlFromAWS.
            if (!(TextUtils.isEmpty(pathOfImage) || pathOfImage.contains("pdf"))) {
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                GlideApp.with(requireActivity())
                    .load(
                        Utils.getPrivateUrlFromAWS(
                            sessionManager,
                            pathOfImage
                        )
                    )
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))

            } else {
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.VISIBLE
                // Takes the sixth "/" segment, so the path needs at least five slashes. For
                // example, "/a/b/c/d/e.pdf" splits into "", "a", "b", "c", "d", "e.pdf" and shows
                // "e.pdf". Shorter paths throw.
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                    pathOfImage.split("/")[5]
                requireView().findViewById<ImageView>(R.id.ivUpload)
                    .setImageResource(R.drawable.upload)
            }
        } else if(TextUtils.isEmpty(gullak.invoice_file)) {
            GlideApp.with(requireActivity())
                .load("")
                .apply(RequestOptions.overrideOf(700, 500))
                .apply(RequestOptions.errorOf(R.drawable.upload))
                .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
        }
    }

    override fun onResume() {
        super.onResume()
        // The past-day limits are reapplied on every resume, not only on first creation.
        gullakViewModel.setPastDayViewLimits()
        // Only these two hosts have parts hidden; any other host is left unchanged.
        when (activity) {
            is CashbookListActivity -> (activity as CashbookListActivity).setVisibilityOfSummary(
                false
            )
            is DayCloseActivity -> (activity as DayCloseActivity).hideDayBook()
        }
    }

}
