/*
 * Rebuilds MyLocationStyle from a Parcel in this order: icon descriptor, two anchor floats, two
 * ints, a float, an int, a long and one flag. The writer must use the same order and types.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.MyLocationStyle;

public class MyLocationStyleCreator implements Parcelable.Creator<MyLocationStyle> {
	@Override
	public MyLocationStyle createFromParcel(Parcel p) {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.OooO0oO = (BitmapDescriptor) p.readParcelable(BitmapDescriptor.class.getClassLoader());
		float anchorU = p.readFloat();
		float anchorV = p.readFloat();
		myLocationStyle.OooO0oo = anchorU;
		myLocationStyle.OooO = anchorV;
		myLocationStyle.OooOO0 = p.readInt();
		myLocationStyle.OooOO0O = p.readInt();
		myLocationStyle.OooOO0o = p.readFloat();
		myLocationStyle.OooOOO0 = p.readInt();
		myLocationStyle.OooOOO = p.readLong();
		// Single-element array; its length must match the length written to the parcel.
		boolean visible[] = new boolean[1];
		p.readBooleanArray(visible);
		myLocationStyle.OooOOOO = visible[0];
		return myLocationStyle;
	}

	@Override
	public MyLocationStyle[] newArray(int size) {
		return new MyLocationStyle[size];
	}

}
