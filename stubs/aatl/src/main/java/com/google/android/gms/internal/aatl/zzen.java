/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzew.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzen extends AatlBuilder<zzew, zzen> {
  zzen() {}

  @Override
  protected zzew newMessage(Map<String, Object> fields) {
    return new zzew(fields);
  }

  public zzen zzb(zzev value) {
    return add("options", value);
  }

  public zzen zza(Iterable<? extends zzev> values) {
    return addAll("options", values);
  }
}
