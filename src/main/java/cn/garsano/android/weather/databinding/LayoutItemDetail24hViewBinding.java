/*
 * Binds a LinearLayout root holding a Hour24ItemView and a title TextView. bind looks up both by
 * id and fails with a NullPointerException that names the first missing id; on success rootView
 * and rootLayout refer to the same cast root.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.android.weather.common.widget.Hour24ItemView;
import cn.garsano.weather.sy.R;

public final class LayoutItemDetail24hViewBinding implements ViewBinding {
    public final Hour24ItemView days15DetailHour24View;

    public final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public final TextView tvFifteenTitle;

    public LayoutItemDetail24hViewBinding(LinearLayout rootView,
            Hour24ItemView days15DetailHour24View, LinearLayout rootView1,
            TextView tvFifteenTitle) {
        this.rootView = rootView;
        this.days15DetailHour24View = days15DetailHour24View;
        this.rootLayout = rootView1;
        this.tvFifteenTitle = tvFifteenTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutItemDetail24hViewBinding bind(View rootView) {
        int id;
        missingId: {
            // id keeps the last id tried, so after a break it names the view that was not found.
            id = R.id.days_15_detail_hour24view;
            Hour24ItemView days15DetailHour24View = ViewBindings.findChildViewById(rootView, id);
            if (days15DetailHour24View == null) {
                break missingId;
            }

            // Unlike the mix-bottom binding, this cast runs before the title lookup, so a
            // non-LinearLayout root fails with ClassCastException even when the title is missing.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.tv_fifteen_title;
            TextView tvFifteenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFifteenTitle == null) {
                break missingId;
            }

            return new LayoutItemDetail24hViewBinding((LinearLayout) rootView,
                    days15DetailHour24View, rootView1, tvFifteenTitle);
        }
        // Example: a missing tv_fifteen_title yields a message ending in its
        // "package:id/tv_fifteen_title" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
