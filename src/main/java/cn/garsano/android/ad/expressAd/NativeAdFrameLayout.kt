/*
 * Shows one feed ad inside a FrameLayout, hiding itself and an optional parent view when there is
 * nothing to show. An ad arrives through loadAd from an AdBean, through setAd, or through the
 * AdStateListener when ExpressAdManager refills its default pool; each path runs bindAd through
 * post. bindAd sets dislike and render callbacks and calls render(), and the render callback adds
 * the SDK's ad view as the only child and stores it in the AdBean, so a later loadAd with the same
 * bean reuses that view without rendering again.
 */
package cn.garsano.android.ad.expressAd

import bean.AdBean
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.garsano.android.weather.common.removeFromParent
import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeAd

class NativeAdFrameLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private var mParentView: View? = null
    /**
     * On a refill, takes an ad from the default pool unless this view already holds one; passing
     * this listener to popAd means an emptied pool reports back here.
     */
    private val listener = object : ExpressAdManager.AdStateListener {
        override fun onAdLoaded() {
            LogUtil.log(tag, "adLoaded")
            if (mNativeAd != null) {
                return
            }
            mNativeAd = ExpressAdManager.popAd(this)
            if (mNativeAd != null) {
                post { bindAd() }
            }
        }

        // Hides only when no ad is held, so a failed refill does not remove an ad already shown.
        override fun onNoAd() {
            LogUtil.log(tag, "noAd")
            if (mNativeAd != null) {
                return
            }
            hide()
        }

    }
    private var mActivity: Activity? = null
    private var mNativeAd: TTNativeAd? = null
    private var mAdBean: AdBean? = null

    private val tag = "feedAdManager"

    /**
     * The ad view is detached from any previous parent before addView, since an Android view can
     * have only one parent and a view reused from an AdBean may still sit elsewhere.
     */
    private fun addAdView(adView: View) {
        removeFromParent(adView)


        removeAllViews()
        show()


        addView(adView)
        if (adView is FrameLayout) {

        }

    }

    /**
     * Registering the listener here marks it for removal after the next manager notification. An
     * ad that is not ready, or any exception while binding, hides the view.
     */
    private fun bindAd() {
        LogUtil.log(
            tag,
            "get ad beanId==>${mAdBean?.adId}${mAdBean?.adType} ad ==>${mNativeAd} source=${mNativeAd?.source}"
        )
        ExpressAdManager.registerListener(listener)

        try {
            mNativeAd?.apply {
                val express = mediationManager.isExpress
                val source = this.source
                LogUtil.log(tag, "bind ad ready=${this.mediationManager.isReady} isExpress=$express " +
                        "source=$source")
                if (mediationManager.isReady) {
                    bindDislike(mActivity, this)
                    bindRenderListener(this, mAdBean)
                    render()
                } else {
                    hide()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hide()
        }
    }

    private fun bindDislike(activity: Activity?, nativeAd: TTNativeAd) {
        nativeAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            override fun onCancel() {

            }

            // Choosing a dislike option hides the view, destroys the ad and clears it from this
            // view and the bean's view fields.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                visibility = GONE
                nativeAd.destroy()
                mNativeAd = null
                mAdBean?.adView = null
                mAdBean?.displayedView = null
            }

        })
    }

    private fun bindRenderListener(nativeAd: TTNativeAd, bean: AdBean?) {
        LogUtil.log(tag, "bindListener ad=${nativeAd} adn=${nativeAd.source}")
        // Runs after render(); the ad's own adView is shown, not the view argument.
        nativeAd.setExpressRenderListener { view, width, height, isExpress ->
            LogUtil.log(tag, "onRenderSuccess adView=${nativeAd.adView} width=$view height=$width")

            LogUtil.log(
                "LiteMob",
                "onRenderSuccess adView=${nativeAd.adView} width=$view height=$width"
            )
            when (val adView = nativeAd.adView) {
                null -> {}
                else -> {
                    // For the ks source the padding and background are cleared; for gdt this
                    // layout is stretched to its parent's width.
                    if ("ks" == nativeAd.source) {
                        (adView as? ViewGroup)?.setPadding(0, 0, 0, 0)
                        adView.background = ColorDrawable(Color.parseColor("#00000000"))
                    }
                    if ("gdt" == nativeAd.source) {
                        this.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT

                    }
                    // An ad view without layout params gets match-parent width and wrap-content
                    // height (-1, -2).
                    if (adView.layoutParams == null) {
                        adView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                    }

                    LogUtil.log(tag, "onRenderSuccess show adView=${adView}")
                    LogUtil.log(tag, "onRenderSuccess show adView.lp=${adView.layoutParams}")
                    LogUtil.log(
                        tag,
                        "onRenderSuccess show adView.width=${adView.layoutParams?.width}"
                    )
                    LogUtil.log(
                        "LiteMob",
                        "nativeAdFrameLayout onRenderSuccess show adView.width=${adView.layoutParams?.width}"
                    )

                    // Storing the view in the bean lets loadAd show it directly next time.
                    bean?.adView = adView
                    addAdView(adView)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.log("LiteMob", "nativeAdFrameLayout onAttachedToWindow")
    }

    fun hide() {
        this.visibility = GONE
        mParentView?.visibility = GONE
        LogUtil.log(tag, "gone parentView=$mParentView")
    }

    /**
     * Also makes the direct parent visible when it is a FrameLayout.
     */
    fun show() {
        this.visibility = VISIBLE
        mParentView?.visibility = VISIBLE
        this.parent?.takeIf { it is FrameLayout }?.let {
            (this.parent as? FrameLayout)?.visibility = VISIBLE
        }
        LogUtil.log(tag, "show parentView=$mParentView")
    }

    /**
     * Checks run in order: a rendered view in the bean is shown at once; an ad already held is
     * bound again without taking the new bean; otherwise the bean's ad is bound. parentView
     * replaces the stored one only when it is non-null or none is stored.
     */
    fun loadAd(
        activity: Activity?,
        parentView: View?,
        bean: AdBean
    ) {
        if (bean.adView != null) {// 有广告那就直接渲染了
            LogUtil.log(tag, "start adview=${bean.adView} parentView=$parentView")
            addAdView(bean.adView!!)
            return
        }
        if (mNativeAd != null) {
            post { bindAd() }
            return
        }
        mAdBean = bean
        mActivity = activity
        if (mParentView == null || parentView != null) {
            mParentView = parentView
        }
        mNativeAd = bean.nativeAd
        mNativeAd?.let {
            post { bindAd() }
        }
    }

    /**
     * Returns when given the ad already held or a null activity; otherwise replaces the ad and
     * parent view and binds through post.
     */
    fun setAd(
        activity: Activity?,
        ad: TTNativeAd,
        parentView: View?
    ) {
        if (mNativeAd != null && mNativeAd == ad) {
            return
        }
        activity ?: return
        mActivity = activity
        mParentView = parentView
        mNativeAd = ad
        post { bindAd() }
    }

}
