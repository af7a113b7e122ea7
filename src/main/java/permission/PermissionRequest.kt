package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.common.permission.PermissionResult
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions through the activity's result registry and delivers the outcome
 * once, as LiveData. Permissions already granted are not asked again.
 */
class PermissionRequest(private val activity: ComponentActivity) {

    fun request(permissions: Array<String>): LiveData<PermissionResult> {
        val result = MutableLiveData<PermissionResult>()
        val missing = permissions.filter { activity.checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            result.value = PermissionResult.PermissionGranted
            return result
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + counter.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            val denied = missing.filter { grants[it] != true }
            result.value = if (denied.isEmpty()) PermissionResult.PermissionGranted
            else PermissionResult.PermissionDenied(denied)
            launcher?.unregister()
        }
        launcher.launch(missing.toTypedArray())
        return result
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
