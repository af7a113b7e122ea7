/*
 * Shows an interstitial ad full screen inside a transparent Android dialog. showAd builds a
 * template ad view and wires its close callback to dismiss the dialog. It shows the dialog only if
 * the Activity found at or behind the origin context is not finishing or destroyed, then installs
 * the view and passes it the ad data. dismiss and cancel release the view and clear the field, so
 * each showAd call builds a fresh view. onAttachedToWindow makes the window fill the screen with
 * no dimming and a transparent background.
 */
package com.elvazo.ltadsdk.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.elvazo.ltadsdk.api.ad.AdError

class InterstitialDialog : Dialog {

    var interstitialView: InterstitialAdView? = null
    val originContext: Context

    constructor(originContext: Context) : super(originContext) {
        this.originContext = originContext
    }

    fun showAd(ad: AdData?) {
        try {
            interstitialView = TemplateInterstitialAdView(originContext, null)
            if (SYLog.enabled) {
                SYLog.log("interstitialView = $interstitialView , ad=$ad")
            }
            if (interstitialView == null) {
                val adError = AdError(AdError.ERROR_INTERSTITIAL_RENDER_TEMP_NO_SUPPORT)
                try {
                    ad?.interactionListener?.onInterstitialAdRenderFail(ad, adError)
                } catch (e: Throwable) {
                    SYLog.logException(e)
                }
                return
            }
            // The close callback repeats the Activity lookup so dismiss is skipped while the
            // Activity is finishing or destroyed. A wrapped context, such as a theme wrapper, is
            // unwrapped through baseContext until an Activity turns up; if the chain has none, the
            // dialog is dismissed anyway.
            interstitialView?.setOnCloseCallback {
                try {
                    if (originContext is Activity) {
                        if (!originContext.isFinishing) {
                            if (!originContext.isDestroyed) {
                                dismiss()
                            }
                        }
                    } else if (originContext is ContextWrapper) {
                        var ccc: Context? = originContext.baseContext
                        while (ccc is ContextWrapper) {
                            if (ccc is Activity) {
                                if (!ccc.isFinishing) {
                                    if (!ccc.isDestroyed) {
                                        dismiss()
                                    }
                                }
                                // Returning here skips the fallback dismiss once an Activity is
                                // found, even when that Activity was finishing.
                                return@setOnCloseCallback
                            }
                            ccc = ccc.baseContext
                        }
                        //兜底逻辑：未找到Activity直接dismiss
                        dismiss()
                    }
                } catch (e: Throwable) {
                    SYLog.logException(e)
                }
            }
            // The dialog is shown before its content is set. If the origin context is neither an
            // Activity nor a ContextWrapper, or its Activity is finishing or destroyed, the method
            // returns without showing anything and without notifying the listener.
            try {
                if (originContext is Activity) {
                    if (originContext.isFinishing) {
                        return
                    }
                    if (originContext.isDestroyed) {
                        return
                    }
                    show()
                } else if (originContext is ContextWrapper) {
                    var ccc: Context? = originContext.baseContext
                    while (ccc is ContextWrapper) {
                        if (ccc is Activity) {
                            if (ccc.isFinishing) {
                                return
                            }
                            if (ccc.isDestroyed) {
                                return
                            }
                            // The loop stops at the first Activity it finds. If the chain holds no
                            // Activity, the dialog is still shown.
                            break
                        }
                        ccc = ccc.baseContext
                    }
                    this.show()
                } else {
                    return
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
                return
            }
            //全屏显示
            val param = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // MATCH_PARENT lets the ad view fill the window, which onAttachedToWindow stretches to
            // the full screen. The ad data is set only after the view is in place.
            setContentView(interstitialView!!, param)
            interstitialView?.setData(ad)
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    override fun dismiss() {
        try {
            // The view is released and cleared only if super.dismiss does not throw. Any exception
            // is swallowed silently.
            super.dismiss()
            interstitialView?.release()
            interstitialView = null
        } catch (e: Throwable) {
        }
    }

    override fun cancel() {
        try {
            // Android's Dialog.cancel also calls dismiss, which already releases and clears the
            // view. The two lines after it then do nothing, thanks to the safe call.
            super.cancel()
            interstitialView?.release()
            interstitialView = null
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //设置透明背景
        try {
            window?.apply {
                val params = attributes
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                // A dim amount of zero, together with clearing FLAG_DIM_BEHIND below, leaves the
                // screen behind the ad undimmed.
                params.dimAmount = 0f
                attributes = params
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(android.R.color.transparent)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                this.decorView.setBackgroundResource(android.R.color.transparent)
            }
        } catch (e: Throwable) {
        }
    }

}
