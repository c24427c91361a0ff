/*
 * Exposes MyLocalFragment's myLocalBatchAdapter as a bound mutable property reference, and its
 * type is MyBatchImagesAdapter. The fragment passed in is the receiver that get and set work on.
 * The name, signature and owner identify the property to Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.MyBatchImagesAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

class MyLocalBatchAdapterProperty(fragment: MyLocalFragment) : MutablePropertyReference0(fragment) {
    override val name: String get() = "myLocalBatchAdapter"

    override fun getSignature() = "getMyLocalBatchAdapter()Lcom/ixravex/adapter/MyBatchImagesAdapter;"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(MyLocalFragment::class.java)

    override fun get() = (receiver as MyLocalFragment).myLocalBatchAdapter

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MyLocalFragment).myLocalBatchAdapter = value as MyBatchImagesAdapter
    }
}
