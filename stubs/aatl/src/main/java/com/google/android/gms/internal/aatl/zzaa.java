/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzab.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaa extends AatlBuilder<zzab, zzaa> {
  zzaa() {}

  @Override
  protected zzab newMessage(Map<String, Object> fields) {
    return new zzab(fields);
  }

  public zzaa zzb(String value) {
    return set("id", value);
  }

  public zzaa zzc(String value) {
    return set("schemaType", value);
  }

  public zzaa zze(Boolean value) {
    return set("supportQuerySearch", value);
  }

  public zzaa zzd(String value) {
    return set("serviceClass", value);
  }

  public zzaa zza(Iterable<? extends String> values) {
    return addAll("supportedFilters", values);
  }
}
