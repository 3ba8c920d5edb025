/*
 * Maps between the enums zzj and zzek, whose listed constants share names. Each direction switches
 * on the input constant and calls a per-constant method that returns the same-named constant of
 * the other enum; a subclass can override any of these to remap one value. A constant without a
 * case falls to doBackwardDefault or doForwardDefault, and both throw IllegalArgumentException.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzek;
import com.google.android.gms.internal.aatl.zzj;
import com.google.android.gms.internal.aatl.zzjc;

@SuppressWarnings("all")
abstract class AutoEnumConverter_AndroidActionFulfillmentConverter_FulfillmentModeConverter
    extends zzjc<zzj, zzek> {
  @Override
  protected zzj doBackward(zzek actual) {
    final zzek defaultFrontendFulFillmentMode =
        zzek.FULFILLMENT_MODE_UNSPECIFIED;
    final zzj defaultAndroidFulFillmentMode =
        zzj.FULFILLMENT_MODE_UNSPECIFIED;
    // A null actual makes the switch throw NullPointerException before any case runs, so null
    // never reaches doBackwardDefault. Example: zzek.SLICE selects doBackward_SLICE and returns
    // zzj.SLICE.
    switch (actual) {
      case APP_ACTIONS_SERVICE:
        return doBackward_APP_ACTIONS_SERVICE();
      case APP_WIDGET:
        return doBackward_APP_WIDGET();
      case AUTOMATION_SCRIPT:
        return doBackward_AUTOMATION_SCRIPT();
      case DEEPLINK:
        return doBackward_DEEPLINK();
      case SLICE:
        return doBackward_SLICE();
      case MEDIA_SESSION:
        return doBackward_MEDIA_SESSION();
      // UNRECOGNIZED is handled as an ordinary constant and maps to its namesake instead of
      // throwing.
      case UNRECOGNIZED:
        return doBackward_UNRECOGNIZED();
      case FULFILLMENT_MODE_UNSPECIFIED:
        return doBackward_FULFILLMENT_MODE_UNSPECIFIED();
        default: return doBackwardDefault(actual);
    }
  }

  @Override
  protected zzek doForward(zzj actual) {
    final zzek defaultFrontendFulFillmentMode =
        zzek.FULFILLMENT_MODE_UNSPECIFIED;
    final zzj defaultAndroidFulFillmentMode =
        zzj.FULFILLMENT_MODE_UNSPECIFIED;
    // Mirrors doBackward case for case. While no per-constant method is overridden, converting a
    // listed constant one way and back returns it unchanged; for example, zzj.DEEPLINK goes to
    // zzek.DEEPLINK and back to zzj.DEEPLINK.
    switch (actual) {
      case APP_ACTIONS_SERVICE:
        return doForward_APP_ACTIONS_SERVICE();
      case APP_WIDGET:
        return doForward_APP_WIDGET();
      case AUTOMATION_SCRIPT:
        return doForward_AUTOMATION_SCRIPT();
      case DEEPLINK:
        return doForward_DEEPLINK();
      case SLICE:
        return doForward_SLICE();
      case MEDIA_SESSION:
        return doForward_MEDIA_SESSION();
      case UNRECOGNIZED:
        return doForward_UNRECOGNIZED();
      case FULFILLMENT_MODE_UNSPECIFIED:
        return doForward_FULFILLMENT_MODE_UNSPECIFIED();
        default: return doForwardDefault(actual);
    }
  }

  zzj doBackward_APP_ACTIONS_SERVICE() {
    return zzj.APP_ACTIONS_SERVICE;
  }

  zzj doBackward_APP_WIDGET() {
    return zzj.APP_WIDGET;
  }

  zzj doBackward_AUTOMATION_SCRIPT() {
    return zzj.AUTOMATION_SCRIPT;
  }

  zzj doBackward_DEEPLINK() {
    return zzj.DEEPLINK;
  }

  zzj doBackward_SLICE() {
    return zzj.SLICE;
  }

  zzj doBackward_MEDIA_SESSION() {
    return zzj.MEDIA_SESSION;
  }


  zzj doBackward_UNRECOGNIZED() {
    return zzj.UNRECOGNIZED;
  }

  zzj doBackward_FULFILLMENT_MODE_UNSPECIFIED() {
    return zzj.FULFILLMENT_MODE_UNSPECIFIED;
  }

  /**
   * Reached only for zzek constants with no case in doBackward. The message appends the constant's
   * string form to show which value was rejected.
   */
  zzj doBackwardDefault(zzek actual) {
    throw new IllegalArgumentException("unknown enum value: " + actual);
  }

  zzek doForward_APP_ACTIONS_SERVICE() {
    return zzek.APP_ACTIONS_SERVICE;
  }

  zzek doForward_APP_WIDGET() {
    return zzek.APP_WIDGET;
  }

  zzek doForward_AUTOMATION_SCRIPT() {
    return zzek.AUTOMATION_SCRIPT;
  }

  zzek doForward_DEEPLINK() {
    return zzek.DEEPLINK;
  }

  zzek doForward_SLICE() {
    return zzek.SLICE;
  }

  zzek doForward_MEDIA_SESSION() {
    return zzek.MEDIA_SESSION;
  }

  zzek doForward_UNRECOGNIZED() {
    return zzek.UNRECOGNIZED;
  }

  zzek doForward_FULFILLMENT_MODE_UNSPECIFIED() {
    return zzek.FULFILLMENT_MODE_UNSPECIFIED;
  }

  /**
   * Forward counterpart of doBackwardDefault, reached only for zzj constants with no case in
   * doForward.
   */
  zzek doForwardDefault(zzj actual) {
    throw new IllegalArgumentException("unknown enum value: " + actual);
  }
}
