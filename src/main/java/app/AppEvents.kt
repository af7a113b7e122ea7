package app

import android.app.Activity
import app.util.appEventViewModel
import cn.garsano.android.weather.module.app.AppEventViewModel

/** The app-wide event model, reached from an activity (same instance as app.util's accessors). */
fun getAppEventViewModel(activity: Activity): AppEventViewModel = activity.appEventViewModel
