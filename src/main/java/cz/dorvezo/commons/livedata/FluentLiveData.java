/*
 * Wraps a LiveData and builds chains of stream-style operators on top of it, each returning a new
 * FluentLiveData over a fresh MediatorLiveData that observes the previous stage. Data flows from
 * the wrapped source through each stage's observer lambda, which decides whether and what to pass
 * on with setValue. Per-operator state (counters, flags, seen sets, last values) is captured in
 * the lambda when the operator is called, so it lives as long as that stage and is shared by
 * everyone observing it. Because MediatorLiveData only listens to its sources while it has active
 * observers, nothing upstream runs until the end of a chain is observed.
 */
package cz.dorvezo.commons.livedata;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.jetbrains.annotations.Contract;

public final class FluentLiveData<T> implements Supplier<LiveData<T>> {

    /**
     * The stage this wrapper exposes; every operator reads from it and never changes it.
     */
    private final LiveData<T> mData;

    private FluentLiveData(LiveData<T> data) {
        mData = data;
    }

    @Override
    public LiveData<T> get() {
        return mData;
    }

    @NonNull
    @Contract("_ -> new")
    public static <T> FluentLiveData<T> just(T value) {
        // The MutableLiveData already holds the value, so a new observer receives it at once.
        return new FluentLiveData<>(new MutableLiveData<>(value));
    }

    @NonNull
    @Contract("_ -> new")
    public static <T> FluentLiveData<T> of(LiveData<T> liveData) {
        Objects.requireNonNull(liveData, "liveData is null");
        return new FluentLiveData<>(liveData);
    }

    @NonNull
    @Contract("_, _ -> new")
    public <I, R> FluentLiveData<R> combineLatest(@NonNull FluentLiveData<I> other, BiFunction<T, I, R> combiner) {
        Objects.requireNonNull(other, "other is null");
        Objects.requireNonNull(combiner, "combiner is null");
        // These track whether each side has emitted at least once, which a plain null check cannot
        // tell apart from a null value.
        ReSettableProperty<T> firstValue = new ReSettableProperty<>();
        ReSettableProperty<I> otherValue = new ReSettableProperty<>();

        MediatorLiveData<R> result = new MediatorLiveData<>();
        result.addSource(mData, t -> {
            firstValue.set(t);
            // Nothing is emitted until both sides have produced a value; for example, if the left
            // emits 1 and then 2 before the right emits "a", the first output is combiner(2, "a").
            if (firstValue.isSet() && otherValue.isSet()) {
                result.setValue(combiner.apply(firstValue.get(), otherValue.get()));
            }
        });
        result.addSource(other.mData, i -> {
            otherValue.set(i);
            if (firstValue.isSet() && otherValue.isSet()) {
                result.setValue(combiner.apply(firstValue.get(), otherValue.get()));
            }
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    public FluentLiveData<T> distinct() {
        // Every value that has passed is kept for the life of this stage, so a repeat is dropped
        // even if other values came in between: inputs A, B, A give A, B.
        Set<T> passedThroughElements = new HashSet<>();
        return filter(element -> {
            if (passedThroughElements.contains(element)) {
                return false;
            }
            passedThroughElements.add(element);
            return true;
        });
    }

    @NonNull
    @Contract(" -> new")
    public FluentLiveData<T> distinctUntilChanged() {
        // Unlike distinct(), this drops a value only when it equals the one just before it, so A,
        // A, B, A gives A, B, A.
        return new FluentLiveData<>(Transformations.distinctUntilChanged(mData));
    }

    @NonNull
    public FluentLiveData<T> elementAt(int index) {
        // With index 2, skip drops the first two values and first() lets through only the third;
        // later values are never emitted.
        return skip(index).first();
    }

    @NonNull
    @Contract("_, _ -> new")
    public FluentLiveData<T> fill(LiveData<T> fillIn, Predicate<T> predicate) {
        ReSettableProperty<T> lastKnownResult = new ReSettableProperty<>();
        // This starts true, so fillIn values pass straight through until the source produces a
        // value that fails the predicate.
        AtomicBoolean predicateSatisfied = new AtomicBoolean(true);
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(mData, sourceResult -> {
            // A matching source value is replaced by the latest fillIn value, or emits nothing if
            // fillIn has not yet produced one.
            if (predicate.test(sourceResult)) {
                predicateSatisfied.set(true);
                if (lastKnownResult.isSet()) {
                    result.setValue(lastKnownResult.get());
                }
            } else {
                // A source value that fails the predicate is emitted itself, and fillIn updates
                // stay hidden until a later source value matches again.
                predicateSatisfied.set(false);
                result.setValue(sourceResult);
            }
        });
        result.addSource(fillIn, fillInResult -> {
            lastKnownResult.set(fillInResult);
            if (predicateSatisfied.get()) {
                result.setValue(fillInResult);
            }
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    @Contract("_ -> new")
    public FluentLiveData<T> filter(@NonNull Predicate<T> predicate) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(mData, inputData -> {
            if (predicate.test(inputData)) {
                result.setValue(inputData);
            }
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    public FluentLiveData<T> find(Predicate<T> predicate) {
        return filter(predicate).first();
    }

    @NonNull
    public FluentLiveData<T> first() {
        // The counter inside take belongs to this stage, so once one value has passed, no later
        // value does.
        return take(1);
    }

    @NonNull
    @Contract("_ -> new")
    public <R> FluentLiveData<R> map(@NonNull Function<T, R> map) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        result.addSource(mData, input -> {
            R apply = map.apply(input);
            result.setValue(apply);
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    @Contract("_ -> new")
    public FluentLiveData<T> merge(LiveData<T> merged) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        // Both sources write to the same output, so it always holds whichever value arrived most
        // recently.
        result.addSource(mData, result::setValue);
        result.addSource(merged, result::setValue);
        return new FluentLiveData<>(result);
    }

    @NonNull
    @Contract("_, _ -> new")
    public FluentLiveData<T> scan(T initialValue, BiFunction<T, T, T> accumulator) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        // The seed is set before any source is added, so observers see it first and the first
        // accumulator call has it as the previous value.
        result.setValue(initialValue);
        result.addSource(mData, input -> {
            // The accumulator takes the new input first and the previous result second; with seed
            // 0, a summing accumulator and inputs 1, 2, the output goes 0, 1, 3.
            T next = accumulator.apply(input, result.getValue());
            result.setValue(next);
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    public FluentLiveData<T> skip(int count) {
        // Each dropped value lowers the count; once it reaches zero every later value passes. With
        // count 2, inputs a, b, c, d give c, d.
        AtomicInteger skipped = new AtomicInteger(count);
        return filter(value -> {
            if (skipped.get() == 0) {
                return true;
            }
            skipped.getAndDecrement();
            return false;
        });
    }

    @NonNull
    @Contract("_ -> new")
    public FluentLiveData<T> skipUntil(LiveData<T> trigger) {
        AtomicBoolean shouldReportValue = new AtomicBoolean(false);
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(mData, underlyingResult -> {
           if (shouldReportValue.get()) {
               result.setValue(underlyingResult);
           }
        });
        // Any value from the trigger, including null, opens the gate, and nothing ever closes it
        // again; source values seen before that are lost, not buffered.
        result.addSource(trigger, triggerResult -> shouldReportValue.set(true));
        return new FluentLiveData<>(result);
    }

    @NonNull
    @Contract("_ -> new")
    public FluentLiveData<T> skipWhile(Predicate<T> predicate) {
        AtomicBoolean shouldReportValue = new AtomicBoolean(false);
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(mData, input -> {
            if (!predicate.test(input)) {
                shouldReportValue.set(true);
            }
            if (shouldReportValue.get()) {
                result.setValue(input);
            }
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    public FluentLiveData<T> startWith(T initialValue) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        // The initial value is emitted right away; the first source value then replaces it.
        result.setValue(initialValue);
        result.addSource(mData, result::setValue);
        return new FluentLiveData<>(result);
    }

    @NonNull
    @Contract("_ -> new")
    public <R> FluentLiveData<R> switchMap(@NonNull Function<T, LiveData<R>> switchMapFunction) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        result.addSource(mData, new Observer<T>() {
            private LiveData<R> mLiveData = null;

            @Override
            public void onChanged(T source) {
                LiveData<R> newLiveData = switchMapFunction.apply(source);
                // Getting the same LiveData instance back leaves the existing subscription in
                // place instead of removing it and adding it again.
                if (mLiveData == newLiveData) {
                    return;
                }
                if (mLiveData != null) {
                    // The previous inner source is detached first, so a slower earlier source can
                    // no longer overwrite the output.
                    result.removeSource(mLiveData);
                }
                mLiveData = newLiveData;
                // A null result from the function only detaches the old source; the output keeps
                // its last value.
                if (mLiveData != null) {
                    result.addSource(mLiveData, result::setValue);
                }
            }
        });
        return new FluentLiveData<>(result);
    }

    @NonNull
    public FluentLiveData<T> take(int count) {
        // Values pass while the count is above zero; with count 2, inputs a, b, c give a, b. The
        // counter is shared by all observers of this stage.
        AtomicInteger takes = new AtomicInteger(count);
        return filter(value -> {
            if (takes.get() == 0) {
                return false;
            }
            takes.getAndDecrement();
            return true;
        });
    }

    @NonNull
    @Contract("_ -> new")
    public FluentLiveData<T> takeUntil(LiveData<T> trigger) {
        AtomicBoolean shouldTakeValue = new AtomicBoolean(true);
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(mData, value -> {
            if (shouldTakeValue.get()) {
                result.setValue(value);
            }
        });
        // The first trigger value closes the gate for good; source values after it are no longer
        // emitted.
        result.addSource(trigger, value -> shouldTakeValue.set(false));
        return new FluentLiveData<>(result);
    }

    @NonNull
    @Contract("_ -> new")
    public FluentLiveData<T> takeWhile(Predicate<T> predicate) {
        AtomicBoolean shouldTakeValue = new AtomicBoolean(true);
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(mData, value -> {
            if (!predicate.test(value)) {
                shouldTakeValue.set(false);
            }
            if (shouldTakeValue.get()) {
                result.setValue(value);
            }
        });
        return new FluentLiveData<>(result);
    }

    /**
     * Holds a value together with a flag that says whether it was ever set, so a stored null still
     * counts as set; the methods are synchronized so the flag and value are read and written
     * together.
     */
    private static final class ReSettableProperty<Q> {
        private boolean mIsSet;
        private Q mValue;

        public ReSettableProperty() {
            mIsSet = false;
            mValue = null;
        }

        public synchronized Q get() {
            return mValue;
        }

        public synchronized boolean isSet() {
            return mIsSet;
        }

        public synchronized void reset() {
            mIsSet = false;
            mValue = null;
        }

        public synchronized void set(Q value) {
            mIsSet = true;
            mValue = value;
        }
    }
}
