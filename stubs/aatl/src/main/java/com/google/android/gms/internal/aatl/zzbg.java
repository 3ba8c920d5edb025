/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzbh.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzbg extends AatlBuilder<zzbh, zzbg> {
  zzbg() {}

  @Override
  protected zzbh newMessage(Map<String, Object> fields) {
    return new zzbh(fields);
  }

  public zzbg zza(Iterable<? extends String> values) {
    return addAll("queryPatterns", values);
  }
   public zzbg zzb() {
     fields.remove("queryPatterns");
     return this;
   }
}
