package com.ixravex.service

import kotlinx.coroutines.Job
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the service's job property.
internal class UpdatedDataServiceJobReference(service: UpdatedDataService) : MutablePropertyReference0(service) {
    public override fun get(): Any? {
        return (receiver as UpdatedDataService).job
    }

    /**
     * The receiver must be an UpdatedDataService and the value a non-null Job, or the cast throws.
     */
    public override fun set(value: Any?) {
        (receiver as UpdatedDataService).job = value as Job
    }

    public override val name: String
        get() {
            return "job"
        }

    public override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(UpdatedDataService::class.java)

    /**
     * Names the getter getJob returning Job, which must agree with the "job" name above.
     */
    public override fun getSignature(): String = "getJob()Lkotlinx/coroutines/Job;"
}
