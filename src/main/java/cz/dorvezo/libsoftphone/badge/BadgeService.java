/*
 * Defines a badge counter kept per address, offered as one of the SDK services. Writers change
 * counts with increment, decrement, set or clear, and the first three are documented as
 * asynchronous, so a getBadgeCount right after a write may still return the old value. Readers
 * either poll getBadgeCount or observe LiveData for one address, or for the sum over a set of
 * addresses, where unknown or invalid addresses count as 0.
 */
package cz.dorvezo.libsoftphone.badge;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.Set;

/**
 * Example of the summed LiveData: for address A holding 3 and an unknown address B,
 * getBadgeCountsLiveData yields 3, and it updates when either count changes.
 */
public interface BadgeService extends SDKServices.Service {

    /**
     * Update badge count registered with given address.
     * The badge count is updated asynchronously.
     *
     * @param address to which the count is associated.
     */
    void increment(@NonNull BadgeAddress address);

    /**
     * Update badge count registered with given address.
     * The badge count is updated asynchronously.
     *
     * @param address to which the count is associated.
     */
    void decrement(@NonNull BadgeAddress address);

    /**
     * Updates badge count for the given address.
     * The badge count is updated asynchronously.
     *
     * @param address to which the count is associated.
     * @param count   of items to be associated with the given address.
     */
    void setBadgeCount(@NonNull BadgeAddress address, int count);

    /**
     * Removes all badge count entries from the given address.
     *
     * @param address from which the count will be removed
     */
    void clearCount(@NonNull BadgeAddress address);

    /**
     * @param address for which the badge count will be returned
     * @return count for given address or 0 if the address does not exist or is invalid.
     */

    int getBadgeCount(@NonNull BadgeAddress address);

    /**
     * @param address for which LiveData will be returned
     * @return LiveData associated with the given address
     */
    LiveData<Integer> getBadgeCountLiveData(@NonNull BadgeAddress address);

    /**
     * @param addresses for which LiveData will be returned
     * @return LiveData updating with sum of all associated values of given addresses.
     * Values of invalid and not existing addresses are set to 0.
     */
    LiveData<Integer> getBadgeCountsLiveData(@NonNull Set<BadgeAddress> addresses);
}
