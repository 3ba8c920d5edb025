/*
 * Wraps nano message-waiting-indicator messages in chainable classes: item type codes,
 * subscription settings, message-count items, and events for a new subscription, an incoming
 * status, a subscription ending and a state change. Each wrapper either creates its own nano
 * object or adopts one passed in. It then reads and writes that object's fields directly, so
 * wrappers and the nano objects they hold share state. IncomingMWIStatusEvent keeps its items as a
 * nano array and rebuilds that array on every add or replace, storing the added items' nano
 * objects themselves.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public interface Mwi {
    /**
     * Item type codes run from 0 (Voice) to 5 (None); MessageWaitingItem.setType accepts any int,
     * and nothing here checks it against that range.
     */
    int MessageWaitingItemType_Fax = 1;
    int MessageWaitingItemType_Multimedia = 3;
    int MessageWaitingItemType_None = 5;
    int MessageWaitingItemType_Pager = 2;
    int MessageWaitingItemType_Text = 4;
    int MessageWaitingItemType_Voice = 0;

    public static class MWISubscriptionSettings {
        /**
         * Allocated at construction; getNano returns this instance, so expiry changes made after
         * handing it out are seen by its holder.
         */
        private com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings nano = new com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings();

        public MWISubscriptionSettings setExpiresSeconds(int value) {
            this.nano.expiresSeconds = value;
            return this;
        }

        public int getExpiresSeconds() {
            return this.nano.expiresSeconds;
        }

        public com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings getNano() {
            return this.nano;
        }
    }

    public static class MessageWaitingItem {
        private com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem nano;

        public MessageWaitingItem() {
            this.nano = null;
            // The null write is at once replaced, so a default-constructed item starts from a
            // newly constructed nano item.
            this.nano = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem();
        }

        public MessageWaitingItem(com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem nano) {
            this.nano = null;
            // Adopts the given nano item itself, so setters here change that object in place; it
            // must be non-null for any accessor to work.
            this.nano = nano;
        }

        public MessageWaitingItem setType(int value) {
            this.nano.type = value;
            return this;
        }

        public int getType() {
            return this.nano.type;
        }

        public MessageWaitingItem setNewMessageCount(int value) {
            this.nano.newMessageCount = value;
            return this;
        }

        public int getNewMessageCount() {
            return this.nano.newMessageCount;
        }

        public MessageWaitingItem setOldMessageCount(int value) {
            this.nano.oldMessageCount = value;
            return this;
        }

        public int getOldMessageCount() {
            return this.nano.oldMessageCount;
        }

        public MessageWaitingItem setNewUrgentMessageCount(int value) {
            this.nano.newUrgentMessageCount = value;
            return this;
        }

        public int getNewUrgentMessageCount() {
            return this.nano.newUrgentMessageCount;
        }

        public MessageWaitingItem setOldUrgentMessageCount(int value) {
            this.nano.oldUrgentMessageCount = value;
            return this;
        }

        public int getOldUrgentMessageCount() {
            return this.nano.oldUrgentMessageCount;
        }

        /**
         * Returns the live nano item, and addItems and setItems store exactly this object in an
         * event's items array.
         */
        public com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem getNano() {
            return this.nano;
        }
    }

    public static class MwiEvents {

        /**
         * Carries no fields: neither constructor keeps anything, and the nano-taking one ignores
         * its argument.
         */
        public static class NewMWISubscriptionEvent {
            public NewMWISubscriptionEvent() {
            }

            public NewMWISubscriptionEvent(com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent nano) {
            }
        }

        public static class IncomingMWIStatusEvent {
            private com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent nano;

            public IncomingMWIStatusEvent() {
                this.nano = null;
                this.nano = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent();
            }

            public IncomingMWIStatusEvent(com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent nano) {
                this.nano = null;
                this.nano = nano;
            }

            public IncomingMWIStatusEvent setAccountHandle(int value) {
                this.nano.accountHandle = value;
                return this;
            }

            public int getAccountHandle() {
                return this.nano.accountHandle;
            }

            public IncomingMWIStatusEvent setHasMessages(boolean value) {
                this.nano.hasMessages = value;
                return this;
            }

            public boolean getHasMessages() {
                return this.nano.hasMessages;
            }

            /**
             * Copies the current array into a list, appends the item's nano object and writes a
             * new array back, so each call costs time linear in the item count. For example, with
             * two stored items the result is a length-3 array whose last slot is value.getNano().
             * A null value throws NullPointerException before anything changes.
             */
            public IncomingMWIStatusEvent addItems(MessageWaitingItem value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem> arrayList = new ArrayList<>();
                com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] current = this.nano.items;
                for (com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem elem : current) {
                    arrayList.add(elem);
                }
                arrayList.add(value.getNano());
                com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] newArray = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[arrayList.size()];
                this.nano.items = (com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[]) arrayList.toArray(newArray);
                return this;
            }

            /**
             * Replaces the array with an empty one rather than null, so the count, index and list
             * accessors keep working afterwards.
             */
            public IncomingMWIStatusEvent clearItems() {
                this.nano.items = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[0];
                return this;
            }

            /**
             * Counts slots, null ones included, through a list view of the array.
             */
            public int getItemsCount() {
                return Arrays.asList(this.nano.items).size();
            }

            /**
             * An index at or past the end, or a null slot, yields null instead of an item.
             * Otherwise a new wrapper around the stored nano item is returned, so setters on it
             * modify the event's own item.
             */
            public MessageWaitingItem getItems(int index) {
                com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] items = this.nano.items;
                if (index >= items.length || items[index] == null) {
                    return null;
                }
                return new MessageWaitingItem(items[index]);
            }

            /**
             * Builds a new list with one entry per slot, keeping null slots as null; editing the
             * list does not touch the array, but setters on its wrappers change the stored items.
             */
            public List<MessageWaitingItem> getItemsList() {
                List<MessageWaitingItem> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem i : this.nano.items) {
                    list.add(i == null ? null : new MessageWaitingItem(i));
                }
                return list;
            }

            /**
             * Replaces one slot by copying the array to a list, setting the slot and writing a
             * fresh array. The index must already exist, because ArrayList.set throws
             * IndexOutOfBoundsException otherwise and the array then stays unchanged. For three
             * items and index 1, the middle slot becomes newValue's nano object.
             */
            public IncomingMWIStatusEvent setItems(int index, MessageWaitingItem newValue) {
                Objects.requireNonNull(newValue);
                List<com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem> arrayList = new ArrayList<>();
                com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] current = this.nano.items;
                for (com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem elem : current) {
                    arrayList.add(elem);
                }
                arrayList.set(index, newValue.getNano());
                com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] newArray = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[arrayList.size()];
                this.nano.items = (com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[]) arrayList.toArray(newArray);
                return this;
            }
        }

        /**
         * Holds only an end reason code, shared with the wrapped nano event like the other event
         * wrappers.
         */
        public static class MWISubscriptionEndedEvent {
            private com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent nano;

            public MWISubscriptionEndedEvent() {
                this.nano = null;
                this.nano = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent();
            }

            public MWISubscriptionEndedEvent(com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent nano) {
                this.nano = null;
                this.nano = nano;
            }

            public MWISubscriptionEndedEvent setEndReason(int value) {
                this.nano.endReason = value;
                return this;
            }

            public int getEndReason() {
                return this.nano.endReason;
            }
        }

        /**
         * Exposes the subscription state as a raw int that is written and read without any check.
         */
        public static class MWISubscriptionStateChangedEvent {
            private com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent nano;

            public MWISubscriptionStateChangedEvent() {
                this.nano = null;
                this.nano = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent();
            }

            public MWISubscriptionStateChangedEvent(com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent nano) {
                this.nano = null;
                this.nano = nano;
            }

            public MWISubscriptionStateChangedEvent setSubscriptionState(int value) {
                this.nano.subscriptionState = value;
                return this;
            }

            public int getSubscriptionState() {
                return this.nano.subscriptionState;
            }
        }
    }
}
