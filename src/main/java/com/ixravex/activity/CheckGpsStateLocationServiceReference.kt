/*
 * Exposes RegisterActivity's locationService as a readable and writable Kotlin property reference
 * bound to one activity, so reflective callers can get or replace it; each access casts the stored
 * receiver back to RegisterActivity.
 */
package com.ixravex.activity

import com.ixravex.service.LocationService
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CheckGpsStateLocationServiceReference(activity: RegisterActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        return (this.receiver as RegisterActivity).locationService
    }

    /**
     * A value that is not a LocationService, including null, fails the cast and throws.
     */
    override fun set(value: Any?) {
        (this.receiver as RegisterActivity).locationService = (value as LocationService)
    }

    override val name: String
        get() = "locationService"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RegisterActivity::class.java)
    }


    override fun getSignature(): String {
        return "getLocationService()Lcom/ixravex/service/LocationService;"
    }
}
