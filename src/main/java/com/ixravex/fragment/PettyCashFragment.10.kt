package com.ixravex.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.uiView.PettyCashView

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(),
    PettyCashView, OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    /**
     * Shows or hides the debit, credit, add-DOP and payment-mode icons; when hiding them,
     * also disables the related input fields and their layouts.
     */
    private fun hideDopDrCrPaymentIcon(click: Boolean) {
        // requireView() throws IllegalStateException when the fragment has no view, so this may
        // only run between onCreateView and onDestroyView.
        if (click) {
            // This branch only restores icon visibility; it does not re-enable the fields and
            // layouts the other branch disables, so switching back to editable needs that done
            // separately.
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, frees the icons' space, so the surrounding rows reflow while
            // the icons are hidden.
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead), requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopPetty))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))
        }

    }
}
