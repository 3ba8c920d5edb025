/*
 * Builds SyncProvisionWorker instances by combining two runtime arguments, Context and
 * WorkerParameters, with preferences and TT taken from injected providers. create stores the
 * providers once. get runs once per worker and reads each provider anew. newInstance makes the
 * constructor call, so it can also be used directly when all four values are already at hand.
 */
package com.solmero.counterpath;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solmero.pbx.PbxSharedPreferences;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SyncProvisionWorker_Factory {
  private final Provider<PbxSharedPreferences> preferencesProvider;

  private final Provider<TT> ttProvider;

  private SyncProvisionWorker_Factory(Provider<PbxSharedPreferences> preferencesProvider,
      Provider<TT> ttProvider) {
    this.preferencesProvider = preferencesProvider;
    this.ttProvider = ttProvider;
  }

  public SyncProvisionWorker get(Context context, WorkerParameters parameters) {
    // Arguments are reordered to the constructor's order (preferences, context, params, tt), which
    // differs from the order get receives them in.
    return newInstance(preferencesProvider.get(), context, parameters, ttProvider.get());
  }

  public static SyncProvisionWorker_Factory create(
      Provider<PbxSharedPreferences> preferencesProvider, Provider<TT> ttProvider) {
    return new SyncProvisionWorker_Factory(preferencesProvider, ttProvider);
  }

  public static SyncProvisionWorker newInstance(PbxSharedPreferences preferences, Context context,
      WorkerParameters workerParams, TT tt) {
    return new SyncProvisionWorker(preferences, context, workerParams, tt);
  }
}
