/*
 * Builds LocaleSpecificActionsSchemaConverter instances, the converter nested in
 * FrontendActionsSchemaConverter, from one zzaky source of FrontendActionConverter and one of
 * FrontendEntitySetConverter. The sources are fixed by the constructor or by create. Every get()
 * pulls one value from each source and hands them to newInstance in that order.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter;

public final class FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory
    implements zzaky<LocaleSpecificActionsSchemaConverter> {
  private final zzaky<FrontendActionConverter> frontendActionConverterProvider;

  private final zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider;

  @Override
  @NonNull
  public LocaleSpecificActionsSchemaConverter get() {
    // Both sources are queried afresh on each call, and this factory caches no converter.
    return newInstance(
        frontendActionConverterProvider.get(), frontendEntitySetConverterProvider.get());
  }

  public FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory(
      zzaky<FrontendActionConverter> frontendActionConverterProvider,
      zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider) {
    this.frontendActionConverterProvider = frontendActionConverterProvider;
    this.frontendEntitySetConverterProvider = frontendEntitySetConverterProvider;
  }

  public static FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory create(
      zzaky<FrontendActionConverter> frontendActionConverterProvider,
      zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider) {
    return new FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory(
        frontendActionConverterProvider, frontendEntitySetConverterProvider);
  }

  /**
   * The action converter arrives as Object and is cast to FrontendActionConverter, so a mismatched
   * argument fails with ClassCastException at run time rather than at compile time.
   */
  @NonNull
  public static LocaleSpecificActionsSchemaConverter newInstance(
      @NonNull Object frontendActionConverter,
      @NonNull FrontendEntitySetConverter frontendEntitySetConverter) {
    return new LocaleSpecificActionsSchemaConverter(
        (FrontendActionConverter) frontendActionConverter, frontendEntitySetConverter);
  }
}
