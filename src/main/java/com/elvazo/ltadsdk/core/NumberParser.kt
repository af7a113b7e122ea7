package com.elvazo.ltadsdk.core

object NumberParser {
    /**
     * True when both strings are equal, both null counting as equal.
     */
    fun isSame(a: String?, b: String?): Boolean = a == b
}
