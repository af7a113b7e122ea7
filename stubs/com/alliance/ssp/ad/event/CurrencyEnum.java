// Stand-in for the YouTui (Alliance SSP) ad SDK: CurrencyEnum (bid notices).
package com.alliance.ssp.ad.event;

public enum CurrencyEnum {
    CNY, USD
}
