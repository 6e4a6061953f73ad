/*
 * Holds one translation record (both texts, both language types, a timestamp, a playVideo string,
 * a collect flag and a string id) as a Room entity that can also be passed as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order. isCheck is neither stored nor
 * parceled.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class TranslateCollect(
    var originalText: String,
    var translateText: String,
    var originalLanguage: RCTranLangType,
    var translateLanguage: RCTranLangType,
    var updateTime: Long = System.currentTimeMillis(),
    var playVideo: String = "",
    var isCollect: Boolean = false,
    @PrimaryKey(autoGenerate = false)
    val id: String = UUID.randomUUID().toString()
): Parcelable
{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(originalText)
        out.writeString(translateText)
        // Enums travel by name, so a name unknown to RCTranLangType makes valueOf throw when
        // reading.
        out.writeString(originalLanguage.name)
        out.writeString(translateLanguage.name)
        out.writeLong(updateTime)
        out.writeString(playVideo)
        // Stored as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (isCollect) 1 else 0)
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TranslateCollect> {
        override fun createFromParcel(parcel: Parcel): TranslateCollect {
            return TranslateCollect(
                parcel.readString()!!,
                parcel.readString()!!,
                RCTranLangType.valueOf(parcel.readString()!!),
                RCTranLangType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TranslateCollect?> {
            return arrayOfNulls(size)
        }
    }

    // Not a column and not parceled, so it is false after loading or unparceling.
    @Ignore
    var isCheck: Boolean = false
}
