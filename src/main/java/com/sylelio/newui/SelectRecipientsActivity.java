/*
 * Lets the user search for people, groups and typed-in email or phone contacts, then either open a
 * conversation from a single tap or gather several picks as pills and run the workflow passed in
 * the launching intent. handleIntent turns the intent extras into flags that shape a fresh
 * adapter. The options menu's SearchView sends each query change to searchInitiated, which asks
 * the service to search. Results return through success, which drops answers for older queries and
 * refreshes the adapter on the UI thread. In multiple mode, taps toggle adapter selection and keep
 * the pill strip in step, and the next button hands the selection to the create-group, send,
 * add-members or forward flow, whose callbacks move on to the conversation screen or close.
 */
package com.sylelio.newui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.mixpanel.AddressBookEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.SearchEvent;
import com.sylelio.newservice.DeviceContactManager;
import com.sylelio.newservice.listeners.OnAddContactResultListener;
import com.sylelio.newservice.mgrservicelets.ConversationManager;
import com.sylelio.newservice.mgrservicelets.RosterManager;
import com.sylelio.newservice.servicelets.SearchResult;
import com.sylelio.refactor.UserSettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for list taps, search results and the send, forward and
 * group-create callbacks, so each answer from the service lands in the methods below.
 */
public class SelectRecipientsActivity extends TigerActivity implements AdapterView.OnItemClickListener, SearchResult,
        ConversationManager.ForwardMessageToConversationsResult, ConversationManager.SendMessageToConversationsResult,
        RosterManager.CreateGroupResult {

	private static String TAG = "SELECT_RECIPIENTS_ACTIVITY";
	/**
	 * Intent extra keys read in handleIntent; they are public so launching code can use the same
	 * names.
	 */
	public static String ALLOW_MULTIPLE_SELECTION = "ALLOW_MULTIPLE_SELECTION";
	public static String ALLOW_DEVICE_CONTACTS = "ALLOW_DEVICE_CONTACTS";
	public static String INBOX_DIR_SEARCH = "INBOX_DIR_SEARCH";
	public static String SHOW_ONLY_ORGID = "SHOW_ONLY_ORGID";

	/**
	 * Rebuilt on every handleIntent call; its selected state drives the pill strip and is what the
	 * next button sends.
	 */
	protected SelectRecipientsAdapter search_adapter = null;

	/**
	 * Holds one ContactPillView per selected item, inside pillHorizontalView, whose height is
	 * animated between 0 and 40dp.
	 */
	protected LinearLayout pillContainer;
	protected HorizontalScrollView pillHorizontalView;

	/**
	 * Set to false by handleIntent when the active org is any ID other than one fixed value; the
	 * search hint then changes to the in-org hint.
	 */
	private boolean allowUserEnteredContacts = true;
	
	protected ListView recipientsList = null;
	private boolean allowDeviceContacts = true;
	private boolean allowMultipleSelection = false;
	private boolean dirSearchFromInbox = false;
	/**
	 * Org used for every search call and stamped on the single-tap recipient; while it is null,
	 * single-selection taps do nothing.
	 */
	private String currentActiveOrgID = null;
	private SearchView searchView = null;

	/**
	 * Last query sent to the service; success compares each result's searchText with it to drop
	 * stale answers, and onStop logs it when non-empty.
	 */
	private String currentSearchString = null;

	/**
	 * Workflow from the EXTRA_TIGER_TEXT_WORKFLOW extra; its flow command decides what the next
	 * button does. It stays null when no workflow was passed.
	 */
	private SolmeRoWorkflow solmeRoWorkflow = null;

	/**
	 * Holds at most one contact built from a query that looks like an email or phone; it feeds the
	 * message-anyone card and the adapter.
	 */
	private List<DeviceContact> userEnteredContacts = new ArrayList<DeviceContact>();


	/**
	 * Set by inbox directory search or by forwarding, and passed to the adapter constructor.
	 */
	private boolean allowGroups = false;

	/**
	 * Views must be looked up before handleIntent, because it attaches the adapter to
	 * recipientsList. A search intent then also runs searchInitiated with its query.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_recipients);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		pillHorizontalView = (HorizontalScrollView) findViewById(R.id.horizontal_pill_scrollable);
		pillContainer = (LinearLayout) findViewById(R.id.horizontal_pill_container);
		recipientsList = (ListView) findViewById(R.id.recipients_list);
		handleIntent(getIntent());

		String queryAction = getIntent().getAction();
		if (Intent.ACTION_SEARCH.equals(queryAction)) {
			String searchKeywords = getIntent().getStringExtra(SearchManager.QUERY);
			searchInitiated(searchKeywords);

		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Records one analytics search event for a non-empty last query each time the activity
		// stops.
		if (currentSearchString != null && currentSearchString.length() > 0) {
			MixpanelManager.recordEvent(this,
			        new SearchEvent(currentSearchString, currentActiveOrgID));
		}
	}

	/**
	 * The search item is expanded at once so the screen opens in search mode. The method runs
	 * again after each supportInvalidateOptionsMenu in handleIntent, so the hint and next button
	 * follow the current flags.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.select_recipients, menu);

		// Below Ice Cream Sandwich none of this setup runs and searchView stays null; search then
		// goes through onSearchRequested.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

			// Get the SearchView and set the searchable configuration
			SearchManager searchManager = (SearchManager) getApplicationContext().getSystemService(Context.SEARCH_SERVICE);
			MenuItem searchViewItem = menu.findItem(R.id.menu_search);

			// assumes current activity is the searchable activity
			searchViewItem.expandActionView();

			searchViewItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
				@Override
				public boolean onMenuItemActionExpand(MenuItem item) {
					return false;
				}

				// Collapsing the search view closes the screen instead of leaving a bare list
				// behind.
				@Override
				public boolean onMenuItemActionCollapse(MenuItem item) {

					SelectRecipientsActivity.this.finish();
					return false;
				}
			});

			// The next item is shown only with multiple selection, since single selection acts on
			// the tap itself.
			if (!allowMultipleSelection == true) {
				MenuItem menuTick = menu.findItem(R.id.menu_next);
				menuTick.setVisible(false);
			}

			searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);

			if(!allowUserEnteredContacts){
				searchView.setQueryHint(getString(R.string.search_hint_in_org));
			}
			
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			searchView.setIconifiedByDefault(true);
			searchView.setSubmitButtonEnabled(false);

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

				// Submit only hides the keyboard, because search already runs on each text change;
				// returning true marks the submit as handled.
				@Override
				public boolean onQueryTextSubmit(String query) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					return true;
				}

				// Every keystroke starts a new search; returning false leaves the SearchView's
				// default handling in place.
				@Override
				public boolean onQueryTextChange(String newText) {
					searchInitiated(newText);
					return false;
				}
			});
		}

		return true;
	}

	/**
	 * Saves the query as current, rebuilds the typed contact and asks the service for matches,
	 * which arrive in success. An empty query searches with null, the case success uses for the
	 * no-contacts card. Nothing is searched while solmeRoService is null; onServiceReady later
	 * repeats the current search.
	 */
	private void searchInitiated(String query) {
		currentSearchString = query;
		// Cleared first so a contact from an earlier query does not survive a query that is no
		// longer an email or phone.
		userEnteredContacts.clear();

		if (currentSearchString.length() > 0) {

			if (TTUtil.isEmailAddress(currentSearchString) || TTUtil.isPhone(currentSearchString))
				checkAndAddUserEnteredContact(currentSearchString);

			if (solmeRoService != null) {
				solmeRoService.search(currentSearchString, currentActiveOrgID, true, this);
			}
		} else {
			// Empty search string
			if (solmeRoService != null) {
				solmeRoService.search(null, currentActiveOrgID, true, this);
			}
		}
	}

	/**
	 * The hardware search key opens the system search dialog and is consumed; other keys go to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			onSearchRequested();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Up goes through onBackPressed, which returns to the inbox. Next dispatches on the flow
	 * command: CREATE_GROUP, SEND_MESSAGE and FORWARD_MESSAGE replace the workflow's recipients
	 * with the selection and call the service, whose results come back through the callbacks
	 * below. Any exception is printed and swallowed, and only the search branch returns true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemID = item.getItemId();

		try {

			if (itemID == android.R.id.home) {
				onBackPressed();
			} else {
				if (itemID == R.id.menu_search) {

					// Older versions open the search dialog; newer ones expand the action view.
					if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						onSearchRequested();
					} else {
						item.expandActionView();
					}

					return true;
				} else if (itemID == R.id.menu_next) {

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

					if (solmeRoWorkflow != null) {
						ArrayList<Recipient> selectedSearchRecipients = (ArrayList<Recipient>) search_adapter.getSelectedSearchResultItems();
						// With nothing selected, the next button does nothing.
						if (selectedSearchRecipients != null && selectedSearchRecipients.size() > 0) {

							// A flow command matching none of the four strings falls through with
							// no action.
							if (solmeRoWorkflow.getFlowCommand().equals("CREATE_GROUP")) {

								solmeRoWorkflow.clearRecipients();
								for (Recipient recipient : selectedSearchRecipients) {
									solmeRoWorkflow.addRecipient(recipient);
								}
								solmeRoService.getRosterManager().createGroup(solmeRoWorkflow, this);
							} else if (solmeRoWorkflow.getFlowCommand().equals("SEND_MESSAGE")) {

								solmeRoWorkflow.clearRecipients();
								for (Recipient recipient : selectedSearchRecipients) {
									solmeRoWorkflow.addRecipient(recipient);
								}
								solmeRoService.getConversationManager().sendMessage(solmeRoWorkflow, this, null);
							} else if (solmeRoWorkflow.getFlowCommand().equals("ADD_GROUP_MEMBERS")) {

								// Here the workflow's first recipient is the target group, named
								// by its super token, so the workflow must already hold at least
								// one recipient.
								solmeRoService.addParticipentsToGroup(solmeRoWorkflow.getRecipients().get(0).getSuperToken(),
								        selectedSearchRecipients, new OnAddContactResultListener() {

									        @Override
									        public void success() {
										        TTLog.v("Successfully added members to the group "
										                + solmeRoWorkflow.getRecipients().get(0).getSuperToken());
										        finish();
										        if (solmeRoWorkflow.getRecipients().get(0).getSuperToken() != null) {
											        Intent i = new Intent(SelectRecipientsActivity.this, NewConversationActivity.class);
											        i.putExtra("com.solmero.FromActivity", "SelectRecipientsActivity");
											        i.putExtra("EXTRA_CONVERSATION_TOKEN", solmeRoWorkflow
											                .getRecipients().get(0).getSuperToken());
											        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											        startActivity(i);
										        }					        }

									        @Override
									        public void failure(String message) {
										        TTLog.v("Error adding members to the group "
										                + solmeRoWorkflow.getRecipients().get(0).getSuperToken());

									        }
								        });
							} else if (solmeRoWorkflow.getFlowCommand().equals("FORWARD_MESSAGE")) {
								solmeRoWorkflow.clearRecipients();
								for (Recipient recipient : selectedSearchRecipients) {
									solmeRoWorkflow.addRecipient(recipient);
								}
								solmeRoService.getConversationManager().forwardMessage(solmeRoWorkflow, this, null);
							}
						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * Adds a pill keyed by the item's composite key and scrolls the strip fully right so the
	 * newest pill is visible. Tapping a pill puts its name in the search box and searches by its
	 * composite key, or by its name when the key is null.
	 */
	private void addPillToPillContainer(SearchResultItem searchResultItem) {

		if (searchResultItem != null) {

			ConversationSuperKey superKey = new ConversationSuperKey(searchResultItem.getCompositeKey());

			ContactPillView pillView = new ContactPillView(this, superKey);
			pillView.setContactName(searchResultItem.getDisplayName().toString());
			pillContainer.addView(pillView);

			pillHorizontalView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
			pillView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ContactPillView pillView = (ContactPillView)v;
					if (searchView != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						searchView.setQuery(pillView.getContactName(), false);
					}
					if (pillView.getCompositeKey() != null) {
						searchInitiated(pillView.getCompositeKey());
					} else {
						searchInitiated(pillView.getContactName());
					}
				}
			});
		}
	}

	/**
	 * Removes the pill whose composite key equals the item's key; pills with a null key are never
	 * matched.
	 */
	private void removePillFromPillContainer(SearchResultItem searchResultItem) {

		// The window width is used as both start and end width of the animation, so only the
		// height changes.
		int recipientsWidth = getWindow().getAttributes().width;

		if (searchResultItem != null) {

			int childcount = pillContainer.getChildCount();
			for (int i = 0; i < childcount; i++) {
				ContactPillView pill = (ContactPillView)pillContainer.getChildAt(i);
				if (pill != null && pill.getCompositeKey() != null) {

					if (pill.getCompositeKey().equals(searchResultItem.getCompositeKey())) {// match!

						pillContainer.removeView(pill);

						// Once the adapter has nothing selected, the strip shrinks from a height
						// of 40dp to 0. This mirrors the slide-in done on the first selection.
						if (search_adapter.getSelectedCount() < 1) {
							float oldHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
							ResizeAnimation slideOutAnimation = new ResizeAnimation(pillHorizontalView, recipientsWidth, (int) oldHeight, recipientsWidth, 0);
							pillHorizontalView.startAnimation(slideOutAnimation);
						}
					}
				}
			}
		}
	}

	/**
	 * In single-selection mode, a tap on a non-public item builds a SEND_MESSAGE workflow with
	 * that one recipient, opens the conversation screen and finishes. A tap on a public group with
	 * org and token opens the join screen and keeps this one. Every other case toggles the item's
	 * selection and updates the pill strip.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (search_adapter != null) {

			final SearchResultItem searchResultItem = (SearchResultItem) search_adapter.getItem(position);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			if (allowMultipleSelection == false) {

				// Without an active org the tap is ignored, including the toggle below.
				if (currentActiveOrgID == null) {

					return;
				}

				if (!searchResultItem.isPublicGroup()) {
					SolmeRoWorkflow workFlow = new SolmeRoWorkflow("SEND_MESSAGE");
					Recipient messageRecipient = new Recipient(searchResultItem);
					messageRecipient.setOrgID(currentActiveOrgID);
					workFlow.addRecipient(messageRecipient);
					Intent i = new Intent(SelectRecipientsActivity.this, NewConversationActivity.class);
					i.putExtra("com.solmero.FromActivity", "SelectRecipientsActivity");
					i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", workFlow);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
					return;

				} else {

					if (searchResultItem.getOrgId() != null && searchResultItem.getToken() != null) {
						// The key combines currentActiveOrgID with the item's token; the item's
						// own org ID is only checked for null.
						ConversationSuperKey key = new ConversationSuperKey(currentActiveOrgID, searchResultItem.getToken());

						Intent i = new Intent(SelectRecipientsActivity.this, JoinPublicGroupActivity.class);

						i.putExtra("EXTRA_CONVERSATION_TOKEN", key.getCompositeKey());

						i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						return;
					}
				}
			}

			// Public groups without org or token fall through to the selection toggle
			int recipientCount = search_adapter.getSelectedCount();
			final boolean selectedState = search_adapter.toggle(position);
			int recipientsWidth = getWindow().getAttributes().width;

			// For example, on the first tap the count is 0, so the strip grows from 0 to 40dp and
			// the pill is added only in onAnimationEnd, once the strip is open. If that toggle
			// deselected, no pill is added.
			if (recipientCount < 1) {

				float newHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
				ResizeAnimation slideInAnimation = new ResizeAnimation(pillHorizontalView, recipientsWidth, 0, recipientsWidth, newHeight);
				slideInAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (selectedState) {
							addPillToPillContainer(searchResultItem);
						}
					}
				});

				pillHorizontalView.startAnimation(slideInAnimation);

			} else {
				// On later taps, a new selection clears the query and adds its pill at once, while
				// a deselection removes its pill and may collapse the strip.
				if (selectedState) {
					if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						searchView.setQuery("", false);
					}
					addPillToPillContainer(searchResultItem);
				} else {
					removePillFromPillContainer(searchResultItem);
				}
			}
		}
	}

	/**
	 * A new intent goes through the same handleIntent path, which rebuilds the adapter.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	/**
	 * Runs on the UI thread, and inputs of 4 characters or fewer are ignored. An email is checked
	 * first. Otherwise the contact is built only when TTUtil returns a non-null international
	 * number, which becomes both name and phone. Each hit replaces the list's content, so it never
	 * holds more than one entry.
	 */
	private void checkAndAddUserEnteredContact(final String in) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (in != null && in.length() > 4) {
					String internationalNumber = TTUtil.getInternationalPhoneNumber(in);

					if (TTUtil.isEmailAddress(in)) {
						DeviceContact dc = new DeviceContact();
						dc.setDisplayName(in);
						dc.setEmailAddress(in);
						userEnteredContacts.clear();
						userEnteredContacts.add(dc);
					} else if (internationalNumber != null) {
						DeviceContact dc = new DeviceContact();
						dc.setDisplayName(internationalNumber);
						dc.setPhone(internationalNumber);
						userEnteredContacts.clear();
						userEnteredContacts.add(dc);
					}
				}
			}
		});
	}

	private void handleIntent(Intent intent) {

		// Flags are updated only when the intent carries extras.
		Bundle b = intent.getExtras();
		if (b != null) {
			solmeRoWorkflow = (SolmeRoWorkflow) b.getParcelable("EXTRA_TIGER_TEXT_WORKFLOW");
			allowMultipleSelection = b.getBoolean(ALLOW_MULTIPLE_SELECTION, false);
			currentActiveOrgID = b.getString(SHOW_ONLY_ORGID);
			allowDeviceContacts = b.getBoolean(ALLOW_DEVICE_CONTACTS, true);
			dirSearchFromInbox = b.getBoolean(INBOX_DIR_SEARCH, false);
		}

		// Inbox search and forwarding enable groups, and adding group members forces multiple
		// selection whatever the extra said.
		if (dirSearchFromInbox) {
			allowGroups = true;
		}

		if (solmeRoWorkflow != null && solmeRoWorkflow.getFlowCommand().equals("ADD_GROUP_MEMBERS")) {
			allowMultipleSelection = true;
		}

		if (solmeRoWorkflow != null && solmeRoWorkflow.getFlowCommand().equals("FORWARD_MESSAGE")) {
			allowGroups = true;
		}

		// Any active org other than this single fixed ID turns off typed-in contacts.
		if (currentActiveOrgID != null && !currentActiveOrgID.equals("UpM28mnfW65vJkbqEATtKvxm")) {
				allowUserEnteredContacts = false;
		}
		// A new adapter each time, so earlier results and selections in it are dropped.
		search_adapter = new SelectRecipientsAdapter(this, R.layout.search_row, allowMultipleSelection, allowGroups);
		recipientsList.setAdapter(search_adapter);
		recipientsList.setOnItemClickListener(this);

		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			// The query is trimmed and lowercased before it is stored as the current search
			// string.
			String query = intent.getStringExtra(SearchManager.QUERY).trim().toLowerCase();
			TTLog.v("SEARCH RESULT: " + query);
			if (solmeRoService.isReady()) {
				if (query != null) {
					currentSearchString = query;
					solmeRoService.search(currentSearchString, currentActiveOrgID, true, this);
				}
			}
		}

		// Rebuilds the options menu so the hint and next button reflect the new flags.
		supportInvalidateOptionsMenu();

	}

	/**
	 * Reruns the current search now that the service exists; on a fresh launch the string is null,
	 * which gives the empty-query results. The contact-matching opt-in dialog is shown once per
	 * install setting.
	 */
	@Override
	public void onServiceReady() {
		super.onServiceReady();

		userEnteredContacts.clear();
		solmeRoService.search(currentSearchString, currentActiveOrgID, true, this);


		// The asked flag is set right after show, before any answer, so the dialog appears at most
		// once even if dismissed without a choice.
		if (!UserSettingsManager.getContactMatchRequestAsked(SelectRecipientsActivity.this)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(SelectRecipientsActivity.this);
					builder.setTitle(R.string.select_recipients_opt_in_dialogue_title);
					builder.setMessage(R.string.select_recipients_opt_in_dialogue_text)
					       .setPositiveButton("OK", new DialogInterface.OnClickListener() {

						       // OK turns contact matching on and records an opt-in event carrying
						       // the address book upload entry count.
						       public void onClick(DialogInterface dialog, int id) {
							       // Handle Positive Response

							       UserSettingsManager.setContactMatchEnabled(SelectRecipientsActivity.this,
							                         true);

				                         int addrBookSz = DeviceContactManager.getInstance(SelectRecipientsActivity.this).getAddressBookUploadEntriesSize();
				                         AddressBookEvent event = new AddressBookEvent();
				                         event.setOptIn(true);
				                         event.setContactMatchingOptInBy("Pop Up");
				                         event.setContactsSent(addrBookSz);
				                         MixpanelManager.recordEvent(SelectRecipientsActivity.this, event);

						     }
					       })
					       .setNegativeButton("Not now", new DialogInterface.OnClickListener() {

						        // Not now leaves the setting unchanged and records an opt-out
						        // event with zero contacts sent.
						        public void onClick(DialogInterface dialogInterface, int i) {
							        // Handle Negative Response
						        	AddressBookEvent event = new AddressBookEvent();
							        event.setOptIn(false);
							        event.setContactsSent(0);
							        event.setContactMatchingOptInBy("Opted Out");
							        MixpanelManager.recordEvent(SelectRecipientsActivity.this, event);


						        }
					        });
					builder.create();
					builder.show();
					UserSettingsManager.setContactMatchRequestAsked(SelectRecipientsActivity.this, true);
				}
			});

		}

	}

	/**
	 * Back always finishes and opens the inbox rather than returning to the previous screen.
	 */
	@Override
	public void onBackPressed() {

		finish();
		Intent i = new Intent(SelectRecipientsActivity.this, NewInboxActivity.class);
		startActivity(i);

	}

	/**
	 * The existing workflow is turned into SEND_MESSAGE with one recipient for the resulting
	 * conversation, so the conversation screen opens on it. Without a composite key the screen
	 * only closes.
	 */
	@Override
	public void sendSuccess(Conversation conversation) {
		finish();

		if (conversation.getCompositeKey() != null) {
			Intent i = new Intent(SelectRecipientsActivity.this, NewConversationActivity.class);
			i.putExtra("com.solmero.FromActivity", "SelectRecipientsActivity");
			Recipient recipient = new Recipient();
			recipient.setToken(new ConversationSuperKey(conversation.getCompositeKey()));
			recipient.setAvatarUrl(conversation.getAvatarUrl());
			recipient.setDisplayName(conversation.getDisplayNameOrAlternate());
			solmeRoWorkflow.setFlowCommand("SEND_MESSAGE");
			solmeRoWorkflow.clearRecipients();
			solmeRoWorkflow.addRecipient(recipient);
			i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("MODE", 0);
			i.putExtra("com.solmero.FromActivity", "SelectRecipientsActivity");
			startActivity(i);

		}

	}

	/**
	 * Sending failure shows a short toast and leaves the selection in place.
	 */
	@Override
	public void sendFailure() {

		Toast.makeText(this, "Error sending message", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Searches fire on each keystroke, so results whose searchText differs from the current query
	 * are dropped; nullSafeEquals makes two nulls match. Suggested device contacts are never
	 * passed to the adapter, and device contacts only when allowed.
	 */
	@Override
	public void success(final List<ConversationSummaryExt> matchingRosterAccounts, final List<ConversationSummaryExt> matchingSolmeRoAccount,
	        final List<ConversationSummaryExt> matchingSolmeRoGroups, final List<ConversationSummaryExt> matchingSolmeRoLists,
	        final List<DeviceContact> matchingDeviceContacts, final List<DeviceContact> matchingSuggestedDeviceContacts, final String searchText) {

		TTLog.v("SEARCH results returned:R=" + matchingRosterAccounts.size() + ":A=" + matchingSolmeRoAccount.size()
		        + ":GR=" + matchingSolmeRoGroups.size() + ":L=" + matchingSolmeRoLists.size() + ":DC="
		        + matchingDeviceContacts.size());

		if (TTUtil.nullSafeEquals(currentSearchString, searchText)) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					final RelativeLayout noResultsCard = (RelativeLayout) findViewById(R.id.selectrecipients_no_contacts_view);
					noResultsCard.setVisibility(View.GONE);

					// The no-contacts card shows only when every list is empty, contact matching
					// is off and this was the null query; for example, a first launch with
					// matching off and nothing in the roster.
					if (matchingRosterAccounts.isEmpty() && matchingSolmeRoAccount.isEmpty() && matchingSolmeRoGroups.isEmpty() && matchingSolmeRoLists.isEmpty() && matchingDeviceContacts.isEmpty() && matchingSuggestedDeviceContacts.isEmpty() && !UserSettingsManager.getContactMatchEnabled(SelectRecipientsActivity.this) && searchText == null) {
						noResultsCard.setVisibility(View.VISIBLE);

						Button enableContactsButton = (Button) findViewById(R.id.selectrecipients_no_contacts_button);
						enableContactsButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Enabling matching hides the card and records an opt-in event; it
								// does not rerun the search.
								UserSettingsManager.setContactMatchEnabled(SelectRecipientsActivity.this, true);
								Toast.makeText(SelectRecipientsActivity.this, "Contact-matching enabled", Toast.LENGTH_SHORT).show();
			                    int addrBookSz = DeviceContactManager.getInstance(SelectRecipientsActivity.this).getAddressBookUploadEntriesSize();
			                    AddressBookEvent event = new AddressBookEvent();
			                    event.setOptIn(true);
			                    event.setContactsSent(addrBookSz);
			                    event.setContactMatchingOptInBy("CTA - Android");
			                    MixpanelManager.recordEvent(SelectRecipientsActivity.this, event);							

								noResultsCard.setVisibility(View.GONE);
							}
						});
					}

					final RelativeLayout maContactCard = (RelativeLayout) findViewById(R.id.selectrecipients_message_anyone_view);
					maContactCard.setVisibility(View.GONE);
					// The message-anyone card is visible whenever a typed email or phone contact
					// exists.
					if (!userEnteredContacts.isEmpty()) {
						maContactCard.setVisibility(View.VISIBLE);
					}
					if (search_adapter != null) {
						if (allowDeviceContacts == false) {
							search_adapter.updateSearchResults(matchingRosterAccounts, matchingSolmeRoAccount, matchingSolmeRoGroups,
							        matchingSolmeRoLists, null, null, userEnteredContacts);
						} else {
							search_adapter.updateSearchResults(matchingRosterAccounts, matchingSolmeRoAccount, matchingSolmeRoGroups,
							        matchingSolmeRoLists, matchingDeviceContacts, null, userEnteredContacts);
						}
					}
				}
			});
		}
	}

	/**
	 * A search failure leaves the list and cards as they were.
	 */
	@Override
	public void failure(String message) {
	}

	/**
	 * Builds a fresh SEND_MESSAGE workflow that carries the original text to the new group and
	 * opens it with new-task, clear-top and no-history flags. The result is set to OK before this
	 * activity finishes.
	 */
	@Override
	public void onGroupCreateSuccess(ConversationSummaryExt conversation) {
		Intent i = new Intent(SelectRecipientsActivity.this, NewConversationActivity.class);
		i.putExtra("com.solmero.FromActivity", "SelectRecipientsActivity");
		SolmeRoWorkflow groupWorkflow = new SolmeRoWorkflow("SEND_MESSAGE");
		groupWorkflow.setTextMessage(solmeRoWorkflow.getTextMessage());
		Recipient recipient = new Recipient();
		recipient.setDisplayName(conversation.getDisplayName());
		recipient.setAvatarUrl(conversation.getAvatarUrl());
		recipient.setToken(new ConversationSuperKey(conversation.getCompositeKey()));
		groupWorkflow.addRecipient(recipient);

		i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", groupWorkflow);
		i.putExtra("MODE", 0);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		setResult(Activity.RESULT_OK);
		startActivity(i);
		this.finish();
	}

	/**
	 * Group creation failure gives no feedback; the screen stays open.
	 */
	@Override
	public void onGroupCreateFailure(String message) {
	}


	/**
	 * A forward closes this screen whether it succeeds or fails.
	 */
	@Override
	public void fwdSuccess(Conversation conversation) {
		finish();

	}

	@Override
	public void fwdFailure() {
		// No message is shown on failure; the screen simply closes.
		finish();
	}

}
