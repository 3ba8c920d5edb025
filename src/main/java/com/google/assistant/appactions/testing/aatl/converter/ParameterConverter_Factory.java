/*
 * Builds ParameterConverter objects from a zzaky source of EntitySetReferenceConverter. Each get()
 * pulls a fresh value from that source and passes it to newInstance. create is a static shortcut
 * for the constructor, and neither path keeps any converter between calls.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class ParameterConverter_Factory implements zzaky<ParameterConverter> {
  private final zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider;

  @Override
  @NonNull
  public ParameterConverter get() {
    return newInstance(entitySetReferenceConverterProvider.get());
  }

  public ParameterConverter_Factory(
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    this.entitySetReferenceConverterProvider = entitySetReferenceConverterProvider;
  }

  public static ParameterConverter_Factory create(
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    return new ParameterConverter_Factory(entitySetReferenceConverterProvider);
  }

  @NonNull
  public static ParameterConverter newInstance(
      @NonNull EntitySetReferenceConverter entitySetReferenceConverter) {
    return new ParameterConverter(entitySetReferenceConverter);
  }
}
