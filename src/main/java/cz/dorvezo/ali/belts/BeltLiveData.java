/*
 * Adapts a belt to LiveData: the first active observer attaches a consumer driver, and losing the
 * last one detaches it. Each belt event is posted as a data, error or complete BeltEvent. Every
 * method must run on the belt's creating thread, and close disposes the belt, after which the
 * object never attaches again.
 */
package cz.dorvezo.ali.belts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.Objects;

/**
 * LiveData from belt.
 *
 * Observing the LiveData means attaching a consumer to belt.
 *
 * Once no longer needed, the LiveData has to be closed to release the belt.
 */
public final class BeltLiveData<T> extends LiveData<BeltEvent<T>> implements AutoCloseable {

    @Nullable
    private BeltJNI<T> mBelt;

    @Nullable
    private BeltConsumerDriverJNI<T> mConsumerDriver;

    private static <T> void assertBeltThread(@Nullable BeltJNI<T> belt) {
        // A null belt, the state after close, skips the check, so close and detach remain callable
        // from any thread afterwards.
        final boolean beltThreadBroken = belt != null && !belt.isOnMyThread();
        if (beltThreadBroken) {
            throw new IllegalStateException("This method must be called from the thread that created this object");
        }
    }

    private void attachConsumer() {
        assertBeltThread(mBelt);
        // Returns early after close or when a driver is already attached, so repeated activation
        // never registers a second consumer.
        if (mBelt == null || mConsumerDriver != null) {
            return;
        }
        if (mBelt.isDisposed()) {
            throw new IllegalStateException("Belt is closed");
        }
        mConsumerDriver = new BeltConsumerDriverJNI<>(mBelt, new BeltConsumer<T>() {
            @Override
            public void onNext(T t) {
                // postValue, which LiveData allows from any thread, delivers the event to
                // observers on the main thread.
                postValue(BeltEvent.DataBeltEvent.of(t));
            }

            @Override
            public void onError(@NonNull String error) {
                postValue(BeltEvent.ErrorBeltEvent.of(error));
            }

            @Override
            public void onComplete() {
                postValue(BeltEvent.CompleteBeltEvent.getInstance());
            }
        });
    }

    @NonNull
    public static <T> BeltLiveData<T> of(@NonNull BeltJNI<T> belt) {
        Objects.requireNonNull(belt, "Belt cannot be null");
        assertBeltThread(belt);
        if (belt.isDisposed()) {
            throw new IllegalStateException("Belt is closed");
        }
        return new BeltLiveData<>(belt);
    }

    private BeltLiveData(@NonNull BeltJNI<T> belt) {
        mBelt = belt;
    }

    @Override
    public void close() {
        assertBeltThread(mBelt);
        // The consumer is detached before the belt is disposed, so the driver is released while
        // its belt still exists.
        detachConsumer();
        if (mBelt == null) {
            return;
        }
        mBelt.dispose();
        mBelt = null;
    }

    @Override
    protected void onActive() {
        attachConsumer();
    }

    @Override
    protected void onInactive() {
        detachConsumer();
    }

    void detachConsumer() {
        assertBeltThread(mBelt);
        if (mConsumerDriver == null) {
            return;
        }
        // Closing the driver stops event delivery; a later onActive creates a fresh driver while
        // the belt is open.
        mConsumerDriver.close();
        mConsumerDriver = null;
    }
}
