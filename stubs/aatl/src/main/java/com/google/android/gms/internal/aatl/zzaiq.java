/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the intent of an action of the actions schema: its name and query patterns.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzaiq extends AatlMessage<zzaiq, zzaio> {
  zzaiq(Map<String, Object> fields) {
    super(fields);
  }

  static zzaiq defaultInstance() {
    return new zzaiq(new java.util.HashMap<>());
  }

  public static zzaio zza() {
    return new zzaio();
  }

  @Override
  protected zzaio newBuilder() {
    return new zzaio();
  }

  public String zzf() {
    return str("name");
  }

  public List<String> zzg() {
    return list("queryPatterns");
  }
}
