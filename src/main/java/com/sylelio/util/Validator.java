/*
 * Offers static checks for null, empty or blank values, usernames, auth keys, JSON-looking text
 * and positive integers. The isOk overloads differ in how they test strings: the one-argument form
 * trims, the boolean form trims only on request, and the Object-image form accepts an empty string
 * when image is non-null. Any non-null object that is not a String passes every isOk form.
 */
package com.sylelio.util;

import com.sylelio.library.activityutils.TTLog;

/**
 * validation utility
 *
 */
public class Validator {

    public static boolean hasValidUsername(String username) {
        return ((null != username) && (username.length() > 0));
    }

    public static boolean isValidAuthKey(String authKey) {
        boolean retVal = ((null != authKey) && (authKey.length() > 0));
        if (!retVal) {
            // Logs through TTLog only when the check fails.
            TTLog.v("not a valid auth key");
        }
        return retVal;
    }

    public static boolean isOk(final Object object, Object image) {
        // E.g. isOk("", "x") is true while isOk("", null) is false; whitespace-only strings pass,
        // because nothing is trimmed.
        return (null != object) && ((object instanceof String) ? (((String) object).length() != 0) || (null != image) : true);
    }

    public static boolean isOk(final Object object) {
        boolean ret = true;
        if(null == object) {
            ret = false;
        }
        else if(object instanceof String) {
            String str = (String) object;
            str = str.trim();
            if(str.length() <= 0) {
                ret = false;
            }
        }
        return ret;
    }

    public static boolean isOk(final Object object, boolean notOnlyWhiteSpace) {
        boolean ret = true;
        if(null == object) {
            ret = false;
        }
        else if(object instanceof String) {
            String str = (String) object;
            if(notOnlyWhiteSpace) {
                str = str.trim();
                if(str.length() <= 0) {
                    ret = false;
                }
            }
            else {
                if(str.length() <= 0) {
                    ret = false;
                }
            }
        }

        return ret;
    }

    public static boolean notOk(Object object) {
        return !isOk(object);
    }

    public static boolean isJSON(String jsonresponse) {
        // Passing null as image makes this a plain non-empty check; whitespace before "{" makes it
        // fail.
        return isOk(jsonresponse,null) && jsonresponse.startsWith("{");
    }


    public static boolean isNumber (String str) {
        boolean flag = false;

        try {
            if (isOk(str)) {
                // Only strictly positive values in int range count: "0", "-5", " 7" and
                // "99999999999" all give false.
                final int num = Integer.parseInt(str);
                if(num > 0) {
                    flag = true;
                }
            }
        } catch (Throwable e) {
        }

        return flag;
    }
}
