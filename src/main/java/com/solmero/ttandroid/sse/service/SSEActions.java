/*
 * Constant strings: fully qualified action names for three connection states and three download
 * phases, plus two keys for download counts. They are matched by string equality, so changing a
 * value breaks any code matching the old string.
 */
package com.solmero.ttandroid.sse.service;

public class SSEActions {

    /**
     * These three connection actions are the only values TTService.getCurrentSSEConnectionAction
     * returns, with disconnected as its fallback.
     */
    public static final String ACTION_CONNECTING =
            "com.solmero.ttandroid.sse.ACTION_CONNECTING";
    public static final String ACTION_CONNECTED =
            "com.solmero.ttandroid.sse.ACTION_CONNECTED";
    public static final String ACTION_DISCONNECTED =
            "com.solmero.ttandroid.sse.ACTION_DISCONNECTED";

    public static final String ACTION_DOWNLOAD_START =
            "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_START";
    public static final String ACTION_DOWNLOAD_UPDATE =
            "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_UPDATE";
    public static final String ACTION_DOWNLOAD_STOP =
            "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_STOP";

    public static final String EXTRA_DOWNLOAD_COUNT = "extra_download_count";
    public static final String EXTRA_DOWNLOAD_TOTAL_COUNT = "extra_download_total_count";
}
