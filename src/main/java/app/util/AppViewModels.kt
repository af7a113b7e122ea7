package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import cn.garsano.android.weather.module.app.AppEventViewModel
import cn.garsano.android.weather.module.app.AppViewModel

/** Function forms of the accessors in ExtensionsKt (same single app-wide instances). */
fun ViewModel.getAppViewModel(): AppViewModel = appViewModel

fun ViewModel.getAppEventViewModel(): AppEventViewModel = appEventViewModel

fun Activity.getAppEventViewModel(): AppEventViewModel = appEventViewModel

fun Fragment.getAppEventViewModel(): AppEventViewModel = appEventViewModel
