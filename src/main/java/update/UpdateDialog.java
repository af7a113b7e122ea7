package update;

/** The dialog that offers the new version. */
public interface UpdateDialog {
    void show(UpdateListener listener);

    void dismiss();
}
