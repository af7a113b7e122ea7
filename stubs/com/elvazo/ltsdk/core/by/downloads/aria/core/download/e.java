// Stand-in for the shaded Aria library's download target (HttpBuilderTarget): a(path) sets the
// file, f() creates and starts the task, c() stops it, e() resumes it.
package com.elvazo.ltsdk.core.by.downloads.aria.core.download;

import com.elvazo.ltsdk.core.by.downloads.aria.core.a_2;

public class e {
    private final String url;
    private final a_2.a_3 listener;
    private String path;

    e(String url, a_2.a_3 listener) {
        this.url = url;
        this.listener = listener;
    }

    public e a(String path) {
        this.path = path;
        return this;
    }

    public void f() {
        f_2.start(url, path, listener, false);
    }

    public void c() {
        f_2 task = f_2.find(url);
        if (task != null) {
            task.stop();
        }
    }

    public void e() {
        f_2.start(url, path, listener, true);
    }
}
