/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a provider of instances.
 */
package com.google.android.gms.internal.aatl;

public interface zzaky<T> {
  T get();
}
