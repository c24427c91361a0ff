/*
 * Defines the application-wide Dagger component, scoped @PerApplication, which builds network,
 * database and session objects and exposes them through provision methods for code that is not
 * itself injected.
 */
package com.ixravex.component

import android.content.Context

import com.ixravex.application.PiggycoinApplication
import com.ixravex.module.AppDBModule
import com.ixravex.module.NetworkModule
import com.ixravex.module.ViewModule
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.scopes.PerApplication
import com.ixravex.utils.SessionManager

import dagger.Component
import dagger.android.AndroidInjectionModule

@PerApplication
@Component(modules = [AndroidInjectionModule::class, NetworkModule::class, AppDBModule::class])
interface AppComponent {

    fun context(): Context

    fun networkService(): NetworkService

    fun dbHelper(): DBHelper

    fun sessionManager(): SessionManager

    fun inject(piggycoinApplication: PiggycoinApplication)

    /**
     * Factory for the per-activity subcomponent: the caller passes the ViewModule instance, and
     * the result inherits every binding of this component.
     */
    fun activityComponent(viewModule: ViewModule): ActivityComponent

}
