package com.elvazo.ltadsdk.api.internal

/** Answers an asynchronous call with its result. */
fun interface AdCallback<T> {
    fun onCall(result: T)
}
