/*
 * Binds a sectioned RecyclerView list of branches, where each entry of mainBranch is one section.
 * The section's header row shows that branch, and its item rows show the entries of its sub_branch
 * list. Section and item counts come straight from mainBranch, onCreateViewHolder picks a header
 * or item holder by view type, and the bind methods fill rows from Branch fields and
 * SessionManager settings. Clicks are forwarded to OnItemClick for the row or its activate
 * control, and to OnFormListItemClick for the opening balance control. Each row's expand control
 * shows or hides its balance lines without touching other rows.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.Branch
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils

import kotlinx.android.synthetic.main.item_branch_merchant.view.*
// ids present in both layouts resolve through the header layout
import kotlinx.android.synthetic.main.item_branch_merchant.view.linearBranch
import kotlinx.android.synthetic.main.item_branch_merchant.view.tvBranchName
import kotlinx.android.synthetic.main.item_branch_merchant.view.tvLocation
import kotlinx.android.synthetic.main.item_branch_merchant.view.tvOpBal
import kotlinx.android.synthetic.main.item_branch_merchant.view.tvStatus
import kotlinx.android.synthetic.main.item_sub_branch_merchant.view.*

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * mainBranch is read directly on every count, bind and click, so later changes to that list show
 * up in the next bind and in clicks on rows already bound. onItemClick receives true for a tap on
 * the row body and false for a tap on the activate control.
 */
class AllBranchAdapter(
    private var mainBranch: ArrayList<Branch>,
    private val onItemClick: OnItemClick,
    var onFormListItemClick: OnFormListItemClick,
    private var sessionManager: SessionManager
) : SectionedAdapter<RecyclerView.ViewHolder>() {
    /**
     * One flag for the whole adapter, shared by every header and item row. Expand controls read
     * the state from their own row's views, so one row does not affect another.
     */
    var isClicked = true
    var sdfDate: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Written by every header bind and, from the item's own section, before every item bind.
     * Item rows show the name of their own section, whatever the bind order.
     */
    var hobranchName = ""

    /**
     * An empty mainBranch gives zero sections, so nothing is bound.
     */
    override fun getSectionCount(): Int {
        return mainBranch.size
    }

    /**
     * Each section has one item per sub_branch entry, so a branch with no sub-branches has zero
     * item rows. The section index must be within mainBranch.
     */
    override fun getItemCount(section: Int): Int {
        return mainBranch[section].sub_branch.size
    }

    /**
     * Returns 0 for every item, so item rows never have sub-item rows of their own.
     */
    override fun getSubItemCount(section: Int, itemSection: Int): Int {
        return 0
    }

    /**
     * The cast holds only when the holder was built for view type 1 in onCreateViewHolder. Any
     * other holder here throws ClassCastException.
     */
    override fun onBindHeaderViewHolder(headerHolder: RecyclerView.ViewHolder, section: Int) {
        (headerHolder as HeaderViewHolder).bind(section)
    }

    /**
     * itemPosition indexes the section's sub_branch list. For example, section 2 with three
     * sub-branches binds itemPosition 0 to 2 against mainBranch[2].sub_branch.
     */
    override fun onBindItemViewHolder(itemHolder: RecyclerView.ViewHolder, section: Int, itemPosition: Int) {
        val holder = itemHolder as ItemViewHolder
        // getItemCount already gives zero items for an empty sub_branch, so this check only skips
        // the bind when the list shrank after the counts were read.
        if (mainBranch[section].sub_branch.size > 0) {
            val `object` = mainBranch[section].sub_branch[itemPosition]
            // This must run before holder.bind, because bind reads hobranchName when it formats
            // tvHoTrustCodeSub.
            hobranchName = mainBranch[section].parent_merchant_name
            holder.bind(`object`)
        }
    }

    /**
     * Binds the same way as an item row: it uses itemPosition into sub_branch and ignores
     * subItemPosition.
     */
    override fun onBindSubViewHolder(subItemHolder: RecyclerView.ViewHolder, section: Int, itemPosition: Int, subItemPosition: Int) {
        val holder = subItemHolder as ItemViewHolder
        val `object` = mainBranch[section].sub_branch[itemPosition]
        hobranchName = mainBranch[section].parent_merchant_name
        holder.bind(`object`)
    }

    /**
     * A type-2 holder and an unknown-type holder are built the same way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val viewHolder: RecyclerView.ViewHolder
        // 1 is a section header, any other type a branch item
        when (viewType) {
            1 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_branch_merchant, parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            2 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sub_branch_merchant, parent, false)
                viewHolder = ItemViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sub_branch_merchant, parent, false)
                viewHolder = ItemViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Binds one whole section header from mainBranch[position], where position is the section
     * index. Every click listener captures that index and reads mainBranch again at click time.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val itemView = itemView
            // With an empty mainBranch the header is left exactly as inflated or as last bound.
            if (mainBranch.size > 0) {
                // The item rows of this section show the same name.
                hobranchName = mainBranch[position].parent_merchant_name
                // The trust code comes from the application component's session manager, while the
                // other fields use the sessionManager passed to the constructor.
                itemView.tvHoTrustCodeParent.text = java.lang.String.format(
                    itemView.context.getString(R.string.ho_name_format),
                    mainBranch[position].parent_merchant_name,
                    PiggycoinApplication.appComponent().sessionManager().trustCode
                )
                // parent_branch 1 gives the parent label in blue and 0 gives the sub label in the
                // primary colour. Any other value leaves the text, colour and visibility from the
                // previous bind of this view.
                if (mainBranch[position].parent_branch == 1) {
                    itemView.tvParentBranch.visibility = View.VISIBLE
                    itemView.tvParentBranch.text = itemView.context.getString(R.string.parent_branch)
                    itemView.tvParentBranch.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPrimaryBlue
                        )
                    )
                } else if (mainBranch[position].parent_branch == 0) {
                    itemView.tvParentBranch.visibility = View.VISIBLE
                    itemView.tvParentBranch.text = itemView.context.getString(R.string.sub_branch)
                    itemView.tvParentBranch.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPrimary
                        )
                    )
                }
                // When isShowCurrencySymbol is on, the currency string is placed in front of the
                // format pattern itself, and opening_balance is then converted to Float and
                // formatted.
                itemView.tvOpBal.text = java.lang.String.format(
                    if (sessionManager.isShowCurrencySymbol) sessionManager.currency + itemView.context.getString(R.string.amount_format) else itemView.context.getString(
                        R.string.amount_format
                    ), mainBranch[position].opening_balance.toFloat()
                )
                // The row's title combines the session short code with the branch's ashram_id and
                // name.
                itemView.tvBranchName.text = java.lang.String.format(
                    itemView.context.getString(R.string.branch_name_format),
                    sessionManager.shortCode,
                    mainBranch[position].ashram_id,
                    mainBranch[position].name
                )
                // The address line appears only when full_address, city, state and country are all
                // non-empty. If even one is empty, the whole line is hidden.
                if (!TextUtils.isEmpty(mainBranch[position].full_address) &&
                    !TextUtils.isEmpty(mainBranch[position].city) &&
                    !TextUtils.isEmpty(mainBranch[position].state) &&
                    !TextUtils.isEmpty(mainBranch[position].country)
                ) {
                    itemView.tvLocation.visibility = View.VISIBLE
                    itemView.tvLocation.text = java.lang.String.format(
                        itemView.context.getString(R.string.branch_address_format),
                        mainBranch[position].full_address,
                        mainBranch[position].city,
                        mainBranch[position].state,
                        mainBranch[position].country
                    )
                } else {
                    itemView.tvLocation.visibility = View.GONE
                }
                // The opening balance panel appears only when userStatus is 1 and the branch's
                // cash_book_active is 1. Inside the panel, status 1 with approveOpeningBalance 1
                // gives green, and status 0 or approval 0 gives red. Other combinations keep the
                // current background: for example, status 2 with approval 1 matches neither
                // branch.
                if (sessionManager.userStatus == 1 && mainBranch[position].cash_book_active == 1) {
                    itemView.linearOp.visibility = View.VISIBLE
                    if (mainBranch[position].status == 1 && mainBranch[position].approveOpeningBalance == 1) {
                        itemView.tvOpeningStatus.background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.btn_green_shade)
                    } else if (mainBranch[position].status == 0 || mainBranch[position].approveOpeningBalance == 0) {
                        itemView.tvOpeningStatus.background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
                    }
                } else {
                    itemView.linearOp.visibility = View.GONE
                }
                // The listener is set on every bind, even when linearOp is hidden. It converts the
                // branch with Utils.setBranchToOpeningBal and passes the section index and true.
                itemView.tvOpeningStatus.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val balance = Utils.setBranchToOpeningBal(mainBranch[position])
                        onFormListItemClick.onFormOpeningBalanceClick(balance, position, true)
                    }
                })
                // Only status 0 counts as inactive: it shows the activate control and a red
                // deactive label. Every other status value shows the green active label.
                if (mainBranch[position].status == 0) {
                    itemView.tvActive.visibility = View.VISIBLE
                    itemView.tvStatus.text = itemView.resources.getString(R.string.deactive)
                    itemView.tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
                } else {
                    itemView.tvActive.visibility = View.GONE
                    itemView.tvStatus.text = itemView.resources.getString(R.string.active)
                    itemView.tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_green_shade)
                }
                // Both listeners pass the same section branch; the flag tells the receiver which
                // control was tapped.
                itemView.linearBranch.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onItemClick.onItemClick(mainBranch[position], true)
                    }
                })
                itemView.tvActive.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onItemClick.onItemClick(mainBranch[position], false)
                    }
                })
                // created_at is split on spaces. The first part goes through Utils.dateFormate1
                // and the second part is shown as is, so "D T" becomes the formatted D, then " |
                // ", then T.
                if (!TextUtils.isEmpty(mainBranch[position].created_at)) {
                    val date = mainBranch[position].created_at.split(" ").toTypedArray()[0]
                    val time = mainBranch[position].created_at.split(" ").toTypedArray()[1]
                    itemView.tvAccountHead.text = Utils.dateFormate1(date) + " | " + time
                } else {
                    itemView.tvAccountHead.text = ""
                }
                // An empty user_name still shows the label followed by " : ".
                itemView.tvBranchUserName.text =
                    itemView.context.getString(R.string.user_name) + " : " + if (!TextUtils.isEmpty(mainBranch[position].user_name)) mainBranch[position].user_name else ""
                // The checker line is hidden when checker_username is empty, so a recycled row
                // does not keep another branch's checker.
                if (!TextUtils.isEmpty(mainBranch[position].checker_username)) {
                    itemView.tvBranchCheckedUserName.visibility = View.VISIBLE
                    itemView.tvBranchCheckedUserName.text =
                        itemView.context.getString(R.string.checked_by) + " : " + mainBranch[position].checker_username
                } else {
                    itemView.tvBranchCheckedUserName.visibility = View.GONE
                }
                // The text is label, date, balance joined by " : ". With an empty dayopenDate and
                // the currency symbol off, a cash_balance of 50 reads as the net_bal label, then "
                // :  : 50".
                itemView.tvNetBal.text =
                    itemView.context.getString(R.string.net_bal) + " : " + (if (!TextUtils.isEmpty(mainBranch[position].dayopenDate)) Utils.dateFormate1(mainBranch[position].dayopenDate) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + mainBranch[position].cash_balance else mainBranch[position].cash_balance
                // The header joins the effective date and the opening balance with " | ", while
                // the item row uses " : ".
                itemView.tvOpeningBalance.text =
                    ("" + if (!TextUtils.isEmpty(mainBranch[position].effective_date)) Utils.dateFormate1(mainBranch[position].effective_date) else "") + " | " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + mainBranch[position].opening_balance else mainBranch[position].opening_balance
                // Every bind starts collapsed, so a recycled header never keeps the expanded state
                // of the section it showed before.
                itemView.tvExpandCollapse.text = "+"
                itemView.tvClosingBalance.visibility = View.GONE
                itemView.tvDayTotal.visibility = View.GONE
                itemView.tvNetBalance.visibility = View.GONE
                itemView.tvExpandCollapse.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The expanded state is read from this row's tvClosingBalance visibility,
                        // so one click expands the row and the next click collapses it.
                        if (itemView.tvClosingBalance.visibility != View.VISIBLE) {
                            isClicked = false
                            itemView.tvExpandCollapse.text = "-"
                            itemView.tvClosingBalance.visibility = View.VISIBLE
                            itemView.tvDayTotal.visibility = View.VISIBLE
                            itemView.tvNetBalance.visibility = View.VISIBLE
                            // The three expanded lines are built at click time from
                            // mainBranch[position], so they show the branch's values at the moment
                            // of the click.
                            itemView.tvClosingBalance.text =
                                itemView.context.getString(R.string.last_close_date) + " : " + (if (!TextUtils.isEmpty(mainBranch[position].dayCloseDate)) Utils.dateFormate1(
                                    mainBranch[position].dayCloseDate
                                ) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + mainBranch[position].dayCloseBalance else mainBranch[position].dayCloseBalance
                            itemView.tvDayTotal.text =
                                itemView.context.getString(R.string.day_total2) + " : " + (if (!TextUtils.isEmpty(mainBranch[position].dayopenDate)) Utils.dateFormate1(
                                    mainBranch[position].dayopenDate
                                ) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + mainBranch[position].dayopenDayTotal else mainBranch[position].dayopenDayTotal
                            itemView.tvNetBalance.text =
                                itemView.context.getString(R.string.net_balance) + " : " + (if (!TextUtils.isEmpty(mainBranch[position].dayopenDate)) Utils.dateFormate1(
                                    mainBranch[position].dayopenDate
                                ) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + mainBranch[position].cash_balance else mainBranch[position].cash_balance
                        } else {
                            // Collapsing only hides the three lines; their text stays until the
                            // next expand overwrites it.
                            isClicked = true
                            itemView.tvExpandCollapse.text = "+"
                            itemView.tvClosingBalance.visibility = View.GONE
                            itemView.tvDayTotal.visibility = View.GONE
                            itemView.tvNetBalance.visibility = View.GONE
                        }
                    }
                })
                // Only the part of cheaker_checked_date before the first space is formatted, so
                // any time part is dropped.
                if (!TextUtils.isEmpty(mainBranch[position].cheaker_checked_date)) {
                    itemView.tvCheakerCheckedDate.visibility = View.VISIBLE
                    itemView.tvCheakerCheckedDate.text =
                        itemView.context.getString(R.string.cheaker_checked_date) + " : " + Utils.dateFormate1(
                            mainBranch[position].cheaker_checked_date.split(" ")
                                .toTypedArray()[0]
                        )
                } else {
                    itemView.tvCheakerCheckedDate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds one sub-branch row from the Branch object it is given. Its listeners capture that
     * object rather than an index, so a click acts on the object that was bound.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(subBranch: Branch) {
            val itemView = itemView
            // hobranchName is set from this item's own section just before bind.
            itemView.tvHoTrustCodeSub.text = java.lang.String.format(
                itemView.context.getString(R.string.ho_name_format),
                hobranchName,
                PiggycoinApplication.appComponent().sessionManager().trustCode
            )
            // Every item row shows the sub label; header rows use tvParentBranch instead.
            itemView.tvSub.visibility = View.VISIBLE
            itemView.tvSub.text = itemView.context.getString(R.string.sub)
            itemView.tvOpBal.text =
                java.lang.String.format(
                    if (sessionManager.isShowCurrencySymbol) sessionManager.currency + itemView.context.getString(
                        R.string.amount_format
                    ) else itemView.context.getString(R.string.amount_format),
                    subBranch.opening_balance.toFloat()
                )
            itemView.tvBranchName.text = java.lang.String.format(
                itemView.context.getString(R.string.branch_name_format),
                sessionManager.shortCode,
                subBranch.ashram_id,
                subBranch.name
            )
            // The address is formatted without any empty checks, and visibility is not changed
            // here, so empty fields are formatted into the text as they are.
            itemView.tvLocation.text = java.lang.String.format(
                itemView.context.getString(R.string.branch_address_format),
                subBranch.full_address,
                subBranch.city,
                subBranch.state,
                subBranch.country
            )
            // Follows the same rules as the header panel: visible only for userStatus 1 and
            // cash_book_active 1, with the same green, red or unchanged background cases.
            if (sessionManager.userStatus == 1 && subBranch.cash_book_active == 1) {
                itemView.linearOpSub.visibility = View.VISIBLE
                if (subBranch.status == 1 && subBranch.approveOpeningBalance == 1) {
                    itemView.tvOpeningStatusSub.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.btn_green_shade)
                } else if (subBranch.status == 0 || subBranch.approveOpeningBalance == 0) {
                    itemView.tvOpeningStatusSub.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
                }
            } else {
                itemView.linearOpSub.visibility = View.GONE
            }
            // The position passed is the holder's adapterPosition, while the header passes its
            // section index to the same callback.
            itemView.tvOpeningStatusSub.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val balance = Utils.setBranchToOpeningBal(subBranch)
                    onFormListItemClick.onFormOpeningBalanceClick(balance, adapterPosition, true)
                }
            })
            // Status 0 shows the activate control and the red deactive label; any other value
            // shows the green active label.
            if (subBranch.status == 0) {
                itemView.tvActiveSub.visibility = View.VISIBLE
                itemView.tvStatus.text = itemView.resources.getString(R.string.deactive)
                itemView.tvStatus.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
            } else {
                itemView.tvActiveSub.visibility = View.GONE
                itemView.tvStatus.text = itemView.resources.getString(R.string.active)
                itemView.tvStatus.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_green_shade)
            }
            itemView.linearBranch.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onItemClick.onItemClick(subBranch, true)
                }
            })
            // Before the callback, trust_code on the bound Branch is set to the session trust
            // code. That object is the entry held in mainBranch, so the change stays on it. The
            // header's activate control does not set trust_code.
            itemView.tvActiveSub.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    subBranch.trust_code = PiggycoinApplication.appComponent().sessionManager().trustCode
                    onItemClick.onItemClick(subBranch, false)
                }
            })
            // created_at is split the same way as in the header: the date part is formatted and
            // the time part is shown as is.
            if (!TextUtils.isEmpty(subBranch.created_at)) {
                val date_ = subBranch.created_at.split(" ").toTypedArray()[0]
                val time_ = subBranch.created_at.split(" ").toTypedArray()[1]
                itemView.tvSubTimestamp.text = Utils.dateFormate1(date_) + " | " + time_
            } else {
                itemView.tvSubTimestamp.text = ""
            }
            itemView.tvSubBranchUserName.text =
                itemView.context.getString(R.string.user_name) + " : " + if (!TextUtils.isEmpty(subBranch.user_name)) subBranch.user_name else ""
            if (!TextUtils.isEmpty(subBranch.checker_username)) {
                itemView.tvSubBranchCheckedUserName.visibility = View.VISIBLE
                itemView.tvSubBranchCheckedUserName.text =
                    itemView.context.getString(R.string.checked_by) + " : " + subBranch.checker_username
            } else {
                itemView.tvSubBranchCheckedUserName.visibility = View.GONE
            }
            itemView.tvSubNetBal.text =
                itemView.context.getString(R.string.net_bal) + " : " + (if (!TextUtils.isEmpty(subBranch.dayopenDate)) Utils.dateFormate1(subBranch.dayopenDate) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + subBranch.cash_balance else subBranch.cash_balance
            // Here the effective date and the opening balance are joined with " : ".
            itemView.tvSubOpeningBalance.text =
                ("" + if (!TextUtils.isEmpty(subBranch.effective_date)) Utils.dateFormate1(subBranch.effective_date) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + subBranch.opening_balance else subBranch.opening_balance
            // The row is reset to collapsed on each bind so it keeps no expanded state from an
            // earlier sub-branch.
            itemView.tvSubExpandCollapse.text = "+"
            itemView.tvSubClosingBalance.visibility = View.GONE
            itemView.tvSubDayTotal.visibility = View.GONE
            itemView.tvSubNetBalance.visibility = View.GONE
            itemView.tvSubExpandCollapse.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // This reads the expanded state from this row's own views.
                    if (itemView.tvSubClosingBalance.visibility != View.VISIBLE) {
                        // This flag is shared with every row. Only this row's views decide whether
                        // it expands.
                        isClicked = false
                        itemView.tvSubExpandCollapse.text = "-"
                        itemView.tvSubClosingBalance.visibility = View.VISIBLE
                        itemView.tvSubDayTotal.visibility = View.VISIBLE
                        itemView.tvSubNetBalance.visibility = View.VISIBLE
                        // Built at click time from the captured subBranch, with each date
                        // formatted only when it is non-empty.
                        itemView.tvSubClosingBalance.text =
                            itemView.context.getString(R.string.last_close_date) + " : " + (if (!TextUtils.isEmpty(subBranch.dayCloseDate)) Utils.dateFormate1(
                                subBranch.dayCloseDate
                            ) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + subBranch.dayCloseBalance else subBranch.dayCloseBalance
                        itemView.tvSubDayTotal.text =
                            itemView.context.getString(R.string.day_total2) + " : " + (if (!TextUtils.isEmpty(subBranch.dayopenDate)) Utils.dateFormate1(
                                subBranch.dayopenDate
                            ) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + subBranch.dayopenDayTotal else subBranch.dayopenDayTotal
                        itemView.tvSubNetBalance.text =
                            itemView.context.getString(R.string.net_balance) + " : " + (if (!TextUtils.isEmpty(subBranch.dayopenDate)) Utils.dateFormate1(
                                subBranch.dayopenDate
                            ) else "") + " : " + if (sessionManager.isShowCurrencySymbol) sessionManager.currency + subBranch.cash_balance else subBranch.cash_balance
                    } else {
                        // Hides the three lines and restores "+"; their text is kept for the next
                        // expand.
                        isClicked = true
                        itemView.tvSubExpandCollapse.text = "+"
                        itemView.tvSubClosingBalance.visibility = View.GONE
                        itemView.tvSubDayTotal.visibility = View.GONE
                        itemView.tvSubNetBalance.visibility = View.GONE
                    }
                }
            })
            // Only the part before the first space is formatted; an empty value hides the line.
            if (!TextUtils.isEmpty(subBranch.cheaker_checked_date)) {
                itemView.tvSubCheakerCheckedDate.visibility = View.VISIBLE
                itemView.tvSubCheakerCheckedDate.text =
                    itemView.context.getString(R.string.cheaker_checked_date) + " : " + Utils.dateFormate1(
                        subBranch.cheaker_checked_date.split(" ").toTypedArray()[0]
                    )
            } else {
                itemView.tvSubCheakerCheckedDate.visibility = View.GONE
            }
        }
    }

    init {
        // Runs once at construction, before any bind. A section with an empty sub_branch still has
        // zero item rows.
        shouldShowHeadersForEmptySections(true)
    }
}
