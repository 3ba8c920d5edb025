/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzt.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzs extends AatlBuilder<zzt, zzs> {
  zzs() {}

  @Override
  protected zzt newMessage(Map<String, Object> fields) {
    return new zzt(fields);
  }

  public zzs zza(Boolean value) {
    return set("hasAppWidgetsTts", value);
  }

  public zzs zzb(Boolean value) {
    return set("supportsAppWidgets", value);
  }

  public zzs zzc(Boolean value) {
    return set("supportsPinAppWidgets", value);
  }
}
