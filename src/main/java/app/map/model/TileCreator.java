/*
 * Raw Parcelable.Creator that reads width, height, a length int, a byte array and an int flag (1
 * means true), then builds a Tile from them.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.Tile;

public final class TileCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		Tile tile;
		int width = source.readInt();
		int height = source.readInt();
		int dataLength = source.readInt();
		byte[] data = source.createByteArray();
		boolean bQuireImage = source.readInt() == 1;
		tile = new Tile(width, height, dataLength, data, bQuireImage);
		return tile;
	}

	@Override
	public final Object[] newArray(int size) {
		return new Tile[size];
	}

}
