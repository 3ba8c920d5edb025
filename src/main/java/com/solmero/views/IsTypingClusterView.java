package com.solmero.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.ttandroid.group.Participant;
import com.solmero.utils.TTAnimationUtil;

/**
 * This view shows the remaining typers who didn't get a chance to be rendered as
 * separate users.
 *
 * It will show an "+x" number of remaining typers in the conversation.
 *
 */
public class IsTypingClusterView extends FrameLayout {

    /**
     * For example, 3 is shown as "+3".
     */
    public static final String CLUSTERED_TYPERS_FORMAT = "+%d";

    private View clusteredTypersHolder;
    private AvatarView remainingTyper;
    private TextView clusteredTypersText;

    public IsTypingClusterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.is_typing_cluster_view, this, true);

        remainingTyper = (AvatarView) findViewById(R.id.remaining_typer);
        clusteredTypersHolder = findViewById(R.id.number_of_clustered_typers_holder);
        clusteredTypersText = (TextView) findViewById(R.id.number_of_clustered_typers);

        // Mutate the holder's drawable so the color change doesn't affect other views sharing it.
        GradientDrawable clusterBackground = (GradientDrawable) clusteredTypersHolder.getBackground().mutate();
        clusterBackground.setColor(ContextCompat.getColor(context, R.color.is_typing_cluster_background));
    }

    /**
     * Shows the single third typer and hides the "+x" holder. The bounce plays on the whole
     * cluster, not only the avatar.
     */
    public void setAvatar(Participant remainingTyperParticipant) {
        remainingTyper.setParticipantAvatar(remainingTyperParticipant);
        TTAnimationUtil.quickBounce(this);
        
        // Hide the clusteredTypersHolder when showing a single remaining typer
        if (clusteredTypersHolder.getVisibility() != View.GONE) {
            clusteredTypersHolder.setVisibility(GONE);
        }
    }
    
    public void setClusteredTypers(int remainingTypersCount) {
        // Show the holder of the remaining typersCount (e.g +x) if it wasn't already visible
        if (clusteredTypersHolder.getVisibility() != View.VISIBLE) {
            clusteredTypersHolder.setVisibility(VISIBLE);
        }
        // cap the remainingTypersCount to two digits
        if (remainingTypersCount > 99) {
            remainingTypersCount = 99;
        }
        clusteredTypersText.setText(String.format(CLUSTERED_TYPERS_FORMAT, remainingTypersCount));
        TTAnimationUtil.quickBounce(this);
    }

}
