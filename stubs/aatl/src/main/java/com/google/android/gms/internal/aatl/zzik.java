/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: ASCII case helpers.
 */
package com.google.android.gms.internal.aatl;

public final class zzik {
  private zzik() {}

  /** The string with its ASCII lower-case letters in upper case. */
  public static String zzb(String string) {
    StringBuilder builder = new StringBuilder(string.length());
    for (int i = 0; i < string.length(); i++) {
      char c = string.charAt(i);
      builder.append(c >= 'a' && c <= 'z' ? (char) (c - 32) : c);
    }
    return builder.toString();
  }
}
