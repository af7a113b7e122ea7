/*
 * Delivers an OAID result at most once: it cancels the scheduled task by id and invokes the
 * callback only if the shared flag is still unset.
 */
package com.elvazo.ltadsdk.core

import kotlin.jvm.internal.Ref

internal class OaidCallback(
    private val taskId: Int,
    private val called: Ref.BooleanRef,
    private val callback: ((String?) -> Unit)?
) : OaidListener {
    override fun onOaid(oaid: String?) {
        TaskScheduler2.cancelTask(taskId)
        if (debuggable) Log.log("getOAID callback hasCb=" + called.element)
        if (!called.element) { callback?.invoke(oaid) }
        called.element = true
    }
}
