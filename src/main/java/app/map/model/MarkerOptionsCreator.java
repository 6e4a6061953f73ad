/*
 * Rebuilds MarkerOptions from a Parcel, reading values in a fixed order that the writer must match
 * exactly. The order is: position LatLng, title, snippet, two anchor floats, two offset ints,
 * eight flags, a string, icon count, icon list, rotation, a float, an int, z-index, two int
 * coordinates and an optional trailing icon. The position flag OooOoo0 is cleared after the LatLng
 * and set again after the int pair, so readers such as MarkerDelegate.getPosition convert the pair
 * through the map.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Objects;

public class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
	@Override
	public MarkerOptions createFromParcel(Parcel p) {
		MarkerOptions options = new MarkerOptions();
		options.OooO0oO = (LatLng) p.readParcelable(LatLng.class.getClassLoader());
		options.OooOoo0 = false;
		options.OooO0OO();
		Objects.requireNonNull(options.Oooo0);
		options.OooO = p.readString();
		options.OooOO0 = p.readString();
		float anchorU = p.readFloat();
		float anchorV = p.readFloat();
		options.OooOO0O = anchorU;
		options.OooOO0o = anchorV;
		int infoWindowOffsetX = p.readInt();
		int infoWindowOffsetY = p.readInt();
		options.OooOOo = infoWindowOffsetX;
		options.OooOOoo = infoWindowOffsetY;
		// The array length must equal the count that was written, which here is exactly eight.
		boolean initStatus[] = new boolean[8];
		p.readBooleanArray(initStatus);
		options.OooOOOO = initStatus[0];
		options.OooOOO = initStatus[1];
		options.OooOo0O = initStatus[2];
		options.OooO0OO();
		options.OooOo0o = initStatus[3];
		options.OooOooO = initStatus[4];
		options.OooOooo = initStatus[5];
		options.Oooo00o = initStatus[6];
		options.OooOo = initStatus[7];
		options.OooOOOo = p.readString();
		int iconSize = p.readInt();
		// Counts of 1 or less become 1. For example, 0 gives 1 and 3 stays 3.
		if (iconSize <= 1) {
			options.OooOo0 = 1;
		} else {
			options.OooOo0 = iconSize;
		}

		@SuppressWarnings("rawtypes")
		ArrayList icons;
		icons = p.readArrayList(BitmapDescriptor.class.getClassLoader());
		// A null or empty list keeps the existing icons. A non-empty one also forces OooOo false,
		// overriding flag index 7.
		if (icons != null && icons.size() > 0) {
			options.OooOo00 = icons;
			options.OooOo = false;
			Objects.requireNonNull(options.Oooo0);
		}
		float rotate = p.readFloat();
		if (options.OooOOO0 != rotate) {
			Objects.requireNonNull(options.Oooo0);
		}
		options.OooOOO0 = rotate;
		options.OooOoo = p.readFloat();
		options.Oooo000 = p.readInt();
		options.Oooo00O = p.readFloat();
		int latitude = p.readInt();
		int longitude = p.readInt();
		options.OooOoO = latitude;
		options.OooOoOO = longitude;
		// Set last, so the int pair read just above takes precedence over the LatLng read first.
		options.OooOoo0 = true;
		BitmapDescriptor icon = (BitmapDescriptor) p.readParcelable(BitmapDescriptor.class.getClassLoader());
		// A missing trailing icon leaves the icons as set above.
		if (icon != null) {
			options.OooO0o(icon);
		}
		return options;
	}

	@Override
	public MarkerOptions[] newArray(int size) {
		return new MarkerOptions[size];
	}

}
