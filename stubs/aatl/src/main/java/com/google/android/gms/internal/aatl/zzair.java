/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the label of an action of the actions schema.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzair extends AatlMessage<zzair, zzais> {
  zzair(Map<String, Object> fields) {
    super(fields);
  }

  static zzair defaultInstance() {
    return new zzair(new java.util.HashMap<>());
  }

  public static zzais zza() {
    return new zzais();
  }

  @Override
  protected zzais newBuilder() {
    return new zzais();
  }

  public String zzd() {
    return str("text");
  }
}
