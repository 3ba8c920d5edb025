package com.solmero.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.Message;
import com.solmero.views.AvatarView;

/**
 * Views that require automation test tagging go through here
 * so we have a common place to control whether automation tags are applied.
 */
public class AutomatedTestTagger {
    /**
     * Read once at class load. Only the methods that check it limit tagging to debug builds.
     */
    private static final boolean debugMode = SolmeRoApplication.IS_DEBUG;

    /**
     * In non-debug builds the view keeps its existing content description.
     */
    public static void setContentDescriptionIfEnabled(@NonNull View view, @Nullable CharSequence contentDescription) {
        if (debugMode) {
            view.setContentDescription(contentDescription);
        }
    }

    /**
     * Tag Auto-forward Banner Bar
     */
    public static void tagAutoforwardBanner(View view, String label) {
        if (null != view) {
            // Applied in every build, unlike the debug-gated methods. A label "X" gives
            // "Auto-forward X".
            view.setContentDescription("Auto-forward " + label);
        }
    }

    /**
     * Tags the AvatarView with the given name (debug builds only)
     */
    public static void tagAvatarView(AvatarView avatarView, String name) {
        if (!debugMode) {
            return;
        }

        if (avatarView != null) {
            avatarView.setContentDescription(name);
        }
    }

    /**
     * Tag Banged Button Text
     */
    public static void tagBangs(View bangedButton, String text) {
        // Not debug-gated.
        if (bangedButton != null) {
            bangedButton.setContentDescription(text);
        }
    }


    /**
     * Tag with the text of the message. For an attachment without text, the attachment MIME type is used.
     */
    public static void tagMessage(@NonNull View baloonView, @NonNull Message message) {
        if (!debugMode) {
            return;
        }

        String messageText = message.getBody();
        // An empty body with an attachment falls back to the MIME type. An empty body without one
        // sets the empty or null body as the description.
        if (TextUtils.isEmpty(messageText) && message.getAttachment() != null) {
            messageText = message.getAttachment().getMimeType();
        }
        baloonView.setContentDescription(messageText);
    }
    
    /**
     * Tag Navigation Close for wherever there is a navigation back button functionality.
     */
    public static void tagNavigationClose(Toolbar toolbar) {
        if (toolbar != null) {
            // Applied in every build.
            toolbar.setNavigationContentDescription("Close");
        }
    }

    /**
     * Tag Priority Banner Bar
     */
    public static void tagPriorityBanner(View view) {
        if (view != null) {
            view.setContentDescription("Priority Message");
        }
    }

    public static void tagPriorityIcon(View priorityIcon, boolean isPriority) {
        if (priorityIcon != null) {
            // e.g. true gives "Priority Button ON".
            priorityIcon.setContentDescription("Priority Button " + ((isPriority) ? "ON" : "OFF"));
        }
    }

    /**
     * Tag TT Tabs
     */
    public static void tagTabs(TabLayout tabs) {
        if (!debugMode) {
            return;
        }

        if (tabs != null) {
            int tabCount = tabs.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                // Every tab past index 1 is labelled "Roles Tab".
                String label = "Roles Tab";
                switch (i) {
                    case 0:
                        label = "Inbox Tab";
                        break;
                    case 1:
                        label = "Groups Tab";
                        break;
                }

                String finalLabel = label;
                tabs.getTabAt(i).setContentDescription(finalLabel);
            }
        }
    }
}
