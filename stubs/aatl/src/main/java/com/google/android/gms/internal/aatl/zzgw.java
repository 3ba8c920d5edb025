/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: what the app's widgets support (internal form).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgw extends AatlMessage<zzgw, zzgv> {
  zzgw(Map<String, Object> fields) {
    super(fields);
  }

  static zzgw defaultInstance() {
    return new zzgw(new java.util.HashMap<>());
  }

  public static zzgv zza() {
    return new zzgv();
  }

  @Override
  protected zzgv newBuilder() {
    return new zzgv();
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
