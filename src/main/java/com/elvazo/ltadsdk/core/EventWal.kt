/*
 * Keeps an append-only log on disk of EventInfo records, one JSON object per line, so they can be
 * read back later. append opens one shared append-mode writer on first use, recover parses the
 * file line by line, and clear closes the writer and deletes the file. All three take the same
 * ReentrantLock around the shared writer, stream and counter, and the next append after clear
 * creates a fresh file.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.concurrent.locks.ReentrantLock

internal class EventWal(context: Context) {

    private var file: File = EventFileLocator.locate(context)

    private val lock = ReentrantLock()
    private var stream: FileOutputStream? = null
    private var writer: BufferedWriter? = null
    /**
     * Counts appends since the last fsync and is reset to zero each time it reaches five.
     */
    private var pendingCount = 0

    fun append(event: EventInfo) {
        try {
            lock.lock()

            // The writer is opened once and reused by later calls, so each append only writes a
            // single line.
            if (writer == null) {
                stream = FileOutputStream(file, true)
                writer = BufferedWriter(OutputStreamWriter(stream!!, StandardCharsets.UTF_8), 8192)
            }

            writer?.run {
                write(event.toJson().toString())
                newLine()
                // Each line is flushed to the OS at once but forced to the device only on every
                // fifth append, so appends 1–4 stay unsynced and the fifth syncs all five.
                flush()
                pendingCount++
                if (pendingCount >= 5) {
                    stream?.fd?.sync()
                    pendingCount = 0
                }
            }
        } catch (t: Throwable) {
            Logger.writeRecord("Failed to write event to WAL", t)
        } finally {
            lock.unlock()
        }
    }

    fun recover(): List<EventInfo>? {
        // A missing file yields an empty list without taking the lock, and a read failure partway
        // through returns the events parsed up to that point.
        if (!file.exists()) {
            return emptyList()
        }

        val events = mutableListOf<EventInfo>()
        try {
            lock.lock()
            FileInputStream(file).use { s ->
                val reader = BufferedReader(InputStreamReader(s, StandardCharsets.UTF_8), 8192)
                reader.forEachLine { line ->
                    if (line.isNotBlank()) {
                        // A malformed line is logged and skipped without stopping recovery, and
                        // missing fields take the opt defaults of 0 or an empty string.
                        try {
                            val json = JSONObject(line)
                            val event = EventInfo().apply {
                                id = json.optLong("id")
                                eventId = json.optString("eventId")
                                eventInfo = json.optString("eventInfo")
                                timestamp = json.optLong("timestamp")
                                retry = json.optInt("retry")
                                version = json.optString("version")
                            }
                            events.add(event)
                        } catch (t: Throwable) {
                            Logger.logException(t)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.writeRecord("Failed to recover events from WAL", t)
        } finally {
            lock.unlock()
        }
        return events
    }

    fun clear() {
        try {
            lock.lock()
            try {
                stream?.let { OutputStreamWriter(it, StandardCharsets.UTF_8) }
            } catch (t: Throwable) {
                // ignore
            }

            // Closing the BufferedWriter also closes the stream it wraps, and both references end
            // up null even if close throws, so the next append reopens the file.
            writer = try {
                stream = null
                writer?.close()
                null
            } catch (t: Throwable) {
                null
            }

            if (file.exists()) {
                file.delete()
            }
        } catch (t: Throwable) {
            Logger.writeRecord("Failed to clear WAL", t)
        } finally {
            lock.unlock()
        }
    }
}
