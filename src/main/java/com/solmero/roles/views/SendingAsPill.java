/*
 * A pill view showing whether a message will be sent as the current user or as one of their roles,
 * and letting the user pick another through SendingAsRoleDialog. setup loads the org's role
 * groups, setupWithRolesList takes them directly and setupWithFixedRole skips loading. The group
 * listener reconciles the saved last role with the groups; loadLastSelectedRole then shows the
 * user or fetches the role. applySelection is where the label, background colour and selectedRole
 * change and where the selection listener is notified. While attached, the view listens for role
 * events and refreshes when they concern the selected role; a null selectedRole means the user is
 * selected.
 */
package com.solmero.roles.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.solmero.R;
import com.solmero.roles.RolesDataSaver;
import com.solmero.roles.views.adapters.SendingAsAdapter;
import com.solmero.sdk_common.entity.RoleAssignmentGroup;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.ttandroid.pubsub.RoleChangedEvent;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.ttandroid.settings.UserSetting;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class SendingAsPill extends LinearLayout implements TTPubSub.Listener {
  /**
   * Registered on attach and removed on detach; onEventReceived handles exactly these two names.
   */
  private static final String[] ROLE_EVENTS = {"role_change", "role_updated"};

  private Context context;
  private Role selectedRole;
  /**
   * Set once a selection has been applied; animateIn does nothing until then.
   */
  private boolean setupCompleted;
  /**
   * Whether the pill becomes visible as soon as setup finishes.
   */
  private boolean showWhenReady;
  /**
   * True after a non-empty group list arrived; RoleLoadListener uses it to choose between retrying
   * with the saved role cleared and hiding the pill.
   */
  private boolean hasLoadedRoles;
  /**
   * When true the pill is disabled, the dropdown icon is hidden, and a dialog opened from it gets
   * no Next listener, so picks there are not applied.
   */
  private boolean fixedState;
  /**
   * Whether the user may be chosen instead of a role; when false, a saved id missing from the
   * groups is replaced by the first group's role id.
   */
  private boolean allowUserFallback = true;
  /**
   * Role ids the dialog may offer; an empty set means no restriction.
   */
  private Set<String> rolesWhiteList = new HashSet<>();
  private OnSelectionChanged selectionListener;
  /**
   * Organization whose groups are loaded; it is also passed when one role is fetched.
   */
  private String orgId;

  public SendingAsPill(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater factory = LayoutInflater.from(context);
    factory.inflate(R.layout.sending_as_pill, this, true);
    this.context = context;
  }

  /**
   * Records the role's org, uses its tag colour when it has a tag, and marks setup complete. With
   * showWhenReady set, animateIn now passes its setupCompleted check and shows the pill.
   */
  private void applyRole(Role role) {
    orgId = role.getOrgId();
    final RoleTag flair = role.getRoleTag();
    final String tagColor = flair != null ? flair.getTagColor() : null;
    applySelection(tagColor, role.getDisplayName(), role.getId(), null, role);
    setupCompleted = true;
    if (showWhenReady) {
      animateIn();
    }
  }

  /**
   * Makes the pill open the selection dialog on click, then resolves the saved id. If it equals
   * the current user's id, the user is shown with the name and avatar from settings and the
   * default background colour. Any other id is fetched asynchronously and applied by
   * RoleLoadListener.
   */
  private void loadLastSelectedRole() {
    setOnClickListener(this::openSelectionDialog);

    TT tt = TT.getInstance();
    final String lastSelectedRoleId = RolesDataSaver.INSTANCE.getLastSelectedRole();

    String currentUserId = tt.getAccountManager().getUserId();
    if (lastSelectedRoleId.equals(currentUserId)) {
      String displayName;
      // A failed settings read is logged and leaves the name null instead of stopping setup; the
      // avatar read below works the same way.
      try {
        displayName = (String) tt.getSettingsManager().get(UserSetting.DISPLAY_NAME);
      } catch (Exception e) {
        Timber.e(e, "Error getting display name setting");
        displayName = null;
      }
      String avatarUrl;
      try {
        avatarUrl = (String) tt.getSettingsManager().get(UserSetting.AVATAR_URL);
      } catch (Exception e) {
        Timber.e(e, "Error getting avatar url setting");
        avatarUrl = null;
      }
      applySelection(getContext().getString(R.string.default_role_background_color), displayName,
          currentUserId, avatarUrl, null);
      setupCompleted = true;
      if (showWhenReady) {
        // This sets visibility directly instead of calling animateIn; since setup is already
        // complete, the effect is the same.
        setVisibility(VISIBLE);
      }
    } else {
      tt.getRoleManager().getRole(lastSelectedRoleId, orgId, new RoleLoadListener(this));
    }
  }

  private void openSelectionDialog(View view) {
    // A new dialog is built on each click; the white list is passed only when it is non-empty, and
    // the user row appears only if allowUserFallback is set.
    final SendingAsRoleDialog dialog = new SendingAsRoleDialog(context);
    if (!rolesWhiteList.isEmpty()) {
      dialog.setRolesWhiteList(rolesWhiteList);
    }
    dialog.setIncludeCurrentUser(allowUserFallback);

    // In fixed state the dialog is shown without a Next listener, so nothing picked in it changes
    // the pill.
    if (fixedState) {
      dialog.show();
    } else {
      dialog.setOnNextListener(new SendingAsRoleDialog.OnNextListener() {
        @Override
        public void onNextWithoutCheckedItem() {

        }

        @Override
        public void onCheckedItemNext(SendingAsAdapter.SendingAsData selected) {
          // If the chosen row carries no role, selectedRole becomes null and the pill reports the
          // user as selected.
          applySelection(selected.mColorTag, selected.mDisplayName, selected.mToken,
              selected.mAvatarUrl, selected.mRole);
        }
      });

      dialog.show();
    }
  }

  private void onRoleChangedEvent(RoleChangedEvent event) {
    // Ignore events that arrive after the view has been detached.
    if (!ViewCompat.isAttachedToWindow(this)) {
      return;
    }
    final Role role = event.getRole();
    // A change to the selected role reloads the org's whole group list, so the saved choice is
    // checked again against the current groups.
    if (role.equals(selectedRole)) {
      setup(showWhenReady, orgId);
    }
  }

  private void onRoleUpdated(Role role) {
    // An updated copy equal to the selected role is reapplied, so a new name or tag colour is
    // shown.
    if (role.equals(selectedRole)) {
      applyRole(role);
    }
  }

  /**
   * Stores the role, or null for the user, notifies the listener with a SendingAsData built from
   * the same values, sets the label and tints the background. A colour that fails to parse, or a
   * background that is not a GradientDrawable, is logged and the old colour stays.
   */
  private void applySelection(String colorTag, String displayName, String token, String avatarUrl,
      Role role) {
    selectedRole = role;
    if (selectionListener != null) {
      SendingAsAdapter.SendingAsData data =
          new SendingAsAdapter.SendingAsData(token, avatarUrl, displayName, colorTag, role);
      selectionListener.onItemSelected(data);
    }
    ((TextView) findViewById(R.id.sending_as)).setText(
        context.getString(R.string.sending_as_display_name, displayName));
    // A null colour leaves the background untouched; the user path always passes the default
    // colour.
    if (colorTag != null) {
      try {
        int color = Util.parseHexColor(colorTag);
        ((GradientDrawable) getBackground()).setColor(color);
      } catch (Exception e) {
        Timber.e(e, "Exception");
      }
    }
  }

  private void setFixedState(boolean fixedState) {
    this.fixedState = fixedState;
    // A disabled view does not perform clicks, so a fixed pill does not open the selection dialog
    // from a tap.
    setEnabled(!fixedState);
    findViewById(R.id.sending_as_icon_dropdown).setVisibility(
        this.fixedState ? GONE : VISIBLE);
  }

  public void animateIn() {
    // Ignored before setup completes, so a pill with no selection is never shown this way.
    if (!isSetupCompleted()) {
      return;
    }
    setVisibility(View.VISIBLE);
  }

  public void animateOut() {
    setVisibility(View.GONE);
  }

  /**
   * Returns the account's user id when no role is selected, otherwise the role's id.
   */
  public String getSelectedId() {
    return isUserSelected() ? TT.getInstance().getAccountManager().getUserId()
        : selectedRole.getId();
  }

  @Nullable
  public Role getSelectedRole() {
    return selectedRole;
  }

  public String getSendingAsDisplayName() {
    // For the user, the name comes from settings, and an empty string is returned if reading
    // fails.
    if (isUserSelected()) {
      try {
        return (String) TT.getInstance().getSettingsManager().get(UserSetting.DISPLAY_NAME);
      } catch (Exception e) {
        Timber.e(e, "Error getting selection display name");
        return "";
      }
    }
    return selectedRole.getDisplayName();
  }

  public boolean isSetupCompleted() {
    return setupCompleted;
  }

  public boolean isUserSelected() {
    return selectedRole == null;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The pub/sub singleton is not touched in the layout editor preview.
    if (!isInEditMode()) {
      TT.getInstance().getTTPubSub().addListeners(this, ROLE_EVENTS);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Detaching drops the selection listener, so a reattached pill notifies nobody until
    // setOnSelectionChanged is called again.
    selectionListener = null;
    TT.getInstance().getTTPubSub().removeListeners(this, ROLE_EVENTS);
  }

  @Override
  public void onEventReceived(@NonNull String eventName, Object data) {
    // Handling is posted to the view's message queue, so UI changes run on the main thread
    // whichever thread delivered the event.
    switch (eventName) {
      case "role_change":
        RoleChangedEvent event = (RoleChangedEvent) data;
        // Role changes flagged as opted into are ignored.
        if (!event.isOptedInto()) {
          post(() -> onRoleChangedEvent(event));
        }
        break;
      case "role_updated":
        Role role = (Role) data;
        post(() -> onRoleUpdated(role));
        break;
    }
  }

  /**
   * Returns the pill to its state before setup and hides it; the white list, fixed state, org and
   * allowUserFallback are kept.
   */
  public void reset() {
    setVisibility(View.GONE);
    showWhenReady = false;
    hasLoadedRoles = false;
    selectionListener = null;
    selectedRole = null;
    setupCompleted = false;
  }

  public void setOnSelectionChanged(OnSelectionChanged selectionListener) {
    this.selectionListener = selectionListener;
  }

  public void setRolesWhiteList(Set<String> rolesWhiteList) {
    // Copies the ids into the pill's own set, so later changes to the caller's set do not affect
    // it.
    this.rolesWhiteList.clear();
    this.rolesWhiteList.addAll(rolesWhiteList);
  }

  /**
   * Asynchronous: GroupListLoadListener finishes setup when the org's groups arrive, or hides the
   * pill on failure.
   */
  public void setup(boolean showWhenReady, String orgId) {
    this.showWhenReady = showWhenReady;
    this.orgId = orgId;
    TT.getInstance().getRoleManager().getRoleAssignmentGroupsByOrgId(orgId, new GroupListLoadListener(this));
  }

  /**
   * Shows exactly this role with no loading and locks the pill so it cannot be changed.
   */
  public void setupWithFixedRole(Role role, boolean showWhenReady) {
    this.showWhenReady = showWhenReady;
    this.orgId = role.getOrgId();
    setFixedState(true);
    applyRole(role);
  }

  /**
   * Runs the same reconciliation as setup, synchronously, on groups already in hand. The org comes
   * from the first group, so an empty list throws here.
   */
  public void setupWithRolesList(List<Group> groups, boolean showWhenReady, boolean allowUserFallback) {
    this.showWhenReady = showWhenReady;
    this.orgId = groups.get(0).getOrgId();
    this.allowUserFallback = allowUserFallback;
    GroupListLoadListener listener = new GroupListLoadListener(this);
    listener.onResult(groups);
  }

  public interface OnSelectionChanged {
    void onItemSelected(SendingAsAdapter.SendingAsData item);
  }

  /**
   * Holds the pill through a weak reference, so a pending load does not keep a discarded view
   * alive.
   */
  private static class GroupListLoadListener implements GenericActionListener<List<Group>, Throwable> {
    private WeakReference<SendingAsPill> pillRef;

    GroupListLoadListener(SendingAsPill pill) {
      pillRef = new WeakReference<>(pill);
    }

    @Override
    public void onResult(List<Group> result) {
      final SendingAsPill pill = pillRef.get();
      if (pill == null) {
        return;
      } else {
        // An empty group list resets and hides the pill.
        if (result.isEmpty()) {
          pill.reset();
          return;
        }
      }
      pill.hasLoadedRoles = true;
      final String lastSelectedRoleId = RolesDataSaver.INSTANCE.getLastSelectedRole();

      // Looks for a group whose role id equals the saved id; with r2 saved and groups r1 and r2,
      // it is found and r2 stays selected.
      boolean contains = false;
      for (Group group : result) {
        RoleAssignmentGroup group1 = new RoleAssignmentGroup(group);
        if (new Role(group1.getRoleId(), group1.getDisplayName(), group1.getOrganizationId(), group1.getRoleTag(), null).getId().equals(lastSelectedRoleId)) {
          contains = true;
          break;
        }
      }

      // A saved id missing from the groups is cleared to null when user fallback is allowed, and
      // otherwise becomes the first group's role id; with r9 saved, groups r1 and r2 and no
      // fallback, r1 is stored.
      if (!contains) {
        if (pill.allowUserFallback) {
          RolesDataSaver.INSTANCE.putLastSelectedRole(null);
        } else {
          RoleAssignmentGroup rag = new RoleAssignmentGroup(result.get(0));
          RolesDataSaver.INSTANCE.putLastSelectedRole(rag.getRoleId());
        }
      }
      // With user fallback the pill stays selectable; without it, a single role leaves nothing to
      // choose, so the pill is locked.
      pill.setFixedState(pill.allowUserFallback ? false : result.size() == 1);
      pill.loadLastSelectedRole();
    }

    @Override
    public void onFail(Throwable throwable) {
      SendingAsPill asPill = pillRef.get();
      if (asPill == null) {
        return;
      }
      // The pill is hidden and setupCompleted stays as it was.
      asPill.setVisibility(View.GONE);
    }
  }

  private static class RoleLoadListener implements GenericActionListener<Role, Throwable> {
    private WeakReference<SendingAsPill> pillRef;

    RoleLoadListener(SendingAsPill pill) {
      pillRef = new WeakReference<>(pill);
    }

    @Override
    public void onResult(Role result) {
      SendingAsPill asPill = pillRef.get();
      if (asPill == null) {
        return;
      }
      final RoleTag flair = result.getRoleTag();
      final String color = flair != null ? flair.getTagColor() : null;
      asPill.applyRole(result);
    }

    @Override
    public void onFail(Throwable throwable) {
      SendingAsPill asPill = pillRef.get();
      if (asPill == null) {
        return;
      }
      // If groups were loaded, the saved role is cleared and loadLastSelectedRole runs again;
      // otherwise the pill is hidden.
      if (asPill.hasLoadedRoles) {
        RolesDataSaver.INSTANCE.putLastSelectedRole(null);
        asPill.loadLastSelectedRole();
      } else {
        asPill.setVisibility(GONE);
      }
    }
  }
}
