/*
 * Extends RCApiData, wraps a CloudControlData and makes the pair Parcelable. Only the wrapped data
 * goes into the parcel: writing and reading both hand the parcel to CloudControlData, so their
 * field order stays matched.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CloudControlBean(
    var data: CloudControlData = CloudControlData(),
) : RCApiData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudControlBean> = object : Parcelable.Creator<CloudControlBean> {
            override fun createFromParcel(parcel: Parcel): CloudControlBean {
                return CloudControlBean(CloudControlData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CloudControlBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
