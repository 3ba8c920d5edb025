/*
 * Start screen with login, register and upgrade buttons. Each tap points the network layer at
 * production endpoints and opens either the login activity or the first signup activity, and a
 * user the service reports as logged in is sent straight to the inbox. A hidden sequence enables
 * debug mode: long-press login and register, then long-press upgrade to start listening to the
 * accelerometer, then shake the device. The shake sets a flag that adds an ALLOW_DEBUG extra to
 * every later launch from this screen, while any ordinary tap resets the held-button flags.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.TigerActivity;
import com.sylelio.newui.loginactivities.NewSignup1Activity;

public class TutorialActivity extends TigerActivity implements
		View.OnClickListener, View.OnLongClickListener {

	private final static boolean DEUG_MODE_ENABLED = true;
	/**
	 * Set by long presses on the login and register buttons and cleared by any ordinary click;
	 * together with upgradeButtonHeld they gate the shake check.
	 */
	private boolean loginButtonHeld = false;
	private boolean registerButtonHeld = false;
	private boolean upgradeButtonHeld = false;

	/**
	 * Once a shake sets this, it stays set for this activity instance, and every later button
	 * click adds the ALLOW_DEBUG extra.
	 */
	private boolean shaken = false;

	private SensorManager mSensorManager;
	private float mAccel; // acceleration apart from gravity
	private float mAccelCurrent; // current acceleration including gravity
	private float mAccelLast; // last acceleration including gravity

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		// The accelerometer listener is removed on pause and onResume does not register it again,
		// so the long-press sequence must be repeated after returning.
		if (mSensorManager != null)
			mSensorManager.unregisterListener(mSensorListener);

		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_layout_main);

		ActionBar ab = getSupportActionBar();
		ab.hide();

		RelativeLayout upgradeButton = (RelativeLayout) this
				.findViewById(R.id.tutorial_upgrade_button);
		Button loginButton = (Button) this.findViewById(R.id.tutorial_login_button);
		Button registerButton = (Button) this.findViewById(R.id.tutorial_register_button);

		loginButton.setOnClickListener(this);
		loginButton.setOnLongClickListener(this);

		registerButton.setOnClickListener(this);
		registerButton.setOnLongClickListener(this);

		upgradeButton.setOnClickListener(this);
		upgradeButton.setOnLongClickListener(this);
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();
		// The check and the switch to the inbox run on the UI thread because they start an
		// activity and finish this one; a logged-in user skips this screen.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (solmeRoService == null
						|| !solmeRoService.isLoggedIn())
					return;

				Intent i = new Intent(TutorialActivity.this,
						NewInboxActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Any ordinary click clears the held flags, so a normal tap breaks the hidden long-press
		// sequence.
		loginButtonHeld = false;
		registerButtonHeld = false;
		upgradeButtonHeld = false;

		if (v.getId() == R.id.tutorial_upgrade_button) {
			// Each of the three buttons switches the network layer to its production endpoints
			// before leaving this screen.
			NetworkFactory.getInstance().setProductionEndpoints();
			Intent i = new Intent(this, NewLoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			if (shaken)
				i.putExtra("ALLOW_DEBUG", true);
			startActivity(i);
		} else if (v.getId() == R.id.tutorial_login_button) {
			NetworkFactory.getInstance().setProductionEndpoints();
			Intent i = new Intent(this, NewLoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			if (shaken)
				i.putExtra("ALLOW_DEBUG", true);
			startActivity(i);
		} else if (v.getId() == R.id.tutorial_register_button) {
			NetworkFactory.getInstance().setProductionEndpoints();
			Intent i = new Intent(this, NewSignup1Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			if (shaken)
				i.putExtra("ALLOW_DEBUG", true);
			startActivity(i);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Long-pressing upgrade starts shake detection only when both login and register have been
		// long-pressed, in either order, since the last ordinary click, and only on a device with
		// a non-empty serial.
		if (v.getId() == R.id.tutorial_upgrade_button) {
			if (Build.SERIAL != null && !Build.SERIAL.isEmpty()) {
				if (loginButtonHeld && registerButtonHeld) {
					mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
					mSensorManager.registerListener(mSensorListener,
							mSensorManager
									.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
							SensorManager.SENSOR_DELAY_NORMAL);
					// The filter starts at rest, with no extra acceleration and both readings
					// equal to standard gravity, so the first event's delta is measured against
					// about 9.81.
					mAccel = 0.00f;
					mAccelCurrent = SensorManager.GRAVITY_EARTH;
					mAccelLast = SensorManager.GRAVITY_EARTH;
					upgradeButtonHeld = true;
				}
			}
		} else if (v.getId() == R.id.tutorial_login_button) {
			loginButtonHeld = true;
		} else if (v.getId() == R.id.tutorial_register_button) {
			registerButtonHeld = true;
		}
		// Returning true consumes the long press, so onClick does not also run and reset the held
		// flags.
		return true;
	}

	private final SensorEventListener mSensorListener = new SensorEventListener() {

		public void onSensorChanged(SensorEvent se) {
			// Events are ignored unless all three buttons have been held.
			if (loginButtonHeld && registerButtonHeld && upgradeButtonHeld) {
				float x = se.values[0];
				float y = se.values[1];
				float z = se.values[2];
				mAccelLast = mAccelCurrent;
				// Magnitude of the acceleration vector; at rest it stays near gravity, so delta is
				// only the change since the last event.
				mAccelCurrent = (float) Math.sqrt((double) (x * x + y * y + z
						* z));
				float delta = mAccelCurrent - mAccelLast;
				// Each step keeps 90 percent of the old value and adds the new change. Starting
				// from 0, a jump from 9.81 to 11.2 gives about 1.39, which passes the 1.2
				// threshold.
				mAccel = mAccel * 0.9f + delta; // perform low-cut filter

				// The toast appears on every event that stays at or above the threshold, not only
				// on the first.
				if (!(mAccel < 1.2)) {
					Toast.makeText(TutorialActivity.this,
							"Debug mode activated", Toast.LENGTH_SHORT).show();
					shaken = true;
				}
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
}
