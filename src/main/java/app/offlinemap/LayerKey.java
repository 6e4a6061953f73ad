/*
 * Maps a layer's style name, or the fallback name when the style is empty, to a numeric layer
 * type, and computes a combined layer id.
 */
package app.offlinemap;

import android.text.TextUtils;

public final class LayerKey {
    public int layerId;
    public String fallbackName;
    public int layerType;
    public String styleName;

    public LayerKey(int base, int[] ids, String style, String fallback, String sourceId) {
        this.styleName = style;
        this.fallbackName = fallback;
        String name = TextUtils.isEmpty(style) ? fallback : style;
        // -1000 remains the type for any name outside the six listed, such as "parks" or a null
        // name.
        this.layerType = -1000;
        if ("regions".equals(name)) {
            this.layerType = 1001;
        } else if ("water".equals(name)) {
            this.layerType = 1002;
        } else if ("buildings".equals(name)) {
            this.layerType = 1003;
        } else if ("roads".equals(name)) {
            this.layerType = 1004;
        } else if ("labels".equals(name)) {
            this.layerType = 1005;
        } else if ("borders".equals(name)) {
            this.layerType = 1006;
        }
        // base is scaled by 1000 before the array's hashCode is added, and int arithmetic wraps on
        // overflow.
        this.layerId = (base * 1000) + ids.hashCode();
    }
}
