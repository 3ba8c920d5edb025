/*
 * Supplies FrontendActionConverter objects through zzaky: create() always returns the one factory
 * held in InstanceHolder, while get() and newInstance() build a new converter on each call because
 * it takes no dependencies.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class FrontendActionConverter_Factory implements zzaky<FrontendActionConverter> {

  @Override
  @NonNull
  public FrontendActionConverter get() {
    return newInstance();
  }

  @NonNull
  public static FrontendActionConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static FrontendActionConverter newInstance() {
    return new FrontendActionConverter();
  }

  private static final class InstanceHolder {
    private static final FrontendActionConverter_Factory INSTANCE =
        new FrontendActionConverter_Factory();
  }
}
