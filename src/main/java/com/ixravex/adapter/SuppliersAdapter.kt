/*
 * Shows a searchable list of AgentSupplier rows. Rows are bound from searchFilteredList, which
 * starts as the same list object as suppliersList. getFilter matches names without regard to case,
 * stores the matches in searchFilteredList and tells the listener whether anything matched. addAll
 * replaces the content and points the shown list back at the full list. Row clicks, edit and
 * delete go to the OnSupplierClickListener, and isDelete controls whether delete is shown and
 * acted on.
 */
package com.ixravex.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnSupplierClickListener
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.item_supplier_list.view.*

class SuppliersAdapter(
    context: Context,
    private var suppliersList: ArrayList<AgentSupplier>,
    private val isEdit: Boolean,
    private val isDelete: Boolean,
    private var onItemClickListener: OnSupplierClickListener

) : RecyclerView.Adapter<SuppliersAdapter.SupplierAdapterViewHolder>(), Filterable {

    var mContext: Context
    // This is the same ArrayList as suppliersList, not a copy, so until a filter publishes,
    // changes to one show in the other.
    private var searchFilteredList = suppliersList


    init {
        mContext = context
    }

    // Inflation uses the context given to the constructor, not parent.context.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierAdapterViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_supplier_list, parent, false)
        return SupplierAdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchFilteredList.size
    }

    override fun onBindViewHolder(holder: SupplierAdapterViewHolder, position: Int) {
        holder.onBind(searchFilteredList[position], position)
    }

    inner class SupplierAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * position is the adapter position at bind time. The delete click reports this captured
         * value.
         */
        fun onBind(item: AgentSupplier, position: Int) {
            itemView.apply {
                this.tvSupplierName.text = item.name
                this.tvSupplierEmail.text = item.email
                this.tvSupplierNumber.text = item.mobile

                // TextUtils.isEmpty is true for both null and zero-length text, so the number view
                // is hidden in either case.
                if (!TextUtils.isEmpty(item.mobile)) this.tvSupplierNumber.visibility =
                    View.VISIBLE else
                    this.tvSupplierNumber.visibility = View.GONE

                // The logo is loaded with the session manager from the application component. This
                // happens only when a logo value exists; otherwise the image view is hidden.
                if (!TextUtils.isEmpty(item.logo)) {
                    this.ivSupplierLogo.visibility = View.VISIBLE
                    Utils.loadPrivateAwsUrl(
                        mContext,
                        PiggycoinApplication.appComponent().sessionManager(),
                        this.ivSupplierLogo,
                        item.logo
                    )
                } else this.ivSupplierLogo.visibility = View.GONE

                this.tvDelete.visibility = if (isDelete) View.VISIBLE else View.GONE

                this.tvEdit.setOnClickListener {
                    // isEdit is passed through unchanged, and the listener decides what it allows.
                    onItemClickListener.onItemEditClickListener(item, isEdit)
                }
                this.mainContainer.setOnClickListener {
                    onItemClickListener.onItemClickListener(item)
                }
                this.tvDelete.setOnClickListener {
                    // Visibility already follows isDelete, and this check also drops the click
                    // when deletion is off.
                    if (isDelete)
                        onItemClickListener.onItemDeleteClickListener(item, position)
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs performFiltering on a worker thread and publishResults on the
             * main thread, so the adapter's list is swapped and notified only on the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchString = charSequence.toString()
                var filteredList: ArrayList<AgentSupplier> = ArrayList()
                // An empty query returns the full suppliersList object itself, not a copy.
                // Otherwise a supplier matches when its name contains the query without regard to
                // case. For example, "ab" matches "Abel" and "Crab".
                if (searchString.length == 0) filteredList =
                    this@SuppliersAdapter.suppliersList else {
                    for (i in this@SuppliersAdapter.suppliersList) {
                        if (i.name.contains(searchString, true)) {
                            filteredList.add(i)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // An empty result calls onSearchResultNoFound. A non-empty one calls
                // onSearchResultFound. Either way the whole list is then refreshed.
                searchFilteredList = filterResults.values as ArrayList<AgentSupplier>
                if (searchFilteredList.isEmpty()) {
                    onItemClickListener.onSearchResultNoFound()
                    notifyDataSetChanged()
                } else {
                    onItemClickListener.onSearchResultFound()
                    notifyDataSetChanged()
                }
            }
        }
    }

    // If supplierList is the suppliersList object itself, it is cleared before being copied from,
    // so the result is empty.
    fun addAll(supplierList: ArrayList<AgentSupplier>) {
        suppliersList.clear()
        searchFilteredList.clear()
        suppliersList.addAll(supplierList)
        // The shown list is reset to the full list, and any earlier search text is not applied
        // again.
        searchFilteredList = suppliersList
        notifyDataSetChanged()
    }
}
