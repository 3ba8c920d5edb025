/*
 * Supplies LocalizedAndroidActionPackageConverter objects, each built from an
 * AndroidActionConverter and an EntitySetConverter drawn from two zzaky suppliers.
 * AndroidActionPackageConverter_Factory holds a supplier of this type and passes its output into
 * the outer package converter.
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
public final class AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory
    implements zzaky<LocalizedAndroidActionPackageConverter> {
  private final zzaky<AndroidActionConverter> androidActionConverterProvider;

  private final zzaky<EntitySetConverter> entitySetConverterProvider;

  @Override
  public @NonNull LocalizedAndroidActionPackageConverter get() {
    // Both suppliers are asked on every call, so each get() yields a new converter wrapped around
    // whatever they return.
    return newInstance(androidActionConverterProvider.get(), entitySetConverterProvider.get());
  }

  public AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory(
      zzaky<AndroidActionConverter> androidActionConverterProvider,
      zzaky<EntitySetConverter> entitySetConverterProvider) {
    this.androidActionConverterProvider = androidActionConverterProvider;
    this.entitySetConverterProvider = entitySetConverterProvider;
  }

  // Static twin of the constructor, taking the same two suppliers.
  public static AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory create(
      zzaky<AndroidActionConverter> androidActionConverterProvider,
      zzaky<EntitySetConverter> entitySetConverterProvider) {
    return new AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory(androidActionConverterProvider, entitySetConverterProvider);
  }

  // Unlike the other factories here, both parameters are typed, so no cast is needed before the
  // constructor.
  public static @NonNull LocalizedAndroidActionPackageConverter newInstance(
      @NonNull AndroidActionConverter androidActionConverter,
      @NonNull EntitySetConverter entitySetConverter) {
    return new LocalizedAndroidActionPackageConverter(androidActionConverter, entitySetConverter);
  }
}
