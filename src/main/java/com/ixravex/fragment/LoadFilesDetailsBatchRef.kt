/*
 * Lets callers get and set a fragment's batch adapter through MutablePropertyReference0; it
 * behaves the same as DeleteBatchRef, with the fragment as bound receiver.
 */
package com.ixravex.fragment

import com.ixravex.adapter.MyBatchImagesAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to MyLocalFragment.myLocalBatchAdapter
class LoadFilesDetailsBatchRef(fragment: MyLocalFragment?) : MutablePropertyReference0(fragment) {

    override fun get() = (receiver as MyLocalFragment).myLocalBatchAdapter

    /**
     * Anything other than a MyBatchImagesAdapter, null included, makes this cast throw.
     */
    override fun set(value: Any?) { (receiver as MyLocalFragment).myLocalBatchAdapter = value as MyBatchImagesAdapter }

    override val name: String
        get() = "myLocalBatchAdapter"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MyLocalFragment::class.java)

    /**
     * JVM accessor signature: a getter with no parameters returning MyBatchImagesAdapter.
     */
    override fun getSignature(): String = "getMyLocalBatchAdapter()Lcom/ixravex/adapter/MyBatchImagesAdapter;"
}
