/*
 * Runs a four-digit PIN keypad whose mode comes from a boolean intent extra: it unlocks the app,
 * sets a new PIN with a confirming re-entry, removes the PIN, or checks the current PIN and then
 * moves on to setting a new one. Each key press in onClick edits currentPin, redraws the four dots
 * and calls validatePin, which acts only once four digits are present. A wrong PIN disables the
 * keypad and queues a delayed command on pinCmds. LocalTimerThread, started in onResume and
 * stopped in onPause, waits on that queue and re-enables the keys on the UI thread with an empty
 * entry.
 */
package com.sylelio.newui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.PinLockSettingEvent;
import com.sylelio.refactor.UserSettingsManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class NewPINEntryActivity extends TigerActivity implements
		View.OnClickListener {

	/**
	 * Mode constants double as intent extra keys: a caller puts one of them with the value true,
	 * as NewPINSettingsActivity does with MODE_NEW_PIN.
	 */
	public static final String MODE_NEW_PIN = "0";
	public static final String MODE_REMOVE_PIN = "1";
	public static final String MODE_CHANGE_PIN = "2";
	public static final String MODE_BASIC_UNLOCK = "3";
	public static final String MODE_SERVER_REQUIRED_NEW_PIN = "4";
	
	private Context context = null;

	/**
	 * Digits typed so far. onClick caps it at four characters, and the code clears it by replacing
	 * it with a new builder.
	 */
	private StringBuilder currentPin = new StringBuilder(4);

	// Mode variables	
	private String selectedMode = MODE_BASIC_UNLOCK;

	/**
	 * First entry in the new-PIN modes, held until the second entry is compared against it; null
	 * means the next four digits are taken as the first entry.
	 */
	private String lastEnteredPIN = null;

	/**
	 * Kept so onPause can dismiss the server notice before the activity finishes.
	 */
	private AlertDialog serverNoticeDialog = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pin_entry);
		context = getApplicationContext();

		// Setup listeners
		findViewById(R.id.pin_button_1).setOnClickListener(this);
		findViewById(R.id.pin_button_2).setOnClickListener(this);
		findViewById(R.id.pin_button_3).setOnClickListener(this);
		findViewById(R.id.pin_button_4).setOnClickListener(this);
		findViewById(R.id.pin_button_5).setOnClickListener(this);
		findViewById(R.id.pin_button_6).setOnClickListener(this);
		findViewById(R.id.pin_button_7).setOnClickListener(this);
		findViewById(R.id.pin_button_8).setOnClickListener(this);
		findViewById(R.id.pin_button_9).setOnClickListener(this);
		findViewById(R.id.pin_button_10).setOnClickListener(this);
		findViewById(R.id.pin_button_11).setOnClickListener(this);
		findViewById(R.id.pin_button_12).setOnClickListener(this);

		// Load parameters
		Bundle b = getIntent().getExtras();
		// Flags are tested in this order, so if several are true the first one wins (unlock beats
		// change). With no extras the mode stays basic unlock and the stored entry mode is left as
		// it was.
		if (b != null) {
			if (b.getBoolean(MODE_BASIC_UNLOCK)) {
				selectedMode = MODE_BASIC_UNLOCK;
				setValidatedUnlock(false);
			} else if (b.getBoolean(MODE_CHANGE_PIN)) {
				selectedMode = MODE_CHANGE_PIN;
			} else if (b.getBoolean(MODE_REMOVE_PIN)) {
				selectedMode = MODE_REMOVE_PIN;
			} else if (b.getBoolean(MODE_NEW_PIN)) {
				selectedMode = MODE_NEW_PIN;
			} else if (b.getBoolean(MODE_SERVER_REQUIRED_NEW_PIN)) {
				selectedMode = MODE_SERVER_REQUIRED_NEW_PIN;
			}
			UserSettingsManager.setCurrentPINEntryMode(this, selectedMode);
		}
		
		pinCmds = new LinkedBlockingQueue<NewPINEntryActivity.PINCommand>();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the timer thread, so a delayed re-enable that is still pending never runs;
		// onResume builds a new queue and thread.
		if (localTimerThread != null){
			localTimerThread.shutdown();
			localTimerThread = null;
		}
		
		if (serverNoticeDialog != null) {
			serverNoticeDialog.dismiss();
			serverNoticeDialog = null;
		}
		
			// Leaving the screen ends it in every mode, so a returning user always starts a fresh
			// entry.
			finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The queue is replaced together with the thread, so commands left over from a previous
		// thread are not run by the new one.
		if (localTimerThread == null){
			pinCmds = new LinkedBlockingQueue<NewPINEntryActivity.PINCommand>();
			localTimerThread = new LocalTimerThread();
			localTimerThread.setName("PST1");
			localTimerThread.start();
		}
		
		ActionBar ab = getSupportActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		// Set the relevant text fields
		if (selectedMode.equals(MODE_BASIC_UNLOCK)) {
			// The entry is marked as failed before any input; in this mode only a matching PIN in
			// validatePin clears the flag.
			UserSettingsManager.setLastPinEntryFailed(this, true);
			ab.setTitle(R.string.pin_entry_unlock_title);
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
		} else if (selectedMode.equals(MODE_CHANGE_PIN)) {
			ab.setTitle(R.string.pin_entry_changepin_title);
			Toast.makeText(context, getString(R.string.pin_entry_enter_current),
					Toast.LENGTH_SHORT).show();
		} else if (selectedMode.equals(MODE_REMOVE_PIN)) {
			ab.setTitle(R.string.pin_entry_removepin_title);
			Toast.makeText(context, getString(R.string.pin_entry_enter_current),
					Toast.LENGTH_SHORT).show();
		} else if (selectedMode.equals(MODE_NEW_PIN)) {
			ab.setTitle(R.string.pin_entry_newpin_title);
		} else if (selectedMode.equals(MODE_SERVER_REQUIRED_NEW_PIN)) {
			ab.setTitle(R.string.pin_entry_newpin_title);
			
			String title = getString(R.string.pin_entry_server_pardon_the_interruption); 
			String message = getString(R.string.pin_entry_server_required_new_pin); 

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Setup our title
			builder.setTitle(title);
			// Setup our message to fit our controls
			builder.setMessage(message);
			builder.setCancelable(true);

			// Set the 'OK' button
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							}
					});
			// Show the alert
			AlertDialog alert = builder.create();
			// Stored so onPause can dismiss the notice if the screen is left while it is showing.
			serverNoticeDialog = alert;
			alert.show();
		}
	}

	@Override
	public void onBackPressed() {
		// In unlock mode, back sends the user to the home screen with the unlock left unvalidated
		// and then still reaches the default handling below. In the server-required mode, back is
		// ignored so that a PIN has to be set.
		if (selectedMode.equals(MODE_BASIC_UNLOCK)) {
			setValidatedUnlock(false);
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);	
			finish();
		}else if(selectedMode.equals(MODE_SERVER_REQUIRED_NEW_PIN)){
			return;
		}
		super.onBackPressed();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow goes through onBackPressed so it follows the same mode rules; false is
		// returned in every case.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return false;
	}

	private void calculateEntryDots(){
		View dot1 = findViewById(R.id.pin_square_dot_1);
		View dot2 = findViewById(R.id.pin_square_dot_2);
		View dot3 = findViewById(R.id.pin_square_dot_3);
		View dot4 = findViewById(R.id.pin_square_dot_4);
		// Shows one dot per digit from left to right; any length above four shows all four dots,
		// the same as four.
		switch(currentPin.length()){
		case 0:
			dot1.setVisibility(View.INVISIBLE);
			dot2.setVisibility(View.INVISIBLE);
			dot3.setVisibility(View.INVISIBLE);
			dot4.setVisibility(View.INVISIBLE);
			break;
		case 1:
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.INVISIBLE);
			dot3.setVisibility(View.INVISIBLE);
			dot4.setVisibility(View.INVISIBLE);
			break;
		case 2:
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.INVISIBLE);
			dot4.setVisibility(View.INVISIBLE);
			break;
		case 3:
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.VISIBLE);
			dot4.setVisibility(View.INVISIBLE);
			break;
		case 4:
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.VISIBLE);
			dot4.setVisibility(View.VISIBLE);
			break;
		default:
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.VISIBLE);
			dot4.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	private void vibrate() {
		// A short 60 ms buzz as key feedback, used only by delete and clear.
		if (currentPin.length() <= 4) {
			Vibrator v = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(60);
		}
	}
	
	private void pinMatchFailure(){
		// Manually disable the keys, for security we want to make sure they
		// cannot click a key during the unlock delay
		// Vibrate to show that the pin was wrong
		UserSettingsManager.setLastPinEntryFailed(this, true);
		// A one-second buzz marks a wrong PIN, distinct from the 60 ms key tap.
		Vibrator v = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(1000);
		// Manually disable all the buttons
		findViewById(R.id.pin_button_1).setEnabled(false);
		findViewById(R.id.pin_button_2).setEnabled(false);
		findViewById(R.id.pin_button_3).setEnabled(false);
		findViewById(R.id.pin_button_4).setEnabled(false);
		findViewById(R.id.pin_button_5).setEnabled(false);
		findViewById(R.id.pin_button_6).setEnabled(false);
		findViewById(R.id.pin_button_7).setEnabled(false);
		findViewById(R.id.pin_button_8).setEnabled(false);
		findViewById(R.id.pin_button_9).setEnabled(false);
		findViewById(R.id.pin_button_10).setEnabled(false);
		findViewById(R.id.pin_button_11).setEnabled(false);
		findViewById(R.id.pin_button_12).setEnabled(false);
		// The 1000 ms delay is the lockout: the timer thread sleeps that long, then enable_keys
		// clears currentPin and turns the keypad back on. Until then the four wrong digits stay in
		// currentPin.
		PINCommand pincmd = new PINCommand( TIMER_CMD_TYPE.CMD_DELAYED_ENABLE_KEYS,1000);
		// Enable the buttons again after the required delay
		addCommand(pincmd);
	}
	
	private void validatePin() {
		// Nothing happens until exactly four digits are present; each mode block below then checks
		// the entry against stored state.
		if (currentPin.length() == 4) {
			if (currentPin.length() == 4) {
				// Unlock compares against the stored PIN only while the user has a PIN lock;
				// without one, a full entry in this mode does nothing.
				if (selectedMode.equals(MODE_BASIC_UNLOCK) && doesUserWantPinLock()) {
					if (getUserPinLockCode().equals(currentPin.toString())) {
						setValidatedUnlock(true);
						UserSettingsManager.setLastPinEntryFailed(this, false);
						finish();
					} else {
						Toast.makeText(context, getString(R.string.pin_entry_invalid),
								Toast.LENGTH_SHORT).show();
						setValidatedUnlock(false);
						UserSettingsManager.setLastPinEntryFailed(this, true);
						pinMatchFailure();
					}
				}

				// Setting a PIN takes two steps. The first four digits go into lastEnteredPIN and
				// the pad is cleared, and the second entry must match them. For example, 1234 then
				// 1234 saves the PIN, while 1234 then 4321 resets lastEnteredPIN, so both entries
				// are asked for again after the lockout.
				if (selectedMode.equals(MODE_NEW_PIN) || selectedMode.equals(MODE_SERVER_REQUIRED_NEW_PIN)) {
					if (lastEnteredPIN != null) {
						if (lastEnteredPIN.equals(currentPin.toString())) {
							// Clearing the stored entry mode and the failure flag marks the flow
							// as finished.
							UserSettingsManager.setCurrentPINEntryMode(this, "");
							UserSettingsManager.setLastPinEntryFailed(this, false);
							setUserPinLockCode(currentPin.toString());
							Toast.makeText(context, getString(R.string.pin_entry_valid),
									Toast.LENGTH_SHORT).show();
							finish();
							
							//have to set value before recording
							PinLockSettingEvent event = new PinLockSettingEvent();
							event.setPinLockOn(true);
							MixpanelManager.recordEvent(this, event);
						} else {
							Toast.makeText(context,
									getString(R.string.pin_entry_rentry_mismatch),
									Toast.LENGTH_SHORT).show();
							lastEnteredPIN = null;
							pinMatchFailure();
						}
					} else {
						Toast.makeText(context, getString(R.string.pin_entry_reentry),
								Toast.LENGTH_SHORT).show();
						lastEnteredPIN = currentPin.toString();
						currentPin = new StringBuilder(4);
						calculateEntryDots();
					}
				}
				// Removal needs the current PIN; a match sets the stored code to null and records
				// the lock as off.
				if (selectedMode.equals(MODE_REMOVE_PIN) && doesUserWantPinLock()) {
					if (getUserPinLockCode().equals(currentPin.toString())) {
						setUserPinLockCode(null);
						Toast.makeText(context, getString(R.string.pin_entry_removed),
								Toast.LENGTH_SHORT).show();
						finish();
						UserSettingsManager.setCurrentPINEntryMode(this, "");
						UserSettingsManager.setLastPinEntryFailed(this, false);
					
						//have to set value before recording
						PinLockSettingEvent event = new PinLockSettingEvent();
						event.setPinLockOn(false);
						MixpanelManager.recordEvent(this, event);
					} else {
						Toast.makeText(context, getString(R.string.pin_entry_invalid),
								Toast.LENGTH_SHORT).show();
						pinMatchFailure();
					}
				}
				// This check runs after the new-PIN block. A correct current PIN switches to
				// MODE_NEW_PIN, and the switch takes effect on the next four digits, which become
				// the first entry of the new PIN.
				if (selectedMode.equals(MODE_CHANGE_PIN)&& doesUserWantPinLock()) {
					if (getUserPinLockCode().equals(currentPin.toString())) {
						Toast.makeText(context, getString(R.string.pin_entry_newpin_title),
								Toast.LENGTH_SHORT).show();
						selectedMode = MODE_NEW_PIN;
						currentPin = new StringBuilder(4);
						calculateEntryDots();
					} else {
						Toast.makeText(context, getString(R.string.pin_entry_invalid),
								Toast.LENGTH_SHORT).show();
						pinMatchFailure();
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Digits are appended only while there are fewer than four, so extra taps are ignored.
		// Button 11 enters 0, while buttons 10 and 12 are handled below whatever the length.
		if (currentPin.length() < 4) {
			if (v.getId() == R.id.pin_button_1) {
				currentPin.append("1");
			} else if (v.getId() == R.id.pin_button_2) {
				currentPin.append("2");
			} else if (v.getId() == R.id.pin_button_3) {
				currentPin.append("3");
			} else if (v.getId() == R.id.pin_button_4) {
				currentPin.append("4");
			} else if (v.getId() == R.id.pin_button_5) {
				currentPin.append("5");
			} else if (v.getId() == R.id.pin_button_6) {
				currentPin.append("6");
			} else if (v.getId() == R.id.pin_button_7) {
				currentPin.append("7");
			} else if (v.getId() == R.id.pin_button_8) {
				currentPin.append("8");
			} else if (v.getId() == R.id.pin_button_9) {
				currentPin.append("9");
			} else if (v.getId() == R.id.pin_button_11) {
				currentPin.append("0");
			}
		}
		// Button 12 deletes the last digit and button 10 clears the whole entry; on an empty entry
		// both do nothing and do not vibrate.
		if (v.getId() == R.id.pin_button_12) {
			if (currentPin.length() > 0) {
				currentPin.deleteCharAt(currentPin.length() - 1);
				vibrate();
			}
		}
		if (v.getId() == R.id.pin_button_10) {
			if (currentPin.length() > 0) {
				currentPin = new StringBuilder(4);
				vibrate();
			}
		}
		// Dots are redrawn before validation so the fourth dot shows; validatePin may then clear
		// the entry and redraw again.
		calculateEntryDots();
		validatePin();
	}

	/**
	 * Carries lockout commands from the UI thread to LocalTimerThread; add never blocks on this
	 * unbounded LinkedBlockingQueue.
	 */
	BlockingQueue<PINCommand> pinCmds;
	private LocalTimerThread localTimerThread = null;
	
	private void addCommand(PINCommand cmd) {
		
			pinCmds.add(cmd);
		
	}

	/**
	 * CMD_SLEEP only pauses the thread; CMD_DELAYED_ENABLE_KEYS pauses and then re-enables the
	 * keypad.
	 */
	enum TIMER_CMD_TYPE {
		CMD_SLEEP, CMD_DELAYED_ENABLE_KEYS
	}

	class PINCommand {
		/**
		 * delay is in milliseconds and is passed straight to Thread.sleep.
		 */
		PINCommand(TIMER_CMD_TYPE cmd, int delay) {
			this.cmd = cmd;
			this.delay = delay;
		}

		TIMER_CMD_TYPE cmd;
		int delay;
	}

	/**
	 * Handles commands one at a time in queue order, so the delay of a second lockout starts only
	 * after the first one ends.
	 */
	public class LocalTimerThread extends Thread {

		boolean running = true;

		@Override
		public void run() {
			while (running) {
				try {
					// take blocks until a command arrives; the interrupt from shutdown breaks this
					// wait, and the loop then sees that running is false.
					PINCommand cmd = pinCmds.take();
					if (cmd == null) {
						continue;
					}
					TIMER_CMD_TYPE action = cmd.cmd;
					switch (action) {
					case CMD_SLEEP:
						Thread.sleep(cmd.delay);
						break;
					case CMD_DELAYED_ENABLE_KEYS:
						Thread.sleep(cmd.delay);
						enable_keys();
						break;
					}

				} catch (InterruptedException ie) {
				}
			}
		}

		public void enable_keys() {
			// Views may only be changed on the UI thread, so the reset is posted there instead of
			// being done on this worker thread.
			runOnUiThread(new Runnable() {
				public void run() {
					// Clear the current pin entry
					currentPin = new StringBuilder(4);
					calculateEntryDots();
					findViewById(R.id.pin_button_1).setEnabled(true);
					findViewById(R.id.pin_button_2).setEnabled(true);
					findViewById(R.id.pin_button_3).setEnabled(true);
					findViewById(R.id.pin_button_4).setEnabled(true);
					findViewById(R.id.pin_button_5).setEnabled(true);
					findViewById(R.id.pin_button_6).setEnabled(true);
					findViewById(R.id.pin_button_7).setEnabled(true);
					findViewById(R.id.pin_button_8).setEnabled(true);
					findViewById(R.id.pin_button_9).setEnabled(true);
					findViewById(R.id.pin_button_10).setEnabled(true);
					findViewById(R.id.pin_button_11).setEnabled(true);
					findViewById(R.id.pin_button_12).setEnabled(true);
				}
			});
		}

		public void shutdown() {
			try {
				// running is set before interrupt so that the loop exits on its next check instead
				// of waiting for another command.
				running = false;
				interrupt();
			} catch (Exception e) {
			}
		}
	}

}
