/*
 * Receives belt callbacks from native code and forwards them to a BeltConsumer, type-checking each
 * event against the class taken from the driver. Null error strings are replaced with a default
 * before they reach the consumer.
 */
package cz.dorvezo.ali.belts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.internal.util.AssertUtil;

/**
 * Belt consumer JNI
 *
 * @param <T> type
 */
@SuppressWarnings("unused")
class BeltConsumerJNI<T> {

    @NonNull
    private final Class<T> mCls;

    @NonNull
    private final BeltConsumer<T> mConsumer;

    @JNI
    public BeltConsumerJNI(@NonNull BeltConsumerDriverJNI<T> driver) {
        mCls = driver.getTClass();
        mConsumer = driver.getConsumer();
    }

    @NonNull
    T cast(@Nullable Object value) {
        // In debug builds a wrong-typed value fails with a message naming the value and the
        // expected class. Otherwise Class.cast throws ClassCastException, and null passes through.
        if (AssertUtil.isDebug() && value != null && !mCls.isInstance(value)) {
            throw new IllegalArgumentException("Value " + value + " is not instance of " + mCls);
        }
        return  mCls.cast(value);
    }

    @JNI
    private void onNext(@Nullable Object event) {
        mConsumer.onNext(cast(event));
    }

    @JNI
    private void onComplete() {
        mConsumer.onComplete();
    }

    @JNI
    private void onError(@Nullable String error) {
        // A null message from the native side becomes "Unknown C++ error", so consumers always
        // receive a non-null string.
        mConsumer.onError(StringDefaults.orDefault(error, "Unknown C++ error"));
    }
}
