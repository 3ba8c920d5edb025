/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: one action of the app (the published form): its intent, fulfillment and label.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzo extends AatlMessage<zzo, zzb> {
  zzo(Map<String, Object> fields) {
    super(fields);
  }

  static zzo defaultInstance() {
    return new zzo(new java.util.HashMap<>());
  }

  public static zzb zza() {
    return new zzb();
  }

  @Override
  protected zzb newBuilder() {
    return new zzb();
  }

  public boolean zzk() {
    return has("intent");
  }

  public zzao zze() {
    return msg("intent", zzao::defaultInstance);
  }

  public boolean zzj() {
    return has("fulfillment");
  }

  public zzn zzc() {
    return msg("fulfillment", zzn::defaultInstance);
  }

  public String zzf() {
    return str("label");
  }
}
