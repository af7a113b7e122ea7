package cn.garsano.android.weather.common.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.InputStream

object FileUtils {

    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).isFile

    /** A background folder "background/<key>" with files in the app's assets. */
    @JvmStatic
    fun assetExists(context: Context, key: String): Boolean =
        try {
            !context.assets.list("background/$key").isNullOrEmpty()
        } catch (e: Exception) {
            false
        }

    /** Display name of a content/file Uri, else its last path segment. */
    @JvmStatic
    fun getName(uri: Uri): String {
        if (uri.scheme == "content") {
            try {
                cn.garsano.android.weather.module.app.MainApp.getInstance().contentResolver
                    .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                        if (it.moveToFirst()) it.getString(0)?.let { name -> return name }
                    }
            } catch (e: Exception) {
                LogUtil.error("FileUtils", "getName: $e")
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: System.currentTimeMillis().toString()
    }

    @JvmStatic
    fun copyStreamToFile(input: InputStream?, file: File) {
        if (input == null) return
        file.parentFile?.mkdirs()
        input.use { i -> file.outputStream().use { o -> i.copyTo(o) } }
    }
}
