/*
 * A singleton location callback that accepts an SYLocation and ignores it.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYLocation

object NoOpLocationCallback:(SYLocation) -> Unit {
    override fun invoke(location: SYLocation) {
    }
}
