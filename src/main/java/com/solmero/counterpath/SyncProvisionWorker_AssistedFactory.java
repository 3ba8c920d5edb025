package com.solmero.counterpath;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * A Hilt assisted factory for the {@link SyncProvisionWorker} worker.
 */
@AssistedFactory
public interface SyncProvisionWorker_AssistedFactory extends WorkerAssistedFactory<SyncProvisionWorker> {
}
