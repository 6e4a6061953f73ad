package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The A4 page made of a scanned certificate: the page image with and without the user's
 * watermark (mask), the recognised fields (info, in order) and the fields the user added
 * (extraInfo), and whether recognition has run (ocr).
 */
data class RCA4Image(
    var imagePath: String = "",
    var imagePathNoMask: String = "",
    var mask: RCMask? = null,
    var info: LinkedHashMap<String, String> = LinkedHashMap(),
    var extraInfo: LinkedHashMap<String, String> = LinkedHashMap(),
    var ocr: Boolean = false
) : Parcelable {

    val isOcr: Boolean get() = ocr

    /** The recognised fields as rows. */
    val info_2: List<RCTicketInfo> get() = info.map { RCTicketInfo(it.key, it.value) }

    /** The added fields as rows. */
    val extraInfo_2: List<RCTicketInfo> get() = extraInfo.map { RCTicketInfo(it.key, it.value) }

    val ticketInfo: List<RCTicketInfo> get() = info_2

    /** All fields as text, one "title:content" a line. */
    val infoContent: String
        get() = (info_2 + extraInfo_2).joinToString("\n") { "${it.title}:${it.content}" }

    /** Replaces the recognised fields with the rows given (a later equal title wins). */
    fun setInfo(tickets: List<RCTicketInfo>) {
        info = LinkedHashMap<String, String>().apply { tickets.forEach { put(it.title, it.content) } }
    }

    fun hasWatermark(): Boolean = mask != null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imagePath)
        out.writeString(imagePathNoMask)
        if (mask == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mask!!.writeToParcel(out, flags)
        }
        writeMap(out, info)
        writeMap(out, extraInfo)
        out.writeInt(if (ocr) 1 else 0)
    }

    companion object {
        private fun writeMap(out: Parcel, map: Map<String, String>) {
            out.writeInt(map.size)
            map.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        }

        private fun readMap(parcel: Parcel) = LinkedHashMap<String, String>().apply {
            repeat(parcel.readInt()) { put(parcel.readString()!!, parcel.readString()!!) }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RCA4Image> {
            override fun createFromParcel(parcel: Parcel) = RCA4Image(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else RCMask.CREATOR.createFromParcel(parcel),
                readMap(parcel),
                readMap(parcel),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<RCA4Image?> = arrayOfNulls(size)
        }
    }
}
