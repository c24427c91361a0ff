package com.ixravex.fragment

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import org.json.JSONArray

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null
        private set
    private var ivCrAccountHeadAmt: ImageView? = null
    private var ivDrAccountHeadAmt: ImageView? = null
    private var etCrAccountHeadAmt: EditText? = null
    private var etDrAccountHeadAmt: EditText? = null
    private var linearAddDopAmount: LinearLayout? = null
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var drAccountHeadIdItemAmt = 0
    private var crAccountHeadIdItemAmt = 0
    private val licenceMsgNew = ArrayList<String>()

    var jsonArrayDopAmount = JSONArray()
    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        // Throws if the fragment is not attached to an activity.
        this.dialogBuilder = AlertDialog.Builder(getActivity()!!)
        val inflater: LayoutInflater = this.layoutInflater
        val view: View? = inflater.inflate(R.layout.dialog_dop_amount, null as ViewGroup?)
        this.dialogBuilder?.setView(view)

        if (gullak.id > 0) {
            this.dialogBuilder?.setTitle(this.resources.getString(R.string.view_dop_amount))
        } else {
            this.dialogBuilder?.setTitle(this.resources.getString(R.string.add_dop_amount))
        }
        // The listener is left null here and attached in the show listener below. A listener set
        // on the builder always dismisses the dialog after its click; attaching it to the shown
        // button keeps the dialog open.
        this.dialogBuilder?.setPositiveButton(this.resources.getString(R.string.ok_msg), null as DialogInterface.OnClickListener?)
        this.dialogBuilder?.setNegativeButton(
            this.resources.getString(R.string.cancel)
        ) { dialogInterface, _ -> dialogInterface.dismiss() }
        this.alertDialog = this.dialogBuilder?.create()
        this.linearAddDopAmount = view?.findViewById(R.id.linearAddDopAmount)
        // Rows left from an earlier build are cleared so the Dr/Cr row added below is always child
        // 0.
        if (this.linearAddDopAmount != null) {
            if (this.linearAddDopAmount!!.childCount > 0) {
                this.linearAddDopAmount?.removeAllViews()
            }
        }

        //first DR CR
        val layout = this.layoutInflater.inflate(R.layout.dop_amount_dr_cr, null) as LinearLayout
        this.etCrAccountHeadAmt = layout.findViewById(R.id.etCrAccountHeadAmt)
        this.etDrAccountHeadAmt = layout.findViewById(R.id.etDrAccountHeadAmt)
        val ivCrAccountHead = layout.findViewById<ImageView>(R.id.ivCrAccountHeadAmt)
        val ivDrAccountHead = layout.findViewById<ImageView>(R.id.ivDrAccountHeadAmt)

        this.linearAddDopAmount?.addView(layout)
        if (gullak.id == 0) {
            if (this.isDrSet) {
                ivDrAccountHead.visibility = View.GONE
                this.etDrAccountHeadAmt?.isClickable = false
                this.etDrAccountHeadAmt?.isEnabled = false
            }
            if (this.isCrSet) {
                ivCrAccountHead.visibility = View.GONE
                this.etCrAccountHeadAmt?.isClickable = false
                this.etCrAccountHeadAmt?.isEnabled = false
            }

            //fetching dr cr head id
            drAccountHeadIdItemAmt =
                if (drAccountHeadIdItemAmt == 0) drAccountHeadId else drAccountHeadIdItemAmt
            crAccountHeadIdItemAmt =
                if (crAccountHeadIdItemAmt == 0) crAccountHeadId else crAccountHeadIdItemAmt
            if (this.etDrAccountHeadAmt != null) {
                // getView()!! throws if the fragment's view is gone, so this popup may only open
                // while the view exists.
                etDrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etDrAccountHead) as CustomEditText).text.toString())
            }
            if ((this.etCrAccountHeadAmt != null)) {
                etCrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etCrAccountHead) as CustomEditText).text.toString())
            }
        } else if (gullak.id > 0 && this.editItemPosition >= 0) {
            ivDrAccountHead.visibility = View.GONE
            this.etDrAccountHeadAmt?.isClickable = false
            this.etDrAccountHeadAmt?.isEnabled = false
            ivCrAccountHead.visibility = View.GONE
            this.etCrAccountHeadAmt?.isClickable = false
            this.etCrAccountHeadAmt?.isEnabled = false

            //fetching dr cr head id
            drAccountHeadIdItemAmt = arrPettyCashItem[this.editItemPosition].dr_account_head
            crAccountHeadIdItemAmt = arrPettyCashItem[this.editItemPosition].cr_account_head
            this.etDrAccountHeadAmt?.setText(
                arrPettyCashItem[this.editItemPosition].dr_account_head_name
            )
            this.etCrAccountHeadAmt?.setText(
                arrPettyCashItem[this.editItemPosition].cr_account_head_name
            )
        } else if (gullak.id > 0) {
            if (this.isDrSet) {
                ivDrAccountHead.visibility = View.GONE
                this.etDrAccountHeadAmt?.isClickable = false
                this.etDrAccountHeadAmt?.isEnabled = false
            }
            if (this.isCrSet) {
                ivCrAccountHead.visibility = View.GONE
                this.etCrAccountHeadAmt?.isClickable = false
                this.etCrAccountHeadAmt?.isEnabled = false
            }

            //fetching dr cr head id
            drAccountHeadIdItemAmt =
                if (drAccountHeadIdItemAmt == 0) drAccountHeadId else drAccountHeadIdItemAmt
            crAccountHeadIdItemAmt =
                if (crAccountHeadIdItemAmt == 0) crAccountHeadId else crAccountHeadIdItemAmt
            if (this.etDrAccountHeadAmt != null) {
                etDrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etDrAccountHead) as CustomEditText).text.toString())
            }
            if ((this.etCrAccountHeadAmt != null)) {
                etCrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etCrAccountHead) as CustomEditText).text.toString())
            }
        }

        for ((i, dopAmt) in dopAmount.withIndex()) {
            val amountLayout = this.layoutInflater.inflate(
                R.layout.dialog_dop_amount_edit_text,
                null
            ) as LinearLayout //cast explicity required
            val etDopAmount = amountLayout.findViewById<View>(R.id.edtDopAmount) as CustomEditText
            // The tag records this row's index into dopAmount.
            etDopAmount.tag = i
            etDopAmount.hint =
                java.lang.String.format(
                    this.resources.getString(R.string.enter_amount_hint),
                    dopAmt.dop_amt_name
                )
            // When the gullak has an id, the amounts are shown read-only.
            if (gullak.id > 0) {
                etDopAmount.isEnabled = false
                etDopAmount.isClickable = false

                etCrAccountHeadAmt?.isClickable = false
                etDrAccountHeadAmt?.isClickable = false
            } else if (gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0) {
                etDopAmount.isEnabled = true
                etDopAmount.isClickable = true
            }
            this.linearAddDopAmount?.addView(amountLayout)
        }

        if (this.gullak.id > 0) {
            this.dialogBuilder?.setTitle(
                if ((this.gullak.status_slug != "draft")
                ) "View DOP Amount" else "Edit DOP Amount"
            )
        }

        // This list is a field, so values from a previous opening are dropped before refilling.
        licenceMsgNew.clear()
        if (arrPettyCashItem.size > 0) {
            for (i in 0 until arrPettyCashItem.size) {
                if (editItemPosition == i) {
                    jsonArrayDopAmount = JSONArray(arrPettyCashItem[i].dop_amt_json_data)

                    val jsonObjects = jsonArrayDopAmount.getJSONObject(i)
                    // An empty value maps to 0. A missing key throws JSONException, and a
                    // non-numeric value throws NumberFormatException.
                    drAccountHeadIdItemAmt =
                        if (!TextUtils.isEmpty(jsonObjects.getString("dr_account_head"))) jsonObjects.getString(
                            "dr_account_head"
                        ).toInt() else 0
                    crAccountHeadIdItemAmt =
                        if (!TextUtils.isEmpty(jsonObjects.getString("cr_account_head"))) jsonObjects.getString(
                            "cr_account_head"
                        ).toInt() else 0

                    // The list order is fixed: Dr name, Cr name, then one dop_amt per JSON entry.
                    // This matches the child order of linearAddDopAmount.
                    licenceMsgNew.add(jsonObjects.getString("dr_account_head_name"))
                    licenceMsgNew.add(jsonObjects.getString("cr_account_head_name"))
                    for (i1 in 0 until jsonArrayDopAmount.length()) {
                        val jsonObject = jsonArrayDopAmount.getJSONObject(i1)
                        licenceMsgNew.add(jsonObject.getString("dop_amt"))
                    }
                    break
                }
            }
        }

        //setting result to drCr and dopAmount
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val amountLayout = linearAddDopAmount?.getChildAt(i) as LinearLayout
            if (licenceMsgNew.size > 0) {
                if (i != 0) {
                    val etDopAmount =
                        amountLayout.findViewById<View>(R.id.edtDopAmount) as CustomEditText
                    // Child 0 is the Dr/Cr row, so child i reads entry i + 1, past the two head
                    // names. With three DOP amounts the list is [dr, cr, a0, a1, a2], and child 3
                    // reads index 4. The stored JSON must hold at least as many entries as
                    // dopAmount, or this throws IndexOutOfBoundsException.
                    etDopAmount.setText(licenceMsgNew[i + 1])
                } else {
                    val edtDrAccountHead =
                        amountLayout.findViewById<View>(R.id.etDrAccountHeadAmt) as CustomEditText
                    edtDrAccountHead.setText(licenceMsgNew[0])

                    val edtCrAccountHead =
                        amountLayout.findViewById<View>(R.id.etCrAccountHeadAmt) as CustomEditText
                    edtCrAccountHead.setText(licenceMsgNew[1])
                }
            }
        }

        if (ivCrAccountHead != null) {
            // The first argument is true for the credit side and false for the debit side.
            ivCrAccountHead.setOnClickListener { view1: View? -> DrCrClick(true, true) }
        }
        if (ivDrAccountHead != null) {
            ivDrAccountHead.setOnClickListener { view1: View? -> DrCrClick(false, true) }
        }
        etCrAccountHeadAmt?.setOnClickListener { view1: View? -> DrCrClick(true, true) }

        etDrAccountHeadAmt?.setOnClickListener { view1: View? -> DrCrClick(false, true) }

        val myListener = View.OnClickListener { view1: View? ->
            jsonArrayDopAmount = JSONArray()
            generateJsonDopAmount(dopAmount, crAccountHeadIdItemAmt, drAccountHeadIdItemAmt)
        }

        // This runs after the loop above, so jsonArrayDopAmount already holds the edited item's
        // stored JSON when the positive button state is decided.
        this.alertDialog?.setOnShowListener { dialog: DialogInterface? ->
            val b = this.alertDialog
                ?.getButton(AlertDialog.BUTTON_POSITIVE)
            b?.setOnClickListener(myListener)
            if (gullak.id > 0) {
                // For a gullak with an id, OK stays enabled only while it is a draft with no DOP
                // entries loaded.
                this.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
                    (gullak.status_slug == "draft") && this.jsonArrayDopAmount.length() == 0
            }
        }

        dialogBuilder?.setNegativeButton("Cancel") { dialog, which -> alertDialog?.dismiss() }
        alertDialog?.show()
    }

    private var gullak: Gullak = Gullak()
    private var arrPettyCashItem = ArrayList<PettyCashItem>()
    private var isDrSet = false
    private var isCrSet = false

    /**
     * -1 means no item is being edited. openDopAmountPopUp checks it with >= 0 and by matching the
     * index.
     */
    private var editItemPosition = -1
}
