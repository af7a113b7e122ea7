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
 * Temperature converter between Celsius, Fahrenheit and Kelvin.
 */
class TemperatureConverter : Activity() {

    private lateinit var etValue: EditText
    private lateinit var spUnit: Spinner
    private lateinit var tvResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter)
        findViewById<TextView>(R.id.detail_title).text = "温度换算"
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        etValue = findViewById(R.id.etConvertValue)
        spUnit = findViewById(R.id.spConvertUnit)
        tvResult = findViewById(R.id.tvConvertResult)
        spUnit.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, UNITS)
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
        val celsius = toCelsius(value, spUnit.selectedItemPosition.coerceAtLeast(0))
        val format = DecimalFormat("#.##")
        tvResult.text = UNITS.indices.joinToString("\n") { to ->
            "${format.format(fromCelsius(celsius, to))} ${UNITS[to]}"
        }
    }

    companion object {
        val UNITS = listOf("摄氏度(℃)", "华氏度(℉)", "开尔文(K)")

        fun toCelsius(value: Double, unit: Int): Double = when (unit) {
            1 -> (value - 32) * 5 / 9
            2 -> value - 273.15
            else -> value
        }

        fun fromCelsius(celsius: Double, unit: Int): Double = when (unit) {
            1 -> celsius * 9 / 5 + 32
            2 -> celsius + 273.15
            else -> celsius
        }
    }
}
