package com.rendator.sdk;

import com.google.protobuf.nano.MessageNano;

/**
 * JNI bridge. Hidden from general consumption.
 */
final class JniPbBridge {

    private JniPbBridge() {
    }
    
    /**
     * Incoming serialized bytes go to SipSdk.onRecv unchanged.
     */
    static void recv(byte[] msg) {
        SipSdk.onRecv(msg);
    }

    /**
     * Call {@link #send0(byte[])} with the data extracted from the parameter
     * <code>msg</code>.
     * 
     * @param msg
     *            the message
     * @return the native reply
     */
    static byte[] sendToJni(final MessageNano msg) {
        
        // This serializes the nano message, and the native side's serialized reply is returned as
        // is.
        return send0(MessageNano.toByteArray(msg));
    }



    /**
     * No-op log function.
     */
    static void log(final String buffer, final String message) {
        
    }

    /**
     * @param msg the serialized message
     * @return the native response
     */
    private static native byte[] send0(byte[] msg);
}
