/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the fulfillment modes shortcuts.xml can name.
 */
package com.google.android.gms.internal.aatl;

public enum zzajy {
  FULFILLMENT_MODE_UNSPECIFIED,
  DEEPLINK,
  SLICE,
  APP_WIDGET,
  APP_ACTIONS_SERVICE
}
