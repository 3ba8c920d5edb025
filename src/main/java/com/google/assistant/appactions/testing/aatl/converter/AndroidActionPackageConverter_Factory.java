/*
 * Supplies AndroidActionPackageConverter objects assembled from three parts: an
 * AndroidActionConverter, an EntitySetConverter and a LocalizedAndroidActionPackageConverter, each
 * drawn from its own zzaky supplier. The supplier fields are fixed at construction, and get()
 * draws one value from each and passes them to newInstance.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class AndroidActionPackageConverter_Factory
    implements zzaky<AndroidActionPackageConverter> {
  private final zzaky<AndroidActionConverter> androidActionConverterProvider;

  private final zzaky<EntitySetConverter> entitySetConverterProvider;

  // Supplies the localized converter, which is built from the same two kinds of parts as the outer
  // one: an AndroidActionConverter and an EntitySetConverter.
  private final zzaky<LocalizedAndroidActionPackageConverter> localizedAndroidActionPackageConverterProvider;

  @Override
  public @NonNull AndroidActionPackageConverter get() {
    // Arguments follow newInstance's order. Whether the androidActionConverter given here is the
    // same object the localized converter holds depends on the suppliers.
    return newInstance(androidActionConverterProvider.get(), entitySetConverterProvider.get(), localizedAndroidActionPackageConverterProvider.get());
  }

  public AndroidActionPackageConverter_Factory(
      zzaky<AndroidActionConverter> androidActionConverterProvider,
      zzaky<EntitySetConverter> entitySetConverterProvider,
      zzaky<LocalizedAndroidActionPackageConverter> localizedAndroidActionPackageConverterProvider) {
    this.androidActionConverterProvider = androidActionConverterProvider;
    this.entitySetConverterProvider = entitySetConverterProvider;
    this.localizedAndroidActionPackageConverterProvider = localizedAndroidActionPackageConverterProvider;
  }

  public static AndroidActionPackageConverter_Factory create(
      zzaky<AndroidActionConverter> androidActionConverterProvider,
      zzaky<EntitySetConverter> entitySetConverterProvider,
      zzaky<LocalizedAndroidActionPackageConverter> localizedAndroidActionPackageConverterProvider) {
    return new AndroidActionPackageConverter_Factory(androidActionConverterProvider, entitySetConverterProvider, localizedAndroidActionPackageConverterProvider);
  }

  // Only the third parameter is typed Object; it is cast to
  // LocalizedAndroidActionPackageConverter, and a wrong type throws ClassCastException.
  public static @NonNull AndroidActionPackageConverter newInstance(
      @NonNull AndroidActionConverter androidActionConverter,
      @NonNull EntitySetConverter entitySetConverter,
      @NonNull Object localizedAndroidActionPackageConverter) {
    return new AndroidActionPackageConverter(androidActionConverter, entitySetConverter, (LocalizedAndroidActionPackageConverter) localizedAndroidActionPackageConverter);
  }
}
