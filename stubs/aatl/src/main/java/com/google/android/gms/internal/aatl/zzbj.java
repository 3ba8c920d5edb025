/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the kinds of resource a resource URL names.
 */
package com.google.android.gms.internal.aatl;

public enum zzbj {
  STRING,
  STRING_ARRAY
}
