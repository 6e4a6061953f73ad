/*
 * Holds public, mutable scan settings with defaults: the ZXing hint map, multi-decode on,
 * full-area scan off, a 0.8 area ratio, and both support flags false; toString prints these fields
 * along with several fixed entries.
 */
package app.scan;

import text.StringBuilders;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * 配置类
 */
public class DecodeConfig {

    /**
     * Refers to the shared DecodeHints.PRODUCT_HINTS map itself, so putting entries through this
     * field changes that map for every other user.
     */
    public Map<DecodeHintType, Object> hints = DecodeHints.PRODUCT_HINTS;

    public boolean isMultiDecode = true;

    public boolean isSupportLuminanceInvert;

    public boolean isSupportVerticalCode;

    public boolean isFullAreaScan = false;

    public float areaRectRatio = 0.8f;

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newStringBuilder("DecodeConfig{hints=").append(hints).append(", isMultiDecode=");
         // The two MultiDecode entries, analyzeAreaRect and both offsets print constants (false,
         // null, 0) rather than fields.
         return sb.append(isMultiDecode).append(", isSupportLuminanceInvert=").append(isSupportLuminanceInvert).append(", isSupportLuminanceInvertMultiDecode=").append(false).append(", isSupportVerticalCode=").append(isSupportVerticalCode).append(", isSupportVerticalCodeMultiDecode=").append(false).append(", analyzeAreaRect=").append((Object) null).append(", isFullAreaScan=").append(isFullAreaScan).append(", areaRectRatio=").append(areaRectRatio).append(", areaRectVerticalOffset=").append(0).append(", areaRectHorizontalOffset=").append(0).append('}').toString();
    }
}
