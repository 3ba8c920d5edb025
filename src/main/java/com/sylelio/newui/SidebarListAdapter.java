/*
 * Draws the side menu rows in a ListView, reusing row views through a ViewHolder kept in each
 * view's tag. Each getView call first resets every child view to a default hidden state and then
 * turns parts on by row type, so a recycled view never keeps the previous row's look. Header rows
 * form their own view type and are reported as disabled, so they cannot be tapped. The row list
 * given to the constructor is read directly by getView, getCount and the lookup by organisation
 * name.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.newui.SidebarObject.SidebarType;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.ArrayList;
import java.util.Iterator;

public class SidebarListAdapter extends ArrayAdapter<SidebarObject> {

	private LayoutInflater layoutInflater = null;
	private Context thisContext = null;
	private Resources resources = null;

	private Typeface robotoRegular = null;

	/**
	 * The same list handed to the superclass; getCount and getView index into it directly.
	 */
	private ArrayList<SidebarObject> sidebarRows = null;

	public SidebarListAdapter(Context context, int textViewResourceId,
			ArrayList<SidebarObject> sidebarRows) {
		super(context, textViewResourceId, sidebarRows);

		this.sidebarRows = sidebarRows;

		thisContext = context;
		layoutInflater = (LayoutInflater) thisContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		resources = thisContext.getResources();
		// The font is loaded once from the app assets and reused for the text of every row.
		robotoRegular = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Regular.ttf");

	}

	/**
	 * Replaces all rows and then refreshes the list once. A null or empty list is ignored and the
	 * current rows stay, rather than the menu being cleared.
	 */
	public void updateSidebar(ArrayList<SidebarObject> sidebarObjects) {
		if (sidebarObjects != null && sidebarObjects.size() > 0) {
			clear();
			Iterator<SidebarObject> i = sidebarObjects.iterator();
			while (i.hasNext()) {
				SidebarObject sidebarRow = i.next();
				add(sidebarRow);
			}

			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the first ORGANISATION row whose title equals the given name, or null when there is
	 * no such row or the list is empty; rows of other types are skipped even when their titles
	 * match.
	 */
	public SidebarObject getSidebarOrgObject(String l_orgName) {
		if (sidebarRows != null && sidebarRows.size() > 0) {
			Iterator<SidebarObject> i = sidebarRows.iterator();
			SidebarObject sidebarRow;
			while (i.hasNext()) {
				sidebarRow = i.next();
				if (sidebarRow.type == SidebarType.ORGANISATION
						&& sidebarRow.getTitleText().equals(l_orgName)) {
					return sidebarRow;
				}
			}
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			// if we have not yet created the view - create it and cache its
			// child views in a ViewHolder
			v = layoutInflater.inflate(R.layout.sidebar_row, parent, false);
			final ViewHolder holder = new ViewHolder();
			holder.headerText = (TextView) v
					.findViewById(R.id.sidebar_header_text);
			holder.displayNameText = (TextView) v
					.findViewById(R.id.sidebar_displayname_text);
			holder.rowText = (TextView) v.findViewById(R.id.sidebar_row_text);
			holder.rowSubtext = (TextView) v
					.findViewById(R.id.sidebar_row_subtext);
			holder.rowImage = (ImageView) v.findViewById(R.id.sidebar_row_image);
			holder.rowBanner = (ImageView) v.findViewById(R.id.sidebar_row_banner);
			
			holder.layout = (RelativeLayout) v.findViewById(R.id.sidebar_row);
			holder.avatarImage = (ImageView) v.findViewById(R.id.sidebar_avatar_image);
			v.setTag(holder);
		}

		// Change the data to the current working row
		SidebarObject currentWorkingRow = sidebarRows.get(position);

		if (currentWorkingRow != null) {
			// Get back our reference to the viewHolder, we'll use the references in it
			// in place of findViewById() to assist with the view caching
			ViewHolder viewHolder = (ViewHolder) v.getTag();

			// Row heights are given in dp and converted to pixels for the screen density: 60 for a
			// profile row with an avatar URL, 50 for ordinary rows and 15 for headers. At a
			// density of 2.0, 50 dp becomes 100 pixels.
			float imageHeightPixels = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60,
					resources.getDisplayMetrics());

			float textHeightPixels = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 50,
					resources.getDisplayMetrics());

			float headerHeightPixels = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 15,
					resources.getDisplayMetrics());
			
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
			
			// Set the default layout parameters for each row
			layoutParams.height = Math.round(textHeightPixels);
			
			// Hide the views by default, they will be turned on based upon
			// the current row in the if statements below
			viewHolder.displayNameText.setVisibility(View.INVISIBLE);
			viewHolder.rowImage.setVisibility(View.GONE);
			viewHolder.avatarImage.setVisibility(View.GONE);
			viewHolder.rowText.setVisibility(View.INVISIBLE);
			viewHolder.headerText.setVisibility(View.INVISIBLE);
			viewHolder.rowBanner.setVisibility(View.GONE);
			
			// Text colour and background are reset on every call because a recycled view may still
			// carry the grey colour set for the version row.
			viewHolder.rowText.setTextColor(Color.parseColor("#FFFFFF"));
			viewHolder.layout.setBackgroundColor(thisContext.getResources().getColor(
							android.R.color.transparent));

			viewHolder.displayNameText.setTypeface(robotoRegular,
					Typeface.NORMAL);

			viewHolder.rowText
					.setTypeface(robotoRegular, Typeface.NORMAL);

			viewHolder.headerText.setTypeface(robotoRegular,
					Typeface.NORMAL);
			
			// Only the version row is drawn in grey text.
			if (currentWorkingRow.getType() == SidebarType.VERSION) {
				viewHolder.rowText.setTextColor(Color.parseColor("#aaaaaa"));
			}

			if (currentWorkingRow.getSubTitleText() != null) {
				viewHolder.rowSubtext
						.setText((currentWorkingRow.getSubTitleText()));
			}

			if (currentWorkingRow.getRowIcon() != null) {
				viewHolder.rowImage.setVisibility(View.VISIBLE);
				viewHolder.rowImage.setImageResource(currentWorkingRow
						.getRowIcon());
			}

			// With neither an icon nor an avatar, the image is made INVISIBLE rather than GONE, so
			// it keeps its space in the layout.
			if (currentWorkingRow.getRowIcon() == null
					&& currentWorkingRow.getAvatarURL() == null) {
				viewHolder.rowImage.setVisibility(View.INVISIBLE);
			}

			// The profile row shows its title in displayNameText beside the avatar, while all
			// other rows use rowText. Only a profile row with an avatar URL gets the taller 60 dp
			// height.
			if (currentWorkingRow.type == SidebarType.PROFILE) {
				viewHolder.avatarImage.setVisibility(View.VISIBLE);

				if (currentWorkingRow.getAvatarURL() != null) {
					ImageLoaderFactory.loadAvatarIntoView(
							currentWorkingRow.getAvatarURL(),
							viewHolder.avatarImage);

					layoutParams.height = Math.round(imageHeightPixels);
				} else {
					// Without an avatar URL a bundled placeholder is shown and the row keeps the
					// 50 dp default height.
					viewHolder.avatarImage
							.setImageResource(R.drawable.no_avatar);
				}

				viewHolder.rowImage.setVisibility(View.GONE);
				viewHolder.rowText.setVisibility(View.INVISIBLE);

				viewHolder.displayNameText.setVisibility(View.VISIBLE);
				viewHolder.displayNameText
						.setText(currentWorkingRow.getTitleText());

			} else {
				viewHolder.rowText.setVisibility(View.VISIBLE);
				viewHolder.displayNameText.setVisibility(View.INVISIBLE);
				viewHolder.rowText.setText(currentWorkingRow.getTitleText());
			}

			// Header handling comes after the type checks, so it overrides their height and hides
			// the icon. For the header built by SidebarConstructor this gives a 15 dp row with no
			// text.
			if (currentWorkingRow.isHeader()) {
				viewHolder.headerText.setVisibility(View.GONE);
				viewHolder.rowImage.setVisibility(View.GONE);
				layoutParams.height = Math.round(headerHeightPixels);	
			}
			
			// Any row with data must carry an Organization, since the value is cast without a
			// check. Pending organisations show the banner, which was hidden above for every row.
			if (currentWorkingRow.getData() != null) {
				Organization organisation = (Organization) currentWorkingRow
						.getData();
				
				if (organisation.isPending()) {
					viewHolder.rowBanner.setVisibility(View.VISIBLE);				
				}
			}
			
			// The height is applied last, after every check that may change it.
			viewHolder.layout.setLayoutParams(layoutParams);
		}
		return v;
	}

	@Override
	public int getCount() {
		return sidebarRows.size();
	}

	/**
	 * Header rows are view type 1 and so are not clickable; every other row, including a null
	 * entry, is type 0 and enabled.
	 */
	@Override
	public boolean isEnabled(int position) {
		return (getItemViewType(position) == 0);
	}

	@Override
	public int getItemViewType(int position) {
		SidebarObject row = sidebarRows.get(position);
		return (row != null && row.isHeader()) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Child views of one inflated sidebar_row, kept in the row's tag so getView can reach them
	 * without repeated lookups.
	 */
	static class ViewHolder {
		public TextView headerText;
		public TextView displayNameText;

		public TextView rowText;
		public TextView rowSubtext;

		public ImageView rowImage;
		public ImageView rowBanner;
		public ImageView avatarImage;
		public RelativeLayout layout;
	}

}
