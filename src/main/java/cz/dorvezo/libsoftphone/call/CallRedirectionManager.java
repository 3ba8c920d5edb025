/*
 * Call redirection: forwarding a call, or transferring it blind or attended. A redirect flow has
 * a source call and a target call; the native engine keeps the state and the Java side asks it
 * and listens for changes.
 */
package cz.dorvezo.libsoftphone.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.support.SDKServices;

public interface CallRedirectionManager extends SDKServices.Service {

    @JNI
    enum RedirectType {
        Forward,
        BlindTransfer,
        AttendedTransfer
    }

    @JNI
    enum RedirectState {
        Idle,
        SourceSelected,
        TargetSelected,
        InProgress
    }

    /** Which redirections the engine allows for a call. */
    @JNI
    final class RedirectCapabilities {
        @JNI
        public final boolean canForward;
        @JNI
        public final boolean canBlindTransfer;
        @JNI
        public final boolean canAttendedTransfer;

        @JNI
        public RedirectCapabilities(boolean canForward, boolean canBlindTransfer, boolean canAttendedTransfer) {
            this.canForward = canForward;
            this.canBlindTransfer = canBlindTransfer;
            this.canAttendedTransfer = canAttendedTransfer;
        }
    }

    interface OnSourceChangedCallback {
        void onSourceChanged(@NonNull RedirectType type, @Nullable CallEvent source);
    }

    interface OnTargetChangedCallback {
        void onTargetChanged(@NonNull RedirectType type, @Nullable CallEvent target);
    }

    interface OnStateChangedCallback {
        void onStateChanged(@NonNull RedirectType type, @NonNull RedirectState state);
    }

    @Nullable
    RedirectType getCurrentRedirectFlow();

    boolean isRedirectParticipant(@NonNull CallEvent callEvent);

    RedirectCapabilities getRedirectCapabilities(@NonNull CallEvent callEvent);

    boolean isAttendedTransferSource(@NonNull CallEvent callEvent);

    boolean isAttendedTransferTarget(@NonNull CallEvent callEvent);

    boolean isBlindTransferSource(@NonNull CallEvent callEvent);

    boolean isBlindTransferTarget(@NonNull CallEvent callEvent);

    boolean isForwardingSource(@NonNull CallEvent callEvent);

    void setAttendedTransferSource(@NonNull CallEvent callEvent);

    void setAttendedTransferTarget(@NonNull CallEvent callEvent);

    void setBlindTransferSource(@NonNull CallEvent callEvent);

    void setForwardingSource(@NonNull CallEvent callEvent);

    void performForwardToTarget(@NonNull CallEvent candidate);

    void performBlindTransferToTarget(@NonNull CallEvent newCall);

    void performAttendedTransferBetween(@NonNull CallEvent first, @NonNull CallEvent second);

    void performAttendedTransfer();

    void cancelRedirect();

    boolean canInitiateRedirect();

    @Nullable
    CallEvent getRedirectSource();

    @Nullable
    CallEvent getRedirectTarget();

    @NonNull
    RedirectState getState();

    @NonNull
    Disposable registerOnSourceChangedCallback(@NonNull OnSourceChangedCallback callback);

    @NonNull
    Disposable registerOnTargetChangedCallback(@NonNull OnTargetChangedCallback callback);

    @NonNull
    Disposable registerOnStateChangedCallback(@NonNull OnStateChangedCallback callback);
}
