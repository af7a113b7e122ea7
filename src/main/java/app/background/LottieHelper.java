/*
 * Wraps a plain LottieAnimationView with null-tolerant playback controls and two loaders. One
 * reads a JSON file from the file system and decodes its images from a directory through a
 * delegate. The other resolves an asset path through LottieComposition.Factory.fromAssetFileName.
 * Each loader finishes in a later callback that reads the view again, swaps in the composition,
 * plays from progress 0 and makes the view visible. File, parse and load errors are printed and
 * swallowed.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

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

/**
 * LottieHelper：
 * <p>对 LottieAnimationView 的轻封装，提供：
 * <p>1）统一管理（构造传入 View）；2）加载本地文件或 assets 中的动画；3）包装播放/暂停/恢复/停止控制。
 */

public class LottieHelper {
    public ImageView imageView = null; // 预览图占位（可由外部赋值）
    public LottieAnimationView lottieView;

    /**
     * The view may be null. The wrappers and both loaders check for that.
     */
    public LottieHelper(LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    public static LottieAnimationView getLottieView(LottieHelper helper) {
        // Read by the callbacks when they fire, so reassigning lottieView before a load completes
        // sends the result to the new view.
        return helper.lottieView;
    }

    public void stopAndHide() {
        // Acts only while animating; a paused view is neither cancelled nor hidden.
        if (isPlaying()) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.INVISIBLE);

        }
    }

    // ===================== 基础可视/播放状态封装 =====================

    public void clearViewAnimation() {
        if (lottieView != null) {
            lottieView.clearAnimation();
        }
    }

    public boolean isPlaying() {
        // Both pauseAnimation and stopAndHide go through this check, so neither touches a null
        // view.
        return lottieView != null && lottieView.isAnimating();
    }

    public void pauseAnimation() {
        if (isPlaying()) {
            lottieView.pauseAnimation();
        }
    }

    /**
     * 恢复暂停中的动画：
     * <p>如果当前并未播放动画，则继续播放，并确保 lottieView 可见。
     */
    public void resumeAnimation() {
        // Already animating means nothing to do, not even a visibility change. Otherwise playback
        // continues from the current progress and the view is shown again after stopAndHide.
        if (lottieView == null || lottieView.isAnimating()) {
            return;
        }
        lottieView.resumeAnimation();
        lottieView.setVisibility(View.VISIBLE);
    }

    // ===================== 动画加载与播放（本地 JSON） =====================

    /**
     * 加载本地 Lottie JSON 动画：
     * - jsonPath：文件系统中 JSON 动画数据文件的路径
     * - imagesDir：动画资源图片所在目录（类似 folder + "/images/"）
     */
    public void loadJsonAnimation(String jsonPath, final String imagesDir) {
        // Checked before any file access, so with no view the JSON file is never read.
        if (lottieView == null) {
            return;
        }

        try {
            // readLine drops line terminators, so the lines are joined with no separator; JSON
            // only loses whitespace this way.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(jsonPath));

            StringBuilder builder = new StringBuilder();
            String line;

            try {
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                // Closing in finally releases the file even when reading throws; the exception
                // then reaches the outer catch.
                bufferedReader.close();
            }

            // Malformed JSON throws here, before the image delegate is replaced, so the current
            // setup is left unchanged.
            JSONObject json = new JSONObject(builder.toString());

            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                // Lottie calls this per image asset. The path is imagesDir plus the asset's file
                // name, so imagesDir needs its trailing separator.
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    // 加载图片资源

                    Bitmap map = null;
                    FileInputStream inputStream = null;

                    try {
                        try {
                            inputStream = new FileInputStream(imagesDir + asset.getFileName());
                            map = BitmapFactory.decodeStream(inputStream);
                            if (map == null) {
                                // A failed decode returns a 1x1 ALPHA_8 placeholder instead of
                                // null.
                                map = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                            }
                            return map;
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                            // A missing image file yields the same placeholder, so a single
                            // missing image does not stop the animation.
                            map = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                            return map;
                        }
                    } finally {
                        // Runs after the return value is chosen, closing the stream on both the
                        // success path and the placeholder path.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e2) {
                                // 关闭失败时忽略
                            }
                        }
                    }
                }
            });

            // The parsed object is serialized back to text for the factory; the listener runs once
            // that text has been parsed.
            LottieComposition.Factory.fromJsonString(String.valueOf(json), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    // Both values are checked when the callback fires; if either is null the
                    // result is dropped.
                    if (composition != null
                            && getLottieView(LottieHelper.this) != null) {
                        try {
                            LottieAnimationView view = getLottieView(LottieHelper.this);
                            view.clearAnimation();
                            view.setComposition(composition);
                            // Plays from the first frame, then shows the view, which may have been
                            // hidden by stopAndHide or by the caller.
                            view.setProgress(0f);
                            view.playAnimation();
                            view.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    // ===================== 动画加载与播放（assets） =====================

    /**
     * 通过 assets 中的文件名加载动画：
     * - playRange：未使用
     * - resId：assets 下动画 JSON 的路径
     */
    public void loadAnimation(Context context, final int[] playRange, String resId) {
        if (lottieView == null) {
            return;
        }

        try {
            // resId is resolved inside the app's assets, not on the file system; the listener runs
            // once loading ends.
            LottieComposition.Factory.fromAssetFileName(context, resId, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    // A null composition or a view that became null drops the result without
                    // touching anything.
                    if (composition == null
                            || getLottieView(LottieHelper.this) == null) {
                        return;
                    }

                    try {
                        LottieAnimationView view = getLottieView(LottieHelper.this);
                        view.clearAnimation();
                        view.setComposition(composition);
                        view.setProgress(0f);
                        view.playAnimation();
                        view.setVisibility(View.VISIBLE);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // These catches cover only the synchronous start of the load; work in the callback is
            // covered by its own catch.
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }
}
