/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgk.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgj extends AatlBuilder<zzgk, zzgj> {
  zzgj() {}

  @Override
  protected zzgk newMessage(Map<String, Object> fields) {
    return new zzgk(fields);
  }

  public zzgj zzb(String value) {
    return set("text", value);
  }

  public zzgj zza(String value) {
    return set("parameter", value);
  }
}
