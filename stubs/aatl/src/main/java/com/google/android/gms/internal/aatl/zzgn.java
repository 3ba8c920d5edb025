/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgo.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgn extends AatlBuilder<zzgo, zzgn> {
  zzgn() {}

  @Override
  protected zzgo newMessage(Map<String, Object> fields) {
    return new zzgo(fields);
  }

  public zzgn zzh(String value) {
    return set("name", value);
  }

  public zzgn zza(zzex value) {
    return add("actions", value);
  }

  public zzgn zzb(zzfj value) {
    return add("entitySets", value);
  }

  public zzgn zzc(zzhg value) {
    return add("localizedPackages", value);
  }

  public zzgn zzd(Long value) {
    return set("apkVersionCode", value);
  }

  public zzgn zzg(String value) {
    return set("assistantLink", value);
  }

  public zzgn zzf(zzgw value) {
    return set("appWidgetsInfo", value);
  }

  public zzgn zze(zzgt value) {
    return set("appInteractionInfo", value);
  }

  public zzgn zzi(zzgq value) {
    return set("xmlContentType", value);
  }
}
