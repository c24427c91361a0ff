/*
 * Binds a list of MenuData records to RecyclerView rows, choosing each row's label, icon,
 * background and click behaviour from the record's id and alias fields and from session state read
 * through the application component. The adapter keeps the list passed to it by reference.
 * updateList replaces that list's contents in place and redraws every row. updateUseAliases only
 * changes the flag, so rows show the new choice when they are next bound. Each bind reads the
 * session manager again, so a changed token, user status, branch or checker flag shows up on the
 * next rebind. getSpannableString adds a red asterisk to some labels, and getMenuFromID finds a
 * record by id.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
import com.ixravex.utils.Constants
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.item_menu.view.*

class HomeMenuAdapter(val context: Context, val mainMenuData: ArrayList<MenuData>, var isUseAliases: Boolean, private val onItemClick: OnItemClick) : RecyclerView.Adapter<HomeMenuAdapter.ViewHolder>() {

    /**
     * update useAliases flag
     */
    fun updateUseAliases(isUseAliases: Boolean) {
        // There is no notify call here. Visible rows keep their old label and icon until the
        // caller refreshes the adapter or the rows are rebound.
        this.isUseAliases = isUseAliases
    }

    /**
     * update menu list
     */
    fun updateList(mainMenu: ArrayList<MenuData>) {
        // The list passed to the constructor is cleared and refilled, so the caller's list object
        // changes as well. mainMenu must be a different list object, because clear() would
        // otherwise empty it before addAll copies anything.
        mainMenuData.clear()
        mainMenuData.addAll(mainMenu)
        // Every row rebinds, which also applies any isUseAliases change made earlier.
        notifyDataSetChanged()
    }

    // Every row uses the same item_menu layout. Passing false lets RecyclerView attach the view
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false))

    // The count changes only when updateList refills the shared list.
    override fun getItemCount() = mainMenuData.size

    // The position given here is used for the label, the icon and the click listener that bind
    // installs.
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) = viewHolder.bind(pos, onItemClick)


    @SuppressLint("SetTextI18n")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, onItemClick: OnItemClick) = with(itemView) {
            // These log lines only report values and do not change the result.
            Log.i("ViewHolder", "" + adapterPosition)
            Log.i("SIZE", "" + mainMenuData.size)
            // If this check fails, nothing below runs, and a recycled row keeps the label, icon
            // and background from its previous bind.
            if (mainMenuData.size > 0) {
                // update the color of menu
                if (!TextUtils.isEmpty(PiggycoinApplication.appComponent.sessionManager().getAccessToken())) {
                    // Background shading, like the text, icon and click handling below, uses the
                    // position passed to bind.
                    if (PiggycoinApplication.appComponent.sessionManager().getUserStatus() == 1) {
                        // A signed-in user whose status is 1 sees every row on white, whatever its
                        // is_defualt_menu value.
                        constraintMenu.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                    } else if (mainMenuData.size > 0 && mainMenuData[position].is_defualt_menu == 0) {
                        if ((mainMenuData[position].id == 19) ||
                                (mainMenuData[position].id == 102) ||
                                (mainMenuData[position].id == 504)) {
                            constraintMenu.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                        } else {
                            constraintMenu.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_transparent))
                        }
                    } else {
                        constraintMenu.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                    }
                } else {
                    // Without an access token, every row is white.
                    constraintMenu.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                }

                //adding red * mark if branch not approved
                if (mainMenuData[position].id == 79 ||
                        mainMenuData[position].id == 99 || mainMenuData[position].id == 98) {
                    // For ids 79, 98 and 99, the label comes from the first sub menu when one
                    // exists. Its alias_name is used when aliases are on and that alias is not
                    // empty; otherwise its name is used. Without sub menus, the record's own
                    // alias_name or master_menu is used. No asterisk is added in this branch.
                    if (!mainMenuData[position].sub_menu.isNullOrEmpty()) {
                        tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].sub_menu!![0].alias_name))
                            mainMenuData[position].sub_menu!![0].alias_name
                        else
                            mainMenuData[position].sub_menu!![0].name
                    } else {
                        tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].alias_name))
                            mainMenuData[position].alias_name
                        else
                            mainMenuData[position].master_menu
                    }
                } else if (mainMenuData.size > 0 && mainMenuData[position].id == 67) {
                    if (!mainMenuData[position].sub_menu.isNullOrEmpty()) {
                        // Id 67 gets the red asterisk only when the selected branch has
                        // parent_branch 1 and approveOpeningBalance 0. For example, with sub menu
                        // name "Opening" and aliases off, the label becomes "Opening*" with a red
                        // star. Any other combination shows the plain label.
                        if (PiggycoinApplication.appComponent.sessionManager().getSelectedBranch().parent_branch == 1) {
                            if (PiggycoinApplication.appComponent.sessionManager().getSelectedBranch().approveOpeningBalance == 0) {
                                tvMenuName.setText(getSpannableString(if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].sub_menu!![0].alias_name))
                                    mainMenuData[position].sub_menu!![0].alias_name
                                else
                                    mainMenuData[position].sub_menu!![0].name))
                            } else {
                                tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].sub_menu!![0].alias_name))
                                    mainMenuData[position].sub_menu!![0].alias_name
                                else
                                    mainMenuData[position].sub_menu!![0].name
                            }
                        } else {
                            tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].sub_menu!![0].alias_name))
                                mainMenuData[position].sub_menu!![0].alias_name
                            else
                                mainMenuData[position].sub_menu!![0].name
                        }
                    } else {
                        // With no sub menus, id 67 never gets an asterisk.
                        tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].alias_name))
                            mainMenuData[position].alias_name
                        else
                            mainMenuData[position].master_menu
                    }
                } else if (mainMenuData.size > 0 && mainMenuData[position].id == 19) {
                    if (!mainMenuData[position].sub_menu.isNullOrEmpty()) {
                        // Id 19 gets the asterisk only when the selected branch status is 0 and
                        // the session's in-active-branch flag is true. If either condition fails,
                        // the plain sub menu label is shown.
                        if (PiggycoinApplication.appComponent.sessionManager().getSelectedBranch().status == 0 && isSubBranchApproved()) {
                            tvMenuName.setText(getSpannableString(if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].sub_menu!![0].alias_name))
                                mainMenuData[position].sub_menu!![0].alias_name
                            else
                                mainMenuData[position].sub_menu!![0].name)
                            )
                        } else {
                            tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].sub_menu!![0].alias_name))
                                mainMenuData[position].sub_menu!![0].alias_name
                            else
                                mainMenuData[position].sub_menu!![0].name
                        }
                    } else {
                        tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].alias_name))
                            mainMenuData[position].alias_name
                        else
                            mainMenuData[position].master_menu
                    }
                } else {
                    // Every other id ignores sub menus and shows alias_name when aliases are on
                    // and that alias is not empty; otherwise it shows master_menu.
                    tvMenuName.text = if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].alias_name))
                        mainMenuData[position].alias_name
                    else
                        mainMenuData[position].master_menu
                }
                //load menu icon
                GlideApp.with(context).clear(ivMenu)
                // The clear call above cancels any earlier Glide request on the recycled ivMenu,
                // so a late result cannot replace the icon chosen here. A remote icon takes
                // priority, and Utils.getPrivateUrlFromAWS turns its stored path into a URL using
                // the session manager.
                if (isUseAliases && !TextUtils.isEmpty(mainMenuData[position].alias_icon)) {
                    val url = Utils.getPrivateUrlFromAWS(PiggycoinApplication.appComponent.sessionManager(),
                            mainMenuData[position].alias_icon)
                    GlideApp.with(context)
                            .load(url)
                            .apply(RequestOptions.centerCropTransform())
                            .into(ivMenu)
                } else if (!isUseAliases && !TextUtils.isEmpty(mainMenuData[position].master_icon)) {
                    val url = Utils.getPrivateUrlFromAWS(PiggycoinApplication.appComponent.sessionManager(),
                            mainMenuData[position].master_icon)
                    GlideApp.with(context)
                            .load(url)
                            .apply(RequestOptions.centerCropTransform())
                            .into(ivMenu)
                } else if (mainMenuData[position].id == 70) {
                    // Built-in drawables are picked by id, and the first matching branch wins. Ids
                    // 67, 80, 133 and 134 also depend on the checker flag. For example, id 67 with
                    // checker 1 matches nothing below and gets the savings icon.
                    ivMenu.setImageResource(R.drawable.pay)
                } else if (mainMenuData[position].id == 69) {
                    ivMenu.setImageResource(R.drawable.money)
                } else if (mainMenuData[position].id == 505) {
                    ivMenu.setImageResource(R.drawable.scanner)
                } else if (mainMenuData[position].id == 67 && PiggycoinApplication.appComponent.sessionManager().getIsChecker() == 0) {
                    ivMenu.setImageResource(R.drawable.opening_balance)
                } else if (mainMenuData[position].id == 80 && PiggycoinApplication.appComponent.sessionManager().getIsChecker() == 1) {
                    ivMenu.setImageResource(R.drawable.opening_balance)
                } else if (mainMenuData[position].id == 133 && PiggycoinApplication.appComponent.sessionManager().getIsChecker() == 1) {
                    ivMenu.setImageResource(R.drawable.ic_group)
                } else if (mainMenuData[position].id == 134 && PiggycoinApplication.appComponent.sessionManager().getIsChecker() == 1) {
                    ivMenu.setImageResource(R.drawable.ic_head)
                } else if (mainMenuData[position].id == 79) {
                    ivMenu.setImageResource(R.drawable.cash_book_new)
                } else if (mainMenuData[position].id == 102 || mainMenuData[position].id == 19) {
                    ivMenu.setImageResource(R.drawable.branch)
                } else if (mainMenuData[position].id == 506) {
                    ivMenu.setImageResource(R.drawable.my_aliases)
                } else if (mainMenuData[position].id == 504) {
                    ivMenu.setImageResource(R.drawable.sync)
                } else if (mainMenuData[position].id == 507) {
                    ivMenu.setImageResource(R.drawable.ic_office)
                } else if (mainMenuData[position].id == 508) {
                    ivMenu.setImageResource(R.drawable.ic_enin)
                } else if (mainMenuData[position].id == 98) {
                    ivMenu.setImageResource(R.drawable.ic_transaction)
                } else if (mainMenuData[position].id == 99) {
                    ivMenu.setImageResource(R.drawable.ic_item)
                } else if (mainMenuData[position].id == 9) {
                    ivMenu.setImageResource(R.drawable.ic_user_list)
                } else if (mainMenuData[position].id == Constants.HELP_MENU || mainMenuData[position].id == Constants.APP_HELP_MENU) {
                    ivMenu.setImageResource(R.drawable.ic_help)
                } else if (mainMenuData[position].id == Constants.MY_FOLDER) {
                    ivMenu.setImageResource(R.drawable.folder)
                } else if (mainMenuData[position].id == Constants.MY_BOOKS) {
                    ivMenu.setImageResource(R.drawable.ic_mybook)
                } else if (mainMenuData[position].id == 513) {
                    ivMenu.setImageResource(R.drawable.ic_mylocal)
                } else if (mainMenuData[position].id == 514) {
                    ivMenu.setImageResource(R.drawable.ic_cloud)
                } else if (mainMenuData[position].id == 507) {
                    ivMenu.setImageResource(R.drawable.ic_profile)
                } else if (mainMenuData[position].id == 167) {
                    ivMenu.setImageResource(R.drawable.ic_supplier)
                } else if (mainMenuData[position].id == 166) {
                    ivMenu.setImageResource(R.drawable.ic_customers)
                } else if (mainMenuData[position].id == 168) {
                    ivMenu.setImageResource(R.drawable.ic_partner)
                } else if (mainMenuData[position].id == 170) {
                    ivMenu.setImageResource(R.drawable.ic_group)
                } else if (mainMenuData[position].id == 515) {
                    ivMenu.setImageResource(R.drawable.ic_share)
                } else if (mainMenuData[position].id == 161) {
                    ivMenu.setImageResource(R.drawable.ic_register_type)
                } else if (mainMenuData[position].id == 160) {
                    ivMenu.setImageResource(R.drawable.ic_agent__type)
                } else if (mainMenuData[position].id == 143) { // Voucher Type
                    ivMenu.setImageResource(R.drawable.ic_voucher_type)
                } else if (mainMenuData[position].id == 203) { // Voucher Book
                    ivMenu.setImageResource(R.drawable.ic_voucher_book)
                } else {
                    // This is the fallback for any id that has no remote icon and no matching
                    // branch above.
                    ivMenu.setImageResource(R.drawable.savings)
                }
            }
            //click event
            if (mainMenuData.size > 0) {
                // The listener is replaced on every bind and uses the position from that bind.
                // Without a token, a tap always fires. With a token, a tap fires when user status
                // is 1, or otherwise only when is_defualt_menu is 1. Ids 19, 102 and 504 can
                // therefore be shown white and still ignore taps.
                constraintMenu.setOnClickListener {
                    if (!TextUtils.isEmpty(PiggycoinApplication.appComponent.sessionManager().getAccessToken())) {
                        if (PiggycoinApplication.appComponent.sessionManager().getUserStatus() == 1) {
                            // The listener receives the menu id, not the row position, so the
                            // receiver does not depend on list order.
                            onItemClick.onItemClick(mainMenuData[position].id)
                        } else if (mainMenuData[position].is_defualt_menu == 1) {
                            onItemClick.onItemClick(mainMenuData[position].id)
                        }
                    } else {
                        onItemClick.onItemClick(mainMenuData[position].id)
                    }
                }
            }
        }
    }


    /**
     * get sub branch Approved status
     * true - not approved
     */
    private fun isSubBranchApproved(): Boolean {
        val manager = PiggycoinApplication.appComponent.sessionManager()
        Log.d("SUB_BRANCH", "is Sub Branch In active  " + manager.getInActiveBranch())
        // Returns the session flag unchanged and logs the same value. bind treats true as one of
        // the two conditions for marking id 19 with an asterisk.
        return manager.getInActiveBranch()
    }

    /**
     * get content with Red color
     */
    fun getSpannableString(text: String): SpannableString {
        // An asterisk is always appended, even when text is empty.
        val newText = text + "*"
        val span = SpannableString(newText)
        // The span starts at the last asterisk in the combined string, which is always the
        // appended one.
        val range = newText.lastIndexOf("*")
        // For example, "Cash" becomes "Cash*", and range is 4. The span [4, 5) colours only the
        // asterisk red. With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span
        // is not coloured.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRed)), range, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Menu object by menu id
     * @param menuID - menu id
     */
    fun getMenuFromID(menuID: Int): MenuData? {
        // This is a linear scan of the shared list. When ids repeat, it returns the first matching
        // record. An empty list or an absent id gives null.
        for (data: MenuData in mainMenuData) {
            if (data.id == menuID) {
                return data
            }
        }
        return null
    }
}
