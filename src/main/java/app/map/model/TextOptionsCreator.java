/*
 * Rebuilds TextOptions from a Parcel in this order: text, a Bundle with "lat"/"lng" doubles, a
 * string, a typeface style int, a float, background and font colours, three ints, a float, a
 * visible byte and a second Bundle. The second Bundle is read inside a try, so its failure does
 * not stop the result from being returned.
 */
package app.map.model;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TextOptions;

public class TextOptionsCreator implements Parcelable.Creator<TextOptions> {
	@Override
	public TextOptions createFromParcel(Parcel p) {

		TextOptions textOptions = new TextOptions();
		textOptions.OooO0oO = p.readString();
		Bundle b = p.readBundle();
		// Bundle.getDouble gives 0.0 for a missing key, so an absent coordinate becomes 0.
		textOptions.OooO0oo = new LatLng(b.getDouble("lat"), b.getDouble("lng"));
		textOptions.OooO = p.readString();
		// The style int picks a default Typeface. A null result keeps the options' own value.
		Typeface typeface = Typeface.defaultFromStyle(p.readInt());
		if(typeface != null){
			textOptions.OooOO0 = typeface;
		}
		textOptions.OooOO0O = p.readFloat();
		int backgroundColor = p.readInt();
		int fontColor = p.readInt();
		textOptions.OooOO0o = backgroundColor;
		textOptions.OooOOO0 = fontColor;
		textOptions.OooOOO = p.readInt();
		textOptions.OooOOOO = p.readInt();
		textOptions.OooOOo0 = p.readInt();
		textOptions.OooOOo = p.readFloat();
		boolean isVisible = p.readByte() == 1;
		textOptions.OooOOoo = isVisible;
		try {
			// If reading fails (for example when the bundle is null), the failure is logged and
			// OooOOOo keeps its prior value.
			Parcelable obj = p.readBundle().getParcelable("obj");
			if (obj != null){
				textOptions.OooOOOo = obj;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}   
		return textOptions;
	}

	@Override
	public TextOptions[] newArray(int size) {
		return new TextOptions[size];
	}

}
