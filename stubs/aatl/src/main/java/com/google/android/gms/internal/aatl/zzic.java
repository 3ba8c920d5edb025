/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the context of an agent version error; the parser reports errors with the empty one, zzc().
 */
package com.google.android.gms.internal.aatl;

public final class zzic {
  private static final zzic DEFAULT = new zzic();

  private zzic() {}

  public static zzic zzc() {
    return DEFAULT;
  }

  @Override
  public String toString() {
    return "AgentVersionErrorContext{}";
  }
}
