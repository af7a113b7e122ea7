/*
 * Holds one stored event row. fromCursor reads it from a database Cursor by column name, mapping
 * NULL numbers to 0 and NULL text to empty strings. parseEventInfo turns the eventInfo text into
 * JSON, decrypting its args_data first when args_version is 2. toJson builds the upload object
 * with a fixed os_type of 1. equals and hashCode compare all six fields.
 */
package com.elvazo.ltadsdk.core

import android.database.Cursor
import android.text.TextUtils
import org.json.JSONObject

/**
 * 对应数据库一行数据的事件
 */
class EventInfo(
    var id: Long = 0,
    var eventId: String = "",
    var eventInfo: String? = null,
    var timestamp: Long = 0,
    var retry: Int = 0,
    var version: String? = null) {

    companion object CREATOR {
        fun fromCursor(cursor: Cursor): EventInfo {
            val item = EventInfo()

            var ix = cursor.getColumnIndex("id")
            item.id = when {
                cursor.isNull(ix) -> 0L
                else -> cursor.getLong(ix)
            }

            ix = cursor.getColumnIndex("eventId")
            item.eventId = when {
                // eventId is non-null, so a NULL column falls back to an empty string through the
                // elvis.
                cursor.isNull(ix) -> null
                else -> cursor.getString(ix)
            } ?: ""

            ix = cursor.getColumnIndex("eventInfo")
            // Although the property is nullable, a NULL column is stored as an empty string, not
            // null.
            item.eventInfo = when {
                cursor.isNull(ix) -> null
                else -> cursor.getString(ix)
            } ?: ""

            ix = cursor.getColumnIndex("timestamp")
            item.timestamp = when {
                cursor.isNull(ix) -> 0L
                else -> cursor.getLong(ix)
            }

            ix = cursor.getColumnIndex("retry")
            item.retry = when {
                cursor.isNull(ix) -> 0
                else -> cursor.getInt(ix)
            }

            ix = cursor.getColumnIndex("version")
            item.version = when {
                cursor.isNull(ix) -> null
                else -> cursor.getString(ix)
            } ?: ""

            return item
        }
    }

    fun parseEventInfo(): JSONObject? {
        try {
            // When eventInfo is null the let body is skipped and the method returns null.
            eventInfo?.let {
                val args = JSONObject(it)
                if (args.has("args_version")) {
                    // Only args_version 2 is decrypted; any other version, or no version key,
                    // returns the outer object unchanged.
                    if (args.optInt("args_version") == 2) {
                        val argsData = args.optString("args_data")
                        // The decrypted text must itself parse as a JSON object; otherwise the
                        // exception is logged and null is returned.
                        val data = Crypto.decrypt(argsData, "SQL_ARGS_KEY_PLACEHOLDER_32CHARS", false)
                        return JSONObject(data)
                    }
                    return args
                } else {
                    return args
                }
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
        return null
    }

    fun toJson(): JSONObject {
        val map = mutableMapOf<String, Any?>(
            "eventId" to this.eventId,
            "timestamp" to this.timestamp,
            "retry" to this.retry,
            "os_type" to 1,
            "version" to "${this.version}"
        )
        try {
            // Empty text and the literal text "null" are skipped. Text that is not valid JSON is
            // dropped silently, so the map simply has no eventInfo key.
            if (!TextUtils.isEmpty(this.eventInfo) && !TextUtils.equals("null", this.eventInfo)) {
                this.eventInfo?.let { map["eventInfo"] = JSONObject(it) }
            }
        } catch (e: Throwable) {
        }
        return JSONObject(map)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInfo) return false
        return id == other.id &&
                eventId == other.eventId &&
                eventInfo == other.eventInfo &&
                timestamp == other.timestamp &&
                retry == other.retry &&
                version == other.version
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, hashing null text as 0, so it matches
        // equals.
        var result = id.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + (eventInfo?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retry.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventInfo(id=$id, eventId=$eventId, eventInfo=$eventInfo, timestamp=$timestamp, retry=$retry, version=$version)"
    }

}
