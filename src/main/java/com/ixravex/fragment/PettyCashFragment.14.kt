package com.ixravex.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.io.File
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener {


    private var docFile: File? = null
    private var isEditPettyCashItem = false
    private lateinit var layoutView: View

    /**
     * Not injected, so it must be assigned before onResume runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pettyCashViewModel: PettyCashViewModel
    @Inject
    lateinit var sessionManager: SessionManager

    private fun getScanData() {

        // arguments!! throws if the fragment was created without an arguments bundle; a missing
        // key and an empty value both fall through to the same blank placeholder.
        val scanImage = arguments!!.containsKey(Constants.SCAN_PATH)
        if (scanImage) {
            if (!TextUtils.isEmpty(arguments!!.getString(Constants.SCAN_PATH))) {
                Log.i("SCAN_PATH", "SCAN_PATH")
                var path = arguments!!.getString(Constants.SCAN_PATH)
                var fileName = arguments!!.getString(Constants.SCAN_PATH)
                // The casts below require the host to be FormListActivity; any other host throws
                // ClassCastException.
                docFile = File(fileName)
                (activity as FormListActivity).setVisibilityOfAdd(false)
                (activity as FormListActivity).setVisibilityOfSave(true)
                (activity as FormListActivity).setVisibilityOfFilter(false)

                // Fires the add-item click handler before the document views below are filled in.
                layoutView.findViewById<CustomTextView>(R.id.tvAddItem).performClick()
                // The icon depends only on the substring "jpeg"; any other path, including other
                // image types, gets the PDF icon.
                if (path!!.contains("jpeg")) {
                    GlideApp.with(activity!!).load(R.drawable.ic_paper).into(layoutView.findViewById(R.id.ivDocumentRef))
                } else {
                    GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.findViewById(R.id.ivDocumentRef))
                }
                if (TextUtils.isEmpty(path) || path.contains("pdf")) {
                    view!!.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
                    // Takes the sixth element after splitting on "/", e.g. "/a/b/c/d/scan.pdf"
                    // splits to ["", "a", "b", "c", "d", "scan.pdf"], so index 5 gives "scan.pdf".
                    // The leading slash counts as the empty first element.
                    fileName = path.split("/")[5]
                    view!!.findViewById<CustomTextView>(R.id.tvDocumentPdf).text = fileName
                    view!!.findViewById<ImageView>(R.id.ivUpload)
                            .setImageResource(R.drawable.upload)
                } else {
                    view!!.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                    view!!.findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                    // The path is turned into a private URL using the session. overrideOf(700,
                    // 500) decodes the image at 700x500 pixels.
                    val privateS3url = Utils.getPrivateUrlFromAWS(sessionManager, path)
                    GlideApp.with(activity!!).load(privateS3url).apply(RequestOptions.overrideOf(700, 500)).into(layoutView.findViewById(R.id.ivUpload))
                }
            } else {
                Log.i("SCAN_PATH", "SCAN_PATH_ELE")
                var path = ""
                // Loading an empty path makes the request fail, so the upload drawable set by
                // errorOf is what shows.
                GlideApp.with(activity!!).load(path).apply(RequestOptions.overrideOf(700, 500)).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById(R.id.ivUpload))
            }
        } else {
            Log.i("SCAN_PATH", "SCAN_PATH_ELE")
            var path = ""
            GlideApp.with(activity!!).load(path).apply(RequestOptions.overrideOf(700, 500)).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById(R.id.ivUpload))
        }
    }

    /**
     * A change in any of these five fields marks the item as edited. Nothing here sets the flag
     * back to false.
     */
    private fun addTextWatcherOfPettyCashItem() {
        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged also fires for programmatic setText, so filling these fields in
                // code also marks the item edited.
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etItem).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etBillno).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etAmount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
    }

    /**
     * Runs on every return to the fragment, so the host-specific views are hidden again each time.
     */
    override fun onResume() {
        super.onResume()
        pettyCashViewModel.setPastDayViewLimits()
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }
    }

}
