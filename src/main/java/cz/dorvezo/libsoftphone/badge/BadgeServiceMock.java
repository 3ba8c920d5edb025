/*
 * In-memory badge service with the same BadgeService contract and no native code behind it. All
 * counts sit in one map held by mBadgeCounts. Each change updates that map in place and reposts
 * the same instance, so LiveData observers see every change with no separate refresh step.
 */
package cz.dorvezo.libsoftphone.badge;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.dorvezo.ali.belts.StringDefaults;
import cz.dorvezo.ali.sm.Defaults;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.livedata.FluentLiveData;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BadgeServiceMock extends ServiceImpl<SDKServices.Service> implements BadgeService {

    @NonNull
    private final MutableLiveData<Map<BadgeAddress, Integer>> mBadgeCounts = new MutableLiveData<>(new HashMap<>());

    @NonNull
    private Map<BadgeAddress, Integer> getBadgeCounts()
    {
        // Returns the live map held by mBadgeCounts, so changes made to it show up before the
        // repost happens. A new map is used only if the value is null.
        return Defaults.orDefault(mBadgeCounts.getValue(), HashMap::new);
    }

    @Override
    public int getBadgeCount(@NonNull BadgeAddress addr)
    {
        return StringDefaults.orDefault(getBadgeCounts().get(addr), 0);
    }

    @Override
    public void increment(@NonNull BadgeAddress address)
    {
        final var badges = getBadgeCounts();

        var count = badges.get(address);

        // As in the native service, an address with no entry is not created by increment;
        // setBadgeCount must add it first.
        if (count != null)
        {
            badges.put(address, count + 1);
            mBadgeCounts.postValue(badges);
        }
    }

    @Override
    public void decrement(@NonNull BadgeAddress address)
    {
        final var badges = getBadgeCounts();

        var count = badges.get(address);

        if (count != null)
        {
            // Clamped at zero, matching BadgeServiceImpl.decrement.
            badges.put(address, Math.max(count - 1, 0));
            mBadgeCounts.postValue(badges);
        }
    }

    @Override
    public void setBadgeCount(@NonNull BadgeAddress addr, int count) {
        Map<BadgeAddress, Integer> counts = getBadgeCounts();
        counts.put(addr, count);
        mBadgeCounts.postValue(counts);
    }

    @Override
    public void clearCount(@NonNull BadgeAddress addr)
    {
        Map<BadgeAddress, Integer> counts = getBadgeCounts();
        // Removing the entry makes later reads return 0, and increment and decrement ignore the
        // address until it is set again.
        counts.remove(addr);
        mBadgeCounts.postValue(counts);
    }

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
        // no op
    }

    @Override
    public LiveData<Integer> getBadgeCountLiveData(@NonNull BadgeAddress addr)
    {
        // No distinctUntilChanged is applied here, so observers are notified on every post, even
        // when this address's count did not change.
        return FluentLiveData.of(mBadgeCounts).map(badges -> StringDefaults.orDefault(badges.get(addr), 0)).get();
    }

    @Override
    public LiveData<Integer> getBadgeCountsLiveData(@NonNull Set<BadgeAddress> addrs)
    {
        return FluentLiveData.of(mBadgeCounts).map(badges -> {
            int sum = 0;

            for (var addr : addrs)
            {
                var badgeCount = badges.get(addr);

                if (badgeCount != null)
                {
                    sum += badgeCount;
                }
            }

            return sum;
        }).get();
    }
}
