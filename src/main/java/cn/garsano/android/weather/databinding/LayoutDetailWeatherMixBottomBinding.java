/*
 * Holds direct references to the views of a bottom detail panel: five LinearLayout children,
 * twelve TextViews and the LinearLayout root. bind looks up each required child by id, in a fixed
 * order, inside a labeled block; the first miss breaks out, and the id of that miss becomes a
 * resource name in a NullPointerException. When all lookups succeed, the root is cast to
 * LinearLayout and passed in twice, as rootView and rootLayout.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

public final class LayoutDetailWeatherMixBottomBinding implements ViewBinding {
    public final LinearLayout llFenli;

    public final LinearLayout llShidu;

    public final LinearLayout llSunRiseSet;

    public final LinearLayout llWindLevelLayout;

    /**
     * tvQ1 to tvQ6 and tvS1 to tvS6 are twelve TextViews, each required by bind.
     */
    public final TextView tvQ1;

    public final TextView tvQ2;

    public final TextView tvQ3;

    public final TextView tvQ4;

    public final TextView tvQ5;

    public final TextView tvQ6;

    public final TextView tvS1;

    public final TextView tvS2;

    public final TextView tvS3;

    public final TextView tvS4;

    public final TextView tvS5;

    public final TextView tvS6;

    /**
     * The view that getRoot returns.
     */
    public final LinearLayout rootView;

    public final LinearLayout txtPressureView;

    /**
     * When built through bind this is the same object as rootView, because both come from the
     * single cast of the root.
     */
    public final LinearLayout rootLayout;

    /**
     * Stores the arguments as given with no null checks; the guarantee that every view is present
     * comes only from bind.
     */
    public LayoutDetailWeatherMixBottomBinding(LinearLayout rootView,
            LinearLayout llFenli, LinearLayout llShidu,
            LinearLayout llSunRiseSet, LinearLayout llWindLevelLayout,
            TextView tvQ1, TextView tvQ2, TextView tvQ3,
            TextView tvQ4, TextView tvQ5, TextView tvQ6,
            TextView tvS1, TextView tvS2, TextView tvS3,
            TextView tvS4, TextView tvS5, TextView tvS6,
            LinearLayout txtPressureView, LinearLayout rootView1) {
        this.rootView = rootView;
        this.llFenli = llFenli;
        this.llShidu = llShidu;
        this.llSunRiseSet = llSunRiseSet;
        this.llWindLevelLayout = llWindLevelLayout;
        this.tvQ1 = tvQ1;
        this.tvQ2 = tvQ2;
        this.tvQ3 = tvQ3;
        this.tvQ4 = tvQ4;
        this.tvQ5 = tvQ5;
        this.tvQ6 = tvQ6;
        this.tvS1 = tvS1;
        this.tvS2 = tvS2;
        this.tvS3 = tvS3;
        this.tvS4 = tvS4;
        this.tvS5 = tvS5;
        this.tvS6 = tvS6;
        this.txtPressureView = txtPressureView;
        this.rootLayout = rootView1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDetailWeatherMixBottomBinding bind(View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.ll_fenli;
            // findChildViewById searches the root's descendants; null means no descendant has this
            // id.
            LinearLayout llFenli = ViewBindings.findChildViewById(rootView, id);
            if (llFenli == null) {
                break missingId;
            }

            id = R.id.ll_shidu;
            LinearLayout llShidu = ViewBindings.findChildViewById(rootView, id);
            if (llShidu == null) {
                break missingId;
            }

            id = R.id.ll_sun_rise_set;
            LinearLayout llSunRiseSet = ViewBindings.findChildViewById(rootView, id);
            if (llSunRiseSet == null) {
                break missingId;
            }

            id = R.id.ll_wind_level_layout;
            LinearLayout llWindLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (llWindLevelLayout == null) {
                break missingId;
            }

            id = R.id.tv_q1;
            TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQ1 == null) {
                break missingId;
            }

            id = R.id.tv_q2;
            TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
            if (tvQ2 == null) {
                break missingId;
            }

            id = R.id.tv_q3;
            TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
            if (tvQ3 == null) {
                break missingId;
            }

            id = R.id.tv_q4;
            TextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
            if (tvQ4 == null) {
                break missingId;
            }

            id = R.id.tv_q5;
            TextView tvQ5 = ViewBindings.findChildViewById(rootView, id);
            if (tvQ5 == null) {
                break missingId;
            }

            id = R.id.tv_q6;
            TextView tvQ6 = ViewBindings.findChildViewById(rootView, id);
            if (tvQ6 == null) {
                break missingId;
            }

            id = R.id.tv_s1;
            TextView tvS1 = ViewBindings.findChildViewById(rootView, id);
            if (tvS1 == null) {
                break missingId;
            }

            id = R.id.tv_s2;
            TextView tvS2 = ViewBindings.findChildViewById(rootView, id);
            if (tvS2 == null) {
                break missingId;
            }

            id = R.id.tv_s3;
            TextView tvS3 = ViewBindings.findChildViewById(rootView, id);
            if (tvS3 == null) {
                break missingId;
            }

            id = R.id.tv_s4;
            TextView tvS4 = ViewBindings.findChildViewById(rootView, id);
            if (tvS4 == null) {
                break missingId;
            }

            id = R.id.tv_s5;
            TextView tvS5 = ViewBindings.findChildViewById(rootView, id);
            if (tvS5 == null) {
                break missingId;
            }

            id = R.id.tv_s6;
            TextView tvS6 = ViewBindings.findChildViewById(rootView, id);
            if (tvS6 == null) {
                break missingId;
            }

            id = R.id.txtPressure_view;
            LinearLayout txtPressureView = ViewBindings.findChildViewById(rootView, id);
            if (txtPressureView == null) {
                break missingId;
            }

            // The cast runs only after all 17 lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout rootView1 = (LinearLayout) rootView;

            return new LayoutDetailWeatherMixBottomBinding((LinearLayout) rootView, llFenli,
                    llShidu, llSunRiseSet, llWindLevelLayout, tvQ1, tvQ2, tvQ3, tvQ4, tvQ5, tvQ6,
                    tvS1, tvS2, tvS3, tvS4, tvS5, tvS6, txtPressureView, rootView1);
        }
        // Example: if ll_shidu is missing, id still equals R.id.ll_shidu, and getResourceName
        // yields its "package:id/ll_shidu" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so callers that want to handle missing views must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
