/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the app's action package (internal form): name, actions, entity sets, localized packages,
 * version, assistant link, widget and interaction info, XML content type.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzgo extends AatlMessage<zzgo, zzgn> {
  zzgo(Map<String, Object> fields) {
    super(fields);
  }

  static zzgo defaultInstance() {
    return new zzgo(new java.util.HashMap<>());
  }

  public static zzgn zzc() {
    return new zzgn();
  }

  @Override
  protected zzgn newBuilder() {
    return new zzgn();
  }

  public String zzh() {
    return str("name");
  }

  public List<zzex> zzi() {
    return list("actions");
  }

  public List<zzfj> zzj() {
    return list("entitySets");
  }

  public List<zzhg> zzk() {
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

  public zzgw zzf() {
    return msg("appWidgetsInfo", zzgw::defaultInstance);
  }

  public boolean zzu() {
    return has("appInteractionInfo");
  }

  public zzgt zze() {
    return msg("appInteractionInfo", zzgt::defaultInstance);
  }

  public zzgq zzd() {
    return msg("xmlContentType", () -> zzgq.XML_CONTENT_TYPE_UNSPECIFIED);
  }
}
