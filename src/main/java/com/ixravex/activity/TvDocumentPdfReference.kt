/*
 * Reads and writes the tvDocumentPdf TextView of one DayCloseActivity, and reports that property's
 * name, owning class and getter signature as fixed values.
 */
package com.ixravex.activity

import android.widget.TextView
import kotlin.reflect.KDeclarationContainer

internal class TvDocumentPdfReference(private val activity: DayCloseActivity) {

    fun get(): TextView? =
            activity.tvDocumentPdf

    fun set(value: TextView?) {
        activity.tvDocumentPdf = value
    }

    fun getName(): String = "tvDocumentPdf"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    fun getSignature(): String = "getTvDocumentPdf()Landroid/widget/TextView;"
}
