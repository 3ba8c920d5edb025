/*
 * Checked exception that pairs a message and optional cause with an int tag telling whether a
 * camera problem came before or after launch.
 */
package com.solmero.camera.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class SecureCameraException extends Exception {
    //region inner classes
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraMessageTypes {
        int CAMERA_PRE_LAUNCH = 0;
        int CAMERA_POST_LAUNCH = 1;
    }
    //endregion

    //region fields
    private @CameraMessageTypes
    int messageType;
    //endregion

    //region constructor
    public SecureCameraException(String message, @CameraMessageTypes int messageType) {
        super(message);
        this.messageType = messageType;
    }

    public SecureCameraException(String message, Throwable throwable, @CameraMessageTypes int messageType) {
        super(message, throwable);
        this.messageType = messageType;
    }

    public @CameraMessageTypes
    int getMessageType() {
        return messageType;
    }
    //endregion
}
