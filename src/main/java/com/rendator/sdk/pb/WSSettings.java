/*
 * Wraps a generated websocket-settings message in a fluent object: each getter reads a field
 * straight from the wrapped message, and each setter writes one and returns this, so calls can be
 * chained. The only state is that one message, and getNano hands out the same instance.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Websocketsettings;

public interface WSSettings {

    public static class WebSocketSettings {

        /**
         * Created along with the object, so the getters can be used at once; every assignment to
         * this field creates a new message, so it is never null.
         */
        private Websocketsettings.WebSocketSettings nano = new Websocketsettings.WebSocketSettings();

        /**
         * Because it is declared void, Java treats this as an ordinary method, not a constructor;
         * each call swaps in a fresh message, dropping earlier settings and detaching any instance
         * already obtained from getNano.
         */
        public void WebSocketSettings()
        {
            nano = new Websocketsettings.WebSocketSettings();
        }

        public boolean getBackgroundSocketsIfPossible() {
            return this.nano.backgroundSocketsIfPossible;
        }

        public int getCertVerificationMode() {
            return nano.certMode;
        }

        public int getInitialRetryIntervalSeconds() {
            return nano.initialRetryIntervalSeconds;
        }

        public boolean getLogJSONPayload() {
            return nano.logJSONPayload;
        }

        public int getMaxRetryIntervalSeconds() {
            return nano.maxRetryIntervalSeconds;
        }

        /**
         * Returns the live message, not a copy, so writes made to it change what the getters
         * report.
         */
        public Websocketsettings.WebSocketSettings getNano() {
            return nano;
        }

        public int getPingIntervalSeconds() {
            return nano.pingIntervalSeconds;
        }

        public String getWebSocketURL() {
            return nano.webSocketURL;
        }

        public WebSocketSettings setBackgroundSocketsIfPossible(boolean isBackgroundSocketsIfPossible) {
            this.nano.backgroundSocketsIfPossible = isBackgroundSocketsIfPossible;
            return this;
        }

        public WebSocketSettings setCertVerificationMode(int certVerificationMode) {
            this.nano.certMode = certVerificationMode;
            return this;
        }

        public WebSocketSettings setInitialRetryIntervalSeconds(int initialRetryIntervalSeconds) {
            this.nano.initialRetryIntervalSeconds = initialRetryIntervalSeconds;
            return this;
        }

        public WebSocketSettings setLogJSONPayload(boolean logJSONPayload) {
            this.nano.logJSONPayload = logJSONPayload;
            return this;
        }

        public WebSocketSettings setMaxRetryIntervalSeconds(int maxRetryIntervalSeconds) {
            this.nano.maxRetryIntervalSeconds = maxRetryIntervalSeconds;
            return this;
        }

        public WebSocketSettings setPingIntervalSeconds(int pingIntervalSeconds) {
            this.nano.pingIntervalSeconds = pingIntervalSeconds;
            return this;
        }

        public WebSocketSettings setWebSocketURL(String webSocketURL) {
            // Null is stored as an empty string, so this setter never leaves the field null; for
            // example, setWebSocketURL(null) followed by getWebSocketURL() yields "".
            if (webSocketURL == null){
                this.nano.webSocketURL = new String("");
            } else {
                this.nano.webSocketURL = webSocketURL;
            }
            return this;
        }
    }
}
