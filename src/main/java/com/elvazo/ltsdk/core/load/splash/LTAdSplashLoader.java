/*
 * Loads a splash ad and reports the outcome to a listener. load() rejects a null slot with error
 * 1001, sets the splash request type on the slot's builder, then has the main thread run
 * startLoad. startLoad hands the slot to AdapterManager with a callback wrapped in a
 * PullFailReporter. Both success and failure from that callback go back to the main thread before
 * reaching the listener. A null listener receives nothing.
 */
package com.elvazo.ltsdk.core.load.splash;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * 广告加载对外的类
 */
public class LTAdSplashLoader {

    //广告配置
    private final LTAdSlot ltAdSlot;

    //广告加载监听器
    private final LTAdSplashLoadListener ltAdSplashLoadListener;

    public LTAdSplashLoader(LTAdSlot ltAdSlot,LTAdSplashLoadListener ltAdSplashLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdSplashLoadListener = ltAdSplashLoadListener;
    }

    private void returnFail(int errorCode,String errorMsg){
        MainThreadRunner.runOnMainThread(()->{
            if (ltAdSplashLoadListener != null) {
                ltAdSplashLoadListener.onAdLoadFailed(errorCode, errorMsg);
            }
        });
    }


    private void returnSuccess(LTBaseAd ltBaseAd){
        MainThreadRunner.runOnMainThread(()->{
            // A null ad is dropped here, so the listener gets neither onLoaded nor onAdLoadFailed
            // for that load.
            if (ltBaseAd != null && ltAdSplashLoadListener != null) {
                // The cast relies on the adapter returning an LTSplashAd for the SPLASH type set
                // in load(); any other LTBaseAd subtype throws ClassCastException here.
                ltAdSplashLoadListener.onLoaded((LTSplashAd) ltBaseAd);
            }
        });
    }

    private void startLoad(){
        BiddingManager biddingManager = BiddingManager.getInstance();
        AdapterManager.loadAd(null, ltAdSlot,
                        new PullFailReporter(biddingManager, new BiddingCallback() {
                            //竞价失败
                            @Override
                            public void fail(int errorCode,String errorMsg) {
                                returnFail(errorCode,errorMsg);
                            }

                            //竞价成功
                            @Override
                            public void success(LTBaseAd ltBaseAd) {
                                returnSuccess(ltBaseAd);
                            }
                        }));
    }

    public void load(){
        //当前的配置为空
        if(ltAdSlot == null){
            if (ltAdSplashLoadListener != null) {
                MainThreadRunner.runOnMainThread(()-> ltAdSplashLoadListener.onAdLoadFailed(1001,"LTAdSlot is null"));
            }
            return;
        }
        // The type has to be set before startLoad is scheduled, because AdapterManager reads the
        // slot from its builder.
        ltAdSlot.getBuilder().setAdType(AdRequestType.SPLASH.getValue());

        MainThreadRunner.postToMainThread(()-> startLoad());
    }
}
