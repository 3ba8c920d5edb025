/*
 * Shows and edits three notification preferences held by the bound service: vibrate, notifications
 * on or off, and the notification ringtone. Values load in onServiceReady, which also keeps a
 * snapshot of them. The checkboxes and the system ringtone picker write changes straight to the
 * service. On pause the snapshot is compared with the service's current values to decide whether
 * to show "Settings Saved". Leaving with back sends the settings manager's full hash as a
 * settings-update stanza and stores the server's reply.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Settings_Update;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.Hashtable;

public class NewNotificationSettingsActivity extends TigerActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private static final long MESSAGE_DELIVERY_TIMEOUT_MILLIS = 10000;
	
	/**
	 * Request code for the ringtone picker; onActivityResult only handles results that carry it.
	 */
	public static final int SET_RINGTONE = 6;

	/**
	 * Null until onServiceReady runs, and sendSavedSettings sends nothing while it is null.
	 */
	private UserSettingsManager userSettingsManager = null;

	private Context context = null;

	private Uri pickedRingtoneUri = null;
	private boolean userWantsVibrate = true;
	private boolean userWantsNotification = true;
	/**
	 * Follows the notifications checkbox; the ringtone row opens the picker only while this is
	 * true.
	 */
	private boolean settingsChangeEnabled = true;
	
	/**
	 * Snapshot of the service values at load time, used only by onPause to detect changes.
	 */
	private Uri origPickedRingtoneUri = null;
	private boolean origUserWantsVibrate = true;
	private boolean origUserWantsNotification = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_new_notification_settings);
		
		context = getApplicationContext();
		
		RelativeLayout selectRingtoneView = (RelativeLayout) findViewById(R.id.notification_settings_ringtone_view);
		selectRingtoneView.setOnClickListener(this);
	}
	
	@Override
    protected void onPause() 
    {
            super.onPause(); 
            boolean displayToast = false;
            
            try
            {
                if(solmeRoService != null) {
                	// Any difference from the snapshot triggers the toast. For example, vibrate
                	// loaded as true and then unchecked reads false here. Ringtones are compared
                	// only when both URIs are non-null.
                	if(origPickedRingtoneUri != null && solmeRoService.getUserWantsRingtoneUri() != null && !origPickedRingtoneUri.equals(solmeRoService.getUserWantsRingtoneUri()))
                		displayToast = true;
                	if(origUserWantsVibrate != solmeRoService.getUserWantsVibrate())
                		displayToast = true;
                	if(origUserWantsNotification != solmeRoService.getUserWantsNotifications())
                		displayToast = true;
                }
                
                if(displayToast)
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(NewNotificationSettingsActivity.this.getBaseContext(), "Settings Saved", Toast.LENGTH_SHORT).show();
						}
					});
            } catch(Exception ex) {
            	// Exceptions are logged rather than rethrown, so the pause always completes.
            	TTLog.v(ex);
            }
    }

	@Override
	public void onServiceReady()
	{
		super.onServiceReady();
		
		// Posted to the UI thread because it looks up and updates views.
		runOnUiThread(new Runnable() {
			  public void run() {
					if(solmeRoService != null)
					{
						userSettingsManager = solmeRoService.getUserSettingsManager();
						pickedRingtoneUri = solmeRoService.getUserWantsRingtoneUri();
						userWantsVibrate = solmeRoService.getUserWantsVibrate();
						userWantsNotification = solmeRoService.getUserWantsNotifications();
						
						origPickedRingtoneUri = solmeRoService.getUserWantsRingtoneUri();
						origUserWantsVibrate = solmeRoService.getUserWantsVibrate();
						origUserWantsNotification = solmeRoService.getUserWantsNotifications();
						
						TextView notificationRingtoneSubtitle = (TextView) findViewById(R.id.notification_settings_ringtone_subtitle);
						
						CheckBox vibrateEnabled = (CheckBox)findViewById(R.id.notification_settings_vibrate_checkbox);
						CheckBox notificationsEnabled = (CheckBox)findViewById(R.id.notification_settings_enable_checkbox);
						
						// The checkboxes are set before their listeners are attached, so loading
						// does not call onCheckedChanged or write back to the service.
						vibrateEnabled.setChecked(userWantsVibrate);
						vibrateEnabled.setOnCheckedChangeListener(NewNotificationSettingsActivity.this);
						notificationsEnabled.setChecked(userWantsNotification);
						notificationsEnabled.setOnCheckedChangeListener(NewNotificationSettingsActivity.this);
						
						if(pickedRingtoneUri != null)  {
							
							// The silence URI is shown as "Silence"; other URIs show the
							// ringtone's title, and the subtitle is left unchanged when
							// RingtoneManager returns no ringtone.
							if(pickedRingtoneUri.toString().equals("content://silence")) {
								
								notificationRingtoneSubtitle.setText(getText(R.string.notification_settings_selected_ringtone) + "Silence");
						
							} else {

								Ringtone ringtone = RingtoneManager.getRingtone(context, pickedRingtoneUri);
								if(ringtone != null)
								{
									ringtone.getTitle(getApplicationContext());
									notificationRingtoneSubtitle.setText(getText(R.string.notification_settings_selected_ringtone) + ringtone.getTitle(context).toString());
								}
							}
						}
					}
				}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled picker or another request code leaves every value unchanged.
		if (requestCode == SET_RINGTONE && resultCode == RESULT_OK) {
			pickedRingtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

			TextView notificationRingtoneSubtitle = (TextView) findViewById(R.id.notification_settings_ringtone_subtitle);
			if(solmeRoService != null)
			{
		        if (pickedRingtoneUri == null) {
		        	TTLog.v("pickedRingtoneUri: SILENCE");
		        	solmeRoService.setUserWantsRingtoneUri(Uri.parse("content://silence"));
		        	
		        	notificationRingtoneSubtitle.setText(getText(R.string.notification_settings_selected_ringtone) + "Silence");
		        } else {
		        	TTLog.v("pickedRingtoneUri:" + pickedRingtoneUri);
		        	
		        	solmeRoService.setUserWantsRingtoneUri(pickedRingtoneUri);
		        	
		        	Ringtone ringtone = RingtoneManager.getRingtone(context, pickedRingtoneUri);
		        	notificationRingtoneSubtitle.setText(getText(R.string.notification_settings_selected_ringtone) + ringtone.getTitle(context).toString());
		        }
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.notification_settings_header);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		// Clears the external-app flag that onClick sets just before launching the picker.
		enteredExternalAppMode(false);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Called after the base back handling, so the settings are sent as the screen closes.
		sendSavedSettings();
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		if(item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		
		return false;
	}
	
	@SuppressWarnings("rawtypes")
	private boolean sendSavedSettings()
	{
		if (userSettingsManager != null)
		{
			// The whole settings hash is sent, not only the fields changed on this screen.
			Hashtable after = userSettingsManager.toHash();
			
			OutgoingIQSet_Settings_Update outStanza = new OutgoingIQSet_Settings_Update();
			outStanza.setValuesToChange(after);
				
			if(solmeRoService != null)
			{
				// Timeout and failure are ignored; on success the reply is cast to an
				// account-settings result and saved as the client settings.
				solmeRoService.deliverStanza(outStanza, new ActionResult_StanzaHandler(1000L)
				{
					@Override
					public void onTimeout(OutgoingStanza outgoing)
					{
					}
					
					@Override
					public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming)
					{
						IncomingIQResult_AccountSettings resultStanza;
						resultStanza = (IncomingIQResult_AccountSettings) incoming;
						userSettingsManager.saveClientSettings(resultStanza);
					}
					
					@Override
					public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
					}
				});
			}
		}
		// Always returns false whether or not a stanza was sent.
		return false;
	}

	@Override
	public void onClick(View v) {
		if(settingsChangeEnabled && v.getId() == R.id.notification_settings_ringtone_view) {
            Uri toneSelector = pickedRingtoneUri;
            
			// With no ringtone or the silence URI, the picker opens with nothing preselected.
			if(pickedRingtoneUri == null || pickedRingtoneUri.equals(Uri.parse("content://silence")))
				toneSelector = null;
			
			Intent e = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
			e.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
			e.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, toneSelector);
			
			startActivityForResult(e, SET_RINGTONE);
				
			enteredExternalAppMode(true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each toggle is written to the service at once; turning notifications off also blocks
		// ringtone selection through settingsChangeEnabled.
		if(buttonView.getId() == R.id.notification_settings_vibrate_checkbox) {
			solmeRoService.setUserWantsVibrate(isChecked);
		} else if(buttonView.getId() == R.id.notification_settings_enable_checkbox) {
			solmeRoService.setUserWantsNotifications(isChecked);
			settingsChangeEnabled = isChecked;
		}
	}
}
