package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.LTMBZLCustomController;

/**
 * Privacy controller given to the LTMBZL network; it keeps the network's defaults.
 */
public final class CustomController extends LTMBZLCustomController {
}
