/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a condition on one value.
 */
package com.google.android.gms.internal.aatl;

public interface zzjx<T> {
  boolean apply(T input);
}
