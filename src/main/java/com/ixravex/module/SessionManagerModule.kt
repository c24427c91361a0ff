/*
 * Supplies one SessionManager per application, built from ContextModule's Context. NetworkModule's
 * interceptor reads its access token.
 */
package com.ixravex.module

import android.content.Context

import com.ixravex.scopes.PerApplication
import com.ixravex.utils.SessionManager

import dagger.Module
import dagger.Provides

@Module(includes = [ContextModule::class])
class SessionManagerModule {
    @PerApplication
    @Provides
    fun provideSessionManger(context: Context): SessionManager {
        return SessionManager(context)
    }
}
