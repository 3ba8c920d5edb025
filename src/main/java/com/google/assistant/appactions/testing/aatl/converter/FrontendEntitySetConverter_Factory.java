/*
 * Supplies FrontendEntitySetConverter objects. create() returns one shared factory held in a
 * nested holder class, which is first built when create() is called. get() and newInstance() make
 * a new converter each time.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class FrontendEntitySetConverter_Factory implements zzaky<FrontendEntitySetConverter> {
  @Override
  @NonNull
  public FrontendEntitySetConverter get() {
    return newInstance();
  }

  @NonNull
  public static FrontendEntitySetConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static FrontendEntitySetConverter newInstance() {
    return new FrontendEntitySetConverter();
  }

  private static final class InstanceHolder {
    private static final FrontendEntitySetConverter_Factory INSTANCE =
        new FrontendEntitySetConverter_Factory();
  }
}
