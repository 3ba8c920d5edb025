/*
 * Fills NotificationBroadcastReceiver's deviceDataSaver field. create wraps a DeviceDataSaver
 * provider, and injectMembers pulls one value from it per call and stores it through
 * injectDeviceDataSaver.
 */
package com.solmero.notification;

import com.solmero.sdk_common.data.DeviceDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationBroadcastReceiver_MembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  /**
   * Private, so instances come only from create.
   */
  private NotificationBroadcastReceiver_MembersInjector(
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  public static MembersInjector<NotificationBroadcastReceiver> create(
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new NotificationBroadcastReceiver_MembersInjector(deviceDataSaverProvider);
  }

  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // Does a fresh provider lookup on every injection, so repeated calls overwrite the field.
    injectDeviceDataSaver(instance, deviceDataSaverProvider.get());
  }

  /**
   * Writes the field directly, so deviceDataSaver must stay non-private and visible in this
   * package.
   */
  @InjectedFieldSignature("com.solmero.notification.NotificationBroadcastReceiver.deviceDataSaver")
  public static void injectDeviceDataSaver(NotificationBroadcastReceiver instance,
      DeviceDataSaver deviceDataSaver) {
    instance.deviceDataSaver = deviceDataSaver;
  }
}
