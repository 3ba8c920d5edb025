/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the app's action package (published form): name, actions, entity sets, localized packages,
 * version, assistant link, widget and interaction info, locale.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzv extends AatlMessage<zzv, zzu> {
  zzv(Map<String, Object> fields) {
    super(fields);
  }

  static zzv defaultInstance() {
    return new zzv(new java.util.HashMap<>());
  }

  public static zzu zze() {
    return new zzu();
  }

  @Override
  protected zzu newBuilder() {
    return new zzu();
  }

  public String zzh() {
    return str("name");
  }

  public List<zzo> zzi() {
    return list("actions");
  }

  public List<zzae> zzj() {
    return list("entitySets");
  }

  public List<zzay> zzk() {
    return list("localizedPackages");
  }

  public long zza() {
    return lng("apkVersionCode");
  }

  public String zzg() {
    return str("assistantLink");
  }

  public boolean zzv() {
    return has("appWidgetsInfo");
  }

  public zzt zzd() {
    return msg("appWidgetsInfo", zzt::defaultInstance);
  }

  public boolean zzu() {
    return has("appInteractionInfo");
  }

  public zzr zzc() {
    return msg("appInteractionInfo", zzr::defaultInstance);
  }

  public zzbb zzl() {
    return msg("locale", zzbb::defaultInstance);
  }
}
