/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the kinds of XML an action package was read from.
 */
package com.google.android.gms.internal.aatl;

public enum zzgq {
  XML_CONTENT_TYPE_UNSPECIFIED,
  ACTIONS,
  SHORTCUTS
}
