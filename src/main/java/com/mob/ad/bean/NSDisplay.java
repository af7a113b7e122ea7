/*
 * Serializable style settings for how an ad is displayed: switches and numeric tuning values for
 * material replacement, shake, tap areas, slot scaling, a floating buoy, re-requesting and
 * misclick reporting, plus a list of replacement materials. Most members are plain accessors over
 * the public fields, and none validates its input or derives one value from another.
 */
package com.mob.ad.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示广告样式配置
 */
public class NSDisplay implements Serializable {

    public boolean materialReplace;    // 素材替换开关
    public boolean shakeEnable;        // 摇一摇 开关
    public boolean clickAreaEnable;    // 轻触点开关
    public boolean slotScaleEnable;    // 缩放型广告位开关

    public boolean buoyDrag;           // 浮窗是否可拖动

    public boolean requestAgain;       // 材料获取失败再次请求开关

    public int deviceSensitive;        // 设备隐私

    public int shakeFreq;              // 摇一摇手机震动方式
    public int shakePriority;

    public int clickAreaType;          // 轻触点 行为方式
    public int clickAreaFactor;        // 轻触点 行为频率

    public int buoyInitialPosition;    // 浮窗出现位置
    public int buoyDisplayPosition;    // 浮窗位置
    public int buoyTop;
    public int buoyBorder;
    public int slotScaleFactor;        // 缩放型广告位 缩放因子

    public int misClickFreq;           // 上报误点的频率

    /**
     * Written by both setMaterials and setMaterial and read by three getters, all referring to
     * this one list; null until set.
     */
    public ArrayList<Material> materials;        // 素材列表

    /**
     * This deviceSensitive is separate from MobAdConfig.AppInfo.deviceSensitive; nothing in this
     * class links the two.
     */
    public int getDeviceSensitive() {
        return deviceSensitive;
    }

    public void setDeviceSensitive(int deviceSensitive) {
        this.deviceSensitive = deviceSensitive;
    }

    public boolean isClickAreaEnable() {
        return clickAreaEnable;
    }

    public void setClickAreaEnable(boolean clickAreaEnable) {
        this.clickAreaEnable = clickAreaEnable;
    }

    public int getClickAreaType() {
        return clickAreaType;
    }

    public void setClickAreaType(int clickAreaType) {
        this.clickAreaType = clickAreaType;
    }

    public int getClickAreaFactor() {
        return clickAreaFactor;
    }

    public void setClickAreaFactor(int clickAreaFactor) {
        this.clickAreaFactor = clickAreaFactor;
    }

    public boolean isShakeEnable() {
        return shakeEnable;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public int getShakeFreq() {
        return shakeFreq;
    }

    public void setShakeFreq(int shakeFreq) {
        this.shakeFreq = shakeFreq;
    }

    public int getShakePriority() {
        return shakePriority;
    }

    public void setShakePriority(int shakePriority) {
        this.shakePriority = shakePriority;
    }

    public boolean isSlotScaleEnable() {
        return slotScaleEnable;
    }

    public void setSlotScaleEnable(boolean slotScaleEnable) {
        this.slotScaleEnable = slotScaleEnable;
    }

    public int getSlotScaleFactor() {
        return slotScaleFactor;
    }

    public void setSlotScaleFactor(int slotScaleFactor) {
        this.slotScaleFactor = slotScaleFactor;
    }

    public boolean isMaterialReplace() {
        return materialReplace;
    }

    public void setMaterialReplace(boolean materialReplace) {
        this.materialReplace = materialReplace;
    }

    public int getBuoyInitialPosition() {
        return buoyInitialPosition;
    }

    public void setBuoyInitialPosition(int buoyInitialPosition) {
        this.buoyInitialPosition = buoyInitialPosition;
    }

    public int getBuoyDisplayPosition() {
        return buoyDisplayPosition;
    }

    public void setBuoyDisplayPosition(int buoyDisplayPosition) {
        this.buoyDisplayPosition = buoyDisplayPosition;
    }

    public int getBuoyTop() {
        return buoyTop;
    }

    public void setBuoyTop(int buoyTop) {
        this.buoyTop = buoyTop;
    }

    public boolean isBuoyDrag() {
        return buoyDrag;
    }

    public void setBuoyDrag(boolean buoyDrag) {
        this.buoyDrag = buoyDrag;
    }

    public void setBuoyBorder(int buoyBorder) {
        this.buoyBorder = buoyBorder;
    }

    public int getBuoyBorder() {
        return buoyBorder;
    }

    public boolean isRequestAgain() {
        return requestAgain;
    }

    public void setRequestAgain(boolean requestAgain) {
        this.requestAgain = requestAgain;
    }

    /**
     * Same effect as setMaterial; both names store the given list itself, not a copy.
     */
    public void setMaterials(ArrayList<Material> materialList) {
        this.materials = materialList;
    }

    public void setMaterial(ArrayList<Material> materialList) {
        this.materials = materialList;
    }

    /**
     * Returns the same list as getMaterialList, typed as a raw List so callers get no element type
     * checks; a null list passes straight through.
     */
    public List getMaterial() {
        return getMaterialList();
    }

    public ArrayList<Material> getMaterialList() {
        return materials;
    }

    /**
     * Third view of the same field; getMaterialList, getMaterials and getMaterial all return one
     * object.
     */
    public ArrayList<Material> getMaterials() {
        return materials;
    }

    public int getMisClickFreq() {
        return misClickFreq;
    }

    public void setMisClickFreq(int misClickFreq) {
        this.misClickFreq = misClickFreq;
    }

    @Override
    public String toString() {
        // Covers only the material-replace flag, buoy positions, buoyTop, the drag flag and the
        // materials; shake, tap area, scale, sensitivity and misclick settings are left out.
        // buoyTop is printed in quotes although it is an int.
        return "NSDisplay{" +
                "materialReplace=" + materialReplace +
                ", buoyInitialPosition=" + buoyInitialPosition +
                ", buoyDisplayPosition=" + buoyDisplayPosition +
                ", buoyTop='" + buoyTop + '\'' +
                ", buoyDrag=" + buoyDrag +
                ", Material=" + materials +
                '}';
    }

    /**
     * One replacement material entry in materials, with an id, a name and a URL.
     */
    public static class Material implements Serializable {
        public int id;         // 素材id
        public String materialName; // 素材名
        public String url;  // 素材路径

        public int getId() {
            return id;
        }

        /**
         * Named name although the field is materialName, so bean-property tools see name while
         * field-based ones see materialName.
         */
        public String getName() {
            return materialName;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.materialName = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
