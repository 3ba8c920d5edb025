/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the actions schema read from shortcuts.xml: actions, entity sets, localized packages, widget
 * and interaction info, XML content type.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzaiy extends AatlMessage<zzaiy, zzaiw> {
  zzaiy(Map<String, Object> fields) {
    super(fields);
  }

  static zzaiy defaultInstance() {
    return new zzaiy(new java.util.HashMap<>());
  }

  public static zzaiw zza() {
    return new zzaiw();
  }

  @Override
  protected zzaiw newBuilder() {
    return new zzaiw();
  }

  public List<zzaip> zzg() {
    return list("actions");
  }

  public List<zzajm> zzh() {
    return list("entitySets");
  }

  public List<zzakh> zzi() {
    return list("localizedPackages");
  }

  public boolean zzu() {
    return has("appWidgetsInfo");
  }

  public zzaje zzf() {
    return msg("appWidgetsInfo", zzaje::defaultInstance);
  }

  public boolean zzv() {
    return has("xmlContentType");
  }

  public zzaix zzc() {
    return msg("xmlContentType", () -> zzaix.XML_CONTENT_TYPE_UNSPECIFIED);
  }

  public boolean zzs() {
    return has("appInteractionInfo");
  }

  public zzaja zze() {
    return msg("appInteractionInfo", zzaja::defaultInstance);
  }
}
