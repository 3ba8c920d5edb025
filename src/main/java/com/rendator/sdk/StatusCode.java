package com.rendator.sdk;

/**
 * SIP status codes the SDK answers with.
 */
public enum StatusCode {
    STATUS_200_OK(200),
    STATUS_486_BUSY(486);

    private final int code;

    StatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
