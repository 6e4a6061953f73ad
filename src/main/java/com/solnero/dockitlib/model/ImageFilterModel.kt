/*
 * Fixed set of image filters. Each filter is a singleton carrying a display label, an integer code
 * and a default parameter array. Every object writes one int marker to a Parcel, and its creator
 * reads that int and hands back the same singleton, so identity survives a parcel round trip. The
 * filters list sets the order for selection. fromCode maps a stored code back to its object.
 */
package com.solnero.dockitlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The params length differs per filter, from none to three values, so check its size before
 * indexing.
 */
sealed class ImageFilterModel(
    val displayName: String, val code: Int, val params: DoubleArray
) : Parcelable {

    /**
     * Code 0 with no parameters; also the fallback result of fromCode.
     */
    object FilterOriginal : ImageFilterModel(
        "原图", 0, doubleArrayOf()
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOriginal> {
            override fun createFromParcel(parcel: Parcel): FilterOriginal {
                // The int is read and discarded only to keep the parcel position matched with the
                // single int writeToParcel wrote.
                parcel.readInt()
                return FilterOriginal
            }

            // Array slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<FilterOriginal>(size)
        }

        override fun describeContents() = 0
        /**
         * Writes the marker 1 only; the singleton carries no per-instance state to save.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Code -1 is the only negative code; no default parameters.
     */
    object FilterCustom : ImageFilterModel(
        "自定义", -1, doubleArrayOf()
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterCustom> {
            override fun createFromParcel(parcel: Parcel): FilterCustom {
                parcel.readInt()
                return FilterCustom
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterCustom>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Three defaults: 40.0, 10.0, 0.3.
     */
    object FilterEnhance : ImageFilterModel(
        "增强锐化", 1, doubleArrayOf(40.0, 10.0, 0.3)
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterEnhance> {
            override fun createFromParcel(parcel: Parcel): FilterEnhance {
                parcel.readInt()
                return FilterEnhance
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterEnhance>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object FilterBrightness : ImageFilterModel(
        "增亮", 2, doubleArrayOf(30.0)
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterBrightness> {
            override fun createFromParcel(parcel: Parcel): FilterBrightness {
                parcel.readInt()
                return FilterBrightness
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterBrightness>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object FilterGray : ImageFilterModel(
        "灰度", 3, doubleArrayOf()
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterGray> {
            override fun createFromParcel(parcel: Parcel): FilterGray {
                parcel.readInt()
                return FilterGray
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterGray>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Same first two defaults as FilterEnhance but 0.2 as the third.
     */
    object FilterBlackWhite : ImageFilterModel(
        "黑白", 4, doubleArrayOf(40.0, 10.0, 0.2)
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterBlackWhite> {
            override fun createFromParcel(parcel: Parcel): FilterBlackWhite {
                parcel.readInt()
                return FilterBlackWhite
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterBlackWhite>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Two defaults: 0.5 and 30.0.
     */
    object FilterSharpen : ImageFilterModel(
        "锐化", 5, doubleArrayOf(0.5, 30.0)
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterSharpen> {
            override fun createFromParcel(parcel: Parcel): FilterSharpen {
                parcel.readInt()
                return FilterSharpen
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterSharpen>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Three defaults: 40.0, 30.0, 0.2.
     */
    object FilterSaveInk : ImageFilterModel(
        "省墨", 6, doubleArrayOf(40.0, 30.0, 0.2)
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterSaveInk> {
            override fun createFromParcel(parcel: Parcel): FilterSaveInk {
                parcel.readInt()
                return FilterSaveInk
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterSaveInk>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    companion object {
        /**
         * List order is not code order, because FilterSharpen (code 5) sits before
         * FilterBrightness (code 2). For example, index 3 holds FilterSharpen, so never use a list
         * index as a code.
         */
        @JvmField
        val filters = arrayListOf(
            FilterOriginal,
            FilterCustom,
            FilterEnhance,
            FilterSharpen,
            FilterBrightness,
            FilterGray,
            FilterBlackWhite,
            FilterSaveInk
        )

        @JvmStatic
        fun fromCode(code: Int) = when (code) {
            0 -> FilterOriginal
            -1 -> FilterCustom
            1 -> FilterEnhance
            2 -> FilterBrightness
            3 -> FilterGray
            4 -> FilterBlackWhite
            5 -> FilterSharpen
            6 -> FilterSaveInk
            else -> FilterOriginal
        }
    }
}
