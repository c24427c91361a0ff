/*
 * Dagger module that builds one ViewModelFactory per activity component from the graph's
 * NetworkService, DBHelper and BaseView, so every view model in that activity shares them.
 */
package com.ixravex.module

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.scopes.PerActivity
import com.ixravex.uiView.BaseView

import dagger.Module
import dagger.Provides

@Module
class ActivityModule {
    @PerActivity
    @Provides
    fun getViewModelFactory(
        networkService: NetworkService,
        dbHelper: DBHelper,
        baseView: BaseView
    ): ViewModelFactory {
        return ViewModelFactory(networkService, dbHelper, baseView)
    }
}
