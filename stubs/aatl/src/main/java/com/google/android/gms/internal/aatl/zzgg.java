/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the trigger of an intent (internal form): its query patterns and the trigger phrases parsed
 * from them.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzgg extends AatlMessage<zzgg, zzgf> {
  zzgg(Map<String, Object> fields) {
    super(fields);
  }

  static zzgg defaultInstance() {
    return new zzgg(new java.util.HashMap<>());
  }

  public static zzgf zzc() {
    return new zzgf();
  }

  @Override
  protected zzgf newBuilder() {
    return new zzgf();
  }

  public List<String> zzf() {
    return list("queryPatterns");
  }

  public List<zzgl> zzg() {
    return list("triggerPhrases");
  }
   /** The number of query patterns. */
   public int zza() {
     return zzf().size();
   }
}
