/*
 * Shows voucher types as expandable rows, each with a name, a +/- toggle and a nested list of its
 * DOP dates. bind copies each bound voucher into voucherListNew at the same index and sets the
 * name. It restores the expanded state kept in the voucher's isClickVoucher flag and attaches a
 * new DopTypeAdapter for that voucher's dates, passing callBack through. The toggle flips that
 * flag on the shared voucherList and shows or hides the nested list directly, so a later rebind
 * draws the same state.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnDOPClick
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.VoucherType
import com.ixravex.roomDB.entity.VoucherTypeNew
import kotlinx.android.synthetic.main.item_voucher_row.view.*
import vi.pdfscanner.utils.SubMenuDoc

class VoucherTypeAdapter(
    val context: Context,
    val voucherList: java.util.ArrayList<VoucherType>,
    val subMenuDocs: java.util.ArrayList<SubMenuDoc>,
    var callBack: OnDOPClick

) : RecyclerView.Adapter<VoucherTypeAdapter.ViewHolder>() {

    private lateinit var dopTypeAdapter: DopTypeAdapter

    var dopList: ArrayList<DOP> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_voucher_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return voucherList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    /**
     * Filled only as rows are bound, so it holds copies for the positions bound so far and blank
     * VoucherTypeNew entries in any gaps.
     */
    val voucherListNew = arrayListOf<VoucherTypeNew>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {

            val voucherModel = VoucherTypeNew()
            voucherModel.id = voucherList[position].id
            voucherModel.user_id = voucherList[position].user_id
            voucherModel.voucher_type_id = voucherList[position].voucher_type_id
            voucherModel.voucher_type = voucherList[position].voucher_type
            voucherModel.status = voucherList[position].status
            voucherModel.isClickVoucher = voucherList[position].isClickVoucher
            // Keeps indexes aligned with voucherList. If this list has 2 entries and position 5 is
            // bound, blanks fill indexes 2 to 4 and the copy lands at 5, giving a size of 6;
            // binding position 1 again just replaces index 1.
            if (position < voucherListNew.size) {
                voucherListNew[position] = voucherModel
            } else {
                while (voucherListNew.size < position) voucherListNew.add(VoucherTypeNew())
                voucherListNew.add(voucherModel)
            }
            // A weight of 1 lets the name take the spare space in its LinearLayout parent.
            itemView.tvBranchName.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )

            itemView.tvBranchName.text = voucherList[adapterPosition].voucher_type


            // The toggle is hidden when the voucher has no dates to expand.
            if (voucherList[position].dop.size > 0) {
                itemView.tvExpandDate.visibility = View.VISIBLE
            } else {
                itemView.tvExpandDate.visibility = View.GONE
            }
            // Recycled rows are redrawn from the saved flag, so an expanded voucher stays expanded
            // after scrolling.
            if (voucherList[position].isClickVoucher) {
                itemView.tvExpandDate.text = "-"
                itemView.rvDateCountList.visibility = View.VISIBLE
            } else {
                itemView.tvExpandDate.text = "+"
                itemView.rvDateCountList.visibility = View.GONE
            }
            // Toggles the date list of this voucher type
            itemView.tvExpandDate.setOnClickListener {

                if (!voucherList[adapterPosition].isClickVoucher) {

                    itemView.tvExpandDate.text = "-"

                    voucherList[adapterPosition].isClickVoucher = true

                    itemView.rvDateCountList.visibility = View.VISIBLE

                } else {

                    itemView.tvExpandDate.text = "+"

                    voucherList[adapterPosition].isClickVoucher = false

                    itemView.rvDateCountList.visibility = View.GONE

                }

            }

            // Each bind builds a new nested adapter for this row's dates, and the field keeps only
            // the one built last.
            dopTypeAdapter =
                DopTypeAdapter(itemView.context, voucherList[position].dop,ArrayList(),false, callBack)

            itemView.rvDateCountList.layoutManager = LinearLayoutManager(itemView.context)

            itemView.rvDateCountList.adapter = dopTypeAdapter

        }

    }

}
