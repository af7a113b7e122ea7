/*
 * Supplies a location Criteria that allows providers which may incur cost.
 */
package com.king.location

import android.location.Criteria

private object LocationOptionCriteria : () -> Criteria {
    override fun invoke(): Criteria = Criteria().apply {
        isCostAllowed = true
    }
}
