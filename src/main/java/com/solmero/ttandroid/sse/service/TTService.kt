/*
 * Runs an Android service that keeps one TCConnectionManager per entry of tt.logins and publishes
 * them as a read-only state flow. onCreate registers the instance in the companion's flow and
 * launches a collector on the scope. That collector builds a manager for each new login and closes
 * managers whose login is gone, and it stops the service once the map is empty. The companion
 * turns whichever service is current into a flow of connection states. onDestroy clears the
 * registration, cancels the collector and closes every remaining manager.
 */
package com.solmero.ttandroid.sse.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.flow.FlowExtensions.associateWithDistinctToState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber

class TTService: Service() {
	private var binder: TTBinder? = null
	/**
	 * The scope runs on the main thread. An uncaught failure in it goes to
	 * ServiceExceptionHandler, which stops this service.
	 */
	private val scope = MainScope() + ServiceExceptionHandler(this)
	private val mutableConnectionManagers = MutableStateFlow<Map<String, TCConnectionManager>>(emptyMap())
	val tcConnectionManagers = mutableConnectionManagers.asStateFlow()
	private val tt = TT.instance

	companion object {
		private var instance: TTService? = null

		private val serviceFlow = MutableStateFlow<TTService?>(null)
		val ttServiceFlow = serviceFlow.asStateFlow()

		/**
		 * flatMapLatest switches to the new service's managers whenever the service changes, and a
		 * null service emits an empty map.
		 */
		val connectionStates = serviceFlow.flatMapLatest { service ->
			service?.mutableConnectionManagers?.mapLatest {
				it.mapValues { (_, manager) ->
					manager.connectionState
				}
			} ?: flowOf(emptyMap())
		}

		/**
		 * This is true from onCreate until onDestroy sets the flow back to null.
		 */
		fun isRunning() = ttServiceFlow.value != null
	}

	override fun onCreate() {
		Timber.d("TTService onCreate()")
		super.onCreate()
		if (instance != null) {
			Timber.wtf("sTTService is NOT null in onCreate")
		}
		instance = this
		serviceFlow.value = this

		scope.launch {
			tt.logins.associateWithDistinctToState(
				mutableConnectionManagers,
				{ TCConnectionManager(it) },
				{ connectionManager -> connectionManager.close() },
				{
					// When the last login goes away, the service stops itself, which leads to
					// onDestroy.
					if (it.isEmpty()) {
						stopSelf()
					}
				}
			)
		}
	}

	override fun onBind(intent: Intent?): IBinder? {
		Timber.d("onBind(%s)", intent)
		if (binder == null) {
			binder = TTBinder(this)
		}
		return binder
	}

	class TTBinder(val service: TTService): Binder()

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		Timber.d("TT SSE Service onStartCommand")
		/**
		 * START_STICKY asks the system to recreate the service if its process is killed.
		 */
		return START_STICKY
	}

	override fun onUnbind(intent: Intent?): Boolean {
		Timber.d("onUnbind(%s)", intent)
		return super.onUnbind(intent)
	}

	override fun onDestroy() {
		super.onDestroy()
		if (instance === this) {
			instance = null
		} else {
			Timber.wtf("sTTService might be running: %s", instance)
		}
		serviceFlow.value = null
		scope.cancel("onDestroy")
		// This runs after the scope is cancelled, so the onCreate collector can no longer add
		// managers back. The update closes each manager and swaps in an empty map in one step.
		mutableConnectionManagers.update { managers ->
			managers.values.forEach { it.close() }
			emptyMap()
		}
		Timber.d("TT SSE Service destroyed")
	}
}
