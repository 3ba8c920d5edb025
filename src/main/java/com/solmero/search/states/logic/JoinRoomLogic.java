/*
 * Builds a yes/no dialog asking whether to join a room, where No only closes the dialog and Yes
 * runs the caller's listener.
 */
package com.solmero.search.states.logic;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.utils.TTAlertsUtil;

@Deprecated
public class JoinRoomLogic {

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static AlertDialog getJoinDialog(Context context, boolean joinBeforeForwarding, DialogInterface.OnClickListener joinListener) {
        // The message switches to the join-then-forward wording when joinBeforeForwarding is true,
        // and the title is null.
        return TTAlertsUtil.getDialogWithTitleAndTwoActions(context, null,
                context.getString(joinBeforeForwarding ?
                        R.string.join_this_room_then_forward :
                        R.string.join_this_room), context.getString(R.string.settings_metadata_no),
                JoinRoomLogic::dismissDialog,
                context.getString(R.string.settings_metadata_yes),
                joinListener);
    }
}
