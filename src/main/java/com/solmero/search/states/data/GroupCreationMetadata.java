/*
 * Holds a group's name, avatar path and whether the creator is left out, for use in group
 * creation.
 */
package com.solmero.search.states.data;

@Deprecated
public class GroupCreationMetadata {

    public String mGroupName;
    public String mAvatar;
    public boolean mExcludeCreator;

    public GroupCreationMetadata(String groupName, String avatar) {
        this.mGroupName = groupName;
        this.mAvatar = avatar;
    }
}
