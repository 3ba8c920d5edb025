/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the actions and entity sets of one locale (internal form).
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzhg extends AatlMessage<zzhg, zzhf> {
  zzhg(Map<String, Object> fields) {
    super(fields);
  }

  static zzhg defaultInstance() {
    return new zzhg(new java.util.HashMap<>());
  }

  public static zzhf zza() {
    return new zzhf();
  }

  @Override
  protected zzhf newBuilder() {
    return new zzhf();
  }

  public String zzd() {
    return str("locale");
  }

  public List<zzex> zze() {
    return list("actions");
  }

  public List<zzfj> zzf() {
    return list("entitySets");
  }
}
