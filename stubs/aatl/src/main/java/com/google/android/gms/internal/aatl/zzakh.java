/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the actions and entity sets of one locale in the actions schema.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzakh extends AatlMessage<zzakh, zzakf> {
  zzakh(Map<String, Object> fields) {
    super(fields);
  }

  static zzakh defaultInstance() {
    return new zzakh(new java.util.HashMap<>());
  }

  public static zzakf zza() {
    return new zzakf();
  }

  @Override
  protected zzakf newBuilder() {
    return new zzakf();
  }

  public boolean zzn() {
    return has("locale");
  }

  public String zzd() {
    return str("locale");
  }

  public List<zzaip> zze() {
    return list("actions");
  }

  public List<zzajm> zzf() {
    return list("entitySets");
  }
}
