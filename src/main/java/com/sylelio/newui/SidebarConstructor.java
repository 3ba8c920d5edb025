/*
 * Builds the fixed list of rows for the side menu: a profile row for the current user, a header
 * row, then create-group, settings, contact-support, privacy-policy and FAQ rows, and finally an
 * app version row. The rows are plain SidebarObject values that SidebarListAdapter later draws,
 * and each row's type decides how it is shown.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newui.SidebarObject.SidebarType;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.ArrayList;
import java.util.List;

public class SidebarConstructor {

	/**
	 * Source of string resources, user settings and package info for getSideBarListArray, so it
	 * must be non-null before that method runs.
	 */
	protected Context context = null;

	public SidebarConstructor(Context context) {
		this.context = context;
	}

	/**
	 * Returns a new list on each call, with the profile row at index 0 and the header row at index
	 * 1. The version row is always last when present and is left out when the package lookup
	 * fails, so the list holds seven or eight rows.
	 */
	protected ArrayList<SidebarObject> getSideBarListArray(
			List<Organization> orgList) {
		ArrayList<SidebarObject> sidebarRowList = new ArrayList<SidebarObject>();

		SidebarObject rowObject = new SidebarObject();

		rowObject.setHeader(false);
		String titleText = UserSettingsManager.getDisplayName(context);
		// An empty display name falls back to the first and last name joined by one space, so an
		// unset display name with first name A and last name B gives the title A B.
		if (TTUtil.isEmpty(titleText))
			titleText = UserSettingsManager.getFirstName(context) + " "
					+ UserSettingsManager.getLastName(context);
		rowObject.setTitleText(titleText);
		rowObject.setAvatarURL(UserSettingsManager.getAvatarUrl(context));
		rowObject.setType(SidebarType.PROFILE);

		SidebarObject headerObject;

		sidebarRowList.add(rowObject);

		// The header row has no icon and no title; the adapter draws such rows short and reports
		// them as disabled, so it acts as a divider below the profile row.
		headerObject = new SidebarObject();
		headerObject.setHeader(true);
		headerObject.setRowIcon(null);
		headerObject.setTitleText(null);
		sidebarRowList.add(headerObject);

		rowObject = new SidebarObject();
		rowObject.setHeader(false);
		rowObject.setTitleText(context.getString(R.string.sidebar_create_group));
		rowObject.setType(SidebarType.CREATE_GROUP);
		rowObject.setRowIcon(R.drawable.icon_menu_creategroup);
		sidebarRowList.add(rowObject);

		rowObject = new SidebarObject();
		rowObject.setHeader(false);
		rowObject.setRowIcon(R.drawable.icon_menu_settings);
		rowObject.setType(SidebarType.SETTINGS);
		rowObject.setTitleText(context.getString(R.string.sidebar_settings));
		sidebarRowList.add(rowObject);

		rowObject = new SidebarObject();
		rowObject.setHeader(false);
		rowObject.setRowIcon(R.drawable.contact_support);
		rowObject.setTitleText(context.getString(R.string.sidebar_contact_support));
		rowObject.setType(SidebarType.CONTACT_SUPPORT);

		sidebarRowList.add(rowObject);		
		
		rowObject = new SidebarObject();
		rowObject.setHeader(false);
		rowObject.setRowIcon(R.drawable.keyicon);
		
		rowObject.setTitleText(context.getString(R.string.sidebar_privacy_policy));
		rowObject.setType(SidebarType.PRIVACY_POLICY);

		sidebarRowList.add(rowObject);		

		
		rowObject = new SidebarObject();
		rowObject.setHeader(false);
		rowObject.setRowIcon(R.drawable.faqicon);
		rowObject.setTitleText(context.getString(R.string.sidebar_faq));
		rowObject.setType(SidebarType.FAQ);

		sidebarRowList.add(rowObject);		

		// The version row is added only after the version name has been read, so a failed lookup
		// drops the row instead of adding one without a title.
		try {
			rowObject = new SidebarObject();
			rowObject.setType(SidebarType.VERSION);
			String versionStr = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;

			rowObject.setHeader(false);
			// The version name fills the format argument of the sidebar_version string.
			rowObject.setTitleText(context.getString(R.string.sidebar_version, versionStr));
			sidebarRowList.add(rowObject);
		} catch (PackageManager.NameNotFoundException nameNotFoundE) {
			TTLog.v("Cannot get version name for package "
					+ nameNotFoundE.getMessage());
		} catch (NullPointerException nameNotFoundE) {
			TTLog.v("Cannot get version name for package "
					+ nameNotFoundE.getMessage());
		}
		return sidebarRowList;
	}
}
