/*
 * A property reference bound to one activity that exposes its dopTypeAdapter property for reading
 * and writing. set accepts only a DopTypeAdapter, and null or another type throws on the cast.
 */
package com.ixravex.activity

import com.ixravex.adapter.DopTypeAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DopTypeAdapterRef(activity: TagCreateAndListingActivity) : MutablePropertyReference0Impl(activity, TagCreateAndListingActivity::class.java, "dopTypeAdapter", "getDopTypeAdapter()Lcom/ixravex/adapter/DopTypeAdapter;", 0) {

    override fun get(): Any {
        return (receiver as TagCreateAndListingActivity).dopTypeAdapter
    }

    override fun set(value: Any?) {
        (receiver as TagCreateAndListingActivity).dopTypeAdapter = value as DopTypeAdapter
    }
}
