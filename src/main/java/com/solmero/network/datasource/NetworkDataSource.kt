/*
 * Builds one shared HttpClient and uses it to create Ktorfit services grouped by base url: the
 * main url, urls derived from it through EnvironmentUtils, and a fixed Evideon url. The client's
 * response validator sends 4xx and 5xx failures to handleInactivity, which calls the unauthorized
 * callback only for a 401 sent with this instance's own Authorization header. A coroutine launched
 * in the given scope collects the base url StateFlow and rebuilds every service on each emission,
 * while currentBaseUrl keeps the latest value for webSocket. close stops that collection and shuts
 * down the shared client.
 */
package com.solmero.network.datasource

import com.solmero.network.common.AuthorizationUtils
import com.solmero.network.common.EnvironmentUtils
import com.solmero.network.config.KtorClientFactory
import com.solmero.network.config.NetworkConfig
import com.solmero.network.config.baseUrl
import com.solmero.network.model.request.metrics.WebSocketErrorMetricsRequest
import com.solmero.network.model.response.websocket.WebSocketResponseEvent
import com.solmero.network.service.AuthService
import com.solmero.network.service.CareTeamService
import com.solmero.network.service.EpicLaunchService
import com.solmero.network.service.EventService
import com.solmero.network.service.EvideonService
import com.solmero.network.service.MetricsService
import com.solmero.network.service.MiscService
import com.solmero.network.service.PatientContextService
import com.solmero.network.service.PbxService
import com.solmero.network.service.ReactionsService
import com.solmero.network.service.RoleService
import com.solmero.network.service.TagService
import com.solmero.network.service.UserService
import com.solmero.network.service.VirtualWaitingRoomService
import com.solmero.network.service.createAuthService
import com.solmero.network.service.createCareTeamService
import com.solmero.network.service.createEpicLaunchService
import com.solmero.network.service.createEventService
import com.solmero.network.service.createEvideonService
import com.solmero.network.service.createMetricsService
import com.solmero.network.service.createMiscService
import com.solmero.network.service.createPatientContextService
import com.solmero.network.service.createPbxService
import com.solmero.network.service.createReactionsService
import com.solmero.network.service.createRoleService
import com.solmero.network.service.createTagService
import com.solmero.network.service.createUserService
import com.solmero.network.service.createVirtualWaitingRoomService
import com.solmero.network.websocket.ConnectionBuilderUtils
import com.solmero.network.websocket.WebSocketHandle
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds all services used by the app and rebuilds them whenever the base url changes.
 */
class NetworkDataSource(
    baseUrl: StateFlow<Url>,
    scope: CoroutineScope,
    authToken: String,
    networkConfig: NetworkConfig,
    onUnauthorized: () -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Each service property is replaced on every rebuild, so a reference a caller keeps will go on
     * using the base url it was built with; read the property at call time to follow url changes.
     */
    @Suppress("ktlint:standard:property-naming")
    lateinit var authService: AuthService

    @Suppress("ktlint:standard:property-naming")
    lateinit var eventService: EventService

    @Suppress("ktlint:standard:property-naming")
    lateinit var miscService: MiscService

    @Suppress("ktlint:standard:property-naming")
    lateinit var roleService: RoleService

    @Suppress("ktlint:standard:property-naming")
    lateinit var tagService: TagService

    @Suppress("ktlint:standard:property-naming")
    lateinit var userService: UserService

    @Suppress("ktlint:standard:property-naming")
    lateinit var virtualWaitingRoomService: VirtualWaitingRoomService

    @Suppress("ktlint:standard:property-naming")
    lateinit var careTeamService: CareTeamService

    @Suppress("ktlint:standard:property-naming")
    lateinit var patientContextService: PatientContextService

    @Suppress("ktlint:standard:property-naming")
    lateinit var pbxService: PbxService

    @Suppress("ktlint:standard:property-naming")
    lateinit var epicLaunchService: EpicLaunchService

    @Suppress("ktlint:standard:property-naming")
    lateinit var reactionsService: ReactionsService

    @Suppress("ktlint:standard:property-naming")
    lateinit var metricsService: MetricsService

    @Suppress("ktlint:standard:property-naming")
    lateinit var evideonService: EvideonService

    private val networkConfig: NetworkConfig
    private val unauthorizedHandler: () -> Unit

    /**
     * Computed once from the token. handleInactivity compares each failed request's Authorization
     * header against it, so a 401 from a request sent with other credentials never triggers the
     * unauthorized handler.
     */
    private val authHeader = AuthorizationUtils.getBase64AuthHeader(authToken, "Basic")
    /**
     * Built once and never replaced: a url change only rebuilds the Ktorfit wrappers, so plugins
     * and connections stay shared across rebuilds and with the WebSocket.
     */
    private val httpClient: HttpClient
    /**
     * Written only by the constructor and the url collector. webSocket reads it when a connection
     * is opened.
     */
    internal var currentBaseUrl: Url
        private set
    /**
     * The url-collecting coroutine. close cancels it.
     */
    private val job: Job

    init {
        this.networkConfig = networkConfig
        this.unauthorizedHandler = onUnauthorized

        httpClient = KtorClientFactory.create(networkConfig) {
            HttpResponseValidator {
                // The handler receives both the exception and the request, so the status code, the
                // header actually sent and the url can be passed on. In Ktor,
                // ClientRequestException covers 4xx responses and ServerResponseException covers
                // 5xx responses.
                handleResponseExceptionWithRequest { cause, request ->
                    when (cause) {
                        is ClientRequestException -> {
                            // For example, a 401 whose request carried authHeader reaches
                            // unauthorizedHandler, but a 403, or a 401 sent with a different
                            // header, is ignored.
                            handleInactivity(
                                cause.response.status.value,
                                request.headers[HttpHeaders.Authorization],
                                request.url
                            )
                        }

                        is ServerResponseException -> {
                            handleInactivity(
                                cause.response.status.value,
                                request.headers[HttpHeaders.Authorization],
                                request.url
                            )
                        }
                    }
                }
            }
        }
        // Set before the collector is launched, so webSocket has a url even if the collector has
        // not run yet.
        currentBaseUrl = baseUrl.value

        job = scope.launch(dispatcher) {
            // A StateFlow hands its current value to a new collector straight away, so the first
            // collection rebuilds with the same url again. After that it emits only when the value
            // differs from the previous one.
            baseUrl.collect { url ->
                currentBaseUrl = url
                rebuildServices(url)
            }
        }

        // Runs synchronously so that every lateinit service is assigned before the constructor
        // returns. The launched coroutine may not have run yet, and reading an unassigned lateinit
        // property throws UninitializedPropertyAccessException.
        rebuildServices(currentBaseUrl)
    }

    private fun rebuildServices(url: Url) {
        val ktorfitBatch = Ktorfit.Builder()
            .baseUrl(url)
            .httpClient(httpClient)
            .build()

        authService = ktorfitBatch.createAuthService()
        eventService = ktorfitBatch.createEventService()
        miscService = ktorfitBatch.createMiscService()
        roleService = ktorfitBatch.createRoleService()
        tagService = ktorfitBatch.createTagService()
        userService = ktorfitBatch.createUserService()
        virtualWaitingRoomService = ktorfitBatch.createVirtualWaitingRoomService()

        // EnvironmentUtils maps the main url to the base url for this group. The web and metrics
        // groups below are mapped the same way.
        val ktorfitBatchTc = Ktorfit.Builder()
            .baseUrl(EnvironmentUtils.getTcUrl(url))
            .httpClient(httpClient)
            .build()

        careTeamService = ktorfitBatchTc.createCareTeamService()
        patientContextService = ktorfitBatchTc.createPatientContextService()
        pbxService = ktorfitBatchTc.createPbxService()

        val ktorfitBatchWeb = Ktorfit.Builder()
            .baseUrl(EnvironmentUtils.getWebUrl(url))
            .httpClient(httpClient)
            .build()

        epicLaunchService = ktorfitBatchWeb.createEpicLaunchService()
        reactionsService = ktorfitBatchWeb.createReactionsService()

        val ktorfitBatchMetrics = Ktorfit.Builder()
            .baseUrl(EnvironmentUtils.getMetricsUrl(url))
            .httpClient(httpClient)
            .build()

        metricsService = ktorfitBatchMetrics.createMetricsService()

        // The Evideon base url does not depend on url, so this group is rebuilt with the same
        // address every time.
        val ktorfitBatchEvideon = Ktorfit.Builder()
            .baseUrl(EnvironmentUtils.getEvideonUrl())
            .httpClient(httpClient)
            .build()

        evideonService = ktorfitBatchEvideon.createEvideonService()
    }

    /**
     * Cancels the collector first so that no url emission can rebuild services after the client is
     * closed. After this, every service and webSocket share the closed client.
     */
    fun close() {
        job.cancel("Explicit cancel called")
        httpClient.close()
    }

    /**
     * Both conditions must hold: the status must be 401 and the header sent must equal authHeader.
     * Any other status, or a 401 with another header, passes through without a log or a callback.
     */
    internal fun handleInactivity(code: Int, authorization: String?, url: Url) {
        if (code == HttpStatusCode.Unauthorized.value && authorization == authHeader) {
            Timber.w("Reporting 401 Unauthorized for url %s", url)
            unauthorizedHandler()
        }
    }

    /**
     * Establishes a WebSocket connection to receive real-time server events.
     *
     * This is a thin wrapper around [ConnectionBuilderUtils.connectWebSocket] that resolves the correct WebSocket URL
     * and pre-fills the HTTP client and JSON parser from this [NetworkDataSource] instance.
     */
    suspend fun webSocket(
        headers: Map<String, String> = emptyMap(),
        onOpen: (WebSocketHandle) -> Unit,
        onEvent: (WebSocketResponseEvent) -> Unit,
        onDisconnect: (WebSocketErrorMetricsRequest.WebSocketError) -> Unit
    ) {
        // The WebSocket url is derived from currentBaseUrl when this call is made, so a later base
        // url change does not move a connection that is already open.
        ConnectionBuilderUtils.connectWebSocket(
            httpClient,
            ConnectionBuilderUtils.getWebSocketUrl(currentBaseUrl),
            headers,
            networkConfig.json,
            onOpen,
            onEvent,
            onDisconnect
        )
    }
}
