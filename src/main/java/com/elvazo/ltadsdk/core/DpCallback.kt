package com.elvazo.ltadsdk.core

/** Result of a deep-link or app jump: success, and the result code. */
fun interface DpCallback {
    fun onResult(success: Boolean, code: Int)
}
