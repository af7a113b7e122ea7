/*
 * Holds an icon resource id, a name and a short introduction text for one list entry.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class PreventGradeBean(
    var imgResId: Int,//图标id
    var name: String,//名字
    var content: String
)//简介
