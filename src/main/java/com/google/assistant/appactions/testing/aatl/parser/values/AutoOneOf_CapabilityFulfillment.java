/*
 * Implements CapabilityFulfillment as a one-of type. Each static factory wraps exactly one
 * fulfillment value in its own private subclass and rejects null with a NullPointerException.
 * Parent_ makes every accessor throw UnsupportedOperationException carrying the held kind. Each
 * Impl_ overrides only the accessor for its own kind, so callers must check getFulfillmentKind()
 * before reading. Two instances are equal when they have the same kind and equal wrapped values,
 * and the hash is the wrapped value's hash.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

final class AutoOneOf_CapabilityFulfillment {
  private AutoOneOf_CapabilityFulfillment() {}

  /**
   * Because null is rejected here and in the other factories, the wrapped field is never null, so
   * equals and hashCode can use it directly.
   */
  static CapabilityFulfillment intentFulfillment(CapabilityIntent p) {
    if (p != null) {
      return new Impl_intentFulfillment(p);
    } else {
      throw new NullPointerException();
    }
  }

  static CapabilityFulfillment serviceFulfillment(CapabilityService p) {
    if (p != null) {
      return new Impl_serviceFulfillment(p);
    } else {
      throw new NullPointerException();
    }
  }

  static CapabilityFulfillment appWidgetFulfillment(CapabilityAppWidget p) {
    if (p != null) {
      return new Impl_appWidgetFulfillment(p);
    } else {
      throw new NullPointerException();
    }
  }

  static CapabilityFulfillment shortcutFulfillment(ShortcutFulfillment p) {
    if (p != null) {
      return new Impl_shortcutFulfillment(p);
    } else {
      throw new NullPointerException();
    }
  }

  static CapabilityFulfillment dynamicEntityFulfillment(DynamicEntityFulfillment p) {
    if (p != null) {
      return new Impl_dynamicEntityFulfillment(p);
    } else {
      throw new NullPointerException();
    }
  }

  /**
   * Every accessor throws by default with the held kind as its message, so calling
   * serviceFulfillment() on an intent fulfillment fails and names the intent kind.
   */
  private abstract static class Parent_ extends CapabilityFulfillment {
    @Override
    public CapabilityIntent intentFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public CapabilityService serviceFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public CapabilityAppWidget appWidgetFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public ShortcutFulfillment shortcutFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public DynamicEntityFulfillment dynamicEntityFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }
  }

  /**
   * Only intentFulfillment() is overridden; the other four accessors still throw through Parent_.
   */
  private static final class Impl_intentFulfillment extends Parent_ {
    private final CapabilityIntent intentFulfillment;

    Impl_intentFulfillment(CapabilityIntent intentFulfillment) {
      this.intentFulfillment = intentFulfillment;
    }

    @Override
    public Kind getFulfillmentKind() {
      return Kind.INTENT_FULFILLMENT;
    }

    @Override
    public CapabilityIntent intentFulfillment() {
      return intentFulfillment;
    }

    @Override
    public String toString() {
      // Renders as CapabilityFulfillment{intentFulfillment=...}, with the wrapped value's own
      // toString inside the braces.
      return "CapabilityFulfillment{intentFulfillment=" + intentFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        // The kind comparison runs first and && stops on a mismatch, so that.intentFulfillment()
        // is called only when the kinds match.
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && (this.intentFulfillment.equals(that.intentFulfillment()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Only the wrapped value is hashed, not the kind, so different kinds wrapping equal values
      // share a hash but still compare unequal.
      return intentFulfillment.hashCode();
    }
  }

  /**
   * Holds a CapabilityService and answers only serviceFulfillment(); the other accessors still
   * throw.
   */
  private static final class Impl_serviceFulfillment extends Parent_ {
    private final CapabilityService serviceFulfillment;

    Impl_serviceFulfillment(CapabilityService serviceFulfillment) {
      this.serviceFulfillment = serviceFulfillment;
    }

    @Override
    public Kind getFulfillmentKind() {
      return Kind.SERVICE_FULFILLMENT;
    }

    @Override
    public CapabilityService serviceFulfillment() {
      return serviceFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{serviceFulfillment=" + serviceFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        // The kind check guards the accessor call, so comparing against another kind returns false
        // without an exception.
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && (this.serviceFulfillment.equals(that.serviceFulfillment()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      return serviceFulfillment.hashCode();
    }
  }

  /**
   * Holds a CapabilityAppWidget and answers only appWidgetFulfillment(); its kind is
   * APP_WIDGET_FULFILLMENT.
   */
  private static final class Impl_appWidgetFulfillment extends Parent_ {
    private final CapabilityAppWidget appWidgetFulfillment;

    Impl_appWidgetFulfillment(CapabilityAppWidget appWidgetFulfillment) {
      this.appWidgetFulfillment = appWidgetFulfillment;
    }

    @Override
    public Kind getFulfillmentKind() {
      return Kind.APP_WIDGET_FULFILLMENT;
    }

    @Override
    public CapabilityAppWidget appWidgetFulfillment() {
      return appWidgetFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{appWidgetFulfillment=" + appWidgetFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        // Equal only to another app widget fulfillment whose wrapped widget is equal.
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && (this.appWidgetFulfillment.equals(that.appWidgetFulfillment()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      return appWidgetFulfillment.hashCode();
    }
  }

  /**
   * The wrapped type and the accessor share the name shortcutFulfillment; the field is the value,
   * and the method returns it.
   */
  private static final class Impl_shortcutFulfillment extends Parent_ {
    private final ShortcutFulfillment shortcutFulfillment;

    Impl_shortcutFulfillment(ShortcutFulfillment shortcutFulfillment) {
      this.shortcutFulfillment = shortcutFulfillment;
    }

    @Override
    public Kind getFulfillmentKind() {
      return Kind.SHORTCUT_FULFILLMENT;
    }

    @Override
    public ShortcutFulfillment shortcutFulfillment() {
      return shortcutFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{shortcutFulfillment=" + shortcutFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        // Kinds are compared with ==, which is sufficient because getFulfillmentKind() returns
        // Kind constants.
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && (this.shortcutFulfillment.equals(that.shortcutFulfillment()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      return shortcutFulfillment.hashCode();
    }
  }

  /**
   * Holds a DynamicEntityFulfillment and answers only dynamicEntityFulfillment(); its kind is
   * DYNAMIC_ENTITY_FULFILLMENT.
   */
  private static final class Impl_dynamicEntityFulfillment extends Parent_ {
    private final DynamicEntityFulfillment dynamicEntityFulfillment;

    Impl_dynamicEntityFulfillment(DynamicEntityFulfillment dynamicEntityFulfillment) {
      this.dynamicEntityFulfillment = dynamicEntityFulfillment;
    }

    @Override
    public Kind getFulfillmentKind() {
      return Kind.DYNAMIC_ENTITY_FULFILLMENT;
    }

    @Override
    public DynamicEntityFulfillment dynamicEntityFulfillment() {
      return dynamicEntityFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{dynamicEntityFulfillment=" + dynamicEntityFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        // As in the other variants, the kind check comes first, so the accessor call on that
        // cannot throw.
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && (this.dynamicEntityFulfillment.equals(that.dynamicEntityFulfillment()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Equal instances have equal wrapped values and therefore the same hash, which keeps
      // hashCode consistent with equals.
      return dynamicEntityFulfillment.hashCode();
    }
  }
}
