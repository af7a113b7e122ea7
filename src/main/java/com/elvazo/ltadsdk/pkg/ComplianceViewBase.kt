/*
 * Builds a horizontal compliance strip: a description text that fills the spare width, followed by
 * a small ad badge with an icon and a label. setComplianceInfo formats the description from a
 * ComplianceInfo and attaches one clickable span to each of three labels. Each span's click sends
 * its title and URL through showComplianceDialog to AdComplianceDialog's launcher. Taps on the
 * text outside those spans go to the overridable onDescriptionClick hook.
 */
package com.elvazo.ltadsdk.pkg

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.ui.dialog.AdComplianceDialog
import logging.Logger

open class ComplianceViewBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Read once at construction and applied to descriptionView in init; the spans read it again on
     * every redraw, so a later change recolours the links but not the rest of the text.
     */
    @JvmField
    var textColor: Int = resources.getColor(R.color.ltad_compliance_text_color)
    /**
     * The lateinit views are all assigned in init, so callers can use them as soon as the
     * constructor returns.
     */
    lateinit var descriptionView: TextView
    lateinit var iconContainer: LinearLayout
    lateinit var adIcon: ImageView
    lateinit var adLabel: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        /** Description View  */
        descriptionView = TextView(context)
        // The dimension is already in pixels, so it is applied with the pixel unit to avoid
        // scaling it a second time.
        descriptionView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            descriptionView.resources.getDimensionPixelSize(R.dimen.ltad_compliance_text_size)
                .toFloat()
        )
        descriptionView.setTextColor(textColor)
        // Without a link movement method, the ClickableSpans set in setComplianceInfo would not
        // receive taps.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        descriptionView.highlightColor =
            descriptionView.resources.getColor(R.color.ltad_color_transparent)
        run {
            // Zero width with weight 1 lets the description take whatever width the badge leaves,
            // so the badge is never pushed off the row.
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            params.rightMargin = ScreenUtil.instance.dpToPx(16)
            addView(descriptionView, params)
        }

        /** Ad Icon and Text  */
        run {
            iconContainer = LinearLayout(context)
            iconContainer.orientation = HORIZONTAL
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            iconContainer.setBackgroundResource(R.drawable.ltad_bg_ad_icon_container)
            iconContainer.setPadding(
                ScreenUtil.instance.dpToPx(5),
                ScreenUtil.instance.dpToPx(2),
                ScreenUtil.instance.dpToPx(5),
                ScreenUtil.instance.dpToPx(2)
            )
            iconContainer.gravity = Gravity.CENTER
            addView(iconContainer, params)

            /** Ad Icon  */
            adIcon = ImageView(context)
            adIcon.setImageResource(R.mipmap.ltad_icon_ad)
            run {
                val paramsImg = LinearLayout.LayoutParams(
                    ScreenUtil.instance.dpToPx(10), ScreenUtil.instance.dpToPx(10)
                )
                iconContainer.addView(adIcon, paramsImg)
            }

            /** Ad Text  */
            adLabel = TextView(context)
            run {
                adLabel.text = "广告"
                adLabel.textSize = 8f
                adLabel.setTextColor(getResources().getColor(R.color.ltad_color_white))
                val paramsTxt = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                paramsTxt.leftMargin = ScreenUtil.instance.dpToPx(3)
                iconContainer.addView(adLabel, paramsTxt)
            }
        }
    }

    /**
     * Does nothing here; subclasses override it to react to taps that miss every link span.
     */
    open fun onDescriptionClick() {}

    /**
     * Any failure while building the text, including a label not being found, is logged and leaves
     * the previous text and listener in place.
     */
    fun setComplianceInfo(complianceInfo: ComplianceInfo) {
        try {
            // The shorter format is chosen when appFiling has no characters; the longer one only
            // appends a sixth label, which gets no span below.
            val desc = if (complianceInfo.appFiling.length == 0) java.lang.String.format(
                "%s｜%s｜功能｜权限｜隐私",
                complianceInfo.developer,
                complianceInfo.appVersion
            ) else java.lang.String.format(
                "%s｜%s｜功能｜权限｜隐私｜备案",
                complianceInfo.developer,
                complianceInfo.appVersion
            )
            val spannable = SpannableString(desc)
            // Each search starts after the developer and version text and the previous label. The
            // span covers exactly the two characters of the label.
            var i = desc.indexOf("功能", complianceInfo.developer.length + complianceInfo.appVersion.length + 2, false)
            spannable.setSpan(
                FunctionSpan(
                    complianceInfo
                ), i, i + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Continuing the example, this search starts at 9 and finds the second label at 12;
            // the third is then found at 15.
            i = desc.indexOf("权限", i, false)
            spannable.setSpan(
                PermissionSpan(
                    complianceInfo
                ), i, i + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            i = desc.indexOf("隐私", i, false)
            spannable.setSpan(
                PrivacySpan(
                    complianceInfo
                ), i, i + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            descriptionView.text = spannable
            // The hook runs only when both selection ends are -1, meaning no link selection is
            // active, so a tap on a span does not also trigger it.
            descriptionView.setOnClickListener(OnClickListener {
                if (descriptionView.getSelectionStart() == -1 && descriptionView.getSelectionEnd() == -1) onDescriptionClick()
            })
        } catch (e: Throwable) {
            Logger.logException(e)
        }
    }

    fun setNeedAdIcon(need: Boolean) {
        // GONE rather than INVISIBLE, so the weighted description expands into the badge's width.
        iconContainer.visibility = if (need) VISIBLE else GONE
    }

    fun setTextSize(size: Int) {
        // Unlike the pixel size set in init, this overload reads the value as scaled points.
        descriptionView.textSize = size.toFloat()
    }

    /**
     * Shared draw state for the three link spans: no underline, a transparent background and the
     * view's current textColor, so the links look like the plain text.
     */
    abstract inner class ComplianceLinkSpan() : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.bgColor = this@ComplianceViewBase.getResources()
                .getColor(R.color.ltad_color_transparent)
            ds.setColor(textColor)
        }
    }

    inner class FunctionSpan(private val info: ComplianceInfo) : ComplianceLinkSpan() {
        override fun onClick(widget: View) {
            showComplianceDialog(this@ComplianceViewBase, "App功能", info.descUrl)
        }
    }

    inner class PermissionSpan(private val info: ComplianceInfo) : ComplianceLinkSpan() {
        override fun onClick(widget: View) {
            showComplianceDialog(this@ComplianceViewBase, "App权限", info.permissionUrl)
        }
    }

    inner class PrivacySpan(private val info: ComplianceInfo) : ComplianceLinkSpan() {
        override fun onClick(widget: View) {
            showComplianceDialog(this@ComplianceViewBase, "App隐私", info.privacyUrl)
        }
    }

    /**
     * Only the developer, version, filing and three URL fields are read in this class.
     */
    data class ComplianceInfo(
        var appName: String,
        var appPkgName: String,
        var appVersion: String,
        var descUrl: String,
        var privacyUrl: String,
        var permissionUrl: String,
        var developer: String,
        var appFiling: String
    )

    companion object {
        @JvmStatic
        fun showComplianceDialog(view: ComplianceViewBase, title: String, url: String) {
            Logger.log("context=" + view.context)
            AdComplianceDialog.launcher.launch(view.context, title, url)
        }
    }
}
