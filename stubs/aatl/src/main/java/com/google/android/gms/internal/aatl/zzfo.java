/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a reference from a parameter to an entity set (internal form): entity type, personal content,
 * and one of set id (3), filter (4), AppSearch corpus (6) or entity provider (7).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfo extends AatlMessage<zzfo, zzfl> {
  zzfo(Map<String, Object> fields) {
    super(fields);
  }

  static zzfo defaultInstance() {
    return new zzfo(new java.util.HashMap<>());
  }

  public static zzfl zzd() {
    return new zzfl();
  }

  @Override
  protected zzfl newBuilder() {
    return new zzfl();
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

  public zzfn zze() {
    return msg("filter", zzfn::defaultInstance);
  }

  public boolean zzp() {
    return has("appSearchCorpusMetadata");
  }

  public zzfa zza() {
    return msg("appSearchCorpusMetadata", zzfa::defaultInstance);
  }

  public boolean zzq() {
    return has("entityProvider");
  }

  public zzfg zzc() {
    return msg("entityProvider", zzfg::defaultInstance);
  }
}
