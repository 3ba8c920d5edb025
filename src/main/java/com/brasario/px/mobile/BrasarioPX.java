/*
 * Provides the analytics and engagement client: a Builder checks the product key and wires
 * executors, the settings store, trackers and engagement services into an instance, which a static
 * singleton and a shared web-view bridge expose app-wide. Public calls such as identify, custom
 * and screen check validity, shutdown and tracking settings on the caller's thread, then hand
 * event building to a worker executor. There enqueueEvent stamps device, session and context data,
 * asks every tracker's accepts, and passes the event through buildPayload and handleOutgoingEvent
 * to the trackers. Settings come from a persisted cache or a background download, are applied on
 * the main thread and are refreshed from a dedicated handler thread. Activity lifecycle callbacks
 * count started activities to emit open, background, install and update events, and a crash
 * handler saves crash events so they are sent on the next start.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brasario.px.mobile.internal.Utils;
import com.brasario.px.mobile.tracker.ScreenTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Main class to interact with BrasarioPX services. While you can use the constructor to create a new instance,
 * consider setSingletonInstance(BrasarioPX) and with() instead to use a global configured instance from anywhere
 * in your code. BrasarioPX.Initialize(Context) lets a client pick up the current activity.
 */
public class BrasarioPX {
    /**
     * Tags of every live client. build rejects a tag already present, and the tag is removed again
     * when the built client is invalid or when shutdown runs. Callers synchronize on the list
     * itself before reading or changing it.
     */
    static final List<String> clientTags = new ArrayList<>(1);
    /**
     * Refresh interval in seconds (600), used when the settings carry no refreshInterval;
     * getSettingsExpiryMillis converts it to milliseconds.
     */
    private static final long defaultRefreshInterval = TimeUnit.MINUTES.toSeconds(10L);
    /**
     * Retry interval in seconds (60), used when the settings carry no refreshRetry, after a failed
     * download or when the settings are already past expiry.
     */
    private static final long defaultRetryInterval = TimeUnit.MINUTES.toSeconds(1);
    /**
     * Prefix of the editor deep-link scheme. The constructor looks for SEGMENT_KEY + "." + the
     * second dash-separated part of the key, and enterEditingMode only reacts to schemes starting
     * with SEGMENT_KEY + ".".
     */
    private static final String SEGMENT_KEY = "brasario.px";
    /** The API key of the BrasarioPX project. */
    final String apiKey;
    final int maxQueueSize;
    final Logger logger;
    final DeviceContext deviceContext;
    /**
     * Persistent settings store. downloadSettings writes each successful download into it and
     * loadSettings reads it first, so a restart can reuse settings that have not expired.
     */
    final SettingsCache.Store settingsCache;
    final ApiClient apiClient;
    final JsonSerializer serializer;
    final EnabledPreference enabledPreference;
    final Crypto crypto;
    final boolean trackLifecycleEvents;
    /**
     * Null for a working client. The invalid constructor fills it, and every guarded public method
     * logs it before returning.
     */
    final String invalidReason;
    final Application application;
    final int flushQueueSize;
    /** Interval in milliseconds at which events should be flushed to BrasarioPX's servers. */
    final long flushInterval;
    final SessionManager sessionManager;
    final boolean trackTaps;
    final boolean trackScreenViews;
    final boolean engagementsEnabled;
    /**
     * Registered with the application at the end of the constructor and unregistered by shutdown;
     * null on an invalid client.
     */
    final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Runs the blocking settings download in downloadSettings and the editor deep-link check. The
     * Builder always supplies a Utils.DirectExecutor here, and shutdown only shuts it down when it
     * is that type.
     */
    final ExecutorService executorService;
    private final boolean trackCrashes;
    private final HandlerThread settingsThread;
    private final List<EngagementCallback> engagementCallbacks;
    private final static Handler unknownMessageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    };
    /**
     * Runs the first settings fetch and builds identify, custom, screen, tap, app and engagement
     * events. With the Builder's default single-thread executor these tasks run one at a time in
     * submission order.
     */
    private final ExecutorService workerExecutor;
    /**
     * Holds the tag chosen in the Builder, because createClient passes tagName here and passes the
     * product id as apiKey. It names the shared preferences and the clientTags entry.
     */
    final String productId;
    EngagementService engagementController;
    final UiInteractionTracker uiInteractionTracker;
    /**
     * Single object that receives engagement, display, interaction and callback events from the
     * collaborators and routes them to the trackers or back into this client.
     */
    InternalListener internalListener;
    /**
     * Current settings. The constructor's background fetch and SettingsRefreshTask replace them.
     * Many methods read this field without a null check, so the constructor sets an empty
     * SettingsCache before anything else can read it.
     */
    SettingsCache settings;
    /**
     * Volatile so that the double-checked locking in with() sees a fully published instance.
     */
    private volatile static BrasarioPX singletonInstance = null;
    List<EventTracker> trackers = null;
    /**
     * Set last in shutdown; the guarded methods check it and refuse new events afterwards.
     */
    volatile boolean shutdown;
    /**
     * Number of activities started and not yet stopped, changed only in the lifecycle callbacks.
     * When it reaches zero on a real stop, the background event is scheduled.
     */
    private int startedActivityCount;
    private GlobalContextData globalContextData;
    /**
     * False until the first APP_OPENED is sent. The first start therefore reports fromBackground
     * false, and later starts from zero report true.
     */
    private boolean appOpenReported;
    /**
     * Set in updateSettings once settings are active, so onEngagementEvent with the session id is
     * issued only during the first such update.
     */
    private boolean engagementsInitialized;
    final boolean valid;
    /**
     * Shared by all clients and created lazily in attachToWebView. It is bound to the singleton as
     * UI delegate and settings listener.
     */
    private static WebViewBridge webViewBridge;
    /**
     * Holds at most 50 events that forwardEvent receives before the constructor has created the
     * trackers. The constructor drains it and sets it to null; after that, forwardEvent sends
     * straight to the trackers.
     */
    private ArrayBlockingQueue<Event2> pendingEvents;
    /**
     * Context saved by Initialize. The constructor uses it to find the current activity when the
     * Builder was given a context that is not an activity.
     */
    private static ContextHolder initContextHolder = null;
    /**
     * Handler on the settings-update thread. Message 1 sends APP_BACKGROUNDED, and message 123
     * carries the SettingsRefreshTask.
     */
    private Handler settingsHandler;
    /**
     * Shared engagement state (current activity, enabled, editing, engagement context) that the
     * lifecycle callbacks, trackers and enqueueEvent all read.
     */
    private EngagementManager engagementManager;

    /**
     * The steps in this constructor must stay in this order. Preferences are migrated and an empty
     * settings object is created before the engagement controller and trackers are built. Buffered
     * events are drained only after the trackers exist. The settings thread runs before any
     * lifecycle callback can post to it. The current activity is replayed through the callbacks
     * last, so it is counted as started.
     */
    BrasarioPX(Context context, ExecutorService executor, SessionManager sessionManager, DeviceContext deviceContext,
                Logger logger, String productId, List trackerFactories, EngagementManager engagementManager,
                ApiClient apiClient, JsonSerializer serializer,
                SettingsCache.Store settingsCache, String apiKey, int maxQueueSize, int flushQueueSize, long flushInterval,
                ExecutorService workerExecutor, boolean trackLifecycleEvents, boolean trackCrashes, boolean trackScreenViews, boolean trackTaps,
                EnabledPreference enabledPreference, Crypto crypto, EngagementService.Factory engagementFactory,
                UIDelegate uiDelegate, boolean engagementsEnabled, EngagementCallback callback) {
        this.engagementCallbacks = new LinkedList<>();
        this.valid = true;
        this.invalidReason = null;
        // getApplicationContext is cast to Application, so an application context of another type
        // throws ClassCastException here; createClient turns that into an invalid client.
        Application application = (Application) context.getApplicationContext();
        // Fall back to the given context when it has no application context.
        this.application = application == null ? (Application) context : application;
        this.executorService = executor;
        this.sessionManager = sessionManager;
        this.deviceContext = deviceContext;
        this.logger = logger;
        this.productId = productId;
        this.apiClient = apiClient;
        this.serializer = serializer;
        this.settingsCache = settingsCache;
        this.apiKey = apiKey;
        this.flushQueueSize = flushQueueSize;
        this.flushInterval = flushInterval;
        this.maxQueueSize = maxQueueSize;
        this.enabledPreference = enabledPreference;
        this.workerExecutor = workerExecutor;
        this.crypto = crypto;
        this.trackLifecycleEvents = trackLifecycleEvents;
        this.trackCrashes = trackCrashes;
        this.trackTaps = trackTaps;
        this.trackScreenViews = trackScreenViews;
        this.engagementManager = engagementManager;
        // Capacity 50. forwardEvent drops further events once the queue is full, because offer
        // returns false on a full ArrayBlockingQueue.
        this.pendingEvents = new ArrayBlockingQueue<>(50);
        // Set Manager's initial state
        engagementManager.setEnabled(enabledPreference.get());
        this.uiInteractionTracker = new UiInteractionTracker(engagementManager);
        this.engagementsEnabled = engagementsEnabled;
        uiInteractionTracker.addDelegate(uiDelegate);

        this.internalListener = new InternalListener();
        addEngagementCallback(callback);
        // The error reporter gets the same executor, device context and API client, so SDK
        // failures can be reported from this point on.
        logger.errorReporter.init(apiKey, executor, deviceContext, apiClient, null);
        if (apiClient != null) {
            this.apiClient.setListener(new ApiClient.Listener() {
                @Override
                public void onResponse(ApiClient.Response.Endpoint endpoint, String body) {
                    switch (endpoint) {
                        case UPLOAD_EVENTS:
                            try {
                                Map returnedValue = serializer.fromJson(body);
                                ValueMap params = new ValueMap(returnedValue);
                                engagementController.onEventsUploaded(params);
                            } catch (IOException e) {
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Runs before the namespaced preferences are read below, so the crash report and version
        // keys read later see the copied values.
        migratePreferences();
        // settings has not been assigned yet in this constructor, so this always starts an empty
        // cache that the background fetch later replaces.
        if (settings == null) {
            settings = new SettingsCache(new LinkedHashMap());
        }
        engagementController = engagementFactory.create(this.application, productId, apiKey).setListener(internalListener);
        SettingsCache settingsCache1 = settings;
        // While the live settings are empty, the engagement controller and trackers are set up
        // from the persisted copy instead. settingsCache1 can still be null when nothing was
        // stored.
        if (settingsCache != null && settings.isEmpty()) {
            settingsCache1 = (SettingsCache) settingsCache.get();
        }
        engagementController.setSettings(settingsCache1);
        this.trackers = new ArrayList<>(3);
        // Each factory builds one tracker from the same settings, this client and the engagement
        // manager. The lifecycle and event paths only see trackers after this list is assigned.
        for (EventTracker.Factory factory : (List<EventTracker.Factory>) trackerFactories) {
            this.trackers.add(factory.create(settingsCache1, this, engagementManager));
        }
        // Events buffered before the trackers existed are forwarded in arrival order. peek leaves
        // the head in the queue, so forwardEvent's contains check finds it and forwards it instead
        // of queueing it again; poll then removes it.
        if (pendingEvents != null) {
            while (!pendingEvents.isEmpty()) {
                forwardEvent((Event2) pendingEvents.peek());
                pendingEvents.poll();
            }
            pendingEvents = null;
        }
        // Dedicated looper for delayed background events and settings refreshes. shutdown quits
        // it, after which scheduleSettingsRefresh and onActivityStopped stop posting.
        settingsThread = new HandlerThread("settings-update");
        settingsThread.start();
        settingsHandler = new Handler(settingsThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the delayed background event posted by onActivityStopped. The
                // refresh message carries a Runnable callback, which Handler runs itself without
                // calling handleMessage.
                if (msg != null && msg.what == 1) {
                    sendAppEvent(Event2.Type.APP_BACKGROUNDED, null);
                } else {
                    super.handleMessage(msg);
                }
            }
        };

        // loadSettings may block on a network download, so the first fetch runs on the worker
        // executor. A null result is replaced by an empty cache, and updateSettings(true) then
        // applies it and schedules the next refresh.
        workerExecutor.submit(new LoggedTask.Simple(logger) {
            @Override
            protected String getName() {
                return "BrasarioPX - Fetching configuration";
            }

            @Override
            public void execute() {
                settings = loadSettings();
                if (Utils.isNull(settings)) settings = new SettingsCache(new LinkedHashMap());
                updateSettings(true);
            }
        });
        logger.verbose("Created BrasarioPX client for project with tag:%s.", productId);
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            // Makes checkAppVersion run only for the first activity created under this client.
            final AtomicBoolean created = new AtomicBoolean(false);
            // Sends a lifecycle event to every enabled tracker. A tracker that throws is skipped,
            // so the others still receive the event.
            private void dispatchLifecycle(EventTracker.Lifecycle event, Activity activity, Bundle bundle) {
                List<EventTracker> trackers = BrasarioPX.this.trackers;
                if (trackers != null) {
                    for (EventTracker tracker : trackers) {
                        try {
                            if (!tracker.isEnabled()) continue;
                            tracker.onLifecycleEvent(event, activity, bundle);
                        } catch (Throwable ignored) {

                        }
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Marks the intent as seen by this client at creation; onActivityDestroyed removes
                // the mark again.
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().putExtra("px_activity_created_handled", true);
                }
                // The first created activity becomes the engagement activity only when none is set
                // yet. onActivityResumed later always replaces it with the resumed one.
                if (engagementManager.getState().getActivity() == null) {
                    engagementManager.setActivity(activity);
                }
                if (!created.getAndSet(true)) {
                    if (trackLifecycleEvents) {
                        checkAppVersion();
                    }
                }
                dispatchLifecycle(EventTracker.Lifecycle.ActivityCreated, activity, bundle);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchLifecycle(EventTracker.Lifecycle.ActivityDestroyed, activity, null);
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().removeExtra("px_activity_created_handled");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().removeExtra("px_activity_resumed_handled");
                }
                dispatchLifecycle(EventTracker.Lifecycle.ActivityPaused, activity, null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().putExtra("px_activity_resumed_handled", true);
                }
                engagementManager.setActivity(activity);
                dispatchLifecycle(EventTracker.Lifecycle.ActivityResumed, activity, null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                dispatchLifecycle(EventTracker.Lifecycle.ActivitySaveInstanceState, activity, bundle);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // An activity recreated after a configuration change carries isFromRestart from
                // onActivityStopped. For it only the tracker event is dispatched: no open event,
                // no count change and no automatic screen event.
                if (activity != null && activity.getIntent() != null)
                    if (activity.getIntent().getBooleanExtra("com.brasario.px.mobile.isFromRestart", false)) {
                        dispatchLifecycle(EventTracker.Lifecycle.ActivityStarted, activity, null);
                        return;
                    }
                // The first start under this client sends APP_OPENED with fromBackground false.
                // Later starts send it with fromBackground true only when no activity was started
                // before. sendAppOpened may instead cancel a pending background message.
                if (!appOpenReported) {
                    sendAppOpened(false);
                } else if (hasNoStartedActivities()) {
                    sendAppOpened(true);
                }
                // The started flag stops double counting when the constructor's replay and the
                // platform callback both start the same activity. The flag is set after the screen
                // event and cleared on stop.
                if (activity != null && activity.getIntent() != null)
                    if (!activity.getIntent().getBooleanExtra("px_activity_started_handled", false)) {
                        startedActivityCount++;
                    }
                startTrackingInteractions(activity, internalListener);
                // Automatic screen views need both the server's screen-event switch and the
                // Builder's recordScreenViews option.
                if (settings.getTracking().getEvents().isScreenEventsEnabled()) {
                    if (trackScreenViews) {
                        trackActivityScreen(activity);
                    }
                }
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().putExtra("px_activity_started_handled", true);
                }
                dispatchLifecycle(EventTracker.Lifecycle.ActivityStarted, activity, null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Trackers and ScreenTracker see the stop before the count and the intent flags
                // change.
                dispatchLifecycle(EventTracker.Lifecycle.ActivityStopped, activity, null);
                ScreenTracker.onActivityStopped(activity);
                Intent intent = activity.getIntent();
                if (intent != null) {
                    if (activity.getIntent().getBooleanExtra("px_activity_started_handled", false)) {
                        startedActivityCount--;
                        intent.removeExtra("px_activity_started_handled");
                        intent.removeExtra("com.brasario.px.mobile.isEngagementFromRestart");
                    }
                    // A configuration change marks the intent, so the recreated activity's start
                    // is treated as a restart and no background event is scheduled. A real stop
                    // sets those marks to false.
                    if (activity.isChangingConfigurations()) {
                        if (intent.getExtras() != null) {
                            intent.putExtra("com.brasario.px.mobile.isFromRestart", true);
                            intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", true);
                        }
                    } else {
                        if (intent.getExtras() != null) {
                            intent.putExtra("com.brasario.px.mobile.isFromRestart", false);
                            intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", false);
                            intent.putExtra("com.brasario.px.mobile.isInFullScreen", false);
                        }
                        // When the last activity stops, APP_BACKGROUNDED is posted to arrive 10 ms
                        // later. With lifecycle tracking on, a new start within that window
                        // removes the message in sendAppOpened, so a quick switch between
                        // activities sends neither a background nor an open event.
                        if (startedActivityCount == 0 && settingsThread.isAlive()) {
                            settingsHandler.sendEmptyMessageDelayed(1, 10);
                        }
                    }
                }
            }
        };
        this.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // installCrashHandler wraps the current default handler. sendPendingCrashReport then
        // forwards any crash saved by the previous run; it goes straight to the trackers because
        // pendingEvents is already null.
        installCrashHandler();
        sendPendingCrashReport();
        // The lifecycle callbacks were only just registered, so an activity that is already
        // running would never be seen. The activity from the given context, or else from
        // Initialize, is replayed through created, started and resumed.
        Context activityContext = context;
        if (!(context instanceof Activity) && initContextHolder != null) {
            activityContext = initContextHolder.getContext();
        }
        if (activityContext instanceof Activity) {
            Activity activity = (Activity) activityContext;
            lifecycleCallbacks.onActivityCreated(activity, null);
            lifecycleCallbacks.onActivityStarted(activity);
            lifecycleCallbacks.onActivityResumed(activity);
        }
        // The editor deep-link check only logs, so it runs only when tap tracking is on and
        // logging is not NONE.
        if (trackTaps && LogLevel.NONE != logger.logLevel) {
            executor.submit(new LoggedTask.Simple(logger) {
                @Override
                protected String getName() {
                    return "Checking Editor is set";
                }

                @Override
                protected void execute() {
                    try {
                        // For a key such as AP-ab12-3 the split yields "ab12", so the scheme
                        // checked is SEGMENT_KEY + ".ab12" in lower case.
                        String url = SEGMENT_KEY + "." + (apiKey.split("-")[1]);
                        url = url
                                .toLowerCase(Locale.ROOT);
                        if (!Utils.hasDeepLink(context, url)) {
                            logger.error(null, "Editor deep link was not found!\nPlease refer to https://docs.example/mobile/editor-setup for setup instructions.\nYour custom scheme should be: %s", url);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }

    /**
     * Placeholder for a failed setup. valid is false and almost every collaborator is null, so
     * each public method must test valid before touching them. Only the logger, the executor and
     * the serializer are usable.
     */
    private BrasarioPX(Logger logger, String invalidReason, ExecutorService executor, JsonSerializer serializer) {
        this.engagementCallbacks = new LinkedList<>();
        this.logger = logger;
        this.valid = false;
        this.invalidReason = invalidReason;
        logger.verbose(invalidReason);
        this.executorService = executor;
        this.sessionManager = null;
        this.deviceContext = null;
        this.productId = null;
        this.apiClient = null;
        this.serializer = serializer;
        this.crypto = null;
        this.lifecycleCallbacks = null;
        this.apiKey = null;
        this.flushQueueSize = 0;
        this.flushInterval = 0;
        this.maxQueueSize = 1000;
        this.application = null;
        this.settingsCache = null;
        this.enabledPreference = null;
        this.workerExecutor = null;
        this.settingsThread = null;
        this.trackLifecycleEvents = false;
        this.trackScreenViews = false;
        this.trackCrashes = false;
        this.trackTaps = false;
        this.uiInteractionTracker = null;
        this.engagementsEnabled = false;
    }

    /** Get the singleton instance. */
    public static BrasarioPX with() {
        // Double-checked locking. When no client was set, an invalid placeholder with INFO logging
        // is stored; because it is invalid, setSingletonInstance can still replace it later.
        if (BrasarioPX.singletonInstance == null) {
            synchronized (BrasarioPX.class) {
                if (BrasarioPX.singletonInstance == null) {
                    BrasarioPX.singletonInstance = createInvalidClient(Logger.with(LogLevel.INFO), "No instance was created");
                }
            }
        }
        return BrasarioPX.singletonInstance;
    }

    /**
     * Deprecated just for backward compatibility
     **/
    @Deprecated
    public static BrasarioPX with(Context context) {
        return with();
    }

    /**
     * Only saves the context. It takes effect when a client is constructed afterwards and the
     * Builder's context is not an activity. Any failure is swallowed.
     */
    public static void Initialize(Context context) {
        try {
            if (context != null) {
                initContextHolder = new ContextHolder(context);
            }
        } catch (Throwable ignored) {
        }
    }

    private boolean hasNoStartedActivities() {
        return startedActivityCount == 0;
    }

    /** Copies the legacy shared preferences into the namespaced preferences once. */
    private void migratePreferences() {
        // Allow the disk reads needed for the one-time move.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        // The flag namespaceSharedPreferences defaults to true, so the legacy file is copied into
        // the namespaced preferences once and the flag is then set to false. The earlier
        // StrictMode policy is restored afterwards.
        SharedPreferences newPrefs = Utils.getSharedPreferences(application, productId);
        EnabledPreference legacy = new EnabledPreference(newPrefs, "namespaceSharedPreferences", true);
        if (legacy.get()) {
            final SharedPreferences oldPrefs = application.getSharedPreferences("brasario-px-android", Context.MODE_PRIVATE);
            Utils.copySharedPreferences(oldPrefs, newPrefs);
            legacy.set(false);
        }
        StrictMode.setThreadPolicy(threadPolicy);
    }

    /**
     * Only replaces this client's own handler. When another handler has been installed on top of
     * it, nothing changes.
     */
    private void restoreUncaughtExceptionHandler() {
        Thread.UncaughtExceptionHandler currExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currExceptionHandler instanceof CrashHandler) {
            // Restore previous uncaught exception handler
            Thread.setDefaultUncaughtExceptionHandler(((CrashHandler) currExceptionHandler).previousHandler);
        }
    }

    /**
     * The saved crash JSON is rebuilt as a CrashEventBuilder and forwarded to the trackers. The
     * key is removed in every case, so a report that fails to parse is not tried again on each
     * start.
     */
    private void sendPendingCrashReport() {
        SharedPreferences preferences = Utils.getSharedPreferences(application, productId);
        try {
            String persistedCrashEventJson = preferences.getString("brasario_crash_report", null);
            if (!Utils.isNullOrEmpty(persistedCrashEventJson)) {
                forwardEvent((CrashEventBuilder) ValueMap.fromMap(serializer.fromJson(persistedCrashEventJson), CrashEventBuilder.class));
            }
        } catch (Throwable t) {
            //ignore
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("brasario_crash_report");
        editor.apply();
    }

    /**
     * Installs only when tracking is allowed and crash tracking was requested. It never wraps a
     * CrashHandler in another one, so repeated calls from setEnable do not chain handlers.
     */
    private void installCrashHandler() {
        if (isTrackingAllowed() && trackCrashes) {
            Thread.UncaughtExceptionHandler currExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (!(currExceptionHandler instanceof CrashHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(currExceptionHandler));
            }
        }
    }

    /**
     * The bridge is shared and created once, and each web view is attached to it. The bridge is
     * bound to the singleton only when that singleton is valid and not shut down, and it then
     * receives the singleton's current settings right away.
     */
    public static void attachToWebView(WebView webView) {
        if (webView != null) {
            if (webViewBridge == null) {
                synchronized (BrasarioPX.class) {
                    if (webViewBridge == null) {
                        webViewBridge = new WebViewBridge(null);
                    }
                }
            }
            webViewBridge.attach(webView);
            if (singletonInstance != null && singletonInstance.valid) {
                if (!singletonInstance.shutdown) {
                    webViewBridge.setClient(singletonInstance);
                    singletonInstance.addUiDelegate(webViewBridge);
                    webViewBridge.onSettings(singletonInstance, singletonInstance.settings);
                }
            }
        }
    }

    /**
     * The app's own package must exist, so a failed lookup is treated as impossible and thrown as
     * AssertionError.
     */
    static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("Package not found: " + context.getPackageName());
        }
    }

    /**
     * Invalid clients run tasks on a Utils.DirectExecutor and use the shared serializer;
     * everything else stays null.
     */
    private static BrasarioPX createInvalidClient(Logger logger, String reason) {
        return new BrasarioPX(logger, reason, new Utils.DirectExecutor(), JsonSerializer.INSTANCE);
    }

    /**
     * Detaches the view and unbinds the bridge from a valid singleton. Nothing happens when the
     * bridge was never created.
     */
    public static void detachWebView(final WebView webView) {
        if (webView != null) {
            if (webViewBridge != null) {
                webViewBridge.detach(webView);
                if (singletonInstance != null && singletonInstance.valid) {
                    webViewBridge.removeClient(singletonInstance);
                    singletonInstance.removeUiDelegate(webViewBridge);
                }
            }
        }
    }

    /** @param timeout delay in milliseconds */
    private void scheduleSettingsRefresh(long timeout) {
        // Does nothing once the settings thread has quit. Message code 123 marks the pending
        // refresh, so at most one is queued. The handler runs the message's Runnable callback
        // after the given delay in milliseconds.
        if (!settingsThread.isAlive()) {
            logger.debug("Setting next update: %s ms.");
            return;
        }
        if (!settingsHandler.hasMessages(123)) {
            logger.debug("Setting next update: %s ms.", timeout);
            Message message = Message.obtain(settingsHandler, new SettingsRefreshTask());
            message.what = 123;
            settingsHandler.sendMessageDelayed(message, timeout);
        } else {
            logger.debug("Setting next update already exists. waiting");
        }
    }

    /**
     * Hooks tap tracking into the activity only when the Builder enabled taps. Reports come back
     * through InternalListener.onInteractionHappened.
     */
    private void startTrackingInteractions(Activity activity,
                                           UIDelegate.InteractionReport uiDelegate) {
        if (trackTaps) {
            uiInteractionTracker.startTrackingUserInteractions(uiDelegate, activity);
        }
    }

    /**
     * Runs on the web view's handler. The view is attached first, so the shared bridge exists
     * before the script is injected.
     */
    public static void loadScript(WebView view) {
        Utils.getHandler(view).post(new LoggedTask.Simple(null) {
            @Override
            protected String getName() {
                return null;
            }

            @Override
            protected void execute() {
                BrasarioPX.attachToWebView(view);
                webViewBridge.injectScript();
            }
        });
    }

    /**
     * Logs the exception, then passes the call's arguments plus the exception under "error" to the
     * caller's handler, together with the exception message, which may be null.
     */
    private void reportException(ExceptionHandler exceptionHandler, String eventName, ValueMap eventData, Exception exception) {
        if (logger != null) logger.error(exception, exception.getMessage());
        if (exceptionHandler != null) {
            if (eventData == null) eventData = new ValueMap();
            eventData.put("error", exception);
            exceptionHandler.onExceptionOccurred(eventName, eventData, exception.getMessage());
        }
    }

    /**
     * Any exception, including one thrown while building the User, is swallowed without logging.
     */
    public void identify(String userId) {
        try {
            identify(new User(userId), null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Exceptions from building the User are reported to the handler with null user and account,
     * since the User object may not exist.
     */
    public void identify(String userId, ExceptionHandler exceptionHandler) {
        try {
            identify(new User(userId), null, exceptionHandler);
        } catch (Exception e) {
            ValueMap eventData = new ValueMap();
            eventData.put("user", null);
            eventData.put("account", null);
            reportException(exceptionHandler, "identify", eventData, e);
        }
    }

    public void identify(User user) {
        identify(user, null, null);
    }

    public void identify(User user, ExceptionHandler exceptionHandler) {
        identify(user, null, exceptionHandler);
    }

    /**
     * @param user
     * @param account
     */
    public void identify(final User user, final Account account) {
        identify(user, account, null);
    }

    /**
     * @param user
     * @param account
     * @param exceptionHandler
     */
    public void identify(final User user, final Account account, final ExceptionHandler exceptionHandler) {
        // These checks run on the caller's thread. An invalid or shut-down client only logs, and
        // disabled tracking returns quietly. A missing identify id, or an account without an id,
        // throws; the catch below reports it to the handler and to the error reporter.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        if (shutdown) {
            logger.info("Client was shut down. cannot process any more messages");
            return;
        }
        try {
            if (!settings.getTracking().isEnabled()) {
                return;
            }
            if (Utils.isNull(user) || Utils.isNullOrEmpty(user.identifyId())) {
                throw new IllegalArgumentException("User identify Id must be provided.");
            }
            if (account != null && Utils.isNullOrEmpty(account.id())) {
                throw new IllegalArgumentException("Account Id must be provided when using account.");
            }
            // Tracking is checked again inside the task, because settings may be replaced between
            // submission and execution on the worker thread.
            workerExecutor.submit(new LoggedTask.Simple(logger) {
                @Override
                protected String getName() {
                    return "BrasarioPX - Identify event";
                }

                @Override
                public void execute() {
                    try {
                        if (!settings.getTracking().isEnabled()) {
                            return;
                        }
                        IdentifyEventBuilder.Builder builder = new IdentifyEventBuilder.Builder();
                        builder.user(user);
                        if (account != null) {
                            builder.account(account);
                        }
                        // enqueueEvent stamps and forwards the event; handleOutgoingEvent then
                        // passes the user id to the engagement controller.
                        enqueueEvent(builder);
                    } catch (Exception e) {
                        logger.error(e, "Error sending Identify Event");
                    }
                }
            });
        } catch (Exception e) {
            ValueMap eventData = new ValueMap();
            eventData.put("user", user);
            eventData.put("account", account);
            reportException(exceptionHandler, "identify", eventData, e);
            logger.errorReporter.report(ErrorReporter.Category.INVALID_REQUIRED_PARAM, e, ErrorReporter.Source.IDENTIFY, e.getMessage(), null);
        }
    }

    /** @param event is eventName*/
    public void custom(String event) {
        // All custom overloads lead to sendCustomEvent with fromActivity false, so these events
        // are never marked automatic.
        sendCustomEvent(event, null, false, null);
    }

    /** @param event @param exceptionHandler*/
    public void custom(String event, ExceptionHandler exceptionHandler) {
        sendCustomEvent(event, null, false, exceptionHandler);
    }

    /** @param eventName @param properties */
    public void custom(String eventName, Map<String, Object> properties) {
        sendCustomEvent(eventName, properties, false, null);
    }

    /** @param eventName @param properties @param exceptionHandler*/
    public void custom(String eventName, Map<String, Object> properties, ExceptionHandler exceptionHandler) {
        sendCustomEvent(eventName, properties, false, exceptionHandler);
    }

    /** @param screenName is name*/
    public void screen(String screenName) {
        screen(screenName, (Map) null);
    }

    public void screen(String screenName, ExceptionHandler exceptionHandler) {
        screen(screenName, (Map) null, exceptionHandler);
    }

    /** @param screenName is screenName*/
    public void screen(String screenName, Map<String, Object> properties) {
        // Without a handler, every exception is swallowed, including the one for an empty screen
        // name.
        try {
            sendScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, null);
        } catch (Exception e) {

        }
    }

    /** @param screenName @param properties @param exceptionHandler*/
    public void screen(String screenName, Map<String, Object> properties, final ExceptionHandler exceptionHandler) {
        // Exceptions while building ScreenEventData are reported with eventData null, since no
        // data object exists yet.
        try {
            sendScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, exceptionHandler);
        } catch (Exception e) {
            ValueMap eventData = new ValueMap();
            eventData.put("eventData", null);
            reportException(exceptionHandler, "screen", eventData, e);
        }
    }

    /** @param event */
    public void screen(ScreenEventData event) {
        sendScreenEvent(event, false, null);
    }

    /** @param eventData @param exceptionHandler*/
    public void screen(ScreenEventData eventData, ExceptionHandler exceptionHandler) {
        sendScreenEvent(eventData, false, exceptionHandler);
    }

    /**
     * While pendingEvents exists, events are buffered instead of forwarded. Afterwards each
     * tracker receives the event only while the engagement manager is enabled, and a tracker that
     * throws is logged and skipped.
     */
    private void forwardEvent(Event2 event2) {
        if (pendingEvents != null && !pendingEvents.contains(event2)) {
            pendingEvents.offer(event2);
            return;
        }
        final List<EventTracker> trackers = this.trackers;
        if (trackers != null) {
            for (EventTracker tracker : trackers) {
                try {
                    if (engagementManager.getState().isEnabled()) {
                        tracker.onEvent(event2);
                    }
                } catch (Throwable t) {
                    logger.info("forwardEvent: Error - " + t);
                }
            }
        }
    }

    /** @param settingsFetched*/
    private void updateSettings(final boolean settingsFetched) {
        // Settings are applied on the main thread by posting to unknownMessageHandler.
        // settingsFetched reaches the task through getParam.
        unknownMessageHandler.post(new LoggedTask(logger) {
            @Override
            protected Boolean getParam() {
                return settingsFetched;
            }

            /** @param param */
            @Override
            public void execute(Object param) {
                update((Boolean) param);
            }

            @Override
            protected String getName() {
                return "BrasarioPX - update settings";
            }

            /** @param settingsFetched */
            public void update(final Boolean settingsFetched) {
                logger.info("Updating settings");
                // A non-empty proxyOverride in the network settings sets the API client's proxy
                // for later requests.
                String proxyOverride = settings.getNetworkSettings().getString("proxyOverride");
                if (!Utils.isNullOrEmpty(proxyOverride))
                    apiClient.config.proxy(proxyOverride);

                logger.errorReporter.onSettings(settings);
                engagementController.setSettings(settings);
                if (webViewBridge != null) {
                    webViewBridge.onSettings(BrasarioPX.this, settings);
                }
                // Trackers receive the settings only when those settings are active.
                if (settings.isActive()) {
                    if (trackers != null) {
                        for (EventTracker tracker : trackers) {
                            try {
                                tracker.onSettings(settings, BrasarioPX.this);
                                if (!engagementsInitialized) {
                                    tracker.onEngagementEvent(engagementController.getSessionId(), null);
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        engagementsInitialized = true;
                    }
                }
                // The next refresh delay is the expiry minus now. Settings fetched at 1,000,000 ms
                // with refreshInterval 600 s expire at 1,600,000, so at now 1,300,000 the delay is
                // 300,000 ms. A negative delay is replaced by the retry interval, 60,000 ms by
                // default.
                long diff = getSettingsExpiryMillis(settings) - System.currentTimeMillis();
                if (diff < 0) {
                    logger.debug("settings already expired");
                    diff = getRetryIntervalMillis(settings);
                }
                logger.debug("schedule in milli: " + diff);
                scheduleSettingsRefresh(diff);
            }
        });
    }

    /**
     * Needs both the persisted enabled flag and active settings.
     */
    private boolean isTrackingAllowed() {
        return enabledPreference.get() && settings.isActive();
    }

    /**
     * Blocks the calling thread on the future. On success the response is parsed, merged with the
     * previously stored settings when there are any, wrapped by SettingsCache.create and saved to
     * the store. Interruption or any download or parse failure returns null; callers then keep the
     * old settings or schedule a retry.
     */
    private SettingsCache downloadSettings() {// sync call
        try {
            SettingsCache s = executorService.submit(new Callable<SettingsCache>() {
                @Override
                public SettingsCache call() throws IOException {
                    logger.subLog("network").debug("downloadSettings starts");
                    ApiClient.Response response = null;
                    try {
                        response = apiClient.request(String.format(AudioRouteMapBuilder.SETTINGS_URL_FORMAT, apiKey), ApiClient.Response.Endpoint.SETTINGS);
                        Map object = serializer.fromJson(Utils.readFully(response.body));
                        logger.subLog("network").debug("settings arrived: %s", object);
                        SettingsCache old = (SettingsCache) settingsCache.get();
                        if (old != null) {
                            object = Utils.merge(object, old);
                        }
                        return SettingsCache.create(object);
                    } finally {
                        // The response is closed even when parsing throws.
                        Utils.closeQuietly(response);
                    }
                }
            }).get();
            settingsCache.set(s);
            return s;
        } catch (InterruptedException e) {
            logger.error(e, "Thread interrupted while fetching settings.");
        } catch (ExecutionException e) {
            logger.error(e, "Unable to fetch settings. Retrying in %s sec.", defaultRetryInterval);
        }
        return null;
    }

    /** @param globalContextData*/
    public void setGlobalContext(GlobalContextData globalContextData) {
        // enqueueEvent attaches the stored data to every later event; passing null stops that.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        this.globalContextData = globalContextData;
    }

    /** @param exceptionHandler */
    public void flush(ExceptionHandler exceptionHandler) {
        // Asks every enabled tracker to flush. After shutdown, the IllegalStateException goes to
        // the handler instead of being thrown to the caller.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        try {
            if (shutdown) {
                throw new IllegalStateException("Cannot enqueue messages after client is shutdown.");
            }
            final List<EventTracker> trackers = this.trackers;
            if (trackers != null) {
                for (EventTracker tracker : trackers) {
                    if (tracker.isEnabled()) {
                        tracker.onAction(EventTracker.Action.Flush);
                    }
                }
            }
        } catch (Exception e) {
            reportException(exceptionHandler, "flush", new ValueMap(), e);
        }
    }

    public void flush() {
        flush(null);
    }

    /** @param exceptionHandler */
    public void shutdown(final ExceptionHandler exceptionHandler) {
        // A second call returns at once. Trackers receive Shutdown first. Then the lifecycle
        // callbacks, executors, session manager and settings thread are stopped, the flag is set,
        // and the tag is released so a new client with the same tag can be built.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        try {
            if (shutdown) {
                return;
            }
            final List<EventTracker> trackers = this.trackers;
            if (trackers != null) {
                for (EventTracker tracker : trackers) {
                    tracker.onAction(EventTracker.Action.Shutdown);
                }
            }
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            workerExecutor.shutdown();
            if (executorService instanceof Utils.DirectExecutor) {
                executorService.shutdown();
            }
            sessionManager.stop();
            settingsThread.quit();
            shutdown = true;
            synchronized (BrasarioPX.clientTags) {
                BrasarioPX.clientTags.remove(productId);
            }
        } catch (Exception e) {
            reportException(exceptionHandler, "shutdown", new ValueMap(), e);
        }
    }

    public void shutdown() {
        shutdown(null);
    }

    /** @param outgoingEvent */
    void handleOutgoingEvent(Event2 outgoingEvent) {
        // Last step of the event path, after buildPayload. Crash events are written with a
        // synchronous commit instead of being forwarded, because CrashHandler ends the process
        // right after; sendPendingCrashReport sends them on the next start.
        if (!settings.getTracking().isEnabled()) {
            return;
        }
        if (Event2.Type.APP_CRASHED == outgoingEvent.getType()) {
            String event = serializer.toJson(outgoingEvent);
            SharedPreferences pref = Utils.getSharedPreferences(application, productId);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("brasario_crash_report", event);
            editor.commit();// commit synchronously
            return;
        }
        boolean isKeyUpdate = false;
        // For identify events the user id goes to the engagement controller first. When that
        // reports a change, getUserKey is called after forwarding.
        if (Event2.Type.IDENTIFY == outgoingEvent.getType()) {
            isKeyUpdate = engagementController.setUserId(outgoingEvent.getEventData().getUser().identifyId());
        }
        forwardEvent(outgoingEvent);
        if (isKeyUpdate) {
            engagementController.getUserKey();
        }
    }

    Logger getLogger() {
        return logger;
    }

    /** @param event @param properties*/
    private void sendAppEvent(final Event2.Type event, final EventData properties) {
        // App events are dropped on the caller's thread when app events are disabled in the
        // settings. Otherwise the worker builds them with CrashEventBuilder.Builder using the
        // given type, with an empty EventData when none is passed.
        if (!settings.getTracking().getEvents().isAppEventsEnabled()) {
            return;
        }
        workerExecutor.submit(new LoggedTask(logger) {
            @Override
            protected void execute(Object param) {
                send((Event2.Type) param);
            }

            @Override
            protected String getName() {
                return "BrasarioPX - App Event";
            }

            protected void send(Event2.Type appEvent) {
                try {
                    if (!settings.getTracking().isEnabled()) {
                        return;
                    }
                    EventData eventData = properties == null ? new EventData() : properties;
                    CrashEventBuilder.Builder builder = new CrashEventBuilder.Builder()
                            .type(event).eventData(eventData);
                    enqueueEvent(builder);
                } catch (Throwable e) {
                    logger.error(e, "Error sending App Event");
                }
            }
        });
    }

    /**
     * A valid singleton that is not shut down is kept, and the new instance is ignored. Otherwise
     * the new instance replaces it and the web-view bridge is rebound. Engagement callbacks from a
     * previous instance that is not shut down are added to the new one.
     */
    public static void setSingletonInstance(BrasarioPX instance) {
        synchronized (BrasarioPX.class) {
            if (singletonInstance != null && singletonInstance.valid) {
                if (!singletonInstance.shutdown) {
                    singletonInstance.logger.verbose("Singleton instance already exists.");
                    return;
                }
            }
            List<EngagementCallback> callbacks = null;
            if (singletonInstance != null && !singletonInstance.shutdown && singletonInstance.engagementCallbacks.size() != 0) {
                callbacks = singletonInstance.engagementCallbacks;
            }
            singletonInstance = instance;
            if (webViewBridge != null) {
                webViewBridge.setClient(singletonInstance);
            }
            // add initial callbacks
            if (callbacks != null)
                for (EngagementCallback callback : callbacks) {
                    singletonInstance.addEngagementCallback(callback);
                }
        }
    }

    private void trackAppInstalled(String version, int build) {
        if (trackLifecycleEvents) {
            sendAppEvent(Event2.Type.APP_INSTALLED, new EventData()
                    .putValue("version", version)
                    .putValue("build", build));
        }
    }

    /**
     * Like trackAppInstalled, this goes through sendAppEvent on the worker. checkAppVersion
     * supplies the stored version and build values.
     */
    private void trackAppUpdated(String version, int build, String previousVersion,
                                 int previousBuild) {
        if (trackLifecycleEvents) {
            EventData eventData = new EventData()
                    .putValue("version", version)
                    .putValue("build", build)
                    .previousVersion(previousVersion)
                    .previousBuild(previousBuild);
            sendAppEvent(Event2.Type.APP_UPDATED, eventData);
        }
    }

    /** @param event @param properties @param fromActivity @param exceptionHandler */
    private void sendCustomEvent(final String event, final Map properties, final boolean fromActivity, final ExceptionHandler exceptionHandler) {
        // Guards run in the same order as in identify: validity and shutdown only log, disabled
        // tracking returns quietly, and an empty name throws into the catch below. fromActivity
        // marks the event automatic.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        if (shutdown) {
            logger.info("Client was shut down. cannot process any more messages");
            return;
        }
        try {
            if (!settings.getTracking().isEnabled()) {
                return;
            }
            if (Utils.isNullOrEmpty(event)) {
                throw new IllegalArgumentException("EventName must not be null or empty.");
            }

            workerExecutor.submit(new LoggedTask.Simple(logger) {
                @Override
                protected String getName() {
                    return "BrasarioPX - Custom event";
                }

                @Override
                public void execute() {
                    try {
                        if (!settings.getTracking().isEnabled()) {
                            return;
                        }
                        CustomEventBuilder.Builder builder = new CustomEventBuilder.Builder(event);
                        if (properties != null) {
                            builder.properties(properties);
                        }
                        if (fromActivity) {
                            builder.automatic();
                        }
                        enqueueEvent(builder);
                    } catch (Exception e) {
                        logger.error(e, "Error sending Custom Event");
                    }
                }
            });
        } catch (Exception e) {
            ValueMap eventData = new ValueMap();
            eventData.put("eventName", event);
            eventData.put("properties", properties);
            reportException(exceptionHandler, "custom", eventData, e);
            logger.errorReporter.report(ErrorReporter.Category.INVALID_REQUIRED_PARAM, e, ErrorReporter.Source.CUSTOM, e.getMessage(), null);
        }
    }

    /** @param properties @param fromActivity @param exceptionHandler*/
    private void sendScreenEvent(final ScreenEventData properties, final boolean fromActivity, final ExceptionHandler exceptionHandler) {
        // Uses the same guards as sendCustomEvent, with the screen name required.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        if (shutdown) {
            logger.info("Client was shut down. cannot process any more messages");
            return;

        }
        try {
            if (!settings.getTracking().isEnabled()) {
                return;
            }

            if (Utils.isNull(properties) || Utils.isNullOrEmpty(properties.screenName())) {
                throw new IllegalArgumentException("Name must be provided.");
            }
            workerExecutor.submit(new LoggedTask.Simple(logger) {
                @Override
                protected String getName() {
                    return "BrasarioPX - Screen event";
                }

                @Override
                public void execute() {
                    try {
                        // The engagement manager hears about the screen before the tracking
                        // checks, so engagements follow screens even when tracking is disabled.
                        engagementManager.onScreen(properties);
                        if (!settings.getTracking().isEnabled()) {
                            return;
                        }
                        // Automatic screens from trackActivityScreen are dropped when screen
                        // events are disabled; manual screen calls are not.
                        if (fromActivity && !settings.getTracking().getEvents().isScreenEventsEnabled()) {
                            return;
                        }
                        Event2.Builder builder = new ScreenEventBuilder.Builder().screen(properties);
                        if (fromActivity) {
                            builder.automatic();
                        }
                        enqueueEvent(builder);
                        // After enqueuing, each enabled tracker also receives the screen data
                        // directly. A tracker that throws is skipped.
                        final List<EventTracker> trackers = BrasarioPX.this.trackers;
                        if (trackers != null) {
                            for (EventTracker tracker : trackers) {
                                try {
                                    if (tracker.isEnabled()) {
                                        tracker.onScreen(properties);
                                    }
                                } catch (Throwable t) {
                                    continue;
                                }
                            }
                        }

                    } catch (Exception e) {
                        logger.error(e, "Error sending Screen Event");
                    }
                }
            });
        } catch (Exception e) {
            ValueMap eventData = new ValueMap();
            eventData.put("eventData", properties);
            reportException(exceptionHandler, "screen", eventData, e);
            logger.errorReporter.report(ErrorReporter.Category.INVALID_REQUIRED_PARAM, e, ErrorReporter.Source.SCREEN, e.getMessage(), null);
        }
    }

    /** @param exception @param thread */
    private void sendCrashEvent(Throwable exception, Thread thread) {
        // Runs on the crashing thread from CrashHandler. It calls enqueueEvent directly, not
        // through the worker, so handleOutgoingEvent can persist the event before the process
        // exits. The data holds the exception class, its message, each stack frame as a string and
        // the thread name.
        EventData eventData = new EventData();
        ValueMap crashEventData = new ValueMap();
        if (exception != null) {
            crashEventData.put("name", exception.getClass().getName());
            crashEventData.put("reason", exception.getMessage());
            final List<String> serializedCallStack = new ArrayList<String>();
            StackTraceElement[] callStack = exception.getStackTrace();
            for (StackTraceElement ste : callStack) {
                serializedCallStack.add(ste.toString());
            }
            crashEventData.put("callStack", serializedCallStack);
        }
        if (thread != null) {
            crashEventData.put("threadName", thread.getName());
        }
        eventData.put("crashEventData", crashEventData);
        Event2.Builder builder = new CrashEventBuilder.Builder()
                .type(Event2.Type.APP_CRASHED)
                .eventData(eventData);
        enqueueEvent(builder);
    }

    /** Sends the app opened event, unless a pending background event is cancelled instead. */
    private void sendAppOpened(boolean fromBackground) {
        // Only with lifecycle tracking. A pending message 1 means the app started again within 10
        // ms of its last stop. In that case the message is removed, no open event is sent, and
        // appOpenReported stays unchanged.
        if (trackLifecycleEvents) {
            if (settingsHandler.hasMessages(1)) {
                settingsHandler.removeMessages(1);
                return;
            }
            PackageInfo packageInfo = getPackageInfo(application);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            sendAppEvent(Event2.Type.APP_OPENED, new EventData()
                    .putValue("version", versionName)
                    .putValue("build", versionCode)
                    .putValue("fromBackground", fromBackground));
            appOpenReported = true;
        }
    }

    /**
     * Returns the cached settings, downloading them when missing or expired.
     */
    SettingsCache loadSettings() {
        // Missing settings are downloaded, and a failed download returns null. Expired settings
        // are downloaded again, but the stale copy is returned when that download fails.
        SettingsCache settings = (SettingsCache) settingsCache.get();
        if (Utils.isNull(settings)) {
            return downloadSettings();
        }

        long diff = getSettingsExpiryMillis(settings);
        if (diff <= System.currentTimeMillis()) { // already expired

            SettingsCache s = downloadSettings();
            if (!Utils.isNull(s)) {
                return s;
            }
        }
        return settings;
    }

    /** send App installed/update events */
    void checkAppVersion() {
        // No stored build (read as -1) reports an install. A different build number reports an
        // update with the previous version and build, so a stored build 11 and a current build 12
        // give APP_UPDATED. The same build reports nothing. The current values are saved in every
        // case.
        PackageInfo packageInfo = getPackageInfo(application);
        String packageName = packageInfo.versionName;
        int buildNumber = packageInfo.versionCode;

        SharedPreferences sharedPreferences = Utils.getSharedPreferences(application, productId);
        String previousVersion = sharedPreferences.getString("version", null);
        int previousBuild = sharedPreferences.getInt("build", -1);

        if (previousBuild == -1) {// no previous version available
            trackAppInstalled(packageName, buildNumber);
        } else if (buildNumber != previousBuild) {
            trackAppUpdated(packageName, buildNumber, previousVersion, previousBuild);
        }

        // Update stored version, build properties.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("version", packageName);
        editor.putInt("build", buildNumber);
        editor.apply();
    }

    /**
     * Extract the "refreshInterval" from json (settings) and add it to "fetched"
     * </p>
     *
     * @return the time in millis settings should to be fetched again
     */
    long getSettingsExpiryMillis(SettingsCache settings) {// this is get expiry, not currentTime + expiry
        // Example: a timestamp of 1,000,000 ms with refreshInterval 120 gives 1,000,000 + 120,000
        // = 1,120,000 ms. Without a refreshInterval, the default 600 s gives 1,600,000 ms.
        long fetched = settings.getTimestamp();
        long refreshIntervalMillis = settings.getRefreshSettings().getLong("refreshInterval", defaultRefreshInterval);
        return fetched + TimeUnit.SECONDS.toMillis(refreshIntervalMillis);
    }

    /**
     * Extract the "refreshRetry" interval from json (settings)
     * </p>
     *
     * @return the retry interval in millis
     */
    long getRetryIntervalMillis(SettingsCache settings) {
        // Without a refreshRetry value this returns 60 s, as 60,000 ms.
        long refreshIntervalMillis = settings.getRefreshSettings().getLong("refreshRetry", defaultRetryInterval);
        return TimeUnit.SECONDS.toMillis(refreshIntervalMillis);
    }

    /**
     * Used for tracking interactions with UI items, for example, buttons, input fields etc.
     *
     * @param uiDelegate
     */
    void addUiDelegate(UIDelegate uiDelegate) {
        // Ignored on an invalid client, whose interaction tracker is null.
        if (uiInteractionTracker != null)
            uiInteractionTracker.addDelegate(uiDelegate);
    }

    /**
     * Defines whether engagements feature on mobile is enabled or not.
     *
     * @param enable pass true to enable this feature or false to disable
     */
    public void enableEngagements(boolean enable) {
        // Writes straight to the engagement manager; unlike most public methods it has no validity
        // check.
        this.engagementManager.setEngagementsEnabled(enable);
    }

    /**
     * Returns true if the event tracking is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    public boolean enabled() {
        // Reflects the persisted enabled flag that setEnable changes. An invalid client reports
        // false.
        if (!valid) return false;
        return enabledPreference.get();
    }

    /** @param intent */
    public void enterEditingMode(final Intent intent) {
        // Acts only on an intent whose scheme starts with SEGMENT_KEY + ".", and only while an
        // engagement activity is known. The enabled trackers then enter editing mode on that
        // activity's UI thread, and a tracker that throws is skipped.
        final List<EventTracker> trackers = this.trackers;
        if (trackers != null) {
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getScheme())) {
                    if (intent.getScheme().startsWith(SEGMENT_KEY + ".")) {
                        Activity activity = engagementManager.getState().getActivity();// Returns current Activity
                        if (activity != null) {
                            activity.runOnUiThread(new LoggedTask(logger) {
                                @Override
                                public void execute(Object param) {
                                    enter((Intent) param);
                                }

                                @Override
                                protected String getName() {
                                    return "BrasarioPX - Enter Editing mode";
                                }

                                /** @param intent */
                                public void enter(Intent intent) {
                                    for (EventTracker eventTracker : trackers) {
                                        if (eventTracker.isEnabled()) {
                                            try {
                                                eventTracker.enterEditingMode(intent);
                                            } catch (Throwable ignored) {
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected Intent getParam() {
                                    return intent;
                                }// Returns param for task
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Defines to exit the editor mode
     */
    public void exitEditingMode() {
        // Runs on the current activity's UI thread; nothing happens when no activity is known.
        // setEnable calls this when tracking is disabled during editing.
        final List<EventTracker> trackers = this.trackers;
        if (trackers != null) {
            Activity activity = engagementManager.getState().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new LoggedTask.Simple(logger) {
                    @Override
                    protected String getName() {
                        return "BrasarioPX - Exit Editing Mode";
                    }

                    @Override
                    public void execute() {
                        for (EventTracker eventTracker : trackers) {
                            if (eventTracker.isEnabled()) {
                                eventTracker.exitEditingMode();
                            }
                        }
                    }
                });
            }
        }
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns the {@link GlobalContextData} instance associated with this client.
     * SDK Internal Use only
     */
    public GlobalContextData getGlobalContext() {
        // Created on first read. Once it exists, enqueueEvent attaches it to every event.
        if (globalContextData == null) {
            globalContextData = new GlobalContextData();
        }
        return globalContextData;
    }

    public LogLevel getLogLevel() {
        return logger.logLevel;
    }

    /** @param activity*/
    void trackActivityScreen(Activity activity) {
        // The screen name is the activity title, or the activity's manifest label when the title
        // is empty. The intent's action, data and all its extras go into the screen data; the
        // extras can include the flags this client stores on the intent. The event is sent with
        // fromActivity true, so it is marked automatic.
        PackageManager packageManager = activity.getPackageManager();
        try {
            CharSequence title = activity.getTitle();
            CharSequence screenName = TextUtils.isEmpty(title)
                    ? packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA)
                            .loadLabel(packageManager)
                    : title;

            Intent intent = activity.getIntent();
            ScreenEventData screenEventData = new ScreenEventData(screenName.toString())
                    .putScreenClass(activity.getClass().getName());
            if (intent != null) {
                screenEventData.putIntentAction(intent.getAction());
                Uri data = intent.getData();
                if (data != null) {
                    screenEventData.putIntentData(data.toString());
                }
                Bundle extras = intent.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    ValueMap map = new ValueMap();
                    for (String key : extras.keySet()) {
                        map.put(key, extras.get(key));
                    }
                    screenEventData.putProperties(map);
                }
            }

            sendScreenEvent(screenEventData, true, null);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("Activity Not Found: " + e.toString());
        }
    }

    /**
     * Adds a {@link EngagementCallback} to this client to receive callbacks related to an
     * engagement.
     * <p/>
     */
    void addEngagementCallback(EngagementCallback callback) {// SDK Internal Use
        // null is ignored. Callbacks are kept in insertion order, and InternalListener.onCallback
        // calls each of them.
        if (callback == null) return;
        engagementCallbacks.add(callback);
    }

    /** @param logName*/
    public Logger logger(String logName) {
        return logger.subLog(logName);
    }

    /** @param treeBuilder @param eventType @param points*/
    void trackTap(final UIDelegate.TreeBuilder treeBuilder, final Event2.Type eventType, final int points) {
        // Runs on the thread that reports the interaction. Taps on EngagementActivity, taps while
        // editing and taps with tap events disabled in the settings are dropped; a wrong type or a
        // pointer count of zero or less throws. The view tree is built later on the worker thread,
        // and the holder map is cleared afterwards.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        if (shutdown) {
            logger.info("Client was shut down. cannot process any more messages");
            return;
        }
        if (treeBuilder.getTopViewClass().equalsIgnoreCase(EngagementActivity.class.getName())) {
            // avoid collecting tap events on engagement web-view
            logger.info("Tap on engagement web view. dismissing it");
            return;
        }
        if (engagementManager.getState().isEditing()) {
            logger.info("Tap while editing. dismissing it");
            return;// avoid collecting tap events during editing
        }
        if (!settings.getTracking().getEvents().isTapEventsEnabled()) {
            return;
        }
        if (eventType != Event2.Type.TAP) {
            throw new IllegalArgumentException("Event type must be click");
        }
        if (points <= 0) {
            throw new IllegalArgumentException("Number of pointers can't be zero");
        }
        final Map curParams = new HashMap();
        curParams.put("builder", treeBuilder);
        workerExecutor.submit(new LoggedTask.Simple(logger) {
            @Override
            protected String getName() {
                return "BrasarioPX - Click Event";
            }

            @Override
            public void execute() {
                try {
                    List<ValueMap> viewElements = ((UIDelegate.TreeBuilder) curParams.get("builder")).build();
                    ValueMap clickEventData = new ValueMap().putValue("viewElements", viewElements).putValue("points", points);
                    EventData eventData = new EventData().putValue("clickEventData", clickEventData);
                    Event2.Builder builder = new CrashEventBuilder.Builder()
                            .type(eventType).eventData(eventData);
                    enqueueEvent(builder);
                    logger.info("on Gesture event: %s", eventData);
                } catch (Throwable e) {
                    logger.error(e, "Error sending Click Event");
                } finally {
                    curParams.clear();
                }
                logger.info("on Gesture event collected: %s", eventType);
            }
        });
    }

    /** @param builder */
    void enqueueEvent(Event2.Builder builder) {
        // Also called directly by sendCrashEvent and onSessionInitialized. Events are dropped on
        // an invalid client, a disabled preference or disabled tracking. Each event gets a
        // snapshot of a copied device context, the engagement state, the session id when present
        // and the user key; global and engagement context are added afterwards.
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        if (!enabledPreference.get()) {
            return;
        }
        if (!settings.getTracking().isEnabled()) {
            return;
        }
        final DeviceContext mutableCopy = new DeviceContext(deviceContext);
        builder.deviceContext(mutableCopy.snapshot());
        builder.engagementState(engagementController.getEngagementState());
        String id = engagementController.getSessionId();// Returns session id
        if (!Utils.isNullOrEmpty(id)) builder.sessionId(id);
        builder.userKey(engagementController.getUserKey());

        Event2 event = builder.build();

        if (globalContextData != null) {
            EventData context = event.getEventData();
            if (context == null) {
                context = new EventData();
                event.setEventData(context);
            }
            context.addContext(globalContextData);
        }
        // Engagement context is attached to every event type except SCREEN.
        if (engagementManager.getState().getEngagementContext() != null) {
            if (event.getType() != Event2.Type.SCREEN) {
                EventData context = event.getEventData();
                if (context == null) {
                    context = new EventData();
                    event.setEventData(context);
                }
                context.addContext(engagementManager.getState().getEngagementContext());
            }
        }
        // the payload is built only when every tracker accepts the event
        boolean eventUsed = true;
        // The && short-circuits: once a tracker refuses, later trackers' accepts is not called and
        // no payload is built.
        for (EventTracker tracker : trackers) {
            eventUsed = eventUsed && tracker.accepts(event);
        }
        if (eventUsed) {
            buildPayload(event);
        }
    }

    void removeUiDelegate(UIDelegate uiDelegate) {
        if (uiInteractionTracker != null)
            uiInteractionTracker.removeDelegate(uiDelegate);
    }

    /**
     * The engagement controller resets first, every tracker then receives Reset, and flush finally
     * asks the enabled trackers to flush.
     */
    public void reset() {
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        engagementController.reset();
        final List<EventTracker> trackers = this.trackers;
        if (trackers != null) {
            for (EventTracker tracker : trackers) {
                tracker.onAction(EventTracker.Action.Reset);
            }
        }
        flush();
    }


    /**
     * Merges the device context into the event and hands it on.
     */
    void buildPayload(Event2 event) {
        // The device context stored on the event is removed and its entries are merged into the
        // event itself, so handleOutgoingEvent receives one flat map.
        final DeviceContext context = (DeviceContext) event.getContext();
        event.setContext(null);
        event.putAll(context);
        logger.verbose("Created payload %s.", event);
        handleOutgoingEvent(event);
    }

    /**
     * When disabling during editing, editing mode is exited first. The flag is then persisted, the
     * engagement manager follows it, and the crash handler is installed or the previous handler
     * restored to match.
     */
    public void setEnable(boolean enabled) {
        if (!valid) {
            logger.error(null, "Client is invalid: " + invalidReason);
            return;
        }
        if (!enabled) {
            if (engagementManager.getState().isEditing()) {
                exitEditingMode();
            }
        }
        enabledPreference.set(enabled);
        engagementManager.setEnabled(enabled);// (re-)Setting
        if (enabled) {
            installCrashHandler();
        } else {
            restoreUncaughtExceptionHandler();
        }
    }

    /** Simple interface to process errors/exceptions in the SDK */
    public interface ExceptionHandler {
        void onExceptionOccurred(String functionName, ValueMap parameters, String message);
    }

    /**
     * Callback to receive final status of an engagement.
     *
     * @see #addEngagementCallback(EngagementCallback)
     */
    public interface EngagementCallback {
        /**
         * @param metaData is of type {@link EngagementMetaData} Notifies the registered listener of the status of the request.
         */
        boolean onCallback(EngagementMetaData metaData);
    }

    /**
     * Region hosts. build uses the chosen url as the API client's base, and the Builder defaults
     * to US.
     */
    public enum PXHost {
        US("https://api-us.example"),
        EU("https://api-eu.example"),
        US2("https://api-us2.example");

        final String url;

        PXHost(String url) {
            this.url = url;
        }
    }

    class InternalListener implements EventListeners.Listener, EngagementService.Listener, EngagementListener, DisplayListener, UIDelegate.InteractionReport, EngagementCallback {

        /**
         * Trackers are asked in order until one handles the model. The || short-circuits, so once
         * a tracker returns true the later trackers are not asked; isEnabled is not checked here.
         */
        @Override
        public boolean onEngagementDisplayRequested(JSONObject model) {
            final List<EventTracker> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                boolean isHandled = false;
                for (EventTracker tracker : trackers) {
                    isHandled = isHandled || tracker.displayEngagement(model);
                }
                return isHandled;
            }
            return false;
        }

        /**
         * Enabled trackers receive status 2 with the engagement id on a dismissal, while
         * onEngagementLogEvent sends 1 for a view. A tracker that throws is skipped.
         */
        @Override
        public void onEngagementDismissed(String engagementId) {
            logger.info("engagement dismiss");
            final List<EventTracker> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                for (EventTracker tracker : trackers) {
                    if (tracker.isEnabled()) {
                        try {
                            tracker.onEngagementStatus(2, engagementId);
                        } catch (Throwable ignored) {
                            continue;
                        }
                    }
                }
            }
        }

        @Override
        public void onEngagementShown() {
            final List<EventTracker> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                for (EventTracker tracker : trackers) {
                    try {
                        if (tracker.isEnabled()) {
                            tracker.onEngagementShown();
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        @Override
        public void onEngagementEvent(String type, String eventName) {
            final List<EventTracker> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                for (EventTracker tracker : trackers) {
                    try {
                        if (tracker.isEnabled()) {
                            tracker.onEngagementEvent(type, eventName);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        /**
         * Nothing is reported while editing. A log event is only written to the logger. Other
         * events are built as engagement events on the worker, with the properties converted to a
         * map through the serializer. Apart from the editing and tracking checks, ENGAGEMENTVIEWED
         * also sends status 1 with the engagement id to the enabled trackers.
         */
        @Override
        public void onEngagementLogEvent(JSONObject engagement, EngagementListener.Event event, JSONObject properties) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents (pre-generating-payload): event: %s, engagement: %s, properties: %s",
                    getClass().getSimpleName(), event, engagement, properties);
            if (shutdown) {
                logger.info("Client was shut down. cannot process any more messages");
                return;
            }
            // engagement events are not reported while editing
            if (!engagementManager.getState().isEditing())
                try {
                    if (settings.getTracking().isEnabled()) {
                        if (event == EngagementListener.Event.log) {
                            String msg = "";
                            if (properties != null) {
                                Object msgJson = properties.opt("message");
                                msg = msgJson == null ? "" : msgJson.toString();
                            }
                            logger.info(msg);
                        } else {
                            workerExecutor.submit(new LoggedTask.Simple(logger) {
                                @Override
                                protected String getName() {
                                    return "BrasarioPX - Engagement event";
                                }

                                @Override
                                public void execute() {
                                    try {
                                        if (!settings.getTracking().isEnabled()) return;
                                        Map map = null;
                                        if (properties != null) {
                                            map = serializer.fromJson(properties.toString());
                                        }
                                        EngagementEventBuilder.Builder builder = new EngagementEventBuilder.Builder(engagement, map);
                                        enqueueEvent(builder);
                                        logger.verbose("EngagementLog - creating engagement event: %s, engagement: %s, payload: %s",
                                                event, engagement, map);
                                    } catch (Exception e) {
                                        logger.error(e, "Error sending Engagement Event");
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    logger.error(e, "Error sending Engagement Event");
                }
            if (EngagementListener.Event.ENGAGEMENTVIEWED == event) {
                final String engagementId = engagement.optString("engagementId", null);
                final List<EventTracker> trackers = BrasarioPX.this.trackers;
                if (trackers != null) {
                    for (EventTracker tracker : trackers) {
                        if (tracker.isEnabled()) {
                            try {
                                tracker.onEngagementStatus(1, engagementId);
                            } catch (Throwable ignored) {
                                continue;
                            }
                        }
                    }
                }
            }
        }

        /**
         * A session change is enqueued right away as SESSION_INITIALIZED, carrying the previous
         * session id when there was one.
         */
        @Override
        public void onSessionInitialized(String newSession, String oldSession) {
            EventData sessionEventData = new EventData();
            if (oldSession != null) {
                sessionEventData.putValue("oldSession", oldSession);
            }
            Event2.Builder builder = new CrashEventBuilder.Builder()
                    .type(Event2.Type.SESSION_INITIALIZED).eventData(sessionEventData);
            enqueueEvent(builder);
        }

        /**
         * Every registered callback is called and its result ignored; this always returns true.
         */
        @Override
        public boolean onCallback(EngagementMetaData metaData) {
            if (engagementCallbacks.size() != 0) {
                for (EngagementCallback callback : engagementCallbacks) {
                    callback.onCallback(metaData);
                }
            }
            return true;
        }

        /**
         * Only TAP interactions become events, and only when the Builder enabled tap tracking.
         */
        @Override
        public void onInteractionHappened(String type, UIDelegate.TreeBuilder treeBuilder, int points) {
            if (!trackTaps) return;
            if ("TAP".equals(type)) {
                trackTap(treeBuilder, Event2.Type.TAP, points);
            }
        }// currently just for Taps
    }

    /**
     * Records the crash when the client is enabled and passes the exception to the handler it
     * replaced. The process then ends with status 1, also when no earlier handler exists.
     */
    private class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previousHandler;

        CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
            this.previousHandler = previousHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            if (enabled()) {
                sendCrashEvent(throwable, thread);
            }
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
            System.exit(1);
        }
    }

    /**
     * Runs on the settings thread after the delay. It stops when that thread has quit or the
     * executor has terminated. A failed download schedules a retry using the current settings'
     * retry interval. A successful one replaces the settings, and updateSettings(false) applies
     * them and schedules the next refresh.
     */
    private class SettingsRefreshTask implements Runnable {
        @Override
        public void run() {
            logger.subLog("scheduled").debug("Requesting settings");
            if (settingsThread == null || !settingsThread.isAlive() || executorService.isTerminated()) {
                logger.subLog("scheduled").debug("Client is shutdown and can't perform network requests");
                return;
            }
            SettingsCache newSettings = downloadSettings();
            if (newSettings == null) {
                logger.debug("failed to download new settings. schedule in milli: " + getRetryIntervalMillis(settings));
                scheduleSettingsRefresh(getRetryIntervalMillis(settings));
            } else {
                settings = newSettings;
                updateSettings(false);
            }
        }
    }

    /**
     * Fluent API for creating {@link BrasarioPX} instances.
     */
    public static class Builder {
        /**
         * Collects options. build fills in defaults (Crypto.none(), the default engagement
         * factory, LogLevel NONE, and a tag equal to the product id) and assembles the client.
         */
        private String bridge;
        private String productId;
        private Context context;
        private ExecutorService networkExecutor;
        private String tagName;
        private Crypto crypto;
        private EngagementService.Factory settingsEndpoint;
        private boolean trackTapInAllLayouts = false;
        private int maxQueueSize = 1000;
        private long connectionTimeout, readTimeout;
        private boolean shouldReportIssuesToServer = true;
        private LogLevel logLevel;
        int flushQueueSize = 20;
        long flushInterval = 30 * 1000;
        private boolean trackLifecycleEvents = true;
        private boolean trackCrashes = false;
        private boolean recordScreenViews = true;
        private boolean shouldTrackTapEvents = false;
        private String proxy = null;
        private EngagementCallback engagementCallback = null;
        private PXHost pxHost = PXHost.US;

        /** e.g., Context, productId */
        public Builder(Context context, String productId) {
            this(context, productId, null);
        }

        /**
         * Pass Context, the productId (optionally followed by ",bridge") and an optional exception handler
         */
        public Builder(Context context, String productId, ExceptionHandler exceptionHandler) {
            // Timeouts default to 15 s for connecting and 20 s for reading. The checks never throw
            // to the caller. On failure the handler receives the product id split into productId
            // and bridge, and the fields stay unset, so build returns an invalid client. For
            // example, "AP-ab12-3,web" gives productId AP-ab12-3 and bridge web.
            connectionTimeout = TimeUnit.SECONDS.toMillis(15);
            readTimeout = TimeUnit.SECONDS.toMillis(20);
            try {
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                if (!Utils.hasPermission(context, "android.permission.INTERNET")) {
                    throw new IllegalArgumentException("INTERNET permission is required.");
                }
                this.context = context;
                if (this.context.getApplicationContext() == null) {
                    throw new IllegalArgumentException("Application context must not be null.");
                }
                if (Utils.isNullOrEmpty(productId)) {
                    throw new IllegalArgumentException("Product Id must not be null or empty.");
                }
                String[] split = productId.split(",");
                this.productId = split[0];

                if (split.length > 1)
                    bridge = split[1];
            } catch (Exception exception) {
                if (exceptionHandler != null) {
                    ValueMap eventData = new ValueMap();
                    if (!Utils.isNullOrEmpty(productId)) {
                        String[] split = productId.split(",");
                        eventData.put("productId", split[0]);
                        if (split.length > 1) eventData.put("bridge", split[1]);
                    } else eventData.put("productId", productId);
                    eventData.put("context", context);
                    eventData.put("error", exception);
                    exceptionHandler.onExceptionOccurred("Builder", eventData, exception.getMessage());
                }
            }
        }

        /**
         * Pass host name, i.e., {@link PXHost}
         */
        public Builder pxHost(PXHost host) {
            this.pxHost = host;
            return this;
        }
        /**
         * Keys are lower case and matched exactly: "eu" picks EU, while "EU", null or an unknown
         * name fall back to US.
         */
        public Builder pxHost(String host) {
            Map hosts = new HashMap();
            hosts.put("eu", PXHost.EU);
            hosts.put("us", PXHost.US);
            hosts.put("us2", PXHost.US2);

            PXHost pxHost = (PXHost) hosts.get(host);
            if(pxHost==null) pxHost = PXHost.US;
            this.pxHost = pxHost;
            return this;
        }
        // Builds a normal instance
        BrasarioPX createClient(ExecutorService analyticsExecutor, SessionManager sessionManager, DeviceContext deviceContext,
                                 Logger logger, String productId, List trackers,
                                 EngagementManager engagementManager, ApiClient apiClient, JsonSerializer serializer,
                                 SettingsCache.Store settingsCache, int maxQueueSize, int flushQueueSize, long flushInterval,
                                 ExecutorService workerExecutor,
                                 boolean trackLifecycleEvents, boolean trackCrashes, boolean recordScreenViews, boolean trackTaps,
                                 EnabledPreference enabledPreference, Crypto crypto, EngagementService.Factory settingsEndpoint,
                                 UIDelegate uiDelegate, boolean engagementsEnabled, EngagementCallback callback) {
            // The product id must fully match AP-<letters or digits>-3 or AP-<letters or
            // digits>-3-<digit>, for example AP-ab12-3 or AP-ab12-3-7. Otherwise, or when the
            // constructor throws a RuntimeException, an invalid client is returned, and the
            // failure is logged and reported.
            String invalidReason = null;
            BrasarioPX client = null;
            boolean validKey = false;
            if (this.productId != null) {
                try {
                    validKey = Pattern.compile("^(AP)-([a-zA-Z0-9]+)-(3-[0-9]|3)$").matcher(this.productId).find();
                } catch (Throwable ignored) {
                }
            }
            if (validKey)
                try {
                    client = new BrasarioPX(context, analyticsExecutor, sessionManager, deviceContext, logger, productId,
                            Collections.unmodifiableList(trackers), engagementManager, apiClient, serializer,
                            settingsCache, this.productId, maxQueueSize, flushQueueSize, flushInterval, workerExecutor,
                            trackLifecycleEvents, trackCrashes, recordScreenViews, trackTaps,
                            enabledPreference, crypto, settingsEndpoint, uiDelegate, engagementsEnabled, callback);
                } catch (RuntimeException e) {
                    invalidReason = e.getMessage();
                }
            else invalidReason = "Invalid: Cannot initialize with invalid API Key";

            if (client == null) {
                client = createInvalidClient(logger, invalidReason);
                logger.error(null, invalidReason);
                logger.errorReporter.reportInitFailure(analyticsExecutor, apiClient, deviceContext, this.productId, invalidReason);// send init fails
            }
            return client;
        }

        /**
         * Returns the {@link BrasarioPX} instance constructed with the builder values.
         *
         * @return BrasarioPX
         */
        public BrasarioPX build() {
            // A tag already held by a live client makes build throw IllegalStateException before
            // anything is created. Every other failure produces an invalid client, whose tag is
            // released again at the end.
            if (Utils.isNullOrEmpty(tagName)) {
                tagName = productId;
            }
            BrasarioPX client = null;
            synchronized (clientTags) {
                if (clientTags.contains(tagName)) {
                    throw new IllegalStateException("Duplicate brasarioPX client created with tag: " + tagName
                            + ". If you want to use multiple BrasarioPX clients, use a different productId"
                            + " or set a tag via the builder during construction.");
                }
                clientTags.add(tagName);
            }
            if (crypto == null) {
                crypto = Crypto.none();
            }
            if (settingsEndpoint == null) {
                settingsEndpoint = EngagementService.DEFAULT_FACTORY;
            }
            if (logLevel == null) {
                logLevel = LogLevel.NONE;
            }
            Logger logger = Logger.with(logLevel);
            logger.errorReporter.setEnabled(this.shouldReportIssuesToServer);

            try {
                Application application = (Application) context.getApplicationContext();

                // The chosen region host, the proxy and both timeouts configure the API client.
                AudioRouteMapBuilder builder = new AudioRouteMapBuilder(pxHost.url)
                        .proxy(proxy)
                        .connectionTimeout(connectionTimeout)
                        .readTimeout(readTimeout);
                ApiClient apiClient = new ApiClient(builder);

                DeviceContext deviceContext = DeviceContext.create(application,
                        Utils.getDeviceData(context, Utils.getSharedPreferences(application, null)), bridge);
                // Settings downloads run through this executor and are waited on synchronously.
                // Events and the first fetch use the supplied network executor, or a new
                // single-thread one.
                ExecutorService analyticsExecutor = new Utils.DirectExecutor();
                try {
                    SessionManager sessionManager = new SessionManager();
                    JsonSerializer serializer = JsonSerializer.INSTANCE;
                    SettingsCache.Store settingsCache = new SettingsCache.Store(application, serializer, tagName);
                    SharedPreferences enabledSharedPreferences = Utils.getSharedPreferences(context, tagName);
                    EnabledPreference enabledPreference = new EnabledPreference(enabledSharedPreferences, "enabled", true);

                    List listeners = new ArrayList(1);
                    listeners.add(EventListeners.DEFAULT);

                    ExecutorService workerExecutor = this.networkExecutor;
                    if (workerExecutor == null) {
                        workerExecutor = Executors.newSingleThreadExecutor();
                    }
                    // Three trackers are always installed. trackTapInAllLayouts drives both the
                    // EngagementRouter's tap option and the client's engagementsEnabled flag.
                    List trackers = new ArrayList(3);
                    trackers.add(AudioRouteMap.factory(listeners));
                    trackers.add(CrashTrackers.factory());
                    trackers.add(LogTrackers.factory());
                    EngagementManager engagementManager = new EngagementManager();
                    boolean enabledTaps = trackTapInAllLayouts;
                    EngagementRouter engagementRouter = new EngagementRouter(engagementManager,
                            enabledTaps);
                    String tagName = this.tagName;

                    client = createClient(analyticsExecutor, sessionManager, deviceContext, logger, tagName, Collections.unmodifiableList(trackers),
                            engagementManager, apiClient, serializer, settingsCache, this.maxQueueSize, this.flushQueueSize, this.flushInterval,
                            workerExecutor, this.trackLifecycleEvents, this.trackCrashes, this.recordScreenViews, this.shouldTrackTapEvents,
                            enabledPreference, this.crypto, this.settingsEndpoint, engagementRouter, this.trackTapInAllLayouts,
                            this.engagementCallback);
                    // When a web view was attached before this client was built, the shared bridge
                    // is added as a UI delegate.
                    if (webViewBridge != null) {
                        client.addUiDelegate(webViewBridge);
                    }
                } catch (Throwable t) {
                    String message = t.getMessage();
                    logger.error(null, message);
                    logger.errorReporter.reportInitFailure(analyticsExecutor, apiClient, deviceContext, productId, message);// send init fails
                    client = createInvalidClient(logger, message);
                }
            } catch (Throwable t) {
                client = createInvalidClient(logger, t.getMessage());
            }
            if (!client.valid) {
                synchronized (clientTags) {
                    clientTags.remove(tagName);
                }
            }
            return client;
        }

        /**
         * Sets the connection timeout, kept between 5 and 30 seconds. Default is 15 seconds.
         *
         * @param duration The timeout.
         * @param timeUnit The unit of time which the duration will be measured in.
         * @return a reference to this Builder
         */
        public Builder connectionTimeout(int duration, TimeUnit timeUnit) {
            // Values are clamped: 2 seconds becomes 5 s and 60 seconds becomes 30 s.
            connectionTimeout = Utils.coerceDuration(duration, timeUnit, 5L, TimeUnit.SECONDS, 30L, TimeUnit.SECONDS);
            return this;
        }

        /**
         * Null is rejected. build falls back to Crypto.none() when this is never called.
         */
        public Builder crypto(Crypto crypto) {
            if (crypto == null) {
                throw new IllegalArgumentException("Crypto must not be null.");
            }
            this.crypto = crypto;
            return this;
        }

        /**
         * Adds a {@link EngagementCallback} to this client to receive callbacks related to an
         * engagement.
         */
        public Builder engagementCallback(EngagementCallback callback) {// SDK Internal Use
            engagementCallback = callback;
            return this;
        }

        /**
         * Sets the interval at which events should be flushed. Default is 30 seconds.
         *
         * @param interval The interval.
         * @param timeUnit The unit of time which the duration will be measured in.
         * @return a reference to this Builder
         */
        public Builder flushInterval(long interval, TimeUnit timeUnit) {
            // An interval of zero or less becomes 1 of the unit, so 0 seconds gives 1,000 ms.
            if (timeUnit == null) {
                throw new IllegalArgumentException("timeUnit must not be null.");
            }
            flushInterval = timeUnit.toMillis(interval > 0 ? interval : 1);
            return this;
        }

        /**
         * Sets the number of queued events that will cause the client to flush.
         * <p/>
         * The default is 20, which means, that every 20 events the client triggers an upload.
         * <p/>
         * The minimum value is 1 and the maximum is 250.
         *
         * @param flushQueueSize The number of enqueued events that will trigger a flush.
         * @return a reference to this Builder
         */
        public Builder flushQueueSize(int flushQueueSize) {
            // Out-of-range values are clamped: 0 becomes 1 and 300 becomes 250.
            this.flushQueueSize = (int) Utils.coerce(flushQueueSize, 1, 250);
            return this;
        }

        /**
         * build also uses this as the client's engagementsEnabled value and as the tap option of
         * the EngagementRouter.
         */
        public Builder isTrackTapInAllLayouts(boolean trackTapInAllLayouts) {
            this.trackTapInAllLayouts = trackTapInAllLayouts;
            return this;
        }

        /**
         * Sets the log level of the client. Default is {@link LogLevel#NONE}.
         *
         * @param logLevel The level to use.
         * @return a reference to the builder.
         */
        public Builder logLevel(LogLevel logLevel) {
            if (logLevel == null) {
                throw new IllegalArgumentException("LogLevel must not be null.");
            }
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Sets the maximum size of the queue, kept between 500 and 2000. Default is 1000.
         *
         * @param maxQueueSize The max allowed queue size.
         * @return a reference to this Builder
         */
        public Builder maxQueueSize(int maxQueueSize) {
            // Values are clamped: 100 becomes 500 and 5000 becomes 2000.
            this.maxQueueSize = (int) Utils.coerce(maxQueueSize, 500, 2000);
            return this;
        }

        public Builder proxy(String proxy) {
            this.proxy = proxy;
            return this;
        }

        /** Sets the read timeout for new connections. */
        public Builder readTimeout(int duration, TimeUnit timeUnit) {
            // Unlike connectionTimeout this is not clamped, and a null unit throws
            // NullPointerException.
            readTimeout = timeUnit.toMillis(duration);
            return this;
        }

        /** Enable or disable automatic screen view tracking, defaults to true. */
        public Builder recordScreenViews(boolean recordScreenViews) {
            this.recordScreenViews = recordScreenViews;
            return this;
        }

        /** Enable or disable SDK diagnostics reporting. Defaults to true */
        public Builder shouldReportIssuesToServer(boolean reportIssues) {
            // build passes this to the logger's error reporter before the client is created.
            shouldReportIssuesToServer = reportIssues;
            return this;
        }

        /** Enable or disable tracking of tap events, defaults to false. */
        public Builder shouldTrackTapEvents(boolean trackTapEvents) {
            // Enables tap tracking in the built client; with logging on, this also starts the
            // editor deep-link check.
            this.shouldTrackTapEvents = trackTapEvents;
            return this;
        }

        /**
         * Used to tag a specific instance of BrasarioPX. A tag is especially helpful if you have two
         * or more BrasarioPX clients built from the same productId, but want to differentiate between them.
         * <p/>
         * A tag cannot be null or an empty string, and must be unique to this client instance.
         * <p/>
         * By default, the tag is set to the given productId argument.
         *
         * @param tag
         *
         * @return A builder for BrasarioPX.
         */
        public Builder tag(String tag) {
            // The tag replaces the product id as the clientTags entry and as the name of the
            // settings store and the enabled preferences.
            if (Utils.isNullOrEmpty(tag)) {
                throw new IllegalArgumentException("tag must not be null or empty.");
            }
            tagName = tag;
            return this;
        }

        /**
         * Enable or disable Crash collection, defaults to false.
         *
         * @param trackApplicationCrashes true to track or false to disable.
         * @return a reference to the builder.
         */
        public Builder trackApplicationCrash(boolean trackApplicationCrashes) {
            // The crash handler is installed only when tracking is also allowed at the moment
            // installCrashHandler runs.
            trackCrashes = trackApplicationCrashes;
            return this;
        }

        /** Enable or disable application lifecycle events, defaults to true. */
        public Builder trackApplicationLifecycleEvents(boolean trackApplicationLifecycleEvents) {
            // Controls the install, update and open events sent from the lifecycle callbacks.
            this.trackLifecycleEvents = trackApplicationLifecycleEvents;
            return this;
        }
    }
}
