/*
 * Shows a non-cancelable alert on the dialog_alert layout with the message text, an id text from
 * Utils.getMsgId, optional positive and negative buttons, a view button and an icon loaded from
 * the session's eninLogo. Every button dismisses the dialog first and then passes its view id to
 * the abstract onBtnClick, so one subclass method handles all three.
 */
package com.ixravex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.module.GlideApp
import kotlinx.android.synthetic.main.dialog_alert.*

/**
 * Custom alertDialog class used for Showing alert
 */
@SuppressLint("Registered")
abstract class CustomAlertDialogForSkip(activity: Activity, private val msg: String, private val posBtnName: String, private val negBtnName: String) : Dialog(activity, R.style.AppThemeBlue) {
    abstract fun onBtnClick(id: Int)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_alert)

        // Back presses and outside taps cannot close it, so only the buttons call dismiss.
        setCancelable(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvAlertMsg.text = msg

        btnPos.text = posBtnName
        btnNeg.text = negBtnName

        setEninIcon()

        // An empty label hides its button; for example, negBtnName "" leaves only the positive
        // button.
        btnPos.visibility = if (TextUtils.isEmpty(posBtnName)) View.GONE else View.VISIBLE
        btnNeg.visibility = if (TextUtils.isEmpty(negBtnName)) View.GONE else View.VISIBLE

        tvMessageId.text = Utils.getMsgId(msg)
        btnPos.setOnClickListener { v ->
            dismiss()
            onBtnClick(v?.id!!)
        }

        btnNeg.setOnClickListener { v ->
            dismiss()
            onBtnClick(v?.id!!)
        }

        btnView.setOnClickListener { v ->
            dismiss()
            onBtnClick(v?.id!!)
        }


    }

    fun setEninIcon() {
        // With no eninLogo stored, tvIocn keeps what the layout gives it. Otherwise the key goes
        // through Utils.getPrivateUrlFromAWS, and Glide falls back to the round launcher icon if
        // loading fails.
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().eninLogo)) {
            val uri = Utils.getPrivateUrlFromAWS(PiggycoinApplication.appComponent().sessionManager(), PiggycoinApplication.appComponent().sessionManager().eninLogo)
            GlideApp.with(context)
                    .load(uri)
                    .apply(RequestOptions.errorOf(R.mipmap.ic_launcher_round))
                    .into(tvIocn)

        }
    }
}
