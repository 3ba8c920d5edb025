/*
 * Fills the sharedDataSaver field of a SendingAsRoleDialogFragment from a provider. create() only
 * stores the provider; injectMembers() asks it for a value on every call and passes it to the
 * static setter, which can also be called on its own.
 */
package com.solmero.roles.dialog;

import com.solmero.sdk_common.data.SharedDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SendingAsRoleDialogFragment_MembersInjector implements MembersInjector<SendingAsRoleDialogFragment> {
  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private SendingAsRoleDialogFragment_MembersInjector(Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public void injectMembers(SendingAsRoleDialogFragment instance) {
    // Every injection calls get() again; whether each call returns the same SharedDataSaver
    // depends on the provider.
    injectSharedDataSaver(instance, sharedDataSaverProvider.get());
  }

  public static MembersInjector<SendingAsRoleDialogFragment> create(
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new SendingAsRoleDialogFragment_MembersInjector(sharedDataSaverProvider);
  }

  @InjectedFieldSignature("com.solmero.roles.dialog.SendingAsRoleDialogFragment.sharedDataSaver")
  public static void injectSharedDataSaver(SendingAsRoleDialogFragment instance,
      SharedDataSaver sharedDataSaver) {
    // Writes the field directly, so it cannot be private.
    instance.sharedDataSaver = sharedDataSaver;
  }
}
