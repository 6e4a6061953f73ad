/*
 * Describes one scanned file as a Parcelable data class holding its path, name, size, modification
 * time and a type tag. It also exposes date and size strings built from those fields on each read.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import java.util.UUID

data class RCScanFileBean(
    var id: String = UUID.randomUUID().toString(),
    var filePath: String = "",
    var fileName: String = "",
    var lastModification: Long = 0L,
    var length: Long = 0L,
    var fileType: RCScanFileType = RCScanFileType.OTHER
):Parcelable {

    /**
     * Recomputed from lastModification on every access; nothing is cached.
     */
    val formatDate: String get() = LocalHelper.scanPDfDateFormatTime.format(lastModification)


    val formatSize get() = FileUtils.formatFileSize(length)

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in the same
     * sequence, so reordering either side corrupts the result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeLong(lastModification)
        parcel.writeLong(length)
        parcel.writeString(fileType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCScanFileBean> {
        override fun createFromParcel(parcel: Parcel): RCScanFileBean {
            // The type is restored by name through valueOf, which throws for a string that is not
            // an RCScanFileType constant.
            return RCScanFileBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                RCScanFileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RCScanFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
