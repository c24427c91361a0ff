package com.ixravex.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.utils.SessionManager

/**
 * Shows or hides filter rows to suit the screen given by a menu id, and reaches into the host
 * activity for a few views outside this fragment.
 */
class FilterFragment : Fragment(), OnInteractionWithFragment {




    /**
     * Must be assigned before setVisibilityFilter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutView: View
    /**
     * Read only in the 170 branch, so it must be set before that branch runs.
     */
    lateinit var sessionManager: SessionManager
    /**
     * Stays 0 and empty unless branch 170 presets both.
     */
    private var paymentModeId: Int = 0
    private var paymentModeName = ""

      /**
       * Only the rows named in a branch are changed; any other row keeps its visibility from the
       * layout or an earlier call. An unmatched menuId changes nothing.
       */
      private fun setVisibilityFilter(menuId: Int) {
        when (menuId) {

            // Hides every filter row except the DOP row, which is forced visible; the supplier row
            // is hidden as well.
            9 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE


                // requireView() throws IllegalStateException if the fragment has no view yet, so
                // this branch also needs onCreateView to have returned.
                requireView().findViewById<LinearLayout>(R.id.llSupplier).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvSupplier).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llDOP).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDOP).visibility = View.VISIBLE
            }

            // Hides the date, status, type, payment mode and fiscal year rows, but leaves the
            // branch rows as they were.
            67 -> {
                layoutView.findViewById<LinearLayout>(R.id.llDate).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
            }

            // Uses the month-style fiscal year row instead of llFiscalYear, and turns on status,
            // payment mode, type, supplier and DOP.
            81 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility =
                    View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.VISIBLE
                // The frBalDate lookup just below casts the host to CashbookListActivity, so this
                // branch throws ClassCastException under any other host.
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE
                (activity as CashbookListActivity).findViewById<FrameLayout>(R.id.frBalDate).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llSupplier).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSupplier).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llDOP).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDOP).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYearWithMMM).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYearWithMMM).visibility = View.VISIBLE
            }

            // Keeps only the branch row among the fiscal, status and payment rows. Like 81, it
            // casts the host to CashbookListActivity to hide frBalDate.
            82 -> {
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE
                (activity as CashbookListActivity).findViewById<FrameLayout>(R.id.frBalDate).visibility =
                    View.GONE

            }
            // Casts the host to FormListActivity to hide its tab card and tabs, so this branch
            // throws ClassCastException under any other host.
            70 -> {
                (activity as FormListActivity).findViewById<CardView>(R.id.cardViewTab).visibility =
                    View.GONE
                (activity as FormListActivity).findViewById<TabLayout>(R.id.tabLayout).visibility =
                    View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
            }
            // The only branch that makes both the plain fiscal year row and the date row visible.
            84 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llDate).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE

            }
            // Payment mode and transaction type rows are not touched here, so they keep whatever
            // visibility they had.
            83 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE

                requireView().findViewById<LinearLayout>(R.id.llSupplier).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSupplier).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llDOP).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDOP).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYearWithMMM).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYearWithMMM).visibility = View.VISIBLE

            }

            // The payment mode is preset before the rows are shown, so the filter opens with that
            // mode already filled in etPaymentMode.
            170 -> {
                paymentModeId = 894
                paymentModeName = "Cash"
                layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvBranch).visibility = View.VISIBLE
                // Any of the three session flags equal to 1 reveals the enterprise row. If none is
                // 1, the row is not hidden either; it keeps its current visibility.
                if (sessionManager.getIsChecker() == 1 || sessionManager.getBranchAutorize() == 1 || sessionManager.getIsHoOwner() == 1) {
                    layoutView.findViewById<LinearLayout>(R.id.llEnterprise).visibility =
                        View.VISIBLE
                    layoutView.findViewById<TextView>(R.id.tvEnterprise).visibility = View.VISIBLE
                }
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llAccountHead).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvAccountHead).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llAccountGroup).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvAccountGroup).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYearWithMMM).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYearWithMMM).visibility = View.VISIBLE
                //date fields
                layoutView.findViewById<LinearLayout>(R.id.llDate).visibility = View.VISIBLE
                // The date row stays but the fiscal months row is dropped, so only the month-style
                // fiscal year picker remains for periods.
                layoutView.findViewById<LinearLayout>(R.id.llFiscalMonths).visibility = View.GONE
                //hide the rest
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE

            }

            else -> {

            }
        }
    }

}
