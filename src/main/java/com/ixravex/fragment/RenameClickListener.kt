/*
 * Runs RenameRunnable on the UI thread when clicked; activity!! throws if the fragment is
 * detached.
 */
package com.ixravex.fragment

import android.view.View

class RenameClickListener(val fragment: MyLocalFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity!!.runOnUiThread(RenameRunnable(this))
    }
}
