/*
 * Closes the dialog and offers the chosen image file to other apps through an ACTION_SEND
 * chooser-less intent. The file is picked from the scan list or the local list as in the open and
 * attach runnables.
 */
package com.ixravex.fragment

import android.content.Intent
import androidx.core.content.FileProvider
import com.ixravex.R
import java.io.File

internal class BottomDialogShareRunnable (private val listener: BottomDialogShareListener) : Runnable{
    override fun run() {
        listener.fragment.dialog.dismiss()

        val file = File((if (!listener.isScan && listener.isBatch && listener.fragment.myLocalScanDataList.size > 0) listener.fragment.myLocalScanDataList
        else listener.fragment.myLocalDataList)[listener.position].filePath)

        // FileProvider maps the file to a content URI under the "com.bre.provider" authority;
        // getUriForFile throws if no such provider is declared or the file is outside its
        // configured paths.
        val uri = FileProvider.getUriForFile(listener.fragment.context!!, "com.bre.provider", file)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Subject joins the app name and file name, e.g. AppName and a.jpg give "AppName-a.jpg".
        val subject: String = listener.fragment.getString(R.string.app_name) + "-" + file.name
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        listener.fragment.context!!.startActivity(intent)
    }
}
