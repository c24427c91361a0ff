/*
 * Lists books and lets each one expand into a nested list of its transaction forms. Each bind
 * builds a fresh FormSelectionAttachAdapter for that book's transactions. It hands on the shared
 * subMenu list and callBack, so selections from any book reach the same callback.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.roomDB.entity.BookByForm
import kotlinx.android.synthetic.main.item_form_book_selection.view.*
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.utils.SubMenuDoc

class BookSelectionAttachAdapter(val myBookData: ArrayList<BookByForm>, var subMenu:ArrayList<SubMenuDoc>,var callBack: TransactionFormsAdapter.Callback) :
    RecyclerView.Adapter<BookSelectionAttachAdapter.ViewHolder>() {

    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the row bound last.
     */
    private lateinit var formSelectionAttachAdapter: FormSelectionAttachAdapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_form_book_selection, parent, false)
        return ViewHolder(rowLayout)
    }

    override fun getItemCount(): Int {
        return this.myBookData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.tvName.text = myBookData[position].book_name
            // Only books with at least one transaction get the toggle. On every bind the nested
            // list starts hidden, so an expanded row collapses again once it is rebound.
            if (myBookData[position].transaction.size > 0) {
                itemView.tvExpand.visibility = View.VISIBLE
                itemView.tvExpand.text = "+"
                itemView.rvFormSelection.visibility = View.GONE
            } else {
                itemView.tvExpand.visibility = View.GONE
                itemView.rvFormSelection.visibility = View.GONE
            }
            // Toggles the list of forms of this book
            itemView.tvExpand.setOnClickListener {
                // The toggle text doubles as the expanded state: "+" means collapsed and "-" means
                // shown.
                if (itemView.tvExpand.text == "+") {
                    itemView.tvExpand.text = "-"
                    itemView.rvFormSelection.visibility = View.VISIBLE
                } else {
                    itemView.tvExpand.text = "+"
                    itemView.rvFormSelection.visibility = View.GONE
                }

            }

            // A new adapter and layout manager are made per bind, so a recycled row never shows
            // the previous book's forms.
            formSelectionAttachAdapter =
                FormSelectionAttachAdapter(myBookData[position].transaction,subMenu,callBack)
            itemView.rvFormSelection.layoutManager =
                LinearLayoutManager(itemView.context)
            itemView.rvFormSelection.adapter = formSelectionAttachAdapter

        }
    }
}
