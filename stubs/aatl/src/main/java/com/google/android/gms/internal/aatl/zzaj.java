/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a reference from a parameter to an entity set (published form): entity type, personal content,
 * and one of set id (3), filter (4), AppSearch corpus (6) or entity provider (7).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaj extends AatlMessage<zzaj, zzag> {
  zzaj(Map<String, Object> fields) {
    super(fields);
  }

  static zzaj defaultInstance() {
    return new zzaj(new java.util.HashMap<>());
  }

  public static zzag zzd() {
    return new zzag();
  }

  @Override
  protected zzag newBuilder() {
    return new zzag();
  }

  public String zzh() {
    return str("entityType");
  }

  public boolean zzo() {
    return bool("isPersonalContent");
  }

  public int zzt() {
    return integer("_case");
  }

  public boolean zzr() {
    return has("entitySetId");
  }

  public String zzg() {
    return str("entitySetId");
  }

  public boolean zzs() {
    return has("filter");
  }

  public zzai zze() {
    return msg("filter", zzai::defaultInstance);
  }

  public boolean zzp() {
    return has("appSearchCorpusMetadata");
  }

  public zzy zza() {
    return msg("appSearchCorpusMetadata", zzy::defaultInstance);
  }

  public boolean zzq() {
    return has("entityProvider");
  }

  public zzab zzc() {
    return msg("entityProvider", zzab::defaultInstance);
  }
}
