/*
 * Entry point in the singleton component through which hiltInternalInject, after a cast, injects a
 * TigerConnectApp instance.
 */
package com.solmero.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TigerConnectApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TigerConnectApp_GeneratedInjector {
  void injectTigerConnectApp(TigerConnectApp tigerConnectApp);
}
