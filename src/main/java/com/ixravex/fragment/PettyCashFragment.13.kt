package com.ixravex.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    /**
     * These are read by showHideDrCr to decide whether each side's head can still be changed.
     */
    private var isDrSet = false
    private var isCrSet = false

    private var ivDrAccountHeadAmt: ImageView? = null
    private var etDrAccountHeadAmt: EditText? = null
    private var ivCrAccountHeadAmt: ImageView? = null
    private var etCrAccountHeadAmt: EditText? = null

    /**
     * Starts as a default Gullak. Its id and status_slug decide, in makeFieldEnableItems, whether
     * the Dr/Cr pickers are re-evaluated.
     */
    private var gullak: Gullak = Gullak()
    private lateinit var layoutView: View

    /**
     * Locks the item-entry row (heads, item, amount, bill number and date) and hides the Dr/Cr
     * pickers and Add button. requireView() throws IllegalStateException outside the view's
     * lifetime, so call this only while the view exists.
     */
    private fun makeFieldDisableItems() {
        val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
        ivDrAccountHead.visibility = View.GONE

        val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
        ivCrAccountHead.visibility = View.GONE

        val etDrAccountHead = requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
        setClickFalse(etDrAccountHead, requireView().findViewById<ImageView>(R.id.ivDrAccountHead))

        val etCrAccountHead = requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
        setClickFalse(etCrAccountHead, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val etItem = requireView().findViewById<CustomEditText>(R.id.etItem)
        setClickFalse(etItem, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        // The amount field and upload icon come from layoutView, not requireView(). layoutView is
        // lateinit, so it must be assigned before this runs or the access throws
        // UninitializedPropertyAccessException.
        val aount = layoutView.findViewById<CustomEditText>(R.id.etAmount)
        setClickFalse(aount, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillno = requireView().findViewById<CustomEditText>(R.id.etBillno)
        setClickFalse(etBillno, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillDate = requireView().findViewById<CustomEditText>(R.id.etBillDate)
        setClickFalse(etBillDate, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val btnAdd = requireView().findViewById<CustomButton>(R.id.btnAdd)
        btnAdd.visibility = View.GONE
    }

    /**
     * Reverses makeFieldDisableItems, then lets showHideDrCr decide the Dr/Cr pickers on top of
     * that.
     */
    private fun makeFieldEnableItems() {
        val etDrAccountHead = requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
        setClickTrue(etDrAccountHead, requireView().findViewById<ImageView>(R.id.ivDrAccountHead))

        val etCrAccountHead = requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
        setClickTrue(etCrAccountHead, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val etItem = requireView().findViewById<CustomEditText>(R.id.etItem)
        setClickTrue(etItem, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val aount = layoutView.findViewById<CustomEditText>(R.id.etAmount)
        setClickTrue(aount, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillno = requireView().findViewById<CustomEditText>(R.id.etBillno)
        setClickTrue(etBillno, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillDate = requireView().findViewById<CustomEditText>(R.id.etBillDate)
        setClickTrue(etBillDate, layoutView.findViewById<ImageView>(R.id.ivUpload))

        /// set btnAdd visible
        val btnAdd = requireView().findViewById<CustomButton>(R.id.btnAdd)
        btnAdd.visibility = View.VISIBLE

        // The Dr/Cr pickers are re-evaluated when id is 0, or when id is positive and status_slug
        // is not "approved". For an approved entry, or a negative id, they stay as they were.
        if (gullak.id == 0) {
            showHideDrCr()
        } else if (gullak.id > 0) {
            if (gullak.status_slug != "approved") {
                showHideDrCr()
            }
        }
    }

    /**
     * A side already chosen (isDrSet/isCrSet) loses its picker icon and has its dropdown and
     * amount field disabled. The amount icons end up GONE in every branch.
     */
    private fun showHideDrCr() {
        if (isDrSet) {
            val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
            ivDrAccountHead.visibility = View.GONE

            val etDrDropDown = requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
            etDrDropDown?.isClickable = false
            etDrDropDown?.isEnabled = false

            // The amount views are nullable. While they are unset, the safe calls skip them and
            // only the head views change.
            ivDrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }

            etDrAccountHeadAmt?.isClickable = false
            etDrAccountHeadAmt?.isEnabled = false
        } else {
            val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
            ivDrAccountHead.visibility = View.VISIBLE

            ivDrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }

        }

        if (isCrSet) {
            val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
            ivCrAccountHead.visibility = View.GONE

            val etCrDropDown = requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
            etCrDropDown?.isClickable = false
            etCrDropDown?.isEnabled = false

            ivCrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }

            etCrAccountHeadAmt?.isClickable = false
            etCrAccountHeadAmt?.isEnabled = false
        } else {
            val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
            ivCrAccountHead.visibility = View.GONE

            ivCrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }
        }

    }

    /**
     * Locks the header fields (dates, supplier, payment mode, remark, add-item) rather than the
     * item row handled by makeFieldDisableItems.
     */
    private fun makeFieldDisable() {
        val etDate = requireView().findViewById<CustomEditText>(R.id.etDateExpense)
        setClickFalse(etDate, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val etDop = requireView().findViewById<CustomEditText>(R.id.etDop)
        setClickFalse(etDop, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val etSUpplierName = requireView().findViewById<CustomEditText>(R.id.etSupplierName)
        setClickFalse(etSUpplierName, requireView().findViewById<ImageView>(R.id.ivAddSupplier))

        val etSUpplierPAN = requireView().findViewById<CustomEditText>(R.id.etSupplierPAN)
        setClickFalse(etSUpplierPAN, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val etPaymentMode = requireView().findViewById<CustomEditText>(R.id.etPaymentMode)
        setClickFalse(etPaymentMode, requireView().findViewById<ImageView>(R.id.ivPaymentMode))

        val tvAddItem = requireView().findViewById<CustomTextView>(R.id.tvAddItem)
        // The helper takes a plain TextView together with the item list. The cast throws
        // ClassCastException if the view is not a TextView.
        setClickFalseTextView(tvAddItem as TextView, requireView().findViewById<RecyclerView>(R.id.rvItems))

        val etRemark = requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
        setClickFalse(etRemark, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val llPaymentMode = requireView().findViewById<LinearLayout>(R.id.llPaymentMode)
        setClickFalseLinearLayout(llPaymentMode)

        // The item-level payment mode container is locked along with the header-level one.
        val llPaymentModeINNUMBER =
            requireView().findViewById<LinearLayout>(R.id.llPaymentModeInItem)
        setClickFalseLinearLayout(llPaymentModeINNUMBER)

        val ivAddSUpplier = requireView().findViewById<ImageView>(R.id.ivAddSupplier)
        ivAddSUpplier.visibility = View.GONE
    }

}
