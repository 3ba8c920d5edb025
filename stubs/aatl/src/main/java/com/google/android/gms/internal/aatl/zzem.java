/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzex.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzem extends AatlBuilder<zzex, zzem> {
  zzem() {}

  @Override
  protected zzex newMessage(Map<String, Object> fields) {
    return new zzex(fields);
  }

  public zzem zzc(zzgd value) {
    return set("intent", value);
  }

  public zzem zzb(zzew value) {
    return set("fulfillment", value);
  }

  public zzem zza(zzen value) {
    return set("fulfillment", value.zzo());
  }

  public zzem zzd(String value) {
    return set("label", value);
  }
   public zzgd zze() {
     Object intent = get("intent");
     return intent == null ? zzgd.defaultInstance() : (zzgd) intent;
   }
}
