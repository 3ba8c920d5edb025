/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: conditions: zza() is the one that holds for every value.
 */
package com.google.android.gms.internal.aatl;

public final class zzkg {
  private zzkg() {}

  public static <T> zzjx<T> zza() {
    return input -> true;
  }
}
