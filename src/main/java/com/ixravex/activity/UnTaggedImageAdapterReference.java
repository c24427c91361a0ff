/*
 * A bound, mutable Kotlin property reference to a TagCreateAndListingActivity's
 * unTaggedImageAdapter. Reads go through the activity's getter, while writes assign the field
 * directly. The name, owner and signature let Kotlin reflection identify the property.
 */
package com.ixravex.activity;

import com.ixravex.adapter.UnTaggedImageAdapter;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class UnTaggedImageAdapterReference extends MutablePropertyReference0 {
    UnTaggedImageAdapterReference(TagCreateAndListingActivity tagCreateAndListingActivity) {
        super(tagCreateAndListingActivity);
    }

    @Override // kotlin.reflect.KProperty0
    public Object get() {
        // The receiver is the activity given to the constructor, so every read targets that one
        // instance.
        return ((TagCreateAndListingActivity) this.receiver).getUnTaggedImageAdapter();
    }

    /**
     * The value is cast to UnTaggedImageAdapter, so passing any other type throws
     * ClassCastException.
     */
    @Override // kotlin.reflect.KMutableProperty0
    public void set(Object value) {
        ((TagCreateAndListingActivity) this.receiver).unTaggedImageAdapter = (UnTaggedImageAdapter) value;
    }

    @Override // kotlin.jvm.internal.CallableReference, kotlin.reflect.KCallable
    public String getName() {
        return "unTaggedImageAdapter";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public KDeclarationContainer getOwner() {
        // Owner is the activity's Kotlin class, obtained through Reflection.
        return Reflection.getOrCreateKotlinClass(TagCreateAndListingActivity.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public String getSignature() {
        // JVM getter name plus descriptor; it must match the getter that get calls.
        return "getUnTaggedImageAdapter()Lcom/ixravex/adapter/UnTaggedImageAdapter;";
    }
}
