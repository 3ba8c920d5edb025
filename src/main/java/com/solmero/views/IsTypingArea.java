package com.solmero.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solmero.R;
import com.solmero.ttandroid.group.Participant;
import com.solmero.utils.TTAnimationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This view shows the users who are typing in a conversation.
 * <p/>
 * It has 2 avatar views, and a view that shows the remaining user count clustered together.
 */
public class IsTypingArea extends LinearLayout {

    private AvatarView firstTyper, secondTyper;
    private IsTypingClusterView remainingTypersView;

    /**
     * Order maps to slots: index 0 is firstTyper, 1 is secondTyper, 2 is the cluster avatar, and
     * anything past that only adds to the cluster count. addUserTyping keeps duplicates out.
     */
    private final List<Participant> typers = new ArrayList<>();
    private IsTypingDots typingDots;

    private boolean isP2P;

    public IsTypingArea(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public boolean isSetupForP2P() {
        return isP2P;
    }

    /**
     * Called after a removal leaves one typer. removedIndex is the index before removal. If it was
     * 1, firstTyper already shows the one who remains.
     */
    private void updateForOneTyper(int removedIndex) {
        if (removedIndex == 0) {
            // Shift the remaining typer into the first place
            animateAvatar(firstTyper, typers.get(removedIndex));
        }

        // Hide the remaining views for anything after the first typer
        if (secondTyper.getVisibility() != View.GONE) {
            secondTyper.setVisibility(View.GONE);
        }
    }

    /**
     * Called when four typers drop to three. The cluster was showing a count; setAvatar hides the
     * count and shows the new third typer in every branch.
     */
    private void updateForThreeTypers(int removedUserIndex) {
        if (removedUserIndex == 0) {
            // Shift the remaining typers into left places
            animateAvatar(firstTyper, typers.get(removedUserIndex));
            animateAvatar(secondTyper, typers.get(removedUserIndex + 1));

            //Shift the last typer into the remaining view
            remainingTypersView.setAvatar(typers.get(removedUserIndex + 2));

        } else if (removedUserIndex == 1) {
            // Shift the typer from the right over into the left place
            animateAvatar(secondTyper, typers.get(removedUserIndex));

            //Shift the last typer into the remaining view
            remainingTypersView.setAvatar(typers.get(removedUserIndex + 1));

        } else if (removedUserIndex >= 2) {
            // If a typer was removed from the remaining cluster, no need to shift
            // anything, just rebind the 3rd typer avatar
            remainingTypersView.setAvatar(typers.get(2));

        }
    }

    /**
     * Called when three typers drop to two. The cluster avatar's typer, if one remains, moves into
     * a named slot.
     */
    private void updateForTwoTypers(int removedUserIndex) {
        if (removedUserIndex == 0) {
            // Shift the other typer over into left place
            animateAvatar(firstTyper, typers.get(removedUserIndex));

            //Shift the next typer into the second place
            animateAvatar(secondTyper, typers.get(removedUserIndex + 1));

        } else if (removedUserIndex == 1) {
            // If the second typer was removed, no need to shift
            // anything, just rebind the second place
            animateAvatar(secondTyper, typers.get(removedUserIndex));
        }

        // Hide the remaining views for two typers
        if (remainingTypersView.getVisibility() != View.GONE) {
            remainingTypersView.setVisibility(View.GONE);
        }
    }

    private void animateAvatar(AvatarView view, Participant newTyper) {
        view.setParticipantAvatar(newTyper);
        TTAnimationUtil.quickBounce(view);
    }

    public void addUserTyping(Participant toAddTyper) {
        //If the typer is already in, don't add them again
        if (typers.indexOf(toAddTyper) != -1) {
            return;
        }

        // Add the new typer to the list of users who are currently typing
        typers.add(toAddTyper);
        // The switch runs on the size after the add. With 3 typers the cluster shows the third
        // avatar; with 4 or more it shows a count instead.
        switch (typers.size()) {
            case 1:
                firstTyper.setVisibility(VISIBLE);
                animateAvatar(firstTyper, toAddTyper);
                break;
            case 2:
                secondTyper.setVisibility(VISIBLE);
                animateAvatar(secondTyper, toAddTyper);
                break;
            default:
                // Show the clustered typers view and increment the typer count
                if (typers.size() != 3) {
                    // The first two typers have their own avatars; the rest are counted in the cluster
                    int typersLeftToBeClustered = typers.size() - 2;
                    remainingTypersView.setClusteredTypers(typersLeftToBeClustered);
                } else {
                    remainingTypersView.setVisibility(VISIBLE);
                    remainingTypersView.setAvatar(toAddTyper);
                }
                break;
        }
    }

    /**
     * Attaches the layout to this view. The constructor calls this, so every view field is set
     * before any other method runs.
     */
    public void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.is_typing_area, this, true);
        //Save references to the 2 display avatars
        firstTyper = (AvatarView) findViewById(R.id.first_typer);
        secondTyper = (AvatarView) findViewById(R.id.second_typer);
        remainingTypersView = (IsTypingClusterView) findViewById(R.id.remaining_typers_holder);

        // Save a reference to start/stop the typing dots animation
        typingDots = (IsTypingDots) findViewById(R.id.is_typing_dots);
    }

    public int numberOfUsersTyping() {
        return typers.size();
    }

    public void removeUserTyping(Participant toRemoveTyper) {
        //Don't try removing a user that wasn't in the first place
        int removedUserIndex = typers.indexOf(toRemoveTyper);
        if (removedUserIndex == -1) {
            return;
        }
        // The index is read before removal so the update methods know which slot emptied. After
        // removal, typers.get(removedUserIndex) is the typer who followed the removed one.
        typers.remove(removedUserIndex);

        if (typers.isEmpty()) {
            firstTyper.setVisibility(GONE);
            return;
        }

        switch (typers.size()) {
            case 1:
                updateForOneTyper(removedUserIndex);
                break;
            case 2:
                updateForTwoTypers(removedUserIndex);
                break;
            case 3:
                updateForThreeTypers(removedUserIndex);
                break;
            // Four or more typers remain. If the removed typer was at index 2 or later, the named
            // slots are unchanged and only the count moves. For example, 6 left becomes 5, shown
            // as "+3".
            default:
                if (removedUserIndex == 0) {
                    // Shift the remaining typers into left places
                    animateAvatar(firstTyper, typers.get(removedUserIndex));
                    animateAvatar(secondTyper, typers.get(removedUserIndex + 1));

                } else if (removedUserIndex == 1) {
                    // Shift the typer from the right over into the left place
                    animateAvatar(secondTyper, typers.get(removedUserIndex));
                }

                // Update the clustered typer count
                int typersLeftToBeClustered = typers.size() - 2;
                remainingTypersView.setClusteredTypers(typersLeftToBeClustered);
                break;
        }
    }

    public void setupForGroup() {
        isP2P = false;
    }


    public void setupForP2P() {
        isP2P = true;

        //1:1 conversations show no typer avatars
        firstTyper.setVisibility(GONE);
        remainingTypersView.setVisibility(GONE);
        secondTyper.setVisibility(GONE);
    }

    public void startAnimationForIsTyping() {
        typingDots.startAnimationForIsTyping();
    }

    public void stopAnimationForIsTyping() {
        typingDots.stopAnimationForIsTyping();
    }


}
