/*
 * Shows the PIN settings screen: a toggle that turns the PIN lock on or off, a row to change the
 * PIN, and a row to choose how long until the PIN is required again. onResume rebuilds this state
 * each time from the stored lock setting and a server value, which can disable the toggle and cap
 * the time choices. Toggling or changing the PIN starts NewPINEntryActivity in the matching mode,
 * and a server settings update re-runs onResume on the UI thread to apply new limits.
 */
package com.sylelio.newui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.refactor.UserSettingsManager;

import java.util.ArrayList;
import java.util.List;

public class NewPINSettingsActivity extends TigerActivity implements
		View.OnClickListener {

	private Context context = null;
	/**
	 * Chosen delay in milliseconds, loaded from the stored value and replaced when the user picks
	 * a new one.
	 */
	private int passcodeReqTimeMillis = -1;
	
	private TextView passcodeTTLText;
	private AlertDialog passcodeTimePicker;
	private ToggleButton pinToggleButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_pin_settings);
		context = getApplicationContext();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.settings_app_settings);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		// Both values come from the same server setting. -1 means no server limit; any other value
		// disables the toggle, and setupPINTTLPicker reads it as a maximum in minutes.
		int lowestPINLockAllowed = UserSettingsManager.getInstance()
				.getServerPinSettingsLocked();
		int longestPINTimeAvaialble = UserSettingsManager.getInstance()
				.getServerPinSettingsLocked();

		RelativeLayout pinToggleView = (RelativeLayout) findViewById(R.id.pin_settings_toggle_view);
		RelativeLayout pinChangeView = (RelativeLayout) findViewById(R.id.pin_settings_change_view);
		RelativeLayout pinTTLView = (RelativeLayout) findViewById(R.id.pin_settings_ttl_view);
		
		pinToggleButton = (ToggleButton) findViewById(R.id.pin_settings_pin_toggle);
		pinToggleButton.setOnClickListener(this);

		// The toggle is reset from the stored setting on every resume, so if NewPINEntryActivity
		// is left before it completes, the toggle goes back to the real state.
		pinToggleButton.setChecked(false);
		pinToggleButton.setBackgroundResource(R.drawable.red_button);

		if (doesUserWantPinLock()) {
			pinToggleButton.setChecked(true);
			pinToggleButton.setBackgroundResource(R.drawable.green_button);
			pinChangeView.setOnClickListener(this);
			pinTTLView.setOnClickListener(this);
			// View.setAlpha exists only from API level 11, so older devices skip the dimming and
			// only lose the click listeners.
			if(Build.VERSION.SDK_INT>10){
				pinChangeView.setAlpha(1.0f);
				pinTTLView.setAlpha(1.0f);
			}
		} else{
			if(Build.VERSION.SDK_INT>10){
				pinChangeView.setAlpha(0.6f);
				pinTTLView.setAlpha(0.6f);
			}
			pinChangeView.setOnClickListener(null);
			pinTTLView.setOnClickListener(null);
		}
		if (lowestPINLockAllowed!=-1){
			if(Build.VERSION.SDK_INT>10){
				pinToggleView.setAlpha(0.6f);
			}
			pinToggleButton.setEnabled(false);
		}else{
			if(Build.VERSION.SDK_INT>10){
				pinToggleView.setAlpha(1.0f);
			}
			pinToggleButton.setEnabled(true);
		}
		
		setupPINTTLPicker(longestPINTimeAvaialble); 
	}

	public void onBackPressed() {

		super.onBackPressed();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return false;
	}

	@Override
	public void onAccountSettingsReceivedSuccess() {
		super.onAccountSettingsReceivedSuccess();

		// onResume is called directly to redraw with the new server values; it touches views, so
		// it runs on the UI thread.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "Account settings updated..",
						Toast.LENGTH_SHORT).show();
				onResume();
			}
		});
	}

	
	private void setupPINTTLPicker(int longestAllowedPINDuration) {

		CharSequence[] defualtPasscodeReqTimeItems = TTUtil
				.getPasscodeReqTimeNames();
		int[] defaultPasscodeReqTimeMillisInt = TTUtil
				.getPasscodeReqTimeMillisInt();

		ArrayList<Integer> newAllowedPasscodeReqTimeInt = new ArrayList<Integer>();
		ArrayList<CharSequence> newAllowedPasscodeReqTimeMillisList = new ArrayList<CharSequence>();

		for (int i = 0; i < defaultPasscodeReqTimeMillisInt.length; i++) {					
			// The limit is in minutes and the list is in milliseconds. For example, 5 becomes
			// 300000 and only choices up to that are kept, while -1 keeps every choice.
			int normalisedLongestPINDuration = longestAllowedPINDuration * 60 * 1000;
			if (longestAllowedPINDuration == -1 
					|| defaultPasscodeReqTimeMillisInt[i] <= normalisedLongestPINDuration) {
				newAllowedPasscodeReqTimeInt.add(defaultPasscodeReqTimeMillisInt[i]);
				newAllowedPasscodeReqTimeMillisList.add(defualtPasscodeReqTimeItems[i]);
			}
		}

		final CharSequence[] passcodeReqTimeItems = convertCharSeq(newAllowedPasscodeReqTimeMillisList);
		final int[] passcodeReqTimeInt = convertIntegers(newAllowedPasscodeReqTimeInt);

		int currentlySetTime = getUserPinLockMillis();

		// A negative stored value is looked up by its magnitude when finding the choice to show.
		if (currentlySetTime < 0) {
			currentlySetTime = -currentlySetTime;
		}
		int pos = TTUtil.getPasscodeTimePositionForMillis(currentlySetTime);
		// Maps the default position to the same choice in the filtered list, or else to the last
		// allowed choice.
		int filteredPos = passcodeReqTimeInt.length - 1;
		for (int i = 0; i < passcodeReqTimeInt.length; i++) {
			// A pos below zero means TTUtil found no default position, so the last kept choice is
			// shown; the same happens when a stored time is above the cap and was filtered out.
			if (pos >= 0 && passcodeReqTimeInt[i] == defaultPasscodeReqTimeMillisInt[pos]) {
				filteredPos = i;
				break;
			}
		}
		pos = filteredPos;

		passcodeTTLText = (TextView) findViewById(R.id.pin_settings_ttl_subtitle);
		passcodeTTLText.setText(passcodeReqTimeItems[pos]);

		// Holds the raw stored value, sign included, until the user picks a new one.
		passcodeReqTimeMillis = getUserPinLockMillis();	

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Require PIN after");
		builder.setSingleChoiceItems(
				passcodeReqTimeItems,
				pos,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// item indexes the filtered arrays, so the saved milliseconds and the
						// shown label always come from the same allowed choice.
						passcodeReqTimeMillis = passcodeReqTimeInt[item];
						setUserPinLockMillis(passcodeReqTimeMillis);
						passcodeTTLText.setText(passcodeReqTimeItems[item]);

						passcodeTimePicker.dismiss();
					}
				});
		passcodeTimePicker = builder.create();
		enteredExternalAppMode(false);
	}

	/**
	 * Converts a List<Integer> to an integer array.
	 */
	public static int[] convertIntegers(List<Integer> integers) {
		int[] ret = new int[integers.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = integers.get(i).intValue();
		}
		return ret;
	}

	/**
	 * Converts a List<CharSequence> to a CharSequence array.
	 */
	public static CharSequence[] convertCharSeq(
			List<CharSequence> charSequences) {
		CharSequence[] ret = new CharSequence[charSequences.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = charSequences.get(i);
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pin_settings_pin_toggle) {
			// isChecked already reflects the tap. Checked means the lock is being turned on, so
			// the user goes to set a new PIN; unchecked means it is being removed, which requires
			// the current PIN.
			if (pinToggleButton.isChecked()) {
				Intent i = new Intent(this,
						NewPINEntryActivity.class);
				i.putExtra(NewPINEntryActivity.MODE_NEW_PIN, true);
				startActivity(i);
			} else {
				Intent i = new Intent(this,
						NewPINEntryActivity.class);
				i.putExtra(NewPINEntryActivity.MODE_REMOVE_PIN, true);
				startActivity(i);
			}
		} else if (v.getId() == R.id.pin_settings_change_view) {
			Intent i = new Intent(this,
					NewPINEntryActivity.class);
			i.putExtra(NewPINEntryActivity.MODE_CHANGE_PIN, true);
			startActivity(i);
		} else if (v.getId() == R.id.pin_settings_ttl_view) {		
			// The picker is built in setupPINTTLPicker during onResume, and this row gets a click
			// listener only while a PIN lock is on.
			passcodeTimePicker.show();	
			enteredExternalAppMode(true);
		}
	}
}
