/*
 * Reports a lost bid: type takes an AdLoseType code, price defaults to empty, and adnName takes
 * one of the AdLoseAdn network strings.
 */
package com.elvazo.ltadsdk.api

data class AdBidLossInfo(var type: Int, var price: String = "") {
    class AdLoseType {
        companion object {
            val uknown = 0
            val lowEcpm = 100
            val timeout = 200
        }
    }

    class AdLoseAdn {
        companion object {
            val CSJ = "csj"
            val GDT = "gdt"
            val KS = "ks"
            val BD = "bd"
            val HW = "hw"
            val JD = "jd"
            val GM = "gm"
            val QM = "qm"
            val SIGMOB = "sigmob"
            val OCT = "oct"
            val MS = "ms"//多盟
            val BZ = "bz"//百子
            val ASNP = "asnp"//asp 广告
            val OTHER = "other"
        }
    }

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var adnName: String = ""
}
