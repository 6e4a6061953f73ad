/*
 * Rebuilds TileOverlayOptions from a Parcel: key, provider, visible byte, z-index, two cache
 * sizes, cache directory and two cache flags. It builds the options from key, visibility and
 * z-index, and attaches the provider with its CacheHolder only when a provider was read.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.TileOverlayOptions;

import text2.CacheHolder;

public class TileOverlayOptionsCreator implements Parcelable.Creator<TileOverlayOptions> {
	@Override
	public TileOverlayOptions createFromParcel(Parcel p) {
		int instanceKey = p.readInt();
		TileProvider tileProvider = (TileProvider) p.readValue(TileProvider.class.getClassLoader());
		// Any nonzero byte counts as true here, unlike the value-1 checks in the other creators.
		boolean visible = p.readByte() != 0;
		float zIndex = p.readFloat();
		int memCacheSize = p.readInt();
		int diskCacheSize = p.readInt();
		String diskCacheDir = p.readString();
		boolean memCacheEnabled = p.readByte() != 0;
		boolean diskCacheEnabled = p.readByte() != 0;
		TileOverlayOptions options = new TileOverlayOptions(instanceKey, visible, zIndex);
		if (tileProvider != null) {
			options.OooO = tileProvider;
			options.OooO0oo = new CacheHolder(tileProvider);
		}
		options.OooOO0o = memCacheSize;
		// The stored value is the read size times 1024; for example, 100 becomes 102400. Inputs
		// above 2097151 overflow int.
		options.OooOOO0 = diskCacheSize * 1024;
		options.OooOOO = diskCacheDir;
		options.OooOOOO = memCacheEnabled;
		options.OooOOOo = diskCacheEnabled;
		return options;
	}

	@Override
	public TileOverlayOptions[] newArray(int size) {
		return new TileOverlayOptions[size];
	}

}
