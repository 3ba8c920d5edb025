/*
 * Logs a user in over HTTP and, on success, starts the XMPP session and saves the returned
 * credentials. login trims the username. execute POSTs it with the password, OAuth key, device ID
 * and type, and fixed product values, naming this object as the callback. afterDatacall parses the
 * reply, hands token, password and resource to XmppManager.login, and saves the non-null values to
 * SharedPrefsManager and UserSettingsManager. It then fires either a normal or a
 * temporary-password success event. A parse error, an HTTP error or a failure fires a
 * login-failure event.
 */
package com.sylelio.api.http.commands;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.NameValuePair;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.StrategyFactory;
import com.sylelio.api.http.StringValuePair;
import com.sylelio.common.exceptions.DataException;
import com.sylelio.common.exceptions.SolmeRoServerException;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.service.EventHandler;
import com.sylelio.service.ParseService;
import com.sylelio.util.http.HttpConnectionType;
import com.sylelio.util.http.HttpContentType;
import com.sylelio.util.http.HttpInterface;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmpp.XmppManager;

public class XmppLoginCommand extends NetworkCommand implements HttpInterface {

    private final String username;
    private final String password;

    private XmppLoginCommand(final String username,
                             final String password,
                             SolmeRoService context) {
        super(false, StrategyFactory.retryOnceStrategy(), context);
        this.username = username;
        this.password = password;
    }

    public static XmppLoginCommand login(final String username,
                                         final String password,
                                         SolmeRoService context) {
        // Only leading and trailing whitespace is trimmed. A null username passes through as null.
        return new XmppLoginCommand((username != null ? username.trim() : null), password, context);
    }


    protected void execute() throws Exception {
        info("Starting login");
        UserSettingsManager uSettingsManager = solmeRoService.userSettingsManager;
        final String request_url = NetworkFactory.getInstance().getXmppHref("/v1/login");
        http(HttpConnectionType.POST, HttpContentType.XML, request_url, getFieldData(username, password), this);
    }

    public String getCommandName() {
        return "login";
    }

    /**
     * The first argument may hold a username or a phone number, and both go out as "username".
     * product and product_version are fixed strings.
     */
    private NameValuePair[] getFieldData(final String usernameOrPhone, final String password) {
        final String key = NetworkFactory.getInstance().getOAuthKey();
        final String device_id = TTDeviceInfo.i().getDeviceID(solmeRoService);
        final String device_type = TTDeviceInfo.getDeviceType();

        return new NameValuePair[]{
                new StringValuePair("username", usernameOrPhone),
                new StringValuePair("password", password),
                new StringValuePair("key", key),
                new StringValuePair("device_id", device_id),
                new StringValuePair("device_type", device_type),
                new StringValuePair("product", "consumer"),
                new StringValuePair("product_version", "0")};
    }

    public void afterDatacall(String data) {
        // the response carries credentials, so only its presence is logged
        TTLog.v("login result received: " + (data != null ? data.length() : 0) + " chars");
        try {
            final ParseService.XmppLoginResult ret = ParseService.parseXmppLoginResult(data);
            // The token and password are masked in the log; resource and the temporary-password
            // flag are logged as they are.
            TTLog.v("token=" + (ret.token != null ? "***" : null)
                    + " pass=" + (ret.password != null ? "***" : null)
                    + " resource=" + ret.resource
                    + " wasTemporaryPassword=" + ret.wasTemporaryPassword);
            TTLog.v("oid=" + ret.organizationId
                    + " oname=" + ret.organizationName
                    + " isAdmin=" + ret.isAdmin
                    + " phNum=" + ret.phoneNumber);

            final UserSettingsManager usm = solmeRoService.userSettingsManager;


            // The token is saved before XmppManager.login is called and saved again after it
            // returns.
            if (ret.token != null) {
                SharedPrefsManager.i().setMyAccountToken(solmeRoService, ret.token);
            }
            // This call runs even when token, password or resource is null. Only the saving around
            // it checks for null.
            XmppManager.getInstance().login(ret.token, ret.password, ret.resource);
            if (ret.token != null) {
                SharedPrefsManager.i().setMyAccountToken(solmeRoService, ret.token);
            }
            if (ret.password != null) {
                SharedPrefsManager.i().setXmppPassword(solmeRoService, ret.password);
            }
            if (ret.resource != null) {
                SharedPrefsManager.i().setResource(solmeRoService, ret.resource);
            }
            // isAdmin is copied into UserSettingsManager only when the reply contained it;
            // otherwise the stored value is left as it was.
            if (ret.isAdmin != null) {
                usm.setIsAdmin(ret.isAdmin);
            }

            TTLog.v("LOGIN ~~~> XmppLoginCommand [line 93] afterDatacall ret.wasTemporaryPassword:" + ret.wasTemporaryPassword);

            // Only the exact string "1" counts as a temporary password. null or any other value
            // fires the normal success event.
            if ("1".equals(ret.wasTemporaryPassword)) {
                EventHandler.getInstance().fireLoginSuccessWithTemporaryPasswordResult();
            } else {
                EventHandler.getInstance().fireLoginSuccessResult();
            }

        } catch (DataException e) {
            // A reply that cannot be parsed fires the same failure event as a network failure, so
            // listeners need handle only one outcome.
            EventHandler.getInstance().fireLoginFailureResult();
            e.printStackTrace();
        } catch (SolmeRoServerException e) {
            EventHandler.getInstance().fireLoginFailureResult();
            e.printStackTrace();
        }
    }

    public void onSuccess() {
    }

    /**
     * Network failures and HTTP errors below both end in the same login-failure event.
     */
    public void onFailure(String failure) {
        EventHandler.getInstance().fireLoginFailureResult();
    }

    public void onError(int responseCode, String error) {
        EventHandler.getInstance().fireLoginFailureResult();
    }

    public void onProgress(int percentage) {


    }

    public void onConnection() {
    }
}
