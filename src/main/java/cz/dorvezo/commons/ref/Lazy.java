/*
 * Defers calling the supplier until the first get, then caches the result for every later call.
 */
package cz.dorvezo.commons.ref;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.function.Supplier;

import org.jetbrains.annotations.Contract;

/**
 * Lazy instance of the object
 *
 * @param <T> type of wrapped object
 */
public class Lazy<T> implements Supplier<T> {

  /**
   * volatile so the unlocked check sees true only after mVal has been written, because the flag is
   * written last inside the lock.
   */
  private volatile boolean mLoaded = false;
  private final Supplier<T> mSupplier;
  private T mVal;

  public Lazy(@NonNull Supplier<T> supplier) {
    Objects.requireNonNull(supplier, "supplier is null");
    mSupplier = supplier;
  }

  /**
   * @param value  supply wrapped value
   * @param <TVal> type of wrapped objet
   * @return new instance of Lazy
   */
  @NonNull
  @Contract(pure = true, value = "_ -> new")
  public static <TVal> Lazy<TVal> of(@NonNull Supplier<TVal> value) {
    return new Lazy<>(value);
  }

  /**
   * Return wrapped value
   */
  @Override
  public T get() {
    // The outer check skips locking once loaded; the inner check stops a thread that waited on the
    // lock from calling the supplier again. A null result is cached as well, since only mLoaded
    // decides.
    if (!mLoaded) {
      synchronized (this) {
        if (!mLoaded) {
          mVal = mSupplier.get();
          mLoaded = true;
        }
      }
    }
    return mVal;
  }
}
