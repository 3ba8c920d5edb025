package com.solmero.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SolmeRoApplication.class
)
public interface SolmeRoApplication_GeneratedInjector {
  /**
   * Called once from Hilt_SolmeRoApplication.onCreate. The singleton component implements this
   * interface, which is why that cast holds.
   */
  void injectSolmeRoApplication(SolmeRoApplication solmeRoApplication);
}
