/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the unchecked exception thrown where the library finds a state it cannot go on from.
 */
package com.google.android.gms.internal.aatl;

public class zzkz extends RuntimeException {
  public zzkz() {
    super();
  }

  public zzkz(Throwable cause) {
    super(cause);
  }

  public zzkz(String message) {
    super(message);
  }
}
