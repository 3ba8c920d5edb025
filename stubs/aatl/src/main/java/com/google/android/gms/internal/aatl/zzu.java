/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzv.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzu extends AatlBuilder<zzv, zzu> {
  zzu() {}

  @Override
  protected zzv newMessage(Map<String, Object> fields) {
    return new zzv(fields);
  }

  public zzu zzh(String value) {
    return set("name", value);
  }

  public zzu zza(zzo value) {
    return add("actions", value);
  }

  public zzu zzb(zzae value) {
    return add("entitySets", value);
  }

  public zzu zzc(zzay value) {
    return add("localizedPackages", value);
  }

  public zzu zzd(Long value) {
    return set("apkVersionCode", value);
  }

  public zzu zzg(String value) {
    return set("assistantLink", value);
  }

  public zzu zzf(zzt value) {
    return set("appWidgetsInfo", value);
  }

  public zzu zze(zzr value) {
    return set("appInteractionInfo", value);
  }

  public zzu zzi(zzba value) {
    return set("locale", value.zzo());
  }
}
