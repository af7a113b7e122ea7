/*
 * Applies the result of sending an event batch to the stored EventInfo rows and the analytics
 * counters, then runs the batch callback. On success the batch rows are deleted in one statement,
 * the flush counter goes back to zero and the stored count drops by the rows actually deleted. On
 * failure each retry value is raised in memory first and then written row by row in one
 * transaction, and the flush counter grows by one.
 */
package com.elvazo.ltadsdk.core

internal class EventRetryUpdate(
    private val batch: EventBatch,
    private val success: Boolean
) : () -> Unit {
    override fun invoke() {
        // Sent events are removed; failed ones get their retry count raised
        if (success) {
            batch.analytics.flushCounter.set(0)
            val eventDao = Analytics.eventDao(batch.analytics)
            val ids = batch.infos
            val affected = try {
                // One placeholder per id, so ids 4, 7 and 9 give "id in (?,?,?)" with args
                // ["4","7","9"].
                val where = "id in (" + ids.joinToString(",") { "?" } + ")"
                val args = ids.map { it.id.toString() }.toTypedArray()
                eventDao.db?.delete("EventInfo", where, args) ?: 0
            } catch (t: Throwable) {
                0
            }
            // A failed delete or a missing db yields 0, so the stored count is left as it was.
            if (affected > 0) {
                batch.analytics.storedCount.addAndGet(-affected.toLong())
            }
        } else {
            batch.infos.forEach { it.retry++ }
            val eventDao = Analytics.eventDao(batch.analytics)
            val infos = batch.infos
            runCatching {
                val db = eventDao.db
                if (db != null) {
                    val sql = "UPDATE EventInfo  SET retry = ? WHERE id = ?"
                    val statement = db.compileStatement(sql)
                    db.beginTransaction()
                    try {
                        infos.forEach { info ->
                            statement.clearBindings()
                            // The raised retry is bound as text; one compiled statement is reused
                            // per row, with its bindings cleared each time.
                            statement.bindString(1, info.retry.toString())
                            statement.bindLong(2, info.id)
                            statement.executeUpdateDelete()
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        statement.close()
                        db.endTransaction()
                    }
                }
            }
            batch.analytics.flushCounter.addAndGet(1)
        }
        // The callback runs before api_success is tracked.
        batch.callback?.invoke()
        if (success) {
            val event = "api_success"
            batch.analytics.trackEvent(event, false)
        }
    }
}
