/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a URL template (published form): the RFC 6570 template, the map from template variables to
 * intent parameters, and the keys it needs.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzbn extends AatlMessage<zzbn, zzbl> {
  zzbn(Map<String, Object> fields) {
    super(fields);
  }

  static zzbn defaultInstance() {
    return new zzbn(new java.util.HashMap<>());
  }

  public static zzbl zza() {
    return new zzbl();
  }

  @Override
  protected zzbl newBuilder() {
    return new zzbl();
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
