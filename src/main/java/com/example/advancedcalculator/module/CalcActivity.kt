package com.example.advancedcalculator.module

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import cn.garsano.weather.sy.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Calculator with the four operations and the usual precedence. The tools tab opens it under
 * different titles (extra "title"); without one it is called 计算器.
 */
class CalcActivity : Activity() {

    private lateinit var tvExpression: TextView
    private lateinit var tvResult: TextView
    private val expression = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calc)
        findViewById<TextView>(R.id.detail_title).text = intent.getStringExtra("title") ?: "计算器"
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        tvExpression = findViewById(R.id.tvCalcExpression)
        tvResult = findViewById(R.id.tvCalcResult)
        val grid = findViewById<GridLayout>(R.id.glCalcKeys)
        for (key in KEYS) {
            val button = Button(this)
            button.text = key
            button.isAllCaps = false
            button.setOnClickListener { onKey(key) }
            grid.addView(button, GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply { width = 0; height = 0 })
        }
    }

    private fun onKey(key: String) {
        when (key) {
            "C" -> {
                expression.setLength(0)
                tvResult.text = ""
            }
            "⌫" -> if (expression.isNotEmpty()) expression.setLength(expression.length - 1)
            "=" -> {
                tvResult.text = try {
                    format(evaluate(expression.toString()))
                } catch (e: ArithmeticException) {
                    "不能除以0"
                } catch (e: IllegalArgumentException) {
                    "错误"
                }
            }
            else -> {
                // a second operator in a row replaces the first
                if (key in OPERATORS && expression.isNotEmpty() && expression.last().toString() in OPERATORS) {
                    expression.setLength(expression.length - 1)
                }
                expression.append(key)
            }
        }
        tvExpression.text = expression
    }

    companion object {
        private val KEYS = listOf(
            "C", "⌫", "%", "÷",
            "7", "8", "9", "×",
            "4", "5", "6", "−",
            "1", "2", "3", "+",
            "0", ".", "="
        )
        private val OPERATORS = setOf("+", "−", "×", "÷", "%")
        private val MC = MathContext(16, RoundingMode.HALF_UP)

        fun format(value: BigDecimal): String {
            val v = value.round(MathContext(12, RoundingMode.HALF_UP)).stripTrailingZeros()
            return if (v.signum() == 0) "0" else v.toPlainString()
        }

        /**
         * Evaluates numbers joined by + − × ÷ and % (remainder); × ÷ % bind before + −, and a
         * leading − negates the first number. Throws IllegalArgumentException for a malformed
         * expression and ArithmeticException for a division by 0.
         */
        fun evaluate(text: String): BigDecimal {
            val numbers = ArrayList<BigDecimal>()
            val ops = ArrayList<Char>()
            var i = 0
            var negate = false
            if (text.startsWith("−") || text.startsWith("-")) {
                negate = true; i = 1
            }
            while (i < text.length) {
                val start = i
                while (i < text.length && (text[i].isDigit() || text[i] == '.')) i++
                if (start == i) throw IllegalArgumentException(text)
                var number = text.substring(start, i).toBigDecimalOrNull() ?: throw IllegalArgumentException(text)
                if (negate) {
                    number = number.negate(); negate = false
                }
                numbers.add(number)
                if (i < text.length) {
                    ops.add(text[i]); i++
                    if (i == text.length) throw IllegalArgumentException(text)
                }
            }
            if (numbers.isEmpty()) throw IllegalArgumentException(text)
            // first pass: × ÷ %
            val terms = arrayListOf(numbers[0])
            val termOps = ArrayList<Char>()
            for (k in ops.indices) {
                val n = numbers[k + 1]
                when (ops[k]) {
                    '×' -> terms[terms.size - 1] = terms.last().multiply(n, MC)
                    '÷' -> terms[terms.size - 1] = terms.last().divide(n, MC)
                    '%' -> terms[terms.size - 1] = terms.last().remainder(n, MC)
                    '+', '−' -> { terms.add(n); termOps.add(ops[k]) }
                    else -> throw IllegalArgumentException(text)
                }
            }
            var result = terms[0]
            for (k in termOps.indices) {
                result = if (termOps[k] == '+') result.add(terms[k + 1], MC) else result.subtract(terms[k + 1], MC)
            }
            return result
        }
    }
}
