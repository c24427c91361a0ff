package com.ixravex.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashDepositBankViewModel
import java.io.File
import javax.inject.Inject

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick,OnInteractionWithFragment,TransactionStatusClickListener {

    lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private lateinit var layoutView: View

    private var docFile: File? = null

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Locks each field together with its picker icon. The upload icon is passed twice, and the
     * bank account row is disabled as a layout.
     */
    private fun makeFieldDisable() {
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etAmountCDB) as EditText,
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDateBank) as EditText,
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )

        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etBankAccount) as EditText,
            requireView().findViewById<ImageView>(R.id.ivAddBankAccount)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead) as EditText,
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead) as EditText,
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode) as EditText,
            requireView().findViewById<ImageView>(R.id.ivPaymentMode)
        )
        setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llBankAccount))

        // This must run after the disable calls above, so the remove icon reflects whether the
        // upload view is still clickable.
        if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable) {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
        }
    }


    /*
    * get scanned data if already taken while adding transaction data
    * */
    @SuppressLint("CheckResult")
    private fun getScanData() {
        // Throws if the fragment was created without an arguments bundle.
        if(arguments!!.containsKey(Constants.SCAN_PATH)){
            if (!TextUtils.isEmpty(arguments!!.getString(Constants.SCAN_PATH))) {
                val string = arguments!!.getString(Constants.SCAN_PATH)
                // Only wraps the path. Whether the file exists is not checked.
                docFile = File(arguments!!.getString(Constants.SCAN_PATH)!!)
                (activity as FormListActivity).setVisibilityOfAdd(false)
                (activity as FormListActivity).setVisibilityOfSave(true)
                (activity as FormListActivity).setVisibilityOfFilter(false)

                val urlType = string!! as CharSequence
                // The icon only checks for "jpeg", while the preview branch below only checks for
                // "pdf".
                if (urlType.contains("jpeg")) {
                    GlideApp.with(activity!!)
                        .load(R.drawable.ic_paper).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
                } else {
                    GlideApp.with(activity!!)
                        .load(R.drawable.ic_pdf).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
                }

                // Any path without "pdf" is treated as an image and previewed at 700x500 through
                // the private URL built from the session.
                if(!TextUtils.isEmpty(urlType) && !urlType.contains("pdf")){
                    requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                    val imagePath = Utils.getPrivateUrlFromAWS(sessionManager, string)
                    GlideApp.with(activity!!)
                        .load(imagePath)
                        .apply(RequestOptions.overrideOf(700, 500))
                        .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
                }else{
                    requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE

                    // Shows the sixth "/"-separated segment as the file name, e.g.
                    // "a/b/c/d/e/x.pdf" gives "x.pdf". A path with fewer than six segments throws
                    // here.
                    requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text = urlType.split("/")[5]

                    requireView().findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)
                }
            } else {
                // Loading an empty string fails on purpose, so the upload placeholder is shown
                // through errorOf.
                GlideApp.with(activity!!)
                    .load("").apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById<ImageView>(R.id.ivUpload))
            }
        }else{
            GlideApp.with(activity!!)
                .load("").apply(RequestOptions.overrideOf(700, 500))
                .apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById<ImageView>(R.id.ivUpload))
        }
    }

    override fun onResume() {
        super.onResume()
        (cashDepositBankViewModel as CashDepositBankViewModel).setPastDayViewLimits()

        if(activity is CashbookListActivity){
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }

        if(activity is DayCloseActivity){
            (activity as DayCloseActivity).hideDayBook()
        }

    }
}
