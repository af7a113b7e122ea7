// Stand-in for the shaded Aria library's DownloadReceiver: registers a listener, looks up
// download records, loads urls into targets.
package com.elvazo.ltsdk.core.by.downloads.aria.core.download;

import android.content.Context;

import com.elvazo.ltsdk.core.by.downloads.aria.core.a_2;

public class DownloadReceiver {
    final Context context;
    a_2.a_3 listener;

    public DownloadReceiver(Context context) {
        this.context = context;
    }

    /** Unregisters: stops every running download. */
    public void a() {
        f_2.stopAll();
    }

    /** The record of a url (a fresh, incomplete one when the url was never downloaded). */
    public DownloadEntity a(String url) {
        f_2 task = f_2.find(url);
        return task != null ? task.i() : new DownloadEntity(url, null);
    }

    public DownloadReceiver a(a_2.a_3 listener) {
        this.listener = listener;
        return this;
    }

    public e b(String url) {
        return new e(url, listener);
    }
}
