/*
 * Extension properties give activities, fragments and other view models the AppViewModel and
 * AppEventViewModel taken from the provider held by the application. All callers therefore share
 * whatever instance that provider keeps for each class, instead of a screen-scoped one. The
 * remaining helpers read the notification-enabled state and decode an image Uri into an ImageView.
 */
package app.util

import android.app.Activity
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.module.app.AppEventViewModel
import cn.garsano.android.weather.module.app.AppViewModel

val AppCompatActivity.appViewModel: AppViewModel
    get() = BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

val Fragment.appViewModel: AppViewModel
    get() = BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

val ViewModel.appViewModel: AppViewModel
    get() = BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

val Activity.appEventViewModel: AppEventViewModel
    get() = BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)

val Fragment.appEventViewModel: AppEventViewModel
    get() = BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)

val ViewModel.appEventViewModel: AppEventViewModel
    get() = BaseApplication.instance().appViewModelProvider.get(AppEventViewModel::class.java)

fun Activity.areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

/**
 * Decodes on the calling thread, with ImageDecoder on API 28 and up and MediaStore getBitmap below
 * it. A decoding error on either path throws to the caller, and the ImageView is then left
 * unchanged.
 */
fun ImageView.loadImageUri(uri: Uri) {
    val bitmap =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source: ImageDecoder.Source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    setImageBitmap(bitmap)
}
