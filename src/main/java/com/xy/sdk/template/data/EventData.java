/*
 * Reads one entry of a layer's events array: when it fires (on, at, delay) and what it then does.
 * The effects are a visibility mutation and an optional animation, wrapped in MutationData and
 * AnimationData.
 */
package com.xy.sdk.template.data;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 模板里的事件数据
 *
 * <pre><code>{@code
 * {
 *   // 事件
 *   on: 'onProgress',
 *   // 事件点，用来描述什么时候来触发
 *   at: 'progress_80_percent',
 *   delay: 0,
 *   // 事件发生后触发样式修改
 *   mutations: MutationData,
 *   // 事件发生后触发动画
 *   animation: AnimationData
 * }
 * }</code></pre>
 */
public final class EventData {
    // 触发时机
    public final String on;
    public final String at;
    public final int delay;
    // 触发动作
    public final MutationData mutations;
    public final AnimationData animation;

    public EventData(JSONObject eventJson) {
        this.on = eventJson.optString("on", "");
        // at stays null when absent, unlike on, which becomes empty. delay defaults to 0.
        this.at = eventJson.optString("at", null);
        this.delay = eventJson.optInt("delay");
        JSONObject muts = eventJson.optJSONObject("mutations");
        // Only the visibility key of mutations is kept, and it is empty when missing. No mutations
        // object gives null, and likewise for animation.
        this.mutations = muts == null ? null : new MutationData(muts.optString("visibility", ""));
        JSONObject animation = eventJson.optJSONObject("animation");
        this.animation = animation == null ? null : new AnimationData(animation);
    }

    /**
     * Looks up on against EventTiming names, ignoring case, on every call. An empty or unknown
     * event returns null.
     */
    public final EventTiming findTrigger() {
        EventTiming result = null;
        String tmp = on;

        if (!TextUtils.isEmpty(tmp)) {
            for (EventTiming timing : EventTiming.values()) {
                if (timing.name.equalsIgnoreCase(tmp)) {
                    result = timing;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("EventData{");
        sb.append("on='")
                .append(on)
                .append('\'');
        sb.append(", at='")
                .append(at)
                .append('\'');
        sb.append(", delayMillis=")
                .append(delay);
        sb.append(", muts=")
                .append(mutations);
        sb.append(", animation=")
                .append(animation);
        sb.append('}');
        return sb.toString();
    }
}
