/*
 * Supplies libphonenumber's PhoneNumberUtil to Dagger from AppModule.INSTANCE, through get() or
 * the static providePhoneNumberUtil(), with null rejected.
 */
package com.solmero.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil();
  }

  public static AppModule_ProvidePhoneNumberUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberUtil providePhoneNumberUtil() {
    // No caching here: each call runs the module method, and a null return raises
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePhoneNumberUtil());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidePhoneNumberUtilFactory INSTANCE = new AppModule_ProvidePhoneNumberUtilFactory();
  }
}
