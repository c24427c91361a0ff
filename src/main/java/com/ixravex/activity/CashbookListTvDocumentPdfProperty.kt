/*
 * Exposes the tvDocumentPdf property of one bound CashbookListActivity as a Kotlin mutable
 * property reference, so reads and writes go through that receiver's TextView.
 */
package com.ixravex.activity

import android.widget.TextView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashbookListTvDocumentPdfProperty(receiver: CashbookListActivity) :
    MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as CashbookListActivity).tvDocumentPdf
    }

    /**
     * The cast means a null or non-TextView value throws instead of being stored.
     */
    override fun set(value: Any?) {
        (receiver as CashbookListActivity).tvDocumentPdf = value as TextView
    }

    override val name: String get() = "tvDocumentPdf"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListActivity::class.java)
    }

    override fun getSignature(): String {
        return "getTvDocumentPdf()Landroid/widget/TextView;"
    }
}
