/*
 * Flattens several categories of search results into one list of rows for a ListView and draws
 * each row. updateSearchResults copies the incoming lists into this adapter's own fields.
 * sortAndAddItems then rebuilds the flat items list in a fixed section order, adding a header row
 * before most sections and recording the final row of each section. notifyDataSetChanged makes the
 * list call getView again. getView reads the shared items list, the section-end set, the
 * open-shelf position and the draft flag. In multiple-selection mode, group entries are dropped
 * from the roster, suggested, directory and list sections, and the public group section is left
 * out entirely.
 */
package com.sylelio.newui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.refactor.UserSettingsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InboxAdapter extends BaseAdapter {
	/**
	 * Holds the last row added to each section; getView hides the divider under any row found
	 * here, so a section does not end on a line. Lookups go through the items' equals and
	 * hashCode. updateSearchResults replaces the set before each rebuild.
	 */
	private Set<SearchResultItem> lastSearchResultItemsForType = new HashSet<SearchResultItem>();
	private List<SearchResultItem> items = new ArrayList<SearchResultItem>();
	private LayoutInflater li = null;
	/**
	 * Index of the one row whose shelf is open, or null when none is. It is an index, not an item,
	 * so after a rebuild the shelf stays at the same position even if a different item now sits
	 * there.
	 */
	private Integer markShelfOpenPositon = null;
	/**
	 * When non-null, isEnabled makes only rows whose org id equals this value clickable; null
	 * makes every non-header row clickable.
	 */
	private String clickableOrgId = null;
	private boolean allowMultipleSelection = false;
	/**
	 * Carries the "row has a draft" decision from the subtitle step of getView to the status and
	 * timestamp steps; the timestamp step sets it back to false.
	 */
	private boolean draftFlag = false;
	/**
	 * Both heights are in pixels, converted from dp in the constructor.
	 */
	private float bottomSpacerHeight;
	private float regularHeight;
	private Context thisContext;
	private Resources r;

	// Search results by category; sortAndAddItems combines them into one list with section headers.
	private CopyOnWriteArrayList<ConversationSummaryExt> matchingRosterAccounts = null;
	private CopyOnWriteArrayList<ConversationSummaryExt> matchingSolmeRoGroups = null;
	private CopyOnWriteArrayList<ConversationSummaryExt> matchingSolmeRoAccounts = null;
	private CopyOnWriteArrayList<ConversationSummaryExt> matchingSolmeRoLists = null;
	private CopyOnWriteArrayList<DeviceContact> matchingDeviceContacts = null;
	private CopyOnWriteArrayList<DeviceContact> matchingSuggestedDeviceContacts = null;
	private CopyOnWriteArrayList<DeviceContact> userEnteredSearchContacts = null;

	/**
	 * Layout params shared by every row. The constructor gives them the 70dp height, the spacer
	 * branch of getView sets their height to 125dp, and the header branch replaces the field with
	 * new MATCH_PARENT params.
	 */
	private AbsListView.LayoutParams params;
	private Typeface robotoRegular = null;
	private Typeface robotoBold = null;
	private Typeface robotoLight = null;

	/**
	 * Placeholder row that only carries a section title. Display name, org id and type hold real
	 * values; every other getter returns null, false or 0, so getView and isEnabled can handle it
	 * like any other SearchResultItem. Its type starts as TYPE_HEADER, and setType can change it,
	 * for example to TYPE_SPACER.
	 */
	public static class InboxItemHeader implements SearchResultItem {
		int type = TYPE_HEADER;
		String name = null;
		String orgId = null;

		InboxItemHeader(String name) {
			this.name = name;
		}

		public void setOrgId(String orgId) {
			this.orgId = orgId;
		}

		@Override
		public String getLineTwo() {
			return null;
		}

		@Override
		public boolean isPublicGroup() {
			return false;
		}

		@Override
		public int getUnreadMessageCount() {
			return 0;
		}

		@Override
		public String getOrgName() {
			return null;
		}

		@Override
		public boolean isGroup() {
			return false;
		}

		@Override
		public boolean isDistributionList() {
			return false;
		}

		@Override
		public String getCompositeKey() {
			return null;
		}

		@Override
		public String getUniqueId() {
			return null;
		}

		@Override
		public String getToken() {
			return null;
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public String getPhone() {
			return null;
		}

		@Override
		public boolean isDoNotDisturbOn() {
			return false;
		}

		@Override
		public String getEmailAddress() {
			return null;
		}

		@Override
		public int getMessageStatus() {
			return 0;
		}

		@Override
		public Boolean isLastMessageFromMe() {
			return false;
		}

		@Override
		public Calendar getLastInteractionDate() {
			return null;
		}

		@Override
		public String getAvatar() {
			return null;
		}

		@Override
		public String getOrgId() {
			return orgId;
		}

		@Override
		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * Caches the child views of one inflated inbox_row. It is stored as the row's tag so that
	 * recycled rows skip findViewById.
	 */
	static class ViewHolder {
		public RelativeLayout rootView;
		public RelativeLayout conversationRoot;
		public RelativeLayout headerView;
		public RelativeLayout individualShelf;
		public TextView headerRowText;
		public View mockDivider;
		int position;
		public ImageView recipient_avatar;
		public TextView recipient_display_name_text_org;
		public TextView recipient_display_name_text;
		public UnreadBadgeView messageWaitingBadge;
		public View dndIcon;
		public TextView recipient_display_subtext;
		public TextView lastUpdated;
		public TextView status;
	}

	/**
	 * Loads the three Roboto typefaces from assets once, so getView reuses them instead of loading
	 * them for every row.
	 */
	public InboxAdapter(Context context, int textViewResourceId, boolean allowMultipleSelection) {
		this.thisContext = context;
		li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		r = context.getResources();
		this.allowMultipleSelection = allowMultipleSelection;

		// Converts dp to pixels for the current screen; at a density of 2.0, 125dp gives 250px and
		// 70dp gives 140px.
		bottomSpacerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, r.getDisplayMetrics());

		regularHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, r.getDisplayMetrics());

		robotoBold = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
		robotoLight = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
		robotoRegular = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");

		params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
		params.height = Math.round(regularHeight);

		// Every category list is still null at this point, so the items list starts out empty.
		sortAndAddItems();
	}

	/**
	 * A null argument leaves the earlier results of that category in place; a non-null argument,
	 * even an empty one, replaces them. Each list is copied into a CopyOnWriteArrayList, so later
	 * changes the caller makes to its own list do not reach the adapter.
	 */
	public void updateSearchResults(List<ConversationSummaryExt> matchingRosterAccounts, List<ConversationSummaryExt> matchingSolmeRoAccounts,
			List<ConversationSummaryExt> matchingSolmeRoGroups, List<ConversationSummaryExt> matchingSolmeRoLists, List<DeviceContact> matchingDeviceContacts,
			List<DeviceContact> matchingSuggestedDeviceContacts, List<DeviceContact> userEnteredSearchContacts) {

		// Uses a fresh set, so section ends recorded for earlier results no longer hide dividers.
		lastSearchResultItemsForType = new HashSet<SearchResultItem>();

		if (matchingDeviceContacts != null) {
			this.matchingDeviceContacts = new CopyOnWriteArrayList<DeviceContact>(matchingDeviceContacts);
		}
		if (matchingSuggestedDeviceContacts != null) {
			this.matchingSuggestedDeviceContacts = new CopyOnWriteArrayList<DeviceContact>(matchingSuggestedDeviceContacts);
		}
		if (matchingRosterAccounts != null) {
			this.matchingRosterAccounts = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingRosterAccounts);
		}
		if (matchingSolmeRoAccounts != null) {
			this.matchingSolmeRoAccounts = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingSolmeRoAccounts);
		}
		if (matchingSolmeRoGroups != null) {
			this.matchingSolmeRoGroups = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingSolmeRoGroups);
		}
		if (matchingSolmeRoLists != null) {
			this.matchingSolmeRoLists = new CopyOnWriteArrayList<ConversationSummaryExt>(matchingSolmeRoLists);
		}
		if (userEnteredSearchContacts != null) {
			this.userEnteredSearchContacts = new CopyOnWriteArrayList<DeviceContact>(userEnteredSearchContacts);
		}

		// The rebuild must come before the notify, because the notify makes the list read items
		// again through getCount and getView.
		sortAndAddItems();
		this.notifyDataSetChanged();
	}

	/**
	 * Section order is: user-entered contacts, roster conversations (with no header), suggested
	 * device contacts, directory accounts, public groups, distribution lists, device contacts. A
	 * header is added once a list is non-empty, before any filtering, so in multiple-selection
	 * mode a section made up only of groups shows just its header.
	 */
	private synchronized void sortAndAddItems() {
		items.clear();

		// Each loop records the final element it adds as that section's last item.
		if (userEnteredSearchContacts != null && userEnteredSearchContacts.size() > 0) {
			items.add(new InboxItemHeader(thisContext.getString(R.string.search_result_row_user_entered)));
			Iterator<DeviceContact> iterator = userEnteredSearchContacts.iterator();
			while (iterator.hasNext()) {
				DeviceContact dc = iterator.next();
				// Once hasNext is false, dc is the final element; for [A, B, C], only C is
				// recorded as the section end.
				if (!iterator.hasNext())
					lastSearchResultItemsForType.add(dc);
				items.add(dc);
			}
		}

		if (matchingRosterAccounts != null && matchingRosterAccounts.size() > 0) {
			// Each element is cast to Conversation before it is added.
			Iterator<?> iterator = matchingRosterAccounts.iterator();
			Conversation lastShown = null;
			while (iterator.hasNext()) {
				Conversation c = (Conversation) iterator.next();
				// groups are skipped when selecting multiple recipients
				if (allowMultipleSelection && c.isGroup()) {
					continue;
				}
				// Tracks the last row actually kept rather than the list's final element, since a
				// skipped group may come last; for [A, G] where G is a group, A is recorded in
				// multiple-selection mode.
				lastShown = c;
				items.add(c);
			}
			if (lastShown != null)
				lastSearchResultItemsForType.add(lastShown);
		}

		if (matchingSuggestedDeviceContacts != null && matchingSuggestedDeviceContacts.size() > 0) {
			items.add(new InboxItemHeader(thisContext.getString(R.string.search_result_row_suggested_device_contacts)));
			Iterator<DeviceContact> iterator = matchingSuggestedDeviceContacts.iterator();
			DeviceContact lastShown = null;
			while (iterator.hasNext()) {
				DeviceContact dc = iterator.next();
				if (allowMultipleSelection && dc.isGroup()) {
					continue;
				}
				lastShown = dc;
				items.add(dc);
			}
			if (lastShown != null)
				lastSearchResultItemsForType.add(lastShown);
		}

		if (matchingSolmeRoAccounts != null && matchingSolmeRoAccounts.size() > 0) {
			items.add(new InboxItemHeader(thisContext.getString(R.string.search_result_row_directory)));
			Iterator<ConversationSummaryExt> iterator = matchingSolmeRoAccounts.iterator();
			ConversationSummaryExt lastShown = null;
			while (iterator.hasNext()) {
				ConversationSummaryExt a = iterator.next();
				if (allowMultipleSelection && a.isGroup()) {
					continue;
				}
				lastShown = a;
				items.add(a);
			}
			if (lastShown != null)
				lastSearchResultItemsForType.add(lastShown);
		}

		// Public groups are shown only in single-selection mode, so this section is not filtered
		// item by item.
		if (allowMultipleSelection == false) {
			if (matchingSolmeRoGroups != null && matchingSolmeRoGroups.size() > 0) {
				items.add(new InboxItemHeader(thisContext.getString(R.string.search_result_row_public_group)));
				Iterator<ConversationSummaryExt> iterator = matchingSolmeRoGroups.iterator();
				while (iterator.hasNext()) {
					ConversationSummaryExt group = iterator.next();
					if (!iterator.hasNext())
						lastSearchResultItemsForType.add(group);
					items.add(group);
				}
			}
		}

		if (matchingSolmeRoLists != null && matchingSolmeRoLists.size() > 0) {
			items.add(new InboxItemHeader(thisContext.getString(R.string.search_result_row_dist_list)));
			Iterator<ConversationSummaryExt> iterator = matchingSolmeRoLists.iterator();
			ConversationSummaryExt lastShown = null;
			while (iterator.hasNext()) {
				ConversationSummaryExt list = iterator.next();
				// Applies the same group-skipping rule as the sections above, through a flag.
				boolean skipList = false;
				if (list.isGroup() && allowMultipleSelection)
					skipList = true;
				if (!skipList) {
					lastShown = list;
					items.add(list);
				}
			}
			if (lastShown != null)
				lastSearchResultItemsForType.add(lastShown);
		}

		if (matchingDeviceContacts != null && matchingDeviceContacts.size() > 0) {
			items.add(new InboxItemHeader(thisContext.getString(R.string.search_result_row_device_contacts)));
			Iterator<DeviceContact> iterator = matchingDeviceContacts.iterator();
			while (iterator.hasNext()) {
				DeviceContact dc = iterator.next();
				if (!iterator.hasNext())
					lastSearchResultItemsForType.add(dc);
				items.add(dc);
			}
		}

		// Logs the total row count, headers included.
		TTLog.v("SEARCH InboxAdapter constructor items:" + items.size());
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View getView(int pos, View convertView, ViewGroup par) {
		SearchResultItem item = items.get(pos);
		View v = convertView;
		ViewHolder viewHolder;
		if (null == v) {
			// Passes the parent so the layout's params resolve against it, with false so the
			// inflated view is not attached here; the ListView attaches it.
			v = li.inflate(R.layout.inbox_row, par, false);
			viewHolder = new ViewHolder();
			viewHolder.rootView = (RelativeLayout) v.findViewById(R.id.root_view);
			viewHolder.conversationRoot = (RelativeLayout) v.findViewById(R.id.conversation_view);
			viewHolder.mockDivider = v.findViewById(R.id.mock_divider);
			viewHolder.headerView = (RelativeLayout) v.findViewById(R.id.header_row);
			viewHolder.headerRowText = (TextView) v.findViewById(R.id.header_row_text);
			viewHolder.recipient_avatar = (ImageView) v.findViewById(R.id.recipient_avatar);
			viewHolder.recipient_display_name_text = (TextView) v.findViewById(R.id.recipient_display_name_text);
			viewHolder.messageWaitingBadge = (UnreadBadgeView) v.findViewById(R.id.message_unread_badge);
			viewHolder.dndIcon = v.findViewById(R.id.recipient_dnd_warning);
			viewHolder.recipient_display_name_text_org = (TextView) v.findViewById(R.id.recipient_display_name_text_org);
			viewHolder.recipient_display_subtext = (TextView) v.findViewById(R.id.recipient_subtext);
			viewHolder.lastUpdated = (TextView) v.findViewById(R.id.last_timestamp_text);
			viewHolder.status = (TextView) v.findViewById(R.id.read_indicator_text);
			viewHolder.individualShelf = (RelativeLayout) v.findViewById(R.id.individual_row_shelf);
			v.setTag(viewHolder);
		}

		viewHolder = (ViewHolder) v.getTag();

		//Reset visibility
		viewHolder.conversationRoot.setVisibility(View.GONE);
		viewHolder.mockDivider.setVisibility(View.GONE);
		viewHolder.headerView.setVisibility(View.GONE);
		viewHolder.dndIcon.setVisibility(View.GONE);
		viewHolder.recipient_display_name_text.setVisibility(View.GONE);
		viewHolder.recipient_display_name_text_org.setVisibility(View.GONE);
		viewHolder.messageWaitingBadge.setVisibility(View.GONE);
		viewHolder.recipient_display_subtext.setVisibility(View.GONE);
		viewHolder.recipient_avatar.setVisibility(View.GONE);
		viewHolder.lastUpdated.setVisibility(View.INVISIBLE);
		viewHolder.status.setVisibility(View.GONE);

		if (item.getType() == SearchResultItem.TYPE_HEADER) {
			// section header row
			viewHolder.headerView.setVisibility(View.VISIBLE);
			viewHolder.headerRowText.setText(item.getDisplayName());
			// Replaces the shared params field, so a later spacer row sets its height on these new
			// params.
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
			viewHolder.rootView.setLayoutParams(params);
		} else if (item.getType() == SearchResultItem.TYPE_SPACER) {
			// bottom spacer row
			params.height = Math.round(bottomSpacerHeight);
			viewHolder.rootView.setLayoutParams(params);
			viewHolder.rootView.setBackgroundColor(r.getColor(android.R.color.transparent));
		} else {
			// Conversation or contact row.
			viewHolder.mockDivider.setVisibility(View.VISIBLE);
			viewHolder.conversationRoot.setVisibility(View.VISIBLE);
			viewHolder.recipient_avatar.setVisibility(View.VISIBLE);
			viewHolder.recipient_display_name_text.setVisibility(View.VISIBLE);

			//TODO : Need to append subgroup name upfront if it is in organization

			viewHolder.recipient_display_name_text.setText(item.getDisplayName());

			// Hide the divider if it's the last item in a section
			if (lastSearchResultItemsForType.contains(item)) {
				// INVISIBLE rather than GONE keeps the row the same height as rows that show a
				// divider.
				viewHolder.mockDivider.setVisibility(View.INVISIBLE);
			}

			// With an avatar string, the image loader fills the view using its group or person
			// variant. Without one, a bitmap is drawn from the display name.
			if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
				if (item.isGroup()) {
					ImageLoaderFactory.loadGroupAvatarIntoView(item.getAvatar(), viewHolder.recipient_avatar);
				} else {
					ImageLoaderFactory.loadAvatarIntoView(item.getAvatar(), viewHolder.recipient_avatar);
				}
			} else {
				Bitmap missingAvatarSquare = TTUtil.getContactNameBitmap(thisContext, item.getDisplayName());
				viewHolder.recipient_avatar.setImageBitmap(missingAvatarSquare);
			}

			// is the shelf open on this pos?
			if (markShelfOpenPositon != null && markShelfOpenPositon == pos) {
				((ViewHolder) v.getTag()).individualShelf.setVisibility(View.VISIBLE);
				((ViewHolder) v.getTag()).conversationRoot.setVisibility(View.INVISIBLE);
			} else {
				((ViewHolder) v.getTag()).individualShelf.setVisibility(View.GONE);
				((ViewHolder) v.getTag()).conversationRoot.setVisibility(View.VISIBLE);
			}

			//Set typefaces
			viewHolder.recipient_display_name_text.setTypeface(robotoRegular, Typeface.NORMAL);
			viewHolder.recipient_display_subtext.setTypeface(robotoLight, Typeface.NORMAL);

			// Unread rows get a count badge and bold name and subtitle; otherwise the regular and
			// light faces set just above remain.
			if (item.getUnreadMessageCount() > 0) {
				viewHolder.messageWaitingBadge.setVisibility(View.VISIBLE);
				viewHolder.messageWaitingBadge.setUnreadCount(item.getUnreadMessageCount());
				viewHolder.recipient_display_name_text.setTypeface(robotoBold, Typeface.NORMAL);
				viewHolder.recipient_display_subtext.setTypeface(robotoBold, Typeface.NORMAL);
			}

			// if the convo has a draft in it then show the draft as the second line
			if (UserSettingsManager.matchMessageDraft(item.getCompositeKey().toString())) {
				viewHolder.recipient_display_subtext.setText(UserSettingsManager.draftToBeLoaded);
				viewHolder.recipient_display_subtext.setVisibility(View.VISIBLE);
				draftFlag = true;
			} else if (item.getLineTwo() != null) {
				viewHolder.recipient_display_subtext.setText(item.getLineTwo());
				viewHolder.recipient_display_subtext.setVisibility(View.VISIBLE);
			}

			// Status priority: draft first, then the delivery state of the user's own last message
			// in a one-to-one conversation, then a send failure, and otherwise nothing.
			if (draftFlag) {
				viewHolder.status.setVisibility(View.VISIBLE);
				viewHolder.status.setText(R.string.message_status_draft);
				viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_draft_color));
			}

			else if (item.isLastMessageFromMe() && !item.isGroup()) {
				viewHolder.status.setVisibility(View.VISIBLE);
				// A status value outside these five cases leaves the status view visible without
				// setting new text.
				switch (item.getMessageStatus()) {
					case MessageExt.STATUS_SENDING_ID:
						viewHolder.status.setVisibility(View.VISIBLE);
						viewHolder.status.setText(R.string.message_status_sending);
						viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_sending_color));
						break;
					case MessageExt.STATUS_SENT_ID:
						viewHolder.status.setVisibility(View.VISIBLE);
						viewHolder.status.setText(R.string.message_status_sent);
						viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_sent_color));
						break;
					case MessageExt.STATUS_DELIVERED_ID:
						viewHolder.status.setVisibility(View.VISIBLE);
						viewHolder.status.setText(R.string.message_status_delivered);
						viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_delivered_color));
						break;
					case MessageExt.STATUS_READ_ID:
						viewHolder.status.setVisibility(View.VISIBLE);
						viewHolder.status.setText(R.string.message_status_read);
						viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_read_color));
						break;
					case MessageExt.STATUS_SEND_FAILED_ID:
						viewHolder.status.setVisibility(View.VISIBLE);
						viewHolder.status.setText(R.string.message_status_failed);
						viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_failed_color));
						break;
				}
			}
			else if (item.getMessageStatus() == MessageExt.STATUS_SEND_FAILED_ID) {
				viewHolder.status.setVisibility(View.VISIBLE);
				viewHolder.status.setText(R.string.message_status_failed);
				viewHolder.status.setTextColor(thisContext.getResources().getColor(R.color.message_failed_color));
			}
			else {
				viewHolder.status.setVisibility(View.GONE);
			}

			// Draft rows show no timestamp; clearing the flag here keeps the next row from
			// inheriting it.
			if (draftFlag) {
				//don't show last updated
				draftFlag = false;
			} else if (item.getLastInteractionDate() != null) {
				viewHolder.lastUpdated.setVisibility(View.VISIBLE);
				// Today shows a time such as 3:05 PM. The previous day shows the "yesterday"
				// string: with today as day 45 and the item on day 44, that case applies. A day in
				// the same week of the same month shows the weekday name, and anything else shows
				// MM-dd-yyyy. Because each check needs the same year, an item from 31 December
				// seen on 1 January gets the full date.
				boolean sameYear = item.getLastInteractionDate().get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
				boolean sameMonth = sameYear && item.getLastInteractionDate().get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
				if (sameYear && item.getLastInteractionDate().get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
					SimpleDateFormat date_format = new SimpleDateFormat("h:mm a");
					viewHolder.lastUpdated.setText(date_format.format(item.getLastInteractionDate().getTime()));
				} else if (sameYear && item.getLastInteractionDate().get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1) {
					viewHolder.lastUpdated.setText(R.string.message_timestamp_yesterday);
				} else if (sameMonth && item.getLastInteractionDate().get(Calendar.WEEK_OF_MONTH) == Calendar.getInstance().get(Calendar.WEEK_OF_MONTH)) {
					SimpleDateFormat date_format = new SimpleDateFormat("EEEE");
					viewHolder.lastUpdated.setText(date_format.format(item.getLastInteractionDate().getTime()));
				} else {
					SimpleDateFormat date_format = new SimpleDateFormat("MM-dd-yyyy");
					if (item.getLastInteractionDate().getTime() != null)
						viewHolder.lastUpdated.setText(date_format.format(item.getLastInteractionDate().getTime()));
				}
			}

			// Do-not-disturb shows only when there is nothing unread; it then replaces both the
			// status and the timestamp.
			if (item.isDoNotDisturbOn() && item.getUnreadMessageCount() == 0) {

				viewHolder.dndIcon.setVisibility(View.VISIBLE);
				viewHolder.status.setVisibility(View.GONE);
				viewHolder.lastUpdated.setVisibility(View.INVISIBLE);

			}
		}

		return v;
	}

	@Override
	public boolean isEnabled(int pos) {
		final SearchResultItem i = items.get(pos);
		// Headers are never enabled. Other rows are enabled unless an org filter is set and their
		// org id differs from it.
		return i.getType() == SearchResultItem.TYPE_HEADER ? false : clickableOrgId == null ? true : clickableOrgId.equals(i.getOrgId());
	}

	public void removeBottomSpacer() {
		if (!items.isEmpty()) {
			// Only a spacer in the last position is removed, but the list is notified whenever
			// items is non-empty.
			SearchResultItem item = (SearchResultItem) this.getItem(items.size() - 1);
			if (item.getType() == SearchResultItem.TYPE_SPACER) {
				items.remove(item);
			}
			this.notifyDataSetChanged();
		}
	}

	public void closeAllShelves() {
		// Clearing the position and notifying makes getView draw every row without a shelf.
		markShelfOpenPositon = null;
		this.notifyDataSetChanged();
	}

	public void openShelfPosition(int position) {
		markShelfOpenPositon = position;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int pos) {
		final SearchResultItem i = items.get(pos);
		// Headers get view type 1 and every other row, spacers included, gets 0. The list only
		// hands getView a recycled view of the same type, and the count of 2 in getViewTypeCount
		// must cover both values.
		return i.getType() == SearchResultItem.TYPE_HEADER ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns null only when items is empty; an out-of-range position on a non-empty list
		// throws from List.get.
		if (!items.isEmpty()) {
			return items.get(pos);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
}
