/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a reference from a parameter to an entity set in the actions schema: entity type, personal
 * content, URL filter or set id.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajq extends AatlMessage<zzajq, zzajp> {
  zzajq(Map<String, Object> fields) {
    super(fields);
  }

  static zzajq defaultInstance() {
    return new zzajq(new java.util.HashMap<>());
  }

  public static zzajp zza() {
    return new zzajp();
  }

  @Override
  protected zzajp newBuilder() {
    return new zzajp();
  }

  public String zzg() {
    return str("entityType");
  }

  public boolean zzk() {
    return bool("isPersonalContent");
  }

  public boolean zzl() {
    return has("filter");
  }

  public zzajo zzd() {
    return msg("filter", zzajo::defaultInstance);
  }

  public String zzf() {
    return str("entitySetId");
  }
}
