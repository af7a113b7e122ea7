/*
 * Base for fluent query helpers built around either a View or a Context. Callers set tag, mode and
 * host, then apply copies them into a RequestBuilder, starts it with the activity if one is set or
 * else with the resolved Context, and resets those three fields so they cover one request only.
 * delete fills a QueryBuilder with key field, type and action code 2 and sends it down the same
 * apply path. show and dismiss wrap Dialog calls, swallow their exceptions and track open dialogs
 * in a shared weak map.
 */
package query;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.WeakHashMap;

import org.apache.http.HttpHost;

import request.QueryBuilder;
import request.RequestBuilder;

/**
 * 查询抽象基类。
 */
public abstract class AbstractQuery {
    public static final Class[] charSequenceArgTypes = new Class[]{CharSequence.class, int.class, int.class, int.class};
    public static final Class[] intArgTypes = new Class[]{int.class};
    public static Class[] intPairArgTypes = new Class[]{int.class, int.class};
    public static final Class[] DEFAULT_VIEW_TYPES = {View.class};
    public static Class[] absListViewArgTypes = {AbsListView.class, int.class};
    public static Class[] adapterViewArgTypes = {AdapterView.class, View.class, int.class, long.class};
    public static Class[] paintArgTypes = {int.class, Paint.class};
    /**
     * Static and shared by every query; keys are held weakly and values are always null, so it
     * acts as a weak set of shown dialogs.
     */
    public static WeakHashMap dialogTags = new WeakHashMap();

    public Context context;
    public View view;
    public View targetView;
    public Activity activity;

    public int mode = 0;
    public Object tag;
    public HttpHost host;

    public AbstractQuery(View view) {
        this.view = view;
        this.targetView = this.view;
    }

    public AbstractQuery(Context context) {
        this.context = context;
    }

    public AbstractQuery show(final Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.show();
                // Registered only after show returns; if show throws, the dialog is not tracked.
                dialogTags.put(dialog, null);
            } catch (Exception exception) {
            }
        }
        return self();
    }

    public AbstractQuery dismiss(final Dialog dialog) {
        if (dialog != null) {
            try {
                // Removed before dismiss, so the entry is dropped even if dismiss throws.
                dialogTags.remove(dialog);
                dialog.dismiss();
            } catch (Exception exception) {
            }
        }
        return self();
    }

    public AbstractQuery self() {
        return this;
    }

    /**
     * Resolution order is activity, then the view's context, then the constructor context; returns
     * null if none is set.
     */
    public Context getContext() {
        if (activity != null) {
            return activity;
        }
        if (this.view != null) {
            return this.view.getContext();
        }
        return this.context;
    }

    public AbstractQuery into(QueryBuilder query) {
        return this.apply(query);
    }

    public AbstractQuery apply(RequestBuilder builder) {
        if (this.tag != null) {
            builder.tag(this.tag);
        }
        builder.mode(this.mode);
        if (this.host != null) {
            builder.host(this.host.getHostName(), this.host.getPort());
        }
        if (this.activity != null) {
            builder.runWithActivity(this.activity);
        } else {
            Context ctx = this.getContext();
            builder.runWithContext(ctx);
        }
        // Reset after the builder is started, so tag, mode and host from this request never carry
        // over to the next apply.
        this.reset();
        return this.self();
    }

    public void reset() {
        this.tag = null;
        this.mode = 0;
        this.host = null;
    }

    public <K> AbstractQuery delete(String keyField, Class<K> clazz, QueryBuilder builder) {
        QueryBuilder query = builder.key(keyField).type(clazz);
        query.action(2);
        return this.into(builder);
    }

    /**
     * Builds a fresh builder holding the key value and table name, then lets the other overload
     * add key field, type and the delete action code.
     */
    public <K> AbstractQuery delete(String keyField, Class<K> clazz, Object keyValue, String tableName) {
        QueryBuilder qb = new QueryBuilder();
        qb.keyValue(keyValue, tableName);
        return this.delete(keyField, clazz, qb);
    }

}
