package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import org.json.JSONArray
import org.json.JSONException
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private lateinit var layoutView: View

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    private var gullak = Gullak()

    private var dopName = ""
    private var arrPettyCashItem = ArrayList<PettyCashItem>()
    /**
     * A value of -1 means no item is open.
     */
    private var editItemPosition = -1

    private var branchName = ""

    /**
     * Holds the amount breakdown of the item currently open in the editor.
     */
    private var jsonArrayDopAmount: JSONArray = JSONArray()

    /**
     * Leaves exactly the clicked status selected. If no status has that id, every status ends up
     * deselected.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = name
        this.transactionStatusSlug = slug

        for (i in 0 until arrTransactionStatus.size) {
            run {
                arrTransactionStatus[i].isSelected = arrTransactionStatus[i].status_id == transactionStatusId
            }
        }

        transactionStatusAdapter.notifyDataSetChanged()

        // Only these two hosts remind the user to save, and only while their save control is
        // visible.
        if (activity is DayCloseActivity) {
            if ((activity as DayCloseActivity).findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        } else if (activity is CashbookListActivity) {
            if ((activity as CashbookListActivity).findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        }
    }

    /**
     * Opens an item read-only. The item editor replaces the list, inputs are disabled, and the
     * host's save, delete and add actions are hidden.
     */
    override fun onItemView(position: Int) {
        // This is a shared flag, so it stays set after this fragment until other code resets it.
        Constants.IS_VIEW = true
        editItemPosition = position

        val ivRemove = (layoutView.findViewById(R.id.ivRemove) as ImageView)
        ivRemove.visibility = View.GONE

        makeFieldDisableItems()

        // The host must be one of these four activities. Any other host reaches the last branch
        // and throws ClassCastException on the cast.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfSave(false)
            (activity as FormListActivity).setVisibilityOfDelete(false)
            (activity as FormListActivity).setVisibilityOfAdd(false)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
            (activity as CashbookListActivity).setVisibilityOfSave(false)
            (activity as CashbookListActivity).setVisibilityOfDelete(false)
            (activity as CashbookListActivity).setVisibilityOfAdd(false)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfSummary(false)
            (activity as DayCloseActivity).setVisibilityOfSave(false)
            (activity as DayCloseActivity).setVisibilityOfDelete(false)
            (activity as DayCloseActivity).setVisibilityOfAdd(false)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfSave(false)
            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
        }

        val llBillNo = layoutView.findViewById(R.id.llBillNo) as LinearLayout
        // The bill number and date rows appear only when dopName exactly equals "Cash Bill -
        // Paid"; any other value, including an empty one, hides them.
        llBillNo.visibility = if (dopName != "Cash Bill - Paid") View.GONE else View.VISIBLE

        val llBillDate = layoutView.findViewById(R.id.llBillDate) as LinearLayout
        llBillDate.visibility = if (dopName != "Cash Bill - Paid") View.GONE else View.VISIBLE

        // The position passed in indexes gullak's item list here, and arrPettyCashItem below.
        if (gullak.getPetty_cash_items().size > 0) {

            // The amount breakdown link appears only when the item's stored JSON is neither empty
            // nor the literal "[]". Unparseable JSON hides the link instead of failing the view.
            if (!TextUtils.isEmpty(gullak.getPetty_cash_items()[position].dop_amt_json_data) && gullak.getPetty_cash_items()[position].dop_amt_json_data != "[]") {
                try {
                    jsonArrayDopAmount =
                        JSONArray(gullak.getPetty_cash_items().get(position).dop_amt_json_data);
                    (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).visibility =
                        View.VISIBLE
                    (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).text =
                        resources.getString(R.string.view_more_amount)
                } catch (e: JSONException) {
                    (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).visibility =
                        View.GONE
                }
            } else {
                (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).visibility =
                    View.GONE
                // Cleared so a breakdown from a previously viewed item is not shown for this one.
                jsonArrayDopAmount = JSONArray()
            }

        }


        (layoutView.findViewById(R.id.llAddItem) as View).visibility = View.VISIBLE
        (layoutView.findViewById(R.id.llContent) as LinearLayout).visibility = View.GONE

        (layoutView.findViewById(R.id.etCrAccountHead) as CustomEditText).setText(
            arrPettyCashItem[position].cr_account_head_name.replace(
                "Branch", branchName
            )
        )
        (layoutView.findViewById(R.id.etDrAccountHead) as CustomEditText).setText(
            arrPettyCashItem[position].dr_account_head_name.replace(
                "Branch", branchName
            )
        )

        // An item without its own payment mode shows the payment mode entered on the parent form.
        if (!TextUtils.isEmpty(arrPettyCashItem[position].payment_mode_name)) {
            (layoutView.findViewById(R.id.etPaymentModeInItem) as CustomEditText).setText(
                arrPettyCashItem[position].payment_mode_name
            )
        } else {
            (layoutView.findViewById(R.id.etPaymentModeInItem) as CustomEditText).setText(
                (requireView().findViewById(R.id.etPaymentMode) as CustomEditText).text
            )
        }

        (layoutView.findViewById(R.id.etItem) as CustomEditText).setText(
            arrPettyCashItem[position].item_title.replace(
                "\"", ""
            )
        )
        (layoutView.findViewById(R.id.etBillno) as CustomEditText).setText(
            arrPettyCashItem[position].bill_no.replace(
                "\"", ""
            )
        )

        if (gullak.getId() == 0) {
            (layoutView.findViewById(R.id.etBillDate) as CustomEditText).setText(
                arrPettyCashItem[position]!!.bill_date.replace(
                    "\"", ""
                )
            )
        } else
            (layoutView.findViewById(R.id.etBillDate) as CustomEditText).setText(
                arrPettyCashItem[position]!!.bill_date.replace(
                    "\"", ""
                )
            )

        (layoutView.findViewById(R.id.etAmount) as CustomEditText).setText(
            String.format(
                "%.0f", arrPettyCashItem[position].amount.toFloat()
            )
        )

        // Any file name containing ".pdf" anywhere counts as a PDF. Everything else is loaded as
        // an image through a private URL, scaled to 700x500, and shows the upload drawable if
        // loading fails.
        if (!arrPettyCashItem[position].invoice_file.contains(".pdf")) {
            (requireView().findViewById(R.id.ivUpload) as ImageView).setVisibility(
                View.VISIBLE
            )
            val imageUri =
                Utils.getPrivateUrlFromAWS(sessionManager, arrPettyCashItem[position].invoice_file)
            GlideApp.with(this)
                .load(imageUri)
                .apply(RequestOptions.overrideOf(700, 500))
                .apply(RequestOptions.errorOf(R.drawable.upload))
                .into((layoutView.findViewById(R.id.ivUpload) as ImageView))
        } else {
            // PDFs get an icon and a "view PDF" label instead of a preview, and the image preview
            // is hidden.
            GlideApp.with(
                activity!!
            ).load(R.drawable.ic_pdf)
                .into((layoutView.findViewById(R.id.ivDocumentRef) as ImageView))
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE

            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                .setBackground(resources.getDrawable(R.drawable.bg_light_blue, null))
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                .setTextColor(ContextCompat.getColor(activity!!, android.R.color.white))
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                .setPadding(5, 5, 5, 5)

            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                if (!arrPettyCashItem[position].invoice_file.contains(
                        ".pdf"
                    )
                ) arrPettyCashItem[position].invoice_file else resources.getString(R.string.view_pdf)

            (requireView().findViewById(R.id.ivUpload) as ImageView).setVisibility(
                View.GONE
            )
        }

        (layoutView.findViewById(R.id.btnAdd) as CustomButton).text =
            getString(R.string.save_item)

        (requireView()
            .findViewById(R.id.nestedScroll) as NestedScrollView).post {
            (requireView()
                .findViewById(R.id.nestedScroll) as NestedScrollView).pageScroll(
                (requireView()
                    .findViewById(R.id.nestedScroll) as NestedScrollView).top
            )
        }
    }

}
