/*
 * Writes log text to a size-capped file as encrypted records, each with a length prefix. write
 * collects messages in a buffer. When a batch is due, it encrypts the joined text, encodes it,
 * adds a header and appends it. If the file then exceeds maxSize, trimTo cuts it down. All of this
 * runs under one monitor, and trimTo's fallback re-enters that monitor.
 */
package com.elvazo.ltadsdk.core

import android.util.Log
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

internal class RollingFileWriter(
    private var filePath: String,
    private var maxSize: Long
) {
    private val lock = Any()
    private val buffer = CopyOnWriteArrayList<String>()
    /**
     * The file and its parent directories are created on first access to file, not at
     * construction.
     */
    private val lazyFile by lazy {
        File(filePath).apply {
            parentFile?.mkdirs()
            if (!exists()) {
                createNewFile()
            }
        }
    }

    val file: File
        get() = lazyFile

    init {
        // created but never used
        Executors.newSingleThreadExecutor()
    }

    fun write(content: String) {
        synchronized(lock) {
            try {
                buffer.add(content)
                // A batch is written when a message contains the eventId marker or the buffer
                // holds five entries, so four plain messages stay buffered and the fifth writes
                // all five as one record.
                if (!content.contains("【eventId】=") && buffer.size < 5) {
                    return
                }

                val builder = StringBuilder()
                for (msg in buffer) {
                    builder.append(msg).append("\n")
                }
                buffer.clear()

                // If encryption returns null or the encoding is empty, the batch is dropped
                // without notice, even though it has already been removed from the buffer.
                val encrypted = Crypto.encrypt(Crypto.toBytes(builder.toString()), "LOG_ENCRYPTION_KEY") ?: return
                val encoded = Crypto.encodeToString(encrypted)

                if (encoded.isEmpty()) return

                // The header is log followed by the encoded length as eight uppercase hex digits,
                // so a length of 300 gives log0000012C; trimTo searches for this log text to find
                // where records start.
                val header = "log${Integer.toString(encoded.length, 16).uppercase().padStart(8, '0')}"

                val data = "$header$encoded\n".toByteArray(charset)

                appendBytes(data)

                if (file.length() > maxSize) {
                    trimTo(512 * 1024)
                }
            } catch (e: Exception) {
                try {
                    Log.e("RollingFileWriter", "写入失败", e)
                } catch (err: NoClassDefFoundError) {
                    println("文件写入错误: ${e.message}")
                }
            }
        }
    }

    private fun trimTo(targetSize: Int) {
        try {
            RandomAccessFile(file, "rw").use { raf ->
                val chunkSize = 1024
                // Scans backward in 1 KB chunks from just below targetSize for the last log
                // marker, then keeps the file from that marker to its end. With the 512 KB target,
                // the first read starts at 523264, and a marker at chunk offset 0 is not accepted.
                var chunkPos = maxOf(targetSize - chunkSize, 0).toLong()
                var found = false

                while (!found) {
                    raf.seek(chunkPos)
                    val bytes = ByteArray(chunkSize)
                    val byteRead = raf.read(bytes)
                    // Reading past the end resets the position to 0, so the whole file is kept.
                    if (byteRead <= 0) {
                        chunkPos = 0L
                        break
                    }

                    val chunkText = String(bytes, 0, byteRead, StandardCharsets.UTF_8)
                    val idx = chunkText.lastIndexOf("log")
                    if (idx > 0) {
                        with(DisplayUtils2) { chunkText.substring(idx + 3, idx + 11).hexToInt() }
                        chunkPos += idx.toLong()
                        found = true
                    } else {
                        // Stepping below position zero makes seek throw, which sends control to
                        // the text-based fallback below.
                        chunkPos -= byteRead.toLong()
                    }
                }

                raf.seek(chunkPos)
                val remaining = ByteArray((raf.length() - chunkPos).toInt())
                raf.readFully(remaining)
                raf.setLength(0)
                raf.write(remaining)
            }
            return
        } catch (e: Exception) {
        }

        // The fallback drops the first targetSize bytes, or nothing if the file is no larger than
        // that. The monitor is reentrant, so this works when called from inside write.
        val content: String = synchronized(lock) {
            try {
                file.readText(charset)
            } catch (e: Exception) {
                logError(e)
                ""
            }
        }

        val remaining = content.toByteArray(charset)

        if (remaining.size <= targetSize) return

        val trimmed = remaining.copyOfRange(targetSize, remaining.size)

        try {
            FileOutputStream(file).use { it.write(trimmed) }
        } catch (e: Exception) {
            logError(e)
        }
        return
    }

    private fun appendBytes(data: ByteArray) {
        try {
            BufferedOutputStream(
                FileOutputStream(file, true),
                8192
            ).use { it.write(data) }
        } catch (e: Exception) {
            logError(e)
        }
    }

    private fun logError(e: Exception) {
        try {
            Log.e("RollingFileWriter", "文件操作错误", e)
        } catch (err: NoClassDefFoundError) {
            println("文件错误: ${e.message}")
        }
    }

    companion object {
        private val charset: Charset = StandardCharsets.UTF_8
    }
}
