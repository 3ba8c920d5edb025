package com.solmero.inbox.activities.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmero.R;
import com.solmero.inbox.adapters.InboxSpinnerAdapter;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the business logic related to fill and populate the organizations dropdown spinner at the top of the inbox.
 */
public class OrganizationSpinnerLogic {

    @NonNull
    private final TTDataSaverUtil ttDataSaverUtil;

    @NonNull
    private final DeviceDataSaverUtil deviceDataSaverUtil;

    @NonNull
    private final OrganizationManager organizationManager;

    /**
     * Default constructor for OrganizationSpinnerLogic
     * @param ttDataSaverUtil An instance of {@link TTDataSaverUtil} to retrieve the last organization selected, and persist it.
     * @param deviceDataSaverUtil An instance of {@link DeviceDataSaverUtil} to retrieve the last organization logged in.
     * @param organizationManager An instance of {@link OrganizationManager} with the information about the organizations the user belongs to.
     */
    public OrganizationSpinnerLogic(@NonNull final TTDataSaverUtil ttDataSaverUtil,
                                    @NonNull final DeviceDataSaverUtil deviceDataSaverUtil,
                                    @NonNull final OrganizationManager organizationManager) {
        this.ttDataSaverUtil = ttDataSaverUtil;
        this.deviceDataSaverUtil = deviceDataSaverUtil;
        this.organizationManager = organizationManager;
    }

    /**
     * Add the organizations included in the organizationsSet to the {@link InboxSpinnerAdapter} received in the parameter.
     * @param inboxSpinnerAdapter The adapter to use populate the organization info.
     * @param organizationsSet A list with the tokens of the organizations to add to the adapter.
     * @param organizationsMap A map with all the user's organizations
     * @param context An instance of {@link Context} to retrieve the name of the My Contacts Organization from the resources.
     */
    private void addOrganizationsToAdapter(final InboxSpinnerAdapter inboxSpinnerAdapter,
                                           final List<String> organizationsSet,
                                           final Map<String, Organization> organizationsMap,
                                           final Context context) {
        // Adapter positions follow list order. Tokens missing from the map are skipped, so
        // positions can differ from list indices.
        for (final String orgToken : organizationsSet) {
            final Organization organization = organizationsMap.get(orgToken);
            if (null == organization) {
                continue;
            }
            String orgNameToDisplay = organization.getName();
            final String orgTokenFound = organization.getToken();

            // This token is shown with the spinner_contacts string instead of its organization
            // name.
            if ("UpM28mnfW65vJkbqEATtKvxm".equals(orgTokenFound)) {
                orgNameToDisplay = context.getString(R.string.spinner_contacts);
            }

            inboxSpinnerAdapter.addItem(orgNameToDisplay, orgTokenFound, organization.isPending(), organization.isPendingAdminApproval(), organization.getUnreadCount());
        }
    }

    /**
     * Select the default organization to show in the spinner if none is already set in the {@link TTDataSaverUtil}. The organization
     * is selected following the next hierarchy:
     *      1 - The last organization logged in, if it has unread messages; without a last organization logged in, the second
     *          organization with unread messages when there are at least three. The Contacts are ignored.
     *      2 - The organization with more unread messages, ignoring the Contacts.
     *      3 - The last organization logged in if it is paid; without a last organization logged in, the first paid organization.
     *      4 - The first organization that is not consumer based.
     *      5 - The first pending organization.
     *      6 - The first element in the active organizations list.
     * @param organizationsMap A map with all the user's organizations
     * @param activeOrganizationsSet The current list of active organizations in the user.
     * @param pendingOrganizationsSet The current list of pending organizations in the user.
     */
    private void selectDefaultOrganization(final Map<String, Organization> organizationsMap,
                                           final List<String> activeOrganizationsSet, final List<String> pendingOrganizationsSet) {
        // The default is chosen only when nothing is stored yet; an existing selection is never
        // overwritten here.
        if (TextUtils.isEmpty(ttDataSaverUtil.getLastOrganizationSelected())) {
            String selectedOrganization = null;
            //Select the last organization logged in if it has unread messages, ignoring the Contacts.
            final String lastOrgLoggedInToken = deviceDataSaverUtil.getString("last.logged.in.org");
            // With a last login stored, step 1 only considers that organization. It wins only if
            // it is active, has unread messages and is not the spinner_contacts token.
            if (!TextUtils.isEmpty(lastOrgLoggedInToken)) {
                for (int i = 0; i < activeOrganizationsSet.size(); i++) {
                    final Organization organization = organizationsMap.get(activeOrganizationsSet.get(i));
                    if (null == organization) {
                        continue;
                    }

                    if (lastOrgLoggedInToken.equals(organization.getToken()) && organization.getUnreadCount() > 0 &&
                            !"UpM28mnfW65vJkbqEATtKvxm".equals(organization.getToken())) {
                        selectedOrganization = organization.getToken();
                        break;
                    }
                }
            } else {
                //No organization logged in before, so pick among the organizations with unread messages.

                int differenOrgsWithUnreadMessages = 0;
                Organization firstOrganizationWithMessages = null;
                for (int i = 0; i < activeOrganizationsSet.size(); i++) {
                    final Organization organization = organizationsMap.get(activeOrganizationsSet.get(i));
                    if (null == organization || organization.getUnreadCount() <= 0 || "UpM28mnfW65vJkbqEATtKvxm".equals(organization.getToken())) {
                        continue;
                    }

                    //A third organization with unread messages was found, so take the previous one.
                    if (differenOrgsWithUnreadMessages > 1) {
                        selectedOrganization = firstOrganizationWithMessages.getToken();
                        break;
                    }

                    differenOrgsWithUnreadMessages++;
                    firstOrganizationWithMessages = organization;
                }
            }

            if (TextUtils.isEmpty(selectedOrganization)) {
                // Only positive counts qualify. The strict greater-than means ties keep the
                // earliest organization in list order.
                int max = Integer.MIN_VALUE;
                //2 - The organization with more unread messages.
                for (int i = 0; i < activeOrganizationsSet.size(); i++) {
                    final Organization organization = organizationsMap.get(activeOrganizationsSet.get(i));
                    if (null != organization && organization.getUnreadCount() > 0 && organization.getUnreadCount() > max &&
                            !"UpM28mnfW65vJkbqEATtKvxm".equals(organization.getToken())) {
                        max = organization.getUnreadCount();
                        selectedOrganization = organization.getToken();
                    }
                }
            }

            if (TextUtils.isEmpty(selectedOrganization)) {

                // With a last login stored, only that organization can win this step, and only if
                // it is paid. Other paid organizations are not tried.
                if (!TextUtils.isEmpty(lastOrgLoggedInToken)) {
                    //Try to get the last organization the user logged in
                    for (int i = 0, size = activeOrganizationsSet.size(); i < size; i++) {
                        final Organization organization = organizationsMap.get(activeOrganizationsSet.get(i));
                        //Only a paid organization
                        if (null != organization && organization.isPaid() && organization.getToken().equals(lastOrgLoggedInToken)) {
                            selectedOrganization = organization.getToken();
                            break;
                        }
                    }
                } else {
                    //Otherwise go to the first paid organization
                    for (int i = 0, size = activeOrganizationsSet.size(); i < size; i++) {
                        final Organization organization = organizationsMap.get(activeOrganizationsSet.get(i));
                        //Only a paid organization
                        if (null != organization && organization.isPaid()) {
                            selectedOrganization = organization.getToken();
                            break;
                        }
                    }
                }

            }

            if (TextUtils.isEmpty(selectedOrganization)) {
                //Now get the first organization that is not the personal one. (Consumer based)
                for (int i = 0, size = activeOrganizationsSet.size(); i < size; i++) {
                    final Organization organization = organizationsMap.get(activeOrganizationsSet.get(i));
                    if (null != organization && !organization.isConsumerOrganization()) {
                        selectedOrganization = organization.getToken();
                        break;
                    }
                }
            }

            if (TextUtils.isEmpty(selectedOrganization)) {
                if (!pendingOrganizationsSet.isEmpty()) {
                    // The pending list is also sorted, so index 0 is its first token by collation.
                    selectedOrganization = organizationsMap.get(pendingOrganizationsSet.get(0)).getToken();
                }
            }

            if (TextUtils.isEmpty(selectedOrganization)) {
                // This is the last resort: the first active token in sorted order.
                selectedOrganization = organizationsMap.get(activeOrganizationsSet.get(0)).getToken();
            }

            //Set the last organization selected.
            ttDataSaverUtil.setLastOrganizationSelected(selectedOrganization);
        }
    }

    /**
     * Determine the position of the last organization selected in the {@link InboxSpinnerAdapter}
     * @param inboxSpinnerAdapter The adapter to get the organization position.
     * @return 0 if there was no organization, the position of the current organization.
     */
    public int getLastSpinnerOrganizationPosition(final InboxSpinnerAdapter inboxSpinnerAdapter) {
        final String selectedOrgToken = ttDataSaverUtil.getLastOrganizationSelected();
        // Only null short-circuits; an empty token still searches and, when nothing matches, falls
        // back to 0.
        if (null == selectedOrgToken) {
            return 0;
        }

        return getOrganizationPositionInSpinner(inboxSpinnerAdapter, selectedOrgToken);
    }

    /**
     * Locate the item position of the organization defined by the organization token in the {@link InboxSpinnerAdapter}
     * @param inboxSpinnerAdapter The adapter to get the organization positions
     * @param orgToken The Organization token to get the position in the Adapter.
     * @return 0 if there was no item with the organization token, the position of the item otherwise.
     */
    public int getOrganizationPositionInSpinner(final InboxSpinnerAdapter inboxSpinnerAdapter, @NonNull final String orgToken) {
        for (int i = 0, size = inboxSpinnerAdapter.getCount(); i < size; i++) {
            final String itemOrgId = inboxSpinnerAdapter.getItemOrgId(i);
            if (null == itemOrgId) {
                continue;
            }

            if (itemOrgId.equals(orgToken)) {
                return i;
            }
        }
        // 0 is returned both when the token is not found and when it sits at position 0; the two
        // cases cannot be told apart.
        return 0;
    }

    /**
     * Populate the Inbox spinner adapter with the current organizations, and select a default organization if none is selected.
     */
    public void populateSpinnerWithOrganizations(final Context context, final InboxSpinnerAdapter inboxSpinnerAdapter) {
        final Map<String, Organization> organizationsMap = new HashMap<>();
        final List<String> activeOrganizationsSet = new ArrayList<>();
        final List<String> pendingOrganizationsSet = new ArrayList<>();

        TTUtils.setValidAndPendingOrganizationList(context, organizationManager.getOrganizations().values(), organizationsMap, activeOrganizationsSet, pendingOrganizationsSet, false, false);

        // The adapter is cleared first so repeated calls do not duplicate entries.
        inboxSpinnerAdapter.clear();

        // This sorts the tokens, not the display names, so spinner order and the default-selection
        // order both follow token collation.
        Collections.sort(activeOrganizationsSet, Collator.getInstance());
        addOrganizationsToAdapter(inboxSpinnerAdapter, activeOrganizationsSet, organizationsMap, context);
        //Sort the pending organizations set to add them
        Collections.sort(pendingOrganizationsSet, Collator.getInstance());
        addOrganizationsToAdapter(inboxSpinnerAdapter, pendingOrganizationsSet, organizationsMap, context);
        inboxSpinnerAdapter.notifyDataSetChanged();

        //Select the default organization to show in the spinner if there is none selected yet
        selectDefaultOrganization(organizationsMap, activeOrganizationsSet, pendingOrganizationsSet);

        clearSetsResources(organizationsMap, activeOrganizationsSet, pendingOrganizationsSet);
    }

    /**
     * Clear the map and the lists once the spinner has been populated.
     * @param organizationsMap The Map with all of the user's organization
     * @param activeOrganizations The list with active organizations
     * @param pendingOrganizations The list with pending organizations
     */
    private void clearSetsResources(final Map<String, Organization> organizationsMap, final List<String> activeOrganizations,
                                    final List<String> pendingOrganizations) {
        organizationsMap.clear();
        activeOrganizations.clear();
        pendingOrganizations.clear();
    }

    /**
     * Determine if the Search Icon is going to be showed based on the organization selected
     * @return True if can show, false otherwise.
     */
    public boolean showSearchIconBasedOnCurrentOrganizationSelected() {
        final String organizationSelected = ttDataSaverUtil.getLastOrganizationSelected();
        // Search stays hidden until an organization has been selected.
        if (TextUtils.isEmpty(organizationSelected)) {
            return false;
        }

        final Organization organization = organizationManager.getOrganizations().get(organizationSelected);
        // Pending organizations, and tokens no longer known to the manager, hide the search icon.
        return null != organization && !organization.isPending();
    }

    /**
     * Compare the current selected organization with the one at the position in the spinner to determine if they are the same. In case they are
     * different the previous selected is changed to the current from the Storage.
     * @param inboxSpinnerAdapter The adapter to use to get the organization
     * @param organizationPosition The position requested by the user
     */
    public void updateSelectedOrganization(final InboxSpinnerAdapter inboxSpinnerAdapter, final int organizationPosition) {
        final String itemToken = inboxSpinnerAdapter.getItemOrgId(organizationPosition);
        final String selectedToken = ttDataSaverUtil.getLastOrganizationSelected();
        // Storage is written only when the user picks a different organization.
        if (!itemToken.equals(selectedToken)) {
            //Set the last organization selected since it has changed.
            ttDataSaverUtil.setLastOrganizationSelected(itemToken);
        }
    }
}
