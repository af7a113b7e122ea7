package cn.garsano.android.weather.module.huawei

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.garsano.weather.sy.R
import java.util.Locale

/**
 * BMI calculator: weight (kg) / height (m)², graded with the Chinese adult scale
 * (<18.5 偏瘦, <24 正常, <28 超重, otherwise 肥胖).
 */
class BMIActivity : Activity() {

    private lateinit var etHeight: EditText
    private lateinit var etWeight: EditText
    private lateinit var tvResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bmi)
        findViewById<TextView>(R.id.detail_title).text = "BMI计算"
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        etHeight = findViewById(R.id.etBmiHeight)
        etWeight = findViewById(R.id.etBmiWeight)
        tvResult = findViewById(R.id.tvBmiResult)
        findViewById<View>(R.id.btnBmiCalc).setOnClickListener { calculate() }
    }

    private fun calculate() {
        val heightCm = etHeight.text.toString().toDoubleOrNull()
        val weightKg = etWeight.text.toString().toDoubleOrNull()
        if (heightCm == null || weightKg == null || heightCm <= 0 || weightKg <= 0) {
            tvResult.text = "请输入身高和体重"
            return
        }
        val bmi = bmi(heightCm, weightKg)
        tvResult.text = String.format(Locale.US, "BMI %.1f  %s", bmi, grade(bmi))
    }

    companion object {
        fun bmi(heightCm: Double, weightKg: Double): Double {
            val m = heightCm / 100
            return weightKg / (m * m)
        }

        fun grade(bmi: Double): String = when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24 -> "正常"
            bmi < 28 -> "超重"
            else -> "肥胖"
        }
    }
}
