/*
 * Receives what a belt carries: each value, then either its end or an error text.
 */
package cz.dorvezo.ali.belts;

import androidx.annotation.NonNull;

public interface BeltConsumer<T> {
    void onNext(T t);

    void onError(@NonNull String error);

    void onComplete();
}
