/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: one fulfillment option (internal form): mode, URL template, required foreground activity,
 * session support.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzev extends AatlMessage<zzev, zzes> {
  zzev(Map<String, Object> fields) {
    super(fields);
  }

  static zzev defaultInstance() {
    return new zzev(new java.util.HashMap<>());
  }

  public static zzes zzc() {
    return new zzes();
  }

  @Override
  protected zzes newBuilder() {
    return new zzes();
  }

  public zzek zza() {
    return msg("mode", () -> zzek.FULFILLMENT_MODE_UNSPECIFIED);
  }

  public boolean zzl() {
    return has("urlTemplate");
  }

  public zzhx zze() {
    return msg("urlTemplate", zzhx::defaultInstance);
  }

  public String zzf() {
    return str("requiredForegroundActivity");
  }

  public boolean zzk() {
    return bool("supportsSession");
  }
}
