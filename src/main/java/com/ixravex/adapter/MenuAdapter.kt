/*
 * Shows an editable two-level menu list in which each MenuData is a section header and each of its
 * SubMenu entries is an item row. A header lets the user edit an alias name, an order value and a
 * hide switch, and tap an icon; an item row lets the user edit that sub menu's alias. Each view
 * holder owns its own watcher objects, and these write edits straight back into the shared
 * menuList. Because holders are recycled, every bind first points the watchers at the new section
 * or item, then detaches the text watchers, fills the fields and reattaches them, so filling a
 * field in code does not write back into the list.
 */
package com.ixravex.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnMenuAction
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.item_main_menu.view.*
import kotlinx.android.synthetic.main.item_sub_menu.view.*

class MenuAdapter(
    private var menuList: ArrayList<MenuData>,
    private var onMenuAction: OnMenuAction
) : SectionedAdapter<RecyclerView.ViewHolder>() {

    init {
        // Headers stay visible even for a menu whose sub_menu list is empty.
        shouldShowHeadersForEmptySections(true)
    }

    override fun getSectionCount(): Int {
        return menuList.size
    }

    override fun getItemCount(section: Int): Int {
        // Each section has one row per sub menu; a null sub_menu throws here.
        return menuList[section].sub_menu!!.size
    }

    override fun getSubItemCount(section: Int, itemSection: Int): Int {
        // Returns 0 for every item, so no item has sub-items of its own.
        return 0
    }

    override fun onBindHeaderViewHolder(headerHolder: RecyclerView.ViewHolder, section: Int) {
        with(headerHolder as HeaderViewHolder) {
            // Positions are updated before bind, so the watchers and the switch listener act on
            // this section if any of them fires while bind fills the views.
            textWatcher.updatePosition(section)
            textWatcherForOrder.updatePosition(section)
            textWatcherForToggle.updatePosition(section)
            bind(section)
        }
    }

    override fun onBindItemViewHolder(
        itemHolder: RecyclerView.ViewHolder,
        section: Int,
        itemPosition: Int
    ) {
        with(itemHolder as ItemViewHolder) {
            // Item rows record both the section and the row, so an edit lands in
            // sub_menu[itemPosition] of that section.
            textWatcher.updatePosition(section, itemPosition)
            bind(menuList[section].sub_menu!![itemPosition])
        }
    }

    override fun onBindSubViewHolder(
        subItemHolder: RecyclerView.ViewHolder,
        section: Int,
        itemPosition: Int,
        subItemPosition: Int
    ) {
        with(subItemHolder as ItemViewHolder) {
            bind(menuList[section].sub_menu!![itemPosition])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 1 builds a header, and every other type builds a sub menu row.
        return when (viewType) {
            // The true flag makes this watcher write the menu-level alias rather than a sub menu
            // alias.
            1 -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_main_menu, parent, false),
                CustomTextWatcher(true),
                CustomTextWatcherForOrder(),
                CustomTextWatcherForToggle()
            )
            2 -> ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sub_menu, parent, false),
                CustomTextWatcher(false)
            )
            else -> ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sub_menu, parent, false),
                CustomTextWatcher(false)
            )
        }
    }

    inner class HeaderViewHolder(
        itemView: View,
        var textWatcher: CustomTextWatcher,
        var textWatcherForOrder: CustomTextWatcherForOrder,
        var textWatcherForToggle: CustomTextWatcherForToggle
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            with(itemView) {
                tvMainMenuName.text = menuList[position].master_menu
                // The watcher is removed so that setText below does not trigger afterTextChanged
                // and copy the text back into the list.
                etMainMenuName.removeTextChangedListener(textWatcher)
                if (!menuList[position].alias_name.isNullOrEmpty()) {
                    etMainMenuName.setText(menuList[position].alias_name)
                } else {
                    // Clearing the field keeps text from a recycled view from showing on a menu
                    // that has no alias.
                    etMainMenuName.setText("")
                }

                etMainMenuOrder.removeTextChangedListener(textWatcherForOrder)
                if (!menuList[position].menu_order.isNullOrEmpty()) {
                    etMainMenuOrder.setText(menuList[position].menu_order)
                } else {
                    etMainMenuOrder.setText("")
                }

                // A stored icon key is turned into a URL and loaded at 100 by 100 pixels; without
                // a key the upload placeholder is shown.
                if (!menuList[position].alias_icon.isNullOrEmpty()) {
                    val url: String? = Utils.getPrivateUrlFromAWS(
                        PiggycoinApplication.appComponent().sessionManager(),
                        menuList[position].alias_icon
                    )
                    GlideApp.with(itemView.context)
                        .load(url)
                        .apply(RequestOptions.overrideOf(100, 100))
                        .into(ivMenu)
                } else {
                    ivMenu.setImageResource(R.drawable.ic_upload)
                }
                // The listener is replaced on every bind, so a tap reports the menu at the
                // position most recently bound.
                ivMenu.setOnClickListener {
                    onMenuAction.onIconClick(
                        menuList[position]
                    )
                }
                // Menu 506 cannot be toggled, so its switch is hidden
                if (menuList[position].id == 506) {
                    switchMenuForOnOff.visibility=View.GONE
                    switchMenuForOnOff.isChecked =
                        menuList[position].is_menu_hide == 1
                }else{
                    switchMenuForOnOff.visibility=View.VISIBLE
                    switchMenuForOnOff.isChecked =
                        menuList[position].is_menu_hide == 1
                }

                // Listeners are attached only after every field holds this section's values.
                etMainMenuName.addTextChangedListener(textWatcher)
                etMainMenuOrder.addTextChangedListener(textWatcherForOrder)
                switchMenuForOnOff.setOnCheckedChangeListener(textWatcherForToggle)

                // For menus 67 and 79, the name field is INVISIBLE and still takes up space, while
                // the icon and the divider are GONE and leave no gap.
                if (menuList[position].id == 67 || menuList[position].id == 79) {
                    etMainMenuName.visibility = View.INVISIBLE
                    ivMenu.visibility = View.GONE
                    tvDiv.visibility = View.GONE
                } else {
                    etMainMenuName.visibility = View.VISIBLE
                    ivMenu.visibility = View.VISIBLE
                    tvDiv.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class ItemViewHolder(itemView: View, var textWatcher: CustomTextWatcher) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(subMenu: SubMenu) {
            with(itemView) {
                tvSubMenuName.text = subMenu.name
                etSubMenuName.removeTextChangedListener(textWatcher)
                if (!subMenu.alias_name.isNullOrEmpty()) {
                    etSubMenuName.setText(subMenu.alias_name)
                } else {
                    etSubMenuName.setText("")
                }
                etSubMenuName.addTextChangedListener(textWatcher)
            }
        }
    }


    // The pos and subPos values are set by updatePosition before each bind and pick the list entry
    // that an edit changes.
    inner class CustomTextWatcher(private val isMenu: Boolean) : TextWatcher {
        private var pos: Int = 0
        private var subPos: Int = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text is ignored, so clearing a field leaves the last non-empty alias stored.
            if (!s.isNullOrEmpty()) {
                if (isMenu) {
                    // Menus 67 and 79 keep their alias on their first sub menu
                    if (menuList[pos].id == 67 || menuList[pos].id == 79) {
                        menuList[pos].sub_menu!![0].alias_name = s.toString()
                    } else {
                        menuList[pos].alias_name = s.toString()
                    }
                } else {
                    // Item rows write to the sub menu at subPos within section pos.
                    menuList[pos].sub_menu!![subPos].alias_name = s.toString()
                }
            }
        }

        /**
         * Headers set only the section, and subPos keeps whatever value it had before.
         */
        fun updatePosition(position: Int) {
            pos = position
        }

        fun updatePosition(position: Int, subPosition: Int) {
            pos = position
            subPos = subPosition
        }
    }

    inner class CustomTextWatcherForOrder() : TextWatcher {
        private var pos: Int = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // As with the alias, an emptied order field keeps the previous order, and the text is
            // stored exactly as typed with no numeric check.
            if (!s.isNullOrEmpty()) {
                menuList[pos].menu_order = s.toString()
            }
        }

        fun updatePosition(position: Int) {
            pos = position
        }
    }

    inner class CustomTextWatcherForToggle() : CompoundButton.OnCheckedChangeListener {
        private var pos: Int = 0
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // A checked switch stores 1 and an unchecked one stores 0, which mirrors the bind step
            // where isChecked is true only when is_menu_hide equals 1.
            if (isChecked) {
                menuList[pos].is_menu_hide = 1
            } else
                menuList[pos].is_menu_hide = 0

        }

        fun updatePosition(position: Int) {
            pos = position
        }
    }
}
