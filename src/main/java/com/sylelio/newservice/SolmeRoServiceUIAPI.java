package com.sylelio.newservice;

import android.graphics.Bitmap;
import android.net.Uri;

import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationDetailsExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.dtos.ListEntityExt;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.service.OnSignupResultListener;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.listeners.OnAddContactResultListener;
import com.sylelio.newservice.listeners.OnChangePasswordResultListener;
import com.sylelio.newservice.listeners.OnCheckValidationCodeResultListener;
import com.sylelio.newservice.listeners.OnDevApiLoginResultListener;
import com.sylelio.newservice.listeners.OnDevApiSignupResultListener;
import com.sylelio.newservice.listeners.OnLoginCheckResultListener;
import com.sylelio.newservice.listeners.OnLoginResultListener;
import com.sylelio.newservice.listeners.OnLogoutResultListener;
import com.sylelio.newservice.listeners.OnResetPasswordResultListener;
import com.sylelio.newservice.listeners.OnSettingsReceivedListener;
import com.sylelio.newservice.listeners.OnSmsValidationListener;
import com.sylelio.newservice.mgrservicelets.AddressBookUploadManager;
import com.sylelio.newservice.mgrservicelets.ConversationManager;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.newservice.mgrservicelets.RosterManager;
import com.sylelio.newservice.servicelets.SearchResult;
import com.sylelio.refactor.UserNotificationManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DevApiSignup;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Service surface the UI calls into. Most methods return void and take a listener or callback, so
 * their outcome arrives later through that object, not as a return value.
 */
public interface SolmeRoServiceUIAPI {

    /**
     * Coarse socket state shown to the UI. ConnectionManager sets CONNECTED on login success or
     * reconnection, DISCONNECTED on a server disconnect, client disconnect or lost connection, and
     * CONNECTION_ESTABLISH_IN_PROGRESS from the event of the same name.
     */
    public enum XMPP_CONN_STATE {
        CONNECTION_ESTABLISH_IN_PROGRESS ,
        CONNECTED,
        DISCONNECTED,
    }

    public enum XMPP_DISCONNECTION_TYPE {
        NORMAL,
        NO_CONNECTIVITY_TO_INTERNET,
        NO_CONNECTIVITY_TO_TT
    }

    public String getOpenOrgID();

    public String getSystemPhoneNumber();

    public boolean doesGAETokenExist();

    public void addListeningTigerActivity(TigerActivity ta);

    /**
     * Initiates building phase for the complete service
     */
    public void connect();

    /**
     * Pretty output of the user's id
     *
     * @return A string describing who I am
     */
    public String getDisplayName();

    public boolean isConnected();

    /**
     * Logs the user in, using the given userId and password, and sets up all the listeners
     *
     * @param userId Some unique identifier that represents a particular user
     * @param password The user's password
     * @param loginListener The listener to set with the login
     * @param settingsReceivedListener The listener to set with the login
     */
    public void login(String userId, final String password, final OnLoginResultListener loginListener, final OnSettingsReceivedListener settingsReceivedListener);

    /**
     * Logs out of the current account
     * @param listener a listener for activity to get notified when the logout process is complete
     */
    public void logout(final OnLogoutResultListener listener);

    public void signup(final Signup body, final OnSignupResultListener listener);

    public void loginCheck(final String countryCode, final List<String> phoneNumbers, final List<String> emails, final String userId, final String password, final OnLoginCheckResultListener listener);

    public void setupSmsValidationListener(final OnSmsValidationListener listener);

    public void simulateSmsValidation();

    public void checkSMSValidationCode(String countryCode, String requestId, String smsValidationCode, final OnCheckValidationCodeResultListener listener);

    /**
     * A request to reset one's password
     * @param emailAddress The email of the account needing the reset
     * @param listener a listener for activity to get notified when the password reset is complete
     */
    public void resetPassword(final String emailAddress, final OnResetPasswordResultListener listener);

    // this needs to support handling both Email and PhoneNumber
    public void resetPasswordV2(final String emailOrPhoneNumber, final OnResetPasswordResultListener listener);

    /**
     *
     * @param oldPassword The current password, used for authentication
     * @param newPassword The desired new password
     * @param listener
     */
    public void changePassword(final String oldPassword, final String newPassword, final OnChangePasswordResultListener listener);

    /**
     *
     * @param oldPassword The current password, used for authentication
     * @param newPassword The desired new password
     * @param confirmNewPasword A confirmation of the desired new password that must match newPassword
     * @param listener
     */
    public void changePasswordV2(final String oldPassword, final String newPassword, final String confirmNewPasword, final OnChangePasswordResultListener listener);

    /**
     * Adds a contact to the current user's contact list (asynchronous operation)
     *
     * @param contact The contact to add (expecting at least a userId)
     * @param listener a listener for activity to get notified when the contact add is complete
     */
    public void addContact(AccountEntityExt contact, final OnAddContactResultListener listener);

    /**
     * Reports through the same listener type as addContact, so callers can handle a list add and a
     * single contact add alike.
     */
    public void addListContact(ListEntityExt contact, final OnAddContactResultListener listener);

    /***
     * add group Participants
     *
     * @param superKey the group conversation key
     * @param contactList the recipients to add
     * @param listener
     */
    public void addParticipentsToGroup(ConversationSuperKey superKey, ArrayList<Recipient> contactList, final OnAddContactResultListener listener);

    /***
     * leave a group
     *
     * @param groupId String
     * @param myUserId
     */
    public void leaveGroup(String groupId,String myUserId);

    /***
     * getGroupableConversationList
     *
     * @return List<AccountEntityExt>
     */
    public List<AccountEntityExt> getGroupableConversationList(GroupEntityExt group);

    /***
     * getGroupConversation
     *
     * @return GroupEntityExt
     */
    public GroupEntityExt getGroupConversation(ConversationSuperKey superKey);

    /***
     * updateGroupSettings
     *
     * @param userId
     * @param groupName
     * @param messagePolicy
     * @param image
     */
    public void updateGroupSettings(String userId, String groupName, Integer messagePolicy, byte[] image);

    /**
     * Creates a group with the given information, and accepts a callback for when the operation completes
     *
     * @param presentParticipants A list of the contacts that will be participating on this group. DO NOT include yourself!
     * @param type The type of group to be created
     * @param callback A callback to be activated when the group creation attempt completes
     */
    public void createGroup(String groupName, List<AccountEntityExt> presentParticipants, int type,
                            byte[] avatarBytes, String description, final RosterManager.CreateGroupResult callback);


    /**
     * Removes a friend from the current user's contact list (asynchronous operation)
     *
     * @param userId
     * @param friendId Some unique identifier that represents a particular user
     */
    public void deleteFriend(String userId, String friendId);
    public void deleteDistributionList(String userId, String listId);
    /**
     * Unlike deleteFriend, this takes no owning userId.
     */
    public void blockFriend(String friendId);

    /**
     * Updates the current users first name (client-side)
     *
     * @param firstName The new first name string
     */
    public void setFirstName(String firstName);

    /**
     * Updates the current users last name (client-side)
     *
     * @param lastName The new last name string
     */
    public void setLastName(String lastName);

    /**
     * Updates the current users avatar (client-side)
     *
     * @param avatar The new avatar bitmap
     */
    public void setAvatar(Bitmap avatar);

    /**
     * Changes the showName to the given string
     *
     * @param showName The new showName
     */
    public void setDisplayName(String showName);

    /**
     * Updates the current users status (client-side)
     *
     * @param status The new status string
     */
    public void setStatus(String status);

    /**
     * Will find all solmero users with the minimum number of phone/email combos that you choose to do
     *
     * @param phoneNumber
     * @param email
     * @param allowSameCountry
     * @param outAcctEntity
     */
    public void search(String phoneNumber, String email, boolean allowSameCountry, SearchResult outAcctEntity);
    public void setFoundSolmeRoFriend(AccountEntityExt foundSolmeRoFriend);
    public void setConversationTypingON(ConversationSuperKey convKey);
    public void setConversationTypingOFF(ConversationSuperKey convKey);

    public void createConversationFromFoundSolmeRoFriend(ConversationDetailsExt foundSolmeRoConversation);

    /**
     * Sends out an invite to the given address.
     *
     * @param address The address to invite
     */
    public void sendInvite(String address);

    /** Checks whether the service is in a ready state. For example, user is logged in,
     * has loaded the contact list, etc.
     *
     * @return True if service is ready for interaction with UI, False if not yet ready*/
    public boolean isReady();

    /**
     * Query side of stopServiceFromQuitting(boolean).
     */
    public boolean isServiceStoppedFromQuitting();

    /**
     * Checks whether the service is connected and authenticated.
     *
     * @return True if the service is connected to the Server
     */
    public boolean isLoggedIn();

    public boolean isAuthenticated();

    /**
     * Checks whether the UI is currently in a foreground state
     *
     * @return True if the UI is in a foreground state, False otherwise
     */
    public boolean isUIForegrounded();

    public boolean getUserWantsNotifications();

    public void setUserWantsNotifications(boolean wantsNotifications);

    public boolean getUserWantsVibrate();

    public void setUserWantsVibrate(boolean userWantsVibrate);

    public Uri getUserWantsRingtoneUri();

    public void setUserWantsRingtoneUri(Uri uri);

    /**
     * Client side complete service teardown. This will destroy all variables tied to the
     * current service instance. Meaning between a service context re-create you will
     * have a clean slate. DANGER WILL ROBINSON! ... You must call logout() to guarantee
     * you aren't violating server side rules when under the covers this method executes!
     */
    public void forceLogout();

    public UserSettingsManager getUserSettingsManager();

    /**
     * Ids for outgoing stanzas. Replies such as the IQ results built in ConnectionContext do not
     * use this; they reuse the incoming stanza's id so the server can match them.
     */
    public String getNextXMPPID();

    public String getBuildNumber();

    public UserNotificationManager getUserNotifMgr();

    public void verifyStatusReRequest(Conversation inConv);

    public AddressBookUploadManager getAddressBookUploadManager();

    /**
     * Deletes the specified message from the database
     *
     * @param msg the message to be deleted
     */
    public void deleteDbMessage(MessageExt msg);

    /**
     * Deletes the specified message from the detailed conversation messages cache list and from the database
     *
     * @param msg the message to be deleted
     */
    public void deleteMessage(MessageExt msg);

    /** Adds the given stanza to the queue for delivery to the server. If the network is down
     * or xmppsevice is re-logging in after a disconnect, then the stanzas will be held until the
     * service is authenticated (stage 9) and up and running. It is implied then that an ActionResult
     * callback will be returned via the stanza interface api
     *
     * @param stanza Stanza object to be delivered
     * @return True if stanza queued for delivery otherwise false (e.g xmpp service down)
     */
    public boolean deliverStanza(OutgoingStanza stanza);

    /** Adds the given stanza to the queue along with a specified callback handler.
     *  Note: the callback handler cbHandler is stored in a mapping and retrieved later via IncomingStanzaHandler
     *  and if only one handler is being used you can specify 'null' instead to just use default handling
     *
     * @param stanza stanza. Object to be delivered
     * @param cbHandler the callback that handles the specific type of xmpp stanza delivered
     * @return True if stanza queued for delivery otherwise false (e.g xmpp service down)
     */
    public boolean deliverStanza(OutgoingStanza stanza, ActionResult_StanzaHandler cbHandler);

    /**
     * Callbacks get both processEvent and processStanza, since XmppCallback declares both; an
     * implementation must handle each even if it only cares about one.
     */
    public void registerNetworkStatusHandler(XmppService.XmppCallback callback);

    /**
     * Takes the same callback type as registerNetworkStatusHandler, so one object can be passed to
     * both.
     */
    public void registerStanzaHandler(XmppService.XmppCallback callback);

    public void setUserInboxSortText(String sortText);
    public String getUserInboxSortText();

    public void incrementTipDisplayCount(String strTipKey);

    // we track xmpp socket stage
    public XMPP_CONN_STATE getSocketState();

    // we manage warning messages surrounding db3.0 to db4.0 migration potential issues
    public boolean isAdvisoryWindowOver();
    /**
     * isInAdvisoryWindow() and isAdvisoryWindowOver() are separate queries; neither is declared to
     * be the negation of the other.
     */
    public boolean isInAdvisoryWindow();
    public boolean isInDbUpgradeWindow();
    public int getMaxDbMigrationMessages();
    public int getXfrdDbMigrationMessages();
    public int getMaxOfflineMessages();
    public int getRcvdOfflineMessages();

    // PIN API
    public String getGAEToken();

    // WILL DETERMINE IF FOR THIS SESSION IF WE ARE LOGGED IN AND IF DEVICE HAS NETWORK CONNECTIVITY CURRENTLY
    public boolean isWithinPowerSaveState();

    // DEV API LOGIN
    public void devApiLogin(final String userId, final String password, final OnDevApiLoginResultListener devApiLoginListener);
    // signup is just different in dev api returns session data vs user_data.
    public void devApiSignup(final OutgoingRest_DevApiSignup inBody, final OnDevApiSignupResultListener listener);

    public void notifyDevApiLoginSuccess();

    /**
     * Takes the parsed account-settings IQ result.
     */
    public void saveClientSettings(IncomingIQResult_AccountSettings iqResultSettings);

    // client manually disconnected - dbl confirm
    public void stopServiceFromQuitting(boolean fUserInboxTakeover);

    //
    // TT "BUBBLE UI" SPECIFIC
    //
    public ConversationManager getConversationManager();
    public RosterManager getRosterManager();
    public OobaManager getOobaManager();
    /**
     * A separate flag from the text returned by getUserInboxSortText().
     */
    public boolean getUserInboxSortAZ ();
}
