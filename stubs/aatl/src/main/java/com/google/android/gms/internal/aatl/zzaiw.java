/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaiy.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaiw extends AatlBuilder<zzaiy, zzaiw> {
  zzaiw() {}

  @Override
  protected zzaiy newMessage(Map<String, Object> fields) {
    return new zzaiy(fields);
  }

  public zzaiw zza(zzaip value) {
    return add("actions", value);
  }

  public zzaiw zzb(zzajm value) {
    return add("entitySets", value);
  }

  public zzaiw zzc(zzakh value) {
    return add("localizedPackages", value);
  }

  public zzaiw zzd(zzaje value) {
    return set("appWidgetsInfo", value);
  }

  public zzaiw zze(zzaix value) {
    return set("xmlContentType", value);
  }

  public zzaiw zzf(zzaja value) {
    return set("appInteractionInfo", value);
  }
}
