/*
 * Serves as an expandable-list group whose title and AccountHeadLimit child items go to
 * ExpandableGroup, while mutable fields carry limits, expenses, balances and click flags.
 */
package com.ixravex.model

import com.ixravex.roomDB.entity.AccountHeadLimit
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class TransactionTypes(name: String, daily_cash_expense_limit: String, daily_cash_expense: String, total_balance: String, account_head: ArrayList<AccountHeadLimit>) : ExpandableGroup<AccountHeadLimit>(name, account_head) {
    var dop_id = 0
    /**
     * These properties start empty and are not filled from the constructor parameters with the
     * same names; only name and account_head reach ExpandableGroup.
     */
    var name= ""
    var slug= ""
    var daily_cash_expense_limit= ""
    var daily_cash_expense= ""
    var total_balance= ""
    var PettyCashVoucher=ArrayList<AccountHeadLimit>()
    var account_head=ArrayList<AccountHeadLimit>()
    var isClick=false
    var isClickHead=false
    var dop_name= ""
    var dop_limit= ""
    var used_expense=""
    var dop_total_balance=""
    var used_total_head=""
    /**
     * Builds a group with an empty title and no child items.
     */
    constructor() : this("", "", "", "", ArrayList<AccountHeadLimit>())
}
