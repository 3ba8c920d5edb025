/*
 * Badge service backed by NativeBadgeManager. Reads and writes go straight to native code.
 * Observers instead read from mBadgeInfo, a snapshot of every channel's counts rebuilt by
 * notifyDatasetChanged. setBadgeCount, clearCount, increment and decrement do not refresh that
 * snapshot themselves, so LiveData observers only see a change after notifyDatasetChanged runs,
 * which includes onServiceStarted.
 */
package cz.dorvezo.libsoftphone.badge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.belts.StringDefaults;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.livedata.FluentLiveData;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public class BadgeServiceImpl extends ServiceImpl<SDKServices.Service> implements BadgeService, MutableBadgeService {
    private static final Log LOG = new Log(BadgeServiceImpl.class);

    /**
     * Holds the last posted snapshot, keyed by channel name; it starts empty, so observers read 0
     * for every address until the first refresh.
     */
    @NonNull
    private final MutableLiveData<Map<String, BadgeInfo>> mBadgeInfo = new MutableLiveData<>(new HashMap<>());

    @Override
    public void onServiceStarted() {
        notifyDatasetChanged();
    }

    @Override
    public int getBadgeCount(@NonNull BadgeAddress addr)
    {
        // Reads native state directly, not the LiveData snapshot, and maps a null native count to
        // 0.
        return Optional.ofNullable(NativeBadgeManager.getCount(addr)).orElse(0);
    }

    @NonNull
    private BadgeInfo collectBadgeInfo(@NonNull String channel)
    {
        // The channel-level address is added first, so every channel gets a count entry for itself
        // even when it has no sub channels.
        final var channelBadgeInfo = BadgeAddress.Builder.ofChannel(channel).build();

        // Collectors.toMap throws on duplicate keys, so a sub channel name listed twice by native
        // code makes the whole collection fail. notifyDatasetChanged then catches and logs that
        // failure.
        final Collector<BadgeAddress, ?, Map<BadgeAddress, Integer>> mapCollector = Collectors.toMap(
                badgeInfo -> badgeInfo,
                badgeInfo -> StringDefaults.orDefault(NativeBadgeManager.getCount(badgeInfo), 0));

        Map<BadgeAddress, Integer> countByBadgeAddress = new HashMap<>();

        countByBadgeAddress.put(channelBadgeInfo, StringDefaults.orDefault(NativeBadgeManager.getCount(channelBadgeInfo), 0));

        countByBadgeAddress.putAll(
                (Arrays
                        .stream(NativeBadgeManager.getSubChannelsNative(channel))
                        .filter(subChan -> !TextUtils.isEmpty(subChan))
                        .map(subChan -> BadgeAddress
                                .Builder
                                .ofChannel(channel)
                                .setSubChannel(subChan)
                                .build())
                        .collect(mapCollector)));

        return new BadgeInfo(channel, countByBadgeAddress);
    }

    @NonNull
    private Map<String, BadgeInfo> collectBadgeInfoMap()
    {
        var badgeChannels = NativeBadgeManager.getChannelsNative();

        Map<String, BadgeInfo> badges = new HashMap<>();

        for (var channel : badgeChannels)
        {
            badges.put(channel, collectBadgeInfo(channel));
        }

        return badges;
    }

    @Override
    public void setBadgeCount(@NonNull BadgeAddress addr, int count) {
        // getSubChannel returns an Optional, so the log shows its toString form, such as
        // Optional.empty, rather than the bare name.
        LOG.debug("Badge count set for " + addr.getChannel() + ":" + addr.getSubChannel() + " to " + count);

        NativeBadgeManager.setCount(addr, count);
    }

    @Override
    public void clearCount(@NonNull BadgeAddress addr) {
        LOG.debug("Badge count cleared for " + addr.getChannel() + ":" + addr.getSubChannel());

        NativeBadgeManager.clearCount(addr);
    }

    @Override
    public void decrement(@NonNull BadgeAddress address)
    {
        LOG.debug("Badge count decremented for " + address.getChannel() + ":" + address.getSubChannel());

        // When native code returns null, the address is left unchanged and no count is created;
        // setBadgeCount is the way to create one.
        final Integer count = NativeBadgeManager.getCount(address);

        if (count == null)
        {
            return;
        }

        // Clamped at zero, so decrementing a count of 0 writes 0 again rather than -1.
        NativeBadgeManager.setCount(address, Math.max(count - 1, 0));
    }

    @Override
    public void increment(@NonNull BadgeAddress address)
    {
        LOG.debug("Badge count incremented for " + address.getChannel() + ":" + address.getSubChannel());

        final Integer count = NativeBadgeManager.getCount(address);

        if (count == null)
        {
            return;
        }

        // Reads then writes in two native calls, so the new value is always the count read just
        // before plus one.
        NativeBadgeManager.setCount(address, count + 1);
    }

    @Override
    public void notifyDatasetChanged() {
        try {
            LOG.debug("Badge count changed");
            // postValue delivers the new snapshot to observers asynchronously. Only the latest
            // value posted before delivery is seen.
            mBadgeInfo.postValue(collectBadgeInfoMap());
        } catch (Throwable ex) {
            LOG.error("Failed to post badge info : %s", ex.getMessage());
        }
    }

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
        // no op
    }

    @Override
    public LiveData<Integer> getBadgeCountLiveData(@NonNull BadgeAddress addr)
    {
        // Each returned LiveData is derived from the shared snapshot, and distinctUntilChanged
        // keeps observers from firing on refreshes that leave this address's count the same.
        return FluentLiveData.of(mBadgeInfo)
                .map(badgeInfo -> resolveCount(badgeInfo, addr))
                .distinctUntilChanged()
                .get();
    }

    @Override
    public LiveData<Integer> getBadgeCountsLiveData(@NonNull Set<BadgeAddress> addrs)
    {
        // Adds up the counts of the given addresses from one snapshot, with unknown addresses
        // adding 0. An empty set gives 0.
        return FluentLiveData.of(mBadgeInfo).map(badgeInfo -> {
            int sum = 0;

            for (var addr : addrs)
            {
                sum += resolveCount(badgeInfo, addr);
            }

            return sum;
        }).distinctUntilChanged().get();
    }

    private int resolveCount(@NonNull Map<String, BadgeInfo> badgeInfo, @NonNull BadgeAddress addr)
    {
        // An address is resolved inside its own channel's BadgeInfo; a channel missing from the
        // snapshot counts as 0.
        final BadgeInfo info = badgeInfo.get(addr.getChannel());

        if (info != null)
        {
            return info.getCount(addr);
        }

        return 0;
    }
}
