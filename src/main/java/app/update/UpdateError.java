package app.update;

/**
 * An update failure with its code: 2xxx before the download (2001 = no version info), 3xxx while
 * downloading. A cancelled download is no error to show.
 */
public class UpdateError {
    public static final int NO_VERSION = 2001;
    public static final int DOWNLOAD_FAILED = 3001;
    public static final int DOWNLOAD_CANCELLED = 3002;

    public final int code;
    public final String detail;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public boolean isReportable() {
        return code != DOWNLOAD_CANCELLED;
    }

    @Override
    public String toString() {
        String text;
        switch (code) {
            case NO_VERSION: text = "没有版本信息"; break;
            case DOWNLOAD_FAILED: text = "下载失败"; break;
            case DOWNLOAD_CANCELLED: text = "下载已取消"; break;
            default: text = "更新失败"; break;
        }
        return "[" + code + "]" + text + (detail == null ? "" : ": " + detail);
    }
}
