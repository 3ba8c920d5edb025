/*
 * Builds the "Search" event payload from the number of characters typed and an index into a fixed
 * table of screen names. The public constants are positions in that table, so each constant and
 * its name must stay aligned.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchEvent extends MixpanelEvent {
    public static final int UNKNOWN = 0;
    public static final int INBOX = 1;
    public static final int DIRECTORY = 4;
    public static final int CONVERSATION = 3;
    public static final int FORWARDING = 5;
    public static final int LONG_PRESS = 6;
    public static final int TEAMS = 7;

    /**
     * Index 2, "Groups", has no matching constant; CONVERSATION is 3 and DIRECTORY is 4 to match
     * their positions.
     */
    private final static String[] conductedFromNames = {"Unknown",
            "Inbox", "Groups", "Conversation Screen", "Directory", "Forwarding", "Long Press", "Team Card"};
    private final int charactersUsed;
    private int conductedFromIndex;

    public SearchEvent(int charactersUsed, int conductedFromIndex) {
        this.charactersUsed = charactersUsed;
        this.conductedFromIndex = conductedFromIndex;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("Characters Used", charactersUsed);
            // Out-of-range indexes fall back to "Unknown"; for example 9 or -1 becomes 0. The
            // field itself is overwritten, so later calls also see UNKNOWN.
            if (conductedFromIndex < 0 || conductedFromIndex >= conductedFromNames.length) {
                conductedFromIndex = UNKNOWN;
            }
            json.put("Conducted From", conductedFromNames[conductedFromIndex]);

            MixpanelUtil.setExtraProperties(json, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Search failed");
        }

        return json;
    }

    @Override
    public String getEventName() {
        return "Search";
    }
}
