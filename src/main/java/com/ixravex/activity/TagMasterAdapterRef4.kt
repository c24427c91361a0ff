package com.ixravex.activity

import com.ixravex.adapter.TagMasterAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Reads and writes always reach the bound activity's tagMasterAdapter.
 */
internal class TagMasterAdapterRef4(activity: TagCreateAndListingActivity) : MutablePropertyReference0Impl(activity, TagCreateAndListingActivity::class.java, "tagMasterAdapter", "getTagMasterAdapter()Lcom/ixravex/adapter/TagMasterAdapter;", 0) {

    override fun get(): Any {
        return (receiver as TagCreateAndListingActivity).tagMasterAdapter
    }

    /**
     * Null or any other type makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as TagCreateAndListingActivity).tagMasterAdapter = value as TagMasterAdapter
    }
}
