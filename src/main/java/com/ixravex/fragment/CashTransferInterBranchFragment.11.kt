package com.ixravex.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.uiView.GullakView

/**
 * Fragment for inter-branch cash transfer; it acts as its own item-click, fragment-interaction and
 * transaction-status listener.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {





    // Shows the account-head, DOP and payment-mode icons, or hides them and disables input on the related fields.
    private fun hideDopDrCrPaymentIcon(isVisible:Boolean){
            // requireView() throws IllegalStateException outside the view lifecycle, so call this
            // only while the view exists. This branch only shows the icons; it leaves the fields'
            // click state as the hidden branch set it.
            if (isVisible){
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            }else{
                // Hiding the icons alone does not stop input, so the fields and their DOP and
                // payment-mode containers also go through the setClickFalse helpers below.
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead), requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopMM), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
                setClickFalseRelativeLayout(requireView().findViewById<RelativeLayout>(R.id.rvDOPMM))
                setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopMM))
                setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))

            }


    }


}
