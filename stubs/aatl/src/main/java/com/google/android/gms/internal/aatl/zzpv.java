/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: collects elements into a read-only list.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zzpv<E> {
  private final List<E> elements = new ArrayList<>();

  public zzpv() {}

  /** Adds one element. */
  public zzpv<E> zze(E element) {
    if (element == null) {
      throw new NullPointerException("element");
    }
    elements.add(element);
    return this;
  }

  /** Adds every element of the given ones. */
  public zzpv<E> zzf(Iterable<? extends E> more) {
    for (E element : more) {
      zze(element);
    }
    return this;
  }

  /** The list of the elements added so far. */
  public zzpy<E> zzh() {
    return new zzpy<>(Collections.unmodifiableList(new ArrayList<>(elements)));
  }
}
