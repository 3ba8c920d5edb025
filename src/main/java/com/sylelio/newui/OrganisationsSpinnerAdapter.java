package com.sylelio.newui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelio.dtos.Conversation;
import com.sylelio.newservice.SolmeRoServiceUIAPI;

import java.util.List;

/**
 * The organizations of the inbox's action bar list: one row per organization, with its unread
 * message count as a badge, and the entry for adding a company last.
 */
public class OrganisationsSpinnerAdapter extends ArrayAdapter<InboxSpinnerItem> {

	private static final String ADD_COMPANY = "Add a Company";

	private final SolmeRoServiceUIAPI solmeRoService;

	public OrganisationsSpinnerAdapter(Context context, int resource, List<InboxSpinnerItem> items,
			SolmeRoServiceUIAPI solmeRoService) {
		super(context, resource, items);
		this.solmeRoService = solmeRoService;
		updateUnreadMessageCount();
	}

	public void setItems(List<InboxSpinnerItem> items) {
		setNotifyOnChange(false);
		clear();
		addAll(items);
		updateUnreadMessageCount();
	}

	/**
	 * Counts the unread messages of each organization's conversations, then redraws.
	 */
	public void updateUnreadMessageCount() {
		List<Conversation> unread = (solmeRoService != null && solmeRoService.getRosterManager() != null)
				? solmeRoService.getRosterManager().getUnreadConversations() : null;
		for (int i = 0; i < getCount(); i++) {
			InboxSpinnerItem item = getItem(i);
			if (item.getOrganization() == null) continue;
			int count = 0;
			if (unread != null) {
				for (Conversation c : unread) {
					if (item.getOrganization().getId() != null && item.getOrganization().getId().equals(c.getOrgId())) {
						count += c.getUnreadCount();
					}
				}
			}
			item.setUnreadCount(count);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRow(position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getRow(position);
	}

	private View getRow(int position) {
		InboxSpinnerItem item = getItem(position);
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		TextView name = new TextView(getContext());
		name.setText(item.joinOrgSpinnerItem || item.getOrganization() == null
				? ADD_COMPANY : item.getOrganization().getName());
		row.addView(name);
		if (item.getUnreadCount() > 0) {
			row.addView(new UnreadBadgeView(getContext(), item.getUnreadCount()));
		}
		return row;
	}
}
