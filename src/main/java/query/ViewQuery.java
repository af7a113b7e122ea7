/*
 * Concrete query with no behaviour of its own; both constructors pass straight to the base class.
 */
package query;

import android.content.Context;
import android.view.View;

/**
 * 视图查询器。
 */
public class ViewQuery extends AbstractQuery {
    public ViewQuery(Context context) {
        super(context);
    }

    public ViewQuery(View view) {
        super(view);
    }
}
