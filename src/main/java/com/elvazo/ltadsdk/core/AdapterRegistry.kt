/*
 * Maps an ad network id to an AdnAdapter instance. The first request creates the instance by
 * reflection from a class name in adapterNames, and later calls reuse it. Id 0 is stored in
 * fallbackAdapter and every other id in adapterCache, so both paths share the same lookup, create
 * and store sequence.
 */
package com.elvazo.ltadsdk.core

import android.text.TextUtils
import android.util.SparseArray
import com.elvazo.ltadsdk.api.mediation.AdnAdapter

object AdapterRegistry {

    var fallbackAdapter: AdnAdapter? = null

    val adapterNames: SparseArray<String> = SparseArray()

    val adapterCache: SparseArray<AdnAdapter> = SparseArray()

    init {
        adapterNames.put(0, "com.elvazo.ltadsdk.mediation.adx.adapter.SYMediationAdxAdapter")
    }

    fun getAdapter(adn: Int): AdnAdapter? {
        val start = System.currentTimeMillis()
        // Id 0 never reads adapterCache; its instance lives only in fallbackAdapter.
        var adapter: AdnAdapter? = if (adn == 0) {
            fallbackAdapter
        } else {
            adapterCache.get(adn)
        }
        if (adapter == null) {
            val adapterName = adapterNames[adn]
            try {
                // An empty or missing class name skips creation and leaves adapter null.
                if (!TextUtils.isEmpty(adapterName)) {
                    val classType: Class<*> = AdnAdapter::class.java
                    val initClass: Class<*> = Class.forName(adapterName)
                    // 如果是目标类，我们就直接new出对应的类
                    adapter = if (classType.isAssignableFrom(initClass)) initClass.getDeclaredConstructor()
                        .newInstance() as AdnAdapter else null
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
                adapter = null
            }
            // For id 0 even a null result overwrites fallbackAdapter, while other ids cache only
            // non-null adapters, so a failed id is retried on the next call.
            if (adn == 0) {
                fallbackAdapter = adapter
            } else {
                if (adapter != null) {
                    adapterCache.put(adn, adapter)
                }
            }
        }
        val cost = System.currentTimeMillis() - start
        if (SYLog.enabled) {
            SYLog.log("getAdnAdapter adn=$adn, adapter=$adapter, cost=$cost")
        }
        return adapter
    }
}
