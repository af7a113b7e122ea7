package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

/**
 * View binding of the almanac card of the weather detail (weather_detail_calendar_item); bind()
 * throws when one of its views is missing.
 */
public final class WeatherDetailCalendarItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout layoutRoot;

    public final TextView tvCalendarDate;

    public final TextView tvJiContent;

    public final TextView tvLunarFest;

    public final TextView tvLunarYear;

    public final TextView tvYiContent;

    private WeatherDetailCalendarItemBinding(LinearLayout rootView, LinearLayout layoutRoot,
            TextView tvCalendarDate, TextView tvJiContent, TextView tvLunarFest,
            TextView tvLunarYear, TextView tvYiContent) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.tvCalendarDate = tvCalendarDate;
        this.tvJiContent = tvJiContent;
        this.tvLunarFest = tvLunarFest;
        this.tvLunarYear = tvLunarYear;
        this.tvYiContent = tvYiContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WeatherDetailCalendarItemBinding bind(View rootView) {
        int id;
        missingId: {
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.tvCalendarDate;
            TextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarDate == null) {
                break missingId;
            }

            id = R.id.tvJiContent;
            TextView tvJiContent = ViewBindings.findChildViewById(rootView, id);
            if (tvJiContent == null) {
                break missingId;
            }

            id = R.id.tvLunarFest;
            TextView tvLunarFest = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarFest == null) {
                break missingId;
            }

            id = R.id.tvLunarYear;
            TextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarYear == null) {
                break missingId;
            }

            id = R.id.tvYiContent;
            TextView tvYiContent = ViewBindings.findChildViewById(rootView, id);
            if (tvYiContent == null) {
                break missingId;
            }

            return new WeatherDetailCalendarItemBinding((LinearLayout) rootView, layoutRoot,
                    tvCalendarDate, tvJiContent, tvLunarFest, tvLunarYear, tvYiContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
