/*
 * Holds the data for one side menu row: its kind, title, subtitle, icon or avatar, header flag and
 * an optional payload. SidebarListAdapter reads these values when drawing the row.
 */
package com.sylelio.newui;

public class SidebarObject {

	/**
	 * Kind of row. The adapter uses PROFILE for the avatar layout, VERSION for grey text and
	 * ORGANISATION for lookups by name.
	 */
	public enum SidebarType {
		SEPERATOR, PROFILE, SETTINGS, LOGOUT, ORGANISATION, ADD_ORGANISATION, CREATE_GROUP, CONTACT_SUPPORT, PRIVACY_POLICY, FAQ,
		VERSION, PERSONAL
	};

	private boolean isHeader = false;
	/**
	 * A drawable resource id, or null for no icon; it is an Integer so the adapter can test for
	 * absence.
	 */
	private Integer rowIcon = null;
	private String avatarURL = null;
	private String titleText = null;
	private String subTitleText = null;
	private Integer orgColour = null;
	private int unreadMessagesInOrg = 0;

	/**
	 * Package-private, so the adapter reads it directly as well as through getType.
	 */
	SidebarType type = null;
	/**
	 * Payload for the row. The adapter casts any non-null value to Organization, so only that type
	 * should be stored here.
	 */
	private Object data = null;

	public int getUnreadMessagesInOrg() {
		return unreadMessagesInOrg;
	}

	public void setUnreadMessagesInOrg(int unreadMessagesInOrg) {
		this.unreadMessagesInOrg = unreadMessagesInOrg;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	public Integer getRowIcon() {
		return rowIcon;
	}

	public void setRowIcon(Integer rowIcon) {
		this.rowIcon = rowIcon;
	}

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public String getSubTitleText() {
		return subTitleText;
	}

	public void setSubTitleText(String subTitleText) {
		this.subTitleText = subTitleText;
	}

	public SidebarType getType() {
		return type;
	}

	public void setType(SidebarType type) {
		this.type = type;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object type) {
		this.data = type;
	}

	public void setOrgColour(Integer orgColour) {
		this.orgColour = orgColour;
	}

	public Integer getOrgColour() {
		return orgColour;
	}

}
