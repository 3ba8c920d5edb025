/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzhg.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzhf extends AatlBuilder<zzhg, zzhf> {
  zzhf() {}

  @Override
  protected zzhg newMessage(Map<String, Object> fields) {
    return new zzhg(fields);
  }

  public zzhf zzc(String value) {
    return set("locale", value);
  }

  public zzhf zza(zzex value) {
    return add("actions", value);
  }

  public zzhf zzb(zzfj value) {
    return add("entitySets", value);
  }
}
