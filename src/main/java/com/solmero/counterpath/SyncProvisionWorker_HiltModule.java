/*
 * Registers the worker's assisted factory in a singleton-scoped multibound map keyed by the
 * worker's fully qualified class name, so a lookup by that string finds the factory that builds
 * SyncProvisionWorker; the key must match the class name exactly.
 */
package com.solmero.counterpath;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SyncProvisionWorker.class
)
public interface SyncProvisionWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solmero.counterpath.SyncProvisionWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncProvisionWorker_AssistedFactory factory);
}
