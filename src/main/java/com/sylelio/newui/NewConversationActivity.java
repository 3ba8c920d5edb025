/*
 * Runs the conversation screen. A central container holds either a text messages view or an audio
 * recording view, and the screen can hand off to the camera, video recorder or image picker.
 * Results from those come back through onActivityResult, are copied into a temporary file in app
 * storage, turned into JPEG or MP4 bytes, and sent through the conversation manager. Starting
 * state (workflow, mode, notification flags) comes from the launching intent, but the real
 * Conversation is looked up only once the service reports ready. Attachments captured before that
 * point are parked in pending fields and sent from onServiceReady. Service callbacks are posted to
 * the UI thread before they touch views, and a one-thread scheduled executor drives the typing
 * indicator in the title bar.
 */
package com.sylelio.newui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.appcompat.app.ActionBar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.mixpanel.AppLaunchedEvent;
import com.sylelio.mixpanel.MessageSentEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.mgrservicelets.ConversationManager;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_HideMessage;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

/**
 * Conversation screen.  Shows either the messages view or the microphone view in its central area, or hands off
 * to the camera, video recorder or gallery and sends the captured attachment.
 */
public class NewConversationActivity extends TigerActivity
        implements ConversationManager.SendMessageToConversationsResult,
        GutterButtonListener, ConversationManager.ForwardMessageToConversationsResult, MessageViewInterface {

    public static final String EXTRA_CONVERSATION_TOKEN = "EXTRA_CONVERSATION_TOKEN";
    /**
     * Key of the int extra that onCreate reads to pick the starting central view; when it is
     * absent the screen starts in MODE_TEXT.
     */
    public static final String MODE = "MODE";

    /**
     * Values of the MODE extra. onCreate handles text, mic, camera and gallery; MODE_VIDEO and any
     * other value reach the branch that calls finish(). currentViewMode is only ever set to
     * MODE_TEXT or MODE_MIC in this class.
     */
    public static final int MODE_TEXT               = 0;
    public static final int MODE_MIC                = 1;
    public static final int MODE_CAMERA             = 2;
    public static final int MODE_VIDEO              = 3;
    public static final int MODE_GALLERY            = 4;

    /**
     * Media-store URI the camera writes into on the manufacturer-specific capture path. It is
     * saved and restored across recreation, and a non-null value makes onStart leave external app
     * mode.
     */
    private Uri mImageUri = null;
    /**
     * Set when a manufacturer-path capture returns before the service is ready. onServiceReady
     * then sends pendingConstructedImageAttachment, deletes the media-store entry and clears this
     * flag.
     */
    private boolean pendingPictureSend = false;
    private File pendingConstructedImageAttachment = null;
    /**
     * Kept current by the rowShelfOpen and rowShelfClosed callbacks. While it is true, back closes
     * the shelves instead of leaving the screen.
     */
    private boolean rowShelfOpen = false;
    /**
     * Cached from the service in onServiceReady and null until then. Text sends and read marking
     * that are guarded by it do nothing before that point.
     */
    private ConversationManager conversationManager = null;
    private GutterView bottomGutter;
    /**
     * Chooses which of the two gutter animations toggleExtendedControls plays next. sendSuccess
     * uses it to lower a raised gutter after a send.
     */
    private boolean extendedControlsRaised = false;
    private ResizeAnimation lowerGutterAnimation;
    private ResizeAnimation raiseGutterAnimation;
    private int currentViewMode = MODE_TEXT;
    /**
     * Set by setUnreadActionbarBadge when other conversations hold unread messages. While it is
     * true, updateTitlebar does not load an avatar into the home icon, so the badge icon stays
     * visible.
     */
    private boolean otherUnreadConversations = false;
    /**
     * Read once in onCreate from the intent. It decides the analytics origin, and in
     * onServiceReady it allows the roster lookup even for a contact that is not in the roster.
     */
    private boolean arrivedDirectlyFromNotification = false;

    /**
     * The four request codes are final fields assigned here. onActivityResult dispatches on their
     * values, so they must stay distinct from each other.
     */
    public NewConversationActivity() {
        CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
        CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE = 0;
        CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 101;
        CAPTURE_GALLERY_ACTIVITY_REQUEST_CODE = 102;
    }

    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE;
    private final int CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE;
    private final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE;
    private final int CAPTURE_GALLERY_ACTIVITY_REQUEST_CODE;
    /**
     * Path of the temporary file in app storage that a capture or picker result is written into. A
     * non-null value marks a capture in progress: it gates onSaveInstanceState, onActivityResult
     * and the external-app-mode exit in onStart.
     */
    private String constructedAttachmentPath = null;
    /**
     * Null while no typing timer runs. incomingTypingTimerStart creates one only when this is
     * null, so repeated typing-ON events do not stack executors.
     */
    private ScheduledExecutorService incomingTypingTimer = null;
    /**
     * Tick period in milliseconds. The first tick runs with zero delay and each later one runs
     * every 3000 ms until the timer is cancelled.
     */
    private int incomingTypingTimerInterval = 3000;

    /**
     * Set by typing-ON events and consumed by every timer tick, which resets it to false.
     * Data-store changes also pass it to updateTitlebar so the label survives a redraw.
     */
    private boolean isRecipientTyping = false;

    // Workflow this activity acts on.
    private SolmeRoWorkflow solmeRoWorkflow = null;

    private int conv_type = 0;

    // Conversation shown by this activity
    private Conversation conversation = null;
    /**
     * Key of the only recipient when the starting workflow has exactly one, otherwise null. Menu
     * inflation, the service-ready lookup, draft saving, the cancel path and recipientIdentified
     * all branch on it.
     */
    private ConversationSuperKey recipientSuperKey = null;

    // Main Views
    private RelativeLayout centralView = null;
    private MessagesView messagesView = null;
    private MicrophoneView microphoneView = null;

    // Attachment
    public ArrayList<String> galleryList = new ArrayList<>();
    /**
     * Image bytes waiting for the service. They are set when a picture is ready before the service
     * is and are sent from onServiceReady; every send or hand-off to recipient selection clears
     * them.
     */
    private byte[] pendingAttachmentToSendBytes = null;
    private String pendingAttachmentToSendMime = null;

    /**
     * Analytics origin chosen once in onCreate and passed with every send and forward from this
     * screen.
     */
    private MessageSentEvent.ConversationOrigin conversationOrigin = null;
    /**
     * Conversation type taken from the notification extra and passed to the roster lookup in
     * onServiceReady; it is 0 when absent.
     */
    private int convType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Standard onCreate.
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_new_conversation);

        // If a user evoked this as a viewer from an outside application/external data source, only SEND_MESSAGE - type
        // SolmeRoWorkflows are supported.
        Intent intent = getIntent();
        // An ACTION_SENDTO intent takes precedence. The parcelable workflow extra is read only
        // when that yields null.
        solmeRoWorkflow = getWorkflowFromIntent(intent);
        if (solmeRoWorkflow == null) {
            try {
                // A parcel that cannot be read throws a RuntimeException here. It is logged, and
                // the screen continues without a workflow and with convType left at 0.
                solmeRoWorkflow = getIntent().getParcelableExtra("EXTRA_TIGER_TEXT_WORKFLOW");
                convType = getIntent().getIntExtra("com.solmero.FromNotificationCTYPE", 0);
            } catch (RuntimeException ex) {
                TTLog.v("NewConversationActivity started with ParcelableExtras that we don't understand", ex);
            }
        }


        // If the workflow from the intent holds a recipient, the recipient should be added to an instant Conversation in
        // order to take up as little time to displaying the Messages View as possible.
        if (solmeRoWorkflow != null) {
            List<Recipient> recipients = solmeRoWorkflow.getRecipients();

            // Only a single-recipient workflow produces a recipientSuperKey and an immediate
            // placeholder conversation. With zero or several recipients both stay null and the
            // screen acts as an unaddressed new message.
            if (recipients.size() == 1) {
                Recipient r = recipients.get(0);
                recipientSuperKey = r.getSuperToken();

                // Copies the recipient's org ID into a key that lacks one, so later roster lookups
                // by this key carry an org.
                if (null != recipientSuperKey && null == recipientSuperKey.getOrg()) {
                    recipientSuperKey.setOrg(r.getOrgID());
                }

                if (r != null) {
                    ConversationSuperKey superTok = r.getSuperToken();
                    if (superTok != null) {
                        ConversationSummaryDto csdto;
                        // The summary type follows the recipient kind, checked in this order:
                        // group, then distribution list, then a single account. A recipient
                        // flagged as both group and list therefore becomes a group.
                        if (r.isGroup()) {
                            csdto = new ConversationSummaryDto(superTok.getCompositeKey(), r.getDisplayName(), ConversationSummaryDto.TYPE_GROUP);
                        } else if (r.isDL()) {
                            csdto = new ConversationSummaryDto(superTok.getCompositeKey(), r.getDisplayName(), ConversationSummaryDto.TYPE_LIST);
                        } else {
                            csdto = new ConversationSummaryDto(superTok.getCompositeKey(), r.getDisplayName(), ConversationSummaryDto.TYPE_ACCOUNT);
                        }

                        csdto.setAvatarUrl(r.getAvatarUrl());
                        // The placeholder gives the title bar and views something to show before
                        // the service is up. onServiceReady may replace it with the roster's
                        // conversation.
                        conversation = new ConversationSummaryExt(csdto);
                    }
                }
            }
        }

        // Set up the central view.  This will always have to exist, even for just the
        // microphone and image viewers.
        centralView = (RelativeLayout) findViewById(R.id.conversation_central_view);
        // The container is emptied so that only the view for the requested mode becomes its child.
        centralView.removeAllViews();

        arrivedDirectlyFromNotification = getIntent().getBooleanExtra("com.solmero.FromNotification", false);
        // Create the central view for the requested mode
        int mode = getIntent().getIntExtra(MODE, MODE_TEXT);
        if (mode == MODE_TEXT) {
            messagesView = new MessagesView(this, ttsContainer, solmeRoWorkflow, this);
            currentViewMode = MODE_TEXT;
            centralView.addView(messagesView);
        } else if (mode == MODE_MIC) {
            // The mic view gets its own SEND_MESSAGE workflow, separate from solmeRoWorkflow, that
            // holds only a token copy of the recipient key.
            SolmeRoWorkflow tigerflow = new SolmeRoWorkflow();
            if (recipientSuperKey != null) {
                Recipient recipient = new Recipient();
                recipient.setToken(new ConversationSuperKey(recipientSuperKey.getCompositeKey()));
                tigerflow.addRecipient(recipient);
            }

            tigerflow.setFlowCommand("SEND_MESSAGE");
            microphoneView = new MicrophoneView(this, tigerflow, this);
            centralView.addView(microphoneView);
            currentViewMode = MODE_MIC;
        } else if (mode == MODE_CAMERA) {
            // Camera and gallery modes add no central view. The screen stays empty behind the
            // external app until its result arrives, and currentViewMode keeps its initial
            // MODE_TEXT.
            launchImageCaptureIntent();
        } else if (mode == MODE_GALLERY) {
            launchGalleryIntent();
        } else {
            // finish() does not return from onCreate, so the gutter and action bar setup below
            // still runs for an unknown mode.
            finish();
        }

        // Sets up the gutter view and its raise/lower animations.
        bottomGutter = (GutterView) findViewById(R.id.conversation_gutter);
        bottomGutter.setMode(GutterView.MODE_COMPOSE);

        // The gutter animates its height between 0 and 45 dp, converted to pixels here. For
        // example, at a display density of 2.0, 45 dp becomes 90 px.
        int screenWidth = getWindow().getAttributes().width;
        float screenHeight = 0.0F;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        // The two animations swap the 0 and 45 dp height values between them;
        // toggleExtendedControls picks one according to extendedControlsRaised.
        lowerGutterAnimation = new ResizeAnimation(bottomGutter,  screenWidth, px, screenWidth, screenHeight);
        raiseGutterAnimation = new ResizeAnimation(bottomGutter,  screenWidth, screenHeight, screenWidth, px);

        ActionBar ab = getSupportActionBar();

        // Up navigation is shown at once. onServiceReady later switches the bar to the home icon,
        // the logo and the custom title view.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(false);

        GutterView sideGutter = (GutterView) findViewById(R.id.conversation_gutter);
        sideGutter.setMode(GutterView.MODE_COMPOSE);
        // The activity implements GutterButtonListener, so the gutter's button callbacks arrive in
        // the on...ButtonClick handlers below.
        sideGutter.setGutterButtonsListener(this);

        // Gather conversation origins for analytics reporting.
        if (arrivedDirectlyFromNotification) {
            // Origin priority is: from a notification, then a message-anyone workflow, then
            // arrival from the recipient search screen, and otherwise the roster.
            conversationOrigin = MessageSentEvent.ConversationOrigin.FromNotification;
        } else if (solmeRoWorkflow != null && solmeRoWorkflow.isMessageAnyone()) {
            conversationOrigin = MessageSentEvent.ConversationOrigin.MA;
        } else if ("SelectRecipientsActivity".equals(intent.getStringExtra("com.solmero.FromActivity"))) {
            conversationOrigin = MessageSentEvent.ConversationOrigin.Search;
        } else {
            conversationOrigin = MessageSentEvent.ConversationOrigin.Roster;
        }
    }

    @Override
    public void deleteMessage(final MessageExt message) {
        if (message != null ) {
            // Hiding takes a server round trip. The local delete runs only in onSuccess, so after
            // a 10000 ms timeout or a failure the message stays and only a log line is written.
            OutgoingIQSet_HideMessage hideMessageStanza = new OutgoingIQSet_HideMessage();

            // Each stanza carries the service's next XMPP ID before it is delivered.
            String stanzaId = solmeRoService.getNextXMPPID();
            hideMessageStanza.setId(stanzaId);
            hideMessageStanza.setClientID(message.getClientId());
            solmeRoService.deliverStanza(hideMessageStanza, new ActionResult_StanzaHandler(10000L) {

                @Override
                public void onTimeout(OutgoingStanza outgoing) {
                    TTLog.v(message.getClientId() + " message hide timeout");

                }

                @Override
                public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
                    TTLog.v(message.getClientId() + " message hide successfully");
                    solmeRoService.getConversationManager().deleteMessage(message);
                }

                @Override
                public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
                    TTLog.v(message.getClientId() + " message hide failure");

                }
            });
        }
    }

    private void setupMixpanel() {
        // Records an app-launched analytics event only when the intent counts as a launch. It runs
        // from onServiceReady, which also runs again after each reconnect.
        AppLaunchedEvent event = new AppLaunchedEvent(this, getIntent());
        if (event.isLaunched()) {
            event.setScreenView("No");
            MixpanelManager.recordEvent(this, event);
        }
    }

    private SolmeRoWorkflow getWorkflowFromIntent(Intent intent) {
        // Builds a SEND_MESSAGE workflow from an ACTION_SENDTO intent. The data string is
        // URL-decoded, and its dashes and its smsto: or sms: prefix are stripped before TTUtil
        // normalises it. For example, "smsto:555-0100" becomes "5550100" before normalising. The
        // method returns null for other actions or when normalising yields null, and on success it
        // also assigns the solmeRoWorkflow field.
        if (intent != null) {
            if (Intent.ACTION_SENDTO.equals(intent.getAction())) {
                String destionationNumber = intent.getDataString();
                // The number is given with formatting breakouts, must clean up
                String internationalNumber = TTUtil.getInternationalPhoneNumber(URLDecoder.decode(destionationNumber).replace("-", "").replace("smsto:", "").replace("sms:", ""));
                if (internationalNumber != null) {
                    solmeRoWorkflow = new SolmeRoWorkflow("SEND_MESSAGE");
                    Recipient r = new Recipient();
                    r.setPhoneNumber(internationalNumber);
                    r.setDisplayName(internationalNumber);
                    solmeRoWorkflow.addRecipient(r);
                    return solmeRoWorkflow;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The add-member item is shown only for group conversations. The menu resource is inflated
        // only when a recipient key exists, so findItem can return null here.
        if (conversation != null && conversation.isGroup()) {
            MenuItem addGroupMenu = menu.findItem(R.id.add_group_user);
            if (addGroupMenu != null) {
                addGroupMenu.setVisible(true);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu for an unaddressed new message.
        // supportInvalidateOptionsMenu in onServiceReady runs this again once the key or
        // conversation may have changed.
        if (recipientSuperKey != null) {

            getMenuInflater().inflate(R.menu.activity_new_conversation, menu);
            return true;
        }
        return false;
    }

    private void incomingTypingTimerStart() {
        if (incomingTypingTimer == null) {
            incomingTypingTimer = Executors.newScheduledThreadPool(1);
            // Ticks run on the executor's thread. updateTitlebar posts its own work with
            // runOnUiThread, so calling it from here is allowed.
            incomingTypingTimer.scheduleAtFixedRate(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            android.util.Log.v("UITimer", "incomingTypingTimer interval hit.");

                                                            // Each tick consumes the flag: if an ON arrived
                                                            // since the last tick it shows "typing" and clears
                                                            // the flag, otherwise it restores presence and
                                                            // status. Example: ON at t=0 shows typing at the
                                                            // zero-delay tick, and the label reverts at t=3000
                                                            // unless another ON came first; an ON at t=2000
                                                            // keeps it until t=6000.
                                                            if (isRecipientTyping) {
                                                                isRecipientTyping = false;
                                                                if (messagesView != null && conversation != null) {
                                                                    updateTitlebar(conversation, true);
                                                                }

                                                            } else {
                                                                // Display the presence dot.
                                                                if (messagesView != null && conversation != null) {
                                                                    updateTitlebar(conversation, false);
                                                                }
                                                            }

                                                        }
                                                    }, 0, incomingTypingTimerInterval, TimeUnit.MILLISECONDS
            );
        }

    }

    private void cancelRecipientTypingTimer() {
        // The title is reset to its non-typing state first. shutdownNow then stops future ticks,
        // and nulling the field lets the next ON create a fresh timer.
        if (messagesView != null) {
            updateTitlebar(conversation, false);
        }
        if (incomingTypingTimer != null) {
            incomingTypingTimer.shutdownNow();
            incomingTypingTimer = null;
            android.util.Log.v("UITimer", "incomingTypingTimer cancelled.");
        }
    }

    @Override
    public void onBackPressed() {

        // Dismiss the keyboard.
        if (messagesView != null) {
            // The keyboard is hidden before either branch below, so it is not left open over the
            // previous screen or over a shelf.
            EditText messagebox_text = (EditText) messagesView.findViewById(R.id.messages_sent_text);
            if (messagebox_text != null) {

                // Hide the soft keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(messagebox_text.getApplicationWindowToken(), 0);
            }
        }

        // While a row shelf is open, back only closes the shelves and stays on the screen. The
        // flag is cleared only when a messages view exists to close them.
        if (rowShelfOpen) {
            if (messagesView != null) {
                rowShelfOpen = false;
                messagesView.closeRowShelves();
            }
        } else {
            // Otherwise, close the activity.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemID = item.getItemId();
        // Up is routed through onBackPressed, so it also hides the keyboard and closes open
        // shelves before leaving.
        if (itemID == android.R.id.home) {
            onBackPressed();
        } else if (itemID == R.id.conversation_settings) {
              if(conversation!=null){
                  // Clears the conversation's group settings update flag before the settings
                  // screen opens.
                  conversation.setGroupTtlSettingsUpdateNeeded(false);
                  Intent i = new Intent(NewConversationActivity.this, NewConvSettingsActivity.class);
                  // CLEAR_TOP makes a settings activity already on the back stack come to the
                  // front, with the activities above it cleared.
                  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                  i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
                  startActivity(i);
              }

        } else if (itemID == R.id.add_group_user) {
            if (solmeRoService != null && conversation != null && conversation.isGroup()) {
                if (messagesView != null) {
                    ConversationSuperKey convKey = new ConversationSuperKey(conversation.getCompositeKey());

                    Recipient groupRecipient = new Recipient(convKey);

                    // This changes the screen's own workflow field rather than a copy. The picker
                    // receives it with ADD_GROUP_MEMBERS and the group as its only recipient, and
                    // it is limited to the group's org.
                    solmeRoWorkflow.setFlowCommand("ADD_GROUP_MEMBERS");
                    // Intent for selecting recipients.
                    solmeRoWorkflow.clearRecipients();
                    solmeRoWorkflow.addRecipient(groupRecipient);

                    Intent i = new Intent(this, SelectRecipientsActivity.class);
                    i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, convKey.getOrg());
                    i.putExtra(SelectRecipientsActivity.ALLOW_DEVICE_CONTACTS, false);
                    i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                }
            }
        }

        // Every item, including unhandled ones, returns true here, so none reach the superclass.
        return true;
    }


    @Override
    public void onSvcEvent_SocketStateChanged(final SolmeRoServiceUIAPI.XMPP_CONN_STATE status) {
        super.onSvcEvent_SocketStateChanged(status);
        // Each transition to CONNECTED reruns onServiceReady, which repeats the conversation
        // lookup, the pending sends, and the badge and title refresh.
        if (status == SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTED) {
            onServiceReady();
        }
    }

    /**
     * Perform some additional "take down" work when this activity is no longer needed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The typing executor is shut down so its thread and ticks do not outlive the activity.
        if (incomingTypingTimer != null) {
            incomingTypingTimer.shutdownNow();
            incomingTypingTimer = null;
        }

        String audioFilePath = getFilesDir().getPath().toString()  + "/" + "recordedaudio.m4a";
        // The image file name matches the one built in launchImageCaptureIntent and
        // launchGalleryIntent, so a leftover temporary capture is removed here.
        String imageFilePath = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX + "temporaryimage.ttjpg";

        File audioFile = new File(audioFilePath);
        File imageFile = new File(imageFilePath);
        if (audioFile.exists() && audioFile.canWrite()) {
            audioFile.delete();
        }
        if (imageFile.exists() && imageFile.canWrite()) {
            imageFile.delete();
        }
    }

    /**
     * Callback from the SolmeRoService, most common update method for the messages view.
     */
    @Override
    public void onSvcEvent_MessageDataStoreChanged(final MessageDataStoreChange change) {
        // The work is posted with runOnUiThread, which runs it inline when the caller is already
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens until both a messages view and a conversation exist, so changes
                // arriving in mic mode or before the placeholder or roster lookup are ignored.
                if (change != null && messagesView != null && conversation != null) {

                    // Replace the contents of the unread badge
                    setUnreadActionbarBadge();

                    // If presence anything related to the conversation has changed, update it.
                    if (!change.getConversationsPresenceChanged().isEmpty()) {
                        updateTitlebar(conversation, isRecipientTyping);
                    }

                    // Matching relies on Conversation equality against the updated set; on a match
                    // the do-not-disturb indicator is refreshed.
                    if (change.getConversationsUpdated().contains(conversation)) {
                        changeDNDMode(conversation.isDoNotDisturbOn());
                    }

                    // A user's status has changed.  Update title info.
                    if (!change.getConversationsPresenceChanged().isEmpty())
                        updateTitlebar(conversation, isRecipientTyping);

                    // Something changed down in data land.  Update the messages view that we are showing.
                    if (!change.getMessagesDeleted().isEmpty() || !change.getMessagesUpdated().isEmpty()) {
                        // Deletions and updates re-render this conversation's whole message list,
                        // while new messages go through addMessages below.
                        messagesView.updateMessages(conversation);
                    }

                    // A new message was created for this conversation.  Update the information with what we are showing.
                    if (!change.getMessagesCreated().isEmpty()) {
                        // All created messages are scanned, and any one whose conversation unique
                        // ID matches triggers a single addMessages call. For example, three
                        // created messages with one for this conversation give one call.
                        boolean newMessageForConversation = false;
                        for (com.sylelio.dtos.Message message : change.getMessagesCreated()) {
                            if (message.getConversation().getUniqueId().equals(conversation.getUniqueId())) {
                                newMessageForConversation = true;
                            }
                        }

                        if (newMessageForConversation) {
                            messagesView.addMessages(conversation);
                        }

                        // Read marking for the open conversation runs on any batch of created
                        // messages, whether or not a message in it belongs here.
                        if (conversationManager != null) {
                            conversationManager.markAllMessagesRead(conversation);
                        }
                    }
                }
            }
        });
    }

    /**
     * Callback from the SolmeRoService, indicates download progress of a thumbnail or attachment has changed
     */
    @Override
    public void onSvcEvent_UpdateVisibleMessagesProgress() {
        // The view is checked before posting and the conversation inside the posted task, since
        // either can change in between.
        if (messagesView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (conversation != null)
                        messagesView.onSvcEvent_UpdateVisibleMessagesProgress();
                }
            });
        }
    }

    @Override
    public void onComposeButtonClick() {

        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        // Every gutter action is checked against account verification at tap time. An unverified
        // user only gets the alert message.
        if (!isAccountVerified) {
            String alertString = getResources().getString(R.string.signup_send_alert);
            surfaceMessage(alertString);
        } else if (currentViewMode !=  MODE_TEXT) {
            if (solmeRoWorkflow == null) {
                solmeRoWorkflow = new SolmeRoWorkflow();
                solmeRoWorkflow.setFlowCommand("SEND_MESSAGE");
            }
            centralView.removeAllViews();
            currentViewMode = MODE_TEXT;
            messagesView = new MessagesView(this, ttsContainer, solmeRoWorkflow, this);
            messagesView.updateMessages(conversation);
            centralView.addView(messagesView);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onMicrophoneButtonClick() {

        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        if (!isAccountVerified) {
            String alertString = getResources().getString(R.string.signup_send_alert);
            surfaceMessage(alertString);
        } else if (currentViewMode !=  MODE_MIC) {

            // Hide the soft keyboard as we enter messaging mode.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when a messages view exists, for example after a start
            // in text mode.
            if (messagesView != null) {
                EditText messagebox_text = (EditText) messagesView.findViewById(R.id.messages_sent_text);
                imm.hideSoftInputFromWindow(messagebox_text.getApplicationWindowToken(), 0);
            }

            centralView.removeAllViews();

            // Enter microphone mode.
            SolmeRoWorkflow tigerflow = new SolmeRoWorkflow();
            if (recipientSuperKey != null) {
                Recipient recipient = new Recipient();
                recipient.setToken(new ConversationSuperKey(recipientSuperKey.getCompositeKey()));
                tigerflow.addRecipient(recipient);
            }
            tigerflow.setFlowCommand("SEND_MESSAGE");

            currentViewMode = MODE_MIC;
            microphoneView = new MicrophoneView(this, tigerflow, this);
            centralView.addView(microphoneView);

            // Lock the screen to its current orientation while recording.
            int currentOrientation = getWindowManager().getDefaultDisplay().getRotation();
            if(currentOrientation == Surface.ROTATION_0 || currentOrientation == Surface.ROTATION_180) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else if(currentOrientation == Surface.ROTATION_270){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void onCameraButtonClick() {
        // The camera path runs the same verification check before launching capture.
        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        if (!isAccountVerified) {
            String alertString = getResources().getString(R.string.signup_send_alert);
            surfaceMessage(alertString);
        } else {

            launchImageCaptureIntent();
        }
    }

    @Override
    public void onGalleryButtonClick() {
        // The gallery path runs the same verification check before launching the picker.
        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        if (!isAccountVerified) {
            String alertString = getResources().getString(R.string.signup_send_alert);
            surfaceMessage(alertString);
        } else {

            launchGalleryIntent();
        }
    }

    @Override
    public void onVideoButtonClick() {
        // The video path runs the same verification check before launching the recorder.
        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        if (!isAccountVerified) {
            String alertString = getResources().getString(R.string.signup_send_alert);
            surfaceMessage(alertString);
        } else {

            launchVideoCaptureIntent();
        }
    }

    /**
     * Preserve any needed information between activity states.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);

        // While an attachment is being captured, preserve information about the image file and the data in memory.
        if (constructedAttachmentPath != null) {
            // State is saved only while a capture path exists, because the external camera or
            // picker can lead to this activity being destroyed. onRestoreInstanceState reads the
            // same key strings, so any rename must change both places.
            outState.putString("attatchmentImageUri", constructedAttachmentPath.toString());
            if (recipientSuperKey != null) {
                outState.putString("recipient-token", recipientSuperKey.getCompositeKey());
            }
            outState.putParcelable("workflow", solmeRoWorkflow);
            outState.putByteArray("pendingAttachmentToSendBytes", pendingAttachmentToSendBytes);
            outState.putString("pendingAttachmentToSendMime", pendingAttachmentToSendMime);
            if (mImageUri != null) {
                outState.putString("cameraImageUri", mImageUri.toString());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is recomputed on every resume, so counts read or received elsewhere are
        // reflected when returning to this screen.
        setUnreadActionbarBadge();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restore the path of the attached file from camera.
        if (savedInstanceState.containsKey("attatchmentImageUri")) {
            constructedAttachmentPath = savedInstanceState.getString("attatchmentImageUri");
        }

        // Restore the recipient key, if one was set up.
        if (savedInstanceState.containsKey("recipient-token")) {
            // The saved token is written into an existing key only. If onCreate produced no
            // recipientSuperKey, the saved value is dropped.
            if (recipientSuperKey != null) {
                recipientSuperKey.setCompositeKey(savedInstanceState.getString("recipient-token"));
            }
        }
        if (savedInstanceState.containsKey("workflow")) {
            // A restored workflow replaces the one taken from the intent in onCreate.
            solmeRoWorkflow = savedInstanceState.getParcelable("workflow");
        }
        if (savedInstanceState.containsKey("pendingAttachmentToSendBytes")) {
            pendingAttachmentToSendBytes = savedInstanceState.getByteArray("pendingAttachmentToSendBytes");
        }
        if (savedInstanceState.containsKey("pendingAttachmentToSendMime")) {
            pendingAttachmentToSendMime = savedInstanceState.getString("pendingAttachmentToSendMime");
        }
        if (savedInstanceState.containsKey("cameraImageUri")) {
            mImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    /**
     * Launches the camera for an image capture.
     */
    private void launchImageCaptureIntent() {
        try {
            // External app mode is entered before leaving for the camera; onStart leaves it again
            // once a capture marker is set.
            enteredExternalAppMode(true);

            // The name is fixed, so each capture overwrites the previous temporary image, and
            // onDestroy deletes this same file.
            String fileLoc = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX + "temporaryimage.ttjpg";
            File constructedAttachment = new File(fileLoc);

            // Display names of the existing external images are recorded before the camera runs,
            // so removeMediaFromGallery can tell which entry is new afterwards.
            fillPhotoList();

            createNoMediaFile();
            constructedAttachment.createNewFile();
            // The file is made writable by everyone (ownerOnly is false), since a separate camera
            // process writes into it through a file URI.
            constructedAttachment.setWritable(true, false);
            constructedAttachmentPath = constructedAttachment.getPath();

            String manufacturer = android.os.Build.MANUFACTURER;

            if (constructedAttachment.canWrite()) {

                // On one manufacturer, matched case-insensitively, the camera writes into a new
                // media-store entry instead. Its URI is kept in mImageUri, and the result is later
                // copied to the temporary path and the entry deleted.
                if (manufacturer.equalsIgnoreCase("samsung")) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "temporaryimage.ttjpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE);
                } else {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // On other devices the camera writes straight into the temporary app file
                    // through a file URI.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(constructedAttachment));
                    startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                }
            } else {
                String toastText = "Cannot write temporary image file to disc. Are you out of storage space?";
                Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure while preparing or launching shows a short toast and leaves the screen
            // as it is.
            e.printStackTrace();
            Toast.makeText(this, "Picture capture failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void launchVideoCaptureIntent() {

        try {
            // Enter the volatile mode for inactivity monitor.
            enteredExternalAppMode(true);

            createNoMediaFile();
            fillPhotoList();

            // Video uses its own temporary .mp4 name; onActivityResult deletes this file after the
            // send.
            String fileLoc = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX + "temporaryvideo.mp4";
            File constructedAttachment = new File(fileLoc);
            constructedAttachmentPath = constructedAttachment.getPath();
            constructedAttachment.createNewFile();
            constructedAttachment.setWritable(true, false);

            if (constructedAttachment.canWrite()) {
                Intent videoRecordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                videoRecordIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(constructedAttachment));
                // EXTRA_VIDEO_QUALITY 1 requests high quality.
                videoRecordIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                videoRecordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 200);
                // The later put replaces the earlier value under the same key, so the recorder
                // receives a 15-second duration limit.
                videoRecordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                startActivityForResult(videoRecordIntent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);
            } else {
                String toastText = "Cannot write video file to disc. Are you out of storage space?";
                Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Video capture failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void launchGalleryIntent() {

        try {
            // Enter the volatile mode for inactivity monitor.
            enteredExternalAppMode(true);

            // The picker reuses the image temporary path. It returns a content URI that
            // onActivityResult copies into this file.
            String fileLoc = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX + "temporaryimage.ttjpg";
            File constructedAttachment = new File(fileLoc);
            createNoMediaFile();
            constructedAttachment.createNewFile();
            constructedAttachment.setWritable(true, false);
            constructedAttachmentPath = constructedAttachment.getPath();

            if (constructedAttachment.canWrite()) {

                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // The pick is limited to image types and points at the internal media images URI.
                photoPickerIntent.setData(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, CAPTURE_GALLERY_ACTIVITY_REQUEST_CODE);

            } else {
                String toastText = "Cannot write temporary image file to disc. Are you out of storage space?";
                Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Picker failures are only logged; unlike the capture paths, no toast is shown.
            e.printStackTrace();
        }
    }
    private void createNoMediaFile() {
        try {

            // The constant is appended directly to the files directory path, so it must begin with
            // a path separator. Creation failures are logged and the callers continue.
            String noMediaFilePath = getFilesDir().toString() + Constants.TT_NO_MEDIA_FILE;
            File noMediaFile = new File(noMediaFilePath);
            noMediaFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void requestAccountValidation() {

        // Shown instead of the plain alert when a send, rather than a gutter tap, finds the
        // account unverified. "Go to my profile" opens the email editing screen, and Close only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.conversation_rerequest)
                .setPositiveButton("Go to my profile", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(NewConversationActivity.this, EditEmailActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        NewConversationActivity.this.startActivity(i);

                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();
    }

    /**
     * Sends a text message to a recipient.
     */
    @Override
    public void sendTextMessage(SolmeRoWorkflow workflow) {
        // Unverified users get the validation dialog and nothing is sent.
        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        if (!isAccountVerified) {
            requestAccountValidation();
        } else if (solmeRoService != null && workflow != null) {

            // The sender org is read before anything else so the recipient picker can be limited
            // to it.
            String lockedToOrg = workflow.getSenderOrg();

            // Any attachment left in the workflow from an earlier capture is cleared, so a text
            // send carries no stale attachment.
            workflow.clearAttachmentData();
            workflow.setAttachmentMimeType(null);

            // If this workflow has any recipients, it can continue with the sending directly.
            // If not, assume the user wanted to select recipients first.
            if (workflow.getRecipients().size() > 0) {
                if (conversationManager != null) {
                    conversationManager.sendMessage(workflow, this, conversationOrigin);
                }

            } else {
                EditText messagebox_text = (EditText) messagesView.findViewById(R.id.messages_sent_text);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(messagebox_text.getApplicationWindowToken(), 0);
                Intent i = new Intent(this, SelectRecipientsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, lockedToOrg);
                i.putExtra(SelectRecipientsActivity.ALLOW_MULTIPLE_SELECTION, true);
                i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workflow);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Sends the workflow's attachment, or passes it on to recipient selection when no recipient is known.
     */
    @Override
    public void sendAttachmentMessage(SolmeRoWorkflow workflow) {
        boolean isAccountVerified = UserSettingsManager.isVerified(this);
        if (!isAccountVerified) {
            requestAccountValidation();
        } else if (solmeRoService != null && workflow.isAttachmentDataAvailable() && workflow.getAttachmentMimeType() != null) {
            // With a known recipient, the send targets the resolved conversation: the workflow's
            // recipients are replaced by it when one exists.
            if (recipientIdentified()) {
                if (conversation != null) {
                    workflow.clearRecipients();
                    workflow.setRecipient(conversation);
                }
                solmeRoService.getConversationManager().sendMessage(workflow, this, conversationOrigin);
                // The pending fields are cleared so onServiceReady does not send the same
                // attachment again.
                pendingAttachmentToSendBytes = null;
                pendingAttachmentToSendMime = null;
                workflow.clearAttachmentData();
                // After sending, the screen returns to the messages view. One is created when the
                // screen started in camera or gallery mode without one, and the orientation lock
                // is released.
                if (messagesView == null) {
                    messagesView = new MessagesView(this, ttsContainer, solmeRoWorkflow, this);
                }
                currentViewMode = MODE_TEXT;
                centralView.removeAllViews();
                centralView.addView(messagesView);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                // Clear the pending attachment so it is not sent again when the service becomes ready.
                pendingAttachmentToSendBytes = null;
                pendingAttachmentToSendMime = null;
                Intent i = new Intent(NewConversationActivity.this, SelectRecipientsActivity.class);
                i.putExtra(SelectRecipientsActivity.ALLOW_MULTIPLE_SELECTION, true);
                i.putExtra(SelectRecipientsActivity.ALLOW_DEVICE_CONTACTS, false);
                i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workflow);
                startActivity(i);
                finish();

            }
        }
    }


    /**
     * Checks to see if the system says this is an intent handler registered and therefore can be processed.
     */
    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones a plain
        // startActivity would resolve to. The result is true when at least one exists.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void fillPhotoList() {
        // The snapshot is cleared first, so names from an earlier capture cannot hide a new entry.
        galleryList.clear();
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
        String selection = null;
        String[] selectionArgs = null;
        Cursor c = null;
        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (u != null) {
            c = managedQuery(u, projection, selection, selectionArgs, null);
        }

        // Only the display name column (index 0 of the projection) is collected, one entry per
        // external image row.
        if (c != null && c.moveToFirst()) {
            do {
                String fileName = c.getString(0);
                galleryList.add(fileName);
            } while (c.moveToNext());
        }
    }

    private void removeMediaFromGallery(File mediaFile) {
        if (mediaFile != null && mediaFile.exists()) {
            String[] projection = {MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID};
            String selection = null;
            String[] selectionArgs = null;
            Cursor c = null;
            Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            if (u != null) {
                // The media store is queried only when the captured file is non-empty; otherwise
                // the cursor stays null and only the broadcast below runs.
                if (mediaFile.length() > 0) {
                    c = managedQuery(u, projection, selection, selectionArgs, null);
                }
            }

            // Rows are walked until the first one whose display name (column 1) is missing from
            // the snapshot, compared case-insensitively. That row is deleted by _ID (column 3) and
            // the loop stops. For example, with a snapshot of a.jpg and b.jpg, rows a.jpg and
            // c.jpg lead to c.jpg being deleted.
            if (c != null && c.moveToFirst()) {
                do {
                    boolean bFound = false;
                    String fileName = c.getString(1);

                    for (String sGallery : galleryList) {
                        if (sGallery.equalsIgnoreCase(fileName)) {
                            bFound = true;
                            break;
                        }
                    }
                    if (!bFound) {
                        // Remove the gallery entry that was not there before the capture.
                        new File(c.getString(2));
                        ContentResolver cr = getContentResolver();
                        cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns._ID + "=" + c.getString(3), null);
                        break;
                    }

                } while (c.moveToNext());
            }
        }
        // A media-mounted broadcast for external storage is sent whether or not a row was removed.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }

    /**
     * Leaves external app mode when returning from a capture or gallery intent.
     */
    @Override
    protected void onStart() {
        // Returning from the camera, recorder or picker leaves external app mode. The markers are
        // not cleared here, so every later onStart does the same.
        if (constructedAttachmentPath != null || mImageUri != null) {
            enteredExternalAppMode(false);
        }
        super.onStart();
    }

    /**
     * Runs when the activity returns from the camera, video recorder or gallery, and sends the captured attachment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // RESULT_OK indicates the capture succeeded.
        if (resultCode == RESULT_OK && constructedAttachmentPath != null) {

            // The manufacturer-specific capture uses request code 0. With the service ready, the
            // media-store image is copied into the temporary path, sent, and its media-store entry
            // deleted. Otherwise the copy is made now and the send is deferred to onServiceReady
            // through pendingPictureSend, with mImageUri kept for that later delete.
            if (requestCode == CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE) {
                try {
                    if (solmeRoService != null && solmeRoService.isReady()) {
                        if (mImageUri != null) {
                            getSolmeRoService().getConversationManager().setPhotoType("Camera");
                            File constructedAttachment = TTUtil.createFileFromStream(mImageUri, constructedAttachmentPath, getApplicationContext());

                            sendImageFileFromIntent(constructedAttachment);

                            ContentResolver cr = getContentResolver();
                            cr.delete(mImageUri, null, null);
                        }
                    } else {
                        pendingPictureSend = true;
                        pendingConstructedImageAttachment = TTUtil.createFileFromStream(mImageUri, constructedAttachmentPath, getApplicationContext());
                    }
                } catch (Exception e) {
                    String toastText = "Picture capture failed";
                    Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    if (solmeRoService != null && solmeRoService.isReady()) {
                        getSolmeRoService().getConversationManager().setPhotoType("Camera");
                    }

                    // On the file-URI path the camera wrote straight into the temporary file. It
                    // is sent, its gallery duplicate is removed, and the file is deleted.
                    File imageFile = new File(constructedAttachmentPath);
                    if (imageFile.exists()) {
                        sendImageFileFromIntent(imageFile);
                        removeMediaFromGallery(imageFile);
                        imageFile.delete();
                    }
                } catch (Exception ex) {
                    TTLog.v("Picture capture, sending, or deletion failed: " + ex.getMessage());
                }
            } else if (requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {

                try {
                    // The recorder's result URI is copied into the temporary .mp4 path and the
                    // file is read back by path. All its bytes are loaded into memory and attached
                    // as video/mp4 under a fresh ID from the UUID manager, with no text.
                    Uri mVideoUri = data.getData();
                    if (mVideoUri != null) {
                        TTUtil.createFileFromStream(mVideoUri, constructedAttachmentPath, getApplicationContext());
                        File constructedAttachment = new File(constructedAttachmentPath);

                        if (constructedAttachment.exists()) {
                            byte[] videoBytes = FileUtils.readFileToByteArray(constructedAttachment);
                            if (solmeRoWorkflow == null) solmeRoWorkflow = new SolmeRoWorkflow("SEND_MESSAGE");
                            solmeRoWorkflow.setAttachmentData(videoBytes, NetworkFactory.getInstance().getUuidManager().next(), this);
                            solmeRoWorkflow.setAttachmentMimeType("video/mp4");
                            solmeRoWorkflow.setTextMessage(null);
                            sendAttachmentMessage(solmeRoWorkflow);
                            // Gallery cleanup runs only when the pre-capture snapshot holds
                            // entries.
                            if (!galleryList.isEmpty()) {
                                removeMediaFromGallery(constructedAttachment);
                            }
                            constructedAttachment.delete();
                        }
                    }
                } catch (Exception e) {
                    String toastText = "Picture capture failed";
                    Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == CAPTURE_GALLERY_ACTIVITY_REQUEST_CODE) {
                try {
                    if (solmeRoService != null && solmeRoService.isReady()) {
                        getSolmeRoService().getConversationManager().setPhotoType("Gallery");
                    }

                    // The picked image is copied into the temporary path and then goes through the
                    // same resize and send steps as a camera capture.
                    Uri selectedImage = data.getData();
                    File imageFile = TTUtil.createFileFromStream(selectedImage, constructedAttachmentPath, getApplicationContext());
                    sendImageFileFromIntent(imageFile);

                } catch (OutOfMemoryError oome) {
                    Toast.makeText(this, "Image too large\nSelect a smaller image", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel with no recipient key, back closes a shelf or leaves the screen. With a
            // key, the user stays in the conversation.
            if (recipientSuperKey == null) {
                // Back to the last thing they were looking at.
                onBackPressed();
            }
        } else {
            // Any other result code, and also RESULT_OK with no capture path, ends here with a
            // failure toast.
            String toastText = "Picture capture failed";
            Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
        }

    }

    private void sendImageFileFromIntent(File imageFile) {
        try {
            byte[] attatchmentBytes = null;
            String attachmentMime = null;
            if (imageFile != null && imageFile.exists()) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);

                // JPEG only
                attachmentMime = "image/jpeg";

                // The rotation is what TTUtil computes for the file; with 0 the matrix stays the
                // identity.
                int rotate = TTUtil.getCorrectRotationForImage(imageFile.getPath());
                Matrix matrix = new Matrix();
                if(rotate != 0) {
                    matrix.preRotate(rotate);
                }

                BitmapFactory.Options options = new BitmapFactory.Options();

                // Decode bitmap with inJustDecodeBounds=true to check dimensions
                options.inJustDecodeBounds = true;
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. The
                // bounds come from constructedAttachmentPath while the pixels below come from
                // imageFile, so both must name the same file.
                BitmapFactory.decodeFile(constructedAttachmentPath, options);

                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;

                // Scale rotate and return image data
                int optimumWidthAndHeight[];
                // Element 0 is the target width and element 1 the target height, both used for the
                // decode and the scaling below.
                optimumWidthAndHeight = TTUtil.getOptiumumImageSize(imageWidth, imageHeight, false);


                // Returns scaled and rotated bitmap.  A new bitmap has to be created for each of these operations.
                Bitmap rawBitmap = TTUtil.decodeSampledBitmapFromFile(imageFile.getPath(), optimumWidthAndHeight[0], optimumWidthAndHeight[1]);
                rawBitmap = Bitmap.createScaledBitmap(rawBitmap, optimumWidthAndHeight[0], optimumWidthAndHeight[1], true);
                rawBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, optimumWidthAndHeight[0], optimumWidthAndHeight[1], matrix, true);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // The image is compressed as JPEG at quality 93, and then the final bitmap's
                // pixels are released.
                rawBitmap.compress(Bitmap.CompressFormat.JPEG, 93, stream);
                rawBitmap.recycle();

                attatchmentBytes = stream.toByteArray();
                stream.close();

                // With a known recipient and a ready service, the bytes are sent now through
                // sendAttachmentMessage. With a known recipient but no service yet, they are
                // parked for onServiceReady. Without a known recipient they go to the picker
                // below.
                if (recipientIdentified()) {
                    if (solmeRoService != null && solmeRoService.isReady()) {
                        solmeRoWorkflow.setAttachmentData(attatchmentBytes, NetworkFactory.getInstance().getUuidManager().next(), this);
                        solmeRoWorkflow.setAttachmentMimeType(attachmentMime);
                        solmeRoWorkflow.setTextMessage(null);

                        sendAttachmentMessage(solmeRoWorkflow);
                    } else {
                        pendingAttachmentToSendBytes = attatchmentBytes;
                        pendingAttachmentToSendMime = attachmentMime;
                    }
                } else {

                    // recipientIdentified fails when the workflow is null, has no recipients, or
                    // there is no key. A Recipient built from the key is added when one exists.
                    if (solmeRoWorkflow == null) solmeRoWorkflow = new SolmeRoWorkflow();
                    // Instead of the ID, actual Recipient object must be set first.
                    if (recipientSuperKey != null) {
                        Recipient recipient = new Recipient();

                        recipient.setToken(new ConversationSuperKey(recipientSuperKey.getCompositeKey()));
                        solmeRoWorkflow.addRecipient(recipient);
                    }

                    // The sender org is read to limit the picker, then the workflow is set up as a
                    // SEND_MESSAGE with the image attached before the hand-off and finish.
                    String lockedToOrg = solmeRoWorkflow.getSenderOrg();
                    solmeRoWorkflow.setFlowCommand("SEND_MESSAGE");
                    solmeRoWorkflow.setAttachmentMimeType(attachmentMime);
                    solmeRoWorkflow.setAttachmentData(attatchmentBytes, NetworkFactory.getInstance().getUuidManager().next(), this);
                    Intent i = new Intent(this, SelectRecipientsActivity.class);
                    i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, lockedToOrg);
                    i.putExtra(SelectRecipientsActivity.ALLOW_MULTIPLE_SELECTION, true);
                    i.putExtra(SelectRecipientsActivity.ALLOW_DEVICE_CONTACTS, false);
                    i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
                    startActivity(i);
                    finish();
                }

            } else {
                TTLog.v("Saved imagefile from camera intent does not exist");
            }

        } catch (IOException e) {
            // Read and stream-close failures are logged and the attachment is dropped.
            TTLog.v(e.getMessage());
        } catch (NullPointerException ne) {
            // The camera or gallery returned something that cannot be processed.
            TTLog.v("Cannot process imagefile", ne);
        }
    }

    /**
     * Fired on receiving the typing ON stanza.  Starts the typing timer for the open conversation.
     */
    @Override
    public void onSvcEvent_ConversationTypingON(final String convToken) {
        super.onSvcEvent_ConversationTypingON(convToken);

        // Typing indicators are skipped for group conversations. A null conversation passes this
        // check, but the posted check below then rejects it.
        if (conversation == null || !conversation.isGroup()) {
            NewConversationActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messagesView != null && conversation != null) {
                        // Only an event whose token matches the open conversation's token sets the
                        // flag. If a timer already runs, only the flag changes and the next tick
                        // shows it.
                        if (conversation.getToken() != null && convToken != null && conversation.getToken().equals(convToken)) {
                            isRecipientTyping = true;
                            incomingTypingTimerStart();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSvcEvent_ConversationTypingOFF(final String convToken) {
        super.onSvcEvent_ConversationTypingOFF(convToken);

        if (conversation == null || !conversation.isGroup()) {
            NewConversationActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // An OFF for this conversation clears the flag and stops the timer at once,
                    // instead of waiting for the next tick.
                    if (messagesView != null && conversation != null && convToken != null && convToken.equals(conversation.getToken())) {
                        isRecipientTyping = false;
                        cancelRecipientTypingTimer();
                    }
                }
            });
        }
    }

    /**
     * Updates the unread count badge by invalidating the toolbar icon.
     */
    private void setUnreadActionbarBadge() {

        if (solmeRoService != null) {
            int badgeCount = 0;
            // This sums the unread counts of every unread conversation except the open one,
            // compared by composite key, and only when a recipient is identified. Example: A has 2
            // unread, B has 3, and A is open, so the badge shows 3. The loop variable hides the
            // conversation field inside the loop only.
            ArrayList<Conversation> unreadConversations = (ArrayList<Conversation>) solmeRoService.getRosterManager().getUnreadConversations();
            if (unreadConversations != null && recipientIdentified()) {

                for (Conversation conversation : unreadConversations) {
                    if (!conversation.getCompositeKey().equals(recipientSuperKey.getCompositeKey())) {
                        badgeCount += conversation.getUnreadMessageCount();
                    }
                }

                // A positive count puts the badge bitmap in the action bar icon and blocks avatar
                // loading. Zero clears the flag and redraws the title so the avatar can return.
                if (badgeCount > 0) {
                    otherUnreadConversations = true;
                    Bitmap badge = TTUtil.getUnreadBadgeBitmap(this, badgeCount);
                    if (badge != null) {
                        Drawable badgeDrawable = new BitmapDrawable(getResources(), badge);
                        getSupportActionBar().setIcon(badgeDrawable);
                    }
                } else {
                    otherUnreadConversations = false;
                    updateTitlebar(conversation, false);
                }
            }
        }
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();

        setupMixpanel();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                conversationManager = solmeRoService.getConversationManager();
                // With no recipient key and a messages view, the keyboard is forced open for
                // composing a new message.
                if (recipientSuperKey == null && messagesView != null) {
                    // Show the soft keyboard.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }

                if (solmeRoService != null && recipientSuperKey != null) {

                    // The roster is consulted only for a contact in the roster or a screen opened
                    // from a notification. Otherwise the placeholder from onCreate, if any, is
                    // kept. The lookup result replaces the placeholder even when it is null.
                    if (solmeRoService.getRosterManager().isContactInRoster(recipientSuperKey) || arrivedDirectlyFromNotification) {
                        conversation = solmeRoService.getRosterManager().getConversationBySuperkey(recipientSuperKey, convType);
                    }

                    // The steps below need both a resolved conversation and the cached manager.
                    if (conversation != null && conversationManager != null) {

                        solmeRoService.verifyStatusReRequest(conversation);
                        // If there is attachment data in queue, despatch.
                        if (pendingAttachmentToSendBytes != null && pendingAttachmentToSendMime != null) {

                            // Bytes parked before the service was ready are sent straight to the
                            // conversation, then the workflow's attachment, its text and the
                            // pending fields are cleared.
                            conversationManager.sendAttachmentMessage(conversation, pendingAttachmentToSendBytes, pendingAttachmentToSendMime, NewConversationActivity.this);
                            solmeRoWorkflow.clearAttachmentData();
                            solmeRoWorkflow.setTextMessage(null);
                            pendingAttachmentToSendBytes = null;
                            pendingAttachmentToSendMime = null;
                        }

                        // Mark any unread messages as read.
                        if (conversation.hasUnreadMessage()) {
                            conversationManager.markAllMessagesRead(conversation);
                        }

                        if (conversation.hasFailedToSendMessage()) {
                            conversationManager.markAllFailedMessagesAsViewed(conversation);
                        }

                        changeDNDMode(conversation.isDoNotDisturbOn());
                        if (messagesView != null) {
                            messagesView.updateMessages(conversation);
                        }
                    }
                }

                // The bar switches to show the custom view and hides the standard title, so the
                // view that updateTitlebar inflates is what appears.
                ActionBar ab = getSupportActionBar();

                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayUseLogoEnabled(true);

                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowCustomEnabled(true);
                ab.setDisplayShowTitleEnabled(false);

                // Updates the content of the AB title.
                updateTitlebar(conversation, false);

                // AFTER updateTitlebar has happened ONE TIME, this call will change the icon in some cases.
                setUnreadActionbarBadge();

                // The options menu is rebuilt because the key and the conversation's group status
                // may have changed.
                supportInvalidateOptionsMenu();

                // This completes a manufacturer-path capture that returned before the service was
                // ready. The deferred file is sent and the media-store entry deleted.
                if (pendingPictureSend) {
                    pendingPictureSend = false;

                    if (mImageUri != null) {
                        getSolmeRoService().getConversationManager().setPhotoType("Camera");
                        if (pendingConstructedImageAttachment != null) {
                            sendImageFileFromIntent(pendingConstructedImageAttachment);
                        }
                        ContentResolver cr = getContentResolver();
                        cr.delete(mImageUri, null, null);
                    }
                }


            }
        });
    }

    private void changeDNDMode(final boolean dndIsOn) {
        // Posted, and the view and conversation are checked when the task runs rather than when it
        // is queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messagesView != null && conversation != null) {
                    messagesView.toggleDNDIndicator(dndIsOn, conversation);

                }
            }
        });
    }

    /**
     * Updates the titlebar view, using special code to render it.  This actually should be in its own view class.
     * This also updates the contents of the action bar, which can be changed to an unread message counter icon.
     */
    private void updateTitlebar(final Conversation updatedConv, final boolean isRecipientTyping) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A fresh bar view is inflated on every call and replaces the previous custom
                // view. Calls from the timer thread are safe because all work runs in the posted
                // task.
                LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ActionBar ab = getSupportActionBar();

                View v = inflator.inflate(R.layout.activity_new_conversation_bar, null);

                TextView tv_name = (TextView) v.findViewById(R.id.conversation_recipient_name);
                tv_name.setText(getDisplayName(updatedConv));

                ImageView presenceIcon = (ImageView) v.findViewById(R.id.conversation_presence_orb);
                // The presence orb is visible only for a conversation that is online.
                if (updatedConv != null && updatedConv.isOnline()) {
                    presenceIcon.setVisibility(View.VISIBLE);
                } else {
                    presenceIcon.setVisibility(View.GONE); // must use GONE otherwise indicator still takes up space in the actionbar
                }

                TextView tv_status = (TextView) v.findViewById(R.id.conversation_recipient_status);

                // A non-blank status is shown, and a typing state then overrides its text. With no
                // status and no typing, the line is hidden.
                if (getStatus(updatedConv) != null) {
                    tv_status.setText(getStatus(updatedConv));
                    tv_status.setVisibility(View.VISIBLE);
                } else {
                    tv_status.setVisibility(View.GONE);
                }

                if (isRecipientTyping) {
                    tv_status.setText(getString(R.string.sumeet_is_typing_text));
                    tv_status.setVisibility(View.VISIBLE);
                } else if (getStatus(updatedConv) == null) {
                    tv_status.setVisibility(View.GONE);
                }

                // The home icon may not be found by this ID; when it is null, avatar handling is
                // skipped.
                ImageView view = (ImageView) findViewById(android.R.id.home);

                // The avatar is loaded only while no unread badge occupies the icon. An empty URL
                // falls back to the default drawable.
                if (view != null && !otherUnreadConversations) {
                    String avatarURL = getAvatarUrl(updatedConv); // Show the custom avatar if the user has one.
                    if (avatarURL != null && !avatarURL.isEmpty()) {
                        ImageLoaderFactory.loadImageIntoView(avatarURL,view);

                    } else if (updatedConv != null) {
                        // Show the default user avatar.
                        if (updatedConv.isGroup()) {
                            view.setImageDrawable(getResources().getDrawable(R.drawable.launcher_icon));
                        } else {
                            view.setImageDrawable(getResources().getDrawable(R.drawable.launcher_icon));
                        }
                    }
                }

                ab.setCustomView(v);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Typing and draft handling need both the service and a recipient key.
        if (solmeRoService != null && recipientSuperKey != null) {
            if (conversation != null) {
                if (incomingTypingTimer != null) // Was not cancelled through a typing OFF notification.  Therefore, send an OFF.
                {
                    ConversationSuperKey conversationSuperKey = new ConversationSuperKey(conversation.getOrgId(), conversation.getToken());
                    solmeRoService.setConversationTypingOFF(conversationSuperKey);
                }
            }
            // The timer is cancelled after any OFF is sent, so the title no longer shows typing
            // when the screen returns.
            cancelRecipientTypingTimer();

            if (messagesView != null) {
                // Save the message draft as the user leaves the view.
                String draft = messagesView.getMessageDraft();

                // The draft is saved under the key's composite value and then deleted when it is
                // blank. For example, "   " trims to length 0 and is deleted, while a null draft
                // is saved and kept.
                UserSettingsManager.saveMessageDraft(recipientSuperKey.getCompositeKey(), draft);

                // Remove the saved draft if it is blank.
                if (draft != null && (draft.isEmpty() || draft.trim().length() == 0)) {
                    UserSettingsManager.deleteMessageDraft(recipientSuperKey.getCompositeKey());
                }
            }
        }
    }


    private String getDisplayName(Conversation updatedConv) {
        String displayName;
        // The name comes, in order, from: the audio label in mic mode, the conversation's name,
        // the workflow's recipients joined by commas without spaces (for example "A,B"), or the
        // blank-conversation string.
        if (currentViewMode ==  MODE_MIC) {
            displayName = getString(R.string.audio_conversation_name);
        } else if (updatedConv != null && updatedConv.getDisplayNameOrAlternate() != null && updatedConv.getDisplayNameOrAlternate().length() > 0) {
            displayName = updatedConv.getDisplayNameOrAlternate();
        } else if (solmeRoWorkflow != null && solmeRoWorkflow.getRecipients().size() > 0) {
            StringBuilder s = new StringBuilder();
            String comma = "";
            for (Recipient r : solmeRoWorkflow.getRecipients()) {
                s.append(comma);
                s.append(r.getDisplayName());
                comma = ",";
            }
            displayName = s.toString();
        } else displayName = getString(R.string.blank_conversation_name);
        return displayName;
    }

    private String getStatus(Conversation updatedConversation) {
        // A status that is blank after trimming counts as none; otherwise the untrimmed status is
        // returned.
        if (updatedConversation != null && updatedConversation.getStatus() != null && !updatedConversation.getStatus().trim().isEmpty())
            return updatedConversation.getStatus();
        else return null;

    }

    private String getAvatarUrl(Conversation updatedConv) {
        String avatarUrl = null;
        // The conversation's URL is preferred, then the URL of a single workflow recipient. The
        // result may be null or empty, and the caller handles both.
        if (updatedConv != null && updatedConv.getAvatarUrl() != null) {
            avatarUrl = updatedConv.getAvatarUrl();
        } else if (solmeRoWorkflow != null && solmeRoWorkflow.getRecipients().size() == 1) {
            avatarUrl = solmeRoWorkflow.getRecipients().get(0).getAvatarUrl();
        }
        return avatarUrl;
    }

    private boolean recipientIdentified() {
        // All three conditions are required: a workflow, at least one recipient in it, and a
        // recipient key.
        return solmeRoWorkflow != null && solmeRoWorkflow.getRecipients().size() > 0 && recipientSuperKey != null;
    }

    @Override
    public void sendSuccess(final Conversation conversation) {
        // The parameter hides the field, so the field is assigned through
        // NewConversationActivity.this. The open conversation and the key then follow the
        // conversation the send reports, and a raised gutter is lowered. All of this is done only
        // while a messages view exists.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              if(conversation != null) {
                                  if (messagesView != null) {

                                      messagesView.updateMessages(conversation);
                                      NewConversationActivity.this.conversation = conversation;
                                      if (recipientSuperKey != null && conversation != null) {
                                          recipientSuperKey.setCompositeKey(conversation.getCompositeKey());
                                      }
                                      if(extendedControlsRaised){
                                          toggleExtendedControls();
                                      }
                                  }


                              }
                          }
                      }

        );
    }

    @Override
    public void sendFailure() {
    }

    @Override
    public Conversation getOpenConversation() {
        return conversation;
    }

    @Override
    public String getOpenOrganisationID() {
        // Returns null while no conversation is open.
        return conversation != null ? conversation.getOrgId() : null;
    }

    @Override
    public void recallMessage(String recipientToken, Message message) {
        // Group messages and direct messages use separate recall calls. Exceptions from either are
        // printed and swallowed.
        if (solmeRoService != null && message != null) {
            try {
                if(message.isGroup()){
                    solmeRoService.getConversationManager().recallGroupMessage(message);
                }else{
                    solmeRoService.getConversationManager().recallMessage(message);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void forwardMessage(String senderOrg, Message msg, boolean isResend) {
        // a forward can come from a resend, or from a normal conversation
        if (isResend) {
            // A resend builds a new FORWARD_MESSAGE workflow. It carries the message's client ID,
            // or else its server ID, as the token and the screen's first recipient, and is sent in
            // place without leaving this screen.
            if (solmeRoWorkflow != null && solmeRoWorkflow.getRecipients() != null) {
                SolmeRoWorkflow resendWorkflow = new SolmeRoWorkflow();
                resendWorkflow.setFlowCommand("FORWARD_MESSAGE");
                resendWorkflow.setToken(msg.getClientIdOrServerId());
                resendWorkflow.addRecipient(solmeRoWorkflow.getRecipients().get(0));
                solmeRoService.getConversationManager().forwardMessage(resendWorkflow, this, conversationOrigin);
            }
        } else {
            // A normal forward sends the message token to the multi-select picker, limited to the
            // sender's org and without device contacts, and finishes this screen.
            SolmeRoWorkflow forwardWorkflow = new SolmeRoWorkflow();
            forwardWorkflow.setSenderOrg(senderOrg);
            forwardWorkflow.setToken(msg.getClientIdOrServerId());
            forwardWorkflow.setFlowCommand("FORWARD_MESSAGE");
            Intent i = new Intent(NewConversationActivity.this, SelectRecipientsActivity.class);
            i.putExtra(SelectRecipientsActivity.ALLOW_MULTIPLE_SELECTION, true);
            i.putExtra(SelectRecipientsActivity.ALLOW_DEVICE_CONTACTS, false);
            i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, senderOrg);
            i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", forwardWorkflow);
            startActivity(i);

            finish();
        }
    }

    @Override
    public void isResend(boolean resent) {
        // The resend flag is passed to the conversation manager only when both the service and the
        // manager exist.
        if (solmeRoService != null && solmeRoService.getConversationManager() != null) {
            solmeRoService.getConversationManager().setResend(resent);
        }
    }

    @Override
    public void toggleExtendedControls(){

        // The animation to play is chosen by the current flag, and the flag is flipped afterwards,
        // so the calls alternate between lowering and raising.
        if(extendedControlsRaised){
            bottomGutter.startAnimation(lowerGutterAnimation);
            extendedControlsRaised = false;
        }else{
            bottomGutter.startAnimation(raiseGutterAnimation);
            extendedControlsRaised = true;
        }
    }
    @Override
    public void rowShelfOpen() {
        // Feeds onBackPressed, which closes open shelves while this is true.
        rowShelfOpen = true;
    }

    @Override
    public void rowShelfClosed() {
        rowShelfOpen = false;
    }

    @Override
    public void fwdSuccess(Conversation conversation) {

    }

    @Override
    public void fwdFailure() {

    }
}
