/*
 * The side of the redirection manager that the engine's callbacks reach: each fire method hands
 * the change to the callbacks registered for it.
 */
package cz.dorvezo.libsoftphone.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.call.CallRedirectionManager.RedirectState;
import cz.dorvezo.libsoftphone.call.CallRedirectionManager.RedirectType;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.support.SDKServices;

public interface CallRedirectionManagerCallbacks extends SDKServices.Service {

    void fireOnSourceChanged(@NonNull RedirectType redirectType, @Nullable CallEvent source);

    void fireOnTargetChanged(@NonNull RedirectType redirectType, @Nullable CallEvent target);

    void fireOnStateChanged(@NonNull RedirectType redirectType, @NonNull RedirectState state);
}
