/*
 * Builds and posts the app's status-bar notifications for new messages and for failed sends, plays
 * the in-app alert sound and vibration, and rebroadcasts each posted alert as an intent for other
 * apps. There are two new-message paths. The static notifyUserOfNewMessageFromGCM is used for
 * pushes, and updateNotifications is used inside the running service. They share the static
 * previousNotifications lines and the previousNumNotifications count: createNotificationInbox
 * refills both, the push path prepends to them and reads them for its badge number, and
 * clearAllNotifications empties them. Each path that posts notifications first checks the Do Not
 * Disturb preference. Sound selection falls back to the first system notification sound when the
 * user's choice is missing or not installed.
 */
package com.sylelio.refactor;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newservice.servicelets.SolmeRoServiceLet;
import com.sylelio.newui.ImageLoaderFactory;
import com.sylelio.newui.NewInboxActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({ "static-access", "deprecation" })
public class UserNotificationManager extends SolmeRoServiceLet {
    // Each kind of notification reuses one fixed ID (4250, 4251, 4252), so posting again replaces
    // the earlier one instead of stacking, and cancel removes it by the same ID.
    public static int NOTIFICATION_ID = 4250;
    public static int GCM_NOTIFICATION_ID = 4250+1;
    public static int FAILED_TO_SEND_NOTIFICATION_ID = 4250+2;

    // Android vibration patterns alternate off and on durations in milliseconds, starting with a
    // delay: 0 wait, 300 on, 300 off, 300 on, 300 off, which gives two short buzzes.
    private static long[] VIBRATE_PATTERN = {
            0, 300, 300, 300, 300
    };

    // Serves as the content title, the inbox summary text and the broadcast sender name.
    private static String NOTIFICATION_TITLE = "SolmeRo";
    private static String FAILED_TO_SEND_WARNING_TEXT = "Poor network connection. Tap to retry.";

    public UserNotificationManager(SolmeRoService solmeRoService) {
        super(solmeRoService);
    }

    // Nothing to release, because this servicelet holds no resources that outlive its calls.
    @Override
    public void shutdown() {
    }

    // Created lazily by getNotificationManager and used only by instance methods. The static
    // methods call NotificationManagerCompat.from on each use instead.
    private NotificationManagerCompat notificationManager = null;

    private static Uri getUserSelectedRingtone(Context c) {
        Uri soundToRet = UserSettingsManager.getUserWantsRingtoneUri(c);
        if (soundToRet != null && soundToRet.toString().equals("content://silence")) {
            soundToRet = null;
        } else if (soundToRet == null || !doWeHaveThisNotificationAsset(c, soundToRet)){
            soundToRet = getFirstDefaultNotification(c);
        }
        return soundToRet;
    }

    // Walks the notification-sound cursor and returns the first row whose id and URI columns are
    // both non-null, or null when no row qualifies. The cursor is closed after the loop in either
    // case.
    private static Uri getFirstDefaultNotification(Context c) {
        Uri uriToReturn = null;
        RingtoneManager ringMgr = new RingtoneManager(c);
        ringMgr.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = ringMgr.getCursor();
        while (cursor.moveToNext()) {
            String notificationId = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            String notifcationUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            if (notificationId != null && notifcationUri != null) {
                // The URI column holds a collection URI. Appending "/" and the id gives the item
                // URI, built the same way doWeHaveThisNotificationAsset builds its candidates, so
                // the two methods compare like with like.
                uriToReturn = Uri.parse(notifcationUri+"/"+notificationId);
                break;
            }
        }
        cursor.close();
        return uriToReturn;

    }

    // A linear scan that returns true on the first installed sound whose rebuilt URI equals
    // uriToCheck.
    private static boolean doWeHaveThisNotificationAsset(Context c, Uri uriToCheck) {
        RingtoneManager ringMgr = new RingtoneManager(c);
        ringMgr.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = ringMgr.getCursor();
        while (cursor.moveToNext()) {
            String notificationId = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            String notifcationUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            if (notificationId != null && notifcationUri != null) {
                Uri possibleMatch = Uri.parse(notifcationUri+"/"+notificationId);
                if (possibleMatch.equals(uriToCheck)) {
                    // Closed before the early return so the cursor is released on the match path
                    // as well.
                    cursor.close();
                    return true;
                }
            }
        }
        cursor.close();
        return false;
    }

    // Caches the manager after the first successful lookup. If from() throws, the exception is
    // swallowed, null is returned, and the next call tries again.
    private NotificationManagerCompat getNotificationManager(Context c) {
        if (this.notificationManager==null) {
            try {
                this.notificationManager = NotificationManagerCompat.from(c);
            } catch (Exception e) {}
        }
        return this.notificationManager;
    }

    // Holds client-or-server ids of messages already alerted by this instance, so the same message
    // never alerts twice while the instance lives. Nothing in this class removes entries.
    private HashSet<String> alreadyAlertedNotificationsSet = new HashSet<String>();

    //Remember previous notifications so we can display them in our group notification.
    private static LinkedList<String> previousNotifications = new LinkedList<String>();
    //If we just start cancelling previousNotifications, we will have an inaccurate "new messages" count. In order to
    //compensate for this, we keep track of how much we should subtract from our current getUnreadCount()
    private static int previousNumNotifications = 0;

    // Instance form that passes the owning service as the context.
    public void clearAllNotifications(boolean clearFailedMessages) {
        UserNotificationManager.clearAllNotifications(tts, clearFailedMessages);
    }
    // Resets the shared static lines and count so the next push notification starts a fresh list,
    // then cancels both new-message IDs. The failed-send warning is cancelled only when asked.
    public static void clearAllNotifications(Context c, boolean clearFailedMessages) {
        //Clear our previous notifications storage.
        previousNotifications.clear();
        previousNumNotifications=0;
        NotificationManagerCompat nmc = NotificationManagerCompat.from(c);
        if (nmc != null) {
            nmc.cancel(NOTIFICATION_ID);
            nmc.cancel(GCM_NOTIFICATION_ID);
            if (clearFailedMessages)
                nmc.cancel(FAILED_TO_SEND_NOTIFICATION_ID);
        }
    }


    // Forwards to the service, which fires the spinner events to the UI.
    public void startProgressDialog(String message)  {
        tts.fireStartSpinner(message);
    }

    public void stopProgressDialog() {
        tts.fireStopSpinner();
    }

    // A foregrounded UI shows the message itself. Otherwise a Toast is posted to the main looper,
    // because a Toast must be created on a looper thread and this method may be reached from a
    // background thread.
    public void showMessageDialog(final String message) {
        if (tts.isUIForegrounded())
            tts.fireSurfaceMessage(message);
        else {
            Handler h = new Handler(tts.getMainLooper());
            h.post(new Runnable() {
                public void run() {
                    Toast.makeText(tts, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    // Posts the push-driven notification under GCM_NOTIFICATION_ID. Any exception while building
    // or posting is caught and logged, so a bad push never escapes to the caller.
    public static void notifyUserOfNewMessageFromGCM(Context c, String alertText, String selectedMessageOrg,
                                                     String clientIDorServerIDOfMessageToDisplayUserOnLaunch,
                                                     boolean repeatNotification, int messagesWaiting,
                                                     int convtype) {
        NotificationManagerCompat nm = NotificationManagerCompat.from(c);
        TTLog.v("GCM notifyUserOfNewMessageFromGCM nm: " + nm);
        // When Do Not Disturb is on, the method does nothing, not even the cancels below, so
        // existing notifications stay visible.
        boolean isDndOn = SharedPrefsManager.i().isDoNotDisturb(c);
        if (!isDndOn) {
            // Both new-message IDs are cancelled so only one new-message notification is shown at
            // a time.
            nm.cancel(GCM_NOTIFICATION_ID);
            //cancel portal notification if any.
            nm.cancel(NOTIFICATION_ID);
            try {
                boolean showNotification = UserSettingsManager.getUserWantsNotifications(c);
                if (showNotification) {
                    //get ringtone select
                    boolean vibrateSelected = UserSettingsManager.getUserWantsVibrate(c);
                    Uri defaultSoundUri = getUserSelectedRingtone(c);
                    //we should use FLAG_ACTIVITY_CLEAR_TOP as it will reuse the existing conversation if a message came in for that conversation or
                    // if a message came in for another it will simply bring the "seen" cursor to that conversation
                    Intent resultIntent = new Intent(c, NewInboxActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultIntent.putExtra("com.solmero.FromNotification", true);
                    resultIntent.putExtra("com.solmero.FromNotificationORG", selectedMessageOrg);
                    resultIntent.putExtra("com.solmero.FromNotificationCTYPE", convtype);
                    resultIntent.putExtra("com.solmero.FromNotificationCONVERSATION", clientIDorServerIDOfMessageToDisplayUserOnLaunch);
                    // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent
                    // with that code, so tapping always opens the target of the latest push.
                    // buildPendingIntent uses request code NOTIFICATION_ID, so the two never
                    // collide.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(c, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // Generic text is used when the push carries a null or empty alert.
                    String notificationText = "You have an unread message";
                    if (alertText != null && !alertText.isEmpty())
                        notificationText = alertText;

                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(c)
                                    .setSmallIcon(R.drawable.notification_icon)
                                    .setContentTitle(NOTIFICATION_TITLE)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentText(notificationText)
                                    .setPriority(Notification.PRIORITY_HIGH)
                                    .setContentIntent(resultPendingIntent);

                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

                    //If this is a brand new notification, add the current message to the notification stack.
                    if (!repeatNotification)
                        previousNotifications.addFirst(notificationText);

                    // Lines appear newest first, because each new one is added at the head of the
                    // list.
                    for (String s : previousNotifications) {
                        inboxStyle.addLine(s);
                    }
                    // The expanded title uses the caller's messagesWaiting count, which can differ
                    // from the number of stored lines.
                    if (messagesWaiting == 1)
                        inboxStyle.setBigContentTitle(messagesWaiting + " new message");
                    else
                        inboxStyle.setBigContentTitle(messagesWaiting + " new messages");


                    if (vibrateSelected)
                        mBuilder.setVibrate(VIBRATE_PATTERN);

                    if (defaultSoundUri != null)
                        mBuilder.setSound(defaultSoundUri);

                    // Badge number is the stored lines plus the carried-over count. Example:
                    // createNotificationInbox left 2 lines covering 5 messages, so the carry is 3;
                    // a new push adds a line, giving 3 + 3 = 6.
                    mBuilder.setNumber(previousNotifications.size() + previousNumNotifications);

                    inboxStyle.setSummaryText(NOTIFICATION_TITLE);
                    mBuilder.setGroupSummary(true);
                    mBuilder.setStyle(inboxStyle);

                    nm.notify(GCM_NOTIFICATION_ID, mBuilder.build());
                    sendNotificationToPebble(c, NOTIFICATION_TITLE, notificationText);
                }

            } catch (Exception e) {
                TTLog.v("Error displaying push notification " + e);
            }
        }
    }

    // Shows or clears the failed-send warning from the current roster. It first removes both
    // new-message notifications, and this happens even when Do Not Disturb then stops the method.
    public void updateFailedNotifications(Context c){
        if (tts==null) return;
        getNotificationManager(c).cancel(GCM_NOTIFICATION_ID);
        getNotificationManager(c).cancel(NOTIFICATION_ID);
        boolean skipAllNotifications = SharedPrefsManager.i().isDoNotDisturb(c);
        if (skipAllNotifications)
            return;


        List<MessageExt> failedOutgoing = new ArrayList<MessageExt>();
        Set<String> convTokensWithFailedMessages = new HashSet<String>();
        Set<String> orgIdsWithFailedMessages = new HashSet<String>();

        // Scans every message of every conversation. It counts failed sends the user has not yet
        // viewed and collects their distinct conversation keys and org ids for the tap target.
        Collection<ConversationSummaryExt> allconvs = tts.getRosterManager()._getConversationsCollection();

        //Loop through our list of all conversations and collect the failed outgoing messages.
        for (ConversationSummaryExt csext : allconvs) {
            SortedSet<MessageExt> allMessages = csext.getMessages();

            //If we found a failed message the user hasn't viewed yet
            for (Message msg : allMessages) {
                MessageExt msgext = (MessageExt)msg;
                // status id 8 marks a send error
                boolean sendError = msgext.getStatusIdFromStatus()==MessageExt.STATUS_SEND_FAILED_ID;
                // A non-null viewed-on value means the user has already seen this failure, so the
                // message is left out of the count.
                boolean userViewed = msgext.getUserViewedSendFailureOn()!=null;
                if (sendError && !userViewed){
                    failedOutgoing.add(msgext);
                    convTokensWithFailedMessages.add(msgext.getConversation().getCompositeKey());
                    orgIdsWithFailedMessages.add(msgext.getConversation().getOrgId());
                }
            }
        }
        // With nothing left to report, the warning is cancelled so an outdated count does not stay
        // visible.
        if (failedOutgoing.size()==0) {
            getNotificationManager(c).cancel(FAILED_TO_SEND_NOTIFICATION_ID);
        } else {
            PendingIntent pendingIntent = buildPendingIntent(tts, orgIdsWithFailedMessages, convTokensWithFailedMessages);
            // Example: 1 gives "1 message failed to send", and 3 gives "3 messages failed to
            // send".
            String contentTitle = failedOutgoing.size() + " message" + (failedOutgoing.size() > 1 ? "s" : "") + " failed to send";

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(tts)
                            .setSmallIcon(R.drawable.notification_error)
                            .setContentTitle(contentTitle)
                            .setContentText(FAILED_TO_SEND_WARNING_TEXT)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setContentIntent(pendingIntent);

            getNotificationManager(c).notify(FAILED_TO_SEND_NOTIFICATION_ID, mBuilder.build());
            sendNotificationToPebble(c, contentTitle, FAILED_TO_SEND_WARNING_TEXT);
        }
    }

    // Plays the sound once on the notification stream. prepare() loads the data synchronously
    // before start(). The completion listener releases the player, and each caught setup exception
    // releases it at once. Synchronized, so overlapping calls set up their players one at a time.
    private synchronized void soundNotification(Uri defaultSoundUri,Context c) {
        if(defaultSoundUri != null) {
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(c, defaultSoundUri);
                mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                mp.prepare();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override public void onSeekComplete(MediaPlayer mp) {
                        mp.stop();
                    }
                });

                mp.setLooping(false);
                mp.start();

            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
                mp.release();
            } catch (SecurityException e1) {
                e1.printStackTrace();
                mp.release();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
                mp.release();
            } catch (IOException e1) {
                e1.printStackTrace();
                mp.release();
            }
        }
    }

    // In-service alert for one incoming message. With the app visible on an awake screen, it plays
    // a sound and may vibrate. Otherwise it rebuilds the grouped inbox notification from all
    // unread messages. The message is then marked notified and saved.
    public void updateNotifications(MessageExt newMessage,Context c) {
        if (tts==null) return;
        if (newMessage==null) return;
        boolean userWantsNotifications = UserSettingsManager.getUserWantsNotifications(c);
        boolean userWantsVibrate = UserSettingsManager.getUserWantsVibrate(c);
        boolean isScreenOn = tts.isScreenOn();
        boolean isAppForegrounded = tts.isUIForegrounded();
        // The ringtone is resolved before the Do Not Disturb check, so the lookup runs even when
        // the method goes on to return early.
        Uri defaultSoundUri = getUserSelectedRingtone(c);

        //If our Do Not Disturb setting is ON, do no notifications or vibrations.
        boolean skipAllNotifications = SharedPrefsManager.i().isDoNotDisturb(c);
        if (skipAllNotifications)
            return;

        //If we - in theory - receive a message from ourselves, then do nothing.
        //If the user doesn't want notifications, do nothing.
        if (!userWantsNotifications || (tts.getRosterManager().getUnreadConversations().size() < 1)
                || alreadyAlertedNotificationsSet.contains(newMessage.getClientIdOrServerId())
                || newMessage.isRead()  || newMessage.isFromMe() || newMessage.hasUserBeenNotified()) {
            return;
        }
        long[] vibeToUse = null;
        if (userWantsVibrate)
            vibeToUse = VIBRATE_PATTERN;

        //If the screen is awake, and we've got foregrounded TT, do the notification specific to our app.
        if(isScreenOn && isAppForegrounded) {
            soundNotification(defaultSoundUri,c);
            // The returns in the vibration check below skip the save at the end of the method.
            // Recording the id here is what still blocks a repeat alert in those cases.
            alreadyAlertedNotificationsSet.add(newMessage.getClientIdOrServerId());
            //If we need to vibrate, and the person we're currently talking to doesn't match this message, then vibrate.
            if (userWantsVibrate) {
                String currentOrgId = tts.getOpenOrgID();
                Set<Conversation> openConversations = tts.getOpenConversations();
                // No vibration when the message belongs to any open conversation. When at least
                // one conversation is open and the message has no conversation, there is also no
                // vibration.
                for (Conversation openConversation : openConversations) {
                    if (newMessage.getConversation() == null || openConversation.getUniqueId().equals( newMessage.getConversation().getUniqueId())){
                        return;
                    }
                }

                // With no open conversation, skip vibrating when the message has no conversation
                // or its org matches the currently open org.
                if (openConversations.size() == 0 && (newMessage.getConversation() == null || newMessage.getConversation().getOrgId().equals(currentOrgId))){
                    return;
                }
                Vibrator vibe = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
                // Repeat index -1 plays the pattern once without looping.
                vibe.vibrate(vibeToUse, -1);
            }
        } else {//If the screen is either off or background TT, foreground notification.
            //Hint: We cancel any previous GCM notifications
            getNotificationManager(c).cancel(GCM_NOTIFICATION_ID);

            List<MessageExt> unreadIncoming = new ArrayList<MessageExt>();
            Set<String> conversationTokensWithUnreadMessages = new HashSet<String>();
            Set<String> orgIdsWithUnreadMessages = new HashSet<String>();

            Collection<ConversationSummaryExt> allconvs = tts.getRosterManager()._getConversationsCollection();

            //Loop through our list of all conversations. Match our unread message set
            //to those of our conversations.
            for (ConversationSummaryExt csext : allconvs) {
                SortedSet<MessageExt> allMessages = csext.getMessages();

                //If we found a conversation with an unread message
                for (Message msg : allMessages) {
                    MessageExt msgext = (MessageExt)msg;
                    // Collects every unread incoming message, plus the distinct conversation keys
                    // and org ids that buildPendingIntent uses to choose a deep link.
                    if (msgext.isUnreadMessage() && !msgext.isFromMe()) {
                        unreadIncoming.add(msgext);
                        conversationTokensWithUnreadMessages.add(msgext.getConversation().getCompositeKey());
                        orgIdsWithUnreadMessages.add(msgext.getConversation().getOrgId());
                    }
                }
            }

            StringBuilder notificationText = new StringBuilder();
            // Example: 1 unread gives "1 new message", and 3 give "3 new messages".
            notificationText.append(unreadIncoming.size() + " new message"+(unreadIncoming.size()>1?"s":""));

            List<MessageExt> unreadIncomingWithoutNulls = new ArrayList<>();
            ConversationSummaryExt soleLargeIconGiver = null;
            if (tts.getRosterManager()!=null) {
                List<Conversation> unreadConverations = tts.getRosterManager().getUnreadConversations();
                int unreadConversationCount = unreadConverations.size();
                // With exactly one unread conversation, its name is appended, as in "3 new
                // messages from Name", and that conversation supplies the large icon. The cast
                // expects the roster to hold ConversationSummaryExt entries.
                if (unreadConversationCount == 1) {
                    soleLargeIconGiver = (ConversationSummaryExt)unreadConverations.get(0);
                    notificationText.append(" from " + soleLargeIconGiver.getDisplayNameOrAlternate());
                }
            }

            if (unreadIncoming.size()==0) {//This could occur if all messages are read, but we still have an unread conversation
                // Only the new-message IDs are cleared here, and the failed-send warning stays.
                clearAllNotifications(false);
            } else {
                Bitmap cachedAvatarBitmap=null;
                // The bitmap stays null unless a single unread conversation has an avatar URL. In
                // that case the cache lookup result becomes the large icon.
                if (soleLargeIconGiver!=null && soleLargeIconGiver.getAvatarUrl()!=null) {
                    cachedAvatarBitmap = ImageLoaderFactory.getBitmapForCachedURL(soleLargeIconGiver.getAvatarUrl(), c);
                }
                PendingIntent pendingIntent = buildPendingIntent(tts, orgIdsWithUnreadMessages, conversationTokensWithUnreadMessages);

                sendNotificationToPebble(c, NOTIFICATION_TITLE, notificationText.toString());
                createNotificationInbox(c, NOTIFICATION_ID, NOTIFICATION_TITLE, notificationText.toString(), pendingIntent, cachedAvatarBitmap);
            }
        }

        //Flag the message as having a notification triggered.
        alreadyAlertedNotificationsSet.add(newMessage.getClientIdOrServerId());
        newMessage.setUserHasBeenNotified(true);
        MessagesDao mDao = new MessagesDao(c);
        mDao.save(newMessage);
    }

    // The deep link targets one conversation only when exactly one conversation key was collected,
    // and one org only when exactly one org id was. Example: two conversations in the same org
    // give only the ORG extra. FLAG_UPDATE_CURRENT with request code NOTIFICATION_ID keeps one
    // pending intent and refreshes its extras.
    private static PendingIntent buildPendingIntent(Context tts, Set<String> othersOrgIdsWithUnreadMessages, Set<String> othersConversationTokensWithUnreadMessages) {
        Intent intent = new Intent(tts, NewInboxActivity.class);
        intent.putExtra("com.solmero.FromNotification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (othersConversationTokensWithUnreadMessages.size()==1) {
            //Only one conversation, so we'll launch that particular conversation
            String convTokenToUse = othersConversationTokensWithUnreadMessages.iterator().next();
            intent.putExtra("com.solmero.FromNotificationCONVERSATION", convTokenToUse);
        }
        if (othersOrgIdsWithUnreadMessages.size()==1) {
            //Only one organization, so we'll launch that organization
            String orgIdToUse = othersOrgIdsWithUnreadMessages.iterator().next();
            intent.putExtra("com.solmero.FromNotificationORG", orgIdToUse);
        }
        return PendingIntent.getActivity(tts, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    // Wraps addSummaryMessages in an inbox style with the given expanded title and sets that style
    // on the builder.
    public static void addExtendedSummaries(NotificationCompat.Builder mBuilder, String contentTitle, List<MessageExt> unreadMessages) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(contentTitle);
        UserNotificationManager.addSummaryMessages(inboxStyle, unreadMessages);

        mBuilder.setStyle(inboxStyle);
    }

    // Adds one line per message: the conversation name in bold, a space, then the summary text. A
    // null summary leaves just the name and the space.
    public static void addSummaryMessages(NotificationCompat.InboxStyle inboxStyle, List<MessageExt> unreadMessages) {
        for (MessageExt m : unreadMessages) {
            String from = m.getConversation().getDisplayName();
            String text = buildSummaryText(m);

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(from);
            ssb.append(" ");
            if (text != null) {
                ssb.append(text);
            }
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The span runs from 0 to the name's length, so only the sender name is bold.
            ssb.setSpan(styleSpan, 0, from.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            inboxStyle.addLine(ssb);
        }
    }

    // Lines read "1 message from Name" or "3 messages from Name". The bold span starts after the
    // count prefix and covers only the name.
    public static void addSummaryConversations(NotificationCompat.InboxStyle inboxStyle, List<Conversation> unreadConversations) {
        for (Conversation conversation : unreadConversations) {
            int unreadCount = conversation.getUnreadCount();
            String from = conversation.getDisplayName();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (unreadCount == 1) {
                ssb.append(Integer.toString(unreadCount) + " message from ");
            } else {
                ssb.append(Integer.toString(unreadCount) + " messages from ");
            }
            int startBoldAt = ssb.length();
            ssb.append(from);
            int endBoldAt = ssb.length();
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ssb.setSpan(styleSpan, startBoldAt, endBoldAt, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            inboxStyle.addLine(ssb);
        }
    }

    /**
     * This builds a summary line for the MessageExt that can be displayed to the screen that is readable
     * by the user.  MMS pieces are simply replaced with text that tells what type of attachment has been sent.
     * @return a string version of the message text.
     */
    public static String buildSummaryText(MessageExt m) {
        // Any attachment replaces the message text entirely. The checks run in order image, audio,
        // PDF, then a generic label.
        String text = m.getMessageText();
        if (m.hasAttachment()) {
            String mime = m.getAttachmentMimeType();
            if (Constants.isImage(mime)) {
                text = "Image Attachment";
            } else if (Constants.isAudio(mime)) {
                text = "Audio Attachment";
            } else if (Constants.isPdf(mime)) {
                text = "PDF Attachment";
            } else {
                text = "Attachment";
            }
        }
        return text;
    }

    /**
     * This method sends a Intent to Pebble device using Pebble's public developer API.
     * @param title Title of notification to be displayed on Pebble
     * @param notificationText text of notification to be displayed on Pebble
     */
    public static void sendNotificationToPebble(Context context, String title, String notificationText) {
        // The payload is a JSON array holding one object with "title" and "body" keys.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("title", title);
        data.put("body", notificationText);
        final JSONObject jsonData = new JSONObject(data);
        final String notificationData = new JSONArray().put(jsonData).toString();
        // Create the Intent object for the Broadcast
        final Intent i = new Intent("com.getpebble.action.SEND_NOTIFICATION");
        i.putExtra("messageType", "PEBBLE_ALERT");
// Set the sender of the message
        i.putExtra("sender", NOTIFICATION_TITLE);
// Set the notification data to be sent
        i.putExtra("notificationData", notificationData);
// Send the notification to the Pebble mobile app
        context.sendBroadcast(i);
    }

    /**
     * This method makes a grouped notification listing the unread conversations.
     * @param notificationID use UserNotificationManager.NOTIFICATION_ID for new incoming messages.
     */
    public void createNotificationInbox(Context context, int notificationID, String contentTitle, String contentText,
                                        PendingIntent pendingIntent, Bitmap icon) {
        //wipes out the previous list of unread guys.
        UserNotificationManager.previousNumNotifications = 0;
        // Reset happens before the early return below, so the shared state is emptied even when
        // nothing gets posted.
        UserNotificationManager.previousNotifications.clear();

        NotificationCompat.Builder mBuilder;

        //Loop through the unreadConversations list.
        List<Conversation> unreadConversations = tts.getRosterManager().getUnreadConversations();
        // With no unread conversations, nothing is posted or cancelled.
        if (unreadConversations.size()<=0) return;

        // Sound and vibration are read from user settings on every post, so changes take effect on
        // the next notification.
        mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.notification_icon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLargeIcon(icon)
                .setSound(getUserSelectedRingtone(context))
                .setContentIntent(pendingIntent);

        if (UserSettingsManager.getUserWantsVibrate(context)) {
            mBuilder.setVibrate(UserNotificationManager.VIBRATE_PATTERN);
        }

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        int numMessages = 0;
        // Each conversation adds a line to the style and is also added at the head of
        // previousNotifications. The stored list therefore ends in reverse order, so later push
        // notifications show these lines reversed relative to this inbox.
        for (Conversation c:unreadConversations){
            numMessages += c.getUnreadCount();
            String notificationText;
            if (c.getUnreadCount()==1){
                notificationText = c.getUnreadCount()+" new message from "+c.getDisplayNameOrAlternate();
            } else {
                notificationText = c.getUnreadCount()+" new messages from "+c.getDisplayNameOrAlternate();
            }
            //Build the text to show for this expanded notification event.
            inboxStyle.addLine(notificationText);
            //Remember this event for later grouped notifications.
            UserNotificationManager.previousNotifications.addFirst(notificationText);

        }
        if(numMessages == 1)
            inboxStyle.setBigContentTitle(numMessages+" new message");
        else
            inboxStyle.setBigContentTitle(numMessages+" new messages");

        //Remember how many messages are not covered by the stored notification lines.
        UserNotificationManager.previousNumNotifications = numMessages-UserNotificationManager.previousNotifications.size();

        mBuilder.setNumber(numMessages);

        mBuilder.setGroupSummary(true);
        inboxStyle.setSummaryText(contentTitle);
        mBuilder.setStyle(inboxStyle);

        // Posted through a fresh from() lookup under the caller's ID instead of the cached
        // manager.
        NotificationManagerCompat.from(context).notify(notificationID, mBuilder.build());
    }
}
