/*
 * Binds a FrameLayout root holding a LinearLayout and a title TextView. bind looks up both by id
 * in order; the first miss breaks out of the labeled block and raises a NullPointerException
 * naming that id.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

public final class LayoutItemDetailAqi24hViewBinding implements ViewBinding {
    public final LinearLayout llTwentyFour;

    public final FrameLayout rootView;

    public final TextView tvTitle;

    public LayoutItemDetailAqi24hViewBinding(FrameLayout rootView,
            LinearLayout llTwentyFour, TextView tvTitle) {
        this.rootView = rootView;
        this.llTwentyFour = llTwentyFour;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutItemDetailAqi24hViewBinding bind(View rootView) {
        int id;
        // The two lookups run in a fixed order, so when both views are missing the error names
        // ll_twenty_four.
        missingId: {
            id = R.id.ll_twenty_four;
            LinearLayout llTwentyFour = ViewBindings.findChildViewById(rootView, id);
            if (llTwentyFour == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both views are found; any other root type
            // throws ClassCastException here.
            return new LayoutItemDetailAqi24hViewBinding((FrameLayout) rootView, llTwentyFour,
                    tvTitle);
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
