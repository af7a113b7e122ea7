package cn.garsano.android.weather.common.util

/**
 * 文字与值的组合
 * @param info 内容
 * @param code 值
 */
public class TextCode(val info: String, val code: Int)
