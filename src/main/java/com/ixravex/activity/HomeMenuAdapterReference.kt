/*
 * Lets the homeMenuAdapter property of one HomeActivity be read and written through Kotlin's
 * property-reference API, with that activity fixed as the receiver.
 */
package com.ixravex.activity

import com.ixravex.adapter.HomeMenuAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to HomeActivity.homeMenuAdapter
class HomeMenuAdapterReference(activity: HomeActivity) : MutablePropertyReference0(activity) {

    override val name = "homeMenuAdapter"

    /**
     * JVM getter signature: the getter takes no arguments and returns a HomeMenuAdapter.
     */
    override fun getSignature() = "getHomeMenuAdapter()Lcom/ixravex/adapter/HomeMenuAdapter;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(HomeActivity::class.java)

    /**
     * The receiver is the activity passed to the constructor, so the cast holds for every
     * instance.
     */
    override fun get() = (receiver as HomeActivity).homeMenuAdapter

    /**
     * The cast targets a non-null type, so passing null or any value that is not a HomeMenuAdapter
     * throws instead of setting the field.
     */
    override fun set(value: Any?) {
        (receiver as HomeActivity).homeMenuAdapter = value as HomeMenuAdapter
    }
}
