/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a URL template of the actions schema: the template, the map from template variables to intent
 * parameters, and the keys it needs.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzakw extends AatlMessage<zzakw, zzaku> {
  zzakw(Map<String, Object> fields) {
    super(fields);
  }

  static zzakw defaultInstance() {
    return new zzakw(new java.util.HashMap<>());
  }

  public static zzaku zza() {
    return new zzaku();
  }

  @Override
  protected zzaku newBuilder() {
    return new zzaku();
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
