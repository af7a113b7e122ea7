/*
 * Relays attach and detach events of an ad view to its NativeFeedAdImpl owner. On attach it calls
 * the owner's onAdViewAttached. On detach it closes the ad if a callback is registered, clears the
 * attached flag, and stops the countdown, view monitor and media controller the owner holds. An
 * exception during detach goes to ErrorReporter and is not rethrown.
 */
package app.ads.nativefeed;

import android.view.View;

import tracking.ErrorReporter;

public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final NativeFeedAdImpl owner;
    public AttachStateListener(NativeFeedAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View view) {

        this.owner.onAdViewAttached(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        try {
            // closed is set before onAdClosed runs, so the owner already sees the ad as closed
            // during that call.
            if (this.owner.adState.callback != null) {
                this.owner.adState.closed = true;
                this.owner.onAdClosed();
            }
            this.owner.viewAttached = false;
            if (this.owner.countdown != null) {
                this.owner.countdown.cancel();
            }
            if (this.owner.viewMonitor != null) {
                this.owner.viewMonitor.stop();
                // Clearing the reference makes a second detach skip stop().
                this.owner.viewMonitor = null;
            }
            if (this.owner.mediaController != null)
                this.owner.mediaController.release();

        } catch (Exception e) {
            String s = "NMNativeFeedAdImpl 004: ";
            ErrorReporter reporter = new ErrorReporter();
            reporter.report(0, 0, "004", s + e.getMessage(), e);
        }

    }
}
