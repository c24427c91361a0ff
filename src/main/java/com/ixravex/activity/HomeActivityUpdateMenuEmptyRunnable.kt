/*
 * A single shared Runnable whose run has no effect when executed.
 */
package com.ixravex.activity

internal object HomeActivityUpdateMenuEmptyRunnable : Runnable {
    override fun run() {

    }

}
