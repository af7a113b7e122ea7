package app

import android.app.Activity
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.module.app.AppEventViewModel

/** The app-wide event model, reached from an activity (same instance as app.util's accessors). */
fun getAppEventViewModel(activity: Activity): AppEventViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)
