/*
 * Exchanges an existing login token for XMPP credentials through /v1/upgrade, then logs into XMPP
 * and stores what the server returns. The upgrade factory trims the token and builds the command.
 * Execute gathers device, client and key values at send time and posts them. afterDatacall parses
 * the reply, logs in and fires a login success event, while parse errors, transport failures and
 * HTTP errors all fire the same login failure event with no message.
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
import com.sylelio.util.info.TTClientInfo;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmpp.XmppManager;

/**
 * Represents an api call to upgrade a GAE login into an xmpp user
 *
 */
public class XmppUpgradeCommand extends NetworkCommand implements HttpInterface {
	
	private final String loginToken;

	private XmppUpgradeCommand(String gaeLoginToken, SolmeRoService context) {
		super(false, StrategyFactory.retryOnceStrategy(), context);
		this.loginToken = gaeLoginToken;
	}

	public static XmppUpgradeCommand upgrade(String gaeLoginToken, SolmeRoService context){
	    // Surrounding whitespace is trimmed from the token, so " abc " becomes "abc"; a null token
	    // stays null.
	    return new XmppUpgradeCommand(gaeLoginToken != null ? gaeLoginToken.trim() : null, context);
	}
	
	@Override
	protected void execute() throws Exception {
		info("Starting upgrade");
        http(HttpConnectionType.POST, HttpContentType.XML,
                NetworkFactory.getInstance().getXmppHref("/v1/upgrade"), getFieldData(), this);
	}
	
	@Override
	public String getCommandName() {
		return "upgrade";
	}
	
	private NameValuePair[] getFieldData(){
		// Values are looked up again on every call and are not checked the way registration checks
		// them, so whatever each lookup returns is sent as is. Both device_type and
		// device_category come from getDeviceType, and product and product_version are fixed
		// strings.
		NameValuePair[] tempArr = { 
		        new StringValuePair("gae_token", this.loginToken), 
		        new StringValuePair("key", NetworkFactory.getInstance().getOAuthKey()),
		        new StringValuePair("device_id", TTDeviceInfo.i().getDeviceID(solmeRoService)),
		        new StringValuePair("device_type", TTDeviceInfo.getDeviceType()),
		        new StringValuePair("device_category", TTDeviceInfo.getDeviceType()),
		        new StringValuePair("client_version", TTClientInfo.i().getVersion(solmeRoService)),
		        new StringValuePair("product", "consumer"),
		        new StringValuePair("product_version", "0")
		};
		return tempArr;
	}
	
	@Override
	public void afterDatacall( String data ){
	    TTLog.v("login result received");
	    try {
	    
    	    ParseService.XmppLoginResult ret = ParseService.parseXmppLoginResult(data);
    	    UserSettingsManager usm = solmeRoService.userSettingsManager;
    	    // This first save happens before login. It and the later
    	    // saves are skipped for null values.
    	    if(ret.token != null) SharedPrefsManager.i().setMyAccountToken(solmeRoService, ret.token);
    	    // Login is called with the parsed token, password and resource as they are, including
    	    // any that are null.
    	    XmppManager.getInstance().login(ret.token,ret.password, ret.resource);
            // Reads the same userSettingsManager field as usm above; this reference is the one
            // that receives the admin flag.
            UserSettingsManager usm1 = solmeRoService.userSettingsManager;
	    
    	    if(ret.token != null) SharedPrefsManager.i().setMyAccountToken(solmeRoService, ret.token);
    	    if(ret.password != null) SharedPrefsManager.i().setXmppPassword(solmeRoService, ret.password);
    	    if(ret.resource != null) SharedPrefsManager.i().setResource(solmeRoService, ret.resource);
    	    
    	    if(ret.isAdmin != null) usm1.setIsAdmin(ret.isAdmin);

    	    // Fired only when nothing above throws. A DataException or SolmeRoServerException
    	    // fires the login failure event instead, and any other exception propagates.
    	    EventHandler.getInstance().fireLoginSuccessResult();
	    } catch (DataException e) {
	        EventHandler.getInstance().fireLoginFailureResult();
	        e.printStackTrace();
	    } catch (SolmeRoServerException e) {
	        EventHandler.getInstance().fireLoginFailureResult();
	        e.printStackTrace();
	    }
	}
	

	@Override
	public void onSuccess() {
	    // do nothing
	}
	
	@Override
	public void onFailure( String failure) {
		EventHandler.getInstance().fireLoginFailureResult();
	}
	
	@Override
	public void onProgress( int percentage) {
	    // nothing
	}
	
	/**
	 * Neither the response code nor the error body is used, so listeners learn only that the login
	 * failed.
	 */
	@Override
	public void onError(int responseCode, String error){
		EventHandler.getInstance().fireLoginFailureResult();
	}
    
    @Override
    public void onConnection() {
        // nothing.        
    }
}
