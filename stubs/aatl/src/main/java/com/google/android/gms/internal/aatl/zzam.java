/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzan.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzam extends AatlBuilder<zzan, zzam> {
  zzam() {}

  @Override
  protected zzan newMessage(Map<String, Object> fields) {
    return new zzan(fields);
  }

  public zzam zzb(String value) {
    return set("name", value);
  }

  public zzam zzc(String value) {
    return set("type", value);
  }

  public zzam zza(zzaj value) {
    return add("entitySetReferences", value);
  }
}
