/*
 * Base class for native feed ads. It hands the activity, space id, form type, load listener,
 * property adapter and config to BaseAdImpl along with fixed literal arguments, and keeps the ad's
 * index for subclasses.
 */
package app.ads.nativefeed;

import adapi.AdLoadListener;
import adapter.AdPropertiesAdapter;
import core.BaseAdImpl;
import tracking.AdConfig;
import tracking.LifecycleReport;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class NativeFeedAdBase extends BaseAdImpl {
    public int adIndex;

    public NativeFeedAdBase(int adIndex, WeakReference<Activity> activityWeakReference, String spaceId, ViewGroup view, String formType, AdLoadListener splashAdListener, AdPropertiesAdapter nmLoaderSplashAdPropertiesAdapter, LifecycleReport adLifecycleReport, AdConfig adConfig) {
        super(activityWeakReference, spaceId, formType, splashAdListener, nmLoaderSplashAdPropertiesAdapter, null, adConfig, "3", "1", -1);
        this.adIndex = adIndex;
    }

}
