/*
 * Forwards download events for one ad task to the SYDownloadProcessor singleton. onDownloadStart
 * sends state 2, onPaused 3, onFinish 4 and onError 5, while progress and data chunks go to their
 * own notify calls. Finish, error and pause also invoke the onFinish callback. Each handler
 * swallows any Throwable, so a failing processor never reaches the downloader.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.core.download.SYDownloadProcessor

class DownloadCallback(private val adTask: DownloadTask, private val onFinish: () -> Unit) : DownloadTask2.DownloadListener {
    /**
     * Total size is ignored; sizes reach the processor through onDownloadUpdate and onPaused.
     */
    override fun onTotalSize(size: Long) {
    }

    override fun onDownloadStart() {
        try {
            SYDownloadProcessor.getInstance().notifyAdDownloadState(adTask.adInfo, 2)
        } catch (e: Throwable) {
        }
    }

    override fun onDownloadUpdate(totalBytes: Long, downloadedBytes: Long) {
        try {
            SYDownloadProcessor.getInstance().notifyDownloadUpdate(adTask.adInfo, totalBytes, downloadedBytes)
        } catch (e: Throwable) {
        }
    }

    override fun onData(size: Long, content: ByteArray) {
        try {
            SYDownloadProcessor.getInstance().notifyWriteData(adTask.adInfo.url, size, content)
        } catch (e: Throwable) {
        }
    }

    override fun onFinish() {
        try {
            SYDownloadProcessor.getInstance().notifyAdDownloadState(adTask.adInfo, 4)
            // onFinish runs only if the state notification did not throw, because both share one
            // try block.
            onFinish.invoke()
        } catch (e: Throwable) {
        }
    }

    override fun onError(code: Int, message: String?) {
        try {
            SYDownloadProcessor.getInstance().notifyAdDownloadState(adTask.adInfo, 5)
            // The exception details follow state 5; if either call throws, onFinish is skipped.
            SYDownloadProcessor.getInstance().notifyDownloadException(adTask.adInfo, code, message)
            onFinish.invoke()
        } catch (e: Throwable) {
        }
    }

    override fun onPaused(totalBytes: Long, downloadedBytes: Long) {
        try {
            // The byte counts are stored on the ad info before notifying, so the paused progress
            // stays with adTask.adInfo.
            adTask.adInfo.totalBytes = totalBytes
            adTask.adInfo.downloadedBytes = downloadedBytes
            SYDownloadProcessor.getInstance().notifyAdDownloadState(adTask.adInfo, 3)
            onFinish.invoke()
        } catch (e: Throwable) {
        }
    }
}
