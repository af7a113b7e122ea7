package cn.fenmelix.s2.sj0196.Converter

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import cn.garsano.weather.sy.R
import java.text.DecimalFormat

/**
 * Length converter: a value in the chosen unit, shown in every other unit.
 */
class LengthConverter : Activity() {

    private lateinit var etValue: EditText
    private lateinit var spUnit: Spinner
    private lateinit var tvResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter)
        findViewById<TextView>(R.id.detail_title).text = "长度换算"
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        etValue = findViewById(R.id.etConvertValue)
        spUnit = findViewById(R.id.spConvertUnit)
        tvResult = findViewById(R.id.tvConvertResult)
        spUnit.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, UNITS.map { it.first })
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        spUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = update()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
    }

    private fun update() {
        val value = etValue.text.toString().toDoubleOrNull()
        if (value == null) {
            tvResult.text = ""
            return
        }
        val from = spUnit.selectedItemPosition.coerceAtLeast(0)
        val format = DecimalFormat("#.######")
        tvResult.text = UNITS.indices.joinToString("\n") { to ->
            "${format.format(convert(value, from, to))} ${UNITS[to].first}"
        }
    }

    companion object {
        /** Unit names and their length in metres. */
        val UNITS = listOf(
            "米" to 1.0, "千米" to 1000.0, "分米" to 0.1, "厘米" to 0.01, "毫米" to 0.001,
            "市里" to 500.0, "市尺" to 1.0 / 3, "英里" to 1609.344, "码" to 0.9144,
            "英尺" to 0.3048, "英寸" to 0.0254, "海里" to 1852.0
        )

        fun convert(value: Double, from: Int, to: Int): Double = value * UNITS[from].second / UNITS[to].second
    }
}
