package com.ixravex.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.BranchSelectionAdapter
import com.ixravex.adapter.CommonListAdapter
import com.ixravex.adapter.EnterpriseSelectionAdapter
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.uiView.DifferentListView
import java.util.Locale

class DifferentListActivity : BaseActivity<ActivityDifferentListBinding?>(), DifferentListView, OnItemClick, OnBranchItemClick {
    /**
     * The adapters are lateinit, so they must be assigned before any search method notifies them.
     */
    private lateinit var commonListAdapter: CommonListAdapter
    private lateinit var branchSelectionAdapter: BranchSelectionAdapter
    private lateinit var enterpriseSelectionAdapter: EnterpriseSelectionAdapter




    private var supplierNotFound = false


    /**
     * Each arrX list is what a search rebuilds and its adapter is notified about. The matching
     * arrXSearch list is the full source it reads from, which a search never changes.
     */
    private var arrCommon = ArrayList<CommonData?>()

    private var arrSupplier = ArrayList<Supplier?>()
    private var arrDOP = ArrayList<DOP?>()
    private var arrHOBranch = ArrayList<HOParentBranch?>()
    private var arrReasonReceipt = ArrayList<ReasonReceipt?>()
    private var arrBranch = ArrayList<Branch?>()
    private var arrEnterprise = ArrayList<Enterprise?>()
    private var arrAccountHeadAssignment = ArrayList<CrDrItem?>()

    private var arrCommonSearch = ArrayList<CommonData?>()
    private var arrBranchSearch = ArrayList<Branch?>()
    private var arrEnterpriseSearch = ArrayList<Enterprise?>()
    private var arrSupplierSearch = ArrayList<Supplier?>()
    private var arrDOPSearch = ArrayList<DOP?>()
    private var arrHOBranchSearch = ArrayList<HOParentBranch?>()
    private var arrReasonReceiptSearch = ArrayList<ReasonReceipt?>()
    private var arrPaymentModeSearch = ArrayList<PaymentMode?>()
    private var arrAccountHeadAssignmentSearch = ArrayList<CrDrItem?>()


    private var addSupplier = false

    private var name = ""

    private var arrPaymentMode = ArrayList<PaymentMode?>()


    private fun searchReceiverBranch(enteredText: String) {

        // The shown list is cleared first, so each search starts from the full source list and
        // earlier filters don't carry over. An empty entered text matches every item, because
        // contains("") is always true.
        arrHOBranch!!.clear()
        if (arrHOBranchSearch!!.size > 0) {
            for (i in arrHOBranchSearch!!.indices) {
                // Spaces are removed from both the name and the entered text before comparing, so
                // "main branch" matches "mainbr". The ashram_id check only trims the ends.
                if (arrHOBranchSearch!![i]!!.name!!.lowercase(
                        Locale.getDefault()
                    ).replace(" ", "").trim { it <= ' ' }.contains(
                        enteredText.replace(
                            " ",
                            ""
                        ).trim { it <= ' ' }) || arrHOBranchSearch!![i]!!.ashram_id!!.trim { it <= ' ' }
                        .contains(enteredText.trim { it <= ' ' })
                ) {
                    arrHOBranch!!.add(arrHOBranchSearch!![i])
                    // The list is only made visible when at least one item matches. Nothing in
                    // these searches hides it again.
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            // Branch results go to branchSelectionAdapter, enterprise results go to
            // enterpriseSelectionAdapter, and all other searches notify commonListAdapter. The
            // adapter must be initialised before a search runs on a non-empty source, or the
            // lateinit access throws.
            branchSelectionAdapter.notifyDataSetChanged()
        }
    }

    private fun searchBranch(enteredText: String) {

        arrBranch!!.clear()
        if (arrBranchSearch!!.size > 0) {
            for (i in arrBranchSearch!!.indices) {
                // Here ashram_id is matched against the entered text as typed, without trimming,
                // unlike the name check.
                if (arrBranchSearch!![i]!!.name!!.lowercase(
                        Locale.getDefault()
                    ).trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })||arrBranchSearch!![i]!!.ashram_id!!.contains(enteredText)
                ) {
                    arrBranch!!.add(arrBranchSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            branchSelectionAdapter.notifyDataSetChanged()
        }
    }

    //DOP
    private fun searchDop(enteredText: String) {

        arrDOP!!.clear()
        if (arrDOPSearch!!.size > 0) {
            for (i in arrDOPSearch!!.indices) {
                // Every source element and the field being compared must be non-null, otherwise
                // the !! throws a NullPointerException partway through, with the shown list left
                // partly filled.
                if (arrDOPSearch!![i]!!.title!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        .contains(enteredText.trim { it <= ' ' })) {
                    arrDOP!!.add(arrDOPSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

     private fun searchPaymentMode(enteredText: String) {

         arrPaymentMode!!.clear()
         if (arrPaymentModeSearch!!.size > 0) {
             for (i in arrPaymentModeSearch!!.indices) {
                 if (arrPaymentModeSearch!![i]!!.payment_modes_name!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                         .contains(enteredText.trim { it <= ' ' })) {
                     arrPaymentMode!!.add(arrPaymentModeSearch!![i])
                     findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                 }
             }
             commonListAdapter.notifyDataSetChanged()
         }
     }





    private fun searchEnterprise(enteredText: String) {

            arrEnterprise!!.clear()
            if (arrEnterpriseSearch!!.size > 0) {
                for (i in arrEnterpriseSearch!!.indices) {
                    if (arrEnterpriseSearch!![i]!!.name!!.lowercase(Locale.getDefault())
                                .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })
                    ) {
                        arrEnterprise!!.add(arrEnterpriseSearch!![i])
                        findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                    }
                }
                enterpriseSelectionAdapter.notifyDataSetChanged()
            }

    }

    //Supplier
    private fun searchSupplier(enteredText: String) {

        arrSupplier!!.clear()
        if (arrSupplierSearch!!.size > 0) {
            for (i in arrSupplierSearch!!.indices) {
                if (arrSupplierSearch!![i]!!.name!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        .contains(enteredText.trim { it <= ' ' })) {
                    arrSupplier!!.add(arrSupplierSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            // addSupplier records whether the only row is the placeholder, so a later check can
            // tell the "Add Supplier" row apart from a real supplier.
            if (!supplierNotFound) {
                // When nothing matches and supplierNotFound is false, a placeholder with id -1
                // named "Add Supplier" becomes the only row and addSupplier is set, so the list
                // offers adding one instead of showing empty. When supplierNotFound is true, an
                // empty result stays empty and addSupplier is left as it was.
                if (arrSupplier!!.size == 0) {
                    addSupplier = true
                    val supplier = Supplier()
                    supplier.id = -1
                    supplier.name = "Add Supplier"
                    arrSupplier!!.add(supplier)

                } else {
                    addSupplier = false
                }
            }

            commonListAdapter.notifyDataSetChanged()
        }
    }

    private fun searchReceipt(enteredText: String) {

        arrReasonReceipt!!.clear()
        if (arrReasonReceiptSearch!!.size > 0) {
            for (i in arrReasonReceiptSearch!!.indices) {
                if (arrReasonReceiptSearch!![i]!!.title!!.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })) {
                    arrReasonReceipt!!.add(arrReasonReceiptSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }

            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

    private fun searchDocument(enteredText: String) {

        arrCommon!!.clear()
        if (arrCommonSearch!!.size > 0) {
            for (i in arrCommonSearch!!.indices) {
                if (arrCommonSearch!![i]!!.title!!.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })) {
                    arrCommon!!.add(arrCommonSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

    //Account Head Assignment (CR - DR)
    private fun searchAccountHearCrDr(enteredText: String) {

        arrAccountHeadAssignment!!.clear()
        if (arrAccountHeadAssignmentSearch!!.size > 0) {
            for (i in arrAccountHeadAssignmentSearch!!.indices) {
                if (arrAccountHeadAssignmentSearch!![i]!!.name!!.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })) {
                    arrAccountHeadAssignment!!.add(arrAccountHeadAssignmentSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }



}
