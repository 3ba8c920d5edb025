/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzo.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzb extends AatlBuilder<zzo, zzb> {
  zzb() {}

  @Override
  protected zzo newMessage(Map<String, Object> fields) {
    return new zzo(fields);
  }

  public zzb zzb(zzao value) {
    return set("intent", value);
  }

  public zzb zza(zzn value) {
    return set("fulfillment", value);
  }

  public zzb zzc(String value) {
    return set("label", value);
  }
}
