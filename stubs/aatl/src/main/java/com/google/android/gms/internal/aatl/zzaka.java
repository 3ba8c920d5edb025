/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzakc.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaka extends AatlBuilder<zzakc, zzaka> {
  zzaka() {}

  @Override
  protected zzakc newMessage(Map<String, Object> fields) {
    return new zzakc(fields);
  }

  public zzaka zza(zzajy value) {
    return set("mode", value);
  }

  public zzaka zzb(zzakw value) {
    return set("urlTemplate", value);
  }

  public zzaka zzc(String value) {
    return set("requiredForegroundActivity", value);
  }
}
