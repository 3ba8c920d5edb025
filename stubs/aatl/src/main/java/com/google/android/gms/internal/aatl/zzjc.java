/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a two-way converter: convert runs doForward, reverse() converts the other way.
 */
package com.google.android.gms.internal.aatl;

public abstract class zzjc<A, B> {
  private zzjc<B, A> reverse;

  protected abstract B doForward(A a);

  protected abstract A doBackward(B b);

  public final B convert(A a) {
    return a == null ? null : doForward(a);
  }

  public zzjc<B, A> reverse() {
    if (reverse == null) {
      final zzjc<A, B> forward = this;
      reverse = new zzjc<B, A>() {
        @Override
        protected A doForward(B b) {
          return forward.doBackward(b);
        }

        @Override
        protected B doBackward(A a) {
          return forward.doForward(a);
        }

        @Override
        public zzjc<A, B> reverse() {
          return forward;
        }
      };
    }
    return reverse;
  }
}
