/*
 * Fills the fragment's sharedDataSaver field from a provider. create wraps the provider,
 * injectMembers takes one instance from it, and the static setter assigns that instance to the
 * field.
 */
package com.solmero.clicktocall;

import com.solmero.sdk_common.data.SharedDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnableCallerIDBottomSheetFragment_MembersInjector implements MembersInjector<EnableCallerIDBottomSheetFragment> {
  // Read once per injectMembers call; whether each call gets a new or a shared SharedDataSaver
  // depends on the binding behind the provider.
  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private EnableCallerIDBottomSheetFragment_MembersInjector(
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  public static MembersInjector<EnableCallerIDBottomSheetFragment> create(
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new EnableCallerIDBottomSheetFragment_MembersInjector(sharedDataSaverProvider);
  }

  @Override
  public void injectMembers(EnableCallerIDBottomSheetFragment instance) {
    injectSharedDataSaver(instance, sharedDataSaverProvider.get());
  }

  @InjectedFieldSignature("com.solmero.clicktocall.EnableCallerIDBottomSheetFragment.sharedDataSaver")
  public static void injectSharedDataSaver(EnableCallerIDBottomSheetFragment instance,
      SharedDataSaver sharedDataSaver) {
    // Plain field write, so the field cannot be private; being static, it lets callers that
    // already hold an instance set it without a provider.
    instance.sharedDataSaver = sharedDataSaver;
  }
}
