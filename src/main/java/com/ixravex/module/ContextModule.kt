package com.ixravex.module

import android.content.Context

import com.ixravex.scopes.PerApplication

import dagger.Module
import dagger.Provides

/**
 * Hands the application context to the modules that include it.
 */
@Module
class ContextModule(private val context: Context) {

    @PerApplication
    @Provides
    fun providesContext(): Context {
        return context
    }
}
