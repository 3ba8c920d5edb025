/*
 * Supplies EntitySetConverter objects: create() returns the single factory held in InstanceHolder,
 * and get() delegates to newInstance(), which constructs a new converter on each call with no
 * arguments.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class EntitySetConverter_Factory implements zzaky<EntitySetConverter> {

  @Override
  @NonNull
  public EntitySetConverter get() {
    return newInstance();
  }

  @NonNull
  public static EntitySetConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static EntitySetConverter newInstance() {
    return new EntitySetConverter();
  }

  private static final class InstanceHolder {
    private static final EntitySetConverter_Factory INSTANCE = new EntitySetConverter_Factory();
  }
}
