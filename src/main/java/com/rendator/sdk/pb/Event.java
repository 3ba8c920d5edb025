/*
 * Wraps the message classes nested in com.rendator.sdk.pb.nano.Event in chainable Java objects,
 * and defines int code constants for publication failure and subscription end reasons,
 * subscription terminate reasons, subscription types and subscription states. Each wrapper except
 * the fieldless NotifySuccessEvent holds a reference to one nano message. Its getters read that
 * message's fields, its set, add and clear methods write them and return the wrapper, and getNano
 * hands back the same message object. Repeated fields are arrays on the nano side, so add and set
 * rebuild the array through a temporary ArrayList, and indexed or list getters wrap elements in
 * new wrapper objects that share those elements. No shown method copies a message, so every
 * wrapper built on the same nano object sees the others' writes, and so does the code that
 * supplied it.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Interface fields are implicitly public static final, and the nested classes are implicitly
 * public static, so callers use them as Event.X without any implementing class.
 */
public interface Event {
    /**
     * Publication failure codes occupy the 1100 range in steps of 10. The other numbered groups
     * below use 1200, 1300 and 1400, so a code from one group never equals a code from another.
     */
    int PublicationFailureReason_Unknown = 1100;
    int PublicationFailureReason_ServerError = 1110;
    int PublicationFailureReason_ConditionalRequestFailed = 1120;
    /**
     * Subscription end codes in the 1200 range. SubscriptionEndedEvent.setEndReason accepts any
     * int, and nothing in this file checks the value against these constants.
     */
    int SubscriptionEndReason_Unknown = 1200;
    int SubscriptionEndReason_ServerError = 1210;
    int SubscriptionEndReason_ServerEnded = 1220;
    /**
     * Unlike the other groups, these start at 0 rather than in a thousands range. A zero int
     * therefore reads as NoResource if it is interpreted with this group.
     */
    int SubscriptionTerminateReason_NoResource = 0;
    int SubscriptionTerminateReason_Deactivate = 1;
    /**
     * Subscription type codes in the 1300 range. NewSubscriptionEvent and SubscriptionEndedEvent
     * store their subscriptionType as a plain int without validating it.
     */
    int SubscriptionType_Incoming = 1300;
    int SubscriptionType_Outgoing = 1310;
    /**
     * Subscription state codes in the 1400 range, ordered NotStarted, Pending, Active, Terminated
     * in steps of 10. The subscriptionState setters of EventResourceInstance and
     * SubscriptionStateChangedEvent accept any int, so range checks such as state >= Active are
     * only meaningful if callers store these values.
     */
    int SubscriptionState_NotStarted = 1400;
    int SubscriptionState_Pending = 1410;
    int SubscriptionState_Active = 1420;
    int SubscriptionState_Terminated = 1430;

    /**
     * Wraps a nano EventState that describes an event body by content, MIME type and subtype,
     * event package, and expiry in milliseconds. IncomingEventStateEvent exposes its eventState
     * through this class.
     */
    class EventState {
        /**
         * The message all accessors read and write. Either constructor sets it and nothing
         * reassigns it afterwards.
         */
        private com.rendator.sdk.pb.nano.Event.EventState nano;

        /**
         * Starts from a new nano message, so fields hold whatever defaults that class gives them
         * until a setter runs.
         */
        public EventState() {
            nano = new com.rendator.sdk.pb.nano.Event.EventState();
        }

        /**
         * Content length is stored on its own. setContentUTF8 does not update it, so callers must
         * keep the two consistent themselves.
         */
        public int getContentLength() {
            return nano.contentLength;
        }

        public String getContentUTF8() {
            return nano.contentUTF8;
        }

        public String getEventPackage() {
            return nano.eventPackage;
        }

        /**
         * The value is a Java int of milliseconds, so the largest value it can hold, 2147483647
         * ms, is about 24.8 days. A larger duration computed in a long would wrap if narrowed to
         * fit here.
         */
        public int getExpiresTimeMs() {
            return nano.expiresTimeMs;
        }

        public String getMimeSubType() {
            return nano.mimeSubType;
        }

        public String getMimeType() {
            return nano.mimeType;
        }

        /**
         * Returns the live message rather than a copy. Writes through it show up in this wrapper's
         * getters.
         */
        public com.rendator.sdk.pb.nano.Event.EventState getNano() {
            return nano;
        }

        /**
         * Each setter writes straight into the nano message and returns this, so calls can be
         * chained, as in new EventState().setMimeType(a).setMimeSubType(b).
         */
        public EventState setContentLength(int contentLength) {
            nano.contentLength = contentLength;
            return this;
        }

        public EventState setContentUTF8(String contentUTF8) {
            nano.contentUTF8 = contentUTF8;
            return this;
        }

        public EventState setEventPackage(String eventPackage) {
            nano.eventPackage = eventPackage;
            return this;
        }

        public EventState setExpiresTimeMs(int expiresTimeMs) {
            nano.expiresTimeMs = expiresTimeMs;
            return this;
        }

        public EventState setMimeSubType(String mimeSubType) {
            nano.mimeSubType = mimeSubType;
            return this;
        }

        public EventState setMimeType(String mimeType) {
            nano.mimeType = mimeType;
            return this;
        }

        /**
         * Adopts the given message without copying it. IncomingEventStateEvent.getEventState uses
         * this constructor, so edits on the returned wrapper change the event's state.
         */
        public EventState(com.rendator.sdk.pb.nano.Event.EventState nano) {
            this.nano = nano;
        }
    }
    /**
     * Wraps a nano EventResource: a URI, a names array and an array of EventResourceInstance
     * messages. IncomingResourceListEvent carries these in its resources array.
     */
    class EventResource {
        private com.rendator.sdk.pb.nano.Event.EventResource nano;

        public EventResource(com.rendator.sdk.pb.nano.Event.EventResource nano) {
            this.nano = nano;
        }

        /**
         * Appending is done by copying the current array into an ArrayList, adding one element and
         * writing a new array back. For example, adding to a 2-element instances array yields a
         * new 3-element array, so each add costs time proportional to the current length. The loop
         * expects nano.instances to be a non-null array.
         */
        public EventResource addInstances(EventResourceInstance value) {
            // A null argument throws NullPointerException here, before the array is touched, so a
            // failed call leaves the resource unchanged.
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.EventResourceInstance> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.EventResourceInstance item : nano.instances) {
                list.add(item);
            }
            // The wrapper's own nano element is stored, not a copy, so later setters called on
            // value change the element held in this resource.
            list.add(value.getNano());
            // The field now points to a new array. Lists obtained earlier from getNamesList, or
            // arrays read through getNano, still refer to the old array and do not see the
            // addition.
            nano.instances = list.toArray(new com.rendator.sdk.pb.nano.Event.EventResourceInstance[list.size()]);
            return this;
        }

        /**
         * Same copy-and-append scheme as addInstances, applied to the names string array. A null
         * name is rejected by requireNonNull before anything changes.
         */
        public EventResource addNames(String value) {
            Objects.requireNonNull(value);
            List<String> list = new ArrayList<>();
            for (String item : nano.names) {
                list.add(item);
            }
            list.add(value);
            nano.names = list.toArray(new String[list.size()]);
            return this;
        }

        /**
         * Clearing installs a new zero-length array rather than null. This lets the count, list
         * and add methods keep iterating the field without a null check.
         */
        public EventResource clearInstances() {
            nano.instances = new com.rendator.sdk.pb.nano.Event.EventResourceInstance[0];
            return this;
        }

        public EventResource clearNames() {
            nano.names = new String[0];
            return this;
        }

        /**
         * Returns null when index is at or past the end, or when the slot holds null. A negative
         * index passes the index < length test and then throws ArrayIndexOutOfBoundsException. A
         * non-null result is a new wrapper that shares the stored element.
         */
        public EventResourceInstance getInstances(int index) {
            return index < nano.instances.length && nano.instances[index] != null ? new EventResourceInstance(nano.instances[index]) : null;
        }

        /**
         * Equals nano.instances.length. Arrays.asList adds no filtering, so null slots are counted
         * too.
         */
        public int getInstancesCount() {
            return Arrays.asList(nano.instances).size();
        }

        /**
         * Builds a fresh ArrayList with one new wrapper per element, keeping nulls in place.
         * Adding to or removing from the returned list does not change the resource, but setters
         * called on the wrappers it contains do.
         */
        public List<EventResourceInstance> getInstancesList() {
            List<EventResourceInstance> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.EventResourceInstance item : nano.instances) {
                EventResourceInstance wrappedItem = item==null ? null : new EventResourceInstance(item);
                list.add(wrappedItem);
            }
            return list;
        }

        /**
         * Returns null for an index at or past the end. A negative index throws
         * ArrayIndexOutOfBoundsException when the array is read.
         */
        public String getNames(int index) {
            return index < nano.names.length ? nano.names[index] : null;
        }

        public int getNamesCount() {
            return Arrays.asList(nano.names).size();
        }

        /**
         * Arrays.asList returns a fixed-size view backed by the current names array. set on the
         * view writes into that array, add or remove throw UnsupportedOperationException, and the
         * view detaches once addNames, setNames or clearNames installs a new array.
         */
        public List<String> getNamesList() {
            return Arrays.asList(nano.names);
        }

        public com.rendator.sdk.pb.nano.Event.EventResource getNano() {
            return nano;
        }

        public String getUri() {
            return nano.uri;
        }

        /**
         * Replaces an existing slot only. list.set throws IndexOutOfBoundsException unless 0 <=
         * index < count, so with 2 instances setInstances(2, v) fails and addInstances must be
         * used to grow the array. The array is rebuilt even when only one slot changes.
         */
        public EventResource setInstances(int index, EventResourceInstance value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.EventResourceInstance> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.EventResourceInstance item : nano.instances) {
                list.add(item);
            }
            list.set(index, value.getNano());
            nano.instances = list.toArray(new com.rendator.sdk.pb.nano.Event.EventResourceInstance[list.size()]);
            return this;
        }

        /**
         * Same rules as setInstances: the index must already exist, a null value throws before the
         * copy, and the field ends up holding a new array.
         */
        public EventResource setNames(int index, String value) {
            Objects.requireNonNull(value);
            List<String> list = new ArrayList<>();
            for (String item : nano.names) {
                list.add(item);
            }
            list.set(index, value);
            nano.names = list.toArray(new String[list.size()]);
            return this;
        }

        public EventResource setUri(String value) {
            nano.uri = value;
            return this;
        }

        public EventResource() {
            nano = new com.rendator.sdk.pb.nano.Event.EventResource();
        }
    }

    /**
     * Wraps a nano CpcMimeType holding a MIME type and subtype pair. EventSubscriptionSettings and
     * NewSubscriptionEvent store these in their supportedMimeTypes arrays.
     */
    class CpcMimeType {
        private com.rendator.sdk.pb.nano.Event.CpcMimeType nano;

        public CpcMimeType() {
            nano = new com.rendator.sdk.pb.nano.Event.CpcMimeType();
        }

        public String getMimeSubType() {
            return nano.mimeSubType;
        }

        public String getMimeType() {
            return nano.mimeType;
        }

        public com.rendator.sdk.pb.nano.Event.CpcMimeType getNano() {
            return nano;
        }

        public CpcMimeType setMimeSubType(String mimeSubType) {
            nano.mimeSubType = mimeSubType;
            return this;
        }

        public CpcMimeType setMimeType(String mimeType) {
            nano.mimeType = mimeType;
            return this;
        }

        public CpcMimeType(com.rendator.sdk.pb.nano.Event.CpcMimeType nano) {
            this.nano = nano;
        }
    }

    /**
     * Wraps a nano EventResourceInstance holding an id, a MIME type and subtype, UTF-8 content and
     * a subscription state int.
     */
    class EventResourceInstance {
        private com.rendator.sdk.pb.nano.Event.EventResourceInstance nano;

        public EventResourceInstance(com.rendator.sdk.pb.nano.Event.EventResourceInstance nano) {
            this.nano = nano;
        }

        public String getContentUtf8() {
            return nano.contentUtf8;
        }

        public String getId() {
            return nano.id;
        }

        public String getMimeSubType() {
            return nano.mimeSubType;
        }

        public String getMimeType() {
            return nano.mimeType;
        }

        public com.rendator.sdk.pb.nano.Event.EventResourceInstance getNano() {
            return nano;
        }

        /**
         * Returned as a raw int. The SubscriptionState_* constants use the 1400 range, but the
         * setter below stores any value unchecked.
         */
        public int getSubscriptionState() {
            return nano.subscriptionState;
        }

        public EventResourceInstance setContentUtf8(String contentUtf8) {
            nano.contentUtf8 = contentUtf8;
            return this;
        }

        public EventResourceInstance setId(String id) {
            nano.id = id;
            return this;
        }

        public EventResourceInstance setMimeSubType(String mimeSubType) {
            nano.mimeSubType = mimeSubType;
            return this;
        }

        public EventResourceInstance setMimeType(String mimeType) {
            nano.mimeType = mimeType;
            return this;
        }

        public EventResourceInstance setSubscriptionState(int subscriptionState) {
            nano.subscriptionState = subscriptionState;
            return this;
        }

        public EventResourceInstance() {
            nano = new com.rendator.sdk.pb.nano.Event.EventResourceInstance();
        }
    }

    /**
     * Wraps a nano Parameter holding one name and value string pair. The event package parameter
     * arrays in this file hold these as elements.
     */
    class Parameter {
        private com.rendator.sdk.pb.nano.Event.Parameter nano;

        public Parameter() {
            nano = new com.rendator.sdk.pb.nano.Event.Parameter();
        }

        public String getName() {
            return nano.name;
        }

        public com.rendator.sdk.pb.nano.Event.Parameter getNano() {
            return nano;
        }

        public String getValue() {
            return nano.value;
        }

        public Parameter setName(String value) {
            nano.name = value;
            return this;
        }

        public Parameter setValue(String value) {
            nano.value = value;
            return this;
        }

        public Parameter(com.rendator.sdk.pb.nano.Event.Parameter nano) {
            this.nano = nano;
        }
    }

    /**
     * Wraps nano EventSubscriptionSettings: an event package, its parameters, an expiry in seconds
     * and the accepted MIME types. Both repeated fields use the same copy-on-add array handling as
     * EventResource.
     */
    class EventSubscriptionSettings {
        private com.rendator.sdk.pb.nano.Event.EventSubscriptionSettings nano;

        public EventSubscriptionSettings() {
            nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionSettings();
        }

        /**
         * Appends value's nano Parameter by rebuilding the eventPackageParams array one element
         * longer. The same Parameter object is shared, so changes made later through value remain
         * visible here.
         */
        public EventSubscriptionSettings addEventPackageParams(Parameter value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                list.add(item);
            }
            list.add(value.getNano());
            nano.eventPackageParams = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
            return this;
        }

        /**
         * Same rebuild-and-append scheme for supportedMimeTypes. A null value throws before any
         * change is made.
         */
        public EventSubscriptionSettings addSupportedMimeTypes(CpcMimeType value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.CpcMimeType> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.CpcMimeType item : nano.supportedMimeTypes) {
                list.add(item);
            }
            list.add(value.getNano());
            nano.supportedMimeTypes = list.toArray(new com.rendator.sdk.pb.nano.Event.CpcMimeType[list.size()]);
            return this;
        }

        public EventSubscriptionSettings clearEventPackageParams() {
            nano.eventPackageParams = new com.rendator.sdk.pb.nano.Event.Parameter[0];
            return this;
        }

        public EventSubscriptionSettings clearSupportedMimeTypes() {
            nano.supportedMimeTypes = new com.rendator.sdk.pb.nano.Event.CpcMimeType[0];
            return this;
        }

        /**
         * Returns the stored event package. The value comes only from the nano field, so the
         * string argument has no effect on the result.
         */
        public String getEventPackage(String eventPackage) {
            return nano.eventPackage;
        }

        /**
         * Returns a new Parameter wrapper sharing the element at index, or null when index is at
         * or past the end or the slot is null. A negative index throws
         * ArrayIndexOutOfBoundsException.
         */
        public Parameter getEventPackageParams(int index, Parameter eventPackageParamsParam) {
            return index < nano.eventPackageParams.length && nano.eventPackageParams[index] != null ? new Parameter(nano.eventPackageParams[index]) : null;
        }

        public int getEventPackageParamsCount() {
            return Arrays.asList(nano.eventPackageParams).size();
        }

        /**
         * Produces a new ArrayList of new wrappers, with null kept for null slots. Reordering the
         * list does not affect the settings.
         */
        public List<Parameter> getEventPackageParamsList(Parameter eventPackageParamsParam) {
            List<Parameter> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                Parameter wrappedItem = item==null ? null : new Parameter(item);
                list.add(wrappedItem);
            }
            return list;
        }

        /**
         * Unlike EventState.expiresTimeMs, this expiry is in seconds, so converting between the
         * two needs a factor of 1000. For example, 3600 seconds is 3600000 ms.
         */
        public int getExpiresSeconds() {
            return nano.expiresSeconds;
        }

        public com.rendator.sdk.pb.nano.Event.EventSubscriptionSettings getNano() {
            return nano;
        }

        public CpcMimeType getSupportedMimeTypes(int index, CpcMimeType supportedMimeTypesParam) {
            return index < nano.supportedMimeTypes.length && nano.supportedMimeTypes[index] != null ? new CpcMimeType(nano.supportedMimeTypes[index]) : null;
        }

        public int getSupportedMimeTypesCount() {
            return Arrays.asList(nano.supportedMimeTypes).size();
        }

        public List<CpcMimeType> getSupportedMimeTypesList() {
            List<CpcMimeType> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.CpcMimeType item : nano.supportedMimeTypes) {
                CpcMimeType wrappedItem = item==null ? null : new CpcMimeType(item);
                list.add(wrappedItem);
            }
            return list;
        }

        public EventSubscriptionSettings setEventPackage(String eventPackage) {
            nano.eventPackage = eventPackage;
            return this;
        }

        /**
         * Overwrites an existing parameter. Indices outside 0..count-1 throw
         * IndexOutOfBoundsException from list.set, so an empty array accepts no index at all.
         */
        public EventSubscriptionSettings setEventPackageParams(int index, Parameter value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                list.add(item);
            }
            list.set(index, value.getNano());
            nano.eventPackageParams = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
            return this;
        }

        public EventSubscriptionSettings setExpiresSeconds(int expiresSeconds) {
            nano.expiresSeconds = expiresSeconds;
            return this;
        }

        /**
         * Overwrites an existing MIME type slot under the same index rule. With 1 entry, only
         * index 0 is accepted.
         */
        public EventSubscriptionSettings setSupportedMimeTypes(int index, CpcMimeType value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.CpcMimeType> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Event.CpcMimeType item : nano.supportedMimeTypes) {
                list.add(item);
            }
            list.set(index, value.getNano());
            nano.supportedMimeTypes = list.toArray(new com.rendator.sdk.pb.nano.Event.CpcMimeType[list.size()]);
            return this;
        }

        /**
         * Adopts an existing settings message without copying it. Changes made through this
         * wrapper are visible to every other holder of nanoSettings.
         */
        public EventSubscriptionSettings(com.rendator.sdk.pb.nano.Event.EventSubscriptionSettings nanoSettings) {
            this.nano = nanoSettings;
        }
    }

    /**
     * Groups the subscription event wrappers under one name. It has no fields or methods of its
     * own, and each nested class below is static, so it can be created without an instance of this
     * class.
     */
    class EventSubscriptionEvents {
        /**
         * Wraps a nano IncomingResourceListEvent: a URI, a version, a fullState flag and an array
         * of EventResource messages.
         */
        public static class IncomingResourceListEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.IncomingResourceListEvent nano;

            public IncomingResourceListEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.IncomingResourceListEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            /**
             * Appends the resource's nano message by copying the resources array into a list and
             * writing back a new array that is one element longer. The EventResource object itself
             * is shared, not copied.
             */
            public IncomingResourceListEvent addResources(EventResource value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.EventResource> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.EventResource item : nano.resources) {
                    list.add(item);
                }
                list.add(value.getNano());
                nano.resources = list.toArray(new com.rendator.sdk.pb.nano.Event.EventResource[list.size()]);
                return this;
            }

            public IncomingResourceListEvent clearResources() {
                nano.resources = new com.rendator.sdk.pb.nano.Event.EventResource[0];
                return this;
            }

            /**
             * Returns the flag exactly as stored. The accompanying resources array is left for the
             * caller to interpret.
             */
            public boolean getFullState() {
                return nano.fullState;
            }

            /**
             * Same bounds rule as the other indexed getters: null past the end or for a null slot,
             * and an exception for a negative index. The new EventResource shares its element, so
             * adding names through it edits this event.
             */
            public EventResource getResources(int index) {
                return index < nano.resources.length && nano.resources[index] != null ? new EventResource(nano.resources[index]) : null;
            }

            public int getResourcesCount() {
                return Arrays.asList(nano.resources).size();
            }

            public List<EventResource> getResourcesList() {
                List<EventResource> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.EventResource item : nano.resources) {
                    EventResource wrappedItem = item==null ? null : new EventResource(item);
                    list.add(wrappedItem);
                }
                return list;
            }

            public String getUri() {
                return nano.uri;
            }

            /**
             * Returns the version int exactly as stored. No method here compares or increments it.
             */
            public int getVersion() {
                return nano.version;
            }

            public IncomingResourceListEvent setFullState(boolean fullState) {
                nano.fullState = fullState;
                return this;
            }

            /**
             * Replaces one existing resource. Growing the array requires addResources, because
             * list.set rejects index == count.
             */
            public IncomingResourceListEvent setResources(int index, EventResource value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.EventResource> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.EventResource item : nano.resources) {
                    list.add(item);
                }
                list.set(index, value.getNano());
                nano.resources = list.toArray(new com.rendator.sdk.pb.nano.Event.EventResource[list.size()]);
                return this;
            }

            public IncomingResourceListEvent setUri(String uri) {
                nano.uri = uri;
                return this;
            }

            public IncomingResourceListEvent setVersion(int version) {
                nano.version = version;
                return this;
            }

            public IncomingResourceListEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.IncomingResourceListEvent();
            }
        }

        /**
         * Wraps a nano message carrying a single subscriptionState int, which the setter stores
         * without checking it against the SubscriptionState_* constants.
         */
        public static class SubscriptionStateChangedEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.SubscriptionStateChangedEvent nano;

            public SubscriptionStateChangedEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.SubscriptionStateChangedEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            public int getSubscriptionState() {
                return nano.subscriptionState;
            }

            public SubscriptionStateChangedEvent setSubscriptionState(int value) {
                nano.subscriptionState = value;
                return this;
            }

            public SubscriptionStateChangedEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.SubscriptionStateChangedEvent();
            }
        }

        /**
         * Wraps a nano message carrying a single SIP response code int.
         */
        public static class NotifyFailureEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NotifyFailureEvent nano;

            public NotifyFailureEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NotifyFailureEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            /**
             * Returned exactly as stored. No range of valid codes is enforced in this class.
             */
            public int getSipResponseCode() {
                return nano.sipResponseCode;
            }

            public NotifyFailureEvent setSipResponseCode(int value) {
                nano.sipResponseCode = value;
                return this;
            }

            public NotifyFailureEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NotifyFailureEvent();
            }
        }

        /**
         * Wraps a nano NewSubscriptionEvent describing a subscription as it starts: account, event
         * package and its parameters, remote address and display name, subscription type and
         * supported MIME types.
         */
        public static class NewSubscriptionEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NewSubscriptionEvent nano;

            public NewSubscriptionEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NewSubscriptionEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            /**
             * Rebuilds eventPackageParams one element longer, with value's nano Parameter at the
             * end. A null argument throws NullPointerException and leaves the array untouched.
             */
            public NewSubscriptionEvent addEventPackageParams(Parameter value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                    list.add(item);
                }
                list.add(value.getNano());
                nano.eventPackageParams = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
                return this;
            }

            public NewSubscriptionEvent addSupportedMimeTypes(CpcMimeType value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.CpcMimeType> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.CpcMimeType item : nano.supportedMimeTypes) {
                    list.add(item);
                }
                list.add(value.getNano());
                nano.supportedMimeTypes = list.toArray(new com.rendator.sdk.pb.nano.Event.CpcMimeType[list.size()]);
                return this;
            }

            public NewSubscriptionEvent clearEventPackageParams() {
                nano.eventPackageParams = new com.rendator.sdk.pb.nano.Event.Parameter[0];
                return this;
            }

            public NewSubscriptionEvent clearSupportedMimeTypes() {
                nano.supportedMimeTypes = new com.rendator.sdk.pb.nano.Event.CpcMimeType[0];
                return this;
            }

            /**
             * The account is a plain int that this class never interprets.
             */
            public int getAccount() {
                return nano.account;
            }

            public String getEventPackage() {
                return nano.eventPackage;
            }

            /**
             * Returns null for an index at or past the end or a null slot, and throws for a
             * negative index. Otherwise it returns a new wrapper over the stored Parameter.
             */
            public Parameter getEventPackageParams(int index) {
                return index < nano.eventPackageParams.length && nano.eventPackageParams[index] != null ? new Parameter(nano.eventPackageParams[index]) : null;
            }

            public int getEventPackageParamsCount() {
                return Arrays.asList(nano.eventPackageParams).size();
            }

            public List<Parameter> getEventPackageParamsList() {
                List<Parameter> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                    Parameter wrappedItem = item==null ? null : new Parameter(item);
                    list.add(wrappedItem);
                }
                return list;
            }

            public String getRemoteAddress() {
                return nano.remoteAddress;
            }

            public String getRemoteDisplayName() {
                return nano.remoteDisplayName;
            }

            public int getSubscriptionType() {
                return nano.subscriptionType;
            }

            public CpcMimeType getSupportedMimeTypes(int index) {
                return index < nano.supportedMimeTypes.length && nano.supportedMimeTypes[index] != null ? new CpcMimeType(nano.supportedMimeTypes[index]) : null;
            }

            public int getSupportedMimeTypesCount() {
                return Arrays.asList(nano.supportedMimeTypes).size();
            }

            public List<CpcMimeType> getSupportedMimeTypesList() {
                List<CpcMimeType> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.CpcMimeType item : nano.supportedMimeTypes) {
                    CpcMimeType wrappedItem = item==null ? null : new CpcMimeType(item);
                    list.add(wrappedItem);
                }
                return list;
            }

            public NewSubscriptionEvent setAccount(int account) {
                nano.account = account;
                return this;
            }

            public NewSubscriptionEvent setEventPackage(String eventPackage) {
                nano.eventPackage = eventPackage;
                return this;
            }

            /**
             * Writes value's Parameter into an existing slot. With 3 parameters, index 3 throws
             * IndexOutOfBoundsException. The whole array is replaced, so earlier getNano readers
             * keep the old one.
             */
            public NewSubscriptionEvent setEventPackageParams(int index, Parameter value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                    list.add(item);
                }
                list.set(index, value.getNano());
                nano.eventPackageParams = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
                return this;
            }

            public NewSubscriptionEvent setRemoteAddress(String remoteAddress) {
                nano.remoteAddress = remoteAddress;
                return this;
            }

            public NewSubscriptionEvent setRemoteDisplayName(String remoteDisplayName) {
                nano.remoteDisplayName = remoteDisplayName;
                return this;
            }

            public NewSubscriptionEvent setSubscriptionType(int subscriptionType) {
                nano.subscriptionType = subscriptionType;
                return this;
            }

            /**
             * Same replace-only rule for supportedMimeTypes. A null value is rejected before the
             * copy starts.
             */
            public NewSubscriptionEvent setSupportedMimeTypes(int index, CpcMimeType value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.CpcMimeType> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.CpcMimeType item : nano.supportedMimeTypes) {
                    list.add(item);
                }
                list.set(index, value.getNano());
                nano.supportedMimeTypes = list.toArray(new com.rendator.sdk.pb.nano.Event.CpcMimeType[list.size()]);
                return this;
            }

            public NewSubscriptionEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NewSubscriptionEvent();
            }
        }

        /**
         * Wraps a nano SubscriptionEndedEvent: an end reason code, a status code, retryAfter, a
         * reason string, a remote address, a subscription type and two flags. Every accessor is a
         * direct field read or write.
         */
        public static class SubscriptionEndedEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.SubscriptionEndedEvent nano;

            public SubscriptionEndedEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.SubscriptionEndedEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            /**
             * Returned as stored. The SubscriptionEndReason_* constants use the 1200 range, but
             * setEndReason accepts any int.
             */
            public int getEndReason() {
                return nano.endReason;
            }

            public boolean getInitialSubscribe() {
                return nano.initialSubscribe;
            }

            public boolean getIsNotifyTerminated() {
                return nano.isNotifyTerminated;
            }

            public String getReason() {
                return nano.reason;
            }

            public String getRemoteAddress() {
                return nano.remoteAddress;
            }

            public int getRetryAfter() {
                return nano.retryAfter;
            }

            public int getStatusCode() {
                return nano.statusCode;
            }

            public int getSubscriptionType() {
                return nano.subscriptionType;
            }

            public SubscriptionEndedEvent setEndReason(int endReason) {
                nano.endReason = endReason;
                return this;
            }

            public SubscriptionEndedEvent setInitialSubscribe(boolean initialSubscribe) {
                nano.initialSubscribe = initialSubscribe;
                return this;
            }

            public SubscriptionEndedEvent setIsNotifyTerminated(boolean isNotifyTerminated) {
                nano.isNotifyTerminated = isNotifyTerminated;
                return this;
            }

            public SubscriptionEndedEvent setReason(String reason) {
                nano.reason = reason;
                return this;
            }

            public SubscriptionEndedEvent setRemoteAddress(String remoteAddress) {
                nano.remoteAddress = remoteAddress;
                return this;
            }

            public SubscriptionEndedEvent setRetryAfter(int retryAfter) {
                nano.retryAfter = retryAfter;
                return this;
            }

            public SubscriptionEndedEvent setStatusCode(int statusCode) {
                nano.statusCode = statusCode;
                return this;
            }

            public SubscriptionEndedEvent setSubscriptionType(int subscriptionType) {
                nano.subscriptionType = subscriptionType;
                return this;
            }

            public SubscriptionEndedEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.SubscriptionEndedEvent();
            }
        }

        /**
         * Carries no data and keeps no nano reference. Both constructors leave the object empty,
         * so any two instances are interchangeable.
         */
        public static class NotifySuccessEvent {
            public NotifySuccessEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.NotifySuccessEvent nano) {
            }

            public NotifySuccessEvent() {
            }
        }

        /**
         * Wraps a nano IncomingEventStateEvent holding an optional EventState and an array of
         * event package parameters.
         */
        public static class IncomingEventStateEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.IncomingEventStateEvent nano;

            public IncomingEventStateEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.IncomingEventStateEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            public IncomingEventStateEvent addEventPackageParams(Parameter value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                    list.add(item);
                }
                list.add(value.getNano());
                nano.eventPackageParams = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
                return this;
            }

            public IncomingEventStateEvent clearEventPackageParams() {
                nano.eventPackageParams = new com.rendator.sdk.pb.nano.Event.Parameter[0];
                return this;
            }

            public Parameter getEventPackageParams(int index) {
                return index < nano.eventPackageParams.length && nano.eventPackageParams[index] != null ? new Parameter(nano.eventPackageParams[index]) : null;
            }

            public int getEventPackageParamsCount() {
                return Arrays.asList(nano.eventPackageParams).size();
            }

            public List<Parameter> getEventPackageParamsList() {
                List<Parameter> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                    Parameter wrappedItem = item==null ? null : new Parameter(item);
                    list.add(wrappedItem);
                }
                return list;
            }

            /**
             * Returns null when no state message is set. Otherwise it returns a new EventState
             * wrapper over the same message, so setters on the result modify this event.
             */
            public EventState getEventState() {
                return nano.eventState==null ? null : new EventState(nano.eventState);
            }

            public IncomingEventStateEvent setEventPackageParams(int index, Parameter value) {
                Objects.requireNonNull(value);
                List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.eventPackageParams) {
                    list.add(item);
                }
                list.set(index, value.getNano());
                nano.eventPackageParams = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
                return this;
            }

            /**
             * Stores value's nano message by reference. A null value throws NullPointerException
             * when getNano is called on it, so this method cannot be used to unset the state.
             */
            public IncomingEventStateEvent setEventState(EventState value) {
                nano.eventState = value.getNano();
                return this;
            }

            public IncomingEventStateEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.IncomingEventStateEvent();
            }
        }

        /**
         * Wraps a nano ErrorEvent carrying only a descriptive error text string.
         */
        public static class ErrorEvent {
            private com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.ErrorEvent nano;

            public ErrorEvent(com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.ErrorEvent nanoEvent) {
                this.nano = nanoEvent;
            }

            public String getErrorText() {
                return nano.errorText;
            }

            public ErrorEvent setErrorText(String errorText) {
                nano.errorText = errorText;
                return this;
            }

            public ErrorEvent() {
                nano = new com.rendator.sdk.pb.nano.Event.EventSubscriptionEvents.ErrorEvent();
            }
        }
    }
}
