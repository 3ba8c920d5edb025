/*
 * Supplies EntityProviderConverter objects through zzaky: create() always hands back the one
 * factory held in InstanceHolder, while get() and newInstance() build a new converter on every
 * call, since it needs no dependencies.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class EntityProviderConverter_Factory implements zzaky<EntityProviderConverter> {

  @Override
  @NonNull
  public EntityProviderConverter get() {
    return newInstance();
  }

  @NonNull
  public static EntityProviderConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static EntityProviderConverter newInstance() {
    return new EntityProviderConverter();
  }

  private static final class InstanceHolder {
    private static final EntityProviderConverter_Factory INSTANCE =
        new EntityProviderConverter_Factory();
  }
}
