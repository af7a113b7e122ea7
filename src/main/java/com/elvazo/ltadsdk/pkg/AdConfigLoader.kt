/*
 * Fetches the SDK's ad configuration, either through a request object supplied by AdPluginProxy or
 * through the loader's own encrypted and signed HTTP call. When a response fails, is empty or is
 * malformed, it falls back to a locally cached copy, and then applies the resulting JSON to global
 * SDK state. fetchConfig stores the result callback and dispatches doRequest. doRequest may apply
 * the cache first, then either delegates to the plugin request or sends its own request, whose
 * reply goes through handleResponse. Every successful path ends in applyConfig, which installs
 * platforms, slots and the config entity, refreshes the app inventory, signals success with code 0
 * and persists feature flags on non-first loads.
 */
package com.elvazo.ltadsdk.pkg

import android.accounts.NetworkErrorException
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.elvazo.ltadsdk.api.SYAdInitConfig
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.internal.AdCallback
import com.elvazo.ltadsdk.api.internal.AdPluginProxy
import org.json.JSONObject
import java.io.File
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException

/**
 * Callers should set retryEnabled, useCacheFirst and readyCallback before fetchConfig, because
 * doRequest, handleResponse and applyConfig read them while the fetch runs.
 */
class AdConfigLoader(val config: SYAdInitConfig) {
    /**
     * Overwritten by each parsed response: the plugin path reads the "interval" field, while the
     * direct path reads a different key. optInt yields 0 when the field is absent.
     */
    var refreshInterval: Int = 0

    /**
     * When false, a failed direct response skips retries and goes straight to the cache fallback.
     * It is also forwarded to the plugin request, and in applyConfig it gates the
     * async_get_appinv_first option.
     */
    var retryEnabled: Boolean = true
    /**
     * Only ever incremented in this class, so the limit of three retries in handleResponse spans
     * every fetch made with this loader, not each fetch separately.
     */
    private var retryCount = 0

    /**
     * One-shot flag: doRequest applies the cached config before sending and then clears it, so
     * only the next doRequest call sees it.
     */
    var useCacheFirst: Boolean = false

    /**
     * Set by fetchConfig and used for both outcomes: (0, "") after a successful apply, or an error
     * code and message on failure.
     */
    private var errorCallback: ((Int, String) -> Unit)? = null

    /**
     * Invoked from applyConfig only on a first cached load when sdk_init_opt is on, which can be
     * before the network response arrives.
     */
    var readyCallback: (() -> Unit)? = null
    /**
     * Becomes true once readyCallback has fired; after that, async_get_appinv_first no longer
     * makes the inventory refresh asynchronous.
     */
    var asyncInitDone: Boolean = false

    /**
     * Validates a direct HTTP reply in stages: transport failure or empty body, then JSON parse,
     * then the envelope code, then the data field, then decryption. Each failure stage reports
     * sdk_config_resp_fail with the elapsed time and, apart from the outer catch, tries the cached
     * config before reporting an error.
     */
    private fun handleResponse(response: HttpResponse, optimize: Boolean) {
        // Elapsed time since the last direct send, because doRequest sets requestTime just before
        // each execute. Example: sent at 1000 ms and answered at 1350 ms gives a cost of 350.
        val consume = System.currentTimeMillis() - requestTime
        if (!response.isSuccess() || TextUtils.isEmpty(response.data)) {
            // 重试逻辑
            if (!retryEnabled) {
                val errCode = response.resolveCode(0)
                EventTracker.instance.report(
                    "sdk_config_resp_fail",
                    AdEventParams().apply {
                        cost = consume
                        errorCode = errCode
                    },
                )
                loadCacheOrFail(errCode, "")
                return
            }
            // Retries three times in total. Failures one to three each increment retryCount and
            // resend; the fourth failure finds retryCount at 3 and reports ERROR_CONFIG_RETRY
            // through the cache fallback.
            if (retryCount < 3) {
                val errCode = response.resolveCode(0)
                ApiReporter.reporter.reportConfigFail(consume, errCode)
                // The API error is reported only for an unsuccessful HTTP status; a successful
                // status with an empty body is retried without this report.
                if (!response.isSuccess()) {
                    ApiReporter.reporter.reportApiError(
                        AdEncryptionUtils.getHost("") + "/sdk_config/v3/config",
                        6,
                        errCode
                    )
                }
                retryCount++
                doRequest(optimize)
                return
            } else {
                loadCacheOrFail(
                    AdError.ERROR_CONFIG_RETRY.first.toInt(),
                    AdError.ERROR_CONFIG_RETRY.second,
                )
                return
            }
        }

        // 解密处理
        var json: JSONObject? = null
        // A parse failure is swallowed here, so json stays null and is reported below as
        // ERROR_CONFIG_JSON_EXCEPTION instead of reaching the outer catch.
        try {
            json = JSONObject(response.data!!)
        } catch (_: Throwable) {
        }

        try {
            if (json == null) {
                val errCode = AdError.ERROR_CONFIG_JSON_EXCEPTION.first
                EventTracker.instance.report(
                    "sdk_config_resp_fail",
                    AdEventParams().apply {
                        cost = consume
                        errorCode = errCode
                    },
                )
                loadCacheOrFail(errCode, AdError.ERROR_CONFIG_JSON_EXCEPTION.second)
                return
            }
            // optInt gives 0 when "code" is missing, so an envelope without a code is treated as
            // success.
            val code = json.optInt("code")
            val message = json.optString("message")
            if (code != 0) {
                val errCode = response.resolveCode(code)
                EventTracker.instance.report(
                    "sdk_config_resp_fail",
                    AdEventParams().apply {
                        cost = consume
                        errorCode = errCode
                    },
                )
                loadCacheOrFail(errCode, message)
                return
            }
            refreshInterval = json.optInt("")
            val data = json.optString("data")
            // optBoolean gives false when the field is missing, so data is used as-is unless the
            // envelope marks it encrypted.
            val isEncrypted = json.optBoolean("encrypted")
            //检查一下数据
            if (TextUtils.isEmpty(data)) {
                val errCode = AdError.ERROR_CONFIG_EMPTY.first
                EventTracker.instance.report(
                    "sdk_config_resp_fail",
                    AdEventParams().apply {
                        cost = consume
                        errorCode = errCode
                    },
                )
                loadCacheOrFail(errCode, AdError.ERROR_CONFIG_EMPTY.second)
                return
            }
            // Decryption uses the app secret. A null or empty result is caught below as
            // ERROR_CONFIG_DECRYPT and falls back to the cache.
            val configJson = if (isEncrypted) {
                AdEncryptionUtils.decrypt(
                    data!!,
                    config.appSecret,
                    false,
                )
            } else {
                data
            }
            TaskScheduler2.runInParallelPool(ConfigApplyTask(this, configJson))
            if (TextUtils.isEmpty(configJson)) {
                val errCode = AdError.ERROR_CONFIG_DECRYPT.first
                loadCacheOrFail(errCode, AdError.ERROR_CONFIG_DECRYPT.second)
                EventTracker.instance.report(
                    "sdk_config_resp_fail",
                    AdEventParams().apply {
                        cost = consume
                        errorCode = errCode
                    },
                )
                return
            }
            if (SYLog.enabled) SYLog.log("使用服务端配置文件")
            EventTracker.instance.report(
                "sdk_config_resp_suc",
                AdEventParams().apply {
                    cost = consume
                    this.data = configJson
                },
            )
            // notify is true, so success reaches errorCallback as code 0. isFirstLoad defaults to
            // false, so the feature flags are persisted as well.
            applyConfig(configJson!!, true)
        } catch (t: Throwable) {
            // Maps the exception type to a code from 410001 to 410012, or 410000 otherwise. The
            // order of the checks matters: ConnectException and NoRouteToHostException are
            // subclasses of SocketException, so they are tested before it to keep their own codes.
            val errCode = try {
                when (t) {
                    is UnknownHostException -> 410001       // DNS解析失败
                    is ConnectException -> 410002           // 目标端口不可达
                    is SocketTimeoutException -> 410003     // 连接超时
                    is SSLException -> 410004               // SSL异常
                    is MalformedURLException -> 410005      // URL格式错误
                    is NoRouteToHostException -> 410006     // 无路由到主机
                    is ProtocolException -> 410007          // 协议错误
                    is HttpRetryException -> 410008         // HTTP请求无法自动重试
                    is SocketException -> 410009            // 连接重置或关闭
                    is NetworkErrorException -> 410010      // 网络不可用
                    is TimeoutException -> 410011           // 系统级超时
                    is UnknownServiceException -> 410012    // 未知服务
                    else -> 410000
                }
            } catch (t: Throwable) {
                SYLog.logException(t)
                410000
            }
            // Unlike the other failure branches, this one does not try the cache; the mapped code
            // goes straight to errorCallback with an empty message.
            errorCallback?.invoke(errCode, "")
            EventTracker.instance.report(
                "sdk_config_resp_fail",
                AdEventParams().apply {
                    cost = consume
                    errorCode = errCode
                },
            )
        }
    }

    /**
     * Runs one config fetch. If the plugin request exists, its reply is applied directly, without
     * decryption, retries or cache fallback. Otherwise the loader builds its own payload,
     * hex-encrypts it with the app secret, signs the headers and hands the reply to
     * handleResponse.
     */
    fun doRequest(optimize: Boolean) {
        val request = AdPluginProxy.getConfigRequest()
        if (SYLog.enabled) {
            SYLog.log("config requestInner=$request, optimize=$optimize, thread=${Thread.currentThread().name}")
        }
        // The cache is applied with notify off and isFirstLoad on, so errorCallback is not called
        // for it, but readyCallback can fire from the cache before any network result.
        if (useCacheFirst) {
            if (SYLog.enabled) SYLog.log("use cache config first")
            val cache = readCachedConfig()
            if (!cache.isNullOrEmpty()) {
                applyConfig(cache, false, true)
            }
        }
        // Cleared whether or not the cache was found, so the retries in handleResponse do not
        // re-apply it.
        useCacheFirst = false
        if (request != null) {
            request.request(
                config,
                retryEnabled,
                object : AdCallback {
                    override fun onCall(value: Any?, code: Int?, message: String?) {
                        // An empty or null result is passed on with the callback's own code, or -1
                        // when none was given.
                        val result = value as String?
                        if (TextUtils.isEmpty(result)) {
                            errorCallback?.invoke(code ?: -1, message ?: "")
                            return
                        }
                        try {
                            val json = JSONObject(result!!)
                            val data = json.optString("data")
                            // Read on this path from the same field name that intervalKey holds.
                            refreshInterval = json.optInt("interval")
                            if (!TextUtils.isEmpty(data)) {
                                applyConfig(data, true)
                            } else {
                                errorCallback?.invoke(
                                    AdError.ERROR_CONFIG_EMPTY.first,
                                    AdError.ERROR_CONFIG_EMPTY.second,
                                )
                            }
                        } catch (th: Throwable) {
                            SYLog.logException(th)
                            errorCallback?.invoke(
                                AdError.ERROR_CONFIG_EXCEPTION.first,
                                AdError.ERROR_CONFIG_EXCEPTION.second,
                            )
                        }
                    }
                },
            )
        }
        else {
            // Set only on this branch; handleResponse measures the reported cost from it.
            requestTime = System.currentTimeMillis()
            val params = AdEventParams()

            EventTracker.instance.report(
                "sdk_config_req",
                params
            )
            //自己发起请求
            val mediaId = config.appId.toInt()
            val context = AppContext.getContext()
            val data = HashMap<String, Any?>()
            data.put("media_id", mediaId)
            data.put("sdk_version", "2.4.7.3")
            data.put("", 2)
            // The OS version is filled from Build.VERSION.RELEASE only when DeviceInfo has none
            // stored, and the stored value is what gets sent.
            if (TextUtils.isEmpty(DeviceInfo.getOsVersion())) {
                DeviceInfo.setOsVersion(Build.VERSION.RELEASE)
            }
            data.put("os_version", DeviceInfo.getOsVersion())
            // Only the MD5 digest of the OAID is placed in the payload, not the OAID itself.
            data.put(
                "device_id",
                AdEncryptionUtils.md5(DeviceIdentifiers.getOAID(context, null))
            )
            data.put(
                "device_id_type",
                400
            )
            data.put(
                "app_package_name",
                PackageUtils.getPackageName(context)
            )
            data.put(
                "app_version",
                PackageUtils.getVersionName(context)
            )

            // The map is serialised with JSONObject, logged when logging is on, and then
            // hex-encrypted with the app secret to form the request body.
            var dataAttr = JSONObject(data).toString()
            if (SYLog.enabled) {
                SYLog.log("" + dataAttr)
                SYLog.log("配置请求所在线程：" + Thread.currentThread().name)
            }
            val dataEncrypted = AdEncryptionUtils.encryptHex(dataAttr, config.appSecret)
            // Timestamp in seconds, sent in one header and also folded into a signature header:
            // the MD5 of the timestamp followed by the app secret, lowercased. Example: timestamp
            // 100 signs the text "100" followed by the secret.
            val timestamp = System.currentTimeMillis() / 1000
            val requestUrl = AdEncryptionUtils.getHost("") + "/sdk_config/v3/config"
            val httpRequest = HttpRequest(requestUrl)
                .setBody(dataEncrypted)
                .header(
                    "Content-Type",
                    "application/hex",
                )
                .header(
                    "",
                    timestamp.toString(),
                )
                .header(
                    "",
                    AdEncryptionUtils.md5("$timestamp${config.appSecret}").lowercase(Locale.getDefault()),
                )
                .header(
                    "ClientId",
                    config.appId,
                )
                // 进行压缩
                .encoding("gzip")
            httpRequest.optimize = optimize
            httpRequest.retry = false
            httpRequest.execute(
                object : HttpRequest.ResponseListener {
                    override fun onProgress(progress: Int, total: Long) {
                    }

                    // handleResponse catches errors only after JSON parsing, so anything thrown
                    // earlier, including a failing retry, ends here as ERROR_CONFIG_UNKNOWN.
                    override fun onResponse(response: HttpResponse) {
                        try {
                            handleResponse(response, optimize)
                        } catch (t: Throwable) {
                            SYLog.logException(t)
                            errorCallback?.invoke(
                                AdError.ERROR_CONFIG_UNKNOWN.first,
                                AdError.ERROR_CONFIG_UNKNOWN.second,
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * Stores the callback for every later result of this loader, then decides by the calling
     * thread whether to hand doRequest(true) to the IO executor or run it inline. Exceptions from
     * doRequest become ERROR_CONFIG_UNKNOWN, while failures while dispatching are swallowed by the
     * outer catch without invoking the callback.
     */
    fun fetchConfig(callback: ((Int, String) -> Unit)?) {
        this.errorCallback = callback
        val runnable = {
            try {
                doRequest(true)
            } catch (t: Throwable) {
                SYLog.logException(t)
                callback?.invoke(
                    AdError.ERROR_CONFIG_UNKNOWN.first,
                    AdError.ERROR_CONFIG_UNKNOWN.second,
                )
            }
        }
        try {
            val threadName = Thread.currentThread().name
            if (TaskScheduler2.isMainThread() || TextUtils.isEmpty(threadName) || threadName.startsWith(
                    ""
                )
            ) {
                (TaskScheduler2.ioExecutor as ThreadPoolExecutor).execute(RunnableTask(runnable))
            } else {
                runnable.invoke()
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * @param isFirstLoad 是否为首次加载的缓存配置
     */
    private fun applyConfig(data: String, notify: Boolean, isFirstLoad: Boolean = false) {
        // The entire apply runs in one try. A parse or install failure reports
        // ERROR_CONFIG_EXCEPTION only when notify is set, so a bad cache applied first by
        // doRequest fails without a callback.
        try {
            if (SYLog.enabled) SYLog.log("使用配置文件：$data")
            val rawConfig = JSONObject(data)
            val configEntity = ConfigEntity(rawConfig)
            // Taken from the in-memory cache, or on first use read from ConfigHelper under
            // "deviceId" and cached. A missing value becomes an empty string, and because it is
            // empty it is read again on the next apply.
            val deviceId = if (!TextUtils.isEmpty(DeviceIdCache.deviceId)) {
                DeviceIdCache.deviceId
            } else {
                val id = (ConfigHelper.get(
                    AppContext.getContext(),
                    "deviceId",
                    "",
                ) as String?) ?: ""
                DeviceIdCache.deviceId = id
                id
            }
            configEntity.key = deviceId
            // Platforms, slots and then the entity are installed before the inventory refresh, so
            // the new config is in place even if the refresh below fails.
            SdkConfig2.GlobalConfig.get().setPlatforms(configEntity.platformListConfig)
            SdkConfig2.GlobalConfig.get().setSlots(configEntity.slotListConfig)
            SdkConfig2.GlobalConfig.get().setConfig(configEntity)
            var appinvAsync = try {
                configEntity.getExtValue(
                    "async_get_appinv",
                    true
                )
            } catch (t: Throwable) {
                SYLog.logException(t)
                true
            }
            // Chooses an asynchronous inventory refresh when async_get_appinv (default true),
            // sdk_init_opt (default true) and a first cached load all hold. Otherwise it is
            // asynchronous only if async_get_appinv_first is set, retries are enabled and
            // readyCallback has not yet fired. Example: a network load with defaults has
            // isFirstLoad false and the first flag false, so the refresh runs synchronously.
            appinvAsync =
                if (appinvAsync && sdkInitOpt(configEntity) && isFirstLoad) {
                    true
                } else {
                    var appinvAsyncFirst = try {
                        configEntity.getExtValue(
                            "async_get_appinv_first",
                            false,
                        )
                    } catch (_: Throwable) {
                        false
                    }
                    appinvAsyncFirst && retryEnabled && !asyncInitDone
                }
            if (SYLog.enabled) {
                SYLog.log("config appinv async get = $appinvAsync, firstLoadCache=$isFirstLoad")
            }
            // Collects the package names of the configured apps and, while holding the
            // Environment2 lock, makes them the inventory, persists them and stores the pending
            // string.
            val runnable = {
                val appsPkgNameList = ArrayList<String>()
                configEntity.apps?.let { list ->
                    for (app in list) {
                        appsPkgNameList.add(app.pkgName)
                    }
                }
                synchronized(Environment2) {
                    val start = SystemClock.elapsedRealtime()
                    if (SYLog.enabled) {
                        SYLog.log("refreshAppInventory start list=$appsPkgNameList")
                    }
                    try {
                        Environment2.prepare()
                        val appInventory = Environment2.inventory
                        var changed = false
                        // changed only detects packages added by the config. Example: inventory
                        // [a, b] and config [a] gives containsAll true, so changed stays false
                        // even though b is dropped.
                        if (!appInventory.containsAll(appsPkgNameList)) {
                            changed = true
                        }
                        // The inventory is replaced even when unchanged, so after this point it
                        // equals the config list.
                        appInventory.clear()
                        appInventory.addAll(appsPkgNameList)
                        // Persisting, clearing firstLoad and clearing pending need a context.
                        // Without one, only the in-memory inventory changes and firstLoad stays
                        // true, so a later refresh still saves it.
                        AppContext.getContext()?.let { context ->
                            val inventoryString = appsPkgNameList.joinToString(",")
                            if (SYLog.enabled) {
                                SYLog.log("refreshAppInventory changed=$changed, first=${Environment2.firstLoad}")
                            }
                            // saveInventory runs only on an addition or on the first load, while
                            // the pending string below is written on every refresh.
                            if (changed || Environment2.firstLoad) {
                                Environment2.saveInventory(appsPkgNameList.toMutableList())
                            }
                            try {
                                Environment2.prefs(context)?.let { sp ->
                                    val editor = sp.edit()
                                    editor.putString(
                                        "appinventory_pending",
                                        inventoryString,
                                    )
                                    editor.apply()
                                }
                            } catch (t: Throwable) {
                                SYLog.logException(t)
                            }
                            Environment2.firstLoad = false
                            if (SYLog.enabled) {
                                SYLog.log(
                                    "refreshAppInventory end cost=${SystemClock.elapsedRealtime() - start}, map=${
                                        Environment2.map
                                    }"
                                )
                            }
                            Environment2.pending = null
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                }
            }
            try {
                // Posting returns before the refresh runs, so the success callback and
                // readyCallback below can fire before the inventory is updated; the synchronous
                // branch finishes the refresh first.
                if (appinvAsync) {
                    TaskScheduler2.workHandler.post(MainTask(runnable))
                } else {
                    runnable()
                }
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
            if (notify) {
                errorCallback?.invoke(0, "")
            }
            // Uses the same sdk_init_opt check as above; setting asyncInitDone here disables the
            // async-first option for later applies.
            if (sdkInitOpt(configEntity) && isFirstLoad) {
                asyncInitDone = true
                readyCallback?.invoke()
            }
            // Runs only when isFirstLoad is false, on the parallel pool. A cache applied through
            // useCacheFirst leaves the persisted flags alone, while a cache applied by
            // loadCacheOrFail or a network config updates them.
            if (!isFirstLoad) {
                TaskScheduler2.runInParallelPool {
                    // For most flags the value is compared with FirstInitState and written to
                    // ConfigHelper only when it differs, with the memory copy updated as well. A
                    // lookup that throws falls back to the default shown.
                    val pluginAllow = configEntity.isSupportPlugin()
                    try {
                        if (FirstInitState.pluginAllowed != pluginAllow) {
                            FirstInitState.pluginAllowed = pluginAllow
                            ConfigHelper.put(
                                AppContext.getContext(),
                                "func_allow_plg",
                                pluginAllow
                            )
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    var allowRemote = false
                    try {
                        allowRemote = configEntity.getExtValue(
                            "allow_remote_open_only",
                            false
                        )
                    } catch (_: Throwable) {
                    }
                    // Written on every apply, with false when the lookup throws.
                    ConfigHelper.put(
                        AppContext.getContext(),
                        "allow_call_remote_open_only",
                        allowRemote,
                    )
                    val evtReportOpt = try {
                        configEntity.getExtInfo()?.optBoolean(
                            "evt_report_opt",
                            false,
                        )
                            ?: false
                    } catch (_: Throwable) {
                        false
                    }
                    try {
                        if (FirstInitState.eventReportOpt != evtReportOpt) {
                            ConfigHelper.put(
                                AppContext.getContext(),
                                "func_allow_event_report_opt",
                                evtReportOpt,
                            )
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    val crashAll = try {
                        configEntity.getExtInfo()?.optBoolean(
                            "clt_all_crash",
                            false
                        ) ?: false
                    } catch (_: Throwable) {
                        false
                    }
                    try {
                        if (FirstInitState.crashAllowed != crashAll) {
                            FirstInitState.crashAllowed = crashAll
                            ConfigHelper.put(
                                AppContext.getContext(),
                                "func_allow_clt_all_crash",
                                crashAll
                            )
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    var autoInstall = false
                    try {
                        autoInstall = configEntity.getExtValue(
                            "plg_auto_install",
                            false
                        )
                    } catch (_: Throwable) {
                    }
                    try {
                        if (FirstInitState.autoInstallPlg != autoInstall) {
                            FirstInitState.autoInstallPlg = autoInstall
                            ConfigHelper.put(
                                AppContext.getContext(),
                                "func_allow_auto_install_plg",
                                autoInstall
                            )
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    var evtFailCool = false
                    try {
                        evtFailCool = configEntity.getExtValue(
                            "evt_fail_cool",
                            false
                        )
                    } catch (_: Throwable) {
                    }
                    try {
                        if (FirstInitState.eventFailCool != evtFailCool) {
                            FirstInitState.eventFailCool = evtFailCool
                            ConfigHelper.put(
                                AppContext.getContext(),
                                "func_allow_event_fail_cool",
                                evtFailCool,
                            )
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    val plgLoadOpt = try {
                        configEntity.getExtValue(
                            "plg_newest_load_opt",
                            false
                        )
                    } catch (_: Throwable) {
                        false
                    }
                    try {
                        // 每次都写入，不与上次的值比较
                        ConfigHelper.put(
                            AppContext.getContext(),
                            "func_plg_newest_load_opt",
                            plgLoadOpt,
                        )
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    var listenerAppStatus = ""
                    try {
                        listenerAppStatus = configEntity.getExtValue(
                            "",
                            "",
                        )
                    } catch (_: Throwable) {
                    }
                    try {
                        ConfigHelper.put(
                            AppContext.getContext(),
                            "",
                            listenerAppStatus,
                        )
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                    // These last values are written only when a context is available. The flag
                    // defaults to true when it is missing or its lookup throws.
                    AppContext.getContext()?.let { context ->
                        var enablePackageVisibleFix = true
                        try {
                            enablePackageVisibleFix = configEntity.getExtValue(
                                "",
                                true,
                            )
                        } catch (_: Throwable) {
                        }
                        try {
                            ConfigHelper.put(
                                context,
                                "",
                                enablePackageVisibleFix,
                            )
                        } catch (t: Throwable) {
                            SYLog.logException(t)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
            if (notify) {
                errorCallback?.invoke(
                    AdError.ERROR_CONFIG_EXCEPTION.first,
                    AdError.ERROR_CONFIG_EXCEPTION.second,
                )
            }
        }
    }

    /**
     * True unless ext info exists and sets sdk_init_opt to false; a null ext info, a missing key
     * or an exception all give true.
     */
    private fun sdkInitOpt(configEntity: ConfigEntity): Boolean {
        return try {
            configEntity.getExtInfo()?.optBoolean(
                "sdk_init_opt",
                true,
            )
                ?: true
        } catch (_: Throwable) {
            true
        }
    }

    /**
     * Prefers the encrypted file yltmbad/syad_adconfig.dat under filesDir, decrypted with the flag
     * set to true. A missing file or an empty decryption falls through to the string stored in
     * ConfigHelper, with defaultCache as the default. Returns null only when there is no context
     * or an exception is thrown.
     */
    private fun readCachedConfig(): String? {
        try {
            val context = AppContext.getContext()
            if (context != null) {
                val dir = File(context.filesDir, "yltmbad")
                if (!dir.exists()) {
                    // The result of mkdirs is ignored; if the file is still absent, reading falls
                    // through to the preference value.
                    dir.mkdirs()
                }
                val configFile = File(dir, "syad_adconfig.dat")
                if (configFile.exists()) {
                    var encrypted = configFile.readText()
                    if (SYLog.enabled) {
                        SYLog.log("get cache config from file")
                    }
                    val data: String? =
                        AdEncryptionUtils.decrypt(encrypted, "", true)
                    if (!TextUtils.isEmpty(data)) {
                        return data
                    }
                }
                if (SYLog.enabled) SYLog.log("get cache config from sp")
                return ConfigHelper.getString(
                    context,
                    cacheSpName,
                    "",
                    defaultCache,
                )
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
        return null
    }

    /**
     * Any cached config is applied with notify on, so the caller receives success code 0 instead
     * of the original error. The error is reported only when the cache yields nothing.
     */
    private fun loadCacheOrFail(errCode: Int, errMessage: String) {
        val data: String? = readCachedConfig()
        if (TextUtils.isEmpty(data)) {
            errorCallback?.invoke(errCode, errMessage)
        } else {
            if (SYLog.enabled) SYLog.log("使用本地配置文件")
            applyConfig(data!!, true)
        }
    }

    /**
     * Epoch milliseconds of the most recent direct send, set only in doRequest.
     */
    private var requestTime = 0L

    companion object {
        /**
         * Public default that readCachedConfig returns when the preferences hold no cached config.
         */
        public const val defaultCache: String = ""
        private const val cacheSpName = ""
        private const val intervalKey = "interval"
    }
}
