/*
 * Provides static shortcuts that pass Zulu-time formatting and time parsing to the object returned
 * by TTParseUtil.i().
 */
package com.sylelio.util;

import com.sylelio.util.info.TTParseUtil;

import java.util.Date;

public class TimeUtil {

    public static String formatZuluTime(Date d) {
        return TTParseUtil.i().formatZuluTime(d);
    }

    public static Date parseTime(String timestring) {
        return TTParseUtil.i().parseTime(timestring);
    }


}
