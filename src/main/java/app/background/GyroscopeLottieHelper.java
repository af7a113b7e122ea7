/*
 * Wraps one GyroscopeLottie view with null-tolerant play, pause, resume and stop calls, and ties
 * gyroscope registration to an Activity through the GyroscopeManager singleton. There are two
 * loaders. loadJsonAnimation reads a JSON file from disk, installs an image delegate that decodes
 * each image from a directory, then passes the parsed object to playComposition. loadAnimation
 * asks LottieCompositionFactory for an asset. Both loaders finish later in a listener that swaps
 * in the composition, starts playback and makes the view visible. Load and registration failures
 * are printed and swallowed, not thrown to the caller.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.garsano.android.weather.anim.view.gyroscope.GyroscopeLottie;
import cn.garsano.android.weather.common.util.LogUtil;
import cn.garsano.android.weather.common.util.MmkvUtil;
import cn.garsano.android.weather.module.app.MainApp;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.OnCompositionLoadedListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import o.GyroscopeManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 陀螺仪 Lottie 动画助手类：
 * <p>在 LottieAnimationView 的基础上增加陀螺仪（摇一摇互动）能力，并提供加载、播放、暂停、恢复、注册/注销陀螺仪等封装方法。
 */
public class GyroscopeLottieHelper {

    /**
     * Log tag for the gyroscope register and unregister messages; the loading paths log under a
     * separate literal tag.
     */
    public final String tag = "GyrosCopeLottieHelper";
    /**
     * 持有的 GyroscopeLottie（继承自 LottieAnimationView），用于播放动画并接入陀螺仪
     */
    public GyroscopeLottie lottieView = null;

    public GyroscopeLottieHelper(GyroscopeLottie lottieView) {
        this.lottieView = lottieView;
    }

    /**
     * 获取 helper 持有的 GyroscopeLottie
     */
    public static GyroscopeLottie getLottieView(GyroscopeLottieHelper helper) {
        // The listeners read the view through this accessor when they fire, so they use whatever
        // lottieView holds at callback time, not at load time.
        return helper.lottieView;
    }

    public void stopAndHide() {
        // Acts only while animating, so a paused or finished view is neither cancelled nor hidden
        // and keeps its current visibility.
        if (isPlaying()) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.INVISIBLE);

        }
    }

    public void clearViewAnimation() {
        if (lottieView != null) {
            lottieView.clearAnimation();
        }
    }

    public boolean isPlaying() {
        // Null-safe gate used by stopAndHide and pauseAnimation, which makes both of them no-ops
        // when there is no view.
        return lottieView != null && lottieView.isAnimating();
    }

    public boolean isGyroRegistered(Activity activity) {
        // Registration state is tracked per Activity by GyroscopeManager; this helper keeps no
        // flag of its own.
        return GyroscopeManager.getInstance().isRegistered(activity);
    }

    public void pauseAnimation() {
        if (isPlaying()) {
            lottieView.pauseAnimation();
        }
    }

    public void registerGyro(Activity activity) {
        // Three guards run in order: the user setting, an existing registration for this Activity,
        // and the app being in the background. Registration happens only when all three pass.
        if (MmkvUtil.isGyroscopeDisabled()) {
            return;
        }

        if (isGyroRegistered(activity)) {
            return;
        }

        if (MainApp.instance.isBackground()) {
            return;
        }

        try {
            // Any exception is logged and printed, so a failed registration leaves the sensor
            // unregistered without the caller being told.
            GyroscopeManager.getInstance().register(activity);
        } catch (RuntimeException e) {
            LogUtil.d(tag, "GyrosCopeLottieHelper->registerGyrTop():" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.d(tag, "GyrosCopeLottieHelper->registerGyrTop():" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void unregisterGyro(Activity activity) {
        // Unregisters without checking the registration state first; any exception is logged and
        // swallowed.
        try {
            GyroscopeManager.getInstance().unregister(activity);
        } catch (RuntimeException e) {
            LogUtil.d(tag, "GyrosCopeLottieHelper->unregisterGyrTop():" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.d(tag, "GyrosCopeLottieHelper->unregisterGyrTop():" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void resumeAnimation() {
        // When the view is already animating nothing happens, not even a visibility change.
        // Otherwise playback continues from the current progress and the view is shown, which
        // undoes the INVISIBLE set by stopAndHide.
        if (lottieView == null || lottieView.isAnimating()) {
            return;
        }
        lottieView.resumeAnimation();
        lottieView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载本地 Lottie JSON 动画（手动解析 JSON）：
     * - jsonPath：文件系统中 JSON 动画数据文件的路径
     * - imagesDir：动画资源图片所在目录（例如 folder + "/images/"）
     */
    public void loadJsonAnimation(String jsonPath, final String imagesDir) {
        try {
            // readLine drops line terminators, so the lines are joined with no separator; for JSON
            // this only removes whitespace between tokens.
            BufferedReader reader = new BufferedReader(new FileReader(jsonPath));

            StringBuilder builder = new StringBuilder();
            String line;

            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                // Closing in finally releases the file even when readLine throws; the IOException
                // still reaches the outer catch.
                reader.close();
            }

            // A malformed file fails here with JSONException, before the image delegate is
            // replaced, so the current composition and delegate stay in place.
            JSONObject json = new JSONObject(builder.toString());

            // 为 Lottie 设置「图片资产委托」，从 imagesDir 读取动画内部的图片
            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                // Lottie calls this once per image asset. The path is imagesDir plus the asset's
                // file name, so imagesDir must end with a separator; for example,
                // background/x/images/ plus img_0.png.
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    LogUtil.d("dongGy", "\u8bbe\u7f6e\u56fe\u7247");
                    Bitmap bitmap = null;
                    FileInputStream inputStream = null;

                    try {
                        try {
                            inputStream = new FileInputStream(imagesDir + asset.getFileName());
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap == null) {
                                // When decoding yields null, a 1x1 ALPHA_8 placeholder is
                                // returned, so Lottie always receives a bitmap for an unreadable
                                // image.
                                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                            }
                            return bitmap;
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                            // A missing image file gets the same 1x1 placeholder instead of
                            // failing the whole animation.
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                            return bitmap;
                        }
                    } finally {
                        // The finally block runs after the return value is chosen, so the stream
                        // is closed on both the success path and the placeholder path.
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

            playComposition(json);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从解析好的 JSONObject 播放动画
     */
    public final void playComposition(JSONObject json) {
        // String.valueOf serializes the parsed object back to text for the factory. The listener
        // fires later, once that text has been parsed into a composition.
        LottieComposition.Factory.fromJsonString(String.valueOf(json), new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                // A null composition means parsing failed; the view is left as it was.
                if (composition == null) {
                    return;
                }
                LogUtil.d("dongGy", "\u5f00\u59cb\u64ad\u653e");

                GyroscopeLottie weatherAnim = GyroscopeLottieHelper.getLottieView(GyroscopeLottieHelper.this);
                weatherAnim.clearAnimation();
                weatherAnim.setComposition(composition);
                // Starts at 10% progress rather than at the start; for example, a composition of
                // 200 frames begins near frame 20, whereas loadAnimation starts at 0.
                weatherAnim.setProgress(0.1f);
                weatherAnim.playAnimation();
                // Visibility is set after playback starts, so a view hidden by stopAndHide becomes
                // visible again.
                weatherAnim.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 通过 LottieCompositionFactory 按路径加载 Lottie 动画：
     * - playRange：未使用
     * - resId：动画 JSON 的路径
     */
    public void loadAnimation(Context context, int[] playRange, String resId) {
        if (lottieView == null) {
            return;
        }
        // fromAsset resolves resId inside the app's assets, not on the file system as
        // loadJsonAnimation does. Only a result listener is attached, so a failed load triggers no
        // code in this method.
        try {
            // 使用 LottieCompositionFactory 解析动画资源
            LottieCompositionFactory.fromAsset(context, resId)
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition composition) {
                            // The view is checked again at callback time because the field is read
                            // when the listener fires.
                            if (composition == null || getLottieView(GyroscopeLottieHelper.this) == null) {
                                return;
                            }

                            try {
                                // cancelAnimation stops Lottie playback, while clearAnimation
                                // removes any View Animation on the view; these are two separate
                                // mechanisms, and both are reset before the new composition is
                                // set.
                                getLottieView(GyroscopeLottieHelper.this).cancelAnimation();
                                getLottieView(GyroscopeLottieHelper.this).clearAnimation();
                                getLottieView(GyroscopeLottieHelper.this).setComposition(composition);
                                getLottieView(GyroscopeLottieHelper.this).setProgress(0f);
                                getLottieView(GyroscopeLottieHelper.this).playAnimation();
                                getLottieView(GyroscopeLottieHelper.this).setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }
}
