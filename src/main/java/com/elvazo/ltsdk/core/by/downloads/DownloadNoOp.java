/*
 * An abstract class holding one static method whose body does nothing.
 */
package com.elvazo.ltsdk.core.by.downloads;

public abstract class DownloadNoOp {
    public static void noOp() {}
}
