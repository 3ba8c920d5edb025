/*
 * Backs a toolbar Spinner that lists organizations, which callers fill with addItem after clear.
 * The closed toolbar view shows the Spinner's selected title in the chosen color and font. Each
 * dropdown row is filled by bindItem with its title, its unread badge and a color that marks
 * archived or pending entries, using the colors loaded by setColors. Each view is reused only when
 * its tag matches the layout it needs, so the two layouts are never mixed.
 */
package com.solmero.inbox.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.solmero.R;
import com.solmero.utils.AutomatedTestTagger;
import com.solmero.utils.ui.views.SolmeRoFontProvider;
import com.solmero.utils.ui.views.UnreadBadgeView;

import java.util.ArrayList;
import java.util.List;

public class InboxSpinnerAdapter extends BaseAdapter {
	
	/**
	 * Rows in display order; the position passed to every adapter method indexes this list.
	 */
	private final List<InboxSpinnerItem> items = new ArrayList<InboxSpinnerItem>();
	/**
	 * Loaded by setColors and used for ordinary dropdown rows.
	 */
	private ColorStateList dropdownForeground;
	/**
	 * Loaded by setColors and used for rows that are archived or pending.
	 */
	private int pendingTextColor;
	/**
	 * Zero means unset, and getView then leaves the layout's own text color.
	 */
	private int chosenItemTextColor;

	/**
	 * Font style passed to SolmeRoFontProvider for the closed view; setChosenItemTextFont
	 * replaces it and redraws.
	 */
	private int chosenItemTextFont = SolmeRoFontProvider.ROBOTO_MEDIUM;

	/**
	 * Appends in call order and keeps duplicates. Observers are not notified here, so the caller
	 * must refresh the Spinner after filling it.
	 */
	public void addItem(String title, String orgId, boolean isOrgArchived, boolean isUserPending, int numUnread) {
		items.add(new InboxSpinnerItem(title, orgId, isOrgArchived, isUserPending, numUnread));
	}

	/**
	 * Like addItem, this does not notify observers.
	 */
	public void clear() {
		items.clear();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public InboxSpinnerItem getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Positions double as IDs, so an ID names a different row after the list is cleared and
		// refilled.
		return i;
	}

	public String getItemOrgId(int position) {
		return getItem(position).mOrgId;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup viewGroup) {

		// A recycled view is reused only if it carries the DROPDOWN tag; views tagged NON_DROPDOWN
		// by getView come from the toolbar layout.
		if ((view == null) || !view.getTag().toString().equals("DROPDOWN")) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_toolbar_spinner_item_dropdown, viewGroup, false);
			view.setTag("DROPDOWN");
		}

		TextView text = (TextView) view.findViewById(R.id.spinner_org_text);
		text.setVisibility(View.VISIBLE);

		bindItem(position, text, (UnreadBadgeView) view.findViewById(R.id.spinner_org_unread_badge));

		AutomatedTestTagger.setContentDescriptionIfEnabled(view, getTitle(position));
		return view;
	}

	@Override
	public boolean isEnabled(int i) {
		return true;
	}

	public void setChosenItemTextColor(@ColorInt int color) {
		chosenItemTextColor = color;
		// Redraws so the closed toolbar view picks up the new color.
		notifyDataSetChanged();
	}

	/**
	 * Sets the font style used for the chosen item shown in the toolbar.
	 */
	public void setChosenItemTextFont( int fontStyle) {
		chosenItemTextFont = fontStyle;
		notifyDataSetChanged();
	}

	/**
	 * bindItem applies both colors loaded here, so this must run before any dropdown row is bound.
	 */
	public void setColors(Context c) {
		dropdownForeground = ContextCompat.getColorStateList(c, R.color.list_dropdown_foreground_color);
		pendingTextColor = ContextCompat.getColor(c, R.color.inbox_orgs_spinner_is_pending);
	}

	public String getTitle(int pos) {
		// Out-of-range positions, such as -1 when the Spinner has no selection, give an empty
		// title instead of throwing.
		if (pos < 0 || pos >= items.size())
			return "";

		return items.get(pos).mTitle;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// get position of item that was selected
		if (viewGroup instanceof Spinner) {
			// Replaces the passed position so the closed view always shows the current selection,
			// whatever row the caller asked for.
			position = ((Spinner) viewGroup).getSelectedItemPosition();
		}
		// Same check as in getDropDownView, with its own tag, so a recycled dropdown row is never
		// reused here.
		if ((view == null) || !view.getTag().toString().equals("NON_DROPDOWN")) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_toolbar_spinner_item_actionbar, viewGroup, false);
			view.setTag("NON_DROPDOWN");
		}
		TextView text = (TextView) view.findViewById(R.id.spinner_org_text);
		text.setText(getTitle(position));
		if (chosenItemTextColor != 0) {
			text.setTextColor(chosenItemTextColor);
		}
		// The font is set on every bind, so a change made through setChosenItemTextFont also
		// reaches recycled views.
		SolmeRoFontProvider.INSTANCE.setTypeFace(text, chosenItemTextFont);
		AutomatedTestTagger.setContentDescriptionIfEnabled(view, getTitle(position));
		return view;
	}

	private void bindItem(int position, TextView text, UnreadBadgeView unreadBadge) {
		// A position past the end leaves the views untouched, so they keep whatever a recycled
		// view last showed.
		if (items.size() <= position) return;

		InboxSpinnerItem thisItem = items.get(position);

		text.setText(thisItem.mTitle);
		UnreadBadgeView.Companion.setWithVisibility(unreadBadge, thisItem.numUnread);

		text.setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);

		// Archived organizations and pending memberships share pendingTextColor. All other rows
		// use the state list, whose color can change with the row's pressed or selected state.
		if (thisItem.isArchived || thisItem.isPending) {
			text.setTextColor(pendingTextColor);
		} else {
			text.setTextColor(dropdownForeground);
		}
	}
	/**
	 * Immutable row data. Only the title and org id are public; the flags and unread count are
	 * read by bindItem alone.
	 */
	static public class InboxSpinnerItem {
		InboxSpinnerItem(String title, String orgId, boolean isOrgArchived, boolean isUserPending, int numUnread) {
			mTitle = title;
			isArchived = isOrgArchived;
			isPending = isUserPending;
			mOrgId = orgId;
			this.numUnread = numUnread;
		}

		public final String mTitle;
		final boolean isArchived;
		final boolean isPending;
		final int numUnread;
		public final String mOrgId;
	}

}
