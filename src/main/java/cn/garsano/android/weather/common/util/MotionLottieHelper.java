/*
 * Wraps a Lottie animation view and a voice icon inside a MotionLayout, and keeps their visibility
 * in step with the layout's start and end constraint sets. The constructor grabs the two views'
 * Constraint objects from those sets once. The visibility setters write both the view and those
 * constraints, so a MotionLayout transition applying either set does not bring back the old
 * visibility. Play, resume and the three loaders show the Lottie view, and cancel hides it. The
 * loaders take a composition from an asset or from a JSON file on storage, then clear, set it,
 * rewind to frame 0 and play inside the async callback.
 */
package cn.garsano.android.weather.common.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.garsano.weather.sy.R;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MotionLottieHelper {

    /**
     * lottieview
     */
    private LottieAnimationView mLottieView;

    /**
     * Constraint for the Lottie view in the start set; null when that set has no entry for the id,
     * which turns off syncing for this view.
     */
    private ConstraintSet.Constraint startLottieVoice = null;

    private ConstraintSet.Constraint startIconVoice = null;

    private ConstraintSet.Constraint endLottieVoice = null;

    private ConstraintSet.Constraint endIconVoice = null;

    private MotionLayout motionLayout;

    private ImageView mVoiceIv;

    /**
     * Keeps references to the Constraint objects inside the sets, so later visibility writes
     * change the sets themselves rather than copies.
     */
    public MotionLottieHelper(MotionLayout motionLayout, LottieAnimationView lottieView, ImageView voiceIv) {
        this.mLottieView = lottieView;
        this.mVoiceIv = voiceIv;
        this.motionLayout = motionLayout;
        ConstraintSet s = motionLayout.getConstraintSet(R.id.start);
        startLottieVoice = s.getConstraint(R.id.home_item_top_voice_lottie);
        startIconVoice = s.getConstraint(R.id.home_item_top_voice_icon);
        ConstraintSet e = motionLayout.getConstraintSet(R.id.end);
        endLottieVoice = e.getConstraint(R.id.home_item_top_voice_lottie);
        endIconVoice = e.getConstraint(R.id.home_item_top_voice_icon);
    }

    /**
     * Takes a View visibility constant. The constraints change only when both sets have an entry,
     * so a layout naming the view in one set gets only the direct view change.
     */
    public void setLottieVisible(int visible) {
        this.mLottieView.setVisibility(visible);
        if (startLottieVoice != null && endLottieVoice != null) {
            startLottieVoice.propertySet.visibility = visible;
            endLottieVoice.propertySet.visibility = visible;
        }
    }

    public void setImageVisible(int visible) {
        this.mVoiceIv.setVisibility(visible);
        if (startIconVoice != null && endIconVoice != null) {
            startIconVoice.propertySet.visibility = visible;
            endIconVoice.propertySet.visibility = visible;
        }
    }

    /**
     * 开启lottie动画
     */
    public void playAnimation() {
        // The isAnimating check keeps a repeated call from restarting a running animation from its
        // start.
        if (mLottieView != null && !mLottieView.isAnimating()) {
            mLottieView.playAnimation();
            setLottieVisible(View.VISIBLE);
        }
    }

    /**
     * 恢复动画
     */
    public void resumeAnimation() {
        // Unlike playAnimation this continues from the current progress, so a paused animation
        // picks up where it stopped.
        if (mLottieView != null && !mLottieView.isAnimating()) {
            mLottieView.resumeAnimation();
            setLottieVisible(View.VISIBLE);
        }
    }

    /**
     * 暂停动画
     */
    public void pauseAnimation() {
        // Pausing leaves the view visible on its current frame, while cancel hides it.
        if (isAnimating()) {
            mLottieView.pauseAnimation();
        }
    }

    /**
     * 取消播放动画
     */
    public void cancelAnimation() {
        // INVISIBLE keeps the view's layout space, so surrounding constraints don't shift when it
        // hides.
        if (isAnimating()) {
            mLottieView.cancelAnimation();
            setLottieVisible(View.INVISIBLE);
        }
    }

    /**
     * 重设Animation
     */
    public void resetAnimation() {
        if (mLottieView != null) {
            // Moves to the first frame without changing whether it is playing.
            mLottieView.setProgress(0);
        }
    }

    /**
     * 清除动画
     */
    public void clearAnimation() {
        if (mLottieView != null) {
            mLottieView.clearAnimation();
        }
    }

    /**
     * 清除过滤
     */
    public void clearColorFilter() {
        if (mLottieView != null) {
            mLottieView.clearColorFilter();
        }
    }

    /**
     * Folder under assets where the composition's images are looked up; set it before a
     * composition that references images is drawn.
     */
    public void setImageAssetsFolder(String imageAssetsFolder) {
        if (mLottieView != null) {
            mLottieView.setImageAssetsFolder(imageAssetsFolder);
        }
    }

    /**
     * 开始执行lottie动画
     *
     * @param assetName lottie的asset名字
     */
    public void start(final Context context, final int[] marginPixs, final String assetName) {
        if (mLottieView == null) {
            return;
        }

        try {
            // Loading is asynchronous; this catch only covers errors thrown while starting the
            // load, and the callback below has its own catch.
            LottieComposition.Factory.fromAssetFileName(context, assetName, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    // A null composition means the asset could not be parsed; the view keeps what
                    // it showed before.
                    if (composition == null || mLottieView == null) {
                        return;
                    }
                    try {
                        mLottieView.clearAnimation();
                        mLottieView.setComposition(composition);
                        // Rewinds so the new composition starts from its first frame and not from
                        // progress left by the previous one.
                        mLottieView.setProgress(0);
                        mLottieView.playAnimation();
                        setLottieVisible(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }

    /**
     * 开始执行lottie动画
     *
     * @param assetName lottie的asset名字
     */
    public void startRepeat(final Context context, final int[] marginPixs, final String assetName, final boolean mIsRepeat) {
        if (mLottieView == null) {
            return;
        }

        try {
            LottieComposition.Factory.fromAssetFileName(context, assetName, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (composition == null || mLottieView == null) {
                        return;
                    }
                    try {
                        mLottieView.clearAnimation();
                        mLottieView.setComposition(composition);
                        mLottieView.setProgress(0);
                        // INFINITE (-1) loops until cancelled and 0 plays once. start() never sets
                        // this, so after startRepeat(…, true) a later start() call also loops.
                        if (mIsRepeat) {
                            mLottieView.setRepeatCount(ObjectAnimator.INFINITE);
                        } else {
                            mLottieView.setRepeatCount(0);
                        }
                        mLottieView.playAnimation();
                        setLottieVisible(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }

    /**
     * 动画是否正在播放
     */
    public boolean isAnimating() {
        // False when there is no view, so pause and cancel do nothing in that case.
        return mLottieView != null && mLottieView.isAnimating();
    }

    /**
     * 得到lottie
     */
    public LottieAnimationView getLottie() {
        if (mLottieView != null) {
            return mLottieView;
        }
        return null;
    }

    /**
     * imagesDir is joined to each image file name with no separator added, so it must end with
     * one, e.g. "effects/" + "img_0.png" gives "effects/img_0.png".
     */
    public void showSdcardLottieEffects(String path, final String imagesDir) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            String temp;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                // readLine drops line breaks, which is harmless because JSON treats them as
                // whitespace.
                while ((temp = reader.readLine()) != null) {
                    stringBuilder.append(temp);
                }
            } finally {
                reader.close();
            }
            // Parsing here rejects malformed JSON with a JSONException before the delegate or
            // composition is touched; the object is turned back into a string for the loader.
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            // Set before the composition loads so its images come from the storage folder instead
            // of the assets folder.
            mLottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(imagesDir + asset.getFileName());
                        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                        if (bitmap == null) {
                            // An unreadable or missing image is replaced by a blank 1×1 bitmap so
                            // the rest of the animation still draws.
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        }
                        return bitmap;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                    } finally {
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } catch (IOException e) {
                            // 关闭失败时忽略
                        }
                    }
                }
            });
            LottieComposition.Factory.fromJsonString(String.valueOf(jsonObject), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (null == composition || mLottieView == null) {
                        return;
                    }
                    try {
                        mLottieView.clearAnimation();
                        mLottieView.setComposition(composition);
                        mLottieView.setProgress(0);
                        mLottieView.playAnimation();
                        setLottieVisible(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
