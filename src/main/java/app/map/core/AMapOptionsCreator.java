/*
 * Rebuilds AMapOptions from a Parcel by reading a CameraPosition, two ints and a boolean array, in
 * that fixed order, so whatever wrote the parcel must use the same order. newArray supplies the
 * array allocation that Parcelable creators must provide.
 */
package app.map.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.model.CameraPosition;

public class AMapOptionsCreator implements Parcelable.Creator<AMapOptions> {
    @Override
    public AMapOptions createFromParcel(Parcel parcel) {
        AMapOptions aMapOptions = new AMapOptions();
        CameraPosition cameraPosition = parcel.readParcelable(CameraPosition.class.getClassLoader());
        aMapOptions.OooO0oO = parcel.readInt();
        aMapOptions.OooOOo0 = parcel.readInt();
        aMapOptions.OooOOO = cameraPosition;
        // If the array is null or shorter than eight, all eight boolean fields keep whatever
        // defaults the AMapOptions constructor gave them.
        boolean[] flags = parcel.createBooleanArray();
        if (flags != null && flags.length >= 8) {
            aMapOptions.OooO0oo = flags[0];
            aMapOptions.OooO = flags[1];
            aMapOptions.OooOO0 = flags[2];
            aMapOptions.OooOO0O = flags[3];
            aMapOptions.OooOO0o = flags[4];
            aMapOptions.OooOOO0 = flags[5];
            aMapOptions.OooOOOO = flags[6];
            aMapOptions.OooOOOo = flags[7];
        }
        return aMapOptions;
    }

    @Override
    public AMapOptions[] newArray(int i) {
        return new AMapOptions[i];
    }
}
