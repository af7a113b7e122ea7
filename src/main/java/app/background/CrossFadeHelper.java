/*
 * Runs a simultaneous alpha cross-fade between two views using View Animations, and can cancel
 * what it holds. Each startCrossFade call builds a new pair of AnimationSets and stores them in
 * the fields, so cancelAll stops only the most recent pair. The two ObjectAnimator fields are
 * cancelled only when something outside this class has set them.
 */
package app.background;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

/**
 * 交叉淡入淡出动画助手
 */
public class CrossFadeHelper {

    /** 第一个渐变动画（透明度动画） */
    public AnimationSet fadeOutSet;

    /** 第二个渐变动画（透明度动画） */
    public AnimationSet fadeInSet;

    /** 第一个 ObjectAnimator（本类中未赋值） */
    public ObjectAnimator firstAnimator = null;

    /** 第二个 ObjectAnimator（本类中未赋值） */
    public ObjectAnimator secondAnimator = null;

    public void startCrossFade(View fadeOutView, View fadeInView) {
        // 第一个渐变动画：渐出（alpha 1 -> 0）
        fadeOutSet = new AnimationSet(true);
        // Fill-after keeps the outgoing view at alpha 0 once its 1500 ms fade ends. The incoming
        // set has no fill-after, so after its 1000 ms the view is drawn with its own alpha again.
        fadeOutSet.setFillAfter(true);
        AlphaAnimation animationOut = new AlphaAnimation(1f, 0f);
        animationOut.setDuration(1500);
        fadeOutSet.addAnimation(animationOut);
        fadeOutView.startAnimation(fadeOutSet);

        // 第二个渐变动画：渐入（alpha 0 -> 1）
        fadeInSet = new AnimationSet(true);
        AlphaAnimation animationIn = new AlphaAnimation(0f, 1f);
        animationIn.setDuration(1000);
        fadeInSet.addAnimation(animationIn);
        fadeInView.startAnimation(fadeInSet);
    }

    public void cancelAll() {
        if (firstAnimator != null) {
            firstAnimator.cancel();
        }
        if (secondAnimator != null) {
            secondAnimator.cancel();
        }
        if (fadeOutSet != null) {
            fadeOutSet.cancel();
        }
        if (fadeInSet != null) {
            fadeInSet.cancel();
        }
    }
}
