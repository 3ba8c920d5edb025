package com.rendator.sdk.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.annotation.RequiresPermission;

import com.rendator.sdk.Log;
import com.rendator.sdk.SipPhone;
import com.rendator.sdk.SipPhoneDispatcher;
import com.rendator.sdk.SipSdk;
import com.rendator.sdk.handler.SipPhoneHandler;
import com.rendator.sdk.pb.nano.Phone;

/**
 * SipPhone for Android apps.
 */
public class SipPhoneAndroid extends SipPhone {
    /**
     * Set after the first System.loadLibrary call so later constructors and setInternalContext
     * skip the load. Every native method in this class needs "cpcapi2" loaded first, so each entry
     * point checks this flag before calling init0.
     */
    private static boolean libsLoaded = false;
    private static final String LOG_TAG = "SipPhoneAndroid";
    /**
     * Delay between process() runs in the loop each constructor posts. At 250 ms, the phone is
     * serviced about four times a second until it is ended.
     */
    private static final long PROCESS_EVERY_MS = 250L;
    private final Context context;
    private Runnable processLoop;
    /**
     * One permissions callback shared by every phone in the process. The static block below hands
     * it to SipPhoneDispatcher when this class is loaded.
     */
    public static AndroidPermissions mPermissionsCallback = new AndroidPermissions();
    public static final int androidResolverDisable = 0;
    public static final int androidResolverEnable = 1;

    static {
        // Class.forName runs the static initializer of each optional class. SipVideoAndroid's
        // initializer registers itself through SipVideo.setImplClass. If a class is missing, this
        // only logs and the phone runs without that feature.
        try {
            Class.forName(SipPhoneAndroid.class.getPackage().getName() + ".SipAudioAndroid");
        } catch (ClassNotFoundException e) {
            Log.i(LOG_TAG, "Audio not available");
        }
        try {
            Class.forName(SipPhoneAndroid.class.getPackage().getName() + ".SipVideoAndroid");
        } catch (ClassNotFoundException e) {
            Log.i(LOG_TAG, "Video not available");
        }
        // Set at class load, so the dispatcher has the callback before any phone is constructed.
        SipPhoneDispatcher.mAndroidPermissionCallback = mPermissionsCallback;
    }

    /**
     * Options for the options constructor. The defaults are: video off, NetworkChangeManager off,
     * no initial handler, an empty fatal message path and the Android resolver disabled.
     */
    static public class SipPhoneAndroidCtorOptions {
        public boolean videoEnabled = false;
        public boolean useNetworkChangeManager = false;// by default don't use the NetworkChangeManager
        public SipPhoneHandler initialHandler = null;
        public String licenseAor = null;
        public String fatalMessageSavePath = "";
        /**
         * Takes androidResolverDisable or androidResolverEnable and is passed unchanged to
         * super.init.
         */
        public int useAndroidResolverForPrivateDns = androidResolverDisable; //default is disabled
    }

    public static void init() {
        // Calling this forces the Java class loader to load this class, which runs the static initialization above.
    }

    /**
     * Init the native Android media layer with the given context.
     *
     * @return true if the native media layer was initialized successfully
     */
    private static native boolean init0(Context context, boolean videoEnabled, String fatalMessageSavePath);

    /**
     * Construct a PhoneAndroid object with the specified 'Address of Record'.
     *
     * @param context      Android Context, used to pass along Android constants that may come in handy
     * @param aor          The 'Address of Record' to associate with the phone. This may also be referred to as the 'user
     *                     ID'
     * @param videoEnabled whether to enable video
     * @param license      additional string passed on to the phone's initialization
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    public SipPhoneAndroid(Context context, String aor, boolean videoEnabled, String license) {
        // The steps run in a fixed order. The library is loaded before init0. Utils gets its
        // context before native media init. NetworkChangeManager gets its context before
        // super.init creates the native phone. The processing loop starts last.
        super(videoEnabled);
        if (!libsLoaded) {
            System.loadLibrary("cpcapi2");
            libsLoaded = true;
        }
        // Only the application context is kept, so a long-lived phone does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();

        Utils.init(context);

        // A failed native media init is only logged. Construction continues and the phone is still
        // initialized.
        if (init0(context, videoEnabled, "")) {
            Log.i(LOG_TAG, "Android native media initialized with application context");
        } else {
            Log.i(LOG_TAG, "Android native media initialization FAILED");
        }

        NetworkChangeManager.Instance().setContext(this.context);

        // The app's private files directory is the storage path given to the native phone.
        super.init(aor, context.getFilesDir().getAbsolutePath(), license);

        // A process-wide setting that each constructor applies again. An error while dispatching
        // events crashes the app instead of being dropped.
        SipSdk.setCrashAppOnDispatchError(true);

        // The runnable reposts itself after each run. It stops once ended is set, and end() also
        // removes it if still queued.
        Async.post(processLoop = new Runnable() {
            @Override
            public void run() {
                if (!ended) {
                    process();
                    Async.postDelayed(this, PROCESS_EVERY_MS);
                }
            }
        });
    }

    /**
     * Construct a PhoneAndroid object with the specified 'Address of Record'.
     *
     * @param context      Android Context, used to pass along Android constants that may come in handy
     * @param aor          The 'Address of Record' to associate with the phone. This may also be referred to as the 'user
     *                     ID'
     * @param videoEnabled whether to enable video. This will make several sdk features available. See {@link
     *                     SipVideo} for more details
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    public SipPhoneAndroid(Context context, String aor, boolean videoEnabled) {
        super(videoEnabled);
        if (!libsLoaded) {
            System.loadLibrary("cpcapi2");
            libsLoaded = true;
        }
        this.context = context.getApplicationContext();

        Utils.init(context);

        if (init0(context, videoEnabled, "")) {
            Log.i(LOG_TAG, "Android native media initialized with application context");
        } else {
            Log.e(LOG_TAG, "Android native media initialization FAILED");
        }

        NetworkChangeManager.Instance().setContext(this.context);

        // Same steps as the constructor above, without the extra license string.
        super.init(aor, context.getFilesDir().getAbsolutePath());

        SipSdk.setCrashAppOnDispatchError(true);

        Async.post(processLoop = new Runnable() {
            @Override
            public void run() {
                if (!ended) {
                    process();
                    Async.postDelayed(this, PROCESS_EVERY_MS);
                }
            }
        });
    }

    /**
     * Construct a PhoneAndroid object licensed with the given license key.
     *
     * @param context                 Android Context, used to pass along Android constants that may come in handy
     * @param licenseKey              The 'License Key' for which this App is licensed to use the SDK
     * @param videoEnable             enable the video capabilities of the SDK
     * @param useNetworkChangeManager whether to use the NetworkChangeManager
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    public SipPhoneAndroid(Context context, String licenseKey, boolean videoEnable, boolean useNetworkChangeManager) {
        super(videoEnable);
        if (!libsLoaded) {
            System.loadLibrary("cpcapi2");
            libsLoaded = true;
        }
        this.context = context.getApplicationContext();

        Utils.init(context);

        if (init0(context, videoEnable, "")) {
            Log.i(LOG_TAG, "Android native media initialized with application context");
        } else {
            Log.e(LOG_TAG, "Android native media initialization FAILED");
        }

        NetworkChangeManager.Instance().setContext(this.context);

        // The files directory is used as the license document location.
        String versionPath = context.getFilesDir().getAbsolutePath();
        com.rendator.sdk.pb.Phone.LicenseInfo licenseInfo = new com.rendator.sdk.pb.Phone.LicenseInfo();
        licenseInfo.setLicenseKey(licenseKey);
        licenseInfo.setLicenseDocumentLocation(versionPath);
        // useNetworkChangeManager goes to the native init. The manager's context is already set
        // above.
        super.init(licenseInfo, useNetworkChangeManager);

        SipSdk.setCrashAppOnDispatchError(true);

        Async.post(processLoop = new Runnable() {
            @Override
            public void run() {
                if (!ended) {
                    process();
                    Async.postDelayed(this, PROCESS_EVERY_MS);
                }
            }
        });
    }

    /**
     * Construct a PhoneAndroid object wrapping an existing native phone handle.
     *
     * @param context
     * @param processHandle
     * @param videoEnable
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    private SipPhoneAndroid(Context context, int processHandle, boolean videoEnable) {
        // Wraps a native phone that already exists, so super.init is not called again.
        // getPhoneFromHandle uses this constructor.
        super(videoEnable, processHandle);

        if (!libsLoaded) {
            System.loadLibrary("cpcapi2");
            libsLoaded = true;
        }

        this.context = context.getApplicationContext();

        Utils.init(context);

        if (init0(context, videoEnable, "")) {
            Log.i(LOG_TAG, "Android native media initialized with application context");
        } else {
            Log.e(LOG_TAG, "Android native media initialization FAILED");
        }

        NetworkChangeManager.Instance().setContext(this.context);

        SipSdk.setCrashAppOnDispatchError(true);

        Async.post(processLoop = new Runnable() {
            @Override
            public void run() {
                if (!ended) {
                    process();
                    Async.postDelayed(this, PROCESS_EVERY_MS);
                }
            }
        });

    }

    /**
     * Construct a PhoneAndroid object licensed with the given license key and configured by the given options.
     *
     * @param context    Android Context, used to pass along Android constants that may come in handy
     * @param licenseKey The 'License Key' for which this App is licensed to use the SDK
     * @param options    construction options
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    public SipPhoneAndroid(Context context, String licenseKey, SipPhoneAndroidCtorOptions options) {
        // initialHandler goes to the superclass constructor, before native init runs.
        super(options.videoEnabled, options.initialHandler);
        if (!libsLoaded) {
            System.loadLibrary("cpcapi2");
            libsLoaded = true;
        }
        this.context = context.getApplicationContext();

        Utils.init(context);

        // Only this constructor passes a caller-chosen fatal message path to init0. The others
        // pass "".
        if (init0(context, options.videoEnabled, options.fatalMessageSavePath)) {
            Log.i(LOG_TAG, "Android native media initialized with application context");
        } else {
            Log.e(LOG_TAG, "Android native media initialization FAILED");
        }

        NetworkChangeManager.Instance().setContext(this.context);

        String versionPath = context.getFilesDir().getAbsolutePath();
        com.rendator.sdk.pb.Phone.LicenseInfo licenseInfo = new com.rendator.sdk.pb.Phone.LicenseInfo();
        licenseInfo.setLicenseKey(licenseKey);
        licenseInfo.setLicenseDocumentLocation(versionPath);
        super.init(licenseInfo, options.useNetworkChangeManager, options.useAndroidResolverForPrivateDns);

        SipSdk.setCrashAppOnDispatchError(true);

        Async.post(processLoop = new Runnable() {
            @Override
            public void run() {
                if (!ended) {
                    process();
                    Async.postDelayed(this, PROCESS_EVERY_MS);
                }
            }
        });
    }

    /**
     * Finds the phone with the given handle.
     *
     * @param processHandle
     * @return the phone associated with the handle
     */
    protected static SipPhoneAndroid find(int processHandle) {
        // A null result stays null through the cast. A handle that belongs to a SipPhone of
        // another type throws ClassCastException.
        return (SipPhoneAndroid) SipPhone.find(processHandle);
    }

    /**
     * Sets the internal context used by the native Android audio and video code.
     */
    public static void setInternalContext(Context context) {
        // This can be called without constructing a phone. It loads the library and initializes
        // native media with video on. The init0 result is ignored.
        if (!libsLoaded) {
            System.loadLibrary("cpcapi2");
            libsLoaded = true;
        }

        Utils.init(context);

        init0(context, true, "");
    }

    public void addPermissionsHandler(PermissionsHandler handler) {
        // A null handler is ignored. Handlers live in static AndroidPermissions storage, so they
        // are shared by every phone.
        if (handler != null) {
            AndroidPermissions.addPermissionsHandler(handler);
        }
    }

    /**
     * Disable backgrounding support
     *
     * @param flags option
     */
    public native void disableBackgroundingSupport(int flags);

    /**
     * Disable support for listening for bluetooth headset events
     *
     * @param flags option
     */
    public void disableBluetoothManager(int flags) {
        // The Java-side manager is stopped before the native side is told. enableBluetoothManager
        // keeps the same Java-first order.
        BluetoothManager.Instance(context).stop();
        disableBluetoothManagerImpl(flags);
    }

    /**
     * Disable support for listening for network change events
     *
     * @param flags option
     */
    public void disableNetworkChangeManager(int flags) {
        NetworkChangeManager.Instance().disableNetworkChangeManager(flags);
        disableNetworkChangeManagerImpl(flags);
    }

    /**
     * Enable some basic backgrounding support for Android
     *
     * @param flags option
     */
    @RequiresPermission(Manifest.permission.WAKE_LOCK)
    public void enableBackgroundingSupport(int flags) {
        enableBackgroundingSupportImpl(context, flags);
    }

    /**
     * Enables logging of the internal SDK messages.
     *
     * @param option The level of logging the app requires
     * @param target Target for logging
     */
    public native void enableLogging(int option, Object target);

    /**
     * Enable support for listening for bluetooth headset events
     *
     * @param flags option
     */
    public void enableBluetoothManager(int flags) {
        BluetoothManager.Instance(context).start();
        enableBluetoothManagerImpl(flags);
    }

    /**
     * Enable support for listening for network change events
     *
     * @param flags option
     */
    public void enableNetworkChangeManager(int flags) {
        NetworkChangeManager.Instance().enableNetworkChangeManager(flags, context);
        enableNetworkChangeManagerImpl(flags);
    }

    @Override
    public void end() {
        // This phone's pending processing runnable is cancelled before the native phone ends, so no
        // process() call follows super.end().
        Async.removeCallbacks(processLoop);
        super.end();
    }

    public String getCertificateDetails() {
        return getCertificateInfo();
    }

    /**
     * @return the global context used by this SDK
     */
    public Context getContext() {
        return context;
    }

    @Override
    protected SipPhone getPhoneFromHandle(int processHandle) {
        // The wrapper for a native handle reuses this phone's context and video setting.
        return new SipPhoneAndroid(getContext(), processHandle, isVideoEnabled());
    }

    /**
     * Disables logging of the native SDK.
     *
     * @param option
     */
    public native void disableLogging(int option);

    private native void enableBluetoothManagerImpl(int flags);

    private native void disableBluetoothManagerImpl(int flags);

    private native void enableBackgroundingSupportImpl(Context context, int flags);

    private native void enableNetworkChangeManagerImpl(int flags);

    public native void disableNetworkChangeManagerImpl(int flags);

    /**
     * Converts an Android permission result into the SDK's numeric codes and sends it to the
     * native phone. If the two arrays differ in length, nothing is sent and false is returned. For
     * example, {RECORD_AUDIO, CAMERA} with {GRANTED, DENIED} is sent as permissions {1, 2} and
     * results {true, false}.
     */
    public boolean onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length != grantResults.length) {
            return false;
        }

        // Entries default to 0, which equals Utils.PermissionUnknown. Permissions not listed below
        // keep that code, but their position and grant result are still sent.
        int[] correctPermissions = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                correctPermissions[i] = Utils.PermissionMicrophone;
            } else if (permissions[i].equals(Manifest.permission.CAMERA)) {
                correctPermissions[i] = Utils.PermissionCamera;
            } else if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                correctPermissions[i] = Utils.PermissionReadFiles;
            } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                correctPermissions[i] = Utils.PermissionWriteFiles;
            } else if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                correctPermissions[i] = Utils.PermissionAndroidReadPhoneState;
                // A granted READ_PHONE_STATE is also reported to AudioDeviceState before the
                // native request is sent.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    AudioDeviceState.Instance(context).onPermissionGranted(requestCode, permissions[i]);
                }
            }
        }

        boolean[] grantBool = new boolean[grantResults.length];
        for (int i = 0; i < permissions.length; i++) {
            grantBool[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }

        final Phone.PhoneApi request = new Phone.PhoneApi();
        request.onRequestPermissionsResult = new Phone.PhoneApi.OnRequestPermissionsResult();
        request.onRequestPermissionsResult.requestCode = requestCode;
        request.onRequestPermissionsResult.permissions = correctPermissions;
        request.onRequestPermissionsResult.result = grantBool;
        send(request);

        return true;
    }

    public void removePermissionsHandler(PermissionsHandler handler) {
        if (handler != null) {
            AndroidPermissions.removePermissionsHandler(handler);
        }
    }

    private native String getCertificateInfo();
}
