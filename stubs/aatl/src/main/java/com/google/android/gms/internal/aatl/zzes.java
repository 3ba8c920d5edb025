/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzev.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzes extends AatlBuilder<zzev, zzes> {
  zzes() {}

  @Override
  protected zzev newMessage(Map<String, Object> fields) {
    return new zzev(fields);
  }

  public zzes zza(zzek value) {
    return set("mode", value);
  }

  public zzes zzd(zzhx value) {
    return set("urlTemplate", value);
  }

  public zzes zzb(String value) {
    return set("requiredForegroundActivity", value);
  }

  public zzes zzc(Boolean value) {
    return set("supportsSession", value);
  }
}
