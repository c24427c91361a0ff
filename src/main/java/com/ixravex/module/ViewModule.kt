/*
 * Puts the BaseView given to its constructor into the activity-scoped graph, where
 * ViewModelFactory takes it as a dependency.
 */
package com.ixravex.module

import com.ixravex.scopes.PerActivity
import com.ixravex.uiView.BaseView

import dagger.Module
import dagger.Provides

@Module
class ViewModule(private val view: BaseView) {

    @PerActivity
    @Provides
    fun provideView(): BaseView {
        return view
    }


}
