/*
 * Drives the inbox screen: it lists the conversations of the selected organization, lets the user
 * switch organizations from an action-bar spinner, and hosts a navigation drawer of profile,
 * settings, group, help and support entries. Data arrives through base-class callbacks:
 * onServiceReady, onAccountSettingsReceivedSuccess and data-store change events choose an
 * organization through switchOrganization, which runs a search whose success callback fills
 * InboxAdapter. Notification intents are read in onCreate and onNewIntent and either open a
 * conversation at once or wait until the service is ready. A background InboxUpdater thread polls
 * the service to drive a download progress bar, and socket-state events raise or lower a network
 * warning gutter after a delay. Shared fields such as selectedOrg, isCurrentOrgInPendingState and
 * the static shelfOpen tie these callbacks together, and view work is posted to the UI thread.
 */
package com.sylelio.newui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.sylelio.R;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.mixpanel.AppLaunchedEvent;
import com.sylelio.mixpanel.InteractionEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.NoNetworkConnectionEvent;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newservice.servicelets.SearchResult;
import com.sylelio.newui.onboarding.RegFlowS1_AppLoadingActivity;
import com.sylelio.refactor.UserNotificationManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_OrganizationJoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own search callback, item click and long-click listener for both the sidebar and
 * inbox lists, and navigation listener for the organization spinner, so these methods are reached
 * from several sources.
 */
public class NewInboxActivity extends TigerActivity implements SearchResult, AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, AdapterView.OnItemLongClickListener {

	/**
	 * Created once in onResume and reused; search results are pushed into it, and it owns the
	 * swipe-out shelves opened by long clicks.
	 */
	protected InboxAdapter m_adapter = null;
	protected ListView inboxList = null;
	/**
	 * 600000 ms, ten minutes.
	 */
	public final static long MAX_UPDATE_FREQUENCY_MILLIS = 1000 * 60 * 10;
	/**
	 * Smallest gap between two InboxUpdater passes, and its sleep when no service is bound; a pass
	 * 300 ms after the previous one waits the remaining 700 ms.
	 */
	public final static long MIN_UPDATE_FREQUENCY_MILLIS = 1000;
	/**
	 * Sleep of InboxUpdater while the service reports a power-save state: 1800000 ms, thirty
	 * minutes, which replaces the 500 ms progress polling.
	 */
	public final static long PWRSAVE_UPDATE_FREQUENCY_MILLIS = 1000 * 60 * 30;
	/**
	 * Organization whose conversations are shown; assigned only inside switchOrganization's UI
	 * runnable, and read to scope searches, menus and the spinner selection.
	 */
	private Organization selectedOrg = null;
	/**
	 * Holds an organization chosen while the adapter or the service was not available; the next
	 * switchOrganization call switches to it instead of its own argument and clears it.
	 */
	private Organization orgToSwitchToWhenConnected = null;
	/**
	 * Activity queued by a drawer item; InboxDrawerListener.onDrawerClosed starts and clears it,
	 * so the launch waits until the drawer has finished closing.
	 */
	private Intent intentToStartWhenDrawerClosed = null;
	private static String LOGTAG = "NewInboxActivity";

	// Navigation Drawer and sidebar variables
	private DrawerLayout mDrawerLayout;
	private InboxDrawerListener mDrawerToggle;
	/**
	 * True while the warning gutter is raised; keeps the raise and lower animations from running
	 * twice in a row.
	 */
	private boolean inNetworkWarningUIState = false;
	private Animation lowerGutterAnimation;
	private Animation raiseGutterAnimation;
	private GutterView bottomGutter;
	/**
	 * Built in onCreate as full width and aligned to the parent top, with a negative 35dp top
	 * margin.
	 */
	private RelativeLayout.LayoutParams defaultMessageHintParams;

	// Organisations spinner variables
	private OrganisationsSpinnerAdapter mSpinnerAdapter = null;

	/**
	 * Delay before a disconnection shows the warning gutter, so drops shorter than seven seconds
	 * show nothing.
	 */
	private static final int NETWORK_TIMER_INITIAL_COOLDOWN_MS = 7000;

	/**
	 * Single-thread scheduler for the delayed disconnection check; bottomGutterActivation creates
	 * one only while this is null.
	 */
	private ScheduledExecutorService networkConnectionCheckTimer = null;

	private SidebarListAdapter sidebarAdapter = null;

	/**
	 * True while the selected organization is pending; hides the search menu item and stops search
	 * results from repainting the inbox.
	 */
	private boolean isCurrentOrgInPendingState = false;

	/**
	 * Filled from the launch intent when it is not a notification;
	 * onSvcEvent_MessageDataStoreChanged switches to the organization with this id once it is
	 * created and not pending, then clears the flag.
	 */
	private boolean arrived_from_add_org_activity = false;
	private String arrived_from_add_org_activity_orgid = null;

	/**
	 * Set when a notification carried a reference without '@'; onServiceReady treats the stored
	 * value as a message id and clears the flag.
	 */
	private boolean arrived_from_notification_retry_redirect = false;
	private String arrived_from_notification_retry_redirect_token = null;
	
	/**
	 * Last socket state seen; the delayed disconnection check reads it seven seconds later to
	 * confirm the socket is still down.
	 */
	private SolmeRoServiceUIAPI.XMPP_CONN_STATE connStatus = SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED;

	public static final String INBOX_ACTIVITY_TIMESTAMP_MILLIS = "INBOX_ACTIVITY_TIMESTAMP_MILLIS";
	public static final String FROM_NOITFICATION_TIMESTAMP_MILLIS = "FROM_NOITFICATION_TIMESTAMP_MILLIS";

	/**
	 * Polling thread started by the first onServiceReady, woken by later ones and shut down in
	 * onDestroy.
	 */
	InboxUpdater inboxUpdaterThread = null;

	/**
	 * Starts true so the first onNavigationItemSelected call is ignored; later calls are handled
	 * as user selections.
	 */
	private boolean synthetic = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_new_inbox);

		ActionBar ab = getSupportActionBar();
		ab.setIcon(R.drawable.launcher_icon);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayShowTitleEnabled(false);
		ab.setHomeButtonEnabled(true);

		setIntent(getIntent());
		// Runs before the service is bound, so a notification reference without '@' can only be
		// recorded here and is acted on in onServiceReady.
		redirectIfFromNotification();

		// Initialise network Connection Graphics
		raiseGutterAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.gutter_slideup);
		lowerGutterAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.gutter_slidedown);
		defaultMessageHintParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so this turns the parent-top alignment on.
		defaultMessageHintParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		// Converts 35dp to pixels for the screen density; the margin is negated so the hint sits
		// above the top edge.
		float topMargin = TTUtil.DPtoPixels(35, this);
		defaultMessageHintParams.setMargins(0, -Math.round(topMargin), 0, 0);
		bottomGutter = (GutterView) findViewById(R.id.inbox_gutter);

        // A flag of 1 means the verify-account message is due; it is shown once and reset to 0 so
        // later launches skip it.
        int flag = UserSettingsManager.getAlertVerifyAccount(this);

        if (flag == 1) {
            String flagStr = this.getResources().getString(R.string.signup_verify_alert);
            super.surfaceMessage(flagStr);
            UserSettingsManager.setAlertVerifyAccount(this, 0);
        }

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent first, because redirectIfFromNotification reads getIntent()
		// and would otherwise see the intent that created the activity.
		setIntent(intent);
		redirectIfFromNotification();
	}

	/**
	 * Posts the measuring work to the list so it runs after layout, when the child positions are
	 * known.
	 */
	private void resizeListViewIfNeeded() {
		final Runnable fitsOnScreen = new Runnable() {
			@Override
			public void run() {

				RelativeLayout inboxListLayout = (RelativeLayout) findViewById(R.id.inbox_list_layout);
				RelativeLayout addFriendsLayout = (RelativeLayout) findViewById(R.id.add_friends_view);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);

				boolean removeListViewSpacer = false;

				int last = inboxList.getLastVisiblePosition();
				if (inboxList.getChildAt(last) != null) {
					View child = inboxList.getChildAt(last);
					int bottom = child.getBottom();
					// When the last visible row ends within the list height the content fits, so
					// the list layout is placed above the add-friends view; below API 14 this
					// placement is always used.
					if (bottom <= inboxList.getHeight() || Build.VERSION.SDK_INT < 14) {
						// Set layout above "add friends" along bottom
						params.addRule(
								RelativeLayout.ABOVE,
								addFriendsLayout.getId());
					}
					// The new params replace the existing ones whenever a last child exists, so
					// without the ABOVE rule the list layout fills its parent.
					inboxListLayout.setLayoutParams(params);

					if (removeListViewSpacer) {
						m_adapter.removeBottomSpacer();
					}

				}

			}
		};
		if (inboxList != null) {
			inboxList.post(fitsOnScreen);
		}

	}

	/**
	 * Reads notification extras: an organization id triggers a switch, and a conversation
	 * reference either opens that conversation now or is kept for onServiceReady.
	 */
	public void redirectIfFromNotification() {
		// If Started From Notification, Proceed with user Organization Switch
		Intent i = getIntent();
		if (i.getBooleanExtra("com.solmero.FromNotification", false)) {
			String orgID = getIntent().getStringExtra(
					"com.solmero.FromNotificationORG");

			// OrgID exists
			if (orgID != null && !orgID.isEmpty()) {
				Organization organization = UserSettingsManager
						.getAccountOrganization(orgID);
				// The looked-up organization may be null, which switchOrganization ignores.
				switchOrganization(organization);
			}

			// If a conversation SuperToken exists
			String clientRef = getIntent().getStringExtra(
					"com.solmero.FromNotificationCONVERSATION");
			// A reference containing '@' is treated as a conversation super key; anything else,
			// including a missing reference, is stored as a message id for the retry path in
			// onServiceReady.
			if(clientRef!=null && clientRef.contains("@"))
			{
				ConversationSuperKey superKey = new ConversationSuperKey(clientRef);
				if(superKey.getCompositeKey()!=null)
				{
					this.launchConversation(superKey, true);
				}
			} else
			{
				arrived_from_notification_retry_redirect = true;
				arrived_from_notification_retry_redirect_token = clientRef;
			}

			// remove error data from the intent in case the user comes back to
			// inbox directly
			i.removeExtra("com.solmero.FromNotification");
			i.removeExtra("com.solmero.FromNotificationORG");
			i.removeExtra("com.solmero.FromNotificationCONVERSATION");

			this.setIntent(i);
		} else {
			if (i.getBooleanExtra("arrived_from_add_org_activity",true)) {
				arrived_from_add_org_activity = true;
				arrived_from_add_org_activity_orgid = i
						.getStringExtra("arrived_from_add_org_activity_orgid");
			}
		}
	}

	/**
	 * Rebuilds the sidebar, drawer toggle and list listeners on every resume, creates the inbox
	 * adapter only the first time, and sends a user who is not logged in to the loading screen.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		// onResume already runs on the UI thread, so runOnUiThread executes this runnable
		// immediately and all its setup finishes before super.onResume.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Sidebar Set-up
				mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
				ListView mDrawerList = (ListView) findViewById(R.id.sidebar_list);
				
				mDrawerList.setDrawingCacheEnabled(false);
				// A transparent cache colour hint stops drawer rows from flashing a background
				// colour while scrolling.
				mDrawerList.setCacheColorHint(0x00000000);
				
				SidebarConstructor sidebarConstructor = new SidebarConstructor(
						NewInboxActivity.this);
				
				// Built from SidebarConstructor with a null argument;
				// onAccountSettingsReceivedSuccess refreshes this same adapter later.
				sidebarAdapter = new SidebarListAdapter(
						getApplicationContext(), R.layout.sidebar_row,
						sidebarConstructor.getSideBarListArray(null));
				mDrawerList.setAdapter(sidebarAdapter);
				mDrawerList.setOnItemClickListener(NewInboxActivity.this);

				// ActionBarDrawerToggle ties together the the proper
				// interactions
				// between the sliding drawer and the action bar app icon
				mDrawerToggle = new InboxDrawerListener(NewInboxActivity.this,
						mDrawerLayout, R.drawable.ic_drawer, 0, 0);
				// The toggle doubles as the drawer listener, so opening and closing reach
				// InboxDrawerListener, which refreshes the menu and starts queued intents.
				mDrawerLayout.setDrawerListener(mDrawerToggle);
				mDrawerLayout.setDrawingCacheEnabled(false);

				// Set-up Inbox
				inboxList = (ListView) findViewById(R.id.inbox_list);
				inboxList.setOnItemLongClickListener(NewInboxActivity.this);
				inboxList.setOnItemClickListener(NewInboxActivity.this);
				// Both flags true pause image loading during scrolls and flings.
				inboxList.setOnScrollListener(new InboxScrollListener(ImageLoader.getInstance(), true, true));

				UserNotificationManager.clearAllNotifications(
						NewInboxActivity.this, false);

				// Creating the adapter only once keeps loaded rows across resumes; onServiceReady
				// attaches it to the list again.
				if (m_adapter == null) {
					m_adapter = new InboxAdapter(NewInboxActivity.this,
							R.layout.inbox_row, false);
					inboxList.setAdapter(m_adapter);
				}

				// Without an XMPP login the loading screen takes over; FLAG_ACTIVITY_CLEAR_TOP and
				// finish remove the inbox, though the rest of this runnable still runs.
				if (!SharedPrefsManager.i().isXmppLoggedIn(
						NewInboxActivity.this)) {
					Intent i = new Intent(NewInboxActivity.this,
							RegFlowS1_AppLoadingActivity.class);
					SolmeRoWorkflow solmeRoWorkflow = new SolmeRoWorkflow();
					solmeRoWorkflow.setFlowCommand("TBD");
					i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}

				inboxList.setCacheColorHint(Color.WHITE);

				boolean dndMode = SharedPrefsManager.i()
						.isDoNotDisturb(getApplicationContext());
				
				doNotDisturbToggleGraphic(dndMode);
				
				// The spinner needs a ready service; otherwise onServiceReady and
				// onAccountSettingsReceivedSuccess build it later.
				if (solmeRoService != null && solmeRoService.isReady()) {
					updateSpinnerOrganizations();
				}
			}
		});
		super.onResume();
	}
	
	/**
	 * Shows the do-not-disturb banner exactly when dndMode is true and hides it otherwise.
	 */
	private void doNotDisturbToggleGraphic(boolean dndMode) {
		// Do-not-disturb graphic
		RelativeLayout dndGraphic = (RelativeLayout) findViewById(R.id.inbox_dnd_graphic);

		if (!dndMode)
			dndGraphic.setVisibility(View.GONE);
		if (dndMode)
			dndGraphic.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Called from the InboxUpdater thread, so visibility changes are posted to the UI thread. The
	 * bar shows only when enable is true and percent is above 0; (true, 0) hides it and shows the
	 * red border line instead.
	 */
	private void showMessageDownloadProgress(boolean enable, int percent) {
		TTLog.v("TTUIUPD", "Inbox:enable=" + enable + " percent=" + percent);

		// Message download progress bar and inbox red border line graphic
		final RelativeLayout msgDnldGraphic = (RelativeLayout) findViewById(R.id.inbox_msg_dnld_prog);
		final ProgressBar mProgress = (ProgressBar) findViewById(R.id.msg_dnld_prog_bar);
		final View redline = findViewById(R.id.inbox_ab_border_red_line);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (enable && percent > 0) {
					msgDnldGraphic.setVisibility(View.VISIBLE);
					redline.setVisibility(View.GONE);
					mProgress.setProgress(percent);
				} else {
					msgDnldGraphic.setVisibility(View.GONE);
					redline.setVisibility(View.VISIBLE);
				}
			}
		});		
	}

	@Override
	public void onContactListReady() {
		super.onContactListReady();
		
		TTLog.v(LOGTAG, "onContactListReady");
		
		if (solmeRoService != null) {
			if(selectedOrg != null) 
			{
				solmeRoService.search("", selectedOrg.getId(), true, this);
			} else
			{
				solmeRoService.search("", null, true, this);
			}
		}
	}


	@Override
	public void onAccountSettingsReceivedSuccess() {
		
		TTLog.v(LOGTAG, "AccountSettingsReceivedSuccess");
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateOrgSpinner();

				// Update sidebar
				SidebarConstructor sidebarConstructor = new SidebarConstructor(
						NewInboxActivity.this);
				sidebarAdapter.updateSidebar(sidebarConstructor
						.getSideBarListArray(null));
			}
			
		});
		super.onAccountSettingsReceivedSuccess();
	}

	/**
	 * Reselects the saved organization when it resolves to one with an id, otherwise falls back to
	 * the consumer organization, then rebuilds the spinner.
	 */
	private void updateOrgSpinner() {
		String lastSelectedOrgID = UserSettingsManager
				.getSelectedOrgId(NewInboxActivity.this);
		Organization previousSelectedOrganisation = UserSettingsManager
				.getAccountOrganization(lastSelectedOrgID);
		
		if (previousSelectedOrganisation != null
				&& previousSelectedOrganisation.getId() != null) {
			switchOrganization(previousSelectedOrganisation);
		} else
			switchOrganization(UserSettingsManager.getConsumerOrganization());
		
		updateSpinnerOrganizations();
	}

	/**
	 * Search callback: only matchingRosterAccounts is used and fed to the adapter with the other
	 * lists passed as null; searchText is ignored.
	 */
	@Override
	public void success(List<ConversationSummaryExt> matchingRosterAccounts,
			List<ConversationSummaryExt> matchingSolmeRoAccount,
			List<ConversationSummaryExt> matchingSolmeRoGroups,
			List<ConversationSummaryExt> matchingSolmeRoLists,
			List<DeviceContact> matchingDeviceContacts,
			List<DeviceContact> matchingSuggestedDeviceContacts,
			String searchText) {
		TTLog.v("SEARCH results returned:" + matchingRosterAccounts.size()
				+ matchingDeviceContacts.size());
		// While a pending organization is shown, results are dropped so the pending view stays in
		// place.
		if (!isCurrentOrgInPendingState) {
			try {
				// Show the empty inbox graphic when the selected organisation has no contacts
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						RelativeLayout emptyInboxGraphic = (RelativeLayout) findViewById(R.id.inbox_no_contacts_view);
						// The empty-inbox graphic appears only for a selected, non-pending
						// organization with no roster matches; a null selectedOrg hides it.
						if ((matchingRosterAccounts.isEmpty() && selectedOrg != null && !selectedOrg
								.isPending())) {
							TextView emptyInboxHeaderText = (TextView) emptyInboxGraphic
									.findViewById(R.id.inbox_no_contacts_header_text);

							emptyInboxHeaderText
									.setText(getString(R.string.inbox_no_contacts_header_text,
											selectedOrg.getName()));
							emptyInboxGraphic.setVisibility(View.VISIBLE);

							// Set button on click
							final Button newConversationButton = (Button) findViewById(R.id.inbox_no_contacts_button);
							newConversationButton
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Unverified accounts get a dialog pointing to email
											// editing instead of the recipient picker.
											boolean isAccountVerified = UserSettingsManager
													.isVerified(getBaseContext());
											if (!isAccountVerified)
												showRequestAccountValidationDialog();
											else {
												Intent i = new Intent(
														getBaseContext(),
														SelectRecipientsActivity.class);
												// Limits the picker to the selected organization
												// when one exists.
												if (selectedOrg != null) {
													i.putExtra(
															SelectRecipientsActivity.SHOW_ONLY_ORGID,
															selectedOrg.getId());
												}
												i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
											}
										}
									});
						} else
							emptyInboxGraphic.setVisibility(View.INVISIBLE);

						if (m_adapter != null) {
							m_adapter.updateSearchResults(
									matchingRosterAccounts, null, null, null,
									null, null, null);
						}
					}
				});
			} catch (Exception e) {
				// Catches exceptions from runOnUiThread; when success is called on the UI thread
				// that includes the runnable itself, since it then runs immediately.
				TTLog.v("Something broke in SelectRecipientsAdapter while trying to perform a search");
			}
		}
	}

	@Override
	public void failure(String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TTLog.v("Search result failure in NewInboxActivity");
			}
		});
	}

	/**
	 * Opens the conversation for a tapped inbox row with a SEND_MESSAGE workflow holding one
	 * recipient and the launch time under INBOX_ACTIVITY_TIMESTAMP_MILLIS; a null item does
	 * nothing.
	 */
	private void launchConversation(SearchResultItem searchResultItem) {
		if (searchResultItem != null) {
			SolmeRoWorkflow workFlow = new SolmeRoWorkflow(
					"SEND_MESSAGE");

			workFlow.addRecipient(new Recipient(searchResultItem));

			Intent i = new Intent(this, NewConversationActivity.class);
			i.putExtra("com.solmero.FromActivity", "InboxActivity");
			i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workFlow);
			i.putExtra(NewInboxActivity.INBOX_ACTIVITY_TIMESTAMP_MILLIS, System.currentTimeMillis());
			startActivity(i);
		}
	}

	/**
	 * Same launch for a Conversation, stamped under FROM_NOITFICATION_TIMESTAMP_MILLIS and
	 * carrying the add-to-roster flag in the com.solmero.FromNotification extra; skipped when the
	 * conversation has no composite key.
	 */
	private void launchConversation(Conversation conversation,
			boolean addConversationToRosterIfItDoesntExist) {
		if (conversation.getCompositeKey() != null) {
			SolmeRoWorkflow workFlow = new SolmeRoWorkflow(
					"SEND_MESSAGE");

			workFlow.addRecipient(new Recipient(conversation));

			Intent i = new Intent(this, NewConversationActivity.class);
			i.putExtra("com.solmero.FromActivity", "InboxActivity");
			i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workFlow);
			i.putExtra(NewInboxActivity.FROM_NOITFICATION_TIMESTAMP_MILLIS, System.currentTimeMillis());
			i.putExtra("com.solmero.FromNotification", addConversationToRosterIfItDoesntExist);
			startActivity(i);
		}
	}

	/**
	 * Variant used by notification redirects with a super key; like the Conversation variant it
	 * needs a composite key and forwards the add-to-roster flag.
	 */
	private void launchConversation(
			ConversationSuperKey conversationSuperToken,
			boolean addConversationToRosterIfItDoesntExist) {

		if (conversationSuperToken.getCompositeKey() != null) {
			SolmeRoWorkflow workFlow = new SolmeRoWorkflow(
					"SEND_MESSAGE");

			workFlow.addRecipient(new Recipient(conversationSuperToken));

			Intent i = new Intent(this, NewConversationActivity.class);
			i.putExtra("com.solmero.FromActivity", "InboxActivity");
			i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workFlow);
			i.putExtra(NewInboxActivity.FROM_NOITFICATION_TIMESTAMP_MILLIS, System.currentTimeMillis());
			i.putExtra("com.solmero.FromNotification", addConversationToRosterIfItDoesntExist);
			startActivity(i);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		endDisconnectionCheckTimer();
		if (inboxUpdaterThread != null) {
			inboxUpdaterThread.shutdown();
			inboxUpdaterThread = null;
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (mDrawerLayout == null || menu == null)
			return super.onPrepareOptionsMenu(menu);
		
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(Gravity.LEFT);
		// Search is hidden while the drawer is open or a pending organization is shown.
		menu.findItem(R.id.menu_search).setVisible(
				!drawerOpen  && !isCurrentOrgInPendingState);

		// Set the action bar title depending on drawer state
		if (drawerOpen) {
			// With the drawer open the spinner gives way to a plain title naming the selected
			// organization; with it closed, list navigation brings the spinner back.
			if (selectedOrg != null)
				getSupportActionBar().setTitle(selectedOrg.getName());
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
		} else {
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_new_inbox, menu);

		MenuItem searchItem = menu.findItem(R.id.menu_search);
		// Matches onPrepareOptionsMenu so the search item starts hidden for a pending
		// organization.
		searchItem.setVisible(!isCurrentOrgInPendingState);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemID = item.getItemId();
		boolean result = false;
		// Home taps are recorded before the drawer toggle sees them, so the Tabs interaction is
		// logged even when the toggle consumes the tap.
		if(itemID == android.R.id.home )
		{
			MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.Tabs);
		}
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Reached for home only when the toggle did not consume it; the drawer is then toggled by
		// hand and false is returned.
		if (itemID == android.R.id.home) {
				// Check for existence of sidebar layout
			if (mDrawerLayout != null) {
				MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.HamburgerMenuOpen);
				// Check if sidebar is open, close if open and open if closed
				if (mDrawerLayout.isDrawerVisible(Gravity.LEFT))
					mDrawerLayout.closeDrawers();
				else
					mDrawerLayout.openDrawer(Gravity.LEFT);
			}
			return result;
		}

		// Search opens the single-selection recipient picker for the selected organization with no
		// transition animation; with no selected organization it falls through and returns false.
		if (itemID == R.id.menu_search) {
			if (selectedOrg != null) {
				Intent i = new Intent(this, SelectRecipientsActivity.class);
				i.putExtra(SelectRecipientsActivity.ALLOW_MULTIPLE_SELECTION,
						false);
				i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID,
						selectedOrg.getId());
				i.putExtra(SelectRecipientsActivity.INBOX_DIR_SEARCH, true);

				startActivity(i);
				overridePendingTransition(0, 0);
				return true;
			}
		}

		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Sidebar and inbox taps share this handler and are told apart by the row's view id.
		// Sidebar items store their target intent and close the drawer so InboxDrawerListener
		// starts it after closing; support email is the exception and starts at once.
		if (view.getId() == R.id.sidebar_row) {
			SidebarObject sidebarObject = sidebarAdapter
					.getItem(position);
			if (sidebarObject.getType() != null) {
				if (sidebarObject.getType().equals(
						SidebarObject.SidebarType.PROFILE)) {
					MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.HamburgerMenuSelectProfile);
					intentToStartWhenDrawerClosed = new Intent(this,
							NewProfileActivity.class);
					if (mDrawerLayout != null)
						mDrawerLayout.closeDrawer(Gravity.LEFT);
				} else if (sidebarObject.getType().equals(
						SidebarObject.SidebarType.SETTINGS)) {
					MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.HamburgerMenuSelectSettings);
					intentToStartWhenDrawerClosed = new Intent(this,
							NewAppSettingsActivity.class);
					intentToStartWhenDrawerClosed.putExtra("full_settings",
							"full");
					if (mDrawerLayout != null)
						mDrawerLayout.closeDrawer(Gravity.LEFT);
				} else if (sidebarObject.getType().equals(
						SidebarObject.SidebarType.CREATE_GROUP)) {
					MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.HamburgerMenuSelectCreateGroup);
					// Create the work flow and attach it to the create group
					// intent
					SolmeRoWorkflow solmeRoWorkflow = new SolmeRoWorkflow();
					solmeRoWorkflow
							.setFlowCommand("CREATE_GROUP");
					
					// The group is created under the selected organization's id, or under a fixed
					// token when none is selected.
					if (selectedOrg != null) {
						solmeRoWorkflow.setToken(selectedOrg.getId());
					} else {
						solmeRoWorkflow
								.setToken("UpM28mnfW65vJkbqEATtKvxm");
					}
					
					intentToStartWhenDrawerClosed = new Intent(this,
							NewGroupSetupActivity.class);
					intentToStartWhenDrawerClosed.putExtra(
							"EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
					if (mDrawerLayout != null)
						mDrawerLayout.closeDrawer(Gravity.LEFT);
				} else if (sidebarObject.getType().equals(
						SidebarObject.SidebarType.PRIVACY_POLICY)) {
					MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.HamburgerMenuSelectPrivacyPolicy);
					intentToStartWhenDrawerClosed = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://www.messenger.example/privacy-policy"));
					if (mDrawerLayout != null)
						mDrawerLayout.closeDrawer(Gravity.LEFT);
				} else if (sidebarObject.getType().equals(
						SidebarObject.SidebarType.CONTACT_SUPPORT)) {
					MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.CustomerServiceContactedMenu);
					startEmailSupportIntent();
				} else if (sidebarObject.getType().equals(
						SidebarObject.SidebarType.FAQ)) {
					MixpanelManager.recordInteraction(NewInboxActivity.this, InteractionEvent.Type.HamburgerMenuSelectFAQ);
					intentToStartWhenDrawerClosed = new Intent(
							Intent.ACTION_VIEW, Uri.parse(
									"http://support.messenger.example/faqs"));
					if (mDrawerLayout != null)
						mDrawerLayout.closeDrawer(Gravity.LEFT);
				}
			}
		} else {
			 // A tap while a shelf is open only closes the shelves, so the row beneath is not
			 // opened.
			 if (shelfOpen) {
				 m_adapter.closeAllShelves();
				 shelfOpen = false;
			 } else {
				SearchResultItem clickedItem = (SearchResultItem) inboxList
						.getAdapter().getItem(position);
				// Only roster-type rows open a conversation; other row types ignore taps.
				if (clickedItem.getType()==SearchResultItem.TYPE_ROSTER)
					launchConversation(clickedItem);
			 }
		}
	}

	/**
	 * Opens a mail chooser with diagnostics from TTUtil as the body; ACTION_SENDTO with a mailto
	 * Uri limits the choices to email apps.
	 */
	private void startEmailSupportIntent() {

		StringBuilder body = TTUtil.getSupportEmailDetailsString(this);

		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "ProSupport@messenger.example", null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Support");
		emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString());

		startActivity(Intent.createChooser(emailIntent, "Send email..."));

	}

	@Override
	public String getOpenOrganisationID() {
		return (this.selectedOrg != null ? this.selectedOrg.getId() : null);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Switches the inbox to an organization: a deferred or unpending default organization may be
	 * taken first, then either the pending view or a scoped search is shown and the choice is
	 * saved. A null argument is ignored.
	 */
	public void switchOrganization(final Organization organization) {
		if (organization != null) {
			// A deferred organization takes precedence: it is cleared and switched to, and the
			// argument is not used on this call.
			if (orgToSwitchToWhenConnected != null) {
				Organization orgToSwitchTo = orgToSwitchToWhenConnected;
				orgToSwitchToWhenConnected = null;
				switchOrganization(orgToSwitchTo);
			} else {
				
				// Check pending/guardrails state prior to switching
				Organization initialOrg = getInitialOrganization();
				// Organizations are compared by reference. An unpending default replaces the
				// argument when it is neither the argument nor the current selection; saving its
				// id first means the recursive call finds a saved id, so getInitialOrganization
				// returns null and the recursion ends.
				if (initialOrg != null && !initialOrg.isPending()
						&& initialOrg != organization
						&& initialOrg != selectedOrg) {
					UserSettingsManager.setSelectedOrgId(NewInboxActivity.this,
							initialOrg.getId());
					switchOrganization(initialOrg);
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Resets the pending view before choosing, so switching away from a
							// pending organization restores the normal inbox.
							RelativeLayout pendingSection = (RelativeLayout) findViewById(R.id.pending_org_view);
							pendingSection.setVisibility(View.INVISIBLE);
							isCurrentOrgInPendingState = false;
							if (organization.isPending()) {
								showPendingOrgView(organization);
							} else if(m_adapter != null && solmeRoService != null) 
							{
								// Shows the list hidden by showPendingOrgView and closes open
								// shelves before refreshing results for this organization.
								inboxList.setVisibility(View.VISIBLE);
								m_adapter.closeAllShelves();
								solmeRoService.search("", organization.getId(), true, NewInboxActivity.this);
							} else
							{
								// Without an adapter or bound service no search can run, so the
								// organization waits for the next switchOrganization call.
								orgToSwitchToWhenConnected = organization;
							}
							
							UserSettingsManager.setSelectedOrgId(
									NewInboxActivity.this,
									organization.getId());
							
							// selectedOrg changes even when the search was deferred, and the menu
							// is rebuilt to reflect the new pending state.
							selectedOrg = organization;
							supportInvalidateOptionsMenu();
						}
					});
				}
			}
		}
	}

	/**
	 * Hides the list and the empty-inbox graphic, shows the pending explanation with the
	 * organization's email, and wires the join button.
	 */
	private void showPendingOrgView(final Organization organization) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView pendingOrgBody = (TextView) findViewById(R.id.pending_org_body_text);

				RelativeLayout emptyInboxGraphic = (RelativeLayout) findViewById(R.id.inbox_no_contacts_view);
				RelativeLayout pendingSection = (RelativeLayout) findViewById(R.id.pending_org_view);
				pendingSection.setVisibility(View.VISIBLE);
				isCurrentOrgInPendingState = true;
				inboxList.setVisibility(View.INVISIBLE);
				emptyInboxGraphic.setVisibility(View.INVISIBLE);

				pendingOrgBody.setText(getString(
						R.string.pending_org_body_text,
						organization.getEmail()));

				Button pendingOrgButton = (Button) findViewById(R.id.pending_org_button);

				pendingOrgButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Sends an organization join IQ with a fresh stanza id, the organization
						// email and this account's token, then disables the button so it is sent
						// once per view.
						OutgoingIQSet_OrganizationJoin outStanza = new OutgoingIQSet_OrganizationJoin();
						outStanza.setId(XmppManager.getInstance().nextID());
						outStanza.setEmailId(organization.getEmail());
						outStanza.setToken(SharedPrefsManager.i()
								.getMyAccountToken(NewInboxActivity.this));
						solmeRoService.deliverStanza(outStanza);

						Button pendingOrgButton = (Button) findViewById(R.id.pending_org_button);
						pendingOrgButton.setText(getString(R.string.pending_org_button_text_sent));
						pendingOrgButton.setEnabled(false);
					}
				});
			}
		});
	}

	/**
	 * Returns the best default organization only while no organization id has been saved; once one
	 * is saved, or if the lookup throws, it returns null.
	 */
	public Organization getInitialOrganization() {
		Organization organization = null;
		try {
			String lastSelectedOrgId = UserSettingsManager
					.getSelectedOrgId(NewInboxActivity.this);

			organization = Organization.pickBestDefaultOrg();

			if (lastSelectedOrgId == null && organization != null)
				return organization;

		} catch (Exception e) {
			TTLog.v(e);
		}

		return null;
	}

	/**
	 * Static, so the open-shelf state is shared by every instance of this activity; long clicks
	 * set it and taps, the delete button and back clear it.
	 */
	public static Boolean shelfOpen = false;

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View v, int pos,
			long id) {

		// Long clicks act only on Conversation rows, and the shelf opens only for roster-type
		// conversations.
		if (m_adapter != null
				&& m_adapter.getItem(pos) instanceof Conversation) {
			final Conversation convToAct = (Conversation) m_adapter
					.getItem(pos);

			m_adapter.closeAllShelves();

			// Vibrate for 25 milliseconds
			Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// A 25 ms vibration confirms the long press.
			v1.vibrate(25);

			if (convToAct != null
					&& convToAct.getType() == SearchResultItem.TYPE_ROSTER) {
				m_adapter.openShelfPosition(pos);
				shelfOpen = true;

				final LinearLayout deleteButton = (LinearLayout) v
						.findViewById(R.id.shelf_delete_btn_layout);
				deleteButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								m_adapter.closeAllShelves();
								shelfOpen = false;
								// The delete call depends on the kind of row: groups are left,
								// distribution lists deleted, and anything else deleted as a
								// friend, each by token and organization id.
								if (convToAct.isGroup()) {
									solmeRoService.leaveGroup(
											convToAct.getToken(),
											convToAct.getOrgId());
								} else if (convToAct
										.isDistributionList()) {
									solmeRoService.deleteDistributionList(
											convToAct.getToken(),
											convToAct.getOrgId());
								} else {
									solmeRoService.deleteFriend(
											convToAct.getToken(),
											convToAct.getOrgId());
								}
							}
						});
			}
		}

		// Returns false, leaving the long click unconsumed.
		return false;

	}

	@Override
	public void onSvcEvent_MessageDataStoreChanged(
			MessageDataStoreChange change) {
		if (change != null) {
			// check whether a newly created organisation should be switched to
			if (!change.getOrganizationsCreated().isEmpty()) {
				for (Organization org : change.getOrganizationsCreated()) {
					// The organization added in AddOrganisationActivity is switched to once it
					// appears unpending; the return ends the whole handler, so this event then
					// triggers no search or count refresh.
					if (arrived_from_add_org_activity && org.getId().equals(arrived_from_add_org_activity_orgid)
							&& !org.isPending()) {
						switchOrganization(org);
						arrived_from_add_org_activity = false;
						// break out of arrived_from_add_org loop aka stop processing create_organization changes
						return;
					}
					// A re-reported selected organization is switched to again so its current
					// pending state is shown.
					if (selectedOrg != null && selectedOrg.getId().equals(org.getId())) {
						switchOrganization(org);
					}
				}
			}
			// Searches only when at least one message or conversation list is non-empty; a single
			// deleted message is enough.
			if(!(change.getMessagesCreated().isEmpty() && change.getMessagesDeleted().isEmpty() && change.getMessagesUpdated().isEmpty() 
					&& change.getConversationsUpdated().isEmpty() && change.getConversationsDeleted().isEmpty())) {
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String searchOrgID = null;
						if(selectedOrg != null) 
						{
							searchOrgID = selectedOrg.getId();
						}
						TTLog.v(LOGTAG,"onSvcEvent_MessageDataStoreChanged");
						if (mSpinnerAdapter != null) {
							mSpinnerAdapter.updateUnreadMessageCount();
						}
						solmeRoService.search(null, searchOrgID, false, NewInboxActivity.this);
					}
				});
			}
			// This unread-count refresh runs for every non-null change.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mSpinnerAdapter != null) {
						mSpinnerAdapter.updateUnreadMessageCount();
					}
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		if (shelfOpen) {
			 m_adapter.closeAllShelves();
			 shelfOpen = false;
		}
		else if(mDrawerLayout != null && mDrawerLayout.isDrawerVisible(Gravity.LEFT))
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		}
		else { super.onBackPressed(); }
	}

	/**
	 * Rebuilds the spinner from saved organizations in sorted order plus an 'Add a Company' entry,
	 * reusing the adapter when it exists, and reselects selectedOrg by id.
	 */
	private void updateSpinnerOrganizations() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (solmeRoService.isReady()) {
					TTLog.v(LOGTAG,
							"updateSpinnerOrganizations");
					List<Organization> savedOrgs = UserSettingsManager
							.getAccountOrganizations(NewInboxActivity.this);

					// Sorts the returned list in place using Organization's natural ordering.
					Collections.sort(savedOrgs);

					ArrayList<InboxSpinnerItem> spinnerItems = new ArrayList<InboxSpinnerItem>();

					for (Organization savedOrg : savedOrgs) {
						InboxSpinnerItem spinnerItem = new InboxSpinnerItem(
								savedOrg);
						spinnerItems.add(spinnerItem);
					}

					// Adding 'Add a Company' entry
					spinnerItems.add(new InboxSpinnerItem(true));

					if (!spinnerItems.isEmpty()) {

						if (mSpinnerAdapter == null) {

							mSpinnerAdapter = new OrganisationsSpinnerAdapter(
									getApplicationContext(),
									R.layout.organisation_spinner_main,
									spinnerItems, solmeRoService);
						} else {
							mSpinnerAdapter.setItems(spinnerItems);
						}

						getSupportActionBar().setNavigationMode(
								ActionBar.NAVIGATION_MODE_LIST);
						getSupportActionBar().setDisplayShowTitleEnabled(false);
						// Registers this activity for spinner selections; the synthetic flag makes
						// the first onNavigationItemSelected call a no-op.
						getSupportActionBar().setListNavigationCallbacks(
								mSpinnerAdapter, NewInboxActivity.this);

						if (selectedOrg != null) {
							// Linear search by id; if selectedOrg is not among the saved
							// organizations the spinner keeps its current position.
							for (int i = 0; i < spinnerItems.size(); i++) {
								InboxSpinnerItem item = spinnerItems.get(i);
								if (item.getOrganization() != null
										&& item.getOrganization().getId()
												.equals(selectedOrg.getId())) {
									getSupportActionBar()
											.setSelectedNavigationItem(i);
									break;
								}

							}
						}
					} else {
						getSupportActionBar().setNavigationMode(
								ActionBar.NAVIGATION_MODE_STANDARD);
						getSupportActionBar().setTitle(R.string.app_name);
						getSupportActionBar().setDisplayShowTitleEnabled(true);
					}
				} else {
					getSupportActionBar().setDisplayShowTitleEnabled(true);
					getSupportActionBar().setTitle(R.string.app_name);
				}
			}
		});
	}

	/**
	 * Records an AppLaunchedEvent only when the event reports a launch for the current intent.
	 */
	private void setupMixpanel() {
		AppLaunchedEvent event = new AppLaunchedEvent(this, getIntent());

		if (event.isLaunched()) {
			event.setScreenView("No");
			MixpanelManager.recordEvent(this, event);
		}
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();

		// If the launch intent wants us to enter a conversation with
		// a message that was just saved from a disconnected state,
		// do it now!
		if(arrived_from_notification_retry_redirect) 
		{
			arrived_from_notification_retry_redirect = false;
			// The stored reference is looked up as a message id; only a group message with a super
			// key leads to a conversation, and every other result is dropped.
			MessageExt msgext = solmeRoService.getConversationManager().getMessageById(arrived_from_notification_retry_redirect_token);
			if(msgext != null)
			{
				if(msgext.isGroup())
				{
					String superKey = msgext.getGroupSuperkey();
					if(superKey != null)
					{
						ConversationSuperKey cskey = new ConversationSuperKey(superKey);
						launchConversation(cskey, true);						
					}
				}
			}
		}
		
		setupMixpanel();

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				inboxList.setAdapter(m_adapter);
				inboxList.setOnItemLongClickListener(NewInboxActivity.this);
				inboxList.setOnItemClickListener(NewInboxActivity.this);
				List<Organization> savedOrgs = UserSettingsManager
						.getAccountOrganizations(NewInboxActivity.this);

				// With no saved organizations the spinner and selection are left to
				// onAccountSettingsReceivedSuccess.
				if (!savedOrgs.isEmpty()) {
					updateOrgSpinner();
				}

				// The hint toast is shown once; setInboxHintShown keeps it from repeating.
				if (!solmeRoService
						.getUserSettingsManager().hasInboxHintBeenShown(
								NewInboxActivity.this)) {

					if (!savedOrgs.isEmpty()) {
						updateOrgSpinner();
					}

					Toast.makeText(
							NewInboxActivity.this,
							getString(R.string.inbox_spinner_hint_toast),
							Toast.LENGTH_LONG).show();
					solmeRoService.getUserSettingsManager().setInboxHintShown(
							NewInboxActivity.this);
				}
			}
		});

		 // Reads the current socket state so the gutter reflects it without waiting for the next
		 // state event.
		 connStatus = solmeRoService.getSocketState();
		 bottomGutterActivation(connStatus);

		// Only one updater thread exists; later service binds interrupt its sleep so progress
		// refreshes promptly.
		if (inboxUpdaterThread == null) {
			inboxUpdaterThread = new InboxUpdater();
			inboxUpdaterThread.setName("IBXUPDT");
			inboxUpdaterThread.start();
		} else {
			inboxUpdaterThread.wakeUp();
		}

	}

	@Override
	public void onSvcEvent_SocketStateChanged(
			SolmeRoServiceUIAPI.XMPP_CONN_STATE status) {
		super.onSvcEvent_SocketStateChanged(status);
		
		// Stores the new state before updating the gutter, since the delayed disconnection check
		// compares against connStatus.
		connStatus = status;
		bottomGutterActivation(status);
	}
	
	/**
	 * Lowers the warning when connected, and on disconnection schedules a check that raises it
	 * seven seconds later if the state is still DISCONNECTED; other states change nothing.
	 */
	public void bottomGutterActivation(SolmeRoServiceUIAPI.XMPP_CONN_STATE status){
		// Activate network connection warning
		 if (status == SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTED) {
			 runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only a raised gutter is lowered, and it is hidden once the slide-down
					// animation ends.
					if (inNetworkWarningUIState) {
						inNetworkWarningUIState = false;
						bottomGutter.startAnimation(lowerGutterAnimation);
						lowerGutterAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								bottomGutter.setVisibility(View.INVISIBLE);								
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}
				}
			});
		}

		if (status == SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED) {
			// Only one check is set up at a time; a DISCONNECTED event while the field is set
			// schedules nothing.
			if (networkConnectionCheckTimer == null) {
				networkConnectionCheckTimer = Executors
						.newScheduledThreadPool(1);
				networkConnectionCheckTimer.schedule(new Runnable() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Confirms the socket is still down after the delay; a reconnect
								// after three seconds sets connStatus to CONNECTED and the warning
								// never appears.
								if (!inNetworkWarningUIState
										&& NewInboxActivity.this.connStatus == SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED) {
									inNetworkWarningUIState = true;
									bottomGutter.setMode(GutterView.MODE_WARNING);
									bottomGutter.startAnimation(raiseGutterAnimation);
									bottomGutter.setVisibility(View.VISIBLE);
								}
							}
						});
					}
				}, NETWORK_TIMER_INITIAL_COOLDOWN_MS, TimeUnit.MILLISECONDS);

				// shutdown lets the already scheduled delayed task run under the executor's
				// default policy, and nulling the field lets the next DISCONNECTED event schedule
				// another check.
				endDisconnectionCheckTimer();
				
			}
			
			// Recorded on every DISCONNECTED event, whether or not a check was scheduled.
			MixpanelManager.recordEvent(this, new NoNetworkConnectionEvent(NoNetworkConnectionEvent.Types.InApp));
		}
	}

	private void endDisconnectionCheckTimer() {
		if (networkConnectionCheckTimer != null) {
			networkConnectionCheckTimer.shutdown();
			networkConnectionCheckTimer = null;
		}
	}

	/**
	 * Offers to open EditEmailActivity; Close just dismisses the dialog.
	 */
	private void showRequestAccountValidationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.conversation_rerequest)
				.setPositiveButton("Go to my profile",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent i = new Intent(NewInboxActivity.this,
										EditEmailActivity.class);
								startActivity(i);
							}
						})
				.setNegativeButton("Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// User cancelled the dialog

							}
						});
		builder.show();
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (synthetic) {
			synthetic = false;
		} else if (mSpinnerAdapter != null) {

			InboxSpinnerItem selectedItem = mSpinnerAdapter
					.getItem(itemPosition);

			if (selectedItem != null) {

				// Only open the add company screen once settings have been received
				if (selectedItem.joinOrgSpinnerItem) {
					boolean settingsReceived = SharedPrefsManager.i()
							.getSettingsRcvd2(this);
					if (settingsReceived) {
						MixpanelManager.recordInteraction(this, InteractionEvent.Type.HamburgerMenuSelectAddCompany);
						Intent joinOrgIntent = new Intent(this,
								AddOrganisationActivity.class);
						startActivity(joinOrgIntent);
					}
				}

				else if (selectedItem.getOrganization() != null) {
					
					MixpanelManager.setOrgType(selectedItem.getOrganization().isPaid(),
							selectedItem.getOrganization().getName());
					// Only switch to an unselected organization
					if (selectedOrg != null
							&& !selectedItem.getOrganization().getId().equals(
									selectedOrg.getId())) {
						// Switch Organisation
						switchOrganization(selectedItem.getOrganization());
						MixpanelManager.recordInteraction(this, InteractionEvent.Type.HamburgerMenuSelectCompany);
					}
					MixpanelManager.setOrgType(selectedItem.getOrganization().isPaid(),
							selectedItem.getOrganization().getName());
				}
			}
		}
		return true;
	}

	/**
	 * Forwards scroll events to PauseOnScrollListener only while an ImageLoader instance exists.
	 */
	private class InboxScrollListener extends PauseOnScrollListener {

		public InboxScrollListener(ImageLoader imageLoader,
				boolean pauseOnScroll, boolean pauseOnFling) {
			super(imageLoader, pauseOnScroll, pauseOnFling);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (ImageLoader.getInstance() != null) {
				super.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (ImageLoader.getInstance() != null) {
				super.onScroll(view, firstVisibleItem, visibleItemCount,
						totalItemCount);
			}
		}

	}

	/**
	 * Drawer toggle that refreshes the options menu on open and close and starts the activity
	 * queued in intentToStartWhenDrawerClosed after closing.
	 */
	private class InboxDrawerListener extends ActionBarDrawerToggle {

		public InboxDrawerListener(Activity activity,
				DrawerLayout drawerLayout, int drawerImageRes,
				int openDrawerContentDescRes, int closeDrawerContentDescRes) {
			super(activity, drawerLayout,
					openDrawerContentDescRes, closeDrawerContentDescRes);
		}

		@Override
		public void onDrawerOpened(View drawerView) {
			super.onDrawerOpened(drawerView);

			// calls onPrepareOptionsMenu(Menu) and causes it to be updated
			supportInvalidateOptionsMenu();
		}

		@Override
		public void onDrawerClosed(View view) {
			super.onDrawerClosed(view);

			// calls onPrepareOptionsMenu(Menu) and causes it to be updated and
			// original title to be restored
			supportInvalidateOptionsMenu();
			if (intentToStartWhenDrawerClosed != null) {
				// A queued intent with no handling activity is only logged; the queue is cleared
				// either way.
				try {
					startActivity(intentToStartWhenDrawerClosed);
				} catch (ActivityNotFoundException ex) {
					TTLog.v(ex);
				}
				intentToStartWhenDrawerClosed = null;
			}
		}
	}

	/**
	 * Polling loop that limits passes to one per MIN_UPDATE_FREQUENCY_MILLIS and picks its next
	 * sleep from the service's migration and offline-message state; an interrupt ends a sleep
	 * early.
	 */
	public class InboxUpdater extends Thread {
		boolean running = true;
		long lastUpdateMillis = 0;

		public void run() {
			while (running) {
				// -1 means no sleep has been chosen yet on this pass.
				long nextSleep = -1;

				// A pass under a second after the last one only sleeps out the rest of that
				// second; 300 ms ago gives a 700 ms sleep.
				if (lastUpdateMillis > 0) {
					long lastUpdateAgo = System.currentTimeMillis()
							- lastUpdateMillis;
					if (lastUpdateAgo < MIN_UPDATE_FREQUENCY_MILLIS)
						nextSleep = MIN_UPDATE_FREQUENCY_MILLIS
								- lastUpdateAgo;
				}

				if (nextSleep == -1) {
					lastUpdateMillis = System.currentTimeMillis();
					
					if(solmeRoService!=null)
					{

						// During a database upgrade the bar shows migration progress: 50 of 200
						// messages gives (int)(0.25 * 100) = 25, while a zero maximum leaves 0,
						// which hides the bar.
						if(solmeRoService.isInDbUpgradeWindow()) {
							int maxmessages = solmeRoService.getMaxDbMigrationMessages();
							int rcvdmessages = solmeRoService.getXfrdDbMigrationMessages();
							TTLog.v("TTUIUPD", "Inbox:max=" + maxmessages + " xfrd=" + rcvdmessages);
							int percent = 0;
							if(rcvdmessages >= maxmessages && maxmessages>0)
								percent = 100;
							else if(maxmessages>0)
							{
								percent = (int)(rcvdmessages / (maxmessages*1.0) * 100.0);
							}
							showMessageDownloadProgress(true, percent);
							nextSleep = 500;
						}
						else if(solmeRoService.isAdvisoryWindowOver() || solmeRoService.isInAdvisoryWindow()) {
							
							// In the advisory window the bar tracks offline messages, and a
							// fraction that truncates to 0 is raised to 1 so the bar stays
							// visible; 1 of 300 computes 0 and becomes 1.
							if(solmeRoService.isInAdvisoryWindow()) {

								int maxmessages = solmeRoService.getMaxOfflineMessages();
								int rcvdmessages = solmeRoService.getRcvdOfflineMessages();
								TTLog.v("TTUIUPD", "Inbox:max=" + maxmessages + " rcvd=" + rcvdmessages);

								int percent = 0;
								if(rcvdmessages >= maxmessages && maxmessages>0)
									percent = 100;
								else if(maxmessages>0)
								{
									percent = (int)(rcvdmessages / (maxmessages*1.0) * 100.0);
									if(percent==0)
										percent=1;
								}
								
								showMessageDownloadProgress(true, percent);
								nextSleep = 500;
							} else
							{
								// Outside both windows the bar is hidden, and polling slows to 30
								// s once the advisory window is over.
								showMessageDownloadProgress(false, 0);
							    if(solmeRoService.isAdvisoryWindowOver())
									nextSleep = 30000; // Check infrequently for Advisory Window closing if we're not showing the progress
								else
							    	nextSleep = 500;
							}
						}
						else
						{
							// Before either window starts, a minimal 1 percent keeps the bar
							// visible.
							int percent = 1;
							showMessageDownloadProgress(true, percent);
							nextSleep = 500;
						}

						// Power-save overrides every choice above with the 30-minute sleep.
						if(solmeRoService.isWithinPowerSaveState())
							nextSleep = PWRSAVE_UPDATE_FREQUENCY_MILLIS;
	
					}
					else
						nextSleep = MIN_UPDATE_FREQUENCY_MILLIS;
				}

				if (nextSleep == -1)
					nextSleep = MIN_UPDATE_FREQUENCY_MILLIS;

				try {
					// wakeUp and shutdown interrupt this sleep; the exception is swallowed and the
					// loop rechecks running.
					Thread.sleep(nextSleep);
				} catch (InterruptedException ex) {
				}
			}
		}

		/**
		 * Interrupting the sleep makes the thread run its next pass at once, still subject to the
		 * one-second limit.
		 */
		public void wakeUp() {
			interrupt();
		}

		/**
		 * Clearing running before the interrupt makes the loop exit once the current pass ends.
		 */
		public void shutdown() {
			running = false;
			interrupt();
		}
	}
}
