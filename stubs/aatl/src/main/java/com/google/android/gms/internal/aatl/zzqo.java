/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a read-only set that keeps its insertion order.
 */
package com.google.android.gms.internal.aatl;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class zzqo<E> extends AbstractSet<E> {
  private final Set<E> elements;

  zzqo(Collection<? extends E> elements) {
    this.elements = Collections.unmodifiableSet(new LinkedHashSet<E>(elements));
  }

  /** A set of one element. */
  public static <E> zzqo<E> zzn(E element) {
    return new zzqo<>(Collections.singleton(element));
  }

  /** A set of the given elements. */
  @SafeVarargs
  public static <E> zzqo<E> zzp(E... elements) {
    return new zzqo<>(Arrays.asList(elements));
  }

  /** The iterator over the elements, in insertion order. */
  public Iterator<E> zze_3() {
    return iterator();
  }

  @Override
  public Iterator<E> iterator() {
    return elements.iterator();
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public boolean contains(Object o) {
    return elements.contains(o);
  }
}
