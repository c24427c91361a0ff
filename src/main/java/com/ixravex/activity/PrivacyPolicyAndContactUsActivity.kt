/*
 * Shows a web page in a WebView, using the session's website URL only when the subscription flag
 * equals 1 and that URL is non-empty, and a fixed default otherwise. onCreate picks the URL and
 * passes it to startWebView. startWebView configures the view, shows a progress dialog, installs a
 * client that keeps navigation inside the view and loads the page. The dialog is kept in a field
 * so onDestroy can dismiss it if loading never finished.
 */
package com.ixravex.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication

import kotlinx.android.synthetic.main.activity_privacy_policy_and_contact_us.*

class PrivacyPolicyAndContactUsActivity : AppCompatActivity() {

    // Stays null until startWebView runs, so the null-checked dismiss in onDestroy skips it before
    // then.
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy_and_contact_us)
        // Both conditions must hold; for example, a flag of 1 with an empty URL still falls back
        // to the default address.
        if (PiggycoinApplication.appComponent().sessionManager().isHOSubscribe == 1 && !TextUtils.isEmpty(
                PiggycoinApplication.appComponent().sessionManager().websiteUrl
            )
        ) {
            startWebView(PiggycoinApplication.appComponent().sessionManager().websiteUrl)
        } else {
            startWebView("https://app-home.example")
        }
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving its
        // window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun startWebView(url: String) {
        wbPrivacyPolicyAndContactUs.getSettings().setJavaScriptEnabled(true)
        wbPrivacyPolicyAndContactUs.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        wbPrivacyPolicyAndContactUs.getSettings().setBuiltInZoomControls(true)
        wbPrivacyPolicyAndContactUs.getSettings().setUseWideViewPort(true)
        wbPrivacyPolicyAndContactUs.getSettings().setLoadWithOverviewMode(true)

        wbPrivacyPolicyAndContactUs.getSettings().setLoadWithOverviewMode(true)
        wbPrivacyPolicyAndContactUs.getSettings().setUseWideViewPort(true)
        wbPrivacyPolicyAndContactUs.getSettings().setDomStorageEnabled(true)

        wbPrivacyPolicyAndContactUs.getSettings().setBuiltInZoomControls(true)
        wbPrivacyPolicyAndContactUs.getSettings().setPluginState(WebSettings.PluginState.ON)
        wbPrivacyPolicyAndContactUs.setVerticalScrollBarEnabled(true)
        wbPrivacyPolicyAndContactUs.setHorizontalScrollBarEnabled(true)
        // The client below captures this local value, and the field copy lets onDestroy reach the
        // same dialog.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Loading...")
        progressDialog.show()
        this.progressDialog = progressDialog

        wbPrivacyPolicyAndContactUs.setWebViewClient(object : WebViewClient() {
            // Loading every requested URL into this same view and returning true keeps followed
            // links inside this screen.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The isShowing check lets later finish callbacks, such as those after redirects,
                // pass without dismissing twice.
                if (progressDialog.isShowing()) progressDialog.dismiss()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String,
                failingUrl: String?
            ) {
                // Only reports the description; the progress dialog is left for onPageFinished or
                // onDestroy to close.
                Toast.makeText(this@PrivacyPolicyAndContactUsActivity, "Error:$description", Toast.LENGTH_SHORT).show()
            }
        })
        wbPrivacyPolicyAndContactUs.loadUrl(url)
    }
}
