/*
 * Property reference bound to one HomeActivity. Its get and set read and write homeMenuAdapter,
 * the same property that HomeActivityUpdateMenuReference targets.
 */
package com.ixravex.activity

import com.ixravex.adapter.HomeMenuAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class HomeActivityUserActiveReference : MutablePropertyReference0 {
  constructor(receiver:HomeActivity) : super(receiver) 
    override fun get(): Any? {
          return (receiver as HomeActivity).homeMenuAdapter
  }
  override val name: String
            get() = "homeMenuAdapter"

  override fun getOwner(): KDeclarationContainer {
            return HomeActivity::class
  }
  /**
   * Encodes the getter name and return type in JVM descriptor form.
   */
  override fun getSignature(): String {
            return "getHomeMenuAdapter()Lcom/ixravex/adapter/HomeMenuAdapter;"
  }
  /**
   * The non-null cast throws on null or on a value that is not a HomeMenuAdapter.
   */
  override fun set(value:Any?):Unit {
    (receiver as HomeActivity).homeMenuAdapter = value as HomeMenuAdapter
}
}
