package com.example.advancedcalculator.module

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalcActivityTest {

    private fun open(title: String?): CalcActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalcActivity::class.java)
        title?.let { intent.putExtra("title", it) }
        return Robolectric.buildActivity(CalcActivity::class.java, intent).setup().get()
    }

    private fun CalcActivity.press(keys: String): String {
        val grid = findViewById<ViewGroup>(R.id.glCalcKeys)
        val buttons = (0 until grid.childCount).map { grid.getChildAt(it) as Button }
        for (key in keys.split(' ')) buttons.first { it.text == key }.performClick()
        return findViewById<TextView>(R.id.tvCalcResult).text.toString()
    }

    @Test
    fun computesWithPrecedenceUnderTheGivenTitle() {
        val activity = open("汇率计算器")
        assertEquals("汇率计算器", activity.findViewById<TextView>(R.id.detail_title).text)
        assertEquals("7.5", activity.press("1 2 + 3 × 4 ÷ 8 − 6 ="))
    }

    @Test
    fun divisionByZeroAndDefaultTitle() {
        val activity = open(null)
        assertEquals("计算器", activity.findViewById<TextView>(R.id.detail_title).text)
        assertEquals("不能除以0", activity.press("5 ÷ 0 ="))
        // C clears; a second operator replaces the first
        assertEquals("-1", activity.press("C 2 + − 3 ="))
    }
}
