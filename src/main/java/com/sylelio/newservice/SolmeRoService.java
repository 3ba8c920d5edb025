/*
 * Runs as the Android service that sits between the app's activities and the messaging back end,
 * holding the network, roster, conversation and settings helpers in one place. onCreate publishes
 * the instance statically and runs onCreateFromBackgroundThread on an AsyncTask, which builds the
 * helpers in order, sets isReady and notifies registered activities. UI code reaches the service
 * through the binder or getInstance and calls request methods that send outgoing stanzas with
 * timed result handlers. Results come back to listener objects stored in per-operation fields.
 * Events go out to every registered TigerActivity, and message-store changes pass through a
 * blocking queue drained by a dedicated dispatcher thread.
 */
package com.sylelio.newservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gcm.GCMRegistrar;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationDetailsExt;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.dtos.ListEntityExt;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.OnSignupResultListener;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.library.service.hooks.NetworkHooks;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.connfsm.ConnectionManager;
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
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.newservice.mgrservicelets.RosterManager;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newservice.servicelets.ContactsServiceLet;
import com.sylelio.newservice.servicelets.LoginServiceLet;
import com.sylelio.newservice.servicelets.LogoutServiceLet;
import com.sylelio.newservice.servicelets.RestServiceLet;
import com.sylelio.newservice.servicelets.SearchResult;
import com.sylelio.newservice.servicelets.SearchServiceLet;
import com.sylelio.newservice.servicelets.XmppHdlrServiceLet;
import com.sylelio.refactor.UserNotificationManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.service.EventListenInterface;
import com.sylelio.service.event.ForceLogoutEvent;
import com.sylelio.service.event.RegisterEvent;
import com.sylelio.util.Validator;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmpp.StanzaDeliveryManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_GroupDetails;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrgSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_AccountSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_SmsValidated;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Invite;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Password;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_CheckValidationCode;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogin;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiSignup;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_ResetPassword;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_UpdatePassword;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_CheckValidationCode;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DevApiLogin;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DevApiSignup;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_PushUpdate;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_ResetPassword;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_TypingStart;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_TypingStop;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_UpdatePassword;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_Default_Handler;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_Password_Handler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 *  This is the Main Service class.
 *  Most of the API from the service to the rest of the application is implemented here.
 *  The service is a 'Singleton' instance.
 */
public class SolmeRoService extends Service implements SolmeRoServiceUIAPI {
	/**
	 * Default shared-preferences key under which saveCurentGMTMillis writes a time as a float and
	 * getSavedGMTMillis reads it back.
	 */
	public static final String LAST_SAVED_MILLIS = "lastSavedGMTMillis";
	/**
	 * Returned by getSavedGMTMillis when the key has never been written or the read throws.
	 */
	public static final float LAST_SAVED_MILLIS_DEFAULT = 0;
	/**
	 * Joined with a caller's tip key to form the counter key, so tip key "inbox" is counted under
	 * "tipcount_inbox".
	 */
	public static final String TIP_COUNT_KEY_PREFIX = "tipcount_";
	/**
	 * Default-preferences key read by getUserInboxSortAZ; it defaults to false when absent.
	 */
	public static final String USER_INBOX_SORT_AZ = "user_inbox_sort_az";
	/**
	 * Default-preferences key for the inbox sort text; it reads as an empty string until
	 * setUserInboxSortText stores a value.
	 */
	public static final String USER_INBOX_SORT_TEXT = "user_inbox_sort_text";
	/**
	 * Assigned at the start of onCreate and set back to null in onDestroy, so static callers such
	 * as purgeTransientListeners must cope with null.
	 */
	private static SolmeRoService _INSTANCE_ = null; // The singleton instance
														// of us.
	private static ConnectionManager connectionManager = null;
	/**
	 * These helper references are static so the static methods below can reach them, and they stay
	 * null until onCreateFromBackgroundThread builds them.
	 */
	private static SearchServiceLet searchServiceLet = null;
	/**
	 * Used without a null check by logout, so callers must wait until isReady reports true.
	 */
	public static LogoutServiceLet logoutServiceLet = null;
	/**
	 * Used without a null check by isLoggedIn and clearCache, so those calls need background init
	 * to have finished.
	 */
	public static LoginServiceLet loginServiceLet = null;
	/**
	 * Asked to start its shutdown checker whenever an activity registers or is purged, and also
	 * consulted by sendGCMRegistrationToSolmeRo.
	 */
	public static XmppHdlrServiceLet xmppHdlrServiceLet = null;
	/**
	 * Used without a null check by addContact, addListContact and onAddContactResultFailure.
	 */
	private static ContactsServiceLet contactsServiceLet = null;
	/**
	 * Handles the REST-based signup, password reset and event listening, and restores its state
	 * during background init.
	 */
	public static RestServiceLet restServiceLet = null;

	/**
	 * Built in background init before contactListAvailable is set; most roster methods below call
	 * it directly, and only the process*Details methods guard against null.
	 */
	public static RosterManager rosterManager = null;
	public Crypto2 crypto2;
	/**
	 * Null until background init runs; deliverStanza reports false rather than sending while it is
	 * null.
	 */
	public StanzaDeliveryManager sdm;
	/**
	 * Set once the roster, conversation and contacts helpers exist, so activities that register
	 * afterwards get onContactListReady at once.
	 */
	private boolean contactListAvailable = false;
	/**
	 * Only stored and returned here, through stopServiceFromQuitting and
	 * isServiceStoppedFromQuitting.
	 */
	private boolean isServiceStoppedFromQuitting = false;
	public OobaManager oobaManager = null;
	public AddressBookUploadManager addressBookUploadManager = null;

	public XmppService xmppSvc;
	/**
	 * Last non-null active network captured by recordNetworkUsed; isBetterNetwork compares the
	 * current active network against it.
	 */
	private NetworkInfo usedNetwork;

	public UserNotificationManager userNotifMgr = null;
	public ConversationManager conversationManager = null;
	public UserSettingsManager userSettingsManager = null;

	/**
	 * Read and written only through the synchronized accessors below, so a change and its
	 * propagation to conversationManager are seen together.
	 */
	private boolean withinPowerSaveState = false;

	// track automated testing for special cases
	private boolean mAutoTesting = false;

	/**
	 * These migration fields are only stored here; the counters are advanced by outside code
	 * through the setters and incXfrdDbMigrationMessages, and are read through the interface
	 * getters.
	 */
	private boolean isInDbUpgradeWindowFlag = false;
	private int maxDbMigrationMessages = 0;
	private int xfrdDbMigrationMessages = 0;
	
	/**
	 * Concurrent map used as a set of registered activities, with every value true. It is
	 * concurrent because activities register and unregister while the fire methods run on other
	 * threads. The fire methods iterate over a copy made by getListeningTigerActivities.
	 */
	private ConcurrentMap<TigerActivity, Boolean> listeningTigerActivities = new ConcurrentHashMap<TigerActivity, Boolean>();

	/**
	 * Returns null before onCreate has run and after onDestroy has cleared the field.
	 */
	public static SolmeRoService getInstance() {
		return _INSTANCE_;
	}

	/**
	 * Handed to every client by onBind; it gives bound components this service typed as the UI API
	 * interface.
	 */
	public class SolmeRoServiceBinder extends Binder {
		public SolmeRoServiceUIAPI getSolmeRoServiceImpl() {
			return SolmeRoService.this;
		}
	}

	/**
	 * Returns at once because the queue is an unbounded LinkedBlockingQueue. Listeners receive the
	 * change later, in first-in first-out order, on the dispatcher thread rather than on the
	 * caller's thread.
	 */
	public void fireMessageDataStoreChanged(MessageDataStoreChange change) {
		// Queued and dispatched by DispatchMessageDataStoreChangeThread
		messageDataStoreChangeQueue.add(change);
	}

	/**
	 * Runs on the dispatcher thread. Changes taken from the queue before conversationManager
	 * exists are dropped, not retried, so they never reach activities.
	 */
	private void _fireMessageDataStoreChanged(MessageDataStoreChange change) {

		if (conversationManager == null)
			return;

		// Each fire method walks a fresh snapshot set, so an activity that unregisters during its
		// own callback does not disturb the loop.
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onSvcEvent_MessageDataStoreChanged(change);
		}
	}

	/**
	 * Like the other fire methods, this calls each activity on the calling thread; no hop to the
	 * UI thread happens here.
	 */
	public void fireUpdateVisibleMessagesProgress() {
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onSvcEvent_UpdateVisibleMessagesProgress();
		}
	}

	/**
	 * The conversation token is passed through unchanged so each activity can decide whether the
	 * typing indicator belongs to the conversation it shows.
	 */
	public void fireConversationTypingON(String convToken) {
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onSvcEvent_ConversationTypingON(convToken);
		}
	}

	public void fireConversationTypingOFF(String convToken) {
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onSvcEvent_ConversationTypingOFF(convToken);
		}
	}

	/**
	 * Forwards the connection state to every registered activity; getSocketState gives the current
	 * value for activities that register later.
	 */
	public void fireSocketStateChanged(
			SolmeRoServiceUIAPI.XMPP_CONN_STATE status) {
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onSvcEvent_SocketStateChanged(status);
		}
	}

	/**
	 * Gathers context before notifying listeners: Wi-Fi counts as in use only when its NetworkInfo
	 * exists and reports connected, and airplane mode is on when the system setting reads
	 * non-zero, with 0 as the default when unset.
	 */
	public void fireOnDisconnect(
			SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE type) {
		boolean isAirplaneMode = false;
		boolean usingWiFi = false;
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mWifi != null)
			usingWiFi = mWifi.isConnected();
		int airplane_mode_on = android.provider.Settings.System.getInt(
				getContentResolver(),
				"airplane_mode_on", 0);
		if (airplane_mode_on != 0)
			isAirplaneMode = true;
		ConnectivityManager connManager1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobile = connManager1
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mMobile != null)
			mMobile.isConnected();
		// Every listener gets the same disconnection type together with the Wi-Fi and
		// airplane-mode flags computed above.
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onSvcEvent_Disconnect(type, usingWiFi, isAirplaneMode);
		}
	}

	/**
	 * Each registered activity starts its own spinner with the message; fireStopSpinner below ends
	 * them in the same way.
	 */
	public void fireStartSpinner(String message) {
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.startSpinner(message);
		}
	}

	public void fireStopSpinner() {
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.stopSpinner();
		}
	}

	

	/**
	 * Applies organisation PIN rules before notifying listeners, so activities reacting to the
	 * event already see the enforced PIN settings.
	 */
	public void fireAccountSettingsReceivedSuccess() {
		checkAndEnablePINRestrictions();
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onAccountSettingsReceivedSuccess();
		}
	}

	/*
	 *  match Pin lock settings with server
	 */
	private void checkAndEnablePINRestrictions() {
		
		// Does nothing when the UserSettingsManager singleton has not been created yet.
		if (UserSettingsManager.getInstance() != null) {
			
			List<Organization> orgs = UserSettingsManager.getAccountOrganizations();
			
			boolean organisationRequiresPIN = false;
			// -1 means no organisation has asked for a PIN; it is replaced by the smallest non -1
			// value found.
			int shortestServerPinLockTime = -1;
			
			if (orgs != null) {
				// compare PIN lock state from user with server
				for (Organization organization : orgs) {
					// A pin lock of -1 marks an organisation without a PIN requirement. For
					// example, organisations with -1, 15 and 5 give organisationRequiresPIN true
					// and a shortest time of 5.
					if (organization.getPinLock() != -1) {
						organisationRequiresPIN = true;
						int serverPinLockTime = organization.getPinLock();
						if (shortestServerPinLockTime == -1 || serverPinLockTime < shortestServerPinLockTime) {
							shortestServerPinLockTime = serverPinLockTime;
						}
					}
				}
			}
			
			TTLog.v("Shortest organisational pin lock time set at " + shortestServerPinLockTime);
			
			// With no requiring organisation, shortestServerPinLockTime is still -1, and that
			// value is stored as the server lock state.
			if (!organisationRequiresPIN) {
				// no organisation forces a pin, so the server lock is cleared (-1)
				UserSettingsManager.getInstance().setServerPinSettingsLocked(shortestServerPinLockTime);
			}
			else {
				// server requires the user to have pin lock so force it

				// obtain user account pin and time lock settings
				String userPinLockCode = UserSettingsManager.getInstance().getUserPinLockCode();
				// The organisation value is multiplied as minutes into milliseconds, so a shortest
				// lock of 5 becomes 300000 ms.
				Integer serverPinLockTimeMS = 60000 * shortestServerPinLockTime;
				Integer userPinLockTimeMS = UserSettingsManager.getInstance().getUserPinLockMillis();
				
				// override user pin restriction if too long or not set
				if (userPinLockCode == null || userPinLockCode.isEmpty() || userPinLockTimeMS > serverPinLockTimeMS) {
					UserSettingsManager.getInstance().setUserPinLockMillis(serverPinLockTimeMS); // set to server version
				}

				// Recording now as the last exit time makes the app count as already past its exit
				// time, so the PIN lock applies from the start.
				if (userPinLockCode != null) {
					// set as initially locked
					UserSettingsManager.getInstance().setLastExitedMillis(System.currentTimeMillis()); 
				}
	
				UserSettingsManager.getInstance().setServerPinSettingsLocked(shortestServerPinLockTime);
			}
		}
	}

	/**
	 * The failure path still applies PIN rules, using whatever organisations UserSettingsManager
	 * already holds, before telling activities.
	 */
	public void fireAccountSettingsReceivedFail() {
		checkAndEnablePINRestrictions();
		for (TigerActivity ta : getListeningTigerActivities()) {
			ta.onAccountSettingsReceivedFail();
		}
	}

	/**
	 * Only foregrounded activities surface the message, so activities in the background do not
	 * show it.
	 */
	public void fireSurfaceMessage(String message) {
		for (TigerActivity ta : getListeningTigerActivities()) {
			if (ta.isActivityForegrounded()) {
				ta.surfaceMessage(message);
			}
		}
	}

	public void fireSurfaceToastMessage(String message) {
		for (TigerActivity ta : getListeningTigerActivities()) {
			if (ta.isActivityForegrounded()) {
				ta.surfaceToastMessage(message);
			}
		}
	}

	/**
	 * Does nothing, and never calls the result object, while the search helper has not been built.
	 */
	@Override
	public void search(String searchString,
			String limitedToOrganization, boolean performNetworkSearch,
			SearchResult result) {
		if (searchServiceLet != null) {
			searchServiceLet.search(searchString, limitedToOrganization,
					performNetworkSearch, result);
		}
	}

	@Override
	public boolean isLoggedIn() {
		// Throws NullPointerException if called before background init has created
		// loginServiceLet.
		return loginServiceLet.isLoggedIn();
	}

	@Override
	public void login(String username, String password,
			OnLoginResultListener listener, OnSettingsReceivedListener srl) {
		// Before init this silently drops the request, so neither listener is ever called.
		if (loginServiceLet != null) {
			loginServiceLet.login(username, password, listener, srl);
		}
	}

	/**
	 * Each field holds the single pending callback for one kind of REST request. A new call
	 * overwrites it, so only the most recent caller hears the result.
	 */
	OnLoginCheckResultListener loginCheckResultListener = null;
	OnCheckValidationCodeResultListener checkValidationCodeResultListener = null;
	OnDevApiLoginResultListener devApiLoginResultListener = null;
	OnDevApiSignupResultListener devApiSignupResultListener = null;

	@Override
	public void loginCheck(String username,
			List<String> phones, List<String> emails, String deviceid,
			String countrycode,
			OnLoginCheckResultListener lcl) {
		// Stored in the field rather than captured, so the handler below reports to whichever
		// listener the latest loginCheck call registered.
		loginCheckResultListener = lcl;

		// Reports lack of coverage at once and clears the listener, so the caller does not have to
		// wait out the 10 s timeout.
		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			loginCheckResultListener.onLoginCheckNoDataConnection();
			loginCheckResultListener = null;
		} else {

			TTLog.v("TTREG", "TTS.loginCheck: cc=" + countrycode);
			TTLog.v("TTREG", "TTS.loginCheck: devid=" + deviceid);
			TTLog.v("TTREG", "TTS.loginCheck: un=" + username);

			if (phones != null) {
				for (String pstr : phones)
					TTLog.v("TTREG", "TTS.loginCheck: ph=" + pstr);

			}
			if (emails != null) {
				for (String pstr : emails)
					TTLog.v("TTREG", "TTS.loginCheck: email=" + pstr);

			}

			OutgoingRest_LoginCheck outStanza = new OutgoingRest_LoginCheck(
					username, phones, emails, deviceid, countrycode);

			// The handler times out after 10 * 1000 = 10000 ms. The success, failure and timeout
			// paths all read the shared listener field.
			deliverStanza(outStanza,
					new ActionResult_StanzaHandler(10 * 1000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing,
								IncomingStanza incoming) {

							IncomingRest_LoginCheck inStanza = ((IncomingRest_LoginCheck) incoming);

							// Both the status and the data must be valid; otherwise the reply is
							// handed to onFaliure with the same stanza objects.
							if (inStanza.isStatusOK() && inStanza.isDataOK()) {

								// An empty or missing user list is only logged, and it is still
								// reported as success.
								if (inStanza.getUsers() == null || inStanza.getUsers().length == 0) {
									TTLog.v("TTREG", "TTS.loginCheck.ret: users=null");
								}

								if (loginCheckResultListener != null) {
									loginCheckResultListener
											.onLoginCheckSuccess(
													(OutgoingRest_LoginCheck) outgoing,
													inStanza);
									loginCheckResultListener = null;
								}
							} else {

								TTLog.v("TTREG", "TTS.loginCheck: statuscode="
										+ inStanza._getStatusCode());
								onFaliure(outgoing, incoming);
							}
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing,
								IncomingStanza incoming) {
							// Errors report a fixed message and leave the stored listener in
							// place; it is cleared only on success or on the no-coverage path.
							if (loginCheckResultListener != null) {
								loginCheckResultListener
										.onLoginCheckError("Whoops \u2013 something went wrong with the connection");
							}
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							if (loginCheckResultListener != null) {
								loginCheckResultListener
										.onLoginCheckError("Whoops \u2013 something went wrong with the connection");
							}
						}
					});

		}// if has coverage
	}

	@Override
	public void checkSMSValidationCode(String key, String secret, String sms_code,
			final OnCheckValidationCodeResultListener cvcl) {

		// Same pattern as loginCheck, but with a 20 s timeout and short "fail" or "timeout" error
		// strings.
		checkValidationCodeResultListener = cvcl;
		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			checkValidationCodeResultListener
					.onCheckValidationCodeNoDataConnection();
			checkValidationCodeResultListener = null;
		} else {
			OutgoingRest_CheckValidationCode outStanza = new OutgoingRest_CheckValidationCode(
					sms_code, key, secret);

			deliverStanza(outStanza,
					new ActionResult_StanzaHandler(20 * 1000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing,
								IncomingStanza incoming) {

							// An exception in this block, including a reply of an unexpected type
							// failing the cast, is caught and ends the callback without notifying
							// the listener.
							try {
								IncomingRest_CheckValidationCode inStanza = ((IncomingRest_CheckValidationCode) incoming);

								if (inStanza.isStatusOK() && inStanza.isDataOK()) {

									if (checkValidationCodeResultListener != null) {
										checkValidationCodeResultListener
												.onCheckValidationCodeSuccess(inStanza);
										checkValidationCodeResultListener = null;
									}
								} else {
									onFaliure(outgoing, incoming);
								} // if
							} catch (Exception e) {
							}
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing,
								IncomingStanza incoming) {
							if (checkValidationCodeResultListener != null) {
								checkValidationCodeResultListener
										.onCheckValidationCodeError("fail");
							}
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							if (checkValidationCodeResultListener != null) {
								checkValidationCodeResultListener
										.onCheckValidationCodeError("timeout");
							}
						}
					});

		}// if has coverage
	}

	@Override
	public void devApiLogin(String userid, String password,
			OnDevApiLoginResultListener devapiloginlistener) {

		// The no-coverage path notifies the listener but leaves the field set, unlike loginCheck.
		devApiLoginResultListener = devapiloginlistener;
		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			if (devApiLoginResultListener != null)
				devApiLoginResultListener.onDevApiLoginNoDataConnection();
		} else {

			// The device ID from TTDeviceInfo is sent along with the credentials.
			OutgoingRest_DevApiLogin outStanza = new OutgoingRest_DevApiLogin(
					userid, password, TTDeviceInfo.i().getDeviceID(this));

			deliverStanza(outStanza,
					new ActionResult_StanzaHandler(20 * 1000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing,
								IncomingStanza incoming) {

							IncomingRest_DevApiLogin inStanza = ((IncomingRest_DevApiLogin) incoming);

							if (inStanza.isStatusOK() && inStanza.isDataOK()) {
								// The listener is called here without a null check, so a null
								// listener passed in would throw inside the handler.
								devApiLoginResultListener
										.onDevApiLoginSuccess(inStanza);
								devApiLoginResultListener = null;
							} else {
								onFaliure(outgoing, incoming);
							} // if
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing,
								IncomingStanza incoming) {
							// The error text appends the reply's status code, so a status of 500
							// is reported as "fail:500". The cast assumes the failure came with a
							// reply of this type.
							IncomingRest_DevApiLogin inStanza = ((IncomingRest_DevApiLogin) incoming);

							devApiLoginResultListener
									.onDevApiLoginError("fail:" + inStanza._getStatusCode());
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							devApiLoginResultListener
									.onDevApiLoginError("timeout");
						}
					});

		}// if has coverage
	}

	@Override
	public void devApiSignup(OutgoingRest_DevApiSignup outgoingRest_devApiSignup,
			OnDevApiSignupResultListener devapisignupresultlistener) {
		devApiSignupResultListener = devapisignupresultlistener;
		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			if (devApiSignupResultListener != null)
				devApiSignupResultListener.onDevApiSignupNoDataConnection();
		} else {

			deliverStanza(outgoingRest_devApiSignup,
					new ActionResult_StanzaHandler(20 * 1000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing,
								IncomingStanza incoming) {

							IncomingRest_DevApiSignup inStanza = ((IncomingRest_DevApiSignup) incoming);

							if (inStanza.isStatusOK() && inStanza.isDataOK()) {
								devApiSignupResultListener
										.onDevApiSignupSuccess(inStanza);
								devApiSignupResultListener = null;
							} else {
								onFaliure(outgoing, incoming);
							} // if
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing,
								IncomingStanza incoming) {
							IncomingRest_DevApiSignup inStanza = ((IncomingRest_DevApiSignup) incoming);

							devApiSignupResultListener
									.onDevApiSignupError("fail:" + inStanza._getStatusCode());
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							devApiSignupResultListener
									.onDevApiSignupError("timeout");
						}
					});

		}// if has coverage
	}

	@Override
	public void logout(OnLogoutResultListener listener) {
		// Throws NullPointerException if called before background init has created
		// logoutServiceLet.
		logoutServiceLet.logout(listener);
	}

	@Override
	public void forceLogout() {
		// Passes null as the listener, so no caller-supplied callback is involved in a forced
		// logout.
		logout(null);
	}

	/**
	 * Shared by changePassword and changePasswordV2. It is public and this service is handed to
	 * IncomingIQResult_Password_Handler, so the latest caller's listener is the one used.
	 */
	public OnChangePasswordResultListener changePasswordResult = null;

	/**
	 * Sends the change over XMPP as an IQ set, with no coverage check. The current password is
	 * included only when it is non-null, and the handler gets this service and a 10000 ms timeout.
	 */
	@Override
	public void changePassword(String newPassword, String currentPass,
			OnChangePasswordResultListener result) {

		this.changePasswordResult = result;
		OutgoingIQSet_Password outStanza = new OutgoingIQSet_Password();
		outStanza.setNewPass(newPassword);
		if (currentPass != null) {
			outStanza.setCurrentPass(currentPass);
		}
		deliverStanza(outStanza, new IncomingIQResult_Password_Handler(this,
				10000));
	}

	/**
	 * Shared by resetPassword and resetPasswordV2; the latest call's listener replaces any earlier
	 * one.
	 */
	private OnResetPasswordResultListener resetPasswordResult = null;

	@Override
	public void resetPassword(String emailPhoneOrUsername,
			OnResetPasswordResultListener result) {
		this.resetPasswordResult = result;

		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			if (resetPasswordResult != null) {
				resetPasswordResult.onResetPasswordNoDataConnection();
			}
		} else {

			// The handler is registered with restServiceLet before the reset request is issued, so
			// a fast reply cannot arrive before anyone is listening.
			restServiceLet.listen().forPasswordReset(
					new EventListenInterface.PasswordResetHandler() {

						@Override
						public void timeout() {
							if (resetPasswordResult != null) {
								resetPasswordResult
										.onResetPasswordError("Timeout while communicating with the server");
							}
						}

						@Override
						public void success() {
							if (resetPasswordResult != null) {
								resetPasswordResult.onResetPasswordSuccess();
							}
						}

						@Override
						public void failure(String error) {
							if (resetPasswordResult != null) {
								resetPasswordResult
										.onResetPasswordError(error);
							}
						}
					});
			// Passes this service to the REST helper; the outcome arrives through the
			// PasswordResetHandler registered just above.
			restServiceLet.resetPassword(emailPhoneOrUsername, this);

		}
	}

	@Override
	public void changePasswordV2(String emailid, String newPassword,
			String currentPass, final OnChangePasswordResultListener result) {
		// REST variant of changePassword, keyed by email, with a 10 s timeout. It writes the same
		// shared listener field.
		this.changePasswordResult = result;

		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			if (changePasswordResult != null) {
				changePasswordResult.onChangePasswordNoDataConnection();
			}
		} else {
			OutgoingRest_UpdatePassword outStanza = new OutgoingRest_UpdatePassword(
					emailid, currentPass, newPassword);

			deliverStanza(outStanza,
					new ActionResult_StanzaHandler(10 * 1000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing,
								IncomingStanza incoming) {

							IncomingRest_UpdatePassword inStanza = ((IncomingRest_UpdatePassword) incoming);

							if (inStanza.isStatusOK() && inStanza.isDataOK()) {
								if (changePasswordResult != null) {
									changePasswordResult
											.onChangePasswordSuccess();
									changePasswordResult = null;
								}
							} else {
								TTLog.v("TTREG",
										"TTS.changePassword: statuscode="
												+ inStanza._getStatusCode());

								onFaliure(outgoing, incoming);
							}
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing,
								IncomingStanza incoming) {
							if (changePasswordResult != null) {
								changePasswordResult
										.onChangePasswordError("fail");
							}
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							if (changePasswordResult != null) {
								changePasswordResult
										.onChangePasswordError("timeout");
							}
						}
					});

		}// if has coverage
	}

	@Override
	public void resetPasswordV2(String emailid,
			final OnResetPasswordResultListener result) {
		// REST variant of resetPassword with a 10 s timeout. The success branch calls the listener
		// without the null check that the error paths use.
		this.resetPasswordResult = result;

		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			if (resetPasswordResult != null) {
				resetPasswordResult.onResetPasswordNoDataConnection();
			}
		} else {
			OutgoingRest_ResetPassword outStanza = new OutgoingRest_ResetPassword(
					emailid);

			deliverStanza(outStanza,
					new ActionResult_StanzaHandler(10 * 1000) {

						@Override
						public void onSuccess(OutgoingStanza outgoing,
								IncomingStanza incoming) {

							IncomingRest_ResetPassword inStanza = ((IncomingRest_ResetPassword) incoming);

							if (inStanza.isStatusOK() && inStanza.isDataOK()) {
								resetPasswordResult.onResetPasswordSuccess();
								resetPasswordResult = null;
							} else {
								TTLog.v("TTREG",
										"TTS.resetPassword: statuscode="
												+ inStanza._getStatusCode());
								onFaliure(outgoing, incoming);
							}
						}

						@Override
						public void onFaliure(OutgoingStanza outgoing,
								IncomingStanza incoming) {
							if (resetPasswordResult != null) {
								resetPasswordResult
										.onResetPasswordError("fail");
							}
						}

						@Override
						public void onTimeout(OutgoingStanza outgoing) {
							if (resetPasswordResult != null) {
								resetPasswordResult
										.onResetPasswordError("timeout");
							}
						}
					});

		}// if has coverage
	}

	/**
	 * Holds one pending signup callback. It is cleared by javaCoreRegisterSuccess or
	 * javaCoreRegisterFail when the RegisterEvent registered during background init fires.
	 */
	private OnSignupResultListener onSignupResultListener = null;

	@Override
	public void signup(Signup signup, OnSignupResultListener l) {

		// An earlier listener that is still pending is only logged and then replaced, so its
		// caller never hears back.
		if (onSignupResultListener != null) {
			TTLog.v("Warning: Registering a new OnSignupResultListener while there was still one registered.");
		}

		onSignupResultListener = l;

		// Without coverage the listener is told at once, but the field stays set until a later
		// register event or signup call replaces it.
		if (!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
			if (l != null) {
				l.onSignupNoDataConnection();
			}
		} else {


			final String password = signup.getPassword();
			final String emailAddress = signup.getEmailAddress();
			final String firstName = signup.getFirstName();
			final String lastName = signup.getLastName();

			// The phone number is converted to international form by TTUtil before it goes into
			// the Register request.
			final String internationalNumber = TTUtil
					.getInternationalPhoneNumber(signup.getPhone());

			Register reg = new Register(password, emailAddress, firstName,
					lastName);
			reg.setClientVersion(signup.getClientVersion());
			reg.setCountryCode(signup.getCountryCode());
			reg.setPhone(internationalNumber);
			reg.setUsername(signup.getUsername());
			// Registration runs asynchronously; its result returns through the RegisterEvent
			// listener rather than a return value.
			restServiceLet.register(reg, this);

		}// else has coverage

	}

	/**
	 * Only stored here through setupSmsValidationListener and handed out by the getter; no code in
	 * this class calls it.
	 */
	private OnSmsValidationListener onSmsValidationListener = null;

	public OnSmsValidationListener getOnSmsValidationListener() {
		return onSmsValidationListener;
	}

	@Override
	public void setupSmsValidationListener(
			OnSmsValidationListener onSmsValidationListener) {
		this.onSmsValidationListener = onSmsValidationListener;
	}

	@Override
	public void stopServiceFromQuitting(boolean stopServiceFromQuitting) {
		this.isServiceStoppedFromQuitting = stopServiceFromQuitting;
	}

	@Override
	public boolean isServiceStoppedFromQuitting() {
		return isServiceStoppedFromQuitting;
	}

	@Override
	public boolean isConnected() {
		// Throws NullPointerException until background init has created connectionManager;
		// getSocketState is the null-tolerant alternative.
		return connectionManager.isConnected();
	}

	public boolean isConnected2() {
		return connectionManager.isConnected2();
	}

	@Override
	public void connect() {
		// Reads the saved account token, XMPP password and resource from SharedPrefsManager.
		String token = SharedPrefsManager.i().getMyAccountToken(this);
		String xmppPassword = SharedPrefsManager.i().getXmppPassword(
				this);
		String resource = SharedPrefsManager.i()
				.getResource(this);
		// Logs in only when all three saved values are present; otherwise the call does nothing
		// and reports nothing.
		if (token != null && xmppPassword != null && resource != null) {
			XmppManager.getInstance().login(token, xmppPassword, resource);
		}
	}

	@Override
	public XMPP_CONN_STATE getSocketState() {
		// Never returns null: it gives DISCONNECTED while the manager is missing or has no state
		// yet.
		return (connectionManager == null || (connectionManager
				.getNetworkState() == null)) ? XMPP_CONN_STATE.DISCONNECTED
				: connectionManager.getNetworkState();
	}

	@Override
	public String getNextXMPPID() {
		return xmppSvc.nextID();
	}

	@Override
	public String getBuildNumber() {
		return getBuildNumber(this);
	}

	@Override
	public String getSystemPhoneNumber() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getLine1Number may return null or an empty string, depending on the SIM
		// and the permissions granted, so callers must handle both.
		String phoneNumber = telephonyManager.getLine1Number();

		return phoneNumber;
	}

	@Override
	public UserNotificationManager getUserNotifMgr() {
		return userNotifMgr;
	}

	@Override
	public void deleteDbMessage(MessageExt m) {
		// Deletes through a new MessagesDao directly, unlike deleteMessage, which goes through
		// conversationManager.
		MessagesDao messagesDao = new MessagesDao(this);
		messagesDao.delete(m);
	}

	@Override
	public void deleteMessage(MessageExt m) {
		conversationManager.deleteMessage(m);
	}

	@Override
	public boolean deliverStanza(OutgoingStanza stanza,
			ActionResult_StanzaHandler result) {
		// Reports false without sending while sdm is not built or the stanza is null.
		boolean delivered = false;

		if (sdm != null && stanza != null) {
			// Attaches this service to the handler before handing it over, so the handler can
			// reach the service when the reply or timeout arrives.
			if (result != null) {
				result.setTts(this);
			}
			delivered = sdm.deliverStanza(stanza, result);
		}

		return delivered;
	}

	@Override
	public boolean deliverStanza(OutgoingStanza stanza) {
		// The handler-less variant; it likewise reports false while sdm is missing.
		return sdm == null ? false : sdm.deliverStanza(stanza);
	}

	@Override
	public void incrementTipDisplayCount(String tipKey) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		final String key = TIP_COUNT_KEY_PREFIX + tipKey;
		// A read-increment-write on the counter, defaulting to 0, so the first call stores 1.
		// commit writes synchronously, and concurrent calls for the same key are not serialized
		// here.
		int count = prefs.getInt(key, 0);
		SharedPreferences.Editor editor = prefs.edit();
		count++;
		editor.putInt(key, count);
		editor.commit();
	}

	@Override
	public void sendInvite(String email) {
		final OutgoingIQSet_Invite outStanza = new OutgoingIQSet_Invite();
		// The stanza takes a fresh id from XmppManager, and the reply goes to a default handler
		// built with null and a 10000 ms timeout.
		outStanza.setId(XmppManager.getInstance().nextID());
		outStanza.setEmail(email);
		deliverStanza(outStanza,
				new IncomingIQResult_Default_Handler(null, 10000));
	}

	public XmppHdlrServiceLet getXmppHdlrServiceLet() {
		return xmppHdlrServiceLet;
	}

	@Override
	public ConversationManager getConversationManager() {
		return conversationManager;
	}

	@Override
	public RosterManager getRosterManager() {
		return rosterManager;
	}

	public String getAvatarUrl() {
		return userSettingsManager.getAvatarUrl();
	}

	@Override
	public String getDisplayName() {
		return userSettingsManager.getDisplayName();
	}

	public String getFirstName() {
		return userSettingsManager.getFirstName();
	}

	public String getMyAccountToken() {
		return SharedPrefsManager.i().getMyAccountToken(this);
	}

	public String getLastName() {
		return userSettingsManager.getLastName();
	}

	public String getStatus() {
		return userSettingsManager.getStatus();
	}

	public String getPushId() {
		return userSettingsManager.getPushId();
	}

	@Override
	public Uri getUserWantsRingtoneUri() {
		return userSettingsManager.getUserWantsRingtoneUri();
	}

	@Override
	public boolean getUserWantsNotifications() {
		return userSettingsManager.getUserWantsNotifications();
	}

	@Override
	public boolean getUserWantsVibrate() {
		return userSettingsManager.getUserWantsVibrate();
	}

	public boolean isAdmin() {
		return userSettingsManager.isAdmin();
	}

	@Override
	public boolean isAuthenticated() {
		return userSettingsManager.isAuthenticated();
	}

	public void setFacebookId(String facebookId) {
		userSettingsManager.setFacebookId(facebookId);
	}

	@Override
	public void setUserWantsNotifications(boolean v) {
		userSettingsManager.setUserWantsNotifications(v);
	}

	@Override
	public void setUserWantsVibrate(boolean v) {
		userSettingsManager.setUserWantsVibrate(v);
	}

	@Override
	public void setUserWantsRingtoneUri(Uri uri) {

		boolean notificationMatch = true;
		RingtoneManager ringtoneManager = new RingtoneManager(this);

		// Stores the chosen ringtone through the static UserSettingsManager method, which is given
		// this service as context.
		if (notificationMatch)
			UserSettingsManager.setUserWantsRingtoneUri(this, uri);

	}

	@Override
	public void setAvatar(Bitmap bitmap) {
		userSettingsManager.setAvatar(bitmap);
	}

	@Override
	public void setDisplayName(String displayName) {
		userSettingsManager.setDisplayName(displayName);
	}

	@Override
	public void setFirstName(String firstName) {
		userSettingsManager.setFirstName(firstName);
	}

	@Override
	public void setLastName(String lastName) {
		userSettingsManager.setLastName(lastName);
	}

	@Override
	public void setStatus(String status) {
		userSettingsManager.setStatus(status);
	}

	@Override
	public void saveClientSettings(IncomingIQResult_AccountSettings stanza) {

		// The ringtone string is processed separately and only when present, so a settings reply
		// without one does not touch the ringtone choice through that call.
		userSettingsManager.saveClientSettings(stanza);
		if (stanza.getRingtoneStr() != null) {
			UserSettingsManager.processUserWantsRingtoneStr(this,
					stanza.getRingtoneStr());
		}
	}

	/**
	 * Handles server-pushed account settings, applying the same ringtone step as the reply variant
	 * above.
	 */
	public void saveClientSettings(IncomingIQSet_AccountSettings stanza) {
		userSettingsManager.saveClientSettings(stanza);

		if (stanza.getRingtoneStr() != null) {
			UserSettingsManager.processUserWantsRingtoneStr(this,
					stanza.getRingtoneStr());
		}
	}

	/**
	 * Stanzas that are null or have no organisation id return without any change and without
	 * firing events.
	 */
	public void processOrgDetails(IncomingIQResult_OrgSettings stanza) {
		Organization org = new Organization();
		// empty stanza
		if (stanza == null || stanza.getOrgId() == null) {
			return;
		}

		org.setSettings_restricted(stanza.isSettingsRestricted());
		org.setPinLock(stanza.getPinLock());
		org.setId(stanza.getOrgId());
		org.setDor(stanza.isDor());
		org.setTtl(stanza.getTtl());
		org.setName(stanza.getOrgName());
		// The organisation is marked paid when the billing value equals "active" ignoring case, so
		// "ACTIVE" gives true and any other value gives false.
		org.setPaid(stanza.getBilling().equalsIgnoreCase("active"));

		UserSettingsManager.updateGlobalOrganization(org);

		// Firing success reruns checkAndEnablePINRestrictions, so the updated organisation's pin
		// lock takes effect at once.
		this.fireAccountSettingsReceivedSuccess();
	}

	@Override
	public void addListeningTigerActivity(TigerActivity tigerActivity) {
		// Putting the same activity twice leaves one entry, because the map is keyed by the
		// activity.
		listeningTigerActivities.put(tigerActivity, true);
		// Activities that register after background init get onContactListReady immediately, since
		// they missed the notification sent during init.
		if (contactListAvailable) {
			tigerActivity.onContactListReady();
		}

		TTLog.v("PWRMAN: Adding activity to stack");
		if ((xmppHdlrServiceLet != null)) {
			// The shutdown checker is restarted whenever the set of listening activities changes.
			xmppHdlrServiceLet.startShutdownCheckerThread();
		}

	}

	@Override
	public void addContact(AccountEntityExt friend,
			OnAddContactResultListener result) {
		// Throws NullPointerException until background init has created contactsServiceLet.
		contactsServiceLet.addContact(friend, result);
	}

	@Override
	public void addListContact(ListEntityExt friend,
			OnAddContactResultListener result) {
		contactsServiceLet.addListContact(friend, result);
	}

	@Override
	public boolean getUserInboxSortAZ() {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		return prefs.getBoolean(USER_INBOX_SORT_AZ, false);
	}

	@Override
	public String getUserInboxSortText() {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		return prefs.getString(USER_INBOX_SORT_TEXT, "");
	}

	/**
	 * Skips the write when the new text equals the stored one ignoring case. A null argument
	 * throws inside the try and is only logged.
	 */
	@Override
	public void setUserInboxSortText(String sortText) {
		try {
			String existingChoice = getUserInboxSortText();
			if (sortText.equalsIgnoreCase(existingChoice)) {
				return;
			}
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = prefs.edit();	
			editor.putString(USER_INBOX_SORT_TEXT,sortText);
			editor.commit();
		} catch (Exception ex) {
			TTLog.v(ex);
		}
	}

	@Override
	public boolean isReady() {
		// False from onCreate until the last helper is built in onCreateFromBackgroundThread.
		return isReady;
	}

	@Override
	public List<AccountEntityExt> getGroupableConversationList(
			GroupEntityExt conversation) {
		List<AccountEntityExt> groupableConversationList = new LinkedList<AccountEntityExt>();
		// Only a null argument produces entries; passing a group returns an empty list.
		if (conversation == null) {
			// The roster collection is copied into an ArrayList first, so the loop works on a
			// snapshot rather than the live collection.
			ArrayList<Conversation> originalConvs = new ArrayList<Conversation>();
			originalConvs
					.addAll(getRosterManager()._getConversationsCollection());
			for (Conversation conv : originalConvs) {
				// Only one-to-one account conversations are offered for grouping, each resolved to
				// its account by composite key.
				if (conv.getConversationType() == ConversationSummaryDto.TYPE_ACCOUNT) {
					AccountEntityExt acc = rosterManager
							.getAccountBySuperkey((conv.getCompositeKey()));
					groupableConversationList.add(acc);
				}
			}
		}
		return groupableConversationList;
	}


	@Override
	public String getGAEToken() {

		// Reads "oauthtoken" from the application's default preferences and yields null when it is
		// absent or the read throws.
		String token = null;
		try {
			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(SolmeRoApplication
							.getAppContext());
			token = prefs.getString("oauthtoken", null);
		} catch (Exception ex) {
		}
		return token;
	}

	@Override
	public boolean doesGAETokenExist() {

		// Existence is decided by Validator.isOk on the stored token, so a null token counts as
		// missing.
		return Validator.isOk(getGAEToken());
	}

	@Override
	public void registerStanzaHandler(XmppService.XmppCallback cbk) {
		// Requires xmppSvc, which is assigned in background init.
		xmppSvc.registerStanzaHandler(cbk);

	}

	@Override
	public void registerNetworkStatusHandler(XmppService.XmppCallback cbk) {
		xmppSvc.registerNetworkStatusHandler(cbk);

	}

	@Override
	public void leaveGroup(String groupToken, String orgID) {
		// The roster operations below are passed straight to rosterManager, with no null check and
		// no coverage check in this class.
		getRosterManager().leaveGroup(groupToken, orgID);
	}

	@Override
	public void updateGroupSettings(String token, String newName, Integer newTtl,
			byte[] newAvatarBytes) {
		rosterManager.updateGroupSettings(token, newName, newTtl, newAvatarBytes);
	}

	@Override
	public void addParticipentsToGroup(ConversationSuperKey groupSuperkey,
			ArrayList<Recipient> recipients, OnAddContactResultListener resultListener) {

		rosterManager.addParticipentsToGroup(groupSuperkey, recipients,
				resultListener);
	}

	@Override
	public void createConversationFromFoundSolmeRoFriend(ConversationDetailsExt f) {
		rosterManager.createConversationFromFoundSolmeRoFriend(f);
	}

	@Override
	public void deleteDistributionList(String token, String orgID) {
		getRosterManager().deleteDistributionList(token,orgID);
	}


	@Override
	public void deleteFriend(String token, String orgID) {
		getRosterManager().deleteFriend(token,orgID);
	}

	@Override
	public void blockFriend(String token) {
		getRosterManager().blockFriend(token);
	}

	/**
	 * The outcome is reported through createGroupResult by the roster manager.
	 */
	@Override
	public void createGroup(String organizationKey,
			List<AccountEntityExt> groupableConversations, int groupTTL,
			byte[] groupAvatar, String groupName,
			RosterManager.CreateGroupResult createGroupResult) {

		rosterManager.createGroupFromAccounts(organizationKey,
				groupableConversations, groupTTL, groupAvatar, groupName,
				createGroupResult);

	}

	@Override
	public GroupEntityExt getGroupConversation(ConversationSuperKey superKey) {
		return rosterManager._getGroupExt(superKey);
	}

	/**
	 * Set false in onCreate and true as the last step of background init, after every helper
	 * exists.
	 */
	private boolean isReady = false;

	@Override
	public void onCreate() {
		// The instance is published before heavy init, so getInstance works at once while most
		// helpers are still null.
		_INSTANCE_ = this;
		isReady = false;

		final Date now1 = new Date();
		// Init runs off the main thread. T1 measures from onCreate, so it includes AsyncTask
		// queueing; T2 measures only init. For example, start at 0, background start at 40 ms and
		// finish at 540 ms give T1=540 and T2=500.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				final Date now2 = new Date();
				SolmeRoService.this.onCreateFromBackgroundThread();

				final Date now3 = new Date();

				long t1 = (now3.getTime() - now1.getTime());
				long t2 = (now3.getTime() - now2.getTime());

				System.err
						.println("SolmeRo service loading times: T1=" + t1
								+ ": T2=" + t2);
				return null;
			}
		}.execute();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		TTLog.v("TTS.onStartCommand ************");
		// Get the argument, if any, passed with the Intent. This is what we do
		// when we want to know if the service is created in auto testing mode.
		if(intent!=null){
			Bundle extras = intent.getExtras();
			if(extras!=null){
				String arg = extras.getString("Arg1");
				if(arg!=null){
					if(arg.equalsIgnoreCase("AutoTesting")){
						mAutoTesting = true;
						TTLog.v("TTS.TESTMODEDETECTED************");
					}
				}
			}
		}

		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// a new start request arrives.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static instance is cleared before the helpers shut down, so static callers stop
		// reaching this service during teardown.
		_INSTANCE_ = null;
		if (conversationManager != null)
			conversationManager.shutdown();
		if (userSettingsManager != null)
			userSettingsManager.shutdown();
		if (sdm != null)
			sdm.shutdown();

		XmppManager.getInstance().shutdown();
		if (restServiceLet != null)
			restServiceLet.shutdown();

		if (xmppHdlrServiceLet != null)
			xmppHdlrServiceLet.shutdown();

		if (connectionManager != null)
			connectionManager.shutdown();
		if (addressBookUploadManager != null)
			addressBookUploadManager.shutdown();

		// The dispatcher thread is stopped and removed from the application, so the next service
		// creation starts a fresh thread instead of reusing this one.
		if (dispatchMessageDataStoreChangeThread != null) {
			dispatchMessageDataStoreChangeThread.terminateThread();
			SolmeRoApplication
					.i()
					.setMessageDataStoreChangeThread(
							(DispatchMessageDataStoreChangeThread) null);
			dispatchMessageDataStoreChangeThread = null;
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		TTLog.v(System.currentTimeMillis()+" FLIPFLOP - SolmeRoService.onBind()");

		// Every client receives the same binder instance.
		return solmeRoServiceBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	private SolmeRoServiceBinder solmeRoServiceBinder = new SolmeRoServiceBinder();

	/**
	 * Created when the service is instantiated, so it is bound to that thread's Looper, which for
	 * an Android service is the main thread.
	 */
	final Handler mHandler = new Handler();

	public void onCreateFromBackgroundThread() {

		TTLog.v("SolmeRoServiceImpl installing hooks");
		// Network hooks are installed before any helper that might use the network is built.
		NetworkHooks.getInstance(this).install();

		// Reuses a dispatcher thread kept by the application if one exists. Otherwise it starts
		// one named "MDS." plus a counter that starts at 0 per instance, so the first is "MDS.1",
		// and stores it on the application.
		dispatchMessageDataStoreChangeThread = SolmeRoApplication
				.i().getMessageDataStoreChangeThread();
		if (dispatchMessageDataStoreChangeThread == null) {
			dispatchMessageDataStoreChangeThread = new DispatchMessageDataStoreChangeThread();
			mdsThreadCtr++;
			dispatchMessageDataStoreChangeThread.setName("MDS."
					+ mdsThreadCtr);
			dispatchMessageDataStoreChangeThread.start();
			SolmeRoApplication
					.i()
					.setMessageDataStoreChangeThread(
							dispatchMessageDataStoreChangeThread);
		}

		xmppSvc = XmppManager.getInstance();
		XmppManager.getInstance().setContext(this);
		// sdm must exist before the helpers that send stanzas, since deliverStanza reports false
		// while it is null.
		sdm = new StanzaDeliveryManager(this);
		crypto2 = new Crypto2(this);
		searchServiceLet = new SearchServiceLet(this);

		// The roster, conversation and contacts helpers are built before contactListAvailable is
		// set, so any activity told the list is ready finds them in place.
		rosterManager = new RosterManager(this);
		conversationManager = new ConversationManager(this);
		contactsServiceLet = new ContactsServiceLet(this);
		contactListAvailable = true;

		// Notifies activities that registered while init was running; later arrivals are covered
		// by the flag check in addListeningTigerActivity.
		for (final TigerActivity activity : listeningTigerActivities.keySet()) {
			activity.onContactListReady();
		}

		restServiceLet = new RestServiceLet(this);

		oobaManager = new OobaManager(this);

		addressBookUploadManager = new AddressBookUploadManager(this);
		// UserSettingsManager is a singleton, and it is given this service through setTTS.
		userSettingsManager = UserSettingsManager.getInstance();
		userSettingsManager.setTTS(this);
		userNotifMgr = new UserNotificationManager(this);
		logoutServiceLet = new LogoutServiceLet(this);
		loginServiceLet = new LoginServiceLet(this);
		// Restore runs after the login and logout helpers exist, so restored state can be acted
		// on.
		restServiceLet.restore();

		// A server-driven force logout goes through forceLogout, which is logout with a null
		// listener.
		restServiceLet.listen().forForceLogoutEvent(new ForceLogoutEvent() {

			@Override
			public void success() {
				forceLogout();
			}
		});
		// Routes registration outcomes to the single pending signup listener, which is cleared
		// after one result.
		restServiceLet.listen().forRegisterEvent(new RegisterEvent() {

			@Override
			public void success() {
				javaCoreRegisterSuccess();
			}

			@Override
			public void fail(int errorCode, String errorMessage) {
				javaCoreRegisterFail(errorCode, errorMessage);
			}
		});

		// Set some static device/version info that can be used in other places.
		try {
			// The build type is "pro" whenever the package name contains "pro" anywhere, and
			// "consumer" otherwise.
			String buildType = "consumer";
			if (getPackageName().contains("pro")) {
				buildType = "pro";
			}
			// versionName and the Settings.Secure ANDROID_ID are sent to the XMPP layer as device
			// info. A missing package only logs, and the update is then skipped.
			final PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			final String buildNumber = pInfo.versionName;
			final String deviceId = Settings.Secure.getString(
					getContentResolver(), Settings.Secure.ANDROID_ID);
			xmppSvc.updateDeviceInfo(buildNumber, buildType, deviceId);
		} catch (final PackageManager.NameNotFoundException e) {
			TTLog.v("Error getting build number or packagemanager.");
		}
		xmppHdlrServiceLet = new XmppHdlrServiceLet(this);
		xmppHdlrServiceLet.startShutdownCheckerThread();
		// connectionManager is registered as both network-status and stanza handler, so it sees
		// connection changes and incoming stanzas.
		connectionManager = new ConnectionManager(this);
		xmppSvc.registerNetworkStatusHandler(connectionManager);
		xmppSvc.registerStanzaHandler(connectionManager);
		// Set only after every helper is built; activities are then told through onServiceReady.
		isReady = true;
		for (final TigerActivity activity : listeningTigerActivities.keySet()) {
			activity.onServiceReady();
		}

		// Check to see if need to run Status Re-request for convos,
		// only after we reach isReady TRUE state
		conversationManager.checkIfStatusReRequestNeeded();

	}

	public void requestShutdown() {
		// stopSelf ends the service once no clients remain bound, and that leads to onDestroy.
		stopSelf();
	}

	public Set<TigerActivity> getListeningTigerActivities() {
		// Copies the keys into a HashSet so callers iterate a stable snapshot; its order does not
		// follow registration order.
		final Set<TigerActivity> activitySet = new HashSet<TigerActivity>();
		for (final TigerActivity act : listeningTigerActivities.keySet()) {
			activitySet.add(act);
		}
		return activitySet;
	}

	public boolean processIncomingStanza(IncomingStanza incoming) {
		// Throws NullPointerException until background init has built sdm.
		return sdm.processIncomingStanza(incoming);
	}

	public void recordNetworkUsed() {
		final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// When no network is active, the previously recorded network is kept rather than cleared.
		if (cm != null) {
			final NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				usedNetwork = ni;
			}
		}
	}

	public NetworkInfo getUsedNetwork() {
		return usedNetwork;
	}

	public boolean isBetterNetwork() {
		TTLog.v("IS_BETTER net check");

		NetworkInfo preferredNetwork;
		final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			preferredNetwork = cm.getActiveNetworkInfo();
			TTLog.v("IS_BETTER active=" + preferredNetwork);

			// Returns true only when both an active and a recorded network exist and
			// NetworkInfo.equals reports them different. Every other case gives false.
			if (preferredNetwork != null && usedNetwork != null) {
				TTLog.v("IS_BETTER ##@ checking preferred=" + preferredNetwork
						+ " usedNetwork=" + usedNetwork + " GOT_RESULT="
						+ !preferredNetwork.equals(usedNetwork));
				return !preferredNetwork.equals(usedNetwork);
			}
		}
		return false;
	}
	@Override
	public boolean isUIForegrounded() {
		SolmeRoApplication tta = (SolmeRoApplication) getApplication();
		// Visibility is tracked by the application object, not by the listening-activity set.
		return tta.isVisible();
	}

	public boolean isScreenOn() {
		final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Treats the screen as on when PowerManager is unavailable.
		return pm != null ? pm.isScreenOn() : true;
	}

	public boolean isClientInAdvisoryWindow() {
		// False until conversationManager exists; isInAdvisoryWindow below computes the same
		// value.
		return ((conversationManager != null) ? conversationManager
				.isWithinClientAdvisoryWindow() : false);
	}

	@Override
	public synchronized boolean isWithinPowerSaveState() {
		return withinPowerSaveState;
	}

	public void setInDbUpgradeWindowFlag(boolean isInDbUpgradeWindowFlag) {
		this.isInDbUpgradeWindowFlag = isInDbUpgradeWindowFlag;
	}

	@Override
	public boolean isInDbUpgradeWindow() {
		return isInDbUpgradeWindowFlag;
	}

	@Override
	public int getMaxDbMigrationMessages() {
		return maxDbMigrationMessages;
	}

	@Override
	public int getXfrdDbMigrationMessages() {
		return xfrdDbMigrationMessages;
	}

	public void setMaxDbMigrationMessages(int val) {
		maxDbMigrationMessages = val;
	}

	public void setXfrdDbMigrationMessages(int val) {
		xfrdDbMigrationMessages = val;
	}
	
	public void incXfrdDbMigrationMessages() {
		xfrdDbMigrationMessages++;
	}

	@Override
	public boolean isInAdvisoryWindow() {
		return ((conversationManager != null) ? conversationManager
				.isWithinClientAdvisoryWindow() : false);
	}

	@Override
	public boolean isAdvisoryWindowOver() {
		// False until conversationManager exists, so before init the window is reported neither
		// open nor over.
		return ((conversationManager != null) ? conversationManager
				.isAdvisoryWindowOver() : false);
	}
	@Override
	public int getMaxOfflineMessages() {
		// This and getRcvdOfflineMessages need conversationManager and throw before init.
		return conversationManager.getOfflineMessagesCount();
	}

	@Override
	public int getRcvdOfflineMessages() {
		return conversationManager.getOfflineMessagesRcvd();
	}

	/**
	 * Synchronized with the getter, so a reader never sees the new flag before conversationManager
	 * has been told of it.
	 */
	public synchronized void setWithinPowerSaveState(boolean withinPowerSaveState) {
		this.withinPowerSaveState = withinPowerSaveState;
		if (conversationManager != null) {
			conversationManager.powerSaveStateUpdated(withinPowerSaveState);
		}
	}

	public void processAccountDetails(
			IncomingIQResult_AccountDetails inIqSetFriends) {
		// Ignored before the roster exists. The two extra arguments are passed as null.
		if (rosterManager != null) {
			rosterManager.processAccountDetails(inIqSetFriends, null, null);
		}
	}

	public void processGroupDetails(
			IncomingIQResult_GroupDetails inIqSetFriends) {
		if (rosterManager != null) {
			rosterManager.processGroupDetails(inIqSetFriends, null);
		}
	}

	/**
	 * Public HashMap filled by setFoundSolmeRoFriend using each friend's composite key; a
	 * duplicate key replaces the earlier entry.
	 */
	public Map<String, AccountEntityExt> fttfByToken = new HashMap<String, AccountEntityExt>();

	public AccountEntityExt getFoundSolmeRoFriend(String token) {
		return fttfByToken.get(token);
	}

	@Override
	public void setFoundSolmeRoFriend(AccountEntityExt fttf) {
		fttfByToken.put(fttf.getCompositeKey(), fttf);
	}

	public void onAddContactResultFailure(String str) {
		contactsServiceLet.onFailure(str);
	}

	public void requestGCMRegistrationIfNeeded() {

		try {

			final Context context = getApplicationContext();

			// GCMRegistrar.checkDevice and checkManifest throw when the device or manifest cannot
			// support push; those cases end in the catch blocks below.
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);

			final boolean isRegistered = GCMRegistrar.isRegistered(context);
			final boolean isRegisteredWithServer = GCMRegistrar
					.isRegisteredOnServer(context);
			final String regId = GCMRegistrar.getRegistrationId(context);
			TTLog.v("GCM existing regId:" + regId);
			// A registration request is made when no id is stored, or when the device is not
			// registered locally or not registered on the server.
			if (TTUtil.isEmpty(regId) || !isRegistered || !isRegisteredWithServer) {

				final String senderId = "YOUR_GCM_SENDER_ID";
				GCMRegistrar.register(context, senderId);
			}
			// Send the existing registration id to the server
			if (!TTUtil.isEmpty(regId) && isRegistered) {
				TTLog.v("GCM Already registered");
				if (sdm != null) {
					final String mytoken = SharedPrefsManager.i().getMyAccountToken(this);
					final String device_id = TTDeviceInfo.i().getDeviceID(this);
					TTLog.v("GCMDBG", "UPDATE SRVER:1:tok=" + mytoken + ":devid=" + device_id + ":pushid=" + regId);

					// The push update carries the stored REST key and secret and a fresh XMPP id,
					// and is sent without a result handler.
					final String key = SharedPrefsManager.i()
							.getRestKey(this);
					final String secret = SharedPrefsManager.i()
							.getRestSecret(this);

					final OutgoingRest_PushUpdate registerPushId = new OutgoingRest_PushUpdate(
							regId, key, secret);

					registerPushId.setId((getNextXMPPID()));
					sdm.deliverStanza(registerPushId);
				}
			}
		} catch (final UnsupportedOperationException e) { // GCMRegistrar
															// throws this when
															// the device does
															// not support push.
			TTLog.v("Device does not support push");
		} catch (final Exception e) {
			TTLog.v(e);
		}

	}

	public String getAccountAuthKey() {
		// Reads the auth key through UserSettingsManager, passing this service as context.
		return UserSettingsManager.getAuthKey(this);
	}

	public Set<Conversation> getOpenConversations() {
		// Duplicates collapse by Conversation equality, and activities with no open conversation
		// add nothing.
		final Set<Conversation> openConversations = new HashSet<Conversation>();
		for (final TigerActivity ta : getListeningTigerActivities()) {
			final Conversation c = ta.getOpenConversation();
			if (c != null) {
				openConversations.add(c);
			}
		}
		return openConversations;
	}

	@Override
	public String getOpenOrgID() {
		// Only the first listening activity is asked
		final Iterator<TigerActivity> iterator = getListeningTigerActivities().iterator();
		// Which activity comes first depends on HashSet iteration order; with no registered
		// activities the result is null.
		if (iterator.hasNext()) {
			final TigerActivity ta = iterator.next();
			return ta.getOpenOrganisationID();
		}
		return null;
	}

	public void clearCache() {
		// Throws NullPointerException before background init has created loginServiceLet.
		loginServiceLet.clear();
	}

	private boolean isCrashChecked = false;

	public boolean isCrashSafe() {
		return isCrashChecked;
	}

	public void execute(RestServiceLet.APICall command) {
		// Hands the command to the REST helper, which is created in background init.
		restServiceLet.execute(command);
	}

	public static void purgeTransientListeners(TigerActivity tigerActivity) {
		try {
			TTLog.v("PWRMAN: Removing activity from stack");
			// With no live instance this throws inside the try and is ignored.
			_INSTANCE_.listeningTigerActivities.remove(tigerActivity);

			// Restarts the shutdown checker after the activity is removed, as
			// addListeningTigerActivity does after adding one.
			if (xmppHdlrServiceLet != null) {
				xmppHdlrServiceLet.startShutdownCheckerThread();
			}
		} catch (final Exception e) {
			// ignore, we are already on our way out
		}
	}

	public static float getSavedGMTMillis() {
		// The value is read with getFloat, and any failure falls back to
		// LAST_SAVED_MILLIS_DEFAULT.
		float millis = LAST_SAVED_MILLIS_DEFAULT;
		try {

			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(SolmeRoApplication.getAppContext());
			final String key = LAST_SAVED_MILLIS;
			millis = prefs.getFloat(key, LAST_SAVED_MILLIS_DEFAULT);
		} catch (final Exception ex) {
		}
		return millis;
	}

	public static void saveCurentGMTMillis(long millis) {
		try {

			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(SolmeRoApplication.getAppContext());
			final String key = LAST_SAVED_MILLIS;
			final SharedPreferences.Editor editor = prefs.edit();
			// The long is stored with putFloat and committed synchronously; any exception is
			// swallowed, leaving the previous value in place.
			editor.putFloat(key, millis);
			editor.commit();
		} catch (final Exception ex) {
		}
	}

	public static void sendGCMRegistrationToSolmeRo(String pushID) {
		try {
			// Ignored while the XMPP handler has not been built, and also for a null or empty push
			// id.
			if (xmppHdlrServiceLet != null) {
				final Context context = SolmeRoApplication.getAppContext();
				if ((pushID != null) && !pushID.isEmpty()) {
					xmppHdlrServiceLet.registerPushToken(pushID, context);
				}
			}
		}
		catch (final Exception e) {
			TTLog.v(e);
		}

	}

	public static String getBuildNumber(Context c) {
		String buildNumber = null;
		try {
			final String packageName = c.getPackageName();
			// The flag 128 is the value of PackageManager.GET_META_DATA. When the package is not
			// found, the method returns null.
			final PackageInfo pInfo = c.getPackageManager().getPackageInfo(
					packageName, 128);
			buildNumber = pInfo.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return buildNumber;
	}


	/**
	 * Unbounded FIFO queue filled by fireMessageDataStoreChanged and drained only by the
	 * dispatcher thread.
	 */
	BlockingQueue<MessageDataStoreChange> messageDataStoreChangeQueue = new LinkedBlockingQueue<MessageDataStoreChange>();

	private DispatchMessageDataStoreChangeThread dispatchMessageDataStoreChangeThread = null;
	private int mdsThreadCtr = 0;

	/**
	 * take blocks until a change arrives. terminateThread clears the flag and interrupts, so a
	 * blocked take throws InterruptedException and the catch sees the flag down and returns.
	 */
	public class DispatchMessageDataStoreChangeThread extends Thread {
		AtomicBoolean runFlag = new AtomicBoolean(true);

		public void terminateThread() {
			runFlag.set(false);
			this.interrupt();
		}

		@Override
		public void run() {
			while (runFlag.get()) {
				try {
					MessageDataStoreChange change;
	                change = messageDataStoreChangeQueue.take();
	                _fireMessageDataStoreChanged(change);
				} catch (Exception e) {
					// While the flag is still set, an exception from a listener or take is dropped
					// and the loop moves on to the next change.
					if (runFlag.get() == false) {
						return;
					}
				}
			}
		}
	}

	private void javaCoreRegisterFail(int errorCode, String errorMessage) {
		// The listener is cleared after reporting, so each signup gets at most one result.
		if (onSignupResultListener != null) {
			onSignupResultListener.onSignupError(errorMessage);
			onSignupResultListener = null;
		}
	}

	private void javaCoreRegisterSuccess() {
		if (onSignupResultListener != null) {
			onSignupResultListener.onSignupSuccess();
			onSignupResultListener = null;
		}
	}

	public ContactsServiceLet getContactsServiceLet() {
		return contactsServiceLet;
	}

	@Override
	public void setConversationTypingON(ConversationSuperKey convKey) {
		TTLog.v("TTTIMER", "call setConversationTypingON");
		setConversationTyping(convKey, true);
	}

	@Override
	public void setConversationTypingOFF(ConversationSuperKey convKey) {
		TTLog.v("TTTIMER", "call setConversationTypingOFF");
		setConversationTyping(convKey, false);
	}

	public void setConversationTyping(ConversationSuperKey superKey,
			boolean typing) {

		// Skipped when the key has no composite key or sdm is not built yet. Both branches build a
		// REST stanza from the stored key and secret, a fresh XMPP id and the recipient token, and
		// send it without a result handler.
		if ((superKey.getCompositeKey() != null) && (sdm != null)) {

			if (typing) {
				final String key = SharedPrefsManager.i()
						.getRestKey(this);
				final String secret = SharedPrefsManager.i()
						.getRestSecret(this);

				final OutgoingRest_TypingStart outStanza = new OutgoingRest_TypingStart(
						key, secret);

				outStanza
						.setId(XmppManager.getInstance().nextID());
				outStanza.setRecipient(superKey.getToken());

				sdm.deliverStanza(outStanza);
			} else {
				final String key = SharedPrefsManager.i()
						.getRestKey(this);
				final String secret = SharedPrefsManager.i()
						.getRestSecret(this);
				final OutgoingRest_TypingStop outStanza = new OutgoingRest_TypingStop(
						key, secret);

				outStanza
						.setId(XmppManager.getInstance().nextID());
				outStanza.setRecipient(superKey.getToken());
				sdm.deliverStanza(outStanza);
			}

		}
	}

	@Override
	public UserSettingsManager getUserSettingsManager() {
		return userSettingsManager;
	}

	@Override
	public OobaManager getOobaManager() {
		return oobaManager;
	}

	@Override
	public AddressBookUploadManager getAddressBookUploadManager() {
		return addressBookUploadManager;
	}

	@Override
	public void simulateSmsValidation() {
		// Runs on a new thread so the 3000 ms sleep does not block the caller.
		Thread thread = new Thread(new SimulateSmsValidationThread());
		thread.start();
	}

	private class SimulateSmsValidationThread implements Runnable {

		@Override
		public void run() {
			IncomingIQSet_SmsValidated inStanza = new IncomingIQSet_SmsValidated();

			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Feeds an empty SMS-validated stanza into the XMPP service as if it had arrived, and
			// this happens even when the sleep was interrupted.
			xmppSvc._debug_simulateIncomingStanza(inStanza);
		}

	}

	@Override
	public void notifyDevApiLoginSuccess() {
		// Throws NullPointerException before background init has created connectionManager.
		connectionManager
				.processEvent(XmppService.XMPP_EVENT.DEVAPI_LOGIN_SUCCESS);
	}

	@Override
	public void verifyStatusReRequest(Conversation conversation) {
		// A null conversation is ignored; otherwise conversationManager decides whether that
		// conversation needs a status re-request.
		if (conversation != null) {
			conversationManager.checkIfStatusReRequestNeeded(conversation);
		}
	}
}
