package com.ixravex.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.uiView.GullakView

/**
 * Screen bound to FragmentCashDepositInbankBinding that also acts as its own GullakView and as the
 * item-click, fragment-interaction and transaction-status listener.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener{
    // Shows the account head, date and payment mode icons, or hides them and makes the related fields non-clickable.
    private fun hideDopDrCrPaymentIcon(isTrue: Boolean) {
        // requireView() throws IllegalStateException when the fragment has no view, so call this
        // only between onCreateView and onDestroyView.
        if (isTrue) {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.ivAddDopCDB).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).run {
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).run {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).run {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.ivAddDopCDB).run {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).run {
                visibility = View.GONE
            }

            // The fields and their container layouts are both passed to the setClickFalse helpers,
            // so clickability is set at both levels.
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            }
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            }

            requireView().findViewById<CustomEditText>(R.id.etDopCDB).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            }

            requireView().findViewById<RelativeLayout>(R.id.rvDOPCDB).run {
                setClickFalseRelativeLayout(this)
            }
            requireView().findViewById<LinearLayout>(R.id.llDopCDB).run {
                setClickFalseLinearLayout(this)
            }
            requireView().findViewById<LinearLayout>(R.id.llPaymentModeDop).run {
                setClickFalseLinearLayout(this)
            }

            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivPaymentMode))
            }
        }

    }

}
