/*
 * A bound, mutable Kotlin property reference to a TagCreateAndListingActivity's imageTagsAdapter.
 * Reads go through the activity's getter, while writes assign the field directly. The name, owner
 * and signature let Kotlin reflection identify the property.
 */
package com.ixravex.activity;

import com.ixravex.adapter.ImageTagsAdapter;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ImageTagsAdapterReference extends MutablePropertyReference0 {
    ImageTagsAdapterReference(TagCreateAndListingActivity tagCreateAndListingActivity) {
        super(tagCreateAndListingActivity);
    }

    @Override // kotlin.reflect.KProperty0
    public Object get() {
        // The receiver is the activity passed to the constructor, so the reference always reads
        // that one instance.
        return ((TagCreateAndListingActivity) this.receiver).getImageTagsAdapter();
    }

    /**
     * The value is cast to ImageTagsAdapter, so passing any other type throws ClassCastException.
     */
    @Override // kotlin.reflect.KMutableProperty0
    public void set(Object value) {
        ((TagCreateAndListingActivity) this.receiver).imageTagsAdapter = (ImageTagsAdapter) value;
    }

    @Override // kotlin.jvm.internal.CallableReference, kotlin.reflect.KCallable
    public String getName() {
        return "imageTagsAdapter";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public KDeclarationContainer getOwner() {
        // Owner is the Kotlin class of the activity, resolved through Reflection.
        return Reflection.getOrCreateKotlinClass(TagCreateAndListingActivity.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public String getSignature() {
        // JVM getter name plus descriptor; it must match the getter that get calls.
        return "getImageTagsAdapter()Lcom/ixravex/adapter/ImageTagsAdapter;";
    }
}
