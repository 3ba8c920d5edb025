/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaj.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzag extends AatlBuilder<zzaj, zzag> {
  zzag() {}

  @Override
  protected zzaj newMessage(Map<String, Object> fields) {
    return new zzaj(fields);
  }

  public zzag zzd(String value) {
    return set("entityType", value);
  }

  public zzag zzf(Boolean value) {
    return set("isPersonalContent", value);
  }

  public zzag zzc(String value) {
    set("_case", 3);
    return set("entitySetId", value);
  }

  public zzag zze(zzai value) {
    set("_case", 4);
    return set("filter", value);
  }

  public zzag zza(zzy value) {
    set("_case", 6);
    return set("appSearchCorpusMetadata", value);
  }

  public zzag zzb(zzab value) {
    set("_case", 7);
    return set("entityProvider", value);
  }
}
