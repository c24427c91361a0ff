package com.ixravex.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.uiView.GullakView

class GullakFragment:
    BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {
    /**
     * Set to true on every new item selection and never reset in this class, so once true it stays
     * true.
     */
    private var isTextChanged = false
    override fun isNewItemSelectedClickListener() {

        // Only the flag changes here; no view is updated on selection.
        isTextChanged = true

    }
    // Shows or hides the debit, credit, dop and payment-mode icons; hiding them also
    // disables the matching input fields.
    private fun hideDopDrCrPaymentIcon(isVisible: Boolean) {
        // requireView() throws IllegalStateException outside the fragment's view lifecycle, so
        // call this only while the view exists.
        if (isVisible) {
            // Showing only restores icon visibility; it does not undo the setClickFalse calls made
            // when the icons were hidden.
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop),
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            // The dop and payment-mode containers are disabled too, not just their text fields.
            setClickFalseRelativeLayout(requireView().findViewById<RelativeLayout>(R.id.rvDop))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDop))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode))

        }
    }
}
