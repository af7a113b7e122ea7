package com.elvazo.ltadsdk.core

/** Debug output follows the SDK log switch. */
val debuggable: Boolean
    get() = SYLog.enabled

fun debugThrowable(e: Throwable) = SYLog.logException(e)
