package update;

import app.update.UpdateError;

/** Shows an update error to the user. */
public interface ErrorHandler {
    void handleError(UpdateError error);
}
