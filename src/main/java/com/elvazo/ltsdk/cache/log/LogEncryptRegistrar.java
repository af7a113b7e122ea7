/*
 * Installs a Media's onEncrypt as the shared AsyncLogger's encryptor.
 */
package com.elvazo.ltsdk.cache.log;

import log.AsyncLogger;

public final class LogEncryptRegistrar {
    public static void registerEncryptor(Media report) {
        AsyncLogger.getInstance().setEncryptor(report::onEncrypt);
    }
}
