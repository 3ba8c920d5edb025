/*
 * Runs calls across an AIDL boundary, passed in as lambdas, and handles a fixed list of
 * exceptions: remote, parcel, security, state and the SDK's internal one. Depending on the
 * overload, a caught failure becomes a default value, null, silence or an MdaSdkException. Most
 * caught exceptions are logged through MdaSdkLogger.x before being handled. Exceptions outside the
 * list pass through unchanged. IAidlNullableRoutine and IAidlNonNullRoutine have the same method
 * shape; the type a caller passes decides which overload applies.
 */
package com.zenvovo.imda.sdk.utils;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;

import com.zenvovo.imda.sdk.common.MdaSdkResult;
import com.zenvovo.imda.sdk.exceptions.MdaSdkException;
import com.zenvovo.imda.sdk.exceptions.MdaSdkInternalException;
import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

public class AidlSafeRoutine {

    /**
     * Falls back to defaultValue both when the routine returns null and when a listed exception is
     * caught, so the result is null only if defaultValue is null.
     */
    public static <R> R run(IAidlNonNullRoutine<R> routine, R defaultValue) {
        try {
            final R result = routine.run();
            return (result != null ? result : defaultValue);

        } catch (SecurityException |
                BadParcelableException |
                IllegalArgumentException |
                NullPointerException |
                IllegalStateException |
                NetworkOnMainThreadException |
                UnsupportedOperationException |
                RemoteException |
                MdaSdkInternalException e) {

            MdaSdkLogger.x(e);
            return defaultValue;
        }
    }

    /**
     * Executes AIDL-routine.
     * @param routine AIDL-routine
     * @return a result of AIDL-routine.
     * Returns null if any exception was caught when executing the routine.
     */
    public static <R> R run(IAidlNullableRoutine<R> routine) {
        // Unlike the overload that takes a default, a null result and a caught failure both come
        // back as null, so the caller cannot tell them apart.
        try {
            return routine.run();
        } catch (SecurityException |
                BadParcelableException |
                IllegalArgumentException |
                NullPointerException |
                IllegalStateException |
                NetworkOnMainThreadException |
                UnsupportedOperationException |
                RemoteException |
                MdaSdkInternalException e) {
            MdaSdkLogger.x(e);
            return null;
        }
    }

    /**
     * Runs {@link IMdaSdkRoutine} when {@link IAidlNonNullRoutine} returned null.
     *
     * @param routine AIDL-routine
     * @param sdkRoutine SDK-routine that would be executed in case of null-result from passed AIDL-routine
     * @return a result of AIDL-routine.
     * @throws MdaSdkException if {@link SecurityException}
     *                          or {@link BadParcelableException}
     *                          or {@link IllegalArgumentException}
     *                          or {@link NullPointerException}
     *                          or {@link IllegalStateException}
     *                          or {@link NetworkOnMainThreadException}
     *                          or {@link UnsupportedOperationException}
     *                          or {@link RemoteException} were caught
     *                          or {@link MdaSdkInternalException} was caught
     */
    public static <R> R run(IAidlNonNullRoutine<R> routine, IMdaSdkRoutine sdkRoutine) throws MdaSdkException {
        try {
            final R result = routine.run();
            if (result == null) {
                // sdkRoutine runs only when the result is null, and that null is still returned
                // afterwards; sdkRoutine acts as a side effect, not a source of the value.
                sdkRoutine.run();
            }
            return result;

        } catch (SecurityException |
                BadParcelableException |
                IllegalArgumentException |
                NullPointerException |
                IllegalStateException |
                NetworkOnMainThreadException |
                UnsupportedOperationException |
                RemoteException e) {

            // Failures of the AIDL call itself map to exceptionOnMdaSide, while
            // MdaSdkInternalException maps to exceptionOnSdkClientSide. In both cases the original
            // exception is kept as the cause.
            MdaSdkLogger.x(e);
            throw new MdaSdkException(MdaSdkResult.exceptionOnMdaSide, e);

        } catch (MdaSdkInternalException e) {
            MdaSdkLogger.x(e);
            throw new MdaSdkException(MdaSdkResult.exceptionOnSdkClientSide, e);
        }
    }

    public static void run(IAidlVoidRoutine routine) {
        try {
            routine.run();
        } catch (SecurityException |
                BadParcelableException |
                IllegalArgumentException |
                NullPointerException |
                IllegalStateException |
                NetworkOnMainThreadException |
                UnsupportedOperationException |
                RemoteException |
                MdaSdkInternalException e) {

            MdaSdkLogger.x(e);
        }
    }

    public static void run(IAidlVoidRoutine routine, IMdaSdkRoutine sdkRoutine) throws MdaSdkException {
        try {
            routine.run();

        } catch (SecurityException |
                BadParcelableException |
                IllegalArgumentException |
                NullPointerException |
                IllegalStateException |
                NetworkOnMainThreadException |
                UnsupportedOperationException |
                RemoteException e) {

            // Here sdkRoutine runs on a caught failure rather than on a null result, and it may be
            // null. Afterwards the exception is swallowed after logging, unless sdkRoutine itself
            // throws.
            if (sdkRoutine != null)
                sdkRoutine.run();
            MdaSdkLogger.x(e);

        } catch (MdaSdkInternalException e) {
            // An internal SDK exception is rethrown as exceptionOnSdkClientSide without running
            // sdkRoutine and without logging.
            throw new MdaSdkException(MdaSdkResult.exceptionOnSdkClientSide, e);
        }
    }

    public interface IAidlVoidRoutine {
        void run() throws RemoteException, MdaSdkInternalException;
    }

    /**
     * Same shape as IAidlNonNullRoutine; passing this type selects the overload that returns null
     * on failure instead of a default value.
     */
    public interface IAidlNullableRoutine<R> {
        R run() throws RemoteException, MdaSdkInternalException;
    }

    public interface IAidlNonNullRoutine<R> {
        R run() throws RemoteException, MdaSdkInternalException;
    }

    /**
     * Follow-up step that may itself fail with MdaSdkException, which is why the overloads that
     * accept it declare that exception.
     */
    public interface IMdaSdkRoutine {
        void run() throws MdaSdkException;
    }



}
