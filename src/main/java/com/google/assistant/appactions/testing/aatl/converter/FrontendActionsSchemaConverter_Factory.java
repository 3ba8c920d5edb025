/*
 * Builds FrontendActionsSchemaConverter objects from two zzaky sources, one giving a
 * FrontendEntitySetConverter and one giving a LocaleSpecificActionsSchemaConverter. The sources
 * are stored when the factory is made, either directly or through create. Each get() call asks
 * both sources for a value and passes the pair to newInstance, which runs the converter
 * constructor.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter;

public final class FrontendActionsSchemaConverter_Factory implements zzaky<FrontendActionsSchemaConverter> {
  private final zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider;

  private final zzaky<LocaleSpecificActionsSchemaConverter>
      localeSpecificActionsSchemaConverterProvider;

  @Override
  @NonNull
  public FrontendActionsSchemaConverter get() {
    // Both sources are queried on every call, so whether two returned converters share
    // dependencies depends only on what those sources hand out.
    return newInstance(
        frontendEntitySetConverterProvider.get(), localeSpecificActionsSchemaConverterProvider.get());
  }

  public FrontendActionsSchemaConverter_Factory(
      zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider,
      zzaky<LocaleSpecificActionsSchemaConverter> localeSpecificActionsSchemaConverterProvider) {
    this.frontendEntitySetConverterProvider = frontendEntitySetConverterProvider;
    this.localeSpecificActionsSchemaConverterProvider =
        localeSpecificActionsSchemaConverterProvider;
  }

  public static FrontendActionsSchemaConverter_Factory create(
      zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider,
      zzaky<LocaleSpecificActionsSchemaConverter> localeSpecificActionsSchemaConverterProvider) {
    return new FrontendActionsSchemaConverter_Factory(
        frontendEntitySetConverterProvider, localeSpecificActionsSchemaConverterProvider);
  }

  /**
   * The second argument is typed Object and then cast, so anything that is not a
   * LocaleSpecificActionsSchemaConverter throws ClassCastException here.
   */
  @NonNull
  public static FrontendActionsSchemaConverter newInstance(
      @NonNull FrontendEntitySetConverter frontendEntitySetConverter,
      @NonNull Object localeSpecificActionsSchemaConverter) {
    return new FrontendActionsSchemaConverter(
        frontendEntitySetConverter,
        (LocaleSpecificActionsSchemaConverter) localeSpecificActionsSchemaConverter);
  }
}
