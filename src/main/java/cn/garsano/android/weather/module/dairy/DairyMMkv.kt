package cn.garsano.android.weather.module.dairy

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import model.DairyEntry

/**
 * The diary's storage: one MMKV file "dairy" holding each entry as JSON under its time stamp.
 */
object DairyMMkv {

    private val gson = Gson()

    private val kv: MMKV by lazy { MMKV.mmkvWithID("dairy") }

    /** Saves [entry]; an entry with the same time stamp is replaced. */
    fun save(entry: DairyEntry) {
        kv.encode(entry.time.toString(), gson.toJson(entry))
    }

    /** All saved entries, newest first. */
    fun list(): List<DairyEntry> =
        (kv.allKeys() ?: emptyArray())
            .mapNotNull { key -> kv.decodeString(key)?.let { gson.fromJson(it, DairyEntry::class.java) } }
            .sortedByDescending { it.time }
}
