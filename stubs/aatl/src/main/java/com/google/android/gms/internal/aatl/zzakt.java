/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a potential action of an entity.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzakt extends AatlMessage<zzakt, zzaks> {
  zzakt(Map<String, Object> fields) {
    super(fields);
  }

  static zzakt defaultInstance() {
    return new zzakt(new java.util.HashMap<>());
  }

  public static zzaks zza() {
    return new zzaks();
  }

  @Override
  protected zzaks newBuilder() {
    return new zzaks();
  }

  public boolean zzn() {
    return has("name");
  }

  public String zzf() {
    return str("name");
  }

  public boolean zzo() {
    return has("url");
  }

  public String zzg() {
    return str("url");
  }

  public boolean zzl() {
    return has("description");
  }

  public String zzd() {
    return str("description");
  }

  public boolean zzm() {
    return has("identifier");
  }

  public String zze() {
    return str("identifier");
  }
}
