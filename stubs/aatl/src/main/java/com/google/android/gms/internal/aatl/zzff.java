/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzfg.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzff extends AatlBuilder<zzfg, zzff> {
  zzff() {}

  @Override
  protected zzfg newMessage(Map<String, Object> fields) {
    return new zzfg(fields);
  }

  public zzff zzb(String value) {
    return set("id", value);
  }

  public zzff zzc(String value) {
    return set("schemaType", value);
  }

  public zzff zze(Boolean value) {
    return set("supportQuerySearch", value);
  }

  public zzff zzd(String value) {
    return set("serviceClass", value);
  }

  public zzff zza(Iterable<? extends String> values) {
    return addAll("supportedFilters", values);
  }
}
