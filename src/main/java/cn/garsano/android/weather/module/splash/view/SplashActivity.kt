/*
 * Runs the launch screen. It asks for privacy consent, or, when consent was stored earlier,
 * initialises privacy-gated SDKs and asks SplashViewModel for an audit result. The auditResult
 * observer then does one of two things: it starts the ad SDK and the GMSplashActivity splash ad,
 * through GMInitCallback or a delayed fallback task, or it ends the ad chain at once.
 * navigateToMain starts MainActivity only when privacy is agreed, the ad chain is finished and no
 * ad is showing, so every path that ends the chain can call it. Each resume with consent and no
 * hotStart extra also requests a location and loads weather for it.
 */
package cn.garsano.android.weather.module.splash.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import cn.garsano.android.weather.common.util.DeviceUtil
import cn.garsano.android.weather.common.util.LocationUtil
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.databinding.ActivitySplashBinding
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.splash.viewModel.SplashViewModel
import cn.garsano.weather.sy.R
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.mob.MobSDK
import com.yl.lib.sentry.hook.PrivacySentry
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import executor.BackgroundExecutor
import status.ActiveStatus
import app.util.PlaceRepository
import privacy.dialog.PrivacyPermissionDialog
import java.util.TimerTask

class SplashActivity : GMSplashActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Looked up on each access; GMSplashActivity shows the rendered ad inside this view.
     */
    override val splashContainer: ViewGroup
        get() = findViewById(R.id.splash_container)

    private var privacyDialog: PrivacyPermissionDialog? = null

    /**
     * Also forced true by onExit, which lets navigateToMain proceed when the dialog is exited
     * rather than agreed.
     */
    private var privacyAgreed: Boolean = false

    /**
     * Guards onAdSdkInitSuccess so the ad load starts once even if both the fallback task and
     * GMInitCallback.success fire.
     */
    private var adStarted: Boolean = false

    /**
     * Stays true when consent is given in the dialog on this launch and becomes false when consent
     * was stored earlier; it is forwarded to loadGMSplash.
     */
    private var autoLoad: Boolean = true

    private val logTag = "SPLASH"

    override fun navigateToMain() {
        //以下条件都满足才真正跳主页面（且页面未结束、未销毁）：
        //  1) 隐私已同意
        //  2) 广告链路已结束 (adFinished)
        //  3) 没有开屏广告正在展示 (adShowing)
        if (privacyAgreed && adFinished && !adShowing && !isFinishing && !isDestroyed) {
            LogUtil.d(logTag, "splashAd finish and start MainActivity")
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // Finishing removes the splash from the back stack, so returning from MainActivity
            // does not show it again.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on each creation so navigateToMain cannot pass before this instance's ad chain has
        // ended.
        adFinished = false
        statusBarOnly {
            fitWindow = false
            color = Color.TRANSPARENT
            lvlColor = Color.TRANSPARENT
        }
        // On a first launch the dialog's onAgree or onExit drives everything; otherwise the same
        // initialisation and audit request run immediately.
        if (!MmkvUtil.isPrivacyAgreed()) {
            showPrivacyDialog()
        } else {
            privacyAgreed = true
            autoLoad = false
            initSdkAfterPrivacy()
            // The result arrives through the auditResult observer registered in observeViewModel.
            checkAudit()
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so an onCustomSplashAdClose event posted
        // while stopped is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.auditResult.observe(this) { isAudit ->
            MmkvUtil.setAuditResult(isAudit)
            LogUtil.d(logTag, "auditResult.value on change $isAudit")

            val costTime = System.currentTimeMillis()
            LogUtil.i("MainApp", "auditResult cost time = ${costTime - MainApp.getInstance().startTime}")
            // The ad path needs the stored audit flag, the current result and a real device; any
            // other case ends the ad chain at once.
            if (MmkvUtil.isAuditPassed() && isAudit && DeviceUtil.isRealPhone(this)) {
                //初始化SDK
                MainApp.getInstance().initSDK(this)
                LogUtil.i(logTag, "audit result = $isAudit  load ad start->${System.currentTimeMillis() / 100}")
                // Unless the init callback cancels it first, this task starts the ad load on its
                // own; both routes meet in onAdSdkInitSuccess, which loads only once.
                val timerTask = BackgroundExecutor.schedule({
                    onAdSdkInitSuccess()
                }, 2000)
                MainApp.getInstance().setGMInitStatusCallback(GMInitCallback(timerTask, this))
            } else {
                LogUtil.i("splashAd", "in audit adFinish()")
                adFinish()
            }
            // Runs on every audit result, whichever branch was taken above.
            BackgroundExecutor.execute { reportActiveStatus(this) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomSplashClose(event: String) {
        LogUtil.i(logTag, "eventbus $event")
        // Any other string on the bus is only logged; this one is handled like the SDK's own
        // close, including the deferred-jump handshake.
        if (event == "onCustomSplashAdClose") {
            onSplashAdClose(null, 0)
            LogUtil.i(logTag, "onCustomSplashClose")
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing extra counts as false, so only an explicit hotStart of true skips the location
        // request.
        val isHotStart = intent.getBooleanExtra("hotStart", false)
        if (MmkvUtil.isPrivacyAgreed() && !isHotStart) {
            requestLocation()
        }
    }

    private fun showPrivacyDialog() {
        privacyDialog = PrivacyPermissionDialog(this).setListener(object :
            PrivacyPermissionDialog.Listener2 {
            override fun onAgree() {
                // Consent is persisted before the SDK initialisation, audit check and location
                // request that depend on it.
                MmkvUtil.setPrivacyAgreed()
                AMapLocationClient.updatePrivacyAgree(this@SplashActivity, true)
                callInitSdkAfterPrivacy(this@SplashActivity)
                callCheckAudit(this@SplashActivity)
                callRequestLocation(this@SplashActivity)
            }

            override fun onExit() {
                MmkvUtil.setPrivacyExit()
                // Exiting still lets the user through: both gates checked by navigateToMain are
                // forced true and no audit or ad is started.
                setPrivacyAgreedFlag(this@SplashActivity, true)
                adFinished = true
                navigateToMain()
            }

        })
        // With cancelling disabled, the dialog closes only through onAgree or onExit.
        privacyDialog?.setCancelable(false)
        privacyDialog?.show()
        PrivacySentry.Privacy.updatePrivacyShow()
        AMapLocationClient.updatePrivacyShow(this, true, true)
    }

    /**
     * Static helpers, mostly one-line forwarders, that the dialog listener, GMInitCallback and
     * background lambdas use to reach the activity's private members.
     */
    companion object {
        @JvmStatic
        private fun getSplashViewModel(activity: SplashActivity): SplashViewModel {
            return activity.viewModel
        }

        @JvmStatic
        private fun callAdSdkInitSuccess(activity: SplashActivity) {
            activity.onAdSdkInitSuccess()
        }

        @JvmStatic
        private fun callInitSdkAfterPrivacy(activity: SplashActivity) {
            activity.initSdkAfterPrivacy()
        }

        @JvmStatic
        private fun callCheckAudit(activity: SplashActivity) {
            activity.checkAudit()
        }

        @JvmStatic
        private fun callRequestLocation(activity: SplashActivity) {
            activity.requestLocation()
        }

        @JvmStatic
        private fun setPrivacyAgreedFlag(activity: SplashActivity, value: Boolean) {
            activity.privacyAgreed = value
        }

        @JvmStatic
        private fun reportActiveStatus(activity: SplashActivity) {
            // Only a stored status of 0 is reported as ACTIVE_REAL; any other value is left
            // unchanged.
            if (MmkvUtil.getActiveStatus() == 0) {
                activity.viewModel.setActiveStatus(ActiveStatus.ACTIVE_REAL)
            }
        }
    }

    private fun onAdSdkInitSuccess() {
        val costTime = System.currentTimeMillis()
        LogUtil.d("MainApp", "adSdkInitSuccess cost time = ${costTime - MainApp.getInstance().startTime}")
        LogUtil.i(logTag, "adSdkInitSuccess()")
        if (adStarted) {
            return
        }
        adStarted = true
        LogUtil.i(logTag, "adSdkInitSuccess -->start load ad")
        loadGMSplash(autoLoad)
    }

    private fun checkAudit() {
        LogUtil.d(logTag, "check audit start->${System.currentTimeMillis() / 100}")
        val costTime = System.currentTimeMillis()
        LogUtil.i("MainApp", "audit check start cost time = ${costTime - MainApp.getInstance().startTime}")
        viewModel.checkAudit()
    }


    /**
     * Cancels the fallback task on either SDK init outcome, then starts the ad load or ends the
     * chain so navigation is not held up.
     */
    class GMInitCallback(
        private val timerTask: TimerTask,
        private val activity: SplashActivity
    ) : MainApp.InitCallback {

        override fun success() {
            timerTask.cancel()
            callAdSdkInitSuccess(activity)
        }

        override fun onFail() {
            timerTask.cancel()
            activity.adFinish()
        }
    }

    private fun requestLocation() {
        LogUtil.d("LocationUtil", "splash ===========>  startOrGetCacheLocation")
        MainApp.getInstance().locationUtil.startOrGetCacheLocation(object : LocationUtil.LocationListener {

            override fun onLocationResult(location: AMapLocation) {
                LogUtil.i(
                    "onLocationResult",
                    "splash ===========>  adCode=${location.adCode}, aoiName=${location.aoiName}, poiName=${location.poiName}, lat=${location.latitude}, lng=${location.longitude}, province=${location.province}, city=${location.city}, district=${location.district}, address=${location.address}, cityCode=${location.cityCode}, description=${location.description}"
                )



                BackgroundExecutor.execute {
                    // A null or non-numeric adCode becomes 0, which skips the city lookup; e.g.
                    // "123456" parses to 123456 and is looked up by code.
                    val adCode = location.adCode?.toIntOrNull() ?: 0
                    val place = if (adCode != 0) {
                        PlaceRepository.findCityByCode(adCode)
                    } else {
                        null
                    }
                    // City coordinates win; lng and lat each fall back to the location fix
                    // separately when the place or that field is null.
                    val lng = place?.lng ?: location.longitude
                    val lat = place?.lat ?: location.latitude
                    // Runs on the background executor; the chosen coordinates reach the view model
                    // as strings.
                    getSplashViewModel(this@SplashActivity).loadWeatherMixed(lng.toString(), lat.toString())
                }
            }

            override fun onLocationError() {

            }
        })
    }

    private fun initSdkAfterPrivacy() {
        // Marks the privacy prompt as shown and the flag as agreed before the OAID, conversion SDK
        // and MobSDK consent calls.
        PrivacySentry.Privacy.updatePrivacyShow()
        privacyAgreed = true
        LogUtil.v("initSDK from SplashActivity privacy")
        MainApp.getInstance().initOAID()
        MainApp.getInstance().initConvertSdk(this)
        MobSDK.submitPolicyGrantResult(true)
    }

}
