/*
 * Keeps the signed-in account's state and runs its server calls: several login modes, signup,
 * logout with a local wipe, settings and preference posts, role checks and hibernate or presence
 * events. Most async entry points launch on TTKtx.instanceScope, call the blocking @WorkerThread
 * version of the same operation and hand the result or error to a listener through MainScope. A
 * successful login or signup always passes through handleLoginResponse, which writes the returned
 * credentials to the prefs stores and seeds the auth token cache. userId and authToken are read
 * lazily from securePrefs into in-memory caches, and close() drops those caches. The roles cache
 * is filled from the database and read under a lock on the map itself.
 */
package com.solmero.ttandroid.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.annotation.Size
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.User
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.account.listener.ResetPasswordListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.calllog.CallLogPageResult
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.db.DBKotlinBridge
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.models.request.auth.LoginRefreshRequest
import com.solmero.ttandroid.http.models.request.auth.LoginRequest
import com.solmero.ttandroid.http.models.request.auth.SignupRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager
import com.solmero.ttandroid.prefs.SecureCrypto
import com.solmero.ttandroid.security.SecurityEnforcer
import com.solmero.ttandroid.settings.Settings
import com.solmero.ttandroid.settings.UserPreference
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.ttandroid.utils.DeviceUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Every prefs store, HTTP service, database helper and sibling manager used below is reached
 * through the single tt instance passed in here.
 */
class SolmeRoAccountManager(val tt: TT) {

    companion object {
        // Status code for too many successive login attempts
        const val STATUS_CODE_TOO_MANY_LOGIN_ATTEMPTS = 429

        /**
         * Message for the TTNetworkException that signup throws when the server answers 403.
         */
        const val ERROR_PREVENT_PENDING_USER = "Prevent pending users."
        /**
         * Used by signup as a TTException with no code, and by performLogin as a
         * TTNetworkException carrying NETWORK_TIME_ERROR_CODE.
         */
        const val NETWORK_TIME_ERROR = "Device not on network time."
        const val NETWORK_TIME_ERROR_CODE = -412
    }

    /**
     * Read from securePrefs on every access. Login and signup set it to the username or email they
     * were given, which is empty for QR, identity provider and upgrade logins.
     */
    val accountId: String
        get() = tt.securePrefs.accountId
    private val context = tt.sdkConfig.context
    /**
     * These two caches start out null, which init sets. They are refilled from securePrefs on the
     * next read, and handleLoginResponse also sets cachedAuthToken directly.
     */
    private var cachedAuthToken: String?
    private var cachedUserId: String?
    val resource: String
        get() = tt.securePrefs.userResource

    val userId: String?
        get() {
            // An empty cached value is treated like null, so an empty stored token is read again
            // from securePrefs on every access.
            if (cachedUserId.isNullOrEmpty()) {
                cachedUserId = tt.securePrefs.userToken
            }
            return cachedUserId
        }
    val authToken: String?
        get() {
            if (cachedAuthToken.isNullOrEmpty()) {
                cachedAuthToken = tt.securePrefs.authToken
            }
            return cachedAuthToken
        }
    /**
     * Goes through the authToken getter, so the first call after close() reads securePrefs again.
     */
    val isLoggedIn: Boolean
        get() = !authToken.isNullOrEmpty()
    val isExternalAuth: Boolean
        get() = tt.securePrefs.isExternalAuth
    val appPIN: String?
        get() = tt.securePrefs.appPin
    val isAccountVerified: Boolean
        get() = tt.securePrefs.isAccountVerified
    val isHibernationModeOn: Boolean
        get() = tt.sharedPrefsHelper.userHibernateStatus
    /**
     * Keyed by organization id, with product roles under the null key. Each value is the JSONArray
     * of role keys for that key. Writes and lookups lock on this map.
     */
    private val accountRolesCache = ArrayMap<String?, JSONArray>()

    @get:WorkerThread
    @get:Throws(TTNetworkException::class)
    val authenticationType: AuthenticationType
        get() {
            // Blocking property. The refresh response must carry status_code 200 and a "reply"
            // object. Otherwise, including a null response, a TTNetworkException is thrown that
            // wraps whatever JSON came back.
            val loginRefreshRequest = tt.httpManager.loginRefreshRequest
            if (loginRefreshRequest != null) {
                if (loginRefreshRequest.optInt("status_code") != 200) {
                    throw TTNetworkException(loginRefreshRequest)
                }
                val reply = loginRefreshRequest.optJSONObject("reply")
                if (reply != null) {
                    return AuthenticationType.fromJson(reply)
                }
            }
            throw TTNetworkException(loginRefreshRequest)
        }

    fun logout(listener: GenericAPICallStatusListener) {
        // Same as the listener form of logoutAndCleanup. The listener is called on MainScope.
        logoutAndCleanup(listener)
    }

    /**
     * Logs the user out and deletes their data.
     *
     * @param listener
     */
    fun logoutAndCleanup(listener: GenericAPICallStatusListener) {
        // If the server logout throws, only onError is sent and logoutCleanup is skipped, so local
        // data stays in place. On success the cleanup runs on instanceScope before onSuccess is
        // posted.
        TTKtx.instanceScope.launch {
            var errorOccurred = false
            try {
                val logoutCall = tt.httpManager.authService.logout()
                Timber.d("Logout response: %s", logoutCall.execute())
            } catch (e: Exception) {
                Timber.e(e, "Logout error")
                errorOccurred = true
                MainScope().launch {
                    listener.onError(e)
                }
            }
            if (!errorOccurred) {
                logoutCleanup()
                MainScope().launch {
                    listener.onSuccess()
                }
            }
        }
    }

    /**
     * Logs the user out and deletes their data.
     */
    @WorkerThread
    fun logoutAndCleanup() {
        // This blocking form only logs a failed server logout and always goes on to wipe local
        // state.
        try {
            val logoutCall = tt.httpManager.authService.logout()
            Timber.d("Logout response: %s", logoutCall.execute())
        } catch (e: Exception) {
            Timber.e(e, "Logout error")
        }
        logoutCleanup()
    }

    @WorkerThread
    fun loginCheck(username: String?, phones: List<String>?, emails: List<String>?): List<LoginCheckResponse> {
        val authService = tt.httpManager.authService
        val phoneAsCsv = phones?.joinToString(",") { s -> formatPhone(s) }
        val emailAsCsv = emails?.joinToString(",") { s -> formatEmail(s) }
        val deviceId = DeviceUtils.getDeviceId(context)
        val countryCode = DeviceUtils.getDeviceCountryCode(context)
        // Device id and country code come from the device. A failed response is left to
        // HttpUtils.executeOrThrow. The body is then cast to JSONObject and its "reply" array
        // parsed.
        val response = HttpUtils.executeOrThrow(
            authService.loginCheck(
                username = username,
                emails = emailAsCsv,
                phones = phoneAsCsv,
                deviceId = deviceId,
                country = countryCode
            )
        )
        return LoginCheckResponse.fromJsonArray((response.body() as JSONObject).optJSONArray("reply"))
    }

    fun loginCheck(
        username: String?,
        phones: List<String>?,
        emails: List<String>?,
        listener: GenericActionListener<List<LoginCheckResponse>, Throwable>
    ) {
        // The blocking loginCheck never returns null, so a null result means it threw and error is
        // set. That is what keeps error!! from failing.
        TTKtx.instanceScope.launch {
            var result: List<LoginCheckResponse>? = null
            var error: Throwable? = null
            try {
                result = loginCheck(username, phones, emails)
            } catch (t: Throwable) {
                error = t
            }
            MainScope().launch {
                if (result != null) {
                    listener.onResult(result)
                } else {
                    listener.onFail(error!!)
                }
            }
        }
    }

    @Suppress("UNUSED")
    fun validationCheck(smsCode: String, listener: GenericActionListener<Boolean, Throwable>) {
        // Same pattern as loginCheck. A Boolean result is never null on success, so false still
        // goes to onResult.
        TTKtx.instanceScope.launch {
            var result: Boolean? = null
            var error: Throwable? = null
            try {
                result = validationCheck(smsCode)
            } catch (e: Throwable) {
                error = e
            }
            MainScope().launch {
                if (result != null) {
                    listener.onResult(result)
                } else {
                    listener.onFail(error!!)
                }
            }
        }
    }

    /**
     * Returns true if the phone code the user got via SMS is still valid
     *
     * @param smsCode The code the user got via SMS
     * @return true if the code is still valid; false otherwise
     */
    @WorkerThread
    fun validationCheck(smsCode: String): Boolean {
        val codeService = tt.httpManager.authService
        // The body is asserted non-null, and its reply flag is returned as is.
        val response: Response<Reply<Boolean>> = HttpUtils.executeOrThrow(codeService.validationCheck(smsCode))
        return response.body()!!.reply
    }

    fun login(username: String, password: String, listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
        // The number chooses the login mode in performLogin: 1 here and in the pushRoutingId
        // overload, 3 for magic, 4 for QR, 5 for identity provider and 2 for upgrade. The last
        // three pass an empty username and carry any token in the password argument.
        launchLogin(username, password, 1, null, listener)
    }

    fun login(username: String, password: String, pushRoutingId: String?, listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
        launchLogin(username, password, 1, pushRoutingId, listener)
    }

    fun magicLogin(username: String, magicToken: String, listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
        launchLogin(username, magicToken, 3, null, listener)
    }

    fun QRLogin(qrCode: String, listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
        launchLogin("", qrCode, 4, null, listener)
    }

    fun idpLogin(bearerToken: String, listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
        launchLogin("", bearerToken, 5, null, listener)
    }

    fun upgradeLogin(listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
        launchLogin("", "", 2, null, listener)
    }

	@WorkerThread
	fun signup(
		email: String,
		password: String
	): Pair<User, ValidationResponse> {
		// Runs before any request, so a clock failure never reaches the server.
		val isNetworkError = SecurityEnforcer().checkSecure()
		// 2: the device is not on network time
		if (isNetworkError == 2) {
			throw TTException(NETWORK_TIME_ERROR)
		}
		// Push routing is fixed to "consumer" for signup. The email serves as both unique id and
		// primary email.
		val signupBody = SignupRequest(
			uniqueId = email,
			primaryEmail = email,
			appVersion = Util.getAppVersion(context),
			countryCode = DeviceUtils.getDeviceCountryCode(context),
			deviceId = generateDeviceResource(DeviceUtils.getDeviceCountryCode(context)),
			password = password,
			pushRouting = "consumer"
		)
		// A null HTTP result becomes a TTNetworkException with no JSON.
		val response = tt.httpManager.signupRequest(signupBody)
			?: throw TTNetworkException(null as JSONObject?)
		// A 403 gets the pending-user message so callers can tell it apart. Any other failure
		// keeps its status code in the exception.
		if (!HttpUtils.isSuccess(response)) {
			val errorCode = response.optInt("status_code")
			if (errorCode == 403) {
				throw TTNetworkException(ERROR_PREVENT_PENDING_USER, errorCode)
			} else {
				throw TTNetworkException("Failed to signup.", errorCode)
			}
		}
		// The credentials are stored by handleLoginResponse before accountId is set.
		// ValidationResponse is parsed from the same reply object.
		val replyJson = response.getJSONObject("reply")
		val loggedInUser = handleLoginResponse(replyJson)
		tt.securePrefs.accountId = email
		val validationResponse = ValidationResponse.fromJson(replyJson)
		return loggedInUser to validationResponse
	}

	/**
	 * Signs up the user asynchronously
	 *
	 * @param email The user's email
	 * @param password The user's Password
	 * @param listener Notified with the signed up user or the error
	 */
	fun signup(email: String,
		password: String,
		listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>) {
		// Same result-or-error pattern as the loginCheck listener form. A successful signup always
		// returns a pair, so a null result means error is set.
		TTKtx.instanceScope.launch {
			var result: Pair<User, ValidationResponse>? = null
			var error: Throwable? = null
			try {
				result = signup(email, password)
			} catch (t: Throwable) {
				error = t
			}
			MainScope().launch {
				if (result != null) {
					listener.onResult(result)
				} else {
					listener.onFail(error!!)
				}
			}
		}
	}

    @WorkerThread
    internal fun performLogin(
        username: String,
        password: String,
        loginType: Int,
        pushRoutingId: String?
    ): Pair<User, ValidationResponse> {
        // Checks run in this order: the network time check, then a credential guard. Types 2, 4
        // and 5 pass the guard whatever the arguments are. Types 1 and 3 need a non-empty username
        // and password, e.g. type 3 with an empty token ends in the IllegalArgumentException at
        // the bottom. An unknown type that has both values reaches the else branch of the when.
        val isNetworkError = SecurityEnforcer().checkSecure()
        // 2: the device is not on network time
        if (isNetworkError == 2) {
            throw TTNetworkException(NETWORK_TIME_ERROR, NETWORK_TIME_ERROR_CODE)
        }
        // Login types: 1 password, 2 upgrade, 3 magic token, 4 QR code, 5 identity provider
        if ((loginType == 2
                || loginType == 4
                || loginType == 5)
            || (loginType != 2 && !(username.isNullOrEmpty() || password.isNullOrEmpty()))) {
            // Only password login puts the secret in the request body. The other modes pass it to
            // httpManager as a separate argument.
            val actualPassword = if (loginType == 1) password else null
            // A new resource is made on every login, from the device id and the current millis,
            // and it is also written to the default prefs.
            val resource = generateDeviceResource(DeviceUtils.getDeviceId(context))
            // A null or empty routing id falls back to "consumer", the same value signup always
            // uses.
            val pushRouting = if (pushRoutingId == null || pushRoutingId.isEmpty()) "consumer" else pushRoutingId
            val httpManager = tt.httpManager
            // Read before handleLoginResponse overwrites userResource, so the metadata sent with
            // this login reports the previous resource.
            val prevResource = tt.securePrefs.userResource
            val loginBody = LoginRequest(username, actualPassword, resource, pushRouting, Util.getAppVersion(
                context), createResourceMetadata(prevResource).toString())
            // Each branch hands the shared loginBody to the HttpManager request for that mode.
            // Password login also passes username and password, and the magic, QR and identity
            // provider requests also pass the token.
            val response = when (loginType) {
                1 -> {
                    httpManager.loginRequest(username, password, loginBody)
                }

                3 -> {
                    httpManager.magicLoginRequest(password, loginBody)
                }

                2 -> {
                    httpManager.upgradeLoginRequest(loginBody)
                }

                4 -> {
                    httpManager.qrLogin(password, loginBody)
                }

                5 -> {
                    httpManager.idpLogin(password, loginBody)
                }

                else -> {
                    throw IllegalArgumentException("Unexpected login type: $loginType")
                }
            }

            // A null response means no HTTP result at all and is reported without JSON.
            if (response != null) {
                if (HttpUtils.isSuccess(response)) {
                    // On success the reply is stored and parsed as in signup, then accountId takes
                    // the username given.
                    val rawUser = response.getJSONObject("reply")
                    val loggedInUser = handleLoginResponse(rawUser)
                    tt.securePrefs.accountId = username
                    val vr = ValidationResponse.fromJson(rawUser)
                    return loggedInUser to vr
                } else {
                    // A missing status_code falls back to TTNetworkException.UNKNOWN_ERROR, which
                    // ends in the "Login error unknown" branch.
                    val code = response.optInt("status_code", TTNetworkException.UNKNOWN_ERROR) // unknown error
                    val err = when (code) {
                        // For 401 the message appends the attempts-left header, e.g. "...invalid
                        // password: 2". getJSONObject throws JSONException if "TTheaders" is
                        // absent.
                        401 -> {
                            "User is not authorized due to an invalid password: ${response.getJSONObject("TTheaders")
                                .optString("TT_Login_Attempts_Left")}"
                        }
                        STATUS_CODE_TOO_MANY_LOGIN_ATTEMPTS -> {
                            "User has exceeded more than the max password attempts."
                        }
                        else -> {
                            "Login error unknown"
                        }
                    }
                    throw TTNetworkException(err, code)
                }
            } else {
                throw TTNetworkException(null as JSONObject?)
            }
        } else {
            throw IllegalArgumentException("Username or password cannot be null")
        }
    }

    private fun launchLogin(
        username: String,
        password: String,
        loginType: Int,
        pushRoutingId: String?,
        listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>
    ) {
        // The blocking login runs on Dispatchers.IO. The listener is then called in
        // instanceScope's context, not posted through MainScope as the other async wrappers do.
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(withContext(Dispatchers.IO) { performLogin(username, password, loginType, pushRoutingId) })
            } catch (t: Throwable) {
                listener.onFail(t)
            }
        }
    }

    private fun handleLoginResponse(replyJson: JSONObject): User {
        // getJSONObject and getString throw JSONException on a missing field, and writes made
        // before that point stay.
        val authJson = replyJson.getJSONObject("auth")
        val userJson = replyJson.getJSONObject("user")
        val authKey = authJson.getString("key")
        val authToken = authKey
        // The auth key is stored as the token in securePrefs, in the in-memory cache and as
        // restKey in sharedPrefsHelper. loginRefreshWithMagicToken later reads restKey back.
        tt.securePrefs.setToken(authToken)
        cachedAuthToken = authToken
        tt.sharedPrefsHelper.restKey = authToken
        tt.securePrefs.restSecret = authJson.getString("secret")
        tt.securePrefs.userResource = authJson.getString("resource")
        tt.securePrefs.userToken = userJson.getString("token")
        tt.sharedPrefsHelper.setIsUpgradeToNDone(true)
        setAccountVerifiedLocal(userJson.optBoolean("verified"))
        // Returns the cached value set a few lines above, so this does not read securePrefs.
        val token = this.authToken
        OutgoingMessageManager.getInstance(context).onLoginInit(token)
        val loggedInUser = User.fromJson(userJson)
        tt.settingsManager.insertLogInAccountSettings(userJson)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("TT_SDK_MARKER", "TT_SDK_MARKER").apply()
        tt.sharedPrefsHelper.selectedBaseUrl = TTEnvironmentPointer.getBaseUrl()
        // tt.onLoginInit comes last, after every credential, setting and the base URL have been
        // stored.
        tt.onLoginInit()
        return loggedInUser
    }

    /**
     * This method notifies backend that the user attempted to use the
     * specified emailAddress to create / sign up for an account.
     *
     * @param listener The listener
     * @param emailAddress The user's email address
     */
    fun notifyRegistrationAttempt(listener: GenericAPICallStatusListener?, emailAddress: String) {
        TTKtx.instanceScope.launch {
            // The work and the listener calls are in the helper class, which is built with the
            // email, the listener and this manager and invoked inside instanceScope.
            SolmeRoAccountManagerNotifyRegistrationAttemptRunAsync1(emailAddress, listener, this@SolmeRoAccountManager)()
        }
    }

    /**
     * Teardown order matters here. Work tagged for this user is cancelled first, because userId is
     * still readable then. Prefs stores and this manager's caches are closed next, then the
     * service, databases, files and remaining managers. If any step throws, the outer catch logs
     * and reports it and every later step is skipped, e.g. a null userId stops the whole cleanup.
     */
    private fun logoutCleanup() {
        try {
            val workManager = tt!!.workManager
            val requestCancelAllByTagFuture =
                workManager.cancelAllWorkByTag(WorkManagerUtil.getLoginTag(userId!!))
            // Blocks until WorkManager confirms the cancellation, so no tagged job starts after
            // the prefs are closed.
            requestCancelAllByTagFuture.result.get()
            tt.sharedPrefsHelper.close()
            tt.securePrefs.close()
            this.close()
            tt.expireHandler.close()

            tt.stopService()
            OutgoingMessageManager.getInstance(context).close()

            // wipe all databases
            tt.databaseHelper.wipe()
            tt.organizationManager.close()
            try {
                // Has its own try so a failed file deletion does not stop the managers below from
                // closing.
                clearLocalData()
            } catch (e: Exception) {
                Timber.e(e, "logoutCleanup")
                NonFatalErrorReporter.reportException(e)
            }
            tt.rosterManager.close()
            tt.solmeRoInitializer.close()
            tt.searchManager.close()
            tt.settingsManager.close()
            tt.conversationManager.close()
            tt.solmeRoInitializer.close()
            tt.userManager.close()
            tt.close()
            SecureCrypto.INSTANCE.reset()
            tt.roleManager.close()
            TTEnvironmentPointer.pointToProd()
        } catch (e: Exception) {
            Timber.e(e, "logoutCleanup")
            NonFatalErrorReporter.reportException(e)
        }
    }

    /**
     * Only prefs files starting with "solmero_" are deleted. When the directory is missing,
     * listFiles gives null and nothing is deleted.
     */
    private fun clearLocalData() {
        Timber.d("Delete all prefs files")
        val prefsDirectory = File(context.applicationInfo.dataDir, "shared_prefs")
        val prefsFiles = prefsDirectory.listFiles { dir: File, name: String -> isPrefsFile(dir, name) }
        Timber.d("Delete %d prefs files", prefsFiles?.size ?: 0)
        prefsFiles?.forEach { f -> f.delete() }
        Timber.d("Delete all attachment files")
        // Besides prefs files, the encrypted and temporary attachment directories are cleared
        // through AttachmentHelper.
        AttachmentHelper.clearEncryptedDirectory(context)
        AttachmentHelper.clearTempDirectory(context)
    }

    private fun isPrefsFile(dir: File, name: String): Boolean {
        return name.startsWith("solmero_")
    }

    fun requestPhoneVerification(phoneNumber: String, listener: GenericAPICallStatusListener) {
        TTKtx.instanceScope.launch {
            // The work and the listener calls are in the helper class, invoked inside
            // instanceScope with this manager and the number.
            SolmeRoAccountManagerRequestPhoneVerificationRunAsync1(listener, this@SolmeRoAccountManager, phoneNumber)()
        }
    }

    fun verifyPhoneVerification(phoneNumber: String, verificationCode: String, listener: GenericAPICallStatusListener) {
        TTKtx.instanceScope.launch {
            // The verification call and listener handling are in runVerifyPhoneVerificationAsync,
            // run inside instanceScope.
            runVerifyPhoneVerificationAsync(listener, phoneNumber, verificationCode)
        }
    }

    @WorkerThread
    @Throws(Exception::class)
    fun loginRefreshWithMagicToken(magicToken: String) {
        // Needs the restKey stored at login, and throws NullPointerException if there is none. The
        // magic token goes only in the Base64 "Magic-Token" auth header.
        val restKey = tt.sharedPrefsHelper.restKey
        val body = LoginRefreshRequest(restKey!!)
        val authHeader = HttpUtils.getBase64AuthHeader(magicToken, "Magic-Token")
        val response = tt!!.httpManager.authService.postLoginRefresh(authHeader, body)
        HttpUtils.executeOrThrow<JSONObject>(response)
        // Reached only when executeOrThrow did not throw, so a failed refresh leaves the hibernate
        // status as it was.
        setHibernateStatus(false)
    }

    @Deprecated("Moved to CallManager")
    fun getCallLog(
        orgId: String,
        page: String?,
        pageSize: Int,
        network: String?,
        listener: GenericActionListener<CallLogPageResult, Throwable>
    ) {
        // Forwards all arguments and the listener to tt.callManager without changing them.
        val phoneMgr = tt.callManager
        phoneMgr.getCallLog(orgId, page, pageSize, network, listener)
    }

    fun setHibernateStatus(status: Boolean) {
        // Stores and then publishes on every call, even when the status is unchanged.
        tt.sharedPrefsHelper.userHibernateStatus = status
        tt.ttPubSub.publishEvent("hibernate", status)
    }

    /**
     * Kept in memory only, and starts as false on each new manager.
     */
    var isPresenceStatusOnline = false
        private set

    fun setPresenceStatus(isOnline: Boolean) {
        // Publishes only on a change, and with the opposite value. E.g. going from false to true
        // publishes app_backgrounded=false, and a second true publishes nothing.
        if (this.isPresenceStatusOnline != isOnline) {
            this.isPresenceStatusOnline = isOnline
            tt.ttPubSub.publishEvent("app_backgrounded", !isOnline)
        }
    }

    fun updatePassword(oldPassword: String, newPassword: String, listener: GenericAPICallStatusListener) {
        TTKtx.instanceScope.launch {
            runUpdatePasswordAsync(listener, oldPassword, newPassword)
        }
    }

    /**
     * Modifies the current user's settings.
     *
     * @param modifiedSettings the settings to change, mapped to their new values
     */
    @Throws(Exception::class)
    fun modifyUserSettings(@Size(min = 1) modifiedSettings: Map<UserSetting, Any>) {
        // Keys land in failedSettings when they are unknown or when the sound build fails. Those
        // keys are sent to the server but never saved locally. localEchoSet makes sure push_sound
        // is built once.
        val failedSettings: MutableSet<UserSetting> = ArraySet()
        val postParams = JSONObject()
        var localEchoSet = false
        for ((settingType, value) in modifiedSettings) {
            // Notification, vibration and ringtone settings are sent together once as a single sound setting
            if (!localEchoSet && (UserSetting.NOTIF_FLAG == settingType || UserSetting.VIBRATE_FLAG == settingType || UserSetting.RINGTONE == settingType)) {
                // The first sound key found builds push_sound from all three values, taking each
                // from modifiedSettings when present and otherwise from settingsManager. E.g.
                // {VIBRATE_FLAG: false} with notifications stored as true gives
                // {"marker":"ttjson","vibrateflag":false,"notifflag":true,"ringtone":<stored
                // value>}. Any sound key that comes later skips this block and goes to the
                // account-setting check below.
                try {
                    val settingsManager = tt.settingsManager
                    val pushSound = JSONObject()
                    pushSound.put("marker", "ttjson")
                    pushSound.put(
                        "vibrateflag",
                        if (modifiedSettings.containsKey(UserSetting.VIBRATE_FLAG))
                            modifiedSettings[UserSetting.VIBRATE_FLAG] as Boolean
                        else settingsManager[UserSetting.VIBRATE_FLAG] as Boolean
                    )
                    pushSound.put("notifflag",
                        if (modifiedSettings.containsKey(UserSetting.NOTIF_FLAG))
                            modifiedSettings[UserSetting.NOTIF_FLAG] as Boolean
                        else settingsManager[UserSetting.NOTIF_FLAG] as Boolean
                    )
                    val ringtone =
                        if (modifiedSettings.containsKey(UserSetting.RINGTONE))
                            modifiedSettings[UserSetting.RINGTONE] as String?
                        else settingsManager[UserSetting.RINGTONE] as String?

                    pushSound.put(
                        UserSetting.RINGTONE.name.lowercase(Locale.ROOT),
                        ringtone
                    )
                    postParams.put("push_sound", pushSound.toString())
                    localEchoSet = true
                    continue
                } catch (e: Exception) {
                    // A wrong value type fails at a cast, and the exception is caught here.
                    Timber.e(e, "Error creating sound update")
                    // A sound key whose build failed is added to failedSettings, so it is not
                    // saved locally.
                    failedSettings.add(settingType)
                    continue
                }
            }
            // Keys in none of the boolean, string or integer account-setting lists are kept out of
            // the post and out of the local save.
            if (!Settings.BOOLEAN_ACCOUNT_SETTINGS.contains(settingType)
                && !Settings.STRING_ACCOUNT_SETTINGS.contains(settingType)
                && !Settings.INTEGER_ACCOUNT_SETTINGS.contains(settingType)
            ) {
                failedSettings.add(settingType)
                Timber.e("modifyOrganizationSettings: SettingType is not valid: %s", settingType)
                continue
            }
            try {
                postParams.put(settingType.name.lowercase(Locale.ROOT), value)
            } catch (e: JSONException) {
                // Only logged. The key stays out of failedSettings, so it is still saved locally
                // after a successful post.
                Timber.e(e, "Couldn't add settingType")
            }
        }
        // LinkedHashMap keeps the caller's order for the local saves.
        val settingsToUpdateLocally: MutableMap<UserSetting, Any> = LinkedHashMap()
        for ((settingType, value) in modifiedSettings) {
            if (!failedSettings.contains(settingType)) settingsToUpdateLocally[settingType] = value
        }

        // Check if post params is non-empty
        if (postParams.length() > 0) {
            // The server is updated first. Local values change only when throwIfNotSuccessful
            // passes, and a key that fails to save locally is logged without stopping the rest.
            val response = tt.httpManager.postModifiedUserSettingsRequest(userId!!, postParams)
            HttpUtils.throwIfNotSuccessful(response)
            val settingsManager = tt.settingsManager
            for ((key, value) in settingsToUpdateLocally) {
                try {
                    settingsManager[key] = value
                } catch (e: Exception) {
                    Timber.e("Error saving into settingsManager: SettingType: %s Setting value: %s", key, value)
                }
            }
        } else {
            // Reached when every key failed, e.g. a single unknown setting.
            throw IllegalArgumentException("postParams is empty: either modifiedSettings contained no org settings or all org settings are locked")
        }
    }

    /**
     * Modifies the current user's settings. Also contains a {@param listener} to
     * inform the caller whether the operation was a success or not.
     *
     * @param modifiedSettings the settings to change, mapped to their new values
     * @param listener         is notified on whether the modification was successful or failed
     */
    fun modifyUserSettings(
        @Size(min = 1) modifiedSettings: Map<UserSetting, Any>,
        listener: GenericAPICallStatusListener?
    ) {
        TTKtx.instanceScope.launch {
            // The blocking modifyUserSettings call and the listener calls are in the helper class,
            // invoked inside instanceScope.
            SolmeRoAccountManagerModifyUserSettingsRunAsync1(listener, this@SolmeRoAccountManager, modifiedSettings)()
        }
    }

    /**
     * @param userPreferences is to be a map of User Preferences with the keys beginning with USERPREF_* and
     * mapped to a corresponding value to be stored on the backend. Keys that are not string User Preferences
     * are left out of the request.
     */
    @WorkerThread
    fun postUserPreferences(@Size(min = 1) userPreferences: Map<UserPreference, Any>) {
        val postParams = JSONObject()

        for ((key, value) in userPreferences) {
            // Only keys in STRING_USER_PREFERENCES are put in the request, under their lowercased
            // enum names.
            if (Settings.STRING_USER_PREFERENCES.contains(key)) {
                postParams.put(key.name.lowercase(Locale.ROOT), value)
            }
        }

        // Check if postParams is non-empty
        if (postParams.length() <= 0) throw TTException("No items in map are User Preferences")

        val response = tt.httpManager.postUserPreferencesRequest(userId!!, postParams)
        HttpUtils.throwIfNotSuccessful(response)

        val settingsManager = tt.settingsManager
        // The loop saves every entry as a string, not only the ones that were posted. E.g. a map
        // with one string preference and one other saves both, but sends one.
        for ((key, value) in userPreferences) {
            try {
                settingsManager[key] = value.toString()
            } catch (e: Exception) {
                Timber.e(e, "Couldn't save user preference after post: %s", key)
            }
        }
        // Published only after a successful post. The local saves happen before it, whatever their
        // outcome.
        tt.ttPubSub.publishEvent("userPreferencesUpdated")
    }

    /**
     * @param userPreferences is to be a map of User Preferences with the keys beginning with USERPREF_* and
     * mapped to a corresponding value to be stored on the backend. Keys that are not string User Preferences
     * are left out of the request.
     * @param listener        calls onSuccess, onFailure, or onNetworkError when the API call is finished
     */
    fun postUserPreferences(
        @Size(min = 1) userPreferences: Map<UserPreference, Any>,
        listener: GenericAPICallStatusListener?
    ) {
        TTKtx.instanceScope.launch {
            // The blocking post and the listener calls are in the helper class, invoked inside
            // instanceScope.
            SolmeRoAccountManagerPostUserPreferencesRunAsync1(this@SolmeRoAccountManager, userPreferences, listener)()
        }
    }

    @WorkerThread
    @Throws(TTException::class, JSONException::class, IOException::class)
    fun refreshOrgAndProductRoles() {
        // The roles are fetched before checking the batch helper. If tt.newBatchUpdateHelper is
        // null, the fetched result is not used and the cache is left as it was.
        val response = tt.httpManager.userService.getAllUserRoles(userId!!)
        val result = HttpUtils.executeOrThrow(response).body()!!
        val batchUpdateHelper = tt.newBatchUpdateHelper
        if (batchUpdateHelper != null) {
            try {
                val rolesResponse =
                    result.reply
                val roles = rolesResponse.roles
                for (role in roles) {
                    val organizationRole = role.organizationRole
                    if (organizationRole != null) {
                        val orgKey = organizationRole.orgId
                        val roleArray = JSONArray(organizationRole.roles)
                        // Each organization role replaces the stored role array for that org id. A
                        // product role is written under a null org id, which hasRole looks up for
                        // product checks.
                        DBDaoUtils.replaceAccountRole(
                            batchUpdateHelper.writableDbAndStartTransaction,
                            orgKey,
                            roleArray
                        )
                    }
                    val productRole = role.productRole
                    if (productRole != null) {
                        val roleArray = JSONArray(productRole.roles)
                        DBDaoUtils.replaceAccountRole(
                            batchUpdateHelper.writableDbAndStartTransaction,
                            null,
                            roleArray
                        )
                    }
                }
                // The cache is rebuilt from the database through the same transaction handle, so
                // it shows what was just written, and it is swapped under the lock.
                val allRoles = DBDaoUtils.getAllAccountRoles(batchUpdateHelper.writableDbAndStartTransaction)
                synchronized(accountRolesCache) {
                    accountRolesCache.clear()
                    accountRolesCache.putAll(allRoles)
                }
                batchUpdateHelper.addPubSub("TT.accountRolesUpdated")
            } catch (e: Exception) {
                // The helper is told about the error and the exception is rethrown. flushBatch in
                // finally runs on both paths.
                batchUpdateHelper.onErrorOccurred()
                throw e
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }
    }

    fun resetPassword(user: String, listener: ResetPasswordListener) {
        // Runs through the HttpManager callback, with no coroutine. The callback class is built
        // with the user and listener.
        val callback = SolmeRoAccountManagerResetPasswordCallback(user, listener)
        tt.httpManager.emailSetPasswordRequest(callback, user)
    }

    /**
     * Keeps a leading "+" and the digits, e.g. "+1 (234) 567-8900" gives "+12345678900".
     */
    private fun formatPhone(phone: String): String = phone.trim().replace(Regex("(?!^\\+)[^0-9]"), "")

    /**
     * Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    private fun formatEmail(email: String): String = email.trim().lowercase(Locale.ROOT)

    private fun generateDeviceResource(deviceId: String): String {
        // Built by plain concatenation, e.g. id "abc" at 1000 ms gives "abc1000". It is also kept
        // under "deviceResource" in the default prefs.
        val resource = "$deviceId${System.currentTimeMillis()}"
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("deviceResource", resource).apply()
        return resource
    }

    /**
     * Creates Resource metadata based on the app and its running environment
     *
     * @return those details as a JSONObject
     */
    private fun createResourceMetadata(prevResource: String): JSONObject {
        val json = JSONObject()
        // A JSONException stops filling and returns the fields put so far. Other exceptions are
        // not caught here.
        try {
            json.put("device_os", "Android")
            json.put("device_type", Build.MANUFACTURER)
            json.put("device_version", Build.VERSION.RELEASE)
            // A missing TelephonyManager gives an empty carrier.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            json.put("device_carrier", tm?.networkOperatorName ?: "")
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork = connectivityManager!!.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // WiFi is reported whenever its NetworkInfo exists, connected or not. If mobile is not
            // connected and WiFi info is null, the field is empty.
            var connectionString = ""
            // Mobile is reported whenever it is connected, ahead of WiFi. The value is the
            // label plus the numeric type, e.g. "Mobile 0".
            if (mobileNetwork != null && mobileNetwork.isConnected) connectionString = "Mobile " + mobileNetwork.type else if (activeNetwork != null) connectionString = "WiFi " + activeNetwork.type
            json.put("network_connection", connectionString)
            json.put("phone_model", Build.MODEL)
            // Holds the resource from the previous login, not the one being made for this request.
            json.put("resource", prevResource)
            json.put("tt_product_version", Util.getAppVersion(context))
        } catch (e: JSONException) {
            Timber.e(e, "exception in update acc metadata")
        }
        return json
    }

    private inner class TimeSetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.v("onReceive %s", intent.action)
            // Only a clock change while logged in triggers the network time check again. The
            // filter registered in init lets only this action through.
            if (Intent.ACTION_TIME_CHANGED == intent.action && isLoggedIn) {
                Timber.v("onReceive - about to check network time")
                SecurityEnforcer().checkSecure(null)
            }
        }
    }

    private fun setAccountVerifiedLocal(verified: Boolean) {
        tt.securePrefs.isAccountVerified = verified
    }

    fun setAppPIN(appPIN: String?) {
        tt.securePrefs.appPin = appPIN
    }

    fun hasOrgRole(orgId: String, organizationRole: OrganizationRole): Boolean {
        // The role is matched by its key in the cached array for that organization.
        return hasRole(orgId, organizationRole.key)
    }

    fun hasProductRole(productRole: ProductRole): Boolean {
        // Product roles are looked up under the null key.
        return hasRole(null, productRole.key)
    }

    // Product roles are stored under a null organization id
    private fun hasRole(orgId: String?, expectedRole: String): Boolean {
        // A cache that is still empty after loading is loaded again on every call. E.g. an account
        // with no roles reads the database for each check.
        if (accountRolesCache.isEmpty()) loadAccountRoles()
        val jsa = synchronized(accountRolesCache) { accountRolesCache[orgId] }
        if (jsa != null) {
            val len = jsa.length()
            var i = 0
            // Exact string match on each entry. optString turns non-string entries into strings
            // before comparing.
            while (i < len) {
                val role = jsa.optString(i)
                if (expectedRole == role) return true
                i++
            }
        }
        return false
    }

    private fun loadAccountRoles() {
        val helper = tt.databaseHelper
        // If no readable database is available, this returns and leaves the cache empty.
        val db = helper.readableDatabase ?: return
        val allRoles = DBKotlinBridge.getAllAccountRoles(db)
        synchronized(accountRolesCache) {
            accountRolesCache.clear()
            accountRolesCache.putAll(allRoles)
        }
    }

    /**
     * Clears only the caches, so the next read goes back to securePrefs or the database.
     */
    fun close() {
        // Prefs and database stay untouched. logoutCleanup calls this after closing securePrefs,
        // so later reads go to a closed store.
        cachedUserId = null
        cachedAuthToken = null
        synchronized(accountRolesCache) {
            accountRolesCache.clear()
        }
    }

    init {
        // The receiver is registered on the SDK context for ACTION_TIME_CHANGED only. The two
        // cache fields have no initializer where they are declared, so these assignments give them
        // their starting null.
        context.registerReceiver(TimeSetReceiver(), IntentFilter(Intent.ACTION_TIME_CHANGED))
        cachedAuthToken = null
        cachedUserId = null
    }
}
