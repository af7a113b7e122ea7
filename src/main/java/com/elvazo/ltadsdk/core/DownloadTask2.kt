package com.elvazo.ltadsdk.core

import android.accounts.NetworkErrorException
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLException

/**
 * One HTTP GET download written to a file. It resumes at the offset given by the request's Range
 * header when the server answers 206. startDownload stores the target path and listener, then
 * calls execute. The HttpRequest base then calls download and notifyDownloadStart. The listener
 * receives the total size, then progress and raw data for each chunk, and finally onFinish,
 * onPaused or onError. Another thread can stop the copy loop through paused.
 */
class DownloadTask2(url: String) : HttpRequest(url) {
    var callback: DownloadListener? = null
    /**
     * Must be set before execute runs download, because download opens this path for writing.
     */
    @JvmField var targetPath = ""
    /**
     * Checked after every chunk is written. Setting it true from another thread makes download
     * call onPaused and return early. The bytes already written stay in the file.
     */
    @Volatile
    var paused = AtomicBoolean(false)

    override fun onError(e: Throwable) {
        callback?.let { lst ->
            val code = try {
                // ConnectException and NoRouteToHostException extend SocketException, so they are
                // listed first to keep their own codes. Any unmatched throwable gets the fallback
                // code 410000.
                when(e) {
                    is UnknownHostException -> 410001
                    is ConnectException -> 410002
                    is SocketTimeoutException -> 410003
                    is SSLException -> 410004
                    is MalformedURLException -> 410005
                    is NoRouteToHostException -> 410006
                    is ProtocolException -> 410007
                    is HttpRetryException -> 410008
                    is SocketException -> 410009
                    is NetworkErrorException -> 410010
                    is TimeoutException -> 410011
                    is UnknownServiceException -> 410012
                    else -> 410000
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
                410000
            }
            lst.onError(code, e.message)
        }
    }

    override fun download(conn: HttpURLConnection): HttpResponse {
        val nanoTime = System.currentTimeMillis()
        var readBytesTotal = 0L
        try {
            if (SYLog.isEnabled()) SYLog.log("download head = ${conn.headerFields}")
            // Only 2xx bodies are written to disk. Any other status reads the error body as text
            // and passes the HTTP status to onError.
            if (conn.responseCode in 200..299) {
                readBytesTotal = getResumeOffset()
                // A 200 means the server ignored the Range and is sending the whole body. The
                // partial file is deleted and writing restarts at offset 0.
                if(conn.responseCode != HttpURLConnection.HTTP_PARTIAL) {
                    File(targetPath).delete()
                    readBytesTotal = 0
                }
                conn.inputStream.use { inputStream ->
                    var totalSize = conn.contentLengthLong
                    // For a 206, Content-Length covers only the remaining bytes, so the offset is
                    // added. For example, bytes=1000- with Content-Length 4000 gives totalSize
                    // 5000, and writing starts at position 1000.
                    if(conn.responseCode == HttpURLConnection.HTTP_PARTIAL) {
                        totalSize += readBytesTotal
                    }

                    SYLog.logTagged(tag,"下载文件大小："+totalSize+", seekPos="+readBytesTotal)

                    callback?.let { lst ->
                        lst.onTotalSize(totalSize)
                    }
                    val destFile = File(targetPath)
                    if(!destFile.exists()) {
                        destFile.createNewFile()
                    }
                    destFile.run {
                        val raf = RandomAccessFile(targetPath, "rw")
                        raf.use { rf ->
                            BufferedInputStream(inputStream, 65536).use { input ->
                                rf.seek(readBytesTotal)
                                val buffer = ByteArray(65536)
                                var lenRead: Int
                                // Progress is sent each time 5% of totalSize has arrived since the
                                // last notice, for example every 250 bytes when totalSize is 5000.
                                // The count includes the resume offset and lastProgressNotify
                                // starts at 0, so a resumed download notifies on its very first
                                // chunk.
                                val step = totalSize * 0.05
                                var lastProgressNotify = 0L
                                while (input.read(buffer).also { lenRead = it } != -1) {
                                    rf.write(buffer, 0, lenRead)
                                    readBytesTotal += lenRead

                                    if (readBytesTotal - lastProgressNotify >= step) {
                                        callback?.let { lst ->
                                            lst.onDownloadUpdate(totalSize, readBytesTotal)
                                        }
                                        lastProgressNotify = readBytesTotal
                                    }
                                    // The chunk is copied because buffer is overwritten by the
                                    // next read.
                                    callback?.let { lst ->
                                        lst.onData(totalSize, buffer.copyOfRange(0, lenRead))
                                    }
                                    if(paused.get() == true) {
                                        SYLog.log("下载暂停")
                                        // 告知暂停回调
                                        callback?.let { lst ->
                                            lst.onPaused(totalSize, readBytesTotal)
                                        }
                                        // Returning here skips onFinish. The use blocks still
                                        // close the file and the stream, and finally disconnects.
                                        return HttpResponse(conn.responseCode)
                                    }
                                }

                                if (SYLog.isEnabled()) {
                                    SYLog.logTagged(tag, "<-- " + conn.responseCode + ' ' + getUrl() + " (" + (nanoTime - requestTime) + "ms)")
                                    SYLog.logTagged(tag, "<-- END HTTP (" + readBytesTotal + "-byte body)")
                                }
                                callback?.onFinish()
                            }
                        }
                    }
                }
            } else {
                val reader = BufferedReader(InputStreamReader(conn.errorStream))
                val errorText = reader.readText()
                callback?.onError(conn.responseCode, errorText)
            }
            return HttpResponse(conn.responseCode)
        } catch (e: Throwable) {
            // Failures anywhere in the copy go to handleError, and the listener then also gets
            // onError with the HTTP status code.
            handleError(e)
            callback?.onError(conn.responseCode, e.message)
            return HttpResponse(conn.responseCode, null, e)
        } finally {
            conn.disconnect()
        }
    }

    override fun isRetryable(): Boolean {
        return false
    }

    override fun notifyDownloadStart() {
        callback?.onDownloadStart()
    }

    /**
     * Returns the first number of a Range value such as bytes=N- or bytes=N-M, so bytes=1000-1999
     * gives 1000. A missing header, another format, or a non-numeric N (the exception is caught)
     * gives 0.
     */
    fun getResumeOffset(): Long {
        var rangeOffset = 0L
        val rangeStr = headers["Range"]
        try {
            if(!TextUtils.isEmpty(rangeStr) && rangeStr!!.startsWith("bytes=") && rangeStr.contains("-")) {
                val end = rangeStr.substring(6, rangeStr.indexOf("-"))
                rangeOffset = end.toLong()
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
        return rangeOffset
    }

    /**
     * All three fields are assigned before execute, because download reads them while it runs.
     */
    fun startDownload(targetFilePath: String, callback: DownloadListener) {
        targetPath = targetFilePath
        method = "GET"
        this.callback = callback
        execute(null)
    }

    interface DownloadListener {
        fun onFinish()
        fun onError(errType: Int, msg: String?)
        fun onTotalSize(totalSize: Long)
        fun onPaused(total: Long, finished: Long)
        fun onData(total: Long, data: ByteArray)
        fun onDownloadStart()
        fun onDownloadUpdate(totalSize: Long, downloadedSize: Long)
    }
}
