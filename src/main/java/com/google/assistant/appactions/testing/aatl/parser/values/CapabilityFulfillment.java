/*
 * Wraps exactly one of five fulfillment shapes behind a single type. Each shape is created by its
 * own static factory, which delegates to AutoOneOf_CapabilityFulfillment. Kind names the shape a
 * value holds. Readers branch on getFulfillmentKind() to pick the one matching accessor, so code
 * walking a Capability's fulfillments can handle the intent, widget, service, shortcut and dynamic
 * entity cases in one switch.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

/**
 * This class has five oneOf definitions: FulfillmentIntent{}, AppWidget{},
 * FulfillmentService{}, shortcut fulfillment and dynamic entity fulfillment. One and only one
 * of the attributes can be instantiated.
 */
public abstract class CapabilityFulfillment {

  /**
   * Enum for each of fulfillment fields in CapabilityFulfillment
   */
  public enum Kind {
    /**
     * Constants line up one to one with the accessor and factory pairs below; for example,
     * SERVICE_FULFILLMENT goes with serviceFulfillment() and ofServiceFulfillment().
     */
    @NonNull INTENT_FULFILLMENT,
    @NonNull APP_WIDGET_FULFILLMENT,
    @NonNull SERVICE_FULFILLMENT,
    @NonNull SHORTCUT_FULFILLMENT,
    @NonNull DYNAMIC_ENTITY_FULFILLMENT
  }

  /**
   * Returns the kind of fulfillment the current CapabilityFulfillment is instantiated with.
   * Client should check this getter before they use one of the fields.
   */
  @NonNull
  public abstract Kind getFulfillmentKind();

  /** Returns the CapabilityIntent. */
  @NonNull
  public abstract CapabilityIntent intentFulfillment();

  @NonNull
  public static CapabilityFulfillment ofIntentFulfillment(
      @NonNull CapabilityIntent capabilityIntent) {
    return AutoOneOf_CapabilityFulfillment.intentFulfillment(capabilityIntent);
  }

  /** Returns the CapabilityAppWidget. */
  @NonNull
  public abstract CapabilityAppWidget appWidgetFulfillment();

  @NonNull
  public static CapabilityFulfillment ofAppWidgetFulfillment(
      @NonNull CapabilityAppWidget capabilityAppWidget) {
    return AutoOneOf_CapabilityFulfillment.appWidgetFulfillment(capabilityAppWidget);
  }

  /** Returns the CapabilityService. */
  @NonNull
  public abstract CapabilityService serviceFulfillment();

  @NonNull
  public static CapabilityFulfillment ofServiceFulfillment(
      @NonNull CapabilityService capabilityService) {
    return AutoOneOf_CapabilityFulfillment.serviceFulfillment(capabilityService);
  }

  /** Returns the ShortcutFulfillment. */
  @NonNull
  public abstract ShortcutFulfillment shortcutFulfillment();

  @NonNull
  public static CapabilityFulfillment ofShortcutFulfillment(
      @NonNull ShortcutFulfillment shortcutFulfillment) {
    return AutoOneOf_CapabilityFulfillment.shortcutFulfillment(shortcutFulfillment);
  }

  /** Returns the DynamicEntityFulfillment. */
  @NonNull
  public abstract DynamicEntityFulfillment dynamicEntityFulfillment();

  @NonNull
  public static CapabilityFulfillment ofDynamicEntityFulfillment(
      @NonNull DynamicEntityFulfillment dynamicEntityFulfillment) {
    return AutoOneOf_CapabilityFulfillment.dynamicEntityFulfillment(dynamicEntityFulfillment);
  }
}
