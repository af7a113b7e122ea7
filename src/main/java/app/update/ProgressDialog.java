package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.garsano.weather.sy.R;

/** The download progress of the update: a bar and the percent as text. */
public class ProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView percentView;

    public ProgressDialog(Activity activity) {
        super(activity, R.style.dialog_2_button);
        setContentView(R.layout.dialog_update_progress);
        progressBar = findViewById(R.id.update_progress_bar);
        percentView = findViewById(R.id.update_progress_percent);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getPercentView() {
        return percentView;
    }
}
