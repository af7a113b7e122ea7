/*
 * Switches between two views with a slide. captureSnapshot hides the source and puts a bitmap copy
 * of it into the same parent. reveal shows the target, slides the snapshot out and the target in.
 * SnapshotRemovalListener removes the snapshot when the outgoing slide ends. The reversed flag
 * picks the backward animations and is reset after each removal.
 */
package com.xy.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ViewSwitchAnimator {

    /**
     * Bitmap copy of the hidden source; it is non-null from capture until the out animation ends.
     */
    public ImageView snapshot;

    public boolean reversed = false;

    public final void captureSnapshot(Context context, @SuppressWarnings({"CanBeFinal"}) @NonNull View source) {
        source.setVisibility(View.GONE);
        // An existing snapshot is reused, so a second capture before removal only hides the
        // source.
        if (snapshot == null) {
            snapshot = new ImageView(context);
            snapshot.setPadding(0, 0, 0, 0);
            source.setDrawingCacheEnabled(true);
            Bitmap bitmap = source.getDrawingCache();
            if (bitmap != null) {
                // Copies the cached bitmap, because the drawing cache belongs to the view and is
                // rebuilt or freed with it.
                bitmap = Bitmap.createBitmap(bitmap);
                snapshot.setImageBitmap(bitmap);
            }

            ViewGroup parent = (ViewGroup) source.getParent();
            if (parent != null) {
                parent.addView(snapshot);
            }
        }
    }

    public final void reveal(Context context, @SuppressWarnings({"CanBeFinal"}) @NonNull View target) {
        target.setVisibility(View.VISIBLE);
        if (snapshot != null) {
            snapshot.setVisibility(View.GONE);
        }
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.translate_in_go);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.translate_out_go);
        if (reversed) {
            animIn = AnimationUtils.loadAnimation(context, R.anim.translate_in_back);
            animOut = AnimationUtils.loadAnimation(context, R.anim.translate_out_back);
        }
        // Fill-after keeps each view at its final animated position instead of snapping back.
        animIn.setFillAfter(true);
        animOut.setFillAfter(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            animIn.setDetachWallpaper(true);
            animOut.setDetachWallpaper(true);
        }
        if (snapshot != null) {
            snapshot.startAnimation(animOut);
        }
        target.startAnimation(animIn);
        // Attached to the snapshot's out animation; when that animation ends, the listener removes
        // the snapshot.
        animOut.setAnimationListener(new SnapshotRemovalListener(this, target));
    }
}
