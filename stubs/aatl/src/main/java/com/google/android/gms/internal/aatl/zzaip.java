/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: one action of the actions schema: its intent, label, fulfillment options, parameters and the
 * entity set references of its shortcuts.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzaip extends AatlMessage<zzaip, zzain> {
  zzaip(Map<String, Object> fields) {
    super(fields);
  }

  static zzaip defaultInstance() {
    return new zzaip(new java.util.HashMap<>());
  }

  public static zzain zza() {
    return new zzain();
  }

  @Override
  protected zzain newBuilder() {
    return new zzain();
  }

  public boolean zzn() {
    return has("intent");
  }

  public zzaiq zze() {
    return msg("intent", zzaiq::defaultInstance);
  }

  public zzair zzd() {
    return msg("label", zzair::defaultInstance);
  }

  public List<zzakc> zzf() {
    return list("fulfillmentOptions");
  }

  public List<zzakr> zzg() {
    return list("parameters");
  }

  public List<zzajq> zzh() {
    return list("entitySetReferences");
  }
}
