package com.ixravex.fragment

import com.ixravex.viewModel.FragmentFormListViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to fragmentFormListViewModel on the given FormListFragment.
 */
class FormListFragmentGetDataViewModelProperty(fragmentListFragment: FormListFragment) : MutablePropertyReference0(fragmentListFragment) {

    override fun get(): Any? {
        return (receiver as FormListFragment).fragmentFormListViewModel
    }

    /**
     * Null clears the field; any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as FormListFragment).fragmentFormListViewModel = value as FragmentFormListViewModel?
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(FormListFragment::class.java)
    }

    override fun getName(): String {
        return "fragmentFormListViewModel"
    }

    /**
     * Getter name and JVM descriptor; keep in step with getName if the property is renamed or
     * retyped.
     */
    override fun getSignature(): String {
        return "getFragmentFormListViewModel()Lcom/ixravex/viewModel/FragmentFormListViewModel;"
    }
}
