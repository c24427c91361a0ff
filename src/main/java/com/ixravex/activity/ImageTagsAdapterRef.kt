/*
 * A mutable property reference bound to a single activity that gets and sets its imageTagsAdapter
 * property. Assigning null or a non-ImageTagsAdapter value throws at the cast.
 */
package com.ixravex.activity

import com.ixravex.adapter.ImageTagsAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ImageTagsAdapterRef(activity: TagCreateAndListingActivity) : MutablePropertyReference0Impl(activity, TagCreateAndListingActivity::class.java, "imageTagsAdapter", "getImageTagsAdapter()Lcom/ixravex/adapter/ImageTagsAdapter;", 0) {

    override fun get(): Any {
        return (receiver as TagCreateAndListingActivity).imageTagsAdapter
    }

    override fun set(value: Any?) {
        (receiver as TagCreateAndListingActivity).imageTagsAdapter = value as ImageTagsAdapter
    }
}
