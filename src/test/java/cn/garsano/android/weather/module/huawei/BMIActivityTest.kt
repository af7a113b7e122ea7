package cn.garsano.android.weather.module.huawei

import android.widget.EditText
import android.widget.TextView
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BMIActivityTest {

    @Test
    fun computesAndGradesTheBmi() {
        val activity = Robolectric.buildActivity(BMIActivity::class.java).setup().get()
        val result = activity.findViewById<TextView>(R.id.tvBmiResult)
        fun calc(height: String, weight: String): String {
            activity.findViewById<EditText>(R.id.etBmiHeight).setText(height)
            activity.findViewById<EditText>(R.id.etBmiWeight).setText(weight)
            activity.findViewById<android.view.View>(R.id.btnBmiCalc).performClick()
            return result.text.toString()
        }
        assertEquals("BMI 22.9  正常", calc("175", "70"))
        assertEquals("BMI 24.9  超重", calc("170", "72"))
        assertEquals("BMI 18.4  偏瘦", calc("180", "59.6"))
        assertEquals("请输入身高和体重", calc("0", "60"))
    }
}
