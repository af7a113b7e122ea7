package model

import cn.garsano.weather.sy.R

/**
 * The mood a diary entry is written in, from best to worst (the editor's "emotion" argument 0..4
 * in this order).
 */
enum class Emotion(private val icon: Int, val label: String) {
    VERY_GOOD(R.mipmap.emotion_very_good_black, "超开心"),
    GOOD(R.mipmap.emotion_good_black, "开心"),
    NORMAL(R.mipmap.emotion_normal_black, "一般"),
    BAD(R.mipmap.emotion_bad_black, "难过"),
    VERY_BAD(R.mipmap.emotion_very_bad_black, "很糟");

    fun iconRes(): Int = icon
}
