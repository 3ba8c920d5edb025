/*
 * Connects the app to native call redirection: attended transfer, blind transfer and forwarding.
 * Every query and command is a native method, so all redirection state lives on the native side.
 * Native code reports changes to the source, the target and the state through static JNI
 * callbacks. These look up the CallRedirectionManagerCallbacks service in SDKServices and reach
 * the fire methods, which notify the listeners kept in three per-event sets on the instance.
 * Listeners register through the register methods, and each registration returns a Disposable that
 * removes it again.
 */
package cz.dorvezo.libsoftphone.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CallRedirectionManagerImpl extends ServiceImpl<SDKServices.Service> implements CallRedirectionManager, CallRedirectionManagerCallbacks {

    /**** JNI CALLBACKS ****/

    @JNI
    private static void onSourceChanged(@NonNull RedirectType type, @Nullable CallEvent source) {
        // This is static because native code calls it with no instance. It dispatches to whatever
        // SDKServices returns for CallRedirectionManagerCallbacks, and when that is this class the
        // call ends in fireOnSourceChanged below. The source may be null.
        SDKServices.get(CallRedirectionManagerCallbacks.class).fireOnSourceChanged(type, source);
    }

    /**
     * Target changes are routed through the service registry in the same way as source changes,
     * and the target passed on may be null.
     */
    @JNI
    private static void onTargetChanged(@NonNull RedirectType type, @Nullable CallEvent target) {
        SDKServices.get(CallRedirectionManagerCallbacks.class).fireOnTargetChanged(type, target);
    }

    /**
     * State changes are routed through the registry as well, and the state, unlike source and
     * target, is always non-null.
     */
    @JNI
    private static void onStateChanged(@NonNull RedirectType type, @NonNull RedirectState state) {
        SDKServices.get(CallRedirectionManagerCallbacks.class).fireOnStateChanged(type, state);
    }

    /**
     * Returns type of the current call redirection procedure.
     */
    @Override
    @JNI
    public native @Nullable RedirectType getCurrentRedirectFlow();

    /**
     * Checks whether this {@link CallEvent} is participating in any redirection flow.
     *
     * @param callEvent the call to check
     * @return Whether this call is a participant of any redirection flow
     */
    @Override
    @JNI
    public native boolean isRedirectParticipant(@NonNull CallEvent callEvent);

    /**
     * Detects redirection capabilities for the given call.
     *
     * @param callEvent  the call to check
     * @return {@link RedirectCapabilities} object
     *
     * @see RedirectCapabilities
     */
    @Override
    @JNI
    public native RedirectCapabilities getRedirectCapabilities(@NonNull CallEvent callEvent);

    /**
     * Checks whether the given call is the source of the current attended transfer.
     *
     * @param callEvent the call to check
     * @return whether this is a source of redirection
     */
    @Override
    @JNI
    public native boolean isAttendedTransferSource(@NonNull CallEvent callEvent);

    /**
     * Checks whether the given call is the target of the current attended transfer.
     *
     * @param callEvent the call to check
     * @return whether this is a target of redirection
     */
    @Override
    @JNI
    public native boolean isAttendedTransferTarget(@NonNull CallEvent callEvent);

    /**
     * Checks whether the given call is the source of the current blind transfer.
     *
     * @param callEvent the call to check
     * @return whether this is a source of redirection
     */
    @Override
    @JNI
    public native boolean isBlindTransferSource(@NonNull CallEvent callEvent);

    /**
     * Checks whether the given call is the target of the current blind transfer.
     *
     * @param callEvent the call to check
     * @return whether this is a target of redirection
     */
    @Override
    @JNI
    public native boolean isBlindTransferTarget(@NonNull CallEvent callEvent);

    /**
     * Checks whether the given call is the source of the current forwarding.
     *
     * @param callEvent the call to check
     * @return whether this is a source of redirection
     */
    @Override
    @JNI
    public native boolean isForwardingSource(@NonNull CallEvent callEvent);

    /**
     * Marks provided {@link CallEvent} as source call of the attended transfer.
     *
     * @param callEvent the call to set as source
     */
    @Override
    @JNI
    public native void setAttendedTransferSource(@NonNull CallEvent callEvent);

    /**
     * Marks provided {@link CallEvent} as target call of the attended transfer.
     *
     * @param callEvent the call to set as target
     */
    @Override
    @JNI
    public native void setAttendedTransferTarget(@NonNull CallEvent callEvent);

    /**
     * Marks provided {@link CallEvent} as source of blind transfer.
     *
     * @param callEvent the call to set as source
     */
    @Override
    @JNI
    public native void setBlindTransferSource(@NonNull CallEvent callEvent);

    /**
     * Marks provided {@link CallEvent} as source of forwarding.
     *
     * @param callEvent the call to set as source
     */
    @Override
    @JNI
    public native void setForwardingSource(@NonNull CallEvent callEvent);

    /**
     * Performs forwarding to the given target call.
     *
     * @param candidate the forwarding target
     * @see #getRedirectCapabilities
     */
    @Override
    @JNI
    public native void performForwardToTarget(@NonNull CallEvent candidate);

    /**
     * Performs blind transfer to the given target call.
     *
     * @param newCall the blind transfer target
     * @see #getRedirectCapabilities
     */
    @Override
    @JNI
    public native void performBlindTransferToTarget(@NonNull CallEvent newCall);

    /**
     * Perform an attended transfer between two given calls.
     *
     * @param first  One call to be attended transferred
     * @param second The other to be attended transferred
     */
    @Override
    @JNI
    public native void performAttendedTransferBetween(@NonNull CallEvent first, @NonNull CallEvent second);

    /**
     * Performs the attended transfer of the current redirection.
     */
    @Override
    @JNI
    public native void performAttendedTransfer();

    /**
     * Cancels the current call redirection.
     */
    @Override
    @JNI
    public native void cancelRedirect();

    /**
     * Checks whether a call redirection can be initiated.
     */
    @Override
    @JNI
    public native boolean canInitiateRedirect();

    /**
     * Returns source of the current call redirect.
     */
    @Override
    @JNI
    public native @Nullable CallEvent getRedirectSource();

    /**
     * Returns target of the current call redirect.
     */
    @Override
    @JNI
    public native @Nullable CallEvent getRedirectTarget();

    /**
     * Returns state of the current call redirect.
     */
    @Override
    @JNI
    public native @NonNull RedirectState getState();

    /**
     * There is one set per event type. Because it is a set, registering the same callback
     * twice keeps a single entry, and the order in which listeners are called is not defined.
     */
    private final Set<OnSourceChangedCallback> mOnSourceChangedCallbacks = new CopyOnWriteArraySet<>();
    private final Set<OnTargetChangedCallback> mOnTargetChangedCallbacks = new CopyOnWriteArraySet<>();
    private final Set<OnStateChangedCallback> mOnStateChangedCallbacks = new CopyOnWriteArraySet<>();

    /**
     * This loops over a snapshot of the set. A listener that registers or disposes a source
     * callback while it is being notified does not disturb the loop in progress.
     */
    @Override
    public void fireOnSourceChanged(@NonNull RedirectType redirectType, @Nullable CallEvent source) {
        // Every registered source listener gets the same type and source, and a null source is
        // passed on unchanged.
        for (OnSourceChangedCallback callback : mOnSourceChangedCallbacks) {
            callback.onSourceChanged(redirectType, source);
        }
    }

    @Override
    public void fireOnTargetChanged(@NonNull RedirectType redirectType, @Nullable CallEvent target) {
        for (OnTargetChangedCallback callback : mOnTargetChangedCallbacks) {
            callback.onTargetChanged(redirectType, target);
        }
    }

    @Override
    public void fireOnStateChanged(@NonNull RedirectType redirectType, @NonNull RedirectState state) {
        for (OnStateChangedCallback callback : mOnStateChangedCallbacks) {
            callback.onStateChanged(redirectType, state);
        }
    }

    /**
     * Registration takes effect at once, so the callback is called for every later source change
     * until the returned Disposable runs.
     */
    @NonNull
    @Override
    public Disposable registerOnSourceChangedCallback(@NonNull OnSourceChangedCallback callback) {
        mOnSourceChangedCallbacks.add(callback);
        // The removal targets only this callback. After a duplicate registration, one disposal
        // removes the single entry, and removing a callback that is already gone leaves the set
        // unchanged.
        return Disposable.fromRunnable(() -> mOnSourceChangedCallbacks.remove(callback));
    }

    @NonNull
    @Override
    public Disposable registerOnTargetChangedCallback(@NonNull OnTargetChangedCallback callback) {
        mOnTargetChangedCallbacks.add(callback);
        // Target registration follows the same rules as source registration: one entry per
        // distinct callback, removed by the Disposable.
        return Disposable.fromRunnable(() -> mOnTargetChangedCallbacks.remove(callback));
    }

    @NonNull
    @Override
    public Disposable registerOnStateChangedCallback(@NonNull OnStateChangedCallback callback) {
        mOnStateChangedCallbacks.add(callback);
        // State registration follows the same rules: one entry per distinct callback, removed by
        // the Disposable.
        return Disposable.fromRunnable(() -> mOnStateChangedCallbacks.remove(callback));
    }

    /**************** SERVICE IMPL ****************/

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> registry) {

    }
}
