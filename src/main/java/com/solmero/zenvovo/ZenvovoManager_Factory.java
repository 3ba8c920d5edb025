/*
 * Builds an ZenvovoManager from the Context its provider supplies; the metadata records that
 * this Context carries the application context qualifier. The singleton scope appears only in the
 * metadata, and get() builds a new instance on every call, so any sharing has to come from
 * whatever wraps this factory.
 */
package com.solmero.zenvovo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ZenvovoManager_Factory implements Factory<ZenvovoManager> {
  private final Provider<Context> contextProvider;

  private ZenvovoManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZenvovoManager get() {
    return newInstance(contextProvider.get());
  }

  public static ZenvovoManager_Factory create(Provider<Context> contextProvider) {
    return new ZenvovoManager_Factory(contextProvider);
  }

  public static ZenvovoManager newInstance(Context context) {
    return new ZenvovoManager(context);
  }
}
