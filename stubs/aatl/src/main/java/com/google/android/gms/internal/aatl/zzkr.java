/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: string helpers.
 */
package com.google.android.gms.internal.aatl;

public final class zzkr {
  private zzkr() {}

  /** Whether the string is null or empty. */
  public static boolean zzc(String string) {
    return string == null || string.isEmpty();
  }

  /** Fills each %s of the template with the next argument; arguments left over go in brackets. */
  public static String zzb(String template, Object... args) {
    StringBuilder builder = new StringBuilder();
    int start = 0;
    int i = 0;
    while (i < args.length) {
      int at = template.indexOf("%s", start);
      if (at == -1) {
        break;
      }
      builder.append(template, start, at).append(args[i++]);
      start = at + 2;
    }
    builder.append(template.substring(start));
    if (i < args.length) {
      builder.append(" [").append(args[i++]);
      while (i < args.length) {
        builder.append(", ").append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
}
