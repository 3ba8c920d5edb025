/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the escaper for values written into an intent URI: all but letters, digits and _-!.~'()* are percent-encoded as UTF-8.
 */
package com.google.android.gms.internal.aatl;

import java.nio.charset.StandardCharsets;

public final class zzzh {
  private static final zzzh INSTANCE = new zzzh();
  private static final String SAFE = "_-!.~'()*";
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  private zzzh() {}

  public static zzzh zza() {
    return INSTANCE;
  }

  public String zza(String string) {
    StringBuilder builder = new StringBuilder();
    for (byte b : string.getBytes(StandardCharsets.UTF_8)) {
      char c = (char) (b & 0xff);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || SAFE.indexOf(c) >= 0) {
        builder.append(c);
      } else {
        builder.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
      }
    }
    return builder.toString();
  }
}
