/*
 * Wraps the fragmentFormListViewModel of the FormListFragment passed in as a bound, mutable Kotlin
 * property reference. Get and set act on that one fragment, while owner, name and signature tell
 * reflection which property this is.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.FragmentFormListViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class FormListFragmentOnLoadNextViewModelProperty(fragmentListFragment: FormListFragment) : MutablePropertyReference0(fragmentListFragment) {

    override fun get(): Any? {
        // The result is typed Any?, so callers cast it back to the view model type.
        return (receiver as FormListFragment).fragmentFormListViewModel
    }

    /**
     * The field is lateinit, so null or a value of another type throws.
     */
    override fun set(value: Any?) {
        (receiver as FormListFragment).fragmentFormListViewModel = value as FragmentFormListViewModel
    }

    override fun getOwner(): KDeclarationContainer {
        // Owner, name, signature and bound fragment together decide equals and hashCode for this
        // reference.
        return Reflection.getOrCreateKotlinClass(FormListFragment::class.java)
    }

    override val name: String get() {
        return "fragmentFormListViewModel"
    }

    override fun getSignature(): String {
        // The getter name and JVM return descriptor must follow any rename or move of the property
        // or view model class.
        return "getFragmentFormListViewModel()Lcom/ixravex/viewModel/FragmentFormListViewModel;"
    }
}
