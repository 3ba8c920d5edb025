/*
 * Supplies FulfillmentModeConverter objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionFulfillmentConverter.FulfillmentModeConverter;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory
    implements zzaky<FulfillmentModeConverter> {
  @Override
  public @NonNull FulfillmentModeConverter get() {
    // Every call builds a new FulfillmentModeConverter through newInstance().
    return newInstance();
  }

  public static @NonNull AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory create() {
    // Always returns the same factory; no new one is made per call.
    return InstanceHolder.INSTANCE;
  }

  public static @NonNull FulfillmentModeConverter newInstance() {
    return new FulfillmentModeConverter();
  }

  // The JVM initializes this holder class once, on the first call to create(), so INSTANCE is
  // built lazily and only once.
  private static final class InstanceHolder {
    private static final AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory INSTANCE = new AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory();
  }
}
