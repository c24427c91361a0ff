/*
 * Shows a title-less alert that cannot be cancelled, with a message, up to three buttons and an
 * icon, and leaves click handling to subclasses through onBtnClick. onCreate inflates the layout
 * and fills it from the constructor arguments and the session manager. It then wires each button
 * to dismiss the dialog before it calls onBtnClick with that button's view id. setEninIcon loads
 * the session's message icon with Glide and uses ic_enin if loading fails.
 */
package com.ixravex.utils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.Window

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.module.GlideApp

import kotlinx.android.synthetic.main.dialog_alert.*

abstract class CustomAlertDialog(
    val activity: Activity,
    private val msg: String,
    private val posBtnName: String,
    private val negBtnName: String
) :
    Dialog(activity, R.style.AppThemeBlue) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_alert)
        // Back presses and outside touches do not close the dialog, so only a button click
        // dismisses it.
        setCancelable(false)
        if (window != null) window!!.setBackgroundDrawableResource(android.R.color.transparent)

        //set views
        tvAlertMsg.text = msg
        tvAlertMsg.movementMethod = ScrollingMovementMethod()
        btnPos.text = posBtnName
        btnNeg.text = negBtnName

        Log.i("Send", "" + posBtnName)
        Log.i("msg", "" + msg)

        setEninIcon()

        // TextUtils.isEmpty is true for null or "", so in either case the title is hidden rather
        // than shown blank.
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().shortCode)) {
            tvAlertTitle.visibility = View.VISIBLE
            tvAlertTitle.text = PiggycoinApplication.appComponent().sessionManager().shortCode
        } else {
            tvAlertTitle.visibility = View.GONE
        }

        // The message-id label is computed from the message text itself.
        tvMessageId.text = Utils.getMsgId(msg)

        // An empty button name hides that button, so passing "" for negBtnName gives a dialog with
        // one button.
        btnPos.visibility = if (TextUtils.isEmpty(posBtnName)) View.GONE else View.VISIBLE
        btnNeg.visibility = if (TextUtils.isEmpty(negBtnName)) View.GONE else View.VISIBLE

        // btnView appears only when msg matches this sentence exactly; any change in wording or
        // case hides it.
        btnView.visibility =
            if (msg!!.equals("You have transaction in draft, if you close the day, those entries will be deleted. are you sure?")) View.VISIBLE else View.GONE
        //set listener
        btnPos.setOnClickListener {
            // The dialog is already dismissed when onBtnClick runs, and the id tells the subclass
            // which button was pressed.
            this@CustomAlertDialog.dismiss()
            onBtnClick(btnPos.id)
        }
        btnNeg.setOnClickListener {
            this@CustomAlertDialog.dismiss()
            onBtnClick(btnNeg.id)
        }

        btnView.setOnClickListener {
            this@CustomAlertDialog.dismiss()
            onBtnClick(it.id)
        }
    }

    fun setEninIcon() {
        // When no messageIcon is stored, nothing is loaded and tvIocn keeps the image from the
        // layout.
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().messageIcon)) {
            val url = Utils.getPrivateUrlFromAWS(
                PiggycoinApplication.appComponent().sessionManager(),
                PiggycoinApplication.appComponent().sessionManager().messageIcon
            )
            GlideApp.with(activity)
                .load(url).apply(RequestOptions.errorOf(R.drawable.ic_enin))
                .into(tvIocn)
        }
    }

    abstract fun onBtnClick(id: Int)
}
