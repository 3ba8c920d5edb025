/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the reason a policy check denied an action; zzc() is its number.
 */
package com.google.android.gms.internal.aatl;

public enum zzht {
  DENIAL_REASON_UNSPECIFIED(0),
  UNRECOGNIZED(1);

  private final int number;

  zzht(int number) {
    this.number = number;
  }

  public int zzc() {
    return number;
  }
}
