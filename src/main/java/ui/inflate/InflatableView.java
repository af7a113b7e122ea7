/*
 * Base for serializable view holders that build or reuse an Android View and pass its clicks to a
 * serializable callback. inflate() takes an existing view when the layout id is 0, otherwise
 * createView's result, otherwise a view inflated from getLayoutId(); it then wires the click
 * handler and calls onViewInflated. copy() deep-copies through Java serialization, clearing view
 * and context while writing and giving the copy the original's context but no view.
 */
package ui.inflate;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class InflatableView implements Serializable {

    public View view;
    public Context context;
    public boolean enabled;
    public ClickCallback callback;

    /**
     * A value of 0 together with an existing view makes inflate() return that view unchanged.
     */
    public abstract int getLayoutId();

    public void onBind(Context context, View view) {
    }

    public View createView(Context context) {
        return null;
    }

    public void onDetach() {
    }

    public boolean onClickIntercepted(Context context, View view) {
        return false;
    }

    public void onViewInflated(Context context, View view) {

    }

    public InflatableView setup(View view, Context context, ClickCallback callback) {
        this.view = view;
        this.context = context;
        this.callback = callback;
        return this;
    }

    // 通过序列化进行深拷贝
    public InflatableView copy() {
        // Returns null when serialization fails, because o stays null after the caught exception.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Object o = null;
        View savedView = view;
        Context savedContext = context;
        // view and context are cleared so they are not written; the finally block restores them
        // whether the copy succeeds or fails.
        view = null;
        context = null;
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteArrayOutputStream);
            out.writeObject(this);
            out.close();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteArrayInputStream);
            o = in.readObject();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            view = savedView;
            context = savedContext;
        }
        // context has been restored by this point, so the copy shares the original's context.
        if (o != null) ((InflatableView) o).context = context;
        return (InflatableView) o;
    }

    public View inflate() {
        // This early return skips wiring the click listener and calling onViewInflated.
        if (getLayoutId() == 0 && view != null) {
            return view;
        }
        // A non-null createView result replaces any view; without one, a view set at construction
        // is kept and inflation is only the fallback.
        if (createView(context) != null) view = createView(context);
        if (view == null) view = View.inflate(context, getLayoutId(), null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An interceptor returning true stops the callback from running.
                if (onClickIntercepted(context, view)) return;
                if (callback != null) callback.onClick2(v);
            }
        });
        onViewInflated(context, view);
        return view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Unlike inflate(), this creates a view only when none exists and wires no click listener or
     * hooks.
     */
    public View ensureView() {
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        return view;
    }

    public static Context getContext(InflatableView inflatable) {
        return inflatable.context;
    }

    public static View getView(InflatableView inflatableView) {
        return inflatableView.view;
    }

    public static ClickCallback getCallback(InflatableView inflatableView) {
        return inflatableView.callback;
    }

    public InflatableView() {
    }

    public InflatableView(View view, Context context, ClickCallback callback) {
        this.view = view;
        this.context = context;
        this.callback = callback;
    }

    public interface ClickCallback extends Serializable {

        void onClick2(View view);

    }
}
