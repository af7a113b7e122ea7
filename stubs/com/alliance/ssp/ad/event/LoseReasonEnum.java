// Stand-in for the YouTui (Alliance SSP) ad SDK: LoseReasonEnum (bid notices).
package com.alliance.ssp.ad.event;

public enum LoseReasonEnum {
    PRICE_LOW, LOAD_TIMEOUT, OTHER
}
