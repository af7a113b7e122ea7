/*
 * Builds, from one event's animation JSON, a set of property animators that all start together on
 * a layer. Zoom scales, alpha fades and translate moves are each chosen by a substring of the
 * animation name. Distances go through the layer data's scaleValue, so they follow the same pixel
 * scaling as its layout params. The animators are created with no target, and one has to be
 * attached before the set starts for anything to change.
 */
package com.xy.sdk.template.data;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.xy.sdk.Logging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 动画数据，根据动画JSON生成同时播放的AnimatorSet
 */
public final class AnimationData {
    public final JSONObject json;

    public AnimationData(JSONObject animationJson) {
        this.json = animationJson;
    }

    /**
     * 生成作用于指定层的动画集合
     *
     * @param layerData 动画所属的层数据
     * @return 动画集合，没有可用动画时为空集合
     */
    public final AnimatorSet createAnimatorSet(BaseAdLayerData layerData) {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        String name = json.optString("name", "");
        // The timing object must be present, and a missing duration means 0 ms. One name can hold
        // several keywords: zoom_alpha, for example, adds both the scale and the fade animators.
        int duration = json.optJSONObject("timing").optInt("duration", 0);
        // add zoom in & out
        if (name.contains("zoom")) {
            // Both axes read the same scale key, so the zoom is uniform and always starts from
            // 1.0.
            float scaleX = (float) json.optDouble("scale", 1),
                    scaleY = (float) json.optDouble("scale", 1);
            ObjectAnimator objX = ObjectAnimator.ofFloat(null, "scaleX", 1.0f, scaleX),
                    objY = ObjectAnimator.ofFloat(null, "scaleY", 1.0f, scaleY);
            objX.setDuration((long) duration);
            objY.setDuration((long) duration);
            animators.add(objX);
            animators.add(objY);
        }
        // add alpha in & out
        if (name.contains("alpha")) {
            // The fade always starts at 0 and ends at opacity, which defaults to 1.
            ObjectAnimator anim = ObjectAnimator.ofFloat(null,
                    "alpha", 0.0f,
                    (float) json.optDouble("opacity", 1));
            anim.setDuration(duration);
            animators.add(anim);
        }
        // add trans animation
        if (name.contains("translate")) {
            // Without a from object no translation is added, even though the name asked for one.
            JSONObject trans = json.optJSONObject("from");
            if (trans != null) {
                float translateX = (float) trans.optDouble("x", 0),
                        translateY = (float) trans.optDouble("y", 0);
                // For an end-aligned layer (code 2 from AlignmentParser), the offsets are negated,
                // both for the target here and for the layer's own x and y below.
                if (layerData.xOrigin == 2) {
                    translateX = -translateX;
                }
                if (layerData.yOrigin == 2) {
                    translateY = -translateY;
                }
                final boolean responsive = layerData.responsive;
                float fromX, fromY,
                        toX = layerData.scaleValue(translateX),
                        toY = layerData.scaleValue(translateY);
                // NOTE: 线性布局中的层从0开始平移，其他布局从自身的XY开始
                if (layerData.viewClass != null && LinearLayout.class.isAssignableFrom(layerData.viewClass)) {
                    fromX = 0;
                } else {
                    fromX = layerData.scaleValue(layerData.xOrigin == 2 ? -layerData.x : layerData.x);
                }
                if (layerData.viewClass != null && LinearLayout.class.isAssignableFrom(layerData.viewClass)) {
                    fromY = 0;
                } else {
                    fromY = layerData.scaleValue(layerData.yOrigin == 2 ? -layerData.y : layerData.y);
                }
                Logging.dDebug(() -> "getAnimatorSet, trans: " + responsive + ", " + fromX + "->" + toX + "; " + fromY + "->" + toY);
                ObjectAnimator objX = ObjectAnimator.ofFloat(null, "translationX", fromX, toX),
                        objY = ObjectAnimator.ofFloat(null, "translationY", fromY, toY);
                objX.setDuration((long) duration);
                objY.setDuration((long) duration);
                animators.add(objX);
                animators.add(objY);
            }
        }
        if (!animators.isEmpty()) {
            // play(first).with(rest) starts every animator at the same moment. When nothing was
            // added, the set is returned empty.
            AnimatorSet.Builder builder = set.play(animators.get(0));
            for (int i = 1; i < animators.size(); i++) {
                builder.with(animators.get(i));
            }
        }
        return set;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Animation{");
        sb.append("animationJson=")
                .append(json)
                .append('}');
        return sb.toString();
    }
}
