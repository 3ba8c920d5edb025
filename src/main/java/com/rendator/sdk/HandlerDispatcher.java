package com.rendator.sdk;

import com.rendator.sdk.pb.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatcher for {@link Message.Events}s. This is not meant to be instantiated.
 */
final class HandlerDispatcher {
    
    private HandlerDispatcher() {
    }
    
    /**
     * Each module dispatcher receives every Events container and acts only on its own part of it.
     */
    static interface ModuleDispatcher {
        void dispatch(Message.Events events);
    }
    
    /**
     * The static block below fills this list once. Dispatch order follows the order of the names.
     */
    private static List<ModuleDispatcher> DISPATCHERS = new ArrayList<ModuleDispatcher>();
    
    // Loads the module dispatchers by class name; those that are missing or cannot be created are skipped.
    static {
        // Names resolve against this class's package, so every dispatcher must live in
        // com.rendator.sdk and have an accessible no-argument constructor. A name with no class
        // present is skipped without error, so the list may name modules that are absent.
        final String[] dispatcherClassNames = {
                "SipAccountDispatcher",
                "SipAudioDispatcher",
                "SipChatDispatcher",
                "SipConversationDispatcher",
                "SipFileTransferDispatcher",
                "SipInstantMessageDispatcher",
                "SipMwiDispatcher",
                "SipPhoneDispatcher",
                "SipPresenceDispatcher",
                "SipVideoDispatcher",
                "WebCallDispatcher",
                "XmppAccountDispatcher",
                "XmppChatDispatcher",
                "XmppRosterDispatcher",
                "CpLicensingDispatcher",
                "CpRecordingDispatcher",
                "RcsCapabilityDispatcher",
                "SipConferenceDispatcher",
                "SipBusyLampFieldDispatcher",
                "SipScaDispatcher",
                "XmppVCardDispatcher",
                "XmppFileTransferDispatcher",
                "XmppMultiUserChatDispatcher",
                "SipEventSubscriptionDispatcher",
                "SipRemoteSyncDispatcher",
                "SipGenbandSopiDispatcher",
                "SipWatcherInfoDispatcher",
                "SipVccsAccountDispatcher",
                "SipVccsConferenceDispatcher",
                "SipNotificationServiceDispatcher",
                "StrettoProvisioningDispatcher",
                "StrettoUemDispatcher",
                "SipLdapDispatcher",
                "SipPeerconnectionDispatcher",
                "CpBIEventsDispatcher",
                "JsonApiClientDispatcher",
                "CloudConnectorDispatcher",
                "XmppAgentDispatcher",
                "PushNotificationDispatcher",
                "XmppAccountJsonApiDispatcher",
                "SipCallQualityReportDispatcher",
                "XmppRosterJsonDispatcher",
                "XmppVCardJsonDispatcher",
                "XmppMultiUserChatJsonDispatcher",
                "CpPushToTalkDispatcher",
                "SipAnalyticsDispatcher",
                "RcsProvisionDispatcher"
        };
        final Package pkg = HandlerDispatcher.class.getPackage();
        for (String dispatcherClassName : dispatcherClassNames) {
            final String className = pkg.getName() + "." + dispatcherClassName;
            try {
                final Class<?> clazz = Class.forName(className);
                try {
                    // The cast is not guarded. A class found under one of these names that does
                    // not implement ModuleDispatcher throws ClassCastException and fails
                    // initialization of this class.
                    DISPATCHERS.add((ModuleDispatcher) clazz.newInstance());
                } catch (InstantiationException e) {
                    // ignore
                } catch (IllegalAccessException e) {
                    // ignore
                }
            } catch (ClassNotFoundException e) {
                // ignore
            }
        }
    }
    
    /**
     * Passes the events to every loaded module dispatcher.
     * 
     * @param events the events
     */
    public static void dispatch(Message.Events events) {
        // Every dispatcher sees every container. One that throws stops the dispatchers after it
        // from being called.
        for (ModuleDispatcher dispatcher : DISPATCHERS) {
            dispatcher.dispatch(events);
        }
    
    }
}
