/*
 * Holds the second price reported for a won bid.
 */
package com.elvazo.ltadsdk.api

data class AdBidWinInfo(val secondPrice: Int)
