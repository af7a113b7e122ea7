/*
 * Downloads red packet rain images and an activity image into Glide's cache on pool threads and
 * shows the rain over an ad when enough images are ready. startRedPacketRainDownload must run
 * first: it sets the flag showRedPacketRain checks, records how many entries to expect and starts
 * one download per URL, each appending its file path to cachedPaths. showRedPacketRain then waits
 * on a readiness condition before RedPacketRainTask builds the view; destroy tears the view down
 * and empties the paths.
 */
package com.elvazo.ltsdk.core.ad;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCall;
import com.elvazo.ltsdk.core.by.basic.util.BYStringUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYThreadPoolUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYUtil;
import com.elvazo.ltsdk.core.by.thirdParty.glide.Glide;
import com.elvazo.ltsdk.core.by.util.CacheLogger;
import com.elvazo.ltsdk.core.by.core.model.ActivityInfo2;
import com.elvazo.ltsdk.core.by.core.model.RedPacketInfo;
import com.elvazo.ltsdk.core.by.core.widget.RedPacketRainView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpecialInteractionManager {

    /**
     * Created by RedPacketRainTask and attached by RainStartTask; null until then and after
     * destroy.
     */
    RedPacketRainView rainView;
    RedPacketInfo redPacketInfo; // 红包雨素材
    boolean redPacketDownloadStarted = false; // 红包雨素材是否开始下载
    boolean redPacketDownloaded = false; // 红包雨素材是否有下载成功的
    /**
     * Appended from several pool threads at once, hence a copy-on-write list; entries come in
     * completion order, not URL order, and a failed download or empty URL adds an empty string.
     */
    CopyOnWriteArrayList<String> cachedPaths = new CopyOnWriteArrayList<>();

    int redPacketTotal = 0;

    //销毁
    public void destroy() {
        try {
            CacheLogger.info("[SpecialInteractionManger] destroy ");
            if (rainView != null) {
                rainView.destroy();
                rainView = null;
            }
            // Only the view and the paths are reset; the started and downloaded flags and
            // redPacketTotal keep their values.
            cachedPaths.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showRedPacketRain(final AdSession ad, final ViewGroup container, final RedPacketRainView.RedPacketClickListener listener) {
        try {
            // Without a prior startRedPacketRainDownload call that had images there is nothing to
            // wait for, so the rain is skipped.
            if (!redPacketDownloadStarted) {
                CacheLogger.info("[SpecialInteractionManger] showRedPacketRain skip");
                return;
            }

            //等待素材下载完成
            BYAbsCall<Boolean> condition = new BYAbsCall<Boolean>() {
                @Override
                public Boolean getValue() {
                    // Ready once every URL has produced an entry and at least one download
                    // succeeded. Example: three URLs, one empty and one failing, give three
                    // entries (two empty) with redPacketDownloaded true from the third, so the
                    // condition holds.
                    return cachedPaths != null && cachedPaths.size() >= redPacketTotal && redPacketDownloaded;
                }
            };
            BYUtil.runLimitSchedule(50L, 2000L, condition, new RedPacketRainTask(SpecialInteractionManager.this, ad, listener, container));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void startActivityImageDownload(final AdSession ad, ActivityInfo2 activityInfo) {
        CacheLogger.debug("[SpecialInteractionManger] startActivityImageDownload : activityInf = " + activityInfo);
        // Prefetch only: the downloaded file is logged and nothing keeps its path.
        if (activityInfo == null || !BYStringUtil.isNotEmpty(activityInfo.imageUrl)) return;
        final String imageUrl = activityInfo.imageUrl;
        BYThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final long start = System.currentTimeMillis();
                    int width = 300, height = 300;
                    File cacheFile = Glide.with(ad.getActivity()).load(imageUrl).downloadOnly(width, height).get();
                    long cost = System.currentTimeMillis() - start;
                    CacheLogger.debug("[SpecialInteractionManger] startActivityImageDownload.  cost: " + cost + " ， filePath = " + cacheFile.getPath());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //活动素材的下载
    public void startRedPacketRainDownload(final AdSession ad, RedPacketInfo redPacketInf) {
        try {
            redPacketInfo = redPacketInf;
            CacheLogger.debug("[SpecialInteractionManger] startRedPacketRainDownload : redPacketInf = " + redPacketInf);
            // redPacketInfo is stored before this check, so a null or empty input still replaces
            // the previous info.
            if (redPacketInfo == null || redPacketInfo.imageUrls == null || redPacketInfo.imageUrls.size() <= 0)
                return;
            redPacketDownloadStarted = true;
            final ArrayList<String> urls = redPacketInfo.imageUrls;
            // Counts every URL, including empty ones that are skipped below and add an empty entry.
            redPacketTotal = urls.size();
            CacheLogger.info("[SpecialInteractionManger] startRedPacketRainDownload 开始缓存红包素材");
            for (int i = 0; i < redPacketTotal; i++) {
                final String url = urls.get(i);
                // Empty URLs are filled at once with an empty entry so the count in the readiness
                // condition can still be reached.
                if (!BYStringUtil.isNotEmpty(url)) {
                    cachedPaths.add("");
                    continue;
                }
                final int finalI = i;
                BYThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        String filePath = "";
                        try {
                            final long start = System.currentTimeMillis();
                            int width = 300, height = 300;
                            // Blocks this pool thread until the 300 by 300 download finishes; on
                            // failure filePath stays empty but an entry is still added below.
                            File cacheFile = Glide.with(ad.getActivity()).load(url).downloadOnly(width, height).get();
                            long cost = System.currentTimeMillis() - start;
                            filePath = cacheFile.getPath();
                            CacheLogger.debug("[SpecialInteractionManger] startRedPacketRainDownload. [" + finalI + "]  cost: " + cost + " ， filePath = " + filePath);
                            // Any single success sets this, so it means at least one image is
                            // ready, not all of them.
                            redPacketDownloaded = true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        try {
                            if (cachedPaths == null) cachedPaths = new CopyOnWriteArrayList<>();
                            cachedPaths.add(filePath);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
