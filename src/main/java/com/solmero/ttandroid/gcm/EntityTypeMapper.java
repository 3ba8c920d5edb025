/*
 * Maps a message type to a roster entity kind: regular and distribution-list types give account,
 * group gives group, and any other type gives null.
 */
package com.solmero.ttandroid.gcm;

class EntityTypeMapper {
    static String entityForType(String type) {
        switch (type) {
            case TTGcm.MSG_TYPE_REGULAR:
            case TTGcm.MSG_TYPE_DIST_LIST:
                return "solmero:entity:account";
            case TTGcm.MSG_TYPE_GROUP:
                return "solmero:entity:group";
            default:
                return null;
        }
    }
}
