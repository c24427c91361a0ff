package com.ixravex.fragment

import com.ixravex.adapter.MyBatchImagesAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/**
 * Bound reference to myLocalBatchAdapter; get and set act on the captured fragment instance.
 */
class MyLocalBatchAdapterProperty(fragment: MyLocalFragment) : MutablePropertyReference0(fragment) {
    override fun getName() = "myLocalBatchAdapter"

    override fun getSignature() = "getMyLocalBatchAdapter()Lcom/ixravex/adapter/MyBatchImagesAdapter;"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(MyLocalFragment::class.java)

    override fun get() = (receiver as MyLocalFragment).myLocalBatchAdapter

    /**
     * Null clears the adapter; other types throw ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MyLocalFragment).myLocalBatchAdapter = value as MyBatchImagesAdapter?
    }
}
