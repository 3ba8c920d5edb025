/*
 * Turns several recipient search-result lists into the rows of a picker list and tracks which rows
 * the user has checked. updateSearchResults copies the incoming lists, then sortAndAddItems
 * filters, de-duplicates and sorts them into items, with an upper-case letter header before each
 * new first letter. populateIndexer maps those letters to row positions for the fast scroller, and
 * notifyDataSetChanged redraws the list. toggle flips a row's entry in checkedList and then
 * narrows what isEnabled accepts: rows of the org of the item last toggled and, in the forward
 * scenario, only groups or only accounts. getView draws each row from items,
 * lastSearchResultItemsForType and checkedList.
 */
package com.sylelio.newui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.library.service.model.Recipient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SelectRecipientsAdapter extends BaseAdapter implements SectionIndexer {

	/**
	 * Maps an upper-case first letter to the index in items of the first row, from index 1 on,
	 * whose display name starts with it; populateIndexer rebuilds it.
	 */
	private HashMap<String, Integer> alphaIndexer;
	/**
	 * Letters from alphaIndexer in sorted order; getSections returns it, and getPositionForSection
	 * uses a section number as an index into it.
	 */
	private String[] sections;

	/**
	 * When false, sortAndAddItems inserts no header rows and updateSearchResults skips
	 * populateIndexer.
	 */
	private boolean alphabeticalScrollerEnabled = true;

	/**
	 * Rows whose divider is hidden: the row just before each new letter header, and, in single
	 * selection, the last entry of matchingSolmeRoGroups. Each updateSearchResults call starts
	 * it empty.
	 */
	private Set<SearchResultItem> lastSearchResultItemsForType = new HashSet<SearchResultItem>();

	/**
	 * Rows as displayed, with header rows mixed in among the results; getCount, getView, isEnabled
	 * and toggle all index into this list.
	 */
	private List<SearchResultItem> items = new ArrayList<SearchResultItem>();

	private LayoutInflater li = null;

	// uniqueId, Boolean for Selected State
	private HashMap<SearchResultItem, Boolean> checkedList = new HashMap<SearchResultItem, Boolean>();

	// Restricts selection to items of a single org
	private String clickableOrgId = null;

	/**
	 * Whether group rows can be enabled; it starts equal to messageFwdScenario, and only toggle in
	 * the forward scenario changes it, so outside that scenario group rows stay disabled.
	 */
	private boolean clickableGroups = false;

	/**
	 * Whether non-group rows can be enabled; only toggle in the forward scenario sets it to false.
	 */
	private boolean clickableAccounts = true;

	/**
	 * True drops group entries from several sources and leaves out matchingSolmeRoGroups entirely;
	 * false lets any matching SolmeRo group hide all roster entries.
	 */
	private boolean allowMultipleSelection = false;

	/*
	 * Scenario defaults to new conversation. In the forward scenario groups
	 * become selectable as well.
	 */
	private boolean messageFwdScenario = false;

	/**
	 * Each of these seven lists holds the adapter's own copy of the last non-null list passed to
	 * updateSearchResults; a null argument keeps the earlier copy.
	 */
	private CopyOnWriteArrayList<ConversationSummaryExt> matchingRosterAccounts = null;

	private CopyOnWriteArrayList<ConversationSummaryExt> matchingSolmeRoGroups = null;

	private CopyOnWriteArrayList<ConversationSummaryExt> matchingSolmeRoAccounts = null;

	private CopyOnWriteArrayList<ConversationSummaryExt> matchingSolmeRoLists = null;

	private CopyOnWriteArrayList<DeviceContact> matchingDeviceContacts = null;

	private CopyOnWriteArrayList<DeviceContact> matchingSuggestedDeviceContacts = null;

	private CopyOnWriteArrayList<DeviceContact> userEnteredSearchContacts = null;

	/**
	 * Loaded from assets in the constructor; getView sets the regular and light faces on every row
	 * it binds.
	 */
	private Typeface robotoRegular = null;

	private Typeface robotoBold = null;

	private Typeface robotoLight = null;

	/**
	 * Replaced with a new object on each getView call.
	 */
	private AbsListView.LayoutParams params;

	/**
	 * 125 dp converted to pixels, used as the height of spacer rows.
	 */
	private float bottomSpacerHeight;

	/**
	 * 70 dp converted to pixels, used as the height of ordinary rows.
	 */
	private float regularHeight;

	/**
	 * Orders rows by display name, ignoring case by lower-casing both sides; it expects both names
	 * to be non-null.
	 */
	public class AlphabeticalComparator implements Comparator<SearchResultItem> {
		public AlphabeticalComparator() {
		}

		public int compare(SearchResultItem first, SearchResultItem second) {
			return first.getDisplayName().toLowerCase().compareTo(second.getDisplayName().toLowerCase());
		}
	}

	private Context thisContext;

	private Resources r;

	/**
	 * Converts the fixed dp heights with the display density, for example 70 dp becomes 140 px at
	 * density 2.0, and loads the three font assets once for all rows.
	 */
	public SelectRecipientsAdapter(Context context, int textViewResourceId, boolean allowMultipleSelection, boolean messageFwdScenario) {
		super();
		this.thisContext = context;
		li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		r = context.getResources();
		this.allowMultipleSelection = allowMultipleSelection;
		this.messageFwdScenario = messageFwdScenario;
		this.clickableGroups = messageFwdScenario;

		bottomSpacerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, r.getDisplayMetrics());
		regularHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, r.getDisplayMetrics());
		robotoBold = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
		robotoLight = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
		robotoRegular = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
	}

	/**
	 * Replaces each stored list whose argument is non-null, rebuilds items, reindexes when headers
	 * are on, and redraws.
	 */
	public void updateSearchResults(List<ConversationSummaryExt> matchingRosterAccounts,
			List<ConversationSummaryExt> matchingSolmeRoAccounts,
			List<ConversationSummaryExt> matchingSolmeRoGroups, List<ConversationSummaryExt> matchingSolmeRoLists,
			List<DeviceContact> matchingDeviceContacts, List<DeviceContact> matchingSuggestedDeviceContacts,
			List<DeviceContact> userEnteredSearchContacts) {

		lastSearchResultItemsForType = new HashSet<SearchResultItem>();

		if (matchingDeviceContacts != null)
			this.matchingDeviceContacts = new CopyOnWriteArrayList<DeviceContact>(matchingDeviceContacts);

		if (matchingSuggestedDeviceContacts != null)
			this.matchingSuggestedDeviceContacts = new CopyOnWriteArrayList<DeviceContact>(matchingSuggestedDeviceContacts);

		if (matchingRosterAccounts != null)
			this.matchingRosterAccounts = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingRosterAccounts);

		if (matchingSolmeRoAccounts != null)
			this.matchingSolmeRoAccounts = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingSolmeRoAccounts);

		if (matchingSolmeRoGroups != null)
			this.matchingSolmeRoGroups = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingSolmeRoGroups);

		if (matchingSolmeRoLists != null)
			this.matchingSolmeRoLists = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingSolmeRoLists);

		if (userEnteredSearchContacts != null) {

			this.userEnteredSearchContacts = new CopyOnWriteArrayList<DeviceContact>(userEnteredSearchContacts);

			// Any non-null user-entered list switches headers back on; a non-empty one switches
			// them off again just below.
			alphabeticalScrollerEnabled = true;

			// clear all other results if user-entered contacts are present.
			if (!userEnteredSearchContacts.isEmpty()) {
				alphabeticalScrollerEnabled = false;
				// These stay null until a later call passes a non-null list for them, so only the
				// user-entered contacts are shown.
				this.matchingRosterAccounts = null;
				this.matchingDeviceContacts = null;
				this.matchingSuggestedDeviceContacts = null;
				this.matchingSolmeRoAccounts = null;
				this.matchingSolmeRoGroups = null;
				this.matchingSolmeRoLists = null;
			}

		}

		// items must be rebuilt before populateIndexer reads it; with headers off, alphaIndexer
		// and sections keep their earlier values.
		sortAndAddItems();

		if (this.alphabeticalScrollerEnabled)
			populateIndexer();

		notifyDataSetChanged();

	}

	// Adds the item unless an account or group with the same composite key is already listed.
	private void add2UnsortedList(List<SearchResultItem> lst, SearchResultItem searchResultItem) {
		String token1 = null;

		if ((searchResultItem.getType() == SearchResultItem.TYPE_ROSTER)
				|| (searchResultItem.getType() == SearchResultItem.TYPE_SOLMERO))
			token1 = searchResultItem.getCompositeKey();

		boolean found = false;

		for (SearchResultItem sr : lst) {
			if ((sr.getType() != SearchResultItem.TYPE_ROSTER)
					&& (sr.getType() != SearchResultItem.TYPE_SOLMERO))
				continue;

			String token2 = sr.getCompositeKey();

			if (token1 != null && token1.equalsIgnoreCase(token2)) {
				found = true;
				break;
			}
		}

		if (!found)
			lst.add(searchResultItem);
	}

	/**
	 * Gathers the candidates in a fixed order (user-entered, roster, suggested, SolmeRo accounts,
	 * SolmeRo groups, SolmeRo lists, device contacts), sorts them, and then copies them into items
	 * with headers.
	 */
	private synchronized void sortAndAddItems() {

		this.items.clear();
		List<SearchResultItem> temporaryUnsortedItems = new ArrayList<SearchResultItem>();

		// User-entered contacts are added without the duplicate check.
		if (userEnteredSearchContacts != null && userEnteredSearchContacts.size() > 0) {

			for (DeviceContact dc : userEnteredSearchContacts) {
				temporaryUnsortedItems.add(dc);
			}

		}

		if (this.matchingRosterAccounts != null && this.matchingRosterAccounts.size() > 0) {
			// In single selection, all roster entries are dropped whenever any SolmeRo group
			// matches. In multiple selection, only roster groups are dropped, and only outside the
			// forward scenario.
			for (Conversation c : this.matchingRosterAccounts) {

				// Select 1 account or group at a time.
				if (!this.allowMultipleSelection) {
					if (this.matchingSolmeRoGroups != null && this.matchingSolmeRoGroups.size() > 0) {
						continue;
					}
				} else {
					if (c.isGroup() && !this.messageFwdScenario) {
						continue;
					}
				}
				add2UnsortedList(temporaryUnsortedItems, c);
			}
		}

		// Suggested device contacts skip the duplicate check; in multiple selection those flagged
		// as groups are left out.
		if (this.matchingSuggestedDeviceContacts != null && this.matchingSuggestedDeviceContacts.size() > 0) {
			for (DeviceContact dc : this.matchingSuggestedDeviceContacts) {
				if (this.allowMultipleSelection && dc.isGroup()) {
					/* don't include this non-TT contact */
				} else {
					temporaryUnsortedItems.add(dc);
				}
			}
		}

		// In multiple selection, SolmeRo accounts that are groups are skipped.
		if (this.matchingSolmeRoAccounts != null && this.matchingSolmeRoAccounts.size() > 0) {

			for (ConversationSummaryExt a : this.matchingSolmeRoAccounts) {

				// Select 1 account or group at a time.
				if (this.allowMultipleSelection && a.isGroup()) {
					continue;
				}

				add2UnsortedList(temporaryUnsortedItems, a);

			}
		}

		// SolmeRo groups are listed only in single selection.
		if (!this.allowMultipleSelection) {
			if (this.matchingSolmeRoGroups != null && this.matchingSolmeRoGroups.size() > 0) {
				for (ConversationSummaryExt group : matchingSolmeRoGroups) {
					// The last group is found by reference and marked even when add2UnsortedList
					// then drops it as a duplicate.
					if (!(group == matchingSolmeRoGroups.get(matchingSolmeRoGroups.size() - 1))) {
					} else {
						lastSearchResultItemsForType.add(group);
					}
					add2UnsortedList(temporaryUnsortedItems, group);
				}
			}

		}

		if (this.matchingSolmeRoLists != null && this.matchingSolmeRoLists.size() > 0) {
			for (ConversationSummaryExt group : matchingSolmeRoLists) {

				// Do not show groups in the multiple selection list.
				boolean isTestSiteGroup = group.isGroup() && allowMultipleSelection;

				if (!isTestSiteGroup)
					add2UnsortedList(temporaryUnsortedItems, group);
			}
		}

		// Device contacts are added without the duplicate check.
		if (this.matchingDeviceContacts != null && this.matchingDeviceContacts.size() > 0) {
			for (DeviceContact dc : matchingDeviceContacts) {

				temporaryUnsortedItems.add(dc);
			}
		}

		// Collections.sort is stable, so names that differ only in case keep the gathering order
		// above.
		Collections.sort(temporaryUnsortedItems, new AlphabeticalComparator());

		String lastLetter = null;

		SearchResultItem previousItem = null;

		// Example: sorted names "alice", "bea", "Bob" give A-header, alice, B-header, bea, Bob,
		// and alice goes into lastSearchResultItemsForType because the B header follows it. An
		// empty name counts under "a".
		for (SearchResultItem item : temporaryUnsortedItems) {

			if (this.alphabeticalScrollerEnabled) {
				String firstLetterOfContact;

				if (item.getDisplayName() != null && item.getDisplayName().length() > 0)
					firstLetterOfContact = item.getDisplayName().substring(0, 1).toLowerCase();
				else
					firstLetterOfContact = "a";

				if (lastLetter == null || !firstLetterOfContact.equals(lastLetter)) {
					// The header's display name is the upper-case letter, which populateIndexer
					// and getView read back.
					this.items.add(new InboxAdapter.InboxItemHeader(firstLetterOfContact.toUpperCase()));
					lastLetter = firstLetterOfContact;
					if (previousItem != null)
						lastSearchResultItemsForType.add(previousItem);
				}
			}
			this.items.add(item);
			previousItem = item;
		}

		TTLog.v("SEARCH SelectRecipients constructor items:" + this.items.size());
	}

	@TargetApi(11)
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final SearchResultItem item = this.items.get(pos);

		View v = convertView;
		if (v == null) {
			v = li.inflate(R.layout.search_row, parent, false);
			holder = new ViewHolder();
			holder.rootView = (RelativeLayout) v.findViewById(R.id.root_view);
			holder.conversationRoot = (RelativeLayout) v.findViewById(R.id.conversation_view);

			holder.mockDivider = v.findViewById(R.id.mock_divider);
			holder.matched_contact_entry = (ImageView) v.findViewById(R.id.address_matched_icon);

			holder.headerView = (RelativeLayout) v.findViewById(R.id.header_row);
			holder.headerRowText = (TextView) v.findViewById(R.id.header_row_text);

			holder.recipient_avatar = (ImageView) v.findViewById(R.id.recipient_avatar);
			holder.recipient_display_name_text = (TextView) v.findViewById(R.id.recipient_display_name_text);
			holder.recipient_checked_tick = (ImageView) v.findViewById(R.id.recipient_checked_tick);
			holder.recipient_display_subtext = (TextView) v.findViewById(R.id.recipient_subtext);

			v.setTag(holder);
		}

		holder = (ViewHolder) v.getTag();

		holder.conversationRoot.setVisibility(View.GONE);
		holder.mockDivider.setVisibility(View.GONE);
		holder.headerView.setVisibility(View.GONE);
		holder.recipient_display_name_text.setVisibility(View.GONE);
		holder.recipient_display_subtext.setVisibility(View.VISIBLE);
		holder.recipient_avatar.setVisibility(View.GONE);
		holder.recipient_checked_tick.setVisibility(View.GONE);
		holder.matched_contact_entry.setVisibility(View.INVISIBLE);

		// reset default
		holder.recipient_display_name_text.setTypeface(this.robotoRegular, Typeface.NORMAL);
		holder.recipient_display_subtext.setTypeface(this.robotoLight, Typeface.NORMAL);

		// Result rows get the fixed regularHeight; header rows are given new MATCH_PARENT params
		// just below instead.
		params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
		params.height = Math.round(this.regularHeight);
		holder.rootView.setLayoutParams(params);

		if (item.getType() == SearchResultItem.TYPE_HEADER) {
			holder.headerView.setVisibility(View.VISIBLE);
			holder.headerRowText.setText(item.getDisplayName());
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
			holder.rootView.setLayoutParams(params);
		} else if (item.getType() == SearchResultItem.TYPE_SPACER) {
			params.height = Math.round(this.bottomSpacerHeight);
			holder.rootView.setLayoutParams(params);
			// Spacer rows show nothing but empty height on a transparent background.
			holder.rootView.setBackgroundColor(this.r.getColor(android.R.color.transparent));
		} else {

			holder.mockDivider.setVisibility(View.VISIBLE);
			holder.conversationRoot.setVisibility(View.VISIBLE);
			holder.recipient_avatar.setVisibility(View.VISIBLE);
			holder.recipient_display_name_text.setVisibility(View.VISIBLE);
			holder.recipient_display_name_text.setText(item.getDisplayName());

			// Hides the divider above a letter header and under the last SolmeRo group.
			if (this.lastSearchResultItemsForType.contains(item)) {
				holder.mockDivider.setVisibility(View.INVISIBLE);
			}

			// Subtext order: org name, then phone, then email; if none is present the subtext is
			// hidden.
			if (item.getOrgName() != null && !item.getOrgName().isEmpty())
				holder.recipient_display_subtext.setText(item.getOrgName());
			else if (item.getPhone() != null && !item.getPhone().isEmpty()) {
				holder.recipient_display_subtext.setText(item.getPhone());
			} else if (item.getEmailAddress() != null && !item.getEmailAddress().isEmpty()) {
				holder.recipient_display_subtext.setText(item.getEmailAddress());
			} else {
				holder.recipient_display_subtext.setVisibility(View.GONE);
			}

			// With no avatar value, a bitmap is built from the display name instead.
			if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
				ImageLoaderFactory.loadAvatarIntoView(item.getAvatar(), holder.recipient_avatar);
			} else {
				Bitmap missingAvatarSquare = TTUtil.getContactNameBitmap(this.thisContext, item.getDisplayName());
				holder.recipient_avatar.setImageBitmap(missingAvatarSquare);

			}

			// Alpha goes back to 1 because a recycled view may still carry the 0.3 from a disabled
			// row.
			if (Build.VERSION.SDK_INT >= 14) {
				holder.recipient_display_name_text.setAlpha(Float.valueOf("1"));
				holder.recipient_display_subtext.setAlpha(Float.valueOf("1"));
				holder.recipient_avatar.setAlpha(Float.valueOf("1"));

			} else {
				// Below API 14 alpha is not used;
				// the text is made light/dark grey depending on
				// whether it is clickable.
				holder.recipient_display_name_text.setTextColor(Color.parseColor("#404040"));
			}

			if (item.getToken() != null) {
				holder.matched_contact_entry.setVisibility(View.VISIBLE);
			}

			// Disabled rows, per the org and group/account rules in isEnabled, are dimmed to 0.3
			// alpha.
			if (!this.isEnabled(pos)) {
				if (Build.VERSION.SDK_INT >= 14) {
					holder.recipient_display_name_text.setAlpha(Float.valueOf("0.3"));
					holder.recipient_avatar.setAlpha(Float.valueOf("0.3"));
					holder.recipient_avatar.setAlpha(Float.valueOf("0.3"));
					holder.recipient_display_subtext.setAlpha(Float.valueOf("0.3"));

				} else {
					// Below API 14 alpha is not used;
					// the text is made light/dark grey depending on
					// whether it is clickable.
					holder.recipient_display_name_text.setTextColor(Color.parseColor("#aaaaaa"));
				}

			} else {
				if (Build.VERSION.SDK_INT < 14) {
					// Below API 14 alpha is not used;
					// the text is made light/dark grey depending on
					// whether it is clickable.
					holder.recipient_display_name_text.setTextColor(Color.parseColor("#404040"));

				}
			}

			if (this.isCheckedByUniqueId(item)) {
				holder.recipient_checked_tick.setVisibility(View.VISIBLE);
			}

		}

		return v;
	}

	/**
	 * Looks the item up in checkedList by the item itself; a missing entry or a false value both
	 * mean unchecked.
	 */
	public boolean isCheckedByUniqueId(SearchResultItem item) {
		Boolean boolObj = checkedList.get(item);

		return (boolObj != null && boolObj) ? true : false;
	}

	/**
	 * Flips the stored state and returns the new one; an item with no entry counts as unchecked
	 * and becomes true. A null argument also takes the else branch and is stored as a checked null
	 * key.
	 */
	public boolean toggleTokenCheckedByUniqueId(SearchResultItem searchResultItem) {
		boolean nowChecked = false;

		if (searchResultItem != null && checkedList.get(searchResultItem) != null) {
			boolean selected = checkedList.get(searchResultItem).booleanValue();

			if (selected) {
				nowChecked = false;
				checkedList.put(searchResultItem, false);
				notifyDataSetChanged();

			} else {
				nowChecked = true;
				checkedList.put(searchResultItem, true);
				notifyDataSetChanged();

			}

		} else {
			// if null origlist not pre-populated so key is missing
			nowChecked = true;
			checkedList.put(searchResultItem, true);
			notifyDataSetChanged();
		}

		return nowChecked;
	}

	public boolean isAlphabeticalScrollerEnabled() {
		return alphabeticalScrollerEnabled;
	}

	/**
	 * Rebuilds items with or without headers but does not call populateIndexer, so sections keep
	 * the values from the last rebuild.
	 */
	public void setAlphabeticalScrollerEnabled(boolean alphabeticalScrollerEnabled) {
		this.alphabeticalScrollerEnabled = alphabeticalScrollerEnabled;
		sortAndAddItems();
		notifyDataSetChanged();
	}

	/**
	 * Example: items A-header, alice, B-header, bea give A to 1, since the scan starts at row 1,
	 * and B to 2, the B header itself. The keys sorted in natural String order become sections.
	 */
	private void populateIndexer() {
		alphaIndexer = new HashMap<String, Integer>();

		int size = items.size();
		int startRow = 1;

		// only put in a position if it hasn't been assigned yet.
		for (int i = startRow; i < size; i++) {

			SearchResultItem result = items.get(i);
			if (result != null) {

				String s;
				String ch;

				s = result.getDisplayName();
				if (s != null && s.length() > 0) {
					ch = s.substring(0, 1);
				} else {
					ch = "a";
				}

				ch = ch.toUpperCase();
				if (!alphaIndexer.containsKey(ch)) {
					alphaIndexer.put(ch, i);
				}
			}
		}

		Set<String> sectionLetters = alphaIndexer.keySet();

		ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);

		Collections.sort(sectionList);

		// Listview parameter
		sections = new String[sectionList.size()];
		sections = sectionList.toArray(sections);

	}

	/* returns true if selected or false otherwise */
	public boolean toggle(int pos) {
		SearchResultItem i = this.items.get(pos);
		boolean selected = toggleTokenCheckedByUniqueId(i);

		if (this.messageFwdScenario) {

			if (!selected) {
				this.clickableGroups = true;
				this.clickableAccounts = true;
				for (SearchResultItem srchItem : this.checkedList.keySet()) {
					if (srchItem != null && isCheckedByUniqueId(srchItem)) {
						if (srchItem.isGroup()) {
							this.clickableAccounts = false;
							break;
						} else {
							this.clickableGroups = false;
							break;
						}
					}
				}
			} else {
				// selected case
				if (this.items.get(pos).isGroup()) {
					this.clickableGroups = true;
					this.clickableAccounts = false;
				} else {
					this.clickableGroups = false;
					this.clickableAccounts = true;
				}

			}

		}

		int selectedCount = this.getSelectedCount();

		// restrict further selections to the org of the toggled item.
		if (selectedCount == 0) {
			this.clickableOrgId = null;
		} else {
			// Uses the org of the item just toggled, even when it was deselected and other items
			// are still checked.
			this.clickableOrgId = i.getOrgId();
		}

		return selected;
	}

	/**
	 * Counts only true entries; deselected items stay in checkedList with a false value.
	 */
	public int getSelectedCount() {
		Iterator<?> it = checkedList.entrySet().iterator();

		int checkedCount = 0;

		while (it.hasNext()) {
			Map.Entry pairs = (Map.Entry) it.next();

			Boolean checkedValue = (Boolean) pairs.getValue();

			if (checkedValue != null && checkedValue)
				checkedCount++;
		}

		return checkedCount;
	}

	/**
	 * Wraps each checked item in a Recipient, in HashMap iteration order rather than list order; a
	 * null key makes the whole result null.
	 */
	public List<Recipient> getSelectedSearchResultItems() {
		List<Recipient> selectedRecipients = new ArrayList<Recipient>();

		Iterator<?> it = checkedList.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry pairs = (Map.Entry) it.next();
			Boolean checkedValue = (Boolean) pairs.getValue();
			SearchResultItem searchResultItem = (SearchResultItem) pairs.getKey();

			if (searchResultItem == null) {
				selectedRecipients = null;
				break;
			}

			if (checkedValue) {
				Recipient recipient = new Recipient(searchResultItem);
				selectedRecipients.add(recipient);
			}
		}

		return selectedRecipients;
	}

	@Override
	public boolean isEnabled(int pos) {
		SearchResultItem i = this.items.get(pos);
		if (i.getType() != SearchResultItem.TYPE_HEADER) {
			boolean validOrg = (this.clickableOrgId == null) || this.clickableOrgId.equals(i.getOrgId());
			return validOrg && (i.isGroup() ? clickableGroups : clickableAccounts);
		} else {
			return false;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int pos) {
		SearchResultItem i = this.items.get(pos);
		if (i.getType() != SearchResultItem.TYPE_HEADER) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns null when there are no rows instead of indexing an empty list.
		return !this.items.isEmpty() ? (Object) (this.items.get(pos)) : null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	/* Setups the Alpha Scroller */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public int getPositionForSection(int section) {

		if (this.alphabeticalScrollerEnabled) {
			try {
				return alphaIndexer.get(sections[section]);
			} catch (ArrayIndexOutOfBoundsException ex) {
				TTLog.v(ex);
			}
		}
		return 0;
	}

	/**
	 * Holds the row's looked-up child views, stored as the row's tag so recycled rows skip
	 * findViewById.
	 */
	static class ViewHolder {
		public RelativeLayout rootView;
		public RelativeLayout conversationRoot;
		public View mockDivider;
		public ImageView recipient_checked_tick;
		public TextView recipient_display_subtext;

		public TextView headerRowText;
		public RelativeLayout headerView;

		public ImageView matched_contact_entry;
		public ImageView recipient_avatar;
		public TextView recipient_display_name_text;

		int position;
	}

}
