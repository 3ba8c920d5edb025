/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an intent parameter (internal form): name, type, entity set references, class reference.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzgc extends AatlMessage<zzgc, zzgb> {
  zzgc(Map<String, Object> fields) {
    super(fields);
  }

  static zzgc defaultInstance() {
    return new zzgc(new java.util.HashMap<>());
  }

  public static zzgb zza() {
    return new zzgb();
  }

  @Override
  protected zzgb newBuilder() {
    return new zzgb();
  }

  public String zze() {
    return str("name");
  }

  public String zzf() {
    return str("type");
  }

  public List<zzfo> zzg() {
    return list("entitySetReferences");
  }

  public boolean zzl() {
    return has("classReference");
  }

  public zzge zzd() {
    return msg("classReference", zzge::defaultInstance);
  }
}
