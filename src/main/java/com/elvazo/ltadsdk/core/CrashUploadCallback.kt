/*
 * Handles the HTTP result of a crash upload: on success it reports true and deletes the uploaded
 * files, and on failure it reports false and leaves them on disk. In both cases it then clears the
 * uploader's in-progress flag.
 */
package com.elvazo.ltadsdk.core

import java.io.File

internal class CrashUploadCallback(
    private val uploader: ErrorReporter,
    private val onResult: ((Boolean) -> Unit)?,
    private val url: String,
    private val files: Array<File>
) : HttpRequest.ResponseListener {
    override fun onProgress(progress: Int, size: Long) {}
    override fun onResponse(resp: HttpResponse) {
        if (debuggable) Log.log("upload crash end result="+resp.isSuccess)
        if (!resp.isSuccess) {
            onResult?.invoke(false)
            ApiReporter.instance.report(url, 9, resp.getCode(0))
        } else {
            onResult?.invoke(true)
            files.forEach { f ->
                Log.log("delete crarsh file " + f.absolutePath)
                f.delete()
            }
        }
        // Clearing the flag is what lets the next CrashUploadTask run claim an upload.
        uploader.uploading.compareAndSet(true, false)
    }
}
