/*
 * Exposes MyLocalFragment's myLocalAdapter as a bound mutable property reference. The fragment
 * passed in becomes the receiver, and get and set read and write the property on it. The name,
 * signature and owner describe the property to Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.MyLocalAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

class MyLocalAdapterProperty(fragment: MyLocalFragment) : MutablePropertyReference0(fragment) {
    override val name: String get() = "myLocalAdapter"

    override fun getSignature() = "getMyLocalAdapter()Lcom/ixravex/adapter/MyLocalAdapter;"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(MyLocalFragment::class.java)

    override fun get() = (receiver as MyLocalFragment).myLocalAdapter

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MyLocalFragment).myLocalAdapter = value as MyLocalAdapter
    }
}
