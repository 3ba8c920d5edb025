/*
 * Snapshot of one channel's badge counts, keyed by full address. The key set includes the
 * channel-level address and any sub-channel addresses. Lookups build addresses by value and fall
 * back to 0 when an address has no entry, so callers never see null counts.
 */
package cz.dorvezo.libsoftphone.badge;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.belts.StringDefaults;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Equality covers both the name and the whole count map, so two snapshots are equal only if every
 * address has the same count.
 */
class BadgeInfo
{
    @NonNull
    public final String channelName;
    
    @NonNull
    public final Map<BadgeAddress, Integer> count;

    BadgeInfo(@NonNull String channelName, @NonNull Map<BadgeAddress, Integer> count) {
        this.channelName = channelName;
        this.count = count;
    }

    // Returns a set of all known badge addresses of the channel
    @NonNull
    public Set<BadgeAddress> getAddresses() {
        // Returns the map's own key set view, not a copy.
        return count.keySet();
    }

    // Returns a default address
    @NonNull
    public BadgeAddress getChannelAddress() {
        return BadgeAddress.Builder.ofChannel(channelName).build();
    }

    // Calculates default channel count
    public int getChannelCount() {
        // Looks up the address with no sub channel, for example the "calls" total rather than a
        // per-account "calls / acc1" entry.
        return StringDefaults.orDefault(count.get(getChannelAddress()), 0);
    }

    // Tries to find a count for a given address, return 0 when address is unknown
    public int getCount(@NonNull BadgeAddress address) {
        return StringDefaults.orDefault(count.get(address), 0);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof BadgeInfo)) return false;
        BadgeInfo badgeInfo = (BadgeInfo) o;
        return Objects.equals(channelName, badgeInfo.channelName) && Objects.equals(count, badgeInfo.count);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(channelName, count);
    }
}
