package com.rendator.sdk.android;

/**
 * Receives the engine's requests for Android permissions (see {@link AndroidPermissions}).
 */
public interface PermissionsHandler {
    void requestPermissions(int requestCode, String[] permissions);
}
