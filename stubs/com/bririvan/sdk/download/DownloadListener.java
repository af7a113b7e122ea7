// Stand-in for the DM ad SDK's download listener: told when an app download starts, progresses,
// ends with the saved file, or fails.
package com.bririvan.sdk.download;

import java.io.File;

public interface DownloadListener {
    void onDownloadStart(String url);

    void onDownloadProgress(int percent);

    void onDownloadFinished(File file);

    void onDownloadFailed(String message);
}
