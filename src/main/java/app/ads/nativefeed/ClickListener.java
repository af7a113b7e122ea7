/*
 * Handles a click on the ad view by asking the owner whether a user close is allowed. If it is,
 * the owner is told the ad closed and any running countdown is cancelled. Exceptions go to
 * ErrorReporter.
 */
package app.ads.nativefeed;

import android.view.View;

import tracking.ErrorReporter;

public class ClickListener implements View.OnClickListener {

    public final NativeFeedAdImpl owner;
    public ClickListener(NativeFeedAdImpl owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        try {
            if (this.owner.shouldClose("user", 0)) {
                this.owner.onAdClosed();
                if (this.owner.countdown != null) {
                    this.owner.countdown.cancel();
                }
            }
        }
        catch (Exception e){
            String s="NMNativeFeedAdImpl 005: ";
            ErrorReporter reporter = new ErrorReporter();
            reporter.report(0, 0, "004", s + e.getMessage(), e);

        }


    }
}
