/*
 * Drains a shared ReferenceQueue of SecureStringReference objects and calls erase() on each one.
 * SecureString code gets the queue through the package-level getReferenceQueue.
 * freeUpSecureStrings hands the draining to MdaSdkCore.runOnMainThread with a 1000L argument, and
 * skips the request while cleanupPending is set. The single instance lives in a holder class, so
 * it is created when getInstance is first called.
 */
package com.zenvovo.imda.sdk.utils.secure;

import com.zenvovo.imda.sdk.client.MdaSdkCore;
import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * Manages life cycles of {@link SecureString} objects
 * @see #getInstance()
 */
public final class SecureStringsManager {

    /**
     * Returns single instance of the class
     * @return single instance of the class
     */
    public static SecureStringsManager getInstance() {
        // The JVM initializes InstanceHolder on first access, so creating the instance needs no
        // locking.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reference queue to collect links on {@link SecureString} objects
     */
    private ReferenceQueue referenceQueue = new ReferenceQueue();
    /**
     * Checks if {@link #freeUpSecureStrings()} method is planned to run its main function
     */
    private boolean cleanupPending;

    private SecureStringsManager() {
    }

    /**
     * Cleans up all {@link SecureString} objects using their references
     */
    private synchronized void clearReferences() {
        Reference reference;
        // poll() does not block, so the loop stops as soon as the queue is empty.
        while ((reference = referenceQueue.poll()) != null) {
            try {
                SecureStringReference secureStringReference = (SecureStringReference) reference;
                secureStringReference.erase();
            } catch (ClassCastException ex) {
                // An entry of another Reference type is logged and skipped, and draining goes on
                // with the next one.
                MdaSdkLogger.x("SecureStringsManager.freeUpSecureStrings() - reference is not SecureStringReference", ex);
            }
        }
    }

    /**
     * Returns references queue to add it into {@link SecureString} or {@link SecureStringReference}
     * object
     */
    ReferenceQueue getReferenceQueue() {
        return referenceQueue;
    }

    /**
     * Frees up all SecureStrings data. Function checks if SecureString data cleaning has already
     * started. If it has then do nothing
     */
    public void freeUpSecureStrings() {
        // While a pending flag is set, repeated calls add no further runnables.
        if (cleanupPending) {
            return;
        }
        MdaSdkCore.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are caught here so that cleanupPending is always reset after the
                    // run.
                    clearReferences();
                } catch (Exception ex) {
                    MdaSdkLogger.x("Caught Exception doing SecureString data clearing", ex);
                }
                cleanupPending = false;
            }
        }, 1000L);
    }

    /**
     * Helper class for thread safe singleton {@link SecureStringsManager} objects
     */
    private static abstract class InstanceHolder {
        /**
         * A single {@link SecureStringsManager} instance
         * @see #getInstance()
         */
        private static final SecureStringsManager INSTANCE = new SecureStringsManager();
    }
}
