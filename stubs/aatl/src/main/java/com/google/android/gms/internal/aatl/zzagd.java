/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzagf.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzagd extends AatlBuilder<zzagf, zzagd> {
  zzagd() {}

  @Override
  protected zzagf newMessage(Map<String, Object> fields) {
    return new zzagf(fields);
  }

  public zzagd zzb(String value) {
    return set("stringValue", value);
  }

  public zzagd zza(zzadv value) {
    return set("listValue", value);
  }
   public zzagd zzc(zzafi structValue) {
     return set("structValue", structValue.zzo());
   }
}
