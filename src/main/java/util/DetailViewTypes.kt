package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

/**
 * What the tools tab does when a permission it needs has been refused for good: the system will not
 * ask again, so the user is sent to the app's page in the system settings to turn it on there.
 */
object DetailViewTypes {

    fun onPermissionDenied(activity: Activity) {
        Toast.makeText(activity, "权限已被禁止，请在设置中开启", Toast.LENGTH_SHORT).show()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
