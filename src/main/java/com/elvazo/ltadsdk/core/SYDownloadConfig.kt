/*
 * Download settings, Parcelable so they can be passed inside Intents and Bundles. writeToParcel
 * and createFromParcel must keep the same field order, because the creator passes the values
 * positionally into the constructor.
 */
package com.elvazo.ltadsdk.core

import android.os.Parcel
import android.os.Parcelable

data class SYDownloadConfig(var maxRunningTask: Int = 3,
                            var cacheDir:String?=null,
                            var maxValidity: Int = 14,
                            var maxCacheSize: Long = 1 * 1024 * 1024 * 1024,
                            var enableValidation : Boolean = true,
                            var retryCount: Int = 3,
                            var allowShowNotify: Boolean = true) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxRunningTask)
        parcel.writeString(cacheDir)
        parcel.writeInt(maxValidity)
        parcel.writeLong(maxCacheSize)
        // Booleans are written as one byte, 1 or 0; on reading, any non-zero byte means true.
        parcel.writeByte(if (enableValidation) 1 else 0)
        parcel.writeInt(retryCount)
        parcel.writeByte(if (allowShowNotify) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SYDownloadConfig> {
        override fun createFromParcel(parcel: Parcel): SYDownloadConfig {
            return SYDownloadConfig(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readByte() != 0.toByte(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<SYDownloadConfig?> {
            return Array(size) { null }
        }

    }

}
