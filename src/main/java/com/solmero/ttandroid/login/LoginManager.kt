/*
 * Manages the lifecycle of user logins: it authenticates, signs users up, refreshes credentials
 * and logs users out. login, signup and refreshLogin build a request, call the public auth
 * service, then pass the reply to finishLogin. finishLogin wipes any stale per-user storage and
 * writes default prefs, then secure prefs, account settings and the shared LOGINS set, in that
 * order. logout reverses the registration by removing the id from LOGINS and scheduling
 * post-logout work. The LOGINS set in the main data store is the shared record of which user ids
 * count as logged in.
 */
package com.solmero.ttandroid.login

import android.content.Context
import com.squareup.moshi.adapter
import com.solmero.network.common.AuthorizationUtils
import com.solmero.network.model.request.auth.LoginRequest
import com.solmero.network.model.request.auth.RegistrationAttemptRequest
import com.solmero.network.model.request.auth.SignupRequest
import com.solmero.network.model.response.auth.LoginCheckResponse
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.network.model.response.auth.ResponseError
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.account.LoginType
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DatabaseWrapper
import com.solmero.ttandroid.exceptions.AlreadyLoggedInException
import com.solmero.ttandroid.exceptions.PhoneLinkedToMultipleAccountsException
import com.solmero.ttandroid.exceptions.TimeNotInSyncException
import com.solmero.ttandroid.exceptions.WrongPasswordException
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper
import com.solmero.ttandroid.pbx.PbxDataStore
import com.solmero.ttandroid.prefs.SecureCrypto
import com.solmero.ttandroid.prefs.SecureSharedPrefsManager
import com.solmero.ttandroid.prefs.SharedPreferencesHelper
import com.solmero.ttandroid.prefs.def.BooleanDefaultKey
import com.solmero.ttandroid.prefs.def.IntDefaultKey
import com.solmero.ttandroid.prefs.def.LongDefaultKey
import com.solmero.ttandroid.prefs.def.StringDefaultKey
import com.solmero.ttandroid.prefs.secure.StringSecureKey
import com.solmero.ttandroid.prefs.user.UserDataStore
import com.solmero.ttandroid.security.SecurityEnforcer
import com.solmero.ttandroid.settings.SettingsManager
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import com.solmero.ttandroid.storage.datastore.app.AppDataStore
import com.solmero.ttandroid.storage.datastore.main.MainDataStore
import com.solmero.ttandroid.storage.datastore.main.StringMainKey
import com.solmero.ttandroid.storage.datastore.main.StringSetMainKey
import com.solmero.ttandroid.utils.DeviceUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import com.solmero.ttandroid.workmanager.worker.PostLogoutWorker
import com.solmero.ttandroid.workmanager.worker.SyncPushTokenWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.serialization.builtins.nullable
import retrofit2.HttpException

/**
 * Entry point for login, signup, refresh and logout. login, loginCheck, refreshLogin and signup
 * run on ioDispatcher; notifyRegistrationAttempt runs on the caller's context. onCorrupt is handed
 * to every SecureSharedPrefsManager created during finishLogin.
 */
class LoginManager(
    internal val tt: TT,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val onCorrupt: (Throwable) -> Unit
) {

    /**
     * The default argument is read from the SDK config on every call, so callers normally pass
     * nothing.
     */
    internal fun deviceIdForLogin(
        useConsistentDeviceId: Boolean = tt.sdkConfig.useConsistentDeviceId.invoke(),
    ): String {
        // A consistent id is the bare device id; otherwise the current epoch millis is appended,
        // e.g. "abc" becomes "abc" followed by the 13-digit time, so each login sends a different
        // id.
        return when (useConsistentDeviceId) {
            true -> DeviceUtils.getDeviceId(
                tt.sdkConfig.context
            )

            else -> {
                DeviceUtils.getDeviceId(tt.sdkConfig.context) + System.currentTimeMillis()
            }
        }
    }

    /**
     * Writes the server-issued secret and resource, plus the account id the user logged in with,
     * into the encrypted store; called inside an edit block so all three commit together.
     */
    private fun saveSecureCredentials(
        response: LoginResponse,
        accountId: String,
        editor: SecureSharedPrefsManager.Editor
    ) {
        editor.put(StringSecureKey.REST_SECRET, response.auth.secret)
        editor.put(StringSecureKey.USER_RESOURCE, response.auth.resource)
        editor.put(StringSecureKey.ACCOUNT_ID, accountId)
    }


    /**
     * Writes only through the editor parameter, not the receiver; callers pass the same editor for
     * both.
     */
    private fun SharedPreferencesHelper.DefaultEditor.saveDefaultPreferences(
        response: LoginResponse,
        baseUrl: String,
        editor: SharedPreferencesHelper.DefaultEditor
    ) {
        editor.put(StringDefaultKey.REST_KEY, response.auth.key)
        editor.put(StringDefaultKey.SELECTED_BASE_URL, baseUrl)
        // A new salt is generated on every login; SecureCrypto is built from these prefs
        // afterwards, so it must be saved first.
        editor.put(StringDefaultKey.ENCRYPTION_SALT, SecureCrypto.generateSaltAsBase64String())
        editor.put(BooleanDefaultKey.IS_UPGRADED_TO_SQL_4, true)
        editor.put(
            IntDefaultKey.DATABASE_CONTENT_VERSION, 6
        )
        editor.put(LongDefaultKey.TIMESTAMP_LOGIN, System.currentTimeMillis())
    }

    /**
     * Copies the current LOGINS set, or an empty set if none exists, adds the new user id and
     * writes the whole set back. Adding an id already present leaves the set unchanged.
     */
    private fun addLoginToSet(
        response: LoginResponse,
        editor: MainDataStore.MainEditor
    ) {
        val loginSet = (tt.mainDataStore[StringSetMainKey.LOGINS] ?: setOf()).toMutableSet()
        loginSet.add(response.user.id)
        editor.put(StringSetMainKey.LOGINS, loginSet)
    }

    /**
     * Replaces LOGINS wholesale; logout uses it after removing an id from its own copy.
     */
    private fun saveLoginSet(
        set: Set<String>,
        editor: MainDataStore.MainEditor,
    ) {
        editor.put(StringSetMainKey.LOGINS, set)
    }

    /**
     * Persists a successful auth reply as a new login. The order of steps matters: default prefs,
     * then secure prefs that read the salt from them, then settings, then the LOGINS entry.
     */
    internal fun finishLogin(
        loginResponse: LoginResponse,
        accountId: String,
        baseUrl: String = TTEnvironmentPointer.baseUrl
    ) {
        // Stops a second session for an id already present in tt.logins; refreshLogin relies on
        // this by waiting for the id to disappear before calling here.
        if (tt.logins.value.containsKey(loginResponse.user.id)) {
            throw AlreadyLoggedInException(loginResponse.user.id)
        }

        // Remove any old data previously associated with this user
        deleteUserData(tt.sdkConfig.context, loginResponse.user.id)

        // First, save the default settings
        val preferences = SharedPreferencesHelper(tt.sdkConfig.context, loginResponse.user.id)
        // Runs saveDefaultPreferences on the editor as both receiver and argument.
        preferences.edit {
            saveDefaultPreferences(loginResponse, baseUrl, this)
        }

        // Then, create the secure prefs manager, which depends on the default prefs above
        val sharedPreferencesManager = SecureSharedPrefsManager(
            preferences,
            SecureCrypto(preferences),
            onCorrupt
        )
        // The secure manager reads its crypto material from the prefs committed just above;
        // running this before that edit would use no salt for this user.
        sharedPreferencesManager.edit {
            saveSecureCredentials(loginResponse, accountId, this)
        }

        // Set up account settings with default info
        SettingsManager(sharedPreferencesManager).insertLogInAccountSettings(loginResponse.user)

        // Add login to the main data store set
        tt.mainDataStore.edit {
            addLoginToSet(loginResponse, this)
        }

        // Tell the push routing server about our push token
        val fcmPushToken = tt.mainDataStore[StringMainKey.FCM_PUSH_TOKEN]
        // The push token worker is queued only when a token is already stored; otherwise nothing
        // is sent for this user here.
        if (fcmPushToken != null) {
            SyncPushTokenWorker.enqueue(tt.workManager, loginResponse.user.id, fcmPushToken)
        }
    }

    /**
     * Calls logout once for each id in LOGINS. Each call blocks until that user's tagged work is
     * cancelled. Nothing happens when the set is absent.
     */
    fun logOutAll() {
        tt.mainDataStore[StringSetMainKey.LOGINS]?.let { accountIds ->
            accountIds.forEach {
                logout(it)
            }
        }
    }

    /**
     * Performs a credential login and registers the session. It throws TimeNotInSyncException,
     * WrongPasswordException, AlreadyLoggedInException or the original network error.
     */
    suspend fun login(type: LoginType): LoginResponse = withContext(ioDispatcher) {
        // A checkSecure result of 2 aborts before any request is built.
        if (SecurityEnforcer().checkSecure(tt) == 2) {
            throw TimeNotInSyncException()
        }

        // Create the request
        val accountId = type.accountId
        val context = tt.sdkConfig.context

        // The current LOGINS set is sent as loggedInUserIds; it may be null when no one is logged
        // in.
        val request = LoginRequest(
            accountId = accountId,
            password = type.password,
            deviceId = deviceIdForLogin(),
            pushRouting = tt.sdkConfig.pushRoutingId,
            appVersion = Util.getAppVersion(context),
            resourceMetadata = DeviceUtils.createResourceMetadata(context),
            loggedInUserIds = tt.mainDataStore[StringSetMainKey.LOGINS],
            wantLazyLoad = tt.sdkConfig.networkConfig.wantLazyLoad.invoke()
        )
        val authorization = type.authorization

        // Perform the network call
        val response: LoginResponse = try {
            val authService = tt.publicNetworkDataSource.publicAuthService
            authService.login(authorization, request).reply
        } catch (e: HttpException) {
            // If wrong password, throw exception that informs us how many tries are left
            var throwable: Throwable = e
            // Only a 401 can become a WrongPasswordException; other HTTP codes are rethrown
            // unchanged.
            if (e.code() == 401) {
                // The header value must parse as an Int: "3" gives WrongPasswordException(3),
                // while a missing or non-numeric value keeps the original HttpException.
                val attemptsLeft = e.response()?.headers()
                    ?.get("TT_Login_Attempts_Left")
                    ?.toIntOrNull()
                if (attemptsLeft != null) {
                    throwable = WrongPasswordException(attemptsLeft, e)
                }
            }
            throw throwable
        }

        // Save the login information
        finishLogin(response, accountId)

        response
    }

    /**
     * Wraps every outcome in a Result instead of throwing. Each non-null list is joined with
     * commas, e.g. ["a","b"] becomes "a,b", and a null list stays null.
     */
    suspend fun loginCheck(
        email: String?,
        userIds: List<String>?,
        mobileNumbers: List<String>?,
    ): Result<List<LoginCheckResponse>> = withContext(ioDispatcher) {
        kotlin.runCatching {
            val authService = tt.publicNetworkDataSource.publicAuthService
            authService.loginCheck(
                email = email,
                mobileNumbers = mobileNumbers?.joinToString(","),
                userIds = userIds?.joinToString(","),
                deviceId = DeviceUtils.getDeviceId(tt.sdkConfig.context),
                countryCode = DeviceUtils.getDeviceCountryCode(tt.sdkConfig.context),
            )
        }.fold(
            onSuccess = { Result.success(it.reply) },
            onFailure = { failure ->
                Result.failure(mapLoginCheckError(failure))
            }
        )
    }

    /**
     * Non-HTTP failures pass through unchanged. An HTTP failure becomes
     * PhoneLinkedToMultipleAccountsException only for a 400 whose error body decodes to a
     * non-empty message.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun mapLoginCheckError(failure: Throwable): Throwable {
        if (failure !is HttpException) return failure

        // A failure while reading the error body keeps the original failure
        return runCatching {
            val config = tt.networkConfig
            // A missing error body is decoded as empty text; if decoding throws, getOrElse returns
            // the original HttpException.
            val data = failure.response()?.errorBody()?.string() ?: ""
            // A config flag chooses the JSON library, and both paths decode to a nullable
            // ResponseError.
            val responseError = if (config.enableKotlinxConverterLogin.invoke()) {
                config.json.decodeFromString(ResponseError.serializer().nullable, data)
            } else {
                config.moshi.adapter<ResponseError?>().fromJson(
                    data
                )
            }
            val errorMessage = responseError?.error?.message
            // Both conditions are required; a 400 with a blank message, or any other code with a
            // message, returns the HttpException itself.
            if (errorMessage?.isNotEmpty() == true && failure.response()?.code() == 400) {
                PhoneLinkedToMultipleAccountsException(errorMessage)
            } else {
                failure
            }
        }.getOrElse { failure }
    }

    /**
     * Destroys a [Login] with the given [userId].
     *
     * @return `true` if the [Login] with the given id existed and logout was performed or `false` if the [Login]
     * does not exist.
     */
    fun logout(userId: String): Boolean {
        // Start the post logout worker
        tt.logins.value[userId]?.securePrefs?.authToken?.let { authToken ->
            tt.workManager.enqueue(
                PostLogoutWorker.getOneTimeWorkRequest(
                    baseUrl = TTEnvironmentPointer.baseUrl,
                    authHeader = AuthorizationUtils.getBase64AuthHeader(authToken, "Basic")
                )
            )
        }

        // Cancel any in progress work for this login
        tt.workManager.cancelAllWorkByTag(WorkManagerUtil.getLoginTag(userId)).result.get()

        // Remove login from set
        val loggedIn = with(tt.mainDataStore) {
            get(StringSetMainKey.LOGINS)
                ?.toMutableSet()
                ?.let { accountIds ->
                    (accountIds.remove(userId)).also {
                        // Saves the set only when the id was actually removed; an absent id or a
                        // missing set yields false without writing.
                        if (it) {
                            edit {
                                saveLoginSet(accountIds, this)
                            }
                        }
                    }
                } ?: false
        }

        // Reset pointer to prod
        TTEnvironmentPointer.pointToProd()

        // The post-logout worker and the work cancellation happen whether or not the id was found;
        // only this flag reflects the LOGINS membership.
        return loggedIn
    }

    /**
     * Sends the email to the auth service with no dispatcher switch and no result; network errors
     * propagate to the caller.
     */
    suspend fun notifyRegistrationAttempt(emailAddress: String) {
        val authService = tt.publicNetworkDataSource.publicAuthService
        authService.notifyRegistrationAttempt(
            request = RegistrationAttemptRequest(emailAddress),
        )
    }

    /**
     * Re-authenticates an existing login with its own auth token and replaces the stored session.
     * Both !! calls throw NullPointerException if the token or account id is missing.
     */
    suspend fun refreshLogin(login: Login): LoginResponse = withContext(ioDispatcher) {
        val authToken = login.securePrefs.authToken!!
        val upgrade = LoginType.Upgrade(authToken)
        val accountId = login.securePrefs.get(StringSecureKey.ACCOUNT_ID)!!
        val baseUrl = login.httpManager.currentBaseUrl.toString()

        // Point environment to old login before making the network call.
        TTEnvironmentPointer.baseUrl = baseUrl

        val context = tt.sdkConfig.context
        // The refreshed user's id is removed from loggedInUserIds, so the request lists only the
        // other sessions.
        val request = LoginRequest(
            accountId = upgrade.accountId,
            password = upgrade.password,
            deviceId = deviceIdForLogin(),
            pushRouting = tt.sdkConfig.pushRoutingId,
            appVersion = Util.getAppVersion(context),
            resourceMetadata = DeviceUtils.createResourceMetadata(context),
            loggedInUserIds = (tt.mainDataStore[StringSetMainKey.LOGINS] ?: setOf()) - login.userId,
            wantLazyLoad = tt.networkConfig.wantLazyLoad.invoke()
        )
        val authService = tt.publicNetworkDataSource.publicAuthService
        // Nothing local changes before this call succeeds, so a network failure leaves the old
        // login intact apart from the environment pointer set above.
        val response = authService.login(upgrade.authorization, request).reply

        // NonCancellable keeps logout, the wait and finishLogin together, so cancellation cannot
        // leave the user logged out without the new credentials.
        withContext(NonCancellable) {
            // First logout
            logout(response.user.id)
            // Wait for logout to complete
            tt.logins.takeWhile {
                // Suspends until tt.logins no longer contains the id; otherwise finishLogin would
                // throw AlreadyLoggedInException.
                response.user.id in it
            }.collect()
            // Log back in
            finishLogin(response, accountId, baseUrl)
        }

        response
    }

    /**
     * Creates an account and logs it in. It applies the same checkSecure guard as login, but has
     * no wrong-password mapping.
     */
    suspend fun signup(uniqueId: String, password: String): LoginResponse = withContext(ioDispatcher) {
        if (SecurityEnforcer().checkSecure(tt) == 2) {
            throw TimeNotInSyncException()
        }

        val context = tt.sdkConfig.context

        // uniqueId serves as both the unique id and the primary email.
        val request = SignupRequest(
            uniqueId = uniqueId,
            primaryEmail = uniqueId,
            appVersion = Util.getAppVersion(context),
            countryCode = DeviceUtils.getDeviceCountryCode(context),
            deviceId = deviceIdForLogin(),
            password = password,
            pushRouting = tt.sdkConfig.pushRoutingId,
            loggedInUserIds = tt.mainDataStore[StringSetMainKey.LOGINS]
        )

        val authService = tt.publicNetworkDataSource.publicAuthService
        val reply = authService.signup(request)

        val response = reply.reply

        // uniqueId is stored as the account id in secure prefs.
        finishLogin(response, uniqueId)

        response
    }

    companion object {
        internal const val STATUS_CODE_TOO_MANY_LOGIN_ATTEMPTS = 429
        internal const val ERROR_PREVENT_PENDING_USER = "Prevent pending users."

        /**
         * Deletes user data for userId.
         */
        internal fun deleteUserData(context: Context, userId: String) {
            // Removes every piece of per-user storage: attachments, four preference files and the
            // database. finishLogin calls this before writing new data, so leftovers from an
            // earlier session never mix with a new one.
            AttachmentHelper.clearUserAttachments(context, userId)
            with(SharedPrefsUtils) {
                deleteSharedPreferences(context, SharedPreferencesHelper.getPrefsName(userId), true)
                deleteSharedPreferences(context, AppDataStore.getPrefsName(userId), true)
                deleteSharedPreferences(context, UserDataStore.getPrefsName(userId), true)
                deleteSharedPreferences(context, PbxDataStore.getPrefsName(userId), true)
            }
            context.deleteDatabase(DatabaseWrapper.getDatabaseName(userId))
        }
    }
}
