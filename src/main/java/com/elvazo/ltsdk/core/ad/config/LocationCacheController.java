/*
 * Wraps another privacy controller and remembers the last location it reported in a shared
 * `PrivacyLocation`, persisting that location asynchronously under the same cache key
 * `AdSettings2` uses. With a delegate, the delegate's location is returned as is. Without one, a
 * `Location` is built from the remembered coordinates.
 */
package com.elvazo.ltsdk.core.ad.config;

import android.location.Location;

import com.elvazo.ltsdk.core.by.basic.util.BYCacheUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYThreadPoolUtil;

public class LocationCacheController extends LTAdPrivacyController {

    PrivacyLocation cachedLocation;

    LTAdPrivacyController delegate;

    public LocationCacheController(LTAdPrivacyController ctrl, PrivacyLocation data) {
        this.delegate = ctrl;
        // A null data argument is replaced with a fresh instance at 0.0/0.0. That instance is not
        // shared with `AdSettings2`.
        this.cachedLocation = data != null ? data : new PrivacyLocation();


    }

    @Override
    public Location getMLocation() {
        if (delegate != null) {
            Location location = delegate.getMLocation();

            // Only latitude is compared. A fix with an unchanged latitude but a different
            // longitude is returned, but it is neither stored nor persisted. A null fix is
            // returned as null, not replaced by the cached one.
            if (location != null && location.getLatitude() != cachedLocation.latitude) {
                cachedLocation.longitude = location.getLongitude();
                cachedLocation.latitude = location.getLatitude();
                // The cache write runs on the thread pool so that this getter does not block. The
                // runnable stores the shared instance as it is when it runs, which can include
                // later updates.
                BYThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BYCacheUtil.byCache().put("mery_privacy_controller", cachedLocation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            return location;
        } else {
            // Reached only when there is no delegate. With nothing ever cached, this returns
            // latitude 0.0 and longitude 0.0.
            Location location2 = new Location("def");
            location2.setLatitude(cachedLocation.latitude);
            location2.setLongitude(cachedLocation.longitude);


            return location2;
        }
    }


}
