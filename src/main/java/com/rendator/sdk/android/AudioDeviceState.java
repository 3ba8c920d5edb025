/*
 * Keeps a list of playout and recording devices and routes audio to the selected one through
 * AudioManager. In both lists, index 0 is the earpiece or wired headset, index 1 is speakerphone,
 * and any later entries are Bluetooth headsets. It also sets the audio mode and audio focus as
 * audio instances open and close. Broadcast receivers for Bluetooth, wired headset and phone state
 * update shared flags and call updateDevices, which rebuilds the lists from a headset profile
 * proxy callback or directly, and posts every registered change callback through Async when the
 * result differs. While a native phone call is active, opens, closes and mode changes are deferred
 * and replayed by restoreAudioAfterNative once the phone goes idle. One instance is built through
 * Instance, and its constructor registers the receivers and runs the first update.
 */
package com.rendator.sdk.android;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAssignedNumbers;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import androidx.annotation.RequiresPermission;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import com.rendator.sdk.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Also serves as the focus listener passed to every requestAudioFocus and abandonAudioFocus call
 * made here.
 */
class AudioDeviceState implements AudioManager.OnAudioFocusChangeListener {
    private WiredHeadsetReceiver mWiredHeadsetReceiver;
    public static final String BLUETOOTH = "Bluetooth: ";
    public static final int DISABLE_AUDIO_FOCUS_REQUEST = 0;
    public static final String EARPIECE = "Earpiece";
    public static final String SPEAKERPHONE = "SpeakerPhone";
    public static final String WIRED_HEADSET = "Wired Headset";
    private static final String LOG_TAG = "CPCAPI2 Audio Device";
    private BluetoothManager mBluetoothManager = null;
    private Context mContext;
    private AudioManager mAudioManager;
    /**
     * Focus gain type passed to both focus request forms; when it equals
     * DISABLE_AUDIO_FOCUS_REQUEST (0), requestAudioFocus sends nothing. Being static, one value
     * covers the whole process.
     */
    public static int audioFocusMode;
    /**
     * Shared by every instance; copy-on-write lets the posting loops iterate a snapshot while
     * callbacks are added or removed.
     */
    private static CopyOnWriteArrayList<Runnable> mAudioDevicesChanged = new CopyOnWriteArrayList<Runnable>();
    /**
     * Open audio instances keyed by id, each mapped to the AudioAttributes usage it was opened
     * with; an empty map triggers routing release and focus abandonment.
     */
    private SparseIntArray mAudioInstances = new SparseIntArray();
    /**
     * When false, closeAudioDevice forces its suppressRelease argument to false.
     */
    private final boolean supportsFastDeviceSwitching;
    /**
     * Found by reflection in the constructor; stays null when AudioManager has no public method of
     * that name, and acquireBluetooth then calls startBluetoothSco.
     */
    private Method startBluetoothScoVirtualCall  = null;
    /**
     * Set by the first ACTION_SCO_AUDIO_STATE_UPDATED broadcast; from then on
     * ACTION_SCO_AUDIO_STATE_CHANGED broadcasts are ignored.
     */
    private boolean hasActionSCOAudioStateUpdated = false;

    /** Register a callback that is run when the audio devices change */
    public static void addAudioDeviceChangedCallback(Runnable callback) {
        // The contains check keeps a callback from being registered twice, so one change posts it
        // at most once.
        if (!mAudioDevicesChanged.contains(callback)) {
            mAudioDevicesChanged.add(callback);
        }
    }
    /** Remove a registered audio device change callback */
    public static void removeAudioDeviceChangedCallback(Runnable callback) {
        if (mAudioDevicesChanged.contains(callback)) {
            mAudioDevicesChanged.remove(callback);
        }
    }

    /**
     * A single slot rather than a list: a new registration replaces the old one, and it is posted
     * for each parsed vendor headset event.
     */
    private static Runnable mBTHeadsetStateCallback = null;
    /**
     * Parsed vendor headset events are appended in arrival order; nothing in this class removes
     * them.
     */
    private static Queue<BTXEventsParser.BTEvent> mBTEventsList = new LinkedList<BTXEventsParser.BTEvent>();
    public static void addBTHeadsetStateCallback(Runnable callback) {
        mBTHeadsetStateCallback = callback;
    }
    public static void removeBTHeadsetStateCallback(Runnable callback) {
        // Clears the slot whatever callback is passed in.
        mBTHeadsetStateCallback = null;
    }
    /**
     * Returns the queue itself, not a copy.
     */
    public static Queue<BTXEventsParser.BTEvent> getBTHeadsetState() {
        return mBTEventsList;
    }
    private boolean mWiredHeadsetIsPlugged = false;
    private boolean mWiredHeadsetHasMic = false;
    private NativeCallReceiver mNativeCallReceiver;
    private boolean nativeCallActive = false;
    /**
     * Remaining delayed rechecks after a native call ends; the phone-state receiver sets it to 5
     * on idle and to 0 otherwise, and restoreAudioAfterNative counts it down.
     */
    private int nativeCallEndedCheckDeviceCounter = 0;
    /**
     * Number of short waits already spent for the mode to leave MODE_IN_CALL;
     * restoreAudioAfterNative stops waiting at 50 and then resets it to 0.
     */
    private int waitForNativeCounter = 0;
    /**
     * Ids routed through the Telecom framework: open and close skip routing for them, and
     * restoreAudioAfterNative does not count them as active calls.
     */
    private Set<Integer> mTelecomFrameworkInstances = new TreeSet<Integer>();
    /**
     * Ids opened or closed during a native call; restoreAudioAfterNative compares the two sets
     * afterwards.
     */
    private Set<Integer> mPendingAudioOpening = new TreeSet<Integer>();
    private Set<Integer> mPendingAudioClosing = new TreeSet<Integer>();
    /** Everything we need to know about device state */
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Set and cleared only by SCO state broadcasts; the retry loops in acquireBluetooth and
     * releaseBluetooth stop on it.
     */
    private boolean bluetoothSCOAudioConnected = false;
    /**
     * Set when the Bluetooth route is selected and cleared by releaseBluetooth, which turns any
     * queued acquire retry into a no-op.
     */
    private boolean bluetoothSCOAudioRequested = false;
    /**
     * Set when a headset profile query times out. While it is true, updateDevices also rebuilds
     * the lists at once with a generic Bluetooth entry. A proxy callback that arrives clears it.
     */
    private boolean buggyBluetoothQuerying = false;
    /**
     * Both lists share the index layout above; mPlayoutDevices also serves as the lock for both.
     */
    private ArrayList<String> mPlayoutDevices = new ArrayList<String>();
    private ArrayList<String> mRecordingDevices = new ArrayList<String>();
    /**
     * Copies of the lists taken before each proxy-based rebuild, used only to detect whether the
     * rebuild changed anything.
     */
    private ArrayList<String> mPreviousPlayoutDevices = new ArrayList<String>();
    private ArrayList<String> mPreviousRecordingDevices = new ArrayList<String>();
    /**
     * Selected index into the lists: 0 earpiece or wired headset, 1 speakerphone, above 1
     * Bluetooth.
     */
    private int activeDeviceIndex = 0;
    private static AudioDeviceState mInstance = null;


    /**
     * The runnables are kept as fields so Async.removeCallbacks can cancel a queued copy by
     * identity before a new one is posted.
     */
    private Runnable acquireBluetoothRunnable = new Runnable() {
        @Override public void run() {
            acquireBluetooth();
        }
    };

    private Runnable releaseBluetoothRunnable = new Runnable() {
        @Override public void run() {
            releaseBluetooth();
        }
    };

    private Runnable restoreAudioAfterNativeHandler = new Runnable() {
        @Override public void run() {
            restoreAudioAfterNative();
        }
    };

    private Runnable queryBluetoothRunnable = new Runnable() {
        @Override public void run() {
            updateDevices(UpdateReason.QueryCallback);
        }
    };

    private Runnable queryBluetoothTimeoutRunnable = new Runnable() {
        @Override public void run() {
            // Marks querying as unreliable first, so this update and later ones fill the list
            // without waiting for the proxy.
            buggyBluetoothQuerying = true;
            updateDevices(UpdateReason.TimeoutCallback);
        }
    };

    /** Bit set of the UpdateReason values seen since the last device list update */
    private int mReasons = 0;
    /**
     * Each reason owns one bit so pending reasons can be ORed together; for example
     * BluetoothAdapterOn with BluetoothDeviceConnected gives 32 | 2 = 34.
     */
    private enum UpdateReason {
        Startup(1),
        BluetoothDeviceConnected(1<<1),
        BluetoothDeviceDisconnected(1<<2),
        BluetoothDeviceStateChanged(1<<3),
        BluetoothAdapterOff(1<<4),
        BluetoothAdapterOn(1<<5),
        WiredHeadset(1<<6),
        AudioDeviceNoisy(1<<7),
        TimeoutCallback(1<<8),
        QueryCallback(1<<9),
        WaitingForChange(1<<10);


        private UpdateReason(int b) {
            bit = b;
        }
        public int bit;
    };

    /**
     * The class that manages audio devices
     */
    @RequiresPermission(anyOf = {
        "android.permission.READ_PHONE_STATE",
        "android.permission.BLUETOOTH",
        "android.permission.BROADCAST_STICKY"
    })
    private AudioDeviceState(Context context) {
        // init WebRtcAudioUtils singleton so that BG (non-UI) threads can make use of it
        WebRtcAudioUtils.init(context);

        this.mContext = context;
        mAudioManager = (AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE);
        // Read once at construction.
        supportsFastDeviceSwitching = !WebRtcAudioUtils.isFastDeviceSwitchingBlacklisted();
        // Any reflection failure is swallowed here, leaving startBluetoothScoVirtualCall null.
        try { 
            // Detect Bluetooth startBluetoothScoVirtualCall
                startBluetoothScoVirtualCall = AudioManager.class.getMethod("startBluetoothScoVirtualCall");
        }
        catch (Exception e) { 
        }
        // Listen for Headphone state changes
        mWiredHeadsetIsPlugged = mAudioManager.isWiredHeadsetOn();
        mWiredHeadsetIsPlugged = mAudioManager.isWiredHeadsetOn();

        // Registered before the first updateDevices, so later plug events keep index 0 of the
        // lists current.
        mWiredHeadsetReceiver = new WiredHeadsetReceiver();
        mWiredHeadsetReceiver.init(this.mContext);

    	// The phone-state receiver below is registered even without this permission;
    	// onPermissionGranted registers it again once the permission is granted.
    	if(!WebRtcAudioUtils.hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
    	    AndroidPermissions.requestPermissions(0, new String[]{Manifest.permission.READ_PHONE_STATE});
    	    Log.w(LOG_TAG, "READ_PHONE_STATE permission is missing");
    	}

        // Listen for phone state changes
        mNativeCallReceiver = new NativeCallReceiver();
        mNativeCallReceiver.init(this.mContext);

        // Without these permissions bluetoothAdapter stays null and no Bluetooth receiver exists,
        // so the lists only ever hold their first two entries.
        if (hasBluetoothPermissions()) {
            // The platform manager is written with its full name because the unqualified
            // BluetoothManager in this class is a different, same-package type.
            if (Build.VERSION.SDK_INT >= 18) {
                // Use new Bluetooth APIs
                final android.bluetooth.BluetoothManager bluetoothManager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            else {
                // Use old Bluetooth APIs
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            // Listen for Bluetooth device state changes
            BluetoothBroadcastReceiver br = new BluetoothBroadcastReceiver();
            br.init(this.mContext);
        }
        // With no connected headset profile and nothing pending, this takes the direct rebuild
        // path and posts the change callbacks, since the lists start empty.
        updateDevices(UpdateReason.Startup);
    }

    /**
     * Lazy singleton: the context matters only on the first call that passes a non-null one; a
     * null context before that returns null.
     */
    static public AudioDeviceState Instance(Context m) {
    	if(null==mInstance) {
    		if(null!=m) {
    			mInstance = new AudioDeviceState(m);
    		}
    	}
    	return mInstance;
    }

	/**
	 * Starts the SCO link, either through the helper BluetoothManager once that has been started,
	 * or directly through AudioManager. The direct path keeps retrying until SCO is reported
	 * connected or the request is withdrawn.
	 */
	@RequiresPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
	 private void acquireBluetooth() {
		if ( WebRtcAudioUtils.runningOnChromeOS() ) {
			Log.w(LOG_TAG, "Cannot control playout/record device on Chrome OS.");
			return;
		}
        Log.d(LOG_TAG, "Attempt to start Bluetooth.");
        // Acts only while a Bluetooth route is requested.
        if(!bluetoothSCOAudioRequested) {
            Log.d(LOG_TAG, "Bluetooth is connected "+bluetoothSCOAudioConnected + " Bluetooth requested "+bluetoothSCOAudioRequested);
            return;
        }
        // Cancels queued acquire and release retries, so only this call can schedule the next one.
        Async.removeCallbacks(releaseBluetoothRunnable) ;
        Async.removeCallbacks(acquireBluetoothRunnable) ;
        if (getBluetoothManager() != null) {
            mBluetoothManager.startScoAudio();
        }
        else {
            // Speakerphone and wired routing are switched off before SCO is turned on.
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setWiredHeadsetOn(false);
            mAudioManager.setBluetoothScoOn(true);
            if(startBluetoothScoVirtualCall!=null) {
                try {
                    Log.d(LOG_TAG, "Platform has startBluetoothScoVirtualCall.");
                    startBluetoothScoVirtualCall.invoke(mAudioManager);
                }
                catch (Exception e) { 
                    Log.d(LOG_TAG, "Error invoking startBluetoothScoVirtualCall. Falling back to startBluetoothSco.");
                    mAudioManager.startBluetoothSco(); 
                }
            }
            else { 
                Log.d(LOG_TAG, "Platform does not have startBluetoothScoVirtualCall. Using startBluetoothSco.");
                mAudioManager.startBluetoothSco(); 
            }
            // bluetoothSCOAudioConnected comes from the SCO state receiver. Until it is set, this
            // method is queued again with delay 1000, and each run issues the start call again.
            if (!bluetoothSCOAudioConnected){
                Async.postDelayed(acquireBluetoothRunnable, 1000);
            }
        }
    }

    /**
     * Applies activeDeviceIndex to the routing. It is refused on Chrome OS and during a native
     * call; in the second case restoreAudioAfterNative applies it later.
     */
    @RequiresPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
    private void activateAudioDevice() {
		if ( WebRtcAudioUtils.runningOnChromeOS() ) {
			Log.w(LOG_TAG, "Cannot control playout/record device on Chrome OS.");
			return;
		}
    	if (nativeCallActive) {
    		Log.w(LOG_TAG, "Can't actiavte requested audio device since there is a native call in progress.");
    		return;
    	}
        int activeDev = activeDeviceIndex;
        // on devices that swap wired headset and bluetooth,
        // swap the requested device index accordingly
        if (mWiredHeadsetIsPlugged && WebRtcAudioUtils.isWiredHeadsetBluetoothSwap()) {
            // Example with the swap flag and a plugged headset: any index above 1 is routed as 0
            // (earpiece branch), index 0 as 2 (Bluetooth branch), and index 1 stays speakerphone.
            if (1 < activeDeviceIndex) {
                activeDev = 0;
            } else if (0 == activeDeviceIndex) {
                activeDev = 2;
            }
        }
        // The Bluetooth branch also needs a third list entry; an index above 1 with only two
        // devices falls through to the earpiece branch.
        if (1 < activeDev && mPlayoutDevices.size() > 2) {
            // bluetooth
            mAudioManager.setSpeakerphoneOn(false);
            bluetoothSCOAudioRequested = true;
            acquireBluetooth();
        }
        else if (1 == activeDev) {
            // speakerphone
            releaseBluetooth();
            // Both non-Bluetooth branches release SCO first and differ only in the speakerphone
            // flag.
            mAudioManager.setSpeakerphoneOn(true);
            Log.d(LOG_TAG, "Activated speakerphone. Speakerphone is on: " + mAudioManager.isSpeakerphoneOn());
        }
        else {
            // earpiece
            releaseBluetooth();
            mAudioManager.setSpeakerphoneOn(false);
            Log.d(LOG_TAG, "Disabled speakerphone. Speakerphone is on: " + mAudioManager.isSpeakerphoneOn());
        }
    }

	/**
	 * Forgets the instance id. Unless routing is skipped or deferred, it resets routing when this
	 * was the last instance and recomputes the mode. Branches are tested in order: Chrome OS,
	 * Telecom framework, native call, hold-open, full release.
	 */
	private void closeAudioDevice(int id, boolean suppressRelease) {
		// Hold-open is honoured only where fast switching is supported. Below, get returns -123456
		// for an id with no entry, so closing an unknown or already closed id has no effect, not
		// even the Telecom cleanup.
		suppressRelease &= supportsFastDeviceSwitching;
		// ignore already closed media players
		if (-123456 == mAudioInstances.get(id, -123456)) {
			return;
		}
		mAudioInstances.delete(id);
		if ( WebRtcAudioUtils.runningOnChromeOS() ) {
			Log.d(LOG_TAG, "closeAudioDevice: " + id + " skipped due to running on Chrome OS");
		}
		else if (mTelecomFrameworkInstances.contains(id)) {
			Log.d(LOG_TAG, "closeAudioDevice: " + id + " skipped due to Telecom framework");
		}
		else if (!suppressRelease && nativeCallActive) {
			Log.d(LOG_TAG, "closeAudioDevice: " + id + " native call in progress..");
			// Replayed by restoreAudioAfterNative. A hold-open close during a native call takes
			// the next branch instead and is not recorded.
			mPendingAudioClosing.add(id);
		}
		else if (suppressRelease) {
			Log.d(LOG_TAG, "closeAudioDevice: " + id + " skipped due to hold open");
		}
		else {
			Log.d(LOG_TAG, "closeAudioDevice: " + id);
			// Routing is reset only for the last open instance, but the mode is recomputed either
			// way; with nothing left open it drops to MODE_NORMAL and focus is abandoned.
			if (0 == mAudioInstances.size()) {
				releaseAudioDevice();
			}
			setCommunicationMode();
		}
		// The Telecom mark is dropped on every close of a known id, so a reused id starts
		// unmarked.
		mTelecomFrameworkInstances.remove(id);
	}

    /**
     * Get the Bluetooth state helper class
     */
    private BluetoothManager getBluetoothManager() {
        // The helper is fetched only once it reports being started, then cached. Until then, null
        // sends acquire and release down the direct AudioManager path.
        if( mBluetoothManager == null ) {
            if (BluetoothManager.isStarted()) {
                mBluetoothManager = BluetoothManager.Instance(mContext);
            }
        }
        return mBluetoothManager;
    }

    private int getDefaultAudioSource() {
        // A per-model override keyed by Build.MODEL wins over VOICE_COMMUNICATION.
        if (WebRtcAudioUtils.DEFAULT_AUDIO_SOURCE.containsKey(Build.MODEL)) {
            return WebRtcAudioUtils.DEFAULT_AUDIO_SOURCE.get(Build.MODEL);
        } else {
        	return android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        }
    }

    /** Return the playout device count */
    private int getPlayoutDeviceCount() {
        synchronized (mPlayoutDevices) {
            return mPlayoutDevices.size();
        }
    }

    /** Return the name for the playout device with the given index */
    private String getPlayoutDeviceName(int index) {
        synchronized (mPlayoutDevices) {
            // Any out-of-range index, negatives included, yields the literal "Invalid" instead of
            // throwing.
            if(index > -1 && index < mPlayoutDevices.size()) {
                return mPlayoutDevices.get(index);
            }
            else {
                return "Invalid";
            }
        }
    }

    /** Return the recording device count */
    private int getRecordDeviceCount() {
        // Locks the playout list, the same monitor that guards rebuilds of both lists.
        synchronized (mPlayoutDevices) {
            return mRecordingDevices.size();
        }
    }

    /** Return the name for the recording device with the given index */
    private String getRecordDeviceName(int index) {
        synchronized (mPlayoutDevices) {
            if(index > -1 && index < mRecordingDevices.size()) {
                return mRecordingDevices.get(index);
            }
            else {
                return "Invalid";
            }
        }
    }

    /**
     * Return TRUE if the permissions needed for Bluetooth are granted
     */
    private boolean hasBluetoothPermissions() {
        // Bluetooth permission has not been granted
        if (this.mContext.getPackageManager().checkPermission(Manifest.permission.BLUETOOTH, this.mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // On API levels 14 and 16, BROADCAST_STICKY must be granted as well.
        if (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 16) {
            if (this.mContext.getPackageManager().checkPermission(Manifest.permission.BROADCAST_STICKY, this.mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the index layout: anything above speakerphone (1) is a Bluetooth entry.
     */
    private boolean isActiveDeviceBluetooth() {
        return (1 < activeDeviceIndex);
    }

    /**
     * Records the instance with its usage before any branch, so skipped or deferred opens still
     * count toward mode and focus decisions.
     */
    private void openAudioDevice(int id, int usageMode) {
		mAudioInstances.append(id, usageMode);
		if (WebRtcAudioUtils.runningOnChromeOS()) {
			Log.d(LOG_TAG, "openAudioDevice: " + id + " skipped due to running on Chrome OS");
		} else if (mTelecomFrameworkInstances.contains(id)) {
			Log.d(LOG_TAG, "openAudioDevice: " + id + " skipped due to Telecom framework");
		} else if (nativeCallActive) {
			Log.d(LOG_TAG, "openAudioDevice: " + id + " native call in progress..");
			// restoreAudioAfterNative sets the mode and routing once the native call ends.
			mPendingAudioOpening.add(id);
		} else {
			Log.d(LOG_TAG, "openAudioDevice: " + id);
			// If the mode is still MODE_IN_CALL, setCommunicationMode hands off to
			// restoreAudioAfterNative; activateAudioDevice runs afterwards regardless.
			setCommunicationMode();
			activateAudioDevice();
		}
	}

    /**
     * Returns routing to the earpiece default by clearing speakerphone and releasing SCO. During a
     * native call it does nothing; restoreAudioAfterNative calls it afterwards if no call remains.
     */
    @RequiresPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
    private void releaseAudioDevice() {
		if ( WebRtcAudioUtils.runningOnChromeOS() ) {
			Log.w(LOG_TAG, "Cannot control playout/record device on Chrome OS.");
			return;
		}
    	if (nativeCallActive) {
    		Log.w(LOG_TAG, "Postponing audio device reset until native call has ended");
    		return;
    	}
        mAudioManager.setSpeakerphoneOn(false);
        releaseBluetooth();
    }

    /**
     * Withdraws the SCO request first, so queued acquire retries stop. The direct path then
     * repeats until SCO is reported disconnected.
     */
    @RequiresPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
    private void releaseBluetooth() {
		if ( WebRtcAudioUtils.runningOnChromeOS() ) {
			Log.w(LOG_TAG, "Cannot control playout/record device on Chrome OS.");
			return;
		}
        Log.d(LOG_TAG, "Attempt to release Bluetooth.");
        bluetoothSCOAudioRequested = false;
        Async.removeCallbacks(releaseBluetoothRunnable) ;
        Async.removeCallbacks(acquireBluetoothRunnable) ;
        if (getBluetoothManager() != null) {
            mBluetoothManager.stopScoAudio();
        }
        else {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
            // While the receiver still reports SCO connected, this release is queued again with
            // delay 1000.
            if(bluetoothSCOAudioConnected){
                Async.postDelayed(releaseBluetoothRunnable, 1000);
            }
        }
    }

    /**
     * Runs after the phone goes idle. It waits for the platform to leave MODE_IN_CALL, then
     * reapplies the route, releases it, or only clears pending state. It reschedules itself a few
     * times to catch late changes.
     */
    private void restoreAudioAfterNative() {
    	if (nativeCallActive) {
    		Log.w(LOG_TAG, "restoreAudioAfterNative: Native call in progress.");
    		return;
    	}
    	else if (AudioManager.MODE_IN_CALL == mAudioManager.getMode() && waitForNativeCounter<50) {
    		// The native phone may keep the audio device in call mode for a while after the call ended.
    		Log.d(LOG_TAG, "Waiting for native phone to clean up audio device after call ended.");
    		// Polls with delay 100; after 50 waits it goes on even if the mode is still
    		// MODE_IN_CALL.
    		waitForNativeCounter++;
    		Async.postDelayed(restoreAudioAfterNativeHandler, 100);
    		return;
    	}
    	boolean activeCallExists = false;
    	// Any open instance that is not a Telecom framework instance counts as an active call.
    	for (int i = 0; i < mAudioInstances.size(); i++) {
    		if (!mTelecomFrameworkInstances.contains(mAudioInstances.keyAt(i))) {
    			activeCallExists = true;
    			break;
    		}
    	}
    	// all pending audio instances need to be closed
    	boolean pendingAudioClosed = true;
    	// A pending close counts as settled only if that id was also opened during the native
    	// call. For example, an id closed but never reopened makes this false, so a release still
    	// runs below.
    	Iterator<Integer> closing = mPendingAudioClosing.iterator();
    	while (closing.hasNext()) {
    		int id = closing.next();
    		if (!mPendingAudioOpening.contains(id)) {
    			pendingAudioClosed = false;
    			break;
    		}
    	}
    	// Nothing to restore: the pending sets and counters are cleared, and no recheck is
    	// scheduled.
    	if (!activeCallExists && pendingAudioClosed) {
    		Log.d(LOG_TAG, "No active calls or pending cleanup");
    		mPendingAudioOpening.clear();
    		mPendingAudioClosing.clear();
    		Async.removeCallbacks(restoreAudioAfterNativeHandler);
            nativeCallEndedCheckDeviceCounter = 0;
    		waitForNativeCounter = 0;
    		return;
    	} else {
    		Log.d(LOG_TAG, "Restoring audio device after native call ended.");
		}
		waitForNativeCounter = 0;
		setCommunicationMode();
		// An open call gets the selected route back; otherwise the route is reset to the default.
		if (activeCallExists) {
			activateAudioDevice();
		} else {
			releaseAudioDevice();
		}
		// check again after some additional delay.
		if (nativeCallEndedCheckDeviceCounter > 0) {
			--nativeCallEndedCheckDeviceCounter;
			Async.postDelayed(restoreAudioAfterNativeHandler, 1000);
		} else {
			// No further checks needed.
			mPendingAudioOpening.clear();
			mPendingAudioClosing.clear();
		}
	}

    /** Set the playout device */
    private void setPlayoutDevice(int index) {
        // Only stores the index; routing changes on the next activateAudioDevice.
        activeDeviceIndex = index;
    }
    /** Set the recording device, which is the same as the playout device */
    private void setRecordDevice(int index) {
        // Recording follows playout, so both share activeDeviceIndex.
        setPlayoutDevice(index);
    }

    private int getCurrentPairedBluetoothVendor() {
        // A fixed vendor number, used by BluetoothBroadcastReceiver to build the vendor-specific
        // headset event category.
        return BluetoothAssignedNumbers.PLANTRONICS;
    }

    /**
     * Folds reason into mReasons, then refreshes the lists in one of three ways. It can ask the
     * headset profile proxy and wait for its callback, poll later while an adapter-on or connect
     * is pending, or rebuild at once with a generic Bluetooth entry. Change callbacks are posted
     * only when the result differs.
     */
    private void updateDevices(UpdateReason reason) {
        Log.d(LOG_TAG, "Called updateDevices with reason " + reason);
        // if the adapter turned on, clear the adapter off flag
        if (UpdateReason.BluetoothAdapterOn == reason)
        {
            mReasons &= ~UpdateReason.BluetoothAdapterOff.bit;
        }
        // if the adapter turned off, clear the adapter on flag
        else if (UpdateReason.BluetoothAdapterOff == reason)
        {
            mReasons &= ~UpdateReason.BluetoothAdapterOn.bit;
        }
        // if we've already received a disconnect before we get a connect, clear the disconnect flag
        else if (UpdateReason.BluetoothDeviceConnected == reason)
        {
            mReasons &= ~UpdateReason.BluetoothDeviceDisconnected.bit;
        }
        // if we've already received a connect before we get a disconnect, clear the connect flag
        else if (UpdateReason.BluetoothDeviceDisconnected == reason)
        {
            mReasons &= ~UpdateReason.BluetoothDeviceConnected.bit;
        }

        // Example: Disconnected (4) is pending and Connected arrives; bit 4 was cleared above and
        // bit 2 is set here, so only the latest direction remains.
        mReasons |= reason.bit;

        // A new listener per call. It runs when the proxy requested below arrives, rebuilds both
        // lists from the connected headsets, and decides whether to notify, wait or poll again.
        BluetoothProfile.ServiceListener listener = new BluetoothProfile.ServiceListener() {

            @Override public void onServiceConnected(int profile, final BluetoothProfile proxy) {
                final boolean shouldCallUpdaters;
                boolean deviceListChanged = false;
                // If the Bluetooth adapter thinks it has a failure, but this
                // service listener has returned, we can clear the timeout.
                Async.removeCallbacks(queryBluetoothTimeoutRunnable);
                Async.removeCallbacks(queryBluetoothRunnable);
                buggyBluetoothQuerying = false;
                Log.d(LOG_TAG, "Entering Bluetooth service callback");
                synchronized (mPlayoutDevices) {
                	// The lists count as changed if they held fewer than two entries or if index 0
                	// no longer matches the wired-headset state.
                	deviceListChanged = mPlayoutDevices.size() < 2 || mPlayoutDevices.get(0) != (mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE)
                            || mRecordingDevices.get(0) != (mWiredHeadsetIsPlugged && mWiredHeadsetHasMic ? WIRED_HEADSET : EARPIECE);
                	// Old contents are saved before clearing, so the new Bluetooth entries can be
                	// compared position by position.
                	mPreviousPlayoutDevices.clear();
                	mPreviousPlayoutDevices.addAll(mPlayoutDevices);
                	mPreviousRecordingDevices.clear();
                	mPreviousRecordingDevices.addAll(mRecordingDevices);
                	mPlayoutDevices.clear();
                	mRecordingDevices.clear();
                	Log.d(LOG_TAG, "updateDevices: " + (mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE));
                	mPlayoutDevices.add(mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE);
                	mRecordingDevices.add(mWiredHeadsetIsPlugged && mWiredHeadsetHasMic ? WIRED_HEADSET : EARPIECE);
                	Log.d(LOG_TAG, "updateDevices: " + SPEAKERPHONE);
                	mPlayoutDevices.add(SPEAKERPHONE);
                	mRecordingDevices.add(SPEAKERPHONE);

                	if (proxy != null && BluetoothProfile.HEADSET == profile)
                	{
                		List<BluetoothDevice> connectedDevices = ((BluetoothHeadset) proxy).getConnectedDevices();
                		// Null entries are skipped; every other device adds its prefixed name to
                		// both lists.
                		for (final BluetoothDevice remoteDevice : connectedDevices) {
                			if (null == remoteDevice) {
                				continue;
                			}
                			Log.d(LOG_TAG, "updateDevices: " + BLUETOOTH + remoteDevice.getName() + " " + remoteDevice.getAddress());
                			mPlayoutDevices.add(BLUETOOTH + remoteDevice.getName());
                			mRecordingDevices.add(BLUETOOTH + remoteDevice.getName());
                			// Compares the new entry with the old one at the same position. For
                			// example, old [Earpiece, SpeakerPhone, Bluetooth: A] with device B at
                			// position 2 marks a change, and an entry with no old counterpart
                			// always does.
                			deviceListChanged |= (mPreviousPlayoutDevices.size() >= mPlayoutDevices.size()) ?
                					!mPreviousPlayoutDevices.get(mPlayoutDevices.size() - 1).equals(BLUETOOTH + remoteDevice.getName()) : true;
                		}
                	}
                	// The proxy is handed back once the devices are read. The size check catches
                	// removed Bluetooth entries that the loop cannot see.
                	bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                	deviceListChanged |= (mPreviousPlayoutDevices.size() != mPlayoutDevices.size()) ? true : false;
                }
                // Workaround to handle cases where bluetooth headset was disconnected while device/bluetooth headset was powered off
                if ((UpdateReason.BluetoothAdapterOff.bit & mReasons) > 0 && mPlayoutDevices.size() > 2
                        && (UpdateReason.BluetoothAdapterOn.bit & mReasons) == 0 ) {
                    // Adapter-off was seen without a later adapter-on while Bluetooth entries
                    // remain. The list is treated as stale and rechecked with delay 1000, without
                    // notifying.
                    Async.removeCallbacks(queryBluetoothRunnable);
                    Async.postDelayed(queryBluetoothRunnable, 1000);
                    Log.d(LOG_TAG, "Waiting for Bluetooth adapter to turn off...");
                    shouldCallUpdaters = false;
                } else if (deviceListChanged) {
                	shouldCallUpdaters = true;
                	mReasons = 0;
                } else if ((UpdateReason.BluetoothDeviceConnected.bit & mReasons) > 0
                        || (UpdateReason.BluetoothDeviceDisconnected.bit & mReasons) > 0
                        || (UpdateReason.BluetoothAdapterOn.bit & mReasons) > 0) {
                    // No change although a connect, disconnect or adapter-on is pending. One
                    // recheck runs with delay 2000 and WaitingForChange is set; if that recheck
                    // also sees no change, querying stops and the reasons are cleared.
                    if ((UpdateReason.WaitingForChange.bit & mReasons)==0) {
                        Async.removeCallbacks(queryBluetoothRunnable);
                        Async.postDelayed(queryBluetoothRunnable, 2000);
                        Log.d(LOG_TAG, "No change in Bluetooth devices detected when we expected a change.");
                        shouldCallUpdaters = false;

                        mReasons |= UpdateReason.WaitingForChange.bit;
                    }
                    else{
                        // Already waited once for a change: stop querying.
                        shouldCallUpdaters = false;
                        mReasons = 0;
                    }
                } else {
                    shouldCallUpdaters = false;
                    mReasons = 0;
                }

                // Each registered callback is posted through Async rather than run inside the
                // proxy callback.
                if (shouldCallUpdaters) {
                    for (Runnable cb : mAudioDevicesChanged) {
                    	Async.post(cb);
                    }
                }
            }
            @Override public void onServiceDisconnected(int profile) { }
        };

        // Starts from the timeout flag, so after a timeout every update also rebuilds directly.
        boolean abandonQuery = buggyBluetoothQuerying;
        // On timeout, both timers are cancelled and the lists are rebuilt without the proxy.
        if (UpdateReason.TimeoutCallback == reason)
        {
            Async.removeCallbacks(queryBluetoothTimeoutRunnable);
            Async.removeCallbacks(queryBluetoothRunnable);
            Log.d(LOG_TAG, "Bluetooth query timeout.");
            abandonQuery = true;
        }
        else if (bluetoothAdapter != null && BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) &&
                bluetoothAdapter.getProfileProxy(mContext, listener, BluetoothProfile.HEADSET)) {
        	// The profile is connected and the proxy request was accepted. A poll keeps re-posting
        	// itself with delay 1000 until the proxy callback cancels it. Other reasons arm a
        	// 20000 timeout that flags querying as unreliable if the proxy never answers.
        	if (UpdateReason.QueryCallback == reason) {
            	Async.removeCallbacks(queryBluetoothRunnable);
            	Async.postDelayed(queryBluetoothRunnable, 1000);
            	Log.d(LOG_TAG, "Checking for updated Bluetooth device information...");
        	} else  {
                Async.removeCallbacks(queryBluetoothTimeoutRunnable);
                abandonQuery = buggyBluetoothQuerying;
                Async.postDelayed(queryBluetoothTimeoutRunnable, 20000);
                Log.d(LOG_TAG, "Waiting for Bluetooth device information...");
            }
        }
        else if ((((UpdateReason.BluetoothAdapterOn.bit|UpdateReason.BluetoothDeviceConnected.bit) & mReasons) > 0))
        {
            // No connected headset profile yet, but an adapter-on or connect is pending. This
            // polls with delay 1000 and arms the 20000 timeout unless this call is itself a poll,
            // so a chain of polls keeps its first deadline.
            Async.removeCallbacks(queryBluetoothRunnable);
            Async.postDelayed(queryBluetoothRunnable, 1000);
            Log.d(LOG_TAG,"Waiting for Bluetooth adapter to turn on or a Bluetooth device to connect...");
            if (UpdateReason.QueryCallback != reason)  {
                Async.removeCallbacks(queryBluetoothTimeoutRunnable);
                Async.postDelayed(queryBluetoothTimeoutRunnable, 20000);
            }
            abandonQuery = false;
        } else {
            abandonQuery = true;
        }

        // Direct rebuild: index 0 from the wired-headset state, then speakerphone, then one
        // generic "Default Device" Bluetooth entry when the headset profile reports connected. No
        // real device names are known on this path.
        if (abandonQuery) {
            Log.d(LOG_TAG, "Populating device list without waiting for Bluetooth devices.");
            boolean shouldCallUpdaters = false;
            synchronized (mPlayoutDevices) {
            	int initialPlayoutDevices = mPlayoutDevices.size();
            	int initialRecordingDevices = mPlayoutDevices.size();
            	// A notification is due when either list was empty or its index 0 no longer
            	// matches the wired-headset state; a size change after the rebuild also counts.
            	shouldCallUpdaters = mPlayoutDevices.size() != 0
            			&& mPlayoutDevices.get(0) == (mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE)
                		&& mRecordingDevices.size() != 0
                		&& mRecordingDevices.get(0) == (mWiredHeadsetIsPlugged && mWiredHeadsetHasMic ? WIRED_HEADSET : EARPIECE)
                		? false : true;
            	mPlayoutDevices.clear();
            	mRecordingDevices.clear();
            	Log.d(LOG_TAG, "updateDevices: " + (mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE));
            	mPlayoutDevices.add(mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE);
            	mRecordingDevices.add(mWiredHeadsetIsPlugged && mWiredHeadsetHasMic ? WIRED_HEADSET : EARPIECE);
            	Log.d(LOG_TAG, "updateDevices: " + SPEAKERPHONE);
            	mPlayoutDevices.add(SPEAKERPHONE);
            	mRecordingDevices.add(SPEAKERPHONE);
            	if (bluetoothAdapter != null && BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)){
            		Log.d(LOG_TAG, "updateDevices: " + "Bluetooth: Default Device");
            		mPlayoutDevices.add(BLUETOOTH + "Default Device");
            		mRecordingDevices.add(BLUETOOTH + "Default Device");
            	}
            	else{
            		Log.d(LOG_TAG, "updateDevices: Bluetooth headset not connected");
            	}
            	shouldCallUpdaters |= (mPlayoutDevices.size() != initialPlayoutDevices || mRecordingDevices.size() != initialRecordingDevices) ? true : false;
            }
            // Clears every pending reason, WaitingForChange included, whether or not callbacks are
            // posted.
            mReasons = 0;
            if (shouldCallUpdaters) {
                for (Runnable cb : mAudioDevicesChanged) {
                	Async.post(cb);
                }
            }
        }
    }

    /**
     * The mark makes open, close and the active-call check ignore this id, until closeAudioDevice
     * removes it.
     */
    private void usingTelecomFramework(int id) {
		Log.d(LOG_TAG, "usingTelecomFramework: " + id);
		mTelecomFrameworkInstances.add(id);
	}

	boolean isTelecomFramework(int id) {
		return mTelecomFrameworkInstances.contains(id);
	}

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.w(LOG_TAG, "onAudioFocusChange " + focusChange);
        // With no open instance, focus is given up. A permanent loss while audio is open triggers
        // a new request, and a transient loss is only logged.
        if (0 == mAudioInstances.size()) {
        	mAudioManager.abandonAudioFocus(this);
        } else if (AudioManager.AUDIOFOCUS_LOSS == focusChange) {
            // Focus lost permanently while audio is in use: request it again
        	requestAudioFocus();
        } else {
        	Log.v(LOG_TAG, "Transient loss of audio focus");
        }
    }

    public void onPermissionGranted(int requestCode, String permission) {
        // init unregisters the earlier registration before registering again.
        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            mNativeCallReceiver.init(mContext);
        }
    }

    private class BluetoothBroadcastReceiver extends BroadcastReceiver {
        public void init( Context context ) {
            // Covers ACL and headset connection changes, adapter on and off, noisy audio, SCO
            // state, and vendor headset events.
            IntentFilter theFilter = new IntentFilter();
            theFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            theFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            theFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            theFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
            theFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            theFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            theFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            theFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            // The category is the company-id category prefix, a dot, and the number from
            // getCurrentPairedBluetoothVendor.
            theFilter.addCategory(BluetoothHeadset.VENDOR_SPECIFIC_HEADSET_EVENT_COMPANY_ID_CATEGORY + "."+ getCurrentPairedBluetoothVendor() );
            theFilter.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);

            context.registerReceiver( this, theFilter);
        }

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Raw ACL link events map straight to the connected and disconnected reasons.
            if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                final BluetoothDevice remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d(LOG_TAG, "Received ACTION_ACL_CONNECTED " + remoteDevice.getName() + " " + remoteDevice.getAddress());
                updateDevices(UpdateReason.BluetoothDeviceConnected);
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                final BluetoothDevice remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d(LOG_TAG, "Received ACTION_ACL_DISCONNECTED " + remoteDevice.getName() + " " + remoteDevice.getAddress());
                updateDevices(UpdateReason.BluetoothDeviceDisconnected);
            } else if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                Log.d(LOG_TAG, "Received ACTION_AUDIO_BECOMING_NOISY");
                // Adds only its bit and re-evaluates; updateDevices has no special branch for it.
                updateDevices(UpdateReason.AudioDeviceNoisy);
            } else if (intent.getAction().equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                // New and previous states classify the change. Reaching CONNECTED from another
                // listed state is a connect, and reaching DISCONNECTED is a disconnect. Anything
                // else, including a missing extra read as -1, is a plain state change.
                final int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                final int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, -1);
                Log.d(LOG_TAG, "Received BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED with state " + newState + " previous state " + previousState);
                if (BluetoothAdapter.STATE_CONNECTED == newState &&
                        (BluetoothAdapter.STATE_CONNECTING == previousState ||
                                BluetoothAdapter.STATE_DISCONNECTING == previousState ||
                                BluetoothAdapter.STATE_DISCONNECTED == previousState ))
                    updateDevices(UpdateReason.BluetoothDeviceConnected);
                else if (BluetoothAdapter.STATE_DISCONNECTED == newState &&
                        (BluetoothAdapter.STATE_DISCONNECTING == previousState ||
                                BluetoothAdapter.STATE_CONNECTING == previousState ||
                                BluetoothAdapter.STATE_CONNECTED == previousState ))
                    updateDevices(UpdateReason.BluetoothDeviceDisconnected);
                else
                    updateDevices(UpdateReason.BluetoothDeviceStateChanged);
            } else if (intent.getAction().equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                final int newState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                final int previousState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, -1);
                final BluetoothDevice remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                Log.d(LOG_TAG, "Received BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED for " + remoteDevice.getName() + " " + remoteDevice.getAddress() + " with state " + newState + " previous state " + previousState);
                if (BluetoothProfile.STATE_CONNECTED == newState &&
                        (BluetoothProfile.STATE_CONNECTING == previousState ||
                                BluetoothProfile.STATE_DISCONNECTING == previousState ||
                                BluetoothProfile.STATE_DISCONNECTED == previousState ))
                    updateDevices(UpdateReason.BluetoothDeviceConnected);
                else if (BluetoothProfile.STATE_DISCONNECTED == newState &&
                        (BluetoothProfile.STATE_DISCONNECTING == previousState ||
                                BluetoothProfile.STATE_CONNECTING == previousState ||
                                BluetoothProfile.STATE_CONNECTED == previousState ))
                    updateDevices(UpdateReason.BluetoothDeviceDisconnected);
                else
                    updateDevices(UpdateReason.BluetoothDeviceStateChanged);
            } else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                final int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1);
                Log.d(LOG_TAG, "Received BluetoothAdapter.ACTION_STATE_CHANGED with state " + newState + " previous state " + previousState);
                // Only real transitions to OFF or ON count; repeats and intermediate turning
                // states trigger no update.
                if (BluetoothAdapter.STATE_OFF == newState &&
                        BluetoothAdapter.STATE_OFF != previousState)
                    updateDevices(UpdateReason.BluetoothAdapterOff);
                else if (BluetoothAdapter.STATE_ON == newState &&
                        BluetoothAdapter.STATE_ON != previousState)
                    updateDevices(UpdateReason.BluetoothAdapterOn);
            } else if ((!hasActionSCOAudioStateUpdated && action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED))
            		|| action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED) ) {
            	// once the newer UPDATED action is seen, the older CHANGED action is ignored
            	if (!hasActionSCOAudioStateUpdated && action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {
            		hasActionSCOAudioStateUpdated = true;
            	}
                final int newState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                if (intent.hasExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE)) {
                    final int previousState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, -1);
                    Log.d(LOG_TAG, "Received " + action + " with state " + newState + " and previous state " + previousState);
                }
                else {
                    Log.d(LOG_TAG, "Received " + action + " with state " + newState);
                }


                // Only CONNECTED and DISCONNECTED change the flag; other SCO states, or a missing
                // extra read as -1, leave it unchanged.
                if (AudioManager.SCO_AUDIO_STATE_CONNECTED == newState) {
                    Log.d(LOG_TAG, "Received " + action + " bluetooth SCO connected");
                    bluetoothSCOAudioConnected = true;
                }
                else if (AudioManager.SCO_AUDIO_STATE_DISCONNECTED == newState) {
                    Log.d(LOG_TAG, "Received "+ action + " bluetooth SCO disconnected");
                    bluetoothSCOAudioConnected = false;
                }
            } else if (action.equals(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT)) {
                // A parsed event is queued and the single headset callback posted; an unparsable
                // event is only logged.
                BTXEventsParser p = new BTXEventsParser(intent);
                p.parse();
                BTXEventsParser.BTEvent e = p.getEvent();
                if (e != null) {
                    mBTEventsList.add(e);
                    Async.post(mBTHeadsetStateCallback);
                } else {
                    Log.d(LOG_TAG, "Received unknow event");
                }

            }
        }
    }

    /**
     * Once the lists exist, keeps index 0 of both in step with the wired headset without a full
     * update.
     */
    private class WiredHeadsetReceiver extends BroadcastReceiver {
        public void init( Context context ) {
            IntentFilter theFilter = new IntentFilter();
            theFilter.addAction(android.content.Intent.ACTION_HEADSET_PLUG);
            theFilter.addAction(android.content.Intent.ACTION_HEADSET_PLUG);

            context.registerReceiver( this, theFilter);
        }

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(android.content.Intent.ACTION_HEADSET_PLUG) ||
            		intent.getAction().equals(android.content.Intent.ACTION_HEADSET_PLUG)) {
            	// Both flags are reset first, so a broadcast without a "state" extra reads as
            	// unplugged with no microphone.
            	mWiredHeadsetIsPlugged = false;
            	mWiredHeadsetHasMic = false;
                boolean shouldCallUpdaters = false;
                Log.d(LOG_TAG, "Received ACTION_HEADSET_PLUG");
                // Any positive state means plugged. A "microphone" extra, when present, overrides
                // the microphone flag derived from the state.
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    mWiredHeadsetIsPlugged = state > 0;
                    // state 2 means a headset with a microphone
                    mWiredHeadsetHasMic = state == 2;
                    Log.d(LOG_TAG, "Headset state " + state);
                }
                if (intent.hasExtra("microphone")) {
                    mWiredHeadsetHasMic = (intent.getIntExtra("microphone", 0) > 0);
                    Log.d(LOG_TAG, "Headset microphone " + intent.getIntExtra("microphone", 0));
                }
                // Only index 0 is replaced. For example, plugging a headset with a microphone
                // turns [Earpiece, SpeakerPhone] into [Wired Headset, SpeakerPhone] in both lists
                // and posts the change callbacks.
                synchronized (mPlayoutDevices) {
                    if (mPlayoutDevices.size() > 0) {
                        shouldCallUpdaters |= !mPlayoutDevices.get(0).equals(mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE);
                        mPlayoutDevices.set(0, mWiredHeadsetIsPlugged ? WIRED_HEADSET : EARPIECE);
                    }
                    else {
                        // With an empty list, a full update builds both lists and notifies. Java
                        // monitors are reentrant, so updateDevices can take this lock again.
                        updateDevices(UpdateReason.WiredHeadset);
                        return;
                    }
                    if (mRecordingDevices.size()>0) {
                        shouldCallUpdaters |= !mRecordingDevices.get(0).equals(mWiredHeadsetIsPlugged && mWiredHeadsetHasMic ? WIRED_HEADSET : EARPIECE);
                        mRecordingDevices.set(0, mWiredHeadsetIsPlugged && mWiredHeadsetHasMic ? WIRED_HEADSET : EARPIECE);
                    }
                    else {
                        updateDevices(UpdateReason.WiredHeadset);
                        return;
                    }
                }
                if (shouldCallUpdaters) {
                    for (Runnable cb : mAudioDevicesChanged) {
                    	Async.post(cb);
                    }
                }
            }
        }
    }
    
	/**
	 * Requests focus for the most important open usage: voice communication beats ringtone, and
	 * other usages request nothing.
	 */
	@RequiresPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
	public void requestAudioFocus() {
		boolean hasVoiceInstance = false;
		boolean hasMusicInstance = false;
		// The loop stops at the first voice instance. A ringtone seen earlier can leave both flags
		// true, and voice still takes precedence below.
		for (int i = 0; i < mAudioInstances.size(); i++) {
			if (AudioAttributes.USAGE_VOICE_COMMUNICATION == mAudioInstances.valueAt(i)) {
	    		hasVoiceInstance = true;
	    		break;
			}
			else if (AudioAttributes.USAGE_NOTIFICATION_RINGTONE == mAudioInstances.valueAt(i)) {
	    		hasMusicInstance = true;
			}
    	}
        // Skipped when audioFocusMode is 0 or no voice or ringtone instance is open.
        if (DISABLE_AUDIO_FOCUS_REQUEST != audioFocusMode && (hasVoiceInstance || hasMusicInstance)) {
            Log.v(LOG_TAG,"Requesting audio focus - mode " + audioFocusMode);
        	// API 26 and later build an AudioFocusRequest with matching attributes; for example, a
        	// voice instance gives usage VOICE_COMMUNICATION with content type SPEECH. Older
        	// levels use the stream-based call with STREAM_VOICE_CALL or STREAM_RING.
        	if (Build.VERSION.SDK_INT >= 26) {
            	AudioAttributes.Builder b1 = new AudioAttributes.Builder()
            				.setUsage(hasVoiceInstance ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            				.setContentType(hasVoiceInstance ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_SONIFICATION);
            	AudioFocusRequest b2 = new AudioFocusRequest.Builder(audioFocusMode)
            				.setAcceptsDelayedFocusGain(true)
            				.setWillPauseWhenDucked(false)
            				.setAudioAttributes(b1.build())
            				.setOnAudioFocusChangeListener(this)
            				.build();
            	mAudioManager.requestAudioFocus(b2);
        	}
        	else {
	    		if (hasVoiceInstance ) {
	    			if (mAudioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, audioFocusMode) == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
	    				Log.w(LOG_TAG,"Was not granted audio focus" ); 
	    			}
	    		}
	    		else if (hasMusicInstance) {
	    			if (mAudioManager.requestAudioFocus(this, AudioManager.STREAM_RING, audioFocusMode) == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
	    				Log.w(LOG_TAG,"Was not granted audio focus" );
	    			}
	    		}
	    		
        	}
        }
	}

    /** Set the audio management mode based on the current call state */
    @RequiresPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
    public void setCommunicationMode() {
    	// Nothing changes during a native call. Otherwise a voice instance selects
    	// MODE_IN_COMMUNICATION, requesting focus only when the mode actually changes. A ringtone
    	// selects MODE_RINGTONE and always requests focus. Anything else selects MODE_NORMAL and
    	// abandons focus.
    	if (nativeCallActive) {
    		Log.d(LOG_TAG, "setCommunicationMode: Native call in progress.");
    		return;
    	}
    	boolean hasVoiceInstance = false;
    	boolean hasMusicInstance = false;
    	for (int i = 0; i < mAudioInstances.size(); i++) {
    		if (AudioAttributes.USAGE_VOICE_COMMUNICATION == mAudioInstances.valueAt(i)) {
        		hasVoiceInstance = true;
        		break;
    		}
    		else if (AudioAttributes.USAGE_NOTIFICATION_RINGTONE == mAudioInstances.valueAt(i)) {
        		hasMusicInstance = true;
    		}
    	}
    	// A leftover MODE_IN_CALL is reset to normal, and the rest is handed to
    	// restoreAudioAfterNative, which calls this method again when it decides to restore.
    	if (mAudioManager.getMode() == AudioManager.MODE_IN_CALL) {
    		mAudioManager.setMode(AudioManager.MODE_NORMAL);
			Async.removeCallbacks(restoreAudioAfterNativeHandler);
			restoreAudioAfterNative();
			return;
		} else if (hasVoiceInstance && mWiredHeadsetIsPlugged && activeDeviceIndex != 0
            && WebRtcAudioUtils.isWiredHeadsetSpeakerphone()) {
            // On some devices speakerphone does not work in MODE_IN_COMMUNICATION
            // while a wired headset is plugged in.
            Log.d(LOG_TAG,"MC40N0 has wired headset plugged in. Leaving MODE_IN_COMMUNICATION to switch to speakerphone.");
            // The flagged device has a wired headset plugged and a non-zero route selected, so
            // both usages are dropped and the branch below picks MODE_NORMAL.
            hasVoiceInstance = false;
            hasMusicInstance = false;
        }
        if (hasVoiceInstance) {
        	if (mAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
        		Log.d(LOG_TAG,"Device already in MODE_IN_COMMUNICATION" );
        	} else {
	            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
	            requestAudioFocus();
	            Log.d(LOG_TAG,"Setting audio mode " + mAudioManager.getMode() );
        	}
        } else if (hasMusicInstance) {
            mAudioManager.setMode(AudioManager.MODE_RINGTONE);
            requestAudioFocus();
            Log.d(LOG_TAG,"Setting audio mode " + mAudioManager.getMode() );
        } else {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.abandonAudioFocus(this);
            Log.d(LOG_TAG,"Resetting audio mode " + mAudioManager.getMode() );
        }
    }

    /**
     * Follows the telephony call state to set nativeCallActive, which defers routing and mode
     * changes while a native call rings or is in progress.
     */
    private class NativeCallReceiver extends BroadcastReceiver {
        IntentFilter mFilter = null;
        public void init( Context context ) {
        	// A repeated init unregisters the earlier registration first, so this receiver is
        	// never registered twice.
        	if (null!=mFilter) {
        		context.unregisterReceiver(this);
        	}
        	mFilter = new IntentFilter();
			mFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
	
	        context.registerReceiver( this, mFilter);
	    }
	
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
	            // Any phone-state change cancels a queued restore; only IDLE schedules a new one.
	            Async.removeCallbacks(restoreAudioAfterNativeHandler);
                // IDLE ends the native call and allows five delayed rechecks. RINGING and any
                // other state mark the call active and cancel remaining rechecks.
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
                    Log.d(LOG_TAG, "Native call has ended.");
                    nativeCallActive = false;
                    // Check to make sure audio device is restored after 5 seconds if it is not restored immediately.
                    nativeCallEndedCheckDeviceCounter = 5;
                    Async.post(restoreAudioAfterNativeHandler);
                } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
                    Log.d(LOG_TAG, "Native call ringing.");
                    nativeCallActive = true;
                    nativeCallEndedCheckDeviceCounter = 0;
                } else {
                	Log.d(LOG_TAG, "Native call in progress.");
                	nativeCallActive = true;
                	nativeCallEndedCheckDeviceCounter = 0;
                }
	        }
	    }
	} 

}
