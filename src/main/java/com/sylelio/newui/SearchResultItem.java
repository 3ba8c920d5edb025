/*
 * Read-only view of one entry in a search result list. getType returns one of the TYPE_ constants,
 * which let callers tell headers, spacers, roster entries, device contacts and TYPE_SOLMERO
 * entries apart.
 */
package com.sylelio.newui;

import java.util.Calendar;

public interface SearchResultItem {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ROSTER = 2;
    public static final int TYPE_SOLMERO = 3;
    public static final int TYPE_SPACER = 5;
    public static final int TYPE_DEVICE_CONTACT = 41;

    String getOrgId();
    String getOrgName();
    String getDisplayName();
    String getEmailAddress();
    String getPhone();
    boolean isGroup();
    String getToken();
    String getCompositeKey();
    int getMessageStatus();

    String getAvatar();

    int getType();

    String getLineTwo();

    String getUniqueId();

    int getUnreadMessageCount();

    Calendar getLastInteractionDate();

    boolean isDistributionList();

    /**
     * Boxed, unlike the other flags, so it can also return null.
     */
    Boolean isLastMessageFromMe();

    boolean isPublicGroup();

	boolean isDoNotDisturbOn();

}
