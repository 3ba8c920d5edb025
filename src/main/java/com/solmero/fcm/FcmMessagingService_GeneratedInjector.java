/*
 * Entry point in the service component that Hilt_FcmMessagingService casts its component to, so it
 * can inject fields into an FcmMessagingService.
 */
package com.solmero.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FcmMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FcmMessagingService_GeneratedInjector {
  void injectFcmMessagingService(FcmMessagingService fcmMessagingService);
}
