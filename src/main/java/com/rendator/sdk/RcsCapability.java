package com.rendator.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * SDK-defined class to represent RCS capabilities.
 */
public final class RcsCapability {

    /**
     * This must be declared before the constants below. Static initializers run top to bottom, and
     * add needs the list to exist already.
     */
    private static final List<RcsCapability> REGISTRY = new ArrayList<RcsCapability>();

    /**
     * The constructor is private, so the only instances are the constants below. Reference
     * equality between capabilities therefore holds.
     */
    private RcsCapability(int id, String description) {
        this.id = id;
        this.description = description;
    }

    /**
     * Ids are not checked for duplicates. findById returns the first match, so every constant
     * needs a unique id.
     */
    private static RcsCapability add(int id, String description) {
        RcsCapability result = new RcsCapability(id, description);
        REGISTRY.add(result);
        return result;
    }

    /**
     * This is a linear search over the registry. An id with no match returns null, not Unknown.
     */
    public static RcsCapability findById(int id) {
        for (RcsCapability item : REGISTRY) {
            if (item.id == id) {
                return item;
            }
        }

        return null;
    }

    /**
     * Unknown ids are dropped without error, so the result can be shorter than ids. Input order
     * and duplicates are kept. A null element in ids throws NullPointerException when it is
     * unboxed.
     */
    public static List<RcsCapability> findByIds(Collection<Integer> ids) {
        List<RcsCapability> results = new RcsCapabilityList();
        
        for (int id : ids) {
            RcsCapability item = findById(id);
            if (item != null) {
                results.add(item);
            }
        }

        return results;
    }

    /**
     * Each call returns a new list, so changing it leaves the registry untouched.
     */
    public static List<RcsCapability> getAll() {
        ArrayList<RcsCapability> all = new RcsCapabilityList();
        all.addAll(REGISTRY);
        return all;
    }

    /**
     * Input order and duplicates are kept, and ids come back in the same order as the items.
     */
    public static List<Integer> getIds(Collection<RcsCapability> items) {
        final List<Integer> ids = new ArrayList<Integer>();

        for (RcsCapability item : items) {
            ids.add(item.id);
        }

        return ids;
    }

    // ------------------------------------------------------------------------------------------------------------

    public static final RcsCapability Unknown = add(0, "Unknown");

    public static final RcsCapability ImageShare = add(1, "Image Share");

    public static final RcsCapability VideoShare = add(2, "Video Share");

    public static final RcsCapability Chat = add(3, "Chat");

    public static final RcsCapability FullStoreAndForwardGroupChat = add(4, "Full Store and Forward Group Chat");

    public static final RcsCapability FileTransfer = add(5, "File Transfer");

    public static final RcsCapability FileTransferThumbnail = add(6, "File Transfer Thumbnail");

    public static final RcsCapability FileTransferStoreAndForward = add(7, "File Transfer Store and Forward");

    public static final RcsCapability FileTransferViaHTTP = add(8, "File Transfer via HTTP");

    public static final RcsCapability IPBasedStandaloneMessaging = add(9, "IP Based Standalone messaging");

    public static final RcsCapability VideoShareOutsideOfAVoiceCall = add(10, "Video Share outside of a voice call");

    public static final RcsCapability SocialPresenceInformation = add(11, "Social presence information");

    public static final RcsCapability IPVoiceCall = add(12, "IP Voice Call");

    public static final RcsCapability IPVideoCall = add(13, "IP Video Call");

    public static final RcsCapability RCSIPVoiceCall = add(14, "RCS IP Voice Call");

    public static final RcsCapability RCSIPVideoCall = add(15, "RCS IP Video Call");

    public static final RcsCapability RCSIPVideoCallOnly = add(16, "RCS IP Video Call Only");

    public static final RcsCapability GeolocationPUSH = add(17, "Geolocation PUSH");

    public static final RcsCapability GeolocationPULL = add(18, "Geolocation PULL");

    public static final RcsCapability GeolocationPULLUsingFileTransfer = add(19, "Geolocation PULL using File Transfer");

    // ------------------------------------------------------------------------------------------------------------

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "RcsCapability[id=" + id + ", description='" + description + "']";
    }
    
    /**
     * Lists from findByIds and getAll print their descriptions through toString(Collection)
     * instead of the default ArrayList format.
     */
    private static class RcsCapabilityList extends ArrayList<RcsCapability> {
        
        @Override
        public String toString() {
            return RcsCapability.toString(this);
        }
    }

    private final String description;
    private final int id;

    
    /**
     * Generates a string representation of the given collection using ", " as a default separator.
     * If the collection is empty, returns the string "&lt;empty>".
     * 
     * @param items the collection of the capabilities
     * @return the string representation of the given collection
     */
    public static String toString(Collection<RcsCapability> items) {
        return toString(items, ", ");
    }
    
    /**
     * Generates a string representation of the given collection using the given separator
     * to separate elements. If the collection is empty, returns the string "&lt;empty>".
     * 
     * @param items the collection of the capabilities
     * @param separator the separator
     * @return the string representation of the given collection
     */
    public static String toString(Collection<RcsCapability> items, String separator) {
        return toString(items, separator, null, null);
    }
    
    /**
     * Generates a string representation of the given collection using the given separator
     * to separate elements and prepending the given prefix and appending the given suffix to
     * each element. For example, if you wish to prepend "uri:" to every capability description,
     * and separate all with commas, you would call the following: 
     * <code>toString(items, ", ", "uri:", null)</code>. 
     * 
     * If the collection is empty, returns the string "&lt;empty>". A null separator is treated
     * as ",". Both null prefix and null suffix are treated as empty strings.
     * 
     * @param items the collection of the capabilities
     * @param separator the separator
     * @param prefix the prefix
     * @param suffix the suffix
     * @return the string representation of the given collection
     */
    public static String toString(Collection<RcsCapability> items, String separator, String prefix, String suffix) {
        // The empty check comes before the null defaults. A null items argument throws
        // NullPointerException.
        if (items.isEmpty()) {
            return "<empty>";
        }
        if (separator == null) {
            separator = ",";
        }
        if (prefix == null) {
            prefix = "";
        }
        if (suffix == null) {
            suffix = "";
        }
        
        // sep starts empty, so the separator only ever goes between elements. For example, Chat
        // and File Transfer with ", " and prefix "uri:" give "uri:Chat, uri:File Transfer".
        String sep = "";
        StringBuilder sb = new StringBuilder();
        for (RcsCapability item : items) {
            sb.append(sep);
            sb.append(prefix);
            sb.append(item.getDescription());
            sb.append(suffix);
            sep = separator;
        }
        
        return sb.toString();
    }

}
