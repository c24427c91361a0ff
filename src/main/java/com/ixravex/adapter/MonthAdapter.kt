/*
 * Spinner adapter over CommonData that draws the closed spinner with spinner_item_month, showing
 * the selected item's name. Dropdown rows keep ArrayAdapter's simple_spinner_dropdown_item, which
 * shows each item's toString.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixravex.R
import com.ixravex.model.CommonData

class MonthAdapter(private val mContext: Context, list: ArrayList<CommonData>) :
        ArrayAdapter<CommonData>(mContext, android.R.layout.simple_spinner_dropdown_item, list) {
    private var monthList: List<CommonData?> = ArrayList()


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {


        // Reuses convertView when one is given, so a row is inflated only when none is passed in.
        val v = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.spinner_item_month, parent, false)

        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = monthList[position]!!.name
        return v

    }

    init {
        monthList = list
    }
}
