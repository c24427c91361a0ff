/*
 * Typed image-load request builder: every option and load method delegates to Glide's
 * RequestBuilder and casts the result back to GlideRequest, so chained calls keep this type.
 * Instances come from GlideRequests through the package-private constructors, either fresh or
 * copied from another builder with a new result type. The casts hold only while the parent hands
 * back this same builder or a copy of it; a parent result of any other class would fail with
 * ClassCastException at the call site.
 */
package com.ixravex.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * This GLide Request class helps to extend the functionality of glide library.
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copies the settings of another builder while switching the result type to transcodeClass; the
   * File download request below is derived this way.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }
  /**
   * Builds an empty request tied to a Glide instance and the request manager that starts it;
   * GlideRequests.as uses this for each result type it is asked for.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
  /**
   * Gives the parent a File-typed copy of this request with DOWNLOAD_ONLY_OPTIONS applied, so a
   * download-only load keeps this builder's settings but yields the fetched file instead of a
   * decoded image.
   */
  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }
  /**
   * Glide accepts a multiplier from 0 to 1 only and throws IllegalArgumentException otherwise; 0.5
   * loads the image at half the target size.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
      boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }
  /**
   * With true, a resource that is not already cached makes the load fail instead of being fetched
   * from its source.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(
      boolean flag) {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> priority(
      @NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }
  /**
   * The placeholder is shown while the load runs; the Drawable and resource id overloads set the
   * same option in two forms.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> placeholder(
      @Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> placeholder(
      @DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.placeholder(id);
  }
  /**
   * The fallback is shown when the loaded model is null, while error covers loads that fail.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(
      @Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(
      @DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.fallback(id);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> error(@DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.error(id);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> theme(
      @Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(
      boolean skip) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }
  /**
   * Fixes the target size in pixels instead of measuring the view; override(size) uses one value
   * for both sides, so override(200) equals override(200, 200).
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>) super.override(size);
  }
  /**
   * The key becomes part of the cache key, so giving a new key value makes Glide load again
   * instead of reusing a cached result.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> signature(
      @NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public <Y> GlideRequest<TranscodeType> set(
      @NonNull Option<Y> option, @NonNull Y y) {
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> decode(
      @NonNull Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> encodeFormat(
      @NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }
  /**
   * Selects the video frame at this time, given in microseconds, when the model is a video.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> frame(long value) {
    return (GlideRequest<TranscodeType>) super.frame(value);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> format(
      @NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }
  /**
   * Timeout in milliseconds for fetching models loaded over HTTP.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> timeout(int timeout) {
    return (GlideRequest<TranscodeType>) super.timeout(timeout);
  }
  /**
   * Each optional variant applies its transformation only to resource types it supports and skips
   * the rest, while the plain variant below it throws when the resource type cannot take the
   * transformation.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }
  /**
   * Several transformations are applied in the given order and combined into one, for example a
   * crop followed by a rounding step.
   */
  @NonNull
  @SuppressWarnings({"unchecked", "varargs"})
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }
  /**
   * Mirrors the parent's deprecated alias of the varargs transform above.
   */
  @NonNull
  @CheckResult
  @Deprecated
  @SuppressWarnings({"unchecked", "varargs"})
  @Override
  public GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public <Y> GlideRequest<TranscodeType> transform(
      @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
  }
  /**
   * Clears the transformations set so far on this request.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }
  /**
   * Merges the given options: fields set in options replace this builder's values, fields left
   * unset there keep their current values.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> options) {
    return (GlideRequest<TranscodeType>) super.apply(options);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }
  /**
   * listener replaces any listeners already set on this request, while addListener below appends
   * one to the list.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }
  /**
   * The given request starts only if this one fails, and its result is shown in place of the
   * failed one.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> error(
      @Nullable RequestBuilder<TranscodeType> builder) {
    return (GlideRequest<TranscodeType>) super.error(builder);
  }
  /**
   * The given request loads alongside this one and its result is shown until the full result
   * arrives.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> builder) {
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }
  @NonNull
  @SafeVarargs
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... builders) {
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }
  /**
   * Loads this same request a second time at a fraction of its size as the thumbnail; 0.25 gives a
   * quarter-size preview, and values outside 0 to 1 are rejected.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }
  /**
   * Each load overload sets the model; typed overloads let Glide choose a matching loader and may
   * add options, for example Bitmap and Drawable models skip the disk cache because their data is
   * already in memory.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @RawRes @DrawableRes @Nullable Integer id) {
    return (GlideRequest<TranscodeType>) super.load(id);
  }
  /**
   * Mirrors the parent's deprecated URL overload.
   */
  @NonNull
  @CheckResult
  @Deprecated
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }
  /**
   * Returns a separate builder, so options set on the copy leave this request unchanged; a shared
   * base request can be cloned and then adjusted per use.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
