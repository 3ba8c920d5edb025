/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzy.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzx extends AatlBuilder<zzy, zzx> {
  zzx() {}

  @Override
  protected zzy newMessage(Map<String, Object> fields) {
    return new zzy(fields);
  }

  public zzx zzc(String value) {
    return set("schemaType", value);
  }

  public zzx zzb(String value) {
    return set("database", value);
  }

  public zzx zza(String value) {
    return set("appSearchNamespace", value);
  }
}
