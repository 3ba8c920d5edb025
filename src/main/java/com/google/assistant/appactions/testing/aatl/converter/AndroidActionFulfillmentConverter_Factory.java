/*
 * Supplies AndroidActionFulfillmentConverter objects, each built around a
 * FulfillmentOptionConverter taken from the supplier held by the factory.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionFulfillmentConverter.FulfillmentOptionConverter;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class AndroidActionFulfillmentConverter_Factory
    implements zzaky<AndroidActionFulfillmentConverter> {
  private final zzaky<FulfillmentOptionConverter> fulfillmentOptionConverterProvider;

  @Override
  public @NonNull AndroidActionFulfillmentConverter get() {
    // The option-converter supplier is queried on every call; this class keeps no converter of its
    // own.
    return newInstance(fulfillmentOptionConverterProvider.get());
  }

  public AndroidActionFulfillmentConverter_Factory(
      zzaky<FulfillmentOptionConverter> fulfillmentOptionConverterProvider) {
    this.fulfillmentOptionConverterProvider = fulfillmentOptionConverterProvider;
  }

  // Static twin of the constructor, taking the same supplier.
  public static AndroidActionFulfillmentConverter_Factory create(
      zzaky<FulfillmentOptionConverter> fulfillmentOptionConverterProvider) {
    return new AndroidActionFulfillmentConverter_Factory(fulfillmentOptionConverterProvider);
  }

  // The argument is typed Object and cast to FulfillmentOptionConverter; passing anything else
  // throws ClassCastException before the constructor runs.
  public static @NonNull AndroidActionFulfillmentConverter newInstance(
      @NonNull Object fulfillmentOptionConverter) {
    return new AndroidActionFulfillmentConverter(
        (FulfillmentOptionConverter) fulfillmentOptionConverter);
  }
}
