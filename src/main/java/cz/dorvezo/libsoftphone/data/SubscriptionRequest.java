package cz.dorvezo.libsoftphone.data;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

/**
 * Definition of a Subscription request.
 */
public class SubscriptionRequest
{
    /**
     * Id of account used for subscription
     */
    @JNI
    @Nullable
    public String accountId = null;

    /**
     * Request Uri of the subscription
     */
    @JNI
    @Nullable
    public String requestUri = null;

    /**
     * Target Uri of the subscription
     */
    @JNI
    @Nullable
    public String to = null;

    /**
     * Event package to subscribe to
     */
    @JNI
    @Nullable
    public String eventPackage = null;

    /**
     * Accept MIME type/s
     */
    @JNI
    @Nullable
    public String[] accept = null;

    /**
     * Supported extensions
     */
    @JNI
    @Nullable
    public String[] supported = null;
}
