package com.ixravex.service

import kotlinx.coroutines.Job
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the service's job property.
internal class SaveDataInDBServiceJobReference(service: SaveDataInDBService) : MutablePropertyReference0(service) {
    public override fun get(): Any? {
        return (receiver as SaveDataInDBService).job
    }

    /**
     * Any value that is not a Job, null included, throws on the cast.
     */
    public override fun set(value: Any?) {
        (receiver as SaveDataInDBService).job = value as Job
    }

    public override val name: String
        get() {
            return "job"
        }

    public override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SaveDataInDBService::class.java)

    /**
     * Must match the JVM getter of job, since reflection uses this signature to identify the
     * property.
     */
    public override fun getSignature(): String = "getJob()Lkotlinx/coroutines/Job;"
}
