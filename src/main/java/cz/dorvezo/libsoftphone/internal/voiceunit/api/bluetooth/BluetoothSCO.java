/*
 * Tracks whether a Bluetooth headset is connected and whether SCO audio is running, and starts or
 * stops SCO through AudioManager. Requesting the HEADSET profile proxy connects BluetoothReceiver,
 * which then registers for headset connection and SCO audio broadcasts. Those broadcasts update
 * mConnectedDevices, mIsAudioRouteConnected and mIsAudioRouteActive, and are passed on to the
 * registered BluetoothEventReceivers. Route start and stop requests go through ScoStateChanger,
 * which retries on a handler until the broadcast-driven active flag matches the wanted state.
 * interruptBluetoothRoute tears the receiver down and restoreBluetoothRoute brings it back.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("MissingPermission")
public class BluetoothSCO implements BluetoothAPI, VoiceUnitLogger {
	/**
	 * Called when bluetooth connection is changed
	 */
	public interface Listener {
		void onBluetoothConnectionChanged();
	}

	/**
	 * Retries an SCO start or stop up to NUMBER_OF_ATTEMPTS times, ATTEMPT_DELAY ms apart, which
	 * bounds one change to about 20 × 200 = 4000 ms; mAttemptsLeft > 0 means a retry loop is
	 * running.
	 */
	private class ScoStateChanger {
		private static final int NUMBER_OF_ATTEMPTS = 20;
		private static final int ATTEMPT_DELAY = 200;
		private int mAttemptsLeft = 0;

		private Handler mHandler = new Handler();

		private boolean mDesired; // true = start bluetooth SCO audio, false = stop it.

		private boolean mStartRequested; // true = SCO should be started or it is in progress of starting

		/**
		 * Kept in a field so stopConnectAttempts can remove exactly this posted callback.
		 */
		private Runnable runnable = ScoStateChanger.this::runConnectAttempts;

		public void interrupt() {
			// Mark desired action "false" regardless the requested one and clean up
			mDesired = false;
			// stopConnectAttempts then resets mDesired to the actual active flag, so the false set
			// above lasts only if the route is inactive.
			mStateChanger.stopConnectAttempts(false);
		}

		private void change(boolean currentDesired) {
			// Try to start or stop Bluetooth SCO

			if (mDesired == currentDesired && isAudioRouteActive(BluetoothSCO.this) == currentDesired) {
				// Desired result is already set
				return;
			}

			mDesired = currentDesired;

			if (mAttemptsLeft > 0) {
				// Attempts to change SCO state are already on (it can take a while!)
				// Just reset attempts counter and wait for SCO change finished
				mAttemptsLeft = NUMBER_OF_ATTEMPTS;
				return;
			}

			mAttemptsLeft = NUMBER_OF_ATTEMPTS;
			runConnectAttempts();
		}

		private void runConnectAttempts() {
			// mIsAudioRouteActive changes through SCO broadcasts, so this check sees progress made
			// between delayed attempts.
			if (mDesired == isAudioRouteActive(BluetoothSCO.this)) {
				// Desired change is finished
				mListener.onBluetoothConnectionChanged();
				stopConnectAttempts(true);
				return;
			}

			if (mDesired) {
				mAudioManager.startBluetoothSco();
				mStartRequested = true;

			} else {
				mAudioManager.stopBluetoothSco();
				mStartRequested = false;
			}

			if (isBluetoothRouteStarted() == mDesired) {
				// Bluetooth route state has changed to the desired one.
				mListener.onBluetoothConnectionChanged();

				stopConnectAttempts(true);
			} else if (--mAttemptsLeft > 0) { // decrement attempts left and check if it is zero now
				// Desired change has not been done yet. Post next attempt after short delay
				mHandler.postDelayed(runnable, ATTEMPT_DELAY);
			} else {
				// No attempts left, give up
				stopConnectAttempts(false);
			}
		}

		private void stopConnectAttempts(boolean done) {
			if (done) {
				// Example: if the route becomes active on the third call, two decrements leave 18,
				// so 20 + 1 - 18 = 3 attempts are logged.
				log().info("Bluetooth - SCO update finished successfully in " + (NUMBER_OF_ATTEMPTS + 1 - mAttemptsLeft) + " attempts. Current state: " + isAudioRouteActive(BluetoothSCO.this));
			} else {
				log().warning("Bluetooth - SCO update failed. Current state is: " + isAudioRouteActive(BluetoothSCO.this));
			}

			mAttemptsLeft = 0;

			// Sync the desired state with the actual route state
			mDesired = BluetoothSCO.this.isAudioRouteActive(BluetoothSCO.this);
			mHandler.removeCallbacks(runnable);
		}

		public boolean isDesired() {
			return mDesired;
		}

		public static boolean isStartRequested(ScoStateChanger instance) {
			return instance.mStartRequested;
		}

		public static void requestChange(ScoStateChanger instance, boolean wantedState) {
			instance.change(wantedState);
		}
	}

	private class BluetoothReceiver extends BroadcastReceiver implements BluetoothProfile.ServiceListener {
		private IntentFilter getIntentFilter() {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
			intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
			return intentFilter;
		}

		@SuppressLint("UnspecifiedRegisterReceiverFlag")
		private void initializeReceiver() {
			// Registration needs the headset proxy, so it is skipped if the profile disconnected
			// during the 200 ms delay.
			if (mBTHeadset == null)
				return;

			final IntentFilter intentFilter = getIntentFilter();
			// From Android 13, receivers registered at runtime must state whether they are
			// exported; exporting lets the system's Bluetooth and audio broadcasts reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				AndroidUtil.getApplicationContext().registerReceiver(mBTReceiver, intentFilter, Context.RECEIVER_EXPORTED);
			} else {
				AndroidUtil.getApplicationContext().registerReceiver(mBTReceiver, intentFilter);
			}

			// A headset may already be connected, since we were not subscribed
			// for receiving the notification until now.
			if (!mBTHeadset.getConnectedDevices().isEmpty()) {
				log().info("Bluetooth - From sticky state - bt headset connected");
				// The 700 ms connection delay still applies to a headset that was already
				// connected.
				forwardBTHeadsetConnection(BluetoothSCO.this, true, mAudioRouteConnectionDelay);
			}
		}

		@Override
		public void onServiceConnected(int profile, BluetoothProfile proxy) {
			if (profile != BluetoothProfile.HEADSET)
				return;

			if (this != mBTReceiver) {
				mBTAdapter.closeProfileProxy(profile, proxy);
				return;
			}

			log().info("Bluetooth - HEADSET profile connected");

			mBTHeadset = (BluetoothHeadset) proxy;

			log().info("Bluetooth - Registering receiver");

			// Registration is deferred 200 ms on the shared handler rather than done inside the
			// proxy callback.
			AndroidUtil.handler.postDelayed(this::initializeReceiver, 200);
		}

		@Override
		public void onServiceDisconnected(int profile) {
			if (profile != BluetoothProfile.HEADSET)
				return;

			log().info("Bluetooth - HEADSET profile disconnected");

			mBTHeadset = null;

			// Losing the profile marks SCO inactive without notifying the event receivers.
			mIsAudioRouteActive = false;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();

			if (action == null)
				return;

			if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
				final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);

				final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				if (state == BluetoothProfile.STATE_CONNECTED) {
					mConnectedDevices.add(device);
					log().info("BluetoothReceiver - device connected");
					forwardBTHeadsetConnection(BluetoothSCO.this, true, mAudioRouteConnectionDelay);
				} else if (state == BluetoothProfile.STATE_DISCONNECTED) {
					mConnectedDevices.remove(device);
					log().info("BluetoothReceiver - device disconnected");
					forwardBTHeadsetConnection(BluetoothSCO.this, false, mAudioRouteConnectionDelay);
				} else if (state != BluetoothProfile.STATE_CONNECTING) {
					log().warning("BluetoothReceiver - device unknown state changed: " + state);
				}
			} else if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {
				int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);

				// SCO broadcasts are dropped when no start is wanted and the route is not active,
				// so SCO audio that this class did not request never sets mIsAudioRouteActive.
				if (!mStateChanger.isDesired() && !mIsAudioRouteActive) {
					// Do not process if user don´t want it
					return;
				}

				if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
					log().info("BluetoothReceiver - device SCO audio state connected - bluetooth route started");
					forwardBTHeadsetScoConnection(BluetoothSCO.this, true);
				} else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
					log().info("BluetoothReceiver - device SCO audio state disconnected - bluetooth route stopped");
					forwardBTHeadsetScoConnection(BluetoothSCO.this, false);
				} else if (state == AudioManager.SCO_AUDIO_STATE_ERROR) {
					log().info("BluetoothReceiver - device SCO audio state error - bluetooth route stopped");
					forwardBTHeadsetScoConnection(BluetoothSCO.this, false);
				} else {
					log().warning("BluetoothReceiver - device unknown SCO state changed: " + state);
				}
			}
		}
	}

	private final AudioManager mAudioManager = AndroidUtil.getSystemService(AudioManager.class);
	private BluetoothHeadset mBTHeadset;
	private final BluetoothAdapter mBTAdapter;

	private BluetoothReceiver mBTReceiver;
	/**
	 * Set only from SCO state handling; it is the flag ScoStateChanger waits on and that
	 * isBluetoothRouteStarted returns.
	 */
	private boolean mIsAudioRouteActive;

	//true only when headset itself reports ACTION_CONNECTION_STATE_CHANGED as connected, not when BluetoothSCO is on
	//marks the state when bluetooth headset is physically connected to device
	private boolean mIsAudioRouteConnected;

	//Delay in ms before a headset connection change is applied
	private int mAudioRouteConnectionDelay = 700;
	/**
	 * Filled by the initial proxy query and connection broadcasts; only hasOnlyBluetoothWatch
	 * reads it.
	 */
	private final Set<BluetoothDevice> mConnectedDevices = new HashSet<BluetoothDevice>(); 

	private Listener mListener;

	private ArrayList<BluetoothEventReceiver> mReceivers;

	private ScoStateChanger mStateChanger = new ScoStateChanger();

	/**
	 * Static forwarders that let the inner classes reach outer-instance state through an explicit
	 * instance.
	 */
	static boolean isAudioRouteActive(BluetoothSCO instance) {
		return instance.mIsAudioRouteActive;
	}

	static void forwardBTHeadsetConnection(BluetoothSCO instance, boolean isConnected, int delay) {
		instance.setBTHeadsetConnection(isConnected, delay);
	}

	static void forwardBTHeadsetScoConnection(BluetoothSCO instance, boolean isScoConnected) {
		instance.setBTHeadsetScoConnection(isScoConnected);
	}

	/**
	 * A missing adapter throws, but a disabled one still proceeds; the receiver proxy is requested
	 * at once, while already connected devices are fetched only if the adapter is on.
	 */
	BluetoothSCO(Listener listener) throws BluetoothAPI.BluetoothUnavailableException {
		mListener = listener;
		mBTAdapter = BluetoothAdapter.getDefaultAdapter();


		if (mBTAdapter == null) {
			log().warning("Bluetooth - Device does not support bluetooth!");
			throw new BluetoothUnavailableException();
		} else {
			if (!mBTAdapter.isEnabled())
				log().info("Bluetooth - Bluetooth adapter is not enabled");
		}

		mIsAudioRouteActive = false;
		mIsAudioRouteConnected = false;
		mReceivers = new ArrayList<BluetoothEventReceiver>();

		enableReceiver(true);

		if (mBTAdapter.getState() == BluetoothAdapter.STATE_ON) {
			log().info("Bluetooth - adapter was already running when the application was starting.");
			initializeConnectedDevices();
		}
	}

	/**
	 * A null mBTReceiver also acts as the interrupted marker read by isBluetoothRouteInterrupted.
	 */
	private void enableReceiver(boolean state) {
		if (mBTAdapter == null)
			return;

		if (state) {
			if (mBTReceiver == null) {
				mBTReceiver = new BluetoothReceiver();
				mBTAdapter.getProfileProxy(AndroidUtil.getContext(), mBTReceiver, BluetoothProfile.HEADSET);
			}
		} else if (mBTReceiver != null) {
			// The receiver is registered only after the proxy arrives and a delay, so
			// unregistering can hit one that was never registered; that IllegalArgumentException
			// is caught and logged.
			try {
				AndroidUtil.getApplicationContext().unregisterReceiver(mBTReceiver);
			} catch (IllegalArgumentException e) {
				log().warning("error when unregister BluetoothReceiver, reason : ", e.getMessage());
			}

			if (mBTHeadset != null) {
				mBTAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBTHeadset);

				mBTHeadset = null;
			}

			mBTReceiver = null;
		}
	}

	private void initializeConnectedDevices() {
		// A separate one-shot proxy listener whose only job is to seed mConnectedDevices.
		mBTAdapter.getProfileProxy(AndroidUtil.getContext(), new BluetoothProfile.ServiceListener() {
			@Override
			public void onServiceConnected(int profile, BluetoothProfile proxy) {
				final List<BluetoothDevice> devices = proxy.getConnectedDevices();
				log().info("Bluetooth - initialization found " + devices.size() + " connected devices");
				mConnectedDevices.addAll(devices);
				mBTAdapter.closeProfileProxy(profile, proxy);
			}

			@Override
			public void onServiceDisconnected(int profile) {
			}
		}, BluetoothProfile.HEADSET);
	}

	private void setBTHeadsetConnection(boolean isConnected, int delay) {
		log().info("Bluetooth - Headset " + (isConnected ? "CONNECTED" : "DISCONNECTED"));

		// The flag changes immediately, but setBluetoothScoOn and the receiver callbacks run later
		// on the handler, even when the delay is 0.
		mIsAudioRouteConnected = isConnected;

		final Runnable runnable = () -> {
			mAudioManager.setBluetoothScoOn(isConnected);

			for (BluetoothEventReceiver receiver : mReceivers) {
				if (isConnected) {
					receiver.onBluetoothHeadsetConnected();
				} else {
					receiver.onBluetoothHeadsetDisconnected();
				}
			}
		};

		AndroidUtil.handler.postDelayed(runnable, delay);
	}

	private void setBTHeadsetScoConnection(boolean isScoConnected) {
		// Unlike headset connection changes, SCO changes are delivered to receivers synchronously.
		mIsAudioRouteActive = isScoConnected;

		for (BluetoothEventReceiver receiver : mReceivers) {
			if (isScoConnected) {
				receiver.onAudioRouteStarted();
			} else {
				receiver.onAudioRouteStopped();
			}
		}
	}

	@Override
	public void registerReceiver(BluetoothEventReceiver receiver) {
		mReceivers.add(receiver);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean hasOnlyBluetoothWatch() {
		if (!mBTAdapter.isEnabled())
			return false;

		int watchCount = 0;
		int otherCount = 0;

		for (BluetoothDevice device : mConnectedDevices) {
			// Example: one watch alone gives true; one watch plus one other device gives false,
			// and no devices also gives false.
			if (device.getBluetoothClass().getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH) {
				++watchCount;
			} else {
				++otherCount;
			}
		}

		log().info("Bluetooth - hasOnlyBluetoothWatch stat: wc: " + watchCount + " oc: " + otherCount);

		return (watchCount > 0 && otherCount == 0);
	}

	@Override
	public boolean isBluetoothRouteInterrupted() {
		return mBTReceiver == null;
	}

	@Override
	public boolean isBluetoothRouteStarted() {
		return mIsAudioRouteActive;
	}

	@Override
	public void stopBluetoothRoute() {
		log().info("Bluetooth - stopBluetoothRoute()");

		// A start that is still retrying is cancelled; otherwise only an active route starts a stop.
		if (!mIsAudioRouteActive) {
			if (mStateChanger.isDesired()) {
				mStateChanger.interrupt();

				if (ScoStateChanger.isStartRequested(mStateChanger))
					mAudioManager.stopBluetoothSco();
			}
			return; // no need to stop not started audio route
		}

		log().info("Bluetooth - stopping bluetooth route");

		ScoStateChanger.requestChange(mStateChanger, false);
	}

	@Override
	public void startBluetoothRoute() {
		log().info("Bluetooth - startBluetoothRoute()");

		// Requires a headset and a live receiver; an interrupted route cannot be started until
		// restoreBluetoothRoute runs.
		if (!BluetoothAPI.isBluetoothHeadsetAvailable() || isBluetoothRouteInterrupted()) {
			log().warning("Bluetooth - No headset connected or route interrupted");
			return;
		}

		// SCO is started only after AudioManager is put into communication mode.
		if (mAudioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
			log().warning("Bluetooth - AudioManager not in MODE_IN_COMMUNICATION! Setting now...");
			mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		}

		ScoStateChanger.requestChange(mStateChanger, true);
	}

	@Override
	public void interruptBluetoothRoute() {
		// Applies when a start is pending but not yet active, or when the route is already
		// running.
		if ((mStateChanger.isDesired() && !mIsAudioRouteActive) || isBluetoothRouteStarted()) {
			mStateChanger.interrupt(); // we want bluetooth connection here, but it is not yet started, or it is started already, interrupt will stop the route

			if (isBluetoothRouteStarted())
				setBTHeadsetScoConnection(false);

			// stopBluetoothSco is sent only if the last SCO request made by ScoStateChanger was a
			// start.
			if (ScoStateChanger.isStartRequested(mStateChanger))
				mAudioManager.stopBluetoothSco();
		}

		// Reports a headset disconnect to receivers, with zero delay, even though the headset may
		// still be attached.
		if (mIsAudioRouteConnected)
			setBTHeadsetConnection(false, 0);

		// After this, isBluetoothRouteInterrupted returns true.
		enableReceiver(false);
	}

	@Override
	public void restoreBluetoothRoute() {
		// Requests a new proxy; broadcasts resume only after it connects and the delayed
		// registration runs.
		enableReceiver(true);
	}

	@Override
	public void tearDown() {
		// Only an active route is stopped; a start still retrying is left to finish, since a route
		// switch made without observation tears down right after starting.
		if (mIsAudioRouteActive)
			this.stopBluetoothRoute();

		// Event receivers are cleared last, so the stop and disconnect paths above can still
		// notify them.
		this.enableReceiver(false);

		mReceivers.clear();
	}
}
