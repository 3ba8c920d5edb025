/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgc.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgb extends AatlBuilder<zzgc, zzgb> {
  zzgb() {}

  @Override
  protected zzgc newMessage(Map<String, Object> fields) {
    return new zzgc(fields);
  }

  public zzgb zzc(String value) {
    return set("name", value);
  }

  public zzgb zzd(String value) {
    return set("type", value);
  }

  public zzgb zzb(zzfo value) {
    return add("entitySetReferences", value);
  }

  public zzgb zza(Iterable<? extends zzfo> values) {
    return addAll("entitySetReferences", values);
  }

  public zzgb zze(zzge value) {
    return set("classReference", value);
  }
}
