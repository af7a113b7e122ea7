/*
 * Drives the weather background of one Activity: a bottom Drawable, a static fallback image, and a
 * plain Lottie view plus a gyroscope Lottie view inside a container. showBackground picks the
 * static image or, for animStatus 2, calls updateBackground. updateBackground reports a level,
 * skips repeats via animState and currentBackground, and stops everything for the unknown-weather
 * drawable. Otherwise it runs updateAnimation (snapshot cross-fade and a delayed, token-guarded
 * gyroscope load) and loadBackgroundAnimation (plain view). pauseBackground and resumeBackground
 * toggle playback and gyroscope registration. Shared fields carry state between these calls.
 */
package app.background;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.garsano.android.weather.anim.view.gyroscope.GyroscopeLottie;
import cn.garsano.android.weather.common.util.FileUtils;
import cn.garsano.android.weather.common.util.LogUtil;
import cn.garsano.android.weather.common.util.MmkvUtil;
import cn.garsano.android.weather.common.util.WeatherUtil;
import cn.garsano.android.weather.model.UpdateBgEntity;
import cn.garsano.weather.sy.R;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;

import executor.BackgroundExecutor;

/**
 * WeatherBackgroundController：
 * <p>天气背景控制器，负责在主界面中管理“天气动画背景”的显示与切换：
 * • 根据天气 skycon/日夜状态加载对应动画背景（Lottie/陀螺仪互动）<br>
 * • 处理静态背景回退、交叉淡入淡出切换、生命周期（暂停/恢复）<br>
 * • 管理动画状态机，避免重复刷新<br>
 * • 对外提供回调接口 BackgroundCallback，用于“背景变化后更新其他 UI ”<br>
 */

public class WeatherBackgroundController {

    // ========= 依赖的 Android 视图与上下文 =========
    public final Activity activity;                         // 持有的 Activity

    public LottieAnimationView lottieView;                  // 普通 Lottie 动画视图
    public GyroscopeLottie gyroscopeView;                   // 陀螺仪 Lottie 视图（继承自 LottieAnimationView）

    public FrameLayout container;                           // 动画视图容器（用于控制显隐）
    public ImageView staticImage;                           // 静态背景 ImageView（当动画关闭或资源缺失时显示）

    public ImageView snapshotImage;                         // 截图用 ImageView（交叉淡入淡出时承载容器的“上一帧”）
    public ImageView backgroundView;                        // 最底层页面背景图（我们设置具体背景 Drawable）

    // ========= Helper（更细粒度的动画驱动控制） =========
    public GyroscopeLottieHelper gyroscopeHelper = null;    // 控制陀螺仪动画
    public LottieHelper lottieHelper = null;                // 控制普通 Lottie 动画

    // ========= 状态与缓存 =========
    public CrossFadeHelper crossFade;                       // 交叉淡入淡出辅助器

    /**
     * Written only by updateAnimation. showBackground reads it to decide whether cached data with
     * the same skycon may skip the refresh.
     */
    public boolean hasBackgroundAssets = false;             // 当前 skycon 是否存在动画资源（json 或 assets）

    /**
     * Set in updateBackground before the unknown-weather check, so it changes even when no
     * animation loads. isCachedSameSkycon compares it with case-sensitive equals, and the initial
     * empty value matches no non-empty skycon.
     */
    public String currentSkycon = "";                       // 最近一次应用的原始 skycon

    /**
     * 动画状态：
     * 1 -> animStatus 不为 2 时设置
     * 2 -> 以 animStatus 2 刷新背景
     * 3 -> 缓存的 skycon 相同且已有动画资源
     * 4 -> 静态图显示
     */
    public int animState = 0;
    /**
     * Cleared by updateAnimation only once a background with assets is applied, so the first such
     * update appears without the snapshot cross-fade.
     */
    public boolean firstRun = true;                         // 首次切换使用动画背景（决定是否做截图交叉淡入淡出）
    /**
     * Written by updateBackground; showBackground will not mark the state as 3 while it is true.
     */
    public boolean isUnknownWeather = false;                // 是否为未知天气（走静态资源）

    // ========= 对外回调接口：背景级别 =========
    public BackgroundCallback callback;

    /**
     * Set by updateAnimation to the day/night name. It is read by isSameBackground for
     * de-duplication, by isClearOrRain, and by setAnimationRunning, which resumes nothing while it
     * is empty.
     */
    public String currentBackground;                        // 当前动画背景的目录名（用于资源比对）

    /**
     * Declared volatile so that increments made by updates are visible to the delayed load task,
     * whatever thread it runs on.
     */
    private volatile int animationLoadToken = 0;            // 最近一次延时加载的序号（旧的加载会被跳过）

    public WeatherBackgroundController(Activity activity,
                                       ImageView staticImage,
                                       FrameLayout container,
                                       LottieAnimationView lottieView,
                                       GyroscopeLottie gyroscopeView,
                                       ImageView snapshotImage,
                                       ImageView backgroundView) {
        // The helpers are built from these views right away. Replacing a view field later does not
        // change the view its helper wraps unless createHelpers runs again.
        this.activity = activity;
        this.container = container;
        this.staticImage = staticImage;
        this.lottieView = lottieView;
        this.gyroscopeView = gyroscopeView;
        this.snapshotImage = snapshotImage;
        this.backgroundView = backgroundView;

        // 初始化两套动画 Helper（普通 Lottie + 陀螺仪 Lottie）
        createHelpers();

        // 初始化交叉淡入淡出辅助器（用于 old->new 动态背景切换）
        this.crossFade = new CrossFadeHelper();
    }

    /**
     * 应用“太阳状态”到陀螺仪视图：
     * <p>2 -> CLEAR_NIGHT，1 -> 其它已列出的天气类型，0 -> 其余类型
     */
    public final void applySunState(String skycon) {
        // An empty skycon returns early and leaves the previous sun state on the view.
        if (TextUtils.isEmpty(skycon)) {
            return;
        }

        // Upper-casing makes the match case-insensitive. For example, clear_night gives 2, rain
        // gives 1, and an unlisted value such as DUST gives 0.
        String upper = skycon.toUpperCase();
        switch (upper) {
            case "CLEAR_DAY"        -> gyroscopeView.setIsSun(1);
            case "PARTLY_CLOUDY_DAY"-> gyroscopeView.setIsSun(1);
            case "PARTLY_CLOUDY_NIGHT"-> gyroscopeView.setIsSun(1);
            case "CLOUDY"           -> gyroscopeView.setIsSun(1);
            case "LIGHT_HAZE"       -> gyroscopeView.setIsSun(1);
            case "MODERATE_HAZE"    -> gyroscopeView.setIsSun(1);
            case "HEAVY_HAZE"       -> gyroscopeView.setIsSun(1);
            case "RAIN"             -> gyroscopeView.setIsSun(1);
            case "LIGHT_RAIN"       -> gyroscopeView.setIsSun(1);
            case "MODERATE_RAIN"    -> gyroscopeView.setIsSun(1);
            case "HEAVY_RAIN"       -> gyroscopeView.setIsSun(1);
            case "STORM_RAIN"       -> gyroscopeView.setIsSun(1);
            case "FOG"              -> gyroscopeView.setIsSun(1);
            case "LIGHT_SNOW"       -> gyroscopeView.setIsSun(1);
            case "MODERATE_SNOW"    -> gyroscopeView.setIsSun(1);
            case "HEAVY_SNOW"       -> gyroscopeView.setIsSun(1);
            case "STORM_SNOW"       -> gyroscopeView.setIsSun(1);
            case "WIND"             -> gyroscopeView.setIsSun(1);
            case "THUNDER_SHOWER"   -> gyroscopeView.setIsSun(1);
            case "HAIL"             -> gyroscopeView.setIsSun(1);
            case "SLEET"            -> gyroscopeView.setIsSun(1);
            case "PARTLY_RAIN"      -> gyroscopeView.setIsSun(1);
            case "CLEAR_NIGHT"      -> gyroscopeView.setIsSun(2);
            default                  -> gyroscopeView.setIsSun(0);
        }
    }

    /**
     * 判断当前正在显示的 background 是否与目标 skycon/昼夜相同。<br>
     * 用于避免重复加载相同背景。
     */
    public final boolean isSameBackground(String skycon, boolean isNight) {
        // An empty skycon never counts as the same background, so it never blocks a refresh.
        if (TextUtils.isEmpty(skycon)) {
            return false;
        }

        // Each skycon is mapped with WeatherUtil.toDayNightName and compared to currentBackground
        // with the null-safe TextUtils.equals.
        switch (skycon.toUpperCase()) {
            case "CLEAR_DAY", "CLEAR_NIGHT",
                 "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> {
                String mapped = WeatherUtil.toDayNightName(skycon, isNight);
                return TextUtils.equals(currentBackground, mapped);
            }
            default -> {
                String mapped = WeatherUtil.toDayNightName(skycon, isNight);
                return TextUtils.equals(currentBackground, mapped);
            }
        }
    }

    /**
     * 显示“静态图”视图，并隐藏动画容器：<br>
     * • 容器设为 GONE，静态 ImageView 设为 VISIBLE；<br>
     * • 停止并隐藏 Lottie 动画；<br>
     * • 依据 skycon/昼夜 显示对应的静态图标资源。
     */
    public final void showStaticImage(String skycon, boolean isNight) {
        staticImage.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        // Only the plain Lottie helper is stopped here; the gyroscope view is hidden only because
        // its container becomes GONE.
        if (null != lottieHelper) {
            lottieHelper.stopAndHide();
        }

        // State 4 is not one of the states that updateBackground de-duplicates on, so the next
        // animated update always reloads.
        animState = 4;

        int resId = WeatherUtil.getWeatherIconRes(skycon, isNight);
        staticImage.setImageResource(resId);
    }

    /**
     * 捕获给定 View 的截图（缩放为一半）<br>
     * 出现异常时改用未缩放的绘图缓存副本。
     */
    public final Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }

        try {
            view.setDrawingCacheEnabled(true);      // 启用绘图缓存
            view.buildDrawingCache();               // 构建缓存
            Bitmap sm = view.getDrawingCache();     // 获取缓存位图

            if (sm == null) {
                return null;
            }

            // 缩放到一半
            Matrix matrix = new Matrix();
            // The source rectangle covers the whole cache (width and height divided by 1) and the
            // matrix halves it with filtering; for example, a 1080x720 cache yields a 540x360
            // bitmap.
            matrix.setScale(0.5f, 0.5f);

            // Drawing with a scaling matrix produces a new bitmap, so the result survives the
            // destroyDrawingCache call that follows.
            Bitmap bitmap = Bitmap.createBitmap(
                    sm,
                    0,
                    0,
                    sm.getWidth() / 1,
                    sm.getHeight() / 1,
                    matrix,
                    true
            );

            // 必须释放缓存，避免占用内存
            view.destroyDrawingCache();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();

            // 出现异常时重新构建缓存
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();

            // The fallback copies the cache at full size, so this snapshot has twice the width and
            // height of the normal one.
            Bitmap sm = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();

            return sm;

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Reached after an OutOfMemoryError. The caller then keeps whatever bitmap snapshotImage
        // already held.
        return null;
    }

    /**
     * 初始化两类动画 Helper：<br>
     * • lottieHelper：控制不带陀螺仪 的普通 Lottie；<br>
     * • gyroscopeHelper：控制带陀螺仪 的 Lottie。
     */
    public final void createHelpers() {
        // ============= 功能1: 普通 Lottie 的 helper =============
        lottieHelper = new LottieHelper(lottieView);

        // ============= 功能2: 陀螺仪 Lottie 的 helper =============
        gyroscopeHelper = new GyroscopeLottieHelper(gyroscopeView);
    }

    /**
     * 加载“普通动画背景”对应的动画包：<br>
     * • 如果找不到动画包，则停用动画；key 为空时同时隐藏视图。<br>
     * • 依据 key 找到资源目录，交由 LottieHelper 播放。
     */
    public final void loadBackgroundAnimation(String skycon, boolean isNight) {
        // 若 lottieView 不存在，只暂停动画
        if (lottieView == null) {
            // The helper wraps this same null view, so its pause does nothing because isPlaying is
            // false.
            lottieHelper.pauseAnimation();
            return;
        }

        // 将天气 skycon 映射为动画资源 key
        String key = WeatherUtil.getTopIconName(skycon, isNight);

        // 如果 skycon 或动画 key 为空，直接停止并隐藏动画
        if (TextUtils.isEmpty(skycon) || TextUtils.isEmpty(key)) {
            lottieHelper.stopAndHide();

            // GONE hides the view even when it was not animating, a case stopAndHide alone would
            // leave visible.
            lottieView.setVisibility(View.GONE);
            return;
        }

        lottieView.setVisibility(View.VISIBLE);

        // Relative paths built from the key. The JSON path is tested with FileUtils.fileExists,
        // while the assets check uses only the key.
        String jsonPath = "background/" + key + "/data.json";
        String assetsFolder = "background/" + key + "/images" + File.separator;

        // 检查本地 json 文件与 assets 资源是否存在
        boolean hasJson = FileUtils.fileExists(jsonPath);
        boolean hasAssets = FileUtils.assetExists(activity, key);

        // Set before any load. The asset-based path uses it to find images; the file-based path
        // installs its own delegate over the same folder.
        lottieView.setImageAssetsFolder(assetsFolder);

        try {
            if (!hasJson && !hasAssets) {
                // 既没有 json 也没有 assets 资源：停止动画
                lottieHelper.stopAndHide();

            } else {
                // 有资源则开始播放
                lottieHelper.clearViewAnimation();

                // Without the file, jsonPath is treated as an asset path; with the file, it is
                // read from disk. For example, hasJson false and hasAssets true goes to
                // loadAnimation.
                if (!hasJson) {
                    lottieHelper.loadAnimation(activity, null, jsonPath);

                } else {
                    lottieHelper.loadJsonAnimation(jsonPath, assetsFolder);
                }
            }

        } catch (Exception e) {
            // Only errors thrown while starting a load land here, since both loaders finish in
            // later callbacks.
            e.printStackTrace();
            lottieHelper.stopAndHide();
        }
    }

    /**
     * 当前背景是否为“晴天日间”或“大雨/暴雨”主题。
     */
    public final boolean isClearOrRain() {
        // An empty or null currentBackground counts as neither clear nor rain.
        if (TextUtils.isEmpty(currentBackground)) {
            return false;
        }
        // 包含 clear_day / heavy_rain / storm_rain 任一即为真
        return currentBackground.contains("clear_day")
                || currentBackground.contains("heavy_rain")
                || currentBackground.contains("storm_rain");
    }

    /**
     * 根据是否包含 json 选择不同的解析路径：<br>
     * • 包含 json：直接解析本地文件；<br>
     * • 否则：通过 jsonPath 从 assets 加载。
     */
    public final void loadAnimationFile(boolean haveJson, String jsonPath, String key) {
        // The key parameter is forwarded as the images directory; updateAnimation passes its
        // assetsFolder here.
        if (haveJson) {
            gyroscopeHelper.loadJsonAnimation(jsonPath, key);

        } else {
            gyroscopeHelper.loadAnimation(activity, null, jsonPath);
        }
    }

    /**
     * 【对外入口】清除两个动画视图上的 View 动画。
     */
    public void pauseAll() {
        // Only View Animations on the two Lottie views are cleared; Lottie playback and gyroscope
        // registration continue.
        if (lottieHelper != null) {
            lottieHelper.clearViewAnimation();
        }
        if (gyroscopeHelper != null) {
            gyroscopeHelper.clearViewAnimation();
        }
    }

    /**
     * 《核心》统一设置动画运行/暂停：<br>
     * • running = true：恢复动画并注册陀螺仪；<br>
     * • running = false：暂停动画，注销陀螺仪。
     */
    public final void setAnimationRunning(boolean running) {
        // Resuming needs all of the following: a gyroscope helper, animState other than 1, the
        // setting_switch_anim flag (read with true as the default argument), and a non-empty
        // currentBackground. After showBackground sets state 1, resume does nothing until an
        // animStatus 2 update.
        if (running) {
            // 读取用户的动画总开关
            boolean animEnabled = MmkvUtil.getBoolean(
                    "setting_switch_anim", true);
            // 仅当动画总开关打开、当前存在 key 且状态不是 1 时才继续
            if (gyroscopeHelper != null
                    && animState != 1
                    && animEnabled && !TextUtils.isEmpty(currentBackground)) {
                // 晴天/大雨类背景同时恢复普通 Lottie
                if (this.lottieHelper != null && isClearOrRain()) {
                    // The plain view is resumed only for backgrounds containing clear_day,
                    // heavy_rain or storm_rain; for any other background a paused plain animation
                    // stays paused.
                    this.lottieHelper.resumeAnimation();
                }

                if (gyroscopeHelper != null) {
                    gyroscopeHelper.resumeAnimation();
                }

                if (gyroscopeHelper != null) {
                    // registerGyro applies its own guards for the setting, existing registration
                    // and background state.
                    gyroscopeHelper.registerGyro(activity);
                }
            }


        } else {

            // The pause path ignores the setting, animState and currentBackground, so it pauses
            // both helpers and unregisters whenever a gyroscope helper exists.
            if (gyroscopeHelper != null) {

                if (this.lottieHelper != null) {
                    this.lottieHelper.pauseAnimation();
                }

                if (gyroscopeHelper != null) {
                    gyroscopeHelper.pauseAnimation();
                }

                if (gyroscopeHelper != null) {
                    gyroscopeHelper.unregisterGyro(activity);
                }

            }

        }
    }

    /**
     * 暂停背景动画（内部转调 setAnimationRunning(false)）。
     */

    public void pauseBackground() {
        setAnimationRunning(false);
    }

    /**
     * 恢复背景动画（内部转调 setAnimationRunning(true)）。
     */
    public void resumeBackground() {
        setAnimationRunning(true);
    }

    /**
     * 【核心】正式开始（或重启）动画背景流程：<br>
     * 1. 由 skycon 与昼夜得到动画目录 key；<br>
     * 2. 拼接动画 json 与 images 目录，检查资源是否存在；<br>
     * 3. 若非首次运行，先捕获快照做交叉淡入淡出；<br>
     * 4. 将背景 ImageView 设置为相应背景 Drawable；<br>
     * 5. 延迟 500ms 后加载动画资源（json 优先）。
     */
    public final void updateAnimation(UpdateBgEntity weather) {

        // 若视图不存在，暂停陀螺仪动画
        if (gyroscopeView == null) {
            // The gyroscope helper wraps this same null view, so the pause is a no-op.
            gyroscopeHelper.pauseAnimation();
            return;
        }

        // Taken on every update, so a load still pending from an earlier update is skipped even
        // when this one shows no animation.
        final int token = ++animationLoadToken;

        // An empty skycon stops the view only if it is animating; the token has already advanced,
        // so any pending load is dropped.
        if (TextUtils.isEmpty(weather.skycon)) {
            // 无 skycon 信息，直接停止展示
            gyroscopeHelper.stopAndHide();
            return;
        }

        // 这里将 skycon 归一化
        String skycon = WeatherUtil.normalizeWeatherType(weather.skycon);

        // 由 skycon+昼夜 转化出的动画目录 key
        currentBackground = WeatherUtil.toDayNightName(skycon, weather.isNight);

        // Built from the day/night name, for example background/<name>/data.json and
        // background/<name>/images/ using the platform separator.
        String jsonPath = "background/" + currentBackground + "/data.json";
        String assetsFolder = "background/" + currentBackground + "/images" + File.separator;

        boolean haveJson = FileUtils.fileExists(jsonPath);
        // Same existence checks as loadBackgroundAnimation, but keyed by currentBackground rather
        // than by WeatherUtil.getTopIconName.
        boolean haveAssets = FileUtils.assetExists(activity, currentBackground);

        // Set before any load, so the asset path finds its images when the delayed task runs.
        gyroscopeView.setImageAssetsFolder(assetsFolder);

        LogUtil.info("wentian", "MainActivity skycon = " + skycon + " mLowerSkycon = " + currentBackground);

        try {
            // With neither source, the static image is shown and animState becomes 4.
            // currentBackground already holds the new name, and firstRun is left untouched.
            if (!haveJson && !haveAssets) {
                // 无动画资源，停止并隐藏；回退静态背景图
                gyroscopeHelper.stopAndHide();
                // 同时展示静态图标
                showStaticImage(weather.skycon, weather.isNight);
                // False makes showBackground refresh even for cached data with the same skycon.
                hasBackgroundAssets = false;
                return;
            }

            // 有动画
            hasBackgroundAssets = true;

            // 若非首次：做交叉淡入淡出（截图当前容器→淡出；容器→淡入）
            if (!firstRun) {

                // 截图前暂停动画
                gyroscopeHelper.pauseAnimation();

                // Captured after pausing, so the snapshot holds a still frame of the outgoing
                // background.
                Bitmap snapshot = captureView(container);

                if (null != snapshot) {
                    this.snapshotImage.setImageBitmap(snapshot);
                }

                // Made visible even when capture returned null, in which case it shows the bitmap
                // from an earlier switch.
                this.snapshotImage.setVisibility(View.VISIBLE);

                // The snapshot fades out over 1500 ms and stays hidden by fill-after, while the
                // container fades in over 1000 ms.
                crossFade.startCrossFade(snapshotImage, container);
            }

            // 更新底层背景图
            setBackgroundDrawable(WeatherUtil.getWeatherBackground(weather.skycon, weather.isNight));

            // Cleared only after assets were found, so a run of static-only backgrounds keeps the
            // next animated one free of a cross-fade.
            firstRun = false;

            // 清空旧动画，等待新动画加载
            gyroscopeHelper.clearViewAnimation();

            // 延时 500ms 后加载动画
            BackgroundExecutor.postDelayed(() -> {
                // Runs 500 ms later with the values captured now, and is skipped if another update
                // has run since.
                if (token != animationLoadToken) {
                    return;
                }
                loadAnimationFile(haveJson, jsonPath, assetsFolder);
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("donghua", "MainActivity error");

            // 出错时停止并隐藏陀螺仪动画
            gyroscopeHelper.stopAndHide();
        }
    }

    /**
     * 设置底层背景图 Drawable
     */
    public final void setBackgroundDrawable(Drawable drawable) {
        // A null drawable passed on to setBackground removes the current background.
        if (backgroundView == null) {
            return;
        }
        try {
            backgroundView.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册外部回调，以便背景级别变化时通知其他界面。
     */
    public WeatherBackgroundController setCallback(BackgroundCallback callback) {

        // Replaces any earlier callback; returning this allows chaining after construction.
        this.callback = callback;

        return this;
    }

    /**
     * 背景“级别+动画状态”的统一刷新：<br>
     * • 判断是否相同背景（避免重复切换），<br>
     * • 取消交叉动画，应用陀螺仪的太阳状态，<br>
     * • 未知天气时停止普通/陀螺仪动画，<br>
     * • 否则刷新陀螺仪动画背景与普通 Lottie 动画。
     */
    public void updateBackground(UpdateBgEntity weather, int animStatus) {

        // ----------------- 1) 上报“背景级别” --------------------
        if (callback != null) {
            // The level comes from the raw skycon, whereas showBackground normalizes it first. It
            // is reported before de-duplication, so it fires even when nothing else changes.
            int bgLevel = WeatherUtil.getWeatherLevel(weather.skycon, weather.isNight);
            // 回调给其他 UI
            callback.onBackgroundChanged(bgLevel);
        }

        // ----------------- 2) 去重判断 -----------------
        // 若同 skycon 同昼夜且当前状态为 2 或 3，则不重复开启
        if (isSameBackground(WeatherUtil.normalizeWeatherType(weather.skycon), weather.isNight) && (animState == 2 || animState == 3)) {
            // Skipped only for a matching name in state 2 or 3, and animStatus is then not
            // recorded. A repeat while in state 4 or 1 still reloads.
            return;
        }

        // ----------------- 3) 记录目标显示状态 animStatus -----------------
        animState = animStatus;

        // animState is already updated when this return is taken.
        if (container == null) {
            return;
        }

        // ----------------- 4) 取消交叉动画，准备新的状态切换 -----------------
        if (crossFade != null) {
            // Cancels the previous switch's cross-fade so that two fades never overlap on the
            // snapshot and container.
            crossFade.cancelAll();
        }

        // ----------------- 5) 设为当前 skycon，并应用陀螺仪的“太阳状态” -----------------
        currentSkycon = weather.skycon;
        // Applied before the unknown-weather check, so the sun state updates even when the
        // animations are then stopped.
        applySunState(weather.skycon);

        // ----------------- 6) 拿到新背景 Drawable，判断是否未知主题 -----------------

        // 未知主题：停止普通/陀螺仪 Helper
        Drawable drawable = WeatherUtil.getWeatherBackground(weather.skycon, weather.isNight);
        Drawable unknownDrawable = activity.getResources().getDrawable(R.drawable.jk_weather_unknown);

        // Compares the shared constant state, so drawables loaded from the same resource match.
        if (drawable != null && unknownDrawable != null
                && unknownDrawable.getConstantState() != null
                && unknownDrawable.getConstantState().equals(drawable.getConstantState())) {

            if (lottieHelper != null) {
                lottieHelper.stopAndHide();
            }

            if (gyroscopeHelper != null) {
                gyroscopeHelper.stopAndHide();
            }

            // A load still pending from an earlier update is skipped.
            animationLoadToken++;

            // currentBackground keeps the previous known name, because updateAnimation is not
            // reached on this path.
            isUnknownWeather = true;
            return;

        } else {
            isUnknownWeather = false;
        }

        // The gyroscope side runs first and may schedule its load; the plain view then loads
        // directly from the raw skycon.
        updateAnimation(weather);

        // ----------------- 7) 加载普通 Lottie 动画 -----------------
        loadBackgroundAnimation(weather.skycon, weather.isNight);
    }

    /**
     * 【对外入口】显示背景与动画：<br>
     * • 若用户开启“动画开关”：显示动画容器，按 animStatus 决定注册陀螺仪并刷新背景，或注销陀螺仪；<br>
     * • 若用户关闭“动画开关”：显示静态图，直接设置相应的静态图标资源。
     */
    public void showBackground(UpdateBgEntity weather) {

        if (null == weather) {
            return;
        }

        // ----------------- 1) 首先告知 callback 当前背景级别 -----------------
        if (callback != null) {
            // Normalized before computing the level, unlike updateBackground, so the same weather
            // may be reported twice per call.
            int backgroundLevel = WeatherUtil.getWeatherLevel(WeatherUtil.normalizeWeatherType(weather.skycon), weather.isNight);
            // 根据 skycon+昼夜 得到统一的“背景级别”
            callback.onBackgroundChanged(backgroundLevel);
        }

        boolean animEnabled = MmkvUtil.getBoolean(
                "setting_switch_anim", true);

        // ----------------- 2) 根据用户“是否允许动画”选择显示容器或静态图 -----------------
        if (animEnabled) {
            // 用户允许动画：显示动画容器，隐藏静态图 View
            container.setVisibility(View.VISIBLE);
            staticImage.setVisibility(View.GONE);

            // ----------------- 3) 根据动画状态决定是否启用陀螺仪 -----------------
            if (weather.animStatus == 2) {
                // Registers before deciding whether to refresh, so the gyroscope is active even
                // when the refresh is skipped.
                if (null != gyroscopeHelper) {
                    gyroscopeHelper.registerGyro(activity);
                }

                // Cached data with the same skycon and existing assets only marks state 3 with no
                // reload; missing assets or new data triggers updateBackground with state 2.
                if (isCachedSameSkycon(weather)) {
                    if (hasBackgroundAssets) {
                        if (!isUnknownWeather && null != lottieHelper) {
                            animState = 3;
                        }

                    } else {
                        updateBackground(weather, 2);
                    }

                } else {
                    updateBackground(weather, 2);
                }

            } else {

                if (lottieHelper != null) {
                    // State 1 makes setAnimationRunning(true) do nothing until a later animStatus
                    // 2 update changes it.
                    animState = 1;
                }

                if (gyroscopeHelper != null) {
                    // Any other animStatus unregisters the gyroscope but leaves the current
                    // animations as they are.
                    gyroscopeHelper.unregisterGyro(activity);
                }

            }

        } else {
            // 用户关闭动画：显示静态图，隐藏动画容器
            showStaticImage(weather.skycon, weather.isNight);

        }

    }

    /**
     * 是否为缓存数据且 skycon 与当前相同。
     */
    public final boolean isCachedSameSkycon(UpdateBgEntity weather) {
        // Only entities flagged as cache data can match; fresh data always forces the refresh
        // path.
        if (!weather.isCache) {
            return false;
        }
        // Case-sensitive comparison of raw skycon values; a null weather skycon never matches.
        return currentSkycon.equals(weather.skycon);
    }

    /**
     * 背景变化回调接口：传递背景等级，用于同步 UI 配色/装饰等。
     */
    public interface BackgroundCallback {

        /**
         * Receives the level from WeatherUtil.getWeatherLevel and may be called twice for one
         * showBackground call.
         */
        void onBackgroundChanged(final int bgLevel);
    }
}
