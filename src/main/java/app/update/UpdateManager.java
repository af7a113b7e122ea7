/*
 * Runs an in-app update: start() checks for a recorded error or a missing version, resolves the
 * temp and target files, then shows a dialog. Accepting the dialog checks storage permission,
 * which is skipped from TIRAMISU on, and update() then downloads into the temp file. The download
 * reports through onStart, onProgress and onFinish, which drive a progress dialog; on finish with
 * no pending error the temp file is renamed to the target and the installer is opened. The shared
 * accepted flag decides whether a dialog dismissal counts as a cancel, and forced removes every
 * way to cancel.
 */
package app.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.garsano.android.weather.common.permission.PermissionResult;
import cn.garsano.android.weather.model.AppVersion;
import cn.garsano.weather.sy.R;

import java.io.File;

import toast.ToastHelper;
import permission.PermissionRequest;
import update.CancelListener;
import update.DownloadListener;
import update.Downloader;
import update.ErrorHandler;
import update.ProgressListener;
import update.UpdateDialog;
import update.UpdateListener;

/**
 * Acts as both the dialog's UpdateListener and the downloader's DownloadListener, so one instance
 * receives every callback of the flow.
 */
public class UpdateManager implements UpdateListener, DownloadListener {

    public File tempFile;
    public File targetFile;
    public Context context;
    public boolean forced;
    public Downloader downloader;
    public CancelListener listener;
    /**
     * Set through setError; start() and onFinish() report it instead of going on.
     */
    public UpdateError pendingError = null;
    public UpdateDialog dialog;
    public ErrorHandler errorHandler;
    public ProgressListener progressListener;
    public final AppCompatActivity activity;
    public AppVersion version;
    /**
     * Reset to false by each showDialog() and set by update() before the dialog closes, so
     * onDismissed can tell accepting apart from cancelling.
     */
    private boolean accepted;

    public UpdateManager(AppCompatActivity activity, AppVersion info, CancelListener listener) {
        this.context = activity;
        this.activity = activity;
        this.version = info;
        this.listener = listener;
        this.downloader = new DownloaderImpl(activity);
        this.dialog = new UpdateDialogImpl(activity);
        this.errorHandler = new ErrorToastHandler(activity);
        this.progressListener = new ProgressDialogHandler(activity);
        // A null version gives false here, so start() can still reach its own null check and
        // report it.
        this.forced = version != null && "2".equals(version.getStatus()); // 应用升级强制完成
    }



    @Override
    public void setError(UpdateError error) {
        pendingError = error;
    }

    @Override
    public CancelListener getCancelListener() {
        return listener;
    }

    @Override
    public void onProgress(int progress) {
        progressListener.onProgress(progress);
    }

    public void start() {
        // The pending error is checked before the version because the dialog and the download both
        // read version, and neither may run without it.
        if (pendingError != null) {
            reportError(pendingError);
            return;
        }
        if (version == null) {
            reportError(new UpdateError(2001));
            return;
        }
        // The files are resolved before the dialog shows, since download() writes to tempFile and
        // onFinish() moves it to targetFile.
        targetFile = FileUtils.getTargetFile(context);
        tempFile = new File(FileUtils.getTempPath(context));
        showDialog();
    }

    public void download() {
        downloader.download(this, version.getAppPackageAddress(), tempFile);
    }

    public void reportError(UpdateError error) {
        // Errors that are not reportable are dropped with no message.
        if (error.isReportable()) {
            errorHandler.handleError(error);
        }
    }

    public void install() {
        FileUtils.openInstaller(context, targetFile, forced);
    }

    public void showDialog() {
        accepted = false;
        dialog.show(this);
    }

    public final void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 341 with its first result granted goes on to update(); any other
        // result does nothing.
        if (requestCode == 341 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            update();
        }
    }

    @Override
    public void onFinish() {
        // The progress dialog is closed on every finish, whether an error follows or not.
        progressListener.onFinish();
        if (pendingError != null) {
            errorHandler.handleError(pendingError);
            return;
        }
        // The download is written to tempFile and only moved to targetFile here, so the installer
        // is always given targetFile.
        tempFile.renameTo(targetFile);
        install();
    }

    @Override
    public void onStart() {
        progressListener.onStart();
    }

    @Override
    public void update() {
        // accepted must be true before dismiss(), because dismissing fires onDismissed, which
        // would otherwise call onCancel during a real update.
        download();
        accepted = true;
        dialog.dismiss();
    }

    /**
     * Lets a permission request made through ActivityCompat reach onPermissionResult.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback = (requestCode, permissions, grantResults) -> {
        onPermissionResult(requestCode, permissions, grantResults);
    };

    /**
     * Inner (non-static) class, so it reads the outer version, forced and accepted fields
     * directly.
     */
    public class UpdateDialogImpl implements UpdateDialog {

        public Dialog dialog;
        public TextView versionView;
        public ImageView cancelButton;
        public TextView okButton, contentView;
        public Activity activity;

        public UpdateDialogImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void show(UpdateListener listener) {
            // Nothing is shown for a finishing activity, and a dialog that is already visible is
            // not stacked again.
            if (activity.isFinishing()) return;
            if (dialog != null && dialog.isShowing()) return;
            dialog = new Dialog(activity, R.style.dialog_2_button);
            dialog.setCanceledOnTouchOutside(false);
            View view = View.inflate(activity, R.layout.activity_update_dialog, null);
            dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            contentView = view.findViewById(R.id.update_content);
            okButton = view.findViewById(R.id.update_id_ok);
            cancelButton = view.findViewById(R.id.update_id_cancel);
            versionView = view.findViewById(R.id.update_version_num);
            contentView.setVisibility(View.GONE);
            // version is not null here because start() returns early without it.
            versionView.setText("V " + version.getVersionCode());
            okButton.setOnClickListener(v -> onOkClicked(listener, v));
            cancelButton.setOnClickListener(v -> onCancelClicked(v));
            // When forced, back and outside touches cannot close the dialog and the cancel button
            // is hidden, leaving OK as the only action.
            if (forced) {
                dialog.setCancelable(false);
                cancelButton.setVisibility(View.GONE);
            }
            dialog.show();
            // The dismiss listener fires both for the cancel button and for update()'s dismiss.
            dialog.setOnDismissListener(di -> onDismissed(listener, di));
        }

        @Override
        public void dismiss() {
            if (dialog != null) dialog.dismiss();
        }

        public final void onDismissed(UpdateListener listener, DialogInterface di) {
            // A cancel is reported only for an optional update that the user did not accept.
            if (!forced && !accepted) {
                listener.getCancelListener().onCancel();
            }
        }

        public final void onCancelClicked(View v) {
            dialog.dismiss();
        }

        public final void onOkClicked(UpdateListener listener, View v) {
            // OK does not download directly; it first goes through the storage permission check.
            requestStoragePermission(listener);
        }

    }

    public final void onStoragePermissionChecked(UpdateListener listener, String permissionHint, PermissionResult result) {
        // On denial the hint is toasted and the dialog dismissed; accepted stays false, so an
        // optional update then reports onCancel through the dismiss listener.
        if (result instanceof PermissionResult.PermissionGranted) {
            listener.update();
        } else {
            ToastHelper.showText(permissionHint);
            dialog.dismiss();
        }
    }

    public final void requestStoragePermission(UpdateListener listener) {
        // From API level TIRAMISU (33) on, no storage permission is requested and the update
        // starts at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listener.update();
            return;
        }
        PermissionRequest request = new PermissionRequest(activity);
        String permissionHint = "需要打开文件读写权限";
        // The result is passed to onStoragePermissionChecked together with the hint captured
        // above.
        request.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .observe(activity, result -> onStoragePermissionChecked(listener, permissionHint, result));
    }

    /**
     * Starts a new DownloadTask for each call, passing the listener, URL and destination file.
     */
    public static class DownloaderImpl implements Downloader {

        public final Context context;

        public DownloaderImpl(Context context) {
            this.context = context;
        }

        @Override
        public void download(DownloadListener listener, String url, File targetFile) {
            new DownloadTask(listener, context, url, targetFile).execute();
        }

    }

    /**
     * Creates the progress dialog in onStart, updates it in onProgress and closes it in onFinish;
     * while the field is null, progress calls do nothing.
     */
    public static class ProgressDialogHandler implements ProgressListener {

        public ProgressDialog progressDialog;
        public Activity activity;

        public ProgressDialogHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(int progress) {
            if (progressDialog == null) return;
            if (progressDialog.getProgressBar() != null) {
                progressDialog.getProgressBar().setProgress(progress);
            }
            if (progressDialog.getPercentView() != null) {
                // For example, progress 42 shows as "42%".
                progressDialog.getPercentView().setText(progress + "%");
            }
        }

        @Override
        public void onFinish() {
            // Any exception from closing is swallowed; the field is cleared only when a dialog was
            // showing.
            try {
                if (progressDialog == null || !progressDialog.isShowing()) return;
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
            }
        }

        @Override
        public void onStart() {
            // For a finishing activity no dialog is created, so later progress and finish calls do
            // nothing.
            if (activity == null || activity.isFinishing()) return;
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    public static class ErrorToastHandler implements ErrorHandler {

        public Context context;

        public ErrorToastHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleError(UpdateError error) {
            FileUtils.logError(error.toString());
            Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
        }

    }

}
