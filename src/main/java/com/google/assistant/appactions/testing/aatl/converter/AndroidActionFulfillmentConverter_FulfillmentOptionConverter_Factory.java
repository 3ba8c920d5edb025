/*
 * Supplies FulfillmentOptionConverter objects made from a FulfillmentModeConverter and a
 * UrlTemplateConverter, each taken from its own zzaky supplier. The factory stores the two
 * suppliers and combines their outputs on every get().
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionFulfillmentConverter.FulfillmentModeConverter;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionFulfillmentConverter.FulfillmentOptionConverter;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory
    implements zzaky<FulfillmentOptionConverter> {
  // Source of the mode converter; its output reaches newInstance as Object and is cast there.
  private final zzaky<FulfillmentModeConverter> fulfillmentModeConverterProvider;

  private final zzaky<UrlTemplateConverter> urlTemplateConverterProvider;

  @Override
  public @NonNull FulfillmentOptionConverter get() {
    // Mode converter first, URL template converter second, matching newInstance's parameter order.
    return newInstance(fulfillmentModeConverterProvider.get(), urlTemplateConverterProvider.get());
  }

  public AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory(
      zzaky<FulfillmentModeConverter> fulfillmentModeConverterProvider,
      zzaky<UrlTemplateConverter> urlTemplateConverterProvider) {
    this.fulfillmentModeConverterProvider = fulfillmentModeConverterProvider;
    this.urlTemplateConverterProvider = urlTemplateConverterProvider;
  }

  // Static twin of the constructor, taking the same two suppliers.
  public static AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory create(
      zzaky<FulfillmentModeConverter> fulfillmentModeConverterProvider,
      zzaky<UrlTemplateConverter> urlTemplateConverterProvider) {
    return new AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory(fulfillmentModeConverterProvider, urlTemplateConverterProvider);
  }

  // fulfillmentModeConverter is typed Object. If it is not a FulfillmentModeConverter, the cast
  // throws ClassCastException and no option converter is made.
  public static @NonNull FulfillmentOptionConverter newInstance(
      @NonNull Object fulfillmentModeConverter,
      @NonNull UrlTemplateConverter urlTemplateConverter) {
    return new FulfillmentOptionConverter(
        (FulfillmentModeConverter) fulfillmentModeConverter, urlTemplateConverter);
  }
}
