/*
 * Creates the adapter for each ad request from the ad type's generator, keyed by the source's
 * adv_id, and passes it with its AdSource to the base loader's loadAdapter.
 */
package com.qualazo.saas.base.manager.loader;

import com.qualazo.saas.base.base.AdapterAPI;
import com.qualazo.saas.base.manager.api.ManagerLoader;
import com.qualazo.saas.base.type.AdType;
import com.qualazo.saas.common.saas.bean.AdSource;

public class BuilderAdLoader<T extends AdapterAPI> extends BaseLoader<T> {
    private final AdType mAdType;


    /**
     * 通过adType 选择加载器
     * @param adType
     */
    public BuilderAdLoader(AdType adType, ManagerLoader<T> mLoader) {
        super(mLoader);
        this.mAdType = adType;
    }

    @Override
    protected void handleSDKBidAd(AdSource adSource, Object obj) {
        // A ready adapter from the SDK bid is reused with its source attached; any other object
        // falls back to creating one through requestAd.
        if (obj instanceof AdapterAPI) {
            AdapterAPI apiInfo = (AdapterAPI) obj;
            apiInfo.setAdSource(adSource);
            loadAdapter(apiInfo);
        } else {
            requestAd(adSource);
        }
    }

    @Override
    public void requestAd(AdSource adSource) {
        // A null source, or a loader with no context, produces no request; creation errors,
        // including a failed cast, are printed and not rethrown.
        if (adSource != null) {
            mLoader.getContextOpt()
                    .ifPresent(context->{
                        try {
                            AdapterAPI adapterAPI = (AdapterAPI) mAdType.getAdapterGenerator().loadAdapter(adSource.adv_id);
                            loadAdapter(adapterAPI.setAdSource(adSource));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }
}
