/*
 * Wraps a ManagerLoader so that it requests one ad through an adapter and exposes that adapter's
 * source data. request records a start time and builds a bid AdSource, which the subclass's
 * requestAd turns into an adapter. loadAdapter then stores that adapter, binds it to the loader's
 * context and calls load. The info getters read the stored adapter and fall back to defaults when
 * there is none, and reportFullAd reports the elapsed time at most once.
 */
package com.qualazo.saas.base.manager.loader;

import com.qualazo.saas.base.base.AdapterAPI;
import com.qualazo.saas.base.interfaces.PreloadDoneCallback;
import com.qualazo.saas.base.manager.api.AdapterGenerator;
import com.qualazo.saas.base.manager.api.LoadAPI;
import com.qualazo.saas.base.manager.api.ManagerInfoAPI;
import com.qualazo.saas.base.manager.api.ManagerLoader;
import com.qualazo.saas.base.rest.ReportHelper;
import com.qualazo.saas.base.widget.AdInfo;
import com.qualazo.saas.common.saas.bean.AdPlace;
import com.qualazo.saas.common.saas.bean.AdSource;
import com.qualazo.saas.common.util.feature.Optional;
import com.qualazo.saas.config.exception.BbtError;
import com.qualazo.saas.config.utils.DeviceUtil;

public abstract class BaseLoader<T extends AdapterAPI> implements LoadAPI, ManagerInfoAPI, AdapterGenerator {
    //内部维护一个mLoader
    protected ManagerLoader<T> mLoader;
    /**
     * Last adapter handed to handleAdapterConfig; it is stored before binding, so the getters see
     * it even when binding fails or no context exists.
     */
    private AdapterAPI adapterAPI;
    private AdPlace mAdPlace;
    /**
     * System.nanoTime() value taken in request; reportFullAd subtracts it to get elapsed
     * milliseconds.
     */
    private long trafficStartTime;
    private String key;
    /**
     * Once true, reportFullAd returns early; it is set by the first report or by preload with
     * non-null arguments.
     */
    private boolean isTrafficTimeReported = false;

    public BaseLoader( ManagerLoader<T> loader){
        this.mLoader = loader;
    }

    /**
     * 处理竞价广告
     * @param adSource
     * @param obj
     */
    protected abstract void handleSDKBidAd(AdSource adSource, Object obj);

    /**
     * 获取缓存的广告源
     * @return
     */
    private Optional<AdSource> getValidAdSource(){
        return getValidAdapter()
                .map(AdapterAPI::getAdSource);
    }

    /**
     * Stores the adapter, then binds it to the loader and sets the loader's context on it. Returns
     * null when no context is present or binding throws, which makes loadAdapter skip load.
     */
    private AdapterAPI handleAdapterConfig(AdapterAPI adapterAPI){
        this.adapterAPI = adapterAPI;
        return mLoader.getContextOpt()
                .map(con->{
                    try {
                        return mLoader.bindAdapter(adapterAPI)
                                .setContext(con);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                })
                .orElse(null);
    }

    /**
     * 上报竞价结果
     * @param win
     * @param ecpm
     * @param erType
     */
    public void biddingResultUpload(boolean win, int ecpm, int erType){

    }

    @Override
    public void destroy() {

    }

    @Override
    public AdInfo getAdInfo() {
        // With no stored adapter, an empty AdInfo is returned instead of null.
        return getValidAdSource()
                .map(adSource -> AdInfo.create(adSource.mAdv_id, adSource.mTagid))
                .orElseGet(AdInfo::createEmpty);
    }

    public AdPlace getAdPlace() {
        return mAdPlace;
    }

    @Override
    public Double getEcpm() {
        // Returns 0 while no adapter is stored.
        return getValidAdSource().map(AdSource::getAdvPrice).orElse(0d);
    }

    public String getReqId() {
        return getValidAdSource().map(adSource -> adSource.req_id).orElse("");
    }

    /**
     * 获取有效的广告
     */
    public Optional<T> getValidAdapter() {
        // Stays empty until a runnable posted by loadAdapter has stored an adapter.
        return Optional.ofNullable((T) adapterAPI);
    }

    public T getValidAdapterOrNull() {
        return getValidAdapter().orElse(null);
    }

    @Override
    public boolean isFailedCallBack() {
        return mLoader.isFailedCallBack();
    }

    protected void loadAdapter(AdapterAPI apiInfo){
        // Configuration and load run inside the runnable passed to DeviceUtil.postUI; any
        // exception there is printed and not rethrown to the caller.
        DeviceUtil.postUI(()-> {
            try {
                AdapterAPI configured = handleAdapterConfig(apiInfo);
                if (configured != null) {
                    configured.load();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 构建竞价广告源并请求广告
     * @param tagid
     * @param ecpm
     */
    protected void loadConfig(String tagid, Double ecpm){
        // Builds a bid source with only tagid, set to the key given to request, and bidfloor, set
        // to its ecpm; the subclass's requestAd resolves the adapter from it.
        AdSource adSource = new AdSource();
        adSource.tagid = tagid;
        adSource.bidfloor = ecpm;
        adSource.isApiBidAd = true;
        requestAd(adSource);
    }

    @Override
    public void onAdFailed(BbtError error) {
        mLoader.onAdFailed(error);
    }

    @Override
    public void onLoadFailed(BbtError error) {
        mLoader.onLoadFailed(error);
    }

    @Override
    public void preload(AdPlace adPlace, PreloadDoneCallback pcb) {
        if (adPlace != null && pcb != null) {
            // Marks the traffic time as reported, so a later reportFullAd sends nothing; with a
            // null place or callback the flag is left unchanged.
            isTrafficTimeReported = true;
        }
    }

    @Override
    public void reportFullAd(AdSource adSource) {
        //已上报过无需上报
        if(isTrafficTimeReported){
            return;
        }
        // Converts nanoseconds to milliseconds: a start 2,500,000,000 ns earlier gives 2500.
        long requestCostTime = (System.nanoTime() - trafficStartTime) / 1000000;
        ReportHelper.getInstance().reportFullAd(adSource, requestCostTime);
        isTrafficTimeReported = true;
    }

    @Override
    public void request(String key, Double ecpm) {
        this.key = key;
        // The start time is taken before loadConfig so that the time reportFullAd sends counts
        // from this request.
        trafficStartTime = System.nanoTime();
        loadConfig(key,ecpm);
    }

}
