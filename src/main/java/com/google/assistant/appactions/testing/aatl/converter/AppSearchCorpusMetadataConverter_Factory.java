/*
 * Supplies AppSearchCorpusMetadataConverter instances through zzaky: create() hands out one shared
 * factory, while get() and newInstance() build a new converter on every call.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class AppSearchCorpusMetadataConverter_Factory implements zzaky<AppSearchCorpusMetadataConverter> {
  @Override
  @NonNull
  public AppSearchCorpusMetadataConverter get() {
    return newInstance();
  }

  @NonNull
  public static AppSearchCorpusMetadataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static AppSearchCorpusMetadataConverter newInstance() {
    return new AppSearchCorpusMetadataConverter();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested holder class so the shared factory is only built when create() first
     * touches it, through JVM class initialization.
     */
    private static final AppSearchCorpusMetadataConverter_Factory INSTANCE = new AppSearchCorpusMetadataConverter_Factory();
  }
}
