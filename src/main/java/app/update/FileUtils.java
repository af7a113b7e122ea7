package app.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

/** Where the update package is stored, and handing it to the system installer. */
public final class FileUtils {

    private static final String TAG = "UpdateManager";

    private FileUtils() {
    }

    public static File getTargetFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "update");
        return new File(dir, "update.apk");
    }

    /** The package downloads here first and is renamed to the target file once complete. */
    public static String getTempPath(Context context) {
        return getTargetFile(context).getPath() + ".tmp";
    }

    /** Opens the system installer for apk; a forced update also closes the calling screen. */
    public static void openInstaller(Context context, File apk, boolean forced) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logError("no installer: " + e.getMessage());
            return;
        }
        if (forced && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
