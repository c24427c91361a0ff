/*
 * Supplies a fragment pager with fragments and titles matched by index, so titles needs at least
 * as many entries as fragments. getRegisteredFragment returns the same instance as getItem.
 */
package com.ixravex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class TransactionTabAdapter(
    fm: FragmentManager,
    var titles: ArrayList<String>,
    var fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    fun getRegisteredFragment(position: Int): Fragment {
        return fragments[position]
    }
}
