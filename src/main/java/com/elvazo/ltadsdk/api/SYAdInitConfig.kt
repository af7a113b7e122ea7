/*
 * Holds the SDK start-up settings, and only Builder can create it. Callers chain the Builder
 * setters, each of which returns the builder, and then call build. The constructor copies every
 * builder field into the config once, and a missing ext becomes a default Ext. Ext carries age
 * group and gender, plus a map of extra values keyed by string that is created only when first
 * needed.
 */
package com.elvazo.ltadsdk.api

import org.json.JSONObject
import java.util.HashMap

/**
 *  广告初始化的配置
 *
 *  @param appId 初始化的应用ID
 *  @param appSecret 初始化应用的密钥
 *  @param controller 初始化的自定义控制器
 *  @param debug 是否开启debug
 *  @param ext 额外扩展参数
 *  @param npCheck np广告是否需要检查
 */
class SYAdInitConfig private constructor(builder: Builder) {
    // 初始化的应用ID
    val appId: String = builder.appId

    //初始化应用的密钥
    val appSecret: String = builder.appSecret

    // 初始化的自定义控制器
    val controller: SYCustomController? = builder.controller

    // 是否开启debug
    val debug: Boolean = builder.debug

    // 是否允许显示通知栏广告
    val allowShowNotification: Boolean = builder.allowShowNotification

    // 是否支持多进程
    var supportMultiProcess: Boolean = builder.supportMultiProcess

    // 扩展参数
    var ext: Ext = builder.ext ?: Ext()

    //微信公众号Id
    var wxAppId: String = builder.wxAppId

    //np广告是否需要检查
    val npCheck: Boolean = builder.npCheck


    /**
     * Writes five settings into the JSON text; controller, ext, wxAppId and npCheck are left out.
     */
    override fun toString(): String {
        val result = JSONObject()
        result.put("appId", appId)
        result.put("appSecret", appSecret)
        result.put("debug", debug)
        result.put("allowShowNotification", allowShowNotification)
        result.put("supportMultiProcess", supportMultiProcess)
        return "SYAdInitConfig = $result"
    }

    /**
     * 构建器类
     */
    class Builder {
        /**
         * 初始化的应用ID
         */
        var appId = ""
            /**
             * private set means builder fields change only through the fluent setters below.
             */
            private set

        /**
         * 初始化应用的密钥
         */
        var appSecret = ""
            private set

        /**
         * 初始化的自定义控制器
         */
        var controller: SYCustomController? = null
            private set

        /**
         * 是否开启debug
         */
        var debug = false
            private set

        /**
         * 是否允许显示通知栏广告
         */
        var allowShowNotification: Boolean = true
            /**
             * Defaults to true, unlike the other Boolean settings, so notification ads stay
             * allowed unless switched off.
             */
            private set

        /**
         * 是否支持多进程
         */
        var supportMultiProcess = false
            private set


        /**
         * 额外扩展信息
         */
        var ext: Ext? = null
            private set

        /**
         * 微信公众号Id
         */
        var wxAppId: String = ""
            private set

        /**
         * np广告是否需要检查
         */
        var npCheck: Boolean = false
            private set

        /**
         * 构建
         */
        fun build(): SYAdInitConfig {
            // Each field is read once here: later setter calls do not change a config already
            // built, but a second build picks them up.
            return SYAdInitConfig(this)
        }

        /**
         * 设置初始化应用的ID
         */
        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        /**
         * 设置初始化应用的密钥
         */
        fun setAppSecret(appSecret: String): Builder {
            this.appSecret = appSecret
            return this
        }

        /**
         * 设置自定义控制器
         */
        fun setCustomController(controller: SYCustomController): Builder {
            this.controller = controller
            return this
        }

        /**
         * 设置是否开启debug
         */
        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        /**
         * 设置是否允许显示通知栏广告
         */
        fun setAllowShowNotification(allowShowNotification: Boolean): Builder {
            this.allowShowNotification = allowShowNotification
            return this
        }

        /**
         * 设置是否支持多进程
         */
        fun setSupportMultiProcess(support: Boolean): Builder {
            this.supportMultiProcess = support
            return this
        }


        /**
         * 设置扩展参数
         */
        fun setExt(ext: Ext): Builder {
            // Without this call, the built config gets Ext() with ageGroup 18 and gender 0.
            this.ext = ext
            return this
        }

        /**
         * 设置点通微信公众号Id
         */
        fun setWxAppId(appId: String): Builder {
            this.wxAppId = appId
            return this
        }

        /**
         * 设置np广告是否需要检查
         */
        fun setNPCheck(check: Boolean): Builder {
            this.npCheck = check
            return this
        }
    }

    /**
     * 扩展信息
     * @param ageGroup 年龄段
     * @param gender 性别
     */
    data class Ext(
            var ageGroup: Int = 18,
            var gender: Int    = 0) {
        /**
         * Being declared in the class body, this map is outside the data class's equals, hashCode,
         * toString and copy, so a copied Ext starts with no extra values.
         */
        private var extValues: HashMap<String, Any>? = null
        /**
         * Null values are dropped without touching the map, and a repeated key replaces the
         * earlier value. For example, Ext().addExtValue("a", 1).addExtValue("b", null) holds only
         * "a".
         */
        fun addExtValue(key: String, value: Any?): Ext {
            try {
                if (value != null) {
                    if (extValues == null)
                        extValues = HashMap()
                    extValues?.put(key, value)
                }
            } catch (e: Throwable) {
            }
            return this
        }

        /**
         * Returns null both for an absent key and when nothing was ever added, since the map is
         * still null then.
         */
        fun getExtValue(key: String): Any? {
            return try {
                extValues?.get(key)
            } catch (e: Throwable) {
                null
            }
        }
    }

}
