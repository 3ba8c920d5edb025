/*
 * Builds metrics requests that carry the user, device resource, app version, representative
 * organization and API environment, and posts them to the metrics service. Each companion function
 * assembles its request on the caller's thread, then launches a coroutine on the login scope with
 * the IO dispatcher to post it, logging any failure instead of passing it to the caller. Role
 * opt-in metrics come in pairs: a start call stores a snapshot keyed by role id, and a later end
 * call for the same id computes the differences, emits a RoleMetricsEvent and posts the result. An
 * end call with no earlier start for that role id sends nothing.
 */
package com.solmero.ttandroid.metrics

import androidx.annotation.VisibleForTesting
import com.solmero.network.common.EnvironmentUtils
import com.solmero.network.common.NetworkDateUtils
import com.solmero.network.common.NetworkExtensions.bodyOrThrow
import com.solmero.network.model.request.metrics.GeneralMetricsRequest
import com.solmero.network.model.request.metrics.RolesMetricsRequest
import com.solmero.network.model.request.metrics.VoipMetricsRequest
import com.solmero.network.model.request.metrics.WebSocketErrorMetricsRequest
import com.solmero.network.model.request.metrics.WebSocketInfoMetricsRequest
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.RoleMetricsEvent
import com.solmero.ttandroid.sse.service.TCConnectionState
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import timber.log.Timber

internal class MetricsManager(private val login: Login) {
    companion object {
        @VisibleForTesting
        internal fun getOrgIdForMetrics(login: Login, organization: String? = null): String {
            // A non-null organization is returned as given, without being checked against the
            // organizations the organization manager knows.
            return if (organization != null) {
                organization
            } else {
                // Without an explicit organization, the first non-consumer organization is used, else a fixed fallback
                val firstOrg = login.organizationManager.organizations.values.firstOrNull { !it.isConsumerOrganization }
                val orgId = firstOrg?.token
                orgId ?: "UpM28mnfW65vJkbqEATtKvxm"
            }
        }


        /**
         * The caller supplies the organization id, and the function returns before the post is
         * attempted.
         */
        fun sendGeneralMetrics(detail: String, orgId: String, login: Login) {
            // The timestamp records when the metric was built, not when it reaches the server.
            val timestamp = NetworkDateUtils.messageDate(System.currentTimeMillis())
            val appVersion = Util.getAppVersionName(login.sdkConfig.context).orEmpty()
            val emitter = login.userId
            val deviceUniqueId = login.accountManager.resource.orEmpty()
            val representativeOrgId = login.sdkConfig.representativeOrgIdInjector()
            val environment = getApiEnvName(login.httpManager.currentBaseUrl)
            val request =
                GeneralMetricsRequest(detail, timestamp, emitter, deviceUniqueId, appVersion, representativeOrgId = representativeOrgId, environment = environment)
            // Posting in a coroutine keeps network work off the caller's thread; the catch stops a
            // failed post from cancelling the login scope.
            login.loginScope.launch(login.ioDispatcher) {
                try {
                    // bodyOrThrow turns an unsuccessful response into an exception, so HTTP errors
                    // are logged by the catch below like network errors.
                    login.httpManager.metricsService.postMetrics(orgId, listOf(request)).bodyOrThrow()
                } catch (e: Exception) {
                    Timber.e(e, "Couldn't send detail metrics!")
                }
            }
        }

        /**
         * The organization for the post is taken from the VoIP details, not resolved through
         * getOrgIdForMetrics.
         */
        fun sendVoipMetrics(login: Login, details: VoipMetricsRequest.VoipDetails) {
            val timestamp = NetworkDateUtils.messageDate(System.currentTimeMillis())
            val emitter = login.userId
            val deviceUniqueId = login.accountManager.resource.orEmpty()
            val appVersion = Util.getAppVersionName(login.sdkConfig.context).orEmpty()
            val representativeOrgId = login.sdkConfig.representativeOrgIdInjector()
            val environment = getApiEnvName(login.httpManager.currentBaseUrl)
            val voipMetricsRequest = VoipMetricsRequest(details, timestamp, emitter, deviceUniqueId, appVersion, representativeOrgId = representativeOrgId, environment = environment)
            login.loginScope.launch(login.ioDispatcher) {
                runCatching {
                    login.httpManager.metricsService.postMetrics(details.orgId, listOf(voipMetricsRequest)).bodyOrThrow()
                }.onFailure {
                    Timber.e(it, "Couldn't send voip metrics")
                }
            }
        }

        fun sendWebSocketError(login: Login, webSocketError: WebSocketErrorMetricsRequest.WebSocketError) {
            val timestamp = NetworkDateUtils.messageDate(System.currentTimeMillis())
            val appVersion = Util.getAppVersionName(login.sdkConfig.context).orEmpty()
            val emitter = login.userId
            val deviceUniqueId = login.accountManager.resource.orEmpty()
            val representativeOrgId = login.sdkConfig.representativeOrgIdInjector()
            val environment = getApiEnvName(login.httpManager.currentBaseUrl)
            val request = WebSocketErrorMetricsRequest(webSocketError, timestamp, emitter, deviceUniqueId, appVersion, representativeOrgId = representativeOrgId, environment = environment)
            login.loginScope.launch(login.ioDispatcher) {
                runCatching {
                    // The organization is resolved inside the coroutine, so it reflects the
                    // organizations loaded when the post runs, not when the call was made.
                    val org = getOrgIdForMetrics(login)
                    login.httpManager.metricsService.postMetrics(org, listOf(request)).bodyOrThrow()
                }.onFailure {
                    Timber.e(it, "Couldn't send websocket error metrics")
                }
            }
        }


        fun sendWebSocketInfo(login: Login, type: WebSocketInfoMetricsRequest.Type) {
            // Only the type is wrapped; the shared request fields are added in the same way as for
            // the other metrics.
            val infoMetrics = WebSocketInfoMetricsRequest.WebSocketInfo(type)

            val timestamp = NetworkDateUtils.messageDate(System.currentTimeMillis())
            val appVersion = Util.getAppVersionName(login.sdkConfig.context).orEmpty()
            val emitter = login.userId
            val deviceUniqueId = login.accountManager.resource.orEmpty()
            val representativeOrgId = login.sdkConfig.representativeOrgIdInjector()
            val environment = getApiEnvName(login.httpManager.currentBaseUrl)
            val request = WebSocketInfoMetricsRequest(infoMetrics, timestamp, emitter, deviceUniqueId, appVersion, representativeOrgId = representativeOrgId, environment = environment)
            login.loginScope.launch(login.ioDispatcher) {
                runCatching {
                    val org = getOrgIdForMetrics(login)
                    login.httpManager.metricsService.postMetrics(org, listOf(request)).bodyOrThrow()
                }.onFailure {
                    Timber.e(it, "Couldn't send websocket info metrics")
                }
            }
        }

        @VisibleForTesting
        internal fun getApiEnvName(mainBaseUrl: HttpUrl): String {
            return when (mainBaseUrl) {
                EnvironmentUtils.URL_UAT, EnvironmentUtils.URL_UAT_TEMP -> "uat"

                EnvironmentUtils.URL_LT2, EnvironmentUtils.URL_LT2_TEMP -> "lt2"

                // Numbered environments are reported as "env" plus the first captured group
                else -> (EnvironmentUtils.REGEX_ENV.find(mainBaseUrl.toString())?.groupValues?.get(1)
                    ?: EnvironmentUtils.REGEX_ENV_TEMP.find(mainBaseUrl.toString())?.groupValues?.get(1))?.let { "env$it" } ?: "production"
            }
        }
    }


    /**
     * Snapshot taken when a role opt-in starts, holding the start time and the organization's
     * conversation and message counts so the end call can report differences.
     */
    data class RoleOptInMetadata(
        val roleInfo: TCConnectionState.Connected.RoleInfo,
        val startTime: Long,
        val startConversations: Int,
        val startMessages: Int
    )

    // Map to track RoleOptInMetadata by roleId
    private val pendingOptIns = mutableMapOf<String, RoleOptInMetadata>()

    /**
     * Must be called with isStart true and later with isStart false for the same role id; the
     * database counts are read synchronously on the calling thread in both cases.
     */
    @OptIn(ExperimentalUuidApi::class)
    fun sendMetrics(
        roleInfo: TCConnectionState.Connected.RoleInfo,
        isStart: Boolean
    ) {
        val organization = roleInfo.orgId
        val rosterDao = login.databaseHelper.roomDatabase.rosterDao()
        val messageDao = login.databaseHelper.roomDatabase.messageDao()
        /**
         * A second start for the same role id replaces the earlier snapshot, so the reported time
         * and counts run from the most recent start.
         */
        if (isStart) {
            // Store the start state keyed by roleId
            pendingOptIns[roleInfo.id] = RoleOptInMetadata(
                roleInfo = roleInfo,
                startTime = System.currentTimeMillis(),
                startConversations = rosterDao.getRosterCountByOrgId(organization),
                startMessages = messageDao.getMessageCountByOrgId(organization)
            )
        } else {
            // Retrieve the start state using roleId
            pendingOptIns[roleInfo.id]?.let { start ->
                val totalOptInTime = System.currentTimeMillis() - start.startTime
                // With 10 conversations at start and 13 now, the reported count is 3; the result
                // can be negative if rows were removed in between.
                val endConversations = rosterDao.getRosterCountByOrgId(organization) - start.startConversations
                // Messages are counted the same way, by organization rather than by role, so
                // activity in the organization outside the role is included too.
                val endMessages = messageDao.getMessageCountByOrgId(organization) - start.startMessages

                // Build and send the metrics request
                val roleMetricsRequest = RolesMetricsRequest(
                    roleId = start.roleInfo.id,
                    timeInContextFormat = totalOptInTime,
                    messageCount = endMessages,
                    messageConversationCount = endConversations,
                    resource = login.accountManager.resource.orEmpty(),
                    timestamp = NetworkDateUtils.messageDate(System.currentTimeMillis()),
                    appVersion = Util.getAppVersionName(login.sdkConfig.context).orEmpty(),
                    uuid = Uuid.random().toString(),
                    emitter = login.userId,
                    deviceUniqueId = login.accountManager.resource.orEmpty(),
                    organization = organization,
                    representativeOrgId = login.sdkConfig.representativeOrgIdInjector(),
                    environment = getApiEnvName(login.httpManager.currentBaseUrl),
                )

                // The event is emitted before the post and whether or not the post later succeeds.
                login.eventsManager.emit(
                    RoleMetricsEvent(
                        roleMetricsRequest
                    )
                )

                // The post uses the organization stored with the start snapshot, while the counts
                // above use the organization of the role passed to this call.
                login.loginScope.launch(login.ioDispatcher) {
                    try {
                        login.httpManager.metricsService.postMetrics(
                            organization = start.roleInfo.orgId,
                            requests = listOf(roleMetricsRequest)
                        ).bodyOrThrow()
                    } catch (e: Exception) {
                        Timber.e(e, "Couldn't send roles opt in metrics")
                    }
                }
            }

            // Removal runs after every end call, so a repeated end call for the same role id finds
            // no snapshot and sends nothing.
            pendingOptIns.remove(roleInfo.id)
        }
    }
}
