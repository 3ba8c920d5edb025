/*
 * Spinner entry for the inbox: either an organization with its unread count, or, through the
 * boolean constructor, a flag-only entry whose organization stays null.
 */
package com.sylelio.newui;

import com.sylelio.xmppsystem.interfaceclasses.Organization;

public class InboxSpinnerItem {
	public boolean joinOrgSpinnerItem = false;
	private Organization organization = null;
	private int unreadCount = 0;

	public InboxSpinnerItem(Organization organization) {
		this.organization = organization;
	}

	public InboxSpinnerItem(boolean joinOrgSpinnerItem) {
		this.joinOrgSpinnerItem = joinOrgSpinnerItem;
	}

	public Organization getOrganization() {
		return organization;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
};
