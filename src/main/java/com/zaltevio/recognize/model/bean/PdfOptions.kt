/*
 * Parcelable description of a PDF by name, path, optional password and length, with defaults so an
 * empty instance can be built. Equality and hashing use only name, path and pwd, so instances that
 * differ only in length count as equal.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PdfOptions(
    val name: String = "",
    val path: String = "",
    val pwd: String? = null,
    val length: Long = 0
) : Parcelable {

    /**
     * Replaces the data-class equals and skips length, so PdfOptions("a", "/a", null, 10) equals
     * PdfOptions("a", "/a", null, 20).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PdfOptions

        if (name != other.name) return false
        if (path != other.path) return false
        if (pwd != other.pwd) return false
        return true
    }

    /**
     * Mirrors equals by combining the same three fields with multiplier 31, with a null pwd
     * contributing 0, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (pwd?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PdfOptions> {
        override fun createFromParcel(parcel: Parcel): PdfOptions {
            return PdfOptions(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PdfOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(pwd)
        parcel.writeLong(length)
    }
}
