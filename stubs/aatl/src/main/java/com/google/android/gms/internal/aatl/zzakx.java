/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a provider that builds its value once, on the first get(), and hands out that one value after.
 */
package com.google.android.gms.internal.aatl;

public final class zzakx<T> implements zzaky<T> {
  private final zzaky<T> provider;
  private T instance;
  private boolean done;

  private zzakx(zzaky<T> provider) {
    this.provider = provider;
  }

  public static <T> zzaky<T> zza(zzaky<T> provider) {
    return provider instanceof zzakx ? provider : new zzakx<>(provider);
  }

  @Override
  public synchronized T get() {
    if (!done) {
      instance = provider.get();
      done = true;
    }
    return instance;
  }
}
