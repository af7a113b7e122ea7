package com.elvazo.ltsdk.cache.log;

/**
 * Turns one log line into the text that is written.
 */
public interface Media {
    String onEncrypt(String level, String msg);
}
