/*
 * Sets four fields of ListenForWakeWordService from providers stored at construction.
 * injectMembers resolves each provider once per call and writes the fields in a fixed order:
 * dispatcherProvider, wakeWordNotificationProvider, sharedDataSaver, then tcNavigation. Each
 * static inject method writes a single field and can be called on its own. Because they assign
 * directly from another class, those fields must not be private in the service. create() is the
 * only way to build the injector.
 */
package com.solmero.voiceassist.wakeword;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ListenForWakeWordService_MembersInjector implements MembersInjector<ListenForWakeWordService> {
  /**
   * Providers are held unresolved until injectMembers runs.
   */
  private final Provider<DispatcherProvider> dispatcherProviderSrc;

  private final Provider<WakeWordNotificationProvider> wakeWordNotificationProviderSrc;

  private final Provider<SharedDataSaver> sharedDataSaverSrc;

  private final Provider<TCNavigation> tcNavigationSrc;

  private ListenForWakeWordService_MembersInjector(Provider<DispatcherProvider> dispatcherProviderSrc,
      Provider<WakeWordNotificationProvider> wakeWordNotificationProviderSrc,
      Provider<SharedDataSaver> sharedDataSaverSrc, Provider<TCNavigation> tcNavigationSrc) {
    this.dispatcherProviderSrc = dispatcherProviderSrc;
    this.wakeWordNotificationProviderSrc = wakeWordNotificationProviderSrc;
    this.sharedDataSaverSrc = sharedDataSaverSrc;
    this.tcNavigationSrc = tcNavigationSrc;
  }

  @Override
  public void injectMembers(ListenForWakeWordService instance) {
    // Every injectMembers call resolves all four providers again. Injecting the same service twice
    // can therefore replace its fields with new objects, depending on each provider's scope.
    injectDispatcherProvider(instance, dispatcherProviderSrc.get());
    injectWakeWordNotificationProvider(instance, wakeWordNotificationProviderSrc.get());
    injectSharedDataSaver(instance, sharedDataSaverSrc.get());
    injectTcNavigation(instance, tcNavigationSrc.get());
  }

  public static MembersInjector<ListenForWakeWordService> create(
      Provider<DispatcherProvider> dispatcherProviderSrc,
      Provider<WakeWordNotificationProvider> wakeWordNotificationProviderSrc,
      Provider<SharedDataSaver> sharedDataSaverSrc, Provider<TCNavigation> tcNavigationSrc) {
    // Returned as the MembersInjector interface, so callers depend only on injectMembers.
    return new ListenForWakeWordService_MembersInjector(dispatcherProviderSrc, wakeWordNotificationProviderSrc, sharedDataSaverSrc, tcNavigationSrc);
  }

  @InjectedFieldSignature("com.solmero.voiceassist.wakeword.ListenForWakeWordService.dispatcherProvider")
  public static void injectDispatcherProvider(ListenForWakeWordService instance,
      DispatcherProvider dispatcherProvider) {
    // Plain field assignment: the value is stored as given, with no null check.
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.solmero.voiceassist.wakeword.ListenForWakeWordService.wakeWordNotificationProvider")
  public static void injectWakeWordNotificationProvider(ListenForWakeWordService instance,
      WakeWordNotificationProvider wakeWordNotificationProvider) {
    // Overwrites any value the field already holds.
    instance.wakeWordNotificationProvider = wakeWordNotificationProvider;
  }

  @InjectedFieldSignature("com.solmero.voiceassist.wakeword.ListenForWakeWordService.sharedDataSaver")
  public static void injectSharedDataSaver(ListenForWakeWordService instance,
      SharedDataSaver sharedDataSaver) {
    // Overwrites any value the field already holds.
    instance.sharedDataSaver = sharedDataSaver;
  }

  @InjectedFieldSignature("com.solmero.voiceassist.wakeword.ListenForWakeWordService.tcNavigation")
  public static void injectTcNavigation(ListenForWakeWordService instance,
      TCNavigation tcNavigation) {
    // Overwrites any value the field already holds.
    instance.tcNavigation = tcNavigation;
  }
}
