package com.rendator.sdk.android;

import java.util.ArrayList;

public class AndroidPermissions {
    /**
     * Not synchronized. Adding or removing a handler from inside a requestPermissions callback
     * throws ConcurrentModificationException during the loop.
     */
    private static ArrayList<PermissionsHandler> mPermissionHandlers = new ArrayList<>();

    /**
     * Add a handler that gets requestPermissions calls.
     * @param handler your handler
     */
    public static void addPermissionsHandler(PermissionsHandler handler) {
        // Null and duplicate handlers are ignored, so each handler is called at most once per
        // request.
        if (handler != null && !mPermissionHandlers.contains(handler)) {
            mPermissionHandlers.add(handler);
        }
    }

    /**
     * Remove a handler that gets requestPermissions calls.
     * @param handler your handler
     */
    public static void removePermissionsHandler(PermissionsHandler handler) {
        if (handler == null) {
            return;
        }

        mPermissionHandlers.remove(handler);
    }

    /**
    * Forward a request for the listed Android permissions to every registered handler.
    * @param requestCode Code identifying the request
    * @param permissions Permissions to request
    */
    public static void requestPermissions(int requestCode, java.lang.String[] permissions) {
        // With no handlers registered, the request is dropped silently.
        for (PermissionsHandler ph : mPermissionHandlers) {
            ph.requestPermissions(requestCode, permissions);
        }
    }
}
