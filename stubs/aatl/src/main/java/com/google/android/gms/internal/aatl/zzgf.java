/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgg.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgf extends AatlBuilder<zzgg, zzgf> {
  zzgf() {}

  @Override
  protected zzgg newMessage(Map<String, Object> fields) {
    return new zzgg(fields);
  }

  public zzgf zza(Iterable<? extends String> values) {
    return addAll("queryPatterns", values);
  }

  public zzgf zzb(Iterable<? extends zzgl> values) {
    return addAll("triggerPhrases", values);
  }
   public zzgf zzc() {
     fields.remove("queryPatterns");
     return this;
   }
   public zzgf zzd() {
     fields.remove("triggerPhrases");
     return this;
   }
}
