/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: one fulfillment option (published form): mode, URL template, required foreground activity,
 * session support.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzm extends AatlMessage<zzm, zzh> {
  zzm(Map<String, Object> fields) {
    super(fields);
  }

  static zzm defaultInstance() {
    return new zzm(new java.util.HashMap<>());
  }

  public static zzh zza() {
    return new zzh();
  }

  @Override
  protected zzh newBuilder() {
    return new zzh();
  }

  public zzj zzc() {
    return msg("mode", () -> zzj.FULFILLMENT_MODE_UNSPECIFIED);
  }

  public boolean zzl() {
    return has("urlTemplate");
  }

  public zzbn zze() {
    return msg("urlTemplate", zzbn::defaultInstance);
  }

  public String zzf() {
    return str("requiredForegroundActivity");
  }

  public boolean zzk() {
    return bool("supportsSession");
  }
}
