/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: what the app's widgets support (published form).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzt extends AatlMessage<zzt, zzs> {
  zzt(Map<String, Object> fields) {
    super(fields);
  }

  static zzt defaultInstance() {
    return new zzt(new java.util.HashMap<>());
  }

  public static zzs zza() {
    return new zzs();
  }

  @Override
  protected zzs newBuilder() {
    return new zzs();
  }

  public boolean zzk() {
    return has("hasAppWidgetsTts");
  }

  public boolean zzl() {
    return has("supportsAppWidgets");
  }

  public boolean zzm() {
    return has("supportsPinAppWidgets");
  }

  public boolean zzh() {
    return bool("hasAppWidgetsTts");
  }

  public boolean zzi() {
    return bool("supportsAppWidgets");
  }

  public boolean zzj() {
    return bool("supportsPinAppWidgets");
  }
}
