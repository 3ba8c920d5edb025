/*
 * Starts, stops and binds to the background SSE service based on app visibility and on whether any
 * the logged-in user has finished the first sync. onLoginSyncComplete and onLogout drive
 * onForeground and onBackground. Lifecycle onStart and onStop set appOpen and
 * the TT foreground flag. The background service app setting decides whether the service runs
 * while the app is closed. Binding happens only while the app is open, and the bound TTService
 * reference is kept apart from the bound flag.
 */
package com.solmero.sse

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.sse.service.TTService
import com.solmero.utils.TTDataSaverUtil

import timber.log.Timber

class SSELifecycleTracker(
    private val context: Context,
) : DefaultLifecycleObserver {

    // True from the end of the first sync until logout
    private var syncComplete = false

    /**
     * True between onStart and onStop; onForeground binds only while it is set.
     */
    private var appOpen = false

    private var service: TTService? = null

    // True from a successful bindService until unbindFromService
    private var bound = false
    /**
     * service becomes non-null only after the connection delivers a TTService.TTBinder, and
     * unbindFromService clears it itself.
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

    fun onLoginSyncComplete() {
        syncComplete = true
        onForeground()
    }

    fun onLogout() {
        syncComplete = false
        onBackground()
    }

    /**
     * Skips binding when already bound; otherwise returns bindService's result, or false when
     * it throws SecurityException.
     */
    private fun bindToService(): Boolean {
        if (isBound) return true
        var bindResult = false
        try {
            val intent = Intent(context, TTService::class.java)
            bindResult = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            bound = bindResult
            Timber.d("Binding to TTService returned %b", bindResult)
        } catch (e: SecurityException) {
            Timber.e(e, "Can't bind to TTService")
        }
        return bindResult
    }

    private val isBound get() = bound

    val isAppOpen: Boolean get() = appOpen

    internal fun onForeground() {
        if (TTDataSaverUtil.getInstance(context).isBgServiceEnabled) {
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
            TT.getInstance().startService()
        } catch (e: IllegalStateException) {
            Timber.w(e, "startSSEService: Error starting service")
        }
    }

    private fun stopSseService() {
        TT.getInstance().stopService()
    }

    private fun unbindFromService() {
        if (isBound) {
            try {
                context.unbindService(serviceConnection)
            } catch (e: Exception) {
                Timber.e(e, "failed to unbind service")
            }
            service = null
            bound = false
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
        TT.getInstance().setForegrounded(true)

        // Before the first sync nothing is started or bound here; onLoginSyncComplete does it
        // then, and binds because appOpen was already set above.
        if (!syncComplete) return

        if (TTDataSaverUtil.getInstance(context).isBgServiceEnabled) {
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
        TT.getInstance().setForegrounded(false)
        unbindFromService()
        // Stop background service if not allowed
        if (!TTDataSaverUtil.getInstance(context).isBgServiceEnabled) {
            stopSseService()
        }
    }
}
