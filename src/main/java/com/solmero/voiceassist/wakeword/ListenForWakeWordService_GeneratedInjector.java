/*
 * Entry point installed in the service component. Hilt_ListenForWakeWordService casts its
 * component to this interface and calls the method below to fill the service's fields.
 */
package com.solmero.voiceassist.wakeword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ListenForWakeWordService.class
)
@InstallIn(
    ServiceComponent.class
)
@GeneratedEntryPoint
public interface ListenForWakeWordService_GeneratedInjector {
  void injectListenForWakeWordService(ListenForWakeWordService aSRService);
}
