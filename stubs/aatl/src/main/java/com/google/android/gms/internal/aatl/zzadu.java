/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzadv.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzadu extends AatlBuilder<zzadv, zzadu> {
  zzadu() {}

  @Override
  protected zzadv newMessage(Map<String, Object> fields) {
    return new zzadv(fields);
  }

  public zzadu zzb(zzagf value) {
    return add("values", value);
  }
   public zzadu zza(zzagd value) {
     return add("values", value.zzo());
   }
}
