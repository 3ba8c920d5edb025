/*
 * Log severities whose integer ids rise from info 1 to exception 4.
 */
package com.zenvovo.imda.sdk.common;

public enum MdaLogSeverity {
    info (1),
    warning (2),
    error (3),
    exception (4);

    private final int id;

    private MdaLogSeverity(int severityId) {
        id = severityId;
    }

    public int getId() {
        return id;
    }

    /**
     * Unmatched ids such as 0 or 5 fall back to info rather than null.
     */
    public static MdaLogSeverity fromId(int severityId) {
        for (MdaLogSeverity severity : MdaLogSeverity.values()) {
            if (severity.getId() == severityId) {
                return severity;
            }
        }

        // return default
        return MdaLogSeverity.info;
    }
}
