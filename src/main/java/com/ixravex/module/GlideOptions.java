package com.ixravex.module;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions subtype Glide's annotation processor generates; GlideRequests stores its
 * default options as this type.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
}
