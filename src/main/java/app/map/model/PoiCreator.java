/*
 * Rebuilds a Poi from a Parcel by reading name, LatLng and id in that order and passing them to
 * the Poi constructor.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

public class PoiCreator implements Parcelable.Creator<Poi> {
	@Override
	public Poi createFromParcel(Parcel p) {
		String name = p.readString();
		LatLng latLng = p.readParcelable(LatLng.class.getClassLoader());
		String poiId = p.readString();
		return new Poi(name, latLng, poiId);
	}

	@Override
	public Poi[] newArray(int size) {
		return new Poi[size];
	}
}
