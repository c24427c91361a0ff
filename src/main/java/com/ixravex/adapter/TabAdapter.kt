/*
 * Supplies a pager with a fixed list of fragments and labels each tab from a parallel list of
 * SubMenu entries at the same index; the titles list must be at least as long as the fragments
 * list.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixravex.model.SubMenu

class TabAdapter(
    fm: FragmentManager,
    var titles: ArrayList<SubMenu>,
    var fragments: ArrayList<Fragment>,
    val isUseAliases: Boolean
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The page count comes only from fragments, so titles is never consulted for sizing.
     */
    override fun getCount(): Int = fragments.size


    override fun getPageTitle(position: Int): String? {
        // The alias is used only when aliases are enabled and the alias is non-empty; otherwise
        // the plain name is shown.
        return if (isUseAliases && !TextUtils.isEmpty(titles[position].alias_name)) {
            titles[position].alias_name
        } else {
            titles[position].name
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
