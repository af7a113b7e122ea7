/*
 * Wraps a view given at construction and switches its visibility; layout id 0 makes inflate()
 * return that view as it is.
 */
package ui.inflate;

import android.content.Context;
import android.view.View;

public class ToggleView extends InflatableView {

    public ToggleView(View view, Context context, InflatableView.ClickCallback callback) {
        super(view, context, callback);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void show() {
        View view = ensureView();
        view.setVisibility(View.VISIBLE);
    }

    public void setVisible(boolean visible) {
        View view = ensureView();
        // Hiding uses INVISIBLE, so the view keeps its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
