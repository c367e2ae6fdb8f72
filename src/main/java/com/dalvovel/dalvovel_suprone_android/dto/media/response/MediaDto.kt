/*
 * Holds one media item with its playback state, which can be changed, and copies it into an
 * Android Parcel and back. Parcel values are read back by position, so writeToParcel and CREATOR
 * must handle all ten fields in the same fixed order. Adding, removing or reordering a field on
 * one side but not the other shifts every later value.
 */
package com.dalvovel.dalvovel_suprone_android.dto.media.response

import android.os.Parcel
import android.os.Parcelable

data class MediaDto(
    val id: String,
    val url: String,
    val title: String,
    val content: String,
    val time: Long,
    val date: Long,
    var isImageLoaded: Boolean = false,
    var isPlaying: Boolean = false,
    var duration: Long = 0,
    var currentPlayPosition: Long = 0
) : Parcelable {
    /**
     * This overloads equals rather than overriding it, so it compares only content and isPlaying.
     * The data class's equals(Any?) still compares all ten fields.
     */
    fun equals(mediaDto: MediaDto) = this.content == mediaDto.content && this.isPlaying == mediaDto.isPlaying

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDto> = object : Parcelable.Creator<MediaDto> {
            // Reads fields in exactly the order writeToParcel writes them. Each !! throws if a
            // string slot comes back null.
            override fun createFromParcel(parcel: Parcel) = MediaDto(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                title = parcel.readString()!!,
                content = parcel.readString()!!,
                time = parcel.readLong(),
                date = parcel.readLong(),
                isImageLoaded = parcel.readInt() != 0,
                isPlaying = parcel.readInt() != 0,
                duration = parcel.readLong(),
                currentPlayPosition = parcel.readLong()
            )

            override fun newArray(size: Int): Array<MediaDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(id)
        writeString(url)
        writeString(title)
        writeString(content)
        writeLong(time)
        writeLong(date)
        // Booleans are written as 1 or 0 and read back with any nonzero value meaning true.
        writeInt(if (isImageLoaded) 1 else 0)
        writeInt(if (isPlaying) 1 else 0)
        writeLong(duration)
        writeLong(currentPlayPosition)
        // Makes the with block evaluate to Unit, which matches writeToParcel's return type.
        Unit
    }
}
