/*
 * Rebuilds NavigateArrowOptions from a Parcel in this order: point list, width, top and side
 * colours, z-index, two flag bytes and a final string. The string is read after the points are
 * copied, but it still comes last in the stream.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NavigateArrowOptions;

import java.util.ArrayList;
import java.util.List;

public class NavigateArrowOptionsCreator implements Parcelable.Creator<NavigateArrowOptions> {
	@Override
	public NavigateArrowOptions createFromParcel(Parcel p) {
		NavigateArrowOptions nao = new NavigateArrowOptions();
		List<LatLng> pointList = new ArrayList<>();
		p.readTypedList(pointList, LatLng.CREATOR);
		float width = p.readFloat();
		int topColor = p.readInt();
		int sideColor = p.readInt();
		float zIndex = p.readFloat();
		// Only the byte value 1 means true; any other value means false.
		boolean visible = p.readByte() == 1;
		boolean usetexture = p.readByte() == 1;

		for (LatLng latLng : pointList) {
			// Points are appended to whatever the list already holds.
			nao.OooO0oO.add(latLng);
		}   
		nao.OooO0oo = width;
		nao.OooO = topColor;
		nao.OooOO0 = sideColor;
		nao.OooOO0O = zIndex;
		nao.OooOO0o = visible;
		nao.OooOOO = p.readString();
		nao.OooOOO0 = usetexture;

		return nao;
	}

	@Override
	public NavigateArrowOptions[] newArray(int size) {
		return new NavigateArrowOptions[size];
	}

}
