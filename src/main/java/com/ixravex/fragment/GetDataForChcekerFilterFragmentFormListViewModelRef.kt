/*
 * Wraps a CashbookListFragment as a bound, mutable reference to its fragmentFormListViewModel
 * property. get and set read and write that field on the stored receiver, and name, owner and
 * signature describe the property. The constructor argument becomes the receiver, which each
 * accessor casts back to CashbookListFragment.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.FragmentFormListViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class GetDataForChcekerFilterFragmentFormListViewModelRef(cashbookListFragment: CashbookListFragment) : MutablePropertyReference0(cashbookListFragment) {
    override fun get(): Any? = (this.receiver as CashbookListFragment).fragmentFormListViewModel

    /**
     * Any value other than a FragmentFormListViewModel, including null, makes this cast throw
     * before the field is written.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookListFragment).fragmentFormListViewModel = value as FragmentFormListViewModel
    }

    override val name: String get() = "fragmentFormListViewModel"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override fun getSignature(): String = "getFragmentFormListViewModel()Lcom/ixravex/viewModel/FragmentFormListViewModel;"
}
