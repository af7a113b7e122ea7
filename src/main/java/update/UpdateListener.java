package update;

/** What the update dialog asks of its owner: start the update, or who to tell on cancel. */
public interface UpdateListener {
    void update();

    CancelListener getCancelListener();
}
