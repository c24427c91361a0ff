/*
 * Logs transfers from the S3 transfer utility. A state change logs the transfer id and the state
 * name, a progress update logs only the id, and an error logs the exception.
 */
package com.ixravex.fragment

import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

class MyLocalUploadListener : TransferListener {
    override fun onStateChanged(id: Int, state: TransferState) {
        // trimIndent removes the shared leading whitespace, so each value starts on its own line
        // in the log.
        Log.i("onStateChanged", """
                        ID$id
                        State ${state.name}
                        Image ID 
                        """.trimIndent())
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Log.i("onProgressChanged", "ID$id")
    }

    override fun onError(id: Int, ex: Exception) {
        Log.e("Error  ", "$ex")
    }
}
