/*
 * Maps zzajy to zzek in one direction only. Just five constants have cases, each returning the
 * same-named zzek constant. Any other zzajy constant reaches applyDefault and throws
 * IllegalArgumentException, and a null input fails in the switch with NullPointerException.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzek;

import java.util.function.Function;

@SuppressWarnings("all")
abstract class AutoEnumConverter_FrontendActionConverter_FulfillmentModeConverter
    implements Function<zzajy, zzek> {
  @Override
  public zzek apply(zzajy actual) {
    final zzajy defaultFrontendFulFillmentMode =
        zzajy.FULFILLMENT_MODE_UNSPECIFIED;
    // Example: zzajy.DEEPLINK selects apply_DEEPLINK and yields zzek.DEEPLINK. A subclass can
    // override one apply_ method to remap a single value.
    switch (actual) {
      case FULFILLMENT_MODE_UNSPECIFIED:
        return apply_FULFILLMENT_MODE_UNSPECIFIED();
      case DEEPLINK:
        return apply_DEEPLINK();
      case SLICE:
        return apply_SLICE();
      case APP_WIDGET:
        return apply_APP_WIDGET();
      case APP_ACTIONS_SERVICE:
        return apply_APP_ACTIONS_SERVICE();
        default: return applyDefault(actual);
    }
  }

  zzek apply_FULFILLMENT_MODE_UNSPECIFIED() {
    return zzek.FULFILLMENT_MODE_UNSPECIFIED;
  }

  zzek apply_DEEPLINK() {
    return zzek.DEEPLINK;
  }

  zzek apply_SLICE() {
    return zzek.SLICE;
  }

  zzek apply_APP_WIDGET() {
    return zzek.APP_WIDGET;
  }

  zzek apply_APP_ACTIONS_SERVICE() {
    return zzek.APP_ACTIONS_SERVICE;
  }

  zzek applyDefault(zzajy actual) {
    throw new IllegalArgumentException("unknown enum value: " + actual);
  }
}
