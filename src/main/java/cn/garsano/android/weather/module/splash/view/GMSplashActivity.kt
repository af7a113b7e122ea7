/*
 * Drives a splash ad through the CSJ ad SDK and decides when the launch screen may hand off to the
 * main screen. If the SDK is not ready, loadGMSplash finishes at once. Otherwise it starts an
 * asynchronous load guarded by a 3-second countdown, which load success cancels and any load or
 * render failure ends with adFinish. A rendered ad is shown in splashContainer with this activity
 * as its listener. adShowing and canJumpImmediately are shared by the ad callbacks and
 * onPause/onResume, so an ad closed while the activity is paused defers the jump to the next
 * resume.
 */
package cn.garsano.android.weather.module.splash.view

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cn.garsano.android.weather.base.view.BaseLifeCycleActivity
import cn.garsano.android.weather.base.viewmodel.BaseViewModel
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.module.app.MainApp
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

abstract class GMSplashActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseLifeCycleActivity<VM, DB>(), CSJSplashAd.SplashAdListener{
    private val tag = "SPLASH"
    // <editor-fold defaultstate="collapsed" desc="属性">
    protected var adFinished = false
    // </editor-fold>

    private val loadAdCountDownRunnable = Runnable {
        // Posted by loadGMSplash with a 3000 ms delay and removed on load success, so it runs only
        // when no load result ended the wait first.
        LogUtil.d("splashAd", "loadAdCountDownRunnable run");
        LogUtil.d(tag, "loadAdCountDownRunnable run");
        adFinish()
    }

    //开屏广告是否正在展示
    protected var adShowing = false
        /**
         * Only onSplashAdShow sets this true and only onSplashAdClose sets it false; subclasses
         * read it to hold navigation while the ad is on screen.
         */
        private set
    /**
     * Cleared on pause and on ad click, set on resume; tryJumpImmediately reads it to choose
     * between navigating now and waiting for the next onResume.
     */
    protected var canJumpImmediately = false //是否可以立即跳转到app主界面

    /**
     * Bound to the creating thread's looper, or the main looper when that thread has none; the
     * countdown is posted and removed through this same instance.
     */
    protected val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    abstract val splashContainer: ViewGroup

    abstract fun navigateToMain()

    /**
     * Sets adFinished before delegating so navigateToMain implementations can test it; the
     * countdown, failure callbacks and closes may each call this, so it can run more than once.
     */
    protected fun adFinish() {
        adFinished = true
        navigateToMain()
    }

    /**
     * 创建广告mSlot
     */
    private fun createAdSlot(): AdSlot {
        // Image size is in pixels and express size in dp, each the full width by 90% of the height
        // in integer math; e.g. a 1080×2400 px screen gives 1080×2160.
        var screenWidth = ScreenUtil.getScreenWidthPx(this)
        var screenHeight = ScreenUtil.getScreenHeightPx(this) * 9 / 10
        var expressViewWidth = ScreenUtil.getScreenWidthDp(this)
        var expressViewHeight = ScreenUtil.getScreenHeightDp(this) * 9 / 10
        val slot = "SPLASH_AD_CODE_ID"  // 开屏广告id
        LogUtil.i(tag, "adid = $slot")
        val adSlot = AdSlot.Builder()
            .setCodeId(slot)
            .setImageAcceptedSize(screenWidth, screenHeight)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setBidNotify(true)
                    .build()
            )
            .build()
        return adSlot
    }

    /**
     * 加载开屏广告，SDK 未就绪时走缺省逻辑；始终返回true
     */
    protected fun loadGMSplash(autoLoad: Boolean): Boolean {
        LogUtil.d("splashAd", "loadGMSplash()")
        LogUtil.d(tag, "loadGMSplash()")
        if (TTAdSdk.isSdkReady()) {
            loadSplashAd()
            val countDown = 3000L
            handler.postDelayed(loadAdCountDownRunnable,  countDown)
        } else { //广告SDK未就绪，走缺省逻辑
            // Without a ready SDK the chain ends immediately, and whether navigation happens is
            // left to navigateToMain's own conditions.
            adFinish()
            LogUtil.d("splashAd", "TTAdSdk is not ready")
            LogUtil.d(tag, "TTAdSdk is not ready")
            return true
        }
        return true
    }


    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        // startTime is the reference the callbacks below subtract from when logging how long
        // loading, rendering and showing took.
        MainApp.getInstance().startTime = System.currentTimeMillis()
        //step3:创建开屏广告请求参数AdSlot
        val adSlot = createAdSlot()
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                // Set only by onSplashLoadSuccess; onSplashRenderSuccess refuses to show an ad
                // while this is still false.
                private var loadSuccess = false

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    loadSuccess = true
                    val costTime = System.currentTimeMillis()
                    LogUtil.i("splashAd", "onSplashLoadSuccess cost time = ${costTime - MainApp.getInstance().startTime}")
                    LogUtil.i(tag, "onSplashLoadSuccess cost time = ${System.currentTimeMillis() - MainApp.getInstance().startTime}")
                    // Stops the 3-second countdown so a slow render is not cut short by adFinish;
                    // from here only the render callbacks or the ad's close end the chain.
                    handler.removeCallbacks(loadAdCountDownRunnable)
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    loadSuccess = false
                    adFinish()
                    val costTime = System.currentTimeMillis()
                    LogUtil.d("splashAd", "onSplashLoadFail cost time = ${costTime - MainApp.getInstance().startTime}")
                    LogUtil.d(tag, "onSplashLoadFail cost time = ${System.currentTimeMillis() - MainApp.getInstance().startTime}")
                    LogUtil.i(tag, "onSplashLoadFail code=${error?.code} msg=${error?.msg}")
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    LogUtil.d("splashAd", "onSplashRenderFail code=${error?.code} msg=${error?.msg}");
                    LogUtil.i(tag, "onSplashRenderFail code=${error?.code} msg=${error?.msg}")
                    adFinish()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    var ecpm = ad?.mediationManager?.bestEcpm
                    LogUtil.d(tag, "onSplashRenderSuccess isLoadSuccess=$loadSuccess ad=$ad " +
                            "ecpm=${ecpm?.ecpm} , levelTag=${ecpm?.levelTag}")
                    // A render without a recorded load success releases the mediation manager and
                    // ends the chain, setting canJumpImmediately so a later close or resume
                    // navigates rather than defers.
                    if (!loadSuccess) {
                        canJumpImmediately = true
                        ad?.mediationManager?.destroy()
                        adFinish()
                        return
                    }
                    ad?.setSplashAdListener(this@GMSplashActivity)
                    ad?.showSplashView(splashContainer)

                    //兜底：showSplashView 之后延迟 6 秒，若广告仍在展示且页面仍有效，则主动按关闭处理
                    Handler(Looper.getMainLooper()).postDelayed({
                        LogUtil.d(tag, "onSplashRenderSuccess safety fallback isFinishing=$isFinishing isDestroyed=$isDestroyed isRestricted=$isRestricted adShowing=$adShowing")
                        if (!isFinishing && !isDestroyed && !isRestricted && adShowing) {
                            onSplashAdClose(null, 0)
                        }
                    }, 6000L)
                }
            }, 2000
        )
        LogUtil.d(tag, "start load gm splash ad")
    }

    // <editor-fold defaultstate="collapsed" desc="SplashADListener">

    override fun onPause() {
        super.onPause()
        // Once paused, a close that arrives only flips the flag in tryJumpImmediately instead of
        // navigating.
        canJumpImmediately = false
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i(tag, "onResume canJumpImmediately=$canJumpImmediately")
        // True here means the flag was set while paused, for example by tryJumpImmediately
        // handling a close, so the deferred jump runs now.
        if (canJumpImmediately) {
            tryJumpImmediately()
        }
        canJumpImmediately = true
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        adShowing = true
        LogUtil.i(tag, "onSplashAdShow")
        val costTime = System.currentTimeMillis()
        LogUtil.i("MainApp", "onSplashAdShow cost time = ${costTime - MainApp.getInstance().startTime}")
    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
        LogUtil.i(tag, ("onSplashAdClick"))
        // After a click the next close defers instead of navigating, until onResume or another
        // close sets the flag again.
        canJumpImmediately = false
    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        LogUtil.d(tag, "onSplashAdClose canJumpImmediately=$canJumpImmediately")
        // Cleared before tryJumpImmediately so any navigation it triggers no longer sees an ad on
        // screen; the fallback and subclasses also call this with a null ad.
        adShowing = false
        tryJumpImmediately()
    }
    // </editor-fold>

    /**
     * 尝试立即跳转到主页面
     */
    private fun tryJumpImmediately() {
        // Two-step handshake: with the flag true, navigation happens now; otherwise the flag is
        // only set, so the next onResume or close completes the jump.
        if (canJumpImmediately) {
            adFinish()
        } else {
            canJumpImmediately = true
        }
    }
}
