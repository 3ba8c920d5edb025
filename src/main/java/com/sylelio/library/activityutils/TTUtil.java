/*
 * Static helpers for an Android messaging client. They cover copying content URIs into files,
 * rendering off-screen views into bitmaps, parsing phone numbers and email addresses, reading and
 * writing server timestamps, human-readable durations, null-tolerant comparators, MD5 hex strings,
 * organization colours, splitting tokens on "@", and device diagnostics. Most methods are
 * independent and take everything they need as arguments. Shared state is the static
 * SimpleDateFormat instances, the boot-time offset read by getNowDate, and the per-organization
 * colour cache. The perceived-time methods all funnel into formatPerceivedMillis. Most failures
 * are caught and returned as null, false, zero or an empty string rather than thrown.
 */
package com.sylelio.library.activityutils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.sylelio.R;
import com.sylelio.dtos.Message;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newui.ContactAvatarBlankView;
import com.sylelio.newui.UnreadBadgeView;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.apache.http.conn.util.InetAddressUtils;
import org.gjt.xpp.XmlNode;
import org.json.JSONObject;

/**
 * Every member is static. The class-level suppression covers the deprecated Android APIs used
 * below, such as NetworkInfo, ExifInterface from android.media and the view drawing cache.
 */
@SuppressWarnings({"deprecation"})
public class TTUtil {

    // Account-type strings in the form AccountManager uses, suitable as the type argument of
    // getAccountsByType.
    public static final String googleAccountsToken = "com.google";
    public static final String whatsAppAccountsToken = "com.whatsapp";
    public static final String linkedinAccountsToken = "com.linkedin.android";
    public static final String facebookAccountsToken = "com.facebook.auth.login";

    // Padding that daysBetween adds to a time difference before dividing, so a span just short of
    // a whole day still counts as that day.
    final static long ONE_HOUR = 60*60*1000L;

    // Defaults and Config settings for Ephemeral and Default Admin Settings
    public static int[] getLifespanMinutesInt() { return lifespanMinutesInt;
    }

    // The 1440 minutes match entry index 10 of lifespanMinutesInt, so a picker built from that
    // array can preselect this default.
    public static int getDefaultTTLMinutes() {
        return 1440; // 1 day
    }

    public static boolean getDefaultDOR() {
        return false;
    }

    // The set is rebuilt on every call and the lookup is an exact, case-sensitive match. A null
    // serial returns false, since HashSet.contains accepts null.
    public static boolean isSerialNumberInWhitelist(String serial) {
        Set <String> whitelist = new HashSet<String>();
        whitelist.add("e0cf7439");
        whitelist.add("T062802379");
        whitelist.add("024bb0d718218ca7");
        whitelist.add("5414a3ef");
        whitelist.add("04891c0e43835f22");
        return whitelist.contains(serial);
    }

    // Returns the shared array itself, not a copy, so a caller writing into it changes the values
    // every later caller sees.
    public static int[] getPasscodeReqTimeMillisInt() {return passcodeReqTimeMillisInt; } // 0, 1 min, 5 min, 15 min, 1 hr, 4 hr
    public static CharSequence[] getPasscodeReqTimeNames() { return passcodeReqTimeNames; }
    // Linear search that maps a millisecond value back to its index, which also indexes
    // passcodeReqTimeNames. For example, 300000 gives index 2, "After 5 minutes". A value not in
    // the table gives -1, so callers must check before indexing the names.
    public static int getPasscodeTimePositionForMillis(int millis) {
        int theRet = -1;
        int[] theMillis = getPasscodeReqTimeMillisInt();
        for (int ii = 0; ii < passcodeReqTimeMillisInt.length; ii++)
            if (millis == theMillis[ii]) {
                theRet = ii;
                break;
            }
        return theRet;
    }

    // Lifespan choices in minutes, ascending from 5 up to 43200, which is 30 days.
    private static int[] lifespanMinutesInt = new int[]{5, 10, 15, 30, 45, 60, 120, 240, 360, 720, 1440, 2880, 5760, 7200, 14400, 28800, 43200};
    // Parallel to passcodeReqTimeNames: both hold six entries, and index i of one describes index
    // i of the other, so the two must be edited together.
    private static int[] passcodeReqTimeMillisInt = new int[]{0, 1 * 60 * 1000, 5 * 60 * 1000, 15 * 60 * 1000, 60 * 60 * 1000, 4 * 60 * 60 * 1000}; // 0, 1 min, 5 min, 15 min, 1 hr, 4 hr
    public static CharSequence[] passcodeReqTimeNames = new String[]{"Immediately", "After 1 minute", "After 5 minutes", "After 15 minutes", "After 1 hour", "After 4 hours"};


    // The trailing z pattern letter reads a zone such as +0000. That is why parseSolmeRoServerDate
    // rewrites the final Z before parsing.
    private static SimpleDateFormat ttZuluFormatIn = new SimpleDateFormat("yyyyMMdd'T'HHmmssz"); // 20120107T205156Z
    // Writes a literal Z after the time. The static block below puts this formatter in GMT, so the
    // Z is accurate.
    private static SimpleDateFormat ttZuluFormatOut = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'"); // 20120107T205156Z
    static {
        // Without this the output formatter would print local wall-clock time followed by a Z
        // suffix, and the result would not round-trip through parseSolmeRoServerDate.
        ttZuluFormatOut.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    // Line break used by prettyPrint and getSupportEmailDetailsString; it is a single newline
    // character.
    public static final String CRLF = "\n";

    // These formatters take the default locale and zone when the class loads. formatSentAt and
    // getTimeSent reset the zone to the current default before each use, so a zone change after
    // loading is picked up there. formatDate does no reset.
    public static SimpleDateFormat monthDateFormat      = new SimpleDateFormat("MMM dd");
    public static SimpleDateFormat hourMinutesFormat    = new SimpleDateFormat("h:mm a");
    public static SimpleDateFormat monthDateHoursMinutesFormat    = new SimpleDateFormat("MMM dd, h:mm a");
    private static SimpleDateFormat hoursOnly = new SimpleDateFormat("h:mm a");
    private static SimpleDateFormat dayOnly = new SimpleDateFormat("EEEE");
    private static SimpleDateFormat fullDate = new SimpleDateFormat("M/d/yy");

    /** general constants */
    public static final long millisInSecond      = 1 * 1000;
    public static final long millisInMinute      = 60    * millisInSecond;
    public static final long millisInHour        = 60    * millisInMinute;
    public static final long millisInDay         = 24    * millisInHour;

    // Second-based counterparts of the millisecond constants, used by formatPerceivedSecs.
    public static final long secsInMinute      = 60;
    public static final long secsInHour        = 60    * secsInMinute;
    public static final long secsInDay         = 24    * secsInHour;

    // used in the time formatting
    public static final long hourRoundUpMillis    = 15 * millisInMinute;
    // The round-up amounts are added before truncating to a unit. A 15-minute pad lifts 1 h 45 min
    // to 2 h, so it reads "2 hrs"; the 15-second pad lifts 1 min 45 s to "2 min".
    public static final long hourRoundUpSecs      = 15 * secsInMinute;
    public static final long minutesRoundUpMillis = 15 * millisInSecond;
    public static final long minutesRoundUpSecs   = 15;

    // Six-hour pad for the day tier. 1 day 18 h plus 6 h is exactly 2 days, so it reads "2 days";
    // 1 day 17 h stays "1 day".
    public static final long dayRoundUpMillis     = 6  * millisInHour;
    public static final long dayRoundUpSecs       = 6  * secsInHour;


    /** GMT millis at device boot (not used if 0); getNowDate() adds the elapsed time since boot to it **/
    public static long gmtMillisAtDeviceBoot = 0;


    // Copies the content behind a URI to a file path through the ContentResolver in 4 KB chunks.
    // It returns the File only when the copy finished and the destination exists and is writable.
    // A null URI or path, a stream that cannot be opened, or an IO error all give null. The
    // context must be non-null once both arguments are set.
    public static File createFileFromStream(Uri inputURI, String outputFileLocation, Context context) {
        File dstFile = null;
        try {
            if (inputURI != null) {
                if (outputFileLocation != null) {
                    // Copy uri contents to desired output spot
                    ContentResolver cR = context.getContentResolver();
                    FileOutputStream os = null;
                    // openInputStream can return null. In that case os stays null, nothing is
                    // written, and the method returns null.
                    InputStream is = cR.openInputStream(inputURI);
                    try {
                    if (is != null) {
                        os = new FileOutputStream(outputFileLocation);
                        byte[] buffer = new byte[4096];
                        int bytesRead = 0;
                        while (true) {
                            bytesRead = is.read(buffer);
                            if (bytesRead == -1) {
                                break;
                            }
                            os.write(buffer, 0, bytesRead);
                        }
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                        os.flush();
                        dstFile = new File(outputFileLocation);
                        // A file that cannot be written or does not exist after the copy is
                        // reported as a failure by returning null.
                        if (dstFile != null && (!dstFile.canWrite() || !dstFile.exists())) {
                            dstFile = null;
                        }
                    }
                    } finally {
                        // This block covers the exception path, where the explicit close calls
                        // above were skipped partway through the copy.
                        if (is != null) try { is.close(); } catch (IOException e) {}
                        if (os != null) try { os.close(); } catch (IOException e) {}
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // Was unable to open a stream for the image, not sure what to do about it
            TTLog.v("File not found exception while processing an image "+e.getMessage());
        } catch (IOException e) {
            TTLog.v("IO Exception found exception while processing an image  "+e.getMessage());
        }
        return dstFile;
    }

    // The bitmap size comes from the view's LayoutParams, not from its measured size. The params
    // must therefore hold positive pixel sizes: MATCH_PARENT or WRAP_CONTENT are negative
    // constants, and createBitmap rejects them. A null view yields null.
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap returnedBitmap = null;
        if (v != null) {
            returnedBitmap = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            // The background is painted first and the view's own content second, on top of it.
            // When there is no background, a white fill stands in so transparent areas do not come
            // out clear.
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable !=null) 
                bgDrawable.draw(c);
            else 
                c.drawColor(Color.WHITE);
            v.draw(c);
        }
        return returnedBitmap;
    }

    // Renders an UnreadBadgeView off-screen. The view is measured with UNSPECIFIED specs, so its
    // own onMeasure decides the size and the 50x50 params do not constrain it. It is then laid out
    // at that size, and the drawing cache is built and copied.
    public static Bitmap getUnreadBadgeBitmap(Context context, int unreadItems){
		UnreadBadgeView badgeView = new UnreadBadgeView(context, unreadItems);
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(50, 50);
		badgeView.setLayoutParams(lparams);
		badgeView.setDrawingCacheEnabled(true);
		
		badgeView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		badgeView.layout(0, 0, badgeView.getMeasuredWidth(), badgeView.getMeasuredHeight());
		badgeView.buildDrawingCache(true);
		// The copy is taken before the cache is turned off, because turning it off discards the
		// cached bitmap.
		Bitmap badge = Bitmap.createBitmap(badgeView.getDrawingCache());
		badgeView.setDrawingCacheEnabled(false);
			
		return badge;
	}

    // Builds an initials avatar through the same off-screen drawing-cache steps as
    // getUnreadBadgeBitmap. A null or blank name returns null. "Ann Lee" gives "AL", "Jo" gives
    // "JO", and "Ann" gives "A". Only the two-character case is upper-cased, so "ann lee" gives
    // "al".
    public static Bitmap getContactNameBitmap( Context context, String displayName){
        ContactAvatarBlankView missingContactNameView;
        Bitmap theResponse = null;
        if (displayName != null && !TTUtil.isEmpty(displayName)) {
            String displayAbbreviation = displayName.substring(0, 1);
            if (displayName.length() > 2 && displayName.contains(" ")) {
                // The limit of 2 makes the second piece everything after the first space. With
                // "Ann " that piece is empty, substring throws, and the catch below keeps the
                // single initial "A".
                String [] splitString = displayName.split(" ", 2);
                if (splitString.length > 1) {
                    try {
                        String firstAbbreviation = splitString[0].substring(0,1);
                        String lastAbbreviation = splitString[splitString.length - 1].substring(0, 1);
                        displayAbbreviation = firstAbbreviation + lastAbbreviation;
                    } catch (StringIndexOutOfBoundsException exception) {
                        // There was only first or last name.
                    }
                }
            } else if (displayName.length() == 2) {
                displayAbbreviation = displayName.toUpperCase();
            }
            missingContactNameView = new ContactAvatarBlankView(context, displayAbbreviation );
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(50, 50);
            missingContactNameView.setLayoutParams(lparams);
            missingContactNameView.setDrawingCacheEnabled(true);

            missingContactNameView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            missingContactNameView.layout(0, 0, missingContactNameView.getMeasuredWidth(), missingContactNameView.getMeasuredHeight());
            missingContactNameView.buildDrawingCache(true);
            Bitmap badge = Bitmap.createBitmap(missingContactNameView.getDrawingCache());
            missingContactNameView.setDrawingCacheEnabled(false);
            theResponse = badge;
        }

        return theResponse;
    }

    public static Drawable loadDrawableFromView(View v, Context c ) {
        return new BitmapDrawable(c.getResources(), loadBitmapFromView(v));
    }

    // Parses with the device locale's country as the default region, then rebuilds the number as
    // "+", the country code and the national number with formatting stripped. In a US locale,
    // "(415) 555-0100" becomes "+14155550100". A null or unparseable input is caught and returns
    // null.
    public static String getInternationalPhoneNumber(String phone) {
        String returned = null;
        try {
            String locale = Locale.getDefault().getCountry();
            if (locale != null) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber p = phoneUtil.parse(phone, locale);
                if (p.hasCountryCode()) {
                    returned = "+"+String.valueOf(p.getCountryCode());
                    returned += String.valueOf(p.getNationalNumber());
                    returned = returned.trim();
                }
            }
        } catch (Exception e) {TTLog.v("** Number Parsing Exception!");}
        return returned;
    }

    // Same parsing as getInternationalPhoneNumber, but returns only the numeric country code, for
    // example 1 or 44. Any parse failure gives null.
    private static Integer getInternationalDialingCode( String phone) {
         Integer returned = null;
        try {
            String locale = Locale.getDefault().getCountry();
            if (locale != null) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber p = phoneUtil.parse(phone, locale);
                if (p.hasCountryCode()) {
                    returned = p.getCountryCode(); // can be 1 - 3 digits
                }
            }
        } catch (Exception e) {TTLog.v("** Number Parsing Exception!");}
        return returned;
    }

    // Asks libphonenumber whether the string could be a number for the device locale's region.
    // This is a length-based plausibility check, not a validity check.
    public static boolean isPossiblePhoneNumber(Context context, String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String locale = Locale.getDefault().getCountry();
        return phoneUtil.isPossibleNumber(phoneNumber, locale);
    }

    // True when the text is longer than four characters and, after an optional leading "+", parses
    // as a long. "+15551234567" passes, while "555-1234" fails on the hyphen. More than 19 digits
    // overflows the parse and gives false. Only NumberFormatException is caught, so the argument
    // must be non-null.
    public static boolean isPhone(String myValue) {
        boolean theRet = false;
        try {
            if (myValue.length() > 4) {
                if (myValue.startsWith("+")) {
                    String number = myValue.substring(1);
                    long numberValue = Long.parseLong(number);
                    theRet = true;
                }
                else {
                    long numberValue = Long.parseLong(myValue);
                    theRet = true;
                }
            }
        } catch (NumberFormatException test) {
            theRet = false;
        }
        return theRet;
    }


    public static boolean isEmailAddress( String in ) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+\']+(\\.[_A-Za-z0-9-\']+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(in);
        return matcher.matches();
    }

    // When a boot-time GMT offset has been stored, "now" is that offset plus
    // SystemClock.elapsedRealtime, which does not follow changes to the device wall clock. For
    // example, a boot value of 1,000,000 and 5,000 ms elapsed give Date(1,005,000). With the
    // default of 0, it falls back to the system clock.
    public static Date getNowDate() {
        Date changableNow = null;
        if (TTUtil.gmtMillisAtDeviceBoot > 0) {
            long deviceBootedMillisAgo = SystemClock.elapsedRealtime();
            long gmtMillisNow = TTUtil.gmtMillisAtDeviceBoot + deviceBootedMillisAgo;
            changableNow = new Date(gmtMillisNow);
        } else {
            changableNow = new Date();
        }
        return changableNow;
    }

    // Assumes the last character is the Z suffix and swaps it for +0000. "20120107T205156Z" is
    // parsed as "20120107T205156+0000", which is GMT. Text that does not fit the pattern gives
    // null. An empty string makes substring throw, and that exception is not caught.
    public static Date parseSolmeRoServerDate(String in) {
        if (in == null) return null;
        Date date = null;

        // replace the trailing Z with +0000 so the date is parsed as GMT
        try {
            String gmtIn = in.substring(0, in.length() - 1) + "+0000";
            date = ttZuluFormatIn.parse(gmtIn);
        } catch (ParseException e) {}

        return date;
    }

    // Inverse of parseSolmeRoServerDate: GMT fields followed by a literal Z, or null for a null
    // date.
    public static String formatSolmeRoServerDate(Date in) {
        if (in == null) return null;
        return ttZuluFormatOut.format(in);
    }

    // Lowest timestamp in the server format; it parses back through parseSolmeRoServerDate like
    // any other value.
    public static String getEarliestSolmeRoServerDate() {
        return "20000101T000000Z";
    }

    // Adds one hour to d2 minus d1 before dividing by a day, then truncates the absolute value.
    // For example, 12 days 23 h 30 min becomes 13 days 0 h 30 min, giving 13. The hour is added to
    // the signed difference, so the round-up applies when d2 is later than d1.
    public static long daysBetween(Date d1, Date d2) {
        // ensure at least an hour (to properly round up days when there is 12 days, 23 hours)
        double days = ((double) (d2.getTime() - d1.getTime() + ONE_HOUR)) / (double) (millisInDay);

        return (long) Math.abs(days);
    }

    // Uses the system clock directly, not getNowDate, so a stored boot offset has no effect here.
    // The same holds for secondsFromNow and formatPerceivedTime.
    public static long daysFromNow(Date d) {
        Date now = new Date();
        return daysBetween(now, d);
    }

    // Absolute difference in whole seconds; integer division truncates, so 1,999 ms counts as 1.
    public static long secondsBetween(Date d1, Date d2) {
        return (Math.abs(d1.getTime() - d2.getTime()) / (millisInSecond));
    }

    public static long secondsFromNow(Date d) {
        Date now = new Date();
        return secondsBetween(now, d);
    }

    // Truncates as well: 119 seconds away reports 1 minute.
    public static long minutesFromNow(Date d) {
        return secondsFromNow(d) / 60;
    }

    // A negative argument gives a date in the past. Like dateMillisInTheFuture, it is based on
    // System.currentTimeMillis.
    public static Date dateSecondsInTheFuture(long secondsInTheFuture) {
        long nowMillis = System.currentTimeMillis();
        long thenMillis = nowMillis + (millisInSecond * secondsInTheFuture);
        return new Date(thenMillis);
    }

    public static Date dateMillisInTheFuture(long millisInTheFuture) {
        long nowMillis = System.currentTimeMillis();
        long thenMillis = nowMillis + millisInTheFuture;
        return new Date(thenMillis);
    }

    // Looks only at the first non-blank character: y, Y, 1, t or T mean true. "yes", "True" and
    // "1" are true, and "no" is false. Null, empty or all-blank input throws inside the try and
    // yields false.
    public static boolean stringToBoolean(String in) {
        boolean theRet = false;
        try {
            char firstChar = in.trim().charAt(0);
            theRet = firstChar == 'y' || firstChar == 'Y' || firstChar == '1' || firstChar == 't' || firstChar == 'T';
        } catch (Exception e) {}
        return theRet;
    }

    // Runs logcat with -d, which dumps the current buffer and exits. The filter spec keeps runtime
    // errors, the app's own tag and SolmeRoJavaCore at verbose, and silences everything else.
    // Output lines are joined with the platform separator. Any failure is logged and returns null.
    @SuppressWarnings("resource")
    public static String getLogText() {
        Process mLogcatProc = null;
        BufferedReader reader = null;
        try {
            String command = "logcat";
            String arg1 = "-d";
            String arg2 = "AndroidRuntime:E " + TTLog.getAppName() + ":V SolmeRoJavaCore:V *:S";
            mLogcatProc = Runtime.getRuntime().exec(
                    new String[] { command, arg1, arg2 });

            reader = new BufferedReader(new InputStreamReader(mLogcatProc
                    .getInputStream()));

            String line;
            final StringBuilder log = new StringBuilder();
            String separator = System.getProperty("line.separator");

            while ((line = reader.readLine()) != null) {
                log.append(line);
                log.append(separator);
            }
            
            return log.toString();
        } catch (Exception e) {
            TTLog.v("Util.getLogText()", e);
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
        } 
        return null;
    }

    /**
     * 
     * Calculates the optimal size to scale an image to
     * 
     * @param width
     *            of image
     * @param height
     *            of an image
     * @param profilePicture
     *            wetheter it is a profile image or normal photo
     * @return an integer array where first imdex is width and second is height
     */
    public static int[] getOptiumumImageSize(int width, int height,
            boolean profilePicture) {
        // Fits an image inside 1024x768, or 800x480 for a profile picture. The long bound is
        // applied to whichever side is longer, and images that already fit come back unchanged.
        // Taking the smaller ratio keeps the aspect ratio while meeting both bounds. For example,
        // 2048x1024 gives ratios 0.5 and 0.75, so the result is 1024x512. A profile portrait of
        // 1000x2000 gives 0.48 and 0.4, so the result is 400x800.
        int returnedint[] = new int[2];
        float longSideMax = 1024, shortSideMax = 768;

        if (profilePicture) {
            longSideMax = 800;
            shortSideMax = 480;
        }
        float wRatio;
        float hRatio;
        if (width >= height) {
            if (width <= longSideMax && height <= shortSideMax) {
                returnedint[0] = width;
                returnedint[1] = height;
                return returnedint;
            }
            wRatio = longSideMax / width;
            hRatio = shortSideMax / height;
        } else {
            if (height <= longSideMax && width <= shortSideMax) {
                returnedint[0] = width;
                returnedint[1] = height;
                return returnedint;
            }
            wRatio = shortSideMax / width;
            hRatio = longSideMax / height;
        }
        float resizeRatio = (wRatio < hRatio) ? wRatio : hRatio;
        int newHeight = Math.round(resizeRatio * height);
        int newWidth = Math.round(resizeRatio * width);
        returnedint[0] = newWidth;
        returnedint[1] = newHeight;

        return returnedint;
    }

    /**
     * Fetches an image's rotation data and sees whether it needs to be flipped.
     * Return's the correct rotation
     * 
     * @param imageFilePath
     *            path of file
     * @return integer representing the degrees that an image must be turned to
     *         be viewed correctly
     */

    public static int getCorrectRotationForImage(String imageFilePath) {
        // Maps the EXIF orientation tag to clockwise degrees. A missing file, an unreadable EXIF
        // block, a normal orientation, and mirrored or transposed orientations all fall through to
        // 0.
        File imageFile = new File(imageFilePath);
        int toReturn = 0;

        if (imageFile.exists()) {
            ExifInterface exif;
            try {
                exif = new ExifInterface(imageFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    toReturn = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    toReturn = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    toReturn = 270;
                    break;
                }
            } catch (IOException e) {
                TTLog.v("There was an error grabbing the exif data for the file "
                        + imageFile.getPath());
            }
        }

        return toReturn;
    }

    /**
     * Converts dp to pixels
     * 
     * @param dp
     *            integer representation of dp
     * @param context
     * @return float representation of pixels from dp
     */
    public static float DPtoPixels(int dp, Context context) {
        // Zero or negative dp returns a fixed 10 pixels rather than 0. Otherwise it scales by the
        // display density; for example, 16 dp at density 2.0 gives 32.0.
        float px = 10;
        if (dp > 0) {
            Resources r = context.getResources();
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    r.getDisplayMetrics());
        }
        return px;
    }
    
    /**
     * static function that returns properly formatted time for return sent Date
     * @param Date sentAt
     * @return String formatted date 
     */

    public static String formatSentAt(Date sentAt) {
        // Compares calendar day and year in the default zone. A timestamp from today prints its
        // time, such as "3:05 PM"; any other day prints month and day, such as "Jan 07". The date
        // must be non-null, since Calendar.setTime rejects null.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar sentAtCal = Calendar.getInstance();
        sentAtCal.setTime(sentAt);
        String returnedString;
        if ((nowCalendar.get(Calendar.DAY_OF_YEAR) == sentAtCal.get(Calendar.DAY_OF_YEAR))
                && (nowCalendar.get(Calendar.YEAR) == sentAtCal.get(Calendar.YEAR))) {
            hourMinutesFormat.setTimeZone(TimeZone.getDefault());
            returnedString = hourMinutesFormat.format(sentAt);
        } else {
            monthDateFormat.setTimeZone(TimeZone.getDefault());
            returnedString = monthDateFormat.format(sentAt);
        }
        return returnedString;
    }

    /**
     * Returns string description for the date object passed to it
     * @param d
     * @return String - formatted date string for the date object
     */

    public static String formatDate(Date d) {
        // Prints, for example, "Jan 07, 3:05 PM". The formatter's zone is whatever default was in
        // effect when the class loaded, because no zone reset happens here.
        if (d==null)
            return "";

        return monthDateHoursMinutesFormat.format(d);
    }

    /**
     * For conversion from minutes into properly formatted time
     * @param minutesString
     * @return String
     */

    public static String formatPerceivedMinutes(String minutesString) {
        // Integer.parseInt is not guarded, so non-numeric text throws NumberFormatException to the
        // caller.
        int minutes = Integer.parseInt(minutesString);
        return formatPerceivedMinutes(minutes);
    }

    /**
     * For conversion from minutes into properly formatted time
     * @param minutes
     * @return String
     */

    public static String formatPerceivedMinutes(int minutes) {
        // The long literals keep the multiplication in 64 bits, so large minute counts do not
        // overflow int. For example, 90 minutes is 5,400,000 ms; the 15-minute pad makes 6,300,000
        // ms, which reads "1 hr". 105 minutes rounds up to "2 hrs".
        long millis = (minutes * 60L * 1000L);
        return formatPerceivedMillis(millis);
    }
    /**
     * Same as formatPerceivedTime(), but appends the word "left" at the end if the number of days
     * is not already described.
     * @param expiresAt
     * 
     */

    public static String formatPerceivedTimeLeft(Date expiresAt) {
        // formatPerceivedTime measures the distance either way from now, so a past expiry gives
        // the same text as a future one. Any result in days maps to "". So does a null result,
        // which comes from a null date or less than a second. For example, 3 hours away gives "3
        // hrs left", and 2 days away gives "".
        String theRet = "";

        String timeLeft = formatPerceivedTime(expiresAt);
        if (timeLeft != null) {
            if (timeLeft.indexOf("day") > -1) {
                theRet = "";
            } else {
                theRet = timeLeft + " left";
            }
        }

        return theRet;
    }
    
    /**
     * Formats time like formatPerceivedTime(), but uses the word "ago" at the end.
     * @param date
     * @return
     */

    public static String formatPerceivedTimeAgo(Date date) {
        // Any seconds-level result collapses to "just now", and a null result becomes "".
        // Everything else gets " ago", so 5 minutes back reads "5 min ago" and 3 days back reads
        // "3 days ago".
        String timeLeft = formatPerceivedTime(date);
        if (timeLeft != null) {
            if (timeLeft.indexOf("sec") > -1) {
                timeLeft = "just now";
            } else {
                timeLeft = timeLeft + " ago";
            }
        } else {
            timeLeft = "";
        }
        return timeLeft;
    }
    
    /**
     * For determining the text color of a formatted expiration time
     * @param formattedTimeLeft String
     * @return Color
     */

    public static int getColorForFormattedPerceivedTimeLeft(String formattedTimeLeft) {

        // Checks substrings in the order hr, min, sec; "hrs" also contains "hr". Day texts, empty
        // strings and anything else fall to black. A null argument throws.
        if (formattedTimeLeft.indexOf("hr") > -1) {
            return -13395407;
        } else if (formattedTimeLeft.indexOf("min") > -1) {
            return -16749885;
        } else if (formattedTimeLeft.indexOf("sec") > -1) {
            return -6471660;
        } else {
            return Color.BLACK;
        }

    }

    /**
     * Converts expiration or view date into a human readable perceived time
     * @param date
     * @return String
     */
    public static String formatPerceivedTime(Date date) {
        // Works on the absolute distance between the date and the current system time. A null date
        // throws inside the try and is swallowed, returning null. Less than one second of distance
        // also gives null.
        try {
            Date now = new Date();
            long nowMillis = now.getTime();
            long dateMillis = date.getTime();
            long difMillis = Math.abs(dateMillis - nowMillis);

            String s = formatPerceivedMillis(difMillis);
            if (s != null)
                return s;

        } catch (Exception e) {
        }
        return null;
    }

    // The tier for rounding is chosen from the unrounded value, and the pad can carry into the
    // next unit. For example, 23 h 50 min is over an hour, gets 15 minutes, reaches 24 h 5 min,
    // and reads "1 day". Exactly one day is not over millisInDay, so it takes the hour pad and
    // still reads "1 day". Values under one second, including negatives, return null.
    public static String formatPerceivedMillis(long difMillis) {

        if (difMillis > TTUtil.millisInDay) {
            difMillis += TTUtil.dayRoundUpMillis;
        } else if (difMillis > TTUtil.millisInHour) {
            difMillis += TTUtil.hourRoundUpMillis;
        } else if (difMillis > TTUtil.millisInMinute) {
            difMillis += TTUtil.minutesRoundUpMillis;
        }

        int days = (int) (difMillis / TTUtil.millisInDay);
        if (days > 1)
            return days + " days";
        else if (days > 0)
            return days + " day";

        int hours = (int) (difMillis / TTUtil.millisInHour);
        if (hours > 1)
            return hours + " hrs";
        else if (hours > 0)
            return hours + " hr";

        int minutes = (int) (difMillis / TTUtil.millisInMinute);
        if (minutes > 1)
            return minutes + " min";
        else if (minutes > 0)
            return minutes + " min";

        int seconds = (int) (difMillis / TTUtil.millisInSecond);
        if (seconds > 1)
            return seconds + " sec";
        else if (seconds > 0)
            return seconds + " sec";

        return null;

    }

    // Same tiers and padding as formatPerceivedMillis, but in seconds. For example, 3,550 s
    // becomes 3,565 s and reads "59 min", while 3,590 s becomes 3,605 s and reads "1 hr". Values
    // below one second return null.
    public static String formatPerceivedSecs(long difSecs) {

        if (difSecs > TTUtil.secsInDay) {
            difSecs += TTUtil.dayRoundUpSecs;
        } else if (difSecs > TTUtil.secsInHour) {
            difSecs += TTUtil.hourRoundUpSecs;
        } else if (difSecs > TTUtil.secsInMinute) {
            difSecs += TTUtil.minutesRoundUpSecs;
        }

        int days = (int) (difSecs / TTUtil.secsInDay);
        if (days > 1)
            return days + " days";
        else if (days > 0)
            return days + " day";

        int hours = (int) (difSecs / TTUtil.secsInHour);
        if (hours > 1)
            return hours + " hrs";
        else if (hours > 0)
            return hours + " hr";

        int minutes = (int) (difSecs / TTUtil.secsInMinute);
        if (minutes > 1)
            return minutes + " min";
        else if (minutes > 0)
            return minutes + " min";

        long seconds = difSecs;
        if (seconds > 1)
            return seconds + " sec";
        else if (seconds > 0)
            return seconds + " sec";

        return null;

    }

    // A missing key, a null object or any JSONException is swallowed. A blank value is also turned
    // into null, so callers see null for both absent and empty.
    public static String getStringFromJson(JSONObject o, String tag) {
        try
        {
            String in = o.getString(tag);
            if (!TTUtil.isEmpty(in))
                return in;

        } catch (Exception e) {}
        return null;
    }

    /** same as String.compareToIgnoreCase but "" or null are equal and less than anything */
    public static int nullSafeCompareToIgnoreCase(String one, String two) {
        // Blank values become "" before comparing, and both sides are trimmed. toLowerCase uses
        // the default locale. For example, null against "a" compares "" with "a" and returns a
        // negative number.
        if (isEmpty(one)) one = "";
        if (isEmpty(two)) two = "";
        return one.trim().toLowerCase().compareTo(two.trim().toLowerCase());
    }

    /** compares two messages by creation date; messages without a date sort last,
     *  and if neither has a date, defaults to nullSafeCompareToIgnoreCase on the conversation display names
     * */

    public static int compareToByLastMessageDate(Message one, Message two) {
        // Dated messages sort in ascending Date order, oldest first. When both dates are missing,
        // each message must have a non-null conversation, since its display name is read for the
        // tie-break.
        if (one.getCreatedOn() != null && two.getCreatedOn() != null) {
            return one.getCreatedOn().compareTo(two.getCreatedOn());
        }
        else if (one.getCreatedOn() == null && two.getCreatedOn() == null) {
            return nullSafeCompareToIgnoreCase(one.getConversation().getDisplayName(), two.getConversation().getDisplayName());
        }
        else if (one.getCreatedOn() == null) {
            return 1;
        }
        else if (two.getCreatedOn() == null) {
            return -1;
        }
        return 0;
    }

    /** same as String.compareTo but "" or null are equal and less than anything */
    public static int nullSafeCompareTo(String one, String two) {
        // Case-sensitive variant of nullSafeCompareToIgnoreCase; it still trims, so " b" and "b"
        // compare as equal.
        if (isEmpty(one)) one = "";
        if (isEmpty(two)) two = "";
        return one.trim().compareTo(two.trim());
    }

    /** same as String.equals but "" or null are equal */
    public static boolean nullSafeEquals(String one, String two) {
        // Trimming makes " a " equal to "a", and whitespace-only strings equal null.
        if (isEmpty(one)) one = "";
        if (isEmpty(two)) two = "";
        return one.trim().equals(two.trim());
    }

    /** returns true for "" and null and all whitespace */
    public static boolean isEmpty(String in) {
        // String.trim strips every character at or below U+0020, so strings of control characters
        // also count as empty.
        return (in==null || in.trim().length()==0);
    }

    /** used for getting a sized bitmap from a file */

    public static Bitmap decodeSampledBitmapFromFile(String filePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels; decodeFile
        // returns null in this mode, so its result is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Actually load sized bitmap
        options.inJustDecodeBounds = false;
        // The second pass decodes at the computed sample size. It returns null when the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** calculates the sample size as the smaller of the height and width ratios to reqHeight, reqWidth */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        // Only downsamples when the source is larger than the request in at least one dimension.
        // Each ratio is rounded, and the smaller wins, so the result stays near or above the
        // requested size on one side. For example, 4000x3000 with a 1000x1000 request gives ratios
        // 4 and 3, so the sample size is 3.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    // Masking yields a byte value of 0 to 255, and adding 0x100 forces three hex digits. Dropping
    // the leading one leaves exactly two lowercase digits per byte: 0x0A becomes "10a", then "0a".
    // The result is 32 characters long, or null if the MD5 provider is missing.
    public static String md5(final byte[] bytes) {

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);

            byte[] messageDigests = messageDigest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigests.length; i++)
                hexString.append(Integer.toString((messageDigests[i] & 0xFF)
                        + 0x100, 16).substring(1));

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Hex-encodes only the first and last bytes of the MD5 digest, giving a 4-character string. It
    // uses the same two-digit padding as md5.
    public static String md5edgebytes(final byte[] bytes) {

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);

            byte[] messageDigests = messageDigest.digest();

            StringBuffer hexString = new StringBuffer();
            hexString.append(Integer.toString((messageDigests[0] & 0xFF) + 0x100, 16).substring(1));
            hexString.append(Integer.toString((messageDigests[messageDigests.length - 1] & 0xFF)
                    + 0x100, 16).substring(1));

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the string representation of a country i.e. US
     * 
     * @return String which is two letters long for the country code
     */
    public static String getCountryCode() {
        // Reads the country of the default locale, which is a code such as "US".
        String countryCode = null;
        try {
            countryCode = Locale.getDefault().getCountry();
        } catch (Exception e) {
        }
        return countryCode;
    }

    @SuppressWarnings("deprecation")
	@Deprecated
    public static String getTimeSent(long timeSentMillis) {
        // Wraps the millisecond timestamp in a Date and delegates to the Date overload.
        return getTimeSent(new Date(timeSentMillis));
    }

    /**
     * Takes a date and returns a string of the time to be displayed in the UI
     * 
     * @param sentDate
     * @return String
     */
    @SuppressWarnings("deprecation")
	public static String getTimeSent(Date sentDate) {
        // Today prints the time, for example "3:05 PM". Otherwise, a date in the same year whose
        // day-of-year is at most 7 below today's prints the weekday name. For example, with today
        // at day 100, day 93 prints its weekday. Anything else prints "M/d/yy", including
        // late-December dates seen in early January, because the years differ. A null date gives
        // "".
        String timeString = "";
        if (sentDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sentDate);

            Calendar now = Calendar.getInstance();

            boolean today = cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                            && cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
            boolean withinPast7Days = cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                                      && cal.get(Calendar.DAY_OF_YEAR) >= now
                                      .get(Calendar.DAY_OF_YEAR) - 7;

            if (today) {
                hoursOnly.setTimeZone(TimeZone.getDefault());
                timeString = hoursOnly.format(sentDate);
            }

            else if (withinPast7Days) {
                dayOnly.setTimeZone(TimeZone.getDefault());
                timeString = dayOnly.format(sentDate);
            }

            else {
                fullDate.setTimeZone(TimeZone.getDefault());
                timeString = fullDate.format(sentDate);
            }

        }
        return timeString;
    }
    
    /**
     * Null safe comparison of two messages; true only if both are the same instance or both are null.
     * @param m1
     * @param m2
     * @return
     */

    public static boolean nullSafeEquals (Message m1, Message m2)
    {
        // Reference identity only; Message.equals is never consulted, so two distinct objects with
        // equal content compare as unequal.
        if (m1 == m2 || (m1==null && m2==null)) return true;
        if (m1 != null && m2 == null) return false;
        if (m1 == null && m2 != null) return false;
        return false;
    }

    // Raw Collection type, so any collection works; null and size zero both count as empty.
    public static boolean isEmpty(Collection c) {
        return c == null || c.size()==0;
    }

    /**
     * Returns a stringification of the tiger text XML that comes in on the service
     */

    public static String prettyPrint(XmlNode xml)
    {
        // Starts the recursion at depth 0, so the root element gets no leading line break.
        StringBuffer b = new StringBuffer();
        prettyPrint(xml, b, 0);
        return b.toString();
    }
    /**
     * Utility function that is used internally from the pretty print function.
     */

    private static void prettyPrint( XmlNode xml, StringBuffer b, int indent)
    {
        // Each nested element starts on a new line, indented two spaces per depth level. All text
        // children are written right after the start tag, and only then the child elements. Text
        // that falls between child elements therefore comes out grouped together. The closing tag
        // follows the last child with no line break.
        if (indent != 0)
        {
            b.append(CRLF);
            for( int ii=0; ii<indent; ii++)
                b.append("  ");
        }

        b.append("<"+xml.getLocalName());

        // A namespace URI is printed as xmlns on every element that has one, even when the parent
        // declares the same URI.
        if (xml.getNamespaceUri() != null)
            b.append(" xmlns='"+xml.getNamespaceUri()+"'");
        if (xml.getAttributeCount() == 0)
            b.append(">");
        else
        {
            for( int ii=0; ii<xml.getAttributeCount(); ii++)
            {
                b.append(" "+xml.getAttributeLocalName(ii)+"='"+xml.getAttributeValue(ii)+"'");
            }
            b.append(">");
        }

        for( int ii=0; ii<xml.getChildrenCount(); ii++)
        {
            if (xml.getChildAt(ii) instanceof String)
                b.append(xml.getChildAt(ii));
        }

        for( int ii=0; ii<xml.getChildrenCount(); ii++)
            if (xml.getChildAt(ii) instanceof XmlNode)
            {
                prettyPrint( (XmlNode)(xml.getChildAt(ii)), b, indent+1);
            }

        b.append("</"+xml.getLocalName()+">");
    }

    /**
     * Build a CRC to apply an organization color (0xRRGGBB) which may color the name or 
     * the edge of the profile image
     */
    private static int[] orgColors = new int[]
            {
                android.graphics.Color.parseColor("#1ABC9C"), android.graphics.Color.parseColor("#16A085"),
                android.graphics.Color.parseColor("#2ECC71"), android.graphics.Color.parseColor("#27AE60"),
                android.graphics.Color.parseColor("#3498DB"), android.graphics.Color.parseColor("#2980B9"),
                android.graphics.Color.parseColor("#9B59B6"), android.graphics.Color.parseColor("#8E44AD"),
                android.graphics.Color.parseColor("#34495E"), android.graphics.Color.parseColor("#2C3E50"),
                android.graphics.Color.parseColor("#F1C40F"), android.graphics.Color.parseColor("#F39C12"),
                android.graphics.Color.parseColor("#E67E22"), android.graphics.Color.parseColor("#D35400"),
                android.graphics.Color.parseColor("#E74C3C"), android.graphics.Color.parseColor("#C0392B"),
                android.graphics.Color.parseColor("#ECF0F1"), android.graphics.Color.parseColor("#BDC3C7"),
                android.graphics.Color.parseColor("#95A5A6"), android.graphics.Color.parseColor("#7F8C8D")
            };

    // Cache from organization id to colour. It grows by one entry per distinct id, and a null id
    // is stored under HashMap's null key.
    private static Map<String,Integer> colorByOrg = new HashMap<String,Integer>();

    /** generate unique org color */
    private static int buildOrgColor(String orgid) {
        int theRet = 0;
        // A null id and the single listed id skip hashing and get 0, which as an ARGB colour is
        // fully transparent.
        if (orgid != null && !"UpM28mnfW65vJkbqEATtKvxm".equals(orgid)) {
            
            CRC32 crc = new CRC32();
            // getBytes uses the platform default charset. CRC32 returns a non-negative long below
            // 2^32, so the remainder lies in 0 to 19 and indexes the 20 palette entries. The same
            // id always maps to the same colour, and different ids can share one.
            crc.update(orgid.getBytes());
            
            int zeroTo19 = (int)(crc.getValue() % 20);
            theRet = orgColors[zeroTo19];
        }

        return theRet;
    }

    /** returns cache color after calling buildOrgColor if cache color is not set */
    public static int getOrgColor(String orgid) {
        // Computes on first request and then serves from colorByOrg; the 0 result for excluded ids
        // is cached too.
        Integer returnedColor = colorByOrg.get(orgid);
        if (returnedColor == null) {
            returnedColor = buildOrgColor(orgid);
            colorByOrg.put(orgid, returnedColor);
        }
        return returnedColor;

    }



    /** example: 123@456 or 123@everyone@456 **/
    public static boolean isSuperToken(String in)
    {
        // Splits on "@". "123@456" has two parts and is true; "123@everyone@456" has three and is
        // true. "123@everyone" contains "everyone", so it needs three parts and is false. split
        // drops trailing empty strings, so "123@" is one part and false. The "everyone" check
        // matches anywhere in the text.
        boolean theRet = false;
        if (in != null)
        {
            String [] parts = in.split("@");
            if (in.contains("everyone")) {
                if (parts.length > 2)
                    theRet = true;
            } else {
                if (parts.length > 1)
                    theRet = true;
            }
        }
        return theRet;
    }
    
    /**
     * Extracts organization ID from a supertoken
     * @param String superToken
     * @return String - org ID or null if unable to extract
     */

    public static String getOrgIdFromSuperToken(String superToken)
    {
        // Returns the text before the first "@": "123@456" and "123@everyone@456" both give "123".
        // Blank input, or input with no usable second part, gives null.
        if (!isEmpty(superToken))
        {
            String [] parts = superToken.split("@");
            if (parts.length > 1)
                return parts[0];
        }
        return null;
    }
    /**
     * Extracts token from super token
     * @param String supertoken
     * @return String
     */
    public static String getTokenFromSuperToken(String superToken)
    {
        // For "123@456" returns "456". When the second part is exactly "everyone", as in
        // "123@everyone@456", it returns "everyone@123". Blank input, or input with no second
        // part, returns null.
        if (!isEmpty(superToken))
        {
            String [] parts = superToken.split("@");
            if (parts.length > 1)
            {
                if (parts[1].equals("everyone"))
                    return "everyone@"+parts[0];
                else
                    return parts[1];
            }
        }
        return null;
    }

    public static boolean isTruthy(String in)
    {
        // Exact, case-sensitive match on "1" or "true"; "True", "yes" and null are false.
        return "1".equals(in) || "true".equals(in);
    }

    // Null, non-numeric text, surrounding whitespace and values beyond the int range all fall back
    // to 0, so a genuine "0" cannot be told apart from a failure.
    public static int parseToIntegerOrReturnZero(String in)
    {
        int theRet = 0;
        try{theRet=Integer.parseInt(in);} catch (Exception e){}
        return theRet;
    }
    /** takes an email address to get back everything after the @ */

    public static String extractDomainFromEmailAddress(String in)
    {
        try
        {
            in = in.split("@")[1];
        } catch (Exception e) {}
        return in;
    }

    // The comparison ignores case. Because extraction returns text without an "@" as-is, "foo" and
    // "FOO" also count as a match.
    public static boolean emailDomainsMatch(String one, String two)
    {
        boolean theRet = false;
        if (!isEmpty(one) && !isEmpty(two))
        {
            one = extractDomainFromEmailAddress(one);
            two = extractDomainFromEmailAddress(two);
            if (!isEmpty(one) && !isEmpty(two))
                theRet = one.equalsIgnoreCase(two);
        }
        return theRet;
    }

    /**
     * Creates a string containing some helpful diagnostic info to send in bug reports
     * @param context
     * @return
     */
    public static StringBuilder getSupportEmailDetailsString(Context context) {
        // Sections are separated by a blank line. The account token is included in full, but for
        // the REST key only the fact that it exists is written. If the package lookup fails, the
        // version reads "unknown".
        StringBuilder str = new StringBuilder();

        str.append("Phone model: " + android.os.Build.MANUFACTURER + " "
                   + android.os.Build.MODEL + CRLF + CRLF);
        str.append("Device OS: Android " + android.os.Build.VERSION.RELEASE + CRLF + CRLF);

        String ttBuild = "unknown";
        try {
            ttBuild = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
        } catch (Exception e) {}
        str.append("SolmeRo version: " + ttBuild + CRLF + CRLF);

        String myToken = SharedPrefsManager.i().getMyAccountToken(context);
        str.append("User token: " + myToken + CRLF + CRLF);

        List<String> ipAddresses = TTUtil.getIPAddresses();
        // One address prints on a single line, several print as an indented list, and none omits
        // the section.
        if (ipAddresses.size() == 1) {
            str.append("IP address: " + ipAddresses.get(0) + CRLF + CRLF);
        } else if (ipAddresses.size() > 1) {
            str.append("IP addresses:" + CRLF);
            for (String ipAddress : ipAddresses) {
                str.append("  "+ipAddress + CRLF);
            }
            str.append(CRLF);
        }

        ConnectivityManager conMan = (ConnectivityManager) context
                                     .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null NetworkInfo, returned for a network type the device does not support, simply
        // omits that line. Connected is checked before Available.
        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            if (wifiInfo.isConnected()) {
                str.append("WiFi: Connected" + CRLF + CRLF);
            } else if (wifiInfo.isAvailable()) {
                str.append("WiFi: Available" + CRLF + CRLF);
            } else {
                str.append("WiFi: Unavailable" + CRLF + CRLF);
            }
        }

        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null) {
            if (mobileInfo.isConnected()) {
                str.append("Mobile data: Connected" + CRLF + CRLF);
            } else if (mobileInfo.isAvailable()) {
                str.append("Mobile data: Available" + CRLF + CRLF);
            } else {
                str.append("Mobile data: Unavailable" + CRLF + CRLF);
            }
        }

        boolean paidOrgUser = false;

        List<Organization> orgsToDisplay = new ArrayList<Organization>();
        // Consumer organizations are left out of the name list but still count toward the paid
        // flag. getAccountOrganizations must return a non-null collection.
        for (Organization o : UserSettingsManager.getAccountOrganizations()) {

            if (!o.isConsumerOrg()) {
                orgsToDisplay.add(o);
            }
            if (o.isPaid())
                paidOrgUser = true;
        }
        if (orgsToDisplay.size() == 1) {
            str.append("Org name: " + orgsToDisplay.get(0).getName() + CRLF + CRLF);
        } else if (orgsToDisplay.size() > 1) {
            str.append("Org names:" + CRLF);
            for (Organization o : orgsToDisplay) {
                str.append("  "+o.getName() + CRLF);
            }
            str.append(CRLF);
        }

        if (paidOrgUser)
            str.append("Paid org user: Yes" + CRLF + CRLF);
        else
            str.append("Paid org user: No" + CRLF + CRLF);

        String apiKey = SharedPrefsManager.i().getRestKey(context);
        // Only whether the key is present is reported, never its value.
        if (apiKey != null) {
            str.append("API Key: set" + CRLF + CRLF);
        }
        str.append(CRLF);

        return str;
    }

    /**
     * Returns the IPv4 addresses of all non-loopback interfaces,
     * or the IPv6 addresses if there are no IPv4 ones
     * @return  list of addresses, possibly empty
     */

    public static List<String> getIPAddresses () {
        // Collects non-loopback addresses and returns the IPv4 list if it is non-empty, otherwise
        // the IPv6 list. Any exception stops the scan and keeps what was gathered so far.
        // Upper-casing affects only IPv6 hex digits.
        List<String> ipAddressesV4 = new ArrayList<String>();
        List<String> ipAddressesV6 = new ArrayList<String>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr); 
                        if (isIPv4) {
                            ipAddressesV4.add(sAddr);
                        } else {
                            // A zone suffix such as "%wlan0" is cut off, so "fe80::1%wlan0" is
                            // stored as "FE80::1".
                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                            if (delim >= 0) {
                                sAddr = sAddr.substring(0, delim);
                            }
                            ipAddressesV6.add(sAddr);
                        }
                    }
                }
            }
        } catch (Exception ex) { } // for now eat exceptions
        if (ipAddressesV4.size() > 0) {
            return ipAddressesV4;
        }
        return ipAddressesV6;
    }

    /**
     * Returns list of account emails and list of phone numbers
     * @param Context context
     * @param List<String> emails list to be populated with user emails. Pass null to skip.
     * @param List<String> normalised_numbers list to be populated with international phone numbers. Pass null to skip.
     * @param List<String> numbers list to be populated with phone numbers. Pass null to skip.
     */

    public static void getAllAccounts(Context context, List<String> emails, List<String> normalised_numbers, List<String> numbers) {
        // Each non-null list is filled independently. Account names that look like email addresses
        // are added only if not already present. The phone lists each get one entry per call, even
        // when getLine1Number returns null. In that case the normalised list receives the null
        // from a failed parse.
        if (emails != null) {
            AccountManager manager = AccountManager.get(context);
            Account[] accounts = manager.getAccounts();
            for (Account a : accounts) {
                if (TTUtil.isEmailAddress(a.name)) {
                    if (!emails.contains(a.name)) {
                        emails.add(a.name);
                    }
                }
            }
        }

        if (normalised_numbers != null) {
            TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tMgr.getLine1Number();

            String normalisedNumber = TTUtil.getInternationalPhoneNumber(number);
            normalised_numbers.add(normalisedNumber);
        }

        if (numbers != null) {
            TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tMgr.getLine1Number();

            numbers.add(number);
        }

    }

    /**
     * Returns the android accounts of the given type associated with this 
     * phone / tablet
     */

    public static Account[] getAccountsByType(Context context, String type) {
        // A null type returns null rather than an empty array, so callers must check before
        // iterating.
        Account[] accounts = null;
        if (type != null) {
            AccountManager manager = AccountManager.get(context);
            accounts = manager.getAccountsByType(type);
        }
        return accounts;
    }

    // True only when the line number reported by TelephonyManager is non-null and non-empty.
    public static boolean hasLocalNumber(Context context) {
        TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tMgr.getLine1Number();
        return number != null && number.length() > 0;
    }

    public static String getLocalNumber(Context context) {
        TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tMgr.getLine1Number();

        // Prefixes "+" when missing: "15551234567" becomes "+15551234567". Null or empty becomes
        // null.
        return number != null && number.length() > 0 ? (number.startsWith("+") ? number : "+" + number) : null;
    }

    // Returns the TelephonyManager value untouched, which may be null or empty.
    public static String getRawLocalNumber(Context context) {
        TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tMgr.getLine1Number();

        return number;
    }

    public static String getUserFirstName(Context context){

        String user_name = "";

        // The profile cursor must be non-null. On an empty cursor moveToFirst leaves no current
        // row, and getString then throws CursorIndexOutOfBoundsException, which the handler below
        // turns into "".
        Cursor c = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, null, null, null, null);
        c.moveToFirst();

        try {
            user_name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            if (user_name != null && !user_name.equals("")){
                try{
                    // The first space-separated token is taken as the first name: "Ann Marie Lee"
                    // gives "Ann".
                    String[] name = user_name.split(" ");
                    if (name!=null && name.length > 0){
                        user_name = name[0];
                    }else user_name = "";
                }catch(Exception e){
                    e.printStackTrace();
                    user_name = "";
                }
            }else user_name = "";
        } catch (CursorIndexOutOfBoundsException e){
            user_name = "";
        }

        c.close();
        return user_name;

    }

    public static String getUserLastName(Context context){

        String user_name = "";

        // Same profile query as getUserFirstName, with the same behaviour for an empty cursor.
        Cursor c = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, null, null, null, null);
        c.moveToFirst();

        try {
            user_name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            if (user_name != null && !user_name.equals("")){
                try{
                    String[] name = user_name.split(" ");
                    // Needs at least two tokens, so a single-word name yields "". "Ann Marie Lee"
                    // gives "Lee", and a trailing space is harmless because split drops the empty
                    // last piece.
                    if (name!=null && name.length > 1){
                        user_name = name[name.length - 1];
                    }else user_name = "";
                }catch(Exception e){
                    e.printStackTrace();
                    user_name = "";
                }
            }else user_name = "";
        } catch (CursorIndexOutOfBoundsException e){
            user_name = "";
        }

        c.close();
        return user_name;

    }



    // On KitKat and newer the content is read through a file descriptor, which is closed last,
    // after the stream built on it. On older versions the resolver stream itself is used. An
    // unopenable URI throws FileNotFoundException to the caller. A copy error is only logged, and
    // part of the destination may already be written.
    public static void getFileFromUri(Context context, Uri u, File destination) throws FileNotFoundException {
        FileInputStream in = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(u, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            in = new FileInputStream(fileDescriptor);
        }
        else {
            in = (FileInputStream)context.getContentResolver().openInputStream(u);
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destination);

            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, and 0 only for an empty buffer, so testing for a
            // positive count ends the loop at end of data.
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            TTLog.v("Failed to copy files");
        } finally {
            try { if (out != null) out.close(); } catch (IOException e) {}
            try { if (in != null) in.close(); } catch (IOException e) {}
            try { if (parcelFileDescriptor != null) parcelFileDescriptor.close(); } catch (IOException e) {}
        }
    }

    // Loads the bundled domain list from the raw resource on every call, one domain per line, with
    // no trimming. The host after "@" must equal a line, ignoring case, so subdomains of a listed
    // domain do not match. Input that fails isEmailAddress, or a resource that cannot be read,
    // gives false.
    public static boolean isBlacklistedEmail(String email, Context context) {

        boolean isBlacklisted = false;

        if (isEmailAddress(email)) {
            // Everything after the first "@" counts as the host; isEmailAddress guarantees exactly
            // one "@".
            String host = email.substring(email.indexOf("@")+1, email.length());
            BufferedReader reader;
            ArrayList<String> blacklist_hosts = new ArrayList<String>();
            InputStream in_s = null;
            try {
                in_s = context.getResources().openRawResource(R.raw.blacklist_email_domains);
                reader = new BufferedReader(new InputStreamReader(in_s));
                String line = reader.readLine();
                while (line != null) {
                    blacklist_hosts.add(line);
                    line = reader.readLine();
                }
            } catch (Exception e) {
                return isBlacklisted;
            } finally {
                if (in_s != null) try { in_s.close(); } catch (IOException e) {}
            }

            for (String item : blacklist_hosts) {
                if (host.compareToIgnoreCase(item) == 0) {
                    isBlacklisted = true;
                    break;
                }
            }
        }
        return isBlacklisted;
    }

    // Gson serializes the list as a JSON array, for example ["a","b"]. toString on the returned
    // String does not change it.
    public static String parseArrayListToJSON(ArrayList<String> values) {
        Gson gson = new Gson();
        return gson.toJson(values).toString();
    }

	// Returns "Wifi" for a connected Wi-Fi network. For any other connected network it returns
	// that network's subtype name, such as "LTE". When no active network is connected, it returns
	// null.
	@SuppressWarnings("deprecation")
	public static String getConnectionState(Context context) {
      String result = null;

      ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()){
    	  if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI)
        	  result = "Wifi";
    	  else
    		  result = cm.getActiveNetworkInfo().getSubtypeName();
      } 

      return result;
    }

    public static float getDeviceBatteryLevel(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver does not register anything; it only returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // The result is a fraction from 0 to 1, not a percentage: a level of 45 on a scale of 100
        // gives 0.45. If both extras are missing, the -1 defaults divide to 1.0.
        float batteryPct = level / (float)scale;
        return batteryPct;
    }

    // Builds a user-agent string of the form "TTDroid <versionName>; TTKit 1.0". A failed package
    // lookup, or a blank version name, falls back to "1.0".
    public static String getRestUA(Context context) {
        StringBuilder str = new StringBuilder();

        String ttBuild = "1.0";
        try {
            ttBuild = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
        } catch (Exception e) {}
        if (TTUtil.isEmpty(ttBuild))
            ttBuild = "1.0";

        str.append("TTDroid " + ttBuild + "; TTKit 1.0");

        return str.toString();
    }
}
