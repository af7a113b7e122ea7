// Stand-in for the LTMBZL (AIBIAI) ad network SDK: the app's privacy controller (the stand-in reads no device data).
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg;

public class LTMBZLCustomController {
}
