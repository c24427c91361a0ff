/*
 * Shows a single-choice list of checkers, with a radio button per row, and reports the chosen id
 * and name through onCheckerClick. The isSelected flags in checkerList and the selected field
 * together keep one row checked. The flags survive rebinding, while selected lets a click uncheck
 * the previously checked button directly.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnCheckerClick
import com.ixravex.model.CommonData
import kotlinx.android.synthetic.main.item_branch_assign.view.*

class BranchAssignAdapter(
    val checkerList: ArrayList<CommonData>,
    val onCheckerClick: OnCheckerClick
) :
    RecyclerView.Adapter<BranchAssignAdapter.ViewHolder>() {
    // The button checked last, which a click unchecks before checking its own. It is null until a
    // row is chosen.
    var selected: RadioButton? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_branch_assign, parent, false)
        return ViewHolder(rowLayout)
    }

    override fun getItemCount(): Int {
        return this.checkerList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.tvCheckerName.text = checkerList[position].name
            // A row already flagged reports itself through the callback each time it is bound, not
            // only when tapped.
            if (checkerList[adapterPosition].isSelected) {
                itemView.cbIsCheck.isChecked = true
                // The cast needs cbIsCheck in item_branch_assign to be a RadioButton, otherwise it
                // throws ClassCastException.
                selected = itemView.cbIsCheck as RadioButton
                onCheckerClick.onItemClick(
                    checkerList[adapterPosition].id,
                    checkerList[adapterPosition].name
                )
            } else {
                itemView.cbIsCheck.isChecked = false
            }
            // The flag is kept after that first bind, so a rebind shows the chosen row checked again.
            // Only one radio button stays checked across the list
            itemView.cbIsCheck.setOnClickListener {
                // Clearing every flag first leaves at most one row flagged. For example, tapping
                // row 2 after row 0 flags row 2 only.
                checkerList.forEach { it.isSelected = false }
                if (itemView.cbIsCheck.isChecked) {
                    checkerList[adapterPosition].isSelected = true
                }

                selected?.let { it.isChecked = false }
                itemView.cbIsCheck.isChecked = true
                selected = itemView.cbIsCheck as RadioButton
                onCheckerClick.onItemClick(
                    checkerList[adapterPosition].id,
                    checkerList[adapterPosition].name
                )
            }
        }
    }

    // Returning the position gives every row its own view type, so RecyclerView never reuses one
    // row's holder for another position. The button held in selected therefore stays tied to its
    // row.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
