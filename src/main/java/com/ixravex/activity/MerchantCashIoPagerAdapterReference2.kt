package com.ixravex.activity

import com.ixravex.adapter.ViewPagerAdapter
import kotlin.reflect.KDeclarationContainer

/**
 * Reads and writes DayCloseActivity.dayOfMonthPagerAdapter, the same field as the other two pager
 * references, so all three share one value.
 */
internal class MerchantCashIoPagerAdapterReference2(private val activity: DayCloseActivity) {

    fun get(): ViewPagerAdapter? =
            activity.dayOfMonthPagerAdapter

    fun set(value: ViewPagerAdapter?) {
        activity.dayOfMonthPagerAdapter = value
    }

    fun getName(): String = "dayOfMonthPagerAdapter"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    fun getSignature(): String =
            "getDayOfMonthPagerAdapter()Lcom/ixravex/adapter/ViewPagerAdapter;"
}
