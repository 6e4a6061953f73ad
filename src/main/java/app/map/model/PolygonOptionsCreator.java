/*
 * Rebuilds PolygonOptions from a Parcel in this order: point list, width, stroke and fill colours,
 * z-index, visible byte, string, hole list, join-type int and a final flag byte. Adding points and
 * adding holes each run in their own try, so a failure there is logged and the later fields are
 * still read. The join type is applied only when its int maps to a known enum value.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.AMapPara$LineJoinType;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PolygonOptionsCreator implements Parcelable.Creator<PolygonOptions> {
	@Override
	public PolygonOptions createFromParcel(Parcel p) {
		PolygonOptions po = new PolygonOptions();
		List<LatLng> pointList = new ArrayList<>();
		p.readTypedList(pointList, LatLng.CREATOR);
		float width = p.readFloat();
		int strokeColor = p.readInt();
		int fillColor = p.readInt();
		float zIndex = p.readFloat();
		boolean visible = p.readByte() == 1;

		// The array exists only to feed Arrays.asList for the bulk add.
		LatLng[] latlngs = new LatLng[pointList.size()];
		for (int i = 0; i < pointList.size(); i++) {
			latlngs[i] = pointList.get(i);
		}   
		try {
			po.OooO0oO.addAll(Arrays.asList(latlngs));
			Objects.requireNonNull(po.OooOOoo);
			po.OooO0OO();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		po.OooO0oo = width;
		po.OooO = strokeColor;
		po.OooOO0 = fillColor;
		// only true when the current z-index is NaN
		float currentZIndex = po.OooOO0O;
		if (currentZIndex != currentZIndex) {
			Objects.requireNonNull(po.OooOOoo);
		}
		po.OooOO0O = zIndex;
		po.OooOO0o = visible;

		po.OooOOO = p.readString();

		ArrayList<PolygonHole> holePoints = new ArrayList<>();
		// Holes are read with the PolygonHole class loader and appended to OooOOO0 below.
		p.readList(holePoints, PolygonHole.class.getClassLoader());
		try {
			for (PolygonHole point : holePoints) {
				po.OooOOO0.add(point);
			}
			po.OooO0OO();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		int joinType = p.readInt();
		// If the int matches no join type, both join fields keep their defaults. Otherwise the
		// enum and its int value are stored together.
		AMapPara$LineJoinType type = AMapPara$LineJoinType.valueOf(joinType);
		if (type != null) {
			po.OooOOOo = type;
			po.OooOOo = type.getTypeValue();
		}

		boolean jointType = p.readByte() == 1;

		po.OooOOOO = jointType;

		return po;
	}

	@Override
	public PolygonOptions[] newArray(int size) {
		return new PolygonOptions[size];
	}

}
