/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: helpers over Iterables.
 */
package com.google.android.gms.internal.aatl;

import java.util.Iterator;

public final class zzqt {
  private zzqt() {}

  /** The element at the given position; IndexOutOfBoundsException if there are fewer. */
  public static <T> T zza(Iterable<T> iterable, int position) {
    Iterator<T> iterator = iterable.iterator();
    for (int i = 0; i < position && iterator.hasNext(); i++) {
      iterator.next();
    }
    if (!iterator.hasNext()) {
      throw new IndexOutOfBoundsException("position (" + position + ") is past the last element");
    }
    return iterator.next();
  }
}
