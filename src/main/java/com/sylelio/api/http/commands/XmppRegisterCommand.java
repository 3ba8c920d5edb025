/*
 * Builds and sends a signup request to the XMPP service's /v1/signup endpoint, then logs the new
 * account in from the reply. The static register call constructs the command, which reads and
 * checks device details and the OAuth key up front. Optional username, country code and phone are
 * set by chained setters before execute turns all fields into form pairs. A parsed reply goes to
 * afterDatacall, which stores credentials, logs into XMPP and fires a register success event,
 * while onFailure and onError report a failure message through the same EventHandler.
 */
package com.sylelio.api.http.commands;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.NameValuePair;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.StrategyFactory;
import com.sylelio.api.http.StringValuePair;
import com.sylelio.common.exceptions.DataException;
import com.sylelio.common.exceptions.SolmeRoServerException;
import com.sylelio.json.me.JSONException;
import com.sylelio.json.me.JSONObject;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.service.EventHandler;
import com.sylelio.service.ParseService;
import com.sylelio.util.Validator;
import com.sylelio.util.http.HttpConnectionType;
import com.sylelio.util.http.HttpContentType;
import com.sylelio.util.http.HttpInterface;
import com.sylelio.util.info.TTClientInfo;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmpp.XmppManager;

import java.util.Enumeration;
import java.util.Hashtable;

public class XmppRegisterCommand extends NetworkCommand implements HttpInterface {
	
    /**
     * Sent with the failure event when the reply can't be parsed or when an error body has no
     * readable "error" text.
     */
    private static final String DEFAULT_ERROR_MESSAGE = "There was an error while registering.";

	final String emailAddress;

	final String password;
	final String firstName;
	final String lastName;
	/**
	 * Each optional field is filled only through the setters below or, for clientVersion, by the
	 * constructor, and is left out of the request when it fails Validator.isOk.
	 */
	String username = null;
	String countryCode = null;
	String phone = null;
	String clientVersion = null;
	
	private SolmeRoService context;
	
    private String deviceType;
    private String deviceOS;
    private String deviceID;
    private String deviceModel;
    private String key;
    private final String clientType;
	
	/**
	 * Collects the device and client details sent with the signup request.
	 * Throws IllegalArgumentException if a required device value or the key is missing.
	 * @param emailAddress
	 * @param password
	 * @param firstName
	 * @param lastName
	 * @param context
	 */
	private XmppRegisterCommand(String emailAddress, String password, String firstName, String lastName, SolmeRoService context) {
		super(false, StrategyFactory.retryOnceStrategy(), context);
		this.emailAddress = emailAddress;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
        this.context = context;		
        
        // The checks run in this order, so the exception message names the first missing value:
        // deviceType, deviceOS, deviceID, deviceModel, then key.
        deviceType = TTDeviceInfo.getDeviceType();
        if (Validator.notOk(deviceType)) {
            throw new IllegalArgumentException("deviceType");
        }

        deviceOS = TTDeviceInfo.getDeviceOS();
        if (Validator.notOk(deviceOS)) {
            throw new IllegalArgumentException("deviceOS");
        } 

        deviceID = TTDeviceInfo.i().getDeviceID(context);
        if (Validator.notOk(deviceID)) {
            throw new IllegalArgumentException("deviceID");
        }

        deviceModel = TTDeviceInfo.getDeviceModel();
        if (Validator.notOk(deviceModel)) {
            throw new IllegalArgumentException("deviceModel");
        }

        key = NetworkFactory.getInstance().getOAuthKey();
        if (Validator.notOk(key)) {
            throw new IllegalArgumentException("key");
        }
        // Client type and version are read without checks; a version that fails Validator.isOk
        // only drops client_version from the request.
        clientType = TTClientInfo.i().getType(context);
        clientVersion = TTClientInfo.i().getVersion(context);
	}
	
	public static XmppRegisterCommand register(String emailAddress, String password, String firstName, String lastName, SolmeRoService context) {
		return new XmppRegisterCommand(emailAddress, password, firstName, lastName, context);
	}

	/**
	 * Setters return this so that optional fields can be chained after register. They must be
	 * called before execute, because getFieldData reads the fields only then.
	 */
	public XmppRegisterCommand setUsername(String username) {
	    this.username  = username;
	    return this;
	}
	
    public XmppRegisterCommand setCountryCode(String countryCode) {
        this.countryCode  = countryCode;
        return this;
    }
    
    public XmppRegisterCommand setPhone(String phone) {
        this.phone  = phone;
        return this;
    }
	
	
	@Override
	protected void execute() throws Exception {
		info("Starting register");
		String request_url = NetworkFactory.getInstance().getXmppHref("/v1/signup");
        http(HttpConnectionType.POST, HttpContentType.XML,
                request_url, getFieldData(), this);
	}
	
	private NameValuePair[] getFieldData() {
		// Password, first_name and last_name are put unconditionally, and Hashtable throws
		// NullPointerException on a null value, so these three must be non-null here.
		Hashtable nvp = new Hashtable();
		nvp.put("password", password);
        nvp.put("device_type", deviceType);
        nvp.put("device_os", deviceOS);
        nvp.put("device_id", deviceID);
        nvp.put("device_model", deviceModel);
        nvp.put("key", key);
        if (Validator.isOk(emailAddress)) {
            nvp.put("email_address", emailAddress);
        }
        nvp.put("first_name", firstName);
        nvp.put("last_name", lastName);
        if (Validator.isOk(username)) {
            nvp.put("username", username);
        }
        if (Validator.isOk(countryCode)) {
            nvp.put("country_code", countryCode);
        }
        if (Validator.isOk(phone)) {
            nvp.put("phone", phone);
        }
        if (Validator.isOk(clientVersion)) {
            nvp.put("client_version", clientVersion);
        }
        
        // The array is sized from the table, so it holds exactly the pairs put above: eight
        // always-present keys plus each optional one that passed, up to thirteen. Hashtable
        // enumeration order is unspecified, so the pairs do not follow insertion order.
        NameValuePair retVal[] = new NameValuePair[nvp.size()];
        int index = 0;
        for (Enumeration e = nvp.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String value = (String) nvp.get(key);
            retVal[index++] = new StringValuePair(key, value);
        }
        return retVal;
	}

	@Override
	public String getCommandName() {
		return "register";
	}
	
	@Override
	public void afterDatacall( String data ){
	    TTLog.v("login result received");
	    try {
    	    ParseService.XmppLoginResult ret = ParseService.parseXmppLoginResult(data);
    	    TTLog.v("resource=" + ret.resource + " wasTemporaryPassword=" + ret.wasTemporaryPassword);
    	    TTLog.v("oid=" + ret.organizationId + " oname=" + ret.organizationName + " isAdmin=" + ret.isAdmin + " phNum=" + ret.phoneNumber);
    	    // The token is saved before the XMPP login call and again after it. The password and
    	    // resource are saved only after login returns, and every save is skipped for a null
    	    // value.
    	    UserSettingsManager usm = solmeRoService.userSettingsManager;
    	    if(ret.token != null) SharedPrefsManager.i().setMyAccountToken(solmeRoService, ret.token);

    	    XmppManager.getInstance().login(ret.token,ret.password, ret.resource);
    	    if(ret.token != null) SharedPrefsManager.i().setMyAccountToken(solmeRoService, ret.token);
    	    if(ret.password != null) SharedPrefsManager.i().setXmppPassword(solmeRoService, ret.password);
    	    if(ret.resource != null) SharedPrefsManager.i().setResource(solmeRoService, ret.resource);
    	    if(ret.isAdmin != null) usm.setIsAdmin(ret.isAdmin);
    	    // Reached only when nothing above throws. A DataException or SolmeRoServerException
    	    // fires the failure event with the default message instead, and any other exception
    	    // propagates out of afterDatacall.
    	    EventHandler.getInstance().fireRegisterSuccessResult();
	    } catch (DataException e) {
	        EventHandler.getInstance().fireRegisterFailureResult(DEFAULT_ERROR_MESSAGE);
	        e.printStackTrace();
	    } catch (SolmeRoServerException e) {
	        EventHandler.getInstance().fireRegisterFailureResult(DEFAULT_ERROR_MESSAGE);
	        e.printStackTrace();
	    }
	}
	
	@Override
	public void onConnection() {
	    // nothing
	}
	@Override
	public void onProgress( int percentage) {
	    // nothing
	}
	@Override
	public void onSuccess() {
	    // nothing
	}
	@Override
	public void onFailure( String failure) {
	    TTLog.v("Firing registration failed [1]");
	    // The failure text from the HTTP layer is passed on unchanged.
	    EventHandler.getInstance().fireRegisterFailureResult(failure);
	}
	@Override
	public void onError( int responseCode, String jsonError){
	    // Uses the server's "error" string when the body is a JSON object that holds one; for
	    // example {"error":"Email in use"} fires with "Email in use". A non-JSON body keeps the
	    // default message, and responseCode is not consulted.
	    String errorMessage = DEFAULT_ERROR_MESSAGE;
	    
	    try {
	        JSONObject json = new JSONObject(jsonError);
	        errorMessage = json.getString("error");
	    } catch (JSONException e) {
            e.printStackTrace();
            
        }
	    
        TTLog.v("Firing registration failed [2]");
        EventHandler.getInstance().fireRegisterFailureResult(errorMessage);
	}
}
