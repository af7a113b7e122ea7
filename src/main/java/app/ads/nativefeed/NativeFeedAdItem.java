/*
 * Holds one native ad entry: its owning ad, the ad data, and index and sequence positions that
 * start at -1.
 */
package app.ads.nativefeed;

import adapi.NativeAd;
import core.BaseAdItem;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

public class NativeFeedAdItem extends BaseAdItem implements NativeAd {
    public NativeFeedAdImpl owner;
    public int index = -1;
    public int sequence = -1;
    public SAAllianceAdData adData;

}
