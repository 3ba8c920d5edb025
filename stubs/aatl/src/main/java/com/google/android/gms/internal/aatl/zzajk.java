/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzajm.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajk extends AatlBuilder<zzajm, zzajk> {
  zzajk() {}

  @Override
  protected zzajm newMessage(Map<String, Object> fields) {
    return new zzajm(fields);
  }

  public zzajk zza(String value) {
    return set("id", value);
  }

  public zzajk zzb(zzaji value) {
    return add("entities", value);
  }
}
