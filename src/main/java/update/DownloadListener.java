package update;

import app.update.UpdateError;

/** Follows one download of the update package; onFinish comes last, after any setError. */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void setError(UpdateError error);

    void onFinish();
}
