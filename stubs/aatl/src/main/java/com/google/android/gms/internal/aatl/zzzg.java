/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: drops a fixed prefix from strings that start with it.
 */
package com.google.android.gms.internal.aatl;

public final class zzzg {
  private final String prefix;

  private zzzg(String prefix) {
    this.prefix = prefix;
  }

  public static zzzg zza(String prefix) {
    return new zzzg(prefix);
  }

  /** The string less the prefix, or the string itself when it does not start with it. */
  public String zzb(String string) {
    return string.startsWith(prefix) ? string.substring(prefix.length()) : string;
  }
}
