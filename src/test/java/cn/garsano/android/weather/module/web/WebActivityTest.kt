package cn.garsano.android.weather.module.web

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun loadsTheGivenUrlUnderTheGivenTitle() {
        val url = "file:///android_asset/loanCalc/index.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url).putExtra("title", "房贷计算器")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("房贷计算器", activity.findViewById<TextView>(R.id.detail_title).text.toString())
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
        assertTrue(activity.webView.settings.javaScriptEnabled)
        // the page the tools tab opens ships with the app
        assertTrue(activity.assets.open("loanCalc/index.html").bufferedReader().readText().contains("等额本息"))
    }
}
