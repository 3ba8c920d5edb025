package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.data.AudioRoute;

import java.util.List;

/**
 * This interface allows library to change audio route in currently running call.
 */
public interface AudioRouting {
    /**
     * Changes current audio route to given route.
     *
     * @param route     desired audio route.
     *                  if route is not supported it will attempt to change to {@link AudioRoute#RECEIVER},
     *                  or {@link AudioRoute#SPEAKER} if {@link AudioRoute#RECEIVER} is not available.
     *                  If none of those routes are available, then the routing won't change.
     *                  You should check {@link #getAvailableRoutes} before calling this function.
     * @param temporary if true, then the routing preference won't be saved
     *                  and will switch back as soon as headset or bluetooth is connected.
     */
    void setCurrentRoute(@NonNull AudioRoute route, boolean temporary);

    /**
     * @return current audio route.
     */
    @NonNull
    AudioRoute getCurrentRoute();

    /**
     * @return list of all available and supported audio routes.
     */
    @NonNull
    List<AudioRoute> getAvailableRoutes();

    /**
     * Set callback for this object.
     *
     * @param callback the callback.
     */
    void setCallback(@Nullable Callback callback);

    /**
     * Callback for audio routing notifications.
     */
    interface Callback {
        /**
         * Called when audio route has changed.
         * Call {@link #getCurrentRoute()} to get details.
         */
        void onAudioRouteChanged();

        /**
         * Called when available audio routes have changed.
         * Call {@link #getAvailableRoutes()} to get details.
         */
        void onAvailableAudioRoutesChanged();

    }
}
