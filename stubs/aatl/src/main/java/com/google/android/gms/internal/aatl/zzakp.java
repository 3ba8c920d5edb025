/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzakr.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzakp extends AatlBuilder<zzakr, zzakp> {
  zzakp() {}

  @Override
  protected zzakr newMessage(Map<String, Object> fields) {
    return new zzakr(fields);
  }

  public zzakp zza(String value) {
    return set("name", value);
  }

  public zzakp zzb(String value) {
    return set("type", value);
  }

  public zzakp zzc(zzajq value) {
    return add("entitySetReferences", value);
  }
}
