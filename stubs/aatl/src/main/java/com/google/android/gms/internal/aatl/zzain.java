/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaip.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzain extends AatlBuilder<zzaip, zzain> {
  zzain() {}

  @Override
  protected zzaip newMessage(Map<String, Object> fields) {
    return new zzaip(fields);
  }

  public zzain zza(zzaiq value) {
    return set("intent", value);
  }

  public zzain zzb(zzair value) {
    return set("label", value);
  }

  public zzain zzc(zzakc value) {
    return add("fulfillmentOptions", value);
  }

  public zzain zzd(zzakr value) {
    return add("parameters", value);
  }

  public zzain zze(zzajq value) {
    return add("entitySetReferences", value);
  }
}
