/*
 * Dagger factory for DeviceDataSaverUtil: get pulls a Context from the injected provider and
 * builds a new instance on every call, create wraps a provider in a factory, and newInstance
 * constructs directly from a given Context.
 */
package com.solmero.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDataSaverUtil_Factory implements Factory<DeviceDataSaverUtil> {
  private final Provider<Context> contextProvider;

  public DeviceDataSaverUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceDataSaverUtil get() {
    // No caching here, so each get returns a distinct DeviceDataSaverUtil.
    return newInstance(contextProvider.get());
  }

  public static DeviceDataSaverUtil_Factory create(Provider<Context> contextProvider) {
    return new DeviceDataSaverUtil_Factory(contextProvider);
  }

  public static DeviceDataSaverUtil newInstance(Context context) {
    return new DeviceDataSaverUtil(context);
  }
}
