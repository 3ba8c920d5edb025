/*
 * Sorts organizations by display name, ignoring case, with consumer organizations shown under the
 * localized contacts label. Entries with a null name sort after named ones.
 */
package com.solmero.utils;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.org.Organization;

import java.util.Comparator;

public class TTComparatorsUtil {

  public static Comparator<Organization> ORGANIZATION_NAMES_COMPARATOR = (o1, o2) -> compareOrganizationNames(o1, o2);

  private static int compareOrganizationNames(Organization first, Organization second) {
    int result = 0;

    String contactsText = SolmeRoApplication.getApp().getString(R.string.spinner_contacts);
    // Consumer organizations are compared by the contacts label, not by their own name.
    String organization1Name = first.isConsumerOrganization() ? contactsText : first.getName();
    String organization2Name = second.isConsumerOrganization() ? contactsText : second.getName();
    if (organization1Name != null && organization2Name != null) {
      //if both names are not null then compare
      result = organization1Name.compareToIgnoreCase(organization2Name);
    } else {
      // Entries with no name sort after entries that have one.
      result = organization1Name == null ? (organization2Name == null ? 0 : 1) : -1;
    }

    return result;
  }
}
