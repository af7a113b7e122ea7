package cn.garsano.android.weather.common.util

import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

/**
 * App-wide key/value flags on MMKV's default instance. MainApp initialises MMKV before anything
 * reads here.
 */
object MmkvUtil {
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    private const val KEY_PRIVACY_EXIT = "privacy_exit"
    private const val KEY_AUDIT_RESULT = "audit_result"
    private const val KEY_ACTIVE_STATUS = "active_status"
    private const val KEY_FIRST_ACTIVE_DAY = "first_active_day"
    private const val KEY_GYROSCOPE_DISABLED = "gyroscope_disabled"
    private const val KEY_AD_ENABLED = "ad_enabled"
    private const val KEY_LOCATION_ENABLED = "location_enabled"
    private const val KEY_RECOMMENDATION = "recommendation_enabled"
    private const val KEY_TTS_ENGINE_OPENED = "tts_engine_opened"
    private const val KEY_TOOL_GATE = "tool_gate_enabled"
    private const val KEY_DEVICE_ID_ALLOWED = "device_id_allowed"
    private const val KEY_OAID_ALLOWED = "oaid_allowed"
    private const val KEY_LOCATION_ALLOWED = "location_allowed"
    private const val KEY_INSTALL_PACKAGES_ALLOWED = "install_packages_allowed"
    private const val KEY_LOCATION_PMS = "location_pms"
    private const val KEY_PHONE_STATE_PMS = "phone_state_pms"

    private val kv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = kv.decodeBool(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    @JvmStatic
    fun getInt(key: String, def: Int): Int = kv.decodeInt(key, def)

    @JvmStatic
    fun getString(key: String, def: String?): String? = kv.decodeString(key, def)

    @JvmStatic
    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /** Adds one to the counter under [key] and returns the new count. */
    @JvmStatic
    fun increment(key: String): Int {
        val count = kv.decodeInt(key, 0) + 1
        kv.encode(key, count)
        return count
    }

    // <editor-fold desc="privacy">
    @JvmStatic
    fun isPrivacyAgreed(): Boolean = kv.decodeBool(KEY_PRIVACY_AGREED, false)

    @JvmStatic
    fun setPrivacyAgreed() {
        kv.encode(KEY_PRIVACY_AGREED, true)
        kv.encode(KEY_PRIVACY_EXIT, false)
    }

    /** The user left the privacy dialog without agreeing; the dialog shows again next start. */
    @JvmStatic
    fun setPrivacyExit() {
        kv.encode(KEY_PRIVACY_AGREED, false)
        kv.encode(KEY_PRIVACY_EXIT, true)
    }

    @JvmStatic
    fun isPrivacyExit(): Boolean = kv.decodeBool(KEY_PRIVACY_EXIT, false)
    // </editor-fold>

    // <editor-fold desc="audit switch and activation">
    @JvmStatic
    fun isAuditPassed(): Boolean = kv.decodeBool(KEY_AUDIT_RESULT, false)

    @JvmStatic
    fun setAuditResult(passed: Boolean) {
        kv.encode(KEY_AUDIT_RESULT, passed)
    }

    @JvmStatic
    fun getActiveStatus(): Int = kv.decodeInt(KEY_ACTIVE_STATUS, 0)

    @JvmStatic
    fun setActiveStatus(status: Int) {
        kv.encode(KEY_ACTIVE_STATUS, status)
    }

    /** Remembers the first day the app ran (epoch day); later calls keep it. */
    @JvmStatic
    fun markActiveDay(now: Long = System.currentTimeMillis()) {
        if (!kv.containsKey(KEY_FIRST_ACTIVE_DAY)) {
            kv.encode(KEY_FIRST_ACTIVE_DAY, TimeUnit.MILLISECONDS.toDays(now))
        }
    }

    /** Whole days since the first start: 0 on the first day, 1 on the next, ... */
    @JvmStatic
    fun getActiveDays(): Int {
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        val first = kv.decodeLong(KEY_FIRST_ACTIVE_DAY, today)
        return (today - first).toInt()
    }
    // </editor-fold>

    // <editor-fold desc="ads">
    /** Ads show only after the audit switch was on and while the user leaves them enabled. */
    @JvmStatic
    fun isAdEnabled(): Boolean = isAuditPassed() && kv.decodeBool(KEY_AD_ENABLED, true)

    @JvmStatic
    fun shouldSkipAdInit(): Boolean = !isPrivacyAgreed() || !isAdEnabled()

    /** The tools tab shows an ad before some tools, only where ads are on. */
    @JvmStatic
    fun isToolGateEnabled(): Boolean = isAdEnabled() && kv.decodeBool(KEY_TOOL_GATE, true)
    // </editor-fold>

    // <editor-fold desc="features">
    @JvmStatic
    fun isGyroscopeDisabled(): Boolean = kv.decodeBool(KEY_GYROSCOPE_DISABLED, false)

    @JvmStatic
    fun isLocationEnabled(): Boolean = kv.decodeBool(KEY_LOCATION_ENABLED, true)

    @JvmStatic
    fun isRecommendationEnabled(): Boolean = kv.decodeBool(KEY_RECOMMENDATION, true)

    @JvmStatic
    fun setRecommendationEnabled(enabled: Boolean) {
        kv.encode(KEY_RECOMMENDATION, enabled)
    }

    /** Once the user has opened the system TTS engine settings the entry is not offered again. */
    @JvmStatic
    fun shouldHideTtsEngine(): Boolean = kv.decodeBool(KEY_TTS_ENGINE_OPENED, false)

    @JvmStatic
    fun setTtsEngineOpened(opened: Boolean) {
        kv.encode(KEY_TTS_ENGINE_OPENED, opened)
    }
    // </editor-fold>

    // <editor-fold desc="device data the SDKs may read (never before privacy consent)">
    @JvmStatic
    fun isDeviceIdAllowed(): Boolean = isPrivacyAgreed() && kv.decodeBool(KEY_DEVICE_ID_ALLOWED, false)

    @JvmStatic
    fun isOaidAllowed(): Boolean = isPrivacyAgreed() && kv.decodeBool(KEY_OAID_ALLOWED, true)

    @JvmStatic
    fun isLocationAllowed(): Boolean = isPrivacyAgreed() && kv.decodeBool(KEY_LOCATION_ALLOWED, true)

    @JvmStatic
    fun isInstallPackagesAllowed(): Boolean =
        isPrivacyAgreed() && kv.decodeBool(KEY_INSTALL_PACKAGES_ALLOWED, false)

    @JvmStatic
    fun hasLocationPms(): Boolean = isLocationAllowed() && kv.decodeBool(KEY_LOCATION_PMS, false)

    @JvmStatic
    fun hasPhoneStatePms(): Boolean = isDeviceIdAllowed() && kv.decodeBool(KEY_PHONE_STATE_PMS, false)
    // </editor-fold>
}
