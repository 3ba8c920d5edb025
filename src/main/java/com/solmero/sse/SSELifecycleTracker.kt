/*
 * Starts, stops and binds to the background SSE service based on app visibility and on whether any
 * login has finished first-time initialization. A StateFlow over every login's FIRST_TIME_INIT
 * preference drives onForeground and onBackground. Lifecycle onStart and onStop set appOpen and
 * the TT foreground flag. The BACKGROUND_SERVICE app setting decides whether the service runs
 * while the app is closed. Binding happens only while the app is open, and the bound TTService
 * reference doubles as the bound flag.
 */
package com.solmero.sse

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.solmero.sdk_common.data.AppDataKey
import com.solmero.sdk_common.data.AppDataSaver
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.prefs.def.BooleanDefaultKey
import com.solmero.ttandroid.sse.service.TTService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

class SSELifecycleTracker(
    private val context: Context,
    private val appDataSaver: AppDataSaver,
    private val tt: TT,
    scope: CoroutineScope,
) : DefaultLifecycleObserver {

    // True while at least one login has completed its first-time initialization
    private val anyLoginInitialized: StateFlow<Boolean> = tt.logins
        .flatMapLatest { logins ->
            val flows = logins.values
                .map { it.sharedPrefsHelper.flowOf(BooleanDefaultKey.FIRST_TIME_INIT) }
            // flatMapLatest rebuilds this combine whenever the login map changes, and one
            // initialized login is enough, so values [false, true] give true; stateIn starts
            // eagerly with false so onStart can read a current value.
            combine(flows) { values -> values.any { it } }
        }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * True between onStart and onStop; onForeground binds only while it is set.
     */
    private var appOpen = false

    private var service: TTService? = null
    /**
     * service becomes non-null only after the connection delivers a TTService.TTBinder, and
     * isBound reads it, so unbindFromService clears it itself.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            Timber.d("onServiceConnected")
            this@SSELifecycleTracker.service = (binder as TTService.TTBinder).service
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            Timber.d("onServiceDisconnected")
            service = null
        }
    }

    init {
        // collectLatest runs onForeground or onBackground for every change, including the initial
        // false, so losing initialization unbinds and stops the service regardless of the setting.
        scope.launch {
            anyLoginInitialized.collectLatest { initialized ->
                if (initialized) {
                    onForeground()
                } else {
                    onBackground()
                }
            }
        }
    }

    /**
     * Skips binding when already connected; otherwise returns bindService's result, or false when
     * it throws SecurityException.
     */
    private fun bindToService(): Boolean {
        if (isBound) return true
        var b = false
        try {
            val intent = Intent(context, TTService::class.java)
            b = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            Timber.d("Binding to TTService returned %b", b)
        } catch (e: SecurityException) {
            Timber.e(e, "Can't bind to TTService")
        }
        return b
    }

    private val isBound get() = service != null

    val isAppOpen: Boolean get() = appOpen

    internal fun onForeground() {
        if (appDataSaver.get(AppDataKey.BACKGROUND_SERVICE)) {
            startSseService()
        }
        if (appOpen) {
            bindToService()
        }
    }

    internal fun onBackground() {
        unbindFromService()
        stopSseService()
    }

    private fun startSseService() {
        try {
            tt.startService()
        } catch (e: IllegalStateException) {
            Timber.w(e, "startSSEService: Error starting service")
        }
    }

    private fun stopSseService() {
        tt.stopService()
    }

    private fun unbindFromService() {
        if (isBound) {
            try {
                context.unbindService(serviceConnection)
            } catch (e: Exception) {
                Timber.e(e, "failed to unbind service")
            }
            service = null
            Timber.d("Unbound service")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.v("onStart")
        appOpen = true
        tt.setForegrounded(true)

        // Without an initialized login nothing is started or bound here; the collector does it
        // once initialization arrives, and binds because appOpen was already set above.
        if (!anyLoginInitialized.value) return

        if (appDataSaver.get(AppDataKey.BACKGROUND_SERVICE)) {
            startSseService()
        }
        bindToService()
    }

    /**
     * Unbinding always happens, but the service is stopped only when background running is
     * disabled, so with the setting on SSE keeps running after the app closes.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.v("onStop")
        appOpen = false
        tt.setForegrounded(false)
        unbindFromService()
        // Stop background service if not allowed
        if (!appDataSaver.get(AppDataKey.BACKGROUND_SERVICE)) {
            stopSseService()
        }
    }
}
