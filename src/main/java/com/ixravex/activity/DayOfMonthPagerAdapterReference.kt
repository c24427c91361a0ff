/*
 * Wraps one DayCloseActivity's dayOfMonthPagerAdapter as an object that reads and writes it
 * directly and also reports the property's name, owning class and getter signature.
 */
package com.ixravex.activity

import com.ixravex.adapter.ViewPagerAdapter
import kotlin.reflect.KDeclarationContainer

/**
 * Reads and writes DayCloseActivity.dayOfMonthPagerAdapter.
 */
internal class DayOfMonthPagerAdapterReference(private val activity: DayCloseActivity) {

    fun get(): ViewPagerAdapter? =
            activity.dayOfMonthPagerAdapter

    fun set(value: ViewPagerAdapter?) {
        activity.dayOfMonthPagerAdapter = value
    }

    fun getName(): String = "dayOfMonthPagerAdapter"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    /**
     * JVM descriptor of the getter: no arguments, returning a ViewPagerAdapter.
     */
    fun getSignature(): String =
            "getDayOfMonthPagerAdapter()Lcom/ixravex/adapter/ViewPagerAdapter;"
}
