/*
 * Queues log entries onto a single daemon writer thread that appends them to hourly files under
 * logDir/LogWriter/<day>/<day_hour>.log. log stamps the caller's text into a LogRecord and submits
 * it. On the writer thread, writeRecord calls writeLine, which opens or rolls the file through
 * openLogFile, passes the message through the optional Encryptor and then sanitize, and appends
 * one flushed line. setLogDir must be called first; until then openLogFile leaves writer null and
 * records are dropped.
 */
package log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * AsyncLogger
 * ------------------------------------------------------------
 * ✅ 功能：
 * - 基于 单线程队列异步写日志（磁盘IO完全脱离主线程）
 * - 文件存储路径：logDir/LogWriter/yyyy-MM-dd/yyyy-MM-dd_HH.log
 * - 可选加密回调（在 writer 线程处理）
 * - 每条日志带类型（Mode 字段）
 */
public final class AsyncLogger {

    // ----------------- 单例（防重复创建） -----------------
    public static volatile AsyncLogger instance;
    public static final Object instanceLock = new Object();

    /**
     * Double-checked lazy creation: the volatile field lets threads that skip the lock still see a
     * fully constructed instance.
     */
    public static AsyncLogger getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AsyncLogger();
                }
            }
        }
        return instance;
    }

    public AsyncLogger() {
        // SimpleDateFormat is not thread-safe, so each instance is used only inside a block
        // synchronized on itself (formatHour, formatDate, formatTime); Locale.US keeps file names
        // in ASCII digits.
        this.hourFormat = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.US);
        this.dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        this.timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
    }
    // ----------------- 可选加密回调 -----------------
    public interface Encryptor {
        String onEncrypt(String mode, String plain);
    }

    // ----------------- 核心成员 -----------------
    public final ExecutorService writeExecutor = Executors.newSingleThreadExecutor(AsyncLogger::newWriterThread);
    public final ExecutorService exportExecutor = Executors.newSingleThreadExecutor(AsyncLogger::newExportThread);
    public volatile File logDir;
    public BufferedOutputStream writer;
    /**
     * Holds the hour tag (yyyy-MM-dd_HH) of the open file; openLogFile compares against it to
     * detect an hour change.
     */
    public String currentDay;
    public final SimpleDateFormat hourFormat;
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat timeFormat;
    public volatile Encryptor encryptor;
    public boolean debugEnabled;

    public static Thread newWriterThread(Runnable r) {
        Thread t = new Thread(r, "command-core-log-writer");
        // Daemon thread, so a pending queue does not keep the process alive; lines still queued at
        // exit are lost.
        t.setDaemon(true);
        return t;
    }

    public static Thread newExportThread(Runnable r) {
        Thread t = new Thread(r, "command-core-log-exporter");
        t.setDaemon(true);
        return t;
    }

    public static String sanitize(String message) {
        if (message == null) return "";
        // Flattens CR and LF into spaces so one record occupies exactly one line, e.g. "a\r\nb"
        // becomes "a  b".
        return message.replace('\r', ' ').replace('\n', ' ');
    }

    // ----------------- 配置方法 -----------------
    public void setEncryptor(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    /**
     * Falls back to the plain text when no Encryptor is set, when it returns null, or when it
     * throws, so a faulty callback does not drop the record.
     */
    public String encrypt(String mode, String plain) {
        if (encryptor == null) return plain;
        try {
            String enc = encryptor.onEncrypt(mode, plain);
            return enc != null ? enc : plain;
        } catch (Throwable ignored) {
            return plain;
        }
    }


    // ----------------- 日志记录接口 -----------------


    public void log(String mode, String message) {
        final String safeMessage = message != null ? message : "";
        // The time is captured at the call, not when the writer thread reaches the task, so queued
        // records keep their real event time; a null mode becomes "Print".
        final LogRecord record = new LogRecord(System.currentTimeMillis(), mode != null ? mode : "Print", safeMessage);
        submit(() -> writeRecord(record)); // 异步写入
    }

    public void print(String message) {
        log("Print", message);
    }

    /**
     * If the executor no longer accepts tasks, execute throws and the record is discarded without
     * notice.
     */
    public void submit(Runnable task) {
        try {
            writeExecutor.execute(task);
        } catch (RejectedExecutionException ignored) {
        }
    }

    public void writeRecord(LogRecord record) {
        try {
            if (debugEnabled) {
                LogWriter.logIfEnabled("LogWriter --> " , record.toString());
            }
            writeLine(record);
        } catch (IOException e) {
            // On a write failure the stream is closed and nulled, so the next record reopens the
            // file through openLogFile.
            closeWriter();
        }
    }

    public void writeLine(LogRecord record) throws IOException {
        // Empty messages stop here before any file is touched, so log(mode, null) writes nothing.
        if (record == null || LogRecord.getMessage(record) == null || LogRecord.getMessage(record).isEmpty()) {
            return;
        }
        openLogFile();
        if (writer == null) {
            return;
        }
        // Encryption runs before sanitize, so line breaks produced by the Encryptor are flattened
        // as well.
        String toWrite = sanitize(encrypt(LogRecord.getMode(record), LogRecord.getMessage(record)));
        // Example: mode "Print", message "hi" at 09:05:03.120 gives "[09:05:03.120]:[Print]: hi".
        String line = String.format(Locale.US, "[%s]:[%s]: %s",
                formatTime(LogRecord.getEventTimeMillis(record)), LogRecord.getMode(record), toWrite);
        writer.write(line.getBytes(StandardCharsets.UTF_8));
        writer.write('\n');
        // Flushed per line so that an abrupt exit loses at most the line being written, not the
        // whole 32 KB buffer.
        writer.flush();
    }

    // ----------------- 文件管理 -----------------
    public void openLogFile() throws FileNotFoundException {
        if (logDir == null) {
            return;
        }
        final Date now = new Date();
        String day = formatDate(now);
        String hourTag = formatHour(now);
        // Keeps the open stream while the hour tag is unchanged; at 10:00 the tag moves from
        // ..._09 to ..._10 and a new file is opened.
        if (writer != null && hourTag.equals(currentDay)) {
            return;
        }
        closeWriter();
        // The tag is stored before the directories are created; if mkdirs fails, writer stays null
        // and the next record retries the whole open.
        currentDay = hourTag;
        File root = new File(logDir, "LogWriter");
        if (!root.exists() && !root.mkdirs()) {
            writer = null;
            return;
        }
        File dayDir = new File(root, day);
        if (!dayDir.exists() && !dayDir.mkdirs()) {
            writer = null;
            return;
        }
        File logFile = new File(dayDir, hourTag + ".log");
        // Append mode, so a restart within the same hour continues the existing file.
        writer = new BufferedOutputStream(new FileOutputStream(logFile, true), 32 * 1024);
    }

    public void closeWriter() {
        if (writer != null) {
            try {
                writer.flush();
                writer.close();
            } catch (IOException ignored) {
            } finally {
                writer = null;
            }
        }
    }

    public String formatHour(Date date) {
        synchronized (hourFormat) { return hourFormat.format(date); }
    }

    public String formatDate(Date date) {
        synchronized (dayFormat) { return dayFormat.format(date); }
    }

    public String formatTime(long timestamp) {
        synchronized (timeFormat) { return timeFormat.format(new Date(timestamp)); }
    }

    /**
     * A new directory does not close the current stream; writing continues to the old file until
     * the hour tag changes or a write fails.
     */
    public void setLogDir(File dir, boolean logDebug) {
        this.logDir = dir;
        this.debugEnabled = logDebug;
    }

    // ----------------- 文本对象 & 输出 -----------------
    public static final class LogRecord {
        public final long eventTimeMillis;
        public final String mode;
        public final String message;

        public LogRecord(long eventTimeMillis, String mode, String message) {
            this.eventTimeMillis = eventTimeMillis;
            this.mode = mode;
            this.message = message;
        }

        public static String getMessage(LogRecord record) { return record.message; }

        public static String getMode(LogRecord record) { return record.mode; }

        public static long getEventTimeMillis(LogRecord record) { return record.eventTimeMillis; }

        @Override
        public String toString() {
            return "LogRecord{" +
                    "eventTimeMillis=" + eventTimeMillis +
                    ", mode='" + mode + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
