/*
 * A mutable property reference bound to one TagCreateAndListingActivity that gets and sets its
 * unTaggedImageAdapter property. A value of any other type, or null, throws at the cast in set.
 */
package com.ixravex.activity

import com.ixravex.adapter.UnTaggedImageAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class UnTaggedImageAdapterRef(activity: TagCreateAndListingActivity) : MutablePropertyReference0Impl(activity, TagCreateAndListingActivity::class.java, "unTaggedImageAdapter", "getUnTaggedImageAdapter()Lcom/ixravex/adapter/UnTaggedImageAdapter;", 0) {

    override fun get(): Any {
        return (receiver as TagCreateAndListingActivity).unTaggedImageAdapter
    }

    override fun set(value: Any?) {
        (receiver as TagCreateAndListingActivity).unTaggedImageAdapter = value as UnTaggedImageAdapter
    }
}
