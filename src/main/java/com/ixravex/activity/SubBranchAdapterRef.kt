/*
 * Bound property reference to the subBranchAdapter property of one DifferentListActivity, giving
 * reflective read and write access through the stored receiver.
 */
package com.ixravex.activity

import com.ixravex.adapter.ParentSubBranchAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SubBranchAdapterRef(activity: DifferentListActivity) :
    MutablePropertyReference0(activity) {
    /**
     * The return type is non-null Any, so this getter hands back the activity's adapter as a
     * non-null value.
     */
    override fun get(): Any = (this.receiver as DifferentListActivity).subBranchAdapter

    /**
     * The cast throws on null or a wrong type, so only a ParentSubBranchAdapter is stored.
     */
    override fun set(`value`: Any?) {
        (this.receiver as DifferentListActivity).subBranchAdapter =
            value as ParentSubBranchAdapter
    }

    override val name: String get() = "subBranchAdapter"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(DifferentListActivity::class.java)

    /**
     * Getter descriptor: no arguments, returns ParentSubBranchAdapter.
     */
    override fun getSignature(): String =
        "getSubBranchAdapter()Lcom/ixravex/adapter/ParentSubBranchAdapter;"
}
