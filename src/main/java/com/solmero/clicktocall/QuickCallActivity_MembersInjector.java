/*
 * Sets the quick-call activity's phoneNumberUtil field from a provider. create wraps the provider,
 * injectMembers takes one PhoneNumberUtil from it, and the static setter writes it straight into
 * the field.
 */
package com.solmero.clicktocall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickCallActivity_MembersInjector implements MembersInjector<QuickCallActivity> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private QuickCallActivity_MembersInjector(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<QuickCallActivity> create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new QuickCallActivity_MembersInjector(phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(QuickCallActivity instance) {
    // Each injection asks the provider again; whether the instance is shared depends on its
    // binding.
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  @InjectedFieldSignature("com.solmero.clicktocall.QuickCallActivity.phoneNumberUtil")
  public static void injectPhoneNumberUtil(QuickCallActivity instance,
      PhoneNumberUtil phoneNumberUtil) {
    // Direct assignment, so the field cannot be private; the static form lets callers that already
    // hold a PhoneNumberUtil set it without a provider.
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
