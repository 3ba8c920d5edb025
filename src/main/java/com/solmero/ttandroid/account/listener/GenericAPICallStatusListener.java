package com.solmero.ttandroid.account.listener;

/**
 * Callback conveying whether the API call was successful or not
 */
public interface GenericAPICallStatusListener {
    /**
     * API call was successful
     */
    void onSuccess();

    /**
     * API was unable to execute call successfully.
     *
     * @param throwable the actual error
     */
    void onError(Throwable throwable);
}
