/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a URL template (internal form): the RFC 6570 template, the map from template variables to
 * intent parameters, and the keys it needs.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzhx extends AatlMessage<zzhx, zzhv> {
  zzhx(Map<String, Object> fields) {
    super(fields);
  }

  static zzhx defaultInstance() {
    return new zzhx(new java.util.HashMap<>());
  }

  public static zzhv zza() {
    return new zzhv();
  }

  @Override
  protected zzhv newBuilder() {
    return new zzhv();
  }

  public String zze() {
    return str("template");
  }

  public Map<String, String> zzi() {
    return map("parameterMap");
  }

  public List<String> zzg() {
    return list("requiredKeys");
  }

  public List<String> zzf() {
    return list("entityMatchRequiredKeys");
  }
}
