/*
 * Click handler that reports the DrawAdAdapter as closed and then destroys it, in that order, on
 * each click.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final DrawAdAdapter adapter;

    public CloseClickListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyClosed();
        adapter.destroy();
    }
}
