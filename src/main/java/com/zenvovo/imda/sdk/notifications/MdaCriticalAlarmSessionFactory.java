/*
 * Creates the tracker for a critical alarm session; callers receive only the interface, and the
 * implementation type stays behind it.
 */
package com.zenvovo.imda.sdk.notifications;

import android.content.Context;

import java.util.UUID;

public class MdaCriticalAlarmSessionFactory {

    /**
     * Creates an object for tracking the session of a critical alarm.
     */
    public static IMdaCriticalAlarmSession create(UUID sessionUuid, Context context) {
        return new MdaCriticalAlarmSessionImpl(sessionUuid, context);
    }
}
