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

/**
 * A converter screen: a value in the unit chosen from [unitNames], shown as [results] one line
 * each; text that is no number clears the result.
 */
abstract class ConverterActivity(private val screenTitle: String, private val unitNames: List<String>) : Activity() {

    private lateinit var etValue: EditText
    private lateinit var spUnit: Spinner
    private lateinit var tvResult: TextView

    /** The lines shown for [value] given in unit [from]. */
    abstract fun results(value: Double, from: Int): List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter)
        findViewById<TextView>(R.id.detail_title).text = screenTitle
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        etValue = findViewById(R.id.etConvertValue)
        spUnit = findViewById(R.id.spConvertUnit)
        tvResult = findViewById(R.id.tvConvertResult)
        spUnit.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitNames)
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
        tvResult.text = results(value, spUnit.selectedItemPosition.coerceAtLeast(0)).joinToString("\n")
    }
}
