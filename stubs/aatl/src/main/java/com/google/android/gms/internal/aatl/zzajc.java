/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaje.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajc extends AatlBuilder<zzaje, zzajc> {
  zzajc() {}

  @Override
  protected zzaje newMessage(Map<String, Object> fields) {
    return new zzaje(fields);
  }

  public zzajc zza(Boolean value) {
    return set("hasAppWidgetsTts", value);
  }

  public zzajc zzb(Boolean value) {
    return set("supportsAppWidgets", value);
  }

  public zzajc zzc(Boolean value) {
    return set("supportsPinAppWidgets", value);
  }
}
