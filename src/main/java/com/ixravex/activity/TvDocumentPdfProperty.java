/*
 * Lets Kotlin reflection read and write FormListActivity's tvDocumentPdf field on one fixed
 * activity instance held as the receiver.
 */
package com.ixravex.activity;

import android.widget.TextView;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound property reference to FormListActivity.tvDocumentPdf
final class TvDocumentPdfProperty extends MutablePropertyReference0 {
    TvDocumentPdfProperty(FormListActivity receiver) {
        super(receiver);
    }

    @Override
    public Object get() {
        // Casts the stored receiver back to FormListActivity to reach the field directly.
        return ((FormListActivity) this.receiver).tvDocumentPdf;
    }

    @Override
    public void set(Object value) {
        ((FormListActivity) this.receiver).tvDocumentPdf = (TextView) value;
    }

    @Override
    public String getName() {
        return "tvDocumentPdf";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FormListActivity.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: no arguments, returning android.widget.TextView.
        return "getTvDocumentPdf()Landroid/widget/TextView;";
    }
}
