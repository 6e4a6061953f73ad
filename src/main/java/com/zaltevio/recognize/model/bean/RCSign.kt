/*
 * Records a signature image by path, width and height as a Parcelable data class. The id and
 * createTime default to a random UUID and the current time when they are not given.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class RCSign(var id: String = UUID.randomUUID().toString(),
                  var createTime: Long = System.currentTimeMillis(),
                  var path: String,
                  val width: Int,
                  val height: Int):Parcelable {

    /**
     * The write order must match the read order in createFromParcel, which passes the values to
     * the constructor by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createTime)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCSign> {
        override fun createFromParcel(parcel: Parcel): RCSign {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string there throws.
            return RCSign(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<RCSign?> {
            return arrayOfNulls(size)
        }
    }
}
