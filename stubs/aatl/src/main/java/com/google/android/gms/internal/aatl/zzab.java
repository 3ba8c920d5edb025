/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity provider of the app (published form).
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzab extends AatlMessage<zzab, zzaa> {
  zzab(Map<String, Object> fields) {
    super(fields);
  }

  static zzab defaultInstance() {
    return new zzab(new java.util.HashMap<>());
  }

  public static zzaa zza() {
    return new zzaa();
  }

  @Override
  protected zzaa newBuilder() {
    return new zzaa();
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
