/*
 * Supplies the nested EntityFilterConverter through zzaky. The factory itself is one shared
 * instance returned by create(), but every get() or newInstance() call produces a new converter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class EntitySetReferenceConverter_EntityFilterConverter_Factory
    implements zzaky<EntitySetReferenceConverter.EntityFilterConverter> {

  @Override
  @NonNull
  public EntitySetReferenceConverter.EntityFilterConverter get() {
    return newInstance();
  }

  @NonNull
  public static EntitySetReferenceConverter_EntityFilterConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static EntitySetReferenceConverter.EntityFilterConverter newInstance() {
    return new EntitySetReferenceConverter.EntityFilterConverter();
  }

  /**
   * The holder class is initialized only on the first create() call, so JVM class initialization
   * builds the singleton lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final EntitySetReferenceConverter_EntityFilterConverter_Factory INSTANCE =
        new EntitySetReferenceConverter_EntityFilterConverter_Factory();
  }
}
