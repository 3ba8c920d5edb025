/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity of an entity set of the actions schema.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzaji extends AatlMessage<zzaji, zzajg> {
  zzaji(Map<String, Object> fields) {
    super(fields);
  }

  static zzaji defaultInstance() {
    return new zzaji(new java.util.HashMap<>());
  }

  public static zzajg zzb() {
    return new zzajg();
  }

  @Override
  protected zzajg newBuilder() {
    return new zzajg();
  }

  public boolean zzQ() {
    return has("identifier");
  }

  public String zzg() {
    return str("identifier");
  }

  public boolean zzR() {
    return has("name");
  }

  public String zzh() {
    return str("name");
  }

  public boolean zzT() {
    return has("url");
  }

  public String zzj() {
    return str("url");
  }

  public boolean zzS() {
    return has("sameAs");
  }

  public String zzi() {
    return str("sameAs");
  }

  public boolean zzv() {
    return has("description");
  }

  public String zzf() {
    return str("description");
  }

  public List<String> zzk() {
    return list("alternateNames");
  }

  public List<zzakt> zzl() {
    return list("potentialActions");
  }
   /** The number of alternate names. */
   public int zza() {
     return zzk().size();
   }

   /** The number of potential actions. */
   public int zzc() {
     return zzl().size();
   }
}
