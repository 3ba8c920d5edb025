/*
 * Binds to an external service by explicit component, keeps its binder interface and sends it
 * requests. connect asks Android to bind, and the connection arrives later in onServiceConnected,
 * which stores the proxy, checks compatibility and registers a callback stub so the service can
 * push events back. isConnected, boundService and isBound are the shared state: saveCredentials
 * does nothing until onServiceConnected has set boundService, and disconnect resets all three. The
 * callback logs out the local account on the logout event, and clears the app's tasks and data
 * once that logout succeeds.
 */
package com.solmero.zenvovo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import androidx.annotation.WorkerThread
import com.zenvovo.onesignmobile.aidl.ICallFromOSMService
import com.zenvovo.onesignmobile.aidl.IOSMService
import com.solmero.application.SolmeRoApplication
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Manages communication with Zenvovo Single Sign-On service.
 *
 * More APIs are available from the [IOSMService] that can be listed here. Add more as desired.
 */
object ZenvovoManager {

    /**
     * Application context used for binding, as the caller package name in every remote call, and
     * for logout cleanup.
     */
    private val app = SolmeRoApplication.app

    /**
     * If service is currently connected.
     */
    var isConnected: Boolean = false
        /**
         * The private setter lets only this object change the flag, through the connection
         * callbacks and disconnect.
         */
        private set(value) {
            field = value
        }

    /**
     * Instance of [IOSMService] when connected.
     */
    var boundService: IOSMService? = null
        private set(value) {
            field = value
        }

    /**
     * If a bindService call has been accepted and not yet unbound.
     */
    private var isBound: Boolean = false

    /**
     * Service connection
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // Both remote calls below may throw RemoteException, and they are caught separately so
        // that a failed compatibility check does not stop the callback registration.
        override fun onServiceConnected(className: ComponentName?, esoService: IBinder?) {
            boundService = IOSMService.Stub.asInterface(esoService)
            isConnected = true
            try {
                // The outcome is only logged; a false result still leaves the connection marked as
                // connected.
                val compatible = boundService?.checkCompatibility(app.packageName, "1")
                Timber.d("my AIDL client version compatible with OSM: %b", compatible)
            } catch (re: RemoteException) {
                Timber.d(re, "Error checking compatibility")
            }
            try {
                val clientVersion = 1
                val result = boundService?.registerCallFromOSM(app.packageName, callback)
                // A null result, from a missing proxy, counts as failure, as does any value other
                // than 1. Either way isConnected stays true.
                if (result == null || result != clientVersion) {
                    Timber.d("registerCallFromOSM failure: %d", result)
                } else {
                    Timber.d("registerCallFromOSM success")
                }
            } catch (re: RemoteException) {
                Timber.d(re, "Error registering callback")
            }
        }

        // isBound is left set here so that disconnect still calls unbindService after the service
        // process goes away.
        override fun onServiceDisconnected(name: ComponentName?) {
            isConnected = false
            boundService = null
            Timber.d("onServiceDisconnected: OSM Service Disconnected")
        }
    }

    /**
     * Callback from Zenvovo for events.
     */
    private val callback: ICallFromOSMService.Stub = object : ICallFromOSMService.Stub() {
        // This callback is invoked in background thread by the Service!

        @WorkerThread
        override fun notificationFromOSM(eventId: Int, param: String) {
            Timber.d("notificationFromOSM thread: %s, eventId: %s, param: %s", Thread.currentThread(), eventId, param)
            // Only the logout event is acted on; any other id, such as the device-locked event, is
            // only logged.
            if (eventId == ZenvovoUtil.EVENT_ID_USER_LOGOUT) {
                // Skipping when no one is logged in means a repeated logout event does nothing.
                if (TT.getInstance().accountManager.isLoggedIn) {
                    TT.getInstance().accountManager.logout(
                        object : GenericAPICallStatusListener {
                        override fun onSuccess() {
                            // Cleanup runs only after a successful logout; on error the local data
                            // is kept and the error is logged.
                            TTLogoutUtil.finishAllTasks(app)
                            TTLogoutUtil.clearData(app)
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e, "Error logging out")
                        }
                    })
                }
            }
        }

        /*
         * This callback is invoked in background thread by the Service!
         */
        @WorkerThread
        override fun responseFromOSM(requestID: Long, workflowId: Int, response: String) {
            // Responses are only logged and are not matched to the request that caused them.
            Timber.d(
                "responseFromOSM thread: %s, requestId: %s, workflowId: %s, response: %s",
                Thread.currentThread(),
                requestID,
                workflowId,
                response
            )
        }
    }

    /**
     * A true return means the bind was accepted, not that the service is connected, so
     * boundService can still be null right after this returns.
     */
    fun connect(): Boolean {
        if (isConnected) {
            return true
        }

        return try {
            val intent = Intent()
            intent.component = ComponentName(ZenvovoUtil.IMDA_PACKAGE_NAME, ZenvovoUtil.IMDA_SERVICE_NAME)
            app.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE).also {
                // Recording acceptance lets disconnect call unbindService only for a binding that
                // exists.
                if (it) isBound = true
                Timber.d("Binding to IOSMService returned %b", it)
            }
        } catch (se: SecurityException) {
            // Thrown when the app lacks permission to bind; the failure is reported to the caller
            // as false.
            Timber.e(se, "Can't bind to  AIDL IOSMService, check permission in Manifest")
            false
        }
    }

    /**
     * Unbinding does not trigger onServiceDisconnected, so the state is cleared here. Repeated
     * calls only reset fields.
     */
    fun disconnect() {
        if (isBound) {
            app.unbindService(serviceConnection)
            isBound = false
        }
        isConnected = false
        boundService = null
    }

    fun saveCredentials(userName: String?, password: String?) {
        // Rejects null or empty values; only the password's emptiness is logged, not its value.
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) {
            Timber.e("Invalid params: userName = %s password empty = %b", userName, password.isNullOrEmpty())
            return
        }

        // Returns silently when no connection has been established yet.
        val iOSMService = boundService ?: return

        try {
            val values = JSONObject().apply {
                put(ZenvovoUtil.CREDENTIAL_USER_NAME, userName)
                put(ZenvovoUtil.CREDENTIAL_PASSWORD, password)
            }
            // For "ann" and "pw1" this builds {"credential_values":{"USR":"ann","PWD":"pw1"}}.
            val json = JSONObject().apply {
                put(ZenvovoUtil.CREDENTIAL_VALUES, values)
            }
            // The request is sent under the change-password workflow with a fixed 12L argument;
            // the reply is only logged.
            val response = iOSMService.request(
                app.packageName,
                12L,
                ZenvovoUtil.WORKFLOW_ID_CHANGE_PASSWORD,
                json.toString()
            )
            Timber.d("save credential response: %s", response)
        } catch (je: JSONException) {
            Timber.e(je, "Error saving credentials")
        } catch (re: RemoteException) {
            Timber.e(re, "Error saving credentials")
        }
    }
}
