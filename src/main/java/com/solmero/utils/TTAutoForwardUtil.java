package com.solmero.utils;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmero.ttandroid.User;
import com.solmero.ttandroid.http.GenericActionListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import timber.log.Timber;

public class TTAutoForwardUtil {

  /**
   * Processes the metadata received by a message and ensures the data is packaged
   * nicely for client consumption
   */
  public static class AutoForwardMetadataParser {


    private String autoForwardedTo;
    private String autoForwardedFrom;
    private String subType;

    /**
     * A null object, missing keys or JSON nulls leave the fields null. On an exception, fields
     * parsed before the failure are kept and the rest stay null.
     */
    public AutoForwardMetadataParser(@Nullable JSONObject metadataObject) {
      try {
        if (metadataObject == null) {
          return;
        }

        if (!metadataObject.isNull("dnd_auto_forwarded_to")) {
          autoForwardedTo = metadataObject.getString("dnd_auto_forwarded_to");
        }

        if (!metadataObject.isNull("dnd_auto_forwarded_from")) {
          autoForwardedFrom = metadataObject.getString("dnd_auto_forwarded_from");
        }

        if (!metadataObject.isNull("sub_type")) {
          subType = metadataObject.getString("sub_type");
        }
      } catch (Exception e) {
        Timber.e(e, "Error Message Metadata Processing");
      }
    }

    public String getAutoForwardedFrom() {
      return autoForwardedFrom;
    }

    public String getAutoForwardedTo() {
      return autoForwardedTo;
    }

    /**
     * Checks if either AutoForwardedTo and AutoForwardedFrom keys are present
     */
    public boolean isAutoForwarded() {
      // Either key alone is enough.
      return autoForwardedFrom != null || autoForwardedTo != null;
    }

    /**
     * Checks if the subType string is "role_away_notification" and this is a role away status.
     */
    public boolean isRoleAwayStatus() {
      return "role_away_notification".equals(subType);
    }
  }

  /**
   * Fills in the User responsible for auto forwarding to the TextView.
   */
  public static class AutoForwardSetterConversation implements GenericActionListener<User, Throwable> {
    /**
     * Weak, so a slow user lookup does not keep the view or its screen alive. If the view is gone,
     * the result is dropped.
     */
    private WeakReference<TextView> viewReference;
    private int messageResId;

    public AutoForwardSetterConversation(TextView tv, int messageWithNameFill) {
      viewReference = new WeakReference<>(tv);
      // The string resource must take the display name as its format argument.
      this.messageResId = messageWithNameFill;
    }

    @Override
    public void onFail(Throwable arg) {
      Timber.e(arg, "Error in AF Conversation");
    }

    @Override
    public void onResult(User result) {
      TextView tv = viewReference.get();
      // A null user leaves the existing text in place.
      if (tv != null && result != null) {
        tv.setText(tv.getContext().getResources().getString(messageResId, result.getDisplayName()));
      }
    }
  }
}
