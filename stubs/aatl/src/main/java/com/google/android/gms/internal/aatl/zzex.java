/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: one action of the app (the internal form): its intent, fulfillment and label.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzex extends AatlMessage<zzex, zzem> {
  zzex(Map<String, Object> fields) {
    super(fields);
  }

  static zzex defaultInstance() {
    return new zzex(new java.util.HashMap<>());
  }

  public static zzem zza() {
    return new zzem();
  }

  @Override
  protected zzem newBuilder() {
    return new zzem();
  }

  public boolean zzk() {
    return has("intent");
  }

  public zzgd zze() {
    return msg("intent", zzgd::defaultInstance);
  }

  public boolean zzj() {
    return has("fulfillment");
  }

  public zzew zzc() {
    return msg("fulfillment", zzew::defaultInstance);
  }

  public String zzf() {
    return str("label");
  }
}
