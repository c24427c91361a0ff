/*
 * Shows a list of sub menus, each with a colour swatch taken from the session settings, and
 * reports which swatch was tapped. The caller passes menu data to updateMenu, which copies the
 * matching sub menus into arrSubMenu. The view holder then reads that list and the SessionManager
 * to fill each row. updateMenu does not notify the adapter, so the caller has to refresh it after
 * filling.
 */
package com.ixravex.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.utils.SessionManager
import kotlinx.android.synthetic.main.item_amount_color_chooser.view.*

class AmountColorChooserAdapter(
    var sessionManager: SessionManager, private val onItemClick: OnItemClick
) :
    RecyclerView.Adapter<AmountColorChooserAdapter.ViewHolder>() {

    // Rows shown by the adapter, in the order updateMenu met them: menu order first, then each
    // menu's sub_menu order. updateMenu only appends, so calling it twice lists the same sub menus
    // twice.
    var arrSubMenu: ArrayList<SubMenu> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_amount_color_chooser, parent, false)
        return ViewHolder(rowLayout)
    }

    // Collects the sub menus of menus 70 and 69 whose amount colour can be chosen
    fun updateMenu(menuData: ArrayList<MenuData>) {
        // A menu with id 70 or 69 must have a non-null sub_menu, or the !! throws a
        // NullPointerException. Other menus are skipped without reading it.
        for (data in menuData) {
            if (data.id == 70) {
                for (menu in data.sub_menu!!) {
                    if (menu.sub_menu_id == 65 || menu.sub_menu_id == 74
                        || menu.sub_menu_id == 75 || menu.sub_menu_id == 76
                        || menu.sub_menu_id == 78
                        || menu.sub_menu_id == 63 || menu.sub_menu_id == 64
                    ) {
                        arrSubMenu.add(menu)
                    }

                }
                // Skips the id 69 test, which a menu already matched as 70 cannot pass.
                continue
            }
            if (data.id == 69) {
                for (menu in data.sub_menu!!) {
                    // Both menus keep the same seven sub menu ids, so a sub menu with id 64 is
                    // added whether it sits under menu 70 or 69.
                    if (menu.sub_menu_id == 63 || menu.sub_menu_id == 64
                        || menu.sub_menu_id == 65
                        || menu.sub_menu_id == 74
                        || menu.sub_menu_id == 75
                        || menu.sub_menu_id == 76
                        || menu.sub_menu_id == 78
                    ) {
                        arrSubMenu.add(menu)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return this.arrSubMenu.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position, onItemClick)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, onItemClick: OnItemClick) {
            // The alias replaces the name only when aliases are on and the alias is neither null
            // nor empty. Otherwise the plain name is shown.
            itemView.tvMenuName.text =
                if (sessionManager.isUseAliases&&!TextUtils.isEmpty(arrSubMenu[position].alias_name)) arrSubMenu[position].alias_name else arrSubMenu[position].name

            // Each of the seven ids that updateMenu keeps has a branch here, mapping it to one
            // colour string of the session. That string must be in a format Color.parseColor
            // accepts, such as #RRGGBB, or binding throws IllegalArgumentException.
            when (arrSubMenu[position].sub_menu_id) {
                78 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.mMColor
                        )
                    )
                }

                63 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.wBColor
                        )
                    )
                }

                64 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.pVColor
                        )
                    )
                }

                65 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.gullakColor
                        )
                    )
                }

                74 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.receiptColor
                        )
                    )
                }

                75 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.iBColor
                        )
                    )
                }

                76 -> {
                    itemView.ivMenuAmountColor.setBackgroundColor(
                        Color.parseColor(
                            sessionManager.cDBColor
                        )
                    )
                }

            }
            // The listener keeps the position from this bind and passes only the sub menu id,
            // leaving the receiver to decide which colour to change.
            itemView.ivMenuAmountColor.setOnClickListener {
                onItemClick.onItemClick(arrSubMenu[position].sub_menu_id)
            }
        }
    }
}
