/*
 * Wraps a MarkerOptions and a weakly held MapBridge, and exposes marker properties read from those
 * options. Setters change the options and then call refresh, which hands the whole options object
 * to the bridge under the inherited name. invoke forwards other calls through the bridge under the
 * same name. Both do nothing when the name is empty or the bridge has been collected. Most
 * accessors catch any Throwable and return null.
 */
package app.map.model;

import android.text.TextUtils;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import amap.bridge.MapBridge;
import geom.DoublePoint;

public final class MarkerDelegate extends MapPoint {
	public boolean visibleDefault = true;
	public MarkerOptions options;
	/**
	 * Weak, so get() can return null. refresh and invoke check for this; getPosition does not, so
	 * in that case it ends in its catch and returns null.
	 */
	public WeakReference<MapBridge> overlayRef;
	/**
	 * Scratch point that the map fills in getPosition. It is reused and overwritten on every call.
	 */
	public DoublePoint cachedPoint = new DoublePoint();

	public MarkerDelegate(MapBridge overlay, MarkerOptions options, String objectId) {
		super(objectId);
		this.overlayRef = new WeakReference<>(overlay);
		this.options = options;
	}

	/**
	 * Clearing OooOoo0 makes getPosition return this LatLng instead of converting the stored int
	 * pair. Does nothing when options is null.
	 */
	public void setPosition(LatLng ll) {
		try {
			if (options != null) {
				options.OooO0oO = ll;
				options.OooOoo0 = false;
				options.OooO0OO();
				Objects.requireNonNull(options.Oooo0);
				refresh();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void setZIndex(float zIndex) {
		try {
			if (options != null) {
				options.Oooo00O = zIndex;
				refresh();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * When OooOoo0 is set, the map converts the OooOoO/OooOoOO pair into cachedPoint, and y
	 * becomes latitude and x longitude. Otherwise the stored LatLng is returned.
	 */
	public LatLng getPosition() {
		try {
			if (options != null) {
				if (options.OooOoo0) {
					DoublePoint doublePoint = cachedPoint;
					overlayRef.get().getMap().OooOO0O(options.OooOoO, options.OooOoOO, doublePoint);
					return new LatLng(doublePoint.y, doublePoint.x);
				} else {
					return options.OooO0oO;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<BitmapDescriptor> getIcons() {
		try {
			// With null options, the NullPointerException is caught and null is returned.
			return (ArrayList) options.OooOo00;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public String getTitle() {
		try {
			if (options != null) {
				return options.OooO;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public String getName() {
		try {
			return name;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public String getSnippet() {
		try {
			if (options != null) {
				return options.OooOO0;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public boolean isVisible() {
		if (options != null) {
			return options.OooOooo;
		}
		// Used only while options is null.
		return visibleDefault;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof MarkerDelegate)) {
			return false;
		}
		try {
			return options != null
					&& options.equals(((MarkerDelegate) other).options)
					&& name.equals(((MarkerDelegate) other).name);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	public int hashCode() {
		if (options != null) {
			int result = 1;
			result = 31 * result + (name == null ? 0 : name.hashCode());
			result = 31 * result + options.hashCode();
			return result;
		} else {
			return super.hashCode();
		}
	}

	public void refresh() {
		try {
			MapBridge overlay = overlayRef.get();
			if (TextUtils.isEmpty(name) || overlay == null) {
				return;
			}
			// Any failure here is swallowed without logging.
			overlay.bindLayer(name, options);
		} catch (Throwable e) {
		}
	}

	public Object invoke(String methodType, Object[] args) {
		try {
			MapBridge overlay = overlayRef.get();
			if (TextUtils.isEmpty(name) || overlay == null) {
				return null;
			}
			// A null result can mean the bridge returned null, the name was empty, the bridge was
			// gone or the call threw.
			return overlay.invokeMethod(name, methodType, args);
		} catch (Throwable e) {
		}
		return null;
	}

}
