/*
 * Compares a server-reported version string with the hard-coded current version 2.7.0. When the
 * server's version is newer, it starts UpdateManager with doNothing as its function argument.
 * Otherwise it shows a no-new-version toast only if the version asks for an alert.
 */
package app.util

import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.model.AppVersion
import cn.garsano.weather.sy.R
import app.update.UpdateManager

fun doNothing() {
}

fun checkVersion(context: AppCompatActivity, version: AppVersion) {
    if (!TextUtils.isEmpty(version.versionCode) &&
        compareVersion(version.versionCode) < 0
    ) {
        UpdateManager(context, version, ::doNothing).start()
    } else {
        if (version.showAlert) {
            Toast.makeText(context, R.string.no_version, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Returns a negative value when str is newer, a positive one when it is older, and zero when equal
 * or null. Segments compare by length first, then as text: for "2.10.0", the second segment gives
 * 1 - 2 = -1, so newer. If all shared segments match, the segment count decides, so "2.7" gives 3
 * - 2 = 1.
 */
fun compareVersion(str: String?): Int {
    if (str == null) {
        LogUtil.error("", "版本号不能为空")
        return 0
    }
    val nowVersion = "2.7.0".split("\\.".toRegex()).toTypedArray()
    val version = str.split("\\.".toRegex()).toTypedArray()
    var size = Math.min(nowVersion.size, version.size)
    var result = 0
    var i = 0
    while (i < size) {
        val lengthDiff = nowVersion[i].length - version[i].length
        if (lengthDiff == 0) {
            result = nowVersion[i].compareTo(version[i])
            if (result != 0) {
                break
            }
            i++
        } else {
            result = lengthDiff
            break
        }
    }
    if (result == 0) {
        result = nowVersion.size - version.size
    }
    return result
}
