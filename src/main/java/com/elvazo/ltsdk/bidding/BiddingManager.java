/*
 * Picks the winning ad among bidding candidates by sorting them on each adapter's price, highest
 * first, and logging the ranked list. Each candidate's ad is cast to BiddingAdapter, so every item
 * must carry one. A lazily created singleton is also offered.
 */
package com.elvazo.ltsdk.bidding;

import com.elvazo.ltsdk.adapter.base.BiddingAdapter;
import com.elvazo.ltsdk.adapter.manager.BiddingItem;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.LogUtil;

import java.util.ArrayList;

public final class BiddingManager {
    public static volatile BiddingManager instance = null;
    public static final Object lock = new Object();

    // Orders items by price, highest first
    public static int compareItems(BiddingItem lhs, BiddingItem rhs) {
        ((BiddingAdapter) rhs.ad).checkLoaded();
        ((BiddingAdapter) rhs.ad).checkExpired();
        ((BiddingAdapter) rhs.ad).checkValid();
        ((BiddingAdapter) rhs.ad).checkReady();
        // Compares rhs against lhs, so a positive result puts rhs first; for example, lhs 80 and rhs
        // 120 give a positive value.
        return Double.compare(((BiddingAdapter) rhs.ad).getPrice(), ((BiddingAdapter) lhs.ad).getPrice());
    }

    /**
     * Double-checked locking on lock; instance is volatile, so a thread that skips the
     * synchronized block still sees a fully built object.
     */
    public static BiddingManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BiddingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts the caller's list in place, so its order changes; an empty list yields null.
     */
    public static LTBaseAd selectBest(ArrayList<BiddingItem> candidates) {
        if (candidates.isEmpty()) return null;

        candidates.sort(BiddingManager::compareItems);

        for (int i = 0; i < candidates.size(); i++) {
            LTAdSlot slot = candidates.get(i).slot;
            BiddingAdapter loader = (BiddingAdapter) candidates.get(i).ad;
            LogUtil.log("-> item [%s][%s] %s = %s",
                    i + 1, slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId(),
                    loader.getPrice());
        }

        // After the descending sort the head holds the top price; ties keep their prior relative
        // order because List.sort is stable.
        BiddingItem best = candidates.get(0);
        return best.ad;
    }
}
