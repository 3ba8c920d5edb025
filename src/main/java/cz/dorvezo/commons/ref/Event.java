/*
 * Wraps a non-null payload that is meant to be taken once. The first getContentIfNotHandled call
 * atomically flips the inherited boolean from false to true and returns the payload, and every
 * later call gets null. peekContent returns the payload no matter what the flag holds.
 */
package cz.dorvezo.commons.ref;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.Contract;

/**
 * Event represents one-time readable object something that should be handled by single consumer.
 * The class inherits from AtomicBoolean which is used as internal state tracking warranting that
 * the hasBeenHandled state can only by changed once
 *
 * @param <T> The type of the payload
 */
public final class Event<T> extends AtomicBoolean {

  /**
   * Set once at construction; it is never null when the event is built through of.
   */
  private final T mContent;

  /**
   * Construct the Event, use @Event.of instead.
   * <b>Note: the @Event.of method will cause an NPE immediately; the constructor would not.</b>
   *
   * @param content The payload.
   */
  private Event(T content) {
    // false means not yet handled, and the inherited flag is the only mutable state.
    super(false);
    mContent = content;
  }

  /**
   * Constructs the event
   *
   * @param content payload of the event
   * @param <T>     type of the payload
   * @return a new instance of the Event
   */
  @NonNull
  @Contract("_ -> new")
  public static <T> Event<T> of(T content) {
    // Rejecting null here means a null from getContentIfNotHandled can only mean the event was
    // already handled.
    Objects.requireNonNull(content, "content is null");
    return new Event<>(content);
  }

  /**
   * This method is thread safe because it internally uses an atomic boolean as a state tracking
   * variable
   *
   * @return The content if not handled, null if already handled
   */
  @Nullable
  public T getContentIfNotHandled() {
    // compareAndSet lets exactly one caller win a race: if two threads call at once, one gets the
    // payload and the other gets null.
    if (this.compareAndSet(false, true)) {
      return mContent;
    }
    return null;
  }

  public boolean hasBeenHandled() {
    return this.get();
  }

  public T peekContent() {
    return mContent;
  }
}
