/*
 * Adapts SyncProvisionWorker_Factory to the assisted-factory interface. create receives the
 * Context and WorkerParameters known only when the worker is built and forwards them to the
 * wrapped factory, which adds the injected dependencies.
 */
package com.solmero.counterpath;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SyncProvisionWorker_AssistedFactory_Impl implements SyncProvisionWorker_AssistedFactory {
  private final SyncProvisionWorker_Factory factory;

  SyncProvisionWorker_AssistedFactory_Impl(SyncProvisionWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public SyncProvisionWorker create(Context context, WorkerParameters parameters) {
    return factory.get(context, parameters);
  }

  public static Provider<SyncProvisionWorker_AssistedFactory> create(
      SyncProvisionWorker_Factory factory) {
    // Both static methods wrap one new adapter in an InstanceFactory, so every get on the returned
    // provider yields that same adapter; they differ only in the Provider type they declare.
    return InstanceFactory.create(new SyncProvisionWorker_AssistedFactory_Impl(factory));
  }

  public static dagger.internal.Provider<SyncProvisionWorker_AssistedFactory> createFactoryProvider(
      SyncProvisionWorker_Factory factory) {
    return InstanceFactory.create(new SyncProvisionWorker_AssistedFactory_Impl(factory));
  }
}
