package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.module.app.AppEventViewModel
import cn.garsano.android.weather.module.app.AppViewModel

/** Function forms of the accessors in ExtensionsKt (same single app-wide instances). */
fun ViewModel.getAppViewModel(): AppViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

fun Fragment.getAppViewModel(): AppViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

fun Activity.getAppViewModel(): AppViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

fun ViewModel.getAppEventViewModel(): AppEventViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)

fun Activity.getAppEventViewModel(): AppEventViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)

fun Fragment.getAppEventViewModel(): AppEventViewModel =
    BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)
