package com.sylelio.api.hooks;

import com.sylelio.api.http.NameValuePair;
import com.sylelio.util.http.HttpConnectionType;

import java.io.IOException;

/**
 * Holds the server endpoints of the chosen environment and the network pieces the platform
 * registers at start-up (NetworkHooks.install): HTTP client, socket connector, coverage check and
 * id source.
 */
public class NetworkFactory {

    /** Opens HTTP connections. */
    public interface HttpManager {
        HttpConnectionManager open(String urlStr, HttpConnectionType method, NameValuePair[] args, String data)
                throws IOException;
    }

    /** One HTTP exchange. */
    public interface HttpConnectionManager {
        void setRequestProperty(String property, String value) throws IOException;

        void connect() throws IOException;

        void writePostData() throws IOException;

        void flushOutputStream() throws IOException;

        int getResponseCode() throws IOException;

        String getResponseType();

        String getResponseString() throws IOException;

        byte[] getResponseData() throws IOException;

        void close() throws IOException;
    }

    /** Tells whether the device has a data connection. */
    public interface CoverageManager {
        boolean hasCoverage();

        String getActiveNetworkType();
    }

    /** Gives unique ids. */
    public interface UUIDManager {
        String next();
    }

    private static final String OAUTH_KEY = "YOUR_OAUTH_KEY";

    private static NetworkFactory instance = null;

    private HttpManager httpClient;
    private SocketConnector socketConnector;
    private CoverageManager coverageManager;
    private UUIDManager uuidManager;

    private String devApiHost;
    private String xmppHost;

    private NetworkFactory() {
        setProductionEndpoints();
    }

    public static synchronized NetworkFactory getInstance() {
        if (instance == null) {
            instance = new NetworkFactory();
        }
        return instance;
    }

    public void setProductionEndpoints() {
        setEndpoints("");
    }

    public void setStagingEndpoints() {
        setEndpoints("staging-");
    }

    public void setQAEndpoints() {
        setEndpoints("qa-");
    }

    public void setDevEndpoints() {
        setEndpoints("dev-");
    }

    public void setProductionEndpointsV2() {
        setProductionEndpoints();
    }

    public void setStagingEndpointsV2() {
        setStagingEndpoints();
    }

    public void setQAEndpointsV2() {
        setQAEndpoints();
    }

    public void setDevEndpointsV2() {
        setDevEndpoints();
    }

    private void setEndpoints(String prefix) {
        devApiHost = prefix + "api.messaging.example";
        xmppHost = prefix + "xmpp.example";
    }

    /** Host of the REST api the stanzas of rest_outgoing call. */
    public String get_DEVAPI_ENDPOINT_HOST() {
        return devApiHost;
    }

    /** Host of the XMPP server. */
    public String get_API_ENDPOINT_XMPP() {
        return xmppHost;
    }

    /** Base URL of the XMPP server's REST side. */
    public String get_CONDUCTOR_API_ENDPOINT_XMPP() {
        return "https://" + xmppHost;
    }

    public String getXmppHref(String path) {
        return href(get_CONDUCTOR_API_ENDPOINT_XMPP(), path);
    }

    public String getAPIHref(String path) {
        return href("https://" + devApiHost, path);
    }

    private static String href(String base, String path) {
        if (path == null) {
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }

    public String getOAuthKey() {
        return OAUTH_KEY;
    }

    public void registerHttpClient(HttpManager httpClient) {
        this.httpClient = httpClient;
    }

    public HttpManager getHttpClient() {
        return httpClient;
    }

    public void registerSocketManager(SocketConnector socketConnector) {
        this.socketConnector = socketConnector;
    }

    public SocketConnector getSocketConnector() {
        return socketConnector;
    }

    public void registerCoverageManager(CoverageManager coverageManager) {
        this.coverageManager = coverageManager;
    }

    public CoverageManager getCoverageManager() {
        return coverageManager;
    }

    public boolean hasCoverage() {
        return coverageManager != null && coverageManager.hasCoverage();
    }

    public String getActiveNetworkType() {
        return coverageManager != null ? coverageManager.getActiveNetworkType() : "";
    }

    public void registerUUIDManager(UUIDManager uuidManager) {
        this.uuidManager = uuidManager;
    }

    public UUIDManager getUuidManager() {
        return uuidManager;
    }
}
