/*
 * Shows a full-screen consent dialog that the user must answer through its own buttons, since
 * outside touches do not close it. Construction inflates the layout, wires the two buttons, and
 * then builds a sentence whose two bracketed titles are tappable and open WebActivity with a url
 * and title. Agreeing records location privacy consent, notifies the listener and dismisses.
 * Exiting dismisses first and then notifies onExit. Set the listener before a button is tapped, or
 * the callbacks are skipped without notice.
 */
package privacy.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import cn.garsano.android.weather.common.util.AppLinks
import cn.garsano.android.weather.module.web.WebActivity
import cn.garsano.weather.sy.R

import com.amap.api.location.AMapLocationClient

class PrivacyPermissionDialog(context: Context) :
    Dialog(context, R.style.dialogDefaultFullScreen) {

    interface Listener2{
        fun onAgree()
        fun onExit()
    }
    @JvmField
    var hostContext: Context? = null

    @JvmField
    var listener: Listener2? = null

    /**
     * setContentView must run before the other two calls, because both look up views in the
     * inflated layout with findViewById.
     */
    init {
        this.hostContext = context
        setContentView(R.layout.dialog_launch_permission_remind)
        setCanceledOnTouchOutside(false)
        bindClickListeners()
        setupAgreementText()
    }

    fun setupAgreementText() {
        // 文本内容
        val text = "详情查看" + "《用户协议》" + "和" + "《隐私政策》"
        val spannableString = SpannableStringBuilder(text)

        // 查找"《用户协议》"和"《隐私政策》"在文本中的位置
        val userAgreementStart = text.indexOf("《用户协议》")
        // Each title occurs once, so indexOf gives its exact start. For example, the prefix is
        // four characters, so the first title spans 4 to 10 and the second spans 11 to 17.
        val privacyPolicyStart = text.indexOf("《隐私政策》")

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 处理点击事件
                    openWebPage(
                        "https://www.appvendor.example/user_agreement.html",
                        title = "用户协议"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The super call keeps the default link styling. The lines after it then
                    // change the colour to the accent colour and remove the underline.
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(com.torvalia.gm.R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            },
            userAgreementStart,
            userAgreementStart + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 处理点击事件
                    openWebPage(AppLinks.Main.privacyPolicyUrl(), title = "隐私政策")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(com.torvalia.gm.R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            },
            privacyPolicyStart,
            privacyPolicyStart + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置 TextView 的点击事件并显示 ClickableSpan
        findViewById<TextView>(R.id.tv_use_agreement).highlightColor = context.resources.getColor(android.R.color.transparent)
        findViewById<TextView>(R.id.tv_use_agreement).text = spannableString
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // handlers.
        findViewById<TextView>(R.id.tv_use_agreement).movementMethod = LinkMovementMethod.getInstance()

    }

    fun bindClickListeners() {
        // 点击事件
        findViewById<TextView>(R.id.tv_next).setOnClickListener { onAgreeClick() }
        findViewById<TextView>(com.kc.openset.R.id.tv_exit).setOnClickListener { onExitClick() }
    }

    /**
     * Returns this so the call can be chained, for example setListener(l).show().
     */
    fun setListener(listener: Listener2): PrivacyPermissionDialog {
        this.listener = listener
        return this
    }

    private fun onAgreeClick(){
        // Consent is recorded before onAgree runs, so listener code can start location services.
        AMapLocationClient.updatePrivacyAgree(context, true)
        listener?.onAgree()
        dismiss()
    }

    private fun onExitClick(){
        dismiss()
        // The init block sets hostContext, so onExit is skipped only if the field is cleared
        // later.
        hostContext?.let {
            listener?.onExit()
        }
    }

    // 打开一个网页
    fun openWebPage(url: String, title: String) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

}
