/*
 * Holds app-wide constant values: numeric request codes, Intent extra names, string keys, dialog
 * and invite text, colors and sizes. It also has static MIME-type predicates and a lookup that
 * maps a MIME type to a drawable resource id for a file icon. Each predicate returns false on null
 * and matches only by exact, case-sensitive string equality against a fixed list.
 * getMimeThumbnailResourceId runs those predicates in a fixed chain and falls back to a default
 * icon. Every member is static, and several public fields are not final, so any code can reassign
 * them at run time.
 */
package com.sylelio.library.activityutils;

import com.sylelio.R;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * The value is a single line feed with no carriage return, so text joined with it uses bare
     * "\n" line endings.
     */
    public static final String CRLF = "\n";
    /**
     * Both flags start false and are not final, so any code may switch them at run time and every
     * later reader sees the new value.
     */
    public static boolean DEBUG_MODE = false;
    public static boolean S1_DEBUG_MODE = false;
    public static final String FLURRY_API_KEY_SOLMERO_PRO = "YOUR_FLURRY_API_KEY_PRO";
    public static final String FLURRY_API_KEY_SOLMERO = "YOUR_FLURRY_API_KEY";
    /**
     * The values 3, 4 and 5 are shared with TAKE_PICTURE_REQUEST, PHOTO_LIBRARY_REQUEST and
     * CROP_REQUEST below, and 5 is also ACTIVITY_RESULT_LEAVE_GROUP.
     */
    public static final int ACTIVITY_RESULT_ATTACH_CAMERA = 4;
    public static final int ACTIVITY_RESULT_ATTACH = 3;
    public static final int ACTIVITY_RESULT_PICK_RECIPIENT = 2;
    public static final int ACTIVITY_RESULT_SEND_WITH_SETTINGS = 1;
    public static final int ACTIVITY_RESULT_LEAVE_GROUP = 5;
    public static final int ACTIVITY_RESULT_SEND_AUDIO = 45;
    /**
     * 30 minutes × 60 seconds × 1000 milliseconds = 1800000.
     */
    public static final long thirtyMinutesInMili = 1800000;
    public static final int CROP_REQUEST = 5;
    public static final String KEY_GAB_TOKEN = "gabtoken";
    public static final String KEY_GAB_DATE = "gabdate";
    public static final String KEY_GAB_APP_NAME = "gabappname";
    public static final int TAKE_PICTURE_REQUEST = 3;
    public static final int PHOTO_LIBRARY_REQUEST = 4;
    public static final String ACTIVITY_NAME_SELECT_RECIPIENTS = "SelectRecipientsActivity";
    public static final String ACTIVITY_NAME_INBOX = "InboxActivity";
    /**
     * An Intent extra put under one of these names can only be read back with the identical
     * string, so the sending and the receiving side must use the same constant.
     */
    public static final String INTENT_EXTRA_FROM_ERROR_NOTIFICATION = "com.solmero.FromErrorNotification";
    public static final String INTENT_EXTRA_FROM_NOTIFICATION_ORG = "com.solmero.FromNotificationORG";
    public static final String INTENT_EXTRA_FROM_NOTIFICATION_CTYPE = "com.solmero.FromNotificationCTYPE";
    public static final String INTENT_EXTRA_FROM_NOTIFICATION_CONVERSATION = "com.solmero.FromNotificationCONVERSATION";
    public static final String INTENT_EXTRA_FROM_NOTIFICATION = "com.solmero.FromNotification";
    public static final String INTENT_EXTRA_FROM_ACTIVITY = "com.solmero.FromActivity";
    public static final String INTENT_EXTRA_THREAD_ID = "com.solmero.threadId";
    public static final String INTENT_EXTRA_REQUEST_CODE = "com.solmero.RequestCode";
    public static final String INTENT_EXTRA_PASSWORD = "com.solmero.Password";
    public static final String INTENT_EXTRA_USERNAME = "com.solmero.username";
    public static final String INTENT_EXTRA_TTL = "com.solmero.TTL";
    public static final String INTENT_EXTRA_DISPLAYNAME = "com.solmero.displayname";
    public static final String INTENT_EXTRA_SMSTO_NUMBER = "com.solmero.SmsNumber";
    public static final String INTENT_EXTRA_RECIPIENT = "com.solmero.model.Recipient";
    public static final String INTENT_EXTRA_PHONENUM = "com.solmero.PhoneNumber";
    public static final String INTENT_EXTRA_LASTNAME = "com.solmero.LastName";
    public static final String INTENT_EXTRA_FIRSTNAME = "com.solmero.FirstName";
    public static final String INTENT_EXTRA_FRIEND_KEY = "com.solmero.FriendKey";
    public static final String INTENT_EXTRA_EMAIL = "com.solmero.EMail";
    public static final String INTENT_EXTRA_FRIEND = "com.solmero.model.Friend";
    public static final String INTENT_EXTRA_DOR = "com.solmero.DOR";
    public static final String INTENT_EXTRA_PICTURE_DATA = "com.solmero.PictureData";

    public static final String LOGOUT_CONFIRMATION_DIALOG_TITLE = "Sure you want to Log Out?";
    public static final String LOGOUT_CONFIRMATION_DIALOG_MESSAGE = "When you are logged out you will no receive any SolmeRo messages.";
    public static final String LOGOUT_CONFIRMATION_DIALOG_BUTTON_POSITIVE = "Yes, Log Out";
    public static final String LOGOUT_CONFIRMATION_DIALOG_BUTTON_NEGATIVE = "No, Stay Logged In";

    /**
     * Plain string keys: changing a value makes anything stored or passed under the old string
     * unreachable through the new one.
     */
    public static final String KEY_DISPLAYNAME = "displaynamekey";
    public static final String KEY_EMAIL = "emailkey";
    public static final String KEY_PHONE = "phonekey";
    public static final String KEY_PUSH = "pushkey";
    public static final String KEY_NOTIFICATION = "notificationkey";
    public static final String KEY_VIBRATE = "vibratekey";
    public static final String KEY_RINGTONE = "ringtonekey";
    public static final String KEY_DELETE_HISTORY = "deletehistorykey";
    public static final String KEY_PASSWORD_LENGTH = "passwordlengthkey";
    public static final String KEY_PASSWORD = "passwordkey";
    public static final String KEY_AUTHTOKEN = "authtoken";
    public static final String KEY_OAUTHTOKEN = "oauthtoken";
    public static final String KEY_RESTRICTED_MESSAGING = "restrictedmessagingkey";
    public static final String KEY_SETTINGS_RESTRICTED = "settingsrestrictedkey";
    public static final String KEY_ASKED_ABOUT_FIND_FRIENDS = "askedaboutfindfriends";

    public static final int AUTOCOMPLETE_SEARCH_VERSIONN = 4;

    public static final String KEY_CURRENT_STATUS = "currentstatuskey";
    public static final String KEY_AVATAR = "avatarkey";
    public static final String KEY_DELETE_ON_READ = "deleteonreadkey";

    public static final String KEY_TEXT_LIFESPAN = "textlifespankey";
    public static final String KEY_HAS_EVER_LOGGED_IN = "haseverloggedin";
    public static final String KEY_NEED_TO_CALL_SUGGEST_FRIENDS = "needtocallsuggestfriends";
    public static final String KEY_WARNED_ABOUT_PICTURE = "warnedaboutpicture";
    public static final String KEY_FIND_FRIENDS = "findFriendsKey";

    public static final String KEY_LAST_REQUESTED_GCM_REGISTRATION_DATE = "lastrequestedGCMXMPPregistrationdate";

    public static final String KEY_USERNAME = "usernamekey";
    public static final String KEY_GCM_ID_RECEIVED_FROM_GOOGLE = "gcmKeyFromGoogle";
    public static final String KEY_GCM_ID_NEED_TO_SEND_TO_TT = "gcmNeedToSendToTT";
    public static final String KEY_GCM_ID_RECEIVED_USING_BUILD = "gcmReceivedUsingBuild";

    /**
     * "UTF-8" is a standard charset name, accepted wherever java.io or String methods take a
     * charset name.
     */
    public static final String UTF8 = "UTF-8";

    public static final String DIR_ATTACHMENTS = "attach";

    public static final String SERVER_STATUS_DELIVERED = "Delivered";
    public static final String SERVER_STATUS_READ = "Read";

    /**
     * -16777216 is 0xFF000000, opaque black as an Android ARGB int; -7829368 below is 0xFF888888,
     * an opaque mid gray.
     */
    public static final int COLOR_TEXT_BACKGROUND_BLACK = -16777216;
    public static final int COLOR_TEXT_BACKGROUND_UNREAD = -7829368;
    /**
     * Not final, unlike most fields here, so it can be reassigned at run time; the same holds for
     * the other non-final public strings and ints further down.
     */
    public static String TTKit = "TTKit 1.0";

    public static final int AVATAR_X = 100;
    public static final int AVATAR_Y = 100;

    public static final String PICTURE_WARNING_TITLE = "Be Smart";
    public static final String PICTURE_WARNING_MESSAGE = "BE CAREFUL. Your TigerTexts will expire, but anyone can take a screen shot of a phone. Only send to people you know & trust!";

    public static final String INVITE_MESSAGE_SUBJECT = "I'm using SolmeRo for texting";
    public static final String INVITE_MESSAGE_TEXT = "I'm using SolmeRo for texting so I can send self-deleting messages! I need you to get the app too so we can text each other. Free at www.messaging-app.example/m";

    public static String TT_ANDROID_UA = "tt-web-consumer";

    public static String TTMSG_401_FORCE_LOGOUT = "Upgrade authentication error: Please login again";

    private static Map<String, Integer> mimeThumbnailMapFull = new HashMap<String, Integer>();
    private static Map<String, Integer> mimeThumbnailMapShort = new HashMap<String, Integer>();
    /**
     * This is the same drawable the image branch returns, so null, unmatched and image types all
     * end up with the image icon.
     */
    private static int DEFAULT_MIME_RESOURCE = R.drawable.file_icon_image;

    public static final String[] STAR = {"*"};

    /**
     * True only for exactly "application/pdf", which gives the same result as isPdf for every
     * input.
     */
    public static boolean isTTPDFZip(final String mimeType){
        return (null != mimeType) ? "application/pdf".equals(mimeType) : false;
    }

    /**
     * Accepts the two Word, two Excel and two PowerPoint types listed here. That set is narrower
     * than isWord, isExcel and isPowerpoint together: for example "application/x-msexcel" passes
     * isExcel but returns false here.
     */
    public static boolean isTTDocZip(final String mimeType){

        return (null != mimeType) ? (
                "application/msword".equals(mimeType) ||
                        "application/vnd.ms-excel".equals(mimeType) ||
                        "application/vnd.ms-powerpoint".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)
        ) : false;
    }

    /**
     * Matching is exact and case-sensitive, so "IMAGE/PNG", "image/png; charset=x" and
     * "image/webp" all return false; both the "jpeg" and the "jpg" spelling are accepted.
     */
    public static boolean isImage(final String mimeType){
        return (null != mimeType) ? (
                "image/jpeg".equals(mimeType) ||
                        "image/jpg".equals(mimeType) ||
                        "image/gif".equals(mimeType) ||
                        "image/png".equals(mimeType) ||
                        "image/tiff".equals(mimeType)) : false;
    }
    /**
     * Only "video/mp4" counts; any other video type, such as "video/3gpp", returns false and falls
     * to the default icon in getMimeThumbnailResourceId.
     */
    public static boolean isVideo(final String mimeType){
        return (null != mimeType) ? (
                "video/mp4".equals(mimeType)
                ) : false;
    }
    /**
     * "audio/m4a", "audio/mp4" and "audio/mpeg" are the only accepted types; anything else returns
     * false.
     */
    public static boolean isAudio(final String mimeType){
        return (null != mimeType) ? (
                "audio/m4a".equals(mimeType) ||
                        "audio/mp4".equals(mimeType) ||
                        "audio/mpeg".equals(mimeType)
        ) : false;
    }
    public static boolean isPdf(final String mimeType){
        return (null != mimeType) ? (
                "application/pdf".equals(mimeType)
        ) : false;
    }
    public static boolean isWord(final String mimeType){
        return (null != mimeType) ? (
                "application/msword".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)
        ) : false;
    }
    /**
     * Besides the legacy and OOXML sheet types this also takes the spreadsheet template type and
     * three older Excel aliases, none of which isTTDocZip accepts.
     */
    public static boolean isExcel(final String mimeType){
        return (null != mimeType) ? (
                "application/excel".equals(mimeType) ||
                        "application/vnd.ms-excel".equals(mimeType) ||
                        "application/x-excel".equals(mimeType) ||
                        "application/x-msexcel".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.template".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)
        ) : false;
    }
    /**
     * Accepts the legacy and OOXML presentation types plus three older aliases; only two of these
     * five pass isTTDocZip.
     */
    public static boolean isPowerpoint(final String mimeType){
        return (null != mimeType) ? (
                "application/mspowerpoint".equals(mimeType) ||
                        "application/vnd.ms-powerpoint".equals(mimeType) ||
                        "application/powerpoint".equals(mimeType) ||
                        "application/x-mspowerpoint".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)
        ) : false;
    }

    /**
     * The type sets tested in the chain do not overlap, so the order of the checks never changes
     * the result. Example: "application/vnd.ms-excel" fails isImage, isAudio, isVideo, isPdf and
     * isWord, then matches isExcel and yields file_icon_xls. For "text/plain" no branch matches
     * and the default is returned.
     */
    public static int  getMimeThumbnailResourceId(final String mimeType){

        // Starting from the default means a null or unmatched type skips every branch and still
        // returns a valid resource id.
        int thumbnailResourceId = DEFAULT_MIME_RESOURCE;

        if (isImage(mimeType))
            thumbnailResourceId = R.drawable.file_icon_image;
        else if (isAudio(mimeType))
            thumbnailResourceId = R.drawable.file_icon_audio;
        else if (isVideo(mimeType))
            thumbnailResourceId = R.drawable.file_icon_video;
        else if (isPdf(mimeType))
            thumbnailResourceId = R.drawable.file_icon_pdf;
        else if (isWord(mimeType))
            thumbnailResourceId = R.drawable.file_icon_doc;
        else if (isExcel(mimeType))
            thumbnailResourceId = R.drawable.file_icon_xls;
        else if (isPowerpoint(mimeType))
            thumbnailResourceId = R.drawable.file_icon_ppt;

        return thumbnailResourceId;
    }

    public static String TIGERPAGE_CSKEY = "YOUR_TIGERPAGE_CSKEY";

    public static String FACEBOOK_APPLICATION_ID = "YOUR_FACEBOOK_APPLICATION_ID";

    /**
     * A file named .nomedia in a directory makes the Android media scanner skip that directory;
     * the leading slash lets the value be appended directly to a directory path.
     */
    public static String TT_NO_MEDIA_FILE = "/.nomedia";

    public static int TT_ROSTER_FETCH_UI_UPDATE_FACTOR = 32;

    public static String TT_CONSUMER_ORG_ID = "UpM28mnfW65vJkbqEATtKvxm"; //This is the superkey without the @


}
