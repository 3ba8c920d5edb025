/*
 * Supplies AndroidActionConverter objects assembled from two other suppliers, one for
 * IntentConverter and one for AndroidActionFulfillmentConverter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Implements zzaky for AndroidActionConverter; the two zzaky fields are fixed at construction and
 * queried on every get().
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class AndroidActionConverter_Factory implements zzaky<AndroidActionConverter> {
  private final zzaky<IntentConverter> intentConverterProvider;

  private final zzaky<AndroidActionFulfillmentConverter> fulfillmentConverterProvider;

  @Override
  public @NonNull AndroidActionConverter get() {
    // Asks both suppliers again on each call, so reuse of the returned parts depends entirely on
    // them.
    return newInstance(intentConverterProvider.get(), fulfillmentConverterProvider.get());
  }

  public AndroidActionConverter_Factory(
      zzaky<IntentConverter> intentConverterProvider,
      zzaky<AndroidActionFulfillmentConverter> fulfillmentConverterProvider) {
    this.intentConverterProvider = intentConverterProvider;
    this.fulfillmentConverterProvider = fulfillmentConverterProvider;
  }

  public static AndroidActionConverter_Factory create(
      zzaky<IntentConverter> intentConverterProvider,
      zzaky<AndroidActionFulfillmentConverter> fulfillmentConverterProvider) {
    return new AndroidActionConverter_Factory(intentConverterProvider, fulfillmentConverterProvider);
  }

  // intentConverter is typed Object and cast to IntentConverter, so any other type fails with a
  // ClassCastException here.
  public static @NonNull AndroidActionConverter newInstance(
      @NonNull Object intentConverter,
      @NonNull AndroidActionFulfillmentConverter fulfillmentConverter) {
    return new AndroidActionConverter((IntentConverter) intentConverter, fulfillmentConverter);
  }
}
