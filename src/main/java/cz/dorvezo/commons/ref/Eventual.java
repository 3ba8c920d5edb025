/*
 * Describes a value that may arrive later. Consumers register callbacks with onValue, which fire
 * once the value is set or at once if it already is, and they can derive mapped eventuals with
 * map. The static factories delegate to MutableEventual, so they hand out the mutable
 * implementation rather than a read-only view.
 */
package cz.dorvezo.commons.ref;

import androidx.annotation.NonNull;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Contract;

/**
 * Consumable object wrapper
 *
 * @param <T> The type of the wrapped Object.
 */
public interface Eventual<T> extends Supplier<T> {

  @NonNull
  @Contract(" -> new")
  static <T> MutableEventual<T> create() {
    return MutableEventual.create();
  }

  @NonNull
  @Contract("_ -> new")
  static <T> MutableEventual<T> just(T value) {
    // Returns an eventual that already holds the value, so by the onValue contract any callback
    // registered on it fires immediately.
    return MutableEventual.just(value);
  }


  /**
   * callback is called once the value is set, if value is set already callback is called instantly
   *
   * @param callback callback lambda of type Consumer
   */
  void onValue(Consumer<T> callback);

  /**
   * calls equals on listeners
   *
   * @param listener listener implementing equals
   * @return true if the listener was present and removed
   */
  boolean removeCallback(Consumer<T> listener);

  /**
   * Maps event value into different value
   *
   * @param mapper mapping lambda
   * @param <R>    new object type
   * @return new MutableEvent instance
   */
  <R> Eventual<R> map(Function<T, R> mapper);

  /**
   * Indicates whether the value has already been set.
   *
   * @return true if value is set. false if not.
   */
  boolean hasValue();
}
