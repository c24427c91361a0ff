/*
 * Lets callers get and set a fragment's myLocalAdapter through the MutablePropertyReference0
 * interface, with the fragment as the bound receiver given to the superclass.
 */
package com.ixravex.fragment

import com.ixravex.adapter.MyLocalAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to MyLocalFragment.myLocalAdapter
class LoadFilesDetailsAdapterRef(fragment: MyLocalFragment?) : MutablePropertyReference0(fragment) {

    override fun get() = (receiver as MyLocalFragment).myLocalAdapter

    /**
     * Anything other than a MyLocalAdapter, null included, makes this cast throw.
     */
    override fun set(value: Any?) { (receiver as MyLocalFragment).myLocalAdapter = value as MyLocalAdapter }

    override val name: String
        get() = "myLocalAdapter"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MyLocalFragment::class.java)

    /**
     * JVM accessor signature: a getter with no parameters returning MyLocalAdapter.
     */
    override fun getSignature(): String = "getMyLocalAdapter()Lcom/ixravex/adapter/MyLocalAdapter;"
}
