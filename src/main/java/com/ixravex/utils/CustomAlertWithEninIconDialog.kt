/*
 * Shows a non-cancelable alert on the dialog_alert layout whose title comes from the session's
 * messageTitle, or the app name when that is empty. The message, an id text from Utils.getMsgId
 * and optional positive and negative buttons are filled from the constructor. A third view button
 * appears only for one exact draft-transaction message. All three buttons dismiss the dialog
 * before passing their view id to the abstract onBtnClick.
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
abstract class CustomAlertWithEninIconDialog(activity: Activity, private val msg: String, private val posBtnName: String, private val negBtnName: String) : Dialog(activity, R.style.AppThemeBlue) {
    abstract fun onBtnClick(id: Int)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_alert)

        setCancelable(false)

        // A transparent window background lets the layout's own background show instead of the
        // dialog window's default one.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvAlertMsg.text = msg

        btnPos.text = posBtnName
        btnNeg.text = negBtnName

        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().messageTitle)) {
            tvAlertTitle.text = PiggycoinApplication.appComponent().sessionManager().messageTitle
        } else {
            tvAlertTitle.text = context.getString(R.string.app_name)
        }


        btnPos.visibility = if (TextUtils.isEmpty(posBtnName)) View.GONE else View.VISIBLE
        btnNeg.visibility = if (TextUtils.isEmpty(negBtnName)) View.GONE else View.VISIBLE
        tvMessageId.text = Utils.getMsgId(msg)
        // This is an exact string match, so any change in wording, case or punctuation, or a
        // translated message, leaves btnView hidden.
        if (msg == "You have transaction in draft, if you close the day, those entries will be deleted. are you sure?") {
            btnView.visibility = View.VISIBLE
        } else {
            btnView.visibility = View.GONE
        }
        // dismiss runs before onBtnClick, so the callback always runs with this dialog already
        // closed.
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
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().messageIcon)) {
            val uri = Utils.getPrivateUrlFromAWS(PiggycoinApplication.appComponent().sessionManager(), PiggycoinApplication.appComponent().sessionManager().messageIcon)
            GlideApp.with(context)
                    .load(uri)
                    .apply(RequestOptions.errorOf(R.drawable.ic_enin))
                    .into(tvIocn)
        }

    }
}
