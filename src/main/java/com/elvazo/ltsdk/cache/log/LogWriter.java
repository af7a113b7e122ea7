/*
 * Writes thread-tagged log lines through AsyncLogger after initLogFile has set its directory and
 * an encryptor backed by ExceptionLogger.encrypt.
 */
package com.elvazo.ltsdk.cache.log;

import com.elvazo.ltsdk.utils.ExceptionLogger;

import java.io.File;

import log.AsyncLogger;

public abstract class LogWriter {
    public static LogEncryptRegistrar writer;
    public static boolean enabled;

    static {
        // Touching AsyncLogger loads its class; a LinkageError here means the library is absent,
        // and enabled stays false so every method becomes a no-op.
        try {
            AsyncLogger asyncLogger = AsyncLogger.instance;
            enabled = true;
        } catch (Exception | LinkageError e) {
            enabled = false;
        }
    }

    public static void initLogFile(File logStorageDir) {
        if (enabled) {
            if (writer == null) {
                writer = new LogEncryptRegistrar();
            }
            writer.getClass();
            AsyncLogger.getInstance().setLogDir(logStorageDir, false);
            Media reportPlugin = (level, msg) -> ExceptionLogger.encrypt(msg);
            if (enabled && writer != null) {
                LogEncryptRegistrar.registerEncryptor(reportPlugin);
            }
        }
    }

    /**
     * Nothing is written until initLogFile has created writer; each line gains a prefix such as
     * "[thread=12:worker] ".
     */
    public static void writeLog(String str) {
        if (enabled && writer != null) {
            String str2 = "[thread=" + Thread.currentThread().getId() + ":" + Thread.currentThread().getName() + "] " + str;
            AsyncLogger.getInstance().print(str2);
        }
    }
}
