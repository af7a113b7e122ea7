/*
 * Fires the callback with an empty result unless the shared flag already shows a delivery, then
 * marks it delivered.
 */
package com.elvazo.ltadsdk.core

import kotlin.jvm.internal.Ref

internal class OnceCallback(
    private val called: Ref.BooleanRef,
    private val callback: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (!called.element) { callback?.invoke("") }
        called.element = true
    }
}
