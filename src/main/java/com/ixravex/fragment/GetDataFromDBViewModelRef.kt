/*
 * Bound mutable property reference over one CashbookDraftListFragment's fragmentFormListViewModel,
 * so the view model can be read or replaced through get and set.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.FragmentFormListViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class GetDataFromDBViewModelRef(receiver: CashbookDraftListFragment) : MutablePropertyReference0(receiver){
    /**
     * Returns the view model held by the fragment at call time; the receiver cast holds because
     * the constructor accepts only this fragment type.
     */
    override fun get(): Any? {
        return (this.receiver as CashbookDraftListFragment).fragmentFormListViewModel
    }

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookDraftListFragment).fragmentFormListViewModel = value as FragmentFormListViewModel
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookDraftListFragment::class.java)
    }

    override fun getSignature(): String {
        return "getFragmentFormListViewModel()Lcom/ixravex/viewModel/FragmentFormListViewModel;"
    }

    override val name: String get() = "fragmentFormListViewModel"
}
