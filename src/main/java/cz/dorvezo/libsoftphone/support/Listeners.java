/*
 * Listener types through which the SDK tells its parts about changes the engine reports.
 */
package cz.dorvezo.libsoftphone.support;

public final class Listeners {
    private Listeners() {
    }

    /** The SDK settings (preferences) changed. */
    public interface OnSettingsChanged {
        void onSettingsChanged();
    }
}
