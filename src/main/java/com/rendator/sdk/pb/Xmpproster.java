/*
 * Defines groups of numbered int constants and a set of read-only wrapper classes over nano
 * message objects from the matching nano package. Each wrapper holds one nano object and its
 * getters read that object's fields at call time, so later changes to the nano object show
 * through. Nested nano messages and arrays are turned into fresh wrapper objects on every call.
 * Data flows from an event wrapper down to RosterItem and then to ResourceItem or
 * XmppCannedPresence; the only object built from copied values instead of a held nano object is
 * XmppRosterState.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Xmpproster {

    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are inlined into callers and changing one needs callers to be recompiled. This group runs 0
     * to 12 with no gaps, and the invalid value is last.
     */
    int GeneralType_ActivityDoingChores = 0;
    int GeneralType_ActivityDrinking = 1;
    int GeneralType_ActivityEating = 2;
    int GeneralType_ActivityExercising = 3;
    int GeneralType_ActivityGrooming = 4;
    int GeneralType_ActivityHavingAppointment = 5;
    int GeneralType_ActivityInactive = 6;
    int GeneralType_ActivityRelaxing = 7;
    int GeneralType_ActivityTalking = 8;
    int GeneralType_ActivityTraveling = 9;
    int GeneralType_ActivityUndefinedGeneralType = 10;
    int GeneralType_ActivityWorking = 11;
    int GeneralType_ActivityInvalidGeneralType = 12;

    /**
     * Ten contiguous values, 0 to 9.
     */
    int PresenceType_Available = 0;
    int PresenceType_Chat = 1;
    int PresenceType_Away = 2;
    int PresenceType_DND = 3;
    int PresenceType_XA = 4;
    int PresenceType_Unavailable = 5;
    int PresenceType_Probe = 6;
    int PresenceType_Error = 7;
    int PresenceType_Invalid = 8;
    int PresenceType_Unknown = 9;

    /**
     * Nine contiguous values, 0 to 8.
     */
    int SubscriptionState_None = 0;
    int SubscriptionState_None_OutPending = 1;
    int SubscriptionState_None_InPending = 2;
    int SubscriptionState_None_InOutPending = 3;
    int SubscriptionState_Out = 4;
    int SubscriptionState_Out_InPending = 5;
    int SubscriptionState_In = 6;
    int SubscriptionState_In_OutPending = 7;
    int SubscriptionState_InOut = 8;

    /**
     * Contiguous values 0 to 67, with the invalid value last at 67; the name at 66 is used exactly
     * as declared.
     */
    int SpecificType_ActivityAtTheSpa = 0;
    int SpecificType_ActivityBrushingTeeth = 1;
    int SpecificType_ActivityBuyingGroceries = 2;
    int SpecificType_ActivityCleaning = 3;
    int SpecificType_ActivityCoding = 4;
    int SpecificType_ActivityCommuting = 5;
    int SpecificType_ActivityCooking = 6;
    int SpecificType_ActivityCycling = 7;
    int SpecificType_ActivityDancing = 8;
    int SpecificType_ActivityDayOff = 9;
    int SpecificType_ActivityDoingMaintenance = 10;
    int SpecificType_ActivityDoingTheDishes = 11;
    int SpecificType_ActivityDoingTheLaundry = 12;
    int SpecificType_ActivityDriving = 13;
    int SpecificType_ActivityFishing = 14;
    int SpecificType_ActivityGaming = 15;
    int SpecificType_ActivityGardening = 16;
    int SpecificType_ActivityGettingAHaircut = 17;
    int SpecificType_ActivityGoingOut = 18;
    int SpecificType_ActivityHangingOut = 19;
    int SpecificType_ActivityHavingABeer = 20;
    int SpecificType_ActivityHavingASnack = 21;
    int SpecificType_ActivityHavingBreakfast = 22;
    int SpecificType_ActivityHavingCoffee = 23;
    int SpecificType_ActivityHavingDinner = 24;
    int SpecificType_ActivityHavingLunch = 25;
    int SpecificType_ActivityHavingTea = 26;
    int SpecificType_ActivityHiding = 27;
    int SpecificType_ActivityHiking = 28;
    int SpecificType_ActivityInACar = 29;
    int SpecificType_ActivityInAMeeting = 30;
    int SpecificType_ActivityInRealLife = 31;
    int SpecificType_ActivityJogging = 32;
    int SpecificType_ActivityOnABus = 33;
    int SpecificType_ActivityOnAPlane = 34;
    int SpecificType_ActivityOnATrain = 35;
    int SpecificType_ActivityOnATrip = 36;
    int SpecificType_ActivityOnThePhone = 37;
    int SpecificType_ActivityOnVacation = 38;
    int SpecificType_ActivityOnVideoPhone = 39;
    int SpecificType_ActivityOther = 40;
    int SpecificType_ActivityPartying = 41;
    int SpecificType_ActivityPlayingSports = 42;
    int SpecificType_ActivityPraying = 43;
    int SpecificType_ActivityReading = 44;
    int SpecificType_ActivityRehearsing = 45;
    int SpecificType_ActivityRunning = 46;
    int SpecificType_ActivityRunningAnErrand = 47;
    int SpecificType_ActivityScheduledHoliday = 48;
    int SpecificType_ActivityShaving = 49;
    int SpecificType_ActivityShopping = 50;
    int SpecificType_ActivitySkiing = 51;
    int SpecificType_ActivitySleeping = 52;
    int SpecificType_ActivitySmoking = 53;
    int SpecificType_ActivitySocializing = 54;
    int SpecificType_ActivityStudying = 55;
    int SpecificType_ActivitySunbathing = 56;
    int SpecificType_ActivitySwimming = 57;
    int SpecificType_ActivityTakingABath = 58;
    int SpecificType_ActivityTakingAShower = 59;
    int SpecificType_ActivityThinking = 60;
    int SpecificType_ActivityWalking = 61;
    int SpecificType_ActivityWalkingTheDog = 62;
    int SpecificType_ActivityWatchingAMovie = 63;
    int SpecificType_ActivityWatchingTv = 64;
    int SpecificType_ActivityWorkingOut = 65;
    int SpecificType_SpecificType_ActivityWriting = 66;
    int SpecificType_ActivityInvalidSpecificType = 67;

    /**
     * The sequence skips 13: AppearOffline is 12 and Offline is 14. These values therefore cannot
     * be used as dense array indexes, and the highest value is not a count of entries.
     */
    int XmppCannedStatus_Available = 0;
    int XmppCannedStatus_Chat = 1;
    int XmppCannedStatus_Away = 2;
    int XmppCannedStatus_AppearAway = 3;
    int XmppCannedStatus_Busy = 4;
    int XmppCannedStatus_HavingLunch = 5;
    int XmppCannedStatus_OnVacation = 6;
    int XmppCannedStatus_ScheduledHoliday = 7;
    int XmppCannedStatus_InactiveOther = 8;
    int XmppCannedStatus_OnThePhone = 9;
    int XmppCannedStatus_DoNotDisturb = 10;
    int XmppCannedStatus_NotAvailableForCalls = 11;
    int XmppCannedStatus_AppearOffline = 12;
    int XmppCannedStatus_Offline = 14;
    int XmppCannedStatus_Other = 15;
    int XmppCannedStatus_Invalid = 16;

/**
 * Member types declared in an interface are implicitly public and static, so this class and its
 * nested classes need no enclosing instance.
 */
class XmppRosterJsonEvents
{
    public static class XmppRosterItemsEvent
    {
        /**
         * Kept by reference and never replaced, so every getter reflects the current state of this
         * one nano object.
         */
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent nano;

        public XmppRosterItemsEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent nano)
        {
            this.nano = nano;
        }

        public int getRosterHandle()
        {
            return nano.xmppRosterHandle;
        }

        /**
         * Builds a new ArrayList and a new RosterItem per element on each call. A null array
         * yields an empty list rather than null, so callers can iterate without a null check.
         */
        public List<RosterItem> getRosterItems()
        {
            List<RosterItem> result = new ArrayList<>();

            com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] items = nano.rosterItems;
            if (items != null)
            {
                for (com.rendator.sdk.pb.nano.Xmpproster.RosterItem child: items)
                {
                    result.add(new RosterItem(child));
                }
            }

            return result;
        }

    }

    /**
     * Carries several roster states, each with its own account handle, roster handle and item
     * array.
     */
    public static class XmppRosterStateEvent
    {
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent nano;

        public XmppRosterStateEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent nano)
        {
            this.nano = nano;
        }

        /**
         * Same conversion as XmppRosterItemsEvent.getRosterItems, but it takes the array as a
         * parameter so it can be applied to each state's items in turn; null input gives an empty
         * list.
         */
        private List<RosterItem> getRosterItems(com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] nanoItems)
        {
            List<RosterItem> result = new ArrayList<>();

            com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] items = nanoItems;
            if (items != null)
            {
                for (com.rendator.sdk.pb.nano.Xmpproster.RosterItem child: items)
                {
                    result.add(new RosterItem(child));
                }
            }

            return result;
        }

        /**
         * Copies each nano state into an XmppRosterState. For example, two nano states holding 3
         * and 0 items give a list of two states whose item lists have sizes 3 and 0. The second
         * list is empty, not null. A null states array gives an empty result.
         */
        public List<XmppRosterState> getXmppRosterStates()
        {
            List<XmppRosterState> result = new ArrayList<>();

            com.rendator.sdk.pb.nano.Xmpproster.RosterState[] nanoStates = nano.rosterStates;
            if (nanoStates != null)
            {
                for (com.rendator.sdk.pb.nano.Xmpproster.RosterState nanoState : nanoStates)
                {
                    List<RosterItem> items = getRosterItems(nanoState.rosterItems);
                    result.add(new XmppRosterState(nanoState.xmppAccountHandle, nanoState.xmppRosterHandle, items));
                }
            }

            return result;
        }

    }

    /**
     * A plain value holder, unlike the other classes here. Its fields are set once in the
     * constructor and have no setters. The list is kept as passed in, so the caller's list and
     * this object share it.
     */
    public static class XmppRosterState
    {
        private int xmppAccountHandle;
        private int xmppRosterHandle;
        private List<RosterItem> rosterItems;


        public XmppRosterState(int xmppAccountHandle, int xmppRosterHandle, List<RosterItem> rosterItems)
        {
            this.xmppAccountHandle = xmppAccountHandle;
            this.xmppRosterHandle = xmppRosterHandle;
            this.rosterItems = rosterItems;
        }

        public List<RosterItem> getRosterItems()
        {
            return rosterItems;
        }

        public int getXmppAccountHandle()
        {
            return xmppAccountHandle;
        }

        public int getXmppRosterHandle()
        {
            return xmppRosterHandle;
        }
    }

}

class XmppRosterEvents {

    public static class XmppRosterErrorEvent
    {
        /**
         * Kept by reference; getErrorText reads it live.
         */
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent nano;

        public XmppRosterErrorEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent nano)
        {
            this.nano = nano;
        }

        public String getErrorText()
        {
            return nano.errorText;
        }

    }

    /**
     * Same shape as the subscription request event below: an address and a message string read
     * straight from the nano object.
     */
    public static class XmppRosterUnsubscriptionRequestEvent
    {
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent nano;

        public XmppRosterUnsubscriptionRequestEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent nano)
        {
            this.nano = nano;
        }

        public String getAddress()
        {
            return nano.address;
        }

        public String getMsg()
        {
            return nano.msg;
        }

    }

    public static class XmppRosterSubscriptionRequestEvent
    {
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent nano;

        public XmppRosterSubscriptionRequestEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent nano)
        {
            this.nano = nano;
        }

        public String getAddress()
        {
            return nano.address;
        }

        public String getMsg()
        {
            return nano.msg;
        }

    }

    public static class XmppRosterPresenceEvent
    {
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent nano;

        public XmppRosterPresenceEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent nano)
        {
            this.nano = nano;
        }

        /**
         * Returns null when the nano field is absent. Otherwise it makes a new wrapper on each
         * call, so two calls give different objects for the same data.
         */
        public XmppCannedPresence getCompositeCannedPresence()
        {
            com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence compositeCannedPresence = nano.compositeCannedPresence;

            if (compositeCannedPresence == null)
            {
                return null;
            }

            return new XmppCannedPresence(compositeCannedPresence);
        }


        public String getResource()
        {
            return nano.resource;
        }


        /**
         * As with the canned presence, absence gives null and each call wraps anew.
         */
        public RosterItem getRosterItem()
        {
            com.rendator.sdk.pb.nano.Xmpproster.RosterItem item = nano.rosterItem;

            if (item == null)
            {
                return null;
            }

            return new RosterItem(item);
        }

    }

    public static class XmppRosterUpdateFailedEvent
    {
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent nano;

        public XmppRosterUpdateFailedEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent nano)
        {
            this.nano = nano;
        }

        /**
         * The code is returned raw; nothing here maps it to a named value.
         */
        public int getErrorCode()
        {
            return nano.errorCode;
        }

        public String getErrorText()
        {
            return nano.errorText;
        }

    }

    /**
     * Holds three independent arrays of changes (added, removed, updated) plus a full-update flag;
     * each array has an index getter, a count and a list form.
     */
    public static class XmppRosterUpdateEvent
    {
        private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent nano;

        public XmppRosterUpdateEvent(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent nano)
        {
            this.nano = nano;
        }

        /**
         * An index at or past the array end yields null, and so does a null slot, so callers
         * cannot tell the two cases apart from the result alone. A valid slot gives a new
         * ChangeItemAdd each call.
         */
        public ChangeItemAdd getAdded(int index)
        {
            com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[] array = nano.added;

            if(index >= array.length)
            {
                return null;
            }

            if(array[index] != null)
            {
                return new ChangeItemAdd(array[index]);
            }
            return null;
        }

        public int getAddedCount()
        {
            // Wrapping the array in a list view and taking its size equals the array length, null
            // slots included. For example, three slots with one null still count as 3.
            return Arrays.asList(nano.added).size();
        }

        /**
         * Keeps positions one to one with the array: null slots stay null, so index i here matches
         * getAdded(i).
         */
        public List<ChangeItemAdd> getAddedList()
        {
            List<ChangeItemAdd> list = new ArrayList<ChangeItemAdd>();

            for(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd item : nano.added)
            {
                list.add(item == null ? null : new ChangeItemAdd(item));
            }

            return list;
        }

        /**
         * Read directly from the nano object; nothing here interprets the flag or relates it to
         * the three change arrays.
         */
        public boolean getFullUpdate()
        {
            return nano.fullUpdate;
        }

        /**
         * Same index rules as getAdded: past the end or a null slot gives null.
         */
        public ChangeItemRemove getRemoved(int index)
        {
            com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[] array = nano.removed;

            if(index >= array.length)
            {
                return null;
            }

            if(array[index] != null)
            {
                return new ChangeItemRemove(array[index]);
            }
            return null;
        }

        public int getRemovedCount()
        {
            // Counts array slots, null ones included.
            return Arrays.asList(nano.removed).size();
        }

        /**
         * Position-preserving copy, as in getAddedList.
         */
        public List<ChangeItemRemove> getRemovedList()
        {
            List<ChangeItemRemove> list = new ArrayList<ChangeItemRemove>();

            for(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove item : nano.removed)
            {
                list.add(item == null ? null : new ChangeItemRemove(item));
            }

            return list;
        }

        /**
         * Same index rules as getAdded and getRemoved.
         */
        public ChangeItemUpdate getUpdated(int index)
        {
            com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[] array = nano.updated;

            if(index >= array.length)
            {
                return null;
            }

            if(array[index] != null)
            {
                return new ChangeItemUpdate(array[index]);
            }
            return null;
        }

        public int getUpdatedCount()
        {
            // Counts array slots, null ones included.
            return Arrays.asList(nano.updated).size();
        }

        /**
         * Position-preserving copy, as in getAddedList.
         */
        public List<ChangeItemUpdate> getUpdatedList()
        {
            List<ChangeItemUpdate> list = new ArrayList<ChangeItemUpdate>();

            for(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate item : nano.updated)
            {
                list.add(item == null ? null : new ChangeItemUpdate(item));
            }

            return list;
        }


        /**
         * Exposes only the added item, wrapped fresh per call, or null when the nano item is
         * absent.
         */
        public static class ChangeItemAdd
        {
            private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd nano;

            public ChangeItemAdd(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd nano)
            {
                this.nano = nano;
            }

            public RosterItem getItem()
            {
                com.rendator.sdk.pb.nano.Xmpproster.RosterItem item = nano.item;

                if (item == null)
                {
                    return null;
                }

                return new RosterItem(item);
            }

        }

        /**
         * A removal carries just an address string, not a full roster item.
         */
        public static class ChangeItemRemove
        {
            private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove nano;

            public ChangeItemRemove(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove nano)
            {
                this.nano = nano;
            }

            public String getAddress()
            {
                return nano.address;
            }

        }

        /**
         * Shape matches ChangeItemAdd: one item, null when absent.
         */
        public static class ChangeItemUpdate
        {
            private com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate nano;

            public ChangeItemUpdate(com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate nano)
            {
                this.nano = nano;
            }

            public RosterItem getItem()
            {
                com.rendator.sdk.pb.nano.Xmpproster.RosterItem item = nano.item;

                if (item == null)
                {
                    return null;
                }

                return new RosterItem(item);
            }

        }

    }

}

/**
 * The central per-contact wrapper used by every event above. Group names are handed back as plain
 * strings, while resources are wrapped in ResourceItem.
 */
class RosterItem
{
    private com.rendator.sdk.pb.nano.Xmpproster.RosterItem nano;

    public RosterItem(com.rendator.sdk.pb.nano.Xmpproster.RosterItem nano)
    {
        this.nano = nano;
    }

    public String getAddress()
    {
        return nano.address;
    }

    public String getDisplayName()
    {
        return nano.displayName;
    }

    /**
     * Returns the array element itself without wrapping, since groups are plain strings; an index
     * at or past the end gives null.
     */
    public String getGroups(int index)
    {
        String[] array = nano.groups;

        if(index >= array.length)
        {
            return null;
        }

        return array[index];
    }

    public int getGroupsCount()
    {
        // Equals the groups array length.
        return Arrays.asList(nano.groups).size();
    }

    public List<String> getGroupsList()
    {
        // Returns an Arrays.asList view backed by the nano array, not a copy. Its size is fixed,
        // so add or remove throw UnsupportedOperationException, and set writes straight into the
        // nano message. This differs from getResourceList, which builds a separate list.
        return Arrays.asList(nano.groups);
    }

    /**
     * Past the end or a null slot gives null; otherwise a new ResourceItem each call.
     */
    public ResourceItem getResource(int index)
    {
        com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[] array = nano.resource;

        if(index >= array.length)
        {
            return null;
        }

        if(array[index] != null)
        {
            return new ResourceItem(array[index]);
        }
        return null;
    }

    public int getResourceCount()
    {
        return Arrays.asList(nano.resource).size();
    }

    /**
     * Builds a new list each call. Null slots stay null, so list positions match getResource
     * indexes.
     */
    public List<ResourceItem> getResourceList()
    {
        List<ResourceItem> list = new ArrayList<ResourceItem>();

        for(com.rendator.sdk.pb.nano.Xmpproster.ResourceItem item : nano.resource)
        {
            list.add(item == null ? null : new ResourceItem(item));
        }

        return list;
    }

    /**
     * The raw int from the nano message, returned without a range check or mapping.
     */
    public int getSubscription()
    {
        return nano.subscription;
    }

}

/**
 * Flat wrapper whose getters return nano fields as they are. The presence type and activity type
 * ints are not checked or converted.
 */
class ResourceItem
{
    private com.rendator.sdk.pb.nano.Xmpproster.ResourceItem nano;

    public ResourceItem(com.rendator.sdk.pb.nano.Xmpproster.ResourceItem nano)
    {
        this.nano = nano;
    }

    public String getPresenceStatusText()
    {
        return nano.presenceStatusText;
    }

    public int getPresenceType()
    {
        return nano.presenceType;
    }

    public int getPriority()
    {
        return nano.priority;
    }

    public String getResource()
    {
        return nano.resource;
    }

    public int getUserActivityGeneralType()
    {
        return nano.userActivityGeneralType;
    }

    public int getUserActivitySpecificType()
    {
        return nano.userActivitySpecificType;
    }

    public String getUserActivityText()
    {
        return nano.userActivityText;
    }

}

/**
 * Reached only through XmppRosterPresenceEvent.getCompositeCannedPresence. The status is returned
 * as a raw int, so callers compare it themselves; note the gap at 13 in the canned status values
 * above.
 */
class XmppCannedPresence
{
    private com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence nano;

    public XmppCannedPresence(com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence nano)
    {
        this.nano = nano;
    }

    public String getNote()
    {
        return nano.note;
    }

    public int getPriority()
    {
        return nano.priority;
    }

    public String getResource()
    {
        return nano.resource;
    }

    public int getStatus()
    {
        return nano.status;
    }

}
}
