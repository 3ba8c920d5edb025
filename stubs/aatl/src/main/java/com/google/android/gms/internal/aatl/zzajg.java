/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaji.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajg extends AatlBuilder<zzaji, zzajg> {
  zzajg() {}

  @Override
  protected zzaji newMessage(Map<String, Object> fields) {
    return new zzaji(fields);
  }

  public zzajg zza(String value) {
    return set("identifier", value);
  }

  public zzajg zzb(String value) {
    return set("name", value);
  }

  public zzajg zzc(String value) {
    return set("url", value);
  }

  public zzajg zzd(String value) {
    return set("sameAs", value);
  }

  public zzajg zze(String value) {
    return set("description", value);
  }

  public zzajg zzf(String value) {
    return add("alternateNames", value);
  }

  public zzajg zzg(zzakt value) {
    return add("potentialActions", value);
  }
}
