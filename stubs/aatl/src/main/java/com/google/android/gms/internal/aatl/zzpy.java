/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a read-only list.
 */
package com.google.android.gms.internal.aatl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class zzpy<E> extends AbstractList<E> implements RandomAccess {
  private static final zzpy<Object> EMPTY = new zzpy<>(Collections.emptyList());

  private final List<E> elements;

  zzpy(List<E> elements) {
    this.elements = elements;
  }

  /** A list of the given elements, in their order. */
  public static <E> zzpy<E> zzk(Collection<? extends E> elements) {
    if (elements instanceof zzpy) {
      @SuppressWarnings("unchecked")
      zzpy<E> list = (zzpy<E>) elements;
      return list;
    }
    return new zzpy<>(Collections.unmodifiableList(new ArrayList<E>(elements)));
  }

  /** The empty list. */
  @SuppressWarnings("unchecked")
  public static <E> zzpy<E> zzl() {
    return (zzpy<E>) EMPTY;
  }

  /** A list of the given elements. */
  @SafeVarargs
  public static <E> zzpy<E> zzm(E... elements) {
    return new zzpy<>(Collections.unmodifiableList(new ArrayList<>(Arrays.asList(elements))));
  }

  @Override
  public E get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }
}
