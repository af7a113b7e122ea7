/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.elvazo.ltsdk.core.by.downloads;

public abstract class DownloadStatus {}
