/*
 * Declares tracking callbacks for a named player: entry, completion, destruction, progress, ad
 * clicks and media transitions, plus an error callback that carries a cache flag instead of a
 * name.
 */
package com.ms.sdk.video.download;

public interface BuriedPointEvent {

    void playerIn(String playerName);
    //内容播放完毕
    void playerCompletion(String playerName);
    void playerDestroy(String playerName);
    void playerOutProgress(String playerName, long progress, long currentPosition);
    void playerOutProgress(String playerName, float progress);

    //点击广告
    void clickAd(String playerName);
    void videoToMedia(String playerName);
    void playerAndProved(String playerName);

    void onError( String errMsg,  boolean isOneCache);
}
