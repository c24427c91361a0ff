/*
 * Binds a list of MenuData rows into a RecyclerView, showing each row's order number, title, icon
 * and background tint, and reports taps back through OnItemClick. The isUseAliases flag, set in
 * the constructor or by updateUseAliases, picks alias or master titles and icons each time a row
 * is bound. Login state and userStatus are read from the application component's SessionManager on
 * every bind and every tap. So the same row can tint and respond differently once the session
 * changes. Remote icons get their URL from Utils.getPrivateUrlFromAWS and load through Glide;
 * otherwise a fixed drawable is chosen by menu id.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils

/**
 * The adapter keeps mainMenuData by reference, and getItemCount reads its size on each call. bind
 * indexes the list by position, so a caller that changes the list must notify the adapter before
 * positions are used again.
 */
class AliasesMenuAdapter(val mainMenuData: ArrayList<MenuData>, var isUseAliases: Boolean,
                         private val onItemClick: OnItemClick,
                         var sessionManager: SessionManager) :
    RecyclerView.Adapter<AliasesMenuAdapter.ViewHolder>() {

    /**
     * Only the flag is replaced here. Rows already on screen keep their old title and icon until
     * they are bound again, so a caller that wants them to change must trigger a rebind after this
     * call.
     */
    fun updateUseAliases(isUseAliases: Boolean) {
        this.isUseAliases = isUseAliases
    }
    /**
     * Every row uses the same item_aliases_menu layout, inflated without attaching so RecyclerView
     * can attach it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AliasesMenuAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_aliases_menu, parent, false))
    }

    override fun getItemCount(): Int {
        return mainMenuData.size
    }

    /**
     * All drawing and listener wiring happens in ViewHolder.bind, which reads mainMenuData at this
     * position.
     */
    override fun onBindViewHolder(holder: AliasesMenuAdapter.ViewHolder, position: Int) {
        holder.bind(position, onItemClick)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, including recycled views. Every path below sets the background,
         * title, icon and both listeners, so a recycled row keeps nothing from its previous
         * position.
         */
        fun bind(pos: Int, onItemClick: OnItemClick) {
            with(itemView) {
                // An empty access token counts as logged out, and the row stays white. With a
                // token, userStatus 1 also gives white.
                if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().accessToken)) {
                    if (PiggycoinApplication.appComponent().sessionManager()
                            .userStatus == 1
                    ) {
                        findViewById<LinearLayout>(R.id.constraintMenu).setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.white
                            )
                        )
                    } else {
                        // With a token and any other userStatus, only rows whose is_defualt_menu
                        // is 0 are greyed here. Other rows are set white.
                        if (mainMenuData[pos].is_defualt_menu == 0) {
                            findViewById<LinearLayout>(R.id.constraintMenu).setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray_transparent
                                )
                            )
                        } else {
                            findViewById<LinearLayout>(R.id.constraintMenu).setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    android.R.color.white
                                )
                            )
                        }
                    }
                } else {
                    findViewById<LinearLayout>(R.id.constraintMenu).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.white
                        )
                    )
                }

                // Shows a 1-based order, so position 0 displays 1 and position 4 displays 5.
                findViewById<CustomTextView>(R.id.tvMenuOrder).text = (pos + 1).toString()

                // These menus take their title from the first sub menu
                if (mainMenuData[pos].id == 67 || mainMenuData[pos].id == 79 || mainMenuData[pos].id == 99
                    || mainMenuData[pos].id == 98 || mainMenuData[pos].id == 171 || mainMenuData[pos].id == 19) {
                    // sub_menu must be non-null for these ids, or the !! throws. With no sub
                    // menus, the menu's own name is used.
                    if (mainMenuData[pos].sub_menu!!.size > 0) {
                        // Example: with isUseAliases true and the first sub menu's alias_name
                        // empty, the title is that sub menu's name, not the parent's master_menu.
                        findViewById<CustomTextView>(R.id.tvMenuName).text =
                            if (isUseAliases && !TextUtils.isEmpty(mainMenuData[pos].sub_menu!![0].alias_name)) mainMenuData[pos].sub_menu!![0].alias_name else mainMenuData[pos].sub_menu!![0].name
                    } else {
                        findViewById<CustomTextView>(R.id.tvMenuName).text =
                            if (isUseAliases && !TextUtils.isEmpty(mainMenuData[pos].alias_name)) mainMenuData[pos].alias_name else mainMenuData[pos].master_menu
                    }
                } else {
                    // For every other id, alias_name is used only when aliases are on and it is
                    // non-empty. Otherwise master_menu is shown, whatever it holds.
                    findViewById<CustomTextView>(R.id.tvMenuName).text =
                        if (isUseAliases && !TextUtils.isEmpty(mainMenuData[pos].alias_name)) mainMenuData[pos].alias_name else mainMenuData[pos].master_menu
                }

                // Icon choice runs in order: remote alias icon, remote master icon, the id table,
                // then savings. In alias mode with an empty alias_icon, master_icon is never
                // tried. For example, id 70 with isUseAliases true and no alias_icon shows
                // R.drawable.pay even when master_icon is set.
                if (isUseAliases && !TextUtils.isEmpty(mainMenuData[pos].alias_icon)) {
                    val iconURL = Utils.getPrivateUrlFromAWS(sessionManager, mainMenuData[pos].alias_icon)
                    // Glide loads the URL and centre-crops it into ivMenu. The URL is built with
                    // the adapter's own sessionManager, not the one in the application component.
                    GlideApp.with(context)
                        .load(iconURL)
                        .apply(RequestOptions.centerCropTransform())
                        .into(findViewById<ImageView>(R.id.ivMenu))
                } else if (!isUseAliases && !TextUtils.isEmpty(mainMenuData[pos].master_icon)) {
                    // Reached only when aliases are off, so a master icon never replaces a missing
                    // alias icon in alias mode.
                    val iconURL = Utils.getPrivateUrlFromAWS(sessionManager, mainMenuData[pos].master_icon)
                    GlideApp.with(context)
                        .load(iconURL)
                        .apply(RequestOptions.centerCropTransform())
                        .into(findViewById<ImageView>(R.id.ivMenu))
                } else if (mainMenuData[pos].id == 70) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.pay)
                } else if (mainMenuData[pos].id == 69) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.money)
                } else if (mainMenuData[pos].id == 505) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.scanner)
                } else if (mainMenuData[pos].id == 67 && PiggycoinApplication.appComponent()
                        .sessionManager().isChecker == 0
                ) {
                    // Id 67 gets this drawable only when the application component's session has
                    // isChecker 0. Otherwise checking goes on through the branches below.
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.opening_balance)
                } else if (mainMenuData[pos].id == 80) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.opening_balance)
                } else if (mainMenuData[pos].id == 170) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_group)
                } else if (mainMenuData[pos].id == 133 && sessionManager.isChecker == 1) {
                    // Ids 133 and 134 read isChecker from the sessionManager passed to the
                    // adapter, unlike id 67 above, and get their drawables only when it is 1.
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_group)
                } else if (mainMenuData[pos].id == 134 && sessionManager.isChecker == 1) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_head)
                } else if (mainMenuData[pos].id == 79) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.cash_book_new)
                } else if (mainMenuData[pos].id == 102) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.branch)
                } else if (mainMenuData[pos].id == 167) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_supplier)
                } else if (mainMenuData[pos].id == 166) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_customers)
                } else if (mainMenuData[pos].id == 168) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_partner)
                } else if (mainMenuData[pos].id == 506) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.my_aliases)
                } else if (mainMenuData[pos].id == 504) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.sync)
                } else if (mainMenuData[pos].id == 507) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_office)
                } else if (mainMenuData[pos].id == 508) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_enin)
                } else if (mainMenuData[pos].id == 98) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_transaction)
                } else if (mainMenuData[pos].id == 99) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_item)
                } else if (mainMenuData[pos].id == 9) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_user_list)
                } else if (mainMenuData[pos].id == Constants.HELP_MENU) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_help)
                } else if (mainMenuData[pos].id == Constants.MY_FOLDER) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.folder)
                } else if (mainMenuData[pos].id == Constants.MY_BOOKS) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_mybook)
                } else if (mainMenuData[pos].id == 513) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_mylocal)
                } else if (mainMenuData[pos].id == 514) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_cloud)
                } else if (mainMenuData[pos].id == 507) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_profile)
                } else if (mainMenuData[pos].id == 515) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_share)
                } else if (mainMenuData[pos].id == 171) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_summary)
                } else if (mainMenuData[pos].id == Constants.APP_MY_PROFILE) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.my_profile)
                } else if (mainMenuData[pos].id == Constants.APP_HELP_MENU) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_help)
                } else if (mainMenuData[pos].id == 161) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_register_type)
                } else if (mainMenuData[pos].id == 160) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_agent__type)
                } else if (mainMenuData[pos].id == 143) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_voucher_type)
                } else if (mainMenuData[pos].id == 203) {
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_voucher_book)
                } else {
                    // A row with no usable remote icon and an id that matches no branch above ends
                    // here.
                    findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.savings)
                }

                // Title taps report the menu id, not the position. Logged-out users and userStatus
                // 1 can tap any row; for other statuses, onItemClick is reached only for rows
                // whose is_defualt_menu is 1.
                findViewById<CustomTextView>(R.id.tvMenuName).setOnClickListener {
                    if (!TextUtils.isEmpty(
                            PiggycoinApplication.appComponent().sessionManager().accessToken
                        )
                    ) {
                        if (PiggycoinApplication.appComponent()
                                .sessionManager().userStatus == 1
                        ) {
                            onItemClick.onItemClick(mainMenuData[pos].id)
                        } else {
                            // A row whose is_defualt_menu is, say, 2 is drawn white by the tint
                            // rules above, yet its title tap is dropped here because only 1
                            // passes.
                            if (mainMenuData[pos].is_defualt_menu == 1) {
                                onItemClick.onItemClick(mainMenuData[pos].id)
                            }
                        }
                    } else {
                        onItemClick.onItemClick(mainMenuData[pos].id)
                    }
                }

                // Icon taps use the two-argument onItemClick with the position and an icon path.
                // Rows with id 508 ignore icon taps entirely.
                findViewById<ImageView>(R.id.ivMenu).setOnClickListener {
                    if(mainMenuData[pos].id != 508) {
                        // The path is alias_icon whenever it is non-empty, even when isUseAliases
                        // is false, and master_icon otherwise. The stored value is passed as is,
                        // not the URL built by getPrivateUrlFromAWS.
                        onItemClick.onItemClick(
                            pos,
                            if (!TextUtils.isEmpty(mainMenuData[pos].alias_icon))
                                mainMenuData[pos].alias_icon else mainMenuData[pos].master_icon
                        )
                    }
                }
            }
        }
    }
}
