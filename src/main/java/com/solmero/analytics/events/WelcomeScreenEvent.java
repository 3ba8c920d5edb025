/*
 * Records the "Welcome Screen" event from flags gathered during onboarding. A Parcelable Builder
 * collects the values, each defaulting to "No" or to the N/A screen state, and can travel in a
 * Parcel before build() copies them into final fields. The integer previous-screen code is turned
 * into a label once, in the constructor, through a static SparseArray. getJSON then writes the
 * stored strings and adds properties through setExtraPropertiesFromLoginUser.
 */
package com.solmero.analytics.events;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.onboarding.logic.OnboardingNavigation;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WelcomeScreenEvent extends MixpanelEvent {
    /**
     * These codes are the keys of comingFromLabels. They are not final, and the static block below
     * reads them, so reassigning one after class initialization leaves the table keyed by the old
     * values.
     */
    public static int COMING_FROM_S2 = 1;
    public static int COMING_FROM_S3 = 2;
    public static int COMING_FROM_S5 = 3;
    public static int COMING_FROM_HELP = 4;
    public static int COMING_FROM_NA = 5;

    /**
     * Declared before the static block so it exists when the block fills it; static initializers
     * run in textual order.
     */
    private static final SparseArray<String> comingFromLabels = new SparseArray<>();
    private final String freemium;
    private final String internalAuth;
    private final String externalAuth;
    private final String defaultProperty;
    private final String useDefaultScreen;
    private final String previousScreen;
    private final String helpUsed;

    private WelcomeScreenEvent(Builder builder) {
        this.freemium = builder.freemium;
        this.internalAuth = builder.internalAuth;
        this.externalAuth = builder.externalAuth;
        this.defaultProperty = builder.defaultProperty;
        this.useDefaultScreen = builder.useDefaultScreen;
        // SparseArray.get returns null for a code with no label, for example 0 or 6, so
        // previousScreen can be null.
        this.previousScreen = comingFromLabels.get(builder.previousScreenState);
        this.helpUsed = builder.helpUsed;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("Freemium", freemium);
            json.put("Internal Auth", internalAuth);
            json.put("External Auth", externalAuth);
            json.put("Default (Android)", defaultProperty);
            json.put("Use Default Screen", useDefaultScreen);
            // Android's JSONObject.put removes the key when the value is null, so an unmapped
            // screen code or a null helpUsed leaves that property out.
            json.put("Previous Screen (Android)", previousScreen);
            json.put("Help", helpUsed);
        } catch (JSONException e) {
            Timber.e(e, "creating json for welcome screen event failed");
        }
        // Called after the try, so it runs even if a put failed.
        MixpanelUtil.setExtraPropertiesFromLoginUser(json, mPeopleMap);
        return json;
    }

    @Override
    public String getEventName() {
        return "Welcome Screen";
    }

    static {
        // Fills the code-to-label table the constructor uses; each COMING_FROM code maps to
        // exactly one label.
        comingFromLabels.put(COMING_FROM_S2, "S2");
        comingFromLabels.put(COMING_FROM_S3, "S3");
        comingFromLabels.put(COMING_FROM_S5, "S5");
        comingFromLabels.put(COMING_FROM_HELP, "Help");
        comingFromLabels.put(COMING_FROM_NA, "N/A");
    }

    public static class Builder implements Parcelable {
        private String freemium = "No";
        private String internalAuth = "No";
        private String externalAuth = "No";
        private String defaultProperty = "No";
        private String useDefaultScreen = "No";
        /**
         * Kept as the raw code; the label lookup happens in the event constructor, so any int can
         * be set here.
         */
        private int previousScreenState = COMING_FROM_NA;
        private String helpUsed = "No";

        public Builder() {
        }

        public WelcomeScreenEvent build() {
            return new WelcomeScreenEvent(this);
        }

        public Builder setDefaultProperty(boolean defaultProperty) {
            // Booleans are stored as "Yes" or "No" strings, the form getJSON sends unchanged.
            this.defaultProperty = defaultProperty ? "Yes" : "No";
            return this;
        }

        public Builder setExternalAuth(boolean externalAuth) {
            this.externalAuth = externalAuth ? "Yes" : "No";
            return this;
        }

        public Builder setFreemium(boolean freemium) {
            this.freemium = freemium ? "Yes" : "No";
            return this;
        }

        /**
         * Unlike the boolean setters, the string is stored as given, so null is possible.
         */
        public Builder setHelpUsed(String helpUsed) {
            this.helpUsed = helpUsed;
            return this;
        }

        public Builder setInternalAuth(boolean internalAuth) {
            this.internalAuth = internalAuth ? "Yes" : "No";
            return this;
        }

        public Builder setPreviousScreenState(int previousScreenState) {
            this.previousScreenState = previousScreenState;
            return this;
        }

        /**
         * Only OBD_FRAG_HELP maps to COMING_FROM_HELP; every other fragment id becomes
         * COMING_FROM_NA. It returns void, so it cannot be chained, and a null argument throws
         * NullPointerException at the switch.
         */
        public void setPreviousScreenState(OnboardingNavigation.OBD_FRAGMENT_ID previousScreenState) {
            int newState;
            switch (previousScreenState) {
                case OBD_FRAG_HELP:
                    newState = COMING_FROM_HELP;
                    break;
                default:
                    newState = COMING_FROM_NA;
                    break;
            }
            setPreviousScreenState(newState);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Builder(Parcel) constructor exactly, because the
            // parcel is read back by position.
            dest.writeString(this.freemium);
            dest.writeString(this.internalAuth);
            dest.writeString(this.externalAuth);
            dest.writeString(this.defaultProperty);
            dest.writeString(this.useDefaultScreen);
            dest.writeInt(this.previousScreenState);
            dest.writeString(this.helpUsed);
        }

        protected Builder(Parcel in) {
            this.freemium = in.readString();
            this.internalAuth = in.readString();
            this.externalAuth = in.readString();
            this.defaultProperty = in.readString();
            this.useDefaultScreen = in.readString();
            this.previousScreenState = in.readInt();
            this.helpUsed = in.readString();
        }

        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
