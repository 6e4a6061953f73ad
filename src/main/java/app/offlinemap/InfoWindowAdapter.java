/*
 * Supplies one info window view for the map, built on the first request and reused afterwards. The
 * delegate builds a vertical LinearLayout holding a title TextView and a content TextView over a
 * background loaded from assets. It wraps that layout in a ViewKit.MacCipher and caches it, and
 * getInfoWindow unwraps the view. The node argument is ignored, so every node gets the same view.
 */
package app.offlinemap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.core.ViewKit;
import app.map.model.MapCache;

import com.amap.api.mapcore.util.o000O0o_2;
import com.amap.api.mapcore.util.o0OO00O_2;

public final class InfoWindowAdapter {
    public Drawable background;
    public Context context;
    public View container;
    public TextView contentView;
    public ViewKit.MapListeners.Tag delegate;
    public MapCache.MarkerCache markerCache;
    public OverlayItem windowListener;
    public TextView titleView;

    public InfoWindowAdapter(Context context) {
        this.background = null;
        this.delegate = new ViewKit.MapListeners.Tag() {
            // Cache held per adapter; once it is set, later calls return it without rebuilding.
            public ViewKit.MacCipher cachedWindow = null;

            public final ViewKit.MacCipher getInfoWindow(MapCache.MapPoint node) {
                try {
                    if (cachedWindow == null) {
                        cachedWindow = new ViewKit.MacCipher(0);

                        if (InfoWindowAdapter.this.background == null) {
                            // Loaded only while still null, so a background assigned to the
                            // adapter beforehand is used instead.
                            InfoWindowAdapter.this.background = o0OO00O_2.OooO0O0(InfoWindowAdapter.this.context, "infowindow_bg.9.png");
                        }
                        InfoWindowAdapter.this.container = new LinearLayout(InfoWindowAdapter.this.context);
                        container.setBackground(InfoWindowAdapter.this.background);
                        InfoWindowAdapter.this.titleView = new TextView(InfoWindowAdapter.this.context);
                        titleView.setText("标题");
                        titleView.setTextColor(Color.BLACK);
                        InfoWindowAdapter.this.contentView = new TextView(InfoWindowAdapter.this.context);
                        contentView.setTextColor(Color.BLACK);
                        contentView.setText("内容");
                        ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
                        ((LinearLayout) container).addView(titleView);
                        ((LinearLayout) container).addView(contentView);
                        cachedWindow.macLength = 2;
                        cachedWindow.mac = container;
                    }

                    return cachedWindow;
                } catch (Throwable th) {
                    o000O0o_2.OooO0o(th, "InfoWindowDelegate", "showInfoWindow decodeDrawableFromAsset");
                    th.printStackTrace();
                }
                return null;
            }
        };
        // The delegate reads context only when it is called, so assigning context after the
        // delegate is built is enough.
        this.context = context;
    }

    public final View getInfoWindow(MapCache.MapPoint node) {
        // A null wrapper from the delegate gives a null view instead of an exception.
        ViewKit.MacCipher infoWindow = delegate.getInfoWindow(node);
        if (infoWindow != null) {
            return (View) infoWindow.mac;
        }
        return null;
    }

    /**
     * Always reports the info window as enabled.
     */
    public final synchronized boolean isInfoWindowEnabled() {
        return true;
    }

    public final synchronized OverlayItem getWindowListener() {
        return windowListener;
    }
}
