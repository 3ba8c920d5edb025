/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the fulfillment modes (published form).
 */
package com.google.android.gms.internal.aatl;

public enum zzj {
  FULFILLMENT_MODE_UNSPECIFIED,
  DEEPLINK,
  SLICE,
  APP_WIDGET,
  APP_ACTIONS_SERVICE,
  AUTOMATION_SCRIPT,
  MEDIA_SESSION,
  UNRECOGNIZED
}
