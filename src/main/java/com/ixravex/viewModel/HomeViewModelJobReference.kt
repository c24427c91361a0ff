package com.ixravex.viewModel

import kotlinx.coroutines.Job
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * A mutable [kotlin.reflect.KMutableProperty0] with a getter and a setter.
 */
internal class HomeViewModelJobReference(model: HomeViewModel): MutablePropertyReference0(model) {
  override fun get(): Any? = (receiver as HomeViewModel).job

  /**
   * A value that is not a Job fails the cast.
   */
  override fun set(value: Any?) {
    (receiver as HomeViewModel).job = value as Job
  }

  override val name: String
    get() = "job"

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(HomeViewModel::class.java)

  /**
   * JVM getter signature of job, returning a Job, so reflection matches this reference to
   * HomeViewModel.job.
   */
  override fun getSignature(): String = "getJob()Lkotlinx/coroutines/Job;"
}
