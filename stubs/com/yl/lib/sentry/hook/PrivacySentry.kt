// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry:hook-sentry): records when the
// privacy dialog was shown, as the real library does before it lets privacy-sensitive calls pass.
package com.yl.lib.sentry.hook

object PrivacySentry {
    object Privacy {
        @Volatile
        private var privacyShowTime: Long = 0L

        @JvmStatic
        fun updatePrivacyShow() {
            privacyShowTime = System.currentTimeMillis()
        }
    }
}
