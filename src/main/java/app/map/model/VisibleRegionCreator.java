/*
 * Rebuilds a VisibleRegion from a Parcel: a level int, then the near-left, far-left, near-right
 * and far-right LatLngs and a LatLngBounds. A BadParcelableException during those reads is logged
 * and the region is still built, with the unread values left null.
 */
package app.map.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class VisibleRegionCreator implements Parcelable.Creator<VisibleRegion> {
	@Override
	public VisibleRegion createFromParcel(Parcel p) {
		int level = p.readInt();
		LatLng nearleftLatlng = null;
		LatLng farLeftLatlng = null;
		LatLng nearRightLatlng = null;
		LatLng farRightLatlng = null;
		LatLngBounds latLngBounds = null;
		// One try covers all five reads, so a failure at any point leaves that value and every
		// later one null.
		try {
			nearleftLatlng = p.readParcelable(LatLng.class.getClassLoader());
			farLeftLatlng = p.readParcelable(LatLng.class.getClassLoader());
			nearRightLatlng = p.readParcelable(LatLng.class.getClassLoader());
			farRightLatlng = p.readParcelable(LatLng.class.getClassLoader());
			latLngBounds = p.readParcelable(LatLngBounds.class.getClassLoader());
		} catch (BadParcelableException e) {
			e.printStackTrace();
		}
		// Arguments follow the read order: near-left, far-left, near-right, far-right, then the
		// bounds.
		VisibleRegion visibleRegion = new VisibleRegion(level, nearleftLatlng,
				farLeftLatlng, nearRightLatlng,farRightLatlng,latLngBounds);

		return visibleRegion;
	}

	@Override
	public VisibleRegion[] newArray(int size) {
		return new VisibleRegion[size];
	}

}
