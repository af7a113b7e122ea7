/*
 * Waits for the end of the outgoing snapshot animation started by ViewSwitchAnimator.reveal. It
 * then removes the snapshot from the target's parent and resets the animator. The next
 * captureSnapshot therefore builds a new snapshot, and forward animations are used again.
 */
package com.xy.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

@SuppressWarnings({"FieldCanBeLocal"})
public final class SnapshotRemovalListener implements Animation.AnimationListener {
    public final ViewSwitchAnimator owner;
    public final View view;

    public SnapshotRemovalListener(ViewSwitchAnimator owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation a) {
    }

    @Override
    public final void onAnimationEnd(Animation a) {
        if (owner.snapshot != null) {
            ((ViewGroup) view.getParent()).removeView(owner.snapshot);
            owner.snapshot = null;
            owner.reversed = false;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation a) {
    }
}
