/*
 * Builds the "App Launched" analytics event from the launching Intent. The constructor classifies
 * how the app was opened and records whether this is the first launch ever. It also sets the
 * stored "ever launched" flag as a side effect, so only the first instance ever created reports an
 * initial launch. The user properties add a comma-joined list of the global organization names.
 */
package com.sylelio.mixpanel;

import android.content.Context;
import android.content.Intent;

import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppLaunchedEvent implements MixpanelEvent{
    
    public static final String METHOD_APP_LAUNCHER_ICON = "App Launcher Icon";
    public static final String METHOD_NOTIFICATION = "Notification";
    public static final String METHOD_RECENT_APPS_LIST = "Recent Apps List";
    
    boolean initialLaunch = false;
    String method = null;
    private String screenViewed = null;
    
    public AppLaunchedEvent(Context context, Intent intent) {
        boolean everLaunched = UserSettingsManager.hasAppEverLaunched(context);
        // Creating the event updates persistent settings, so creating it twice on first run
        // reports an initial launch only once.
        if (everLaunched == false) {
            UserSettingsManager.setHasAppEverLaunched(true, context);
            initialLaunch = true;
        }
        // The checks run in priority order: the notification extra, then the recent-apps history
        // flag, then MAIN with LAUNCHER. A launch that matches none leaves method null, which is
        // reported as "N/A".
        boolean launchedFromNotification = intent.getBooleanExtra("com.solmero.FromNotification", false);
        if (launchedFromNotification) {
            method = METHOD_NOTIFICATION;
        } else {
            boolean launchedFromHistory = (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
            if (launchedFromHistory) {
                method = METHOD_RECENT_APPS_LIST;
            } else {
                String action = intent.getAction();
                Set<String> categories = intent.getCategories();

                // The categories are checked for null because an Intent may carry none.
                boolean isMainAction = Intent.ACTION_MAIN.equals(action) && categories != null && categories.contains(Intent.CATEGORY_LAUNCHER);
                if (isMainAction) {
                    method = METHOD_APP_LAUNCHER_ICON;
                }
            }
        }
    }

    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        // The event property is a boolean, while the user property of the same name holds the UTC
        // timestamp from MixpanelManager.
        eventProperties.put("Initial App Launch", initialLaunch);
        if (TTUtil.isEmpty(method) == false) {
            eventProperties.put("Method", method);
        } else {
            eventProperties.put("Method",  "N/A");
        }
        // Set through setScreenView before the properties are read; otherwise it reports "N/A".
        if (screenViewed != null) {
            eventProperties.put("Loading Screen Viewed", screenViewed);
        } else {
            eventProperties.put("Loading Screen Viewed",  "N/A");
        }
        return eventProperties;
    }

    @Override
    public Map<String, Object> getUserProperties() {
        HashMap<String, Object> userProperties = new HashMap<String, Object>();
        if (initialLaunch) {
            userProperties.put("Initial App Launch", MixpanelManager.getNowinUTC());
        }
        String orgNames=null;
        int orgSize=UserSettingsManager.getGlobalOrganizations().size();
        int counter=0;
        // Joins the names with commas and no trailing separator: orgs "A", "B" and "C" give
        // "A,B,C". With no organizations, orgNames stays null and null is put under the key.
        for (Organization o : UserSettingsManager.getGlobalOrganizations()) {
            counter++;
            if (orgNames==null) {
                orgNames=o.getName();
            } else {
                orgNames=orgNames+o.getName();
            }
            if (counter<orgSize) {
                orgNames=orgNames+",";
            } 
        }
        userProperties.put("Organization Names", orgNames);
        return userProperties;
    }

    @Override
    public Map<String, Integer> getUserIncrementProperties() {
        return Collections.emptyMap();
    }

    @Override
    public String getUserIncrementProperty() {
        return null;
    }
    
    @Override
    public String getEventName() {
        return "App Launched";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
    
    public boolean isInitialLaunch() {
        return initialLaunch;
    }
    
    public void setScreenView(String screen) {
        screenViewed=screen;
    }
    
    public boolean isLaunched() {
        // The constructor only ever assigns one of the three method constants or leaves method
        // null, so this is true exactly when a launch method was recognised.
        if (method!=null&&(METHOD_APP_LAUNCHER_ICON!=null&&method.equals(METHOD_APP_LAUNCHER_ICON)||
                METHOD_RECENT_APPS_LIST!=null &&method.equals(METHOD_RECENT_APPS_LIST)||
                METHOD_NOTIFICATION!=null &&method.equals(METHOD_NOTIFICATION)))
                    return true;
        return false;
    }

}
