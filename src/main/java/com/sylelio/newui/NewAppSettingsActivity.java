/*
 * Settings screen with entries that open the PIN-lock and change-password screens, plus a
 * contact-matching toggle. The toggle's saved state is loaded from the service's
 * UserSettingsManager in onServiceReady and shown with a green background when on and a red one
 * when off. Each click on the toggle writes the new state back when the manager is available and
 * records an AddressBookEvent opt-in or opt-out event through MixpanelManager.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylelio.R;
import com.sylelio.library.ChangePasswordActivity;
import com.sylelio.library.TigerActivity;
import com.sylelio.mixpanel.AddressBookEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.DeviceContactManager;
import com.sylelio.refactor.UserSettingsManager;

public class NewAppSettingsActivity extends TigerActivity implements
CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener, View.OnClickListener {
	private static final long MESSAGE_DELIVERY_TIMEOUT_MILLIS = 10000;
	/**
	 * Stays null until onServiceReady obtains it. A toggle click before then recolours the button
	 * and records the event but saves nothing.
	 */
	private UserSettingsManager userSettingsManager = null;
	private Context context = null;
	private ToggleButton contactMatchToggle = null;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_app_settings);

		context = getApplicationContext();

		RelativeLayout pinlock = (RelativeLayout)findViewById(R.id.settings_pinlock_view);
		RelativeLayout changePassword = (RelativeLayout)findViewById(R.id.settings_changepassword_view);
		contactMatchToggle = (ToggleButton)findViewById(R.id.contact_settings_toggle);
		
		pinlock.setOnClickListener(this);
		changePassword.setOnClickListener(this);
		contactMatchToggle.setOnClickListener(this);
		
		// Green is shown by default until the saved value is loaded.
		contactMatchToggle.setBackgroundResource(R.drawable.green_button); 
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onServiceReady() {
		// Posted to the UI thread because it touches widgets; nothing happens if the service is
		// not bound.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (solmeRoService != null) {
					
					userSettingsManager = solmeRoService.getUserSettingsManager();
					boolean contactMatchingEnabled = userSettingsManager.getContactMatchEnabled();
					contactMatchToggle.setChecked(contactMatchingEnabled);
					
					if (contactMatchingEnabled == false) {
						contactMatchToggle.setBackgroundResource(R.drawable.red_button);
					} else {
						contactMatchToggle.setBackgroundResource(R.drawable.green_button);
					}
				}
			}
		});

		super.onServiceReady();
	}

	@Override
	protected void onResume() {
		super.onResume();

		final ActionBar ab = getSupportActionBar();

		ab.setTitle(R.string.settings_app_settings);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();

		// The action-bar Up arrow behaves like Back; the method returns false in every case.
		if (id == android.R.id.home) {
			this.onBackPressed();
		}

		return false;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		// Consumes every editor action.
		return true;
	}
	
	@Override
	public void onClick(final View v) {
		Intent i = null;

        if (v.getId() == R.id.settings_pinlock_view) {
        	i = new Intent(this, NewPINSettingsActivity.class);
        	startActivity(i);
        } else if (v.getId() == R.id.settings_changepassword_view) {
        	
        	i = new Intent(this, ChangePasswordActivity.class);
        	startActivity(i);
        } else if (v.getId() == R.id.contact_settings_toggle) {
        	
			// A ToggleButton flips its checked state before its click listener runs, so isChecked
			// already holds the new value here.
			if (userSettingsManager != null) {
				userSettingsManager.setContactMatchEnabled(contactMatchToggle.isChecked());
			}
			
			if (contactMatchToggle.isChecked() == false) {
				contactMatchToggle.setBackgroundResource(R.drawable.red_button);
				
				// An opt-out always records zero contacts sent.
				AddressBookEvent event = new AddressBookEvent();
	            event.setOptIn(false);
	            event.setContactMatchingOptInBy("Opted Out");
	            event.setContactsSent(0);
	            MixpanelManager.recordEvent(this, event);
				
			} else {
				contactMatchToggle.setBackgroundResource(R.drawable.green_button);
			
				// An opt-in records how many address-book entries are queued for upload.
				int addrBookSz = DeviceContactManager.getInstance(this).getAddressBookUploadEntriesSize();
				
				AddressBookEvent event = new AddressBookEvent();
	            event.setOptIn(true);
	            event.setContactMatchingOptInBy("Settings Menu - Android");
	            event.setContactsSent(addrBookSz);
	            MixpanelManager.recordEvent(this, event);
			}
        }	
    }
}
