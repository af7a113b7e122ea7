// Stand-in for the YouTui (Alliance SSP) ad SDK: AdnTypeEnum (bid notices).
package com.alliance.ssp.ad.event;

public enum AdnTypeEnum {
    OTHER_ADN, CSJ, GDT, KS, BD
}
