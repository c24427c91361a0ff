/*
 * Dagger module that gives the application one Room database, built with the Context supplied by
 * the included ContextModule.
 */
package com.ixravex.module

import android.content.Context

import androidx.room.Room

import com.ixravex.roomDB.AppDB
import com.ixravex.scopes.PerApplication

import dagger.Module
import dagger.Provides

@Module(includes = [ContextModule::class])
class AppDBModule {
    @PerApplication
    @Provides
    fun provideAppDatabase(context: Context): AppDB {
        // With destructive fallback, a schema version change that has no matching migration drops
        // and recreates the tables, so stored rows are lost.
        return Room.databaseBuilder(context, AppDB::class.java, "BREDatabase")
            .fallbackToDestructiveMigration()
            .build()
    }
}
