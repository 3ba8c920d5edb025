/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity provider of the app (internal form).
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzfg extends AatlMessage<zzfg, zzff> {
  zzfg(Map<String, Object> fields) {
    super(fields);
  }

  static zzfg defaultInstance() {
    return new zzfg(new java.util.HashMap<>());
  }

  public static zzff zza() {
    return new zzff();
  }

  @Override
  protected zzff newBuilder() {
    return new zzff();
  }

  public String zze() {
    return str("id");
  }

  public String zzf() {
    return str("schemaType");
  }

  public boolean zzn() {
    return bool("supportQuerySearch");
  }

  public String zzg() {
    return str("serviceClass");
  }

  public List<String> zzh() {
    return list("supportedFilters");
  }
}
