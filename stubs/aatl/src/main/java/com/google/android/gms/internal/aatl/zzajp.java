/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzajq.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajp extends AatlBuilder<zzajq, zzajp> {
  zzajp() {}

  @Override
  protected zzajq newMessage(Map<String, Object> fields) {
    return new zzajq(fields);
  }

  public zzajp zza(String value) {
    return set("entityType", value);
  }

  public zzajp zzb(Boolean value) {
    return set("isPersonalContent", value);
  }

  public zzajp zzc(zzajo value) {
    return set("filter", value);
  }

  public zzajp zzd(String value) {
    return set("entitySetId", value);
  }
}
