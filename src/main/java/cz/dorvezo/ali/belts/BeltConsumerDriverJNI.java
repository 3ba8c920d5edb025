/*
 * Pairs a belt's element type with a BeltConsumer and registers itself with the native belt
 * through construct. BeltConsumerJNI later reads both values back through the getters.
 */
package cz.dorvezo.ali.belts;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Pointer;

/**
 * Belt consumer driver
 *
 * @param <T> type
 */
public class BeltConsumerDriverJNI<T> extends Pointer {

    @NonNull
    private final Class<T> mCls;

    @NonNull
    private final BeltConsumer<T> mConsumer;

    public BeltConsumerDriverJNI(@NonNull BeltJNI<T> belt, @NonNull BeltConsumer<T> consumer) {
        // Both fields are assigned before construct runs, so the getters already return them
        // during the native call.
        mCls = belt.getActualType();
        mConsumer = consumer;
        construct(belt.getBeltPtr());
    }

    @NonNull
    public Class<T> getTClass() {
        return mCls;
    }

    @NonNull
    public BeltConsumer<T> getConsumer() {
        return mConsumer;
    }

    @JNI
    private native void construct(long beltPtr);
}
