/*
 * A mutable property reference bound to one TagCreateAndListingActivity that reads and writes its
 * createdTagListAdapter property. set casts its argument, so null or any other type throws instead
 * of being stored.
 */
package com.ixravex.activity

import com.ixravex.adapter.CreatedTagListAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CreatedTagListAdapterRef(activity: TagCreateAndListingActivity) : MutablePropertyReference0Impl(activity, TagCreateAndListingActivity::class.java, "createdTagListAdapter", "getCreatedTagListAdapter()Lcom/ixravex/adapter/CreatedTagListAdapter;", 0) {

    override fun get(): Any {
        return (receiver as TagCreateAndListingActivity).createdTagListAdapter
    }

    override fun set(value: Any?) {
        (receiver as TagCreateAndListingActivity).createdTagListAdapter = value as CreatedTagListAdapter
    }
}
