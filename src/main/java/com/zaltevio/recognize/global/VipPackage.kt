/*
 * Describes one membership offer: its code, current, original and daily price, display strings and
 * enabled flag. It is Parcelable, so it can be passed in a Bundle. writeToParcel and CREATOR must
 * read and write the fields in the same order, with the Boolean sent as int 1 or 0. The singleton
 * objects in this package each fix one set of these values.
 */
package com.zaltevio.recognize.global

import android.os.Parcel
import android.os.Parcelable

open class VipPackage(
    val packageCode: Int = 0,
    var price: Float = 0f,
    val originalPrice: Float = 0f,
    var dailyPrice: Float = 0f,
    val title: String = "",
    val desc: String = "",
    val deprecatedDesc: String = "",
    val discountInfo: String = "",
    val payPack: String = "",
    var isEnabled: Boolean = true
    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(packageCode)
        out.writeFloat(price)
        out.writeFloat(originalPrice)
        out.writeFloat(dailyPrice)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(deprecatedDesc)
        out.writeString(discountInfo)
        out.writeString(payPack)
        out.writeInt(if (isEnabled) 1 else 0)// 布尔值转换

    }
    // 伴生对象实现 CREATOR
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipPackage> {
            // This always builds a plain VipPackage, so a parcelled PackageYear comes back as a
            // new instance, not the PackageYear object. The !! throws if a null string was
            // written.
            override fun createFromParcel(parcel: Parcel): VipPackage = VipPackage(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() !=0 //布尔值转换
            )
            override fun newArray(size: Int): Array<VipPackage?> = arrayOfNulls(size)
    }
    }
    fun withDiscount(): VipPackage {
        // Example: PackageForever's price of 198 gives 188 with a daily price of 0.01.
        // originalPrice and all strings fall back to 0f and "", and isEnabled to true.
        return VipPackage(
            packageCode = this.packageCode,
            price = this.price-10,
            dailyPrice = 0.01f
        )
    }

    /**
     * Any offer with code 741 counts as lifetime, including PackageMonthUpGrade and
     * PackageYearUpGrade.
     */
    fun isForever(): Boolean = packageCode ==741

}
