/*
 * Builds two OkHttp clients from the SDK's base client, puts a Retrofit instance on each, and
 * exposes request methods that mostly build a call on one of the resulting service interfaces and
 * hand it to HttpUtils, which returns parsed JSON or the raw response. The main client adds the
 * content type, the Basic authorization and the user agent headers, logs the user out on a 401,
 * and wraps response bodies so downloads of the events and roster paths publish initialization
 * progress. The pbx client only adds the user agent and wraps bodies. The Basic token is shared
 * state, set by onLoginInit or restored lazily by HeaderInterceptor. The constructor must finish
 * createRetrofitClient before any request method runs, because the service fields are null until
 * then.
 */
package com.solmero.ttandroid.http.retrofit;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.SolmeRoInitializationStep;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.SdkConfig;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.exceptions.TTNetworkException;
import com.solmero.ttandroid.http.MoshiUtils;
import com.solmero.ttandroid.http.models.PatientContactInfo;
import com.solmero.ttandroid.http.models.request.EditScheduleMessageRequest;
import com.solmero.ttandroid.http.models.request.ScheduleMessageRequest;
import com.solmero.ttandroid.http.models.request.auth.LoginRequest;
import com.solmero.ttandroid.http.models.request.auth.SignupRequest;
import com.solmero.ttandroid.http.retrofit.converters.JSONConverterFactory;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.pubsub.event.InactivityEvent;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.ttandroid.web.RequestListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Uses retrofit to execute network calls.
 */
public class HttpManager {
    /**
     * Supplies the base OkHttpClient, the Android context for preferences, the user agent string
     * and the hasMetadata flag used by several requests.
     */
    private final SdkConfig sdkConfig;
    /**
     * One Moshi instance feeds the converter factories of both Retrofit instances and is handed
     * out by getMoshi.
     */
    @NonNull
    private final Moshi moshi = MoshiUtils.INSTANCE.getBaseMoshiBuilder().build();
    /**
     * Client for every service except the pbx one: it adds auth headers, handles 401 and reports
     * progress.
     */
    @NonNull
    private final OkHttpClient okHttpClient;
    /**
     * Client for the pbx service: same timeouts and pinner as the main client, but no
     * Authorization header and no logout on 401.
     */
    @NonNull
    private final OkHttpClient pbxOkHttpClient;

    /**
     * All service fields stay null until createRetrofitClient runs, and each later call of it
     * replaces them with new instances.
     */
    private MessagingService messagingService;
    private UserService userService;
    private RosterService rosterService;
    private CallService callService;
    private TagService tagService;
    private VirtualWaitingRoomService virtualWaitingRoomService;
    private AuthService authService;
    private MessageScheduleService messageScheduleService;
    private MiscService miscService;
    private EventService eventService;
    private RoleService roleService;
    private TeamService teamService;
    private PbxService pbxService;

    /**
     * Base64 of the raw auth token, without the "Basic " prefix; null means no token is known yet,
     * and HeaderInterceptor then tries to restore it.
     */
    private String basicAuthToken;

    /**
     * Static, so the flag applies to every HttpManager; when true, each main-client request gets
     * the TT-Route-Xmpp header.
     */
    public static boolean DEBUG_ROUTE_TO_XMPP = false;
    public static boolean DEBUG_DISABLE_SSL_PINNING = false;

    public HttpManager(@NonNull SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;

        // newBuilder keeps the SDK client's settings, such as its connection pool, while
        // overriding timeouts to 60 s for read and write and 30 s for connect.
        final OkHttpClient.Builder builder = sdkConfig.getOkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        builder.certificatePinner(HttpUtils.buildCertificatePinner());
        // As an application interceptor this runs once per call, before retries and redirects, so
        // headers are set a single time.
        builder.addInterceptor(new HeaderInterceptor());
        // As a network interceptor this sees each response that actually comes from the network,
        // so every 401 triggers handleStatusCode before the body is wrapped.
        builder.addNetworkInterceptor(this::wrapNetworkResponse);
        okHttpClient = builder.build();


        // A separate builder is needed so the pbx client does not inherit HeaderInterceptor or the
        // 401 handling added above.
        final OkHttpClient.Builder pbxClientBuilder = sdkConfig.getOkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        pbxClientBuilder.certificatePinner(HttpUtils.buildCertificatePinner());
        pbxClientBuilder.addInterceptor(new PBXHeaderInterceptor());
        // A static method reference suffices, since wrapping pbx responses touches no instance
        // state.
        pbxClientBuilder.addNetworkInterceptor(HttpManager::wrapPbxResponse);
        pbxOkHttpClient = pbxClientBuilder.build();

        // Must come last: it reads the two final client fields, which are only assigned above.
        createRetrofitClient();
    }

    /**
     * NO_PADDING drops trailing '=' and NO_WRAP drops line breaks, so "abcd" becomes "YWJjZA"
     * rather than "YWJjZA==".
     */
    private String encodeBase64(String authToken) {
        return Base64.encodeToString(authToken.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Read on each createRetrofitClient call, so rebuilding the clients picks up a changed
     * environment.
     */
    private String resolveBaseUrl() {
        return TTEnvironmentPointer.getBaseUrl();
    }

    /**
     * Only 401 is acted on; the isLoggedIn check keeps a 401 that arrives while logged out from
     * triggering logout and the inactivity event again.
     */
    private void handleStatusCode(int httpStatusCode) {
        if (httpStatusCode == 401) {
            if (TT.getInstance().getAccountManager().isLoggedIn()) {
                TT.getInstance().getAccountManager().logoutAndCleanup();
                TT.getInstance().getEventsManager().emit(new InactivityEvent());
            }
        }
    }

    /**
     * The status is handled before the body is wrapped; the caller gets the same response with
     * only its body replaced, and the request's encoded path tells the body which progress step to
     * report.
     */
    private Response wrapNetworkResponse(@NonNull Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        handleStatusCode(originalResponse.code());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), chain.request().url().encodedPath()))
                .build();
    }

    /**
     * Same body wrapping as wrapNetworkResponse, but with no status handling, so a 401 from the
     * pbx service never logs the user out.
     */
    private static Response wrapPbxResponse(@NonNull Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), chain.request().url().encodedPath()))
                .build();
    }

    /**
     * Response body that reports the downloaded size of the events and roster responses
     * as initialization progress to the pub/sub subscribers.
     */
    private static class ProgressResponseBody extends ResponseBody {

        /**
         * Underlying body; length and content type are delegated to it, so wrapping only changes
         * how bytes are read.
         */
        private final ResponseBody responseBody;
        /**
         * Created lazily and cached so repeated source() calls share one wrapped stream and
         * therefore one byte counter.
         */
        private BufferedSource bufferedSource;
        private final String path;

        ProgressResponseBody(ResponseBody responseBody, String path) {
            this.responseBody = responseBody;
            this.path = path;
        }

        /**
         * Counters live in each ForwardingSource, so every wrapped body counts its own bytes from
         * zero.
         */
        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                private long totalBytes;
                private long lastReported;
                // Looked up once when the source is created, not on each read.
                private final TTPubSub pubSub = TT.getInstance().getTTPubSub();

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    // super.read returns -1 at the end of the stream; that value must not be added
                    // to the total.
                    final long bytesRead = super.read(sink, byteCount);

                    totalBytes += (bytesRead != -1) ? bytesRead : 0;
                    final boolean eof = (bytesRead == -1);

                    // Report at most every 10000 bytes, and always at the end of the stream
                    if (TT.getInstance().getSolmeRoInitializer().getStepRequiresDownloadProgress() &&
                            ((totalBytes >= lastReported + 10000) || eof)) {
                        // lastReported moves only when a report is made; with 8192-byte reads,
                        // 8192 does not report, 16384 does (lastReported=16384), 24576 does not,
                        // and 32768 does.
                        lastReported = totalBytes;
                        int step = -1;
                        // Only these two exact encoded paths map to steps 5 and 4; any other path
                        // still advances lastReported but publishes nothing.
                        if ("/v2/events".equals(path)) {
                            step = 5;
                        } else if ("/v2/roster".equals(path)) {
                            step = 4;
                        }

                        if (step != -1) {
                            // The size is sent as a human-readable string built by Util, together
                            // with the step number.
                            final SolmeRoInitializationStep stepData = new SolmeRoInitializationStep(step, Util.readableFileSize(totalBytes));
                            pubSub.publishEvent("init.progress.update", stepData);
                        }
                    }

                    // bytesRead is passed back unchanged, including -1, so the consumer still sees
                    // the end of the stream.
                    return bytesRead;
                }
            };
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // Wrapping the source only once keeps the progress counter from being reset by a
            // second source() call.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }
    }

    /**
     * Locale.ROOT keeps the enum name's lowercasing independent of the device locale, where a
     * Turkish locale would otherwise turn 'I' into a dotless letter.
     */
    public JSONObject deleteUserOrgSettingRequest(@NonNull String userId, @NonNull String orgId, @NonNull OrgSetting settingName) {
        return HttpUtils.executeToJson(userService.deleteUserOrgSetting(userId, orgId, settingName.name().toLowerCase(Locale.ROOT)));
    }

    /**
     * Returns the raw Retrofit response so the caller can stream the attachment bytes itself
     * instead of getting them parsed as JSON.
     */
    public retrofit2.Response<ResponseBody> fetchScheduleMessageAttachment(@NotNull @NonNull String scheduleId, @NotNull @NonNull String attachmentName, @NotNull @NonNull String orgId) {
        return HttpUtils.executeRawCall(messageScheduleService.fetchScheduleMessageAttachment(scheduleId, attachmentName, orgId));
    }

    public retrofit2.Response<ResponseBody> fetchTemplateAttachment(@NotNull @NonNull String templateId, @NotNull @NonNull String attachmentName, @NotNull @NonNull String orgId) {
        return HttpUtils.executeRawCall(messageScheduleService.fetchTemplateAttachment(templateId, attachmentName, orgId));
    }

    /**
     * Runs on the pbx client, so only the caller's headers and the user agent are sent, never the
     * Basic token.
     */
    public retrofit2.Response<ResponseBody> provision(@NotNull @NonNull String url, @NotNull @NonNull Map<String, String> queryMap, @NotNull @NonNull Map<String, String> headers) {
        return HttpUtils.executeRawCall(pbxService.provision(url, queryMap, headers));
    }

    /**
     * A null token clears the stored token, so later requests send no Basic header until the
     * interceptor restores one; a null deviceResource gives an empty request id prefix, which is
     * static and shared by all instances.
     */
    public void onLoginInit(String authToken, String deviceResource) {
        if (authToken == null) {
            basicAuthToken = null;
        } else {
            basicAuthToken = encodeBase64(authToken);
        }
        HttpUtils.requestIdPrefix = deviceResource != null ? deviceResource : "";
    }

    /**
     * Inner (non-static) class, because it reads and updates basicAuthToken and uses sdkConfig.
     */
    public class HeaderInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            // Lazy restore: if no token was set by login, it is taken from the account manager and
            // the device resource from default preferences; an empty token leaves basicAuthToken
            // null and no Authorization header is added.
            if (basicAuthToken == null) {
                String authToken = TT.getInstance().getAccountManager().getAuthToken();
                if (!TextUtils.isEmpty(authToken)) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(sdkConfig.getContext());
                    String deviceResource = sharedPreferences.getString("deviceResource", "");
                    onLoginInit(authToken, deviceResource);
                }
            }
            String basicAuth = basicAuthToken != null ? "Basic " + basicAuthToken : null;
            requestBuilder.addHeader("Content-type", "application/json");
            // A request that already carries its own Authorization header keeps it; the Basic
            // header is added only when the request has none.
            if (TextUtils.isEmpty(request.header("Authorization")) && !TextUtils.isEmpty(basicAuth)) {
                requestBuilder.addHeader("Authorization", basicAuth);
            }
            // A caller-supplied User-Agent wins; otherwise the SDK's value is added.
            if (TextUtils.isEmpty(request.header("User-Agent"))) {
                requestBuilder.addHeader("User-Agent", sdkConfig.getUserAgent());
            }
            if (DEBUG_ROUTE_TO_XMPP) {
                requestBuilder.addHeader("TT-Route-Xmpp", "xmpp");
            }
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * The only header this adds is the user agent, and only when the request lacks one.
     */
    public class PBXHeaderInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            if (TextUtils.isEmpty(request.header("User-Agent"))) {
                requestBuilder.addHeader("User-Agent", sdkConfig.getUserAgent());
            }

            return chain.proceed(requestBuilder.build());
        }
    }

    public JSONObject createPatient( List<PatientContactInfo> patientContacts, String dob, String firstName, String gender, String lastName, String mrn, String phoneNumber, @NonNull String orgId) {
        // UserApis builds the call; this method only runs it and converts the result to JSON.
        final Call<JSONObject> call = UserApis.createPatient(userService, patientContacts, dob, firstName, gender, lastName, mrn, phoneNumber, orgId);
        return HttpUtils.executeToJson(call);
    }

    /**
     * Public, so it can be called again to rebuild all services against the current base URL;
     * service objects fetched earlier through the getters keep pointing at the old Retrofit
     * instance. JSONConverterFactory is registered first, so Retrofit offers each type to it
     * before falling back to Moshi.
     */
    public void createRetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl())
                .addConverterFactory(JSONConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient)
                .build();

        messagingService = retrofit.create(MessagingService.class);
        userService = retrofit.create(UserService.class);
        roleService = retrofit.create(RoleService.class);
        rosterService = retrofit.create(RosterService.class);
        miscService = retrofit.create(MiscService.class);
        messageScheduleService = retrofit.create(MessageScheduleService.class);
        authService = retrofit.create(AuthService.class);
        callService = retrofit.create(CallService.class);
        teamService = retrofit.create(TeamService.class);
        tagService = retrofit.create(TagService.class);
        eventService = retrofit.create(EventService.class);
        virtualWaitingRoomService = retrofit.create(VirtualWaitingRoomService.class);

        // Uses the same base URL and converters as the main Retrofit, differing only in its OkHttp
        // client.
        Retrofit pbxRetrofit = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl())
                .addConverterFactory(JSONConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(pbxOkHttpClient)
                .build();
        pbxService = pbxRetrofit.create(PbxService.class);
    }

    public JSONObject setRosterMetadataRequest(String rosterId, String key, Map<String, String> metadata) {
        // Even a Void call is passed through executeToJson, so callers always get a JSONObject
        // back.
        final Call<Void> call = rosterService.setRosterMetadata(rosterId, key, metadata);
        return HttpUtils.executeToJson(call);
    }

    public JSONObject deleteRosterMetadataRequest(String rosterId, String key) {
        final Call<Void> call = rosterService.deleteRosterMetadata(rosterId, key);
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getRosterMetadataRequest(String rosterId, String key) {
        final Call<JSONObject> call = rosterService.getRosterMetadata(rosterId, key);
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getUserRequest(String userId, String orgId) {
        // Defaults hasMetadata from the SDK configuration.
        return getUserRequest(userId, orgId, sdkConfig.getHasMetadata());
    }

    public JSONObject getUserRequest(String userId, String orgId, boolean hasMetadata) {
        // Arguments go to the service in the order orgId, then userId.
        final Call<JSONObject> call = rosterService.getUser(orgId, userId, hasMetadata);
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getBulkUsersRequest(List<String> pins, String orgId) {
        return UserApis.getBulkUsers(userService, pins, orgId, sdkConfig.getHasMetadata());
    }

    public JSONObject getDistListRequest(String fetchId, String orgId) {
        final Call<JSONObject> call = rosterService.getDistList(orgId, fetchId, sdkConfig.getHasMetadata());
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getMessageRequest(String messageId) {
        final Call<JSONObject> call = messagingService.getMessage(messageId);
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getNextScheduleForRoleRequest(String roleId, String orgId) {
        final Call<JSONObject> call = roleService.getNextScheduleForRole(roleId, orgId);
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getScheduleForRoleRequest(String roleId, String orgId, long startTime, long endTime) {
        // Both time bounds pass through Util.shiftTime before being sent.
        final Call<JSONObject> call = roleService.getScheduleForRole(roleId, orgId, Util.shiftTime(startTime), Util.shiftTime(endTime));
        return HttpUtils.executeToJson(call);
    }

    public JSONObject getScheduleForUserRequest(String userId, String orgId, long startTime, long endTime) {
        final Call<JSONObject> call = userService.getScheduleForUser(userId, orgId, Util.shiftTime(startTime), Util.shiftTime(endTime));
        return HttpUtils.executeToJson(call);
    }

    public JSONObject forwardMessageRequest(String originalMessageId, Message message) {
        return MessagingApis.forwardMessage(messagingService, originalMessageId, message);
    }

    public JSONObject getLoginRefreshRequest() {
        return HttpUtils.executeToJson(authService.getLoginRefresh());
    }

    @Nullable
    public retrofit2.Response<ResponseBody> getEventsRequest() {
        // The feature list is fixed, with ",render_metadata" appended only when hasMetadata is
        // set; if this call's encoded path is /v2/events, reading the body publishes step 5
        // progress.
        return HttpUtils.executeRawCall(eventService.getEvents("msg_delivery_delay:0,dl_sender_event,can-confirm,render_friends_entities,vwr,hidden,close-after-messages" + (sdkConfig.getHasMetadata() ? ",render_metadata" : "")));
    }

    public JSONObject fetchTemplate(@NonNull String templateId, @NonNull String orgId) {
        return HttpUtils.executeToJson(messageScheduleService.fetchTemplate(templateId, orgId));
    }

    public JSONObject deleteScheduleMessage(@NonNull String scheduleId, @NonNull String orgId) {
        return HttpUtils.executeToJson(messageScheduleService.deleteScheduleMessage(scheduleId, orgId));
    }

    /**
     * Boxed Boolean, passed through to the service as is.
     */
    public JSONObject fetchScheduleMessage(@NonNull String scheduleId, @NonNull String orgId, @NonNull Boolean history) {
        return HttpUtils.executeToJson(messageScheduleService.fetchScheduleMessage(scheduleId, orgId, history));
    }

    public JSONObject postModifiedUserSettingsRequest(@NonNull String userId, @NonNull JSONObject object) {
        return HttpUtils.executeToJson(userService.postModifiedUserSettings(userId, object));
    }

    public JSONObject postModifiedUserOrgSettingsRequest(@NonNull String userId, @NonNull String orgId, @NonNull JSONObject settings) {
        return HttpUtils.executeToJson(userService.postUserOrgSettings(userId, orgId, settings));
    }

    public JSONObject sendAttachment(Message message) {
        return MessagingApis.sendAttachment(messagingService, message);
    }

    public JSONObject getAllMuteEventsRequest() {
        return HttpUtils.executeToJson(rosterService.getAllMuteEvents());
    }

    public void postUrlCallback(String url, JSONObject data, String msgId, Map<String, Object> headers, RequestListener callback) {
        MessagingApis.postUrlCallback(messagingService, url, data, msgId, headers, callback);
    }

    public void emailSetPasswordRequest(RequestListener callback, String emailId) {
        AuthApis.setEmailPassword(authService, callback, emailId);
    }

    public JSONObject qrLogin(String qrCode, @NonNull LoginRequest loginRequest) {
        return AuthApis.loginWithQrCode(authService, qrCode, loginRequest);
    }

    public JSONObject magicLoginRequest(String magicToken, @NonNull LoginRequest loginRequest) {
        return AuthApis.loginWithMagicToken(authService, magicToken, loginRequest);
    }

    public JSONObject loginRequest(String userId, String password, @NonNull LoginRequest loginRequest) {
        return AuthApis.loginWithXmppSimple(authService, userId, password, loginRequest);
    }

    public JSONObject upgradeLoginRequest(@NonNull LoginRequest loginRequest) {
        return AuthApis.loginWithoutAuth(authService, loginRequest);
    }

    public JSONObject signupRequest(@NonNull SignupRequest signupRequest) {
        return AuthApis.signupAnonymous(authService, signupRequest);
    }

    public JSONObject idpLogin(String bearerToken, @NonNull LoginRequest idpLoginRequest) {
        return AuthApis.loginWithBearer(authService, bearerToken, idpLoginRequest);
    }

    public JSONObject sendMessageRequest(Message message) {
        return MessagingApis.sendMessage(messagingService, message);
    }

    public JSONObject getUserPreferencesRequest(@NonNull String userId) {
        return HttpUtils.executeToJson(userService.getUserPreferences(userId));
    }

    public JSONObject updateScheduleMessage(String messageId, EditScheduleMessageRequest editScheduleMessageRequest, @NonNull String orgId) {
        // Sends multipart parts only when an attachment exists and is marked changed; otherwise
        // the plain body is sent, even when an attachment is present.
        if (editScheduleMessageRequest.getAttachment() != null && editScheduleMessageRequest.getAttachmentChanged()) {
            return HttpUtils.executeToJson(messageScheduleService.updateScheduleMessage(messageId, editScheduleMessageRequest.getParts(), orgId));
        }
        return HttpUtils.executeToJson(messageScheduleService.updateScheduleMessage(messageId, editScheduleMessageRequest.getBody(), orgId));
    }

    public JSONObject getServerTimeZone(@NonNull String timeZone, @NonNull String orgId) {
        return HttpUtils.executeToJson(messageScheduleService.getServerTimeZone(timeZone, orgId));
    }

    public JSONObject scheduleMessage(ScheduleMessageRequest scheduleMessageRequest, @NonNull String orgId) {
        // Unlike the edit case, any attachment here selects the multipart parts.
        if (scheduleMessageRequest.getAttachment() != null) {
            return HttpUtils.executeToJson(messageScheduleService.scheduleMessage(scheduleMessageRequest.getParts(), orgId));
        }
        return HttpUtils.executeToJson(messageScheduleService.scheduleMessage(scheduleMessageRequest.getBody(), orgId));
    }

    /**
     * Set by the constructor through createRetrofitClient; a later call to that method replaces
     * it.
     */
    @NonNull
    public MessagingService getMessagingService() {
        return messagingService;
    }

    @NonNull
    public UserService getUserService() {
        return userService;
    }

    @NonNull
    public RoleService getRoleService() {
        return roleService;
    }

    @NonNull
    public RosterService getRosterService() {
        return rosterService;
    }

    @NonNull
    public MiscService getMiscService() {
        return miscService;
    }

    @NonNull
    public MessageScheduleService getSchedulingService() {
        return messageScheduleService;
    }

    @NonNull
    public AuthService getAuthService() {
        return authService;
    }

    @NonNull
    public CallService getCallService() {
        return callService;
    }

    @NonNull
    public TeamService getTeamService() {
        return teamService;
    }

    @NonNull
    public TagService getTagService() {
        return tagService;
    }

    @NonNull
    public EventService getEventService() {
        return eventService;
    }

    @Nullable
    public String getC2CProxyPhone(String orgId, String phoneNumber) throws TTNetworkException {
        final JSONObject response = CallApis.requestProxyPhoneCall(callService, orgId, phoneNumber);
        // Throws TTNetworkException on an unsuccessful response before any reply field is read.
        HttpUtils.throwIfNotSuccessful(response);
        final JSONObject reply = response.optJSONObject("reply");
        // A missing "reply" object gives null; a reply without proxied_phone_number gives ""
        // because optString returns an empty string for an absent key.
        if (reply != null) {
            return reply.optString("proxied_phone_number");
        }
        return null;
    }

    @NonNull
    public VirtualWaitingRoomService getVirtualWaitingRoomService() {
        return virtualWaitingRoomService;
    }

    public JSONObject getUserOrgsRequest(@NonNull String userId) {
        return HttpUtils.executeToJson(userService.getUserOrgs(userId));
    }

    public JSONObject postUserPreferencesRequest(@NonNull String userId, @NonNull JSONObject preferences) {
        return HttpUtils.executeToJson(userService.postUserPreferences(userId, preferences));
    }

    public JSONObject getAllOrgPreferencesRequest() {
        return HttpUtils.executeToJson(userService.getAllOrgPreferences());
    }

    public JSONObject postOrgPreferencesRequest(@NonNull JSONArray array) {
        return HttpUtils.executeToJson(userService.postOrgPreferences(array));
    }

    @NonNull
    public Moshi getMoshi() {
        return moshi;
    }

    public void updateVersionRequest(JSONObject data, RequestListener callback) {
        // Unlike the other request methods, this one is asynchronous through Retrofit's enqueue,
        // and the result goes to the listener instead of being returned.
        miscService.updateVersion(data).enqueue(new JsonCallback() {
            @Override
            void handleSuccess(JSONObject jsonObject) {
                // The listener is optional; with a null callback the outcome is simply dropped.
                if (callback != null) {
                    callback.onSuccess(jsonObject);
                }
            }

            @Override
            void handleFailure(JSONObject e){
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
