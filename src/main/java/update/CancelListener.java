package update;

/** Told when the user closes the update dialog without updating. */
public interface CancelListener {
    void onCancel();
}
