// Stand-in for the shaded, obfuscated Aria download library (Aria entry point "Aria"): plain
// HttpURLConnection downloads on a background thread, callbacks on the main thread.
package com.elvazo.ltsdk.core.by.downloads.aria.core;

import android.content.Context;

import com.elvazo.ltsdk.core.by.downloads.aria.core.download.DownloadReceiver;
import com.elvazo.ltsdk.core.by.downloads.aria.core.download.f_2;

public class a_2 {

    /** Aria.download(ctx): the receiver through which one caller loads and controls downloads. */
    public static DownloadReceiver a(Context ctx) {
        return new DownloadReceiver(ctx);
    }

    /** Task listener adapter (Aria's DownloadSchedulerListener); every callback does nothing. */
    public abstract static class a_3 {
        /** task resumed */
        public void a(f_2 task) {
        }

        /** task complete */
        public void b(f_2 task) {
        }

        /** the server does not support ranges */
        public void c(f_2 task) {
        }

        /** task cancelled */
        public void d(f_2 task) {
        }

        /** task connected (length known) */
        public void e(f_2 task) {
        }

        /** task started */
        public void f(f_2 task) {
        }

        /** task about to connect */
        public void g(f_2 task) {
        }

        /** task failed */
        public void h(f_2 task) {
        }

        /** task running (progress) */
        public void i(f_2 task) {
        }

        /** task stopped */
        public void j(f_2 task) {
        }
    }
}
