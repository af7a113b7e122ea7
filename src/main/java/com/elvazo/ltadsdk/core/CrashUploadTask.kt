/*
 * Collects up to 100 crash files from the directory the uploader provides and turns each into a
 * JSON object, decrypting those marked crash_version 1. It then encrypts the whole array with the
 * app secret and posts it with signed headers. The uploading flag on the ErrorReporter keeps
 * uploads from overlapping: this task sets it, and it is cleared on an early return, on an
 * exception, or by CrashUploadCallback once the response arrives.
 */
package com.elvazo.ltadsdk.core

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileInputStream

internal class CrashUploadTask(
    private val uploader: ErrorReporter,
    private val onDone: ((Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val crashDir = uploader.crashDirProvider?.invoke() ?: return
        if (debuggable) Log.log("uploadInner mUploading=" + uploader.uploading.get())
        // This read is only a quick exit; the compareAndSet below is what claims the upload, so
        // two threads cannot both get past it.
        if (uploader.uploading.get()) return
        try {
            if (!uploader.uploading.compareAndSet(false, true)) return
            var crashFiles = crashDir.listFiles()
            if (crashFiles.isNullOrEmpty()) {
                uploader.uploading.compareAndSet(true, false)
                return
            }
            val max = 100
            // Only the first 100 entries of listFiles are kept. For example, with 250 files, 100
            // are sent now and the other 150 stay for a later run, since only the uploaded files
            // are deleted on success.
            if (crashFiles.size >= max) {
                crashFiles = crashFiles.copyOfRange(0, max)
            }
            val array = JSONArray()
            for (f in crashFiles) {
                try {
                val text = FileInputStream(f).use { it.readBytes() }.toString(Charsets.UTF_8)
                val obj = JSONObject(text)
                if (obj.has("crash_version") && obj.optInt("crash_version") == 1) {
                    val enc = obj.optString("crash_data")
                    val dec = AdEncryptionUtils.decrypt(enc, "CRASH_DATA_KEY_PLACEHOLDER", false)
                    if (!TextUtils.isEmpty(dec)) {
                        array.put(JSONObject(dec))
                    }
                } else {
                    array.put(obj)
                }
                } catch (e: Exception) {
                    // An unreadable file is left out of the payload but stays in the batch.
                    debugThrowable(e)
                }
            }
            val cfg = ConfigCache.config
            val secret = cfg?.appSecret ?: ""
            val appid = cfg?.appId ?: ""
            val url = AdEncryptionUtils.base64Decode("aHR0cHM6Ly9zbC5hZGJpZGluZy5jb20=") + "/tracking/sl?appid=" + appid
            val content = AdEncryptionUtils.encrypt(array.toString(), secret)
            // The same seconds value feeds both headers: X-ADS-TIME is the seconds value, and
            // X-ADS-KEY is the lowercase MD5 of that value followed by the secret.
            val nowSec = System.currentTimeMillis() / 1000
            if (debuggable) Log.log("upload crash start ")
            HttpRequest(url).body(content!!).header("Content-Type", "application/json").header("X-ADS-TIME", nowSec.toString()).header("X-ADS-KEY", AdEncryptionUtils.md5Encode(nowSec.toString() + secret).lowercase()).withEncrypt(true).submit(CrashUploadCallback(uploader, onDone, url, crashFiles))
        } catch (e: Throwable) {
            debugThrowable(e)
            uploader.uploading.compareAndSet(true, false)
        }
    }
}
