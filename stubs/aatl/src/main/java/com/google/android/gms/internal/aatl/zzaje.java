/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: what the app's widgets support, as shortcuts.xml gives it.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaje extends AatlMessage<zzaje, zzajc> {
  zzaje(Map<String, Object> fields) {
    super(fields);
  }

  static zzaje defaultInstance() {
    return new zzaje(new java.util.HashMap<>());
  }

  public static zzajc zza() {
    return new zzajc();
  }

  @Override
  protected zzajc newBuilder() {
    return new zzajc();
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
