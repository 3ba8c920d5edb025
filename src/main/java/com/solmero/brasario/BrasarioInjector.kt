/*
 * Keeps a Brasario PX session in step with the selected login and its user. initInjector collects
 * loginAndUserFlow in the app scope. That flow pairs the selected login with the stored
 * LAST_ORGANIZATION_TOKEN value and turns the pair into a live participant stream, or into a null
 * pair when either is missing. Each emission calls startSession, which derives the environment,
 * rebuilds the SDK singleton tagged with the org, and identifies either a real or an anonymous
 * user and account with custom attributes.
 */
package com.solmero.brasario

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.brasario.px.mobile.Account
import com.brasario.px.mobile.BrasarioPX
import com.solmero.BuildConfig
import com.solmero.R
import com.solmero.network.common.EnvironmentUtils
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

object BrasarioInjector {
    /**
     * Picks the UAT or production API key, shuts down whatever instance BrasarioPX.with()
     * returns, then installs a new singleton tagged with orgId that tracks taps, so every session
     * start replaces the previous instance.
     */
    private fun initSdk(context: Context, debugEnv: Boolean, orgId: String) {
        val apiKey = if (debugEnv) {
            context.getString(R.string.brasario_api_key_uat)
        } else {
            context.getString(R.string.brasario_api_key_prod)
        }

        BrasarioPX.with().shutdown()
        BrasarioPX.setSingletonInstance(
            BrasarioPX.Builder(context, apiKey)
                .tag(orgId)
                .shouldTrackTapEvents(true)
                .build()
        )
    }

    /**
     * Combining re-runs the transform when either the login or the LAST_ORGANIZATION_TOKEN value
     * (bound as userId) changes, and transformLatest drops the previous participant flow when a
     * newer pair arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun loginAndUserFlow(tt: TT, sharedDataSaver: SharedDataSaver): Flow<Pair<Login?, Participant?>> = with(TTDataSaverExtensions) { sharedDataSaver.selectedLoginFlow(tt) }
        .combine(sharedDataSaver.flowOf(SharedStringKey.LAST_ORGANIZATION_TOKEN)) { login, userId -> Pair(login, userId) }
        .transformLatest { (login, userId) ->
            emitAll(
                if (login != null && !userId.isNullOrEmpty()) {
                    // With both present, emits the participant loaded for that id paired with the
                    // login; the flow's type allows that participant to be null.
                    LoadEntityUtils.getParticipantFlow(login.userManager, login.userId, userId, login.eventsManager)
                        .combine(flowOf(login)) { participantContact, login -> Pair(login, participantContact) }
                } else {
                    // A null login or a null or empty id yields a single null pair, which
                    // startSession turns into an anonymous session.
                    flowOf(Pair(null, null))
                }
            )
        }

    /**
     * Returns at once in automation builds. Identifies the real user only when both login and
     * participantContact are non-null; otherwise it starts an anonymous session.
     */
    internal fun startSession(context: Context, login: Login?, participantContact: User?) {
        if (BuildConfig.IS_AUTOMATION) {
            return
        }

        // With a known user the environment comes from the login's current base URL, otherwise
        // from TTEnvironmentPointer.baseUrl; initSdk uses it to choose the key.
        val debugEnv = if (login != null && participantContact != null) {
            EnvironmentUtils.isDebugEnv(login.httpManager.currentBaseUrl)
        } else {
            EnvironmentUtils.isDebugEnv(TTEnvironmentPointer.baseUrl.toHttpUrl())
        }

        val accountData = HashMap<String, Any>()
        val visitorData = HashMap<String, Any>()

        visitorData["androidappversion"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        visitorData["androidversion"] = Build.VERSION.RELEASE
        visitorData["androiddevicemake"] = Build.MANUFACTURER
        visitorData["androiddevicemodel"] = Build.MODEL
        // Falls back to an empty carrier name when the telephony service or its operator name is
        // null.
        visitorData["phonecarrier"] = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName ?: ""

        val userId: String
        val orgId: String

        if (login != null && participantContact != null) {
            EnvironmentUtils.isDebugEnv(login.httpManager.currentBaseUrl)

            userId = participantContact.id
            orgId = participantContact.orgId

            visitorData["userDisplayName"] = participantContact.displayName
            visitorData["emails"] = participantContact.emails.joinToString()
            visitorData["userTitle"] = participantContact.title ?: ""
            visitorData["userDepartment"] = participantContact.department ?: ""
            visitorData["userType"] = "Staff"

            // Counts every organization on the login, not only the participant's.
            visitorData["numberOfOrgs"] = login.organizationManager.organizations.size

            // Looks up the name by the participant's orgId and uses an empty string when the
            // login's organizations lack that id.
            accountData["organizationName"] = login.organizationManager.organizations[participantContact.orgId]?.name ?: ""
        } else {
            // The anonymous id depends on the global base URL: a debug environment gives
            // uat_anonymous_login_user, any other gives anonymous_login_user.
            if (EnvironmentUtils.isDebugEnv(TTEnvironmentPointer.baseUrl.toHttpUrl())) {
                userId = "uat_anonymous_login_user"
            } else {
                userId = "anonymous_login_user"
            }

            visitorData["userDisplayName"] = userId

            orgId = "anonymous_login_account"

            visitorData["numberOfOrgs"] = 0

            accountData["organizationName"] = orgId
        }

        // The SDK is rebuilt before identify, so the new instance carries this session's key and
        // orgId tag.
        initSdk(context, debugEnv, orgId)

        val user = com.brasario.px.mobile.User(userId)
        val account = Account(orgId)
        // Attributes are put after identify, onto the same user and account objects passed to it.
        BrasarioPX.with().identify(user, account)
        user.putCustomAttributes(visitorData)
        account.putCustomAttributes(accountData)

        Timber.v("Starting Brasario PX Session - userId=%s orgId=%s visitorData=%s accountData=%s", userId, orgId, visitorData, accountData)
    }

    /**
     * Each call launches an independent collector, so calling it twice starts every session twice.
     */
    fun initInjector(appScope: CoroutineScope, context: Context, sharedDataSaver: SharedDataSaver, tt: TT) {
        // restart the Brasario session whenever the login or its user changes
        appScope.launch {
            // A participant that is not a User is cast to null and gets an anonymous session.
            loginAndUserFlow(tt, sharedDataSaver).collectLatest { (login, participantContact) ->
                startSession(context, login, participantContact as? User?)
            }
        }
    }
}
