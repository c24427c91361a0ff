/*
 * Backs a single-choice picker list: the type code picks which constructor list is counted, shown
 * in the one text row of item_content, and reported through OnItemClick when a row is tapped. For
 * types 2, 6, 11, 12 and 21, and for the commonList path, copies taken at construction feed
 * getFilter. Its background pass builds the matching list, and its main-thread pass swaps that
 * list into the displayed field and redraws. The remaining lists are shown as passed and have no
 * filter branch of their own. A new type needs a branch in getItemCount, bind and the click
 * handler, and in both filter passes if it should be searchable.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.MonthData
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.Supplier

import java.util.Locale

/**
 * Every list is a public var, so a caller may swap one in, and type is a var too. getItemCount,
 * bind and the click handler each switch on the same type value, so all three must agree on which
 * list a type uses, or a position can index past the end of a different list.
 */
class CommonListAdapter(
    var bankList: ArrayList<Bank>,
    var commonList: ArrayList<CommonData>,
    var rahebarList: ArrayList<Rahebar>,
    var supplierList: ArrayList<Supplier>,
    var dopList: ArrayList<DOP>,
    var reasonReceiptList: ArrayList<ReasonReceipt>,
    var paymentModeList: ArrayList<PaymentMode>,
    var accountHeadList: ArrayList<CrDrItem>,
    var monthList: ArrayList<MonthData>,
    var arrAccountHeadList: ArrayList<AccountHeadList>,
    var arrAccountGroup: ArrayList<AccountGroupList>,
    var type: Int,
    var accountHeadListName: ArrayList<AccountGroupList>,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<CommonListAdapter.ViewHolder>(), Filterable {

    /**
     * These backups are the only source the search reads. They start as shallow copies of the
     * matching constructor lists, so assigning a new bankList later does not change what the
     * filter searches.
     */
    var bankListWhole = ArrayList<Bank>()
    var commonListWhole = ArrayList<CommonData>()
    var rahebarListWhole = ArrayList<Rahebar>()
    var supplierListWhole = ArrayList<Supplier>()
    var reasonReceiptListWhole = ArrayList<ReasonReceipt>()
    var dopListWhole = ArrayList<DOP>()

    /**
     * The copies are taken once, here. Without them, the first publishResults would overwrite the
     * displayed list, and a later, wider query could never bring back the rows an earlier one
     * dropped.
     */
    init {
        bankListWhole.addAll(bankList)
        commonListWhole.addAll(commonList)
        rahebarListWhole.addAll(rahebarList)
        supplierListWhole.addAll(supplierList)
        reasonReceiptListWhole.addAll(reasonReceiptList)
        dopListWhole.addAll(dopList)
    }


    /**
     * A new Filter is returned on each call. It reads type when it runs, so the type in force at
     * filtering time decides which list is searched and which field is replaced.
     */
    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * The Android Filter calls this off the main thread. The matching list is reassigned
             * only in publishResults, on the main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                // count is set only on the non-empty path, and publishResults ignores it, reading
                // values alone.
                val results = FilterResults()

                // TextUtils.isEmpty treats null as empty too. On this path results.values carries
                // the full copy, which publishResults restores.
                if (TextUtils.isEmpty(constraint)) {
                    // An empty or null query hands back the backup list itself, not a copy. After
                    // publishResults, the displayed field and its Whole field are the same
                    // ArrayList until the next non-empty search.
                    when (type) {

                        2 -> {
                            results.values = rahebarListWhole
                        }
                        12 -> {
                            results.values = supplierListWhole
                        }
                        6 -> results.values = reasonReceiptListWhole

                        11 -> results.values = dopListWhole
                        21 -> results.values = bankListWhole
                        else -> {
                            results.values = commonListWhole
                        }

                    }
                } else {
                    // Supplier (12) and reason (6) searches match anywhere in the text, and the
                    // others match only a prefix. For example, the query "co" keeps a supplier
                    // named "Acme Corp", but the same query drops a bank named "Acme Corp".
                    when (type) {

                        2 -> {
                            // constraint is non-null here, because TextUtils.isEmpty returned
                            // false, and it returns true for null.
                            val filtered = getFilteredRahebar(constraint.toString())
                            results.count = filtered.size
                            results.values = filtered
                        }
                        6 -> {
                        val filtered = getFilteredReasonReceipt(constraint.toString())
                        results.count = filtered.size
                        results.values = filtered
                    }
                        11 -> {
                            val filtered = getFilteredDOP(constraint.toString())
                            results.count = filtered.size
                            results.values = filtered
                        }
                        12 -> {
                            val filtered = getFilteredSupplier(constraint.toString())
                            results.count = filtered.size
                            results.values = filtered
                        }
                        21 -> {
                            val filtered = getFilteredBank(constraint.toString())
                            results.count = filtered.size
                            results.values = filtered
                        }
                        else -> {
                            val filtered = getFilteredList(constraint.toString())
                            results.count = filtered.size
                            results.values = filtered
                        }

                    }

                }


                return results

            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                when (type) {

                    2 -> {
                        // The unchecked cast holds because performFiltering stored a list of this
                        // entity for the same type code, as long as type did not change between
                        // the two passes. A null values falls back to the backup list.
                        rahebarList = results!!.values as ArrayList<Rahebar>? ?: rahebarListWhole

                    }
                    12 -> {
                        supplierList = results!!.values as ArrayList<Supplier>? ?: supplierListWhole

                    }
                    6 -> reasonReceiptList = results!!.values as ArrayList<ReasonReceipt>? ?: reasonReceiptListWhole
                    11 -> dopList = results!!.values as ArrayList<DOP>? ?: dopListWhole

                    21 -> bankList = results!!.values as ArrayList<Bank>? ?: bankListWhole
                    else -> {
                        // Every type without its own branch above, including 22, 23, 24, 37, 115
                        // and 116, writes its result into commonList.
                        commonList = results!!.values as ArrayList<CommonData>? ?: commonListWhole
                    }

                }

                // The whole list is redrawn, because filtering can change both the row count and
                // which row sits at each position.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Here is the key method to apply the filter
     */
    private fun getFilteredList(input: String): ArrayList<CommonData> {

        // This walks commonListWhole in order and keeps each row whose name starts with the query,
        // ignoring case in the default locale. If name is empty or misses, the row's title is
        // tested instead. For example, the query "ka" keeps a row named "Kanpur" and also a row
        // with no name whose title is "Kabul".
        val filteredList = ArrayList<CommonData>()

        for (row in commonListWhole!!) {
            var match = false

            if (!TextUtils.isEmpty(row.name)) {
                match = false
                match = row.name!!.lowercase(Locale.getDefault()).startsWith(input.lowercase(Locale.getDefault()))
            }
            // title is tested only when name is empty or failed to match, so each row is added at
            // most once.
            if (!match) {
                if (!TextUtils.isEmpty(row.title)) {
                    match = false
                    match = row.title!!.lowercase(Locale.getDefault()).startsWith(input.lowercase(Locale.getDefault()))

                }

            }

            if (match) {

                filteredList.add(row)

            }
        }



        // For type 5 only, an empty result becomes a single placeholder row with id -1 and name
        // "Add City". Tapping it goes through the click handler's else branch, which reports -1
        // and "Add City" to the listener.
        if (type == 5 && filteredList.size == 0) {

            val lowerData = CommonData()
            lowerData.id = -1

            val nm = if (type == 5) "Add City" else "Add Rahebar"
            lowerData.name = nm
            filteredList.add(lowerData)


        }

        return filteredList
    }

    /**
     * Prefix match on name only, ignoring case.
     */
    private fun getFilteredRahebar(input: String): ArrayList<Rahebar> {

        val filteredList = ArrayList<Rahebar>()

        // Rows with an empty or null name never match.
        for (row in rahebarListWhole) {
            if (!TextUtils.isEmpty(row.name) &&
                row.name!!.lowercase(Locale.getDefault()).startsWith(input.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(row)
            }
        }

        return filteredList
    }

    private fun getFilteredBank(input: String): ArrayList<Bank> {

        val filteredList = ArrayList<Bank>()

        // This is a prefix match on bank_name, the same field bind shows for type 21. Rows with an
        // empty bank_name are skipped.
        for (row in bankListWhole!!) {
            var match = false

            if (!TextUtils.isEmpty(row.bank_name)) {
                match = false
                match = row.bank_name!!.lowercase(Locale.getDefault()).startsWith(input.lowercase(Locale.getDefault()))
            }


            if (match) {

                filteredList.add(row)

            }
        }

        return filteredList
    }

    private fun getFilteredSupplier(input: String): ArrayList<Supplier> {

        val filteredList = ArrayList<Supplier>()


        // Unlike the rahebar and bank searches, this one matches anywhere in the name. For
        // example, the query "ply" keeps "Supply House".
        for (row in supplierListWhole!!) {
            var match = false

            if (!TextUtils.isEmpty(row.name)) {
                match = false
                match = row.name!!.lowercase(Locale.getDefault()).contains(input.lowercase(Locale.getDefault()))
            }


            if (match) {

                filteredList.add(row)

            }
        }

        return filteredList
    }

    private fun getFilteredDOP(input: String): ArrayList<DOP> {

        val filteredList = ArrayList<DOP>()

        // Matching uses a prefix of title, while bind shows dop_name for type 11. A row is
        // therefore found by its title, not by the text the user sees.
        for (row in dopListWhole!!) {
            var match = false

            if (!TextUtils.isEmpty(row.title)) {
                match = false
                match = row.title!!.lowercase(Locale.getDefault()).startsWith(input.lowercase(Locale.getDefault()))

            }


            if (match) {

                filteredList.add(row)

            }
        }

        return filteredList
    }

    private fun getFilteredReasonReceipt(input: String): ArrayList<ReasonReceipt> {

        val filteredList = ArrayList<ReasonReceipt>()

        // This is a substring match on title, which is also the field bind shows for type 6.
        for (row in reasonReceiptListWhole!!) {
            var match = false

            if (!TextUtils.isEmpty(row.title)) {
                match = false
                match = row.title!!.lowercase(Locale.getDefault()).contains(input.lowercase(Locale.getDefault()))

            }


            if (match) {

                filteredList.add(row)

            }
        }

        return filteredList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Every type shares the item_content layout, and only the text and click target of
        // tvChooserItem differ between them.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_content, parent, false
            )
        )
    }

    override fun getItemCount(): Int {

        // Each branch counts the same list that bind and the click handler index for that type.
        // Types without a branch count commonList, which is also what the filter's else path
        // writes.
        return when (type) {
            2 -> {
                rahebarList.size
            }
            6 -> {
                reasonReceiptList.size
            }
            11 -> {
                dopList.size
            }
            12 -> {
                supplierList.size
            }
            21 -> {
                bankList.size
            }
            22 -> {
                paymentModeList.size
            }
            23 -> {
                accountHeadList.size
            }
            24 -> {
                monthList.size
            }
            37 -> {
                accountHeadListName.size
            }
            115 -> {
                arrAccountHeadList.size
            }
            116 -> {
                arrAccountGroup.size
            }
            else -> {
                commonList.size
            }
        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position passed here is captured by the click listener. Because filtering ends in
        // notifyDataSetChanged, rows are rebound and the captured position matches the list
        // currently shown.
        holder.bind(position, onItemClick)
    }


    /**
     * This is an inner class, so it reads the adapter's current type and list fields each time it
     * binds, rather than values fixed at creation.
     */
    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            position: Int,
            onItemClick: OnItemClick
        ) {
            // Types 1, 34 and 114 show title, and 3, 4, 5, 7, 14, 15, 17, 25, 29, 501, 601, 602
            // and 801 show name, all from commonList. A type that appears in no branch sets no
            // text here.
            when (type) {

                1, 34, 114 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        commonList[position].title
                }
                3, 4, 5, 7, 14, 15, 17, 25, 29 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        commonList[position].name
                }
                2 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        rahebarList[position].name
                }
                12 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        supplierList[position].name
                }

                115 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        arrAccountHeadList[position].name
                }
                116 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        arrAccountGroup[position].name
                }

                23 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        accountHeadList[position].name
                }
                24 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        monthList[position].monthName
                }
                37 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        accountHeadListName[position].name
                }
                11 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        dopList[position].dop_name
                }
                6 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        reasonReceiptList[position].title
                }
                // This shows payment_modes_name, falling back to name when that field is empty or
                // null.
                22 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        if (!TextUtils.isEmpty(paymentModeList[position].payment_modes_name)) paymentModeList[position].payment_modes_name else paymentModeList[position].name
                }
                21 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        bankList[position].bank_name
                }
                601, 602, 501, 801 -> {
                    itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                        commonList[position].name
                }
            }


            // A new listener is set on every bind, replacing the one left from the row's previous
            // use, so a tap reports the item bound most recently.
            itemView.findViewById<CustomTextView>(R.id.tvChooserItem).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {

                    // The reported values vary by type. Type 114 sends user_id instead of id, 24
                    // sends MonthNumber, 11 sends dop_id, and 22 sends payment_mode_id. Types 2,
                    // 34 and 22 add a third value: mobile, title and the payment slug
                    // respectively.
                    when (type) {
                        1->{
                            // This sends name, or title when name is empty or null, the same rule
                            // the else branch uses.
                            onItemClick.onItemClick(
                                commonList[position].id,
                                if (!TextUtils.isEmpty(commonList[position].name)) commonList[position].name else commonList[position].title
                            )
                        }
                        34->{
                            onItemClick.onItemClick(
                                commonList[position].id,
                                commonList[position].name,
                                commonList[position].title
                            )
                        }
                        114->{
                            onItemClick.onItemClick(
                                commonList[position].user_id,
                                commonList[position].title
                            )
                        }
                        2 -> {
                            onItemClick.onItemClick(
                                rahebarList[position].id,
                                rahebarList[position].name,
                                rahebarList[position].mobile
                            )

                        }
                        12 -> {
                            onItemClick.onItemClick(
                                supplierList[position].id,
                                supplierList[position].name
                            )

                        }
                        23 -> {
                            onItemClick.onItemClick(
                                accountHeadList[position].id,
                                accountHeadList[position].name
                            )

                        }
                        37 -> {
                            onItemClick.onItemClick(
                                accountHeadListName[position].id,
                                accountHeadListName[position].name
                            )

                        }
                        24 -> {
                            onItemClick.onItemClick(
                                monthList[position].MonthNumber,
                                monthList[position].monthName
                            )

                        }
                        11 -> {
                            onItemClick.onItemClick(
                                dopList[position].dop_id,
                                dopList[position].dop_name
                            )

                        }
                        6 -> {
                            onItemClick.onItemClick(
                                reasonReceiptList[position].id,
                                reasonReceiptList[position].title
                            )

                        }
                        22 -> {
                            // The label follows the same fallback as the displayed text, so the
                            // listener receives exactly what the row shows.
                            onItemClick.onItemClick(
                                paymentModeList[position].payment_mode_id,
                                if (!TextUtils.isEmpty(paymentModeList[position].payment_modes_name)) paymentModeList[position].payment_modes_name else paymentModeList[position].name,
                                paymentModeList[position].payment_modes_slug
                            )

                        }
                        115 -> {
                            onItemClick.onItemClick(
                                arrAccountHeadList[position].id,
                                arrAccountHeadList[position].name
                            )

                        }
                        116 -> {
                            onItemClick.onItemClick(
                                arrAccountGroup[position].id,
                                arrAccountGroup[position].name
                            )

                        }
                        21 -> {
                            onItemClick.onItemClick(
                                bankList[position].id,
                                bankList[position].bank_name
                            )

                        }
                        else -> {
                            // Every type without its own branch, including the type 5 placeholder,
                            // reports id together with name, or title when name is empty.
                            onItemClick.onItemClick(
                                commonList[position].id,
                                if (!TextUtils.isEmpty(commonList[position].name)) commonList[position].name else commonList[position].title
                            )

                        }

                    }


                }

            })


        }
    }

}
