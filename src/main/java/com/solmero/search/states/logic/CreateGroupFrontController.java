/*
 * Starts group creation by recording suggested-member analytics, turning the metadata's avatar
 * path into a File, and passing participants, creator, name, avatar and the exclude-creator flag
 * to the roster manager, whose result reaches the caller through the listener.
 */
package com.solmero.search.states.logic;

import com.solmero.analytics.logic.SuggestedMembersAnalytics;
import com.solmero.search.states.data.GroupCreationMetadata;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.roster.listener.CreateGroupListener;

import java.io.File;
import java.util.List;

@Deprecated
public class CreateGroupFrontController {

    public void createGroup(String creatorId, List<String> participants, final GroupCreationMetadata groupCreationMetadata, final CreateGroupListener createGroupListener) {
        SuggestedMembersAnalytics.Singleton.trackAddedElementsIfAvailable();
        TT tt = TT.getInstance();

        // A null avatar path is passed on as a null File.
        File avatarFile = groupCreationMetadata.mAvatar != null ? new File(groupCreationMetadata.mAvatar) : null;

        tt.getRosterManager().createGroup(participants, creatorId,
                groupCreationMetadata.mGroupName, avatarFile, false,
                groupCreationMetadata.mExcludeCreator, createGroupListener);
    }
}
