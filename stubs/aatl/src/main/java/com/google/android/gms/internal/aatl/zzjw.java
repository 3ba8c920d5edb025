/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: argument and state checks.
 */
package com.google.android.gms.internal.aatl;

public final class zzjw {
  private zzjw() {}

  public static <T> T zzc(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }

  public static void zze(boolean expression, String template, Object arg) {
    if (!expression) {
      throw new IllegalArgumentException(zzkr.zzb(template, arg));
    }
  }

  public static void zzk(boolean expression, String message, Object arg) {
    if (!expression) {
      throw new IllegalStateException(message + ": " + arg);
    }
  }
}
