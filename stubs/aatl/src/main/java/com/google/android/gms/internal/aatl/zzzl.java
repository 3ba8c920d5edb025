/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: int helpers.
 */
package com.google.android.gms.internal.aatl;

public final class zzzl {
  private zzzl() {}

  /** The long as an int, clamped to the int range. */
  public static int zzb(long value) {
    return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
  }
}
