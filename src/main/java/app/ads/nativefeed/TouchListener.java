/*
 * Passes every touch on the ad view to a GestureDetector and then returns false. Because the event
 * is not consumed, the view's own click and touch handling still run.
 */
package app.ads.nativefeed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public TouchListener(NativeFeedAdImpl owner, GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
