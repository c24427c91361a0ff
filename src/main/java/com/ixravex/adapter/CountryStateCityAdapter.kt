/*
 * Shows one of five lookup lists as a single-text chooser in a RecyclerView, with the integer type
 * deciding which list is read. getItemCount, bind and the click listener each branch on the same
 * type values, so a row's text, the row count and the callback fired all come from one list. Types
 * 12 and 26 share the registration-type list but report clicks differently, and any type other
 * than 3, 4, 5, 12, 26 or 27 yields zero rows.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import kotlinx.android.synthetic.main.item_content.view.*
import java.util.ArrayList

// Common for Country State City List
class CountryStateCityAdapter(
    var arrCountry: ArrayList<Country> = ArrayList(), var arrState: ArrayList<State> = ArrayList(),
    var arrCity: ArrayList<City> = ArrayList(), var arrRegType: ArrayList<RegistrationType> = ArrayList(),
    var arrMerChantRepType: ArrayList<MerchantRepType> = ArrayList()
    , var type: Int, private var onItemClick: OnItemClick
) : RecyclerView.Adapter<CountryStateCityAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    /**
     * The lists are read on every call, so the count follows whichever list is currently assigned
     * to the matching property; for example, type 4 with three states gives three rows even if
     * arrCountry holds hundreds.
     */
    override fun getItemCount(): Int {
        return when (type) {
            3 -> {
                arrCountry.size
            }
            4 -> {
                arrState.size
            }
            5 -> {
                arrCity.size
            }
            // Both 12 and 26 take their size from arrRegType; they differ only in the click
            // callback below.
            12, 26 -> {
                arrRegType.size
            }
            27 -> {
                arrMerChantRepType.size
            }
            else -> {
                // Returning 0 for an unknown type means onBindViewHolder is never reached for it,
                // so the bind switch below needs no else branch.
                0
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, onItemClick)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, onItemClick: OnItemClick) {
            when (type) {
                3 -> {

                    itemView.tvChooserItem.text = arrCountry.get(position).name

                }
                4 -> {
                    itemView.tvChooserItem.text = arrState.get(position).name
                }

                5 -> {
                    itemView.tvChooserItem.text = arrCity.get(position).name
                }

                12, 26 -> {
                    itemView.tvChooserItem.text = arrRegType.get(position).name
                }

                // Merchant rep types are labelled from title rather than name, and the same field
                // is passed as the label on click.
                27 -> {
                    itemView.tvChooserItem.text = arrMerChantRepType.get(position).title
                }

            }
            itemView.tvChooserItem.setOnClickListener {
                when (type) {
                    3 -> {

                        onItemClick.onItemClick(
                            arrCountry.get(position).id,
                            arrCountry.get(position).name
                        )
                    }
                    4 -> {

                        onItemClick.onItemClick(
                            arrState.get(position).id,
                            arrState.get(position).name
                        )
                    }

                    5 -> {
                        onItemClick.onItemClick(
                            arrCity.get(position).id,
                            arrCity.get(position).name
                        )
                    }

                    // Type 12 hands the full registration record to onRegisterTypeClick (id, name,
                    // merchant id, agent type id and slug), while type 26 below reports only id
                    // and name through onItemClick.
                    12 -> {
                        onItemClick.onRegisterTypeClick(
                            arrRegType.get(position).id,
                            arrRegType.get(position).name,
                            arrRegType.get(position).merchant_id,
                            arrRegType.get(position).agent_type_id,
                            arrRegType.get(position).agent_type_slug
                        )
                    }

                    26 -> {
                        onItemClick.onItemClick(
                            arrRegType.get(position).id,
                            arrRegType.get(position).name
                        )
                    }

                    27 -> {
                        onItemClick.onItemClick(
                            arrMerChantRepType.get(position).id,
                            arrMerChantRepType.get(position).title
                        )
                    }
                }

            }
        }
    }
}
