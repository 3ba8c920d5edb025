/*
 * Gathers the values of one profile update into an immutable network command. Each static factory
 * fills only the fields its update needs, passes null for the rest, and picks a command name and
 * fail strategy. getFieldData then turns every non-null field into a name/value pair in a fixed
 * order, so null fields are left out. Both constructors fix the device category to "BlackBerry",
 * so that pair is always present.
 */
package com.sylelio.api.http.commands;

import com.sylelio.api.handler.NullHandler;
import com.sylelio.api.http.FailStrategy;
import com.sylelio.api.http.NameValuePair;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.StrategyFactory;
import com.sylelio.api.http.StringValuePair;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.util.CoreUtil;
import com.sylelio.util.Validator;
import com.sylelio.util.http.HttpInterface;
import com.sylelio.util.info.TTDeviceInfo;

import java.util.Enumeration;
import java.util.Vector;

public class UpdateProfileCommand extends NetworkCommand {

    public static final String UPDATE_PROFILE_DISABLE = "Update Profile (disable push)";
    public static final String UPDATE_PROFILE_ENABLE = "UpdateProfile (enable push)";
    private final String username;
    private final String password;
    private final String phone;
    private final String ttl;
    private final String deleteOnRead;
    private final String deviceOS;
    private final String deviceCategory;
    private final String deviceType;
    private final HttpInterface callback;
    private final String name;
    private final String deviceID;
    private final String deleteHistory;
    private final String displayName;
    private final Boolean friendsFindMe;
    private final String currentStatus;

    /**
     * Constructor behind all four factories. Arguments marked nullable may be null, and a null
     * field is later skipped by getFieldData. _deviceName becomes deviceType, and _friendsFineMe
     * becomes friendsFindMe.
     */
    private UpdateProfileCommand(
            String _username, // nullable
            String _password, // nullable
            String _phone, // nullable
            String _ttl, // nullable
            String _deleteOnRead, // nullable
            String _deleteHistory, // nullable
            HttpInterface _callback,
            String _notificationToken, // nullable
            String _notificationType, // nullable
            String _name,
            String _deviceOS, // nullable
            String _deviceName, // nullable
            String _deviceID, // nullable
            String _displayName, // nullable
            Boolean _friendsFineMe, // nullable
            String _currentStatus, // nullable
            FailStrategy _failStrategy,
            SolmeRoService context) {
        super(true, _failStrategy, context);
        username = _username;
        password = _password;
        System.out.println("********** " + _phone + " *****************");
        // The phone is kept only when Validator.isOk accepts it, and then only in the form
        // CoreUtil.digitsOnlyNumber returns. Otherwise it is null, so no phone pair is built.
        phone = Validator.isOk(_phone) ? CoreUtil.digitsOnlyNumber(_phone) : null;
        ttl = _ttl;
        deleteOnRead = _deleteOnRead;
        callback = _callback;
        deviceOS = _deviceOS;
        // The value is fixed rather than taken from an argument, so device_category is always
        // among the pairs.
        deviceCategory = "BlackBerry";
        deviceType = _deviceName;
        name = _name;
        deviceID = _deviceID;
        deleteHistory = _deleteHistory;
        displayName = _displayName;
        friendsFindMe = _friendsFineMe;
        currentStatus = _currentStatus;
    }

    /**
     * Builds a command that carries only a name and a device ID and uses the default fail
     * strategy. deviceType is read from TTDeviceInfo, and every profile setting is null.
     */
    private UpdateProfileCommand(
            String _notificationToken, // nullable
            String _notificationType, // nullable
            HttpInterface callback,
            String _name,
            String _deviceID,
            SolmeRoService context) {
        super(true, StrategyFactory.defaultStrategy(), context);
        username = null;
        password = null;
        phone = null;
        ttl = null;
        deleteOnRead = null;
        deviceOS = null;
        deviceCategory = "BlackBerry";
        deviceType = TTDeviceInfo.getDeviceName();
        this.callback = callback;
        name = _name;
        deviceID = _deviceID;
        deleteHistory = null;
        displayName = null;
        friendsFindMe = null;
        currentStatus = null;
    }

    protected void execute() throws Exception {
    }

    /**
     * Adds pairs to a Vector in the order written, each only when its field is non-null. device_id
     * is added first even when deviceID is null. For updatePassword the result is device_id,
     * password, device_category, in that order.
     */
    private NameValuePair[] getFieldData() {
        Vector v = new Vector();
        v.addElement(new StringValuePair("device_id", deviceID));
        if (username != null)
            v.addElement(new StringValuePair("username", username));
        if (deviceType != null)
            v.addElement(new StringValuePair("device_type", deviceType));
        if (password != null)
            v.addElement(new StringValuePair("password", password));
        if (phone != null)
            v.addElement(new StringValuePair("phone", phone));
        if (currentStatus != null)
            v.addElement(new StringValuePair("current_status", currentStatus));
        if (deviceCategory != null)
            v.addElement(new StringValuePair("device_category", deviceCategory));
        if (ttl != null)
            v.addElement(new StringValuePair("setting_ttl", ttl));
        if (deleteOnRead != null)
            v.addElement(new StringValuePair("setting_dor", deleteOnRead));
        if (deleteHistory != null)
            v.addElement(new StringValuePair("setting_dh", deleteHistory));
        if (deviceOS != null)
            v.addElement(new StringValuePair("device_os", deviceOS));
        if (displayName != null)
            v.addElement(new StringValuePair("display_name", displayName));
        // The Boolean has three states. null leaves profile_public out; true and false become the
        // strings "true" and "false".
        if (friendsFindMe != null)
            v.addElement(new StringValuePair("profile_public", friendsFindMe.booleanValue() ? "true" : "false"));
        // Copies the pairs into an array of exactly v.size() slots, keeping their order, so the
        // array has no null slots.
        final NameValuePair pairs[] = new NameValuePair[v.size()];
        final Enumeration iter = v.elements();
        int index = 0;
        while (iter.hasMoreElements()) {
            pairs[index++] = (NameValuePair) iter.nextElement();
        }

        return pairs;
    }

    /**
     * Returns the label the factory passed in, such as "Update_Password".
     */
    public String getCommandName() {
        return name;
    }

    /**
     * accountDeletionLength is sent as setting_dh, and deviceType becomes the device_type pair.
     * Current status is never set here. Uses retryOnceStrategy.
     */
    public static Command updateAllFields(final String username, // nullable
                                          final String password, // nullable
                                          final String phoneNumber, // nullable
                                          final String ttl,
                                          final String deleteOnRead, //nullable
                                          final String accountDeletionLength, // nullable
                                          final HttpInterface callback,
                                          final String deviceOS,
                                          final String deviceType,
                                          final String deviceID,
                                          final String displayName,
                                          Boolean canFriendsFindMe,
                                          SolmeRoService context) {
        return new UpdateProfileCommand(username, password, phoneNumber, ttl, deleteOnRead, accountDeletionLength, callback, null, null,
                "Update profile", deviceOS, deviceType, deviceID, displayName, canFriendsFindMe, null, StrategyFactory.retryOnceStrategy(), context);
    }

    /**
     * Sets only the password. Every other profile field is null, so the pairs are device_id,
     * password and device_category.
     */
    public static Command updatePassword(final String password_, HttpInterface callback, SolmeRoService context) {
        return new UpdateProfileCommand(null, password_, null, null, null, null,
                callback, null, null, "Update_Password", null, null, null, null, null,
                null, StrategyFactory.retryOnceStrategy(), context);
    }

    /**
     * The result goes to a NullHandler, so this caller supplies no callback of its own. The flag
     * is boxed so getFieldData can tell it apart from an unset value.
     */
    public static UpdateProfileCommand updateIsProfilePublic(boolean isProfilePublic, SolmeRoService context) {
        return new UpdateProfileCommand(null, null, null, null, null, null,
                new NullHandler(), null, null, "Update_Profile_IsPublic", null, null, null, null, new Boolean(isProfilePublic), null, StrategyFactory.retryOnceStrategy(), context);
    }

    /**
     * The only factory here that uses StrategyFactory.defaultStrategy instead of
     * retryOnceStrategy. The result goes to a NullHandler.
     */
    public static UpdateProfileCommand updateCurrentStatus(String status, SolmeRoService context) {
        return new UpdateProfileCommand(null, null, null, null, null, null,
                new NullHandler(), null, null, "Update_Current_Status", null, null, null, null, null, status, StrategyFactory.defaultStrategy(), context);
    }

}
