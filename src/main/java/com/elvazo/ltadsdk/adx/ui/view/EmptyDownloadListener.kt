/*
 * Gives each download and install callback of SYDownloadListenerInner an empty body, so
 * AdxFeedAttachView's button has a listener that ignores progress, completion and failure.
 */
package com.elvazo.ltadsdk.adx.ui.view

import com.elvazo.ltadsdk.core.download.SYDownloadListenerInner
import com.elvazo.ltadsdk.core.download.SYDownloadTask

class EmptyDownloadListener : SYDownloadListenerInner {
    override fun onInstallStart(requestId: String) {
    }

    override fun onInstalled(requestId: String) {

    }

    override fun onDownloadStart(task: SYDownloadTask) {

    }

    override fun onDownloadUpdate(task: SYDownloadTask, cur: Long, total: Long) {

    }

    override fun onDownloadPaused(task: SYDownloadTask) {

    }

    override fun onDownloadCompleted(task: SYDownloadTask) {

    }

    override fun onDownloadFailed(task: SYDownloadTask, errorCode: Int, e: String?) {

    }
}
