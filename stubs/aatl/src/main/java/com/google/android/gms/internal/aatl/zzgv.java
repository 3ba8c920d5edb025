/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgw.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgv extends AatlBuilder<zzgw, zzgv> {
  zzgv() {}

  @Override
  protected zzgw newMessage(Map<String, Object> fields) {
    return new zzgw(fields);
  }

  public zzgv zza(Boolean value) {
    return set("hasAppWidgetsTts", value);
  }

  public zzgv zzb(Boolean value) {
    return set("supportsAppWidgets", value);
  }

  public zzgv zzc(Boolean value) {
    return set("supportsPinAppWidgets", value);
  }
}
