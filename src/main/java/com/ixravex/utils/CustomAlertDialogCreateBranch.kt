/*
 * Shows a non-cancelable alert with a message, an id text from Utils.getMsgId and up to two
 * buttons labelled from the constructor. onCreate inflates the layout, fills the views and wires
 * both buttons. Each click marks its own button selected and clears the other, dismisses the
 * dialog, then passes the view id to the subclass's onBtnClick.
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

import com.ixravex.R
import kotlinx.android.synthetic.main.dialog_alert_create_branch.*

/**
 * Custom alertDialog class used for Showing alert on Branch Create
 */
@SuppressLint("Registered")

abstract class CustomAlertDialogCreateBranch(activity: Activity, private val msg: String, private val posBtnName: String, private val negBtnName: String) : Dialog(activity, R.style.AppThemeBlue) {
    // Receives the clicked button's id after the dialog is already dismissed, so subclasses
    // compare it with btnPos or btnNeg.
    abstract fun onBtnClick(id: Int)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_alert_create_branch)

        setCancelable(false)


        window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvAlertMsg.text = msg

        btnPos.text = posBtnName
        btnNeg.text = negBtnName

        btnPos.visibility = if (TextUtils.isEmpty(posBtnName)) View.GONE else View.VISIBLE
        btnNeg.visibility = if (TextUtils.isEmpty(negBtnName)) View.GONE else View.VISIBLE

        tvMessageId.text= Utils.getMsgId(msg)
        btnPos.setOnClickListener { v ->
            btnPos.isSelected=true
            btnNeg.isSelected=false
            dismiss()
            onBtnClick(v?.id!!)
        }

        btnNeg.setOnClickListener { v ->
            btnPos.isSelected=false
            btnNeg.isSelected=true
            dismiss()
            onBtnClick(v?.id!!)
        }
    }
}
