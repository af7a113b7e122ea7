/*
 * Declares an activity that adds nothing to AppCompatActivity's behavior.
 */
package cn.garsano.android.weather.module.weatherDetail

import androidx.appcompat.app.AppCompatActivity

class DailyDetailActivity : AppCompatActivity()
