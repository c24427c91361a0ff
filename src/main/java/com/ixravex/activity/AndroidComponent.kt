package com.ixravex.activity

import com.ixravex.component.ActivityComponent

/**
 * A screen that hands out its Dagger activity component, for injection.
 */
interface AndroidComponent {
    fun getActivityComponent(): ActivityComponent
}
