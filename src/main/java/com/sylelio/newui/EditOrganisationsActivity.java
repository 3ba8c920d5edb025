/*
 * Lists the account's organizations, leaving out the consumer organization, in sorted order, and
 * shows a banner on pending ones. Clicking a row or tapping its edit button opens the settings
 * screen for that organization. Both paths pass the organization id as the ORGANIZATION_ID extra.
 * The list is rebuilt on the UI thread on resume, when the service is ready and when account
 * settings arrive.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditOrganisationsActivity extends TigerActivity implements AdapterView.OnItemSelectedListener
{
	private Context context = null;
	OrganisationListAdapter orgAdapter = null;
	private ListView organisationsListView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_organizations);
		organisationsListView = (ListView) findViewById(R.id.edit_organisations_list);
		organisationsListView.setOnItemSelectedListener(this);
		// Clicks are routed to onItemSelected, so a tap opens the organization just as a selection
		// does.
		organisationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onItemSelected(parent, view, position, id);
			}
		});
		context = getApplicationContext();
	}

	@Override
	public void onAccountSettingsReceivedSuccess() {
		super.onAccountSettingsReceivedSuccess();
		updateLocalOrganizations();
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();
		updateLocalOrganizations();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBar ab = getSupportActionBar();

		ab.setTitle(R.string.edit_organisations_header);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		// Rebuilding on every resume shows changes made in the settings screen opened from here.
		updateLocalOrganizations();
	}

	@Override
	public void onBackPressed() { // call super!
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			onBackPressed();
			break;
		}

		return false;
	}

	private void updateLocalOrganizations() {
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Passes the activity itself here, rather than the stored application context.
				List<Organization> orgs = UserSettingsManager.getAccountOrganizations(EditOrganisationsActivity.this);
				List<Organization> filteredOrgs = new ArrayList<Organization>();
				for (Organization org : orgs) {
					// remove consumer org from list
					if (org.getId()!=null && !org.getId().equals(Constants.TT_CONSUMER_ORG_ID) ) {
							// Only an organization with a non-null id other than the consumer id
							// reaches this point, so organizations without an id are left out as
							// well.
							filteredOrgs.add(org);
					}
				}

				// A new adapter is made on each rebuild, and it sorts filteredOrgs in place.
				orgAdapter = new OrganisationListAdapter(context, R.layout.organisation_list_row,
						filteredOrgs);
				organisationsListView.setAdapter(orgAdapter);
				organisationsListView.setOnItemSelectedListener(EditOrganisationsActivity.this);
			}});
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if(orgAdapter != null) {		
			// getItem reads the adapter's list, which was sorted in its constructor, so the
			// position matches the order on screen.
			final Organization selectedOrganisation = orgAdapter.getItem(position);
			if (selectedOrganisation.getId() != null)
			{
				Intent i = new Intent(EditOrganisationsActivity.this,OrganizationSettingsActivity.class);
				// The edit button below passes the id under this same key.
				i.putExtra("ORGANIZATION_ID", selectedOrganisation.getId());
				startActivity(i);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Binds each organization's name and pending banner to a row and wires the row's edit button
	 * to open that organization's settings.
	 */
	private class OrganisationListAdapter extends ArrayAdapter<Organization> {

		private List<Organization> items;
		private Context thisContext;
		private LayoutInflater layoutInflator;

		public OrganisationListAdapter(Context context, int textViewResourceId, List<Organization> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			// Sorting in place reorders the same list that super holds, so getItem and items.get
			// return the same organization for any given position.
			Collections.sort(items);
			this.thisContext = context;
			layoutInflator = (LayoutInflater) thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = layoutInflator.inflate(R.layout.organisation_list_row, parent, false);
			}

			final Organization organisation = items.get(position);
			if( organisation != null)
			{
				Button editOrgButton = (Button) v.findViewById(R.id.organisation_edit_button);
				TextView organisationName = (TextView) v.findViewById(R.id.organisation_settings_display_name_text);
				ImageView pendingBanner = (ImageView) v.findViewById(R.id.organisation_settings_banner);
				// The banner is hidden first because rows are recycled. Only pending organizations
				// show it again below.
				pendingBanner.setVisibility(View.GONE);

				organisationName.setText(organisation.getName());
				if(organisation.isPending()) {
					pendingBanner.setVisibility(View.VISIBLE);
				}

				// A new listener is set on each bind, replacing the one left over from the row's
				// previous organization.
				editOrgButton.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if (organisation.getId() != null)
						{
							Intent i = new Intent(EditOrganisationsActivity.this,OrganizationSettingsActivity.class);
							i.putExtra("ORGANIZATION_ID",organisation.getId());
							startActivity(i);
						}
					}
				});
			}

			return v;
		}
	}
}
