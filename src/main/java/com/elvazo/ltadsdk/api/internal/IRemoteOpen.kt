/*
 * Navigation contract for opening a URL or a JSON-described target. The open overloads accept any
 * Context and report through an AdCallback. The openOnly overloads need an Activity and return
 * only a Boolean.
 */
package com.elvazo.ltadsdk.api.internal

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * 页面跳转
 * */
interface IRemoteOpen {

    fun open(context: Context, url: String, deepLink: Boolean, callback: AdCallback<Boolean>) : Boolean

    fun open(context: Context, url: String, onlyFinalUrl: Boolean, extra: Map<String, Any?>?, callback: AdCallback<Boolean>) : Boolean

    fun openOnly(context: Activity, url: String, deepLink: Boolean, extra: Map<String, Any>?): Boolean

    fun openOnly(context: Activity, dInfo: JSONObject, deepLink: Boolean, extra: Map<String, Any>?): Boolean
}
