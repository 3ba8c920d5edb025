/*
 * Creates IntentConverter objects from three zzaky sources, giving the parameter, trigger and
 * entity-set-reference converters. Each get() takes one value from every source and passes them to
 * newInstance. The IntentConverter constructor then ties the trigger converter back to the new
 * intent converter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class IntentConverter_Factory implements zzaky<IntentConverter> {
  private final zzaky<ParameterConverter> parameterConverterProvider;

  private final zzaky<IntentConverter.TriggerConverter> triggerConverterProvider;

  private final zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider;

  @Override
  @NonNull
  public IntentConverter get() {
    // The constructor links the trigger converter to the intent converter, so a trigger source
    // that returns the same object each time leaves it bound to the most recently built
    // IntentConverter.
    return newInstance(
        parameterConverterProvider.get(),
        triggerConverterProvider.get(),
        entitySetReferenceConverterProvider.get());
  }

  public IntentConverter_Factory(
      zzaky<ParameterConverter> parameterConverterProvider,
      zzaky<IntentConverter.TriggerConverter> triggerConverterProvider,
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    this.parameterConverterProvider = parameterConverterProvider;
    this.triggerConverterProvider = triggerConverterProvider;
    this.entitySetReferenceConverterProvider = entitySetReferenceConverterProvider;
  }

  public static IntentConverter_Factory create(
      zzaky<ParameterConverter> parameterConverterProvider,
      zzaky<IntentConverter.TriggerConverter> triggerConverterProvider,
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    return new IntentConverter_Factory(
        parameterConverterProvider, triggerConverterProvider, entitySetReferenceConverterProvider);
  }

  /**
   * The trigger converter arrives as Object and is cast to IntentConverter.TriggerConverter, so
   * any other type throws ClassCastException.
   */
  @NonNull
  public static IntentConverter newInstance(
      @NonNull ParameterConverter parameterConverter,
      @NonNull Object triggerConverter,
      @NonNull EntitySetReferenceConverter entitySetReferenceConverter) {
    return new IntentConverter(
        parameterConverter,
        (IntentConverter.TriggerConverter) triggerConverter,
        entitySetReferenceConverter);
  }
}
