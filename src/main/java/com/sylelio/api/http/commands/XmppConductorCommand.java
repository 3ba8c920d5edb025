/*
 * Asks the XMPP conductor endpoint which chat servers to use and passes them to XmppManager.
 * execute sends a GET with the member token, device category and client version, naming this
 * object as the HTTP callback. afterDatacall parses the reply into primary and secondary servers
 * and records success in a flag that gotXMPPHostnames reports. A parse error, an HTTP error or a
 * failure each ends in a login-failure event on EventHandler.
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
import com.sylelio.service.EventHandler;
import com.sylelio.service.ParseService;
import com.sylelio.util.http.HttpConnectionType;
import com.sylelio.util.http.HttpContentType;
import com.sylelio.util.http.HttpInterface;
import com.sylelio.util.info.TTClientInfo;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmpp.XmppManager;

public class XmppConductorCommand extends NetworkCommand implements HttpInterface {

    private final String memberToken;
	/**
	 * Stays false until afterDatacall has set both servers, and is never reset to false
	 * afterwards.
	 */
	private boolean isConnectionOK = false;
	
    public XmppConductorCommand(final String memberToken, SolmeRoService service) {
        super(false, StrategyFactory.retryOnceStrategy(), service);
        this.memberToken = memberToken;
    }

    protected void execute() throws Exception {
        final String request_url = NetworkFactory.getInstance().getXmppHref("/v1/conductor");
        String device_category = TTDeviceInfo.getDeviceType();
        String client_version = TTClientInfo.i().getVersion(solmeRoService);
        final NameValuePair params[] = new NameValuePair[]{
                new StringValuePair("token", memberToken),
                new StringValuePair("device_category", device_category),
                new StringValuePair("client_version", client_version),
                };
		TTLog.v("XXX XmppConductorCommand execute");
        // Passing this as the callback routes the reply to afterDatacall and errors to onError or
        // onFailure below.
        http(HttpConnectionType.GET, HttpContentType.XML, request_url, params, this);
		TTLog.v("XXX XmppConductorCommand execute done");
    }

    public String getCommandName() {
        return "XmppConductor";
    }

    public void afterDatacall(String data) {
    	try {
    		TTLog.v("XXX XmppConductorCommand afterDatacall " + data);

			// Element 0 becomes the primary server and element 1 the secondary. The flag is set
			// only after both calls return.
			final String[] servers = ParseService.parseXmppEndpoint(data);
			XmppManager.getInstance().setPrimaryServer(servers[0]);
			XmppManager.getInstance().setSecondaryServer(servers[1]);
			isConnectionOK = true;
    	} catch (DataException e) {
    		// Parse errors are routed through onFailure with an empty message, so callers see the
    		// same login-failure event as a network failure.
    		onFailure("");
    	} catch (SolmeRoServerException e) {
    		onFailure("");
    	}
    	
    	
    }

	public void onConnection() {
	}

	public void onError(final int responseCode, final String error) {
		TTLog.v("XXX XmppConductorCommand Error " + responseCode + " " + error);

		// HTTP errors are logged with their code and then reported as a login failure, like
		// onFailure.
		EventHandler.getInstance().fireLoginFailureResult();
    }

    public void onFailure(final String failure) {
		TTLog.v("XXX XmppConductorCommand Failure " + failure);

        EventHandler.getInstance().fireLoginFailureResult();
    }

    public void onProgress(final int percentage) {
	}

    public void onSuccess() {
    }

	public boolean gotXMPPHostnames() {
		return isConnectionOK;
	}

}
