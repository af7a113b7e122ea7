/*
 * Serializable data tree for the ad configuration: one MobAdConfig holds app-level settings,
 * report timing values, the list of ad slots and the channel entries, each kept in a nested type
 * with plain getters and setters. Slot also implements SlotInfo, so other code can read slots
 * through that interface, and bindStrategy links a chosen SlotStrategy back to its slot. The
 * collection and array getters hand out the stored object itself, so changes made through them
 * change the configuration.
 */
package com.mob.ad.bean;

import com.mob.ad.SlotInfo;
import com.mob.ad.SlotStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class MobAdConfig implements Serializable {

    /**
     * Reference fields in these classes start as null and numeric ones as zero until a setter or a
     * direct field write fills them; no field here has an initializer.
     */
    public AppInfo           app;                  // app配置
    public long              adConfigReqTimeout;  // 广告配置接口请求超时
    public int               thirdReportNum;      // 第三方上报广告标签数量
    public int               thirdReportExpDay;   // 第三方上报广告过期时间（天）
    public long              delayReportTime;     // 第一次延时上报时间
    public long              reportCirculateTime; // 循环上报时间
    public ArrayList<Slot>     slotList;           // 广告位配置列表
    public long              hotBootJudgeTime;    //冷热启动判断时间
    public ArrayList<String>   appBundles;          // 广点通 appBundle
    public ArrayList<adChannel> adChannelList;

    /**
     * Returns the stored list itself, not a copy; getSlotList and getAppBundles do the same.
     */
    public ArrayList<adChannel> getAdChannelList() {
        return adChannelList;
    }

    public void setAdChannelList(ArrayList<adChannel> adChannelList) {
        this.adChannelList = adChannelList;
    }

    public long getHotBootJudgeTime() {
        return hotBootJudgeTime;
    }

    public void setHotBootJudgeTime(long hotBootJudgeTime) {
        this.hotBootJudgeTime = hotBootJudgeTime;
    }

    public long getAdConfigReqTimeout() {
        return adConfigReqTimeout;
    }

    public void setAdConfigReqTimeout(long adConfigReqTimeout) {
        this.adConfigReqTimeout = adConfigReqTimeout;
    }

    public AppInfo getApp() {
        return app;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public int getThirdReportNum() {
        return thirdReportNum;
    }

    public void setThirdReportNum(int thirdReportNum) {
        this.thirdReportNum = thirdReportNum;
    }

    public int getThirdReportExpDay() {
        return thirdReportExpDay;
    }

    public void setThirdReportExpDay(int thirdReportExpDay) {
        this.thirdReportExpDay = thirdReportExpDay;
    }

    public long getDelayReportTime() {
        return delayReportTime;
    }

    public void setDelayReportTime(long delayReportTime) {
        this.delayReportTime = delayReportTime;
    }

    public long getReportCirculateTime() {
        return reportCirculateTime;
    }

    public void setReportCirculateTime(long reportCirculateTime) {
        this.reportCirculateTime = reportCirculateTime;
    }

    public ArrayList<Slot> getSlotList() {
        return slotList;
    }

    public void setSlotList(ArrayList<Slot> slotList) {
        this.slotList = slotList;
    }

    public ArrayList<String> getAppBundles() {
        return appBundles;
    }

    public void setAppBundles(ArrayList<String> appBundles) {
        this.appBundles = appBundles;
    }

    @Override
    public String toString() {
        // Leaves out app, hotBootJudgeTime and adChannelList; slotList is printed through each
        // Slot's own toString.
        return "MobAdConfig{" +
                "adConfigReqTimeout=" + adConfigReqTimeout +
                ", thirdReportNum=" + thirdReportNum +
                ", thirdReportExpDay=" + thirdReportExpDay +
                ", delayReportTime=" + delayReportTime +
                ", reportCirculateTime=" + reportCirculateTime +
                ", slotList=" + slotList +
                ", appBundles=" + appBundles +
                '}';
    }

    public static class AppInfo implements Serializable {
        public int deviceSensitive;   // 数据敏感标记
        public String wxAppId;  // 微信AppId

        /**
         * The accessors are named sensitive although the field is deviceSensitive, so code that
         * maps bean properties by name sees sensitive while code reading the public field sees
         * deviceSensitive.
         */
        public int getSensitive() {
            return deviceSensitive;
        }

        public void setSensitive(int deviceSensitive) {
            this.deviceSensitive = deviceSensitive;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }
    }

    /**
     * One ad slot's settings, exposed through SlotInfo. It holds the candidate strategies in
     * strategyList and, once one is chosen, that one in selectedStrategy.
     */
    public static class Slot implements SlotInfo, Serializable {
        public String  mobSlotId;    // MOB广告位ID
        public int     closeType;    // 关闭按钮显示类型 （开屏）
        public int     closeDelay;   // 关闭按钮出现延迟时间 （开屏）
        public String  slotName;     // 广告位名字（开屏）
        public int     adSlotType;   // 广告分类
        public int     adType;       //广告展示类型
        public int[]   adStyle;      // 广告样式
        public int     creativeWidth;
        public int     creativeHeight;
        public boolean enableCustomSize;
        public int     bannerPosition; // banner 位置
        public int     chargePrice;
        public SlotTriggerRule triggerRule;

        /**
         * Written by bindStrategy, which also sets the strategy's owner; writing this public field
         * directly skips that back-link.
         */
        public SlotStrategy selectedStrategy;      //最终选用的策略

        /**
         * Read through getStrategyList; this class never picks an entry from it by itself.
         */
        public ArrayList<Strategy> strategyList;   // 策略列表

        @Override
        public String getMobSlotId() {
            return mobSlotId;
        }
        @Override
        public int getCloseType() {
            return closeType;
        }
        @Override
        public int getCloseDelay() {
            return closeDelay;
        }
        public String getSlotName() {
            return slotName;
        }
        @Override
        public int getAdSlotType() {
            return adSlotType;
        }
        @Override
        public int getAdType() {
            return adType;
        }
        /**
         * Hands out the stored array itself, so a caller that writes into it changes this slot's
         * styles.
         */
        @Override
        public int[] getAdStyle() {
            return adStyle;
        }

        @Override
        public ArrayList<Strategy> getStrategyList() {
            return strategyList;
        }

        public void setMobSlotId(String mobSlotId) {
            this.mobSlotId = mobSlotId;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setCloseDelay(int closeDelay) {
            this.closeDelay = closeDelay;
        }

        public void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public void setAdSlotType(int adSlotType) {
            this.adSlotType = adSlotType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdStyle(int[] adStyle) {
            this.adStyle = adStyle;
        }

        public void setStrategyList(ArrayList<Strategy> strategyList) {
            this.strategyList = strategyList;
        }

        @Override
        public int getCreativeWidth() {
            return creativeWidth;
        }

        public void setCreativeWidth(int creativeWidth) {
            this.creativeWidth = creativeWidth;
        }

        @Override
        public int getCreativeHeight() {
            return creativeHeight;
        }

        public void setCreativeHeight(int creativeHeight) {
            this.creativeHeight = creativeHeight;
        }

        /**
         * Always returns true; the value stored by setEnableCustomSize has no effect on the
         * result.
         */
        @Override
        public boolean getEnableCustomSize() {
            return true;
        }

        public void setEnableCustomSize(boolean enableCustomSize) {
            this.enableCustomSize = enableCustomSize;
        }

        @Override
        public int getBannerPosition() {
            return bannerPosition;
        }

        public void setBannerPosition(int bannerPosition) {
            this.bannerPosition = bannerPosition;
        }

        public void setChargePrice(int chargePrice) {
            this.chargePrice = chargePrice;
        }

        @Override
        public int getChargePrice() {
            return chargePrice;
        }

        public void setTriggerRule(SlotTriggerRule triggerRule) {
            this.triggerRule = triggerRule;
        }

        @Override
        public SlotTriggerRule getTriggerRule() {
            return triggerRule;
        }

        /**
         * Null until bindStrategy is called with a strategy, or again after it is called with
         * null. The result is not derived from strategyList here; it is whatever was bound last.
         */
        @Override
        public SlotStrategy selectedStrategy() {
            return selectedStrategy;
        }

        /**
         * Stores the chosen strategy and, when it is not null, calls setOwner so the strategy can
         * reach back to this slot. Passing null clears the selection without touching the
         * previously bound strategy, which keeps its owner link.
         */
        @Override
        public void bindStrategy(SlotStrategy strategy) {
            this.selectedStrategy = strategy;
            if (strategy != null) {
                strategy.setOwner(this);
            }
        }

        @Override
        public String toString() {
            // Prints adStyle element by element through Arrays.toString; creative size, the
            // custom-size flag, charge price and the selected strategy are not included.
            return "Slot{" +
                    "mobSlotId='" + mobSlotId + '\'' +
                    ", closeType=" + closeType +
                    ", closeDelay=" + closeDelay +
                    ", slotName='" + slotName + '\'' +
                    ", adSlotType=" + adSlotType +
                    ", adType=" + adType +
                    ", adStyle=" + Arrays.toString(adStyle) +
                    ", bannerPosition=" + bannerPosition +
                    ", triggerRule=" + triggerRule +
                    ", strategyList=" + strategyList +
                    '}';
        }
    }

    /**
     * One entry of adChannelList; a plain value pair with no checks on either field.
     */
    public static class adChannel implements Serializable {
        public String  appId;    // MOB渠道ID
        public int id;//渠道ID

        public String getAppId() {
            return appId;
        }

        public int getId() {
            return id;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
