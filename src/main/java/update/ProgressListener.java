package update;

/** Shows the progress of the update download. */
public interface ProgressListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();
}
