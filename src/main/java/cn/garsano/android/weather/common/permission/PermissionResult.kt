package cn.garsano.android.weather.common.permission

/** Outcome of one runtime-permission request. */
sealed class PermissionResult {
    /** Every permission asked for was granted. */
    object PermissionGranted : PermissionResult()

    /** The user refused these permissions. */
    data class PermissionDenied(val permissions: List<String>) : PermissionResult()
}
