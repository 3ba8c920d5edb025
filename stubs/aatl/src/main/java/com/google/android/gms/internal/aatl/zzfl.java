/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzfo.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfl extends AatlBuilder<zzfo, zzfl> {
  zzfl() {}

  @Override
  protected zzfo newMessage(Map<String, Object> fields) {
    return new zzfo(fields);
  }

  public zzfl zzd(String value) {
    return set("entityType", value);
  }

  public zzfl zzg(Boolean value) {
    return set("isPersonalContent", value);
  }

  public zzfl zzc(String value) {
    set("_case", 3);
    return set("entitySetId", value);
  }

  public zzfl zzf(zzfn value) {
    set("_case", 4);
    return set("filter", value);
  }

  public zzfl zza(zzfa value) {
    set("_case", 6);
    return set("appSearchCorpusMetadata", value);
  }

  public zzfl zzb(zzfg value) {
    set("_case", 7);
    return set("entityProvider", value);
  }
   public zzfl zze(zzfm filter) {
     return zzf(filter.zzo());
   }
}
