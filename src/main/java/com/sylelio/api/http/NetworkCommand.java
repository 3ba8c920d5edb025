/*
 * Runs a command's work on its own thread and carries out HTTP requests for it, reporting outcomes
 * through an HttpInterface handler. run() starts a fresh Transaction, calls the subclass's
 * execute(), and then reports the command as executed. http() checks coverage, hands the single
 * request to httpAttemptImpl(), and then asks retry() whether to queue the command again. Each
 * attempt is appended to attemptHistory, an instance field that run() never clears, so a command
 * queued again by retry() passes its growing history to the FailStrategy. Non-2xx, non-5xx replies
 * and failed data handling go through errorWorkflow(), which turns the body or status code into a
 * message for the handler.
 */
package com.sylelio.api.http;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.commands.Command;
import com.sylelio.common.exceptions.DataException;
import com.sylelio.common.exceptions.SolmeRoServerException;
import com.sylelio.json.me.JSONException;
import com.sylelio.json.me.JSONObject;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.service.SolmeRoRestIO;
import com.sylelio.util.CoreUtil;
import com.sylelio.util.SolmeRoProperties;
import com.sylelio.util.Tuple;
import com.sylelio.util.Validator;
import com.sylelio.util.http.HttpConnectionType;
import com.sylelio.util.http.HttpContentType;
import com.sylelio.util.http.HttpInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Network commands are the logic units that do the communication between the
 * client and the backend server over HTTP(s).
 *
 */
public abstract class NetworkCommand extends Command {
    /**
     * Replaced with a new Transaction at the start of every run(), so a cancelled state does not
     * carry over into a requeued run.
     */
    protected Transaction tx;

    /**
     * One HttpAttempt per outcome, including connect failures (recorded as 410) and I/O errors
     * (recorded without a code); the FailStrategy reads its size to choose a delay.
     */
    private Vector attemptHistory = new Vector();
    /**
     * Null when the single-argument constructor is used, in which case retry() never queues the
     * command again.
     */
    private FailStrategy failStrategy;
    /**
     * Extra headers held as key/value Tuples and set after the built-in headers on every attempt.
     */
    private Vector headers = new Vector();
    /**
     * Body passed to the connection when it is opened; stays null unless setPostPayload() is
     * called before the request.
     */
    private String postPayload = null;
    /**
     * Status code of the latest response; stays -1 until a response code has been read.
     */
    int rc = -1;
    //server responses
    public static final int HTTP_OK = 200;
    public static final int HTTP_CREATED = 201;
    public static final int HTTP_NO_CONTENT = 204;

    protected final String NOAUTH = null;
    protected SolmeRoService solmeRoService;

    /**
     * Headers only accumulate and are never removed, so adding the same key twice sets both
     * entries, in order, on every later attempt.
     */
    protected void addHeader(String key, String value) {
        headers.addElement(new Tuple(key, value));
    }

    public NetworkCommand(SolmeRoService solmeRoService) {
        this.solmeRoService = solmeRoService;
    }

    /**
     * Stores the strategy that retry() consults after a server error.
     */
    public NetworkCommand(boolean saveAnyway, FailStrategy failStrategy, SolmeRoService solmeRoService) {
        this(solmeRoService);
        this.failStrategy = failStrategy;
        this.solmeRoService = solmeRoService;
    }

    /**
     * Uses StrategyFactory.defaultStrategy(): exponential back-off that gives up once five
     * attempts are recorded.
     */
    public NetworkCommand(boolean saveAnyway, SolmeRoService solmeRoService) {
        this(saveAnyway, StrategyFactory.defaultStrategy(), solmeRoService);
        this.solmeRoService = solmeRoService;
    }

    /**
     * This method executes the command (messages, users, etc.) in its own
     * thread, logging any exception, and reports it as executed afterwards.
     */
    public final void run() {
        tx = new Transaction();
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
            warning("HTTP " + e + " " + e.getMessage());
        }
        // Reached even when execute() throws, so the REST layer is notified after every run.
        SolmeRoRestIO.commandExecuted(this);
    }

    public void http(HttpConnectionType requestMethod, HttpContentType contentType, String url, NameValuePair params[], HttpInterface httpInt) {
        NetworkFactory networkFactory = NetworkFactory.getInstance();

        // Without coverage the handler gets onFailure at once, no attempt is recorded and the
        // retry strategy is not consulted.
        if (!(networkFactory.getCoverageManager().hasCoverage())) {
            httpInt.onFailure("No network connection available");
        } else {
            printParams(params);
            int attempt = 0;
            long totalHttpTime = System.currentTimeMillis();
            HttpAttempt httpAttempt;
            try {
                httpAttempt = httpAttemptImpl(requestMethod, contentType, url, params, httpInt);
                if (httpAttempt == null) {
                    httpAttempt = new HttpAttempt(System.currentTimeMillis());
                    attemptHistory.addElement(httpAttempt);
                }
                // Failure is reported here only for a server-error attempt that the strategy
                // declines to retry. Other outcomes were already reported inside httpAttemptImpl,
                // and a requeued command gets no failure callback yet.
                if (!retry(httpAttempt) && httpAttempt.isHttpServerError()) {
                    httpInt.onFailure("Error in server connection "
                            + attemptHistory.size() + " attempts " + attemptHistory);
                }
            } catch (DataException de) {
                warning("HTTP attempt " + attempt + " failed: " + de.getException() + " for "
                        + getCommandName());
                httpInt.onFailure("Error in server connection");
            } catch (Throwable e) {
                e.printStackTrace();
                warning("HTTP attempt " + attempt + " failed: " + e + " for "
                        + getCommandName());
                httpInt.onFailure("Error in server connection");
            }
            attempt++;
            // Wall-clock time of this one call, including any handler callbacks made during the
            // attempt.
            totalHttpTime = System.currentTimeMillis() - totalHttpTime;

            info("HTTP took " + totalHttpTime + " ms.");

            if (attempt == 3) {
                httpAttempt = new HttpAttempt(System.currentTimeMillis(), 500);
                attemptHistory.addElement(httpAttempt);
                boolean retrying = retry(httpAttempt);
                if (!retrying) {
                    String msg = "Error in server connection "
                            + attempt + " attempts " + attemptHistory;
                    httpInt.onFailure(msg);
                }
            }
        }
    }

    /**
     * Queues this same command again after the strategy's delay, but only for a server-error
     * attempt; the strategy returns seconds, or -1 to give up. Example: the default strategy with
     * two recorded attempts returns 8, so the command is queued with an 8000 ms delay.
     */
    private boolean retry(HttpAttempt httpResponseCode) {
        boolean retrying = false;
        if (httpResponseCode.isHttpServerError() && failStrategy != null) {
            long seconds = failStrategy.retry(attemptHistory);
            if (seconds != -1) {
                warning("Failed, retry in "
                        + seconds + " seconds ("
                        + attemptHistory.size()
                        + " attempt)");
                SolmeRoRestIO.getInstance().queueCommand(this, seconds * 1000);
                retrying = true;
            }
        }
        return retrying;
    }

    /**
     * This is the low level impl. of doing all communication between Client and
     * Backend server. Opening the connection and setting the HTTP headers
     * happen here. The handler gets the callbacks for success and failure.
     *
     * @return the attempt recorded in the attempt history
     * @throws DataException on an I/O error
     */
    private HttpAttempt httpAttemptImpl(HttpConnectionType method, HttpContentType contentType,
                                        String url, NameValuePair params[], HttpInterface httpInt) throws DataException {
        NetworkFactory.HttpConnectionManager httpCon = null;
        HttpAttempt httpAttempt;
        try {

            NetworkFactory.HttpManager net = NetworkFactory.getInstance().getHttpClient();
            httpCon = net.open(url, method, params, postPayload);

            if (headers.size() > 0) {
            }
            // Built-in headers are set first, so headers from addHeader() are applied after them.
            httpCon.setRequestProperty("If-Modified-Since", "29 Oct 1999 19:43:31 GMT");
            httpCon.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0 " + solmeRoService.userSettingsManager.appName() + "/" + SolmeRoProperties.getVersion());
            httpCon.setRequestProperty("Content-Encoding", "UTF-8");

            if (solmeRoService.getAccountAuthKey() != null) {
                // The account key is base64-encoded and placed after the word OAuth; when there is
                // no key, no Authorization header is sent.
                httpCon.setRequestProperty("Authorization", "OAuth " + CoreUtil.base64Encode(solmeRoService.getAccountAuthKey().getBytes()));
            }

            // Set any headers that were added using addHeader.
            for (int i = 0; i < headers.size(); i++) {
                Tuple headerTuple = (Tuple) headers.elementAt(i);
                String key = (String) headerTuple.getFirst();
                String value = (String) headerTuple.getSecond();
                httpCon.setRequestProperty(key, value);
            }
            // A connect failure is reported at once through onFailure and recorded as code 410.
            // The method then returns without reading a response, and the finally block still
            // closes the connection.
            try {
                httpCon.connect();
            } catch (Throwable e) {
                warning("Failed to connect: " + e);
                e.printStackTrace();
                httpInt.onFailure("Cannot connect");
                httpAttempt = new HttpAttempt(System.currentTimeMillis(), 410);
                attemptHistory.addElement(httpAttempt);
                return httpAttempt;
            }
            // Tells the handler only after a successful connect, before any body is written.
            httpInt.onConnection();

            // Submit parameters
            if (method.isPutOrPost()) {
                httpCon.writePostData();
            }

            httpCon.flushOutputStream();

            // The code is read after the flush, and every response is recorded in the history
            // before the switch acts on it.
            rc = httpCon.getResponseCode();
            httpAttempt = new HttpAttempt(System.currentTimeMillis(), rc);
            attemptHistory.addElement(httpAttempt);

            info("HTTP Code: " + rc);

            // Examples: 204 gives onSuccess with no data; 202 falls to default and gives onSuccess
            // without reading the body; 503 returns with no callback so that http() can retry; 404
            // goes to errorWorkflow with the response body.
            switch (rc) {
                case HTTP_NO_CONTENT:
                    httpInt.onSuccess();
                    break;
                case HTTP_OK:
                case HTTP_CREATED:
                    // images are not handed to the data callback
                    if ("image/jpeg".equals(httpCon.getResponseType())
                            || "image/png".equals(httpCon.getResponseType()))
                        break;
                    // Non-image bodies are read as a string that may be null and passed to
                    // afterDatacall as is; image responses get neither data nor onSuccess.
                    String data = httpCon.getResponseString();
                    // Only bodies shorter than 3000 characters are logged.
                    if (data != null && data.length() < 3000)
                        TTLog.v("Data: " + data);

                    // Set only once afterDatacall returns, so onSuccess fires only when the
                    // handler accepted the data.
                    boolean dataDelivered = false;
                    try {
                        httpInt.afterDatacall(data);
                        dataDelivered = true;
                    } catch (Exception exp) {
                        warning("HTTP afterdata error: " + exp + " "
                                + exp.getMessage() + " "
                                + getCommandName());
                        // The handler gets onError with the 2xx code, and the finally block
                        // then skips onSuccess.
                        errorWorkflow(httpInt, rc, data);
                        exp.printStackTrace();
                    } finally {
                        if (dataDelivered) {
                            httpInt.onSuccess();
                        }
                    }
                    break;
                default:
                    // Reached only for codes other than 200, 201 and 204; the other 2xx codes
                    // succeed without the body being read.
                    if (rc > 200 && rc < 300) {
                        httpInt.onSuccess();
                    } else if (rc >= 500) {
                        // server errors are left to the retry strategy
                        return httpAttempt;
                    } else {
                        // Every other code, such as 3xx, 4xx or below 200, goes to errorWorkflow.
                        // Example: a 304 with a null body gives onError(304, "Server gave back a
                        // 304 connection error").
                        warning("HTTP error code " + rc + " for " + getCommandName());
                        if (httpCon != null) {
                            errorWorkflow(httpInt, rc, httpCon.getResponseString());
                        }
                    }
            }
        } catch (ClassCastException cce) {
            error("ClassCaseException", "HTTP " + cce);
            // Rethrown as IllegalArgumentException, which http() catches as a Throwable and
            // reports through onFailure.
            throw new IllegalArgumentException("Not an HTTP URL");
        } catch (IOException e) {
            // I/O failures are recorded as an attempt without a code before being wrapped, so they
            // still count in the history.
            attemptHistory.addElement(new HttpAttempt(System.currentTimeMillis()));
            error("IOException", "HTTP " + e + " " + e.getMessage());
            throw new DataException(e);
        }finally {
            if (httpCon != null) {
                try {
                    // Runs on every exit path, including the early returns for a connect failure
                    // and a 5xx response.
                    httpCon.close();
                } catch (IOException ioe) {
                    // Ignore
                }
            }
        }
        return httpAttempt;
    }

    /**
     * All three log helpers write through TTLog.v with the command name as a prefix; error() also
     * passes its tag separately.
     */
    protected void error(String log, String text) {
        TTLog.v(log, getCommandName() + " " + text);
    }

    protected void warning(String text) {
        TTLog.v(getCommandName() + " " + text);
    }

    protected void info(String text) {
        TTLog.v(getCommandName() + " " + text);
    }

    public void cancel() {
    }

    /**
     * Reports an HTTP error to the handler with a readable message.
     *
     * @param httpInt
     * @param responseCode
     */
    private void errorWorkflow(HttpInterface httpInt, int responseCode, String errText) {
        // With a null handler nothing is reported and nothing is logged.
        if (httpInt != null) {
            try {
                String userMessage = errText;
                if (Validator.isOk(errText)) {
                    warning("attached error: " + errText);
                } else {
                    warning("no err text from server");
                }

                // Bodies that look like JSON are parsed for an error_message, which replaces the
                // raw text when present. Any parse failure is swallowed, so the raw text stays.
                if (errText != null && (errText.startsWith("{") || errText.startsWith("["))) {
                    try {
                        SolmeRoServerException tte = parseError(errText);
                        if (tte != null)
                            userMessage = tte.getErrorMessage();
                    } catch (DataException dde) {
                    } catch (Throwable e) {
                    }
                }

                // userMessage is null only when the body was null or the parsed message was null,
                // so only then do the status texts below apply. Example: a 404 with a null body
                // gives "The server can not find the requested resource", while a 404 with a
                // plain-text body passes that body through unchanged.
                if (userMessage == null) {
                    // A 200 reaches here after a failed afterDatacall; an HTML body is replaced
                    // with a generic message.
                    if (responseCode == HTTP_OK) {
                        if (errText != null && !errText.trim().startsWith("<html")) {
                            userMessage = errText;
                        } else {
                            userMessage = "network error";
                        }
                    } else {
                        switch (responseCode) {
                            case 400:// Bad Request
                                userMessage = "The server did not understand the request";
                                break;
                            case 401:// Unauthorized
                                userMessage = "Your requested needs an active session";
                                break;
                            case 403:// Forbidden
                                userMessage = "Access is forbidden to the requested resource";
                                break;
                            case 404:// Not Found
                                userMessage = "The server can not find the requested resource";
                                break;
                            case 405:// Method Not Allowed
                                userMessage = "The method specified in the request is not allowed";
                                break;
                            case 406:// Not Acceptable
                                userMessage = "The server can only generate a response that is not accepted by the client";
                                break;
                            case 408:// Request Timeout
                                userMessage = "The request took longer than the server was prepared to wait";
                                break;
                            case 409:// Conflict
                                userMessage = "The request could not be completed because of a conflict";
                                break;
                            case 410:// Gone
                                userMessage = "The requested resource is no longer available";
                                break;
                            case 412:// Precondition Failed
                                userMessage = "The precondition given in the request evaluated to false by the server";
                                break;
                            case 415:// Unsupported Media Type
                                userMessage = "The server will not accept the request, because the media type is not supported";
                                break;
                            case 500:// Internal Server Error
                                userMessage = "The request was not completed. The server met an unexpected condition";
                                break;
                            case 501:// Not Implemented
                                userMessage = "The request was not completed. The server did not support the functionality required";
                                break;
                            case 503:// Service Unavailable
                                userMessage = "The request was not completed. The server is temporarily overloading or down";
                                break;
                            default:
                                userMessage = "Server gave back a "
                                        + responseCode + " connection error";
                                break;
                        }
                    }
                }
                // Exceptions thrown by the handler's onError are logged and not rethrown.
                httpInt.onError(responseCode, userMessage);
            } catch (Exception iop) {
                warning("HTTP Error in onError call: "
                        + iop + " " + iop.getMessage());
            }
        }
    }

    /**
     * Logs each parameter as name=value, skips null entries and hides the value of any name that
     * starts with binary_message; every entry is cast to StringValuePair.
     */
    protected void printParams(NameValuePair params[]) {
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                StringValuePair param = (StringValuePair) params[i];
                if (param == null)
                    continue;
                if (param.getName().startsWith("binary_message")) {
                    info("  binary_message:NOTSHOWN");
                } else {
                    info("  " + param.getName() + "=" + param.getValue());
                }
            }
        }
    }

    /**
     * This method executes the work of the command (messages, users, etc.)
     *
     * @throws Exception
     */
    abstract protected void execute() throws Exception;

    /**
     * Returns a SolmeRoServerException when the JSON object has error_message, carrying that
     * message with newlines flattened plus the response_code string. It returns null when there is
     * no error_message, and malformed JSON becomes a DataException.
     */
    public static SolmeRoServerException parseError(String errorData) throws DataException {
        try {
            JSONObject geoObj = new JSONObject(errorData);

            if (geoObj.has("error_message")) {
                String errMsg = noNewlines(geoObj.getString("error_message"));
                SolmeRoServerException tte = new SolmeRoServerException(
                        errMsg,
                        geoObj.getString("response_code"),
                        noNewlines(geoObj.getString("error_message")));


                return tte;
            }
            return null;
        } catch (JSONException jsEx) {
            throw new DataException(jsEx);
        }
    }

    /**
     * Turns null into an empty string and replaces each \n with a space, so "a\nb" becomes "a b";
     * carriage returns are left in place.
     */
    private static String noNewlines(String source) {
        if (source == null) return "";
        return CoreUtil.replace(source, "\n", " ");
    }

    /**
     * Per-run cancellation flag that other threads can set and wait on; every method synchronizes
     * on the instance, so wait and notify share its monitor.
     */
    public static class Transaction {
        private static final int STATE_RUNNING = 1;
        private static final int STATE_CANCELED = 2;
        private int state = STATE_RUNNING;

        /**
         * Private, so only NetworkCommand creates transactions.
         */
        private Transaction() {
        }

        public synchronized void cancelAndNotify() {
            // Only the first cancel changes the state and wakes the waiters; later calls do
            // nothing.
            if (state == STATE_RUNNING) {
                state = STATE_CANCELED;
                clearNetworkOperation();
                notifyAll();
            }
        }

        /**
         * Wakes waiters without changing the state, so they must check isCancelled() to tell a
         * resume from a cancel.
         */
        public synchronized void resumeAndNotify() {
            notifyAll();
        }

        public synchronized void waitForNotification() {
            try {
                // Waits once with no loop, and an interrupt simply ends the wait, so callers
                // should recheck the state after it returns.
                wait();
            } catch (InterruptedException ie) {
            }
        }

        public synchronized void setNetworkOperation(Object networkOperation, InputStream is) {
            // An operation registered after cancellation is closed at once, together with its
            // stream.
            if (isCancelled()) {
                NetworkFactory.getInstance().getSocketConnector().close(networkOperation);
                NetworkFactory.getInstance().getSocketConnector().close(is);
            }
        }

        public synchronized void clearNetworkOperation() {
        }

        public synchronized boolean isCancelled() {
            return state == STATE_CANCELED;
        }
    }

    public void setPostPayload(String payload) {
        this.postPayload = payload;
    }
}
