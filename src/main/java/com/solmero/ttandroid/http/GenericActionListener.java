package com.solmero.ttandroid.http;

/**
 * Callback for an action that ends in a result or a failure; exactly one of the two is called.
 *
 * @param <T> type of the result
 * @param <E> type of the failure
 */
public interface GenericActionListener<T, E> {

    void onResult(T resultObj);

    void onFail(E failObj);
}
