/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: where an entity set is kept in AppSearch (published form).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzy extends AatlMessage<zzy, zzx> {
  zzy(Map<String, Object> fields) {
    super(fields);
  }

  static zzy defaultInstance() {
    return new zzy(new java.util.HashMap<>());
  }

  public static zzx zza() {
    return new zzx();
  }

  @Override
  protected zzx newBuilder() {
    return new zzx();
  }

  public String zzg() {
    return str("schemaType");
  }

  public String zzf() {
    return str("database");
  }

  public String zze() {
    return str("appSearchNamespace");
  }
}
